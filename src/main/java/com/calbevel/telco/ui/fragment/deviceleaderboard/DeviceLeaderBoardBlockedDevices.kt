/*
 * Shows the list of blocked devices and their count, and keeps a router WAN speed test running
 * while the page is visible. Speed-test results arrive through showResponse and pass to
 * showLoginResponse, which branches on the response type. A session timeout either logs in again
 * or, under RAT_LCA access, sets defaultError to 2. A login response requests the network map, and
 * a profile response is saved and the list rebuilt. EventBus events and the
 * "getBackHaulLinkSpeedApi" string also rebuild the list, which setAdapter reads from the
 * presenter's database helper each time.
 */
package com.calbevel.telco.ui.fragment.deviceleaderboard

import android.view.View
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.PCProfileResponseModel
import com.android.dmkmodule.models.response.SpeedTestWanAllResponseModel
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.dashboard.DashboardModel
import com.calbevel.telco.mvp.presenter.dashboard.DashboardPresenter
import com.calbevel.telco.mvp.view.dashborad.DashboardView
import com.calbevel.telco.ui.adapters.BlockedDevicesAdapter
import com.calbevel.telco.ui.events.BlockedProfilesEvent
import com.calbevel.telco.ui.events.NetworkMapDataChangedEvent
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.NetworkUtil

import org.greenrobot.eventbus.Subscribe

