package com.calbevel.telco.ui.fragment.dashboard

import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.BackHaulLinkSpeedResponse
import com.android.dmkmodule.models.response.DeviceInfoResponseModel
import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.HostsResponseModel
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.ResponseMetricsAll
import com.android.dmkmodule.models.response.SpeedTestWanAllResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.utils.DMKConst
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.database.entity.UserInfoDB
import com.calbevel.telco.mvp.model.dashboard.DashboardModel
import com.calbevel.telco.mvp.presenter.dashboard.DashboardPresenter
import com.calbevel.telco.mvp.view.dashborad.DashboardView
import com.calbevel.telco.ormlite.model.SpeedTestHistory
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ui.activity.authetication.SplashActivity
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity
import com.calbevel.telco.ui.customviews.finalCarouselDemo.HandleClickPager
import com.calbevel.telco.ui.customviews.finalCarouselDemo.HandleIndex
import com.calbevel.telco.ui.customviews.finalCarouselDemo.HandleNetworkIndex
import com.calbevel.telco.ui.events.AddSatelliteEvent
import com.calbevel.telco.ui.events.DataMetricsDBEvent
import com.calbevel.telco.ui.events.FirmwareDBEvent
import com.calbevel.telco.ui.events.FriendlyNameEvent
import com.calbevel.telco.ui.events.FrountHaultDBEvent
import com.calbevel.telco.ui.events.HostAllSavedEvent
import com.calbevel.telco.ui.events.LinkSpeedBhEvent
import com.calbevel.telco.ui.events.NetworkMapDataChangedEvent
import com.calbevel.telco.ui.events.NetworkMapResponseEvent
import com.calbevel.telco.ui.events.SpeedTestCompletedEvent
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.authentication.GetStartedDashBoardFragment
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.UserDetailsUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.orhanobut.hawk.Hawk

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the dashboard view contract and the carousel callbacks HandleIndex,
 * HandleNetworkIndex and HandleClickPager, and is itself the page-change listener of the first
 * carousel; the network carousel uses networkPagerListener instead. The annotation names the model
 * and presenter types paired with this view.
 */
