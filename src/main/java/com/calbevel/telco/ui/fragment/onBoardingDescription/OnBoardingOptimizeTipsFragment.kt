/*
 * Fills a placement-tips screen whose title, router image, visible cards and tip texts are chosen
 * by a position string stored in the fragment arguments. setupViews first resets the three open
 * flags and registers this fragment as click listener for the start button, three expand/collapse
 * toggles, back and help, then configures the layout for the position. Positions 1 and 6 are
 * finished inside the when and return early; 4 and 5 share one branch after it, and 2 and 3 share
 * another. onClick then expands or collapses each card's detail icon and description, keeping
 * isOpenOne, isOpenTwo and isOpenThree in step with what is shown, and otherwise navigates
 * forward, goes back or opens a help dialog.
 */
package com.calbevel.telco.ui.fragment.onBoardingDescription

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingOptimizeTipsModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.OnBoardingOptimizeTipsPresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.OnBoardingOptimizeTipsView
import com.calbevel.telco.ui.fragment.AddExtenderScreen2Fragment
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.screenmap.OnBoardingOptimizeTips
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

/**
 * Links this fragment to its model, presenter and screen-map entry; the fragment itself implements
 * the view contract and acts as the click listener.
 */
@MvpContract
        (
    model = OnBoardingOptimizeTipsModel::class,
    presenter = OnBoardingOptimizeTipsPresenter::class,
    screenMapEntry = OnBoardingOptimizeTips::class
)
/**
 * The no-argument constructor lets the system re-create the fragment; callers supply a position
 * through the secondary constructor below.
 */
