/*
 * Shows one router's connected devices as a list with a count, expandable per-device details and
 * controls for the router's LED ring. On setup it loads the router from the local database by
 * serial number and, when online, asks the presenter for the network map. The EventBus handlers
 * then form a chain: each one starts the next presenter request (map, hosts, friendly names,
 * device info, Wi-Fi details), and a separate front-haul event starts the metrics request. The
 * data-metrics handler ends a cycle: it redraws the list from the database and schedules the next
 * refresh on a Handler after the stored refresh rate. isApiInProgress keeps the timer, swipe and
 * setup from starting overlapping cycles, and error callbacks clear it and reschedule.
 */
package com.calbevel.telco.ui.fragment.networktopology

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.cloudmodule.eco.requests.EcoAddUpdateFriendlyName
import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.DeviceInfoResponseModel
import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.HostsResponseModel
import com.android.dmkmodule.models.response.Ledring
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.OfflineDevicesResponse
import com.android.dmkmodule.models.response.ResponseMetricsAll
import com.android.dmkmodule.responses.DMKErrorResponse
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.DeviceInfoDB
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.mvp.model.networktopology.RouterInfoMapModel
import com.calbevel.telco.mvp.presenter.networktopology.RouterInformationPresenter
import com.calbevel.telco.mvp.view.networktopology.RouterMapView
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ui.events.DataMetricsDBEvent
import com.calbevel.telco.ui.events.DeviceInfoDBEvent
import com.calbevel.telco.ui.events.FriendlyNameDBUpdated
import com.calbevel.telco.ui.events.FriendlyNameEvent
import com.calbevel.telco.ui.events.FrountHaultDBEvent
import com.calbevel.telco.ui.events.HostAllSavedEvent
import com.calbevel.telco.ui.events.NetworkMapResponseEvent
import com.calbevel.telco.ui.events.UpdateDeviceTypeEvent
import com.calbevel.telco.ui.events.UpdateFriendlyNameEvent
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.orhanobut.hawk.Hawk

import kotlinx.android.synthetic.main.fragment_device_view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the RouterMapView for its presenter, so the presenter's results arrive through the show*
 * overrides below while later stages arrive as EventBus events.
 */
@MvpContract(model = RouterInfoMapModel::class, presenter = RouterInformationPresenter::class)
class RouterMapParticularDeviceFragment : MvpBaseFragment<RouterInfoMapModel, RouterMapView, RouterInformationPresenter>(), RouterMapView {

    private var viewAdapter: RecyclerView.Adapter<*>? = null
    lateinit var screen: String
    private var viewManager: RecyclerView.LayoutManager? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Last brightness shown or chosen. It is sent together with the switch state whenever either
     * control changes.
     */
    private var ledProgress: Int = 0
    private var userSelected: Boolean = false
    /**
     * Set only by a user swipe refresh. onResume uses it to clear a spinner left running when the
     * fragment was paused mid-refresh.
     */
    private var isCancelled: Boolean = false
    /**
     * Stays an empty RouterInfoDB when no router in the database matches the serial passed in the
     * arguments.
     */
    private var currentRouter: RouterInfoDB = RouterInfoDB()
    /**
     * True from the moment a network map request starts until the data-metrics event or an error
     * callback clears it. While it is set, timer and swipe refreshes are ignored.
     */
    private var isApiInProgress: Boolean = false
    /**
     * Taken from the "ipAddress" argument and passed to every LED brightness call, with an empty
     * string when it is null.
     */
    private var ipAddress: String? = ""
    /**
     * Gates the LED listeners. It is false while the code itself sets the switch and seek bar, so
     * those changes are not sent back to the router.
     */
    var showLed: Boolean = false
    var showTimeZone: Boolean = false
    var showRouterInfo: Boolean = false
    private var mHandler: Handler = Handler()

    companion object {
        // Kept in the companion so the nested adapter, which holds no fragment reference, can read
        // it. It is therefore shared by every instance of this fragment.
        var showDetail: Boolean = false // whether the device detail rows are expanded
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_device_view
    }

    /**
     * A successful login, such as the re-login after a switch to secure mode, restarts the refresh
     * cycle from the network map request.
     */
    override fun showLoginResponse(response: Any?) {
        if (response is LoginResponse) {
            presenter.showNetworkMapAll()
            isApiInProgress = true
        }
    }

