/*
 * Shows the start-up screen where the user picks one of two setup paths, and records the choice in
 * static TelcoApplication flags before handing off. setupViews wires both buttons to this
 * fragment's onClick, resets the persisted IS_SIGNIN flag and fromlcaerror, and fetches the
 * NsdManager that onClick later passes to presenter.gotostartup, so setupViews must run before any
 * click. When ArrisUtils.isNetworkAvailable() is false, the presenter is not called, and the
 * fragment navigates directly to SelectDeviceFragment or ConnecttoWifiFragment.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.net.nsd.NsdManager
import android.view.View
import android.widget.Button

import com.calbevel.WiFiHome.R
import com.calbevel.sbc.ui.fragment.SelectDeviceFragment
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.authetication.GetStartedModel
import com.calbevel.telco.mvp.presenter.authetication.GetStartedPresenter
import com.calbevel.telco.mvp.view.authetication.GetStartedView
import com.calbevel.telco.ui.activity.authetication.SplashActivity
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.GetStartedScreen
import com.calbevel.telco.utils.ArrisUtils
import com.orhanobut.hawk.Hawk

@MvpContract(
    model = GetStartedModel::class,
    presenter = GetStartedPresenter::class,
    screenMapEntry = GetStartedScreen::class
)
class GetStartedFragment : MvpBaseFragment<GetStartedModel, GetStartedView, GetStartedPresenter>(),
    GetStartedView {

    /**
     * Assigned only in setupViews, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nsdmanager: NsdManager

    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_start_up
    }

    override fun setupViews() {

        requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_connect_new_device).setOnClickListener(this)
        requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_already_connected).setOnClickListener(this)

        Hawk.put("IS_SIGNIN", false)

        TelcoApplication.fromlcaerror = false

        nsdmanager =
            TelcoApplication.instance.getSystemService("servicediscovery") as NsdManager
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.btn_connect_new_device -> {
                // Option 0 marks the new-device path, and LcaErrorFragment's retry reads it (0
                // versus 1 or -1) to choose its destination.
                TelcoApplication.getstartedoption = 0
                TelcoApplication.fromnetworkchange = false
                TelcoApplication.fromlcaerror = false

                // The host must be a SplashActivity, or this cast throws ClassCastException.
                if (ArrisUtils.isNetworkAvailable()) presenter.gotostartup(
                    nsdmanager,
                    activity as SplashActivity
                ) else {
                    navigationListener.forAuth
                        .loadFragment(SelectDeviceFragment(), true)
                }
            }
            R.id.bt_already_connected -> {
                // Option 1 marks the already-connected path, which LcaErrorFragment's retry routes
                // to ConnectingFragment rather than ConnectingDeviceFragment.
                TelcoApplication.getstartedoption = 1
                TelcoApplication.fromnetworkchange = false
                TelcoApplication.fromlcaerror = false
                if (ArrisUtils.isNetworkAvailable()) presenter.gotostartup(
                    nsdmanager,
                    activity as SplashActivity
                ) else {
                    navigationListener.forAuth
                        .loadFragment(ConnecttoWifiFragment(), true)
                }
            }
        }
    }


}
