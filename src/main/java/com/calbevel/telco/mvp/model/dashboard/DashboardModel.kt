/*
 * Carries out the dashboard's data requests against two back ends, the router layer DMKBaseLayer
 * and the cloud BaseCloudService, and reports each result to the DashboardPresenter held by
 * BaseModel. Most request methods log their input with tokens and passwords masked or left out,
 * build an anonymous completion callback and hand it to the back end; the callback then unwraps
 * the response holder and picks a presenter method, an EventBus event or an error path. Most
 * router replies whose status is SessionTimeout call presenter login with a tag, and
 * performLCALogin maps that tag back to the presenter call to run again after a fresh login. Some
 * callbacks start the next request themselves, firmware before link speed and device priority
 * before metrics, and the firmware version is stored in Hawk. blockedProfileList is a local filter
 * over parental control profiles by the current time of day.
 */
package com.calbevel.telco.mvp.model.dashboard

import com.android.cloudmodule.BaseCloudService
import com.android.cloudmodule.aws.responses.SignInResponse
import com.android.cloudmodule.eco.requests.EcoFriendlyNameUpdate
import com.android.cloudmodule.eco.requests.EcoRequestRegisterDevice
import com.android.cloudmodule.eco.responses.AwsErrorResponse
import com.android.cloudmodule.responses.ErrorResponse
import com.android.cloudmodule.responses.ResponseCompletion
import com.android.cloudmodule.responses.ResponseHolder
import com.android.cloudmodule.responses.SuccessResponse
import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.request.SpeedTestWanAllRequestModel
import com.android.dmkmodule.models.request.UserDetail
import com.android.dmkmodule.models.response.BackHaulLinkSpeedResponse
import com.android.dmkmodule.models.response.DevicePriorityResponseModel
import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.HostsResponseModel
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.NetworkResponse
import com.android.dmkmodule.models.response.PCProfileModel
import com.android.dmkmodule.models.response.PCProfileResponseModel
import com.android.dmkmodule.models.response.ResponseMetricsAll
import com.android.dmkmodule.models.response.SpeedTestWanAllResponseModel
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.utils.DMKConst
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.dashboard.DashboardPresenter
import com.calbevel.telco.ui.events.DataMetricsDBEvent
import com.calbevel.telco.ui.events.DeviceInfoDBEvent
import com.calbevel.telco.ui.events.FriendlyNameEvent
import com.calbevel.telco.ui.events.HostAllSavedEvent
import com.calbevel.telco.ui.events.LinkSpeedBhEvent
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.NoOfTries
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.UserDetailsUtils
import com.orhanobut.hawk.Hawk
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class DashboardModel @Inject constructor() : BaseModel<DashboardPresenter>() {
    /**
     * Function to call whole map of network details.
     * On session timeout a new login is requested.
     */
    fun getNetworkMap(userName: String, password: String, token: String, requestTypeGet: String) {
        // Only the user name and request type appear in the request log; the base URL and token
        // are written as ****, and the password is left out.
        LoggerUtil.loggerRequest(
            "getNetworkMap",
            "Request Params- userName " + userName + " Base Url-**** token-**** requestTypeGet=" + requestTypeGet
        )
        // Callback for the router's network-map reply. It separates three outcomes: a
        // NetworkResponse carrying a status, any other model taken as the full map, and a reply
        // with no model or no data, which ends in an error message.
        val responseDMKServer =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(responseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        if (responseHolder.responseData?.respModel != null) {
                            // Dispatches on the model's runtime type: only a NetworkResponse is
                            // checked for a timeout, and every other non-null model is cast to
                            // NetWorkMapAllResponse, so a reply of any other class fails that cast
                            // with a ClassCastException.
                            when (val respModel = responseHolder.responseData?.respModel) {
                                is NetworkResponse -> {
                                    if (!respModel.status.isNullOrEmpty()) {
                                        // The match ignores case. A NetworkResponse whose status
                                        // is anything other than SessionTimeout, or is null or
                                        // empty, falls through with no presenter call, so the view
                                        // gets neither a map nor an error.
                                        if (respModel.status.equals(
                                                "SessionTimeout",
                                                ignoreCase = true
                                            )
                                        ) {
                                            if (presenter != null) {
                                                // The tag SHOWNETWORKMAPALL matches a branch of the
                                                // when in performLCALogin, which calls
                                                // showNetworkMapAll once a new login succeeds.
                                                presenter?.login("SHOWNETWORKMAPALL")
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // Any model that is not a NetworkResponse lands here; its
                                    // routerClassList goes into the response log and the whole
                                    // object is passed to showMap.
                                    val loginResponse = respModel as NetWorkMapAllResponse
                                    val loggerString =
                                        ":input params username-" + userName + ",Password****,token-****:Response-" + loginResponse.routerClassList
                                    LoggerUtil.loggerResponse(
                                        "getAccountInfo",
                                        loggerString
                                    )
                                    presenter?.showMap(loginResponse)
                                }
                            }

                        } else {
                            // Response data without a model is treated as a failure and reported
                            // with the generic networkmaperror key.
                            presenter?.showErrorMessage("networkmaperror")
                        }
                    } else {
                        // With no response data, the error description is shown when present; a
                        // null description, or no error object at all, both fall back to
                        // networkmaperror.
                        if (responseHolder.errorData != null) {
                            val error = responseHolder.errorData
                            val msg = error?.description
                            LoggerUtil.loggerResponse("getNetworkMap", "Error $msg")
                            if (presenter != null) {
                                presenter!!.showErrorMessage(msg ?: "networkmaperror")
                            }
                        } else {
                            presenter?.showErrorMessage("networkmaperror")
                        }
                    }
                }
            }
        // Builds the same UserDetail that constructUserDetailRequest produces, from the raw user
        // name and password.
        var userDetails = UserDetail()
        userDetails.userName = userName
        userDetails.password = password

        // The method returns nothing; the outcome is reported only through responseDMKServer's
        // onCompletion.
        DMKBaseLayer.getNetworkMap(userDetails, token, responseDMKServer)

    }

    /**
     * function for logout from app
     */
    fun logoutfromapp() {
        // Any response data counts as a successful logout, whatever it holds, and sends the
        // presenter to gotosignin. An error description is shown only when no data came back; a
        // reply with neither data nor error is ignored.
        val responseDMKServer =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(responseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        presenter?.gotosignin()
                    } else if (responseHolder.responseData == null && responseHolder.errorData != null) {
                        if (presenter != null) {
                            presenter!!.showErrorMessage(responseHolder.errorData!!.description)
                        }
                    }
                }
            }

        // The logout call takes only the callback; no user details or token are passed.
        DMKBaseLayer.logoutfromapp(responseDMKServer)

    }


    /**
     * Function to get the account details from the cloud.
     * urlEndpointAccountDetails is the end point url.
     */
    fun getAccountInfo(
        tokenId: String,
        baseUrl: String,
        urlEndpointAccountDetails: String,
        requestTypeGet: String
    ) {
        // The token is masked in the request log, while the base URL, endpoint and request type
        // are logged in full.
        LoggerUtil.loggerRequest(
            "getAccountInfo",
            "Request Params- tokenId **** Base Url-" + baseUrl + " urlEndpointAccountDetails-" + urlEndpointAccountDetails + " requestTypeGet=" + requestTypeGet
        )
        // Cloud callback for the account-details request. Successful data is turned into a body
        // string and sorted three ways: an empty body posts FriendlyNameEvent, Timeout goes to
        // showError, and anything else goes to showApisSuccessResponse as raw text.
        val responseCloudServer =
            object : ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>> {
                override fun onCompletion(responseHolder: ResponseHolder<SuccessResponse, ErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        // code is kept only for the response log, which is written after the
                        // presenter has been notified.
                        val code = responseHolder.responseData!!.code.toString()
                        val accountDetailsResponse =
                            responseHolder.responseData!!.body.toString()
                        if (!accountDetailsResponse.isNullOrEmpty()) {
                            // A body of Timeout, in any letter case, marks a timeout rather than
                            // account data, so it goes to showError and never to the success path.
                            if (accountDetailsResponse.equals("Timeout", ignoreCase = true)) {
                                presenter?.showError("Timeout")
                            } else {
                                presenter?.showApisSuccessResponse(accountDetailsResponse)
                            }

                        } else {
                            // An empty body calls no presenter method; FriendlyNameEvent is posted
                            // on the default EventBus for whichever subscriber handles it.
                            EventBus.getDefault().post(FriendlyNameEvent())
                        }

                        val loggerString =
                            "Request Params- tokenId **** Base Url-" + baseUrl + " urlEndpointAccountDetails-" + urlEndpointAccountDetails + " requestTypeGet=" + requestTypeGet + "Response- code  " + code + " Body-" + accountDetailsResponse
                        LoggerUtil.loggerResponse("getAccountInfo", loggerString)
                    } else {
                        // When responseData is null, errorData is read with !!, so this branch
                        // needs the cloud layer to fill at least one of the two.
                        val code = responseHolder.errorData!!.code.toString()
                        val description = responseHolder.errorData!!.description
                        val loggerString =
                            "Request Params- tokenId **** Base Url-" + baseUrl + " urlEndpointAccountDetails-" + urlEndpointAccountDetails + " requestTypeGet=" + requestTypeGet + "Response- code  " + code + " Body-" + description
                        LoggerUtil.loggerErrorResponse("getAccountinfo", loggerString)
                        // The description picks the message: Timeout goes to showError, other text
                        // goes to showErrorMessage with code and description joined with no
                        // separator, so code 401 and description Unauthorized give
                        // 401Unauthorized. A null or empty description passes the whole error
                        // object to showErrorResponse.
                        if (!description.isNullOrEmpty()) {
                            if (description.equals("Timeout", ignoreCase = true)) {
                                presenter?.showError("Timeout")
                            } else {
                                if (presenter != null) {
                                    presenter?.showErrorMessage(code + description)
                                }
                            }
                        } else {
                            if (presenter != null) {
                                presenter!!.showErrorResponse(responseHolder.errorData!!)
                            }
                        }
                    }
                }
            }
        // The cloud service receives the unmasked token together with the base URL, endpoint path
        // and request type, and answers through responseCloudServer.
        BaseCloudService.ecoGetAccountDetails(
            tokenId,
            baseUrl,
            urlEndpointAccountDetails,
            requestTypeGet,
            responseCloudServer
        )
    }

    /**
     * Function to get firmware information from router.
     */
    fun getFirmwareIpAll(userName: String, password: String, token: String) {
        LoggerUtil.loggerRequest(
            "getFirmwareIpAll",
            "userName " + userName + " password-****"
        )
        // Router callback for firmware data. The model is wrapped in the router module's
        // ResponseHolder, whose response field holds the FirmwareResponseModel.
        var responseDMKServer =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(responseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        if (responseHolder.responseData?.respModel != null) {
                            val respModel = responseHolder.responseData?.respModel
                            // Both casts assume this reply shape; a respModel of another class, or
                            // a null inner response, throws here before any presenter call.
                            val loginResponse =
                                (respModel as com.android.dmkmodule.models.response.ResponseHolder<*>).response as FirmwareResponseModel
                            // Timeout detection here is a case-sensitive match on SessionTimeout;
                            // the tag GETFIRMWAREIPALL leads performLCALogin to call getFirmware
                            // after logging in again.
                            if (!loginResponse.status.isNullOrEmpty() && loginResponse.status.equals("SessionTimeout")) {
                                if (presenter != null) {
                                    presenter?.login("GETFIRMWAREIPALL")
                                }
                            } else {

                                var firmWareInfo = loginResponse.firmware

                                // The log line holds the status followed by the firmware object's
                                // toString, or the text null when there is no firmware object.
                                val loggerString =
                                    "Status + " + loginResponse.status + " " + firmWareInfo?.run {
                                        this.toString()
                                    }
                                // The software version is written to Hawk under
                                // FIRMWARE_VERSION_DETAILS before the presenter is notified; with
                                // no firmware object, Hawk is not touched and any earlier stored
                                // value stays.
                                if (firmWareInfo != null) {
                                    Hawk.put(
                                        "FIRMWARE_VERSION_DETAILS",
                                        firmWareInfo.swVersion
                                    )
                                }
                                presenter?.showApisSuccessResponse(loginResponse)

                                LoggerUtil.loggerResponse(
                                    "getFirmwareIpAll",
                                    loggerString
                                )
                            }

                        }
                        // Runs whenever response data arrived, including after a timeout login
                        // request or a missing model, so a link-speed request follows every
                        // firmware reply that is not an error. Error replies never reach it.
                        presenter?.getLinkSpeed()

                    } else {
                        // The error description is logged and the whole error object goes to
                        // showErrorResponse; a reply with neither data nor error gets no handling
                        // at all.
                        if (responseHolder.errorData != null) {
                            val error = responseHolder.errorData
                            val msg = "" + error?.run { this.description.toString() }
                            LoggerUtil.loggerErrorResponse("getFirmwareIpAll", msg)
                            if (presenter != null) {
                                presenter!!.showErrorResponse(responseHolder.errorData!!)
                            }

                        }
                    }
                }
            }
        // The firmware call targets the address held in TelcoApplication.satelliteip instead of
        // one passed in, together with the user details and the token.
        DMKBaseLayer.getFirmwareInfo((TelcoApplication.satelliteip),
            constructUserDetailRequest(userName, password),
            token, responseDMKServer
        )
    }

    /**
     * Function to get connected hosts details.
     */
    fun getAllHosts(userName: String, password: String, token: String) {
        LoggerUtil.loggerRequest(
            "getAllHosts",
            "userName $userName password-****"
        )
        // Router callback for the connected-hosts list; the unwrapped inner response is a
        // HostsResponseModel.
        var responseDMKServer =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(responseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        if (responseHolder.responseData?.respModel != null) {
                            val respModel = responseHolder.responseData?.respModel
                            val loginResponse = respModel as com.android.dmkmodule.models.response.ResponseHolder<*>
                            // A null inner response is dropped entirely: no event, no presenter
                            // call and no error.
                            if (loginResponse.response != null) {
                                val item = loginResponse.response as HostsResponseModel
                                // Case-sensitive SessionTimeout check; the tag GETHOSTALL makes
                                // performLCALogin call getHostsAll after a new login.
                                if (!item.status.isNullOrEmpty() && item.status.equals("SessionTimeout")) {
                                    if (presenter != null) {
                                        presenter?.login("GETHOSTALL")
                                    }
                                } else {
                                    val hosts = item.hostsList
                                    val loggerString = item.toString() + hosts
                                    LoggerUtil.loggerResponse("getAllHosts", loggerString)
                                    // Only a non-empty host list is shown. A null or empty list
                                    // posts HostAllSavedEvent instead, and the presenter gets no
                                    // call.
                                    if (!hosts.isNullOrEmpty()) {
                                        presenter?.showApisSuccessResponse(item)
                                    } else {
                                        EventBus.getDefault().post(HostAllSavedEvent())
                                    }


                                }
                            }
                        }
                    } else {
                        if (responseHolder.errorData != null) {
                            val error = responseHolder.errorData
                            val msg = "" + error?.run { this.description.toString() }
                            LoggerUtil.loggerErrorResponse("getAllHosts", msg)
                            if (presenter != null) {
                                // The error is passed on only while the view is attached, so a
                                // reply arriving after the view has gone is logged but not shown.
                                if (presenter!!.isViewAttached()) {
                                    presenter?.showErrorResponse(responseHolder.errorData!!)
                                }

                            }

                        }
                    }
                }
            }
        // Uses the local constructUserDetailRequest; the token travels beside the UserDetail, not
        // inside it.
        DMKBaseLayer.getHostsInfo(
            constructUserDetailRequest(
                userName,
                password
            ), token, responseDMKServer
        )
    }

    /**
     * Function to get device priority details.
     */
    fun getDevicePriorityAll(userName: String, password: String, token: String) {
        LoggerUtil.loggerRequest(
            "getDevicePriorityAll",
            "userName $userName password-****"
        )
        // Router callback for device priorities. The success path only logs the priority list;
        // nothing from that list reaches the presenter in this callback.
        var responseDMKServer =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(responseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        if (responseHolder.responseData?.respModel != null) {
                            val respModel = responseHolder.responseData?.respModel
                            val loginResponse = respModel as com.android.dmkmodule.models.response.ResponseHolder<*>
                            if (loginResponse.response != null) {
                                val item =
                                    loginResponse.response as DevicePriorityResponseModel
                                // Case-sensitive timeout check; the tag DEVICEPRIORITY maps to
                                // getDevicePriority in performLCALogin.
                                if (!item.status.isNullOrEmpty() && item.status.equals("SessionTimeout")) {
                                    if (presenter != null) {
                                        presenter?.login("DEVICEPRIORITY")
                                    }
                                } else {
                                    val devicePriorities = item.devicePriority
                                    val loggerString = item.toString() + devicePriorities
                                    LoggerUtil.loggerResponse(
                                        "getDevicePriorityAll",
                                        loggerString
                                    )
                                }

                            }
                        }
                        // The metrics request follows every reply that carried data, timed out or
                        // not, so priority and metrics always run in that order.
                        presenter?.getMetricsAll()
                    } else {
                        if (responseHolder.errorData != null) {
                            val error = responseHolder.errorData
                            val msg = "" + error?.run { this.description.toString() }
                            LoggerUtil.loggerErrorResponse("getDevicePriorityAll", msg)
                            if (presenter != null) {
                                if (presenter!!.isViewAttached()) {
                                    presenter?.showErrorResponse(responseHolder.errorData!!)
                                }

                            }

                        }
                    }
                }
            }
        DMKBaseLayer.getDevicePriority(
            constructUserDetailRequest(
                userName,
                password
            ), token, responseDMKServer
        )
    }

    /**
     *Function to get device data usage details.
     */
    fun getDataMetricsAll(userName: String, password: String, token: String) {
        LoggerUtil.loggerRequest(
            "getDataMetricsAll",
            "userName $userName password-****"
        )
        // Router callback for data usage metrics, unwrapped to ResponseMetricsAll.
        var responseDMKServer =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(responseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        if (responseHolder.responseData?.respModel != null) {
                            val respModel = responseHolder.responseData?.respModel
                            val loginResponse = respModel as com.android.dmkmodule.models.response.ResponseHolder<*>
                            if (loginResponse.response != null) {
                                val item =
                                    loginResponse.response as ResponseMetricsAll
                                // == makes this a case-sensitive SessionTimeout match; the tag
                                // DATAMETRICS leads performLCALogin to call getMetricsAll.
                                if (!item.status.isNullOrEmpty() && item.status == "SessionTimeout") {

                                    if (presenter != null) {
                                        presenter?.login("DATAMETRICS")

                                    }


                                } else {
                                    val listMetrics = item.metrics
                                    // A non-empty metrics list goes to the presenter and is logged
                                    // afterwards. An empty or null list, like a null inner
                                    // response further down, posts DataMetricsDBEvent and skips
                                    // the presenter's success path.
                                    if (!listMetrics.isNullOrEmpty()) {
                                        presenter?.showApisSuccessResponse(item)
                                        val loggerString =
                                            "Status " + item.status + " listMetrics " + listMetrics
                                        LoggerUtil.loggerResponse(
                                            "getDataMetricsAll",
                                            loggerString
                                        )
                                    } else {
                                        EventBus.getDefault().post(DataMetricsDBEvent())
                                    }


                                }
                            } else {
                                EventBus.getDefault().post(DataMetricsDBEvent())
                            }
                        }

                    } else {
                        // This error path writes no log entry; the error goes to showErrorResponse
                        // only while the view is attached, and a reply with neither data nor error
                        // is ignored.
                        if (responseHolder.errorData != null) {
                            if (presenter != null) {
                                if (presenter!!.isViewAttached()) {
                                    presenter?.showErrorResponse(responseHolder.errorData!!)
                                }

                            }

                        }
                    }
                }
            }
        DMKBaseLayer.getMetricsInfo(
            constructUserDetailRequest(
                userName,
                password
            ), token, responseDMKServer
        )
    }

    /**
     * Function to get wifi detail of front haul device.
     */
    fun getFrontHaulWiFi(
        userName: String,
        password: String,
        token: String,
        wifiType: String
    ) {
        LoggerUtil.loggerRequest(
            "getFrontHaulWiFi",
            "userName $userName password-****"
        )
        // Router callback for front-haul WiFi details, unwrapped to FrontHaulWiFiResponseModel.
        var responseDMKServer =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(responseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        if (responseHolder.responseData?.respModel != null) {
                            val respModel = responseHolder.responseData?.respModel
                            val loginResponse = respModel as com.android.dmkmodule.models.response.ResponseHolder<*>
                            if (loginResponse.response != null) {
                                val item =
                                    loginResponse.response as FrontHaulWiFiResponseModel
                                // Case-sensitive timeout check; the tag FRONTHAUL makes
                                // performLCALogin call getWifiDetails.
                                if (!item.status.isNullOrEmpty() && item.status.equals("SessionTimeout")) {
                                    if (presenter != null) {
                                        presenter?.login("FRONTHAUL")
                                    }
                                } else {
                                    // The wifi24G and wifi5G entries are read only for the log
                                    // line; the whole model goes to the presenter even when either
                                    // is null, and no event covers a missing entry.
                                    val wifi24Ghz = item.wifi24G
                                    val wifi5Ghz = item.wifi5G
                                    val loggerString =
                                        item.toString() + wifi24Ghz + wifi5Ghz
                                    LoggerUtil.loggerResponse(
                                        "getFrontHaulWiFi",
                                        loggerString
                                    )
                                    presenter?.showApisSuccessResponse(item)

                                }

                            }
                        }
                    } else {
                        if (responseHolder.errorData != null) {
                            val error = responseHolder.errorData
                            val msg = "" + error?.run { this.description.toString() }
                            LoggerUtil.loggerErrorResponse("getFrontHaulWiFi", msg)
                            if (presenter != null) {
                                if (presenter!!.isViewAttached()) {
                                    presenter?.showErrorResponse(responseHolder.errorData!!)
                                }

                            }

                        }
                    }
                }
            }
        DMKBaseLayer.getFrontHaulWiFiAll(
            constructUserDetailRequest(
                userName,
                password
            ), token, responseDMKServer
        )
    }

    /**
     * Function to get information about router
     */
    fun getDeviceInfoIp(userName: String, password: String, token: String) {
        LoggerUtil.loggerRequest(
            "getDeviceInfoIP",
            "userName $userName password-****"
        )

        // Router callback for router details, unwrapped to DeviceInfoBaseModel.
        var responseDMKServer =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(responseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        if (responseHolder.responseData?.respModel != null) {
                            val respModel = responseHolder.responseData?.respModel
                            val loginResponse = respModel as com.android.dmkmodule.models.response.ResponseHolder<*>
                            if (loginResponse.response != null) {

                                val item =
                                    loginResponse.response as DeviceInfoBaseModel
                                // Case-sensitive timeout check; the tag DEVICEINFOIP maps to
                                // getDeviceInfo in performLCALogin.
                                if (!item.status.isNullOrEmpty() && item.status.equals("SessionTimeout")) {
                                    if (presenter != null) {
                                        presenter?.login("DEVICEINFOIP")
                                    }
                                } else {
                                    val response = item.deviceInfo
                                    val loggerString =
                                        item.toString() + response
                                    LoggerUtil.loggerResponse("getDeviceInfoIP", loggerString)
                                    // With device info present, its erouterMac and serialKey go to
                                    // updateDeviceInfoToHawk before showApisSuccessResponse, so
                                    // storing comes first. Missing device info, like a null inner
                                    // response below, posts DeviceInfoDBEvent instead.
                                    if (response != null) {
                                        if (presenter != null) {
                                            presenter!!.updateDeviceInfoToHawk(
                                                item.deviceInfo!!.erouterMac,
                                                item.deviceInfo!!.serialKey
                                            )
                                            presenter?.showApisSuccessResponse(item)
                                        }
                                    } else {
                                        EventBus.getDefault().post(DeviceInfoDBEvent())
                                    }


                                }

                            } else {
                                EventBus.getDefault().post(DeviceInfoDBEvent())
                            }
                        }
                    } else {
                        if (responseHolder.errorData != null) {
                            val error = responseHolder.errorData
                            val msg = "" + error?.run { this.description.toString() }
                            LoggerUtil.loggerErrorResponse("getDeviceInfoIP", msg)
                            if (presenter != null) {
                                if (presenter!!.isViewAttached()) {
                                    presenter?.showErrorResponse(responseHolder.errorData!!)
                                }

                            }

                        }
                    }
                }
            }
        // The device-info request receives an empty first argument, then the user details and the
        // token, and answers through responseDMKServer.
        DMKBaseLayer.getDeviceInfonoip(
            "", constructUserDetailRequest(
                userName,
                password
            ), token, responseDMKServer
        )
    }

    /**
     * Turns plain credentials into the UserDetail the router calls expect. It serves the firmware,
     * hosts, priority, metrics, front-haul, device-info and back-haul requests; the profile,
     * speed-test and login requests use UserDetailsUtils.constructUserDetailRequest instead.
     */
    private fun constructUserDetailRequest(
        userName: String, password: String
    ): UserDetail {
        val userDetails = UserDetail()
        userDetails.userName = userName
        userDetails.password = password
        return userDetails
    }

    /**
     * Function to get link speed details of back haul devices.
     */
    fun getBackHaulLinkSpeedApi(userName: String, password: String, token: String) {
        LoggerUtil.loggerRequest(
            "getBackHaulLinkSpeedApi",
            "userName $userName password-****"
        )
        // Router callback for back-haul link speeds, unwrapped to BackHaulLinkSpeedResponse.
        var responseDMKServer =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(responseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        if (responseHolder.responseData?.respModel != null) {
                            val respModel = responseHolder.responseData?.respModel
                            val loginResponse = respModel as com.android.dmkmodule.models.response.ResponseHolder<*>

                            if (loginResponse.response != null) {

                                val item =
                                    loginResponse.response as BackHaulLinkSpeedResponse
                                // == makes this a case-sensitive match; the tag BACKHAULWIFI leads
                                // performLCALogin to call getLinkSpeed.
                                if (!item.status.isNullOrEmpty() && item.status == "SessionTimeout") {
                                    if (presenter != null) {
                                        presenter?.login("BACKHAULWIFI")
                                    }
                                } else {
                                    val linkSpeedBh = item.linkspeedbh
                                    // Only a non-empty linkspeedbh list reaches the presenter. A
                                    // null or empty list, or a null inner response, posts
                                    // LinkSpeedBhEvent instead.
                                    if (!linkSpeedBh.isNullOrEmpty()) {
                                        presenter?.showApisSuccessResponse(item)
                                    } else {
                                        EventBus.getDefault().post(LinkSpeedBhEvent())
                                    }


                                }

                            } else {

                                EventBus.getDefault().post(LinkSpeedBhEvent())

                            }


                        }
                    } else {
                        if (responseHolder.errorData != null) {
                            val error = responseHolder.errorData
                            val msg = "" + error?.run { this.description.toString() }
                            LoggerUtil.loggerErrorResponse("getBackHaulLinkSpeedApi", msg)
                            if (presenter != null) {
                                if (presenter!!.isViewAttached()) {
                                    presenter?.showErrorResponse(responseHolder.errorData!!)
                                }

                            }

                        }
                    }
                }
            }
        DMKBaseLayer.getBackHaulLinkSpeed(
            constructUserDetailRequest(
                userName,
                password
            ), token, responseDMKServer
        )
    }

    /**
     * Function to register the device with the cloud account.
     * urlEndpointPostAddDevice is the end point url,
     * deviceDetailParams holds the device details.
     */

    fun addDevice(
        tokenId: String,
        baseUrl: String,
        urlEndpointPostAddDevice: String,
        requestTypePost: String,
        deviceDetailParams: EcoRequestRegisterDevice
    ) {
        // The device parameters are logged through their toString, and the token is masked.
        LoggerUtil.loggerRequest(
            "addDevice",
            "Request Params- tokenId **** Base Url-" + baseUrl + " urlEndpointPostAddDevice-" + urlEndpointPostAddDevice + " requestTypePost-" + requestTypePost + "  deviceDetailParams" + deviceDetailParams
        )
        // Cloud callback for device registration. Success shows code and body joined with no
        // separator, so code 201 and body {} give 201{}; failure is logged and passed to
        // showErrorResponse whether or not the view is attached.
        val responseCloudServer =
            object : ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>> {
                override fun onCompletion(responseHolder: ResponseHolder<SuccessResponse, ErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        val code = responseHolder.responseData!!.code.toString()
                        val addDeviceResponse = responseHolder.responseData!!.body.toString()
                        LoggerUtil.loggerResponse(
                            "addDevice",
                            "Response- code  " + code + " Body-" + addDeviceResponse
                        )
                        presenter?.showMessage(code + addDeviceResponse)
                    } else {
                        // When responseData is null, errorData is read with !!, so the cloud layer
                        // must supply one of the two.
                        val code = responseHolder.errorData!!.code.toString()
                        val description = responseHolder.errorData!!.description
                        LoggerUtil.loggerErrorResponse(
                            "addDevice",
                            "Error  " + code + " Body-" + description
                        )
                        if (presenter != null) {
                            presenter!!.showErrorResponse(responseHolder.errorData!!)
                        }
                    }
                }
            }


        // ecoPostDeviceDetails sends deviceDetailParams with the token, base URL, endpoint and
        // request type, and answers through responseCloudServer.
        BaseCloudService.ecoPostDeviceDetails(
            tokenId,
            baseUrl,
            urlEndpointPostAddDevice,
            requestTypePost,
            deviceDetailParams,
            responseCloudServer
        )
    }

    /**
     * Function to update the account details (friendly name) in the cloud.
     * urlEndpointPostAddDevice is the end point url,
     * userInfoParams holds the values to update.
     */


    fun updateInfo(
        tokenId: String,
        baseUrl: String,
        urlEndpointPostAddDevice: String,
        requestTypePost: String,
        userInfoParams: EcoFriendlyNameUpdate
    ) {
        // The update parameters are logged through their toString, with the token masked.
        LoggerUtil.loggerRequest(
            "addDevice",
            "Request Params- tokenId **** Base Url-" + baseUrl + " urlEndpointPostAddDevice-" + urlEndpointPostAddDevice + " requestTypePost-" + requestTypePost + " userInfoParams-" + userInfoParams
        )
        // Cloud callback for the friendly-name update. Success shows code and body joined as in
        // addDevice; failure is logged and shown only while the view is attached.
        val responseCloudServer =
            object : ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>> {
                override fun onCompletion(responseHolder: ResponseHolder<SuccessResponse, ErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        val code = responseHolder.responseData!!.code.toString()
                        val UpdateInfoResponse = responseHolder.responseData!!.body.toString()
                        LoggerUtil.loggerResponse(
                            "updateInfo",
                            "Response- code  " + code + " Body-" + UpdateInfoResponse
                        )
                        presenter?.showMessage(code + UpdateInfoResponse)
                    } else {

                        val code = responseHolder.errorData!!.code.toString()
                        val description = responseHolder.errorData!!.description
                        LoggerUtil.loggerErrorResponse(
                            "updateInfo",
                            "Response- code  " + code + " Body-" + description
                        )
                        if (presenter != null) {
                            if (presenter!!.isViewAttached()) {
                                presenter?.showErrorResponse(responseHolder.errorData!!)
                            }

                        }

                    }
                }
            }
        // The update goes through ecoPatchAccountDetails, with userInfoParams as the payload and
        // urlEndpointPostAddDevice as the endpoint.
        BaseCloudService.ecoPatchAccountDetails(
            tokenId,
            baseUrl,
            urlEndpointPostAddDevice,
            requestTypePost,
            userInfoParams,
            responseCloudServer
        )
    }

    /**
     * Function to get the parental control profile list.
     * */

    fun getProfilelList(userName: String, password: String, token: String) {
        LoggerUtil.loggerRequest(
            "GET_PROFILE_LIST",
            "userName $userName password-****"
        )
        // Router callback for the parental control profile list. It has no session-timeout check:
        // whatever PCProfileResponseModel arrives is logged and handed on.
        var responseDMKServer =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(responseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        if (responseHolder.responseData?.respModel != null) {
                            val respModel = responseHolder.responseData?.respModel
                            val loginResponse = respModel as com.android.dmkmodule.models.response.ResponseHolder<*>
                            if (loginResponse.response != null) {
                                val item =
                                    loginResponse.response as PCProfileResponseModel
                                val listProfiles = item.profileList
                                val msg = item.toString() + listProfiles
                                // Inside the anonymous callback, this refers to the callback
                                // object, so TagUtil.shortFrom receives it rather than the
                                // DashboardModel.
                                ArrisLog.saveLog(TagUtil.shortFrom(this), "Get Profile List", msg)
                                if (presenter != null) {
                                    if (presenter!!.isViewAttached()) {
                                        // The profile model goes to showLoginResponse with the GET
                                        // marker, and only while the view is attached.
                                        presenter?.showLoginResponse(item, "GET")
                                    }
                                }
                            }
                        }
                    } else {
                        if (responseHolder.errorData != null) {
                            val error = responseHolder.errorData
                            val msg = "" + error?.run { this.description.toString() }
                            LoggerUtil.loggerErrorResponse("GET_PROFILE_LIST", msg)
                            if (presenter != null) {
                                // Errors reach the presenter here whether or not the view is
                                // attached.
                                presenter!!.showErrorResponse(responseHolder.errorData!!)
                            }

                        }

                    }


                }
            }
        // The profile request uses UserDetailsUtils.constructUserDetailRequest rather than the
        // local helper.
        DMKBaseLayer.getmAXParentalControlProfileList(
            UserDetailsUtils.constructUserDetailRequest(
                userName,
                password
            ), token, responseDMKServer
        )

    }


    /**
     * Returns the profiles having a time rule that covers the current time,
     * each marked as not blocked.
     */
    @Throws(ParseException::class)
    fun blockedProfileList(profileList: List<PCProfileModel>): List<PCProfileModel> {
        // Every time is parsed with this one HH:mm formatter and compared in milliseconds, so rule
        // times and the current time share the same reference day and only hour and minute count.
        var dateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        // Hour and minute come from Calendar.getInstance, that is the device's default time zone
        // at call time.
        var hour = calendar.get(Calendar.HOUR_OF_DAY)

        var minute = calendar.get(Calendar.MINUTE);
        val blockedItems = ArrayList<PCProfileModel>()
        // An empty input list returns an empty result; profiles whose rule lists are empty add
        // nothing.
        if (profileList.size > 0) {
            loop@ for (i in profileList) {
                // Each profile needs a non-null timeRule, or the !! throws; each rule needs start
                // and end times that parse, or parse throws, a malformed string giving the
                // declared ParseException.
                if (i.timeRule!!.size > 0) {
                    for (item in i.timeRule!!) {
                        val startTimeValue = dateFormat.parse(item.startTime?.trim()).time
                        val stopTimeValue = dateFormat.parse(item.endTime?.trim()).time
                        // The current time is built without zero padding, for example 9:5 at
                        // 09:05; the formatter reads the digits as hour and minute, so it compares
                        // the same as 09:05.
                        val currentTimeValue = dateFormat.parse("$hour:$minute").time
                        // Both bounds are exclusive: with a rule from 08:00 to 17:00, 09:05
                        // matches while exactly 08:00 or 17:00 do not. A rule whose end is earlier
                        // than its start, such as 22:00 to 06:00, matches no time.
                        if ((currentTimeValue > startTimeValue) && (currentTimeValue < stopTimeValue)) {
                            // The flag is set on the caller's own PCProfileModel, so the change is
                            // visible through the input list too.
                            i.blockedDevices = false
                            blockedItems.add(i)
                            // Moves on to the next profile after its first matching rule, so each
                            // profile appears at most once in the result, in input order.
                            continue@loop
                        }
                    }
                }
            }
        }
        return blockedItems
    }

    /**
     * Asks the router for the WAN speed-test state and passes the unwrapped
     * SpeedTestWanAllResponseModel to showResponse; credentials go through
     * UserDetailsUtils.constructUserDetailRequest.
     */
    fun getSpeedTestWan(userName: String, password: String, token: String) {
        LoggerUtil.loggerRequest("getSpeedTestWan", "userName $userName password-****")
        var responseDMKServer =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(responseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        if (responseHolder.responseData?.respModel != null) {
                            val respModel = responseHolder.responseData?.respModel
                            val loginResponse = respModel as com.android.dmkmodule.models.response.ResponseHolder<*>
                            if (loginResponse.response != null) {
                                val getSpeedTestWanAllResponseModel =
                                    loginResponse.response as SpeedTestWanAllResponseModel
                                // status is read with !!, so a reply without a status throws here.
                                // The SessionTimeout match ignores case and, with the tag
                                // GETSPEEDTEST, leads performLCALogin to call getSpeedTestWan.
                                if (getSpeedTestWanAllResponseModel.status!!.equals(
                                        "SessionTimeout",
                                        ignoreCase = true
                                    )
                                ) {
                                    if (presenter != null) {
                                        presenter?.login("GETSPEEDTEST")

                                    }
                                }
                                // There is no else: after a timeout login request, execution
                                // continues and the timed-out model is still logged and sent to
                                // showResponse.
                                val speedTestWanResponse =
                                    getSpeedTestWanAllResponseModel.speedTestWanResponse
                                val loggerString =
                                    "" + speedTestWanResponse + speedTestWanResponse?.speedTestResult
                                LoggerUtil.loggerResponse("getSpeedTestWan", loggerString)


                                presenter?.showResponse(getSpeedTestWanAllResponseModel)
                            }
                        }
                    } else {
                        if (responseHolder.errorData != null) {
                            val error = responseHolder.errorData
                            val msg = "" + error?.run { this.description.toString() }
                            LoggerUtil.loggerErrorResponse("getSpeedTestWan", msg)
                            if (presenter != null) {

                                // Errors are passed on whether or not the view is attached.
                                presenter!!.showErrorResponse(responseHolder.errorData!!)
                            }

                        }

                    }
                }
            }

        DMKBaseLayer.getSpeedTestWan(
            UserDetailsUtils.constructUserDetailRequest(
                userName,
                password
            ), token, responseDMKServer
        )


    }

    /**
     * Sends a speed-test request model to the router and reports the reply through showResponse,
     * the same presenter method getSpeedTestWan uses.
     */
    fun setSpeedTestWan(
        userName: String,
        password: String,
        token: String,
        speedTestWanAllRequestModel: SpeedTestWanAllRequestModel
    ) {
        LoggerUtil.loggerRequest("setSpeedTestWan", "userName $userName password-****")
        var responseDMKServer =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(responseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {


                    // Needs both response data and a model; data without a model falls to the else
                    // branch, which acts only when errorData is also set.
                    if (responseHolder.responseData != null && responseHolder.responseData!!.respModel != null) {
                        val respModel = responseHolder.responseData?.respModel
                        val loginResponse = respModel as com.android.dmkmodule.models.response.ResponseHolder<*>

                        val setSpeedTestWanAllResponseModel =
                            loginResponse.response as SpeedTestWanAllResponseModel
                        // Kotlin's String?.equals with ignoreCase returns false for a null status,
                        // so a missing status skips the login instead of throwing. The tag
                        // SETSPEEDTEST makes performLCALogin build a request with
                        // setSpeedTestValues(-1, true) and send it again.
                        if (setSpeedTestWanAllResponseModel.status.equals(
                                "SessionTimeout",
                                ignoreCase = true
                            )
                        ) {
                            if (presenter != null) {
                                presenter?.login("SETSPEEDTEST")

                            }
                        }
                        // As in getSpeedTestWan, the reply is logged and shown even after a
                        // timeout login request.
                        val speedTestWanResponse =
                            setSpeedTestWanAllResponseModel.speedTestWanResponse
                        val loggerString =
                            setSpeedTestWanAllResponseModel.toString() + speedTestWanResponse + speedTestWanResponse?.speedTestResult
                        LoggerUtil.loggerResponse("setSpeedTestWan", loggerString)
                        presenter?.showResponse(setSpeedTestWanAllResponseModel)

                    } else {
                        if (responseHolder.errorData != null) {
                            val error = responseHolder.errorData
                            val msg = "" + error?.run { this.description.toString() }
                            LoggerUtil.loggerErrorResponse("setSpeedTestWan", msg)
                            if (presenter != null) {
                                presenter!!.showErrorResponse(responseHolder.errorData!!)
                            }

                        }

                    }
                }
            }

        // The request model is passed after the token, and the reply comes back through
        // responseDMKServer.
        DMKBaseLayer.setSpeedTestWan(
            UserDetailsUtils.constructUserDetailRequest(
                userName,
                password
            ), token, speedTestWanAllRequestModel, responseDMKServer
        )


    }

    /**
     * Signs in to the cloud service with the given credentials, hands the SignInResponse to
     * saveAuthTokens, and sends failures to showErrorResponse in their string form.
     */
    fun getAWSSession(userName: String, password: String) {
        val responseCloudServer =
            object : ResponseCompletion<ResponseHolder<SignInResponse, AwsErrorResponse>> {
                override fun onCompletion(response: ResponseHolder<SignInResponse, AwsErrorResponse>) {
                    if (response.responseData != null) {
                        LoggerUtil.loggerErrorResponse(
                            "getAWSSession",
                            "" + response.responseData
                        )
                        // The whole SignInResponse goes to saveAuthTokens; which tokens it keeps
                        // is decided by the presenter.
                        val item = response.responseData
                        if (item != null) {
                            if (presenter != null) {
                                presenter?.saveAuthTokens(item)
                            }
                        } else {
                            if (response.errorData != null) {
                                if (presenter != null) {
                                    presenter!!.showError(response.errorData.toString())
                                }

                            }

                        }


                    } else {
                        if (response.errorData != null) {
                            LoggerUtil.loggerErrorResponse(
                                "getAWSSession",
                                "" + response.errorData
                            )
                            // The error is turned into a string before it reaches
                            // showErrorResponse, whereas the router handlers pass the error object
                            // itself.
                            if (presenter != null) {
                                presenter?.showErrorResponse(response.errorData.toString())
                            }

                        }
                    }
                }
            }

        // userSignIn receives the credentials, the callback and a try count from
        // NoOfTries.DEFAULT_TRIES_ONE.
        BaseCloudService.userSignIn(
            userName, password,
            responseCloudServer, NoOfTries.DEFAULT_TRIES_ONE.value
        )


    }

    /**
     * Logs in to the router and, on success, saves the token and replays the request named by
     * repeatCall. It completes the SessionTimeout handling of this class: each handler passes a
     * tag to presenter login, and the when below maps that tag back to a presenter call.
     */
    fun performLCALogin(userName: String, password: String, repeatCall: String) {
        LoggerUtil.loggerRequest("performLCALogin", "userName \$userName password-\$password")
        // Router callback for login; the model is cast directly to LoginResponse, and status is
        // read with !!, so a reply with no status throws.
        var responseDMKServer =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(responseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (responseHolder.responseData != null) {
                        // Response data without a model ends the callback silently, with no token
                        // saved and no error shown.
                        if (responseHolder.responseData!!.respModel != null) {
                            val respModel = responseHolder.responseData!!.respModel
                            val loginResponse = respModel as LoginResponse
                            // Two refusals end the callback early, IncorrectCredentail and
                            // DMKConst.MAX_USER_LIMIT_REACHED, both matched ignoring case. Neither
                            // saves a token or replays repeatCall; each passes its status to
                            // showLoginErrorResponse.
                            if (loginResponse.status!!.equals(
                                    "IncorrectCredentail",
                                    ignoreCase = true
                                )
                            ) {
                                LoggerUtil.loggerResponse("performLCALogin", loginResponse.status!!)
                                presenter?.showLoginErrorResponse("IncorrectCredentail")
                                return
                            } else if (loginResponse.status!!.equals(
                                    DMKConst.MAX_USER_LIMIT_REACHED,
                                    ignoreCase = true
                                )
                            ) {

                                LoggerUtil.loggerResponse("performLCALogin", loginResponse.status!!)
                                presenter?.showLoginErrorResponse(DMKConst.MAX_USER_LIMIT_REACHED)
                                return
                            }
                            // A null token is not saved, yet the replay below still runs; a
                            // non-null token is saved through UserDetailsUtils before any replayed
                            // request starts.
                            if (loginResponse.mToken != null) {
                                UserDetailsUtils.saveToken(loginResponse.mToken!!)
                            }
                            val loggerString =
                                "Status :- " + loginResponse.status + "Token :- ****"
                            LoggerUtil.loggerResponse("performLCALogin", loggerString)

                            //To make api hits after login is success.
                            if (presenter != null) {
                                // The when has no else, so an unknown repeatCall logs in without
                                // replaying anything. Each of the ten tags the handlers in this
                                // class pass to login has a case here.
                                when (repeatCall) {
                                    "GETFIRMWAREIPALL" -> {
                                        presenter?.getFirmware()
                                    }
                                    "FRONTHAUL" -> {
                                        presenter?.getWifiDetails()
                                    }
                                    "GETSPEEDTEST" -> {
                                        presenter?.getSpeedTestWan()

                                    }
                                    "SHOWNETWORKMAPALL" -> {
                                        presenter?.showNetworkMapAll()
                                    }
                                    "DATAMETRICS" -> {
                                        presenter?.getMetricsAll()
                                    }
                                    "SETSPEEDTEST" -> {
                                        // The set-speed-test retry builds a fresh request with
                                        // setSpeedTestValues, since this class keeps no copy of
                                        // the original speedTestWanAllRequestModel.
                                        presenter?.setSpeedTestWan(
                                            presenter!!.setSpeedTestValues(
                                                "-1", true
                                            )
                                        )
                                    }
                                    "DEVICEPRIORITY" -> {
                                        presenter?.getDevicePriority()

                                    }
                                    "GETHOSTALL" -> {

                                        presenter?.getHostsAll()
                                    }
                                    "BACKHAULWIFI" -> {

                                        presenter?.getLinkSpeed()
                                    }
                                    "DEVICEINFOIP" -> {

                                        presenter?.getDeviceInfo()
                                    }
                                }
                            }
                        }
                    } else {
                        if (responseHolder.errorData != null) {
                            // With no response data, the description is read with !!, so errorData
                            // must carry a non-null description; that description is shown as the
                            // login error.
                            val error = responseHolder.errorData!!.description!!
                            LoggerUtil.loggerErrorResponse("performLCALogin", error)
                            if (presenter != null) {
                                presenter!!.showLoginErrorResponse(responseHolder.errorData!!.description!!)
                            }

                        } else {
                            if (presenter != null) {
                                // A reply with neither data nor error shows the literal text NULL
                                // as the login error.
                                presenter!!.showLoginErrorResponse("NULL")
                            }
                        }
                    }
                }
            }

        // The login request carries only the user details and no token; the new token comes back
        // in the LoginResponse.
        DMKBaseLayer.login(
            UserDetailsUtils.constructUserDetailRequest(userName, password),
            responseDMKServer
        )
    }
}//end of class
