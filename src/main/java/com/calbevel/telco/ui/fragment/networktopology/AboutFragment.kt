/*
 * Shows the about screen. It sets the toolbar title, shows a fixed app version, and picks a
 * gateway image from the main access point name given by the hosting DashboardActivity. It then
 * asks the presenter for firmware data. The presenter's answer comes back through showApiResponse,
 * which shows the firmware software version. If the session has timed out, it logs in again, and
 * the LoginResponse that follows triggers another firmware request. The fragment is registered on
 * the default EventBus only while resumed, and it unregisters again in each later lifecycle
 * callback.
 */
package com.calbevel.telco.ui.fragment.networktopology

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.networktopology.AboutModel
import com.calbevel.telco.mvp.presenter.networktopology.AboutPresenter
import com.calbevel.telco.mvp.view.networktopology.AboutView
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity
import com.calbevel.telco.ui.events.FirmwareDBEvent
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@MvpContract(model = AboutModel::class, presenter = AboutPresenter::class)
class AboutFragment: MvpBaseFragment<AboutModel, AboutView, AboutPresenter>(),
        AboutView {

    /**
     * Registration happens on every resume and is undone in onPause, so the subscriber receives
     * events only while the screen is in front.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)

    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        if (activity != null){

           // Clears the toolbar title set in setView so the next screen does not show the about
           // header.
           activity?.apply {
               this.findViewById<TextView>(R.id.txtToolBarTitle).text=""
           }
        }
        EventBus.getDefault().unregister(this)
    }



    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null view makes v!! throw. Ids other than the two handled below fall through and do
     * nothing.
     */
    override fun onClick(v: View?) {

        when(v!!.id) {
            com.calbevel.WiFiHome.R.id.btnViewLicense -> {
                // With Wi-Fi available, the help dialog gets Const.About_license. Otherwise the
                // same dialog is opened with an empty argument.
                if(ArrisUtils.isWifiNetworkAvailable)
                    HelpDialogFragment.newInstance(Const.About_license).show(childFragmentManager.beginTransaction(), AboutFragment::class.java.name)
                else
                    HelpDialogFragment.newInstance("").show(childFragmentManager.beginTransaction(), AboutFragment::class.java.name)
            }

            R.id.newMaxView ->{
                // ACTION_VIEW hands the Const.About_New_Max URI to whatever app handles it.
                // Without internet, the help dialog is shown instead.
                if(NetworkUtil.isInternetConnected)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Const.About_New_Max)))
                else
                    HelpDialogFragment.newInstance("").show(childFragmentManager.beginTransaction(), AboutFragment::class.java.name)
            }

        }

    }

    /**
     * Listeners and the version are set first. setView ends with the firmware request, so the
     * response always finds the views already inflated.
     */
    override fun setupViews() {
        requireView().findViewById<Button>(R.id.btnViewLicense).setOnClickListener(this)
        requireView().findViewById<View>(R.id.newMaxView).setOnClickListener(this)
        setAppVersion()
        setView()
    }

    private fun setView() {
        if (activity!=null){
            activity?.apply {
                this.findViewById<TextView>(R.id.txtToolBarTitle).text=getString(R.string.aboutheader)
            }
        }

        if (activity != null) {
            // Requires the host to be a DashboardActivity, otherwise the cast throws. The prefix
            // test ignores case, so "nvg..." and "NVG..." both pick nvg_gateway. A non-empty name
            // matching none of the three prefixes leaves the layout's own images in place. A null
            // or empty name, or no activity, falls back to nvg_gateway.
            if (!(activity as DashboardActivity).getmainap().isNullOrEmpty()) {
                if((activity as DashboardActivity).getmainap()!!.startsWith("NVG",true)){
                    requireView().findViewById<AppCompatImageView>(R.id.img_satelite_router).setImageResource(R.drawable.nvg_gateway)
                    requireView().findViewById<ImageView>(R.id.inner_view_router_iv).setImageResource(R.drawable.nvg_gateway)

                }else if((activity as DashboardActivity).getmainap()!!.startsWith("X5",true)){
                    requireView().findViewById<AppCompatImageView>(R.id.img_satelite_router).setImageResource(R.drawable.x_5042_45_r)
                    requireView().findViewById<ImageView>(R.id.inner_view_router_iv).setImageResource(R.drawable.x_5042_45_r)
                }else if((activity as DashboardActivity).getmainap()!!.startsWith("VAP",true)){
                    requireView().findViewById<AppCompatImageView>(R.id.img_satelite_router).setImageResource(R.drawable.vap)
                    requireView().findViewById<ImageView>(R.id.inner_view_router_iv).setImageResource(R.drawable.vap)
                }
            }else {
                requireView().findViewById<AppCompatImageView>(R.id.img_satelite_router).setImageResource(R.drawable.nvg_gateway)
                requireView().findViewById<ImageView>(R.id.inner_view_router_iv).setImageResource(R.drawable.nvg_gateway)
            }
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.img_satelite_router).setImageResource(R.drawable.nvg_gateway)
            requireView().findViewById<ImageView>(R.id.inner_view_router_iv).setImageResource(R.drawable.nvg_gateway)
        }

        // The result arrives asynchronously through showApiResponse or showAPiErrorResponse.
        presenter.getFirmware()
    }

    fun setAppVersion(){
        // The version text is fixed here and is not read from the package info.
        requireView().findViewById<TextView>(R.id.appVersion).text="1.10"
    }

    override fun layoutResId(): Int {
        return R.layout.aboutarris
    }


    /**
     * A successful login repeats the firmware request that originally failed on a timed-out
     * session.
     */
    override fun showLoginResponse(response: Any?) {
        if (response is LoginResponse){
            presenter.getFirmware()
        }
    }

    /**
     * Error responses are ignored, so the firmware text keeps whatever the layout shows.
     */
    override fun showAPiErrorResponse(response: Any?) {

    }

    /**
     * Example: a FirmwareResponseModel with status "SessionTimeout" under any access type other
     * than RAT_LCA calls login. Its LoginResponse comes back here and calls getFirmware again.
     * Under RAT_LCA, the progress indicator is hidden and the dashboard shows the
     * rat_time_out_header error instead.
     */
    override fun showApiResponse(response: Any) {
        Log.e("Api Response","Api Re")
        if (response is LoginResponse) {
            presenter.getFirmware()
        }else if (response is FirmwareResponseModel) {
            if (!response.status.isNullOrEmpty() && response.status == "SessionTimeout") {
                if (NetworkUtil.getAccessType() != AccessType.RAT_LCA)
                    presenter.login()
                else {
                    showProgress(false)
                    navigationListener.forDashboard.showErrorMessage(

                        0,
                        getString(R.string.rat_time_out_header),
                        ""
                    )
                }
            } else {
                // A response without firmware data leaves the version field unchanged.
                if (response.firmware != null) {
                    if (requireView().findViewById<TextView>(R.id.firmwareVersion) != null)
                        requireView().findViewById<TextView>(R.id.firmwareVersion).text =
                            response.firmware!!.swVersion
                }
            }
        }
   }
    override fun showResponse(response: NetWorkMapAllResponse) {

    }
    override fun showResponse(response: String) {

    }
    /**
     * The handler only logs. Receiving a FirmwareDBEvent changes nothing on screen.
     */
    @Subscribe
    fun onEventMainThread(event: FirmwareDBEvent){
        Log.e("FirmWareCompletedEvent","FirmWareCompletedEvent")

    }
}
