/*
 * Wraps the router and cloud requests behind the network topology screen. Each request method logs
 * its inputs, builds a one-shot completion callback and passes credentials, token and callback to
 * DMKBaseLayer or BaseCloudService; the outcome arrives only through that callback. The callbacks
 * unwrap the reply and then do one of three things: forward the model to the presenter held by
 * BaseModel, post an EventBus event when the reply has no usable data, or show an error. A router
 * reply with status "SessionTimeout" makes the callback ask the presenter to log in, passing a tag
 * string; performLCALogin maps the same tags back to presenter calls that repeat the request. The
 * reset and time-zone setters store their request models in Hawk so that repeat can reuse them.
 * Some replies also update shared state: the secure and home-network flags on TelcoApplication,
 * the saved login token and the shared time-zone and LED values.
 */
package com.calbevel.telco.mvp.model.networktopology

import android.util.Log

import com.android.cloudmodule.BaseCloudService
import com.android.cloudmodule.aws.responses.SignInResponse
import com.android.cloudmodule.eco.requests.EcoAddUpdateFriendlyName
import com.android.cloudmodule.eco.responses.AwsErrorResponse
import com.android.cloudmodule.responses.ErrorResponse
import com.android.cloudmodule.responses.ResponseCompletion
import com.android.cloudmodule.responses.SuccessResponse
import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.request.DeviceResetRequestModel
import com.android.dmkmodule.models.request.LedBrightnessChangeRequestModel
import com.android.dmkmodule.models.request.TimeZoneRequestModel
import com.android.dmkmodule.models.request.UserDetail
import com.android.dmkmodule.models.response.BackHaulLinkSpeedResponse
import com.android.dmkmodule.models.response.DevicePriorityResponseModel
import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.HostsResponseModel
import com.android.dmkmodule.models.response.Ledring
import com.android.dmkmodule.models.response.LedringAllResponse
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.NetworkResponse
import com.android.dmkmodule.models.response.OfflineDevicesResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.ResponseMetricsAll
import com.android.dmkmodule.models.response.TimeZoneResponseModel
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.utils.DMKConst
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.networktopology.RouterInformationPresenter
import com.calbevel.telco.ui.events.DataMetricsDBEvent
import com.calbevel.telco.ui.events.DeviceInfoDBEvent
import com.calbevel.telco.ui.events.FirmWareCompletedEvent
import com.calbevel.telco.ui.events.FriendlyNameEvent
import com.calbevel.telco.ui.events.FrountHaultDBEvent
import com.calbevel.telco.ui.events.HostAllSavedEvent
import com.calbevel.telco.ui.events.LinkSpeedBhEvent
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.NoOfTries
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.UserDetailsUtils
import com.calbevel.telcocentral.utils.ArrisTopology
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Apart from the presenter inherited from BaseModel, this model keeps no fields of its own. Each
 * request method creates a fresh UserDetail and a fresh callback. Because presenter is nullable,
 * every callback checks it before each use. A reply that arrives while it is null is dropped,
 * unless that branch posts an EventBus event instead.
 */
class RouterInfoMapModel @Inject constructor() : BaseModel<RouterInformationPresenter>() {

