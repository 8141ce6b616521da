/*
 * Shows the terms-of-service screen and routes the user onward once they agree. The terms HTML is
 * picked by the stored "Language": 1 gives the French page, 2 the Spanish page, and any other
 * value, including the default 0, the standard page. Agreeing stores acceptance. Then, if
 * location, storage and phone permissions are all granted, it opens ConnectingFragment when the
 * network is up or shows an error dialog when it is not. If any permission is missing, it opens
 * PermissionManagerFragment.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatButton
import com.calbevel.WiFiHome.R
import com.calbevel.telco.Const
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.authetication.WelcomeScreenModel
import com.calbevel.telco.mvp.presenter.WelcomeScreenPresenter
import com.calbevel.telco.mvp.view.WelcomeScreenView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.WelcomeScreen
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.PermissionUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.orhanobut.hawk.Hawk

@MvpContract(
    model = WelcomeScreenModel::class,
    presenter = WelcomeScreenPresenter::class,
    screenMapEntry = WelcomeScreen::class
)
class WelcomeScreenFragment : MvpBaseFragment<WelcomeScreenModel, WelcomeScreenView, WelcomeScreenPresenter>(),
    WelcomeScreenView {

    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_termsservice
    }

    override fun setupViews() {

        // The fragment itself is the listener, so taps reach onClick below.
        requireView().findViewById<AppCompatButton>(com.calbevel.telco.R.id.btUnderstandAndAgree).setOnClickListener(this)

        requireView().findViewById<WebView>(com.calbevel.telco.R.id.webview).isVerticalScrollBarEnabled = true
        requireView().findViewById<WebView>(com.calbevel.telco.R.id.webview).isHorizontalScrollBarEnabled = true
        // Terms page HTML, in the stored language, is read from assets and loaded as UTF-8
        // text/html data.
        requireView().findViewById<WebView>(com.calbevel.telco.R.id.webview).loadData(
            ArrisUtils.readFromAssets(
                requireActivity(), when (Hawk.get("Language", 0)) { 1 -> Const.termspagefr; 2 -> Const.termspagesp; else -> Const.termspage }
            ), "text/html", "UTF-8"
        )
    }

    override fun handleGenericError() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btUnderstandAndAgree -> {
                // This reset happens on every tap, whichever branch follows.
                Hawk.put("IS_CONNECTING", false)
                // All three permissions must be granted. A single missing one sends the user to
                // the permission screen instead.
                if (PermissionUtils.checkPermissionForLocation() && PermissionUtils.checkPermissionForReadExternalStorage() && PermissionUtils.checkPermissionForPhoneCall()) {
                    // Acceptance is stored before the network check, so it persists even when only
                    // the offline dialog is shown.
                    Hawk.put("TERMS", true)
                    if (ArrisUtils.isNetworkAvailable()) {
                        navigationListener.forAuth.loadFragment(ConnectingFragment(), false)
                    } else {
                        // The user stays on this screen after the dialog and can tap agree again.
                        val dialogUtil = AlertDialogUtil()
                        dialogUtil.errorDialog(
                            getString(com.calbevel.telco.R.string.checknetwork), activity!!
                        )
                    }

                } else {
                    // Acceptance is also stored on this path, so the permission screen is reached
                    // with the terms already marked as agreed.
                    Hawk.put("TERMS", true)
                    navigationListener.forAuth.loadFragment(PermissionManagerFragment(), true)
                }
            }
        }
    }

    override fun bluetoothStateConnected() {

    }
}
