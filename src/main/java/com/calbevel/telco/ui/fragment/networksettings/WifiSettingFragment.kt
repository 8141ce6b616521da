/*
 * Shows the Wi‑Fi network name and password kept in Hawk storage, and turns taps on this screen
 * into navigation. setupViews fills the fields and registers this fragment as the click listener
 * for the password field, update button and back icon. onClick then routes each tap by view id.
 * The type of navigationListener decides whether the top header is shown and whether the update
 * and password taps open the next fragment.
 */
package com.calbevel.telco.ui.fragment.networksettings

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.netwoksetting.WifiSettingModel
import com.calbevel.telco.mvp.presenter.networksetting.WifiSettingPresenter
import com.calbevel.telco.mvp.view.networksetting.WifiSettingView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.listeners.navigation.AuthNavigationListener
import com.calbevel.telco.ui.listeners.navigation.DashboardNavigationListener
import com.calbevel.telco.ui.screenmap.WifiSettingScreen
import com.google.android.material.textfield.TextInputEditText
import com.orhanobut.hawk.Hawk

/**
 * Binds this screen to its screen map entry, presenter and model, the same model and presenter
 * types given as the base class's type arguments.
 */
@MvpContract(
    screenMapEntry = WifiSettingScreen::class,
    presenter = WifiSettingPresenter::class,
    model = WifiSettingModel::class
)
class WifiSettingFragment : MvpBaseFragment<WifiSettingModel, WifiSettingView, WifiSettingPresenter>(), WifiSettingView {


    override fun validatenewnetwork() {
        TODO("not implemented")
    }

    override fun connectsuccess() {
        TODO("not implemented")
    }

    override fun connectfailure() {
        TODO("not implemented")
    }

    override fun manualtryfailure() {
        TODO("Not yet implemented")
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_wifisettings
    }

    /**
     * requireView throws IllegalStateException if the fragment has no view yet, so this must run
     * only after the layout is created.
     */
    override fun setupViews() {
        val etNetworkNameCurrentTop = requireView().findViewById<TextView>(R.id.et_ti_networknamecurrenttop)
        // Hawk.get returns null when the key was never stored, and a null text leaves the field
        // empty.
        val networkName = Hawk.get<String>(Const.KEY_TEMP_SSID)
        etNetworkNameCurrentTop.text = networkName


        val etNetworkNamePassword = requireView().findViewById<TextInputEditText>(R.id.et_ti_networkpassword)
        val networkPassword = Hawk.get<String>(Const.KEY_TEMP_PASSWORD)
        etNetworkNamePassword.setText(networkPassword)
        // A tap on the password field reaches onClick's password branch.
        etNetworkNamePassword.setOnClickListener(this)


        val btnUpdate =  requireView().findViewById<Button>(R.id.btn_update)
        // This fragment handles its clicks itself, and onClick tells them apart by view id.
        btnUpdate.setOnClickListener(this)


        val icBackIcon =  requireView().findViewById<AppCompatImageView>(R.id.ic_back_icon)
        icBackIcon.setOnClickListener(this)
        // The header is shown only under AuthNavigationListener and is hidden for any other
        // listener, including null.
        if (navigationListener is AuthNavigationListener) {
            requireView().findViewById<View>(R.id.top_header).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.top_header).visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
            // A null view gives a null id, so no branch runs.
            when (v?.id) {
                com.calbevel.WiFiHome.R.id.btn_update -> {
                    // Under any other listener type, this tap does nothing.
                    if (navigationListener is DashboardNavigationListener) {
                        (navigationListener as DashboardNavigationListener).forDashboard
                            .loadFragmentAdd(WifiChangeNetworknameFragment())
                    }
                }

                com.calbevel.WiFiHome.R.id.et_ti_networkpassword -> {
                    // The shown password opens WifiChangeNetworkpasswordFragment the same way.
                    if (navigationListener is DashboardNavigationListener) {
                        (navigationListener as DashboardNavigationListener).forDashboard
                            .loadFragmentAdd(WifiChangeNetworkpasswordFragment())
                    }
                }

                com.calbevel.WiFiHome.R.id.ic_back_icon -> {
                    // When the fragment is detached, activity is null and the tap is ignored.
                    activity?.onBackPressed()
                }
            }

    }
}
