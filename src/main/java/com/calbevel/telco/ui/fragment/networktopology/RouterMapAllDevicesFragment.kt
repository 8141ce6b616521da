/*
 * Shows the devices attached to a gateway and its extenders as a grouped, swipe-refreshable list,
 * with a toggle between online devices from the network-map request and offline stations from a
 * separate request. The network-map response is turned into a flat list of DeviceInfoDB rows, one
 * header per router or extender followed by its client rows. Names and types saved locally are
 * applied to that list before it goes to AllDeviceAdapter, while offline stations go to
 * OfflineDeviceAdapter. The flags isApiInProgress and cancelled are shared by the click handlers,
 * the refresh listener, the lifecycle callbacks and the EventBus subscribers, and they keep a
 * second network-map request from starting while one is running. EventBus registration happens in
 * setupViews and is undone in the teardown callbacks; a NetworkMapResponseEvent leads to the hosts
 * request, and later saved-data events clear the in-progress state and the spinner.
 */
package com.calbevel.telco.ui.fragment.networktopology

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.cloudmodule.eco.requests.EcoAddUpdateFriendlyName
import com.android.dmkmodule.enums.AccessType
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
import com.calbevel.telco.database.entity.DeviceInfoDB
import com.calbevel.telco.database.entity.LocalDeviceInfoDB
import com.calbevel.telco.mvp.model.networktopology.RouterInfoMapModel
import com.calbevel.telco.mvp.presenter.networktopology.RouterInformationPresenter
import com.calbevel.telco.mvp.view.networktopology.RouterMapView
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ui.customviews.colorSeekBar.SegmentedGroup
import com.calbevel.telco.ui.events.DataMetricsDBEvent
import com.calbevel.telco.ui.events.DeviceInfoDBEvent
import com.calbevel.telco.ui.events.DeviceSelectedEvent
import com.calbevel.telco.ui.events.FirmwareDBEvent
import com.calbevel.telco.ui.events.FriendlyNameDBUpdated
import com.calbevel.telco.ui.events.FriendlyNameEvent
import com.calbevel.telco.ui.events.FrountHaultDBEvent
import com.calbevel.telco.ui.events.HostAllSavedEvent
import com.calbevel.telco.ui.events.NetworkMapDataChangedEvent
import com.calbevel.telco.ui.events.NetworkMapResponseEvent
import com.calbevel.telco.ui.events.UpdateDeviceTypeEvent
import com.calbevel.telco.ui.events.UpdateFriendlyNameEvent
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.alertdialog.FilterAlertDialog

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The annotation binds RouterInfoMapModel and RouterInformationPresenter to this fragment, and the
 * fragment implements RouterMapView. The overridden showResponse, showError, showApiResponse,
 * showAPiErrorResponse and showLoginResponse methods below are where that view contract is
 * fulfilled.
 */
