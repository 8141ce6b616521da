/*
 * Runs the onboarding screen that asks the user to pick one of six home-network setups, shown as
 * cards that expand one at a time. setupViews routes taps on the cards, their buttons, the skip
 * link, the back icon and the help icon to onClick. A card tap first collapses every card through
 * collapseAllField and then, if that card's open flag was clear, expands it and clears the other
 * flags through hendleBoolean. The six open flags and the skip link's label are the screen's only
 * state. A card's button, or the skip link, hands the next screen to the onboarding navigation
 * listener.
 */
package com.calbevel.telco.ui.fragment.onBoardingDescription

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingNetworkConfigOptionsModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.OnBoardingNetworkConfigOptionsPresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.OnBoardingNetworkConfigOptionsView
import com.calbevel.telco.ui.fragment.AddExtenderScreen2Fragment
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.screenmap.OnBoardingNetworkConfigOptions
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

/**
 * The annotation links this fragment to its model, presenter and screen-map entry classes; the
 * generic arguments of the base class name the same model and presenter.
 */
@MvpContract(
        model = OnBoardingNetworkConfigOptionsModel::class,
        presenter = OnBoardingNetworkConfigOptionsPresenter::class,
        screenMapEntry = OnBoardingNetworkConfigOptions::class
)
/**
 * The fragment passes itself as the click listener for every registered view, so all taps on this
 * screen reach onClick below.
 */
class OnBoardingNetworkConfigOptionsFragment : MvpBaseFragment<OnBoardingNetworkConfigOptionsModel, OnBoardingNetworkConfigOptionsView, OnBoardingNetworkConfigOptionsPresenter>(), OnBoardingNetworkConfigOptionsView {

    /**
     * One flag per card, from first to sixth. A flag is set to true only next to a call to
     * hendleBoolean with the same position, which clears the other five, so at most one flag is
     * true at any time.
     */
    var isOpenFirst = false
    var isOpenSecond = false
    var isOpenThird = false
    var isOpenFourth = false
    var isOpenFifth = false
    var isOpensixth = false


    /**
     * Every findViewById in this class looks up ids from this layout.
     */
    override fun layoutResId(): Int {
        return R.layout.onboarding_network_config_options_fragment
    }

