/*
 * Drives the screen for adding a mesh extender: it shows connection instructions, waits for the
 * user to press Next, then asks the presenter for the network map and looks for an extender that
 * was not listed before. generateData picks the instruction text and images from
 * TelcoApplication.devicetype and TelcoApplication.wireless. onClick moves through a small
 * screentype state and starts the lookup through presenter.showNetworkMapAll. The presenter
 * answers through showResponse, which collects MAC addresses with their rssiavg, compares them
 * with TelcoApplication.macAddresslist, and then opens the next fragment or shows an error and
 * resets the screen.
 */
package com.calbevel.telco.ui.fragment.extender

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.nsd.NsdManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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

import java.util.ArrayList

@MvpContract(
    model = AddMaxModel::class,
    presenter = AddMaxPresenter::class,
    screenMapEntry = AddMax::class
)
/**
 * Implements AddMaxView so the presenter can call showResponse back. Its onClick override serves
 * as the listener for the three views wired up in setupViews.
 */
class AddExtenderConnectingFragment : MvpBaseFragment<AddMaxModel, AddMaxView, AddMaxPresenter>(), AddMaxView {
    private var nsdmanager: NsdManager? = null
    /**
     * Rebuilt on every showResponse that has a non-empty router list. Entry i is paired with
     * speedvalue[i], because both lists are only appended to together.
     */
    var macaddresslist: ArrayList<String>? = null
    /**
     * Holds rssiavg values in the same order as macaddresslist, so an index into one list is valid
     * for the other.
     */
    var speedvalue: ArrayList<Int>? = null
    /**
     * Next-button state used when wireless is 0. A value of 0 means the next tap only swaps the
     * texts and sets it to 1. A value of 1 means the next tap starts the lookup. showResponse puts
     * it back to 0, and a null value makes Next do nothing.
     */
    var screentype: Int? = 0

    override fun layoutResId(): Int {
        return R.layout.fragment_connecting_router
    }

