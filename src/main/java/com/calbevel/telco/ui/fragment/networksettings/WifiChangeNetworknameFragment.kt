/*
 * Lets the user rename the home Wi-Fi network and change its passphrase, then tries to reconnect
 * the app to the router on the new network. A save click runs three validators, which set failure
 * flags and show error dialogs, checks the new name against the phone's Wi-Fi scan results, and
 * sends a MODIFY request through the presenter. The WifiSettingView callbacks then drive
 * reconnection: validatenewnetwork stores the new credentials in Hawk, rescans and schedules a
 * check after 40 seconds. That check either asks the presenter to connect to the router or opens
 * ConnecttoNewWifiFragment. The wifiManager field is only set in setupViews, so the scan-based
 * checks depend on that having run first.
 */
package com.calbevel.telco.ui.fragment.networksettings

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.request.FrontHaulWiFiSetAllRequestModel
import com.calbevel.WiFiHome.R
import com.calbevel.telco.Const
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.netwoksetting.WifiSettingModel
import com.calbevel.telco.mvp.presenter.networksetting.WifiSettingPresenter
import com.calbevel.telco.mvp.view.networksetting.WifiSettingView
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.listeners.ButtonTextChangeListener
import com.calbevel.telco.ui.listeners.navigation.AuthNavigationListener
import com.calbevel.telco.ui.screenmap.WifiSettingScreen
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.UiUtils
import com.calbevel.telco.utils.UserDetailsUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.orhanobut.hawk.Hawk
import kotlinx.android.synthetic.main.fragment_changenetworkname.*

@MvpContract(
    model = WifiSettingModel::class,
    presenter = WifiSettingPresenter::class,
    screenMapEntry = WifiSettingScreen::class
)
class WifiChangeNetworknameFragment: MvpBaseFragment<WifiSettingModel, WifiSettingView, WifiSettingPresenter>(),WifiSettingView {

    override fun layoutResId(): Int = R.layout.fragment_changenetworkname

    // Trimmed new network name, captured in onClick only after every validator passes; later
    // written to Hawk by validatenewnetwork and the manual-failure paths.
    private var ssid: String? = null
    // New passphrase, read untrimmed from et_newnetworkname; the passphrase checks already reject
    // leading or trailing spaces.
    private var password: String? = null
    // Failure flag: true means validateSSID found a problem, and onClick stops before sending
    // anything.
    private var ssidValidate: Boolean = false
    // Failure flag set by isPassphraseValid; true blocks the save.
    var passwordValidate: Boolean = false
    // Failure flag set by isPassphraseConfirmValid; true blocks the save.
    var passwordValidateconfirm: Boolean = false
    // A Handler built with no Looper binds to the Looper of the thread that creates the fragment,
    // so the delayed reconnect check runs on that thread.
    private var mDelayHandler: Handler? = Handler()
    // Last SSID compared against scan results, taken either from the name field or from the Hawk
    // temp key.
    var maxSSID: String? = null