@MvpContract(DashboardModel::class, DashboardPresenter::class)
class DeviceLeaderBoardBlockedDevices : MvpBaseFragment<DashboardModel, DashboardView, DashboardPresenter>(),
    DashboardView {
    lateinit var recycler: RecyclerView
    lateinit var totalDevices: TextView
    private lateinit var viewManager1: RecyclerView.LayoutManager
    private lateinit var viewAdapter1: RecyclerView.Adapter<*>
    var screenWidth = 0
    var screenHeight = 0
    override fun layoutResId(): Int {
        return R.layout.statistics_dialog
    }

    override fun internetDownstreamSpeedInMbps(bandwidth: Double) {
    }

    override fun internetUpstreamSpeedInMbps(bandwidth: Double) {
    }

    override fun launchsignin() {
        TODO("not implemented")
    }

    override fun showResponse(response: SpeedTestWanAllResponseModel) {
        showLoginResponse(response)
    }

    /**
     * The page the user turns to asks the router for a WAN speed test.
     */
    override fun onResume() {
        super.onResume()
        // onResume and setUserVisibleHint both start the test, so it fires whichever of the two
        // happens last once the page is both visible and resumed.
        if (userVisibleHint) presenter.setSpeedTestWan(presenter.setSpeedTestValues("-1", true))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The isResumed check keeps a hint that arrives before resume from sending a request;
        // onResume then covers that case.
        if (isVisibleToUser && isResumed) presenter.setSpeedTestWan(presenter.setSpeedTestValues("-1", true))
    }

    override fun showResponse(response: String) {
        // The match ignores case, and any other string does nothing.
        if (response.equals("getBackHaulLinkSpeedApi",true)){
            setAdapter()
            presenter.getFirmware()
        }

    }

    override fun showAPiErrorResponse(response: Any?) {
    }

    override fun showApiResponse(response: Any) {
    }

    /**
     * Dispatches on the runtime type of the response; a type not listed below, or null, is
     * ignored.
     */
    override fun showLoginResponse(response: Any?) {
        if (response is LoginResponse){
            presenter.showNetworkMapAll()
        }else if (response is PCProfileResponseModel){
            // The "SessionTimeout" match here is case-sensitive, unlike the diagState check
            // further down.
            if (!response.status.isNullOrEmpty() && response.status.equals("SessionTimeout")){
                showProgress(false)
                if (NetworkUtil.accessType != AccessType.RAT_LCA){
                    presenter.login()
                }else{
                    // Under RAT_LCA access there is no new login; only the error flag is set, and
                    // unlike the speed-test branch no banner is shown.
                    TelcoApplication.defaultError = 2
                }
            }else{
                // The if governs only the banner line, so the progress indicator is hidden
                // whatever defaultError holds.
                if(TelcoApplication.defaultError != 1)
                serverErrorBanner(View.GONE,"")
                showProgress(false)
                // A null profile list leaves both the saved profiles and the shown list unchanged.
                if (response.profileList!=null){
                    presenter.saveProfileResponse(response.profileList,dbHelper)
                    setAdapter()
                }
            }
        }
        else if (response is SpeedTestWanAllResponseModel){
            if (!response.status.isNullOrEmpty() && response.status.equals("SessionTimeout")){
                if (NetworkUtil.accessType != AccessType.RAT_LCA){
                    presenter.login()
                }else{
                    TelcoApplication.defaultError = 2
                    serverErrorBanner(
                            View.VISIBLE,context!!.getString(R.string.rat_time_out_header))
                }
            }else{
                if(TelcoApplication.defaultError != 1)
                serverErrorBanner(View.GONE,"")
                // A null body or null diagState does nothing. diagState "None" in any case starts
                // a fresh test, and any other state asks for the current results.
                if(response.speedTestWanResponse!=null) if (response.speedTestWanResponse!!.diagState != null) {
                    if (response.speedTestWanResponse!!.diagState!!
                            .equals("None", ignoreCase = true)
                    ) presenter.setSpeedTestWan(presenter.setSpeedTestValues("-1", true)) else presenter.getSpeedTestWan()
                }
            }
        }

    }

    override fun setupViews() {
        // Binds recycler and totalDevices, so this must run before setAdapter, which reads both
        // lateinit fields and would throw if they were unset.
        totalDevices=view!!.findViewById<View>(com.calbevel.WiFiHome.R.id.txtTotalDevices) as TextView
        val spinnerItems = view!!.findViewById<Spinner>(R.id.spinnerItems)
        val spinnerItemsLayout = view!!.findViewById<ConstraintLayout>(R.id.spinnerItemsLayout)
        spinnerItemsLayout.visibility = View.GONE
        val txtHeader = view!!.findViewById<TextView>(R.id.txtHeader)
        val textViewOne = view!!.findViewById<TextView>(R.id.txtThree)
        textViewOne.visibility = View.GONE
        spinnerItemsLayout.visibility = View.GONE
        textViewOne.visibility = View.GONE
        txtHeader.text = context!!.getString(R.string.blocked_devices)
        spinnerItems.visibility = View.GONE
        viewManager1 = LinearLayoutManager(context)
        spinnerItems.visibility = View.GONE
        recycler =view!!.findViewById<RecyclerView>(R.id.rcyclrDevices)
        setAdapter()
    }
    /**
     * Each call builds a new layout manager and adapter from the current blocked list, so it can
     * be called repeatedly to refresh the view.
     */
    fun setAdapter() {
        if (recycler != null) {
            //Device Blocked List
            val deviceListBlocked = presenter.getBlockedDeviceList(dbHelper)
            if (!deviceListBlocked.isNullOrEmpty()) {
                viewManager1 = LinearLayoutManager(context)
                viewAdapter1 = BlockedDevicesAdapter(deviceListBlocked)
                // Counts are shown with at least two digits: 7 devices give "07", and 12 give
                // "12".
                if (deviceListBlocked.size < 10)
                totalDevices.text = "0"+deviceListBlocked.size
                else
                    totalDevices.text=""+deviceListBlocked.size
                val dividerItemDecoration = DividerItemDecoration(
                        recycler.context,
                        LinearLayoutManager.VERTICAL
                )
                // A divider is added only when none exists, so repeated refreshes don't stack
                // dividers.
                if (recycler.itemDecorationCount == 0)
                    recycler.addItemDecoration(dividerItemDecoration)
                recycler.setHasFixedSize(false)
                recycler.layoutManager = viewManager1
                recycler.adapter = viewAdapter1
                recycler.visibility = View.VISIBLE
            }else {
                // A null or empty list hides the recycler and shows "00".
                recycler.visibility = View.GONE
                totalDevices.text="00"
                totalDevices.visibility = View.VISIBLE
            }
        }
    }
    override fun speedTestCompleted(speedTestType: Boolean) {
    }

    override fun showResponse(response: NetWorkMapAllResponse) {
    }

    override fun showDownloadSpeed(response: String) {
    }

    override fun showUploadSpeed(response: String) {
    }

    override fun clearDetails() {
    }

    override fun onClick(v: View?) {
    }

    override fun showDeviceInfoResponse(response: String) {
    }
    /**
     * Network map changes and blocked-profile changes both just rebuild the list from the
     * database.
     */
    @Subscribe
    fun onEventMainThread(event: NetworkMapDataChangedEvent) {
        setAdapter()
    }

    @Subscribe
    fun onEventMainThread(event: BlockedProfilesEvent) {
        setAdapter()
    }
    /**
     * Forwards when a message is given or the banner is to be hidden.
     */
    private fun serverErrorBanner(visibility: Int,message:String) {
        // With this check, serverErrorBanner(View.VISIBLE, "") does nothing, while any call with
        // View.GONE always reaches the dashboard.
        if (message.isNotEmpty() || visibility == View.GONE)
            navigationListener.forDashboard.showErrorMessage(visibility,message,"")
    }
}
