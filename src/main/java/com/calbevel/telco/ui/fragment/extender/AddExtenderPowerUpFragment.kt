/*
 * Shows the powering-up step of adding an extender and sends the user's taps to the next step, to
 * leaving the flow, or to a help dialog. setupViews registers this fragment with the onboarding
 * navigation listener, logs the screen, attaches the three tap targets to onClick, and then calls
 * generateData. generateData picks the description text and images from two global flags in
 * TelcoApplication. When the wireless flag is nonzero, part of the description becomes a bold,
 * clickable link that opens a longer text in a dialog. All views are found through requireView(),
 * so this work can only run once the layout from layoutResId has been inflated.
 */
package com.calbevel.telco.ui.fragment.extender

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.calbevel.WiFiHome.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.models.TroubleshootSteps
import com.calbevel.telco.mvp.model.extendermodel.AddMaxModel
import com.calbevel.telco.mvp.presenter.extenderpresenter.AddMaxPresenter
import com.calbevel.telco.mvp.view.extenderview.AddMaxView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.screenmap.AddMax
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

/**
 * Ties this screen to its model, presenter and screen-map entry, which the MVP base fragment can
 * use to build the matching pieces.
 */
@MvpContract(
    model = AddMaxModel::class,
    presenter = AddMaxPresenter::class,
    screenMapEntry = AddMax::class
)
/**
 * Acts both as the fragment and as the AddMaxView that the presenter calls back into. Only
 * onClick, layoutResId and setupViews do any work here.
 */
