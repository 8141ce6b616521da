/*
 * Shows an error screen with retry and exit actions, and routes the user from shared static state
 * on TelcoApplication. Retry first clears a lone pending connect or sign-in flag stored with Hawk,
 * then refreshes through updateDMK. It then chooses the next screen from getstartedoption,
 * fromnetworkchange and isOnHomeNetwork. Exit marks fromlcaerror and closes the host activity. As
 * an AuthView, it also supplies homeScreenDBDetails, which reads router rows for the user whose
 * email is stored under KEY_LCA_EMAIL_ID.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.calbevel.WiFiHome.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.mvp.model.authetication.AuthModel
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter
import com.calbevel.telco.mvp.view.authetication.AuthView
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.orhanobut.hawk.Hawk

@MvpContract(
    model = AuthModel::class,
    presenter = AuthPresenter::class
)
class LcaErrorFragment : MvpBaseFragment<AuthModel, AuthView, AuthPresenter>(), AuthView {

    var mErrorCode = ""

    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_lcaerror
    }
    override fun setupViews() {

        requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_lcaretry)
            .setOnClickListener (this)

        requireView().findViewById<TextView>(com.calbevel.telco.R.id.tv_exit_lca_error).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when(v?.id){

            R.id.btn_lcaretry -> {

                var fragment: Fragment?

                // Reset a pending connect or sign-in flag that was left set without the other one
                val isconnecting: Boolean = Hawk.get("IS_CONNECTING", false)
                // Only a flag that is set on its own gets cleared; when IS_CONNECTING and
                // IS_SIGNIN are both true, both stay as they are.
                if (!isconnecting || Hawk.get<Boolean>("IS_SIGNIN", false)) {
                    if (Hawk.get<Boolean>("IS_SIGNIN", false) && !Hawk.get<Boolean>(
                            "IS_CONNECTING",
                            false
                        )
                    )
                        Hawk.put("IS_SIGNIN", false)
                } else {
                    Hawk.put("IS_CONNECTING", false)
                }

                if (ArrisUtils.isNetworkAvailable()) {
                    // Runs before any routing, so each retry with a network calls updateDMK once,
                    // using the current secure flag and access type.
                    TelcoApplication.instance.updateDMK(TelcoApplication.isSecure, NetworkUtil.getAccessType(), "")
                    // Options 1 and -1 are handled here unless a network change is in progress.
                    // Example: option 1, fromnetworkchange false, isOnHomeNetwork true loads
                    // ConnectingFragment.
                    if (TelcoApplication.getstartedoption != null && (TelcoApplication.getstartedoption == 1 || TelcoApplication.getstartedoption == -1)) {

                        if (!TelcoApplication.fromnetworkchange) {
                            TelcoApplication.fromlcaerror = true
                            if (TelcoApplication.isOnHomeNetwork) {
                                // Network availability is checked again here. If it is now
                                // missing, a checknetwork dialog is shown instead, and activity!!
                                // throws if the fragment is detached.
                                if (ArrisUtils.isNetworkAvailable()) {
                                    navigationListener.forAuth
                                        .loadFragment(ConnectingFragment(), false)
                                } else {
                                    val errorDialog = AlertDialogUtil()
                                    errorDialog.errorDialog(
                                        getString(com.calbevel.telco.R.string.checknetwork),
                                        activity!!
                                    )
                                }
                            } else {
                                // Off the home network, the back stack is popped inclusively to
                                // the entry named ConnecttoWifiFragment, but only if a fragment
                                // with that tag exists. Otherwise the screen stays as it is.
                                fragment = activity?.supportFragmentManager
                                    ?.findFragmentByTag("ConnecttoWifiFragment")
                                if (fragment != null) {
                                    activity?.supportFragmentManager?.popBackStackImmediate(
                                        "ConnecttoWifiFragment",
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                }
                            }

                            // Returning here stops options 1 and -1 from reaching the option-0 and
                            // network-change branches below.
                            return
                        }
                    }

                    // Option 0 is the new-device path. Unlike the branch above, it clears
                    // fromlcaerror again just before loading ConnectingDeviceFragment, so the flag
                    // stays true only on the dialog and back-stack paths.
                    if (TelcoApplication.getstartedoption != null && TelcoApplication.getstartedoption == 0
                        && !TelcoApplication.fromnetworkchange
                    ) {
                        TelcoApplication.fromlcaerror = true
                        if (TelcoApplication.isOnHomeNetwork) {
                            if (ArrisUtils.isNetworkAvailable()) {
                                TelcoApplication.fromlcaerror = false
                                navigationListener.forAuth
                                    .loadFragment(ConnectingDeviceFragment(), false)
                            } else {
                                val errorDialog = AlertDialogUtil()
                                errorDialog.errorDialog(
                                    getString(com.calbevel.telco.R.string.checknetwork),
                                    activity!!
                                )
                            }
                        } else {

                            fragment = activity?.supportFragmentManager
                                ?.findFragmentByTag("ConnecttoWifiFragment")
                            if (fragment != null) {
                                activity?.supportFragmentManager?.popBackStackImmediate(
                                    "ConnecttoWifiFragment",
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                                )
                            }

                        }
                    } else if (TelcoApplication.fromnetworkchange) {
                        // Reached with a network whenever fromnetworkchange is true, whatever the
                        // option is. If the option is not 0, 1 or -1 and there is no network
                        // change, the click does nothing after the flag reset.
                        TelcoApplication.isOnHomeNetwork = false
                        navigationListener.forAuth
                            .loadFragment(ConnecttoWifiFragment(), true)
                    }
                } else if (TelcoApplication.fromnetworkchange) {
                    // Without a network, only a network change leads anywhere. In every other
                    // case, the retry ends after the Hawk flag reset.
                    TelcoApplication.isOnHomeNetwork = false
                    navigationListener.forAuth
                        .loadFragment(ConnecttoWifiFragment(), true)
                }
            }
            R.id.tv_exit_lca_error -> {

                // The flag is set before finish(), and since it lives on TelcoApplication rather
                // than the activity, it is still readable after the activity closes.
                TelcoApplication.fromlcaerror = true
                activity?.finish()

            }
            else -> {}
        }

    }

    override fun connectsuccess() {
        TODO("Not yet implemented")
    }

    override fun connectfailure() {
        TODO("Not yet implemented")
    }

    override fun connectfailuremanual() {
        TODO("Not yet implemented")
    }

    /**
     * Starts from an empty list and replaces it only when getUserByEmail finds a user, so an
     * unknown email yields an empty result.
     */
    override fun homeScreenDBDetails(): ArrayList<RouterInfoDB> {
        var arrayListdbRouter: ArrayList<RouterInfoDB> = ArrayList()

        val email = Hawk.get("KEY_LCA_EMAIL_ID", "")
        if (NetworkMapDBOperations.getUserByEmail(dbHelper, email) != null) {
            // The cast throws ClassCastException if getRouterDetails returns a List that is not an
            // ArrayList.
            arrayListdbRouter = NetworkMapDBOperations.getRouterDetails(dbHelper) as ArrayList<RouterInfoDB>
        }
        return arrayListdbRouter

    }

    override fun homeScreenNavigation() {
    }

    override fun showNetWorkErrors(errorMessage: String) {
    }

    override fun errorDetail(
        title: String,
        errorDesc: List<String>?,
        desc: String,
        errorCode: String
    ) {
    }

    override fun validatenewnetwork() {
        TODO("Not yet implemented")
    }

    override fun displayError(errorMessage: String) {
    }
    override fun handleButtonVisible(
        retryName: String,
        isRetryVisile: Boolean,
        troubleShootName: String,
        istroubleShoot: Boolean
    ) {
    }
}