    var results: List<ScanResult>? = null
    // Assigned only in setupViews; using it earlier throws because it is lateinit.
    lateinit var wifiManager: WifiManager
    override fun setupViews() {
        btn_savename.setOnClickListener(this)
        ic_back_icon.setOnClickListener(this)

        // The header with the back icon shows only when the host navigation listener is an
        // AuthNavigationListener.
        if (navigationListener is AuthNavigationListener) {
            top_header.visibility= View.VISIBLE

        } else {
            top_header.visibility = View.GONE
        }

        // Starting a scan here gives checkDuplicateSSID recent scan results by the time the user
        // presses save; Wi-Fi is switched on first if it is off.
        wifiManager = activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager

         wifiManager.let {
            if (wifiManager!!.isWifiEnabled) {
                wifiManager!!.startScan()
            } else {
                wifiManager!!.isWifiEnabled = true
                wifiManager!!.startScan()
            }
        }

        // Each of the three field listeners enables the save button only when all three fields are
        // non-empty, whichever field changed last.
        et_confirmpassword.addTextChangedListener(ButtonTextChangeListener(btn_savename, object : ButtonTextChangeListener.CallBack{
            override fun onEmpty() {
                // NO-OP
            }

            // value is the confirm field's text, so only the name and passphrase fields are
            // re-read here.
            override fun afterFill(value: String) {
                if (value.isNotEmpty() && changed_name.text!!.isNotEmpty() && et_newnetworkname.text!!.isNotEmpty()) {
                    btn_savename.isEnabled = true
                    btn_savename.setBackgroundResource(R.drawable.button_background)
                }
            }


        }))

        changed_name.addTextChangedListener(ButtonTextChangeListener(btn_savename, object : ButtonTextChangeListener.CallBack{
            override fun onEmpty() {
                // NO-OP
            }

            override fun afterFill(value: String) {
                if (value.isNotEmpty() && et_confirmpassword.text!!.isNotEmpty() && et_newnetworkname.text!!.isNotEmpty()) {
                    btn_savename.isEnabled = true
                    btn_savename.setBackgroundResource(R.drawable.button_background)
                }
            }


        }))

        et_newnetworkname.addTextChangedListener(ButtonTextChangeListener(btn_savename, object : ButtonTextChangeListener.CallBack{
            override fun onEmpty() {
                // NO-OP
            }

            override fun afterFill(value: String) {
                if (value.isNotEmpty() && et_confirmpassword.text!!.isNotEmpty() && changed_name.text!!.isNotEmpty()) {
                    btn_savename.isEnabled = true
                    btn_savename.setBackgroundResource(R.drawable.button_background)
                }
            }


        }))



    }

    override fun onClick(v: View?) {
        // A null view has no id and matches neither branch, so the click is ignored.
        when (v?.id) {
            R.id.btn_savename->{
                // The validators run in order and the first failure returns early, disabling the
                // button and greying it, so only one error dialog appears per click.
                validateSSID()
                if (ssidValidate) {
                    btn_savename.isEnabled = false


                    btn_savename.setBackgroundResource(R.drawable.button_background_darkwhite)
                    return
                }
                isPassphraseValid()
                if (passwordValidate) {
                    btn_savename.isEnabled = false


                    btn_savename.setBackgroundResource(R.drawable.button_background_darkwhite)
                    return
                }
                isPassphraseConfirmValid()
                if (passwordValidateconfirm)
                {
                    btn_savename.isEnabled = false


                    btn_savename.setBackgroundResource(R.drawable.button_background_darkwhite)
                    return
                }

                // Reached only when all three failure flags are false; the button is restored in
                // case an earlier click greyed it.
                btn_savename.isEnabled = true


                btn_savename.setBackgroundResource(R.drawable.button_background)
                // changed_name holds the network name and et_newnetworkname holds the passphrase.
                ssid = changed_name.text.toString().trim()
                password = et_newnetworkname.text.toString()

                //Checking duplicate SSID
                var response: String = checkDuplicateSSID()

                // The duplicate result is computed before the connectivity check, but it is only
                // acted on when a network is available.
                if (ArrisUtils.isNetworkAvailable())
                {
                    // An empty string means no visible access point already uses the new name.
                    if (TextUtils.isEmpty(response)) {
                        var mFrontHaulWiFiSetAllRequestModel=FrontHaulWiFiSetAllRequestModel()
                        var mModel=FrontHaulWiFiSetAllRequestModel.WifiSetall()

                        // The same WifiSetall model is placed in either the wifiSetAll or the
                        // wifiSet5G slot of the request.
                        mFrontHaulWiFiSetAllRequestModel.opertype="MODIFY"
                        mModel.ssidName=ssid
                        mModel.passPhrase=password

                        // This cast assumes the fragment is hosted by DashboardActivity; any other
                        // host throws ClassCastException here.
                        var mainap=(activity as DashboardActivity).getmainap()
                        // A main AP starting with "NVG" takes the setting for all bands, any other only for 5G
                        if(!mainap.isNullOrEmpty())
                        {
                            if(mainap.startsWith("NVG"))
                                mFrontHaulWiFiSetAllRequestModel.wifiSetAll=(mModel)
                            else
                                mFrontHaulWiFiSetAllRequestModel.wifiSet5G=(mModel)

                        }
                        else
                        {
                            mFrontHaulWiFiSetAllRequestModel.wifiSetAll=(mModel)

                        }
                        // The user name and password arguments are literal key names; the token is
                        // the router session cookie stored at sign-in.
                        presenter.changenetwork("KEY_LCA_EMAIL_ID","KEY_LCA_PASSWORD",UserDetailsUtils.retrieveToken(),mFrontHaulWiFiSetAllRequestModel)

                    } else {
                        // Any non-empty result from checkDuplicateSSID shows this same
                        // duplicate-name dialog, including the enterssid message.
                        AlertDialogUtil().errorDialog(
                            getString(R.string.duplicate_network_name_found),
                            activity!!,

                            )
                    }
                }
                else
                {
                    AlertDialogUtil().errorDialog(
                        getString(R.string.checknetwork),
                        activity!!,

                        )
                }

            }
            R.id.ic_back_icon -> {
                // The back icon delegates to the activity's back handling rather than popping this
                // fragment directly.
                activity?.onBackPressed()
            }

        }
    }

