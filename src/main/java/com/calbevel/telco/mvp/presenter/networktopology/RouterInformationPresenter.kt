/*
 * Turns network-map screen actions into requests on the model and passes model results back to the
 * view. Most request methods read the local-access email and password from Hawk storage, add the
 * stored token or an empty one, and call one model method. When the model is null or either
 * credential is missing, they show "Please login" on the view instead. The model calls back into
 * showMap, showOfflineDevices, showApisSuccessResponse, showErrorResponse and
 * nameUpdationCompleted, which forward each result to the view. Friendly-name edits are merged
 * into the list read from the local database and sent as one PATCH, authorised by the token from
 * the stored sign-in response.
 */
package com.calbevel.telco.mvp.presenter.networktopology

import android.util.Log

import com.android.cloudmodule.aws.responses.SignInResponse
import com.android.cloudmodule.eco.requests.EcoAddUpdateFriendlyName
import com.android.dmkmodule.models.request.DeviceResetRequestModel
import com.android.dmkmodule.models.request.LedBrightnessChangeRequestModel
import com.android.dmkmodule.models.request.TimeZoneRequestModel
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.OfflineDevicesResponse
import com.android.dmkmodule.models.response.TimeZoneModel
import com.calbevel.telco.mvp.model.networktopology.RouterInfoMapModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.networktopology.RouterMapView
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.utils.UserDetailsUtils
import com.orhanobut.hawk.Hawk

class RouterInformationPresenter : BasePresenter<RouterInfoMapModel, RouterMapView>() {

    /**
     * Ignores both arguments; login failures reach the view through showLoginErrorResponse below.
     */
    override fun showLoginResponse(response: Any?, apiType: String) {

    }

