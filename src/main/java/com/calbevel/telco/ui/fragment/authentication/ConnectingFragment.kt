/*
 * Shows the connecting screen and, each time the fragment starts, decides whether to ask the
 * presenter to begin startup. The decision uses the stored Hawk flags IS_CONNECTING and IS_SIGNIN
 * and the application-wide flag TelcoApplication.fromlcaerror. setupViews wires the help and back
 * buttons and assigns the NsdManager. onStart passes that NsdManager to presenter.gotostartup, so
 * setupViews must have run before onStart. If it has not, reading the lateinit field throws
 * UninitializedPropertyAccessException. When no network is available, an error dialog is shown and
 * startup is not requested.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.content.Context
import android.net.nsd.NsdManager
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.calbevel.WiFiHome.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.mvp.model.authetication.AuthModel
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter
import com.calbevel.telco.mvp.view.authetication.AuthView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.ConnectingScreen
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.help.HelpDialogFragment
import com.orhanobut.hawk.Hawk

@MvpContract(
    model = AuthModel::class,
    presenter = AuthPresenter::class,
    screenMapEntry = ConnectingScreen::class
)
class ConnectingFragment : MvpBaseFragment<AuthModel, AuthView, AuthPresenter>(), AuthView {

    /**
     * Lateinit field assigned in setupViews and read in onStart when startup is requested.
     */
    private lateinit var nsdmanager: NsdManager
    override fun layoutResId(): Int {

        return R.layout.fragment_connecting

    }

    override fun onClick(view: View?) {

        when (view?.id) {

            R.id.need_help -> {
                // The help dialog uses the PermissionManagerFragment class name as its transaction
                // tag.
                HelpDialogFragment.newInstance(
                    getString(R.string.selectingyourproduct)
                ).show(
                    childFragmentManager.beginTransaction(),
                    PermissionManagerFragment::class.java.name
                )
            }

            R.id.ic_back_icon -> {

                activity?.onBackPressed()

            }
        }

    }

    override fun setupViews() {

        requireView().findViewById<AppCompatImageView>(R.id.need_help).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.ic_back_icon).setOnClickListener(this)
        presenter.setPresenterOf(true)

        // Obtained through the application instance rather than the fragment's own context.
        nsdmanager = TelcoApplication.instance.getSystemService(Context.NSD_SERVICE) as NsdManager

    }

    override fun showNetWorkErrors(errorMessage: String) {

    }

    override fun displayError(errorMessage: String) {

    }


    override fun onStart() {
        super.onStart()

        // A missing IS_CONNECTING value counts as false. For example, with IS_CONNECTING false and
        // fromlcaerror false, startup is requested with the gateway IP. With IS_CONNECTING true,
        // IS_SIGNIN true and fromlcaerror false, the sign-in branch below runs instead.
        if (!Hawk.get("IS_CONNECTING", false) && !TelcoApplication.fromlcaerror) {
            Log.e("Thiscalled","yES")
            if (ArrisUtils.isNetworkAvailable()) {

                presenter.gotostartup(ArrisUtils.getGatewayIP(requireActivity()),nsdmanager)

            } else {

                AlertDialogUtil().errorDialog(getString(R.string.checknetwork), requireActivity())

            }

        }

        // This is an else branch, so the sign-in startup runs only when the check above did not,
        // and gotostartup runs at most once per onStart.
        else if(Hawk.get("IS_SIGNIN", false)){

            // This check is repeated because the else branch is also reached when IS_CONNECTING is
            // false but fromlcaerror is true. In that case this test stops startup.
            if (!TelcoApplication.fromlcaerror) {
                Log.e("Thiscalled","yESsIGNIN")
                if (ArrisUtils.isNetworkAvailable()) {
                    // The literal "connectingsignin" is passed where the first branch passes the
                    // gateway IP.
                    presenter.gotostartup("connectingsignin",nsdmanager)

                } else {

                    AlertDialogUtil().errorDialog(getString(R.string.checknetwork), requireActivity())

                }

            }

        }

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

    override fun connectfailure() {
        TODO("Not yet implemented")
    }

    override fun connectfailuremanual() {
        TODO("Not yet implemented")
    }

    override fun errorDetail(title: String, errorDesc: List<String>?, desc: String, errorCode: String) {

    }

    override fun homeScreenNavigation() {

    }

    override fun homeScreenDBDetails(): ArrayList<RouterInfoDB> {
        TODO("not implemented")
    }

    override fun validatenewnetwork() {
        TODO("Not yet implemented")
    }

}
