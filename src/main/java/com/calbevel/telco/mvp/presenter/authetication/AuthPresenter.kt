/*
 * Presenter for sign-in and router onboarding. It sends navigation requests to
 * navigationListener.forAuth, runs the LCA login and token steps through the model, and decides
 * with isOBCompleteCached whether cached onboarding applies. It also finds the router over mDNS
 * with NsdManager, using a ten-second CountDownTimer as a fallback. The route string mfromwhere is
 * set by gotostartup or getnetwotkdetails and later picks both the branch in servicelogic and the
 * request made after a successful resolve. The isdiscovery flag is shared between the timer and
 * the NSD listeners. onDestroy cancels the pending handler runnables, the timer and the discovery.
 */
package com.calbevel.telco.mvp.presenter.authetication

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.request.FriendlyDeviceInfo
import com.android.dmkmodule.models.request.FrontHaulWiFiSetAllRequestModel
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.utils.wobaNetworkUtils.WOBAAPITypes
import com.calbevel.telco.Const
import com.calbevel.telco.LogsConstant
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.models.GenericErrorCharactersticModel
import com.calbevel.telco.models.KeyPairResponse
import com.calbevel.telco.mvp.model.authetication.AuthModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.authetication.AuthView
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ui.fragment.authentication.CongratulationFragment
import com.calbevel.telco.ui.fragment.authentication.SignInFragment
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.EncryptionUtils
import com.calbevel.telco.utils.ErrorMessage
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.SelectedRegisterFlow
import com.calbevel.telco.utils.UserDetailsUtils
import com.orhanobut.hawk.Hawk