@MvpContract(model = DashboardModel::class, presenter = DashboardPresenter::class)
class DashboardFragment : MvpBaseFragment<DashboardModel, DashboardView, DashboardPresenter>(),
    DashboardView, HandleIndex, HandleNetworkIndex, HandleClickPager, ViewPager.OnPageChangeListener {
    /**
     * This callback, the two below, internetDownstreamSpeedInMbps and internetUpstreamSpeedInMbps
     * all have empty bodies, so speed values delivered through the view contract change nothing on
     * this screen.
     */
    override fun showDownloadSpeed(response: String) {
    }

    override fun showUploadSpeed(response: String) {

    }

    override fun speedTestCompleted(speedTestType: Boolean) {

    }

    var videoCompleted = false
    lateinit var videoView: VideoView
    private var viewAdapter1: RecyclerView.Adapter<*>? = null
    private var mLstPosition = -1
    /**
     * Bound to the looper of the thread that constructs the fragment; setupViews posts
     * mRunnablDashBoardVideo on it with a 3000 ms delay, and onDestroy removes it so a destroyed
     * fragment does not run the get-started navigation.
     */
    private val mDelayHandler: Handler = Handler()
    /**
     * Holds the three page labels of the first carousel; addBottomDots and reflectIndex replace
     * every element with a new TextView on each call, and the array size fixes how many labels are
     * drawn.
     */
    private val dots = arrayOfNulls<TextView>(3)
    /**
     * Holds the four labels of the network carousel, rebuilt the same way by addNetworkBottomDots
     * and reflectNetworkIndex; the listNumbers arrays in those methods need at least this many
     * entries or the loop throws ArrayIndexOutOfBoundsException.
     */
    private val networkdots = arrayOfNulls<TextView>(4)
    /**
     * Both pagers are assigned in setupViews; showHide and showHideNetwork read them, so calling
     * either before setupViews throws UninitializedPropertyAccessException.
     */
    lateinit var dashBoardDialogViewPager: ViewPager
    lateinit var dashBoardNetworkDialogViewPager: ViewPager
    private val mHandlerThread = HandlerThread("HandlerThread")

    /**
     * Runs once, 3000 ms after setupViews, while the "already" key is unset. It hides the progress
     * shown there and stores "already" = true in Hawk so later setupViews calls do not schedule it
     * again. It then hides the toolbar through the host activity, which must be a
     * DashboardActivity or the cast throws ClassCastException, and adds
     * GetStartedDashBoardFragment through the navigation listener.
     */
    val mRunnablDashBoardVideo = object : Runnable {
        override fun run() {
            showProgress(false)
            Hawk.put("already", true)
            (activity as DashboardActivity).hidetoolbar()
            navigationListener.forDashboard.loadFragmentAdd(GetStartedDashBoardFragment())
        }
    }
    /**
     * Looper.myLooper() returns null on a thread without a looper, so the !! makes construction
     * throw NullPointerException unless the fragment is created on a looper thread such as the
     * main thread.
     */
    private val mSpeedHandler = Handler(Looper.myLooper()!!)
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set to true by an onResume with network and cleared by the getFrontHaulWiFi response. While
     * it is true, the GET_PROFILE_LIST response starts a WAN speed test, so only the first load
     * after resuming triggers one.
     */
    private var isFirstTime: Boolean = false
    /**
     * Set when a manual refresh starts a new load, and cleared by the lifecycle methods and by
     * several responses; onDetach skips presenter.stopHandler while it is true.
     */
    private var isCancelled = false
    /**
     * True while a network-map load is running. The refresh button and the swipe gesture then only
     * redraw from the database instead of starting a second load, and the WAN speed-test responses
     * use it to decide whether to poll again.
     */
    private var isApiInProgress: Boolean = false
    private var isSpeedInProgress: Boolean = false

    override fun layoutResId(): Int = R.layout.home_screen

    override fun internetDownstreamSpeedInMbps(bandwidth: Double) {

    }

    override fun internetUpstreamSpeedInMbps(bandwidth: Double) {

    }

    fun getTitle(): String = "Dashboard"

    /**
     * Handles three response kinds: a LoginResponse restarts the network-map load, a
     * SpeedTestWanAllResponseModel drives the speed-test flow, and a String clears the user
     * session; any other type is ignored.
     */
    override fun showLoginResponse(response: Any?) {
        if (response is LoginResponse) {
            presenter.showNetworkMapAll()
            isApiInProgress = true
        } else if (response is SpeedTestWanAllResponseModel) {
            // A "SessionTimeout" status under RAT_LCA access is not retried with a login; it sets
            // TelcoApplication.defaultError to 2 and shows the timeout banner. Every other access
            // type calls presenter.login instead.
            if (!TextUtils.isEmpty(response.status) && response.status == "SessionTimeout") {
                if (NetworkUtil.accessType != AccessType.RAT_LCA) {
                    presenter.login()
                } else {
                    TelcoApplication.defaultError = 2
                    serverErrorBanner(View.VISIBLE, requireContext().getString(R.string.rat_time_out_header))
                }
            } else {
                if (TelcoApplication.defaultError != 1) {
                    serverErrorBanner(View.GONE, "")
                }
                // The speed-test state is read from diagState, compared ignoring case. "None"
                // starts a new test, but only on LAN_LCA access, by passing
                // presenter.setSpeedTestValues("-1", true) to setSpeedTestWan. Any other state
                // polls again with getSpeedTestWan, but only while a load is running and the
                // internet is connected. A null diagState does nothing.
                if (response.speedTestWanResponse != null) {
                    if (response.speedTestWanResponse!!.diagState != null) {
                        if (response.speedTestWanResponse!!.diagState!!.equals("None", true)) {
                            if (NetworkUtil.accessType == AccessType.LAN_LCA && presenter != null) {
                                presenter.setSpeedTestWan(presenter.setSpeedTestValues("-1", true))
                            }
                        } else if (isApiInProgress && NetworkUtil.isInternetConnected && presenter != null) {
                            presenter.getSpeedTestWan()
                        }
                    }
                } else if (ArrisUtils.isNetworkAvailable() && !isApiInProgress && presenter != null) {
                    presenter.setSpeedTestWan(presenter.setSpeedTestValues("-1", true))
                }
            }
        } else if (response is String) {
            // Any String response clears the stored user session through UserDetailsUtils.
            UserDetailsUtils.clearUserSession(activity)
        }
    }

    /**
     * Receives the names of finished presenter steps as strings, compared ignoring case. It acts
     * only while the view exists, is attached to a window and still contains the swipe layout, so
     * a step that finishes after the view is gone is dropped and starts no follow-up request.
     */
    override fun showResponse(response: String) {
        if (view != null) {
            if (requireView().isAttachedToWindow
                && requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null
            ) {
                LoggerUtil.loggerResponse("showResponse", response)
                // Profile list done: the WAN speed test starts, but only on the first load after
                // onResume (isFirstTime) and only with the internet connected.
                if (response.equals("GET_PROFILE_LIST", true)) {
                    if (isFirstTime && NetworkUtil.isInternetConnected && presenter != null) {
                        presenter.setSpeedTestWan(presenter.setSpeedTestValues("-1", true))
                    }
                } else if (response.equals("getBackHaulLinkSpeedApi", true)) {
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
                        val swipeRefreshLayout =
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        swipeRefreshLayout.isRefreshing = false
                        isCancelled = false
                    }
                    setView()
                    if (presenter != null) presenter.getFirmware()
                } else if (response.equals("getFrontHaulWiFi", true)) {
                    isApiInProgress = false
                    isCancelled = false
                    isFirstTime = false
                }
            }
        }
    }

    /**
     * Starts a load every time the screen resumes with network, and shows the retry dialog
     * otherwise. In both cases it then registers for EventBus events and draws what the database
     * already holds, so cached data appears at once and is redrawn as the chain advances.
     */
    override fun onResume() {
        super.onResume()
        if (presenter != null) {
            // Both sets of page labels are reset to their first page on every resume, whatever
            // page the carousels currently show.
            addBottomDots(0)
            addNetworkBottomDots(0)
            if (ArrisUtils.isNetworkAvailable()) {
                if (requireView().findViewById<LinearLayout>(R.id.indicatorIcon) != null) {
                    requireView().findViewById<LinearLayout>(R.id.indicatorIcon).visibility =
                        View.VISIBLE
                }
                // The empty-slot icons stay disabled until networkCheck, run from setView,
                // re-enables them when online with no satellite being onboarded.
                setIndicatorClickable(false)
                requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter)
                    .setImageResource(R.drawable.nvg_outline)
                // The flags are set before the request, so a response or a refresh tap that
                // arrives during the load sees it as running.
                isFirstTime = true
                isApiInProgress = true
                presenter.showNetworkMapAll()
            } else {
                isFirstTime = false
                isApiInProgress = false
                AlertDialogUtil().errorDialog(getString(R.string.checknetworkretry), requireActivity())
            }
            // Paired with the unregister in onPause, so each resume starts unregistered; EventBus
            // throws if a subscriber is registered twice without an unregister in between.
            EventBus.getDefault().register(this)
            setView()
        }
    }

    /**
     * Uses requireView throughout, so the fragment view must already exist. It sets the toolbar,
     * copies the saved password into the stored user row, wires the clicks, the refresh gesture
     * and the carousel gestures, and schedules the get-started screen on the first run.
     */
    override fun setupViews() {
        // Outside onboarding the swipe gesture is explicitly enabled; during onboarding it keeps
        // whatever enabled state it already has.
        if(!TelcoApplication.isOnBoard) {
            Log.e("No from onboard", "onboard")

            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = true
        }
        var titletext = requireActivity().findViewById<TextView>(R.id.txtToolBarTitle)
        titletext.setText("Home")
        requireActivity().findViewById<AppCompatImageView>(R.id.helpIcon).visibility = View.GONE
        requireActivity().findViewById<AppCompatImageView>(R.id.img_menu)
            .setBackgroundDrawable(resources.getDrawable(R.drawable.ic_menu_icon))
        // Runs only when both the saved email and the saved password are in Hawk. The matching
        // UserInfoDB row gets the saved password and the current time as its modified time, and is
        // written back with createOrUpdate; with no matching row nothing is written.
        if(Hawk.contains("KEY_LCA_EMAIL_ID")&&Hawk.contains(
                "KEY_LCA_PASSWORD"
            )){
            var useremail =  NetworkMapDBOperations.getUserByEmail(dbHelper,Hawk.get<String>("KEY_LCA_EMAIL_ID"))
            if(useremail!=null){
                useremail.setPassword(Hawk.get<String>("KEY_LCA_PASSWORD"))
                useremail.setModifiedAt(Calendar.getInstance().getTimeInMillis())
                var user = dbHelper.createOrUpdate(
                    useremail,
                    UserInfoDB::class.java
                )
                if(user.isUpdated){
                    Log.e(TagUtil.shortFrom(this),"Updated")
                }
            }
        }

        // Clicks are routed to onClick, but imgMainRouter, the add-router icons,
        // imgtotalperipheral and txtconnectedDevices have no branch there, so their clicks match
        // nothing.
        requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter).setOnClickListener(this)

        requireView().findViewById<AppCompatImageView>(R.id.imgLeftAddRouter).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgRightAddRouter).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgtotalperipheral).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.txtconnectedDevices).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.bt_refresh).setOnClickListener(this)
        dashBoardDialogViewPager = requireView().findViewById<ViewPager>(R.id.dashBoardDialogViewPager)
        dashBoardNetworkDialogViewPager =
            requireView().findViewById<ViewPager>(R.id.dashBoardNetworkDialogViewPager)
        dashBoardNetworkDialogViewPager.addOnPageChangeListener(networkPagerListener)
        // SwipeRefreshLayout sets isRefreshing to true before calling this listener after a
        // gesture. So, unless a load is running, the else branch starts a new load and leaves the
        // spinner for a response to stop. While a load is running, the listener stops the spinner
        // and only redraws.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            val swipeRefreshLayout =
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            if (ArrisUtils.isNetworkAvailable()) {
                if (isApiInProgress || !swipeRefreshLayout.isRefreshing) {
                    swipeRefreshLayout.isRefreshing = false
                    setView()
                } else {
                    isCancelled = true
                    isApiInProgress = true
                    presenter.showNetworkMapAll()

                }
            } else {
                swipeRefreshLayout.isRefreshing = false
                setView()
                isApiInProgress = false
                AlertDialogUtil().errorDialog(getString(R.string.checknetworkretry), requireActivity())
            }
        }
        dashBoardDialogViewPager.addOnPageChangeListener(this);
        // Tells a tap from a swipe by vertical travel only. The Y at ACTION_DOWN is compared with
        // the Y at ACTION_UP or ACTION_CANCEL, and travel under 150 px toggles the container. For
        // example, down at y=400 and up at y=480 gives 80 and toggles, while up at y=600 gives 200
        // and does not. A horizontal page swipe with little vertical travel also toggles.
        // Returning false leaves the event to the ViewPager, so paging still works.
        dashBoardDialogViewPager.setOnTouchListener(object : OnTouchListener {
            private var posY = 0f
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        posY = event.y
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (Math.abs(posY - event.y) < 150f) {
                        showHide(requireView().findViewById(R.id.dashBoardDialogViewPagerContainer))
                    }
                }
                return false
            }
        })

        // Applies the same tap test to the network carousel and toggles its own container through
        // showHideNetwork.
        dashBoardNetworkDialogViewPager.setOnTouchListener(object : OnTouchListener {
            private var posY = 0f
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        posY = event.y
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (Math.abs(posY - event.y) < 150f) {
                        showHideNetwork(
                            requireView().findViewById(R.id.dashBoardDialogNetworkViewPagerContainer)
                        )
                    }
                }
                return false
            }
        })

        // Show the get-started screen only once
        var once = Hawk.get<Boolean>("already", false)
        // Hawk returns the false default while the "already" key is missing, so this runs until
        // mRunnablDashBoardVideo stores true. The progress shown here stays until that runnable
        // hides it 3000 ms later.
        if (!once) {
            showProgress(true)

            mDelayHandler.postDelayed(mRunnablDashBoardVideo, 3000);

        }
    }

    /**
     * Handles the refresh button, the two carousel close icons and the notification icon; every
     * other view id is ignored here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Makes the same decision as the swipe gesture but without the spinner check: a
            // running load only redraws, and otherwise a new load starts, with isCancelled marking
            // it as started by hand.
            R.id.bt_refresh -> {
                if (ArrisUtils.isNetworkAvailable()) {
                    if (isApiInProgress) {
                        setView()
                    } else {
                        isCancelled = true
                        isApiInProgress = true
                        presenter.showNetworkMapAll()
                    }
                } else {
                    setView()
                    isApiInProgress = false
                    AlertDialogUtil().errorDialog(
                        getString(R.string.checknetworkretry),
                        requireActivity()
                    )
                }
            }
            // Closing a carousel toggles its container and flips the swipe gesture's enabled state
            // rather than setting it, so two closes in a row leave the gesture as it was before.
            R.id.imgCloseIcon -> {
                showHide(requireView().findViewById(R.id.dashBoardDialogViewPagerContainer))
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled =
                    !requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled
            }
            R.id.imgCloseIconNetwork->{
                showHideNetwork(requireView().findViewById(R.id.dashBoardDialogNetworkViewPagerContainer))
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled =
                    !requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled
            }
            // Opens the troubleshooting dialog in the child fragment manager, tagged with its
            // class name; networkCheck shows this icon only when offline and hides it when online.
            R.id.router_notification_icon -> {
                TroubleShootDialogFragment.newInstance()
                    .show(
                        childFragmentManager.beginTransaction(),
                        TroubleShootDialogFragment::class.java.name
                    )
            }
        }
    }

    override fun clearInputs() {
        super.clearInputs()
    }

    /**
     * Ends the first request of a load: the spinner stops, isApiInProgress is cleared and the map
     * is saved to the database. If the view is gone or detached, the response is dropped without
     * saving.
     */
    override fun showResponse(response: NetWorkMapAllResponse) {
        if (view != null) {
            if (requireView().isAttachedToWindow) {
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
                    val swipeRefreshLayout =
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                    if (swipeRefreshLayout.isRefreshing) {
                        val swipeRefreshLayout =
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        swipeRefreshLayout.isRefreshing = false
                    }
                }
                isApiInProgress = false
                NetworkMapDBOperations.saveInDb(dbHelper, response)
            }
        }
    }

    /**
     * Resets all load flags, stops receiving events and stops the presenter's handler, so later
     * events of a load still in flight no longer reach this fragment; the next onResume starts
     * over.
     */
    override fun onPause() {
        super.onPause()
        isApiInProgress = false
        isSpeedInProgress = false
        isCancelled = false
        EventBus.getDefault().unregister(this)
        if (presenter != null) presenter.stopHandler()
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
            val swipeRefreshLayout =
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The view may already be gone here, hence view?. EventBus is unregistered again, and the
     * presenter's handler is stopped only when isCancelled is false.
     */
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
        if (!isCancelled) if (presenter != null) presenter.stopHandler()
        isSpeedInProgress = false
        isCancelled = false
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
            val swipeRefreshLayout =
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Removes a pending get-started runnable so it cannot navigate after destruction, then repeats
     * the flag, handler, spinner and EventBus teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDelayHandler.removeCallbacks(mRunnablDashBoardVideo)

        isCancelled = false
        isSpeedInProgress = false
        if (presenter != null) presenter.stopHandler()
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
            val swipeRefreshLayout =
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            swipeRefreshLayout.isRefreshing = false
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Repeats the onPause teardown, except that isApiInProgress is left as it is.
     */
    override fun onStop() {
        super.onStop()
        isCancelled = false
        isSpeedInProgress = false
        if (presenter != null) presenter.stopHandler()
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
            val swipeRefreshLayout =
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            swipeRefreshLayout.isRefreshing = false
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Redraws the router map from the database: index 0 of getRouterDetails fills the main slot,
     * index 1 the left slot and index 2 the right slot. Only lists of one, two or three routers
     * are drawn. An empty list, or one with more than three routers, leaves the widgets as they
     * were, after networkCheck has updated the health icons. Nothing happens at all if the layout
     * lacks txtMainDeviceCounter.
     */
    fun setView() {
        if (requireView().findViewById<TextView>(R.id.txtMainDeviceCounter) != null) {
            networkCheck()
            requireView().findViewById<AppCompatImageView>(R.id.router_notification_icon)
                .setOnClickListener(this)
            var routerList = NetworkMapDBOperations.getRouterDetails(dbHelper)
            if (routerList != null && routerList.isNotEmpty()) {
                // One router: the main name, SSID and device count are shown, both satellite slots
                // show the add-extender placeholder, and the speed indicators are hidden.
                if (routerList.size == 1) {
                    requireView().findViewById<TextView>(R.id.txtMainRouter).setText(routerList.get(0).friendlyName)
                    // The friendly name saved for this MAC address replaces the name from the
                    // router row; a null macAddress throws at the !!.
                    var checkfriendlyname =
                        NetworkMapDBOperations.getsavedfriendlyname(dbHelper, routerList.get(0).macAddress!!)
                    if (checkfriendlyname != null) requireView().findViewById<TextView>(R.id.txtMainRouter)
                        .setText(checkfriendlyname.friendlyname)
                    requireView().findViewById<TextView>(R.id.top_text).setText(routerList.get(0).ssid)
                    var devicesize = NetworkMapDBOperations.getDeviceList(dbHelper, routerList[0], "all")
                    // The connected count is the number of devices getDeviceByState returns for
                    // state "1", while the main counter counts the devices attached to router 0.
                    var activedevicelist = NetworkMapDBOperations.getDeviceByState(dbHelper, "1")
                    if (devicesize != null && devicesize.isNotEmpty()) {
                        requireView().findViewById<TextView>(R.id.txtMainDeviceCounter).setText("" + devicesize.size + " Devices")
                        if (devicesize.size <= 0) {

                        } else {
                        }
                        requireView().findViewById<TextView>(R.id.txtconnectedDevices).setText("Connected Devices (${activedevicelist.size}) ")
                    } else {

                        requireView().findViewById<TextView>(R.id.txtMainDeviceCounter).setText("0 Devices")
                        requireView().findViewById<TextView>(R.id.txtconnectedDevices).setText("Connected Devices(0)")
                    }
                    context?.let {
                        // The image is chosen by model-name prefix, case-sensitive here but
                        // ignoring case in the two-router branch. A name matching none of the
                        // three prefixes keeps the previous image, and a null modelName throws at
                        // the !!.
                        if (routerList[0].modelName!!.startsWith("NVG")) {
                            requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter)
                                .setImageResource(R.drawable.nvg_gateway)
                        } else if (routerList[0].modelName!!.startsWith("X5")) {
                            requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter)
                                .setImageResource(R.drawable.x_5042_45_r)
                        } else if (routerList[0].modelName!!.startsWith("VAP")) {
                            requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter)
                                .setImageResource(R.drawable.vap)
                        }
                    }
                    requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.txtMainRouter)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<AppCompatImageView>(R.id.imgMainSignalIndicator)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.txtMainDeviceCounter)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<AppCompatImageView>(R.id.imgLeftSpeedIndicator)
                        .setVisibility(View.GONE)
                    requireView().findViewById<TextView>(R.id.txtLeftRouterSpeed)
                        .setVisibility(View.GONE)
                    requireView().findViewById<AppCompatImageView>(R.id.imgRightAddRouter)
                        .setBackgroundResource(R.drawable.add_extender)
                    requireView().findViewById<AppCompatImageView>(R.id.imgLeftAddRouter)
                        .setBackgroundResource(R.drawable.add_extender)
                    requireView().findViewById<TextView>(R.id.txtDeviceLeftCount)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.txtDeviceRightCount)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<AppCompatImageView>(R.id.imgRightSpeedIndicator)
                        .setVisibility(View.GONE)
                    requireView().findViewById<AppCompatImageView>(R.id.imgtotalperipheral)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<AppCompatImageView>(R.id.imgTotalSignalIndicator)
                        .setVisibility(View.VISIBLE)
                } else if (routerList.size == 2) {
                    // During onboarding with satelliteCount 1, once two routers are listed, the
                    // left loader is hidden and the onboarding flag is cleared, so networkCheck no
                    // longer shows that loader.
                    if (TelcoApplication.isSatelliteOnBoard == true) {
                        if (TelcoApplication.satelliteCount != null && TelcoApplication.satelliteCount == 1) {
                            if (requireView().findViewById<LinearLayout>(R.id.loaderLeft) != null)
                                requireView().findViewById<LinearLayout>(R.id.loaderLeft).visibility =
                                    View.INVISIBLE
                            TelcoApplication.isSatelliteOnBoard = false
                        }
                    }
                    requireView().findViewById<TextView>(R.id.txtMainRouter).setText(routerList.get(0).friendlyName)
                    var checkfriendlyname =
                        NetworkMapDBOperations.getsavedfriendlyname(dbHelper, routerList.get(0).macAddress!!)
                    if (checkfriendlyname != null) requireView().findViewById<TextView>(R.id.txtMainRouter)
                        .setText(checkfriendlyname.friendlyname)
                    requireView().findViewById<TextView>(R.id.top_text).setText(routerList.get(0).ssid)
                    // Unlike the one- and three-router branches, the main counter here shows the
                    // state-"1" device count, not the devices of router 0.
                    var activedevicelist = NetworkMapDBOperations.getDeviceByState(dbHelper, "1")
                    if (activedevicelist != null && activedevicelist.isNotEmpty()) {
                        requireView().findViewById<TextView>(R.id.txtMainDeviceCounter)
                            .setText("${activedevicelist.size} Devices")
                        requireView().findViewById<TextView>(R.id.txtconnectedDevices)
                            .setText("Connected Devices (${activedevicelist.size}) ")
                    } else {
                        requireView().findViewById<TextView>(R.id.txtMainDeviceCounter)
                            .setText("0 Devices")
                        requireView().findViewById<TextView>(R.id.txtconnectedDevices)
                            .setText("Connected Devices(0)")
                    }
                    // The left slot counts the devices attached to router 1.
                    var devicesize = NetworkMapDBOperations.getDeviceList(dbHelper, routerList[1], "all")
                    if (devicesize != null && devicesize.isNotEmpty()) {
                        requireView().findViewById<TextView>(R.id.txtDeviceLeftCount)
                            .setText("${devicesize.size} Devices")
                        if (devicesize.size <= 0) {

                        } else {
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.txtDeviceLeftCount)
                            .setText("0 Devices")
                    }
                    var speed = 0.0
                    if(!TextUtils.isEmpty(routerList.get(1).downloadLinkRate)&&!TextUtils.isEmpty(routerList.get(1).uploadLinkRate)){
                        speed = ((routerList.get(1).downloadLinkRate!!.toDouble() + routerList.get(1).uploadLinkRate!!.toDouble()) / 2) / 1048576
                    }
                    val df = DecimalFormat("#.##");
                    df.setRoundingMode(RoundingMode.CEILING);
                    requireView().findViewById<TextView>(R.id.txtDeviceLeftSpeedCount).text =
                        df.format(speed) + " Gbps"
                    if (routerList[0].modelName!!.startsWith("NVG", true)) {
                        requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter)
                            .setImageResource(R.drawable.nvg_gateway)
                    } else if (routerList[0].modelName!!.startsWith("X5", true)) {
                        requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter)
                            .setImageResource(R.drawable.x_5042_45_r)
                    } else if (routerList[0].modelName!!.startsWith("VAP", true)) {
                        requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter)
                            .setImageResource(R.drawable.vap)
                    }
                    if (routerList[1].modelName!!.startsWith("NVG", true)) {
                        requireView().findViewById<AppCompatImageView>(R.id.imgLeftAddRouter)
                            .setImageResource(R.drawable.nvg_gateway)
                    } else if (routerList[1].modelName!!.startsWith("X5", true)) {
                        requireView().findViewById<AppCompatImageView>(R.id.imgLeftAddRouter)
                            .setImageResource(R.drawable.x_5042_45_r)
                    } else if (routerList[1].modelName!!.startsWith("VAP", true)) {
                        requireView().findViewById<AppCompatImageView>(R.id.imgLeftAddRouter)
                            .setImageResource(R.drawable.vap)
                    }
                    requireView().findViewById<AppCompatImageView>(R.id.imgRightAddRouter)
                        .setBackgroundResource(R.drawable.add_extender)
                    requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.txtMainRouter)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<AppCompatImageView>(R.id.imgMainSignalIndicator)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.txtMainDeviceCounter)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<AppCompatImageView>(R.id.imgtotalperipheral)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<AppCompatImageView>(R.id.imgLeftSpeedIndicator)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.txtDeviceLeftCount)
                        .setVisibility(View.VISIBLE)
                    if(routerList.get(1).isActive!=null){
                        if(routerList.get(1).isActive!!.toInt()==1){

                        }else{

                        }
                    }
                } else if (routerList.size == 3) {
                    // During onboarding with satelliteCount 2, once three routers are listed, the
                    // right loader is hidden and the onboarding flag is cleared.
                    if (TelcoApplication.isSatelliteOnBoard == true && routerList.size == 3) {
                        if (TelcoApplication.satelliteCount != null && TelcoApplication.satelliteCount == 2) {
                            if (requireView().findViewById<LinearLayout>(R.id.loaderRight) != null)
                                requireView().findViewById<LinearLayout>(R.id.loaderRight).visibility =
                                    View.INVISIBLE
                            TelcoApplication.isSatelliteOnBoard = false
                        }
                    }
                    requireView().findViewById<TextView>(R.id.txtMainRouter).setText(routerList.get(0).friendlyName)
                    var checkfriendlyname =
                        NetworkMapDBOperations.getsavedfriendlyname(dbHelper, routerList.get(0).macAddress!!)
                    if (checkfriendlyname != null) requireView().findViewById<TextView>(R.id.txtMainRouter)
                        .setText(checkfriendlyname.friendlyname)
                    // Here txtconnectedDevices is written only when router 0 has no devices;
                    // otherwise it keeps its earlier text.
                    var devicesize = NetworkMapDBOperations.getDeviceList(dbHelper, routerList[0], "all")
                    if (devicesize != null && devicesize.isNotEmpty()) {
                        requireView().findViewById<TextView>(R.id.txtMainDeviceCounter)
                            .setText("${devicesize.size} Devices")
                        if (devicesize.size <= 0) {

                        } else {
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.txtMainDeviceCounter)
                            .setText("0 Devices")
                        requireView().findViewById<TextView>(R.id.txtconnectedDevices)
                            .setText("Connected Devices (0)")
                    }
                    // The side counts are written only for non-empty lists, so a satellite left
                    // with no devices keeps its previous count.
                    var devicesizeleft = NetworkMapDBOperations.getDeviceList(dbHelper, routerList[1], "all")
                    if (devicesizeleft != null && devicesizeleft.isNotEmpty()) {
                        requireView().findViewById<TextView>(R.id.txtDeviceLeftCount)
                            .setText("${devicesizeleft.size} Devices")
                        if (devicesize.size <= 0) {

                        } else {
                        }
                    }
                    var devicesizeRight = NetworkMapDBOperations.getDeviceList(dbHelper, routerList[2], "all")
                    if (devicesizeRight != null && devicesizeRight.isNotEmpty()) {
                        requireView().findViewById<TextView>(R.id.txtDeviceRightCount)
                            .setText("${devicesizeRight.size} Devices")
                        if (devicesizeRight.size <= 0) {

                        } else {
                        }
                    }
                    // The left speed uses router 1 and the right speed router 2, with the same
                    // formula and rounding as the two-router branch.
                    var speed = 0.0
                    if(!TextUtils.isEmpty(routerList.get(1).downloadLinkRate)&&!TextUtils.isEmpty(routerList.get(1).uploadLinkRate)){
                        speed = ((routerList.get(1).downloadLinkRate!!.toDouble() + routerList.get(1).uploadLinkRate!!.toDouble()) / 2) / 1048576
                    }
                    val df = DecimalFormat("#.##");
                    df.setRoundingMode(RoundingMode.CEILING);
                    requireView().findViewById<TextView>(R.id.txtLeftRouterSpeed).text =
                        df.format(speed) + " Gbps"
                    var speed2 = 0.0
                    if(!TextUtils.isEmpty(routerList.get(2).downloadLinkRate)&&!TextUtils.isEmpty(routerList.get(2).uploadLinkRate)){
                        speed2 = ((routerList.get(2).downloadLinkRate!!.toDouble() + routerList.get(2).uploadLinkRate!!.toDouble()) / 2) / 1048576
                    }

                    var df2 = DecimalFormat("#.##");
                    df2.setRoundingMode(RoundingMode.CEILING);
                    requireView().findViewById<TextView>(R.id.txtRightRouterSpeed).text =
                        df2.format(speed2) + " Gbps"
                    context?.let {
                        if (routerList[0].modelName!!.startsWith("NVG")) {
                            requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter)
                                .setImageResource(R.drawable.nvg_gateway)
                        } else if (routerList[0].modelName!!.startsWith("X5")) {
                            requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter)
                                .setImageResource(R.drawable.x_5042_45_r)
                        } else if (routerList[0].modelName!!.startsWith("VAP")) {
                            requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter)
                                .setImageResource(R.drawable.vap)
                        }
                    }

                    requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.txtMainRouter)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<AppCompatImageView>(R.id.imgMainSignalIndicator)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.txtMainDeviceCounter)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<AppCompatImageView>(R.id.imgtotalperipheral)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.txtDeviceLeftCount)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<AppCompatImageView>(R.id.imgLeftSpeedIndicator)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.txtLeftRouterSpeed).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.txtDeviceLeftCount)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<AppCompatImageView>(R.id.imgRightSpeedIndicator)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.txtRightRouterSpeed).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.txtDeviceRightCount)
                        .setVisibility(View.VISIBLE)
                }
                var activedevicelist = NetworkMapDBOperations.getDeviceByState(dbHelper, "1")
            }
        }
    }


    /**
     * Acts only while the view is attached. It always shows the raw message in a dialog first,
     * stops the spinner and logs the error, then branches on the message text. Every branch clears
     * isApiInProgress, so the next refresh can start a load; the SSL branch then starts one
     * itself.
     */
    override fun showError(errorMessage: String) {
        if (view != null) {
            if (requireView().isAttachedToWindow) {
                AlertDialogUtil().errorDialog(errorMessage!!, requireContext())
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
                    val swipeRefreshLayout =
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                    if (swipeRefreshLayout.isRefreshing) {
                        val swipeRefreshLayout =
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        swipeRefreshLayout.isRefreshing = false
                    }
                    ArrisLog.saveLog(
                        TagUtil.shortFrom(this),
                        "Error in Home Screen",
                        errorMessage
                    )
                }
                Log.e("Message", errorMessage)
                if (errorMessage.equals("NetworkMapError", true)) {
                    isApiInProgress = false
                } else if (errorMessage == DMKConst.MAX_USER_LIMIT_REACHED) {
                    isApiInProgress = false
                    if (requireView().findViewById<LinearLayout>(R.id.indicatorIcon) != null) {
                        requireView().findViewById<LinearLayout>(R.id.indicatorIcon).visibility =
                            View.GONE
                    }
                } else if (errorMessage == DMKConst.SSLHandshakeException) {
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
                        val swipeRefreshLayout =
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        if (swipeRefreshLayout.isRefreshing) {
                            val swipeRefreshLayout =
                                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                            swipeRefreshLayout.isRefreshing = false
                        }
                        ArrisLog.saveLog(
                            TagUtil.shortFrom(this),
                            "Error in Home Screen",
                            errorMessage
                        )
                    }
                    isApiInProgress = false
                    if (requireView().findViewById<LinearLayout>(R.id.indicatorIcon) != null) {
                        requireView().findViewById<LinearLayout>(R.id.indicatorIcon).visibility =
                            View.GONE
                    }
                    // Plain HTTP switches to secure mode and retries; secure mode only shows the
                    // failure
                    context?.let {
                        if (TelcoApplication.isSecure == true) {
                            return
                        } else {
                            TelcoApplication.isSecure = true
                            TelcoApplication.instance
                                .updateDMK(TelcoApplication.isSecure, AccessType.LAN_LCA, "")
                        }
                    }
                    presenter.showNetworkMapAll()
                } else if (errorMessage == "Timeout") {
                    isApiInProgress = false
                    if (requireView().findViewById<LinearLayout>(R.id.indicatorIcon) != null) {
                        requireView().findViewById<LinearLayout>(R.id.indicatorIcon).visibility =
                            View.GONE
                    }

                    context?.let {
                        AlertDialogUtil().errorDialog(
                            requireContext().getString(R.string.aws_session_timeout),
                            requireContext()
                        )
                    }

                } else {
                    // Any other message hides the indicator, stops the spinner and ends the load,
                    // clearing isCancelled as well.
                    if (requireView().findViewById<LinearLayout>(R.id.indicatorIcon) != null) {
                        requireView().findViewById<LinearLayout>(R.id.indicatorIcon).visibility =
                            View.GONE
                    }
                    context?.let {
                        if (requireView().findViewById<AppCompatImageView>(R.id.imgMainRouter) != null) {
                            if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
                                val swipeRefreshLayout =
                                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                                if (swipeRefreshLayout.isRefreshing) {
                                    val swipeRefreshLayout =
                                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                                    swipeRefreshLayout.isRefreshing = false
                                }
                                ArrisLog.saveLog(
                                    TagUtil.shortFrom(this),
                                    "Error in Home Screen",
                                    errorMessage
                                )
                            }
                        }
                    }
                    isApiInProgress = false
                    isCancelled = false

                }
            }
        }
    }

    /**
     * A page moving left slides normally, while a page entering from the right stays in place as
     * it fades and shrinks. At position 0.5, translationX is minus half the width, which cancels
     * the pager's own offset, and alpha, scaleX and scaleY are all 0.5. At position 1 the page is
     * fully transparent at zero scale. Pages more than one width away on either side only get
     * alpha 0; their translation and scale stay as last set.
     */
    class DepthTransformation : ViewPager.PageTransformer {
        override fun transformPage(
            view: View,
            position: Float
        ) {
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when
                // moving to the left page
                view.alpha = 1f
                view.translationX = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.translationX = -position * view.width
                view.alpha = 1 - Math.abs(position)
                view.scaleX = 1 - Math.abs(position)
                view.scaleY = 1 - Math.abs(position)
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }


    }

