/*
 * Presenter for the dashboard screen that sits between DashboardView and DashboardModel. Most
 * fetch methods first check that the login email and password are stored in Hawk, then pass them
 * with the saved token to one model call; results come back through the show methods, which
 * forward to the view while one is attached. For the speed test, setSpeedTestValues builds a
 * request and setSpeedTestWan sends it, getSpeedTestWan asks for status, speedTestCall schedules
 * one later status request on the shared handler, and stopHandler cancels it. For parental
 * control, saveProfileResponse replaces the stored profiles, and getProfileData,
 * blockedProfileList and getBlockedDeviceList read them back to find what is blocked right now.
 * The navigation methods replace the dashboard fragment through navigationListener.
 */
package com.calbevel.telco.mvp.presenter.dashboard

import android.database.SQLException
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.android.cloudmodule.aws.AwsErrorCodes
import com.android.cloudmodule.aws.responses.SignInResponse
import com.android.cloudmodule.eco.requests.EcoFriendlyNameUpdate
import com.android.cloudmodule.eco.requests.EcoRequestRegisterDevice
import com.android.cloudmodule.eco.responses.AwsErrorResponse
import com.android.dmkmodule.models.request.SpeedTesRequest
import com.android.dmkmodule.models.request.SpeedTestWanAllRequestModel
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.PCProfileModel
import com.android.dmkmodule.models.response.SpeedTestResult
import com.android.dmkmodule.models.response.SpeedTestWanAllResponseModel
import com.calbevel.sbc.ui.fragment.networktopology.RouterMapFragment
import com.calbevel.telco.Const
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.mvp.model.dashboard.DashboardModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.dashborad.DashboardView
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.SpeedTestHistory
import com.calbevel.telco.ormlite.model.parentalcontrol.DeviceRuleDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.PCProfileDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.TimeRuleDBModel
import com.calbevel.telco.ui.events.SpeedTestCompletedEvent
import com.calbevel.telco.ui.fragment.networktopology.RouterMapAllDevicesFragment
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.UserDetailsUtils
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The view and model come from BasePresenter; most methods test view for null first, because a
 * reply can arrive after the view has gone.
 */
class DashboardPresenter : BasePresenter<DashboardModel, DashboardView>() {
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter.
     * speedTestCall and stopHandler share it, so updateTask1 runs on that thread.
     */
    val handler = Handler()
    // Requests the speed test status while the internet is reachable
    private val updateTask1 = object : Runnable {
        // Asks for status only once and does not post itself again; polling goes on only if
        // speedTestCall is called again.
        override fun run() {
            if (NetworkUtil.isInternetConnected) {
                getSpeedTestWan()
            }
        }
    }

    /**
     * A reply while the test runs goes to the view; a completed test is kept in SpeedTestHistory
     * (in Mbps) and announced with SpeedTestCompletedEvent.
     */
    fun showResponse(response: SpeedTestWanAllResponseModel) {
        // With no view attached the reply is dropped, and even a completed test is not saved.
        if (view == null) return
        val result = response.speedTestWanResponse?.speedTestResult
        // diagState is compared ignoring case, so "complete" also counts. A completed status whose
        // result is null goes to the view instead of history.
        if (result != null && response.speedTestWanResponse?.diagState.equals("Complete", true)) {
            val history = SpeedTestHistory()
            history.emailId = Hawk.get(Const.AUTH_LCA_EMAIL)
            // A missing value becomes "", which postStreamValue turns into an empty speed rather
            // than an error.
            history.internetDownloadSpeed = postStreamValue(result.downStream ?: "")
            history.internetUploadSpeed = postStreamValue(result.upStream ?: "")
            history.dateTimeSpeedHistory = System.currentTimeMillis()
            DBHelper(TelcoApplication.instance).createOrUpdate(history, SpeedTestHistory::class.java)
            // The event is posted after the row is written, so a subscriber that reads
            // SpeedTestHistory already finds the new entry.
            EventBus.getDefault().post(SpeedTestCompletedEvent())
        } else {
            view.showResponse(response)
        }
    }

    override fun showLoginErrorResponse(response: String) {
        if (view != null) {
            view.showError(response)
        }
    }

    override fun showLoginResponse(response: Any?, apiType: String?) {
        view.showLoginResponse(response)
    }

