/*
 * Drives the add-extender onboarding screen by reading stored LCA credentials and a token from
 * Hawk and passing them to AddMaxModel for device-status, network-map and LCA-login requests. The
 * discoverExtender overloads keep the activity, turn on the view's progress indicator and request
 * device status, and showMap turns the indicator off and shows the map. Navigation goes through
 * the onboarding navigation listener, and servicelogic stops discovery and resets two
 * TelcoApplication flags.
 */
package com.calbevel.telco.mvp.presenter.extenderpresenter

import android.net.nsd.NsdManager
import android.os.CountDownTimer

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.models.GenericErrorCharactersticModel
import com.calbevel.telco.mvp.model.extendermodel.AddMaxModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.extenderview.AddMaxView
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ui.activity.authetication.OnBoardingActivity
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderSuccessFragment
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.NoOfTries
import com.orhanobut.hawk.Hawk

@Suppress("DEPRECATION")
class AddMaxPresenter : BasePresenter<AddMaxModel, AddMaxView>() {
    private var timer: CountDownTimer? = null
    var mIsFromError = false
    private var mGenericError: GenericErrorCharactersticModel? = null
    fun handleFromErrorSccreen(isFromError: Boolean) {
        mIsFromError = isFromError
    }


    private var mactivity: OnBoardingActivity? = null
    override fun showLoginResponse(response: Any?, apiType: String?) {

    }

    override fun showLoginErrorResponse(response: String?) {

    }

    /**
     * With no view attached, the ?. calls skip both steps; otherwise progress is hidden before the
     * map is shown.
     */
    fun showMap(networkMapAllResponse: NetWorkMapAllResponse) {
        view?.showProgress(false)
        view?.showResponse(networkMapAllResponse)
    }


    private var mServerice = ""
    private var mCharacterStic = ""
    private var mErrorType = ""
    private var mRecoveryType = ""
    private var mCustomMessage = ""
    private var mKeyRequest = ""
    private var mIsNeededToShow = ""

    private var mLcaLoginRetry:Int = NoOfTries.LCA_LOGIN_RETRY.value

    /**
     * Credentials and token are read before the access-type check, so they are fetched even when
     * the method then returns early.
     */
    fun getDeviceStatusAll(activity: OnBoardingActivity) {
        var lcaemail = Hawk.get<String>("KEY_LCA_EMAIL_ID")
        var lcapassword = Hawk.get<String>("KEY_LCA_PASSWORD")
        var token = ""
        if (Hawk.contains("KEY_token")) {
            token = Hawk.get("KEY_token", "")

        }
        // Any access type other than LAN_LCA ends the call with no URL setup and no request.
        if (NetworkUtil.getAccessType() != AccessType.LAN_LCA) {
            return
        }
        NetworkUtil.dmkUrlInitializationLCA()
        model.getDeviceStatusAll(lcaemail, lcapassword, token)

    }

    /**
     * Needs a model and both stored credentials, else the view shows "Please login"; a missing
     * token is sent as empty, and the method is always GET.
     */
    fun showNetworkMapAll() {
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD")) {
            var mTokenLca = ""
            if (Hawk.contains("KEY_token")) {
                mTokenLca = Hawk.get("KEY_token")
            }
            model.getNetworkMap(Hawk.get("KEY_LCA_EMAIL_ID"), Hawk.get("KEY_LCA_PASSWORD"), mTokenLca, "GET")
        } else {
            view?.showError("Please login")
        }


    }

    /**
     * Forwards the stored credentials and lastCall unchanged to the model's LCA login.
     */
    fun doLCALogin(lastCall:String) {
        var username = Hawk.get<String>("KEY_LCA_EMAIL_ID")
        val password = Hawk.get<String>("KEY_LCA_PASSWORD")
        model.doLCALogin(username, password, lastCall)
    }

    private var mnsdManager: NsdManager? = null
    private var discoveryListener: NsdManager.DiscoveryListener? = null
    private var resolveListener: NsdManager.ResolveListener? = null
    private var screenType = "ADD_MAX_SCREEN"

    fun validatedevicename(name: String, dbHelper: DBHelper, deviceinfo: String) {
        model.validatename(name, dbHelper, deviceinfo)

    }

    fun gotocongratscreen() {
        openNewFragment(AddExtenderSuccessFragment(), false)
    }

    fun openNewFragment(fragment: DaggerFragment, isstack: Boolean) {
        navigationListener.onboardingNavigationListener.loadFragment(fragment, isstack)
    }

    fun onBackPressFragment() {
        navigationListener.onboardingNavigationListener.backPress()
    }

    fun doLaterEvent() {
        navigationListener.showHome()
    }

    /**
     * Unlike getDeviceStatusAll, it skips the access-type check and URL setup, defaults missing
     * credentials to empty strings and always sends an empty token.
     */
    fun getDeviceStatusAllAddAxtender(activity: OnBoardingActivity) {
        var lcaEmailId = Hawk.get("KEY_LCA_EMAIL_ID", "")
        var lcaPassword = Hawk.get("KEY_LCA_PASSWORD", "")
        var token = ""

        model.getDeviceStatusAll(lcaEmailId, lcaPassword, token)
    }

    private var isdiscovery = false
    private var TAG = "NSDSERVICE"
    /**
     * Stores the manager that stopDiscovery later uses, plus the activity, then shows progress
     * before the device-status request.
     */
    fun discoverExtender(nsdManager: NsdManager, activity: OnBoardingActivity) {
        mnsdManager = nsdManager
        mactivity = activity
        view?.showProgress(true)
        getDeviceStatusAllAddAxtender(mactivity as OnBoardingActivity)

    }
    /**
     * Leaves mnsdManager as it was, so stopDiscovery uses whatever manager an earlier call stored,
     * if any.
     */
    fun discoverExtender(activity: OnBoardingActivity) {
        mactivity = activity
        view?.showProgress(true)
        getDeviceStatusAllAddAxtender(mactivity as OnBoardingActivity)

    }

    fun stopDiscovery() {
        // Nulling the listener after stopping makes a repeated call do nothing.
        if (discoveryListener != null) {
            try {
                mnsdManager?.stopServiceDiscovery(discoveryListener)
            } finally {
            }
            discoveryListener = null
        }
    }

    /**
     * Stops discovery first, then sets both TelcoApplication flags to false.
     */
    fun servicelogic() {
        stopDiscovery()
        TelcoApplication.frommdns = false
        TelcoApplication.isOnHomeNetwork = false
    }

}
