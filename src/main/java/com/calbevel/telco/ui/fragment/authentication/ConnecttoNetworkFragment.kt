/*
 * Finds the Wi-Fi credentials for the network the phone is on and lets the user confirm or change
 * them. setupViews reads a FrontHaulWiFiResponseModel stored under "Data" in the fragment
 * arguments and gets a BSSID string from the presenter. It searches the 2.4 GHz SSID list, then
 * the 5 GHz list, for the first SSID whose name appears in that string. A match fills the username
 * and password fields, writes them to Hawk's temporary SSID and password keys, and shows them in
 * the views. In onClick, verifynetwork guards navigation, and the same arguments bundle is
 * forwarded to ChangeWifiFragment or NameDeviceFragment. The next button also stores IS_SIGNIN,
 * which ConnectingFragment's onStart reads.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.calbevel.WiFiHome.R
import com.calbevel.telco.Const
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.authetication.AuthModel
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter
import com.calbevel.telco.mvp.view.authetication.AuthView
import com.calbevel.telco.mvp.view.authetication.ResetScreenView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.ConnecttoNetwork
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.help.HelpDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.orhanobut.hawk.Hawk

@MvpContract(
    model = AuthModel::class,
    presenter = AuthPresenter::class,
    screenMapEntry = ConnecttoNetwork::class
)
class ConnecttoNetworkFragment : MvpBaseFragment<AuthModel, AuthView, AuthPresenter>(),
    ResetScreenView {

    var mHandler: Handler? = null
    var mRunnable: Runnable? = null

    var bundle: Bundle? = null

    /**
     * Holds the "Data" argument. It stays null when the arguments lack that key.
     */
    var deviceinfo: FrontHaulWiFiResponseModel? = null
    /**
     * Set to true when a matching SSID is found in either band. It does not record which band
     * matched.
     */
    var is24or5g: Boolean = false
    /**
     * username and password start as empty strings and stay that way when no SSID matches.
     * verifynetwork then reports that the network could not be fetched.
     */
    var username: String? = ""
    var password: String? = ""

    override fun layoutResId(): Int {
        return R.layout.fragment_connecttoyournetwork
    }

    override fun setupViews() {

        requireView().findViewById<Button>(R.id.bt_change_ssid).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.bt_next_networkchange).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.ic_back_icon).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.need_help).setOnClickListener(this)

        bundle = arguments
        if (bundle != null && bundle!!.containsKey("Data")) {

            deviceinfo = bundle?.getSerializable("Data") as FrontHaulWiFiResponseModel
            // Matching is a substring test of each SSID name within this string, not an equality
            // test.
            val device_name = presenter.getBSSID(requireActivity())

            val listwifi24g = deviceinfo?.wifi24G
            val listWifi5g = deviceinfo?.wifi5G

            // Take the credentials of the first SSID contained in the connected network's BSSID
            if (listwifi24g != null) {
                for (item in listwifi24g) {
                    // The test ignores case. For example, if device_name is "\"HomeNet\"" and a
                    // 2.4 GHz item's ssidName is "homenet", the test is true and that item's
                    // credentials are taken.
                    if (device_name.contains(item.ssidName.toString(), true)) {
                        username = item.ssidName;
                        password = item.passPhrase;
                        is24or5g = true
                        break
                    }
                }
            }

            // The 5 GHz list is searched only when the 2.4 GHz list produced no match, so a 2.4
            // GHz match wins when both bands contain the name.
            if (!is24or5g) {
                if (listWifi5g != null) {
                    for (item_list5 in listWifi5g) {
                        if (device_name.contains(item_list5.ssidName.toString(), true)) {
                            username = item_list5.ssidName;
                            password = item_list5.passPhrase;
                            is24or5g = true
                            break
                        }
                    }
                }
            }
        }

        // Hawk's temporary keys are written only on a match. Otherwise any values already stored
        // under them are left unchanged.
        if (is24or5g) {
            if (username != null && password != null) {
                requireView().findViewById<TextView>(R.id.network_name).setText(username.toString())
                Hawk.put(Const.KEY_TEMP_SSID, username.toString())
                Hawk.put(Const.KEY_TEMP_PASSWORD, password.toString())
                requireView().findViewById<TextInputEditText>(R.id.et_password)
                    .setText(password.toString())
            }
        }
    }

    override fun onClick(view: View?) {

        when (view?.id) {

            R.id.bt_change_ssid -> {
                if (verifynetwork()) {
                    // The same arguments bundle is passed on, so ChangeWifiFragment receives the
                    // same "Data" model.
                    navigationListener.forAuth.loadFragment(
                        ChangeWifiFragment().apply { arguments = this@ConnecttoNetworkFragment.bundle },
                        true
                    )
                }
            }

            R.id.need_help -> {
                HelpDialogFragment.newInstance(
                    getString(R.string.helptxt_wifi_setting)
                ).show(
                    childFragmentManager.beginTransaction(),
                    PermissionManagerFragment::class.java.name
                )
            }

            R.id.ic_back_icon -> {
                activity?.onBackPressed()
            }

            R.id.bt_next_networkchange -> {

                // IS_SIGNIN is stored before verification, so it stays true even when
                // verifynetwork fails and navigation does not happen.
                Hawk.put("IS_SIGNIN",true)
                if (verifynetwork()) {
                    navigationListener.forAuth.loadFragment(
                        NameDeviceFragment().apply { arguments = bundle },
                        true
                    )
                }

            }


        }

    }

    /**
     * Checks the name first, then the password. It shows only the dialog for the first failure and
     * returns false. It returns true only when both values are non-empty.
     */
    fun verifynetwork(): Boolean {
        if (username!!.isEmpty()) {
            AlertDialogUtil().errorDialog(getString(R.string.unablefetchnetwork), requireActivity())
            return false
        }

        if (password.isNullOrEmpty()) {
            AlertDialogUtil().errorDialog(getString(R.string.unablefetchpassword), requireActivity())
            return false
        }

        return true
    }

}