    /**
     * Each lookup uses view!!, so this must run only while the fragment's view exists; otherwise
     * it throws. Only the first card's expand icon is itself clickable; the other cards open
     * through their containers.
     */
    override fun setupViews() {
        view!!.findViewById<AppCompatImageView>(R.id.item_one_expand_collapse_icon).setOnClickListener(this)
        view!!.findViewById<CardView>(R.id.netwok_config_item_container_one).setOnClickListener(this)
        view!!.findViewById<CardView>(R.id.netwok_config_item_container_two).setOnClickListener(this)
        view!!.findViewById<CardView>(R.id.netwok_config_item_container_three).setOnClickListener(this)
        view!!.findViewById<CardView>(R.id.netwok_config_item_container_four).setOnClickListener(this)
        view!!.findViewById<CardView>(R.id.netwok_config_item_container_five).setOnClickListener(this)
        view!!.findViewById<CardView>(R.id.netwok_config_item_container_six).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.network_config_item_one_btn).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.network_config_item_two_btn).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.network_config_item_three_btn).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.network_config_item_four_btn).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.network_config_item_five_btn).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.network_config_item_six_btn).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.skip_optimization_config_options).setOnClickListener(this)
        view!!.findViewById<AppCompatImageView>(R.id.configuration_back_img).setOnClickListener(this)
        view!!.findViewById<AppCompatImageView>(R.id.needhelp_text).setOnClickListener(this)
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "SetView-OnBoardingNetworkConfigOptionsFragment")
        // Starts with every card collapsed and every open flag cleared to match.
        collapseAllField()
        // Position 0 matches no card, so every flag is cleared.
        hendleBoolean(0)
    }

    // Click ids are matched against the app module's resources.
    override fun onClick(v: View?) {
        // If v is null, no branch matches and the tap does nothing.
        when (v?.id) {
            com.calbevel.WiFiHome.R.id.netwok_config_item_container_one, com.calbevel.WiFiHome.R.id.item_one_expand_collapse_icon -> {
                // Collapsing runs before the flag check, so the card that was open is already
                // hidden when its else branch runs. Example: card two is open and card three is
                // tapped; everything collapses, isOpenThird is false, card three expands and
                // hendleBoolean(3) clears isOpenSecond. A second tap on card three collapses
                // everything and takes the else branch, which clears isOpenThird.
                collapseAllField()
                if (!isOpenFirst) {
                    view!!.findViewById<AppCompatImageView>(R.id.img_cable_router_modem).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.network_config_item_one_description).visibility = View.VISIBLE
                    view!!.findViewById<Button>(R.id.network_config_item_one_btn).visibility = View.VISIBLE
                    view!!.findViewById<AppCompatImageView>(R.id.item_one_expand_collapse_icon).setImageResource(R.drawable.ic_collaps_icon)
                    isOpenFirst = true
                    // Records card one as the open card, so a later tap on another card finds its
                    // own flag clear and expands.
                    hendleBoolean(1)
                } else {
                    // Clearing the flag means the next tap on this card expands it again.
                    view!!.findViewById<AppCompatImageView>(R.id.item_one_expand_collapse_icon).setImageResource(R.drawable.ic_expand_icon)
                    isOpenFirst = false
                }
            }
            com.calbevel.WiFiHome.R.id.netwok_config_item_container_two -> {
                collapseAllField()
                if (!isOpenSecond) {
                    view!!.findViewById<AppCompatImageView>(R.id.img_gateway_inbuilt_router).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.network_config_item_two_description).visibility = View.VISIBLE
                    view!!.findViewById<Button>(R.id.network_config_item_two_btn).visibility = View.VISIBLE
                    view!!.findViewById<AppCompatImageView>(R.id.item_two_expand_collapse_icon).setImageResource(R.drawable.ic_collaps_icon)
                    isOpenSecond = true
                    hendleBoolean(2)
                } else {
                    view!!.findViewById<AppCompatImageView>(R.id.item_two_expand_collapse_icon).setImageResource(R.drawable.ic_expand_icon)
                    isOpenSecond = false
                }
            }
            com.calbevel.WiFiHome.R.id.netwok_config_item_container_three -> {
                collapseAllField()
                if (!isOpenThird) {
                    view!!.findViewById<AppCompatImageView>(R.id.img_dsl_modem_router).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.network_config_item_three_description).visibility = View.VISIBLE
                    view!!.findViewById<Button>(R.id.network_config_item_three_btn).visibility = View.VISIBLE
                    view!!.findViewById<AppCompatImageView>(R.id.item_three_expand_collapse_icon).setImageResource(R.drawable.ic_collaps_icon)
                    isOpenThird = true
                    hendleBoolean(3)
                } else {
                    view!!.findViewById<AppCompatImageView>(R.id.item_three_expand_collapse_icon).setImageResource(R.drawable.ic_expand_icon)
                    isOpenThird = false
                }
            }
            com.calbevel.WiFiHome.R.id.netwok_config_item_container_four -> {
                collapseAllField()
                if (!isOpenFourth) {
                    view!!.findViewById<AppCompatImageView>(R.id.img_cable_modem_only).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.network_config_item_four_description).visibility = View.VISIBLE
                    view!!.findViewById<Button>(R.id.network_config_item_four_btn).visibility = View.VISIBLE
                    view!!.findViewById<AppCompatImageView>(R.id.item_four_expand_collapse_icon).setImageResource(R.drawable.ic_collaps_icon)
                    isOpenFourth = true
                    hendleBoolean(4)
                } else {
                    view!!.findViewById<AppCompatImageView>(R.id.item_four_expand_collapse_icon).setImageResource(R.drawable.ic_expand_icon)
                    isOpenFourth = false
                }
            }
            com.calbevel.WiFiHome.R.id.netwok_config_item_container_five -> {
                collapseAllField()
                if (!isOpenFifth) {
                    view!!.findViewById<AppCompatImageView>(R.id.img_fiber_modem_icon).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.network_config_item_five_description).visibility = View.VISIBLE
                    view!!.findViewById<Button>(R.id.network_config_item_five_btn).visibility = View.VISIBLE
                    view!!.findViewById<AppCompatImageView>(R.id.item_five_expand_collapse_icon).setImageResource(R.drawable.ic_collaps_icon)
                    isOpenFifth = true
                    hendleBoolean(5)
                } else {
                    view!!.findViewById<AppCompatImageView>(R.id.item_five_expand_collapse_icon).setImageResource(R.drawable.ic_expand_icon)
                    isOpenFifth = false
                }
            }
            com.calbevel.WiFiHome.R.id.netwok_config_item_container_six -> {
                collapseAllField()
                if (!isOpensixth) {
                    // Card six has no description text; it shows two images and its button
                    // instead.
                    view!!.findViewById<AppCompatImageView>(R.id.img_modem_not_found_icon_background).visibility = View.VISIBLE
                    view!!.findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon).visibility = View.VISIBLE
                    view!!.findViewById<Button>(R.id.network_config_item_six_btn).visibility = View.VISIBLE
                    // The new label is what the skip branch below reads to pick its destination,
                    // so it must be set whenever card six opens.
                    view!!.findViewById<TextView>(R.id.skip_optimization_config_options).setText(getString(R.string.proceed_anyway))
                    view!!.findViewById<AppCompatImageView>(R.id.item_six_expand_collapse_icon).setImageResource(R.drawable.ic_collaps_icon)
                    isOpensixth = true
                    hendleBoolean(6)
                } else {
                    // collapseAllField has already restored this label, so after this branch card
                    // six is closed and the skip link reads its default text.
                    view!!.findViewById<TextView>(R.id.skip_optimization_config_options).setText(getString(R.string.skip_optimization_text))
                    view!!.findViewById<AppCompatImageView>(R.id.item_six_expand_collapse_icon).setImageResource(R.drawable.ic_expand_icon)
                    isOpensixth = false
                }
            }
            // These buttons are visible only while their card is expanded, so a tap here always
            // comes from the open card. The inner when dispatches on the same id again to choose
            // the position.
            com.calbevel.WiFiHome.R.id.network_config_item_one_btn, com.calbevel.WiFiHome.R.id.network_config_item_two_btn, com.calbevel.WiFiHome.R.id.network_config_item_three_btn,
            com.calbevel.WiFiHome.R.id.network_config_item_four_btn, com.calbevel.WiFiHome.R.id.network_config_item_five_btn, com.calbevel.WiFiHome.R.id.network_config_item_six_btn ->
                when (v?.id) {
                    com.calbevel.WiFiHome.R.id.network_config_item_one_btn -> {
                        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "OnBoardingNetworkConfigOptionsFragment" + "Configuration Selected =one")
                        // The tips screen receives the chosen card's position as a string, here
                        // "1"; the other buttons pass "2" to "6".
                        navigationListener.onboardingNavigationListener.loadFragmentFromBackstack(OnBoardingOptimizeTipsFragment("1"))
                    }
                    com.calbevel.WiFiHome.R.id.network_config_item_two_btn -> {
                        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "OnBoardingNetworkConfigOptionsFragment" + "Configuration Selected =two")
                        navigationListener.onboardingNavigationListener.loadFragmentFromBackstack(OnBoardingOptimizeTipsFragment("2"))
                    }
                    com.calbevel.WiFiHome.R.id.network_config_item_three_btn -> {
                        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "OnBoardingNetworkConfigOptionsFragment" + "Configuration Selected =three")
                        navigationListener.onboardingNavigationListener.loadFragmentFromBackstack(OnBoardingOptimizeTipsFragment("3"))
                    }
                    com.calbevel.WiFiHome.R.id.network_config_item_four_btn -> {
                        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "OnBoardingNetworkConfigOptionsFragment" + "Configuration Selected =Four")
                        navigationListener.onboardingNavigationListener.loadFragmentFromBackstack(OnBoardingOptimizeTipsFragment("4"))
                    }
                    com.calbevel.WiFiHome.R.id.network_config_item_five_btn -> {
                        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "OnBoardingNetworkConfigOptionsFragment" + "Configuration Selected =Five")
                        navigationListener.onboardingNavigationListener.loadFragmentFromBackstack(OnBoardingOptimizeTipsFragment("5"))
                    }
                    com.calbevel.WiFiHome.R.id.network_config_item_six_btn -> {
                        // Unlike the other five buttons, this one writes no log line before
                        // navigating.
                        navigationListener.onboardingNavigationListener.loadFragmentFromBackstack(OnBoardingOptimizeTipsFragment("6"))
                    }
                }
            com.calbevel.WiFiHome.R.id.skip_optimization_config_options -> {
                LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "OnBoardingNetworkConfigOptionsFragment" + "skipped optimization")
                // The link's current text is read back to decide where to go, since this handler
                // has no other record of whether card six is open.
                var tvSkipin = view!!.findViewById<TextView>(R.id.skip_optimization_config_options)
                // The label doubles as state: it reads proceed_anyway only while card six is open,
                // and then this routes to the tips screen with position "1". Any other
                // label, including the default skip text, goes to AddExtenderScreen2Fragment.
                if (tvSkipin.text.equals(getString(R.string.proceed_anyway))) {
                    // Takes the same destination and argument as the first card's button.
                    navigationListener.onboardingNavigationListener.loadFragmentFromBackstack(OnBoardingOptimizeTipsFragment("1"))
                } else {
                    navigationListener.onboardingNavigationListener.loadFragmentFromBackstack(AddExtenderScreen2Fragment())
                }
            }
            com.calbevel.WiFiHome.R.id.configuration_back_img -> {
                // Hands the tap to the activity's back handling; if the fragment has no activity,
                // the safe call skips it.
                activity?.onBackPressed()
            }
            com.calbevel.WiFiHome.R.id.needhelp_text -> {
                // The help dialog is shown in a transaction on this fragment's child fragment
                // manager, tagged with the class name of PermissionManagerFragment.
                HelpDialogFragment.newInstance("https://support.example/SBC/help/sbcpages/Abouthomenetwork.html").show(childFragmentManager.beginTransaction(),
                    PermissionManagerFragment::class.java.name)
            }
        }
    }

    /**
     * Hides the image, description and button of every card and shows the expand icon on each. It
     * restores the skip link's default text, which card six changes while it is open, and leaves
     * the open flags unchanged; the click branches set those themselves.
     */
    fun collapseAllField() {
        // Each card is reset in the same order: expand icon, image, description, button.
        view!!.findViewById<AppCompatImageView>(R.id.item_one_expand_collapse_icon).setImageResource(R.drawable.ic_expand_icon)
        view!!.findViewById<AppCompatImageView>(R.id.img_cable_router_modem).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.network_config_item_one_description).visibility = View.GONE
        view!!.findViewById<Button>(R.id.network_config_item_one_btn).visibility = View.GONE
        view!!.findViewById<AppCompatImageView>(R.id.item_two_expand_collapse_icon).setImageResource(R.drawable.ic_expand_icon)
        view!!.findViewById<AppCompatImageView>(R.id.img_gateway_inbuilt_router).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.network_config_item_two_description).visibility = View.GONE
        view!!.findViewById<Button>(R.id.network_config_item_two_btn).visibility = View.GONE
        view!!.findViewById<AppCompatImageView>(R.id.item_three_expand_collapse_icon).setImageResource(R.drawable.ic_expand_icon)
        view!!.findViewById<AppCompatImageView>(R.id.img_dsl_modem_router).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.network_config_item_three_description).visibility = View.GONE
        view!!.findViewById<Button>(R.id.network_config_item_three_btn).visibility = View.GONE
        view!!.findViewById<AppCompatImageView>(R.id.item_four_expand_collapse_icon).setImageResource(R.drawable.ic_expand_icon)
        view!!.findViewById<AppCompatImageView>(R.id.img_cable_modem_only).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.network_config_item_four_description).visibility = View.GONE
        view!!.findViewById<Button>(R.id.network_config_item_four_btn).visibility = View.GONE
        view!!.findViewById<AppCompatImageView>(R.id.item_five_expand_collapse_icon).setImageResource(R.drawable.ic_expand_icon)
        view!!.findViewById<AppCompatImageView>(R.id.img_fiber_modem_icon).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.network_config_item_five_description).visibility = View.GONE
        view!!.findViewById<Button>(R.id.network_config_item_five_btn).visibility = View.GONE
        view!!.findViewById<AppCompatImageView>(R.id.item_six_expand_collapse_icon).setImageResource(R.drawable.ic_expand_icon)
        // Card six has two images and no description, so its reset differs from the first five.
        view!!.findViewById<AppCompatImageView>(R.id.img_modem_not_found_icon_background).visibility = View.GONE
        view!!.findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon).visibility = View.GONE
        view!!.findViewById<Button>(R.id.network_config_item_six_btn).visibility = View.GONE
        // Because this runs at the start of every card tap, opening any card other than six also
        // returns the skip link to its default destination.
        view!!.findViewById<TextView>(R.id.skip_optimization_config_options).setText(getString(R.string.skip_optimization_text))
    }

    // Clears every open flag except the one at the given position.
    fun hendleBoolean(count: Int) {
        // Each check is separate, so the given position keeps its flag while the rest go false.
        // Example: hendleBoolean(3) leaves isOpenThird as it is and clears the other five; 0, or
        // any value outside 1 to 6, clears all six.
        if (count != 1) {
            isOpenFirst = false
        }
        if (count != 2) {
            isOpenSecond = false
        }
        if (count != 3) {
            isOpenThird = false
        }
        if (count != 4) {
            isOpenFourth = false
        }
        if (count != 5) {
            isOpenFifth = false
        }
        if (count != 6) {
            // The flag at the given position is never set here; the caller sets it to true before
            // this call.
            isOpensixth = false
        }
    }

}
