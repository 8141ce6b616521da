/*
 * Shows and edits the router's IPv4 and IPv6 DNS servers and the two switches that turn each
 * family on or off. setupViews wires the listeners and posts updateTask, which fetches WAN static
 * IPv4. A WANResponse then triggers presenter.getNetworkDNSAll. A NetworkDNSResponse carrying
 * networkdns is saved to the database and drawn into the fields and switches. One without it is
 * treated as a completed save and re-fetched after a second. Session timeouts re-login, or fall
 * back to database values on RAT_LCA access, and errors also fall back to the database and retry
 * after 1000 ms. The "ignore" tag on the IPv4 switch, cleared later by updateTag, keeps
 * programmatic toggles from opening the warning dialog.
 */
package com.calbevel.telco.ui.fragment.networksettings.advance.dnsconfiguration

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.NetworkDNSResponse
import com.android.dmkmodule.models.response.WANResponse
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.DialogModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.dnsconfiguration.DNSConfigurationModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.dnsconfiguration.DNSConfigurationPresenter
import com.calbevel.telco.mvp.model.netwoksetting.advance.dnsconfiguration.DNSConfigurationView
import com.calbevel.telco.ormlite.model.networksetting.NetworkDNSDBModel
import com.calbevel.telco.ui.customviews.CustomSwitchButton
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil

@MvpContract(model = DNSConfigurationModel::class, presenter = DNSConfigurationPresenter::class)
class DNSConfigurationFragment : MvpBaseFragment<DNSConfigurationModel, DNSConfigurationView, DNSConfigurationPresenter>(), DNSConfigurationView, CustomSwitchButton.OnCheckedChangeListener, View.OnTouchListener {
    /**
     * Text form of the last loaded dynamicv4 value. Only "0" means the IPv4 switch is off.
     * ipv6Enable holds dnsipv6servers as text, so a null list becomes "null" and leaves the IPv6
     * switch on.
     */
    var ipv4Enable = "1"
    var ipv6Enable = "1"
    /**
     * Shared by updateTask and updateTag so that onPause and onDetach can cancel both pending
     * runnables in one place.
     */
    private val mHandler: Handler = Handler()

    /**
     * Starts the load chain. Its WANResponse leads to the DNS fetch. It is posted with no delay
     * from setupViews and 1000 ms after each error.
     */
    private val updateTask: Runnable = object : Runnable {
        override fun run() {
            presenter.getWANStaticIPVAll("WANSTATICIPV4_ALL")
        }
    }

