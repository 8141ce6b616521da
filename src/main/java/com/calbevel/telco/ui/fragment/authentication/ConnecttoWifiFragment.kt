/*
 * Walks the user through joining the router's Wi-Fi, then moves on to the matching connecting
 * screen. setupViews wires the four buttons and picks an instruction image from the model type.
 * onStart rewrites the texts for the network-change flow using the temporary SSID and password
 * kept in Hawk, then calls setui to set the button states from the Wi-Fi and home-network flags.
 * onClick sends the user to system Wi-Fi settings, or sets up the DMK connection and routes on.
 * Routing depends on getstartedoption and fromnetworkchange. State is shared through
 * TelcoApplication flags and Hawk keys rather than fields of this class.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.calbevel.telco.R
import com.calbevel.telco.Const
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.mvp.model.authetication.AuthModel
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter
import com.calbevel.telco.mvp.view.authetication.AuthView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.ConnecttoWifiScreen
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.help.HelpDialogFragment
import com.orhanobut.hawk.Hawk
import kotlinx.android.synthetic.main.fragment_connecttowifi.*

import java.util.ArrayList

@MvpContract(
    model = AuthModel::class,
    presenter = AuthPresenter::class,
    screenMapEntry = ConnecttoWifiScreen::class
)
class ConnecttoWifiFragment : MvpBaseFragment<AuthModel, AuthView, AuthPresenter>(), AuthView {
    lateinit var wifiManager: WifiManager

    override fun layoutResId(): Int = R.layout.fragment_connecttowifi


    override fun setupViews() {
        bt_select_wifi.setOnClickListener(this)
        bt_continue.setOnClickListener(this)
        need_help.setOnClickListener(this)
        ic_back_icon.setOnClickListener(this)

        // The prefix checks ignore case, so "x5..." and "X5..." both match. X5 is tested before
        // VAP, and any other model gets the default connect-Wi-Fi image.
        if (TelcoApplication.modelType.startsWith("X5", true)) {
            iv_reset_instruction_router_image.setImageResource(R.drawable.x5loginwifi)
        } else if (TelcoApplication.modelType.startsWith("VAP", true)) {
            iv_reset_instruction_router_image.setImageResource(R.drawable.vaploginwifi)
        } else {
            iv_reset_instruction_router_image.setImageResource(R.drawable.nvgconnectwifi)
        }
    }


    override fun onStart() {
        super.onStart()

        wifiManager = (activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE)) as WifiManager

        // In the network-change flow the description shows the new SSID and password read from
        // Hawk. If a key is absent, toString() on the null result yields "null" inside the
        // parentheses.
        if (TelcoApplication.fromnetworkchange) {
            tv_title_connecthomeWifi.text = getString(R.string.connectingtoyournew)

            tv_discription_connecthomeWifi.text =
                getString(R.string.connecttonewusernamelabel) + "(" + Hawk.get<Any?>(Const.KEY_TEMP_SSID)
                    .toString() + ") \n" + getString(R.string.passworduser) + "(" + Hawk.get<Any?>(
                    Const.KEY_TEMP_PASSWORD
                ).toString() + ")"
        }

        // Runs after the network-change texts are set, so on the home network setui's title and
        // description replace them.
        setui()

    }

    /**
     * Continue is enabled only when the device is on the home network and Wi-Fi is available.
     * Otherwise select stays enabled with its original label. On success fromsetting is cleared,
     * since the user has returned with a usable network.
     */
    fun setui() {

        if (TelcoApplication.isOnHomeNetwork && ArrisUtils.isWifiNetworkAvailable) {
            bt_select_wifi.isEnabled = false
            bt_select_wifi.text = getString(R.string.networkselected)
            tv_title_connecthomeWifi.text = resources.getString(R.string.connect_to_home_wi_fi)
            tv_discription_connecthomeWifi.text =
                resources.getString(R.string.discription_connecthomewifi)
            bt_continue.isEnabled = true
            TelcoApplication.fromsetting = false
            bt_continue.setBackgroundResource(R.drawable.button_background_white)
        } else {
            bt_continue.isEnabled = false
            bt_continue.setBackgroundResource(R.drawable.button_background_darkwhite)
            bt_select_wifi.isEnabled = true
            bt_select_wifi.text = getString(R.string.select_wi_fi_network)
            bt_select_wifi.setBackgroundResource(R.drawable.button_background_white)
        }

    }

    /**
     * Same button toggling as setui, but it only checks Wi-Fi availability. It leaves the title,
     * the description and fromsetting untouched.
     */
    fun checkdevicestatus() {
        if (ArrisUtils.isWifiNetworkAvailable) {
            bt_select_wifi.isEnabled = false
            bt_select_wifi.text = getString(R.string.networkselected)
            bt_continue.isEnabled = true
            bt_continue.setBackgroundResource(R.drawable.button_background_white)
        } else {
            bt_continue.isEnabled = false
            bt_continue.setBackgroundResource(R.drawable.button_background_darkwhite)
            bt_select_wifi.isEnabled = true
            bt_select_wifi.text = getString(R.string.select_wi_fi_network)
            bt_select_wifi.setBackgroundResource(R.drawable.button_background_white)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_select_wifi -> {
                val btntext = bt_select_wifi.text
                // The button opens settings only while it shows the select label; once setui has
                // shown the network-selected label it is disabled anyway. fromsetting records the
                // trip to system settings, and setui and the continue paths clear it.
                if (btntext == getString(R.string.select_wi_fi_network)) {
                    TelcoApplication.fromsetting = true
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            }
            R.id.bt_continue -> {
                // Unless the address came from mDNS, the base URL is rebuilt for LAN_LCA with an
                // empty extra argument, and DMK is pointed at it. With frommdns set, the existing
                // baseurl is kept.
                if (!TelcoApplication.frommdns) {
                    TelcoApplication.baseurl = ArrisUtils.getGeneratedURL(
                        activity!!,
                        TelcoApplication.isSecure,
                        AccessType.LAN_LCA,
                        ""
                    )
                    DMKBaseLayer.setConnectionMode(AccessType.LAN_LCA, TelcoApplication.baseurl)

                }
                // Runs on every continue press. With fromnetworkchange false and getstartedoption
                // neither 0 nor 1, the press only reconfigures DMK and stays on this screen.
                TelcoApplication.instance.updateDMK(
                    TelcoApplication.isSecure,
                    AccessType.LAN_LCA,
                    ""
                )
                // The next screen depends on the chosen get-started option, unless the network was just changed
                if (TelcoApplication.getstartedoption == 1 && !TelcoApplication.fromnetworkchange) {

                    // Both sign-in flags are stored before the network check, so they remain set
                    // even when the error dialog appears instead of navigating.
                    Hawk.put("IS_SIGNIN", true)
                    Hawk.put("IS_CONNECTING", true)
                    if (!ArrisUtils.isNetworkAvailable()) AlertDialogUtil().errorDialog(
                        getString(R.string.checknetwork),
                        activity!!
                    ) else {
                        TelcoApplication.fromsetting = false

                        navigationListener.forAuth.loadFragment(ConnectingFragment(), false)
                    }
                } else if (TelcoApplication.getstartedoption == 0 && !TelcoApplication.fromnetworkchange) {


                    // Option 0 goes to ConnectingDeviceFragment and sets no Hawk flags. It still
                    // checks the network and shows the same error dialog when it is missing.
                    if (!ArrisUtils.isNetworkAvailable()) AlertDialogUtil().errorDialog(
                        getString(R.string.checknetwork),
                        activity!!
                    ) else {
                        TelcoApplication.fromsetting = false

                        navigationListener.forAuth.loadFragment(
                            ConnectingDeviceFragment(),
                            false
                        )
                    }
                } else if (TelcoApplication.fromnetworkchange) {
                    // For a network change, the network is checked before navigating, the reverse
                    // order of the branches above, with the same outcome.
                    if (ArrisUtils.isNetworkAvailable()) {
                        var mfragment = ConnectingAfterChangeFragment()
                        // This fragment's own arguments bundle is handed on as is, so the next
                        // screen receives whatever was passed here.
                        mfragment.arguments = arguments
                        TelcoApplication.fromsetting = false
                        navigationListener.forAuth.loadFragment(
                            mfragment,
                            false
                        )
                    } else AlertDialogUtil().errorDialog(
                        getString(R.string.checknetwork),
                        activity!!
                    )


                }

            }

            R.id.need_help -> {
                // Passing a transaction to show() commits it. The dialog is tagged with the
                // PermissionManagerFragment class name.
                HelpDialogFragment.newInstance(getString(R.string.connectingyourproduct)).show(
                    childFragmentManager.beginTransaction(),
                    PermissionManagerFragment::class.java.name
                )
            }
            R.id.ic_back_icon -> {
                // Clears the sign-in flag before leaving, so a later screen does not see a stale
                // true value from an earlier continue press.
                Hawk.put("IS_SIGNIN", false)
                activity?.onBackPressed()
            }
        }
    }

    override fun homeScreenDBDetails(): ArrayList<RouterInfoDB> {
        TODO("not implemented")
    }

    override fun displayError(errorMessage: String) {
        TODO("not implemented")
    }

    override fun showNetWorkErrors(errorMessage: String) {
        TODO("not implemented")
    }

    override fun homeScreenNavigation() {
        TODO("not implemented")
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

    override fun validatenewnetwork() {
        TODO("Not yet implemented")
    }


    override fun handleButtonVisible(
        retryName: String,
        isRetryVisile: Boolean,
        troubleShootName: String,
        istroubleShoot: Boolean
    ) {
        TODO("not implemented")
    }

    override fun errorDetail(
        title: String,
        errorDesc: List<String>?,
        desc: String,
        errorCode: String
    ) {
        TODO("not implemented")
    }


}
