/*
 * Shows one mesh node, either a gateway/controller or an extender, and fills its client counts,
 * addressing details and online state. setupViews reads the fragment arguments and wires the
 * listeners. setvieworder then clicks a band radio button, which makes the presenter load the
 * network map. showResponse finds the node whose MAC equals serialNum, counts its Wi-Fi clients by
 * band and signal class, and passes the totals to setsignalcountdata. For the main node, firmware
 * and device-info requests follow, and setview fills the detail block; EventBus subscribers chain
 * further presenter calls (hosts, firmware, metrics, device info) as each result is saved. The
 * flags isApiInProgress, isCancelled and screen are shared by the click, refresh, response and
 * lifecycle methods, and they decide when a new load may start and how clients are filtered.
 */
package com.calbevel.sbc.ui.fragment.networktopology

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.cloudmodule.eco.requests.EcoAddUpdateFriendlyName
import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.request.DeviceResetRequestModel
import com.android.dmkmodule.models.request.DeviceRestart
import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.HostsResponseModel
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.OfflineDevicesResponse
import com.android.dmkmodule.models.response.ResponseMetricsAll
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.utils.DMKConst
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.LocalDeviceInfoDB
import com.calbevel.telco.mvp.model.networktopology.RouterInfoMapModel
import com.calbevel.telco.mvp.presenter.networktopology.RouterInformationPresenter
import com.calbevel.telco.mvp.view.networktopology.RouterMapView
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity
import com.calbevel.telco.ui.events.DeviceDetailsEvent
import com.calbevel.telco.ui.events.DeviceInfoDBEvent
import com.calbevel.telco.ui.events.FirmWareCompletedEvent
import com.calbevel.telco.ui.events.FirmwareDBEvent
import com.calbevel.telco.ui.events.FriendlyNameDBUpdated
import com.calbevel.telco.ui.events.FriendlyNameEvent
import com.calbevel.telco.ui.events.FrountHaultDBEvent
import com.calbevel.telco.ui.events.HostAllSavedEvent
import com.calbevel.telco.ui.events.NetworkMapResponseEvent
import com.calbevel.telco.ui.events.UpdateDeviceTypeEvent
import com.calbevel.telco.ui.events.UpdateFriendlyNameEvent
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.dashboard.MainAPDetailsInstructions
import com.calbevel.telco.ui.fragment.networksettings.advance.timezone.TimeZoneSettingFragment
import com.calbevel.telco.ui.fragment.networktopology.RouterMapParticularDeviceFragment
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.orhanobut.hawk.Hawk

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The annotation names the model and presenter classes paired with this view; the class itself
 * implements RouterMapView, so the presenter reports its results through the override methods
 * below.
 */
@MvpContract(model = RouterInfoMapModel::class, presenter = RouterInformationPresenter::class)
class RouterMapFragment : MvpBaseFragment<RouterInfoMapModel, RouterMapView, RouterInformationPresenter>(), RouterMapView {

    private var Ipaddress: String? = null

    /**
     * Identifier of the node this screen shows, read from the serialNum argument. showResponse
     * compares it, ignoring case, with each node's MACAddr (or ALMAC for extenders), and
     * setRouterView uses it as the key for the saved friendly name.
     */
    private var serialNum: String? = null
    /**
     * Device type string from the DeviceType argument. Its prefix chooses the router image and
     * which radio-button row is visible. setvieworder, setRouterView and the DeviceDetailsEvent
     * handler dereference it with !!, so the argument must be present.
     */
    private var mMainapname: String? = null
    /**
     * True only when the ISMAIN argument is true. When false, the more-detail block is hidden, and
     * showResponse stops after the counts instead of asking for firmware.
     */
    private var mismain:Boolean=false
    /**
     * Gate that keeps a tap or refresh from starting a second network-map request while one is
     * pending. It is set just before showNetworkMapAll and cleared by showResponse, showError,
     * DeviceInfoDBEvent, a SERVER_ERROR string and the lifecycle callbacks.
     */
    private var isApiInProgress = false
    /**
     * Set when a swipe refresh starts a request, so onResume knows a refresh spinner may still be
     * showing and must be stopped.
     */
    private var isCancelled = false
    private var isLedCancelled = false
    /**
     * Band filter for the signal counts: "all", "2.4", "5" or "ethernet". It is lateinit, so
     * setupViews must assign it before any response is handled; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screen: String

    private var mHandler = Handler()
    // Delay Handler
    private var mDelayHandler = Handler()
    /**
     * True while the first-run instruction screen is scheduled but not yet shown. onResume reposts
     * the runnable, because onPause removes it.
     */
    private var isInstructionPending = false

    private var isDstEnabled = false
    override fun layoutResId(): Int = R.layout.fragment_dining_room_main

    /**
     * Satellite IP from the arguments. Null or empty means the main router. It selects the restart
     * button label, the reboot dialog title, and getDeviceInfonoip versus
     * getDeviceInfo(ipAddress).
     */
    private var ipAddress: String? = ""
    /**
     * Any LoginResponse, including the one from the re-login in showAPiErrorResponse, starts a
     * fresh network-map load. Other response objects are ignored.
     */
    override fun showLoginResponse(response: Any?) {
        if (response is LoginResponse) {
            isApiInProgress = true
            presenter.showNetworkMapAll()
        }

    }