import java.net.InetAddress

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class AuthPresenter : BasePresenter<AuthModel, AuthView>() {
    /**
     * Filled by the app component in onCreate; being lateinit, reading it before that injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var errorMessage: ErrorMessage
    private var mIsSoftErrorHandline: Boolean = false
    /**
     * Set through isAlreadyOnError; while true, lcaErrorHolder and handleLCAResponse skip
     * view.displayError, so no new error is shown over the current one.
     */
    private var mIsOnError: Boolean = false
    private var mGenericError: GenericErrorCharactersticModel? = null
    private var mErrorType: String? = null
    private var mErrorRecovery: String? = null
    private var mErrorService: String? = null
    /**
     * Non-null by type; assignFetchedValues turns a missing "error_code" extra into the text
     * "null" through toString, and that text is then used for the error lookup.
     */
    private var mErrorCode = ""
    private var mRequest: String? = null
    private var mCustomMessage: String? = null
    var mIsFromSplash = false
    /**
     * Set by getappstatus; handleEncryptionError and handleEncryptionKeyResponse branch on whether
     * it equals "SIGN_IN_SCREEN".
     */
    private var screenType = ""

    /**
     * Created by checknsdservice and cleared by its own onFinish, by a successful resolve and by
     * onDestroy.
     */
    private var timer: CountDownTimer? = null
    /**
     * Written by getBSSID and read by isOBCompleteCached; an empty value turns off the
     * cached-onboarding match.
     */
    private var bssid: String = ""
    /**
     * Supplied by gotostartup or getnetwotkdetails. Discovery calls use safe calls on it, so
     * without a manager discovery does not start and only the timer fallback runs.
     */
    private var mnsdManager: NsdManager? = null
    /**
     * Route key; servicelogic recognises "connectnewdevice", "connectingsignin",
     * "connectingnewnetwork" and "Connectafterwifi", and any other value leads to the get-started
     * screen.
     */
    private var mfromwhere: String = ""
    private var TAG: String = "NSDSERVICE"
    private var resolveListener: NsdManager.ResolveListener? = null
    private var discoveryListener: NsdManager.DiscoveryListener? = null
    /**
     * True while a router is still being looked for; the timer's onFinish falls back to
     * servicelogic only if it is still true, and a found or resolved router service sets it false.
     */
    private var isdiscovery: Boolean = true

    fun setPresenterOf(isSplash: Boolean) {
        this.mIsFromSplash = isSplash
    }


    override fun onCreate() {
        super.onCreate()
        // Injection runs after super.onCreate(); the !! throws if the application component has
        // not been built yet.
        TelcoApplication.sAppComponent!!.inject(this)
    }

    fun showAuth() {
        view.showProgress(false)
        navigationListener.forAuth.showAuth()
    }

    fun navigateToHome() {
        view.showProgress(false)
        view.homeScreenNavigation()
    }

    fun showHome() {
        view.showProgress(false)
        navigationListener.forAuth.showHome()
    }


    private fun showtermservice() {
        view.showProgress(false)
        navigationListener.forAuth.showTermsScreen()
    }

    fun shownetworkupdate() {
        view.showProgress(false)
        navigationListener.forAuth.showLcaResponse()
    }

    fun showselectnetworkscreen() {
        view?.showProgress(false)
        navigationListener.forAuth.showselectnetworkscreen()
    }

    fun showlcaerror() {
        view?.showProgress(false)
        navigationListener.forAuth.showLcaErrorScreen()
    }

    fun shownetworksettingscreen(response: FrontHaulWiFiResponseModel,deviceinfo: DeviceInfoBaseModel) {
        view.showProgress(false)
        navigationListener.forAuth.shownetworksettingScreen(response,deviceinfo)
    }

    fun gotoDashboard(networkdetails: Bundle) {
        TelcoApplication.fromnetworkchange = false
        navigationListener.forAuth.gotoDashboard(networkdetails)
    }


    fun showConfirmPasscode() {
        view.showProgress(false)
        navigationListener.forRegistration.showConfirmPasscode()
    }

    /**
     * Returns false when any of the three fields is empty, otherwise the result of
     * ArrisUtils.isValidEmail; the empty checks come first, so the email validator only ever sees
     * non-empty input.
     */
    private fun validationCheck(email: String, first: String, last: String): Boolean {
        if (email.isEmpty() || first.isEmpty() || last.isEmpty()) {
            return false
        } else if (!ArrisUtils.isValidEmail(email)) {
            return false
        }
        return true
    }

    fun lcaErrorHolder(it: String) {
        // Marks the connection as secure before hiding progress and showing the message.
        TelcoApplication.isSecure = true
        disMissProgressDialog()
        if (!mIsOnError) {
            view.displayError(it.toString())
        }
    }

    override fun showLoginResponse(response: Any?, apiType: String) {
        view.showProgress(false)
    }

    override fun showLoginErrorResponse(response: String) {
        view.showProgress(false)
    }

    fun handleContinueClick() {
        showConfirmPasscode()
    }

    fun moveBack() {
        view.showProgress(false)
        navigationListener.forAuth.loadFragment(SignInFragment(), false)
    }

    /**
     * Copies the error extras from the bundle, looks up the matching error model by service and
     * code, and passes its buttons and text to the view; if no model matches, the view gets
     * nothing.
     */
    fun assignFetchedValues(bundle: Bundle) {
        mErrorService = bundle.getString("error_service")
        mErrorCode = bundle.getString("error_code").toString()
        mErrorType = bundle.getString("key_error_type")
        mErrorRecovery = bundle.getString("key_error_recovery")
        mCustomMessage = bundle.getString("custom_message")
        mRequest = bundle.getString("request_data")
        mGenericError = ArrisUtils.mGenericErrorServices?.getRespectiveMode(mErrorService.toString(), mErrorCode)
        val error = mGenericError
        var title = ""
        var description = ""
        var detailDescriptionList: List<String> = emptyList()
        if (error != null) {
            val buttonOne = error.buttonOne
            val buttonOneTitle = buttonOne ?: ""
            val buttonTwo = error.buttonTwo
            val buttonTwoTitle = buttonTwo ?: ""
            // Each button is visible only when its title is non-empty, e.g. buttonOne "Retry" and
            // buttonTwo null give ("Retry", true, "", false).
            view.handleButtonVisible(
                buttonOneTitle,
                !TextUtils.isEmpty(buttonOneTitle),
                buttonTwoTitle,
                !TextUtils.isEmpty(buttonTwoTitle)
            )
            title = error.title ?: ""
            description = if (error.description != null) error.description!! else ""

            val detailDescription = error.detailDescription
            // Falls back to an empty list when either the detail object or its list is null.
            detailDescriptionList =
                if (detailDescription?.listDescriptions != null) detailDescription!!.listDescriptions!! else

            emptyList()
            (view as AuthView).errorDetail(title, detailDescriptionList, description, mErrorCode)
        }

    }

    fun isAlreadyOnError(onError: Boolean) {
        mIsOnError = onError
    }

    /**
     * Counts as success only when both the characteristic and the service codes are "0"; any other
     * pair hides progress and shows the status unless an error is already on screen.
     */
    fun handleLCAResponse(loginResponse: LoginResponse, networkinfo: Bundle) {

        val lcaResponseCodes: KeyPairResponse = handleSplashLCAError(loginResponse)
        LoggerUtil.loggerResponse(
            "performLCALogin",
            loginResponse.toString()
        )

        if (lcaResponseCodes.characterstic == "0" && lcaResponseCodes.service == "0") {
            // A null token skips fetchLCAToken even when the codes report success.
            loginResponse.mToken?.let {
                fetchLCAToken(
                    it, networkinfo
                )
            }
        } else {
            disMissProgressDialog()
            if (!mIsOnError) {
                view.displayError("${loginResponse.status}")
            }
        }

    }

    fun handleConfirmPasscode() {

        disMissProgressDialog()
        mIsSoftErrorHandline = false

        navigationListener.forAuth.showConfirmPasscode(2)
    }

    /**
     * On the sign-in screen it only hides progress. Elsewhere it retries the LCA login with the
     * cached email and the decrypted stored password, updating the stored credentials and the LCA
     * URL first. A null decrypt result stops it there.
     */
    fun handleEncryptionError(encryptionError: String) {
        when (screenType) {
            "SIGN_IN_SCREEN" -> {
                disMissProgressDialog()

            }
            else -> {
                val userEmail = Hawk.get(Const.AUTH_LCA_EMAIL, "")
                val encyptedPassword = Hawk.get("encryption_password", "")
                val decodedDecryptedKey = EncryptionUtils.decrypt(encyptedPassword, "")
                if (decodedDecryptedKey != null) {
                    UserDetailsUtils.updateLCACredentials(userEmail, decodedDecryptedKey)
                    NetworkUtil.dmkUrlInitializationLCA()
                    doLCALogin(
                        userEmail, decodedDecryptedKey, Bundle()
                    )
                }
            }
        }
    }

    /**
     * Reacts only on the sign-in screen; other screen types ignore the key response.
     */
    fun handleEncryptionKeyResponse(responseData: DMKSuccessResponse) {
        when (screenType) {
            "SIGN_IN_SCREEN" -> {
                disMissProgressDialog()
                mIsSoftErrorHandline = false
                handleConfirmPasscode()
            }
        }
    }

    /**
     * Does nothing unless both the LCA email and password are cached.
     */
    fun doLCALogin() {
        if (Hawk.contains(Const.AUTH_LCA_EMAIL) && Hawk.contains(Const.AUTH_LCA_PASSWORD)
        ) {
            // The LCA base URL must be set up before the login request is issued.
            NetworkUtil.dmkUrlInitializationLCA()
            val email = Hawk.get<String>(Const.AUTH_LCA_EMAIL)
            val password = Hawk.get<String>(Const.AUTH_LCA_PASSWORD)
            doLCALogin(email, password, Bundle())
        }
    }

    /**
     * Without a model, neither the progress indicator nor the request happens.
     */
    fun doLCALogin(userName: String, password: String, networkdetails: Bundle) {

        if (model != null) {
            view.showProgress(true)
            model.doLoginToLCA(
                userName, password, networkdetails
            )
        }
    }

    private fun fetchLCAToken(token: String?, networkdetails: Bundle) {
        view.showProgress(false)
        // Stored under "KEY_token", which getnetwotkdetails later reads back as the device-info
        // token.
        Hawk.put("KEY_token", token)
        // The router's firmware answer ends the onboarding (view.homeScreenNavigation).
        getFirmware()
        // Navigation to the dashboard happens in the same call, right after the firmware request
        // is issued.
        gotoDashboard(networkdetails)

    }


    fun showMessage(message: String) {
        view.showMessage(message)
    }

    private fun disMissProgressDialog() {
        view.showProgress(false)
    }

    /**
     * Removes any pending startup and terms runnables so they cannot navigate after destruction,
     * then cancels the timer and unregisters discovery.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDelayHandler.removeCallbacks(mRunnableStartup)
        mDelayHandler.removeCallbacks(mRunnable)
        timer?.cancel()
        timer = null
        stopDiscovery()
    }

    @Throws(JSONException::class)
    private fun isOBCompleteCached(userName: String): Boolean {
        val useremail = Hawk.get(Const.AUTH_LCA_EMAIL, "")
        val password = Hawk.get(Const.AUTH_LCA_PASSWORD, "")
        if (Hawk.contains("ob_type")) {
            val status = Hawk.get<String>("ob_type")
            if (status.contains("OBComplete")) {
                val jobject = JSONObject(Hawk.get<String>("ob_type"))
                val obemail = jobject.getString("key_email")
                // The value is discarded, but getString throws when "obDetail" is absent, so the
                // key is still required.
                jobject.getString("obDetail")

                val dbdata = (view as AuthView).homeScreenDBDetails()
                if (dbdata.isEmpty()) {
                    Const.selRegisterationFlow = -1
                    return (false)
                } else {
                    for (db in dbdata) {
                        val dataroot = db.bssid
                        // For a ten-character current value, its first eight characters are looked
                        // for in the row's bssid; the empty check keeps the substring from running
                        // on an unset value.
                        if (dataroot != null && this.bssid != "") {
                            // Match on the stored value without its last two characters
                            if (dataroot.contains(this.bssid.substring(0, this.bssid.length - 2)) && obemail == userName) {
                                if (password.length > 0) {
                                    Const.selRegisterationFlow =
                                        SelectedRegisterFlow.ALREADY_OB_COMPLETED.value
                                    return (true)
                                }
                            }
                        }
                    }
                }
            }
        }
        Const.selRegisterationFlow = -1
        return (false)
    }

    /**
     * Switches the route to "Connectafterwifi" and requests device info with the cached
     * credentials and stored token, using "" for any missing entry.
     */
    fun getnetwotkdetails(nsdManager: NsdManager) {
        this.mnsdManager = nsdManager
        this.mfromwhere = "Connectafterwifi"
        model.getDeviceInfo(
            Hawk.get(Const.AUTH_LCA_EMAIL, ""), Hawk.get(Const.AUTH_LCA_PASSWORD, ""), Hawk.get("KEY_token", "")
        )
    }

    @Throws(JSONException::class)
    fun getAwsSessionSuccess(userName: String) {

        if (isOBCompleteCached(userName)) {
            doLCALogin()
        }
    }

    /**
     * Progress is shown only for "connectnewdevice". The startup runnable is posted with zero
     * delay, so getDeviceStatusAll runs on a later handler turn, not inside this call.
     */
    fun gotostartup(fromwhere: String, nsdManager: NsdManager) {
        this.mfromwhere = fromwhere
        this.mnsdManager = nsdManager
        if (fromwhere == "connectnewdevice") {
            view.showProgress(true)
        }
        mDelayHandler.postDelayed(mRunnableStartup, 0)
    }

    fun gotostartup() {
        // The null checks let this run before a navigation listener is attached.
        if (navigationListener != null && navigationListener.forAuth != null) {
                navigationListener.forAuth.showgetStartedScreen()
        }
    }

    fun gotosignin() {
        navigationListener.forAuth.showsigninScreen()
    }

    fun gotodevicescreen() {
        navigationListener.forAuth.showdevicescreen()
    }

    /**
     * Passes the current route along with the request, so its response can be matched to the flow
     * that started it.
     */
    fun getDeviceStatusAll() {
        model.getDeviceStatusAll(
            Hawk.get(Const.AUTH_LCA_EMAIL, ""), Hawk.get(Const.AUTH_LCA_PASSWORD, ""), "",this.mfromwhere
        )
    }

    /**
     * Uses the generated account credentials (AUTH_EMAIL, KEY_GENERATED_PASSWORD), not the LCA
     * ones read elsewhere.
     */
    fun getEncryptionKey() {
        NetworkUtil.dmkUrlInitialization("50011")
        if (model != null) {
            val username = Hawk.get<String>(Const.AUTH_EMAIL)
            val password = Hawk.get<String>(Const.KEY_GENERATED_PASSWORD)
            model.getEncryptionKey(username, password, "")
        }
    }

    /**
     * The connectivity result is only logged; the flow is reset to -1 and the terms screen is
     * shown either way.
     */
    fun getappstatus(splashScreen: String) {
        val isNoIntternet = !ArrisUtils.isNetworkAvailable()
        Log.d("CheckInternet", "CheckInternet$isNoIntternet")
        this.screenType = splashScreen
        Const.selRegisterationFlow = -1
        view.showProgress(false)
        showtermservice()
    }

    /**
     * Skipped unless a model exists and both LCA credentials are cached; the token comes from
     * UserDetailsUtils, not from Hawk.
     */
    private fun getFirmware() {
        if (model != null && Hawk.contains(Const.AUTH_LCA_EMAIL) && Hawk.contains(Const.AUTH_LCA_PASSWORD)) {
            model.getFirmwareIpAll(
                Hawk.get(Const.AUTH_LCA_EMAIL), Hawk.get(Const.AUTH_LCA_PASSWORD), UserDetailsUtils.retrieveToken()
            )
        }
    }

    fun changeFriendallyName(friendlyDeviceInfo: FriendlyDeviceInfo) {
    }

    /**
     * Cancelled in onDestroy together with mRunnableStartup.
     */
    val mRunnable = Runnable {
        Log.d("Testing:::Kunal", "showAuth")
        navigationListener.forAuth.showTermsScreen()
    }

    fun connecttoRouter() {
        // KEY_TEMP_SSID must hold a String before this call; otherwise the cast throws.
        Log.e("Router", Hawk.get<Any>(Const.KEY_TEMP_SSID) as String)
        model.connectToRouter(Hawk.get(Const.KEY_TEMP_SSID), Hawk.get(Const.KEY_TEMP_PASSWORD), WOBAAPITypes.WOBA_SCAN)
    }

    fun tryManualConnect() {
        view?.validatenewnetwork()
    }

    fun errorManualConnect() {
        view?.connectfailuremanual()
    }

    fun errorManual() {
        view?.connectfailure()
    }

    fun trymanualconnect() {
    }

    fun handleConnectionSuccess(wobaApiCallRecordNode: Any) {
        view?.connectsuccess()
    }

    /**
     * Shows progress; hiding it is left to whatever handles the Wi-Fi update response.
     */
    fun changenetwork(userName: String, password: String, token: String, frontHaulWiFiRequestModel: FrontHaulWiFiSetAllRequestModel) {
        view.showProgress(true)
        model.setFrontHaulWiFi(userName, password, token, frontHaulWiFiRequestModel)
    }
    fun validatedevicename(name: String, dbHelper: DBHelper, deviceinfo: DeviceInfoBaseModel) {
       model.validatename(name,dbHelper,deviceinfo)
    }
    fun gotocongratscreen() {
        navigationListener.forAuth.loadFragment(CongratulationFragment(), true)
    }

    override fun showError(message: Int) {
        super.showError(message)
        view.clearInputs()
        view.showProgress(false)
    }

    /**
     * Inputs are cleared for every message, but only the exact text "Name Required" is also shown
     * through displayError.
     */
    override fun showError(message: String?) {
        super.showError(message)
        view.clearInputs()
        if (message == "Name Required") {
            view.displayError(message!!)
        }
        view.showProgress(false)
    }

    /**
     * Caches its result in bssid for isOBCompleteCached; returns "" when the Wi-Fi info has no
     * BSSID, for example on mobile data.
     */
    fun getBSSID(context: Context): String {
        val wifiInfo = NetworkUtil.getWIFIInfo(context)
        if (wifiInfo?.bssid != null) {
            bssid = wifiInfo.ssid
            Log.e("BSSID", bssid + wifiInfo.ssid)
        } else {
            bssid = ""
            Log.e("BSSID", "On Mobile Data")

        }
        return bssid
    }

    /**
     * Fallback reached when discovery does not resolve a router in time; it stops discovery and
     * clears the mDNS flag before routing by mfromwhere.
     */
    fun servicelogic() {
        stopDiscovery()
        TelcoApplication.frommdns = false
        if (mfromwhere == "connectnewdevice") {
            shownetworkupdate()
        } else if (mfromwhere == "connectingsignin") {
            showlcaerror()
        } else if (mfromwhere == "connectingnewnetwork") {
            // Only this route marks a network change; gotoDashboard resets the flag.
            TelcoApplication.fromnetworkchange = true
            showlcaerror()
        } else if (mfromwhere == "Connectafterwifi") {
            showlcaerror()
        } else {
            gotostartup()
        }
    }

    /**
     * Posted by gotostartup and removed in onDestroy.
     */
    val mRunnableStartup = Runnable {
        Log.d("Testing:::Kunal", "showAuth")
        getDeviceStatusAll()
    }
    val mRunnableSignin = Runnable {
        Log.d("Testing:::Kunal", "showAuth")
        navigationListener.forAuth.showsigninScreen()
    }

    fun checknsdservice() {
        // Stops any earlier discovery first, so at most one discovery listener is registered at a
        // time.
        stopDiscovery()
        // Runs for 10000 ms with 1000 ms ticks; the ticks do nothing and only onFinish matters.
        timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // Runs the fallback only if no router service has been found or resolved by then;
            // otherwise it just releases the timer.
            override fun onFinish() {
                if (isdiscovery) {
                    isdiscovery = false
                    timer?.cancel()
                    timer = null
                    servicelogic()
                } else {
                    if (timer != null) {
                        timer?.cancel()
                        timer = null
                    }
                }
            }
        }.start()
        resolveListener =

        object : NsdManager.ResolveListener {
            // Success ends both the timer and discovery, but only the two known router service
            // names go on to configure the connection.
            override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                Log.e(TAG, "Resolve Succeeded. $serviceInfo")
                isdiscovery = false
                timer?.cancel()
                timer = null
                stopDiscovery()
                TelcoApplication.frommdns = false
                if ((serviceInfo.getServiceName() == "vap464n-mdns" || serviceInfo.getServiceName() == "arris-lca-mdns")) {
                    val port = serviceInfo.port
                    val host: InetAddress = serviceInfo.host
                    // Port 50012 is served over HTTPS
                    if (port == 50012) {
                        TelcoApplication.isSecure = true
                        TelcoApplication.baseurl = "https://" + host.toString().substring(1, host.toString().length) + ":" + port.toString()
                    } else {
                        TelcoApplication.isSecure = false
                        TelcoApplication.baseurl = "http://" + host.toString().substring(1, host.toString().length) + ":" + port.toString()
                    }
                    // The DMK layer is switched to LAN access at the new base URL before the app
                    // refreshes its DMK setup.
                    DMKBaseLayer.setConnectionMode(AccessType.LAN_LCA, TelcoApplication.baseurl)
                    Log.e("Ip", "http://" + host.toString().substring(1, host.toString().length) + ":" + port.toString())
                    TelcoApplication.frommdns = true
                    // Holds the port as text, not an address.
                    TelcoApplication.satelliteip = port.toString()
                    TelcoApplication.instance.updateDMK(true, AccessType.LAN_LCA, "")
                    // The "Connectafterwifi" route asks for device info, and every other route
                    // asks for device status.
                    if (mfromwhere.equals("Connectafterwifi", ignoreCase = true)) {
                        // The !! requires a manager to have been supplied earlier through
                        // gotostartup or getnetwotkdetails.
                        getnetwotkdetails(this@AuthPresenter.mnsdManager!!)
                    } else {
                        getDeviceStatusAll()
                    }
                }
            }

            // Only stops discovery; any retry is left to the timer, which calls servicelogic if
            // isdiscovery is true when it finishes.
            override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                Log.e(TAG, "Resolve failed: $errorCode")
                stopDiscovery()
            }
        }

        discoveryListener =

            object : NsdManager.DiscoveryListener {
                override fun onDiscoveryStarted(regType: String) {
                    isdiscovery = true
                    Log.d(TAG, "Service discovery started")
                }

                override fun onServiceFound(service: NsdServiceInfo) {
                    Log.d(TAG, "Service discovery success$service")
                    // Services of other types keep the search going; the two known router names
                    // trigger a resolve, and the two branches below behave the same.
                    if (service.serviceType != "_http._tcp.") {
                        Log.d(TAG, "Unknown Service Type: " + service.serviceType)
                        isdiscovery = true
                    } else if (service.serviceName == "arris-lca-mdns" || service.serviceName == "vap464n-mdns") {
                        if ((service.serviceName == "vap464n-mdns")) {
                            Log.d(TAG, "Same machine: " + LogsConstant + ".SERVICE_NAME ")
                            isdiscovery = false
                            if (service.getServiceName().contains("mdns")) {
                                mnsdManager?.resolveService(service, resolveListener)
                            }

                        } else if ((service.serviceName == "arris-lca-mdns")) {
                            Log.d(TAG, "Same machine: " + LogsConstant + ".SERVICE_NAME ")
                            isdiscovery = false
                            if (service.getServiceName().contains("mdns")) {
                                mnsdManager?.resolveService(service, resolveListener)
                            }

                        }


                    } else {
                        Log.d(TAG, "Same machine: " + LogsConstant + ".SERVICE_NAME OTHER")
                        isdiscovery = true
                    }
                    // Stops discovery once a router name is matched, so no further services are
                    // reported while the resolve runs.
                    if (!isdiscovery) {
                        stopDiscovery()
                    }
                }

                override fun onServiceLost(service: NsdServiceInfo) {
                    Log.e(TAG, "service lost: $service")
                    isdiscovery = true
                }

                override fun onDiscoveryStopped(serviceType: String) {
                    Log.i(TAG, "Discovery stopped: $serviceType")
                    // Stopping sets the flag back to true, so the timer fallback can still fire
                    // unless a resolve sets it false first.
                    isdiscovery = true
                }

                override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                    Log.e(TAG, "Discovery failed: Error code:$errorCode")
                    isdiscovery = true
                    // Clearing the listener keeps stopDiscovery from stopping a discovery that
                    // never started.
                    discoveryListener = null
                }

                override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                    Log.e(TAG, "Discovery failed: Error code:$errorCode")
                    isdiscovery = true
                    mnsdManager?.stopServiceDiscovery(this)
                }
            }
        // With no manager set, nothing is discovered and servicelogic runs after the ten-second
        // timer.
        mnsdManager?.discoverServices("_http._tcp.", NsdManager.PROTOCOL_DNS_SD, discoveryListener)

    }

    /**
     * Handler() binds to the looper of the thread that builds the presenter, and both startup
     * runnables run there.
     */
    private val mDelayHandler = Handler()
    /**
     * Does nothing once the listener reference is null; after stopping, it clears the reference so
     * repeated calls are harmless.
     */
    fun stopDiscovery() {
        if (discoveryListener != null) {
            try {
                mnsdManager?.stopServiceDiscovery(discoveryListener)
            } finally {
            }
            discoveryListener = null
        }

    }


}