    /**
     * A missing token does not block the request, because the token falls back to an empty string;
     * only the two credential keys are required.
     */
    fun showNetworkMapAll() {
        var token: String = ""
        if (Hawk.contains("KEY_token")) {
            token = Hawk.get("KEY_token")
        }
        // Both the email and password keys must exist; if either is absent, or the model is null,
        // nothing is sent.
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD")) {
            model.getNetworkMap(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                token, "GET"
            )
        } else {
            view.showError("Please login")
        }
    }

    /**
     * Needs a stored sign-in response, since its tokenId authorises the account request; without
     * one the cast to SignInResponse fails with an exception.
     */
    fun getFriendlyName(){
        val signin = Hawk.get<Any>(
            "key_signin_response"
        ) as SignInResponse
        model.getAccountInfo(
            signin.tokenId,
            "https://eco-api.example",
            "/prod/account",
            "GET"
        )
    }

    /**
     * The three filter methods only delegate to the view and do nothing while no view is attached.
     */
    fun filterbyrate(){
        if (view != null) {
            view.filterbyrateview()
        }
    }


        fun filterbydevicetype(){
            if (view != null) {
                view.filterbydevicetypeview()
            }
        }


    fun filterbyexendertype() {
        if (view != null) {
            view.filterbyextendertypeview()
        }
    }

    /**
     * The model calls this with the parsed map; it is skipped when the view is gone.
     */
    fun showMap(networkMapAllResponse: NetWorkMapAllResponse) {
        if (view != null) {
            view.showResponse(networkMapAllResponse)
        }
    }

    fun showMessage(message:String){
        view.showMessage(message)
    }

    fun showResponse(response: String) {
        view.showResponse(response)
    }

    /**
     * Hides the progress indicator before handing over the list, so the spinner stops even if the
     * view's handling of the response fails.
     */
    fun showOfflineDevices(offlineDevicesResponse: OfflineDevicesResponse) {
        if (view != null) {
            view.showProgress(false)
            view.showResponse(offlineDevicesResponse)
        }
    }

    /**
     * Same credential gate as showNetworkMapAll, but the LED request takes no method string.
     */
    fun getLedDetails() {
        var token: String = ""
        if (Hawk.contains("KEY_token")) {
            token = Hawk.get("KEY_token")
        }
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains(
                "KEY_LCA_PASSWORD"
            )
        ) {
            model.getLEDRingAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), token
            )
        } else {
            view.showError("Please login")
        }
    }

    fun getFirmware() {
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD")) {
            model.getFirmwareIpAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), retrieveToken()
            )
        } else {
            view.showError("Please login")
        }
    }

    /**
     * Returns the stored token, or an empty string when none is stored; the later request methods
     * use this instead of repeating the lookup.
     */
    private fun retrieveToken(): String {
        var token: String = ""
        if (Hawk.contains("KEY_token")) {
            token = Hawk.get("KEY_token")
        }
        return token
    }

    fun getHostsAll() {
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD")) {
            model.getAllHosts(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), retrieveToken()
            )
        } else {
            view.showError("Please login")
        }
    }

    fun getDevicePriority() {
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD")) {
            model.getDevicePriorityAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), retrieveToken()
            )
        } else {
            view.showError("Please login")
        }
    }

    fun getMetricsAll() {
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD")) {
            model.getDataMetricsAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), retrieveToken()
            )
        } else {
            view.showError("Please login")
        }
    }

    /**
     * Asks for details of the device at the given IP; getDeviceInfonoip below sends an empty IP
     * instead.
     */
    fun getDeviceInfo(ip: String) {
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD")) {
            model.getDeviceInfoIp(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), retrieveToken(), ip
            )
        } else {
            view.showError("Please login")
        }
    }

    fun getDeviceInfonoip() {
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD")) {
            model.getDeviceInfonoip(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), retrieveToken(), ""
            )
        } else {
            view.showError("Please login")
        }
    }

    fun getWifiDetails() {
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD")) {
            // Both Wi-Fi bands are requested in one call as a single comma-separated parameter.
            model.getFrontHaulWiFi(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), retrieveToken(), "WIFI_24G_ALL,WIFI_5G_ALL"
            )
        } else {
            view.showError("Please login")
        }
    }

    fun getOfflineDevices(){
        var token: String = ""
        if (Hawk.contains("KEY_token")) {
            token = Hawk.get("KEY_token")
        }
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD")) {
            model.getOffLineDevices(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), token, "GET"
            )
        } else {
            // In this method alone, the fallback message is also guarded against a detached view.
            if(view!=null){
            view.showError("Please login")
            }
        }
    }

    fun getLinkSpeed() {
        // Takes the token from UserDetailsUtils rather than from Hawk directly.
        val token: String = UserDetailsUtils.retrieveToken()
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains(
                "KEY_LCA_PASSWORD"
            )
        ) {
            model.getBackHaulLinkSpeedApi(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), token
            )
        } else {
            view.showError("Please login")
        }
    }

    /**
     * Builds a three-level request: the inner LED settings, wrapped in a MODIFY operation, wrapped
     * in the outer request. For example, (1, 50, "") yields enable "1" and brightness "50" with no
     * extender IP set.
     */
    fun setBrightNess(enable: Int, brightNess: Int, extendIp: String) {
        val ledBrightnessChangeRequestModel = LedBrightnessChangeRequestModel()
        val ledModel = LedBrightnessChangeRequestModel.LEDModel()
        val ledBrightRequestModel = LedBrightnessChangeRequestModel.LedBrightRequestModel()
        ledBrightRequestModel.enable = enable.toString()
        // An empty IP leaves extenderIp at the model's default, so the request carries no extender
        // address.
        if (extendIp != "") {
            ledModel.extenderIp = extendIp
        }
        ledBrightRequestModel.brightness = brightNess.toString()
        ledModel.opertype = "MODIFY"
        ledModel.ledRing = ledBrightRequestModel
        ledBrightnessChangeRequestModel.request = ledModel
        var token: String = ""
        if (Hawk.contains("KEY_token")) {
            token = Hawk.get("KEY_token")
        }
        model.setBrightNess(
            Hawk.get("KEY_LCA_EMAIL_ID"),
            Hawk.get("KEY_LCA_PASSWORD"), token, ledBrightnessChangeRequestModel
        )
    }

    /**
     * Shows progress first, then merges the edited name into every stored name and sends the whole
     * list, so entries that did not change are sent back too.
     */
    fun updateFriendlyName(macAddress:String,friendly:String,deviceType:String,screenType:Int,dbHelper:DBHelper){
        view.showProgress(true)
        val eco=EcoAddUpdateFriendlyName()
        val friendlyNameList=NetworkMapDBOperations.returnFriendlyNamesForUpdate(dbHelper)
        var isRetrieved=false
        // With no stored names, the list holds only the new entry.
        if(friendlyNameList.isNullOrEmpty()){
            friendlyNameList.add(getFriendlyNameDetails(macAddress,deviceType,friendly))
        }else{
            // Update the first entry with this MAC address, otherwise append a new one
            for(items in friendlyNameList){
                // MACs match regardless of case, so "AA:BB" updates an entry saved as "aa:bb".
                if(items.macAddress.equals(macAddress, ignoreCase = true)){
                    items.deviceType=deviceType
                    items.friendlyName=friendly
                    isRetrieved=true
                    break
                }else{
                    // Logs each entry that did not match, to trace why no update happened.
                    Log.e("MAc",items.macAddress+" "+macAddress+items.friendlyName+" "+friendly)
                }
            }
            // When no entry matched, the edit is appended as a new entry.
            if(!isRetrieved){
                friendlyNameList.add(getFriendlyNameDetails(macAddress,deviceType,friendly))
            }
        }
        // The full merged list replaces the request's names, so the PATCH carries every known
        // device.
        eco.friendlyNames=friendlyNameList
        val signin = Hawk.get<Any>(
            "key_signin_response"
        ) as SignInResponse
       // screenType is passed through to the model unchanged along with the request.
       model.updateAddFriendlyName(signin.tokenId, "https://eco-api.example", "/prod/account", "PATCH",eco,screenType)
    }

    /**
     * Builds one name entry from the three values, for the empty-list case and the append case.
     */
    private fun getFriendlyNameDetails(macAddress:String,deviceType:String,friendly:String):EcoAddUpdateFriendlyName.FriendlyNames{
        val friendlyNames=EcoAddUpdateFriendlyName.FriendlyNames()
        friendlyNames.macAddress=macAddress
        friendlyNames.deviceType=deviceType
        friendlyNames.friendlyName=friendly
        return  friendlyNames
    }

    fun getTimeZone() {
        var token: String = ""
        if (Hawk.contains("KEY_token")) {
            token = Hawk.get("KEY_token")
        }
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD")) {
            model.getTimeZone(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), token
            )
        } else {
            view.showError("Please login")
        }
    }

    /**
     * Called after a name update succeeds; passes the sent names on to the view.
     */
    fun nameUpdationCompleted(userInfoParams: EcoAddUpdateFriendlyName) {
        view.nameUpdated(userInfoParams)
    }

    /**
     * Sends login error text to the view's login handler, not to showError.
     */
    public override fun showLoginErrorResponse(response: String) {
        view.showLoginResponse(response)
    }

    fun setLedDetails() {
    }

    /**
     * Shared success path for the model's responses to the request methods above.
     */
    fun showApisSuccessResponse(response: Any) {
        view.showApiResponse(response)
    }

    /**
     * The caller builds the reset request; this method only adds the credentials and the token.
     */
    fun setDeviceRest(deviceResetRequestModel: DeviceResetRequestModel) {
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD")) {
            model.setDeviceRest(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), retrieveToken(), deviceResetRequestModel
            )
        } else {
            view.showError("Please login")
        }
    }

    fun showErrorResponse(response: Any) {
        view.showAPiErrorResponse(response)
    }

    /**
     * Shows progress before the check, so the else branch shows the error while progress is still
     * on. The request is sent only when UserDetailsUtils.disableButtons() returns true, and it is
     * tagged "setTimeZone".
     */
    fun setTimeZone(timeZoneRequestModel: TimeZoneRequestModel){
        view.showProgress(true)
        if (UserDetailsUtils.disableButtons()) {
            model.setTimeZone(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                UserDetailsUtils.retrieveToken(), timeZoneRequestModel,
                "setTimeZone"
            )
        } else {
            view.showError("Please login")
        }
    }

    /**
     * The time entry's enable is always "1"; the enable argument only sets DST. For example, (tz,
     * local, 0) gives enable "1" and dstEnable "0" under a MODIFY operation.
     */
    fun getTimZoneRequest(timeZone: String, localTimeZone: String, enable: Int): TimeZoneRequestModel {
        val timezoneModel = TimeZoneRequestModel()
        timezoneModel.opertype = "MODIFY"
        val timeZoneModel = TimeZoneModel()
        timeZoneModel.enable = "1"
        timeZoneModel.localTimeZone = localTimeZone
        timeZoneModel.timeZone = timeZone
        timeZoneModel.dstEnable=enable.toString()
        timezoneModel.time = timeZoneModel
        return timezoneModel
    }

    /**
     * Missing values are read as empty strings rather than null; the name list, which may be null,
     * is passed through so the model can use it once a session is obtained.
     */
    fun getAwsSession(userInfoParams: EcoAddUpdateFriendlyName?) {
        val email = Hawk.get(
            "KEY_EMAIL_ID", ""
        )
        val password = Hawk.get(
            "KEY_GENERATED_PASSWORD", ""
        )
        model.getAWSSession(email, password, userInfoParams)
    }

    /**
     * Resends a prepared name list with screenType fixed at 0. Like getFriendlyName, it needs a
     * stored sign-in response.
     */
    fun updateFriendlyNameByResetSession(userInfoParams: EcoAddUpdateFriendlyName) {
        val signin = Hawk.get<Any>(
            "key_signin_response"
        ) as SignInResponse
        model.updateAddFriendlyName(
            signin.tokenId,
            "https://eco-api.example",
            "/prod/account",
            "PATCH", userInfoParams, 0
        )
    }

    /**
     * Starts the local-access login with the stored credentials; repeatCall is passed through
     * unchanged.
     */
    fun login(repeatCall:String){
        model.performLCALogin(
            Hawk.get("KEY_LCA_EMAIL_ID"),
            Hawk.get("KEY_LCA_PASSWORD"), repeatCall
        )
    }
}
