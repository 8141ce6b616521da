/*
 * Guides the user to join the new Wi-Fi network through the system settings, then continue to
 * ConnectingafterWifiSettingFragment. setupViews wires both buttons, shows the header only under
 * AuthNavigationListener and picks a router image by model prefix. Each onStart resets the buttons
 * through setui, so Continue starts disabled. When fromnetworkchange is set, onStart also shows
 * the stored temporary SSID and password. checkdevicestatus enables Continue once a Wi-Fi network
 * is reported. Continue then points DMK at LAN_LCA access and, if a network is available, replaces
 * this screen with the connecting screen.
 */
package com.calbevel.telco.ui.fragment.networksettings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.calbevel.WiFiHome.R
import com.calbevel.telco.Const
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.netwoksetting.WifiSettingModel
import com.calbevel.telco.mvp.presenter.networksetting.WifiSettingPresenter
import com.calbevel.telco.mvp.view.networksetting.WifiSettingView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.listeners.navigation.AuthNavigationListener
import com.calbevel.telco.ui.screenmap.WifiSettingScreen
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.orhanobut.hawk.Hawk

@MvpContract(
        model = WifiSettingModel::class,
        presenter = WifiSettingPresenter::class,
        screenMapEntry = WifiSettingScreen::class
)
class ConnecttoNewWifiFragment :
        MvpBaseFragment<WifiSettingModel, WifiSettingView, WifiSettingPresenter>(), WifiSettingView {

    /**
     * Handles Continue, Select Wi-Fi and the back icon, and ignores any other id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_continue -> {
                // When not reached through mDNS, the base URL is rebuilt for LAN_LCA and set as
                // DMK's connection mode. Otherwise the existing baseurl is kept as it is.
                if (!TelcoApplication.frommdns) {
                    TelcoApplication.baseurl =
                            ArrisUtils.getGeneratedURL(activity!!,TelcoApplication.isSecure, AccessType.LAN_LCA,"")
                    DMKBaseLayer.setConnectionMode(AccessType.LAN_LCA,TelcoApplication.baseurl)
                }
                // Called in both branches, so DMK is always switched to LAN_LCA before the network
                // check.
                TelcoApplication.instance.updateDMK(TelcoApplication.isSecure, AccessType.LAN_LCA,"")
                // Navigation happens only if a network is available. Otherwise an error dialog is
                // shown and the user stays on this screen.
                if (ArrisUtils.isNetworkAvailable()) {
                    var nextfragment = ConnectingafterWifiSettingFragment()
                    // The same arguments bundle is passed on, so the connecting screen receives
                    // what this one was given.
                    nextfragment.arguments = arguments
                    navigationListener.forDashboard.loadFragmentReplace(nextfragment)
                } else run {
                    AlertDialogUtil().errorDialog(
                            getString(com.calbevel.telco.R.string.checknetwork),
                            activity!!
                    )
                }
            }
            R.id.bt_select_wifi -> {
                var checkwifiopen =
                        requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_select_wifi).text
                // System settings open only while the button shows the "select Wi-Fi" label. After
                // checkdevicestatus relabels it as selected and disables it, this branch no longer
                // fires.
                if (checkwifiopen.equals(getString(com.calbevel.telco.R.string.select_wi_fi_network))) {

                    // Set before leaving for settings and cleared by checkdevicestatus once Wi-Fi
                    // is found.
                    TelcoApplication.fromsetting = true
                    val intent =
                            Intent(Settings.ACTION_WIFI_SETTINGS)
                    startActivity(intent)
                }
            }
            R.id.ic_back_icon -> {
                activity?.onBackPressed()
            }
        }
    }

    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_connecttowifi
    }

    /**
     * Reassigned from the application context on every onStart.
     */
    lateinit var wifiManager: WifiManager

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_select_wifi).setOnClickListener(this)
        requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_continue).setOnClickListener(this)

        // The top header is visible only when the host navigation listener is an
        // AuthNavigationListener.
        if (navigationListener is AuthNavigationListener) {
            requireView().findViewById<View>(com.calbevel.telco.R.id.top_header).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(com.calbevel.telco.R.id.top_header).visibility = View.GONE
        }
        // The prefix match ignores case, so "x5..." counts as X5. Any model starting with neither
        // X5 nor VAP gets the nvgconnectwifi image.
        if (TelcoApplication.modelType.startsWith("X5", true)){
            requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_reset_instruction_router_image)
                    .setImageResource(com.calbevel.telco.R.drawable.x5loginwifi)
        }else if (TelcoApplication.modelType.startsWith("VAP",true)) {
            requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_reset_instruction_router_image)
                    .setImageResource(com.calbevel.telco.R.drawable.vaploginwifi)
        }else{
            requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_reset_instruction_router_image)
                    .setImageResource(com.calbevel.telco.R.drawable.nvgconnectwifi)
        }
    }

    /**
     * Runs again whenever the fragment becomes visible, including on return from the Wi-Fi
     * settings screen. That means setui resets the buttons each time.
     */
    override fun onStart() {
        super.onStart()
        wifiManager = activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (TelcoApplication.fromnetworkchange) {
            requireView().findViewById<TextView>(com.calbevel.telco.R.id.tv_title_connecthomeWifi).text =
                    getString(com.calbevel.telco.R.string.connectingtoyournew)
            // Each stored value is read as Any and joined through its string form: label(ssid), a
            // newline, then password label(password).
            requireView().findViewById<TextView>(com.calbevel.telco.R.id.tv_discription_connecthomeWifi).text =
                    getString(com.calbevel.telco.R.string.connecttonewusernamelabel) + "(" + Hawk.get<Any>(Const.KEY_TEMP_SSID) + ")" +
                            "\n" + getString(com.calbevel.telco.R.string.passworduser) + "(" + Hawk.get<Any>(Const.KEY_TEMP_PASSWORD) + ")"
        }
        setui()
    }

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

    /**
     * Puts the buttons in the starting state: Continue disabled with the dark background, and
     * Select enabled, labelled and on the white background.
     */
    fun setui() {
        requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_continue).isEnabled = false
        requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_continue)
                .setBackgroundResource(com.calbevel.telco.R.drawable.button_background_darkwhite)
        requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_select_wifi)
                .setEnabled(true)
        requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_select_wifi).text =
                getString(com.calbevel.telco.R.string.select_wi_fi_network)
        requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_select_wifi)
                .setBackgroundResource(com.calbevel.telco.R.drawable.button_background_white)
    }

    /**
     * If ArrisUtils reports Wi-Fi available, Select is locked with the "network selected" label,
     * Continue is enabled and fromsetting is cleared. Otherwise the buttons return to the same
     * state as setui.
     */
    fun checkdevicestatus() {
        var check = ArrisUtils.isWifiNetworkAvailable
        if (check) {
            requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_select_wifi).isEnabled = false
            requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_select_wifi).text =
                    getString(com.calbevel.telco.R.string.networkselected)
            requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_continue).isEnabled = true
            TelcoApplication.fromsetting = false
            requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_continue)
                    .setBackgroundResource(com.calbevel.telco.R.drawable.button_background_white)
        } else {
            requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_continue).isEnabled = false
            requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_continue)
                    .setBackgroundResource(com.calbevel.telco.R.drawable.button_background_darkwhite)
            requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_select_wifi).isEnabled = true
            requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_select_wifi).text =
                    getString(com.calbevel.telco.R.string.select_wi_fi_network)
            requireView().findViewById<Button>(com.calbevel.telco.R.id.bt_select_wifi)
                    .setBackgroundResource(com.calbevel.telco.R.drawable.button_background_white)
        }
    }
}