    fun logoutfromapp() {
        model.logoutfromapp()
    }

    /**
     * Progress is hidden first so the sign-in screen does not open over a spinner.
     */
    fun gotosignin() {
        if (view != null) {
            view.showProgress(false)
            view.launchsignin()
        }

    }

    /**
     * Both email and password must be stored, but the token is optional and is sent as "" when
     * absent.
     */
    fun showNetworkMapAll() {
        if (model != null && Hawk.contains(Const.AUTH_LCA_EMAIL) && Hawk.contains(
                Const.AUTH_LCA_PASSWORD
            )
        ) {
            var token = ""
            if (Hawk.contains(Const.KEY_TOKEN)) {
                token = Hawk.get(Const.KEY_TOKEN)
            }
            model.getNetworkMap(
                Hawk.get(Const.AUTH_LCA_EMAIL),
                Hawk.get(Const.AUTH_LCA_PASSWORD),
                token, "GET"
            )
        } else {
            if (view != null)
                view.showError("Please login")
        }
    }

    fun getFriendlyName() {
        // With no cached sign-in response, nothing is requested and the view gets no error.
        val response: SignInResponse? = Hawk.get<SignInResponse>("key_signin_response", null)
        if (response != null) {
            model.getAccountInfo(
                response.tokenId,
                "https://api-gateway.example", "/prod/account", "GET"
            )
        }
    }

    /**
     * Returns every stored row; rows are not filtered by emailId here.
     */
    fun getSpeedTestHistory(dbHelper: DBHelper): List<SpeedTestHistory> {
        return dbHelper.getAll(SpeedTestHistory::class.java)
    }

    fun getDeviceInfo() {
        if (model != null && Hawk.contains(Const.AUTH_LCA_EMAIL) && Hawk.contains(
                Const.AUTH_LCA_PASSWORD
            )
        ) {
            model.getDeviceInfoIp(
                Hawk.get(Const.AUTH_LCA_EMAIL),
                Hawk.get(Const.AUTH_LCA_PASSWORD),
                retrieveToken()
            )
        } else {
            if (view != null)
                view.showError("Please login")
        }
    }

    /**
     * Hides progress before showing the map, so the spinner ends even if the view's display fails
     * later.
     */
    fun showMap(networkMapAllResponse: NetWorkMapAllResponse) {
        if (view != null) {
            view.showProgress(false)
            view.showResponse(networkMapAllResponse)
        }
    }

    fun showMessage(message: String) {
        if (view != null) view.showMessage(message)
    }

    fun showResponse(response: String) {
        if (view != null) view.showResponse(response)
    }

    fun getFirmware() {
        if (model != null && Hawk.contains(Const.AUTH_LCA_EMAIL) && Hawk.contains(
                Const.AUTH_LCA_PASSWORD
            )
        ) {
            model.getFirmwareIpAll(
                Hawk.get(Const.AUTH_LCA_EMAIL),
                Hawk.get(Const.AUTH_LCA_PASSWORD),
                retrieveToken()
            )
        } else {
            if (view != null)
                view.showError("Please login")
        }
    }

    fun getHostsAll() {
        if (model != null && Hawk.contains(Const.AUTH_LCA_EMAIL) && Hawk.contains(
                Const.AUTH_LCA_PASSWORD
            )
        ) {
            model.getAllHosts(
                Hawk.get(Const.AUTH_LCA_EMAIL),
                Hawk.get(Const.AUTH_LCA_PASSWORD),
                retrieveToken()
            )
        } else {
            if (view != null)
                view.showError("Please login")
        }
    }

    /**
     * Unlike the other fetch methods, it shows no error when credentials are missing; the call is
     * skipped silently.
     */
    fun getDevicePriority() {
        if (model != null && Hawk.contains(Const.AUTH_LCA_EMAIL) && Hawk.contains(
                Const.AUTH_LCA_PASSWORD
            )
        ) {
            model.getDevicePriorityAll(
                Hawk.get(Const.AUTH_LCA_EMAIL),
                Hawk.get(Const.AUTH_LCA_PASSWORD),
                retrieveToken()
            )
        }
    }

