/*
 * Loads the router's WAN IPv4 settings, shows them in five text fields, lets the user switch
 * between DHCP and static mode, and saves the result through the presenter. A fetch starts when
 * updateTask runs on mHandler. The presenter reports back through showResponse on success, which
 * stores the data and shows it, or through showErrorResponse on failure, which shows the stored
 * copy and reposts the fetch one second later. isStatic and wanIpState hold the selected mode and
 * go with every save. fetchPending, together with onPause, onResume and onDetach, controls whether
 * a cancelled fetch is scheduled again.
 */
package com.calbevel.telco.ui.fragment.networksettings.advance.wanipconfiguration

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.request.WANRequest
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.WANResponse
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.netwoksetting.advance.wanipconfiguration.WanIPConfigurationModel
import com.calbevel.telco.mvp.presenter.networksetting.advance.wanipconfiguration.WanIPConfigurationPresenter
import com.calbevel.telco.mvp.view.networksetting.advance.wanipconfiguration.WanIPConfigurationView
import com.calbevel.telco.ormlite.model.networksetting.WANIPConfigurationDBModel
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.UiUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.alertdialog.WanIPDialogUtil
import kotlinx.android.synthetic.main.wan_ip_configuration_viw.*

@MvpContract(model = WanIPConfigurationModel::class, presenter = WanIPConfigurationPresenter::class)
class WanIPConfigurationFragment : MvpBaseFragment<WanIPConfigurationModel, WanIPConfigurationView, WanIPConfigurationPresenter>(), WanIPConfigurationView, View.OnTouchListener {

    // Every fetch is scheduled on this handler, so removeCallbacks(updateTask) can cancel
    // whichever one is waiting. Handler() takes the looper of the thread that builds the fragment.
    private val mHandler = Handler()
    // True means static mode, which is blocked under RAT_LCA access on save. It is set from
    // dynamicv4, where "1" means DHCP, and by the mode buttons.
    private var isStatic = true

    // Holds "1" for DHCP or "0" for static and is set only in displayButtons. It stays empty until
    // data or a click first selects a mode.
    private var wanIpState = ""

    private var checkStaticStatus: Boolean = false

    // Marks a fetch that should run even if onPause cancelled its post, so onResume can schedule
    // it again.
    private var fetchPending = false

    // Registers this fragment as the click and touch listener for all three buttons and applies
    // the current access type to them. It then posts the first fetch with no delay, so the fetch
    // runs after the current message ends.
    override fun setupViews() {
        activity!!.findViewById<TextView>(R.id.txtToolBarTitle).text = getString(R.string.wan_ip_configuration)

        dhcp_btn.setOnClickListener(this@WanIPConfigurationFragment)
        static_btn.setOnClickListener(this@WanIPConfigurationFragment)
        save_wan_ip_configure.setOnClickListener(this@WanIPConfigurationFragment)
        dhcp_btn.setOnTouchListener(this@WanIPConfigurationFragment)
        static_btn.setOnTouchListener(this@WanIPConfigurationFragment)
        save_wan_ip_configure.setOnTouchListener(this@WanIPConfigurationFragment)

        networkCheck()
        mHandler.postDelayed(updateTask, 0)
    }

    // Clears the flag before fetching, so fetchPending becomes true again only if a later failure
    // or save schedules another run.
    private val updateTask = object : Runnable {
        override fun run() {
            fetchPending = false
            presenter.getWANStaticIPVAll("WANSTATICIPV4_ALL")
        }
    }

    private fun updateWanIpUi(wanIPConfiguration: WANIPConfigurationDBModel?) {
        wanIPConfiguration?.let {
            if (wan_ip_address_et != null) {
                wan_ip_address_et.setText(it.wanipv4address)
            }
            if (subnet_mask_et != null) {
                subnet_mask_et.setText(it.subnetmask)
            }
            if (default_gate_ip_address_et != null) {
                default_gate_ip_address_et.setText(it.gatewayipv4)
            }
            var dnsSplitArray: List<String>? = null
            dnsSplitArray = it.dnsipv4servers?.split(",")?.toList();
            if (dnsSplitArray != null) {
                if (dns_primary_ip_et != null) {
                    dns_primary_ip_et.setText(dnsSplitArray[0])
                }
                if (dnsSplitArray.size > 1) {
                    if (dns_secondary_ipp_et != null) {
                        dns_secondary_ipp_et.setText(dnsSplitArray[1])
                    }
                }
            }
            // Only dynamicv4 == "1" selects DHCP. Any other value, including null, selects static,
            // and displayButtons(null) also takes its static branch.
            isStatic = it.dynamicv4 != "1"
            displayButtons(it.dynamicv4)
        }
    }