    /**
     * Requests the full network map. password goes only into the UserDetail and token straight to
     * DMKBaseLayer, while requestTypeGet appears only in the log line. Unlike most methods below,
     * the reply model here arrives directly, not wrapped in a ResponseHolder.
     */
    fun getNetworkMap(
        userName: String, password: String,
        token: String,
        requestTypeGet: String
    ) {

        LoggerUtil.loggerRequest(
            "getNetworkMap", "Request Params- userName " + userName + " requestTypeGet=" + requestTypeGet
        )
        // The callback checks three cases in order: reply data present, error data present,
        // neither. Only the first can draw the map; the other two end in an error message.
        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val respModel = response.responseData?.getRespModel()
                    if (respModel != null) {
                        // A bare NetworkResponse carries only a status and is treated as a session
                        // check. The status is compared ignoring case, so "sessiontimeout" also
                        // triggers a login. Any other status ends here with no presenter call at
                        // all.
                        if (respModel is NetworkResponse) {
                            val status = respModel.status
                            if (!status.isNullOrEmpty() && status.equals("SessionTimeout", ignoreCase = true)) {
                                if (presenter != null) {
                                    // The tag "SHOWNETWORKMAPALL" matches a case in
                                    // performLCALogin. After a successful login, that case calls
                                    // showNetworkMapAll on the presenter to repeat this request.
                                    presenter!!.login("SHOWNETWORKMAPALL")
                                }
                            }
                        } else {
                            // Any model that is not a NetworkResponse is cast to the full map
                            // type. A model of a different type would make this cast throw inside
                            // the callback.
                            val networkMapAllResponse = respModel as NetWorkMapAllResponse
                            val router =
                                ":input params username-" + userName + ":Response-" + networkMapAllResponse.routerClassList

                            LoggerUtil.loggerResponse("getAccountInfo", router)
                            if (presenter != null) {
                                presenter!!.showMap(networkMapAllResponse)
                            }
                        }
                    } else if (presenter != null) {
                        presenter!!.showErrorMessage("Networkmap error")
                    }

                } else if (response.getErrorData() != null) {
                    val networkErrorResponse = response.getErrorData()?.description

                    // Once the app has switched to secure access, errors are only shown. The
                    // connection flags and the DMK layer are left as they are.
                    if (TelcoApplication.isSecure) {
                        ArrisLog.saveLog(
                            TagUtil.shortFrom(this),
                            "Response Error",
                            "isSecure " + TelcoApplication.isSecure
                        )
                        if (presenter != null) {
                            presenter!!.showErrorMessage(networkErrorResponse)
                        }
                    } else {
                        // On the insecure path every error first clears the home-network flag.
                        // Only a description containing the case-sensitive text "SSL", such as
                        // "SSL handshake failed", sets isSecure and rebuilds the DMK layer for
                        // LAN_LCA access. The next failure then takes the secure branch above. A
                        // description like "ssl error" does not match and leaves isSecure false.
                        TelcoApplication.isOnHomeNetwork = false
                        if (networkErrorResponse!!.contains("SSL")) {
                            TelcoApplication.isSecure = true
                            TelcoApplication.instance.updateDMK(
                                true,
                                AccessType.LAN_LCA, ""
                            )
                        }

                        LoggerUtil.loggerErrorResponse("getNetworkMap", networkErrorResponse)
                        if (presenter != null) {
                            presenter!!.showErrorMessage(networkErrorResponse)
                        }
                    }

                } else {
                    // Neither data nor error came back, so a fixed text is shown.
                    if (presenter != null) {
                        presenter!!.showErrorMessage("NetworkMapError")
                    }
                }

            }
        }
        // Builds the UserDetail inline with the same two fields that constructUserDetailRequest
        // sets.
        val userDetail = UserDetail()
        userDetail.userName = userName
        userDetail.password = password
        DMKBaseLayer.getNetworkMap(userDetail, token, responseCompletion)
    }

    /**
     * Fetches devices that are offline. This is the only router call here with no session-timeout
     * check. The reply is always unwrapped from a ResponseHolder and cast to
     * OfflineDevicesResponse before it reaches the presenter.
     */
    fun getOffLineDevices(
        userName: String, password: String,
        token: String,
        requestTypeGet: String
    ) {
        LoggerUtil.loggerRequest(
            "getNetworkMapOffline", "Request Params- userName " + userName
                    + " requestTypeGet=" + requestTypeGet
        )
        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val offlineDevicesResponse =
                        (response.responseData?.getRespModel() as ResponseHolder<*>).response as OfflineDevicesResponse
                    if (presenter != null) {
                        presenter!!.showOfflineDevices(offlineDevicesResponse)
                    }
                } else if (response.responseData == null) {
                    if (presenter != null) {
                        presenter!!.showErrorMessage(response.errorData!!.description)
                    }
                }
            }
        }
        val userDetail = UserDetail()
        userDetail.userName = userName
        userDetail.password = password
        DMKBaseLayer.getOfflineDeviceInfo(userDetail, token, responseCompletion)
    }


    /**
     * Reads account details from the cloud service, using a token id, a base URL, an endpoint and
     * a request type instead of router credentials. The callback uses the cloud module's
     * ResponseHolder, written out in full because the router ResponseHolder is imported under the
     * same simple name.
     */
    fun getAccountInfo(
        tokenId: String, baseUrl: String,
        urlEndpointAccountDetails: String,
        requestTypeGet: String

    ) {
        loggerRequest(
            "getAccountInfo", "Request Params- Base Url-" + baseUrl +
                    " urlEndpointAccountDetails-" + urlEndpointAccountDetails + " requestTypeGet=" + requestTypeGet
        )

        val responseCompletion = object : ResponseCompletion<com.android.cloudmodule.responses.ResponseHolder<SuccessResponse, ErrorResponse>> {
            override fun onCompletion(response: com.android.cloudmodule.responses.ResponseHolder<SuccessResponse, ErrorResponse>) {
                if (response.responseData != null) {
                    // The numeric code is turned into text only for the log line below; the
                    // branches decide on the body alone.
                    val code = response.responseData?.code.toString()
                    val body = response.responseData?.body
                    if (!body.isNullOrEmpty()) {
                        // A body equal to "Timeout" in any case, such as "TIMEOUT", is reported as
                        // a timeout and not passed on as account data.
                        if (body.equals("Timeout", ignoreCase = true)) {
                            if (presenter != null) {
                                presenter!!.showError("Timeout")
                            }
                        } else {
                            if (presenter != null) {
                                presenter!!.showApisSuccessResponse(body)
                            } else {
                                EventBus.getDefault().post(FriendlyNameEvent())
                            }
                        }
                    }
                    // This log line runs for every reply that has data, including ones with an
                    // empty body.
                    LoggerUtil.loggerResponse(
                        "getAccountInfo",
                        "Request Params- Base Url-" + baseUrl + " urlEndpointAccountDetails-" + urlEndpointAccountDetails + " requestTypeGet=" + requestTypeGet + "Response- code  " + code + " Body-" + body
                    )
                } else {
                    // When responseData is null, the error data is assumed to be present.
                    val code = response.errorData!!.code.toString()
                    val body = response.errorData!!.description
                    LoggerUtil.loggerErrorResponse(
                        "getAccountinfo",
                        "Request Params- Base Url-" + baseUrl + " urlEndpointAccountDetails-" + urlEndpointAccountDetails + " requestTypeGet=" + requestTypeGet + "Response- code  " + code + " Body-" + body
                    )
                    // Both non-timeout error branches show the code and the description joined
                    // with no separator. For example, code 500 and "Server error" give "500Server
                    // error", and a null description gives "500null".
                    if (!body.isNullOrEmpty()) {
                        if (body.equals("Timeout", ignoreCase = true)) {
                            if (presenter != null) {
                                presenter!!.showError("Timeout")
                            }
                        } else {
                            if (presenter != null) {
                                presenter!!.showErrorMessage(code + body)
                            }
                        }

                    } else {
                        if (presenter != null) {
                            presenter!!.showErrorMessage(code + body)
                        }
                    }
                }
            }
        }

        BaseCloudService.ecoGetAccountDetails(
            tokenId,
            baseUrl,
            urlEndpointAccountDetails,
            requestTypeGet,
            responseCompletion
        )
    }

    /**
     * Reads firmware details from the router. The whole FirmwareResponseModel goes to the
     * presenter; the firmware field is read only to build the log text.
     */
    fun getFirmwareIpAll(userName: String, password: String, token: String) {
        loggerRequest("getFirmwareIpAll", "userName " + userName)
        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    // A reply with data but no model posts FirmWareCompletedEvent (further down)
                    // instead of updating the presenter.
                    if (response.responseData?.getRespModel() != null) {
                        val firmWareResponseModel =
                            (response.responseData?.getRespModel() as ResponseHolder<*>).response as FirmwareResponseModel

                        val status = firmWareResponseModel.status
                        // This status comparison is case-sensitive, unlike the one in
                        // getNetworkMap, so "sessiontimeout" would take the success path. The tag
                        // "GETFIRMWAREIPALL" maps to getFirmware in performLCALogin.
                        if (!status.isNullOrEmpty() && status.equals("SessionTimeout")) {
                            if (presenter != null) {
                                presenter!!.login("GETFIRMWAREIPALL")
                            }
                        } else {
                            val firmware = firmWareResponseModel.firmware
                            // This local val shadows the callback parameter of the same name. From
                            // here on, response refers to the log text only.
                            val response =
                                "Status + " + firmWareResponseModel.status
                                    .toString() + " " + firmware.toString()
                            if (presenter != null) {
                                presenter!!.showApisSuccessResponse(firmWareResponseModel)
                            }
                            LoggerUtil.loggerResponse("getFirmwareIpAll", response)
                        }

                    } else {
                        EventBus.getDefault().post(FirmWareCompletedEvent())
                    }
                } else if (response.getErrorData() != null) {
                    // The error description is rendered with toString, so a missing description is
                    // logged and shown as the text "null".
                    val errorData = response.getErrorData()
                    val errorResponse = errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse("getFirmwareIpAll", errorResponse)

                    if (presenter != null) {
                        presenter!!.showErrorMessage(errorResponse)
                    }
                }
            }
        }
        DMKBaseLayer.getFirmwareInfo("",constructUserDetailRequest(userName, password), token, responseCompletion)
    }

    /**
     * Reads the list of hosts known to the router. A non-empty list goes to the presenter; an
     * empty one raises HostAllSavedEvent.
     */
    fun getAllHosts(userName: String, password: String, token: String) {
        loggerRequest("getAllHosts", "userName " + userName)
        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.getRespModel() != null) {
                        val holder = response.responseData?.getRespModel() as ResponseHolder<*>
                        // If the wrapped response is null, the callback does nothing at all: no
                        // event, no message and no log.
                        if (holder.response != null) {
                            val response1 = holder.response as HostsResponseModel
                            // let here only gives the status a short name. Both branches also run
                            // when the status is null, because isNullOrEmpty treats null as empty.
                            response1.status.let {
                                if (!it.isNullOrEmpty() && it.equals("SessionTimeout")) {
                                    if (presenter != null) {
                                        // The tag "GETHOSTALL" maps to getHostsAll in
                                        // performLCALogin.
                                        presenter!!.login("GETHOSTALL")
                                    }
                                }else{
                                    val hostList = response1.hostsList
                                    val status = "" + response1 + hostList
                                    LoggerUtil.loggerResponse("getAllHosts", status)

                                    // A null or empty host list posts HostAllSavedEvent instead of
                                    // calling the presenter, so the presenter sees only replies
                                    // that contain hosts.
                                    if (!hostList.isNullOrEmpty()) {
                                        if (presenter != null) {
                                            presenter!!.showApisSuccessResponse(response1)
                                        }
                                    } else {
                                        EventBus.getDefault().post(HostAllSavedEvent())
                                    }
                                }

                            }
                        }

                    }
                } else if (response.getErrorData() != null) {
                    val errorData = response.getErrorData()
                    val errorResponse = errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse("getAllHosts", errorResponse)

                    if (presenter != null) {
                        presenter!!.showErrorMessage(errorResponse)
                    }
                }
            }
        }
        DMKBaseLayer.getHostsInfo(constructUserDetailRequest(userName, password), token, responseCompletion)
    }

    /**
     * Reads device priorities. The priority data itself is only logged and never handed to the
     * presenter. A reply that is not a session timeout leads on to the metrics request.
     */
    fun getDevicePriorityAll(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getDevicePriorityAll", "userName " + userName)
        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.getRespModel() != null) {
                        val holder = response.responseData?.getRespModel() as ResponseHolder<*>
                        if (holder.response != null) {
                            val devicePriorityResponseModel =
                                holder.response as DevicePriorityResponseModel
                            // The tag "DEVICEPRIORITY" maps to getDevicePriority in
                            // performLCALogin.
                            devicePriorityResponseModel.status.let {
                                if (!it.isNullOrEmpty() && it.equals("SessionTimeout")) {
                                    if (presenter != null) {
                                        presenter!!.login("DEVICEPRIORITY")
                                    }
                                }else{
                                    val devicePriority = devicePriorityResponseModel.devicePriority
                                    val response = "" + devicePriorityResponseModel + devicePriority
                                    LoggerUtil.loggerResponse("getDevicePriorityAll", response)
                                }
                            }

                            // This check runs after the let block and repeats the session test, so
                            // a timed-out reply only triggers login. A null status does not equal
                            // "SessionTimeout", so it still leads to getMetricsAll. For example, a
                            // reply with no status is logged in the else branch above and then
                            // starts the metrics request.
                            if (presenter != null && !devicePriorityResponseModel.status.equals("SessionTimeout")) {
                                presenter!!.getMetricsAll()
                            }
                        }
                    }
                } else if (response.getErrorData() != null) {
                    // Unlike the other handlers, the error here is shown without being logged
                    // first.
                    val errorData = response.getErrorData()
                    val errorResponse = errorData?.description.toString()
                    if (presenter != null) {
                        presenter!!.showErrorMessage(errorResponse)
                    }
                }
            }
        }
        DMKBaseLayer.getDevicePriority(constructUserDetailRequest(userName, password), token, responseCompletion)
    }

    /**
     * Reads usage metrics from the router. A non-empty metrics list goes to the presenter; a
     * missing or empty one raises DataMetricsDBEvent.
     */
    fun getDataMetricsAll(userName: String, password: String, token: String) {
        loggerRequest("getDataMetricsAll", "userName " + userName)
        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.getRespModel() != null) {
                        val holder = response.responseData?.getRespModel() as ResponseHolder<*>
                        if (holder.response != null) {
                            val responseMetricsAll =
                                holder.response as ResponseMetricsAll
                            // This is a case-sensitive session check. The tag "DATAMETRICS" maps
                            // to getMetricsAll in performLCALogin, which is the same call that
                            // getDevicePriorityAll chains into.
                            if (!responseMetricsAll.status
                                    .isNullOrEmpty() && responseMetricsAll.status
                                    .equals("SessionTimeout")
                            ) {
                                if (presenter != null) {
                                    presenter!!.login("DATAMETRICS")
                                }

                            } else {
                                val listMetrics = responseMetricsAll.metrics
                                // A null or empty metrics list posts DataMetricsDBEvent. A null
                                // wrapped response below posts the same event. A null model posts
                                // nothing.
                                if (!listMetrics.isNullOrEmpty()) {
                                    if (presenter != null) {
                                        presenter!!.showApisSuccessResponse(responseMetricsAll)
                                    }
                                    val listMetrix =
                                        "Status " + responseMetricsAll.status
                                            .toString() + " " + "listMetrics " + listMetrics
                                    LoggerUtil.loggerResponse("getDataMetricsAll", listMetrix)
                                } else {
                                    EventBus.getDefault().post(DataMetricsDBEvent())
                                }
                            }
                        } else {
                            EventBus.getDefault().post(DataMetricsDBEvent())
                        }
                    }
                } else if (response.getErrorData() != null) {
                    // The error is both logged and shown only when a presenter is attached.
                    // Without one, it is silently dropped.
                    if (presenter != null) {
                        val metricResponse = response.getErrorData()?.description
                        LoggerUtil.loggerErrorResponse(
                            "getDataMetricsAll",
                            metricResponse.toString()
                        )
                        presenter!!.showErrorMessage(response.getErrorData()?.description.toString())
                    }
                }
            }
        }
        DMKBaseLayer.getMetricsInfo(constructUserDetailRequest(userName, password), token, responseCompletion)
    }

    /**
     * Reads front-haul Wi-Fi settings for both bands. A usable reply passes the whole model to the
     * presenter; a null wrapped response raises FrountHaultDBEvent.
     */
    fun getFrontHaulWiFi(
        userName: String, password: String,
        token: String,
        wifiType: String
    ) {
        loggerRequest("getFrontHaulWiFi", "userName " + userName)
        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.getRespModel() != null) {
                        val holder = response.responseData?.getRespModel() as ResponseHolder<*>
                        if (holder.response != null) {
                            val frontHaulWiFiResponseModel =
                                holder.response as FrontHaulWiFiResponseModel
                            frontHaulWiFiResponseModel.status.let {
                                // The tag "FRONTHAUL" maps to getWifiDetails in performLCALogin.
                                if (!it.isNullOrEmpty() && it.equals("SessionTimeout")) {
                                    if (presenter != null) {
                                        presenter!!.login("FRONTHAUL")
                                    }
                                }else{
                                    // Both band objects are joined into one log string. The
                                    // presenter still receives the whole model, not the bands.
                                    val wifi24G = frontHaulWiFiResponseModel.wifi24G
                                    val wifi5g = frontHaulWiFiResponseModel.wifi5G
                                    val wifi =
                                        "" + frontHaulWiFiResponseModel + wifi24G + wifi5g
                                    LoggerUtil.loggerResponse("getFrontHaulWiFi", wifi)
                                    if (presenter != null) {
                                        presenter!!.showApisSuccessResponse(frontHaulWiFiResponseModel)
                                    }
                                }
                            }

                        } else {
                            // This event is posted only when the wrapped response is null. A reply
                            // with no model at all ends with no event and no message.
                            EventBus.getDefault().post(FrountHaultDBEvent())
                        }
                    }
                } else if (response.getErrorData() != null) {
                    val errorData = response.getErrorData()
                    val wifiErrorResponse = errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse("getFrontHaulWiFi", wifiErrorResponse)

                    if (presenter != null) {
                        presenter!!.showErrorMessage(wifiErrorResponse)
                    }
                }
            }
        }
        DMKBaseLayer.getFrontHaulWiFiAll(
            constructUserDetailRequest(userName, password),
            token, responseCompletion
        )
    }

    /**
     * Writes the same text to the saved log and to Logcat at error level, wrapped as "Request
     * params are {...}". For example, "userName x" becomes "Request params are {userName x}".
     * getNetworkMap, getTimeZone, setTimeZone and performLCALogin use LoggerUtil.loggerRequest
     * instead.
     */
    private fun loggerRequest(event: String, responseData: String) {
        ArrisLog.saveLog(TagUtil.shortFrom(this), event, String.format("Request params are {%s}", responseData))
        Log.e(TagUtil.shortFrom(this), String.format("Request params are {%s}", responseData))
    }

    /**
     * Reads device information for the given ip. ip is passed to DMKBaseLayer ahead of the
     * credentials. The callback is the same as in getDeviceInfonoip.
     */
    fun getDeviceInfoIp(
        userName: String,
        password: String,
        token: String,
        ip: String
    ) {

        loggerRequest("getDeviceInfoIP", "userName " + userName)

        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.getRespModel() != null) {
                        val response1 =
                            (response.responseData?.getRespModel() as ResponseHolder<*>).response as DeviceInfoBaseModel
                        response1.status.let {
                            // The tag "DEVICEINFOIP" makes performLCALogin repeat the request with
                            // getDeviceInfo(TelcoApplication.satelliteip), not with the ip passed
                            // to this method.
                            if (!it.isNullOrEmpty() && it.equals("SessionTimeout")) {
                                if (presenter != null) {
                                    presenter!!.login("DEVICEINFOIP")
                                } else {}
                            }else{
                                val deviceInfo =
                                    response1.deviceInfo
                                val status = "" + response1 + deviceInfo
                                LoggerUtil.loggerResponse("getDeviceInfoIP", status)
                                // A null deviceInfo posts DeviceInfoDBEvent. Otherwise the safe
                                // call makes a missing presenter a no-op.
                                if (deviceInfo != null) {
                                    presenter?.showApisSuccessResponse(response1)
                                } else {
                                    EventBus.getDefault().post(DeviceInfoDBEvent())
                                }
                            }

                        }


                    }
                } else if (response.getErrorData() != null) {
                    val errorData = response.getErrorData()
                    val errorResponse = errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse("getDeviceInfoIP", errorResponse)

                    if (presenter != null) {
                        presenter!!.showErrorMessage(errorResponse)
                    }
                }
            }
        }
        DMKBaseLayer.getDeviceInfo(ip,constructUserDetailRequest(userName, password), token, responseCompletion)
    }
    /**
     * Handles replies exactly as getDeviceInfoIp does, but calls DMKBaseLayer.getDeviceInfonoip.
     * It logs under "getDeviceInfoIP" and uses the same "DEVICEINFOIP" tag, so after a timeout the
     * repeat goes through the presenter's getDeviceInfo.
     */
    fun getDeviceInfonoip(
        userName: String,
        password: String,
        token: String,
        ip: String
    ) {

        loggerRequest("getDeviceInfoIP", "userName " + userName)

        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.getRespModel() != null) {
                        val response1 =
                            (response.responseData?.getRespModel() as ResponseHolder<*>).response as DeviceInfoBaseModel
                        response1.status.let {
                            if (!it.isNullOrEmpty() && it.equals("SessionTimeout")) {
                                if (presenter != null) {
                                    presenter!!.login("DEVICEINFOIP")
                                } else {}
                            }else{
                                val deviceInfo =
                                    response1.deviceInfo
                                val status = "" + response1 + deviceInfo
                                LoggerUtil.loggerResponse("getDeviceInfoIP", status)
                                if (deviceInfo != null) {
                                    presenter?.showApisSuccessResponse(response1)
                                } else {
                                    EventBus.getDefault().post(DeviceInfoDBEvent())
                                }
                            }

                        }


                    }
                } else if (response.getErrorData() != null) {
                    val errorData = response.getErrorData()
                    val errorResponse = errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse("getDeviceInfoIP", errorResponse)

                    if (presenter != null) {
                        presenter!!.showErrorMessage(errorResponse)
                    }
                }
            }
        }
        DMKBaseLayer.getDeviceInfonoip(ip,constructUserDetailRequest(userName, password), token, responseCompletion)
    }
    /**
     * Returns a new UserDetail on each call, so no request shares credentials objects.
     * getTimeZone, setTimeZone and performLCALogin use UserDetailsUtils.constructUserDetailRequest
     * instead.
     */
    private fun constructUserDetailRequest(userName: String, password: String): UserDetail {
        val userDetail = UserDetail()
        userDetail.userName = userName
        userDetail.password = password
        return userDetail
    }

    /**
     * Reads the backhaul link speed. A reply with a non-empty linkspeedbh value goes to the
     * presenter as the whole response model.
     */
    fun getBackHaulLinkSpeedApi(userName: String, password: String, token: String) {
        loggerRequest("getBackHaulLinkSpeedApi", "userName " + userName)
        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    // Both the model and its wrapped response must be non-null. Otherwise
                    // LinkSpeedBhEvent is posted. The model is read and cast again each time it is
                    // used.
                    if (response.responseData?.getRespModel() != null && (response.responseData?.getRespModel() as ResponseHolder<*>).response != null
                    ) {
                        val backHaulLinkSpeedResponse =
                            (response.responseData?.getRespModel() as ResponseHolder<*>).response as BackHaulLinkSpeedResponse
                        backHaulLinkSpeedResponse.status.let {
                            if (!it.isNullOrEmpty() && it.equals("SessionTimeout")
                            ) {
                                if (presenter != null) {
                                    // The tag "BACKHAULWIFI" maps to getLinkSpeed in
                                    // performLCALogin.
                                    presenter!!.login("BACKHAULWIFI")
                                }

                            }else{
                                // An empty or null linkspeedbh ends the callback silently. This
                                // differs from the missing-response case above, which posts
                                // LinkSpeedBhEvent.
                                if (!backHaulLinkSpeedResponse.linkspeedbh
                                        .isNullOrEmpty()
                                ) {
                                    if (presenter != null) {
                                        presenter!!.showApisSuccessResponse(backHaulLinkSpeedResponse)
                                    }
                                }
                            }
                        }
                    } else {
                        EventBus.getDefault().post(LinkSpeedBhEvent())
                    }
                } else if (response.getErrorData() != null) {

                    val errorData = response.getErrorData()
                    val errorResponse = errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse("getBackHaulLinkSpeedApi", errorResponse)

                    if (presenter != null) {
                        presenter!!.showErrorMessage(errorResponse)
                    }
                }
            }
        }
        DMKBaseLayer.getBackHaulLinkSpeed(constructUserDetailRequest(userName, password), token, responseCompletion)
    }

    /**
     * Reads LED ring settings. Only the ledring sub-object reaches the presenter, not the wrapping
     * response.
     */
    fun getLEDRingAll(userName: String, password: String, token: String) {
        loggerRequest("getLEDRingAll", "userName " + userName)
        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.getRespModel() != null) {
                        val ledringAllResponse =
                            (response.responseData?.getRespModel() as ResponseHolder<*>).response as LedringAllResponse
                        ledringAllResponse.status.let {
                            // The tag "GETLEDALL" maps to getLedDetails in performLCALogin.
                            // setBrightNess also calls getLedDetails after a successful change.
                            if (!it.isNullOrEmpty() && it.equals("SessionTimeout")) {
                                if (presenter != null) {
                                    presenter!!.login("GETLEDALL")
                                }
                            }else{
                                val ledring = ledringAllResponse.ledring
                                // A null ledring is neither logged nor shown, and no event is
                                // posted.
                                if (ledring != null) {
                                    val response = "" + ledringAllResponse + ledring.toString()
                                    LoggerUtil.loggerResponse("getLEDRingAll", response)
                                    if (presenter != null) {
                                        presenter!!.showApisSuccessResponse(ledring)
                                    }
                                }
                            }
                        }

                    }
                } else if (response.getErrorData() != null) {

                    val errorData = response.getErrorData()
                    val errorResponse = errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse("getLEDRingAll", errorResponse)

                    // The error is shown only when a description exists. Other handlers would
                    // instead render a missing description as the text "null".
                    if (presenter != null && response.getErrorData()?.description != null) {
                        presenter!!.showErrorMessage(response.getErrorData()?.description.toString())
                    }
                }
            }
        }
        DMKBaseLayer.getLEDInfo("",constructUserDetailRequest(userName, password), token, responseCompletion)
    }

    /**
     * Copies the LED ring's text values into the static ledBrightness and LEDEnabled fields as
     * integers. For example, a brightness of "80" stores 80. A null or empty value leaves the
     * previous field unchanged. Non-numeric text such as "50%" makes toInt throw
     * NumberFormatException, and if brightness throws, enable is not parsed at all.
     */
    fun parseLEDRingSate(ledRing: Ledring) {
        if (!ledRing.brightness.isNullOrEmpty()) {
            ArrisTopology.ledBrightness = ledRing.brightness!!.toInt()
        }
        if (!ledRing.enable.isNullOrEmpty()) {
            ArrisTopology.LEDEnabled = ledRing.enable!!.toInt()
        }
    }

    /**
     * Sends a new LED brightness. Unlike the read methods, it writes no request log. The reply
     * model is read as JSON text instead of being unwrapped into a typed model.
     */
    fun setBrightNess(
        userName: String, password: String,
        token: String, ledBrightnessChangeRequestModel: LedBrightnessChangeRequestModel
    ) {
        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.getRespModel() != null) {
                        val response1 =
                            response.responseData?.getRespModel().toString()
                        // The model's toString is expected to look like
                        // {"RESPONSE":{"STATUS":"OK"}}. The indexing calls throw JSONException
                        // when the text is not JSON or RESPONSE or STATUS is missing.
                        // setDeviceRest guards against this with has checks.
                        val jsonObject = JSONObject(response1)
                        val res = jsonObject["RESPONSE"]
                        val status1 = JSONObject(
                            res.toString()
                        )
                        val status =
                            status1["STATUS"].toString()
                        // "ok" in any case asks the presenter to re-read the LED settings.
                        if (status.equals("ok", ignoreCase = true)) {
                            if (presenter != null) {
                                presenter!!.getLedDetails()
                            }
                        } else if (status.equals("SessionTimeout", ignoreCase = true)) {
                            if (presenter != null) {
                                // login is called here with no tag, so, unlike every other timeout
                                // branch, no repeat name is handed over.
                                presenter!!.login()
                            }
                        } else {
                            if (presenter != null) {
                                // Any other status text is shown exactly as received.
                                presenter!!.showError(status)
                            }
                        }
                    }
                } else if (response.getErrorData() != null) {

                    val errorData = response.getErrorData()
                    val errorResponse = errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse("getLEDRingAll", errorResponse)

                    if (presenter != null) {
                        presenter!!.showErrorMessage(response.getErrorData()?.description.toString())
                    }
                }
            }
        }

        DMKBaseLayer.setLEDInfo(constructUserDetailRequest(userName, password), token, ledBrightnessChangeRequestModel, responseCompletion)
    }

    /**
     * Reads the router's time-zone settings. It both stores them in the shared time-zone state and
     * shows them on the presenter.
     */
    fun getTimeZone(userName: String, password: String, token: String) {
        LoggerUtil.loggerRequest("getTimeZone", "userName " + userName)
        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.getRespModel() != null) {
                        val response1 =
                            (response.responseData?.getRespModel() as ResponseHolder<*>).response as TimeZoneResponseModel
                        response1.status.let {
                            // The tag "GETTIMEZONE" maps to getTimeZone in performLCALogin.
                            if (!it.isNullOrEmpty() && it.equals("SessionTimeout")) {
                                if (presenter != null) {
                                    presenter!!.login("GETTIMEZONE")
                                }
                            }else{
                                val timeZoneModel = response1.timeResponse
                                val status =
                                    "" + response1 + timeZoneModel
                                // A non-null timeResponse is stored in the shared time-zone state
                                // even when no presenter is attached. A null one is only logged.
                                if (timeZoneModel != null) {
                                    ArrisTopology.setTimeZone(timeZoneModel)
                                }
                                LoggerUtil.loggerResponse("getTimeZone", status)

                                if (presenter != null && timeZoneModel != null) {
                                    presenter!!.showApisSuccessResponse(timeZoneModel)
                                }
                            }

                        }

                    }
                } else if (response.getErrorData() != null) {

                    val errorData = response.getErrorData()
                    val errorResponse = errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse("getTimeZone", errorResponse)

                    if (presenter != null) {
                        presenter!!.showErrorMessage(errorResponse)
                    }
                }
            }
        }
        DMKBaseLayer.getAllTimeZones(UserDetailsUtils.constructUserDetailRequest(userName, password), token, responseCompletion)
    }

    /**
     * Sends a friendly-name change to the cloud service. The request body is logged from
     * userInfoParams as JSON. The same params object travels into the 401 session-renewal path so
     * the change can be sent again.
     */
    fun updateAddFriendlyName(
        tokenId: String,
        baseUrl: String,
        urlEndpointPostAddDevice: String,
        requestTypePost: String,
        userInfoParams: EcoAddUpdateFriendlyName,
        screenType: Int
    ) {
        loggerRequest("updateAddFriendlyName", "params :" + userInfoParams.getJsonObject().toString())
        val responseCompletion = object : ResponseCompletion<com.android.cloudmodule.responses.ResponseHolder<SuccessResponse, ErrorResponse>> {
            override fun onCompletion(response: com.android.cloudmodule.responses.ResponseHolder<SuccessResponse, ErrorResponse>) {
                if (response.responseData != null) {
                    val code = response.responseData!!.code.toString()
                    // A 401 reply hands userInfoParams to the presenter's getAwsSession. When
                    // getAWSSession below receives non-null params, it saves the new tokens and
                    // then passes them to updateFriendlyNameByResetSession.
                    if (code.equals("401", ignoreCase = true)) {
                        if (presenter != null) {
                            presenter!!.getAwsSession(userInfoParams)
                        }
                    }else{
                        val body = response.responseData!!.body
                        LoggerUtil.loggerResponse("updateAddFriendlyName", "code :" + code + " body :" + body)
                        // Codes 200 through 205 inclusive count as success. For example, 204 calls
                        // nameUpdationCompleted, while 206 or 400 shows the code and body joined,
                        // such as "400" followed by the body.
                        if (code.toInt() >= 200 && code.toInt() <= 205) {
                            if (presenter != null) {
                                presenter!!.nameUpdationCompleted(userInfoParams)
                            }
                        } else {
                            if (presenter != null) {
                                presenter!!.showErrorMessage(code + body)
                            }
                        }
                    }

                } else {
                    // When responseData is null, the error data is assumed to be present; code and
                    // description are joined the same way as above.
                    val code = response.errorData!!.code.toString()
                    val body = response.errorData!!.description
                    LoggerUtil.loggerErrorResponse("updateAddFriendlyName", "code " + code + " body :" + body)
                    if (presenter != null) {
                        presenter!!.showErrorMessage(code + body)
                    }
                }

            }
        }
        BaseCloudService.ecoPatchUserNameDetails(
            tokenId,
            baseUrl,
            urlEndpointPostAddDevice,
            requestTypePost,
            userInfoParams,
            responseCompletion
        )
    }

    /**
     * Sends a device reset or restart request. The request model is logged as Gson JSON directly
     * after the user name.
     */
    fun setDeviceRest(userName: String, password: String, token: String, deviceResetRequestModel: DeviceResetRequestModel) {
        loggerRequest("setDeviceRest", "userName $userName${Gson().toJson(deviceResetRequestModel)}")

        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    LoggerUtil.loggerResponse("setDeviceRest",
                        "${response.responseData?.getRespModel()}")
                    if (response.responseData?.getRespModel() != null) {
                        val response1 = response.responseData?.getRespModel().toString()
                        val jsonObject = JSONObject(response1)
                        // Each key is checked before it is read. A reply without RESPONSE
                        // therefore ends silently instead of throwing.
                        if (jsonObject.has("RESPONSE")) {
                            val res = jsonObject["RESPONSE"]
                            val status1 = JSONObject(res.toString())
                            if (status1.has("STATUS")) {

                                val status = status1["STATUS"].toString()
                                if (status.equals("SessionTimeout", ignoreCase = true)) {
                                    // The request model is saved under "DEVICERESETINFO" before
                                    // login, even when no presenter is attached. performLCALogin's
                                    // "SETDEVICERESET" case reads it back and calls setDeviceRest
                                    // with it.
                                    Hawk.put("DEVICERESETINFO", deviceResetRequestModel)
                                    if (presenter != null) {
                                        presenter!!.login("SETDEVICERESET")
                                    }
                                } else {
                                    // Only "OK" in any case is reported as a completed restart.
                                    // Any other status ends without a message.
                                    if (status.equals("OK", ignoreCase = true)) {
                                        if (presenter != null) {
                                            presenter!!.showResponse("DEVICE_RESTART_COMPLETED")
                                        }
                                    }
                                }
                            } else {
                                // A RESPONSE object without STATUS is reported as a restart error.
                                if (presenter != null) {
                                    presenter!!.showError("Error in rstart")
                                }
                            }
                        }
                    }
                } else if (response.getErrorData() != null) {
                    val errorData = response.getErrorData()
                    val errorResponse = errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse("setDeviceRest", errorResponse)

                    if (presenter != null) {
                        // Errors here go to showError, not showErrorMessage as in most other
                        // handlers.
                        presenter!!.showError(errorResponse)
                    }
                }
            }
        }

        DMKBaseLayer.setDeviceReset(constructUserDetailRequest(userName, password),token, deviceResetRequestModel, responseCompletion)
    }

    /**
     * Sends new time-zone settings to the router. A usable reply passes the whole response model
     * to the presenter. Unlike getTimeZone, it does not update the shared time-zone state.
     */
    fun setTimeZone(
        userName: String,
        password: String,
        token: String,
        timeZoneRequestModel: TimeZoneRequestModel,
        apiType: String
    ) {
        LoggerUtil.loggerRequest("setTimeZone", "userName " + userName)

        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.getRespModel() != null) {
                        val timeZoneResponseModel =
                            (response.responseData?.getRespModel() as ResponseHolder<*>).response as TimeZoneResponseModel
                        timeZoneResponseModel.status.let {
                            if (!it.isNullOrEmpty() && it.equals("SessionTimeout")) {
                                if (presenter != null) {
                                    // The request model is saved under "SETTIMEZONE" only when a
                                    // presenter is attached, unlike setDeviceRest, which saves it
                                    // unconditionally. performLCALogin reads the same key to call
                                    // setTimeZone again.
                                    Hawk.put("SETTIMEZONE", timeZoneRequestModel)
                                    presenter!!.login("SETTIMEZONE")
                                }
                            }else{
                                val timeZoneModel = timeZoneResponseModel.timeResponse
                                val status =
                                    "" + timeZoneResponseModel + timeZoneModel
                                LoggerUtil.loggerResponse("setTimeZone", status)
                                if (presenter != null) {
                                    presenter!!.showApisSuccessResponse(timeZoneResponseModel)
                                }
                            }
                        }
                    }
                } else if (response.getErrorData() != null) {
                    val errorData = response.getErrorData()
                    val errorResponse = errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse("setTimeZone", errorResponse)

                    if (presenter != null) {
                        // The whole response holder goes to the presenter here, not just its error
                        // description.
                        presenter!!.showErrorResponse(response)
                    }
                }
            }
        }
        DMKBaseLayer.setTimeZone(UserDetailsUtils.constructUserDetailRequest(userName, password), token, timeZoneRequestModel, responseCompletion)
    }

    /**
     * Signs in to the cloud with a single try, then saves the new tokens through the presenter. A
     * non-null userInfoParams also makes the friendly-name update run again. A null value only
     * refreshes the tokens.
     */
    fun getAWSSession(
        userName: String,
        password: String,
        userInfoParams: EcoAddUpdateFriendlyName?
    ) {
        val responseCompletion = object : ResponseCompletion<com.android.cloudmodule.responses.ResponseHolder<SignInResponse, AwsErrorResponse>> {
            override fun onCompletion(response: com.android.cloudmodule.responses.ResponseHolder<SignInResponse, AwsErrorResponse>) {
                if (response.responseData != null) {
                    LoggerUtil.loggerErrorResponse(
                        "getAWSSession",
                        response.responseData.toString()
                    )
                    if (response.responseData != null) {
                        if (presenter != null) {
                            // Tokens are saved first, then the friendly-name update is replayed,
                            // so the replay comes after the new session is stored.
                            presenter!!.saveAuthTokens(response.responseData!!)
                        }
                        if (userInfoParams != null) {
                            if (presenter != null) {
                                presenter!!.updateFriendlyNameByResetSession(userInfoParams)
                            }
                        }
                    } else {
                        if (response.errorData != null) {
                            if (presenter != null) {
                                presenter!!.showError(response.errorData.toString())
                            }
                        }
                    }
                } else {
                    // Without reply data, only an error that is present is logged and shown. If
                    // both are missing, nothing happens.
                    if (response.errorData != null) {
                        LoggerUtil.loggerErrorResponse(
                            "getAWSSession",
                            response.errorData.toString()
                        )
                        if (presenter != null) {
                            presenter!!.showErrorResponse(response.errorData.toString())
                        }
                    }
                }
            }
        }

        BaseCloudService.userSignIn(
            userName, password, responseCompletion,
            NoOfTries.DEFAULT_TRIES_ONE.value
        )
    }

    /**
     * Logs in to the router and, on success, saves the token and replays the request named by
     * repeatCall. The default empty repeatCall matches no case below, so a plain login replays
     * nothing.
     */
    fun performLCALogin(userName: String, password: String, repeatCall: String = "") {
        LoggerUtil.loggerRequest("performLCALogin", "userName \$userName password-\$password")

        val responseCompletion = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.getRespModel() != null) {
                        // The login reply arrives directly as a LoginResponse, not inside a
                        // ResponseHolder. Status checks ignore case and run in order. The
                        // "IncorrectCredentail" and user-limit branches return before any token is
                        // saved.
                        val loginResponse = response.responseData?.getRespModel() as LoginResponse
                        if (loginResponse.status
                                ?.equals("IncorrectCredentail", ignoreCase = true)!!
                        ) {
                            LoggerUtil.loggerResponse("performLCALogin", loginResponse.status!!)
                            if (presenter != null) {
                                presenter!!.showError("IncorrectCredentail")
                            }
                            return
                        } else if (loginResponse.status
                                ?.equals(DMKConst.MAX_USER_LIMIT_REACHED, ignoreCase = true)!!
                        ) {
                            LoggerUtil.loggerResponse("performLCALogin", loginResponse.status!!)
                            if (presenter != null) {
                                presenter!!.showLoginErrorResponse(DMKConst.MAX_USER_LIMIT_REACHED)
                            }
                            return
                        } else {
                            // A token is saved only when the reply contains one. Any status other
                            // than the two failures above counts as success.
                            if (loginResponse.mToken != null) {
                                UserDetailsUtils.saveToken(loginResponse.mToken!!)
                            }
                            val status =
                                "Status :- " + loginResponse.status
                            LoggerUtil.loggerResponse("performLCALogin", status)
                            // Each session-timeout branch passes one of these tags, and each tag
                            // maps to the presenter call that repeats it. An unknown tag replays
                            // nothing. "SETDEVICERESET" and "SETTIMEZONE" repeat only if their
                            // Hawk entry exists. "DEVICEINFOIP" always targets
                            // TelcoApplication.satelliteip.
                            if (presenter != null) {
                                // Repeat the call that was interrupted by the session timeout
                                when (repeatCall) {
                                    "GETFIRMWAREIPALL" -> presenter!!.getFirmware()
                                    "FRONTHAUL" -> presenter!!.getWifiDetails()
                                    "SHOWNETWORKMAPALL" -> presenter!!.showNetworkMapAll()
                                    "DATAMETRICS" -> presenter!!.getMetricsAll()
                                    "GETLEDALL" -> presenter!!.getLedDetails()
                                    "DEVICEPRIORITY" -> presenter!!.getDevicePriority()
                                    "SETDEVICERESET" -> {
                                        // The contains check ensures the cast runs only on a model
                                        // that was stored earlier.
                                        if (Hawk.contains("DEVICERESETINFO")) {
                                            val deviceResetRequestModel =
                                                Hawk.get<Any>("DEVICERESETINFO") as DeviceResetRequestModel
                                            presenter!!.setDeviceRest(deviceResetRequestModel)
                                        }
                                    }
                                    "GETHOSTALL" -> presenter!!.getHostsAll()
                                    "BACKHAULWIFI" -> presenter!!.getLinkSpeed()
                                    "SETTIMEZONE" -> {
                                        if (Hawk.contains("SETTIMEZONE")) {
                                            val timeZoneRequestModel =
                                                Hawk.get<Any>("SETTIMEZONE") as TimeZoneRequestModel
                                            presenter!!.setTimeZone(timeZoneRequestModel)
                                        }
                                    }
                                    "DEVICEINFOIP" -> presenter!!.getDeviceInfo(TelcoApplication.satelliteip)
                                    "GETTIMEZONE" -> presenter!!.getTimeZone()
                                }
                            }
                        }
                    }
                } else if (response.getErrorData() != null) {

                    // The error description is assumed to be non-null here; it is both logged and
                    // shown as a login error.
                    LoggerUtil.loggerErrorResponse(
                        "performLCALogin",
                        response.getErrorData()!!.getDescription()!!
                    )
                    if (presenter != null) {
                        presenter!!.showLoginErrorResponse(response.getErrorData()!!.getDescription()!!)
                    }
                } else {
                    // When neither data nor error arrives, the literal text "NULL" is passed as
                    // the login error.
                    if (presenter != null) {
                        presenter!!.showLoginErrorResponse("NULL")
                    }
                }
            }
        }
        // Login sends only the credentials, with no token, unlike the other router calls here.
        DMKBaseLayer.login(UserDetailsUtils.constructUserDetailRequest(userName, password), responseCompletion)
    }

}
