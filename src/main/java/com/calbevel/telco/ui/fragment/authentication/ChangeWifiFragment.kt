/*
 * Lets the user rename the home Wi-Fi network and set a new passphrase, then checks that the
 * renamed network comes up. setupViews reads the front-haul Wi-Fi settings passed in the
 * arguments, starts a Wi-Fi scan, and enables the submit button once all three text fields hold
 * text. onClick runs the SSID, passphrase and confirmation checks in that order, rejects a name
 * already seen in the scan results, saves the new name and passphrase under Hawk's temporary keys,
 * and sends a MODIFY request through presenter.changenetwork. The AuthView callbacks then take
 * over: validatenewnetwork rescans and, after a delay, mRunnableStartup either asks the presenter
 * to connect or sends the user to the manual connection screen.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.request.FrontHaulWiFiSetAllRequestModel
import com.android.dmkmodule.models.response.FrontHaulWiFiModel
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.calbevel.WiFiHome.R
import com.calbevel.telco.Const
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.mvp.model.authetication.AuthModel
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter
import com.calbevel.telco.mvp.view.authetication.AuthView
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.listeners.ButtonTextChangeListener
import com.calbevel.telco.ui.screenmap.ConnecttoWifiScreen
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.UiUtils
import com.calbevel.telco.utils.UserDetailsUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.help.HelpDialogFragment
import com.orhanobut.hawk.Hawk
import kotlinx.android.synthetic.main.fragment_changewififirsttime.*

@MvpContract(model = AuthModel::class, presenter = AuthPresenter::class, screenMapEntry = ConnecttoWifiScreen::class)
class ChangeWifiFragment : MvpBaseFragment<AuthModel, AuthView, AuthPresenter>(), AuthView {


    // Assigned in setupViews and used by validatenewnetwork and checkDuplicateSSID, so both need
    // setupViews to have run first; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var wifiManager: WifiManager
    // Inverted sense: true means the SSID failed validation. validateSSID sets it and onClick
    // reads it.
    private var ssidValidate = false
    // Holds the scan results last captured by checknewSSID or checkDuplicateSSID.
    var results: List<ScanResult>? = null
    // The name and passphrase captured on submit; the later callbacks write them back to Hawk.
    private var ssid: String? = null
    private var password: String? = null
    // Like ssidValidate, true means the passphrase or its confirmation failed a check.
    var passwordValidate = false
    var passwordValidateconfirm = false
    // The network name that checknewSSID or checkDuplicateSSID compares against the scan results.
    var maxSSID: String? = null
    var modelname: String? = null
    // First entries of the 2.4 GHz and 5 GHz lists taken from the "Data" argument.
    private var fronhaulmodel24g: FrontHaulWiFiModel? = null
    private var fronhaulmodel5g: FrontHaulWiFiModel? = null
    var bundle: Bundle? = null
    var deviceinfo: FrontHaulWiFiResponseModel? = null
    // Created when the fragment is constructed, so with the no-argument constructor it posts to
    // the constructing thread's looper, normally the main thread.
    private var mDelayHandler: Handler? = Handler()

    override fun layoutResId(): Int {
        return R.layout.fragment_changewififirsttime
    }


    // Sets up click listeners and starts a scan so the duplicate-name check has results. It also
    // wires the text watchers that enable the button.
    override fun setupViews() {
        btn_changenetwork.setOnClickListener(this)
        btn_changenetwork.isEnabled = false
        ic_back_icon.setOnClickListener(this)
        need_help.setOnClickListener(this)


        // Needs an attached activity; with a null context the cast to WifiManager throws instead
        // of yielding null.
        wifiManager = activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wi-Fi is switched on first when it is off, because scanning needs the radio enabled.
        if (wifiManager.isWifiEnabled) {
            wifiManager.startScan()
        } else {
            wifiManager.isWifiEnabled = true
            wifiManager.startScan()
        }

        bundle = arguments
        if (bundle != null) {
            // When arguments exist, the "Data" entry must be a FrontHaulWiFiResponseModel, because
            // the cast is non-null and throws otherwise.
            deviceinfo = bundle?.getSerializable("Data") as FrontHaulWiFiResponseModel
            if (deviceinfo != null) {
                // get(0) takes only the first network of each band and throws on an empty list; a
                // null list leaves the field null.
                fronhaulmodel24g = deviceinfo?.wifi24G?.get(0)
                fronhaulmodel5g = deviceinfo?.wifi5G?.get(0)
            }
        }


        // The three watchers share one rule: the button is enabled only when the confirmation,
        // name and passphrase fields are all non-empty. onEmpty does nothing, so clearing a field
        // here does not disable it again.
        et_confirmpassword.addTextChangedListener((ButtonTextChangeListener(btn_changenetwork, object : ButtonTextChangeListener.CallBack {
            override fun onEmpty() {}
            override fun afterFill(value: String) {

                if ((value.isNotEmpty() && changed_name.text!!.isNotEmpty()) && (et_newnetworkname.text!!.isNotEmpty()))
                {
                    btn_changenetwork.isEnabled = true
                    btn_changenetwork.setBackgroundResource(R.drawable.button_background)

                }

            }
        })))

        changed_name.addTextChangedListener((ButtonTextChangeListener(btn_changenetwork, object : ButtonTextChangeListener.CallBack {
            override fun onEmpty() {}
            override fun afterFill(value: String) {
                if ((value.isNotEmpty() && et_confirmpassword.text!!.isNotEmpty()) && (et_newnetworkname.text!!.isNotEmpty()))
                {
                    btn_changenetwork.isEnabled = true
                    btn_changenetwork.setBackgroundResource(R.drawable.button_background)

                }

            }
        })))


        et_newnetworkname.addTextChangedListener((ButtonTextChangeListener(btn_changenetwork, object : ButtonTextChangeListener.CallBack {
            override fun onEmpty() {}
            override fun afterFill(value: String) {
                if ((value.isNotEmpty() && et_confirmpassword.text!!.isNotEmpty()) && (changed_name.text!!.isNotEmpty()))
                {
                    btn_changenetwork.isEnabled = true
                    btn_changenetwork.setBackgroundResource(R.drawable.button_background)

                }

            }
        })))

    }

    override fun homeScreenNavigation() {
        TODO("not implemented")
    }

    override fun homeScreenDBDetails(): ArrayList<RouterInfoDB> {
        TODO("not implemented")
    }

    override fun handleButtonVisible(retryName: String, isRetryVisile: Boolean, troubleShootName: String, istroubleShoot: Boolean) {
        TODO("not implemented")
    }

    override fun errorDetail(title: String, errorDesc: List<String>?, desc: String, errorCode: String) {
        TODO("not implemented")
    }

    override fun showNetWorkErrors(errorMessage: String) {
        TODO("not implemented")
    }


    override fun displayError(errorMessage: String) {

    }

    // Submit runs a chain of checks, and each failing check shows its own dialog. Only the first
    // failing stage is reported, and the button is greyed out until a field changes.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_changenetwork -> {

                validateSSID()
                if (ssidValidate) {
                    btn_changenetwork.isEnabled = false
                    btn_changenetwork.setBackgroundResource(R.drawable.button_background_darkwhite)
                } else {
                    isPassphraseValid()
                    if (passwordValidate) {
                        btn_changenetwork.isEnabled = false
                        btn_changenetwork.setBackgroundResource(R.drawable.button_background_darkwhite)
                    } else {
                        isPassphraseConfirmValid()
                        if (passwordValidateconfirm) {
                            btn_changenetwork.isEnabled = false
                            btn_changenetwork.setBackgroundResource(R.drawable.button_background_darkwhite)
                        } else {
                            btn_changenetwork.isEnabled = true
                            btn_changenetwork.setBackgroundResource(R.drawable.button_background)
                            // The name comes from changed_name and the passphrase from
                            // et_newnetworkname. Validation already rejected leading and trailing
                            // spaces, so trim does not alter a name that passed.
                            ssid = changed_name.text.toString().trim()
                            password = et_newnetworkname.text.toString()
                            // Returns "" when the name is free, Const.DUPLICATE_SSID when a
                            // scanned network has the same name, or a prompt string when the field
                            // is empty.
                            val error = checkDuplicateSSID()
                            if (TextUtils.isEmpty(error)) {
                                // Saved before the request, because checknewSSID later reads
                                // KEY_TEMP_SSID from Hawk rather than from the field.
                                Hawk.put(Const.KEY_TEMP_SSID, ssid)
                                Hawk.put(Const.KEY_TEMP_PASSWORD, password)
                                val params = FrontHaulWiFiSetAllRequestModel()
                                val wifiSetall = FrontHaulWiFiSetAllRequestModel.WifiSetall()
                                params.opertype = "MODIFY"
                                wifiSetall.ssidName = ssid
                                wifiSetall.passPhrase = password

                                // "Data1" must hold a DeviceInfoBaseModel. A model name starting
                                // with "NVG" sends the settings through wifiSetAll, while any
                                // other model sets only wifiSet5G.
                                var deviceInfoBaseModel = arguments!!.getSerializable("Data1") as DeviceInfoBaseModel
                                if (deviceInfoBaseModel != null) {
                                    val modelname = deviceInfoBaseModel.deviceInfo!!.modelName
                                    if (modelname!!.startsWith("NVG")) {

                                        params.wifiSetAll = wifiSetall

                                    } else {

                                        params.wifiSet5G = wifiSetall
                                    }
                                } else {
                                    params.wifiSetAll = wifiSetall
                                }
                                // Literal key names are passed together with the stored token; the
                                // presenter carries out the call.
                                presenter.changenetwork("KEY_LCA_EMAIL_ID", "KEY_LCA_PASSWORD", UserDetailsUtils.retrieveToken(), params)
                            } else {
                                val validatealert = AlertDialogUtil()
                                // Only the duplicate marker is swapped for a localized message;
                                // other non-empty errors, such as the empty-name prompt, are shown
                                // as returned.
                                validatealert.errorDialog(if (error == Const.DUPLICATE_SSID) getString(R.string.duplicate_network_name_found) else error, activity!!)

                            }
                        }
                    }


                }
            }

            R.id.ic_back_icon -> activity?.onBackPressed()
            // The help text is shown in a child dialog, tagged with PermissionManagerFragment's
            // class name.
            R.id.need_help ->  HelpDialogFragment.newInstance(getString(R.string.helptxt_change_wifi_setting)).show(childFragmentManager.beginTransaction(), PermissionManagerFragment::class.java.name)
        }
    }

    // AuthView callback. It saves the pending name and passphrase again, then waits for the router
    // to broadcast the new network. Location must be on, since Android withholds scan results
    // otherwise; without it the progress indicator is hidden and nothing is scheduled.
    override fun validatenewnetwork() {
        showProgress(true)
        Hawk.put(Const.KEY_TEMP_SSID, ssid)
        Hawk.put(Const.KEY_TEMP_PASSWORD, password)

        if (!ArrisUtils.isLocationEnabled(activity!!)) {
            val validatealert = AlertDialogUtil()
            validatealert.errorDialog(getString(R.string.location_enable_message), activity!!)
            showProgress(false)
            return
        } else {
            if (wifiManager.isWifiEnabled) {
                wifiManager.startScan()
            } else {
                wifiManager.isWifiEnabled = true
                wifiManager.startScan()
            }
            // Check the scan results for the new network after a delay
            mDelayHandler!!.postDelayed(mRunnableStartup, 40000)
        }
    }

    override fun onDestroyView() {
        // Removing the pending check stops it from running after the view is gone, when it would
        // touch the activity and navigate from a dead fragment.
        mDelayHandler?.removeCallbacks(mRunnableStartup)
        super.onDestroyView()
    }

    // Shows a fixed English message when the presenter reports a failed call.
    override fun connectfailure() {
        showProgress(false)
        val validatealert = AlertDialogUtil()
        validatealert.errorDialog("LCA call failed", activity!!)

    }

    // Keeps the new credentials in Hawk and marks the network change before handing off to the
    // manual connect screen.
    override fun connectfailuremanual() {
        showProgress(false)
        Hawk.put(Const.KEY_TEMP_SSID, ssid)
        Hawk.put(Const.KEY_TEMP_PASSWORD, password)
        TelcoApplication.fromnetworkchange = true
        navigationListener.forAuth.loadFragment(ConnecttoWifiFragment() as DaggerFragment, true)
    }

    // After a successful connection the base URL is rebuilt for LAN access only when the address
    // was not found by mDNS, but the DMK layer is updated in every case.
    override fun connectsuccess() {
        showProgress(false)
        val validatealert = AlertDialogUtil()
        validatealert.errorDialog(getString(R.string.success_intenet_connected_extender_title), activity!!)
        if (!TelcoApplication.frommdns) {
            TelcoApplication.baseurl = ArrisUtils.getGeneratedURL(activity!!, TelcoApplication.isSecure, AccessType.LAN_LCA, "")
            DMKBaseLayer.setConnectionMode(AccessType.LAN_LCA, TelcoApplication.baseurl)
        }
        TelcoApplication.instance.updateDMK(TelcoApplication.isSecure, AccessType.LAN_LCA, "")
    }


    // Here Const.DUPLICATE_SSID means success, because the renamed network was found in the scan
    // results. checknewSSID runs twice, once for the log and once for the test, and each run
    // re-reads the scan results.
    val mRunnableStartup = Runnable {
        Log.e("SSID", checknewSSID())
        if (checknewSSID().equals(Const.DUPLICATE_SSID)) {
            Log.e("Success", "Message")
            presenter.connecttoRouter()
        } else {
            Log.e("Failure", "Message")
            manualconnectfailure()
        }
    }

    // Same hand-off as connectfailuremanual, except that it also clears
    // TelcoApplication.isOnHomeNetwork.
    fun manualconnectfailure() {
        showProgress(false)
        Hawk.put(Const.KEY_TEMP_SSID, ssid)
        Hawk.put(Const.KEY_TEMP_PASSWORD, password)
        TelcoApplication.fromnetworkchange = true
        TelcoApplication.isOnHomeNetwork = false
        navigationListener.forAuth.loadFragment(ConnecttoWifiFragment() as DaggerFragment, true)
    }

    // Looks for the saved new name in the latest scan results and returns Const.DUPLICATE_SSID on
    // a match, "" on none, or the enter-name prompt if nothing was saved. It also clears the
    // shared Const.mListOfBSSIDS.
    private fun checknewSSID(): String {
        Const.mListOfBSSIDS.clear()
        maxSSID = Hawk.get(Const.KEY_TEMP_SSID)
        if (TextUtils.isEmpty(maxSSID)) {
            return getString(R.string.enterssid)
        }
        results = wifiManager.scanResults

        // A local WifiManager shadows the field, so the results checked come from this fresh
        // lookup, which again needs an attached activity.
        val wifiManager = activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val scanResult = wifiManager.scanResults
        for (result in scanResult) {
            // The match is exact and case-sensitive, and only the scanned name is trimmed. For
            // example, "Home" does not match a network named "home".
            if (maxSSID.equals(result.SSID.trim())) {
                return Const.DUPLICATE_SSID
            }
        }
        return ""
    }


    // The checks run in order and the first one that fails sets the message. The
    // printable-character check comes first, then length: a 33-character name gets the
    // character-limit message even if it also starts with a space.
    private fun validateSSID() {
        var errorMessage: String? = null
        val ssid = changed_name.text.toString()

        val isAsciiPrintable = UiUtils.isAsciiPrintable(ssid)
        if (!isAsciiPrintable) {
            ssidValidate = true
            errorMessage = resources.getString(R.string.ssid_printable_error)
        } else if (ssid.length > 32) {
            ssidValidate = true
            errorMessage = resources.getString(R.string.ssid_char_limit)
        } else if (ssid.isEmpty()) {
            ssidValidate = true
            errorMessage = resources.getString(R.string.empty_ssid_error)
        } else if (ssid.startsWith(" ")) {
            ssidValidate = true
            errorMessage = resources.getString(R.string.ssid_no_space_first)
        } else if (ssid.endsWith(" ")) {
            ssidValidate = true
            errorMessage = resources.getString(R.string.ssid_no_space_last)
        } else {
            ssidValidate = false
        }

        if (!errorMessage.isNullOrEmpty()) {
            val validatealert = AlertDialogUtil()
            validatealert.errorDialog(errorMessage, activity!!)
        }
    }


    // The passphrase and its confirmation must match before any other rule applies; after that the
    // passphrase must be printable, have no space at either end, and be 8 to 63 characters long.
    // For example, a 7-character entry gets the minimum-length message and a 64-character one gets
    // the maximum.
    private fun isPassphraseValid() {
        val password = et_newnetworkname.text.toString()
        var confirmpassword = et_confirmpassword.text.toString()
        var errorMessage: String? = null

        if (password != confirmpassword) {
            passwordValidate = true
            errorMessage = resources.getString(R.string.passwordmismatch)
        } else if (!UiUtils.isAsciiPrintable(password)) {
            passwordValidate = true
            errorMessage = resources.getString(R.string.passphrase_printable_error)
        } else if (password.startsWith(" ")) {
            passwordValidate = true
            errorMessage = resources.getString(R.string.passaphrase_no_space_first)
        } else if (password.endsWith(" ")) {
            passwordValidate = true
            errorMessage = resources.getString(R.string.passaphrase_no_space_last)
        } else if (password.length < 8) {
            passwordValidate = true

            errorMessage = resources.getString(R.string.passaphrase_min_8_char)
        } else if (password.length > 63) {
            passwordValidate = true
            errorMessage = resources.getString(R.string.passaphrase_max_63_char)
        } else if (TextUtils.isEmpty(password)) {
            passwordValidate = true
            errorMessage = resources.getString(R.string.empty_password_check)
        } else {
            passwordValidate = false
        }
        if (!errorMessage.isNullOrEmpty()) {
            val validatealert = AlertDialogUtil()
            validatealert.errorDialog(errorMessage, activity!!)
        }
    }


    // Runs the same rules as isPassphraseValid with the two fields swapped, and records the result
    // in passwordValidateconfirm.
    private fun isPassphraseConfirmValid() {

        val password = et_confirmpassword.text.toString()
        var confirmpassword = et_newnetworkname.text.toString()
        var errorMessage: String? = null

        if (password != confirmpassword) {
            passwordValidateconfirm = true
            errorMessage = resources.getString(R.string.passwordmismatch)
        } else if (!UiUtils.isAsciiPrintable(password)) {
            passwordValidateconfirm = true
            errorMessage = resources.getString(R.string.passphrase_printable_error)
        } else if (password.startsWith(" ")) {
            passwordValidateconfirm = true
            errorMessage = resources.getString(R.string.passaphrase_no_space_first)
        } else if (password.endsWith(" ")) {
            passwordValidateconfirm = true
            errorMessage = resources.getString(R.string.passaphrase_no_space_last)
        } else if (password.length < 8) {
            passwordValidateconfirm = true

            errorMessage = resources.getString(R.string.passaphrase_min_8_char)
        } else if (password.length > 63) {
            passwordValidateconfirm = true
            errorMessage = resources.getString(R.string.passaphrase_max_63_char)
        } else if (TextUtils.isEmpty(password)) {
            passwordValidateconfirm = true
            errorMessage = resources.getString(R.string.empty_password_check)
        } else {
            passwordValidateconfirm = false
        }
        if (!errorMessage.isNullOrEmpty()) {
            val validatealert = AlertDialogUtil()
            validatealert.errorDialog(errorMessage, activity!!)
        }

    }

    // Same scan comparison as checknewSSID, but it takes the trimmed name from the name field, so
    // it can run before anything is saved to Hawk. onClick treats only an empty return as a free
    // name.
    private fun checkDuplicateSSID(): String {
        Const.mListOfBSSIDS.clear()
        maxSSID = changed_name.text?.trim().toString()
        if (TextUtils.isEmpty(maxSSID)) {
            return getString(R.string.enterssid)
        }
        results = wifiManager.scanResults

        val wifiManager = activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val scanResult = wifiManager.scanResults
        for (result in scanResult) {
            if (maxSSID.equals(result.SSID.trim())) {
                return Const.DUPLICATE_SSID
            }
        }
        return ""
    }


}