    /**
     * Runs once the view exists, because every step here uses requireView. Listeners are attached
     * before generateData fills in the texts.
     */
    override fun setupViews() {
        /** Set  the fragment inside handlefragment**/
        navigationListener.onboardingNavigationListener.setCurrentFragment(this)
        navigationListener.onboardingNavigationListener.handleLastFragment(this)
        // Logs an "add_extender" request under a short tag derived from this fragment.
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this@AddExtenderConnectingFragment),
            "add_extender")
        requireView().findViewById<TextView>(R.id.abort_installation).setOnClickListener(this@AddExtenderConnectingFragment)
        requireView().findViewById<AppCompatImageView>(R.id.need_help).setOnClickListener(this@AddExtenderConnectingFragment)
        requireView().findViewById<Button>(R.id.btn_nxt).setOnClickListener(this@AddExtenderConnectingFragment)
        generateData()
        // Taken from the application context rather than the activity.
        nsdmanager = (TelcoApplication.instance.getSystemService(Context.NSD_SERVICE)) as NsdManager

    }

    /**
     * Picks the screen content from two flags. devicetype 0 writes to the extenderonly and
     * conecting_wire views, and any other value writes to the extenderonlyvap and
     * conecting_wire_vap views. wireless 0 shows the WPS text with a tappable span, and any other
     * value shows the ethernet text. For example, devicetype 1 with wireless 0 gives the WPS text
     * and ic_vaponlyg in extenderonlyvap. The method is also called again after a failed lookup,
     * to restore these first texts.
     */
    private fun generateData() {
        val seModel = TelcoApplication.devicetype
        if (seModel == 0) {
            val mType = TelcoApplication.wireless
            if (mType == 0) {
                // A SpannableString is needed so that click and bold spans can be attached to part
                // of the text.
                val string = SpannableString(getString(R.string.add_extender_discription_wps))
                string.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val alertDialogUtil = AlertDialogUtil()
                        // activity!! throws if the fragment is detached when the span is tapped.
                        alertDialogUtil.DialogReadMore(getString(R.string.connect_mesh_extender),
                            getString(R.string.after_pressing_wps_button), activity!!)
                    }

                    // Draws the clickable part as white text with no underline, instead of the
                    // default link style.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = Color.WHITE
                    }
                }, 144, 153, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Bolds exactly the same character range as the clickable span.
                string.setSpan(StyleSpan(Typeface.BOLD), 144, 153, 0)
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                requireView().findViewById<TextView>(R.id.discription_text_cont_newextender).movementMethod =
                    LinkMovementMethod.getInstance()
                // A transparent highlight stops a colored box from flashing over the span when it
                // is tapped.
                requireView().findViewById<TextView>(R.id.discription_text_cont_newextender).highlightColor =
                    Color.TRANSPARENT
                requireView().findViewById<TextView>(R.id.discription_text_cont_newextender).text = string
                requireView().findViewById<TextView>(R.id.title_text_cont_newextender).text =
                    getString(R.string.connect_mesh_extender)
                requireView().findViewById<AppCompatImageView>(R.id.extenderonly)
                    .setImageResource(R.drawable.ic_x5onlyg)
            } else {
                //  ethernet path
                requireView().findViewById<TextView>(R.id.title_text_cont_newextender).text =
                    getString(R.string.connected)
                // The ethernet text is plain, so no movement method or spans are set here.
                requireView().findViewById<TextView>(R.id.discription_text_cont_newextender).text =
                    getString(R.string.add_extender_discription_Led)
                requireView().findViewById<AppCompatImageView>(R.id.extenderonly)
                    .setImageResource(R.drawable.ic_x5onlyg)
                // Only the ethernet variant sets the cable image.
                requireView().findViewById<AppCompatImageView>(R.id.conecting_wire)
                    .setImageResource(R.drawable.ic_white_path)
            }
        } else {
            val mType = TelcoApplication.wireless
            if (mType == 0) {
                val string = SpannableString(getString(R.string.add_extender_discription_wps))
                string.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val alertDialogUtil = AlertDialogUtil()
                        alertDialogUtil.DialogReadMore(getString(R.string.connect_mesh_extender),
                            getString(R.string.after_pressing_wps_button), activity!!)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = Color.WHITE
                    }
                }, 144, 153, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                string.setSpan(StyleSpan(Typeface.BOLD), 144, 153, 0)
                requireView().findViewById<TextView>(R.id.discription_text_cont_newextender).movementMethod =
                    LinkMovementMethod.getInstance()
                requireView().findViewById<TextView>(R.id.discription_text_cont_newextender).highlightColor =
                    Color.TRANSPARENT
                requireView().findViewById<TextView>(R.id.discription_text_cont_newextender).text = string
                requireView().findViewById<TextView>(R.id.title_text_cont_newextender).text =
                    getString(R.string.connect_mesh_extender)
                // Same WPS setup as the devicetype 0 branch, except the image goes to the
                // extenderonlyvap view.
                requireView().findViewById<AppCompatImageView>(R.id.extenderonlyvap)
                    .setImageResource(R.drawable.ic_vaponlyg)
            } else {
                //  ethernet path
                requireView().findViewById<TextView>(R.id.title_text_cont_newextender).text =
                    getString(R.string.connected)
                requireView().findViewById<TextView>(R.id.discription_text_cont_newextender).text =
                    getString(R.string.add_extender_discription_Led)
                requireView().findViewById<AppCompatImageView>(R.id.extenderonlyvap)
                    .setImageResource(R.drawable.ic_vaponlyg)
                requireView().findViewById<AppCompatImageView>(R.id.conecting_wire_vap)
                    .setImageResource(R.drawable.ic_white_path)
            }
        }

    }


    /**
     * A null view gives a null id, so no branch runs.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.abort_installation -> {
                // Abort closes the whole hosting activity, not just this fragment.
                activity?.finish()
            }
            // The devicetype branches below take the same steps. With wireless not 0, every tap
            // starts the lookup at once. With wireless 0 the lookup takes two taps. For example,
            // screentype 0, first tap: the LED text is shown and screentype becomes 1. Second tap:
            // the connecting text is shown, progress appears, and showNetworkMapAll runs.
            R.id.btn_nxt -> {
                val seModel = TelcoApplication.devicetype
                if (seModel != 0) {
                    val mType = TelcoApplication.wireless
                    if (mType != 0) {
                        // Progress stays shown until showResponse hides it.
                        showProgress(true)
                        presenter.showNetworkMapAll()
                    } else {
                        if (screentype == 0) {
                            requireView().findViewById<TextView>(R.id.title_text_cont_newextender).text =
                                getString(R.string.connected)
                            requireView().findViewById<TextView>(R.id.discription_text_cont_newextender).text =
                                getString(R.string.add_extender_discription_Led)
                            screentype = 1
                        } else if (screentype != null && screentype == 1) {
                            requireView().findViewById<TextView>(R.id.title_text_cont_newextender).text =
                                getString(R.string.connecting)
                            requireView().findViewById<TextView>(R.id.discription_text_cont_newextender).text =
                                getString(R.string.We_are_connecting_withextender)
                            showProgress(true)
                            presenter.showNetworkMapAll()
                        }
                    }
                } else {
                    val mType = TelcoApplication.wireless
                    if (mType != 0) {
                        showProgress(true)
                        presenter.showNetworkMapAll()
                    } else {
                        if (screentype == 0) {
                            requireView().findViewById<TextView>(R.id.title_text_cont_newextender).text =
                                getString(R.string.connected)
                            requireView().findViewById<TextView>(R.id.discription_text_cont_newextender).text =
                                getString(R.string.add_extender_discription_Led)
                            screentype = 1
                        } else if (screentype != null && screentype == 1) {
                            requireView().findViewById<TextView>(R.id.title_text_cont_newextender).text =
                                getString(R.string.connecting)
                            requireView().findViewById<TextView>(R.id.discription_text_cont_newextender).text =
                                getString(R.string.We_are_connecting_withextender)
                            showProgress(true)
                            presenter.showNetworkMapAll()
                        }
                    }
                }

            }
            R.id.need_help -> {
                // The dialog is shown through the child fragment manager, tagged with the
                // PermissionManagerFragment class name.
                HelpDialogFragment.newInstance(getString(R.string.helptxt_connect_mesh_exte)).show(childFragmentManager.beginTransaction(), PermissionManagerFragment::class.java.name)
            }
        }
    }

    /**
     * Called by the presenter with the network map. It returns early if the view is gone or no
     * longer attached to a window, so that nothing touches a dead layout.
     */
    override fun showResponse(response: NetWorkMapAllResponse) {
        if (view == null || !requireView().isAttachedToWindow) {
            return
        }
        // A null or empty router list goes straight to the error path at the end of this method.
        if (!response.routerClassList.isNullOrEmpty()) {
            // Fresh lists replace any MACs kept from an earlier Next press.
            macaddresslist = ArrayList()
            speedvalue = ArrayList()
            // Goes up once per row, whether or not that row was collected.
            var count = 0
            for (data in response.routerClassList!!) {
                // A row without hostName but with text is collected. Its MAC comes only from
                // macAddr, and rssiavg is added only together with the MAC. rssiavg must be
                // non-null for every row with a MAC, or the !! throws.
                if (data.hostName.isNullOrEmpty() && !data.text.isNullOrEmpty()) {
                    if (!data.MACAddr.isNullOrEmpty()) {
                        macaddresslist!!.add(data.MACAddr!!)
                        speedvalue!!.add(data.rssiavg!!)
                    }
                }else {
                    // Rows that have both hostName and text are kept only when deviceType equals
                    // "extender", ignoring case. For example, hostName "h", text "t", deviceType
                    // "Extender", an empty MACAddr and ALMAC "B" adds B.
                    if (!data.text.isNullOrEmpty()) {
                            if (!data.hostName.isNullOrEmpty()) {

                                if (data.deviceType.equals("extender", ignoreCase = true)) {

                                    // Either way the parity goes, the row adds MACAddr, or ALMAC
                                    // when MACAddr is empty, and skips the row when both are
                                    // empty.
                                    if (count % 2 == 0) {
                                        val almac = if (!data.MACAddr.isNullOrEmpty()) data.MACAddr else data.ALMAC
                                        if (!almac.isNullOrEmpty()) {
                                            macaddresslist!!.add((almac))
                                            speedvalue!!.add(data.rssiavg!!)
                                        }

                                    } else {
                                        val almac = if (!data.MACAddr.isNullOrEmpty()) data.MACAddr else data.ALMAC
                                        if (!almac.isNullOrEmpty()) {
                                            macaddresslist!!.add((almac))
                                            speedvalue!!.add(data.rssiavg!!)
                                        }
                                    }
                                }
                            }
                        } else if (data.text.isNullOrEmpty()) {
                            if (data.hostName.isNullOrEmpty() && data.deviceType.equals("extender",
                                    ignoreCase = true)
                            ) {
                                if (count % 2 == 0) {
                                    val almac = if (!data.MACAddr.isNullOrEmpty()) data.MACAddr else data.ALMAC
                                    if (!almac.isNullOrEmpty()) {
                                        macaddresslist!!.add((almac))
                                        speedvalue!!.add(data.rssiavg!!)
                                    }

                                } else {
                                    val almac = if (!data.MACAddr.isNullOrEmpty()) data.MACAddr else data.ALMAC
                                    if (!almac.isNullOrEmpty()) {
                                        macaddresslist!!.add((almac))
                                        speedvalue!!.add(data.rssiavg!!)
                                    }
                                }
                            }

                        }

                }
                count++
            }
            var found = false
            var speedValue = 0
            var macaddress: String? = null
            // If either list is null or empty, found stays false and the error path runs.
            if (!TelcoApplication.macAddresslist.isNullOrEmpty() && !macaddresslist.isNullOrEmpty()) {
                var positionval = 0
                // Every collected MAC is checked. If several are not in the known list, the last
                // one overwrites the earlier ones.
                for (details in macaddresslist!!) {
                    // A MAC that the dashboard did not list is the new extender.
                    if (!TelcoApplication.macAddresslist!!.contains(details)) {
                        macaddress = details
                        // positionval moves forward once per loop pass, so it equals the index of
                        // details and picks the matching rssiavg.
                        speedValue = speedvalue!![positionval]
                        found = true
                    }
                    if (macaddresslist!!.size >= positionval) {
                        positionval++
                    }

                }
            }
            // Progress is hidden before either navigation or the error dialog.
            showProgress(false)
            if (found) {
                // With wireless 0 the speed test screen opens with both the MAC and its rssiavg.
                // Otherwise the rename screen opens with only the MAC.
                val seModel = TelcoApplication.wireless
                if (seModel == 0) {
                    val detailFragment = AddExtenderSpeedTestFragment()
                    val bundle = Bundle()
                    bundle.putString("MAC_ADDRESS", macaddress)
                    bundle.putInt("SpeedValue", speedValue)
                    detailFragment.arguments = bundle
                    presenter.openNewFragment(detailFragment, false)
                    // Resets the two-step Next flow for when this fragment is shown again.
                    screentype = 0
                } else {
                // This path passes true as openNewFragment's second argument, while the speed-test
                // path passes false.
                val detailFragment = AddExtenderChangeNameFragment()
                val bundle = Bundle()
                bundle.putString("MAC_ADDRESS", macaddress)
                detailFragment.arguments = bundle
                presenter.openNewFragment(detailFragment, true)
                }
            }else {
                // context?.let skips the dialog if the fragment has no context, but the reset
                // below still runs.
                context?.let { context ->
                    val alertDialogUtil = AlertDialogUtil()
                    alertDialogUtil.errorDialog(getString(R.string.unabletodetectextender),
                        context
                    )
                }
                // Restores the first instruction text, and screentype 0 makes the next tap go
                // through the two-step flow again from the start.
                generateData()
                screentype = 0
            }
        } else {
            // Same failure handling as when no new MAC is found: hide progress, show the error,
            // reset the screen.
            showProgress(false)
            context?.let { context ->
                val alertDialogUtil = AlertDialogUtil()
                alertDialogUtil.errorDialog(getString(R.string.unabletodetectextender),
                    context
                )
            }
            generateData()
            screentype = 0
        }
    }

    /**
     * Empty on purpose for this screen, which only reacts to showResponse. The same holds for the
     * other empty callbacks below.
     */
    override fun handleButtonVisible(
        retryName: String,
        troubleShootName: String,
        troubleShootobj: TroubleshootSteps
    ) {
    }

    override fun handlePopup() {
    }

    override fun errorDetail(
        title: String,
        errorDesc: MutableList<String>,
        desc: String,
        troubleShootobj: TroubleshootSteps,
        errorCode: String
    ) {
    }

    override fun checkForBSSIDConnection(
        serviceKey: String,
        charactersticKey: String,
        recoveryKey: String,
        errorKey: String,
        lastCall: String
    ) {
    }
}