/******************************************************************************/
/*****************************CUSTOM DIALOGBOX IMPLEMENT ****************/
/******************************************************************************/
fun showHide(view: View) {
    // Keeps three pages on each side of the current one alive, so the labelled pages are not
    // rebuilt while the overlay is open. It then sets the container background, installs a tap
    // listener on the container and toggles the given view.
    dashBoardDialogViewPager.setOffscreenPageLimit(3)
    requireView().findViewById<ConstraintLayout>(R.id.dashBoardDialogViewPagerContainer)
        .background = AppCompatResources.getDrawable(
        requireContext(),
        R.drawable.ic_main_bg
    )
    // A new listener replaces the previous one on every call. A tap on the container itself, with
    // under 150 px of vertical travel, calls showHide again and so toggles the overlay back.
    requireView().findViewById<ConstraintLayout>(R.id.dashBoardDialogViewPagerContainer)
        .setOnTouchListener(object : OnTouchListener {
            private var posY = 0f
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> posY = event.y
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (abs(posY - event.y) < 150f) {
                        showHide(requireView().findViewById(R.id.dashBoardDialogViewPagerContainer))
                    }
                }
                return false
            }
        })
    // Switches between VISIBLE and INVISIBLE, never GONE, so the overlay keeps its layout space; a
    // GONE view counts as not visible and becomes VISIBLE.
    view.visibility =
        if (view.getVisibility() == View.VISIBLE) View.INVISIBLE else View.VISIBLE
}

