/*
 * Builds the home dashboard screen. On resume it first shows an empty placeholder card, then asks
 * the presenter for the network map. Each map response is walked router by router into one
 * DashBoardResponseModel: the main access point, plus extenders paired left and right, which feeds
 * the home pager. After that, EventBus events and string stage callbacks trigger further presenter
 * requests for device info, hosts, Wi-Fi details and firmware. Lifecycle callbacks, refresh, the
 * error handlers and those requests share the flags isApiInProgress, isFirstTime and
 * networkMapRetried. EventBus registration happens in onResume and is undone in onPause and the
 * later lifecycle callbacks, which also stop the presenter's handler.
 */
package com.calbevel.telco.ui.fragment.dashboard

import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.BackHaulLinkSpeedResponse
import com.android.dmkmodule.models.response.DashBoardResponseModel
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
import com.calbevel.telco.database.entity.LocalDeviceInfoDB
import com.calbevel.telco.database.entity.UserInfoDB
import com.calbevel.telco.mvp.model.dashboard.DashboardModel
import com.calbevel.telco.mvp.presenter.dashboard.DashboardPresenter
import com.calbevel.telco.mvp.view.dashborad.DashboardView
import com.calbevel.telco.ormlite.model.SpeedTestHistory
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ui.activity.authetication.SplashActivity
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity
import com.calbevel.telco.ui.adapters.DashBoardViewPagerAdapter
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
import com.calbevel.telco.z_dashboard.finalCarouselDemo.LeaderBoardPageFactory
import com.orhanobut.hawk.Hawk

import java.util.Calendar

import kotlinx.android.synthetic.main.home_screen_new.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The annotation pairs this fragment with DashboardModel and DashboardPresenter. The class
 * receives the presenter's DashboardView callbacks and also drives the looping leaderboard pager
 * and its three numbered dots.
 */