class AddExtenderPowerUpFragment : MvpBaseFragment<AddMaxModel, AddMaxView, AddMaxPresenter>(),
    AddMaxView {
    override fun checkForBSSIDConnection(
        serviceKey: String,
        charactersticKey: String,
        recoveryKey: String,
        errorKey: String,
        lastCall: String
    ) {
    }

    override fun handleButtonVisible(
        retryName: String,
        troubleShootName: String,
        troubleShootobj: TroubleshootSteps
    ) {
    }

    override fun errorDetail(
        title: String,
        errorDesc: MutableList<String>,
        desc: String,
        troubleShootobj: TroubleshootSteps,
        errorCode: String
    ) {
    }

    override fun showResponse(response: NetWorkMapAllResponse) {
        TODO("not implemented")
    }

    override fun handlePopup() {
    }

    /**
     * One handler serves all three views registered in setupViews, and it tells them apart by view
     * id. A null view or any other id matches no branch, so the tap is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_nxt -> {
                // Hands navigation to the presenter. The false flag is passed through unchanged,
                // and its effect is decided inside the presenter.
                presenter.openNewFragment(AddExtenderConnectingFragment(), false)
            }
            R.id.tv_abort_installation -> {
                // Closes the whole host activity, not just this fragment, which ends the
                // installation flow. The safe call does nothing if the fragment is detached.
                activity?.finish()
            }
            R.id.need_help -> {
                // Uses the child fragment manager so the dialog belongs to this fragment. The
                // PermissionManagerFragment class name is only the tag string for the dialog's
                // transaction.
                HelpDialogFragment.newInstance(getString(com.calbevel.telco.R.string.helptxt_poweringup))
                    .show(
                        childFragmentManager.beginTransaction(),
                        PermissionManagerFragment::class.java.name
                    )
            }
        }
    }

    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_powering_extender
    }

    override fun setupViews() {
        // Tells the onboarding listener that this fragment is current and also the most recent
        // one, before any views are wired.
        navigationListener.onboardingNavigationListener.setCurrentFragment(this)
        navigationListener.onboardingNavigationListener.handleLastFragment(this)
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "add_extender")
        requireView().findViewById<TextView>(com.calbevel.telco.R.id.tv_abort_installation).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.need_help).setOnClickListener(this)
        requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_nxt).setOnClickListener(this)
        // Must run after the click listeners are set up, because it fills the same inflated view
        // tree with text and images.
        generateData()
    }

    /**
     * Picks one of four layouts from two flags. A nonzero devicetype uses the table_base_powering
     * and extenderonlyvap images, while zero uses table_base_power. A nonzero wireless value shows
     * the longer text with a link, while zero shows the plain led text. For example, with
     * devicetype 0 and wireless 1, the text gets its link and table_base_power shows the wired
     * image.
     */
    private fun generateData() {
        if (TelcoApplication.devicetype != 0) {
            // Only this branch draws the connecting wire image, so with wireless 0 that view keeps
            // whatever the layout set.
            if (TelcoApplication.wireless != 0) {
                val spannable = SpannableString(

                    getString(com.calbevel.telco.R.string.power_up__discription_ethernet)
                )
                // The "read more" part of the text opens the full description in a dialog
                spannable.setSpan(object : ClickableSpan() {
                    // Builds a new dialog helper on each tap and shows the powering_up title with
                    // the description text that leaves out the link.
                    override fun onClick(widget: View) {
                        AlertDialogUtil().DialogReadMore(
                            
                            getString(com.calbevel.telco.R.string.powering_up),
                            getString(com.calbevel.telco.R.string.power_up__discription_ethernet_without_readmore),
                            activity!!
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Removes the default link underline and paints the span white, so it
                        // differs from the rest of the text only by the bold style added below.
                        ds.isUnderlineText = false
                        ds.color = Color.WHITE
                    }
                }, 218, 227, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Uses the same span as the clickable one, characters 218 up to but not including
                // 227, which is nine characters. The string resource must be at least 227
                // characters long, or setSpan throws IndexOutOfBoundsException.
                spannable.setSpan(StyleSpan(Typeface.BOLD), 218, 227, 0)
                // Without LinkMovementMethod, the ClickableSpan would draw but never receive taps.
                requireView().findViewById<TextView>(com.calbevel.telco.R.id.description_text_power).movementMethod =
                    LinkMovementMethod.getInstance()
                // A transparent highlight hides the colored flash that a link normally shows while
                // it is pressed.
                requireView().findViewById<TextView>(com.calbevel.telco.R.id.description_text_power)
                    .highlightColor = Color.TRANSPARENT
                requireView().findViewById<TextView>(com.calbevel.telco.R.id.description_text_power).text = spannable
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.table_base_powering)
                    .setImageResource(com.calbevel.telco.R.drawable.ic_tableonly)
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.extenderonlyvap)
                    .setImageResource(com.calbevel.telco.R.drawable.ic_vaponlyg)
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.conecting_wire_vap)
                    .setImageResource(com.calbevel.telco.R.drawable.ic_white_path)
            } else {
                // Setting plain text here replaces any spans, and the TextView keeps whatever
                // movement method and highlight the layout gave it.
                requireView().findViewById<TextView>(com.calbevel.telco.R.id.description_text_power).text =
                    getString(com.calbevel.telco.R.string.power_up__discription_led)
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.table_base_powering)
                    .setImageResource(com.calbevel.telco.R.drawable.ic_tableonly)
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.extenderonlyvap)
                    .setImageResource(com.calbevel.telco.R.drawable.ic_vaponlyg)
            }
        } else {
            // This branch matches the one above for text and link, but uses the table_base_power
            // image view with router drawables in place of the extender images.
            if (TelcoApplication.wireless != 0) {
                val spannable = SpannableString(

                    getString(com.calbevel.telco.R.string.power_up__discription_ethernet)
                )
                // The "read more" part of the text opens the full description in a dialog
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AlertDialogUtil().DialogReadMore(

                            getString(com.calbevel.telco.R.string.powering_up),
                            getString(com.calbevel.telco.R.string.power_up__discription_ethernet_without_readmore),
                            activity!!
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = Color.WHITE
                    }
                }, 218, 227, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Repeats the span range 218 to 227 used above, so both branches depend on the
                // same length of the string resource.
                spannable.setSpan(StyleSpan(Typeface.BOLD), 218, 227, 0)
                requireView().findViewById<TextView>(com.calbevel.telco.R.id.description_text_power).movementMethod =
                    LinkMovementMethod.getInstance()
                requireView().findViewById<TextView>(com.calbevel.telco.R.id.description_text_power)
                    .highlightColor = Color.TRANSPARENT
                requireView().findViewById<TextView>(com.calbevel.telco.R.id.description_text_power).text = spannable
                // Shows the wired router image whenever the description with the link is shown in
                // this branch.
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.table_base_power)
                    .setImageResource(com.calbevel.telco.R.drawable.ic_router_poweringup_wired)
            } else {
                requireView().findViewById<TextView>(com.calbevel.telco.R.id.description_text_power).text =
                    getString(com.calbevel.telco.R.string.power_up__discription_led)
                // Shows the wireless router image together with the led description.
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.table_base_power)
                    .setImageResource(com.calbevel.telco.R.drawable.ic_router_poweringup_wireless)
            }
        }
    }
}