    fun getMetricsAll() {
        if (model != null && Hawk.contains(Const.AUTH_LCA_EMAIL) && Hawk.contains(
                Const.AUTH_LCA_PASSWORD
            )
        ) {
            model.getDataMetricsAll(
                Hawk.get(Const.AUTH_LCA_EMAIL),
                Hawk.get(Const.AUTH_LCA_PASSWORD),
                retrieveToken()
            )
        } else {
            if (view != null)
                view.showError("Please login")
        }
    }

    fun getWifiDetails() {
        if (model != null && Hawk.contains(Const.AUTH_LCA_EMAIL) && Hawk.contains(
                Const.AUTH_LCA_PASSWORD
            )
        ) {
            model.getFrontHaulWiFi(
                Hawk.get(Const.AUTH_LCA_EMAIL),
                Hawk.get(Const.AUTH_LCA_PASSWORD),
                retrieveToken(), "WIFI_24G_ALL,WIFI_5G_ALL"
            )
        } else {
            if (view != null)
                view.showError("Please login")
        }
    }

    /**
     * Falls back to "" when no token is saved; callers pass it to the model unchanged.
     */
    private fun retrieveToken(): String {
        var token = ""
        if (Hawk.contains(Const.KEY_TOKEN)) {
            token = Hawk.get(Const.KEY_TOKEN)
        }
        return token
    }

    fun getLinkSpeed() {
        if (model != null && Hawk.contains(Const.AUTH_LCA_EMAIL) && Hawk.contains(
                Const.AUTH_LCA_PASSWORD
            )
        ) {
            model.getBackHaulLinkSpeedApi(
                Hawk.get(Const.AUTH_LCA_EMAIL),
                Hawk.get(Const.AUTH_LCA_PASSWORD),
                retrieveToken()
            )
        } else {
            if (view != null)
                view.showError("Please login")
        }
    }

    private fun createRequest(isPhysicalKeyRequired: Boolean): EcoRequestRegisterDevice {
        var password = ""
        if (isPhysicalKeyRequired && Hawk.contains(Const.KEY_PHYSICAL_HASH)) {
            password = Hawk.get(Const.KEY_GENERATED_PASSWORD, Hawk.get(Const.KEY_PHYSICAL_HASH))
        }
        return EcoRequestRegisterDevice()
    }

    fun updateAccountInfo() {
        if (view != null) {
            view.showProgress(true)
        }
        val ecoFriendlyNameUpdate = EcoFriendlyNameUpdate(
            "1212121212", "1234567890"
        )
    }

    fun addDevice() {
        if (view != null) {
            view.showProgress(true)
        }
        createRequest(true)
    }

    fun getProfileList() {
        if (model != null && Hawk.contains(Const.AUTH_LCA_EMAIL) && Hawk.contains(
                Const.AUTH_LCA_PASSWORD
            )
        ) {
            model.getProfilelList(
                Hawk.get(Const.AUTH_LCA_EMAIL),
                Hawk.get(Const.AUTH_LCA_PASSWORD),
                retrieveToken()
            )
        } else {
            if (view != null)
                view.showError("Please login")
        }
    }

    /**
     * Fills exactly one of the two request fields, and opertype is always "MODIFY". For example,
     * testType true or iperfModeOff "-1" sets speedTestWanRequest with diagState "Requested",
     * while testType false with iperfModeOff "1" sets speedTestRequest.enable to "1".
     */
    fun setSpeedTestValues(
        iperfModeOff: String,
        testType: Boolean
    ): SpeedTestWanAllRequestModel {
        val speedTestWanAllRequestModel = SpeedTestWanAllRequestModel()
        speedTestWanAllRequestModel.opertype = "MODIFY"
        val speedTesRequest = SpeedTesRequest()
        if (testType || iperfModeOff == "-1") {
            speedTesRequest.diagState = "Requested"
            speedTestWanAllRequestModel.speedTestWanRequest = speedTesRequest
        } else {
            speedTesRequest.enable = iperfModeOff
            speedTestWanAllRequestModel.speedTestRequest = speedTesRequest
        }
        return speedTestWanAllRequestModel
    }

    fun getSpeedTestWan() {
        // Goes ahead only when UserDetailsUtils.disableButtons() returns true, and takes its token
        // from UserDetailsUtils rather than retrieveToken.
        if (UserDetailsUtils.disableButtons()) {
            model.getSpeedTestWan(
                Hawk.get(Const.AUTH_LCA_EMAIL),
                Hawk.get(Const.AUTH_LCA_PASSWORD), UserDetailsUtils.retrieveToken()
            )
        } else {
            showError("Please login")
        }
    }