    // DHCP can always be chosen. Static is refused with an error dialog under RAT_LCA. Save is
    // refused only when static is selected under RAT_LCA. Otherwise the five fields, their error
    // views, wanIpState, isStatic and this view go to the presenter.
    override fun onClick(view: View?) {
        when (view?.id) {
            com.calbevel.WiFiHome.R.id.dhcp_btn -> {
                displayButtons("1")
                isStatic = false
            }
            com.calbevel.WiFiHome.R.id.static_btn -> {
                if (NetworkUtil.getAccessType() == AccessType.RAT_LCA) {
                    AlertDialogUtil().errorDialog(getString(R.string.rat_static_wanip_error), static_btn.context)
                } else {
                    checkStaticStatus = false
                    isStatic = true
                    displayButtons("0")
                }

            }
            com.calbevel.WiFiHome.R.id.save_wan_ip_configure -> {
                if (isStatic && NetworkUtil.getAccessType() == AccessType.RAT_LCA) {
                    AlertDialogUtil().errorDialog(getString(R.string.rat_static_wanip_error), static_btn.context)
                } else {
                    presenter.setWANStaticIPV(wan_ip_address_et, subnet_mask_et, default_gate_ip_address_et, dns_primary_ip_et, dns_secondary_ipp_et, wanIpState, isStatic, wan_ip_address_et_error, subnet_mask_et_error, default_gate_ip_address_et_error, dns_primary_ip_et_error, dns_secondary_ipp_et_error, this)
                }
            }
        }
    }

    // Under NO_INTERNET all three buttons are disabled at alpha 0.5. Any other access type enables
    // them at alpha 1.0.
    fun networkCheck() {
        if (save_wan_ip_configure != null) {
            save_wan_ip_configure.isEnabled = updateSaveButtonState();
            save_wan_ip_configure.alpha = updateBackgroundColor()
        }
        if (dhcp_btn != null) {
            dhcp_btn.isEnabled = updateSaveButtonState()
            dhcp_btn.alpha = updateBackgroundColor()
        }
        if (static_btn != null) {
            static_btn.isEnabled = updateSaveButtonState()
            static_btn.alpha = updateBackgroundColor()
        }
    }

    private fun updateSaveButtonState() = NetworkUtil.getAccessType() != AccessType.NO_INTERNET
    private fun updateBackgroundColor() = if (NetworkUtil.getAccessType() == AccessType.NO_INTERNET) 0.5f else 1.0f


    private fun setSaveEnable(status: Boolean) {
        if (save_wan_ip_configure != null)
            save_wan_ip_configure.isEnabled = status
    }

    // A status of true enables the five fields at full alpha. False disables them and dims them to
    // 0.6.
    private fun disableEditText(status: Boolean) {
        wan_ip_address_et.isEnabled = status
        subnet_mask_et.isEnabled = status
        default_gate_ip_address_et.isEnabled = status
        dns_primary_ip_et.isEnabled = status
        dns_secondary_ipp_et.isEnabled = status
        if (!status) {
            wan_ip_address_et.alpha = 0.6f
            subnet_mask_et.alpha = 0.6f
            default_gate_ip_address_et.alpha = 0.6f
            dns_primary_ip_et.alpha = 0.6f
            dns_secondary_ipp_et.alpha = 0.6f
        } else {
            wan_ip_address_et.alpha = 1.0f
            subnet_mask_et.alpha = 1.0f
            default_gate_ip_address_et.alpha = 1.0f
            dns_primary_ip_et.alpha = 1.0f
            dns_secondary_ipp_et.alpha = 1.0f
        }
    }

    // Returns early when the fragment is detached or has no view, because the later steps touch
    // views.
    override fun showErrorResponse(response: String, apiType: String, errorCode: String) {
        if (!isAdded || view == null) return
        when (apiType) {
            "setWANStaticIPV" -> {
                if (errorCode == "SERVER_ERROR") {
                    serverErrorBanner(View.VISIBLE)
                }
                // The flag works as a one-shot gate. It is cleared after the first failure dialog,
                // so later save failures show none while it stays false.
                if (ArrisUtils.showAlert) {
                    ArrisUtils.showAlert = false
                    context?.let {
                        AlertDialogUtil().errorSetFailDialog(String.format(getString(R.string.failed_set_values), "Update", "WAN IP configuration"), it)
                    }
                }
            }
            "getWANStaticIPVAll" -> {
                if (errorCode == "SERVER_ERROR") {
                    serverErrorBanner(View.VISIBLE)
                }
            }
        }
        showProgress(false)
        // Shows the last saved configuration, so the fields stay filled when the fetch fails.
        updateWanIpConfiguration()
        // Reposts the fetch one second after any failed call, so failures keep retrying every
        // second. The loop ends only when a fetch succeeds (showResponse does not repost
        // updateTask) or onPause/onDetach removes the callback; onResume restarts a pending fetch.
        fetchPending = true
        if (isResumed) mHandler.postDelayed(updateTask, 1000)
    }

    // Reads the stored configuration through the presenter using dbHelper, then shows it.
    private fun updateWanIpConfiguration() {
        updateWanIpUi(presenter.getWanConfigurationData(dbHelper))
    }