@MvpContract(model = DashboardModel::class, presenter = DashboardPresenter::class)
class DashboardFragmentNew : MvpBaseFragment<DashboardModel, DashboardView, DashboardPresenter>(),
    DashboardView, HandleIndex, HandleNetworkIndex, HandleClickPager, ViewPager.OnPageChangeListener {

    /**
     * Set true when onResume or refreshUI starts a map load. While it is true, a GET_PROFILE_LIST
     * stage response starts a speed test. It is cleared when there is no network and by a late
     * getFrontHaulWiFi response that arrives after the view is detached.
     */
    private var isFirstTime = false

    /**
     * Stops refreshUI from starting a second map load while one is running. It is set when a load
     * starts, and cleared by the map response, login-driven reloads aside, by every showError
     * branch except the already-secure SSL return, and by onPause.
     */
    private var isApiInProgress = false
    /**
     * Allows one automatic reload after "networkmaperror". It is reset only when a map response
     * arrives with the view attached, so a run of failures gets one retry per successful load.
     */
    private var networkMapRetried = false
    private var isCancelled = false
    private var isSpeedInProgress = false

    companion object {

        /**
         * The leaderboard adapter reports dots.size * LOOPS = 3 * 1000 = 3000 pages, so swiping in
         * either direction rarely reaches an end.
         */
        val LOOPS = 1000
        /**
         * 105 is a multiple of 3, so the starting page is built as leaderboard page 0. It also
         * lies far enough from 0 that the user can swipe backwards.
         */
        var FIRST_PAGE = 105
        var count = 4
    }

    /**
     * Created on the thread that builds the fragment. It holds the delayed get-started runnable,
     * and onDestroy removes that runnable so it cannot fire after the fragment is gone.
     */
    private val mDelayHandler = Handler()
    /**
     * Its size of 3 fixes the number of leaderboard pages, the modulus in getItem and the number
     * of dots that reflectIndex rebuilds.
     */
    private val dots = arrayOfNulls<TextView>(3)
    /**
     * Runs 3 s after the first landing on the dashboard. Storing "already" in Hawk makes later
     * setupViews calls skip it. The cast requires the host to be a DashboardActivity.
     */
    val mRunnablDashBoardVideo = Runnable {
        showProgress(false)
        Hawk.put("already", true)
        (activity as DashboardActivity).hidetoolbar()
        navigationListener.forDashboard.loadFragmentAdd(GetStartedDashBoardFragment())
    }

    private var networkPagerListener = object : ViewPager.SimpleOnPageChangeListener() {}

    override fun layoutResId(): Int = R.layout.home_screen_new

    /**
     * Wires the buttons and the leaderboard pager and sets the host activity's toolbar title and
     * help icon. Those views are looked up in the activity, so its layout must contain
     * txtToolBarTitle and helpIcon.
     */
    override fun setupViews() {
        if (!TelcoApplication.isOnBoard){ Log.e("No from onboard","onboard")}
        bt_refresh.setOnClickListener(this)
        bt_leaderboard.setOnClickListener(this)
        // The leaderboard: a looping pager of its three pages, opened on the first one.
        dashBoardDialogViewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            // 3 pages × 1000 loops = 3000 positions.
            override fun getCount() = dots.size * LOOPS
            // The modulus maps any position back to page 0..2; for example, position 106 gives 106
            // % 3 = 1.
            override fun getItem(position: Int) = LeaderBoardPageFactory.newInstance(requireContext(), position % dots.size, 1f)
        }
        dashBoardDialogViewPager.addOnPageChangeListener(this)
        dashBoardDialogViewPager.currentItem = FIRST_PAGE
        val toolbarTitle: TextView =
            requireActivity().findViewById(R.id.txtToolBarTitle)
        toolbarTitle.setText(getString(R.string.home))
        val imgHelp: AppCompatImageView =
            requireActivity().findViewById(R.id.helpIcon)
        imgHelp.visibility = View.VISIBLE   // Make sure it's visible

        // Both stored keys must exist. The stored user row for that email gets the Hawk password
        // and a current modifiedAt and is written back. If no row matches, nothing changes.
        if (Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD"))
        {
            val emailkey = Hawk.get<String>("KEY_LCA_EMAIL_ID")
            val user: UserInfoDB? = NetworkMapDBOperations.getUserByEmail(dbHelper,emailkey)
            user?.apply {
                password = Hawk.get("KEY_LCA_PASSWORD")
                val calendar = Calendar.getInstance()
                modifiedAt= calendar.timeInMillis
                val result=dbHelper.createOrUpdate(this,UserInfoDB::class.java)
                if(result.isUpdated)
                Log.e(TagUtil.shortFrom(this@DashboardFragmentNew),"Updated")
            }
        }

      // Hawk returns the default false until the runnable has stored "already", so the get-started
      // screen is scheduled only on the first landing.
      val alreadyLanded: Boolean = Hawk.get("already", false)
        if(!alreadyLanded)
        {
                showProgress(true)
                mDelayHandler.postDelayed(mRunnablDashBoardVideo, 3000)//3 sec

        }

    }


    override fun clearInputs() {

        super.clearInputs()
    }

    /**
     * setupViews registers only the refresh and leaderboard buttons with this listener. The other
     * ids are handled here only when their views also use this fragment as their click listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.calbevel.WiFiHome.R.id.router_notification_icon -> {
                TroubleShootDialogFragment.newInstance().show(childFragmentManager.beginTransaction(), TroubleShootDialogFragment::class.java.name)
            }
            R.id.imgCloseIconNetwork->{
                // Toggles the network pager container between visible and invisible through
                // showHide.
                val v1 =requireView().findViewById<ConstraintLayout>(R.id.dashBoardDialogNetworkViewPagerContainer)
                showHide(v1)
            }
            R.id.bt_refresh->{
                refreshUI()
            }
            R.id.bt_leaderboard->{
                showHide(dashBoardDialogViewPagerContainer)
            }
        }
    }

    //get response of SpeedTestWanTest and setSpeedTestWan
    override fun showResponse(response: SpeedTestWanAllResponseModel) {
         if (!response.status.isNullOrEmpty() && response.status.equals("SessionTimeout")) {
                    if(NetworkUtil.getAccessType() != AccessType.RAT_LCA) {

                        presenter.login()
                        isApiInProgress=false
                    }else{
                       TelcoApplication.defaultError =2
                     val errorText=   requireContext().getString(R.string.rat_time_out_header)
                             serverErrorBanner(View.VISIBLE,errorText )
                    }
                  return
            }
                 else{
                      // A defaultError of 1 leaves the banner as it is.
                      if(TelcoApplication.defaultError !=1){

                          serverErrorBanner(View.GONE,"")

                      }

                     if(NetworkUtil.isInternetConnected)
                      presenter?.getSpeedTestWan()
          }
    }



  /**
   * Returns at once if the view is gone, because requireView would throw. While the view is
   * attached, routers are sorted into four cases in this order: no host name but text (main access
   * point, whatever its type), no host name and a controller or gateway type (main access point),
   * an "extender" with text and host name, and an "extender" with neither. Routers that fit no
   * case are skipped.
   */
  override fun showResponse(response: NetWorkMapAllResponse) {


      if(view==null)
          return
      if(requireView().isAttachedToWindow) {
      // A map response ends the load, so refresh becomes possible again and a later
      // "networkmaperror" earns a fresh retry.
      isApiInProgress=false
      networkMapRetried = false
      val list = response.routerClassList

      if (!list.isNullOrEmpty()) {

            val mInfo = DashBoardResponseModel()
            // The list is rebuilt on every response. It is filled in router order with the main
            // access point's MAC and each extender's serial.
            TelcoApplication.macAddresslist = arrayListOf()
        val networkMappingList = arrayListOf<DashBoardResponseModel.ExtenderDetails>()
            var  totalconnecteddevices= 0
        var position = 0
            for (router in list) {
                val deviceType= router.deviceType

                // main access point reported with a model text but no host name
                if        (router.hostName?.trim().isNullOrEmpty()&&!router.text?.trim().isNullOrEmpty()){
                // If TelcoApplication.macadress is set, the saved LocalDeviceInfoDB row for that
                // MAC is given this router's device type and lowercase MAC and saved. The value is
                // then cleared, so this happens once.
                val macAddress=TelcoApplication.macadress
                if(!macAddress.isNullOrEmpty()) {
                    val user = NetworkMapDBOperations.getsavedfriendlyname(dbHelper, macAddress)
                    user?.apply {
                        devicetype = router.deviceType
                        macaddress = router.MACAddr!!.toLowerCase()
                    }?.also {

                    val result=dbHelper.createOrUpdate(it, LocalDeviceInfoDB::class.java)
                        Log.e("MacAdress",result.isUpdated.toString())
                    TelcoApplication.macadress=null}
                }
                    // The model name prefix picks the type without regard to case; for example,
                    // "x5-abc" gives "X5". An empty name gives "X5", and any other name keeps the
                    // previous value. modelName must be non-null.
                    mInfo.mainaptype = router.modelName!!.let {

                        when {
                            it.startsWith("NVG", true)
                            -> "NVG"
                            it.startsWith("X5", true)
                            -> "X5"
                            it.startsWith("VAP", true)
                            -> "VAP"
                            it.isEmpty()
                            -> "X5"
                            else -> mInfo.mainaptype
                        }
                    }
                // Passes the main access point type to the host activity only while the fragment
                // is attached.
                if(activity!=null){
                    (activity as DashboardActivity).setmainap(mInfo.mainaptype!!)
                }

                    val getmacadress=router.MACAddr
                    mInfo.serialnumber=getmacadress
                    TelcoApplication.macAddresslist!!.add(router.MACAddr!!)
                    // The running total starts from the main access point's clients, and extender
                    // clients are added to it below.
                    mInfo.mainapconnecteddevices =  router.clientDeviceModel!!.size
                    totalconnecteddevices= router.clientDeviceModel!!.size
                    mInfo.totalconnecteddevices=router.clientDeviceModel!!.size
                    // A saved friendly name for this MAC wins over the model name.
                    val user = NetworkMapDBOperations.getsavedfriendlyname(dbHelper, router.MACAddr!!)

                    if(user != null)
                    {
                        mInfo.mainapname = user.friendlyname
                    }
                    else {
                        mInfo.mainapname = router.modelName
                    }

                    // Skips the extender checks, because this router has been handled as the main
                    // access point.
                    continue
                }

                // main access point without host name and model text
                if (router.hostName?.trim().isNullOrEmpty()&&(deviceType.equals("EasyMesh Controller", true)||deviceType.equals("controller", true)||deviceType.equals("gateway", true)))
                {          val macAddress=TelcoApplication.macadress
                    // This branch is reached only when the text is also empty. The re-keying, type
                    // mapping, counting and naming are the same as in the branch above.
                    if(!macAddress.isNullOrEmpty()) {
                        val user = NetworkMapDBOperations.getsavedfriendlyname(dbHelper, macAddress)
                        user?.apply {
                            devicetype = router.deviceType
                            macaddress = router.MACAddr!!.toLowerCase()
                        }?.also {

                            val result=dbHelper.createOrUpdate(it, LocalDeviceInfoDB::class.java)
                            Log.e("MacAdress",result.isUpdated.toString())
                            TelcoApplication.macadress=null}
                    }
                    mInfo.mainaptype = router.modelName!!.let {

                        when {
                            it.startsWith("NVG", true)
                            -> "NVG"
                            it.startsWith("X5", true)
                            -> "X5"
                            it.startsWith("VAP", true)
                            -> "VAP"
                            it.isEmpty()
                            -> "X5"
                            else -> mInfo.mainaptype
                        }
                    }
                    if(activity!=null){
                        (activity as DashboardActivity).setmainap(mInfo.mainaptype!!)
                    }

                    val getmacadress=router.MACAddr
                    mInfo.serialnumber=getmacadress
                    TelcoApplication.macAddresslist!!.add(router.MACAddr!!)
                    mInfo.mainapconnecteddevices =  router.clientDeviceModel!!.size
                    totalconnecteddevices= router.clientDeviceModel!!.size
                    mInfo.totalconnecteddevices=router.clientDeviceModel!!.size
                    val user = NetworkMapDBOperations.getsavedfriendlyname(dbHelper, router.MACAddr!!)

                    if(user != null)
                    {
                        mInfo.mainapname = user.friendlyname
                    }
                    else {
                        mInfo.mainapname = router.modelName
                    }

                    continue
                }




                // A router with text reaches here only with a host name. The inner check also
                // requires the type "extender", without regard to case.
                if (!router.text?.trim().isNullOrEmpty())
                {
                    if(!router.hostName?.trim().isNullOrEmpty() && router.deviceType.equals("extender", true)){

                // position counts the extenders seen so far. An even position starts a new
                // ExtenderDetails on its left side, and the next extender fills the right side.
                // For example, extenders A, B and C give [A|B] and [C|no right].
                if (position % 2 == 0) {
                    //first extender of a pair
                    val networkMapping = DashBoardResponseModel.ExtenderDetails()
                    networkMapping.leftextenderconnecteddevices = router.clientDeviceModel!!.size
                    // The serial is MACAddr, or ALMAC if MACAddr is empty. If both are empty it
                    // stays null and nothing is added to macAddresslist.
                    if (!router.MACAddr.isNullOrEmpty()) {

                        val getmacadress=router.MACAddr
                        networkMapping.leftextendersearilnumber=getmacadress
                    }
                    else if(!router.ALMAC.isNullOrEmpty() )
                    {
                        val getmacadress=router.ALMAC

                        networkMapping.leftextendersearilnumber=getmacadress

                    }
                    networkMapping.leftextendersearilnumber?.let { TelcoApplication.macAddresslist!!.add(it) }
                    networkMapping.leftextenderipaddress = router.IPAddr
                    // rssiavg must be non-null for every extender.
                    networkMapping.leftextenderrssiavg = router.rssiavg!!
                    totalconnecteddevices += router.clientDeviceModel!!.size
                    networkMapping.leftExtenderName = router.text
                    val user= NetworkMapDBOperations.getsavedfriendlyname(dbHelper,networkMapping.leftextendersearilnumber.toString())
                    if(user != null)
                    {
                        networkMapping.leftExtenderName = user.friendlyname
                    }
                    else {
                        networkMapping.leftExtenderName =router.text

                    }
                    // The type is taken from the text prefix X5 or VAP, without regard to case.
                    // Any other text leaves leftextendertype unset.
                    val currentExtender = router.text!!
                    when {
                        currentExtender.startsWith("X5", true)
                        -> networkMapping.leftextendertype = "X5"
                        currentExtender.startsWith("VAP", true)
                        -> networkMapping.leftextendertype = "VAP"

                        currentExtender.isEmpty()
                        -> {
                            networkMapping.leftExtenderName =getString(R.string.undefined)
                            networkMapping.leftextendertype = "X5"
                        }
                    }
                    // The left speed is the literal "0 Mbps", while the right side uses the
                    // zerombps string resource.
                    networkMapping.leftextenderspeed ="0 Mbps"
                    networkMappingList.add(networkMapping)
                } else {
                    //second Extender
                    if (networkMappingList.isNotEmpty()) {
                        // An odd position always follows an even one, which has added a pair, so
                        // the last element is the pair waiting for its right side.
                        val networkMapping = networkMappingList[networkMappingList.size - 1]
                        networkMapping.rightextenderconnecteddevices = router.clientDeviceModel!!.size


                        if (!router.MACAddr.isNullOrEmpty()) {
                            val getmacadress=router.MACAddr
                            networkMapping.rightextendersearilnumber=getmacadress
                        }
                        else if(!router.ALMAC.isNullOrEmpty()){

                            val getmacadress=router.ALMAC


                            networkMapping.rightextendersearilnumber=getmacadress
                        }

                        networkMapping.rightextendersearilnumber?.let { TelcoApplication.macAddresslist!!.add(it) }
                        networkMapping.rightextenderipaddress = router.IPAddr
                        networkMapping.rightextenderrssiavg = router.rssiavg!!
                        totalconnecteddevices += router.clientDeviceModel!!.size
                        val user= NetworkMapDBOperations.getsavedfriendlyname(dbHelper,networkMapping.rightextendersearilnumber.toString())

                        if(user != null)
                        {
                            networkMapping.rightExtenderName = user.friendlyname
                        }
                        else {
                            // The right name is the saved friendly name if there is one, otherwise
                            // the router's text.
                            networkMapping.rightExtenderName =router.text
                        }

                        val currentExtender = router.text!!
                        when {
                            currentExtender.startsWith("X5", true)
                            -> networkMapping.rightextendertype = "X5"
                            currentExtender.startsWith("VAP", true)
                            -> networkMapping.rightextendertype = "VAP"

                            currentExtender.isEmpty()
                            -> {
                                networkMapping.rightExtenderName=getString(R.string.undefined)
                                networkMapping.rightextendertype = "X5"
                            }
                        }
                        networkMapping.rightextenderspeed =getString(R.string.zerombps)
                    }
                }
                    // Only extenders that passed the inner check advance the pairing count, so
                    // skipped routers do not shift the left and right sides.
                    position++

                    }

                }
                else if (router.text?.trim().isNullOrEmpty()&&router.hostName?.trim().isNullOrEmpty() && router.deviceType.equals("extender", true)  )
                {
                    // This branch is for an extender with neither text nor host name. Pairing is
                    // the same as above, but the name falls back to the "undefined" string and the
                    // type comes from modelNumber, defaulting to "X5".
                    if (position % 2 == 0) {
                        //first extender of a pair
                        val networkMapping = DashBoardResponseModel.ExtenderDetails()
                        networkMapping.leftextenderconnecteddevices = router.clientDeviceModel!!.size

                        if (!router.MACAddr.isNullOrEmpty()) {

                            val getmacadress=router.MACAddr
                            networkMapping.leftextendersearilnumber=getmacadress
                        }
                        else if(!router.ALMAC.isNullOrEmpty() )
                        {
                            val getmacadress=router.ALMAC
                            networkMapping.leftextendersearilnumber=getmacadress
                        }
                        networkMapping.leftextendersearilnumber?.let { TelcoApplication.macAddresslist!!.add(it) }
                        networkMapping.leftextenderipaddress = router.IPAddr
                        networkMapping.leftextenderrssiavg = router.rssiavg!!
                        totalconnecteddevices += router.clientDeviceModel!!.size
                        val user= NetworkMapDBOperations.getsavedfriendlyname(dbHelper,networkMapping.leftextendersearilnumber.toString())

                        if(user != null)
                        {
                            networkMapping.leftExtenderName = user.friendlyname
                        }
                         else {
                            networkMapping.leftExtenderName = getString(R.string.undefined)

                        }
                        // modelNumber must be non-null here, and any prefix other than X5 or VAP
                        // becomes "X5".
                        val currentExtender = router.modelNumber!!
                        when {
                            currentExtender.startsWith("X5", true)
                            -> networkMapping.leftextendertype = "X5"
                            currentExtender.startsWith("VAP", true)
                            -> networkMapping.leftextendertype = "VAP"

                            else
                            -> networkMapping.leftextendertype = "X5"
                        }
                        networkMapping.leftextenderspeed ="0 Mbps"
                        networkMappingList.add(networkMapping)
                    } else {
                        //second Extender
                        if (networkMappingList.isNotEmpty()) {
                            val networkMapping = networkMappingList[networkMappingList.size - 1]
                            networkMapping.rightextenderconnecteddevices = router.clientDeviceModel!!.size


                            if (!router.MACAddr.isNullOrEmpty()) {
                                val getmacadress=router.MACAddr
                                networkMapping.rightextendersearilnumber=getmacadress
                            }
                            else if(!router.ALMAC.isNullOrEmpty()){

                                val getmacadress=router.ALMAC


                                networkMapping.rightextendersearilnumber=getmacadress
                            }

                            networkMapping.rightextendersearilnumber?.let { TelcoApplication.macAddresslist!!.add(it) }
                            networkMapping.rightextenderipaddress = router.IPAddr
                            networkMapping.rightextenderrssiavg = router.rssiavg!!
                            totalconnecteddevices += router.clientDeviceModel!!.size
                            val user= NetworkMapDBOperations.getsavedfriendlyname(dbHelper,networkMapping.rightextendersearilnumber.toString())

                            if(user != null)
                            {
                                networkMapping.rightExtenderName = user.friendlyname
                            }
                            else {
                                networkMapping.rightExtenderName =getString(R.string.undefined)
                            }

                            val currentExtender = router.modelNumber!!
                            when {
                                currentExtender.startsWith("X5", true)
                                -> networkMapping.rightextendertype = "X5"
                                currentExtender.startsWith("VAP", true)
                                -> networkMapping.rightextendertype = "VAP"

                                else
                                -> networkMapping.rightextendertype = "X5"
                            }
                            networkMapping.rightextenderspeed =getString(R.string.zerombps)
                        }
                    }
                    position++

                }


            }
            mInfo.totalconnecteddevices=totalconnecteddevices

            // Without extenders, one placeholder with null names, types and speeds and 0 devices
            // is added, so the adapter always gets at least one ExtenderDetails.
            if(networkMappingList.size==0)
            {
                var no_data_found=null
                var no_connected_devices=0
                val emtpyExtender= DashBoardResponseModel.ExtenderDetails()
                emtpyExtender.rightextendertype =no_data_found
                emtpyExtender.rightextenderspeed =no_data_found
                emtpyExtender.rightextenderconnecteddevices =no_connected_devices
                emtpyExtender.rightExtenderName =no_data_found
                emtpyExtender.leftextendertype =no_data_found
                emtpyExtender.leftextenderspeed = no_data_found
                emtpyExtender.leftextenderconnecteddevices = no_connected_devices
                emtpyExtender.leftExtenderName = no_data_found
                networkMappingList.add(emtpyExtender)
            }

            // The whole dashboard becomes a single-page adapter, and the tab dots are bound to
            // that pager.
            mInfo.extenderlist=networkMappingList
            val list222 = arrayListOf<DashBoardResponseModel>()
            list222.add(mInfo)
            val persons = DashBoardViewPagerAdapter(requireActivity(), list222, presenter)
            homeviewpager.adapter = persons

            tabDots.setupWithViewPager(homeviewpager)
        }
      }
        // Runs whenever the view exists, including when it is detached or the router list is
        // empty, so the response is stored even if nothing is drawn.
        NetworkMapDBOperations.saveInDb(dbHelper, response)
    }
    /**
     * Receives the names of completed stages. With the view attached, GET_PROFILE_LIST can start a
     * speed test, getBackHaulLinkSpeedApi clears isCancelled, and every attached response then
     * asks for firmware.
     */
    override fun showResponse(response: String) {

        if(view==null)
            return
        if(!view!!.isAttachedToWindow){
            //A delayed callback can still arrive after the view is detached
            if(response.equals("getFrontHaulWiFi",true))
          {
                isApiInProgress = false
                isFirstTime = false
                isCancelled=false
           }
            return
        }
        LoggerUtil.loggerResponse("showResponse",response)
        if(response.equals("GET_PROFILE_LIST",true)){
            // Only the first profile list after a map load started from onResume or refreshUI
            // starts the speed test, with setSpeedTestValues("-1", true), and only when a network
            // is available.
            if (isFirstTime&&ArrisUtils.isNetworkAvailable()) {
                if (presenter != null) {
                    presenter.setSpeedTestWan(presenter.setSpeedTestValues("-1", true))
                }
            }
        }else if(response.equals("getBackHaulLinkSpeedApi",true)){
            isCancelled=false
        }

        if (presenter != null) {
            presenter.getFirmware()
        }

    }
    /**
     * This callback and the speed and device-info callbacks below are accepted from the presenter
     * but do nothing in this fragment.
     */
    override fun showDownloadSpeed(response: String) {



    }

    override fun showUploadSpeed(response: String) {

    }
    override fun internetDownstreamSpeedInMbps(bandwidth: Double) {

    }

    override fun internetUpstreamSpeedInMbps(bandwidth: Double) {

    }

    override fun speedTestCompleted(speedTestType: Boolean) {

    }

    override fun showDeviceInfoResponse(response: String) {

    }

    /**
     * A LoginResponse reloads the network map and marks a load in progress. A String clears the
     * user session. Any other value is ignored.
     */
    override fun showLoginResponse(response: Any?) {
        if (response is LoginResponse) {
            presenter.showNetworkMapAll()
            isApiInProgress=true
        }else if (response is String) {

            UserDetailsUtils.clearUserSession(activity)
        }
    }

    /**
     * Shows a placeholder card before data arrives: null names and types, 0 devices and zero
     * speeds, so the pager is never empty during loading.
     */
    fun setonlineresponse() {

        val mInfo = DashBoardResponseModel()
        mInfo.mainapname = null
        mInfo.mainaptype = null
        mInfo.mainapconnecteddevices = 0
        mInfo.totalconnecteddevices=0
        val networkMappingList = arrayListOf<DashBoardResponseModel.ExtenderDetails>()
        val emtpyExtender= DashBoardResponseModel.ExtenderDetails()

        emtpyExtender.leftextenderspeed =getString(R.string.zerogbps)
        emtpyExtender.leftextenderconnecteddevices = 0
        emtpyExtender.leftExtenderName = null
        emtpyExtender.leftextendertype = null
        emtpyExtender.rightextenderspeed = getString(R.string.zerogbps)
        emtpyExtender.rightextenderconnecteddevices = 0
        emtpyExtender.rightExtenderName =null
        emtpyExtender.rightextendertype = null
        networkMappingList.add(emtpyExtender)

        mInfo.extenderlist=networkMappingList
        val list222 = arrayListOf<DashBoardResponseModel>()
        list222.add(mInfo)
        val persons = DashBoardViewPagerAdapter(requireActivity(), list222, presenter)
        homeviewpager.adapter = persons

        tabDots.setupWithViewPager(homeviewpager)
    }

    /**
     * The placeholder is drawn first, then the map load starts if the network is available. Both
     * router slots stay unclickable until an AddSatelliteEvent without onboarding enables them.
     * EventBus registration sits inside the presenter check and is paired with the unregister in
     * onPause.
     */
    override fun onResume() {
        super.onResume()
        setonlineresponse()
    if(presenter != null){
        if(ArrisUtils.isNetworkAvailable())
        {
            requireView().findViewById<LinearLayout>(R.id.indicatorIcon)?.let {
                it.visibility=View.VISIBLE
            }
            setIndicatorClickable(false)
             isFirstTime=true
           isApiInProgress =true
            showProgress(true)
            presenter?.showNetworkMapAll()
        }else{
            isApiInProgress =false
            isFirstTime=false
            AlertDialogUtil().errorDialog( getString(R.string.checknetworkretry),requireActivity())
            }
           EventBus.getDefault().register(this)
        }

    }

    /**
     * Does nothing while a load is in progress and the network is up. Without a network it clears
     * the busy flag and shows the retry dialog.
     */
    fun refreshUI() {

                    if(ArrisUtils.isNetworkAvailable() && !isApiInProgress)
                    {
                        isFirstTime=true
                        isApiInProgress =true
                        showProgress(true)
                        presenter.showNetworkMapAll()
                    }else if(!ArrisUtils.isNetworkAvailable())
                    {
                        isApiInProgress =false
                AlertDialogUtil().errorDialog( getString(R.string.checknetworkretry),requireActivity())
                    }

        }

    override fun reflectNetworkIndex(position: Int) {
        TODO("not implemented")
    }


    /**
     * Chooses the matching saveInDb overload by the response's runtime type. Device info also sets
     * TelcoApplication.modelType when it is present. Types not listed here are ignored.
     */
    override fun showApiResponse(response: Any) {
        if (response is HostsResponseModel) {
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        }else if(response is DeviceInfoResponseModel)
        {
            if (response.deviceInfo != null) {
                TelcoApplication.modelType = response.deviceInfo?.modelName!!
            }
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        }
        else if (response is String) {
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        }else if(response is FrontHaulWiFiResponseModel)
        {
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        }else if(response is FirmwareResponseModel)
        {
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        }else if(response is ResponseMetricsAll)
        {
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        }else if(response is BackHaulLinkSpeedResponse)
        {
            NetworkMapDBOperations.saveInDb(dbHelper, response)
        }
    }

    /**
     * Hides or shows the leaderboard container, like the leaderboard button does.
     */
    override fun closePager() {
        val v=requireView().findViewById<ConstraintLayout>(R.id.dashBoardDialogViewPagerContainer)
        showHide(v)
    }
    /**
     * Undoes the registration from onResume, stops the presenter's handler and clears the flags,
     * so the next onResume starts fresh.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        presenter?.stopHandler()
        isApiInProgress = false
        isSpeedInProgress = false
        isCancelled = false
    }

    /**
     * stopHandler runs here only while isCancelled is false.
     */
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
        if (!isCancelled) {
            presenter?.stopHandler()
        }
        isSpeedInProgress = false
        isCancelled = false
    }

    /**
     * Removing the pending runnable stops the get-started screen from being added after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
          super.onDestroy()
        mDelayHandler.removeCallbacks(mRunnablDashBoardVideo)
        isCancelled = false
        isSpeedInProgress = false
        presenter?.stopHandler()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
          super.onStop()
        isCancelled = false
        isSpeedInProgress = false
        presenter?.stopHandler()
        EventBus.getDefault().unregister(this)
    }

    private fun updateInternetCheck():Boolean
    {
        return (NetworkUtil.getAccessType() != AccessType.NO_INTERNET)
    }

    /**
     * Only non-empty text reaches the activity's error banner, with an empty second message.
     */
    private fun serverErrorBanner(visibility:Int,headertag:String?)
    {
         if(!headertag.isNullOrEmpty())
             navigationListener.forDashboard.showErrorMessage(visibility,headertag,"")
    }

    /**
     * Logs every DMKErrorResponse. On a CertPathValidatorException it switches to secure mode and
     * logs in again, once. A code of 500 sets defaultError to 2, the same value the RAT session
     * timeout sets.
     */
    override fun showAPiErrorResponse(response: Any?) {
        if (response is DMKErrorResponse) {
            Log.e(TagUtil.shortFrom(this), "Code" + response.code + "desc" + response.description)
            ArrisLog.saveLog(TagUtil.shortFrom(this), "ApiError", "Code" + response.code + "desc" + response.description)
            if (response.description != null) {
                // certificate validation failed: plain HTTP switches to secure mode and logs in
                // again
                if (response.description!!.contains("CertPathValidatorException", true)) {
                    // Once secure mode is on, further certificate errors are only logged, which
                    // prevents a login loop.
                    if (TelcoApplication.isSecure) {
                        return
                    }
                    TelcoApplication.isSecure = true
                    TelcoApplication.instance.updateDMK(false, NetworkUtil.getAccessType(), "")
                    presenter.login()
                    return
                }
            }
            if (response.code == 500) {
                ArrisLog.saveLog(TagUtil.shortFrom(this), "API ERROR", "RAT")
                TelcoApplication.defaultError = 2
            }
        }
    }

    /**
     * Progress is hidden even when the view is detached, and the rest is skipped in that case. The
     * checks run in this order: two exact matches, "failed to connect" and "timeout" as
     * substrings, then the SSL constant. A message that contains both substrings is handled as a
     * connection failure.
     */
    override fun showError(errorMessage: String) {
        showProgress(false)
        if(view==null||!requireView().isAttachedToWindow)
            return

        if ( errorMessage.equals("networkmaperror",true) ) {
                  isApiInProgress =false
                  // Reloads the map once. A second "networkmaperror" before a successful response
                  // only clears the busy flag.
                  if (!networkMapRetried) {
                      networkMapRetried = true
                      presenter.showNetworkMapAll()
                  }

        }
        else if(errorMessage == DMKConst.MAX_USER_LIMIT_REACHED)
        {
            isApiInProgress =false
            requireView().findViewById<LinearLayout>(R.id.indicatorIcon)?.let {
                it.visibility=View.GONE
            }
            context?.let {
                AlertDialogUtil().errorDialog(requireContext().resources.getString(R.string.max_concurrent_login_reached),it)
            }
        }
         else if(errorMessage!!.contains("failed to connect"))
        {
            isApiInProgress =false
            if (ArrisUtils.isNetworkAvailable()) {
                TelcoApplication.instance.updateDMK(true,AccessType.LAN_LCA,"")
            }

            context?.let { AlertDialogUtil().errorDialog(requireContext().resources.getString(R.string.checknetwork),it) }
        }
         else  if(errorMessage.contains("timeout")) {
            isApiInProgress =false
            context?.let { AlertDialogUtil().errorDialog(requireContext().resources.getString(R.string.aws_session_timeout),it) }
        } else if(errorMessage == DMKConst.SSLHandshakeException) {
            isApiInProgress =false
            requireView().findViewById<LinearLayout>(R.id.indicatorIcon)?.let {
                it.visibility=View.GONE
            }
            // If secure mode is already on, the map is not reloaded, so a repeated handshake
            // failure ends here. Otherwise it switches once and retries the map.
            if(TelcoApplication.isSecure) {
                return
            }else{
                TelcoApplication.isSecure=true
                TelcoApplication.instance.updateDMK(TelcoApplication.isSecure,AccessType.LAN_LCA,"")
            }
            presenter.showNetworkMapAll()

        }
          else{
            requireView().findViewById<LinearLayout>(R.id.indicatorIcon)?.let {
                it.visibility=View.GONE
            }
            isApiInProgress =false
            isCancelled=false

        }
    }
    /**
     * Every call also sets the leaderboard pager's offscreen limit to 3, so all three pages are
     * kept. It also gives the leaderboard container its background and a listener that consumes
     * touches, even when the view being toggled is another container. VISIBLE becomes INVISIBLE,
     * and anything else becomes VISIBLE.
     */
    fun showHide(view: View) {
        val viewPager=requireView().findViewById<ViewPager>(R.id.dashBoardDialogViewPager)
        viewPager.offscreenPageLimit = 3

        val v = requireView().findViewById<ConstraintLayout>(R.id.dashBoardDialogViewPagerContainer)

        v.background = AppCompatResources.getDrawable(requireContext(),R.drawable.ic_main_bg)

        // keep touches on the dialog container from reaching the views below
        v.setOnTouchListener(View.OnTouchListener { _, _ -> true })
        view.visibility = if (view.visibility == View.VISIBLE)
            View.INVISIBLE
        else
            View.VISIBLE
    }
    //for save db
    @Subscribe
    fun onEventBackgroundThread(event: HostAllSavedEvent) {
        ArrisLog.saveLog(TagUtil.shortFrom(this),"HostEVent","HostEvent")
        Log.e("Saved", "Show")
        // Once hosts are saved, the Wi-Fi details are requested next.
        presenter?.getWifiDetails()
    }
    @Subscribe
    fun onEventBackgroundThread(event: FriendlyNameEvent) {
        Log.e("FriendlyNameEvent", "FriendlyNameEvent")
    }
    @Subscribe
    fun onEventBackgroundThread(event: FrountHaultDBEvent) {

        // A saved front-haul result leads to a firmware request.
        presenter.getFirmware()
    }

    @Subscribe
    fun onEventBackgroundThread(event: FirmwareDBEvent) {
    }
    @Subscribe
    fun onEventAsync(event: NetworkMapResponseEvent) {
        Log.e("Saved", "BackT")
        // A saved network map ends the progress indicator and starts the device info and hosts
        // requests.
        showProgress(false)
          presenter?.getDeviceInfo()
        presenter?.getHostsAll()
    }

    @Subscribe
    fun onEventBackgroundThread(event: DataMetricsDBEvent) {
        Log.e("DataMetricsDBEvent", "DataMetricsDBEvent")
    }
    @Subscribe
    fun onEventBackgroundThread(event: LinkSpeedBhEvent) {
        Log.e("LinkSpeedBhEvent", "LinkSpeedBhEvent")
    }
    @Subscribe
    fun onEventBackgroundThread(event: SpeedTestCompletedEvent) {
       Log.e("SpeedTestCompletedEvent", "SpeedTestCompletedEvent")
        isSpeedInProgress = false
        // Reads the saved speed test history. With the internet connected and at least one entry,
        // the last entry's download and upload speeds fill txt_speed_test.
        val speedTestHistory: List<SpeedTestHistory> = presenter.getSpeedTestHistory(dbHelper)
        if (NetworkUtil.isInternetConnected) {
            if (speedTestHistory.isNotEmpty()) {
                val lastMaxDownloadedSpeed = speedTestHistory.last()
                txt_speed_test.text = getString(R.string.speed_test_result,
                    lastMaxDownloadedSpeed.internetDownloadSpeed, lastMaxDownloadedSpeed.internetUploadSpeed)
            }
          } else {
            if (NetworkUtil.isInternetConnected) {
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: AddSatelliteEvent) {
        Toast.makeText(context, "Onboard", Toast.LENGTH_SHORT).show()
        Log.e("Satellite event", "Satellite event")
        ArrisLog.saveLog(TagUtil.shortFrom(this),"Add Satellite Event","Add Satellite Event" + event.isStarted)
        // If satellite onboarding is running, satelliteCount 1 locks the left slot and shows its
        // loader, and 2 does the same for the right slot. Both slots are then made unclickable.
        NetworkMapDBOperations.getRouterDetails(dbHelper)

        if(TelcoApplication.isSatelliteOnBoard) {
            if (TelcoApplication.satelliteCount == 1) {
                requireView().findViewById<AppCompatImageView>(R.id.imgNoLeftRouter)?.let {
                    it.isEnabled = false
                    it.isClickable = false
                }

                requireView().findViewById<LinearLayout>(R.id.loaderLeft)?.let {
                    it.visibility = View.VISIBLE
                }
            }
            if (TelcoApplication.satelliteCount == 2) {
                requireView().findViewById<AppCompatImageView>(R.id.imgNoRightRouter)?.let {
                    it.isEnabled = false
                    it.isClickable = false
                }
                requireView().findViewById<LinearLayout>(R.id.loaderRight)?.let {
                    it.visibility = View.VISIBLE
                }
            }
            setIndicatorClickable(false)

        }
        else{ setIndicatorClickable(true)
            requireView().findViewById<LinearLayout>(R.id.loaderRight)?.let {
                it.visibility = View.INVISIBLE
            }
            requireView().findViewById<LinearLayout>(R.id.loaderLeft)?.let {
                it.visibility = View.INVISIBLE
            }
              }
    }
    fun getTitle(): String = "Dashboard"

    override fun showMessage(message: String) {}

    /**
     * Enables or disables both empty router slot images together. Missing views are skipped.
     */
    fun setIndicatorClickable(clickable:Boolean)
    {
        requireView().findViewById<AppCompatImageView>(R.id.imgNoRightRouter)?.let {
            it.isEnabled = clickable
            it.isClickable = clickable
        }
        requireView().findViewById<AppCompatImageView>(R.id.imgNoLeftRouter)?.let {
            it.isEnabled = clickable
            it.isClickable = clickable
        }

    }

    override fun clearDetails() {
        UserDetailsUtils.clearUserSession(requireActivity())
    }
    /**
     * The session is cleared before SplashActivity is launched with FromSignout set to true.
     */
    override fun launchsignin()
    {
        val home = Intent(requireActivity(), SplashActivity::class.java)
        home.putExtra("FromSignout", true)
        clearDetails()
        (requireActivity() as DashboardActivity).showActivity(home, true)
    }
    fun logoutfromApp()
    {
        // Shows progress while the presenter logs out.
        showProgress(true)
        presenter.logoutfromapp()
    }

    /**
     * Maps a page number counted from 1 to a dot from 1 to 3: the position is taken modulo 3 and 0
     * becomes 3. For example, 106 gives dot 1 and 108 gives dot 3. All three dots are rebuilt on
     * each call, and only the selected one is white.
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

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Page positions count from 0, the dots from 1.
        reflectIndex(position + 1)
    }


}