    fun setSpeedTestWan(speedTestWanAllRequestModel: SpeedTestWanAllRequestModel) {
        // Uses the same gate and token source as getSpeedTestWan.
        if (UserDetailsUtils.disableButtons()) {
            model.setSpeedTestWan(
                Hawk.get(Const.AUTH_LCA_EMAIL),
                Hawk.get(Const.AUTH_LCA_PASSWORD),
                UserDetailsUtils.retrieveToken(), speedTestWanAllRequestModel
            )
        } else {
            showError("Please login")
        }
    }

    /**
     * Decides whether to poll again. While percentCompleteDS is not "100", it polls again; once
     * download is "100", it keeps polling until percentCompleteUS is "100". The comparison is on
     * exact text, so a value such as "100.0" does not count as complete.
     */
    private fun uploadDownloadValues(
        speedTestResult: SpeedTestResult,
        response: SpeedTestWanAllResponseModel
    ) {
        if (speedTestResult.percentCompleteDS != "100") {
            val downStream = speedTestResult.downStream
            if (downStream != null) {
                postStreamDoubleValue(downStream)
            }
            speedTestCall()
        } else if (speedTestResult!!.percentCompleteDS == "100") {
            val upStream = speedTestResult.upStream
            if (upStream != null) {
                postStreamDoubleValue(upStream)
            }
            if (speedTestResult.percentCompleteUS != "100") {
                speedTestCall()
            }
        }

    }

    fun speedTestCall() {
        // Posts updateTask1 after 2000 ms. Its run() requests the speed test status while the
        // internet is reachable.
        handler.postDelayed(updateTask1, 2000)
    }

    /**
     * Turns a digit-only string into millions with one decimal place. "25300000" becomes 25.3 and
     * then "25.3". An empty value, "0" or any text with a dot or sign, such as "12.5", gives "".
     * Locale.ENGLISH keeps the dot as the decimal separator on every device.
     */
    private fun postStreamValue(upstreamData: String): String {
        var stream = ""
        var upstreamDoubleData = 0.0
        if (upstreamData.isNotEmpty() && TextUtils.isDigitsOnly(upstreamData)) {
            upstreamDoubleData = upstreamData.toDouble() / 1000000
            if (upstreamDoubleData > 0) {
                stream = String.format(Locale.ENGLISH, "%.1f", upstreamDoubleData)
            }
        }
        return stream
    }

    /**
     * Same division without formatting: "5000000" gives 5.0, and text with non-digits such as
     * "1.5" gives 0.0.
     */
    private fun postStreamDoubleValue(streamData: String): Double {
        var upstreamDoubleData = 0.0
        if (TextUtils.isDigitsOnly(streamData)) {
            upstreamDoubleData = streamData.toDouble() / 1000000
        }
        return upstreamDoubleData
    }

    /**
     * Opens RouterMapFragment with no arguments, unlike openRouterDetails.
     */
    fun openRouterDetailsTemp() {
        val routerMapFragment = RouterMapFragment()
        navigationListener.forDashboard.loadFragmentReplace(routerMapFragment)
    }

    /**
     * The Bundle keys are case-sensitive and mixed in style ("serialNum", "ISMAIN", "ipAddress",
     * "DeviceType"), so the fragment must read these exact strings.
     */
    fun openRouterDetails(serialNum: String, ipaddress: String, devicetype: String, ismain: Boolean) {
        val bundle = Bundle()
        bundle.putString("serialNum", serialNum)
        bundle.putBoolean("ISMAIN", ismain)
        bundle.putString("ipAddress", ipaddress)
        bundle.putString("DeviceType", devicetype)
        val routerMapFragment = RouterMapFragment()
        routerMapFragment.arguments = bundle
        navigationListener.forDashboard.loadFragmentReplace(routerMapFragment)
    }

    fun openAllDevicesScreen() {
        navigationListener.forDashboard.loadFragmentReplace(RouterMapAllDevicesFragment())
    }

    /**
     * Removes only a posted updateTask1 that has not run yet; a status request already sent can
     * still lead to a later speedTestCall.
     */
    fun stopHandler() {
        if (handler != null) {
            handler.removeCallbacks(updateTask1)
        }
    }