    // Checks run from the first branch down, and only the first failing rule sets the message.
    // Example: " home" is printable, 5 characters long and not empty, so it stops at the
    // leading-space rule.
    private fun validateSSID() {
        val ssid = changed_name.text.toString()
        var msg: String? = null

        if (!UiUtils.isAsciiPrintable(ssid)) {
            msg = resources.getString(R.string.ssid_printable_error)
            ssidValidate = true

        } else {
            // Length counts UTF-16 chars; the printable check above runs first, so this limits the
            // name to 32 characters.
            if (ssid.length > 32) {
                msg = resources.getString(R.string.ssid_char_limit)
                ssidValidate = true

            } else {
                if (ssid.length == 0) {
                    msg = resources.getString(R.string.empty_ssid_error)
                    ssidValidate = true

                } else {
                    if (ssid.startsWith(" ")) {
                        msg = resources.getString(R.string.ssid_no_space_first)
                        ssidValidate = true

                    } else {
                        if (ssid.endsWith(" ")) {
                            msg = resources.getString(R.string.ssid_no_space_last)
                            ssidValidate = true

                        } else {
                            ssidValidate = false
                        }

                    }

                }
            }
        }

        // A dialog appears only when a rule failed, because msg stays null on success.
        if (!msg.isNullOrEmpty())
            AlertDialogUtil().errorDialog(msg, activity!!)

    }

    // Compares the passphrase with its confirmation case-sensitively, then checks it for printable
    // characters, outer spaces and a length of 8 to 63. Example: "abc" in both fields passes the
    // first three checks and stops at the 8-character minimum.
    private fun isPassphraseValid() {
        val password = et_newnetworkname.text.toString()
        val confirm_password = et_confirmpassword.text.toString()
        var msg: String? = null
        if (!password.equals(confirm_password, false)) {
            msg = resources.getString(R.string.passwordmismatch)
            passwordValidate = true

        } else {

            if (!UiUtils.isAsciiPrintable(password)) {
                msg = resources.getString(R.string.passphrase_printable_error)
                passwordValidate = true

            } else {
                if (password.startsWith(" ")) {
                    msg = resources.getString(R.string.passaphrase_no_space_first)
                    passwordValidate = true

                } else {
                    if (password.endsWith(" ")) {
                        msg = resources.getString(R.string.passaphrase_no_space_last)
                        passwordValidate = true

                    } else {

                        if (password.length < 8) {
                            msg = resources.getString(R.string.passaphrase_min_8_char)
                            passwordValidate = true

                        } else {
                            if (password.length > 63) {
                                msg = resources.getString(R.string.passaphrase_max_63_char)
                                passwordValidate = true

                            } else {
                                // An empty passphrase is caught first by the length-below-8
                                // branch, so this message is not reached for it.
                                if (TextUtils.isEmpty(password)) {
                                    msg = resources.getString(R.string.empty_password_check)
                                    passwordValidate = true

                                } else {
                                    passwordValidate = false
                                }
                            }

                        }
                    }
                }
            }
        }

        if (!msg.isNullOrEmpty())
            AlertDialogUtil().errorDialog(msg, activity!!)

    }

