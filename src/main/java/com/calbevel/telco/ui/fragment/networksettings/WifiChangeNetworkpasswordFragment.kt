/*
 * Lets the user set a new passphrase for the saved Wi-Fi network, then checks whether that network
 * shows up in a later scan. Tapping save runs both password validators. If they pass, it stores
 * the SSID and password in Hawk, builds a MODIFY request and passes it to the presenter. The
 * validatenewnetwork view callback rescans and posts mRunnableStartup on mDelayHandler 35 seconds
 * later; its result leads to presenter.connecttoRouter or connectfailure. setupViews must run
 * before validatenewnetwork, since it initialises wifiManager. onDestroy cancels any pending
 * check.
 */
package com.calbevel.telco.ui.fragment.networksettings

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.android.dmkmodule.models.request.FrontHaulWiFiSetAllRequestModel
import com.calbevel.WiFiHome.R
import com.calbevel.telco.Const
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.netwoksetting.WifiSettingModel
import com.calbevel.telco.mvp.presenter.networksetting.WifiSettingPresenter
import com.calbevel.telco.mvp.view.networksetting.WifiSettingView
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.listeners.navigation.AuthNavigationListener
import com.calbevel.telco.ui.screenmap.WifiSettingScreen
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.UiUtils
import com.calbevel.telco.utils.UserDetailsUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.google.android.material.textfield.TextInputEditText
import com.orhanobut.hawk.Hawk