    /**
     * A null or empty value leaves the stored key untouched, so a partial reply does not wipe a
     * value saved earlier.
     */
    fun updateDeviceInfoToHawk(erouterMac: String?, serialKey: String?) {
        if (!TextUtils.isEmpty(erouterMac))
            Hawk.put(Const.KEY_WANMacAddress, erouterMac)
        if (!TextUtils.isEmpty(serialKey))
            Hawk.put(Const.KEY_SerialNumber, serialKey)
    }

    /**
     * Matches the email_id column against the current login email, which saveProfileResponse
     * writes into every profile it stores.
     */
    fun getProfileData(dbHelper: DBHelper): ArrayList<PCProfileDBModel>{
        val email = Hawk.get<String>(Const.AUTH_LCA_EMAIL)
        return dbHelper.query(PCProfileDBModel::class.java, "email_id", email) as ArrayList<PCProfileDBModel>
    }

    /**
     * A profile counts as blocked if blockAll is "1", or if any enabled time rule covers the
     * current time of day and its days text contains today's short name. For example, a rule from
     * 21:00 to 23:00 with enable "1" and days "Mon,Tue", checked on Monday at 21:30, gives from <=
     * middle < to, so the profile is added. A window that wraps past midnight, such as 22:00 to
     * 02:00, never matches, because no time is both at least 22:00 and before 02:00 on the same
     * day.
     */
    fun blockedProfileList(profileList: ArrayList<PCProfileDBModel>): ArrayList<PCProfileDBModel>{
        val calendar = Calendar.getInstance()
        val pendingHour = calendar[Calendar.HOUR_OF_DAY]
        val pendingMin = calendar[Calendar.MINUTE]
        // Formatted in English whatever the device locale. The rule's days text must contain this
        // short name, such as "Mon", for the day to match.
        val dayOfTheWeek = SimpleDateFormat("EEE", Locale.ENGLISH).format(Date())
        val blockedProfileList = ArrayList<PCProfileDBModel>()
       if (profileList.size > 0) {
           for (profile in profileList) {
               // With blockAll "1" the time rules are not looked at.
               var hasBlocked = profile.blockAll == "1"

               if (!hasBlocked) {
                   val timerRules: List<TimeRuleDBModel>? = profile.timeRule
                   if (timerRules!!.isNotEmpty()) {
                       for (time in timerRules) {
                           val startDate = sdf.parse( time.startTime?.trim())
                           val endDate = sdf.parse( time.endTime?.trim())
                           // Hour and minute are not zero-padded, so 9:05 becomes "9:5"; sdf still
                           // reads it as 09:05, which keeps the three times comparable on the same
                           // base day.
                           val middleTime = sdf.parse("$pendingHour:$pendingMin")
                           val from = startDate.time
                           val to = endDate.time
                           val middle = middleTime.time
                           //*Before*//
                           if (middle < from) {
                               // Setting false here cannot undo an earlier match, because a match
                               // breaks out of the loop.
                               hasBlocked = false
                           } else if (middle >= from) {
                               //* checks the current between from and to time*//
                               val isBlocked = (middle < to && time.enable == "1")
                               //*Checks the current day is in rule list*//
                               val isCurrentDayAvailable = (time.days?.indexOf(dayOfTheWeek) ?: -1) != -1

                               if (isBlocked && isCurrentDayAvailable) {
                                   hasBlocked = true
                                   break
                               }
                           }
                       }
                   }
               }
               if (hasBlocked) {
                   // Changes the same object held in profileList, so the caller's list sees
                   // blockedDevices set to false too.
                   profile.blockedDevices = false
                   blockedProfileList.add(profile)
               }
           }
       }
        return blockedProfileList
    }