    // Runs the same rules as isPassphraseValid with the two fields swapped, so the confirmation
    // text itself is checked for format and length.
    private fun isPassphraseConfirmValid() {
        val password = et_confirmpassword.text.toString()
        val confirm_password = et_newnetworkname.text.toString()
        var msg: String? = null
        if (!password.equals(confirm_password, false)) {
            msg = resources.getString(R.string.passwordmismatch)
            passwordValidateconfirm = true

        } else {

            if (!UiUtils.isAsciiPrintable(password)) {
                msg = resources.getString(R.string.passphrase_printable_error)
                passwordValidateconfirm = true

            } else {
                if (password.startsWith(" ")) {
                    msg = resources.getString(R.string.passaphrase_no_space_first)
                    passwordValidateconfirm = true

                } else {
                    if (password.endsWith(" ")) {
                        msg = resources.getString(R.string.passaphrase_no_space_last)
                        passwordValidateconfirm = true

                    } else {

                        if (password.length < 8) {
                            msg = resources.getString(R.string.passaphrase_min_8_char)
                            passwordValidateconfirm = true

                        } else {
                            if (password.length > 63) {
                                msg = resources.getString(R.string.passaphrase_max_63_char)
                                passwordValidateconfirm = true

                            } else {
                                if (TextUtils.isEmpty(password)) {
                                    msg = resources.getString(R.string.empty_password_check)
                                    passwordValidateconfirm = true

                                } else {
                                    passwordValidateconfirm = false
                                }
                            }

                        }
                    }
                }
            }
        }

        if (!msg.isNullOrEmpty())
            AlertDialogUtil().errorDialog(msg, activity!!)
    }

    // Returns the enterssid message for a blank name, Const.DUPLICATE_SSID when any scanned access
    // point's trimmed SSID equals the trimmed name exactly, and an empty string otherwise.
    private fun checkDuplicateSSID(): String {
        // Clears the shared BSSID list in Const before each check; other code reading that list
        // sees it empty afterwards.
        Const.mListOfBSSIDS.clear()
        maxSSID = changed_name.text?.trim().toString()
        if (TextUtils.isEmpty(maxSSID)) {
            return getString(R.string.enterssid)
        }

        results = wifiManager.scanResults
        // A second WifiManager lookup; its scanResults supply the list that is compared, and the
        // activity must still be attached or the cast throws.
        val mgr = activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val apList = mgr.scanResults!!
        for (i in apList) {
            // ignoreCase is false, so "Home" and "home" count as different names.
            if (maxSSID.equals(i.SSID.trim().toString(), false)) {
                return Const.DUPLICATE_SSID
            }
        }
        return ""
    }


    // Same search as checkDuplicateSSID, but the name comes from the Hawk temp key saved by
    // validatenewnetwork; here a match means the renamed network is visible.
    private fun checknewSSID(): String {
        Const.mListOfBSSIDS.clear()
        maxSSID = Hawk.get(Const.KEY_TEMP_SSID)
        Log.e("SSID",maxSSID);
        if (TextUtils.isEmpty(maxSSID)) {
            return getString(R.string.enterssid)
        }

        results = wifiManager.scanResults
        val mgr = activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val apList = mgr.scanResults!!
        for (i in apList) {
            if (maxSSID.equals(i.SSID.trim().toString(), false)) {
                return Const.DUPLICATE_SSID
            }
        }
        return ""
    }

