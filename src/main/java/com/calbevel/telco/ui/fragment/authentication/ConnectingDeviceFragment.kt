/*
 * Shows the connecting screen for the device and asks the presenter for network details only when
 * the device is online and the shared fromlcaerror flag is false. setupViews wires the help and
 * back views, gets the NSD manager, calls presenter.setPresenterOf(true) and then picks one of
 * three outcomes: fetch the details, show a retry dialog when offline, or do nothing. onClick only
 * goes back or opens a help page. The remaining AuthView callbacks do not change the screen.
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

@MvpContract(model = AuthModel::class, presenter = AuthPresenter::class,screenMapEntry = ConnectingScreen :: class)
class ConnectingDeviceFragment : MvpBaseFragment<AuthModel,AuthView,AuthPresenter>(),AuthView {

    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_connecting
    }

   /**
    * This is set in setupViews before the network check, so it is assigned even when
    * getnetwotkdetails is skipped.
    */
   private lateinit var nsdmanager: NsdManager

    override fun setupViews() {
        view!!.findViewById<AppCompatImageView>(com.calbevel.telco.R.id.need_help).setOnClickListener(this)
        view!!.findViewById<AppCompatImageView>(com.calbevel.telco.R.id.ic_back_icon).setOnClickListener(this)
        // Logs a fixed message at error level each time the views are set up.
        Log.e("Thiscalled", "dEVICE")

        // The manager is looked up before the network check, so it is always ready for the
        // presenter call below.
        nsdmanager = TelcoApplication.instance.getSystemService(Context.NSD_SERVICE) as NsdManager

        // Called before the branch, so the presenter is set up whichever outcome follows.
        presenter.setPresenterOf(true)
        // Online with fromlcaerror false fetches the details. Offline shows the dialog whatever
        // the flag says. Online with fromlcaerror true falls through both checks and does nothing.
        if(ArrisUtils.isNetworkAvailable()&&!TelcoApplication.fromlcaerror) {
            presenter.getnetwotkdetails(nsdmanager)
        }else{
            // isNetworkAvailable is checked a second time here, so only the offline case reaches
            // the dialog.
            if(!ArrisUtils.isNetworkAvailable()) {
                // activity!! throws a NullPointerException if the fragment is detached when the
                // dialog is built.
                AlertDialogUtil().errorDialog(getString(com.calbevel.telco.R.string.checknetworkretry), activity!!)
            }
        }
    }

    /**
     * The parameter named view hides the fragment's own view property inside this method.
     */
    override fun onClick(view: View?) {
        if (view != null) {
           when(view.id){
               R.id.ic_back_icon->{
                   // This does nothing if the fragment has no activity at that moment.
                   activity?.onBackPressed()

               }
               R.id.need_help->{
                   val dialog = HelpDialogFragment.newInstance("https://support.example/SBC/help/sbcpages/ConnectingtoInternet.html")
                   // Shown through childFragmentManager, with PermissionManagerFragment's class
                   // name as the tag, like the other screens.
                   dialog.show(childFragmentManager.beginTransaction(), PermissionManagerFragment::class.java.name)
               }
           }
        }
    }

    override fun homeScreenDBDetails(): ArrayList<RouterInfoDB> {
        TODO("not implemented")
    }

    override fun homeScreenNavigation() {

    }

    /**
     * The body is empty, so network errors reported to this view are not shown.
     */
    override fun showNetWorkErrors(errorMessage: String) {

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
    /**
     * The body is empty, so an error message passed here does not reach the user.
     */
    override fun displayError(errorMessage: String) {

    }

    /**
     * None of the title, description list, description or code is used, so error details are
     * dropped on this screen.
     */
    override fun errorDetail(
        title: String,
        errorDesc: List<String>?,
        desc: String,
        errorCode: String
    ) {

    }

    /**
     * Button names and visibility flags are ignored, so the layout keeps its default buttons.
     */
    override fun handleButtonVisible(
        retryName: String,
        isRetryVisile: Boolean,
        troubleShootName: String,
        istroubleShoot: Boolean
    ) {

    }

}