    /**
     * Gathers the device rules of every currently blocked profile. A device listed under two
     * blocked profiles is added twice, and no stored profiles gives an empty list.
     */
    fun getBlockedDeviceList(dbHelper: DBHelper): ArrayList<DeviceRuleDBModel> {
        val blockedDeviceList: ArrayList<DeviceRuleDBModel> = ArrayList()
        val profileList: ArrayList<PCProfileDBModel>? = getProfileData(dbHelper)
        profileList?.let {
            if (profileList.isNotEmpty()) {
                blockedProfileList(profileList).let { blockedProfiles ->
                    if (blockedProfiles.isNotEmpty()) {
                        for (profile in blockedProfiles) {
                            profile?.deviceList?.let {
                                if (profile.deviceList!!.isNotEmpty()) {
                                    for (device in profile.deviceList!!) {
                                        blockedDeviceList.add(device)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return blockedDeviceList
    }

    /**
     * Old rows are deleted before anything is added, so a null pcProfileList leaves no stored
     * profiles. With a null dbHelper, nothing is deleted or saved, though the models are still
     * built.
     */
    fun saveProfileResponse(pcProfileList: List<PCProfileModel>?, dbHelper: DBHelper?) {

        //* Removes old data *//
        dbHelper?.deleteAllObjectsInParticularEmail(PCProfileDBModel::class.java)
        //* Adds new responses *//
            pcProfileList?.let {
                for (items in pcProfileList) {
                    val profileModel = PCProfileDBModel()
                    profileModel.idx = items.idx
                    profileModel.alias = items.alias
                    profileModel.blockAll = items.blockAll

                    //* Save device list *//
                    if (items.deviceList != null) {
                        val deviceFileList = ArrayList<DeviceRuleDBModel>()
                        // A null entry still becomes a row, with null name, idx and MAC address.
                        for (device in items.deviceList!!) {
                            val deviceRuleModel = DeviceRuleDBModel()
                            deviceRuleModel.deviceName = device?.deviceName
                            deviceRuleModel.idx = device?.idx
                            deviceRuleModel.macAddress = device?.macAddress
                            deviceFileList.add(deviceRuleModel)
                        }
                        profileModel.deviceList = deviceFileList
                    }

                    //* Save time Rule list *//
                    if (items.timeRule != null) {
                        val tmFileList = ArrayList<TimeRuleDBModel>()
                        for (tm_profile in items.timeRule!!) {
                            val timeRuleModel = TimeRuleDBModel()
                            timeRuleModel.days = tm_profile?.days
                            timeRuleModel.idx = tm_profile?.idx
                            timeRuleModel.enable = tm_profile?.enable
                            timeRuleModel.endTime = tm_profile?.endTime
                            timeRuleModel.startTime = tm_profile?.startTime
                            tmFileList.add(timeRuleModel)
                        }
                        profileModel.timeRule = tmFileList
                    }
                    // Without this, getProfileData's email_id query would not find the profile.
                    profileModel.emailId = Hawk.get(Const.AUTH_LCA_EMAIL)

                    //*Saves profile to database if it's available*//
                    dbHelper?.let {
                        try {
                            dbHelper.createOrUpdate(profileModel, PCProfileDBModel::class.java)
                        } catch (e: SQLException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    fun showApisSuccessResponse(reponse: Any) {
        if (view != null)
            view.showApiResponse(reponse)
    }

    fun showErrorResponse(response: Any) {
        view.showAPiErrorResponse(response)

    }

    fun getAwsSession() {
        // Reads the literal key "KEY_EMAIL_ID" rather than a Const key; missing values are sent as
        // "".
        val mEmailId: String = Hawk.get("KEY_EMAIL_ID", "")
        val mPassword: String = Hawk.get(Const.KEY_GENERATED_PASSWORD, "")
        model.getAWSSession(
            mEmailId,
            mPassword
        )
    }

    /**
     * repeatCall is passed to the model unchanged together with the stored credentials.
     */
    fun login(repeatCall: String) {
        model.performLCALogin(
            Hawk.get(Const.AUTH_LCA_EMAIL),
            Hawk.get(Const.AUTH_LCA_PASSWORD), repeatCall
        )
    }

    /**
     * Only an ExpiredTokenException starts a new AWS session. Any other error, including a null
     * errorData, clears the details.
     */
    fun handleAwsErrorExceptions(errorData: AwsErrorResponse?, toString: String, awsSignOut: String) {
        view.showProgress(false)
        if(errorData?.exceptionType == AwsErrorCodes.ExpiredTokenException.errorType){
            getAwsSession()
        } else {
            clearDetails()
        }
    }

    fun clearDetails() {
        view.clearDetails()
    }

    fun showMessage(code: Int) {
    }

    /**
     * Created with the instance, so it is ready before blockedProfileList runs. SimpleDateFormat
     * keeps mutable state, so concurrent calls must not share it.
     */
    val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
}