    // Stores the pending credentials before the location check, so they are already in Hawk even
    // if the check aborts.
    override fun validatenewnetwork() {
        showProgress(true)
        Hawk.put(Const.KEY_TEMP_SSID,ssid)
        Hawk.put(Const.KEY_TEMP_PASSWORD,password)
        // Recent Android versions return Wi-Fi scan results only when location services are on, so
        // the rescan is skipped and the progress indicator hidden when they are off.
        if (!ArrisUtils.isLocationEnabled(activity!!)) {
            var msg: String = getString(R.string.location_enable_message)
            AlertDialogUtil().errorDialog(
                msg,
                activity!!
            )
            showProgress(false)
            return
        } else {
            wifiManager.let {
                if (wifiManager!!.isWifiEnabled) {
                    wifiManager!!.startScan()

                } else {
                    wifiManager!!.isWifiEnabled = true
                    wifiManager!!.startScan()

                }
            }
        }

        // Waits 40000 ms (40 s) before looking for the new SSID, giving the router time to apply
        // the change and the scan time to pick it up.
        mDelayHandler!!.postDelayed(mRunnableStartup, 40000)


    }


    // Hides progress, then points the data layer at LAN access; the base URL is regenerated and
    // applied only when the connection did not come through mDNS, but updateDMK runs in both
    // cases.
    override fun connectsuccess() {
        showProgress(false)
        AlertDialogUtil().errorDialog(
            getString(R.string.success_intenet_connected_extender_title),
            activity!!

        )
        if(!TelcoApplication.frommdns) {
            TelcoApplication.baseurl =
                ArrisUtils.getGeneratedURL(activity!!, TelcoApplication.isSecure, AccessType.LAN_LCA, "")
            DMKBaseLayer.setConnectionMode(
                AccessType.LAN_LCA,
                TelcoApplication.baseurl
            )
        }
        TelcoApplication.instance
            .updateDMK(TelcoApplication.isSecure, AccessType.LAN_LCA, "")

    }

    override fun connectfailure() {
        showProgress(false)
        AlertDialogUtil().errorDialog(
            getString(R.string.lcafailed),
            activity!!

        )
    }

    // Saves the pending credentials, sets the fromnetworkchange flag and replaces this screen with
    // ConnecttoNewWifiFragment so the user can join the new network by hand.
    override fun manualtryfailure() {
        showProgress(false)
        Hawk.put(Const.KEY_TEMP_SSID,ssid)
        Hawk.put(Const.KEY_TEMP_PASSWORD,password)
        TelcoApplication.fromnetworkchange=true
        navigationListener.forDashboard
            .loadFragmentReplace(ConnecttoNewWifiFragment()as DaggerFragment)
    }

    // Same steps as manualtryfailure, called from the delayed runnable instead of through the view
    // contract.
    fun manualconnectfailure() {
        showProgress(false)
        Hawk.put(Const.KEY_TEMP_SSID,ssid)
        Hawk.put(Const.KEY_TEMP_PASSWORD,password)
        TelcoApplication.fromnetworkchange=true
        navigationListener.forDashboard
            .loadFragmentReplace(ConnecttoNewWifiFragment()as DaggerFragment)
    }




    // Runs after the delay: connects to the router once the new SSID shows up in the scan
    val mRunnableStartup = Runnable {
        // checknewSSID runs twice, once for the log and once for the decision, and each run clears
        // Const.mListOfBSSIDS and rereads the scan list.
        Log.e("SSID",checknewSSID());
        if(checknewSSID().equals(Const.DUPLICATE_SSID))
        {
            Log.e("Success","Message");
            // The new name being visible in the scan is the signal to let the presenter reconnect
            // to the router.
            presenter.connecttoRouter()
        }
        else{
            Log.e("Failure","Message");
            // When the name is not seen, or the Hawk SSID is empty, the user is sent to the manual
            // connection screen.
            manualconnectfailure()}
    }


    override fun onStop() {
        super.onStop()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable stops it from firing after the fragment is gone, where its
        // activity!! calls and navigation would fail.
        mDelayHandler?.removeCallbacks(mRunnableStartup);
    }

}
