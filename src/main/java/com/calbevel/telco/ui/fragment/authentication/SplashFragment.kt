/*
 * Runs the splash screen. On setup it asks the presenter for the BSSID, clears the error, sign-in
 * and connecting flags held in TelcoApplication statics and Hawk storage, and then requests the
 * app status for "SPLASH_SCREEN". Of the AuthView callbacks, homeScreenNavigation marks onboarding
 * complete and, when a non-empty firmware version string is stored, fetches and saves device
 * capabilities before showing home. homeScreenDBDetails supplies stored router rows only when a
 * user matching the stored email exists.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.os.Bundle
import android.view.View
import com.android.dmkmodule.DMKBaseLayer
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.mvp.model.authetication.AuthModel
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter
import com.calbevel.telco.mvp.view.authetication.AuthView
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ValidationUtil
import com.orhanobut.hawk.Hawk

/**
 * Description: SplashFragment extends [MvpBaseFragment] and implements [AuthView] interface methods
 * class.
 */
@MvpContract(model = AuthModel::class, presenter = AuthPresenter::class)
class SplashFragment : MvpBaseFragment<AuthModel, AuthView, AuthPresenter>(), AuthView {

    override fun layoutResId(): Int {
        return R.layout.fragment_splash
    }

    /**
     * The flag resets run before getappstatus, so the status request starts with the error and
     * connecting state cleared.
     */
    override fun setupViews() {
        // Skips the BSSID lookup when the fragment has no context, for example when it is not
        // attached.
        if (context != null) {
            presenter.getBSSID(context!!)
        }
        presenter.isAlreadyOnError(false)
        presenter.setPresenterOf(true)
        TelcoApplication.fromlcaerror = false
        Hawk.put("IS_SIGNIN", false)
        Hawk.put("IS_CONNECTING", false)
        presenter.getappstatus("SPLASH_SCREEN")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun homeScreenNavigation() {
        // This is set before the checks below, so it stays true even when navigation to home does
        // not happen.
        TelcoApplication.OnBoardComplete = true
        // Both the key and a non-empty value are needed. If FIRMWARE_VERSION_DETAILS is missing or
        // holds an empty string, no capabilities are fetched and home is not shown.
        if (Hawk.contains("FIRMWARE_VERSION_DETAILS")) {
            if (Hawk.get<String>("FIRMWARE_VERSION_DETAILS", "") != "") {
                var responseCOde = DMKBaseLayer.getDeviceCapabilities(ValidationUtil.isVersionGreaterThan201Available())
                // A null capabilities response skips saving, but home is still shown.
                if (responseCOde != null) {
                    presenter.saveDeviceCapabilities(dbHelper, responseCOde!!.getcapabilities);
                }
                navigationListener.showHome()
            }
        }
    }

    override fun homeScreenDBDetails(): java.util.ArrayList<RouterInfoDB> {
        var dbInfo = java.util.ArrayList<RouterInfoDB>()
        if (NetworkMapDBOperations.getUserByEmail(dbHelper, Hawk.get("KEY_LCA_EMAIL_ID", "")) != null) {
            dbInfo = NetworkMapDBOperations.getRouterDetails(dbHelper) as java.util.ArrayList<RouterInfoDB>
        }
        return dbInfo

    }

    override fun validatenewnetwork() {
        TODO("Not yet implemented")
    }

    override fun connectfailure() {
        TODO("Not yet implemented")
    }

    override fun connectfailuremanual() {
        TODO("Not yet implemented")
    }

    override fun connectsuccess() {
        TODO("Not yet implemented")
    }
    override fun handleButtonVisible(
        retryName: String,
        isRetryVisile: Boolean,
        troubleShootName: String,
        istroubleShoot: Boolean
    ) {

    }

    override fun showNetWorkErrors(errorMessage: String) {

    }

    override fun displayError(errorMessage: String) {

    }

    override fun errorDetail(
        title: String,
        errorDesc: List<String>?,
        desc: String,
        errorCode: String
    ) {

    }

    override fun onClick(v: View?) {
    }
}
