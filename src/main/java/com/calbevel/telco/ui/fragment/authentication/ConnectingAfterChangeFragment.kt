/*
 * Shows a connecting screen while the app joins a new network after a change, and starts that
 * connection as soon as the views are set up. It reuses the fragment_connecting layout but
 * replaces its title and description text. setupViews runs in a fixed order: it registers the help
 * and back listeners, calls presenter.setPresenterOf(true), sets the texts, gets the NSD manager
 * and only then calls presenter.gotostartup. onClick handles only back and help.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.content.Context
import android.net.nsd.NsdManager
import android.view.View
import android.widget.TextView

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
import com.calbevel.telco.utils.help.HelpDialogFragment

@MvpContract(model = AuthModel::class, presenter = AuthPresenter::class,screenMapEntry = ConnectingScreen :: class)
class ConnectingAfterChangeFragment : MvpBaseFragment<AuthModel,AuthView,AuthPresenter>(),AuthView {

    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_connecting
    }

    /**
     * This is assigned in setupViews just before it is passed to the presenter. Reading it before
     * setupViews has run throws UninitializedPropertyAccessException.
     */
    private lateinit var nsdmanager: NsdManager

    override fun setupViews() {
        view!!.findViewById<AppCompatImageView>(com.calbevel.telco.R.id.need_help).setOnClickListener(this)
        view!!.findViewById<AppCompatImageView>(com.calbevel.telco.R.id.ic_back_icon).setOnClickListener(this)
        // This runs before gotostartup, so the presenter is already set up when the connection
        // starts.
        presenter.setPresenterOf(true)

        // The layout is shared with ConnectingDeviceFragment, so the title is overwritten here to
        // describe connecting to the new network.
        view!!.findViewById<TextView>(com.calbevel.telco.R.id.title_text_cont_newextender).text=getString(com.calbevel.telco.R.string.connectingtonew)

        // The description in the shared layout is overwritten in the same way.
        view!!.findViewById<TextView>(com.calbevel.telco.R.id.discription_text_sucess).text=getString(com.calbevel.telco.R.string.takefewmins)

        // The NSD service is looked up through the application instance rather than the activity.
        nsdmanager = TelcoApplication.instance.getSystemService(Context.NSD_SERVICE) as NsdManager
        // The mode string "connectingnewnetwork" and the NSD manager are both supplied by this
        // fragment. The presenter starts on every setupViews call, with no network check first.
        presenter.gotostartup("connectingnewnetwork",nsdmanager)
    }

    /**
     * The parameter named view hides the fragment's own view property inside this method, so view
     * here is always the tapped widget.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            when(view.id){
                R.id.ic_back_icon -> {
                    activity?.onBackPressed()
                }
                // This is the only tap that opens a dialog, and it is tied to this fragment
                // through childFragmentManager.
                R.id.need_help -> {
                    // The help text comes from the selectingyourproduct string resource rather
                    // than a page address.
                    val dialog = HelpDialogFragment.newInstance(getString(com.calbevel.telco.R.string.selectingyourproduct))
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