    // Clears the "ignore" tag once programmatic switch changes have settled
    private val updateTag: Runnable = object : Runnable {
        // Only the IPv4 switch is guarded this way. The IPv6 branch of onCheckedChanged never
        // reads the tag.
        override fun run() {
            if (view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable) != null) {
                view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)?.tag = null
            }
        }
    }

    override fun setupViews() {
        activity!!.findViewById<TextView>(R.id.txtToolBarTitle).text = getString(R.string.dns_configure)
        view?.findViewById<TextView>(R.id.save_dns_changes)?.setOnClickListener(this)
        view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)?.setOnCheckedChangeListener(this)
        // Starting with a null tag lets the first user toggle reach the warning logic instead of
        // being skipped.
        view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)?.tag = null
        view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.save_dns_changes)?.setOnTouchListener(this)
        view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)?.setOnTouchListener(this)
        view?.findViewById<CustomSwitchButton>(R.id.ipv6_enable_disable)?.setOnTouchListener(this)
        view?.findViewById<CustomSwitchButton>(R.id.ipv6_enable_disable)?.tag = null
        view?.findViewById<CustomSwitchButton>(R.id.ipv6_enable_disable)?.setOnCheckedChangeListener(this)
        // A zero delay still runs the fetch on a later pass of the message loop, after setupViews
        // has returned.
        mHandler.postDelayed(updateTask, 0)
    }

    companion object {
        const val IPV4 = "IPV4"
        const val IPV6 = "IPV6"
    }
    override fun layoutResId(): Int {
        return R.layout.dns_configuration
    }

    /**
     * Turning a switch on just hides its disable overlay. Turning it off opens a warning dialog,
     * which receives the fragment and a DialogModel naming the family and the requested state.
     */
    override fun onCheckedChanged(view: CustomSwitchButton, isChecked: Boolean) {
        when (view.id) {
            R.id.ipv4_enable_disable -> {
                // A non-null tag means the change came from code, such as
                // updateAutoSwitchFromWanIP or showIPV4andIPV6View, so no dialog is shown.
                if(view.tag != null) return
                when {
                    isChecked -> visibleDNsView(isChecked, this.view?.findViewById<LinearLayout>(R.id.ipv4_disable_view))
                    else -> {
                        var dialogModel = DialogModel()
                        dialogModel.dnsIPv4andIpv6EnableDisable = isChecked
                        dialogModel.dnsType = IPV4
                        // The dialog's context comes from the IPv6 switch even in the IPv4 branch.
                        // The third argument is false here and true in the IPv6 call.
                        AlertDialogUtil().errorDialog(getString(R.string.dns_warning_message), this.view?.findViewById<CustomSwitchButton>(R.id.ipv6_enable_disable)!!.context,false, false, getString(R.string.alert), getString(R.string.ok), "", this, dialogModel)
                    }
                }
            }
            R.id.ipv6_enable_disable -> {
                when {
                    isChecked -> visibleDNsView(isChecked, this.view?.findViewById<LinearLayout>(R.id.ipv6_disable_view))
                    else -> {
                        var dialogModel = DialogModel()
                        dialogModel.dnsIPv4andIpv6EnableDisable = isChecked
                        dialogModel.dnsType = IPV6
                        AlertDialogUtil().errorDialog(getString(R.string.dns_warning_message), this.view?.findViewById<CustomSwitchButton>(R.id.ipv6_enable_disable)!!.context,true, false, getString(R.string.alert), getString(R.string.ok), "", this, dialogModel)
                    }
                }
                
            }
        }
    }

    /**
     * true maps to GONE and false to VISIBLE: the overlay covers the fields while a family is off.
     * A null disableView throws.
     */
    private fun visibleDNsView(isChecked: Boolean, disableView: LinearLayout?) {
        when(isChecked){
            true -> {
                disableView!!.visibility = View.GONE
            }

            else -> {
                disableView!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the save button does anything here, even though the IPv4 switch also registers this
     * listener. IPv4 values go to the presenter as strings, while IPv6 fields and all four error
     * labels go as views. Every lookup uses !!, so the fragment's view must exist.
     */
    override fun onClick(clickedView: View?) {
        if (clickedView?.id == R.id.save_dns_changes)
            presenter.setDNSValues(
                    view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)!!,
                    view?.findViewById<CustomSwitchButton>(R.id.ipv6_enable_disable)!!,
                    view?.findViewById<EditText>(R.id.ipv4_primary_dns_edt)!!.text.toString(),
                    view?.findViewById<EditText>(R.id.ipv4_secondary_dns_edt)!!.text.toString(),
                    view?.findViewById<EditText>(R.id.ipv6_primary_dns_edt)!!,
                    view?.findViewById<EditText>(R.id.ipv6_secondary_dns_edt)!!,
                    view?.findViewById<TextView>(R.id.save_dns_changes)!!.context,
                    view?.findViewById<TextView>(R.id.ipv4_primary_dns_edt_error)!!,
                    view?.findViewById<TextView>(R.id.ipv4_secondary_dns_edt_error)!!,
                    view?.findViewById<TextView>(R.id.ipv6_primary_dns_edt_error)!!,
                    view?.findViewById<TextView>(R.id.ipv6_secondary_dns_edt_error)!!
            )
    }

    /**
     * Both fetch APIs show the banner only for SERVER_ERROR. A failed setNetworkDNS also shows a
     * failure dialog, gated by ArrisUtils.showAlert, which is cleared so the dialog appears once
     * per raised flag. Every branch then hides progress, redraws from the database and reposts
     * updateTask. A fetch that keeps failing therefore repeats the WAN-then-DNS chain about once a
     * second until onPause removes the pending task.
     */
    override fun showErrorResponse(response: String, apiType: String, errorCode : String) {
        when (apiType) {
            "getNetworkDNSAll", "getWANStaticIPVAll" -> when (errorCode) {
                "SERVER_ERROR"  -> serverErrorBanner(View.VISIBLE)
            }
            "setNetworkDNS" -> {
                when (errorCode) {
                    "SERVER_ERROR" -> serverErrorBanner(View.VISIBLE)
                }

                if (ArrisUtils.showAlert) {
                    ArrisUtils.showAlert = false
                    if (context != null) {
                        AlertDialogUtil().errorSetFailDialog(String.format(getString(R.string.failed_set_values), "Update", "DNS Configuration"), context!!)
                    }
                }
            }
        }
        showProgress(false)
        updateDNSDBValues()
        mHandler.postDelayed(updateTask, 1000)
    }

    /**
     * Uses the cached database record as a fallback, then refreshes the enabled state of the
     * controls for the current connectivity.
     */
    private fun updateDNSDBValues() {
        updateDNSUi(presenter.getDNSDBData(dbHelper))
        networkCheck()
    }

    override fun showResponse(response: Any?, apiType: String) {
        when (response) {
            is LoginResponse -> {
                // After a re-login, the whole chain restarts from the WAN fetch.
                presenter.getWANStaticIPVAll("WANSTATICIPV4_ALL")
            }

            is NetworkDNSResponse -> {
                when {
                    // The status match is case-sensitive: "sessiontimeout" is not treated as a
                    // timeout. A non-LCA access re-logs in. RAT_LCA access shows cached data and
                    // the banner instead.
                    response.status != null && response.status!!.isNotEmpty() && response.status!!.equals("SessionTimeout", ignoreCase = false) -> {
                        when {
                            NetworkUtil.getAccessType() !== AccessType.RAT_LCA -> presenter.login()
                            else -> {
                                updateDNSDBValues()
                                serverErrorBanner(View.VISIBLE)
                            }
                        }
                    }
                    response.networkdns != null -> {
                        // serverErrorBanner itself sets defaultError to 2, so a banner shown by
                        // this screen is still hidden here. Only a value of 1 keeps it up.
                        if (TelcoApplication.defaultError != 1) serverErrorBanner(View.GONE)
                        // The raw response is stored first. The screen is drawn from the
                        // presenter's converted model of the same data.
                        presenter.saveDNSConfiguration(response.networkdns, dbHelper)
                        updateDNSUi(presenter.updateDNSConfiguration(response.networkdns))
                    }
                    else -> {
                        // A fresh Handler is used rather than mHandler, so onPause's
                        // removeCallbacks does not cancel this one-second re-fetch.
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                presenter.getWANStaticIPVAll("WANSTATICIPV4_ALL")
                            }
                        }, 1000)
                        // Skips the success dialog when the view is already gone.
                        if (view?.findViewById<EditText>(R.id.ipv4_primary_dns_edt) != null)
                            AlertDialogUtil().errorDialog(getString(R.string.changes_success_message), view?.findViewById<EditText>(R.id.ipv4_primary_dns_edt)!!.context)
                    }
                }
            }
            is WANResponse -> {
                when {
                    response.status != null && response.status!!.isNotEmpty() && response.status!!.equals("SessionTimeout", ignoreCase = false) -> {
                        when {
                            NetworkUtil.getAccessType() !== AccessType.RAT_LCA -> presenter.login()
                            else -> {
                                updateDNSDBValues()
                                serverErrorBanner(View.VISIBLE)
                            }
                        }
                    }
                    else -> {
                        // The WAN response content is not read here. Success only moves the chain
                        // on to the DNS list.
                        if (TelcoApplication.defaultError != 1) serverErrorBanner(View.GONE)
                        presenter.getNetworkDNSAll()
                    }
                }
            }
        }
    }

    /**
     * A null record leaves the screen untouched. Text fields are filled before the switches are
     * set.
     */
    private fun updateDNSUi(networkDNSValue: NetworkDNSDBModel?) {
        if (networkDNSValue != null) {
            updateIPv6Values(networkDNSValue)
            updateIPv4Values(networkDNSValue)
            updateAutoSwitchFromWanIP(networkDNSValue)
        }
    }

    private fun updateIPv6Values(networkDNS: NetworkDNSDBModel) {
        if (!networkDNS.dnsipv6servers.isNullOrEmpty()) {
            // Splits the comma list without trimming. "a,b" fills a and b, while "a, b" puts " b"
            // in the secondary field. A single entry leaves the secondary field as it was, and
            // entries past the second are ignored.
            val ipv6DNSList = networkDNS.dnsipv6servers!!.split(",")
            view?.findViewById<EditText>(R.id.ipv6_primary_dns_edt)!!.setText(ipv6DNSList[0])
                        if(ipv6DNSList.size > 1)
            view?.findViewById<EditText>(R.id.ipv6_secondary_dns_edt)!!.setText(ipv6DNSList[1])
        }
    }

    private fun updateIPv4Values(networkDNS: NetworkDNSDBModel) {
        if (!networkDNS.dnsipv4servers.isNullOrEmpty()) {
            // Follows the same comma rules as the IPv6 list above.
            val ipv4DNSList = networkDNS.dnsipv4servers!!.split(",")
            view?.findViewById<EditText>(R.id.ipv4_primary_dns_edt)!!.setText(ipv4DNSList[0])
            if(ipv4DNSList.size > 1)
            view?.findViewById<EditText>(R.id.ipv4_secondary_dns_edt)!!.setText(ipv4DNSList[1])
        }
    }

    /**
     * Sets the switches and overlays from the record's values, not from the text lists.
     */
    private fun updateAutoSwitchFromWanIP(networkDNS: NetworkDNSDBModel) {
        // A null dynamicv4 becomes "null", which is not "0", so the switch comes out on.
        ipv4Enable = networkDNS.dynamicv4.toString()
        if (ipv4Enable.equals("0", ignoreCase = true)){
            // The tag must be set before isChecked so that onCheckedChanged returns early.
            // updateTag clears it after Const.DNS_TOGGEL_UI_UPDATE milliseconds.
            view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)?.tag = "ignore"
            view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)?.isChecked = false
            view?.findViewById<LinearLayout>(R.id.ipv4_disable_view)!!.visibility = View.VISIBLE
        }else{
            view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)?.tag = "ignore"
            view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)?.isChecked = true
            view?.findViewById<LinearLayout>(R.id.ipv4_disable_view)!!.visibility = View.GONE
        }
        mHandler.postDelayed(updateTag, Const.DNS_TOGGEL_UI_UPDATE)
        ipv6Enable = networkDNS.dnsipv6servers.toString()
        // Only the exact text "0" turns IPv6 off. Any server list, or a missing one, turns it on.
        if (ipv6Enable.equals("0", ignoreCase = true)){
            view?.findViewById<CustomSwitchButton>(R.id.ipv6_enable_disable)?.isChecked = false
            view?.findViewById<LinearLayout>(R.id.ipv6_disable_view)!!.visibility = View.VISIBLE
        }else{
            view?.findViewById<CustomSwitchButton>(R.id.ipv6_enable_disable)?.isChecked = true
            view?.findViewById<LinearLayout>(R.id.ipv6_disable_view)!!.visibility = View.GONE
        }
    }

    /**
     * Drops any pending fetch or tag reset so they do not run while paused. onDetach repeats this
     * in case the fragment detaches without a later pause.
     */
    override fun onPause() {
        super.onPause()
        mHandler.removeCallbacks(updateTask)
        mHandler.removeCallbacks(updateTag)
    }

    override fun onDetach() {
        super.onDetach()
        mHandler.removeCallbacks(updateTask)
        mHandler.removeCallbacks(updateTag)
    }
    /**
     * Applies okCancel as the family's switch state and overlay visibility. On IPv4 the ignore tag
     * is set first so this change does not reopen the warning, and updateTag clears it later.
     */
    override fun showIPV4andIPV6View(dnsType: String, okCancel: Boolean) {
        when (dnsType) {
            IPV4 -> {
                view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)?.tag = "ignore"
                view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)?.isChecked = okCancel
                visibleDNsView(okCancel, view?.findViewById<LinearLayout>(R.id.ipv4_disable_view))
                mHandler.postDelayed(updateTag, Const.DNS_TOGGEL_UI_UPDATE)
            }
            IPV6 ->{
                view?.findViewById<CustomSwitchButton>(R.id.ipv6_enable_disable)?.isChecked = okCancel
                visibleDNsView(okCancel, view?.findViewById<LinearLayout>(R.id.ipv6_disable_view))
            }
        }

    }


    /**
     * Stops the parent from intercepting the gesture so a drag on a switch or the button is not
     * taken over by it. Returning false lets the view's own handling continue.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    /**
     * With NO_INTERNET access, both switches and the save button are disabled and drawn at 0.5
     * alpha. Otherwise they are enabled at full alpha. Each view is checked first because the
     * fragment's view may be gone.
     */
    fun networkCheck() {
        if (view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable) != null) {
            view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)?.isEnabled = updateInternetCheck()
            view?.findViewById<CustomSwitchButton>(R.id.ipv4_enable_disable)?.alpha = updateAlphaValue()
        }

        if (view?.findViewById<CustomSwitchButton>(R.id.ipv6_enable_disable) != null) {
            view?.findViewById<CustomSwitchButton>(R.id.ipv6_enable_disable)?.isEnabled = updateInternetCheck()
            view?.findViewById<CustomSwitchButton>(R.id.ipv6_enable_disable)?.alpha = updateAlphaValue()
        }

        if (view?.findViewById<TextView>(R.id.save_dns_changes) != null) {
            view?.findViewById<TextView>(R.id.save_dns_changes)?.isEnabled = updateInternetCheck()
            view?.findViewById<TextView>(R.id.save_dns_changes)?.alpha = updateAlphaValue()
        }
    }

    /**
     * true unless the access type is NO_INTERNET.
     */
    private fun updateInternetCheck() : Boolean {
        return !(NetworkUtil.getAccessType() == AccessType.NO_INTERNET)
    }

    private fun updateAlphaValue() : Float {
        return if (NetworkUtil.getAccessType() == AccessType.NO_INTERNET) 0.5f  else 1f
    }

    /**
     * Sets defaultError to 2 when showing and when hiding alike, then passes the visibility to the
     * dashboard with an empty second message.
     */
    private fun serverErrorBanner(visibility: Int){
        TelcoApplication.defaultError = 2
        navigationListener.forDashboard.showErrorMessage(visibility, getString(R.string.rat_time_out_header), "")
    }
}