class OnBoardingOptimizeTipsFragment() :
    MvpBaseFragment<OnBoardingOptimizeTipsModel, OnBoardingOptimizeTipsView, OnBoardingOptimizeTipsPresenter>(),
    OnBoardingOptimizeTipsView ,View.OnClickListener{

    // The position is kept in the arguments, so a fragment that the system restores still has it.
    constructor(position: String) : this() {
        arguments = Bundle().apply { putString("KEY_POSITION", position) }
    }
    // Falls back to an empty string when there are no arguments or no key; an empty or unknown
    // position reaches the else branch in setupViews, which returns with only the listeners wired
    // and the layout left as inflated.
    val position: String get() = arguments?.getString("KEY_POSITION") ?: ""

    // Open state of the three tip cards: true means the card's detail icon and description are
    // visible and its toggle shows the collapse drawable. Only setupViews, which resets them, and
    // onClick, which flips them, change these flags.
    var isOpenOne = false
    var isOpenTwo = false
    var isOpenThree = false
    override fun layoutResId(): Int = R.layout.onboarding_network_optimize_tip_fragment
    override fun setupViews() {
        // Resetting here matters when the view is built again, because every branch below shows
        // its cards collapsed with expand icons, and the flags must agree or the next tap would
        // hide already-hidden views.
        isOpenOne = false
        isOpenTwo = false
        isOpenThree = false
        // Listeners are wired before the position switch, so they exist even for positions that
        // return early or match nothing.
        requireView().findViewById<Button>(R.id.btn_start_ble_fragment).setOnClickListener(this)
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this),"OnBoardingOptimizeTipsFragmenttrue")
        requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_one)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_two)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_three)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.back_button).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.txtNeedHelp).setOnClickListener(this)

        // Positions 1 and 6 are fully configured and return here; 2 to 5 fall through to the
        // if/else below; any other value, including the empty default, returns at once.
        when(position){
            "1"->{
                // For position 1 only the third card stays visible, while the first and second are
                // hidden; all detail views start hidden and all toggles show the expand icon.
                requireView().findViewById<TextView>(R.id.title_placementTip).text = "Cable Modem"
                requireView().findViewById<ImageView>(R.id.gateway_router).setImageResource(R.drawable.recommendation_add_router_white_modem)
                requireView().findViewById<CardView>(R.id.netwok_config_item_container_three).visibility=View.VISIBLE
                requireView().findViewById<CardView>(R.id.netwok_config_item_container_two).visibility=View.GONE
                requireView().findViewById<CardView>(R.id.netwok_config_item_container_one).visibility=View.GONE

                requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_one).setImageResource(R.drawable.ic_expand_icon)
                requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_two).setImageResource(R.drawable.ic_expand_icon)
                requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_three).setImageResource(R.drawable.ic_expand_icon)
                requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_one).visibility= View.GONE
                requireView().findViewById<TextView>(R.id.message_info_description_one).visibility= View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_two).visibility= View.GONE
                requireView().findViewById<TextView>(R.id.message_info_description_two).visibility= View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_three).visibility= View.GONE
                requireView().findViewById<TextView>(R.id.message_info_description_three).visibility= View.GONE
                // The text is set after the description has been hidden, so it appears only once
                // the third card is expanded.
                requireView().findViewById<TextView>(R.id.message_info_description_three).text= activity!!.getString(R.string.fiber_modem_text_three)
                return
            }
            "2","3"->{
                // handled below
            }
            "4","5"->{
                // handled below
            }
            "6"->{
                // For position 6 only the first card is shown, the connecting title is hidden, and
                // the title and description get help-and-support wording; the flags stay false,
                // matching the collapsed first card.
                requireView().findViewById<ImageView>(R.id.gateway_router).setImageResource(R.drawable.recommendation_dsl_modem)
                requireView().findViewById<CardView>(R.id.netwok_config_item_container_three).visibility=View.GONE
                requireView().findViewById<CardView>(R.id.netwok_config_item_container_two).visibility=View.GONE
                requireView().findViewById<CardView>(R.id.netwok_config_item_container_one).visibility=View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_one).setImageResource(R.drawable.ic_expand_icon)
                requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_one).visibility= View.GONE
                requireView().findViewById<TextView>(R.id.message_info_description_one).visibility= View.GONE
                requireView().findViewById<TextView>(R.id.title_placementTip).text= "Help and support"
                requireView().findViewById<TextView>(R.id.title_text_connecting).visibility= View.GONE
                requireView().findViewById<TextView>(R.id.description_text).text= "Search product FAQ's here,and get answer to your most pressing issues"
                return
            }
            else -> return
        }

            // Reached only for positions 2 to 5. For example, "5" takes this branch, sets the
            // fiber texts and also rewrites message_info_one, which the "4" path leaves as laid
            // out; "2" and "3" go to the else branch.
            if (position.equals("4") || position.equals("5"))
        {
            // The only difference between 4 and 5 is the title and text resources; the shared code
            // after this if/else applies to both.
            if (position.contentEquals("4")) {
                requireView().findViewById<TextView>(R.id.title_placementTip).text = "DSL Based Modem"
                requireView().findViewById<TextView>(R.id.message_info_description_one).text =
                    activity!!.getString(R.string.dsl_modem_text_one)
                requireView().findViewById<TextView>(R.id.message_info_description_two).text =
                    activity!!.getString(R.string.dsl_modem_text_two)
                requireView().findViewById<TextView>(R.id.message_info_description_three).text =
                    activity!!.getString(R.string.dsl_modem_text_three)

            } else {
                requireView().findViewById<TextView>(R.id.title_placementTip).text =
                    "Fiber Based"
                requireView().findViewById<TextView>(R.id.message_info_one).text =
                    "Fiber Provided needs to be connected"
                requireView().findViewById<TextView>(R.id.message_info_description_one).text =
                    activity!!.getString(R.string.fiber_modem_text_one)
                requireView().findViewById<TextView>(R.id.message_info_description_two).text =
                    activity!!.getString(R.string.fiber_modem_text_two)
                requireView().findViewById<TextView>(R.id.message_info_description_three).text =
                    activity!!.getString(R.string.fiber_modem_text_three)
            }
            // Both 4 and 5 use the DSL modem image, then show all three cards collapsed, each
            // toggle with the expand icon and each detail icon and description hidden.
            requireView().findViewById<ImageView>(R.id.gateway_router).setImageResource(R.drawable.recommendation_dsl_modem)
            requireView().findViewById<CardView>(R.id.netwok_config_item_container_three).visibility =
                View.VISIBLE
            requireView().findViewById<CardView>(R.id.netwok_config_item_container_two).visibility =
                View.VISIBLE
            requireView().findViewById<CardView>(R.id.netwok_config_item_container_one).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_one)
                .setImageResource(R.drawable.ic_expand_icon)
            requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_two)
                .setImageResource(R.drawable.ic_expand_icon)
            requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_three)
                .setImageResource(R.drawable.ic_expand_icon)
            requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_two).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.message_info_description_two).visibility =
                View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_three).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.message_info_description_three).visibility =
                View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_one).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.message_info_description_one).visibility =
                View.GONE
        }
        else
        {
            // Position 2 replaces only detail icon two, while 3 replaces icons one and two; icon
            // three keeps its layout image in both cases.
            if (position.contentEquals("2")) {
                requireView().findViewById<TextView>(R.id.title_placementTip).text = "Gateway"
                requireView().findViewById<ImageView>(R.id.gateway_router)
                    .setImageResource(R.drawable.ic_recommendatio_gateway)
                requireView().findViewById<TextView>(R.id.message_info_description_one).text =
                    activity!!.getString(R.string.gateway_text_one)
                requireView().findViewById<TextView>(R.id.message_info_description_two).text =
                    activity!!.getString(R.string.gateway_text_two)
                requireView().findViewById<TextView>(R.id.message_info_description_three).text =
                    activity!!.getString(R.string.gateway_text_three)
                requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_two)
                    .setImageResource(R.drawable.ic_network_performace_of_wired_device)

            } else {
                requireView().findViewById<TextView>(R.id.title_placementTip).text =
                    "Additional Router"
                requireView().findViewById<ImageView>(R.id.gateway_router).setImageResource(R.drawable.recommendation_add_router_white_modem)
                requireView().findViewById<TextView>(R.id.message_info_description_one).text =
                    activity!!.getString(R.string.additional_roter_text_one)
                requireView().findViewById<TextView>(R.id.message_info_description_two).text =
                    activity!!.getString(R.string.additional_roter_text_two)
                requireView().findViewById<TextView>(R.id.message_info_description_three).text =
                    activity!!.getString(R.string.additional_roter_text_three)
                requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_one)
                    .setImageResource(R.drawable.ic_tips_to_optimize)
                requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_two)
                    .setImageResource(R.drawable.ic_network_performace_of_wired_device)
            }
            // Shared by 2 and 3: all three cards visible and collapsed, in line with the flags
            // reset at the top of setupViews.
            requireView().findViewById<CardView>(R.id.netwok_config_item_container_three).visibility =
                View.VISIBLE
            requireView().findViewById<CardView>(R.id.netwok_config_item_container_two).visibility =
                View.VISIBLE
            requireView().findViewById<CardView>(R.id.netwok_config_item_container_one).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_one)
                .setImageResource(R.drawable.ic_expand_icon)
            requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_two)
                .setImageResource(R.drawable.ic_expand_icon)
            requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_three)
                .setImageResource(R.drawable.ic_expand_icon)
            requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_one).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.message_info_description_one).visibility =
                View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_two).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.message_info_description_two).visibility =
                View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_three).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.message_info_description_three).visibility =
                View.GONE
        }

    }

    // Dispatches on the clicked view's id; a null view, or an id that matches no branch, does
    // nothing.
    override fun onClick(v: View?) {
        when(v?.id)
        {
            // These branches compare against ids from com.calbevel.WiFiHome.R, while the listeners
            // were registered with ids from com.calbevel.telco.R. A branch fires only when both
            // resources give the same value.
            com.calbevel.WiFiHome.R.id.btn_start_ble_fragment->{
                // Moves the onboarding flow on by loading a new AddExtenderScreen2Fragment through
                // the onboarding navigation listener.
                navigationListener.onboardingNavigationListener.loadFragmentFromBackstack(AddExtenderScreen2Fragment())
            }
            com.calbevel.WiFiHome.R.id.item_expand_collapse_icon_one->{
                // Each toggle flips its card: when closed it shows the detail icon and description
                // and switches to the collapse drawable, and when open it hides them and restores
                // the expand drawable. The flag is written last. From a fresh setup, the first tap
                // shows the views and sets true, and the second hides them and sets false.
                if (!isOpenOne) {
                    requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_one).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.message_info_description_one).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_one)
                        .setImageResource(R.drawable.ic_collaps_icon)
                    isOpenOne = true
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_one).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.message_info_description_one).visibility =
                        View.GONE
                    requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_one)
                        .setImageResource(R.drawable.ic_expand_icon)
                    isOpenOne = false
                }
            }
            // Same toggle pattern as the first card, applied to the second card's views and
            // isOpenTwo.
            com.calbevel.WiFiHome.R.id.item_expand_collapse_icon_two->{
                if (!isOpenTwo) {
                    requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_two).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.message_info_description_two).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_two)
                        .setImageResource(R.drawable.ic_collaps_icon)
                    isOpenTwo = true
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_two).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.message_info_description_two).visibility =
                        View.GONE
                    requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_two)
                        .setImageResource(R.drawable.ic_expand_icon)
                    isOpenTwo = false
                }
            }
            // Same toggle pattern again, for the third card's views and isOpenThree.
            com.calbevel.WiFiHome.R.id.item_expand_collapse_icon_three->{
                if (!isOpenThree) {
                    requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_three).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.message_info_description_three).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_three)
                        .setImageResource(R.drawable.ic_collaps_icon)
                    isOpenThree = true
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.img_ic_modem_not_found_icon_three).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.message_info_description_three).visibility =
                        View.GONE
                    requireView().findViewById<AppCompatImageView>(R.id.item_expand_collapse_icon_three)
                        .setImageResource(R.drawable.ic_expand_icon)
                    isOpenThree = false
                }
            }
            com.calbevel.WiFiHome.R.id.back_button -> {
                // Hands back handling to the hosting activity; when the fragment is detached,
                // activity is null and the click does nothing.
                activity?.onBackPressed()
            }
            com.calbevel.WiFiHome.R.id.txtNeedHelp->{
                // Opens the help page in a child dialog, committed through a new child-fragment
                // transaction and tagged with PermissionManagerFragment's class name.
                HelpDialogFragment.newInstance("https://help.vendor.example/SBC/help/sbcpages/RecommendationScreens.html")
                    .show(childFragmentManager.beginTransaction(),PermissionManagerFragment::class.java.name)
            }
        }
    }
}