    // A LoginResponse is the result of re-login after a session timeout, and it triggers a fresh
    // fetch.
    override fun showResponse(response: Any?, apiType: String) {
        when (response) {
            is WANResponse -> {
                // Only a status of exactly "SessionTimeout" takes this branch. Outside RAT_LCA it
                // logs in again. Under RAT_LCA it shows the stored data and the error banner
                // instead.
                if (response.status != null && response.status?.isNotEmpty() == true && response.status == "SessionTimeout") {
                    if (NetworkUtil.getAccessType() != AccessType.RAT_LCA) {
                        presenter.login()
                    } else {
                        updateWanIpConfiguration()
                        serverErrorBanner(View.VISIBLE)
                    }
                } else {
                    // "SET" marks the reply to a save. Any other apiType is treated as fetched
                    // data.
                    if (apiType == "SET") {
                        // This refetch uses updateTask on mHandler, so
                        // removeCallbacks(updateTask) in onPause/onDetach cancels it.
                        fetchPending = true
                        if (isResumed) mHandler.postDelayed(updateTask, 1000)

                        if (wan_ip_configuration != null) {
                            AlertDialogUtil().errorDialog(
                                    getString(R.string.changes_success_message),
                                    wan_ip_configuration.context
                            )
                        }

                    } else {
                        // serverErrorBanner always sets defaultError to 2, so the banner is hidden
                        // here unless other code has set the value to 1.
                        if (TelcoApplication.defaultError != 1) {
                            serverErrorBanner(View.GONE)
                        }
                        // Stores the response before showing it, so a later failed fetch can fall
                        // back to this data.
                        presenter.saveWanConfiguration(response.wanIPConfigurationModel, dbHelper)
                        updateWanIpUi(presenter.updateWanConfiguration(response.wanIPConfigurationModel))
                    }
                }
            }
            is LoginResponse -> {
                // Calls the presenter directly instead of posting updateTask, so fetchPending is
                // not changed and onPause cannot cancel this request.
                presenter.getWANStaticIPVAll("WANSTATICIPV4_ALL")
            }
        }
    }

    // "1" selects DHCP and disables the fields. Any other value, including null, selects static
    // and enables them. Both branches swap the button backgrounds and text colours and set
    // wanIpState for the next save.
    private fun displayButtons(isEnable: String?) {
        if (isEnable == "1") {
            wanIpState = "1"
            dhcp_btn.background = resources.getDrawable(R.drawable.left_rounded_app_them_background, null)
            static_btn.background = resources.getDrawable(R.drawable.right_rounded_app_them_background_select, null)
            dhcp_btn.setTextColor(resources.getColor(R.color.app_theme))
            static_btn.setTextColor(resources.getColor(R.color.white))
            disableEditText(false)
        } else {
            wanIpState = "0"
            checkStaticStatus = true
            dhcp_btn.background = resources.getDrawable(R.drawable.left_rounded_app_them_background_select, null)
            static_btn.background = resources.getDrawable(R.drawable.right_rounded_app_them_background, null)
            dhcp_btn.setTextColor(resources.getColor(R.color.white))
            static_btn.setTextColor(resources.getColor(R.color.app_theme))

            disableEditText(true)
        }
    }

    // Sets defaultError to 2 whether show is VISIBLE or GONE, then asks the dashboard to show or
    // hide the timeout banner.
    private fun serverErrorBanner(show: Int) {
        TelcoApplication.defaultError = 2
        navigationListener.forDashboard.showErrorMessage(show, getString(R.string.rat_time_out_header), "")
    }

    // Hides the keyboard and cancels any waiting fetch. fetchPending is left as it is, so onResume
    // can schedule the fetch again.
    override fun onPause() {
        super.onPause()
        if (dhcp_btn != null) {
            UiUtils.showKeyboardForView(dhcp_btn, false)
        }
        mHandler.removeCallbacks(updateTask)
    }

    // Removes any queued run before posting, so only one fetch is scheduled. It then retries after
    // one second.
    override fun onResume() {
        super.onResume()
        if (fetchPending) {
            mHandler.removeCallbacks(updateTask)
            mHandler.postDelayed(updateTask, 1000)
        }
    }

    override fun layoutResId(): Int {
        return R.layout.wan_ip_configuration_viw
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels any waiting fetch, so updateTask cannot call the presenter after the fragment
        // leaves its activity.
        mHandler.removeCallbacks(updateTask)

    }

    // Keeps the parent from intercepting touches on the buttons.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false leaves the event unconsumed, so the click listeners still receive it.
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    // Shows the warning dialog and passes it the presenter and wanRequest. Nothing is shown when
    // the fragment has no context.
    override fun warningAlert(wanRequest: WANRequest) {
        context?.let {
            WanIPDialogUtil().errorDialog(
                    it,
                    getString(R.string.wan_ip_warning_message),
                    getString(R.string.alert),
                    getString(R.string.ok),
                    "",
                    presenter,
                    wanRequest
            )
        }
    }

}