    /**
     * Cancels the pending instruction screen and clears the extender address in DMKBaseLayer. It
     * resets the request flags so a reply lost during the pause cannot block later taps, then
     * stops the spinner and leaves the event bus.
     */
    override fun onPause() {
        super.onPause()
        mDelayHandler.removeCallbacks(mRunnablMainAPScreenVideo)
        DMKBaseLayer.setExtenderIpAddress("")
        isApiInProgress = false
        isCancelled = false
        // findViewById returns null when the id is not in the inflated layout, so the lookup is
        // tested before isRefreshing is touched.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        DMKBaseLayer.setExtenderIpAddress("")
        isApiInProgress = false
        EventBus.getDefault().unregister(this)
        isCancelled = false

        // The view may already be gone by onDetach, so view? is tested first; calling requireView
        // without the test would throw on a null view.
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        }
    }

    override fun showMessage(message: String) {

    }

    /**
     * Mirrors onPause for teardown: it clears the extender address and the refresh flag, stops the
     * spinner if the view still exists, and unregisters from the bus.
     */
    override fun onDestroy() {
        super.onDestroy()
        DMKBaseLayer.setExtenderIpAddress("")
        isCancelled = false
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Order matters here. The arguments are read first because setvieworder needs mMainapname.
     * EventBus registration happens before setvieworder's programmatic click starts the first
     * request, so the events that request triggers reach this fragment.
     */
    override fun setupViews() {
        navigationListener.forDashboard.handleBottomBar(true)
        // arguments!! throws if the fragment was created without a bundle. The keys read are
        // serialNum, ipAddress, DeviceType and ISMAIN.
        serialNum = arguments!!.getString("serialNum")
        ipAddress = arguments!!.getString("ipAddress")
        mMainapname = arguments!!.getString("DeviceType")

        mismain = arguments!!.getBoolean("ISMAIN")
        // Non-main nodes hide the more-detail block with INVISIBLE, which keeps its space in the
        // layout rather than collapsing it.
        if(mismain==false){
            requireView().findViewById<ConstraintLayout>(R.id.txt_dining_room_more_detail_block).visibility=View.INVISIBLE
        }


        // With connectivity and no request pending, a swipe starts a new load and marks it as a
        // refresh via isCancelled. Otherwise the spinner is stopped and the header is redrawn from
        // local data only, so a swipe while offline or mid-request never queues a second call.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setOnRefreshListener {
            if (NetworkUtil.internetCheck()) {
                if (!isApiInProgress && requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                                .isRefreshing) {
                    isCancelled = true
                    isApiInProgress = true
                    showProgress(true)
                    presenter.showNetworkMapAll()
                } else {
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null && requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                                false
                    }
                    setRouterView()
                }
            } else {
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null && requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                            false
                }
                setRouterView()
            }
        }

        // Resets the expand state to collapsed each time the views are set up; showDetail lives in
        // the companion object and is shared by every instance.
        showDetail = false
        showRouterInfo = false
        showTimeZone = false
        screen = "all"
        // The collapsed icon and the hidden temp block must match showRouterInfo being false, or
        // the first tap on the toggle would show the wrong state.
        requireView().findViewById<AppCompatImageView>(R.id.imgDeviceOpenClose).setImageResource(R.drawable.ic_dinning_room_expand_icon)
        requireView().findViewById<ConstraintLayout>(R.id.diningRoomMoreDetailBlockTemp).visibility = View.GONE
        EventBus.getDefault().register(this)

        requireView().findViewById<AppCompatImageView>(R.id.imgDeviceOpenClose).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.buttonAll).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.buttonAllother).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.button2_4Ghz).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.button2_4Ghzother).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.button5Ghz).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.button5Ghzother).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.buttonEthernet).setOnClickListener(this)

        requireView().findViewById<AppCompatImageView>(R.id.imgTimeZoneDisplay).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.txtRoutername).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.txt_dining_room_online).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.restartRouter).setOnClickListener(this)
        if (ipAddress.isNullOrEmpty()) {
            requireView().findViewById<Button>(R.id.restartRouter).text = getString(R.string.restart_router)
        } else {
            requireView().findViewById<Button>(R.id.restartRouter).text = getString(R.string.restart_satellite)
        }
        // These touch listeners return false, so they consume nothing and the click listeners set
        // above still receive taps.
        requireView().findViewById<AppCompatImageView>(R.id.imgDeviceOpenClose).setOnTouchListener { _, _ -> false }
        requireView().findViewById<AppCompatImageView>(R.id.imgTimeZoneDisplay).setOnTouchListener { _, _ -> false }
        requireView().findViewById<RadioButton>(R.id.buttonAll).setOnTouchListener { _, _ -> false }
        requireView().findViewById<RadioButton>(R.id.button5Ghz).setOnTouchListener { _, _ -> false }
        requireView().findViewById<RadioButton>(R.id.button2_4Ghz).setOnTouchListener { _, _ -> false }
        requireView().findViewById<RadioButton>(R.id.buttonEthernet).setOnTouchListener { _, _ -> false }
        // First-run flag kept in Hawk storage. It is written as true at once, so the instruction
        // screen is scheduled at most once for as long as that stored value survives. The spinner
        // shows during the 3000 ms delay.
        val first = Hawk.get<Boolean>("alreadyMAP", false)
        if (!first) {
            showProgress(true)
            Hawk.put("alreadyMAP", true)

            isInstructionPending = true
            mDelayHandler.postDelayed(mRunnablMainAPScreenVideo, 3000)
        }
        // setvieworder ends with performClick on an "all" radio button, and that click is what
        // issues the first network-map request.
        setvieworder()
    }

    /**
     * Runs after the delay: it clears the pending flag, stops the spinner, hides the activity
     * toolbar when attached, and adds the instruction fragment on top of this one.
     */
    val mRunnablMainAPScreenVideo = Runnable {
        isInstructionPending = false
        showProgress(false)
        if (activity != null) {
            (activity as DashboardActivity).hidetoolbar()
        }
        navigationListener.forDashboard.loadFragmentAdd(MainAPDetailsInstructions())
    }

    /**
     * Tracks whether the detail block is expanded; onClick flips it and swaps the icon and the
     * block visibility together.
     */
    var showRouterInfo = false
    var showTimeZone = false

    /**
     * v!! throws if called with a null view. Each id branch is independent, and unmatched ids fall
     * through with no effect.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            com.calbevel.WiFiHome.R.id.restartRouter -> {
                // The reboot dialog opens only when internetCheck passes; otherwise the tap does
                // nothing.
                if (NetworkUtil.internetCheck())
                    showRebootAlert()
            }
            com.calbevel.WiFiHome.R.id.imgDeviceOpenClose -> {
                if (!showRouterInfo) {
                    showRouterInfo = true
                    requireView().findViewById<AppCompatImageView>(R.id.imgDeviceOpenClose).setImageResource(R.drawable.ic_collaps_icon)
                    requireView().findViewById<ConstraintLayout>(R.id.diningRoomMoreDetailBlockTemp).visibility = View.VISIBLE
                } else {
                    showRouterInfo = false
                    requireView().findViewById<AppCompatImageView>(R.id.imgDeviceOpenClose).setImageResource(R.drawable.ic_dinning_room_expand_icon)
                    requireView().findViewById<ConstraintLayout>(R.id.diningRoomMoreDetailBlockTemp).visibility = View.GONE
                }
            }


            // Each band has two buttons because all_ll and some_ll each carry their own row. The
            // handler sets screen first, then requests only if nothing is pending. A tap during a
            // pending load changes only the filter, and showResponse applies the new screen when
            // the reply arrives, since it reads screen at that time.
            com.calbevel.WiFiHome.R.id.buttonAll -> {
                screen = "all"
                showProgress(true)
                if (!isApiInProgress) {
                    isApiInProgress = true
                    showProgress(true)
                    presenter.showNetworkMapAll()
                }
            }
            com.calbevel.WiFiHome.R.id.buttonAllother -> {
                screen = "all"
                showProgress(true)
                if (!isApiInProgress) {
                    isApiInProgress = true
                    showProgress(true)
                    presenter.showNetworkMapAll()
                }
            }
            com.calbevel.WiFiHome.R.id.button2_4Ghz -> {
                screen = "2.4"
                showProgress(true)
                if (!isApiInProgress) {
                    isApiInProgress = true
                    showProgress(true)
                    presenter.showNetworkMapAll()
                }
            }
            com.calbevel.WiFiHome.R.id.button2_4Ghzother -> {
                screen = "2.4"
                showProgress(true)
                if (!isApiInProgress) {
                    isApiInProgress = true
                    showProgress(true)
                    presenter.showNetworkMapAll()
                }
            }
            com.calbevel.WiFiHome.R.id.button5Ghz -> {
                screen = "5"
                showProgress(true)
                if (!isApiInProgress) {
                    isApiInProgress = true
                    showProgress(true)
                    presenter.showNetworkMapAll()
                }
            }
            com.calbevel.WiFiHome.R.id.button5Ghzother -> {
                screen = "5"
                showProgress(true)
                if (!isApiInProgress) {
                    isApiInProgress = true
                    showProgress(true)
                    presenter.showNetworkMapAll()
                }
            }
            com.calbevel.WiFiHome.R.id.buttonEthernet -> {
                screen = "ethernet"
                showProgress(true)
                if (!isApiInProgress) {
                    isApiInProgress = true
                    showProgress(true)
                    presenter.showNetworkMapAll()
                }
            }

            // Opens the rename dialog seeded with the current name text; serialNum!! throws if the
            // argument was absent.
            com.calbevel.WiFiHome.R.id.txtRoutername -> {
                AlertDialogUtil().showEditNameDialog(getString(R.string.edit_device_name), serialNum!!,
                        requireView().findViewById<TextView>(R.id.txtRoutername).text.toString(),
                        "", "TYPE_TOUTER", requireContext())

            }
            com.calbevel.WiFiHome.R.id.imgTimeZoneDisplay -> {
                navigationListener.forDashboard.loadFragmentReplace(TimeZoneSettingFragment())
            }
            // The event posted here is received by this fragment's own DeviceDetailsEvent
            // subscriber, which opens the detail screen. The label is disabled while offline,
            // which blocks this path.
            com.calbevel.WiFiHome.R.id.txt_dining_room_online -> {
                EventBus.getDefault().post(DeviceDetailsEvent())
            }
        }

    }


    /**
     * The first prefix test shows the all_ll row and the gateway image, then clicks buttonAll. Any
     * other device type shows some_ll, hides the restart button and clicks buttonAllother. A type
     * matching none of the later prefixes keeps whatever image the layout has. Either click
     * triggers the initial load through onClick.
     */
    fun setvieworder() {


        if(mMainapname!!.startsWith("NVG", true)) {

            requireView().findViewById<ImageView>(R.id.img_dining_room_router).setBackgroundResource(R.drawable.nvg_gateway)
            requireView().findViewById<View>(R.id.all_ll).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.some_ll).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.buttonAll).performClick()
        }else{
            requireView().findViewById<View>(R.id.all_ll).visibility = View.GONE
            requireView().findViewById<View>(R.id.some_ll).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.buttonAllother).performClick()
            requireView().findViewById<Button>(R.id.restartRouter).visibility=View.GONE
            if(mMainapname!!.startsWith("X5", true)) {
                requireView().findViewById<ImageView>(R.id.img_dining_room_router).setBackgroundResource(R.drawable.x_5042_45_r)
            }else if(mMainapname!!.startsWith("VAP", true)) {
                requireView().findViewById<ImageView>(R.id.img_dining_room_router).setBackgroundResource(R.drawable.vap)
            }
        }
    }
    /**
     * Redraws the header without a network call: row choice and image as in setvieworder (but
     * without the click), online state, and name. The early return, when txtDeviceWanIp is absent,
     * stops it from touching views that this layout lacks.
     */
    fun setRouterView() {
        if (requireView().findViewById<TextView>(R.id.txtDeviceWanIp) == null) {
            return
        }

        if(mMainapname!!.startsWith("NVG", true)) {
            requireView().findViewById<ImageView>(R.id.img_dining_room_router).setBackgroundResource(R.drawable.nvg_gateway)
            requireView().findViewById<View>(R.id.all_ll).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.some_ll).visibility = View.GONE
        }else{
            requireView().findViewById<View>(R.id.all_ll).visibility = View.GONE
            requireView().findViewById<View>(R.id.some_ll).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.restartRouter).visibility=View.GONE
            if(mMainapname!!.startsWith("X5", true)) {
                requireView().findViewById<ImageView>(R.id.img_dining_room_router).setBackgroundResource(R.drawable.x_5042_45_r)
            }else if(mMainapname!!.startsWith("VAP", true)) {
                requireView().findViewById<ImageView>(R.id.img_dining_room_router).setBackgroundResource(R.drawable.vap)
            }
        }


        // When offline, the status label is disabled and made unclickable, so DeviceDetailsEvent
        // cannot be posted from it.
        if (NetworkUtil.internetCheck()) {
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).text = getString(R.string.online)
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).isEnabled = true
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).isClickable = true
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).setCompoundDrawablesWithIntrinsicBounds(
                            requireContext().getDrawable(R.drawable.ic_dinning_room_online), null, null, null)
        } else {
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).isEnabled = false
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).isClickable = false
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).text = getString(R.string.offline)
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).setCompoundDrawablesWithIntrinsicBounds(
                            requireContext().getDrawable(R.drawable.ic_dining_room_offline), null, null, null)
        }

        // Shows the saved friendly name in both the activity toolbar and the router name label,
        // falling back to the device type string. With a null serialNum neither label is changed.
        if (serialNum != null) {
            val savedName = NetworkMapDBOperations.getsavedfriendlyname(dbHelper!!, serialNum!!)
            if (savedName != null) {
                requireActivity().findViewById<TextView>(R.id.txtToolBarTitle).text =
                        savedName.friendlyname
                requireView().findViewById<TextView>(R.id.txtRoutername).text =
                        savedName.friendlyname
            } else {
                requireActivity().findViewById<TextView>(R.id.txtToolBarTitle).text = mMainapname
                requireView().findViewById<TextView>(R.id.txtRoutername).text = mMainapname
            }
        }

    }

    /**
     * Any screen value other than the four known filters zeroes the signal counts before display.
     * Total is the sum of the three classes; for example 3 good, 2 medium and 1 poor shows 6. The
     * band counts are not filtered by screen and always reach the channel lines.
     */
    fun setsignalcountdata(excListcount:Int, poorListcount:Int,mediumLiscount:Int, list5hzcount: Int, list2ghzcount: Int) {
        var exclListcount = excListcount
        var poorsignalListcount = poorListcount
        var mediumsignalListcount = mediumLiscount
        if (!screen.equals("all", true) && !screen.equals("2.4", true) && !screen.equals("5", true) && !screen.equals("ethernet", true)) {
            exclListcount = 0
            poorsignalListcount = 0
            mediumsignalListcount = 0
        }

        requireView().findViewById<TextView>(R.id.txtExcellentDevices).text = exclListcount.toString()
        requireView().findViewById<TextView>(R.id.txtMediumDevices).text = mediumsignalListcount.toString()
        requireView().findViewById<TextView>(R.id.txtPoorDevices).text = poorsignalListcount.toString()
        requireView().findViewById<TextView>(R.id.txtTotalDevices).text =
                (exclListcount + mediumsignalListcount + poorsignalListcount).toString()
        // The format string receives the 5 GHz client count and the band number 5; the next line
        // passes the 2.4 GHz count with 2.4 as a Double.
        requireView().findViewById<TextView>(R.id.txtChannelOne).text =
                String.format(resources.getString(R.string.devices_oper_type_text), list5hzcount, 5)

        requireView().findViewById<TextView>(R.id.txtChannelTwo).text =
                String.format(
                        resources.getString(R.string.devices_oper_type_text),
                        list2ghzcount,
                        2.4
                )
        // Calling setRouterView last refreshes the name and online state after each count update.
        setRouterView()
    }

    /**
     * The reply is used only while the view is attached to its window. Nodes are scanned in list
     * order, and the first gateway-like or extender node whose MAC equals serialNum supplies the
     * counts; break stops the scan there.
     */
    override fun showResponse(response: NetWorkMapAllResponse) {

        if (view != null) {
            if (requireView().isAttachedToWindow) {
                isApiInProgress = false
                val nodesList = response.routerClassList
                if (!nodesList.isNullOrEmpty()) {
                    for (it in nodesList) {
                        // Gateway or controller node
                        if (it.hostName.isNullOrEmpty() && (!it.text.isNullOrEmpty() || it.deviceType.equals("EasyMesh Controller", true) || it.deviceType.equals("controller", true) || it.deviceType.equals("gateway", true))) {
                            // Each gateway-like node visited adds its MACAddr to the shared
                            // application list before the comparison; MACAddr!! throws if it is
                            // null.
                            TelcoApplication.macAddresslist!!.add(it.MACAddr!!)
                            if (serialNum.equals(it.MACAddr, true)) {

                                var exclListcount = 0
                                var poorsignalListcount = 0
                                var mediumsignalListcount = 0
                                var list2ghzcount = 0
                                var list5hzcount = 0
                                // clientDeviceModel!! throws if the node has no client list. An
                                // empty list leaves every count at zero but still updates the
                                // display.
                                if (it.clientDeviceModel!!.size > 0) {
                                    // list of wifi devices
                                    it.clientDeviceModel!!.forEach { wifiDevice ->
                                        if (wifiDevice!!.parent!!.parent!!
                                                        .text.equals("Radio-5G", true)
                                        ) {
                                            // A client's band comes from its grandparent's text,
                                            // compared ignoring case with "Radio-5G" or
                                            // "Radio-2.4G". A client matching neither is counted
                                            // in no band. Any missing parent link throws because
                                            // of the !! operators.
                                            list5hzcount += 1
                                        } else if (wifiDevice.parent!!.parent!!
                                                        .text.equals("Radio-2.4G", true)
                                        ) {
                                            list2ghzcount += 1
                                        }


                                        // With a band filter, only clients whose grandparent text
                                        // contains screen are graded; for example "5" matches
                                        // "Radio-5G" but not "Radio-2.4G". contains is
                                        // case-sensitive here, and the trailing !! throws if any
                                        // link in the chain is null.
                                        if (screen != "all" && wifiDevice.parent?.parent
                                                        ?.text?.contains(screen)!!) {
                                            // getRssiavg()!! throws for a client without an
                                            // average RSSI. Only the exact labels Good, Medium and
                                            // Poor (any case) are counted, so another label lowers
                                            // the total below the number of clients.
                                            val signalRange = ArrisUtils.getSignalvalue(
                                                    requireActivity(),
                                                    wifiDevice.getRssiavg()!!
                                            )
                                            if (signalRange.equals("Good", true)) {
                                                exclListcount += 1
                                            } else if (signalRange.equals(
                                                            "Medium",
                                                            true
                                                    )
                                            ) {
                                                mediumsignalListcount += 1
                                            } else if (signalRange.equals("Poor", true)
                                            ) {
                                                poorsignalListcount += 1
                                            }
                                        } else if(screen =="all"){
                                            val signalRange = ArrisUtils.getSignalvalue(
                                                    requireActivity(),
                                                    wifiDevice.getRssiavg()!!
                                            )
                                            if (signalRange.equals("Good", true)) {
                                                exclListcount += 1
                                            } else if (signalRange.equals(
                                                            "Medium",
                                                            true
                                                    )
                                            ) {
                                                mediumsignalListcount += 1
                                            } else if (signalRange.equals("Poor", true)
                                            ) {
                                                poorsignalListcount += 1
                                            }
                                        }


                                    }
                                }
                                // The match for this node is final, so the loop breaks; other
                                // nodes with the same MAC are never read.
                                setsignalcountdata(exclListcount,poorsignalListcount,mediumsignalListcount,list5hzcount,list2ghzcount)
                                break
                            }
                        }
                        // Extender node: text and host name both set or both empty
                        if (((it.text.isNullOrEmpty() && it.hostName.isNullOrEmpty()) || (!it.text.isNullOrEmpty() && !it.hostName.isNullOrEmpty())) && it.deviceType.equals("extender", true)) {
                            val macAddress = if (!it.MACAddr.isNullOrEmpty()) it.MACAddr else if (!it.ALMAC.isNullOrEmpty()) it.ALMAC else null
                            // The nullable equals returns true when both sides are null, so a null
                            // serialNum matches an extender that has neither MACAddr nor ALMAC.
                            if (serialNum.equals(macAddress, true)) {
                                var exclListcount = 0
                                var poorsignalListcount = 0
                                var mediumsignalListcount = 0
                                var list2ghzcount = 0
                                var list5hzcount = 0
                                if (it.clientDeviceModel!!.size > 0) {
                                    // list of wifi devices
                                    it.clientDeviceModel!!.forEach { wifiDevice ->
                                        if (wifiDevice!!.parent!!.parent!!
                                                        .text.equals("Radio-5G", true)
                                        ) {
                                            list5hzcount += 1
                                        } else if (wifiDevice.parent!!.parent!!
                                                        .text.equals("Radio-2.4G", true)
                                        ) {
                                            list2ghzcount += 1
                                        }


                                        if (screen != "all" && wifiDevice.parent?.parent
                                                        ?.text?.contains(screen)!!) {
                                            val signalRange = ArrisUtils.getSignalvalue(
                                                    requireActivity(),
                                                    wifiDevice.getRssiavg()!!
                                            )
                                            if (signalRange.equals("Good", true)) {
                                                exclListcount += 1
                                            } else if (signalRange.equals(
                                                            "Medium",
                                                            true
                                                    )
                                            ) {
                                                mediumsignalListcount += 1
                                            } else if (signalRange.equals("Poor", true)
                                            ) {
                                                poorsignalListcount += 1
                                            }
                                        } else if(screen =="all"){
                                            val signalRange = ArrisUtils.getSignalvalue(
                                                    requireActivity(),
                                                    wifiDevice.getRssiavg()!!
                                            )
                                            if (signalRange.equals("Good", true)) {
                                                exclListcount += 1
                                            } else if (signalRange.equals(
                                                            "Medium",
                                                            true
                                                    )
                                            ) {
                                                mediumsignalListcount += 1
                                            } else if (signalRange.equals("Poor", true)
                                            ) {
                                                poorsignalListcount += 1
                                            }
                                        }


                                    }
                                }
                                // Same hand-off as the gateway branch: counts go to the display
                                // and the scan ends.
                                setsignalcountdata(exclListcount,poorsignalListcount,mediumsignalListcount,list5hzcount,list2ghzcount)
                                break
                            }
                        }
                    }

                }
            }
            // This runs whether or not a node matched. Main nodes go on to getFirmware, whose
            // result leads to device info and setview. Other nodes only stop the spinner.
            if (presenter != null && mismain) {
                presenter.getFirmware()
            } else {
                showProgress(false)
            }
        }
    }


    override fun showResponse(response: OfflineDevicesResponse) {
        TODO("not implemented")
    }

    /**
     * Looks up the saved row by the event MAC as given. A new row stores the MAC in lower case
     * along with the type and name; an existing row changes only its friendly name. createOrUpdate
     * writes either case, and the header is redrawn afterwards.
     */
    @Subscribe
    fun onEventMainThread(event: UpdateFriendlyNameEvent) {
        Log.e("MacAdress", event.mac)
        var envDeviceData = NetworkMapDBOperations.getsavedfriendlyname(dbHelper!!, event.mac)
        if (envDeviceData == null) {
            envDeviceData = LocalDeviceInfoDB()
            envDeviceData.devicetype = event.deviceType
            envDeviceData.friendlyname = event.friendlyName
            envDeviceData.macaddress = event.mac.toLowerCase()
        } else {
            envDeviceData.friendlyname = event.friendlyName
        }
        val status = dbHelper!!.createOrUpdate(envDeviceData, LocalDeviceInfoDB::class.java)
        if (status.isCreated || status.isUpdated) {
            ArrisLog.saveLog(
                    TagUtil.shortFrom(this),
                    "SaveInDB",
                    "DeviceInfo" + status.isCreated + status.isUpdated
            )
        }
        setRouterView()
    }


    /**
     * Passes the rename on to the presenter with the event's MAC, name and type, the constant 2,
     * and the database helper.
     */
    @Subscribe
    fun onEventMainThread(event: UpdateDeviceTypeEvent) {
        if (presenter != null) {
            presenter.updateFriendlyName(
                    event.mac,
                    event.friendlyName,
                    event.deviceType,
                    2,
                    dbHelper!!
            )
        }
    }

    /**
     * Opens the per-device detail screen, passing serialNum under the same key in both branches,
     * and replaces this fragment. Nothing happens without a presenter.
     */
    @Subscribe
    fun onEventMainThread(event: DeviceDetailsEvent) {
        if (presenter != null) {
            val deviceInfoModel = Bundle()
            if(mMainapname!!.startsWith("NVG", true)) {
                deviceInfoModel.putString("serialNum", serialNum)
            }else{
                deviceInfoModel.putString("serialNum",  serialNum)
            }
            val details = RouterMapParticularDeviceFragment()
            details.arguments = deviceInfoModel
            navigationListener.forDashboard.loadFragmentReplace(details)

        }
    }

    /**
     * A still-pending instruction screen is rescheduled with a full 3000 ms delay. A refresh
     * spinner left from before the pause is stopped. Both flags are cleared, so a request lost
     * while paused cannot block new taps.
     */
    override fun onResume() {
        super.onResume()
        if (isInstructionPending) {
            mDelayHandler.removeCallbacks(mRunnablMainAPScreenVideo)
            mDelayHandler.postDelayed(mRunnablMainAPScreenVideo, 3000)
        }
        if (isCancelled) {
            isCancelled = false
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }
        }
        isApiInProgress = false
        isCancelled = false
    }

    /**
     * Saves the names and redraws only when the reply carries at least one friendly name; an empty
     * or null list leaves the database untouched.
     */
    override fun nameUpdated(userInfoParams: EcoAddUpdateFriendlyName) {
        if (!userInfoParams.friendlyNames.isNullOrEmpty()) {
            NetworkMapDBOperations.saveInDb(dbHelper!!, userInfoParams)
            setRouterView()
        }
    }

    /**
     * Stops the spinners and clears the request flags, then picks a dialog by message. The
     * branches are checked in order: the max-user constant (exact match, ignoring case), then
     * "failed to connect", then "timeout", both as case-sensitive substrings. Any other message
     * shows no dialog.
     */
    override fun showError(errorMessage: String) {
        showProgress(false)

        if (view != null) {
            if (!requireView().isAttachedToWindow || requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) == null) {
                return
            }
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                    false
            isApiInProgress = false
            isCancelled = false

            if (errorMessage.equals(DMKConst.MAX_USER_LIMIT_REACHED, true)) {
                if (context != null) {
                    AlertDialogUtil().errorDialog(
                            requireContext().getString(R.string.max_concurrent_login_reached),
                            requireContext()
                    )
                }

            } else if (errorMessage!!.contains("failed to connect")) {
                // On a connection failure while the device still has a network, the DMK layer is
                // rebuilt for LAN access before the check-network dialog appears.
                if (ArrisUtils.isNetworkAvailable()) {
                    TelcoApplication.instance.updateDMK(true, AccessType.LAN_LCA, "")
                }
                if (context != null) {
                    AlertDialogUtil().errorDialog(
                            requireContext().getString(R.string.checknetwork),
                            requireContext()
                    )
                }

            } else if (errorMessage.contains("timeout")) {
                if (context != null) {
                    AlertDialogUtil().errorDialog(
                            requireContext().getString(R.string.aws_session_timeout),
                            requireContext()
                    )
                }

            }
        }
    }


    /**
     * Hosts have been saved, so the chain continues with the firmware request.
     */
    @Subscribe
    fun onEventMainThread(event: HostAllSavedEvent) {
        Log.e("HostEVent", "HostEvent")
        if (presenter != null) {
            presenter.getFirmware()
        }

    }

    /**
     * Only logs; the friendly-name event causes no view or presenter change here.
     */
    @Subscribe
    fun onEventMainThread(event: FriendlyNameEvent) {
        Log.e("FriendlyNameEvent", "FriendlyNameEvent")

    }

    /**
     * Front-haul data has been saved, so the chain continues with the metrics request.
     */
    @Subscribe
    fun onEventMainThread(event: FrountHaultDBEvent) {
        Log.e("FrountHaultDBEvent", "FrountHaultDBEvent")
        if (presenter != null) {
            presenter.getMetricsAll()
        }

    }


    /**
     * Device info has been saved, which ends the load chain. It stops the spinners and clears both
     * flags, so the next tap or swipe may start a new request. requireView throws if this arrives
     * after the view is destroyed.
     */
    @Subscribe
    fun onEventMainThread(event: DeviceInfoDBEvent) {
        Log.e("DeviceInfoDBEvent", "DeviceInfoDBEvent")

        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                        false
            }
        }
        showProgress(false)
        isCancelled = false
        isApiInProgress = false


    }

    /**
     * modelName!! throws when the model name is null, and the value is stored globally in
     * TelcoApplication.modelType. For models starting with the prefix tested here, ipAddress fills
     * the LAN field and gwIp the WAN field; for any other model the two are swapped. Blank values
     * show "NA".
     */
    fun setview(currentRouter: DeviceInfoBaseModel) {
        showProgress(false)
        if (currentRouter.deviceInfo != null) {

            TelcoApplication.modelType = currentRouter.deviceInfo?.modelName!!
            if (TelcoApplication.modelType != null && TelcoApplication.modelType!!.startsWith("X5", true)) {
                if (!currentRouter.deviceInfo?.ipAddress.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.txtDeviceLanIpA).text =
                            currentRouter.deviceInfo?.ipAddress
                } else {
                    requireView().findViewById<TextView>(R.id.txtDeviceLanIpA).text = "NA"
                }
                if (!currentRouter.deviceInfo?.gwIp.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.txtDeviceWanIp).text =
                            currentRouter.deviceInfo?.gwIp
                } else {
                    requireView().findViewById<TextView>(R.id.txtDeviceWanIp).text = "NA"
                }
            } else {
                if (!currentRouter.deviceInfo?.gwIp.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.txtDeviceLanIpA).text =
                            currentRouter.deviceInfo?.gwIp
                } else {
                    requireView().findViewById<TextView>(R.id.txtDeviceLanIpA).text = "NA"
                }
                if (!currentRouter.deviceInfo?.ipAddress.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.txtDeviceWanIp).text =
                            currentRouter.deviceInfo?.ipAddress
                } else {
                    requireView().findViewById<TextView>(R.id.txtDeviceWanIp).text = "NA"
                }
            }
            when {
                !currentRouter.deviceInfo?.erouterMac.isNullOrEmpty() && !currentRouter.deviceInfo
                        ?.erouterMac
                        .equals("NA", true) -> {
                    requireView().findViewById<TextView>(R.id.txtDeviceMacAddress).text =
                            currentRouter.deviceInfo?.erouterMac
                }
                !currentRouter.deviceInfo?.clientMacAddress.isNullOrEmpty() && !currentRouter.deviceInfo
                        ?.clientMacAddress.equals("NA", true) -> {
                    requireView().findViewById<TextView>(R.id.txtDeviceMacAddress).text =
                            currentRouter.deviceInfo?.clientMacAddress
                }
                else -> {
                    requireView().findViewById<TextView>(R.id.txtDeviceMacAddress).text = "NA"
                }
            }
            // A null software version leaves the previous firmware text in place rather than
            // clearing it.
            if (requireView().findViewById<TextView>(R.id.txtDeviceFirmware) != null) {
                if (currentRouter.deviceInfo?.softwareVersion != null) {
                    requireView().findViewById<TextView>(R.id.txtDeviceFirmware).text =
                            currentRouter.deviceInfo?.softwareVersion
                }
            }


            requireView().findViewById<TextView>(R.id.txtDeviceModelNumber).text = currentRouter.deviceInfo?.modelName
            requireView().findViewById<TextView>(R.id.txtDeviceSerialNum).text = currentRouter.deviceInfo?.serialKey

        }
    }

    /**
     * The network map has been stored, so the chain continues with the hosts request.
     */
    @Subscribe
    fun onEventMainThread(event: NetworkMapResponseEvent) {
        Log.e("NetworkMapResponseEvent", "NetworkMapResponseEvent")
        if (presenter != null) {
            presenter.getHostsAll()
        }

    }

    /**
     * Only logs; completion of firmware handling triggers nothing further here.
     */
    @Subscribe
    fun onEventMainThread(event: FirmWareCompletedEvent) {
        Log.e("FirmWareCompletedEvent", "FirmWareCompletedEvent")
    }

    /**
     * The firmware data is saved. With no satellite IP the main router's device info is requested;
     * otherwise the info for ipAddress is requested.
     */
    @Subscribe
    fun onEventMainThread(event: FirmwareDBEvent) {
        Log.e("FirmwareDBEvent", "FirmwareDBEvent")
        if (presenter != null) {

            if (ipAddress.isNullOrEmpty()) {
                presenter.getDeviceInfonoip()
            } else {
                presenter.getDeviceInfo(ipAddress!!)
            }
        }
    }

    /**
     * Stops the refresh spinner, then dispatches on the runtime type, and the first matching
     * branch wins. Host, front-haul and metrics models are saved to the database. A firmware model
     * requests device info, and device info fills the detail block. Types not listed are ignored.
     */
    override fun showApiResponse(response: Any) {

        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                    false
        }
        when (response) {
            is HostsResponseModel -> {

                NetworkMapDBOperations.saveInDb(dbHelper!!, response)
            }
            is DeviceInfoBaseModel -> {
                setview(response)
            }
            is String -> {
                // The literal SERVER_ERROR, in any case, sets the global error code to 2, shows
                // the timeout banner and frees the request gate. Any other string is handed to the
                // database save.
                if (response.equals("SERVER_ERROR", true)) {
                    TelcoApplication.defaultError = 2
                    var message = getString(R.string.rat_time_out_header)

                    serverErrorBanner(View.VISIBLE, message)
                    isApiInProgress = false
                } else {
                    NetworkMapDBOperations.saveInDb(dbHelper!!, response)
                }
            }
            is FrontHaulWiFiResponseModel -> {
                NetworkMapDBOperations.saveInDb(dbHelper!!, response)

            }
            is FirmwareResponseModel -> {
                if (presenter != null) {

                    if (ipAddress.isNullOrEmpty()) {
                        presenter.getDeviceInfonoip()
                    } else {
                        presenter.getDeviceInfo(ipAddress!!)
                    }
                }
            }
            is ResponseMetricsAll -> {
                NetworkMapDBOperations.saveInDb(dbHelper!!, response)

            }
        }
    }


    /**
     * Stops the refresh spinner and leaves the event bus when the fragment is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        isCancelled = false
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * The reply is ignored when the view is detached or lacks the detail layout. Only
     * DEVICE_RESTART_COMPLETED is acted on: it re-enables the restart button that the reboot
     * dialog disabled and shows the restart notice. Any other string only stops the spinner.
     */
    override fun showResponse(response: String) {
        showProgress(false)

        if (view != null) {
            if (!requireView().isAttachedToWindow) {
                return
            }
            if (requireView().findViewById<TextView>(R.id.txtDeviceWanIp) == null) {
                return
            }
            when (response) {
                "DEVICE_RESTART_COMPLETED" -> {
                    Log.e("restart", "restart")
                    requireView().findViewById<Button>(R.id.restartRouter).isClickable = true
                    requireView().findViewById<Button>(R.id.restartRouter).isEnabled = true

                    AlertDialogUtil().errorDialog(
                            "Device Restarted wait until it came online or reconnect.",
                            requireActivity()
                    )
                }
            }
        }
    }

    /**
     * The transparent window background lets the dialog layout draw its own frame. The title
     * follows the same ipAddress rule as the restart button label.
     */
    fun showRebootAlert() {

        val view = LayoutInflater.from(requireContext()).inflate(R.layout.reboot_router, null)
        val dialog = android.app.AlertDialog.Builder(requireContext()).create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(view)
        dialog.setCanceledOnTouchOutside(true)
        val closeButtonDialog2 = view.findViewById<AppCompatImageView>(R.id.ivClose)
        val title = view.findViewById<TextView>(R.id.tvReboot)
        val Sendbutton = view.findViewById<Button>(R.id.restartDevice)
        if (ipAddress.isNullOrEmpty()) {
            title.setText(R.string.reboot_router)
        } else {
            title.setText(R.string.reboot_satellite)
        }
        // The request is sent only when internetCheck passes; otherwise the tap leaves the dialog
        // open. The restart button stays disabled until showResponse receives
        // DEVICE_RESTART_COMPLETED.
        Sendbutton.setOnClickListener {
            if (NetworkUtil.internetCheck()) {
                showProgress(true)
                requireView().findViewById<Button>(R.id.restartRouter).isClickable = false
                requireView().findViewById<Button>(R.id.restartRouter).isEnabled = false
                dialog.dismiss()
                val deviceResetRequestModel = DeviceResetRequestModel()
                deviceResetRequestModel.deviceRestart = DeviceRestart()
                // The request sets restartmode "on" with operation type MODIFY and is handed to
                // the presenter.
                deviceResetRequestModel.deviceRestart!!.restartmode = "on"
                deviceResetRequestModel.opertype = "MODIFY"
                presenter.setDeviceRest(deviceResetRequestModel)
            }
        }

        closeButtonDialog2.setOnClickListener { dialog.dismiss() }
        // setCancelable(false) is applied after setCanceledOnTouchOutside(true), and Dialog closes
        // on outside touch only when it is also cancelable. So neither back nor an outside touch
        // closes it; only the close icon or a sent request does.
        dialog.setCancelable(false)
        // The isShowing check avoids a second show. Any exception thrown by show, for example when
        // the window can no longer be attached, is swallowed, so the dialog simply does not
        // appear.
        try {
            if (dialog.isShowing == false) {
                dialog.show()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Sets the status text and icon from updateInternetCheck. Unlike setRouterView and wanStatus,
     * it does not change whether the label is enabled or clickable.
     */
    fun networkCheck() {
        if (NetworkUtil.updateInternetCheck()) {
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).text =
                    "Online"
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).setCompoundDrawablesWithIntrinsicBounds(
                    requireContext().getDrawable(R.drawable.ic_dinning_room_online), null, null, null
            )
        } else {
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).text =
                    "Offline"
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).setCompoundDrawablesWithIntrinsicBounds(
                    requireContext().getDrawable(R.drawable.ic_dining_room_offline), null, null, null
            )
        }
    }

    /**
     * After the friendly-name table changes, the header is redrawn and the rename confirmation
     * alert is shown.
     */
    @Subscribe
    fun onEventMainThread(event: FriendlyNameDBUpdated) {
        Log.e("FriendlyNameDBUpdated", "FriendlyNameDBUpdated")
        setRouterView()
        AlertDialogUtil().showFriendlyNameAlert(requireActivity())
    }

    /**
     * A DMKErrorResponse whose description mentions CertPathValidatorException switches the global
     * isSecure flag to true, rebuilds the DMK layer for the current access type and logs in again.
     * That login reply reaches showLoginResponse, which reloads the map. The flag stops this retry
     * from running twice while it stays true.
     */
    override fun showAPiErrorResponse(response: Any?) {

        when (response) {
            is DMKErrorResponse -> {
                Log.e(TagUtil.shortFrom(this), "Code" + response.getCode() + "desc" + response.getDescription())
                if (response.getDescription() != null && response.getDescription()!!.contains("CertPathValidatorException", true)) {
                    if (!TelcoApplication.isSecure) {
                        TelcoApplication.isSecure = true
                        TelcoApplication.instance.updateDMK(
                                false,
                                NetworkUtil.getAccessType(),
                                ""
                        )
                        presenter.login()
                    }
                } else if (response.getCode() == 500) {
                    TelcoApplication.defaultError = 2
                }
                isLedCancelled = false

            }

        }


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

    /**
     * An empty message shows no banner; otherwise the dashboard shows it with the given visibility
     * and an empty third argument.
     */
    private fun serverErrorBanner(visibilityFlag: Int, summaryConRes: String) {
        if (summaryConRes.isNotEmpty())
            navigationListener.forDashboard.showErrorMessage(
                    visibilityFlag,
                    summaryConRes,
                    ""
            )
    }

    /**
     * Runs after the base status update. Global error codes 0, 1 or 2 disable the status label and
     * show Offline; any other code enables it and shows Online. For example, the 2 set by a
     * SERVER_ERROR string or an HTTP 500 makes the label read Offline here.
     */
    override fun wanStatus() {

        super.wanStatus()
        if (TelcoApplication.defaultError == 0 || TelcoApplication.defaultError == 1 || TelcoApplication.defaultError == 2) {
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).isEnabled = false
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).isClickable = false
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).text = "Offline"
            requireView().findViewById<TextView>(
                    R.id.txt_dining_room_online
            ).setCompoundDrawablesWithIntrinsicBounds(requireContext().getDrawable(R.drawable.ic_dining_room_offline),
                    null,
                    null,
                    null
            )
        } else {
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).text =
                    "Online"
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).isEnabled = true
            requireView().findViewById<TextView>(R.id.txt_dining_room_online).isClickable = true
            requireView().findViewById<TextView>(
                    R.id.txt_dining_room_online
            ).setCompoundDrawablesWithIntrinsicBounds(
                    requireContext().getDrawable(R.drawable.ic_dinning_room_online),
                    null,
                    null,
                    null
            )
        }
    }

    companion object {
        /**
         * Shared by every instance because it lives in the companion object; setupViews resets it
         * to false.
         */
        var showDetail: Boolean = false
    }


}