@MvpContract(
    model = WifiSettingModel::class,
    presenter = WifiSettingPresenter::class,
    screenMapEntry = WifiSettingScreen::class
)
class WifiChangeNetworkpasswordFragment() : MvpBaseFragment<WifiSettingModel, WifiSettingView, WifiSettingPresenter>(),
    WifiSettingView {
    /**
     * True when the last isPassphraseValid call rejected the new/confirm pair; save is blocked
     * while it is set.
     */
    var passwordValidate = false
    /**
     * True when the last isPassphraseoldValid call rejected the current-password field; save is
     * blocked while it is set.
     */
    var passwordValidateconfirm = false

    /**
     * SSID read from Hawk by the lookup methods on each call, kept only as their working value.
     */
    var maxSSID: String? = null
    /**
     * Scan results captured by the lookup methods; the match loop itself reads a second
     * WifiManager's results.
     */
    var results: List<ScanResult>? = null
    /**
     * Set in setupViews; validatenewnetwork and the lookup methods throw if they run before it is
     * assigned.
     */
    lateinit var wifiManager: WifiManager


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ic_back_icon -> {
                activity?.onBackPressed()
            }
            R.id.btn_savepassword ->{
                // Both validators always run, so both flags and the shared error text reflect the
                // current input before the check below.
                isPassphraseValid()
                isPassphraseoldValid()
                // Either flag blocks the request. For example, a matching new/confirm pair of
                // "password1" with an empty current field still returns here.
                if (passwordValidate || passwordValidateconfirm) {
                    return
                }

                // The SSID is not edited on this screen; it is the one kept in Hawk, or an empty
                // string if none is stored.
                val ssid:String = Hawk.get(Const.KEY_TEMP_SSID, "")
                // The new password is read from et_newnetworkname, the same field
                // isPassphraseValid checks against et_confirmpassword.
                val password: String? = requireView().findViewById<TextInputEditText>(R.id.et_newnetworkname).text.toString()

                if (ArrisUtils.isNetworkAvailable()) {
                    // isError is always empty, so the block below always runs when the network is
                    // available.
                    val isError = ""
                    if (TextUtils.isEmpty(isError)) {
                        // Writing both values first lets setupViews and checknewSSID read the new
                        // SSID and password from Hawk later.
                        Hawk.put(Const.KEY_TEMP_SSID, ssid)
                        Hawk.put(Const.KEY_TEMP_PASSWORD, password)
                        var frontHaulWiFiSetAllRequestModel: FrontHaulWiFiSetAllRequestModel?=null
                        val wifiSetall: FrontHaulWiFiSetAllRequestModel.WifiSetall?=
                            FrontHaulWiFiSetAllRequestModel.WifiSetall()
                        frontHaulWiFiSetAllRequestModel= FrontHaulWiFiSetAllRequestModel()

                        // The request always asks for a modification of the existing settings.
                        frontHaulWiFiSetAllRequestModel!!.opertype = "MODIFY"
                        wifiSetall!!.ssidName = ssid
                        wifiSetall.passPhrase = password
                        val model = NetworkMapDBOperations.getRouterDetails(dbHelper)
                        // The router's first stored row picks the slot: a model name starting with
                        // "NVG" uses wifiSetAll, any other model uses wifiSet5G.
                        if (model != null && !model.isEmpty()) {
                            if (model[0].modelName!!.startsWith("NVG")) {
                                frontHaulWiFiSetAllRequestModel!!.wifiSetAll = wifiSetall
                            } else {
                                frontHaulWiFiSetAllRequestModel!!.wifiSet5G = wifiSetall
                            }
                        } else {
                            // With no stored router details the request falls back to wifiSetAll.
                            frontHaulWiFiSetAllRequestModel!!.wifiSetAll = wifiSetall
                        }

                        // Sends the request with the token from UserDetailsUtils; what follows
                        // depends on which WifiSettingView callbacks the presenter invokes.
                        presenter.changenetwork("KEY_LCA_EMAIL_ID", "KEY_LCA_PASSWORD", UserDetailsUtils.retrieveToken(), frontHaulWiFiSetAllRequestModel)

                    }
                }
                else
                {
                    // No request is built or stored when ArrisUtils reports no network.
                    AlertDialogUtil().errorDialog(getString(R.string.checknetwork),activity!!)
                }
            }
        }
    }

    /**
     * Shared by validatenewnetwork, which posts the check, and onDestroy, which removes it, so
     * both must use this same instance.
     */
    private val mDelayHandler = Handler()

    // Runs after the scan delay and checks whether the new network is visible
    val mRunnableStartup: Runnable = object : Runnable {
        override fun run() {
            // checknewSSID runs twice here, once for the log and once for the decision, and each
            // run reads the scan results again.
            Log.e("SSID",checknewSSID())
            // Only DUPLICATE_SSID counts as found; an empty result or the missing-SSID message
            // both go to connectfailure.
            if (checknewSSID() == Const.DUPLICATE_SSID) {
                Log.e("Success","Message")
                presenter.connecttoRouter();
            } else {
                Log.e("Failure","Message")
                connectfailure();
            }
        }
    }

    /**
     * Attaches the click listener, prefills the current password, shows the header only in the
     * auth flow, and starts a first scan.
     */
    override fun setupViews() {
        requireView().findViewById<Button>(R.id.btn_savepassword).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.ic_back_icon).setOnClickListener(this)

        val currentpassword: TextInputEditText = requireView().findViewById(R.id.et_currentpassword)
        // Prefills the current-password field with the password saved in Hawk, so
        // isPassphraseoldValid usually checks that stored value.
        currentpassword.setText(Hawk.get<String>(Const.KEY_TEMP_PASSWORD))

        // The header is shown only when the screen is hosted by an AuthNavigationListener.
        if (navigationListener is AuthNavigationListener) {
            requireView().findViewById<View>(R.id.top_header).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.top_header).visibility = View.GONE
        }
        // Wi-Fi is switched on if needed so that scan results exist when validatenewnetwork later
        // looks for the network.
        wifiManager = activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (wifiManager != null) {
            if (wifiManager.isWifiEnabled) {
                wifiManager.startScan()
            } else {
                wifiManager.isWifiEnabled = true
                wifiManager.startScan()
            }
        }

    }

    /**
     * Progress stays visible from here until connectsuccess, connectfailure or manualtryfailure
     * hides it, or the location check fails.
     */
    override fun validatenewnetwork() {
        showProgress(true)
        // When location is off, shows a dialog, hides progress and returns before any scan or
        // delayed check is started.
        if(!ArrisUtils.isLocationEnabled(activity!!)){
            AlertDialogUtil().errorDialog(getString(R.string.location_enable_message),activity!!)
            showProgress(false)
            return
        }
        // A fresh scan is started so the results read 35 seconds later can include the network
        // under its new settings.
        if (wifiManager.isWifiEnabled) {
            wifiManager.startScan()
        } else {
            wifiManager.isWifiEnabled = true
            wifiManager.startScan()
        }

        // The delay is 35000 ms, which is 35 seconds; each call posts another check without
        // removing any earlier one.
        mDelayHandler.postDelayed(mRunnableStartup, 35000L)
    }

    /**
     * Hides progress, then reports success through the same errorDialog helper used for failures.
     */
    override fun connectsuccess() {
       showProgress(false);

        AlertDialogUtil().errorDialog(getString(R.string.success_intenet_connected_extender_title),activity!!)

    }

    /**
     * Reached from the delayed check when the network is not found, and possibly from the
     * presenter as a view callback.
     */
    override fun connectfailure() {
        showProgress(false);
        AlertDialogUtil().errorDialog(getString(R.string.connection_failed_unexpected_scenario),activity!!)
    }

    // As in WifiChangeNetworknameFragment: a failed join leads to joining the network by hand.
    override fun manualtryfailure() {
        showProgress(false)
        // The flag is set before the replace, so it is already true when ConnecttoNewWifiFragment
        // is created.
        TelcoApplication.fromnetworkchange = true
        navigationListener.forDashboard
            .loadFragmentReplace(ConnecttoNewWifiFragment() as DaggerFragment)
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_changenetworkpassword
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDelayHandler.removeCallbacks(mRunnableStartup); //stop pending check when the fragment is destroyed
    }

    /**
     * Checks, in order, that confirm equals new (case-sensitive), then printable ASCII, no leading
     * or trailing space, and length from 8 to 63 inclusive.
     */
    private fun isPassphraseValid() {
        val value = requireView().findViewById<TextInputEditText>(R.id.et_newnetworkname).text.toString()
        val value1 = requireView().findViewById<TextInputEditText>(R.id.et_confirmpassword).text.toString()
        if (!value.equals(value1, ignoreCase = false)) {
            passwordValidate = true
            requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.etErrorText_password).text =
                resources.getString(R.string.passwordmismatch)
        } else {
            // The first failing rule sets the flag and message. For example, "secret12 " fails on
            // the trailing space, and "pass" fails on the 8-character minimum.
            if (!UiUtils.isAsciiPrintable(value)) {
                passwordValidate = true
                requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.etErrorText_password).text =
                    resources.getString(R.string.passphrase_printable_error)
            } else if (value.startsWith(" ")) {
                passwordValidate = true
                requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.etErrorText_password).text =
                    resources.getString(R.string.passaphrase_no_space_first)
            } else if (value.endsWith(" ")) {
                passwordValidate = true
                requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.etErrorText_password).text =
                    resources.getString(R.string.passaphrase_no_space_last)
            } else if (value.length < 8) {
                passwordValidate = true
                requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.etErrorText_password).text =
                    resources.getString(R.string.passaphrase_min_8_char)
            } else if (value.length > 63) {
                passwordValidate = true
                requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.etErrorText_password).text =
                    resources.getString(R.string.passaphrase_max_63_char)
            } else if (TextUtils.isEmpty(value)) {
                passwordValidate = true
                requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.etErrorText_password).text =
                    resources.getString(R.string.empty_password_check)
            } else {
                passwordValidate = false
                if (requireView().findViewById<TextView>(R.id.etErrorText_password).text == "") {
                }
                requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.GONE
            }
        }


    }

    /**
     * Applies the same printable, space and 8-to-63 length rules to the current-password field,
     * setting passwordValidateconfirm.
     */
    private fun isPassphraseoldValid() {
        val value = requireView().findViewById<TextInputEditText>(R.id.et_currentpassword).text.toString()

            // This runs after isPassphraseValid and writes to the same error view, so its message
            // replaces the new-password message when both fail.
            if (!UiUtils.isAsciiPrintable(value)) {
                passwordValidateconfirm = true
                requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.etErrorText_password).text =
                    resources.getString(R.string.passphrase_printable_error)
            } else if (value.startsWith(" ")) {
                passwordValidateconfirm = true
                requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.etErrorText_password).text =
                    resources.getString(R.string.passaphrase_no_space_first)
            } else if (value.endsWith(" ")) {
                passwordValidateconfirm = true
                requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.etErrorText_password).text =
                    resources.getString(R.string.passaphrase_no_space_last)
            } else if (value.length < 8) {
                passwordValidateconfirm = true
                requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.etErrorText_password).text =
                    resources.getString(R.string.passaphrase_min_8_char)
            } else if (value.length > 63) {
                passwordValidateconfirm = true
                requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.etErrorText_password).text =
                    resources.getString(R.string.passaphrase_max_63_char)
            } else if (TextUtils.isEmpty(value)) {
                passwordValidateconfirm = true
                requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.etErrorText_password).text =
                    resources.getString(R.string.empty_password_check)
            } else {
                passwordValidateconfirm = false
                if (requireView().findViewById<TextView>(R.id.etErrorText_password).text == "") {
                }
                // The shared error view is hidden only if the new password also passed, so a
                // new-password error stays visible.
                if (!passwordValidate) {
                    requireView().findViewById<TextView>(R.id.etErrorText_password).visibility = View.GONE
                }
            }


    }

    /**
     * Gives the same result as checknewSSID for the same stored SSID and scan results.
     */
    private fun checkDuplicateSSID(): String {
        // Clears the shared Const.mListOfBSSIDS before every lookup.
        Const.mListOfBSSIDS.clear()
        maxSSID = Hawk.get(Const.KEY_TEMP_SSID)
        // A missing or empty stored SSID returns a message string instead of DUPLICATE_SSID.
        if (TextUtils.isEmpty(maxSSID)) {
            return "Please enter SSID"
        }
        results = wifiManager.scanResults
        val mWifiManager =
            activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Uses the last completed scan, which may be older than the scan just requested.
        var wifiScanResults = mWifiManager.scanResults!!
        for (result in wifiScanResults) {
            if (!maxSSID.equals(result.SSID.trim(), ignoreCase = false)) {
                continue
            } else {
                return Const.DUPLICATE_SSID
            }
        }
        // An empty string means no scan entry matched.
        return ""
    }

    /**
     * Returns DUPLICATE_SSID once any scan entry's trimmed SSID equals the stored SSID exactly. It
     * returns "" when none match, or a message when no SSID is stored.
     */
    private fun checknewSSID(): String {
        Const.mListOfBSSIDS.clear()
        maxSSID = Hawk.get(Const.KEY_TEMP_SSID)
        if (TextUtils.isEmpty(maxSSID)) {
            // Callers treat this message as not found, because it differs from DUPLICATE_SSID.
            return "Please enter SSID"
        }
        results = wifiManager.scanResults
        val mWifiManager =
            activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var wifiScanResults = mWifiManager.scanResults!!
        for (result in wifiScanResults) {
            // The match is case-sensitive after trimming the scan SSID. For example, stored
            // "HomeNet" matches "HomeNet " but not "homenet".
            if (!maxSSID.equals(result.SSID.trim(), ignoreCase = false)) {
                continue
            } else {
                return Const.DUPLICATE_SSID
            }
        }
        return ""
    }


}