fun showHideNetwork(view: View) {
    // Does the same as showHide for the four-page network carousel, with an offscreen limit of
    // four.
    dashBoardNetworkDialogViewPager.setOffscreenPageLimit(4)
    requireView().findViewById<ConstraintLayout>(R.id.dashBoardDialogNetworkViewPagerContainer)
        .background = AppCompatResources.getDrawable(
        requireContext(),
        R.drawable.ic_main_bg
    )
    requireView().findViewById<ConstraintLayout>(R.id.dashBoardDialogNetworkViewPagerContainer)
        .setOnTouchListener(object : OnTouchListener {
            private var posY = 0f
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> posY = event.y
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (abs(posY - event.y) < 150f) {
                        showHideNetwork(requireView().findViewById(R.id.dashBoardDialogNetworkViewPagerContainer))
                    }
                }
                return false
            }
        })
    view.visibility =
        if (view.getVisibility() == View.VISIBLE) View.INVISIBLE else View.VISIBLE
}


    @Subscribe
    fun onEventBackgroundThread(event: HostAllSavedEvent) {
        ArrisLog.saveLog(TagUtil.shortFrom(this), "HostEVent", "HostEvent")
        Log.e("Saved", "Show")
        setView()
        if (presenter != null) presenter.getWifiDetails()
    }

    @Subscribe
    fun onEventBackgroundThread(event: FriendlyNameEvent) {
        Log.e("FriendlyNameEvent", "FriendlyNameEvent")
    }

    /**
     * Front-haul data saved: this handler asks for the firmware, which leads to FirmwareDBEvent.
     */
    @Subscribe
    fun onEventBackgroundThread(event: FrountHaultDBEvent) {
        presenter.getFirmware()

    }

    /**
     * First step after the network map: asks for device info, then for all hosts.
     */
    @Subscribe
    fun onEventAsync(event: NetworkMapResponseEvent) {
        Log.e("Saved", "BackT")
        if (presenter != null) presenter.getDeviceInfo()
        if (presenter != null) presenter.getHostsAll()

    }

    /**
     * Firmware saved: asks for the metrics.
     */
    @Subscribe
    fun onEventBackgroundThread(event: FirmwareDBEvent) {
        if (presenter != null) presenter.getMetricsAll()
    }

    /**
     * Metrics saved: the spinner stops, isCancelled is cleared and link speed is requested.
     */
    @Subscribe
    fun onEventBackgroundThread(event: DataMetricsDBEvent) {
        Log.e("DataMetricsDBEvent", "DataMetricsDBEvent")
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
            val swipeRefreshLayout =
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            if (swipeRefreshLayout.isRefreshing) {
                val swipeRefreshLayout =
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                swipeRefreshLayout.isRefreshing = false
            }
            isCancelled = false
        }
        if (presenter != null) presenter.getLinkSpeed()
        if (presenter != null) presenter.setSpeedTestValues("-1", true)
    }

    /**
     * Link speed saved: notifies other subscribers with NetworkMapDataChangedEvent, marks the load
     * as no longer running, and asks for the profile list.
     */
    @Subscribe
    fun onEventBackgroundThread(stickEvent: LinkSpeedBhEvent) {
        Log.e("LinkSpeedBhEvent", "LinkSpeedBhEvent")
        EventBus.getDefault().post(NetworkMapDataChangedEvent())
        isApiInProgress = false
        if (presenter != null) presenter.getProfileList()
    }

    /**
     * Clears the speed-test flag and reads the saved speed-test history through the presenter.
     */
    @Subscribe
    fun onEventBackgroundThread(event: SpeedTestCompletedEvent) {
        Log.e("SpeedTestCompletedEvent", "SpeedTestCompletedEvent")
        isSpeedInProgress = false
        val speedTestHistory: List<SpeedTestHistory> = presenter.getSpeedTestHistory(dbHelper)
        if (NetworkUtil.isInternetConnected) {
            if (speedTestHistory.isNotEmpty()) {
                val model = speedTestHistory.last()
            }
        } else {
            if (!NetworkUtil.isInternetConnected) {

            }
        }
    }

    /**
     * Shows a spinner in the satellite slot being onboarded: satelliteCount 1 uses the left slot
     * and 2 the right slot, and that slot's add icon is disabled. With no onboarding in progress,
     * both loaders are hidden and both add icons re-enabled. networkCheck applies the same rules
     * when online.
     */
    @Subscribe
    fun onEventMainThread(event: AddSatelliteEvent) {
        Toast.makeText(context, "Onboard", Toast.LENGTH_SHORT).show()
        Log.e("Satellite event", "Satellite event")
        ArrisLog.saveLog(
            TagUtil.shortFrom(this),
            "Add Satellite Event",
            "Add Satellite Event" + event.isStarted
        )
        var list = NetworkMapDBOperations.getRouterDetails(dbHelper)
        if (TelcoApplication.isSatelliteOnBoard) {
            if (TelcoApplication.satelliteCount != null && TelcoApplication.satelliteCount == 1) {
                if (requireView().findViewById<AppCompatImageView>(R.id.imgNoLeftRouter) != null) {
                    requireView().findViewById<AppCompatImageView>(R.id.imgNoLeftRouter)
                        .setEnabled(false)
                    requireView().findViewById<AppCompatImageView>(R.id.imgNoLeftRouter)
                        .setClickable(false)
                }
                if (requireView().findViewById<LinearLayout>(R.id.loaderLeft) != null)
                    requireView().findViewById<LinearLayout>(R.id.loaderLeft).visibility =
                        View.VISIBLE
            }
            if (TelcoApplication.satelliteCount != null && TelcoApplication.satelliteCount == 2) {
                if (requireView().findViewById<AppCompatImageView>(R.id.imgNoRightRouter) != null) {
                    requireView().findViewById<AppCompatImageView>(R.id.imgNoRightRouter)
                        .setEnabled(false)
                    requireView().findViewById<AppCompatImageView>(R.id.imgNoRightRouter)
                        .setClickable(false)
                }
                if (requireView().findViewById<LinearLayout>(R.id.loaderRight) != null)
                    requireView().findViewById<LinearLayout>(R.id.loaderRight).visibility =
                        View.VISIBLE
            }
            setIndicatorClickable(false)
        } else {
            setIndicatorClickable(true)
            if (requireView().findViewById<LinearLayout>(R.id.loaderRight) != null)
                requireView().findViewById<LinearLayout>(R.id.loaderRight).visibility =
                    View.INVISIBLE
            if (requireView().findViewById<LinearLayout>(R.id.loaderLeft) != null)
                requireView().findViewById<LinearLayout>(R.id.loaderLeft).visibility =
                    View.INVISIBLE
        }
    }

    /**
     * Saves each known response type through the matching saveInDb overload; any other type is
     * dropped without a message.
     */
    override fun showApiResponse(response: Any) {
        if (response is HostsResponseModel) {
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        } else if (response is DeviceInfoResponseModel) {
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        } else if (response is String) {
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        } else if (response is FrontHaulWiFiResponseModel) {
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        } else if (response is FirmwareResponseModel) {
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        } else if (response is ResponseMetricsAll) {
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        } else if (response is BackHaulLinkSpeedResponse) {
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        }
    }

    /**
     * A timed-out session logs in again, except under RAT_LCA access, where only the banner and
     * defaultError 2 are set. Otherwise another getSpeedTestWan is requested while the network is
     * available, so each response of this type asks for the next one.
     */
    override fun showResponse(response: SpeedTestWanAllResponseModel) {
        if (!TextUtils.isEmpty(response.status) && response.status == "SessionTimeout") {
            if (NetworkUtil.accessType != AccessType.RAT_LCA) {
                presenter.login()
                isApiInProgress = false
            } else {
                TelcoApplication.defaultError = 2
                serverErrorBanner(View.VISIBLE, requireContext().getString(R.string.rat_time_out_header))
            }
        } else {
            if (TelcoApplication.defaultError != 1) {
                serverErrorBanner(View.GONE, "")
            }
            if (ArrisUtils.isNetworkAvailable()) {
                if (presenter != null) presenter.getSpeedTestWan()
            }
        }
    }

    /**
     * Sets the health icons from updateInternetCheck. Online uses the healthy drawable, hides the
     * notification icon and applies the satellite loader rules. Offline uses the red drawable,
     * shows the notification icon and disables both empty-slot icons.
     */
    fun networkCheck() {
        ArrisLog.saveLog(
            "networkCheck",
            "networkCheck",
            updateInternetCheck().toString()
        )
        if (updateInternetCheck()) {
            requireView().findViewById<AppCompatImageView>(R.id.imgMainSignalIndicator)
                .setImageDrawable(resources.getDrawable(R.drawable.signal_health_indicator))
            requireView().findViewById<AppCompatImageView>(R.id.router_notification_icon)
                .setVisibility(View.GONE)
            // While satellite onboarding is flagged, the slot matching satelliteCount shows its
            // loader and loses its add icon, and setIndicatorClickable(false) then disables both
            // icons. Otherwise both icons are re-enabled and both loaders hidden.
            if (TelcoApplication.isSatelliteOnBoard) {
                if (TelcoApplication.satelliteCount != null && TelcoApplication.satelliteCount == 1) {
                    if (requireView().findViewById<AppCompatImageView>(R.id.imgNoLeftRouter) != null) {
                        requireView().findViewById<AppCompatImageView>(R.id.imgNoLeftRouter)
                            .setEnabled(false)
                        requireView().findViewById<AppCompatImageView>(R.id.imgNoLeftRouter)
                            .setClickable(false)
                    }
                    if (requireView().findViewById<LinearLayout>(R.id.loaderLeft) != null)
                        requireView().findViewById<LinearLayout>(R.id.loaderLeft).visibility =
                            View.VISIBLE
                }
                if (TelcoApplication.satelliteCount != null && TelcoApplication.satelliteCount == 2) {
                    if (requireView().findViewById<AppCompatImageView>(R.id.imgNoRightRouter) != null) {
                        requireView().findViewById<AppCompatImageView>(R.id.imgNoRightRouter)
                            .setEnabled(false)
                        requireView().findViewById<AppCompatImageView>(R.id.imgNoRightRouter)
                            .setClickable(false)
                    }
                    if (requireView().findViewById<LinearLayout>(R.id.loaderRight) != null)
                        requireView().findViewById<LinearLayout>(R.id.loaderRight).visibility =
                            View.VISIBLE
                }
                setIndicatorClickable(false)
            } else {
                setIndicatorClickable(true)
                if (requireView().findViewById<LinearLayout>(R.id.loaderRight) != null)
                    requireView().findViewById<LinearLayout>(R.id.loaderRight).visibility =
                        View.INVISIBLE
                if (requireView().findViewById<LinearLayout>(R.id.loaderLeft) != null)
                    requireView().findViewById<LinearLayout>(R.id.loaderLeft).visibility =
                        View.INVISIBLE
            }
            val list: ArrayList<RouterInfoDB> = NetworkMapDBOperations.getRouterDetails(dbHelper)
            if (list != null && list.isNotEmpty()) {
                // Only the side slots in use are coloured: two routers colour the left indicator,
                // three colour both, and a single router leaves both unchanged.
                if (list.size == 2) {
                    requireView().findViewById<AppCompatImageView>(R.id.imgLeftSpeedIndicator)
                        .setImageDrawable(resources.getDrawable(R.drawable.signal_health_indicator))
                } else if (list.size == 3) {
                    requireView().findViewById<AppCompatImageView>(R.id.imgRightSpeedIndicator)
                        .setImageDrawable(resources.getDrawable(R.drawable.signal_health_indicator))
                    requireView().findViewById<AppCompatImageView>(R.id.imgLeftSpeedIndicator)
                        .setImageDrawable(resources.getDrawable(R.drawable.signal_health_indicator))
                }
            }
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.imgMainSignalIndicator)
                .setImageDrawable(resources.getDrawable(R.drawable.signal_health_red))
            requireView().findViewById<AppCompatImageView>(R.id.router_notification_icon)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<AppCompatImageView>(R.id.imgNoLeftRouter)
                .setClickable(false)
            requireView().findViewById<AppCompatImageView>(R.id.imgNoRightRouter)
                .setClickable(false)
            requireView().findViewById<AppCompatImageView>(R.id.imgNoRightRouter)
                .setEnabled(false)
            requireView().findViewById<AppCompatImageView>(R.id.imgNoLeftRouter)
                .setEnabled(false)

            val list: ArrayList<RouterInfoDB> = NetworkMapDBOperations.getRouterDetails(dbHelper)
            if (list != null && list.isNotEmpty()) {
                if (list.size == 2) {
                    requireView().findViewById<AppCompatImageView>(R.id.imgLeftSpeedIndicator)
                        .setImageDrawable(resources.getDrawable(R.drawable.signal_health_red))
                } else if (list.size == 3) {
                    requireView().findViewById<AppCompatImageView>(R.id.imgRightSpeedIndicator)
                        .setImageDrawable(resources.getDrawable(R.drawable.signal_health_red))
                    requireView().findViewById<AppCompatImageView>(R.id.imgLeftSpeedIndicator)
                        .setImageDrawable(resources.getDrawable(R.drawable.signal_health_red))
                }
            }
        }
    }

    /**
     * Any access type other than NO_INTERNET counts as online, including RAT_LCA.
     */
    private fun updateInternetCheck(): Boolean = NetworkUtil.accessType != AccessType.NO_INTERNET

    /**
     * A null or empty message makes the call do nothing, whatever visibility is passed, so a call
     * with "" leaves the banner as it is.
     */
    private fun serverErrorBanner(viewVisibility: Int, errorMessage: String?) {

        if (!errorMessage.isNullOrEmpty())
            navigationListener.forDashboard.showErrorMessage(viewVisibility, errorMessage, "")

    }


    /**
     * Only DMKErrorResponse is handled, and it is always logged. A description containing
     * CertPathValidatorException, ignoring case, switches to secure mode once, rebuilds the client
     * through updateDMK and logs in again. Code 500 only sets defaultError to 2. Once isSecure is
     * true, later certificate errors are only logged.
     */
    override fun showAPiErrorResponse(response: Any?) {
        if (response is DMKErrorResponse) {
            Log.e(TagUtil.shortFrom(this), "Code" + response.getCode() + "desc" + response.getDescription())
            ArrisLog.saveLog(
                TagUtil.shortFrom(this),
                "ApiError",
                "Code" + response.getCode() + "desc" + response.getDescription()
            )
            if (response.getDescription() != null && response.getDescription()!!
                    .contains("CertPathValidatorException", true)
            ) {
                if (TelcoApplication.isSecure == false) {
                    TelcoApplication.isSecure = true
                    TelcoApplication.instance.updateDMK(false, NetworkUtil.accessType, "")
                    presenter.login()
                }
            } else if (response.getCode() == 500) {
                ArrisLog.saveLog(TagUtil.shortFrom(this), "API ERROR", "RAT")
                TelcoApplication.defaultError = 2
            }
        }
    }

    /**
     * Enables or disables both empty satellite-slot icons together; an icon missing from the
     * layout is skipped.
     */
    fun setIndicatorClickable(state: Boolean) {
        if (requireView().findViewById<AppCompatImageView>(R.id.imgNoRightRouter) != null) {
            requireView().findViewById<AppCompatImageView>(R.id.imgNoRightRouter).setEnabled(state)
            requireView().findViewById<AppCompatImageView>(R.id.imgNoRightRouter).setClickable(state)
        }
        if (requireView().findViewById<AppCompatImageView>(R.id.imgNoLeftRouter) != null) {
            requireView().findViewById<AppCompatImageView>(R.id.imgNoLeftRouter).setEnabled(state)
            requireView().findViewById<AppCompatImageView>(R.id.imgNoLeftRouter).setClickable(state)
        }
    }

    override fun clearDetails() {
        UserDetailsUtils.clearUserSession(requireActivity())
    }

    /**
     * Clears the session before handing the intent, with FromSignout set to true, to the host
     * activity, which must be a DashboardActivity or the cast throws.
     */
    override fun launchsignin() {
        val i = Intent(requireActivity(), SplashActivity::class.java)
        i.putExtra("FromSignout", true)
        clearDetails()
        (requireActivity() as DashboardActivity).showActivity(i, true)
    }

    override fun showDeviceInfoResponse(response: String) {
    }

    /**
     * Applies to the first carousel only; the label at the selected page index is highlighted.
     */
    override fun onPageSelected(position: Int) {
        addBottomDots(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Maps a carousel position of any size onto labels 1 to 3: position % 3, with 0 read as 3, and
     * the label at that number minus one is highlighted. For example, 7 gives 1 and highlights
     * "1", and 9 gives 0, read as 3, and highlights "3". A negative position such as -1 gives -1
     * in Kotlin and highlights nothing.
     */
    override fun reflectIndex(position: Int) {
        var pos: Int = position
        pos = position % 3
        if (pos == 0) {
            pos = 3
        }
        val listNumbers = arrayOf(1, 2, 3)
        requireView().findViewById<LinearLayout>(R.id.layoutDots).removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(requireContext())
            dots[i]?.text = " " + listNumbers[i] + " "
            dots[i]?.textSize = 20F
            if (i == pos - 1) {
                dots[i]?.setTextColor(resources.getColor(R.color.white))
            } else {
                dots[i]?.setTextColor(resources.getColor(R.color.dot_dark_screen4))
            }
            requireView().findViewById<LinearLayout>(R.id.layoutDots).addView(dots[i])
        }
    }

    override fun closePager() {
        showHide(requireView().findViewById(R.id.dashBoardDialogViewPagerContainer))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled =
            !requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled
    }
    companion object {
        val LOOPS = 1000
        var count = 4
        var FIRST_PAGE:Int = 105
    }
    /**
     * Property initializers run during construction, before setupViews, so this listener already
     * exists when setupViews adds it to the network carousel.
     */
    private val networkPagerListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            addNetworkBottomDots(position)
        }
        override fun onPageScrollStateChanged(state: Int) {
        }
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }
    }

    /**
     * Rebuilds the three labels of the first carousel with the 0-based page index highlighted in
     * white; an index outside 0 to 2 leaves every label dark.
     */
    private fun addBottomDots(currentPage: Int) {
        val listNumbers = arrayOf(1, 2, 3)
        requireView().findViewById<LinearLayout>(R.id.layoutDots).removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(requireContext())
            dots[i]?.text = " " + listNumbers[i] + " "
            dots[i]?.textSize = 20F
            if (i == currentPage) {
                dots[i]?.setTextColor(resources.getColor(R.color.white))
            } else {
                dots[i]?.setTextColor(resources.getColor(R.color.dot_dark_screen4))
            }
            requireView().findViewById<LinearLayout>(R.id.layoutDots).addView(dots[i])
        }
    }
    /**
     * Does the same for the four network labels, with indexes 0 to 3.
     */
    private fun addNetworkBottomDots(currentPage: Int) {
        val listNumbers = arrayOf(1, 2, 3,4)
        requireView().findViewById<LinearLayout>(R.id.layoutDotsNetwork).removeAllViews()
        for (i in networkdots.indices) {
            networkdots[i] = TextView(requireContext())
            networkdots[i]?.text = " " + listNumbers[i] + " "
            networkdots[i]?.textSize = 20F
            if (i == currentPage) {
                networkdots[i]?.setTextColor(resources.getColor(R.color.white))
            } else {
                networkdots[i]?.setTextColor(resources.getColor(R.color.dot_dark_screen4))
            }
            requireView().findViewById<LinearLayout>(R.id.layoutDotsNetwork).addView(networkdots[i])
        }
    }

    /**
     * Uses the same mapping as reflectIndex with four labels: position % 4, with 0 read as 4. For
     * example, 5 gives 1 and highlights "1", and 8 gives 0, read as 4, and highlights "4".
     */
    override fun reflectNetworkIndex(position: Int) {
        var pos: Int = position
        pos = position % 4
        if (pos == 0) {
            pos = 4
        }
        val listNumbers = arrayOf(1, 2, 3,4)
        requireView().findViewById<LinearLayout>(R.id.layoutDotsNetwork).removeAllViews()
        for (i in networkdots.indices) {
            networkdots[i] = TextView(requireContext())
            networkdots[i]?.text = " " + listNumbers[i] + " "
            networkdots[i]?.textSize = 20F
            if (i == pos - 1) {
                networkdots[i]?.setTextColor(resources.getColor(R.color.white))
            } else {
                networkdots[i]?.setTextColor(resources.getColor(R.color.dot_dark_screen4))
            }
            requireView().findViewById<LinearLayout>(R.id.layoutDotsNetwork).addView(networkdots[i])
        }
    }



    /**
     * Shows the progress indicator, then asks the presenter to log out.
     */
    fun logoutfromApp() {
        showProgress(true)
        presenter.logoutfromapp()
    }

    override fun showMessage(message: String) {
    }
}
