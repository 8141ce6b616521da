/*
 * Shows a "connecting to new network" status screen, with model and presenter bound through the
 * MvpContract annotation. setupViews fills in the title and description, gets an NsdManager and
 * passes it to the presenter's gotostartup with a fixed tag string. The presenter reports the
 * outcome through the WifiSettingView callbacks. On success the fragment pops back past the
 * WifiSettingFragment entry, and on failure it steps back once.
 */
package com.calbevel.telco.ui.fragment.networksettings

import android.annotation.SuppressLint
import android.content.Context
import android.net.nsd.NsdManager
import android.view.View
import android.widget.TextView
import com.calbevel.WiFiHome.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.netwoksetting.WifiSettingModel
import com.calbevel.telco.mvp.presenter.networksetting.WifiSettingPresenter
import com.calbevel.telco.mvp.view.networksetting.WifiSettingView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.WifiSettingScreen

@MvpContract(
        model = WifiSettingModel::class,
        presenter = WifiSettingPresenter::class,
        screenMapEntry = WifiSettingScreen::class
)
class ConnectingafterWifiSettingFragment :
        MvpBaseFragment<WifiSettingModel, WifiSettingView, WifiSettingPresenter>(),
        WifiSettingView {
    /**
     * Assigned in setupViews before it is handed to the presenter.
     */
    private lateinit var nsdmanager: NsdManager
    /**
     * Only the back icon is handled, and any other view id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ic_back_icon -> {
                activity?.onBackPressed()
            }
        }
    }

    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_connecting
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        requireView().findViewById<TextView>(com.calbevel.telco.R.id.title_text_cont_newextender).setText(getString(com.calbevel.telco.R.string.connectingtonew))
        requireView().findViewById<TextView>(com.calbevel.telco.R.id.discription_text_sucess).setText(getString(com.calbevel.telco.R.string.takefewmins))
        // Fetched from the application instance rather than the fragment's context.
        nsdmanager =
                TelcoApplication.instance.getSystemService(Context.NSD_SERVICE) as NsdManager
        presenter.gotostartup("connectingnewnetwork",nsdmanager)
    }

    override fun connectsuccess() {
        // The pop runs only when a fragment with this tag is still present.
        var fragmentvalidate =
                activity?.supportFragmentManager?.findFragmentByTag("WifiSettingFragment")
        if (fragmentvalidate != null) {
            // Flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the back-stack entry
            // named "WifiSettingFragment" is removed along with everything above it. This works
            // only if that entry was added under the same name.
            activity?.supportFragmentManager?.popBackStackImmediate("WifiSettingFragment", 1)
        }
    }

    override fun connectfailure() {
        activity!!.onBackPressed()
    }

    override fun manualtryfailure() {
        TODO("Not yet implemented")
    }

    override fun validatenewnetwork() {

    }
}
