/*
 * Shows the success screen at the end of onboarding and hands the user on to the dashboard. It
 * implements AuthView so that it can run with AuthPresenter, but only setupViews and onClick do
 * any work. setupViews wires the help, back and continue views to this fragment and then calls
 * presenter.setPresenterOf(true). Continue clears the shared get-started option and asks the
 * hosting SplashActivity to open the dashboard.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView

import com.calbevel.WiFiHome.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.mvp.model.authetication.AuthModel
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter
import com.calbevel.telco.mvp.view.authetication.AuthView
import com.calbevel.telco.ui.activity.authetication.SplashActivity
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.ConnectingScreen
import com.calbevel.telco.utils.help.HelpDialogFragment

@MvpContract(model = AuthModel::class, presenter = AuthPresenter::class, screenMapEntry = ConnectingScreen::class)
class CongratulationFragment : MvpBaseFragment<AuthModel, AuthView, AuthPresenter>(), AuthView {

    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_congratulation
    }

    override fun setupViews() {
        view!!.findViewById<AppCompatImageView>(com.calbevel.telco.R.id.need_help).setOnClickListener(this)
        view!!.findViewById<AppCompatImageView>(com.calbevel.telco.R.id.ic_back_icon).setOnClickListener(this)
        view!!.findViewById<Button>(com.calbevel.telco.R.id.btn_congratulations).setOnClickListener(this)
        // Called only after all three click listeners are registered, passing true.
        presenter.setPresenterOf(true)

    }

    override fun onClick(v: View?) {
        // A null view is ignored, so a tap with no view source never reaches the id switch.
        if (v != null) {
            when(v.id){
                R.id.btn_congratulations->{
                    // The bundle stays empty, so gotoDashboard receives no extras from this
                    // screen.
                    val bundle=Bundle()
                    // Resets the application-wide getstartedoption to -1 before leaving, so later
                    // screens read -1 rather than the option chosen earlier. The cast on the next
                    // line throws ClassCastException if any activity other than SplashActivity
                    // hosts this fragment.
                    TelcoApplication.getstartedoption=-1
                    (activity as SplashActivity).gotoDashboard(bundle)
                }

                R.id.ic_back_icon->{
                    // This does nothing if the fragment has already been detached from its
                    // activity.
                    activity?.onBackPressed()
                }

                R.id.need_help->{
                    // The help content is taken from a string resource rather than a fixed page
                    // address.
                    val dialog = HelpDialogFragment.newInstance(getString(com.calbevel.telco.R.string.helptxt_sucessfully_connectedmainap))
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