@MvpContract(model = RouterInfoMapModel::class, presenter = RouterInformationPresenter::class)
class RouterMapAllDevicesFragment : MvpBaseFragment<RouterInfoMapModel, RouterMapView, RouterInformationPresenter>(),
    RouterMapView {

    /**
     * Online-list adapter. It is created on the first non-empty network-map result and then reused
     * through changeData plus notifyDataSetChanged, so the expanded-row state it keeps survives
     * each refresh.
     */
    var viewAdapter1: RecyclerView.Adapter<*>? = null
    /**
     * Offline-list adapter, kept with the same create-once, reuse-afterwards pattern as
     * viewAdapter1 so later offline results only swap its data.
     */
    var viewAdapter1offline: RecyclerView.Adapter<*>? = null
    /**
     * Created once in setupViews and reattached to the RecyclerView each time an online or offline
     * adapter is set.
     */
    private var viewManager1: RecyclerView.LayoutManager? = null
    private var recyclerView1: RecyclerView? = null
    /**
     * The last list built from a network-map response. The filter methods sort it in place and
     * friendly-name events rewrite its items, so those paths expect it to be set first; each new
     * response replaces it entirely.
     */
    private var myDataset: List<DeviceInfoDB>? = null
    /**
     * Set to true when a reload starts from the online button or a swipe. onResume, the teardown
     * callbacks, the DB events, the backhaul marker and showError set it back to false, and
     * onResume also stops the spinner when it finds it true.
     */
    private var cancelled = false
    /**
     * Guards against overlapping network-map requests. It is set to true just before
     * showNetworkMapAll is called, and set back to false by a network-map response, an error, the
     * DB events, a server error string or any lifecycle pause or stop.
     */
    private var isApiInProgress: Boolean = false
    /**
     * Holds the label of the tab last chosen in onClick. It is lateinit, so reading it before
     * either toggle button has been clicked throws; setupViews clicks the online button, so it is
     * set once setup is done.
     */
    lateinit var screen: String
    private var mHandler = Handler()
    /**
     * Allows one automatic retry after a "NetworkMapError" in showError. A successful network-map
     * response resets it, so each run of failures after a success gets exactly one retry.
     */
    private var networkMapRetried = false

    override fun layoutResId(): Int {
        return R.layout.fragment_all_devices
    }

    /**
     * Only a LoginResponse starts work: it reloads the network map and marks the request as
     * running. Any other response type, including null, is ignored.
     */
    override fun showLoginResponse(response: Any?) {
        if (response is LoginResponse) {
            run {
                run { this.presenter.showNetworkMapAll() }
                isApiInProgress = true
            }
        }
    }


    fun getTitle(): String {
        return getString(R.string.connected_devices_without_)
    }

    fun isCancelled(): Boolean {
        return cancelled
    }

    /**
     * Used by the refresh listener to mark a user-started reload; onResume later reads the flag to
     * decide whether to stop the spinner.
     */
    fun setCancelled(isCancelled: Boolean) {
        cancelled = isCancelled
    }

    /**
     * Hides the progress indicator first, then stores the returned names only while the fragment
     * is still attached to an activity and at least one friendly name is present. An empty or null
     * name list changes nothing in the database.
     */
    override fun nameUpdated(userInfoParams: EcoAddUpdateFriendlyName) {
        this.showProgress(false)
        if (activity != null) {
            if (!userInfoParams.friendlyNames.isNullOrEmpty()) {
                NetworkMapDBOperations.saveInDb(dbHelper, userInfoParams)
            }
        }
    }

    /**
     * Resets both request flags so the next click or resume can start a fresh request, stops any
     * running spinner, and unregisters from EventBus so no subscriber below runs while paused.
     * view!! means this callback expects the fragment view to still exist.
     */
    override fun onPause() {
        super.onPause()
        isApiInProgress = false
        cancelled = false

        // This lookup only protects against a layout without the refresh view; the view itself is
        // dereferenced with !!.
        if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices) != null) {
            val pullToRefresh = view!!.findViewById(R.id.swipeRefreshLayoutDevices) as SwipeRefreshLayout
            pullToRefresh.isRefreshing = false
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Same reset as onPause. Here view?. is used because the fragment view can already be gone by
     * the time the fragment detaches; in that case the spinner step is skipped.
     */
    override fun onDetach() {
        super.onDetach()
        isApiInProgress = false
        cancelled = false
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices) != null) {
            val pullToRefresh = view!!.findViewById(R.id.swipeRefreshLayoutDevices) as SwipeRefreshLayout
            pullToRefresh.isRefreshing = false
        }
        EventBus.getDefault().unregister(this)
    }


    /**
     * Repeats the flag reset, the spinner stop and the unregistration at destroy time; view?. lets
     * the spinner step be skipped once the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelled = false
        isApiInProgress = false
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices) != null) {
            val pullToRefresh = view!!.findViewById(R.id.swipeRefreshLayoutDevices) as SwipeRefreshLayout
            pullToRefresh.isRefreshing = false
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Same reset as onPause. Like onPause, it dereferences view with !!, so it relies on the view
     * still being present at stop.
     */
    override fun onStop() {
        super.onStop()
        cancelled = false
        isApiInProgress = false
        if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices) != null) {
            val pullToRefresh = view!!.findViewById(R.id.swipeRefreshLayoutDevices) as SwipeRefreshLayout
            pullToRefresh.isRefreshing = false
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Prepares the toolbar and the list, wires swipe-to-refresh and the online/offline toggle, and
     * registers for events. It then clicks the online button in code, so the first network-map
     * load starts and screen gets its value.
     */
    override fun setupViews() {
        // Asks the dashboard navigation to show the bottom bar while this list is visible.
        navigationListener.forDashboard.handleBottomBar(true)

        // The filter and help icons belong to the hosting activity, not to this fragment's layout,
        // so activity!! must be attached when setup runs.
        activity!!.findViewById<AppCompatImageView>(R.id.filtercon).visibility = View.GONE
        activity!!.findViewById<AppCompatImageView>(R.id.helpIcon)
            .setVisibility(android.view.View.VISIBLE)

        // The RecyclerView gets a vertical LinearLayoutManager here; the response handlers later
        // reattach this same manager instead of creating new ones.
        recyclerView1 = requireView().findViewById(R.id.recycleViewDiningRoom)
        viewManager1 = LinearLayoutManager(activity)
        recyclerView1!!.layoutManager = viewManager1


        if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices) != null) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices)
                .setOnRefreshListener {
                    // A reload only starts when the network is available, no request is running
                    // and the spinner is showing. Otherwise the flag is cleared and the spinner
                    // stopped. For example, a swipe during a running request finds isApiInProgress
                    // true, so it clears the flag instead of calling the presenter; the next swipe
                    // then starts a new request.
                    if (ArrisUtils.isNetworkAvailable()) {
                        if (!isApiInProgress && view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing) {
                            // Marks this as a user-started reload before the request, so onResume
                            // can stop the spinner if the fragment comes back while the reload is
                            // pending.
                            setCancelled(true)
                            isApiInProgress = true
                            presenter.showNetworkMapAll()
                        } else {
                            isApiInProgress = false
                            if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing) {
                                view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing =
                                    false
                            }
                        }
                    } else {
                        // With no network the swipe does nothing but clear the flag and hide the
                        // spinner; no dialog is shown here, unlike the toggle buttons.
                        isApiInProgress = false
                        if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing) {
                            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing =
                                false
                        }
                    }

                }
        }




        // Registration comes before the click below, so the subscriber is already in place when
        // the first load begins.
        EventBus.getDefault().register(this)
        // Both toggle buttons share onClick below, which tells them apart by view id.
        view!!.findViewById<RadioButton>(R.id.buttonOnline).setOnClickListener(this)
        view!!.findViewById<RadioButton>(R.id.buttonOffline).setOnClickListener(this)

        // performClick runs onClick with the online button, which sets screen, shows progress and
        // starts the first network-map request.
        view!!.findViewById<RadioButton>(R.id.buttonOnline).performClick()
        activity!!.findViewById<TextView>(R.id.txtToolBarTitle).text = getString(R.string.connected_devices_without_)

    }

    /**
     * Only a response with status "OK" is shown; any other status just hides the progress
     * indicator and leaves the list as it was. A null station list empties the offline adapter and
     * detaches it, so the list appears blank.
     */
    override fun showResponse(offlineDevicesResponse: OfflineDevicesResponse) {
        showProgress(false)
        if (offlineDevicesResponse.STATUS.equals("OK")) {
            val stationlist = offlineDevicesResponse.hnc?.stationlist
            if (stationlist != null) {
                // The first offline result creates the adapter. Later results replace its data
                // through changeData, which does not notify, so notifyDataSetChanged must follow.
                if (viewAdapter1offline == null) {
                    viewAdapter1offline = OfflineDeviceAdapter(stationlist, "serial Num", 0, context!!)

                } else {
                    (viewAdapter1offline as OfflineDeviceAdapter).changeData(stationlist, "serial Num", 0)
                    viewAdapter1offline!!.notifyDataSetChanged()

                }

                // The RecyclerView is looked up again and given the offline adapter, replacing
                // whatever the online tab had attached.
                recyclerView1 = requireView().findViewById<RecyclerView>(R.id.recycleViewDiningRoom).apply {
                    setHasFixedSize(true)
                    layoutManager = viewManager1
                    adapter = viewAdapter1offline
                }
            } else {
                if (viewAdapter1offline == null) {
                    viewAdapter1offline = OfflineDeviceAdapter(ArrayList(), "serial Num", 0, context!!)
                } else {
                    (viewAdapter1offline as OfflineDeviceAdapter).changeData(ArrayList(), "serial Num", 0)
                    viewAdapter1offline!!.notifyDataSetChanged()
                }

                // The emptied adapter stays in viewAdapter1offline for the next result, but the
                // RecyclerView is left with no adapter.
                recyclerView1 = requireView().findViewById<RecyclerView>(R.id.recycleViewDiningRoom).apply {
                    setHasFixedSize(true)
                    layoutManager = viewManager1
                    adapter = null
                }

            }
        }
    }


    /**
     * v!! assumes a real view is passed; setupViews only sets this listener on the two toggle
     * buttons.
     */
    override fun onClick(v: View?) {

        when (v!!.id) {
            // The offline tab always sends a request when the network is available; it does not
            // check isApiInProgress. Detaching the adapter clears the stale rows while the request
            // runs, and the offline response attaches the offline adapter again.
            R.id.buttonOffline -> {
                screen = "Offline Screen"
                activity!!.findViewById<TextView>(R.id.txtToolBarTitle).text =
                    getString(R.string.connected_devices_without_)
                // Without a network, an error dialog is shown only if a context is still
                // available.
                if (ArrisUtils.isNetworkAvailable()) {
                    showProgress(true)
                    this.presenter.getOfflineDevices()
                    recyclerView1!!.adapter = null
                } else {
                    if (context != null) {
                        AlertDialogUtil().errorDialog(context!!.getString(R.string.checknetwork), context!!)
                    }
                }
            }
            // If no request is running, the online tab marks a user reload, sets the in-progress
            // flag, shows progress, requests the network map and detaches the current adapter
            // until the response arrives. If a request is already running, the click clears the
            // flag and stops the spinner, so a second click can start a new request.
            R.id.buttonOnline -> {
                screen = "Online Screen"
                if (!isApiInProgress) {
                    cancelled = true
                    isApiInProgress = true
                    if (ArrisUtils.isNetworkAvailable()) {
                        showProgress(true)
                        this.presenter.showNetworkMapAll()
                        // Detaching here hides the old rows; showResponse reattaches viewAdapter1
                        // once the new list is built.
                        recyclerView1!!.adapter = null
                    } else {
                        if (context != null) {
                            AlertDialogUtil().errorDialog(context!!.getString(R.string.checknetwork), context!!)
                        }
                    }
                } else {
                    isApiInProgress = false
                    if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing) {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing = false
                    }
                }
            }
        }
    }


    /**
     * Clears the request state and the progress indicator whenever a network-map response arrives.
     * The list is rebuilt only while the view exists and is attached to a window. The response is
     * passed to the database whenever the view is non-null, even when it holds no routers or the
     * view is detached.
     */
    override fun showResponse(response: NetWorkMapAllResponse) {
        isApiInProgress = false
        networkMapRetried = false
        showProgress(false)

        if (view != null) {
            if (view!!.isAttachedToWindow) {
                // A successful response hides the server-error banner, except when
                // TelcoApplication.defaultError is 1; in that case the banner is left as it is.
                if (TelcoApplication.defaultError != 1) {
                    serverErrorBanner(View.GONE, "")
                }

                if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices) != null) {
                    view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing = false
                }
                // Counts extender headers. Each extender increments it before forming its
                // parentname, and clients of non-extender headers append its current value. For
                // example, gateway "Home" first gives client parent "Home0"; extender "Den" next
                // makes counts 1, so its header and clients get "Den1".
                var counts: Int? = 0
                if (!response.routerClassList.isNullOrEmpty()) {

                    // Rows are added in response order, each header immediately followed by its
                    // clients; AllDeviceAdapter uses isheader on each row to pick the header or
                    // client layout.
                    var list = ArrayList<DeviceInfoDB>()
                    // Only four shapes of router entry produce rows. An entry matching none of
                    // them, such as a non-extender with a host name, or an extender with a host
                    // name but no label, adds neither a header nor its clients.
                    for (l in response.routerClassList!!) {
                        // Router without host name but with a label: header named after its model
                        if (l.hostName?.trim().isNullOrEmpty() && l.text?.trim().isNullOrEmpty().not()) {

                            // The header name comes from the friendly name saved for the router's
                            // MAC, otherwise from the model name, otherwise from the localized
                            // "undefined" string. MACAddr!! requires every entry on this path to
                            // carry a MAC.
                            val devicedb = DeviceInfoDB()
                            var savedname =
                                NetworkMapDBOperations.getsavedfriendlyname(dbHelper, l.MACAddr!!)
                            if (savedname != null) {
                                devicedb.friendlyname =
                                    savedname.friendlyname
                            } else {
                                devicedb.friendlyname = l.modelName


                            }
                            if (devicedb.friendlyname?.trim().isNullOrEmpty()) {
                                devicedb.friendlyname = context?.getString(R.string.undefined)
                            }

                            // The segmented control is hidden when the model name starts with
                            // either of the two tested prefixes (ignoring case) or is missing, and
                            // shown otherwise. When several headers pass through here, the last
                            // one processed decides the final visibility.
                            if (l.modelName?.startsWith("X5", true) == true) {
                                view!!.findViewById<SegmentedGroup>(R.id.segmented3).visibility = View.GONE

                            } else if (l.modelName?.startsWith("VAP", true) == true) {
                                view!!.findViewById<SegmentedGroup>(R.id.segmented3).visibility = View.GONE

                            } else if (l.modelName.isNullOrEmpty()) {
                                view!!.findViewById<SegmentedGroup>(R.id.segmented3).visibility = View.GONE

                            } else {
                                view!!.findViewById<SegmentedGroup>(R.id.segmented3).visibility = View.VISIBLE

                            }
                            // A header's parentname is its display name with no counter appended,
                            // unlike the parentname its own clients receive.
                            devicedb.isheader = true
                            devicedb.parentname = devicedb.friendlyname
                            list.add(devicedb)


                            // clientDeviceModel!! requires a non-null client list for every router
                            // entry; an empty list just yields a header with no rows under it.
                            if (l.clientDeviceModel!!.size > 0) {
                                for (l1 in l.clientDeviceModel!!) {
                                    val devicedb1 = DeviceInfoDB()

                                    devicedb1.isheader = false
                                    // A client whose hostname equals "device" (ignoring case) is
                                    // named by its text label instead; any blank result falls back
                                    // to "undefined".
                                    if (l1.hostname.equals("device", true)) {
                                        devicedb1.friendlyname = l1.text
                                    } else {
                                        devicedb1.friendlyname = l1.hostname
                                    }
                                    if (devicedb1.friendlyname?.trim().isNullOrEmpty()) {
                                        devicedb1.friendlyname = context?.getString(R.string.undefined)

                                    }
                                    // isActive = 1 is what turns on the expand, edit-name and
                                    // view-more handlers in AllDeviceAdapter.
                                    devicedb1.isActive = 1
                                    // For example, header "Home" with counts 0 gives its clients
                                    // the parentname "Home0".
                                    devicedb1.parentname = devicedb.parentname + counts
                                    devicedb1.devicetype = l1.deviceType
                                    devicedb1.macaddress = l1.macAddr
                                    devicedb1.ipaddress = l1.ipAddr
                                    // The band comes from the text of the client's grandparent
                                    // node: "Radio-5G" becomes "5GHz" and "Radio-2.4G" becomes
                                    // "2.4GHz", ignoring case. Any other value leaves operband
                                    // null, and the adapter then hides the signal label and shows
                                    // the expand and view-more controls.
                                    if (l1?.parent != null) {
                                        if (l1?.parent?.parent != null) {
                                            if ((l1?.parent?.parent!!.text.equals("Radio-5G", true))) devicedb1.operband =
                                                "5GHz"
                                            else if (l1?.parent?.parent!!.text.equals("Radio-2.4G", true)) devicedb1.operband =
                                                "2.4GHz"
                                        }
                                    }

                                    devicedb1.channel = "" + l1.channel5
                                    devicedb1.rssi = l1.rssiavg
                                    android.util.Log.e(
                                        "Value",
                                        "" + l1.ghzType + " " + l1.rssiavg
                                    )

                                    // The signal icon is computed only when both the RSSI and the
                                    // band are known; the adapter draws it to the right of the
                                    // band label.
                                    if (devicedb1.rssi != null && devicedb1.operband != null) {
                                        android.util.Log.e("Value", "" + devicedb1.rssi + " " + devicedb1.operband)

                                        devicedb1.drawable =
                                            devicedb1.rssi?.let {
                                                ArrisUtils.getSignalImage(
                                                    activity as Context,
                                                    it,
                                                    1
                                                )
                                            }
                                    }
                                    list.add(devicedb1)
                                }
                            }


                        } else if (l.hostName?.trim().isNullOrEmpty() && l.text?.trim().isNullOrEmpty()
                            && (l.deviceType.equals("EasyMesh Controller", true) ||
                                    l.deviceType.equals("controller", true) || l.deviceType.equals("gateway", true))
                        ) {

                            // This branch is for a router with neither host name nor label whose
                            // device type is a controller or gateway (ignoring case). Its steps
                            // match the first branch, except that a blank header name falls back
                            // to the literal "undefined" rather than the localized string.
                            val devicedb = DeviceInfoDB()
                            var savedname =
                                NetworkMapDBOperations.getsavedfriendlyname(dbHelper, l.MACAddr!!)
                            if (savedname != null) {
                                devicedb.friendlyname =
                                    savedname.friendlyname
                            } else {
                                devicedb.friendlyname = l.modelName


                            }
                            if (devicedb.friendlyname?.trim().isNullOrEmpty()) {
                                devicedb.friendlyname = "undefined"

                            }

                            // The same model-prefix rule as in the first branch decides the
                            // segmented control here.
                            if (l.modelName?.startsWith("X5", true) == true) {
                                view!!.findViewById<SegmentedGroup>(R.id.segmented3).visibility = View.GONE

                            } else if (l.modelName?.startsWith("VAP", true) == true) {
                                view!!.findViewById<SegmentedGroup>(R.id.segmented3).visibility = View.GONE

                            } else if (l.modelName.isNullOrEmpty()) {
                                view!!.findViewById<SegmentedGroup>(R.id.segmented3).visibility = View.GONE

                            } else {
                                view!!.findViewById<SegmentedGroup>(R.id.segmented3).visibility = View.VISIBLE

                            }
                            devicedb.isheader = true
                            devicedb.parentname = devicedb.friendlyname
                            list.add(devicedb)


                            // Clients are built the same way as in the first branch, including the
                            // counts suffix on their parentname.
                            if (l.clientDeviceModel!!.size > 0) {
                                for (l1 in l.clientDeviceModel!!) {
                                    val devicedb1 = DeviceInfoDB()

                                    devicedb1.isheader = false
                                    if (l1.hostname.equals("device", true)) {
                                        devicedb1.friendlyname = l1.text
                                    } else {
                                        devicedb1.friendlyname = l1.hostname
                                    }
                                    if (devicedb1.friendlyname?.trim().isNullOrEmpty()) {
                                        devicedb1.friendlyname = context?.getString(R.string.undefined)

                                    }
                                    devicedb1.isActive = 1
                                    devicedb1.parentname = devicedb.parentname + counts
                                    devicedb1.devicetype = l1.deviceType
                                    devicedb1.macaddress = l1.macAddr
                                    devicedb1.ipaddress = l1.ipAddr
                                    if (l1?.parent != null) {
                                        if (l1?.parent?.parent != null) {
                                            if ((l1?.parent?.parent!!.text.equals("Radio-5G", true))) devicedb1.operband =
                                                "5GHz"
                                            else if (l1?.parent?.parent!!.text.equals("Radio-2.4G", true)) devicedb1.operband =
                                                "2.4GHz"
                                        }
                                    }
                                    devicedb1.channel = "" + l1.channel5
                                    devicedb1.rssi = l1.rssiavg
                                    android.util.Log.e(
                                        "Value",
                                        "" + l1.ghzType + " " + l1.rssiavg
                                    )

                                    if (devicedb1.rssi != null && (devicedb1.operband != null)) {
                                        android.util.Log.e("Value", "" + devicedb1.rssi + " " + devicedb1.operband)

                                        devicedb1.drawable =
                                            devicedb1.rssi?.let {
                                                ArrisUtils.getSignalImage(
                                                    activity as Context,
                                                    it,
                                                    1
                                                )
                                            }
                                    }
                                    list.add(devicedb1)
                                }
                            }


                        } else if (l.text?.trim().isNullOrEmpty().not() && l.hostName?.trim().isNullOrEmpty().not() &&
                            l.deviceType.equals("extender", true)
                        ) {
                            // This branch is for an extender with both a label and a host name.
                            // The saved name is looked up by MACAddr, or by ALMAC when MACAddr is
                            // empty; if both are empty the !! throws. Without a saved name, the
                            // header uses the label text.
                            val devicedb = DeviceInfoDB()

                            val extsavedname =
                                NetworkMapDBOperations.getsavedfriendlyname(
                                    dbHelper,
                                    (if (l.MACAddr.isNullOrEmpty().not()) l.MACAddr else if (l.ALMAC.isNullOrEmpty()
                                            .not()
                                    ) l.ALMAC else null)!!
                                )
                            if (extsavedname != null) {
                                devicedb.friendlyname =
                                    extsavedname.friendlyname
                            } else {
                                devicedb.friendlyname = l.text
                            }
                            if (devicedb.friendlyname?.trim().isNullOrEmpty()) {
                                devicedb.friendlyname = context?.getString(R.string.undefined)

                            }
                            devicedb.isheader = true
                            // The counter is incremented before it is used, so the first extender
                            // gets 1. For example, "Den" becomes parentname "Den1", and its
                            // clients copy that value unchanged instead of adding a counter of
                            // their own.
                            counts = counts?.plus(1)
                            devicedb.parentname = devicedb.friendlyname + counts
                            list.add(devicedb)
                            if (l.clientDeviceModel!!.size > 0) {
                                for (l1 in l.clientDeviceModel!!) {
                                    val devicedb1 = DeviceInfoDB()

                                    devicedb1.isheader = false
                                    if (l1.hostname.equals("device", true)) {
                                        devicedb1.friendlyname = l1.text
                                    } else {
                                        devicedb1.friendlyname = l1.hostname
                                    }

                                    if (devicedb1.friendlyname?.trim().isNullOrEmpty()) {
                                        devicedb1.friendlyname = context?.getString(R.string.undefined)

                                    }
                                    // Extender clients share the header's parentname exactly,
                                    // which keeps them grouped with it when sorted by parent.
                                    devicedb1.parentname = devicedb.parentname
                                    devicedb1.isActive = 1
                                    devicedb1.devicetype = l1.deviceType
                                    devicedb1.macaddress = l1.macAddr
                                    devicedb1.ipaddress = l1.ipAddr
                                    if (l1?.parent != null) {
                                        if (l1?.parent?.parent != null) {
                                            if ((l1?.parent?.parent!!.text.equals("Radio-5G", true))) devicedb1.operband =
                                                "5GHz"
                                            else if (l1?.parent?.parent!!.text.equals("Radio-2.4G", true)) devicedb1.operband =
                                                "2.4GHz"
                                        }
                                    }
                                    devicedb1.channel = "" + l1.channel5
                                    devicedb1.rssi = l1.rssiavg
                                    if (devicedb1.rssi != null && devicedb1.operband != null) {
                                        devicedb1.drawable =
                                            devicedb1.rssi?.let {
                                                ArrisUtils.getSignalImage(
                                                    activity as Context,
                                                    it,
                                                    1
                                                )
                                            }
                                    }
                                    list.add(devicedb1)
                                }
                            }

                        } else if (l.text?.trim().isNullOrEmpty() && l.hostName?.trim().isNullOrEmpty() &&
                            l.deviceType.equals("extender", true)

                        ) {
                            // This branch is for an extender with neither a label nor a host name.
                            // It has no text to fall back on, so the header shows the saved name
                            // or the localized "undefined".
                            val devicedb = DeviceInfoDB()

                            val extsavedname =
                                NetworkMapDBOperations.getsavedfriendlyname(
                                    dbHelper,
                                    (if (l.MACAddr.isNullOrEmpty().not()) l.MACAddr else if (l.ALMAC.isNullOrEmpty()
                                            .not()
                                    ) l.ALMAC else null)!!
                                )
                            if (extsavedname != null) {
                                devicedb.friendlyname =
                                    extsavedname.friendlyname
                            } else {
                                devicedb.friendlyname = context?.getString(R.string.undefined)

                            }
                            // Counts and parentname are formed as in the other extender branch,
                            // e.g. the second extender seen becomes "undefined2" when no name was
                            // saved.
                            counts = counts?.plus(1)
                            devicedb.parentname = devicedb.friendlyname + counts
                            devicedb.isheader = true
                            list.add(devicedb)
                            if (l.clientDeviceModel!!.size > 0) {
                                for (l1 in l.clientDeviceModel!!) {
                                    val devicedb1 = DeviceInfoDB()

                                    devicedb1.isheader = false
                                    if (l1.hostname.equals("device", true)) {
                                        devicedb1.friendlyname = l1.text
                                    } else {
                                        devicedb1.friendlyname = l1.hostname
                                    }

                                    if (devicedb1.friendlyname?.trim().isNullOrEmpty()) {
                                        devicedb1.friendlyname = context?.getString(R.string.undefined)

                                    }
                                    devicedb1.parentname = devicedb.parentname
                                    devicedb1.isActive = 1
                                    devicedb1.devicetype = l1.deviceType
                                    devicedb1.macaddress = l1.macAddr
                                    devicedb1.ipaddress = l1.ipAddr
                                    if (l1?.parent != null) {
                                        if (l1?.parent?.parent != null) {
                                            if ((l1?.parent?.parent!!.text.equals("Radio-5G", true))) devicedb1.operband =
                                                "5GHz"
                                            else if (l1?.parent?.parent!!.text.equals("Radio-2.4G", true)) devicedb1.operband =
                                                "2.4GHz"
                                        }
                                    }
                                    devicedb1.channel = "" + l1.channel5
                                    devicedb1.rssi = l1.rssiavg
                                    if (devicedb1.rssi != null && devicedb1.operband != null) {
                                        devicedb1.drawable =
                                            devicedb1.rssi?.let {
                                                ArrisUtils.getSignalImage(
                                                    activity as Context,
                                                    it,
                                                    1
                                                )
                                            }
                                    }
                                    list.add(devicedb1)
                                }
                            }
                        }


                    }






                    // Apply locally saved names and types to the client rows
                    val saveList = NetworkMapDBOperations.getsavedfriendlynameall(dbHelper)
                    // Only client rows are matched, by case-insensitive MAC, against every saved
                    // entry, so a later matching entry overwrites an earlier one. macaddress!!
                    // requires every client row to carry a MAC.
                    list.forEach {
                        if (it.isheader == false) {
                            saveList.forEach { it1 ->
                                if (it.macaddress!!.equals(it1.macaddress, true)) {
                                    it.friendlyname = it1.friendlyname
                                    it.devicetype = it1.devicetype
                                }

                            }
                        }


                    }

                    // The new list fully replaces the previous dataset, which the filter methods
                    // and friendly-name events then work on.
                    myDataset = list
                    // Reusing the adapter keeps its isOpenList, so rows a user expanded stay
                    // expanded after a refresh.
                    if (viewAdapter1 == null) {
                        viewAdapter1 = AllDeviceAdapter(myDataset!!, "", 0, context!!)
                    } else {
                        (viewAdapter1 as AllDeviceAdapter).changeData(myDataset!!, "", 0)
                        viewAdapter1!!.notifyDataSetChanged()
                    }




                    // The RecyclerView is looked up again and given the online adapter, undoing
                    // the null adapter set when the request started.
                    recyclerView1 = requireView().findViewById<RecyclerView>(R.id.recycleViewDiningRoom).apply {
                        setHasFixedSize(true)
                        layoutManager = viewManager1
                        adapter = viewAdapter1
                    }

                }
            }
            // The response is stored after the list is drawn, and also when the list was skipped
            // because the view is detached.
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        }


    }

    /**
     * If a user-started reload was pending, it clears the mark and stops the spinner. It then
     * clears the in-progress flag and asks for the network map whenever the presenter is
     * available, so every resume refreshes the list.
     */
    override fun onResume() {
        super.onResume()


        if (cancelled == true) {
            cancelled = false
            if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices) != null) {
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing = false
            }
        }
        isApiInProgress = false
        if (presenter != null) {
            presenter.showNetworkMapAll()
        }


    }

    /**
     * Renders offline stations in a disabled style: a greyed background, no expand control, no
     * signal label and the detail section always shown, so these rows offer no interaction.
     */
    class OfflineDeviceAdapter(
        private var myDataset: List<OfflineDevicesResponse.HNC.STATIONLIST>,
        var serialNum: String, var routerType: Int, var context: Context
    ) : RecyclerView.Adapter<OfflineDeviceAdapter.MyViewHolder>() {

        var isExpanded = false
        var isOpenList: HashMap<String, String> = HashMap()

        /**
         * Binds the same item layout as the online list, so both adapters need every id looked up
         * here to exist in all_devices_item_view.
         */
        class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var expanded = false
            val txtMainSignalStrength: AppCompatTextView = view.findViewById(R.id.txtMainSignalStrength)
            val txtMainDownloadSpeed: AppCompatTextView = view.findViewById(R.id.txtMainDownloadSpeed)
            val txtMainUpLoadSpeed: AppCompatTextView = view.findViewById(R.id.txtMainUpLoadSpeed)
            var txtIpAddress: AppCompatTextView = view.findViewById(R.id.txtIpAddress)
            var txtMacAddress: AppCompatTextView = view.findViewById(R.id.txtMacAddress)
            var txtChannelValue: AppCompatTextView = view.findViewById(R.id.txtChannelValue)
            val txtDeviceName: AppCompatTextView = view.findViewById(R.id.txtDeviceName)
            var imgExpand: AppCompatImageView = view.findViewById(R.id.imgAllDeviceExpand)
            val btnViewMore: Button = view.findViewById(R.id.btnViewMore)
            val txtAllDeviceOtherDetailConatiner: ConstraintLayout =
                view.findViewById(R.id.txtAllDeviceOtherDetailConatiner)
            val imgDevice: AppCompatImageView = view.findViewById(R.id.imgDevice)
            val setBackgroundForFreezingList: ConstraintLayout =
                view.findViewById(R.id.setBackgroundForFreezingList)


        }

        // Create new views (invoked by the layout manager)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // create a new view

            val adapterLayout = LayoutInflater.from(parent.context)
                .inflate(R.layout.all_devices_item_view, parent, false)

            return MyViewHolder(adapterLayout)

        }

        /**
         * Only replaces the fields; the caller must call notifyDataSetChanged for the list to
         * redraw.
         */
        fun changeData(dataSet: List<OfflineDevicesResponse.HNC.STATIONLIST>, serial: String, router: Int) {
            this.myDataset = dataSet
            this.serialNum = serial
            this.routerType = router
        }

        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Each station's details are read from its data object; the IP, MAC and name are
            // written only when present.
            val device = myDataset[position].data
            device.apply {
                if (IPAddr.isNullOrEmpty().not()) {
                    holder.txtIpAddress.text = device.IPAddr
                }
                if (MACAddr.isNullOrEmpty().not()) {
                    holder.txtMacAddress.text = device.MACAddr
                }
                if (hostname.isNullOrEmpty().not()) {
                    var devicename = ""
                    // Names longer than 20 characters are cut to their first 19. For example, a
                    // 25-character hostname shows characters 0 to 18, while a name of exactly 20
                    // characters is shown whole.
                    if (device.hostname!!.length > 20) {
                        devicename = device.hostname!!.substring(0, 19)
                    } else {
                        devicename = "${device.hostname}"
                    }
                    holder.txtDeviceName.text = devicename
                }
                android.util.Log.e("Error", "" + device.hostname)
                // These steps apply the disabled style to every offline row: the expand control is
                // disabled and hidden, the details are forced visible, view-more is hidden and the
                // name loses any compound drawable.
                holder.imgExpand.isEnabled = false
                holder.imgExpand.isClickable = false
                holder.imgExpand.setImageResource(R.drawable.ic_dinning_room_expand_icon)
                holder.txtAllDeviceOtherDetailConatiner.visibility = View.VISIBLE
                holder.btnViewMore.visibility = View.GONE
                holder.setBackgroundForFreezingList.setBackgroundColor(context.resources.getColor(R.color.item_disabled))

                holder.imgExpand.visibility = View.GONE
                holder.txtDeviceName.setCompoundDrawables(null, null, null, null)
                holder.txtMainSignalStrength.visibility = View.GONE

                // The icon is chosen by device type. A station without a type gets the "unknown"
                // string written back into its model object, and no icon is set on that row.
                if (deviceType != null) {
                    holder.imgDevice.setImageResource(ArrisUtils.getDeviceHomeImageId(deviceType!!, context))

                } else {

                    deviceType = context.getString(R.string.unknown)
                }
            }


        }

        // Return the size of your dataset (invoked by the layout manager)
        override fun getItemCount() = myDataset.size


    }

    /**
     * Shows headers and client rows from one flat DeviceInfoDB list, picking the layout by
     * isheader. Client rows can expand to show details and a view-more button, and their name can
     * be tapped to edit it.
     */
    class AllDeviceAdapter(
        private var myDataset: List<DeviceInfoDB>,
        var serialNum: String, var routerType: Int, var context: Context
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var isExpanded = false

        /**
         * Remembers the expanded state per MAC as the strings "true" or "false". The fragment
         * keeps this adapter across refreshes, so the state outlives both row recycling and data
         * changes.
         */
        var isOpenList: HashMap<String, String> = HashMap()


        /**
         * These are the view-type codes: 0 for headers and 1 for client rows, as returned by
         * getItemViewType.
         */
        private var HEADER_VIEW = 0
        private val CONTENT_VIEW = 1

        // Create new views (invoked by the layout manager)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            val inflater = LayoutInflater.from(parent.context)
            // Headers use their own layout; client rows, and any unexpected type, use the shared
            // device item layout.
            if (viewType == HEADER_VIEW) {
                val view = inflater.inflate(R.layout.item_headerview_devices, parent, false)
                viewHolder = MyViewHolderHeader(view)
            } else if (viewType == CONTENT_VIEW) {
                val view = inflater.inflate(R.layout.all_devices_item_view, parent, false)
                viewHolder = MyViewHolder(view)
            } else {
                val itemView = inflater.inflate(R.layout.all_devices_item_view, parent, false)
                viewHolder = MyViewHolder(itemView)
            }
            return viewHolder

        }

        /**
         * Replaces the data without notifying; callers follow it with notifyDataSetChanged.
         */
        fun changeData(dataSet: List<DeviceInfoDB>, serial: String, router: Int) {
            this.myDataset = dataSet
            this.serialNum = serial
            this.routerType = router
        }

        /**
         * isheader!! throws when a row has no header flag. Any non-null value returns one of the
         * two codes, so -1 is never returned for a row that passes the !! check.
         */
        override fun getItemViewType(position: Int): Int {
            if (myDataset[position].isheader!!) {
                return HEADER_VIEW
            } else if (!myDataset[position].isheader!!) {
                return CONTENT_VIEW
            }

            return -1
        }


        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The holder's own view type decides which cast and binding apply, matching the layout
            // chosen in onCreateViewHolder.
            val viewType = holder.itemViewType
            if (viewType == HEADER_VIEW) {
                val holder: MyViewHolderHeader = holder as MyViewHolderHeader
                val deviceInfoDB = myDataset.get(position)
                // Header rows show only their friendly name.
                holder.txtMainheader.text = deviceInfoDB.friendlyname
            } else if (viewType == CONTENT_VIEW) {
                val holder: MyViewHolder = holder as MyViewHolder

                val device = myDataset[position]
                device.apply {
                    // A missing IP or MAC shows the localized "undefined" string, so a recycled
                    // row never keeps a previous device's value for these two fields.
                    if (ipaddress.isNullOrEmpty().not()) {
                        holder.txtIpAddress.text = device.ipaddress
                    } else {
                        holder.txtIpAddress.text = context.getString(R.string.undefined)

                    }
                    if (macaddress.isNullOrEmpty().not()) {
                        holder.txtMacAddress.text = device.macaddress
                    } else {
                        holder.txtMacAddress.text = context.getString(R.string.undefined)

                    }
                    // The same 20/19-character cut as in the offline list applies to the friendly
                    // name.
                    if (friendlyname.isNullOrEmpty().not()) {
                        var devicename = ""
                        if (device.friendlyname!!.length > 20) {
                            devicename = device.friendlyname!!.substring(0, 19)
                        } else {
                            devicename = "${device.friendlyname}"
                        }
                        holder.txtDeviceName.text = devicename
                    }

                    holder.txtChannelValue.text = device.channel
                    // Only active rows enable the expand control and go through the signal logic;
                    // rows built by showResponse always set isActive to 1.
                    if (isActive != null && isActive == 1) {


                        holder.imgExpand.isEnabled = true
                        holder.imgExpand.isClickable = true

                        if (operband != null) {
                            if (rssi != null) {
                                // An RSSI of 0 hides the signal label. Otherwise the drawable
                                // prepared in showResponse is placed on the right, and any
                                // exception is only logged, leaving the label as it was.
                                if (rssi == 0) {
                                    holder.txtMainSignalStrength.visibility = View.GONE
                                } else {
                                    try {

                                        holder.txtMainSignalStrength
                                            .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                                        holder.txtMainSignalStrength.visibility = View.VISIBLE
                                    } catch (e: Exception) {

                                        android.util.Log.e("ERRORDrawable", e.toString())


                                    }
                                }
                            }

                        } else {


                            // Without a band there is no signal to show, so the label is hidden
                            // and the expand and view-more controls are shown. For active rows,
                            // the expanded-state code below then decides view-more again.
                            holder.txtMainSignalStrength.visibility = View.GONE
                            holder.imgExpand.visibility = View.VISIBLE
                            holder.btnViewMore.visibility = View.VISIBLE


                        }
                    }

                    // This overwrites the channel set earlier, showing "Auto" when the channel is
                    // null or empty.
                    holder.txtChannelValue.text = if (channel.isNullOrEmpty()) "Auto" else device.channel
                    // The signal label's text is the band itself, for example "5GHz", next to the
                    // RSSI icon.
                    holder.txtMainSignalStrength.text = operband
                    if (devicetype != null) {
                        holder.imgDevice.setImageResource(
                            ArrisUtils.getDeviceHomeImageId(
                                devicetype!!,
                                context
                            )
                        )

                    } else {

                        // A missing device type is replaced in the DeviceInfoDB item with the
                        // localized "unknown", which then satisfies the devicetype!! in the
                        // edit-name dialog below.
                        devicetype = context.getString(R.string.unknown)
                    }


                    if (isActive == 1) {
                        // Touch listeners that return false do not consume the touch, so the click
                        // listeners set below still receive it.
                        holder.imgDevice.setOnTouchListener { _, _ -> false }
                        holder.imgExpand.setOnTouchListener { _, _ -> false }
                        holder.txtDeviceName.setOnTouchListener { _, _ -> false }
                        holder.btnViewMore.setOnTouchListener { _, _ -> false }
                        // Tapping the name opens the edit dialog with the MAC, the current name
                        // and the type. Rows without a MAC ignore the tap, and friendlyname!!
                        // requires a name on the row.
                        holder.txtDeviceName.setOnClickListener {
                            if (device.macaddress != null)
                                AlertDialogUtil().showEditNameDialog(
                                    context.getString(R.string.edit_device_name),
                                    device.macaddress!!,
                                    device.friendlyname!!,
                                    device.devicetype!!,
                                    "DEVICE",
                                    context
                                )
                        }
                        // View-more posts a DeviceSelectedEvent with this adapter's serialNum and
                        // routerType (the fragment passes "" and 0). The fragment's subscriber
                        // turns that event into a detail screen.
                        holder.btnViewMore.setOnClickListener {
                            if (device.macaddress != null)
                                EventBus.getDefault().post(DeviceSelectedEvent(serialNum, device.macaddress!!, routerType))
                        }
                        // Restore the expanded state remembered per MAC address
                        if (isOpenList.containsKey(device.macaddress)) {
                            if (isOpenList[device.macaddress]?.equals("true", true) == true) {
                                holder.imgExpand.setImageResource(R.drawable.ic_collaps_icon)
                                holder.txtAllDeviceOtherDetailConatiner.visibility = View.VISIBLE
                                holder.btnViewMore.visibility = View.VISIBLE
                                holder.expanded = true
                            } else {
                                holder.imgExpand.setImageResource(R.drawable.ic_dinning_room_expand_icon)
                                holder.txtAllDeviceOtherDetailConatiner.visibility = View.GONE
                                holder.btnViewMore.visibility = View.GONE
                                holder.expanded = false
                            }
                        } else {
                            holder.imgExpand.setImageResource(R.drawable.ic_dinning_room_expand_icon)
                            holder.txtAllDeviceOtherDetailConatiner.visibility = View.GONE
                            holder.btnViewMore.visibility = View.GONE
                            holder.expanded = false
                        }
                        // View-more follows the expanded state, which overrides the visibility set
                        // in the no-band branch above.
                        if (holder.expanded) {
                            holder.btnViewMore.visibility = View.VISIBLE
                        } else {
                            holder.btnViewMore.visibility = View.GONE

                        }

                        // Each toggle flips the holder's state and records it by MAC, so rebinding
                        // this MAC later restores the same expanded or collapsed look.
                        holder.imgExpand.setOnClickListener {
                            if (!holder.expanded) {
                                isOpenList.put(device.macaddress!!, "true")
                                holder.imgExpand.setImageResource(R.drawable.ic_collaps_icon)
                                holder.txtAllDeviceOtherDetailConatiner.visibility = View.VISIBLE
                                holder.btnViewMore.visibility = View.VISIBLE
                                holder.expanded = true

                            } else {
                                isOpenList.put(device.macaddress!!, "false")
                                holder.imgExpand.setImageResource(R.drawable.ic_dinning_room_expand_icon)
                                holder.txtAllDeviceOtherDetailConatiner.visibility = View.GONE
                                holder.btnViewMore.visibility = View.GONE
                                holder.expanded = false

                            }

                        }
                    }
                }

            }


        }

        // Return the size of your dataset (invoked by the layout manager)
        override fun getItemCount() = myDataset.size

        /**
         * The holder's expanded flag is the current state used by the toggle; the adapter's
         * isOpenList is what restores it after recycling.
         */
        class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var expanded = false
            val txtMainSignalStrength: AppCompatTextView = view.findViewById(R.id.txtMainSignalStrength)
            val txtMainDownloadSpeed: AppCompatTextView = view.findViewById(R.id.txtMainDownloadSpeed)
            val txtMainUpLoadSpeed: AppCompatTextView = view.findViewById(R.id.txtMainUpLoadSpeed)
            var txtIpAddress: AppCompatTextView = view.findViewById(R.id.txtIpAddress)
            var txtMacAddress: AppCompatTextView = view.findViewById(R.id.txtMacAddress)
            var txtChannelValue: AppCompatTextView = view.findViewById(R.id.txtChannelValue)
            val txtDeviceName: AppCompatTextView = view.findViewById(R.id.txtDeviceName)
            var imgExpand: AppCompatImageView = view.findViewById(R.id.imgAllDeviceExpand)
            val btnViewMore: Button = view.findViewById(R.id.btnViewMore)
            val txtAllDeviceOtherDetailConatiner: ConstraintLayout =
                view.findViewById(R.id.txtAllDeviceOtherDetailConatiner)
            val imgDevice: AppCompatImageView = view.findViewById(R.id.imgDevice)
            val setBackgroundForFreezingList: ConstraintLayout =
                view.findViewById(R.id.setBackgroundForFreezingList)


        }

        /**
         * The header layout only needs the title text.
         */
        class MyViewHolderHeader(view: View) : RecyclerView.ViewHolder(view) {
            val txtMainheader: TextView = view.findViewById(R.id.title_header)

        }


    }


    fun networkCheck() {
    }

    /**
     * The banner is hidden on request, but shown only with a non-empty message. For example,
     * VISIBLE with "" does nothing.
     */
    private fun serverErrorBanner(visibility: Int, message: String) {
        if (message.isNotEmpty() || visibility == View.GONE) {
            navigationListener.forDashboard.showErrorMessage(visibility, message, "")
        }
    }


    /**
     * Opens the filter dialog and hands it the presenter; the filterby*view callbacks below then
     * reorder the current list.
     */
    fun showfilterDialog() {
        FilterAlertDialog.addFilterAlertDialog(
            activity as Context,
            this.presenter as RouterInformationPresenter
        )

    }


    /**
     * Each view callback below passes straight through to the matching local filter method.
     */
    override fun filterbyrateview() {
        this.filterbyrate()
    }

    override fun filterbydevicetypeview() {
        this.filterbydevicetype()
    }

    override fun filterbyextendertypeview() {
        this.filterbyextendertype()
    }

    /**
     * Collections.sort is stable, so sorting by bitrate and then by parent leaves rows grouped by
     * parent with bitrate order inside each group. Both myDataset and viewAdapter1 must already
     * exist, so this needs a loaded network map.
     */
    fun filterbyrate() {
        Collections.sort(myDataset, DeviceInfoDB.bitrateComparator);
        Collections.sort(myDataset, DeviceInfoDB.parentComparator);
        (viewAdapter1 as AllDeviceAdapter).changeData(myDataset!!, "", 0)
        viewAdapter1!!.notifyDataSetChanged()

    }

    /**
     * The same two-pass stable sort, with device type as the order inside each parent group.
     */
    fun filterbydevicetype() {
        Collections.sort(myDataset, DeviceInfoDB.deviceTypeComparator);
        Collections.sort(myDataset, DeviceInfoDB.parentComparator);
        (viewAdapter1 as AllDeviceAdapter).changeData(myDataset!!, "", 0)
        viewAdapter1!!.notifyDataSetChanged()


    }

    fun filterbyextendertype() {

    }

    override fun showMessage(message: String) {
    }

    /**
     * A HostAllSavedEvent leads to the device-info request, continuing the chain that
     * NetworkMapResponseEvent starts with the hosts request.
     */
    @Subscribe
    fun onEventMainThread(event: HostAllSavedEvent) {
        android.util.Log.e("HostEVent", "HostEvent")
        if (presenter != null) {
            presenter.getDeviceInfonoip()
        }
    }

    /**
     * Only hides the progress indicator shown while a name update runs.
     */
    @Subscribe
    fun onEventMainThread(event: FriendlyNameEvent) {
        android.util.Log.e("FriendlyNameEvent", "FriendlyNameEvent")
        showProgress(false)

    }

    @Subscribe
    fun onEventMainThread(event: FrountHaultDBEvent) {
        android.util.Log.e("FrountHaultDBEvent", "FrountHaultDBEvent")


    }

    /**
     * Device info reaching the database ends the refresh: the flag is cleared and the spinner
     * stopped. cancelled is cleared only when the layout has the refresh view, and view!! requires
     * the view to exist.
     */
    @Subscribe
    fun onEventMainThread(event: DeviceInfoDBEvent) {
        android.util.Log.e("DeviceInfoDBEvent", "DeviceInfoDBEvent")
        isApiInProgress = false
        if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices) != null) {
            if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing) {
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing = false
            }
            cancelled = false
        }

    }


    @Subscribe
    fun onEventMainThread(event: FirmwareDBEvent) {
        android.util.Log.e("FirmwareDBEvent", "FirmwareDBEvent")


    }

    /**
     * Metrics reaching the database ends a refresh the same way as DeviceInfoDBEvent.
     */
    @Subscribe
    fun onEventMainThread(event: DataMetricsDBEvent) {
        android.util.Log.e("DataMetricsDBEvent", "DataMetricsDBEvent")

        isApiInProgress = false
        if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices) != null) {
            if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing) {
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing = false
            }
            cancelled = false
        }


    }


    /**
     * After the network-map response event, the presenter is asked for the full hosts list.
     */
    @Subscribe
    fun onEventMainThread(event: NetworkMapResponseEvent) {
        android.util.Log.e("NetworkMapResponseEvent", "NetworkMapResponseEvent")


        if (presenter != null) {

            presenter.getHostsAll()
        }


    }

    /**
     * Each known response type is passed to its matching saveInDb overload. The string
     * "SERVER_ERROR" (ignoring case) instead sets defaultError to 2, shows the timeout banner and
     * clears the in-progress flag. Other strings are saved, and unlisted types are ignored.
     */
    override fun showApiResponse(response: Any) {
        if (response is HostsResponseModel) {
            NetworkMapDBOperations.saveInDb(dbHelper, response)

        } else if (response is DeviceInfoBaseModel) {
            NetworkMapDBOperations.saveInDb(dbHelper, response)

        } else if (response is String) {

            if (response.equals("SERVER_ERROR", true)) {
                TelcoApplication.defaultError = 2
                serverErrorBanner(
                    View.VISIBLE,
                    getString(R.string.rat_time_out_header)
                )
                isApiInProgress = false
            } else {

                NetworkMapDBOperations.saveInDb(dbHelper, response)
            }

        } else if (response is FrontHaulWiFiResponseModel) {

            NetworkMapDBOperations.saveInDb(dbHelper, response)

        } else if (response is FirmwareResponseModel) {

            NetworkMapDBOperations.saveInDb(dbHelper, response)

        } else if (response is ResponseMetricsAll) {
            NetworkMapDBOperations.saveInDb(dbHelper, response)


        }

    }

    /**
     * Only the "getBackHaulLinkSpeedApi" marker string acts here. It ends the refresh state and
     * posts NetworkMapDataChangedEvent for other subscribers; any other string is ignored.
     */
    override fun showResponse(response: String) {
        if (response.equals("getBackHaulLinkSpeedApi", true)) {
            isApiInProgress = false
            cancelled = false
            if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices) != null) {
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing = false
            }
            EventBus.getDefault().post(NetworkMapDataChangedEvent())
        }
    }

    /**
     * Shows the confirmation alert after a name reaches the database; activity as Activity throws
     * if the fragment is no longer attached.
     */
    @Subscribe
    fun onEventMainThread(event: FriendlyNameDBUpdated) {
        android.util.Log.e("FriendlyNameDBUpdated", "FriendlyNameDBUpdated")
        AlertDialogUtil().showFriendlyNameAlert(activity as Activity)


    }


    /**
     * A certificate-path failure switches isSecure on once, reconfigures with the current access
     * type and logs in again. Later such failures just return, because isSecure stays true. Code
     * 500 sets defaultError to 2, the same value used for "SERVER_ERROR"; other errors are only
     * logged.
     */
    override fun showAPiErrorResponse(response: Any?) {
        if (response is DMKErrorResponse) {
            Log.e(TagUtil.shortFrom(this), "Code" + response.code + "desc" + response.description)
            if (response.description != null && response.description!!.contains("CertPathValidatorException", true)) {
                if (!TelcoApplication.isSecure) {
                    TelcoApplication.isSecure = true
                    TelcoApplication.instance.updateDMK(false, NetworkUtil.getAccessType(), "")
                    this.presenter.login()
                }
                return
            }
            if (response.code == 500) {
                TelcoApplication.defaultError = 2
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: UpdateFriendlyNameEvent) {

        // Inserts or updates the local record by MAC. A new record stores the MAC in lower case,
        // while an existing record keeps the MAC it already had.
        var devicedb = NetworkMapDBOperations.getsavedfriendlyname(dbHelper, event.mac!!)
        if (devicedb == null) {
            devicedb = LocalDeviceInfoDB()
            devicedb.devicetype = event.deviceType
            devicedb.friendlyname = event.friendlyName
            devicedb.macaddress = event.mac!!.toLowerCase()
        } else {
            devicedb.devicetype = event.deviceType
            devicedb.friendlyname = event.friendlyName
        }
        // createOrUpdate reports whether a row was created or updated, and only then is a log
        // entry saved.
        val status = dbHelper!!.createOrUpdate(devicedb, LocalDeviceInfoDB::class.java)
        if (status.isCreated || status.isUpdated) {

            ArrisLog.saveLog(
                TagUtil.shortFrom(this), "SaveInDB", "DeviceInfo" + "" + status.isCreated + status
                    .isUpdated
            )
        }
        // The same matching as in the network-map response, case-insensitive by MAC on client rows
        // only, so the edited name shows without a new request.
        val saveList = NetworkMapDBOperations.getsavedfriendlynameall(dbHelper)
        if (myDataset != null) {
            myDataset!!.forEach {
                if (it.isheader == false) {
                    saveList.forEach { it1 ->
                        if (it.macaddress!!.equals(it1.macaddress, true)) {
                            it.friendlyname = it1.friendlyname
                            it.devicetype = it1.devicetype
                        }

                    }
                }


            }
        }
        // myDataset!! requires a list to have been loaded; with one present, the adapter is
        // created or refreshed just as after a network-map response.
        if (viewAdapter1 == null) {
            viewAdapter1 = AllDeviceAdapter(myDataset!!, "", 0, context!!)
        } else {
            (viewAdapter1 as AllDeviceAdapter).changeData(myDataset!!, "", 0)
            viewAdapter1!!.notifyDataSetChanged()
        }


    }


    /**
     * Sends the edited name and type with the MAC to the presenter, passing the constant 2
     * unchanged together with the database helper; nameUpdated receives the result.
     */
    @Subscribe
    fun onEventMainThread(event: UpdateDeviceTypeEvent) {
        if (this.presenter != null) {
            this.presenter.updateFriendlyName(
                event.mac,
                event.friendlyName,
                event.deviceType,
                2,
                dbHelper
            )
        }
    }

    /**
     * Opens the selected-device screen with the arguments "serialNum", "deviceMac" and
     * "routerType", replacing contentFrame and adding the change to the back stack.
     * commitAllowingStateLoss lets the commit go through even after the activity state has been
     * saved.
     */
    @Subscribe
    fun onEventMainThread(event: DeviceSelectedEvent) {
        val bundle = Bundle()
        bundle.putString("serialNum", event.serialNum)
        bundle.putString("deviceMac", event.macAddr)
        bundle.putInt("routerType", event.routerType)
        val deviceFragment = RouterMapSelectedDeviceFragment()
        deviceFragment.arguments = bundle
        val fragmentManager = fragmentManager
        val transaction = fragmentManager!!.beginTransaction()
        transaction.replace(R.id.contentFrame, deviceFragment)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()

    }


    /**
     * Every error ends the refresh state first. Message handling then runs only while the view is
     * attached, and an unmatched message shows nothing.
     */
    override fun showError(errorMessage: String) {
        this.showProgress(false)
        isApiInProgress = false
        cancelled = false
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices)?.isRefreshing == true)
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices).isRefreshing = false
        if (view != null && view!!.isAttachedToWindow) {
            if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutDevices) != null) {
                // "NetworkMapError" retries once. For example, the first failure retries, and a
                // second failure before any success does nothing, because showResponse is the only
                // place that resets networkMapRetried.
                if (errorMessage == ("NetworkMapError")) {
                    if (!networkMapRetried) {
                        networkMapRetried = true
                        mHandler = Handler()
                        isApiInProgress = true
                        // The retry sets isApiInProgress first, so a click during it does not
                        // start a second request.
                        this.presenter.showNetworkMapAll()
                    }
                } else if (errorMessage!!.contains("failed to connect")) {
                    if (ArrisUtils.isNetworkAvailable()) {
                        TelcoApplication.instance.updateDMK(true, AccessType.LAN_LCA, "")
                    }
                    if (context != null) {
                        AlertDialogUtil().errorDialog(context!!.getString(R.string.checknetwork), context!!)
                    }

                } else if (errorMessage.contains("timeout")) {
                    if (context != null) {
                        AlertDialogUtil().errorDialog(context!!.getString(R.string.aws_session_timeout), context!!)
                    }

                } else if (errorMessage.equals(DMKConst.MAX_USER_LIMIT_REACHED, true)) {
                    if (context != null) {
                        AlertDialogUtil().errorDialog(context!!.getString(R.string.max_concurrent_login_reached), context!!)
                    }

                }
            }
        }
    }


}