    /**
     * Unregistering here means chain events posted while the fragment is in the background are not
     * delivered to it. onResume registers it again.
     */
    override fun onPause() {
        super.onPause()
        mHandler.removeCallbacksAndMessages(updateTaskInRouterParticularDevices)
        isApiInProgress = false
        isCancelled = false
        swipeRefreshLayout?.isRefreshing = false
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        mHandler.removeCallbacksAndMessages(updateTaskInRouterParticularDevices)
        isApiInProgress = false
        EventBus.getDefault().unregister(this)
        mHandler.removeCallbacks(updateTaskInRouterParticularDevices)
        isCancelled = false
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the extender address held by DMKBaseLayer, so later requests made elsewhere do
        // not use the extender address set for this screen.
        DMKBaseLayer.setExtenderIpAddress("")

        mHandler.removeCallbacks(updateTaskInRouterParticularDevices)
        isCancelled = false
        swipeRefreshLayout?.isRefreshing = false
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        mHandler.removeCallbacksAndMessages(updateTaskInRouterParticularDevices)
        isCancelled = false
        swipeRefreshLayout?.isRefreshing = false
        EventBus.getDefault().unregister(this)
    }

    override fun setupViews() {
        showProgress(true)
        navigationListener.forDashboard.handleBottomBar(true)
        // The "serialNum" argument is required and the !! throws without it. "ipAddress" is
        // optional.
        arguments!!.let {
            it.getString("serialNum")!!.let { serial_num ->
                NetworkMapDBOperations.getRouter(dbHelper, serial_num)?.let { routerDb ->
                    this.currentRouter = routerDb
                }
            }
            ipAddress = it.getString("ipAddress")
        }
        activity!!.findViewById<AppCompatImageView>(R.id.img_menu)
            .setBackgroundDrawable(resources.getDrawable(R.drawable.left_arrow_angle))

        // Swipe to refresh the device list
        swipeRefreshLayout?.setOnRefreshListener {
            if (NetworkUtil.isInternetConnected) {
                if (!isApiInProgress) {
                    swipeRefreshLayout?.apply {
                        if (isRefreshing) {
                            isApiInProgress = true
                            isCancelled = true
                            // Removes the pending timer run before the manual request, so the
                            // timer does not start a second cycle while this one is running.
                            mHandler.removeCallbacks(updateTaskInRouterParticularDevices)
                            presenter.showNetworkMapAll()
                        }
                    }
                }
            }
        }

        activity!!.findViewById<TextView>(R.id.txtToolBarTitle).text = currentRouter.friendlyName
        if (NetworkUtil.isInternetConnected) {
            if (!isApiInProgress) {
                isApiInProgress = true
                presenter.showNetworkMapAll()
            }
        } else {
            isApiInProgress = false
            mHandler = Handler()
            // Offline at setup, so no request is sent. The refresh task retries after
            // "refresh_rate" seconds, for example 30 gives a delay of 30000 ms.
            mHandler.postDelayed(updateTaskInRouterParticularDevices, Hawk.get<Long>("refresh_rate") * 1000)
        }

        // Each setup starts with the details collapsed and the LED controls gated off until the
        // LED state arrives.
        showDetail = false
        showRouterInfo = false
        showTimeZone = false
        showLed = false
        imgDeviceInfoOpen.setImageDrawable(resources.getDrawable(R.drawable.ic_dinning_room_expand_icon))

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        imgDeviceInfoOpen.setOnClickListener(this)
        // The later request (after DataMetricsDBEvent) waits on the cloud's friendly names.
        presenter.getLedDetails()
        // The LED ring is switched and dimmed on the router once its state is shown.
        switchLed.setOnCheckedChangeListener { _, checked ->
            if (showLed) presenter.setBrightNess(if (checked) 1 else 0, ledProgress, ipAddress ?: "")
        }
        // Brightness is sent only when the drag ends, so one drag produces one request instead of
        // one per progress step.
        seekLed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ledProgress = seekBar.progress
                if (showLed) presenter.setBrightNess(if (switchLed.isChecked) 1 else 0, ledProgress, ipAddress ?: "")
            }
        })
    }

    override fun onClick(v: View?) {

        when (v!!.id) {

            com.calbevel.WiFiHome.R.id.imgDeviceInfoOpen -> {
                // Flips the shared showDetail flag and its icon. The adapter then rebinds every
                // row, showing or hiding each detail container.
                if (!showDetail) {
                    imgDeviceInfoOpen.setImageDrawable(resources.getDrawable(R.drawable.ic_collaps_icon))
                    showDetail = true
                    viewAdapter?.notifyDataSetChanged()
                } else {
                    showDetail = false
                    imgDeviceInfoOpen.setImageDrawable(resources.getDrawable(R.drawable.ic_dinning_room_expand_icon))


                    viewAdapter?.notifyDataSetChanged()

                }
            }

        }

    }

    // Periodic refresh of the network map; retries later while offline
    private val updateTaskInRouterParticularDevices: Runnable = object : Runnable {
        // Starts a cycle only if none is in flight. While offline it does not call the presenter
        // and posts itself again after the refresh rate, so it keeps polling until connectivity
        // returns.
        override fun run() {
        if (NetworkUtil.isInternetConnected) {
            if (!isApiInProgress) {
                isApiInProgress = true
                presenter.showNetworkMapAll()
            }
        } else {
            isApiInProgress = false
            mHandler = Handler()
            mHandler.postDelayed(this, Hawk.get<Long>("refresh_rate") * 1000)
        }

        }
    }

    override fun showMessage(message: String) {
    }

    override fun showApiResponse(response: Any) {
        when (response) {
            is HostsResponseModel, is DeviceInfoResponseModel, is String, is FrontHaulWiFiResponseModel, is FirmwareResponseModel, is ResponseMetricsAll -> {
            }
            is Ledring -> if (view != null) {
                // showLed is lowered before the controls are set and raised afterwards, so the
                // listeners do not echo the received state back as a brightness request.
                showLed = false
                // Brightness arrives as text, for example "75" becomes 75. A missing or
                // non-numeric value becomes 0. The switch is on only when enable is exactly "1".
                ledProgress = response.brightness?.toIntOrNull() ?: 0
                switchLed.isChecked = response.enable == "1"
                seekLed.progress = ledProgress
                showLed = true
            }
        }
    }

    override fun showResponse(response: NetWorkMapAllResponse) {
        if (view != null) {
            if (requireView().isAttachedToWindow) {
                devicesNumbers
            }
        }
    }


    override fun nameUpdated(userInfoParams: EcoAddUpdateFriendlyName) {
        // Hides the progress indicator once the presenter reports the friendly-name update.
        showProgress(false)
        userInfoParams.friendlyNames?.let {
            if (it.isNotEmpty() == true) {
            }
        }
    }

    override fun showError(errorMessage: String) {
        // A null swipeRefreshLayout means the view is gone, so nothing is reset or rescheduled.
        // Otherwise the cycle is marked finished and the timer tries again after the refresh rate.
        if (swipeRefreshLayout != null) {
            showProgress(false)
            swipeRefreshLayout?.apply {
                isRefreshing = false
                isApiInProgress = false
                isCancelled = false
                mHandler = Handler()
                mHandler.postDelayed(
                    updateTaskInRouterParticularDevices,
                    Hawk.get<Long>("refresh_rate") * 1000
                )


            }

        }
    }

    /**
     * Each path pauses the calling thread for 1000 ms before returning.
     */
    override fun showAPiErrorResponse(response: Any?) {
        if (response is DMKErrorResponse) {
            Log.e(TagUtil.shortFrom(this), "Code" + response.code + "desc" + response.description)
            response.description?.let { description ->
                if (description.contains("CertPathValidatorException", true)) {
                    // Certificate validation failed: plain HTTP switches to secure mode and logs in
                    // again
                    if (TelcoApplication.isSecure) {
                        Thread.sleep(1000)
                        return
                    } else {
                        TelcoApplication.isSecure = true
                        TelcoApplication.instance.updateDMK(false, NetworkUtil.getAccessType(), "")
                        presenter.login()
                        Thread.sleep(1000)
                        return
                    }

                }
            }

            if (response.code == 500) {
                // Only code 500 changes TelcoApplication.defaultError. Other codes are just
                // logged.
                TelcoApplication.defaultError = 2
            }

        }
        Thread.sleep(1000)
    }

    @Subscribe
    fun onEventMainThread(event: UpdateFriendlyNameEvent) {
        // Both rename handlers pass the event's MAC, name and type to the same presenter call. The
        // only difference is the fourth argument, 1 here and 2 for device type changes.
        presenter?.updateFriendlyName(
            event.mac,
            event.friendlyName,
            event.deviceType,
            1,
            dbHelper
        )
    }

    @Subscribe
    fun onEventMainThread(event: UpdateDeviceTypeEvent) {
        presenter?.updateFriendlyName(
            event.mac,
            event.friendlyName,
            event.deviceType,
            2,
            dbHelper
        )
    }

    override fun onResume() {
        super.onResume()
        // A user refresh that was cut off by a pause never reached DataMetricsDBEvent, so its
        // spinner is stopped here.
        if (isCancelled) {
            isCancelled = false
            swipeRefreshLayout?.isRefreshing = false
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Redraws at once from what is already in the database, then schedules the next network
        // refresh after the refresh rate.
        setRouterView()
        mHandler = Handler()
        mHandler.postDelayed(
            updateTaskInRouterParticularDevices,
            Hawk.get<Long>("refresh_rate") * 1000
        )
    }

    @Subscribe
    fun onEventMainThread(event: HostAllSavedEvent) {
        Log.e("HostEVent", "HostEvent")
        // Hosts are saved, so the chain moves on to fetching friendly names.
        presenter?.getFriendlyName()
    }

    @Subscribe
    fun onEventMainThread(event: FriendlyNameEvent) {
        Log.e("FriendlyNameEvent", "FriendlyNameEvent")
        showProgress(false)
        // Device info is requested for TelcoApplication.satelliteip, not for the ipAddress
        // argument.
        presenter?.getDeviceInfo(TelcoApplication.satelliteip)
    }


    @Subscribe
    fun onEventMainThread(event: FrountHaultDBEvent) {
        Log.e("FrountHaultDBEvent", "FrountHaultDBEvent")
        presenter?.getMetricsAll()
    }

    @Subscribe
    fun onEventMainThread(event: DeviceInfoDBEvent) {
        Log.e("DeviceInfoDBEvent", "DeviceInfoDBEvent")
        presenter?.getWifiDetails()
    }

    @Subscribe
    fun onEventMainThread(event: DataMetricsDBEvent) {
        Log.e("DataMetricsDBEvent", "DataMetricsDBEvent")
        // Last stage of a cycle. It frees the in-progress guard, stops any swipe spinner, redraws
        // from the database, queues the next cycle and re-reads the LED state.
        isApiInProgress = false
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout?.apply {
                if (isRefreshing) {
                    isRefreshing = false
                }
                isCancelled = false
            }
        }
        setRouterView()
        mHandler.postDelayed(
            updateTaskInRouterParticularDevices,
            Hawk.get<Long>("refresh_rate") * 1000
        )
        presenter?.getLedDetails()

    }

    @Subscribe
    fun onEventMainThread(event: NetworkMapResponseEvent) {
        Log.e("NetworkMapResponseEvent", "NetworkMapResponseEvent")
        // First stage after the network map: fetch all hosts.
        presenter?.getHostsAll()
    }


    /**
     * devicesNumbers is null when the layout is not inflated, and then nothing is drawn. Devices
     * are read with the "all" filter for currentRouter. For example, 3 devices fill
     * connected_devices_format with "3".
     */
    fun setRouterView() {
        if (devicesNumbers != null) {
            // Reuses the RecyclerView's existing layout manager and creates a LinearLayoutManager
            // only the first time.
            viewManager = view!!.findViewById<RecyclerView>(R.id.deviceListRecyclerView).layoutManager
                ?: LinearLayoutManager(activity)
            val deviceList = NetworkMapDBOperations.getDeviceList(
                dbHelper, currentRouter, "all"
            )



            devicesNumbers?.apply {
                setText(
                    String.format(
                        getString(R.string.connected_devices_format), deviceList.size.toString()
                    )
                )

            }

            // The adapter is created once and its data replaced on later refreshes, so row views
            // are reused rather than rebuilt.
            viewAdapter = if (viewAdapter == null) {
                DeviceListAdapter(deviceList, context!!)
            } else {
                (viewAdapter as DeviceListAdapter).changeData(deviceList)
                viewAdapter!!.notifyDataSetChanged()
                viewAdapter
            }
            recyclerView = view!!.findViewById<RecyclerView>(R.id.deviceListRecyclerView).apply {
                setHasFixedSize(true)
                layoutManager = viewManager
                // The adapter is assigned only when it differs, since assigning it makes the
                // RecyclerView drop and rebind all its views.
                if (adapter !== viewAdapter) adapter = viewAdapter
            }
            showProgress(false)
        }
    }


    /**
     * Binds DeviceInfoDB rows. myDataset can be swapped with setData, which does not notify, or
     * changeData, which does.
     */
    class DeviceListAdapter(private var myDataset: List<DeviceInfoDB>, var context: Context) :
        RecyclerView.Adapter<DeviceListAdapter.MyViewHolder>() {


        class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val txt_dining_room_device_ip_address: AppCompatTextView =
                itemView.findViewById(R.id.txtInnerDeviceIpAddress)
            val txt_dining_room_device_detail_container: RelativeLayout =
                itemView.findViewById(R.id.txtInnerDeviceDetailContainer)
            val recycler_view_divider: View =
                itemView.findViewById(R.id.recyclerViewDivider)
            val txtInnerDeviceMAcAddress: AppCompatTextView =
                itemView.findViewById(R.id.txtInnerDeviceMacAddress)
            val txtInnerDeviceName: AppCompatTextView =
                itemView.findViewById(R.id.txtInnerDeviceName)
            var txtInnerDeviceChannel: AppCompatTextView =
                itemView.findViewById(R.id.txtInnerDeviceChannel)
            var txtInnerDeviceDownloadSpeed: AppCompatTextView =
                itemView.findViewById(R.id.txtInnerDeviceDownloadSpeed)
            var txtInnerDeviceUploadSpeed: AppCompatTextView =
                itemView.findViewById(R.id.txtInnerDeviceUploadSpeed)
            var txtSignalStrength: AppCompatTextView =
                itemView.findViewById(R.id.txtSignalStrength)
            var imgDevice: AppCompatImageView =
                itemView.findViewById(R.id.imgDevice)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // create a new view
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.dining_room_device_list_item, parent, false)

            return MyViewHolder(view)
        }

        fun setData(myDataset: List<DeviceInfoDB>) {
            this.myDataset = myDataset
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // Guards the lookup when the list is empty.
            if (myDataset.size > 0) {
                val item = myDataset[position]

                holder.txt_dining_room_device_ip_address.text = item.ipaddress
                holder.txtInnerDeviceMAcAddress.text = item.macaddress

                if (!item.friendlyname.isNullOrEmpty()) {
                    var friendlyMac = item.friendlyname!!
                    // The client's own device gets "(me)". A name over 25 characters is first cut
                    // to 20, for example a 30-character name becomes 20 characters plus "(me)",
                    // which is 24. Names of other devices are shown in full at any length.
                    // routerIdDB must be set on any row with a name.
                    if (friendlyMac.length > 25) {
                        if (item.macaddress.equals(item.routerIdDB!!.clientMacAddress, true)) {
                            friendlyMac = friendlyMac.substring(0, 20) + "(me)"
                        }
                    } else {
                        if (item.macaddress.equals(item.routerIdDB!!.clientMacAddress, true)) {
                            friendlyMac = friendlyMac + "(me)"
                        }
                    }

                    holder.txtInnerDeviceName.text = friendlyMac
                } else {
                    holder.txtInnerDeviceName.text = item.friendlyname
                }

                holder.txtInnerDeviceName.setOnClickListener {
                    // The rename dialog opens only for rows with a MAC address.
                    item.macaddress?.let {
                        AlertDialogUtil().showEditNameDialog(
                            TelcoApplication.requireForegroundActivity.getString(R.string.edit_device_name),
                            item.macaddress!!,
                            item.friendlyname ?: "",
                            item.devicetype!!,
                            "DEVICE",
                            this.context
                        )
                    }
                }

                // An empty or missing rate shows "0.00 Mbps". Otherwise the text is parsed as an
                // Int and formatted by ArrisUtils.linkRate.
                if (item.downloadlinkRate.isNullOrEmpty()) {
                    holder.txtInnerDeviceDownloadSpeed.text = "0.00 Mbps"
                } else {
                    holder.txtInnerDeviceDownloadSpeed.text =
                        "${ArrisUtils.linkRate(item.downloadlinkRate!!.toInt())} Mbps"
                }

                if (item.uploadlinkRate.isNullOrEmpty()) {
                    holder.txtInnerDeviceUploadSpeed.text = "0.00 Mbps"
                } else {
                    holder.txtInnerDeviceUploadSpeed.text =
                        "${ArrisUtils.linkRate(item.uploadlinkRate!!.toInt())} Mbps"
                }

                // An empty or missing channel is shown as "Auto".
                holder.txtInnerDeviceChannel.text = if (item.channel.isNullOrEmpty()) "Auto" else item.channel


                // The divider is reset to visible for each bind because holders are recycled. It
                // is hidden only for the last row, and only when that row has an rssi value.
                holder.recycler_view_divider.visibility = View.VISIBLE
                item.rssi?.let {
                    if (myDataset.size - 1 == position) {
                        holder.recycler_view_divider.visibility = View.GONE
                    }
                }

                item.devicetype?.let {
                    holder.imgDevice.setImageDrawable(
                        this.context.getDrawable(
                            ArrisUtils.getDeviceHomeImageId(
                                it, this.context
                            )
                        )
                    )
                } ?: run {
                    // With no device type, the icon is left as it is and the item gets the
                    // localized "unknown" label, so the image-click dialog below has a type to
                    // pass.
                    item.devicetype = TelcoApplication.requireForegroundActivity.getString(R.string.unknown)
                }

                // Reads the companion flag, so every row follows the fragment's single
                // expand/collapse toggle.
                if (showDetail) {
                    holder.txt_dining_room_device_detail_container.visibility = View.VISIBLE
                } else {
                    holder.txt_dining_room_device_detail_container.visibility = View.GONE
                }
                holder.imgDevice.setOnClickListener {
                    AlertDialogUtil().showEditNameDialog(
                        "device ImageType",
                        item.macaddress!!,
                        item.friendlyname ?: "",
                        item.devicetype!!,
                        "DEVICE",
                        this.context
                    )
                }

                // The signal strength field shows the operating band, not the rssi value.
                holder.txtSignalStrength.text = item.operband

            }
        }

        override fun getItemCount(): Int {
            return myDataset.size
        }

        fun changeData(myDataset: List<DeviceInfoDB>) {
            this.myDataset = myDataset
            notifyDataSetChanged()
        }

    }

    override fun showResponse(response: OfflineDevicesResponse) {
        TODO("not implemented")
    }

    override fun showResponse(response: String) {
        if (view != null) {
            if (requireView().isAttachedToWindow) {
            }
        }
    }

    /**
     * After a name change is saved locally, the list is redrawn so the new name appears, and an
     * alert is shown over the activity.
     */
    @Subscribe
    fun onEventMainThread(event: FriendlyNameDBUpdated) {
        Log.e("FriendlyNameDBUpdated", "FriendlyNameDBUpdated")
        setRouterView()
        AlertDialogUtil().showFriendlyNameAlert(activity!!)
    }


    override fun filterbyrateview() {
        TODO("Not yet implemented")
    }

    override fun filterbydevicetypeview() {
        TODO("Not yet implemented")
    }

    override fun filterbyextendertypeview() {
        TODO("Not yet implemented")
    }

    fun networkCheck() {
    }

    /**
     * True for any access type except NO_INTERNET.
     */
    private fun updateInternetCheck(): Boolean {
        return  NetworkUtil.getAccessType() != AccessType.NO_INTERNET
    }


    private fun serverErrorBanner(visibility: Int, message: String?) {
        // Only a message that is neither null nor empty reaches the dashboard banner.
        if (!message.isNullOrEmpty())
            navigationListener.forDashboard.showErrorMessage(visibility, message, "")
    }

}
