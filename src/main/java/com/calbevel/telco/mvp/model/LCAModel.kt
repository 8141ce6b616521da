/*
 * Wraps DMKBaseLayer operations for reading and changing a device's settings and status, with one
 * method per operation that takes a user name, password and token. Every method that sends a
 * request first logs it with the password masked, builds a fresh UserDetail and passes an
 * anonymous DMKResponseCompletion to DMKBaseLayer. When that callback fires, a non-null
 * responseData is unwrapped (mostly from ResponseHolder.response, sometimes from
 * ResponseHolder.data or directly), turned into text, logged, and handed to
 * presenter.showResponse. An error description is logged and passed to showError and showResponse.
 * All presenter access goes through the inherited presenter with !!, so a presenter must be
 * attached before any reply arrives.
 */
package com.calbevel.telco.mvp.model

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.request.BackHaulWiFiRequestModel
import com.android.dmkmodule.models.request.DeviceResetRequestModel
import com.android.dmkmodule.models.request.FactoryResetRequestModel
import com.android.dmkmodule.models.request.FrontHaulWiFiSetAllRequestModel
import com.android.dmkmodule.models.request.NetworkDNSRequest
import com.android.dmkmodule.models.request.NetworkMiscAllRequest
import com.android.dmkmodule.models.request.PCProfileRequestModel
import com.android.dmkmodule.models.request.ParentalControlRequestModel
import com.android.dmkmodule.models.request.PortForwardingRequest
import com.android.dmkmodule.models.request.SpeedTestWanAllRequestModel
import com.android.dmkmodule.models.request.StaticIpRequestModel
import com.android.dmkmodule.models.request.TimeZoneRequestModel
import com.android.dmkmodule.models.request.UserDetail
import com.android.dmkmodule.models.request.WANRequest
import com.android.dmkmodule.models.response.BackHaulLinkSpeedResponse
import com.android.dmkmodule.models.response.BackHaulWiFiResponseModel
import com.android.dmkmodule.models.response.DeviceCapabilitiesResponse
import com.android.dmkmodule.models.response.DeviceInfoResponseModel
import com.android.dmkmodule.models.response.DevicePriorityResponseModel
import com.android.dmkmodule.models.response.DeviceStatusResponseModel
import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.HostsResponseModel
import com.android.dmkmodule.models.response.LedringAllResponse
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.NetworkDNSResponse
import com.android.dmkmodule.models.response.NetworkIpResponse
import com.android.dmkmodule.models.response.NetworkMiscAllResponse
import com.android.dmkmodule.models.response.ParentalControlResponseModel
import com.android.dmkmodule.models.response.PlacementResponse
import com.android.dmkmodule.models.response.PortForwarding
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.ResponseMetricsAll
import com.android.dmkmodule.models.response.SpeedTestWanAllResponseModel
import com.android.dmkmodule.models.response.StaticIpResponseModel
import com.android.dmkmodule.models.response.TimeZoneResponseModel
import com.android.dmkmodule.models.response.WANResponse
import com.android.dmkmodule.models.response.WifiGuestModel
import com.android.dmkmodule.models.response.WifiTriBandAllResponse
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.mvp.presenter.LCAPresenter
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.TagUtil

import javax.inject.Inject

/**
 * Created by dependency injection through a no-argument constructor and typed by
 * BaseModel<LCAPresenter>, which supplies the presenter every callback reports to. The class keeps
 * no state of its own: each call builds its own UserDetail and callback, so several requests can
 * be in flight at once, and their replies reach the presenter in whatever order DMKBaseLayer
 * completes them.
 */
class LCAModel @Inject constructor() : BaseModel<LCAPresenter>() {
    /**
     * On success the presenter gets the fixed text "Logout Successful", not any field of the
     * reply. On failure, showError receives the generic "Error Logout" while showResponse receives
     * the server's description. The two presenter channels therefore carry different texts here,
     * unlike the other methods, where both get the same message.
     */
    fun logout(
        userName: String,
        password: String,
        token: String
    ) {
        // Only the user name is written in clear; the password is replaced by a fixed mask and the
        // token is not logged. With user name u the stored description reads "Request params are
        // {userName u password-****}".
        loggerRequest("logout", "userName $userName password-****")
        DMKBaseLayer.logout(constructUserDetailRequest(userName, password), token, "", object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            // Runs once DMKBaseLayer completes. responseData is tested first, so a holder carrying
            // both data and an error is treated as success. A holder carrying neither falls
            // through both branches, which leaves no log entry and no presenter call.
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    loggerResponse("logout", "Logout Successful")
                    // The presenter is read with !!, so this throws NullPointerException if no
                    // presenter is set when the reply arrives. The same holds for every callback
                    // in this class.
                    presenter!!.showResponse("Logout Successful")
                } else if (response.errorData != null) {
                    // "" + description turns a null description into the text "null" instead of
                    // failing, so the log always receives a String.
                    loggerErrorResponse("logout", "" + response.errorData?.description)
                    presenter!!.showError("Error Logout")
                    presenter!!.showResponse("" + response.errorData?.description)
                }
            }
        })
    }

    /**
     * Reads the static IP reservations. The reply is unwrapped to the same StaticIpResponseModel
     * type that setStaticIPReservation reads from its own reply, so both print in the same shape.
     */
    fun getLANReservation(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getLANReservation", "userName $userName password-****")
        DMKBaseLayer.getStaticIPReservation(constructUserDetailRequest(userName, password), token,
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        // Both casts are unchecked at compile time. The first throws if respModel
                        // is null or is not a ResponseHolder, and the second throws if the held
                        // response is some other type. Nothing catches this here, so a mismatched
                        // reply ends the callback before any logging or presenter call.
                        val staticIpResponseModel =
                            (response.responseData?.respModel as ResponseHolder<*>).response as StaticIpResponseModel
                        val staticIpModel = staticIpResponseModel.staticIpModel
                        // This local String shadows the callback parameter named response, so
                        // later lines in this branch cannot reach the holder. The text is the
                        // outer model's toString followed directly by the nested model's, with no
                        // separator between them.
                        val response = "$staticIpResponseModel$staticIpModel"
                        loggerResponse("getLANReservation", response)
                        presenter!!.showResponse(response)
                    } else if (response.errorData != null) {
                        // The description is read once into a String and reused, so the log,
                        // showError and showResponse all carry identical text, which is "null"
                        // when the description is missing.
                        val errorResponse = "" + response.errorData?.description
                        loggerErrorResponse("getLANReservation", errorResponse)
                        presenter!!.showError(errorResponse)
                        presenter!!.showResponse(errorResponse)
                    }
                }
            })
    }

    /**
     * Builds a new UserDetail for each request, so no credential object is shared between calls.
     */
    private fun constructUserDetailRequest(username: String, password: String): UserDetail {
        // Fields are set after construction, so UserDetail must offer a no-argument constructor
        // and writable userName and password.
        val userDetail = UserDetail()
        userDetail.userName = username
        userDetail.password = password
        return userDetail
    }

    /**
     * Requests device information. The reply is unwrapped to DeviceInfoResponseModel and reported
     * as its toString joined directly to that of its nested deviceInfo.
     */
    fun getDeviceInfo(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getDeviceInfo", "userName $userName password-****")
        // An empty string goes in as the first argument, and the user detail and token follow.
        // getDeviceInfoIp makes exactly the same call.
        DMKBaseLayer.getDeviceInfo("", constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val deviceInfoResponse: DeviceInfoResponseModel =
                        (response.responseData?.respModel as ResponseHolder<*>).response as DeviceInfoResponseModel
                    val deviceInfo = deviceInfoResponse.deviceInfo
                    val response = "$deviceInfoResponse$deviceInfo"
                    loggerResponse("getDeviceInfo", response)
                    presenter!!.showResponse(response)
                } else if (response.errorData != null) {
                    val errorResponse = "" + response.errorData?.description
                    loggerErrorResponse("getDeviceInfo", errorResponse)
                    presenter!!.showError(errorResponse)
                    presenter!!.showResponse(errorResponse)
                }
            }
        })
    }

    /**
     * Makes the same DMKBaseLayer.getDeviceInfo call and formats the reply the same way as
     * getDeviceInfo. The only difference is the event name "getDeviceInfoIP" in its three log
     * calls, which lets log entries tell the two callers apart.
     */
    fun getDeviceInfoIp(
        userName: String,
        password: String,
        token: String
    ) {
        // The event name uses upper-case "IP", unlike the method name, so a search of the log must
        // use this spelling.
        loggerRequest("getDeviceInfoIP", "userName $userName password-****")
        DMKBaseLayer.getDeviceInfo("", constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val deviceInfoResponse: DeviceInfoResponseModel =
                        (response.responseData?.respModel as ResponseHolder<*>).response as DeviceInfoResponseModel
                    val deviceInfo = deviceInfoResponse.deviceInfo
                    val response = "$deviceInfoResponse$deviceInfo"
                    loggerResponse("getDeviceInfoIP", response)
                    presenter!!.showResponse(response)
                } else if (response.errorData != null) {
                    val errorResponse = "" + response.errorData?.description
                    loggerErrorResponse("getDeviceInfoIP", errorResponse)
                    presenter!!.showError(errorResponse)
                    presenter!!.showResponse(errorResponse)
                }
            }
        })
    }

    /**
     * Requests device status with the same argument order as getDeviceInfo, led by an empty
     * string. The reply is unwrapped to DeviceStatusResponseModel, and its text is the model
     * followed by its nested deviceStatus.
     */
    fun getDeviceStatusAll(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getDeviceStatusAll", "userName $userName password-****")
        DMKBaseLayer.getDeviceStatus("", constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val deviceStatusResponseModel: DeviceStatusResponseModel =
                        (response.responseData?.respModel as ResponseHolder<*>).response as DeviceStatusResponseModel
                    val deviceStatus = deviceStatusResponseModel.deviceStatus
                    // Concatenation calls toString on each part. A null deviceStatus therefore
                    // shows as "null" at the end of the text, and the method does not fail on it.
                    val response = "$deviceStatusResponseModel$deviceStatus"
                    loggerResponse("getDeviceStatusAll", response)
                    presenter!!.showResponse(response)
                } else if (response.errorData != null) {
                    val errorResponse = "" + response.errorData?.description
                    loggerErrorResponse("getDeviceStatusAll", errorResponse)
                    presenter!!.showError(errorResponse)
                    presenter!!.showResponse(errorResponse)
                }
            }
        })
    }

    /**
     * Requests device priorities without the leading empty-string argument. The reply's
     * DevicePriorityResponseModel and its devicePriority are joined into one text for both the log
     * and the presenter.
     */
    fun getDevicePriorityAll(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getDevicePriorityAll", "userName $userName password-****")
        DMKBaseLayer.getDevicePriority(constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val devicePriorityResponse: DevicePriorityResponseModel =
                        (response.responseData?.respModel as ResponseHolder<*>).response as DevicePriorityResponseModel
                    val devicePriorityData = devicePriorityResponse.devicePriority
                    val response = "$devicePriorityResponse$devicePriorityData"
                    loggerResponse("getDevicePriorityAll", response)
                    presenter!!.showResponse(response)
                } else if (response.errorData != null) {
                    val errorResponse = "" + response.errorData?.description
                    loggerErrorResponse("getDevicePriorityAll", errorResponse)
                    presenter!!.showError(errorResponse)
                    presenter!!.showResponse(errorResponse)
                }
            }
        })
    }

    /**
     * Requests firmware information with the leading empty string, like getDeviceInfo. The
     * FirmwareResponseModel and its nested firmware are reported as one concatenated string.
     */
    fun getFirmwareAll(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getFirmwareAll", "userName $userName password-****")
        DMKBaseLayer.getFirmwareInfo("", constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val firmwareResponseModel: FirmwareResponseModel =
                        (response.responseData?.respModel as ResponseHolder<*>).response as FirmwareResponseModel
                    val firmwareData = firmwareResponseModel.firmware
                    val response = "$firmwareResponseModel$firmwareData"
                    loggerResponse("getFirmwareAll", response)
                    presenter!!.showResponse(response)
                } else if (response.errorData != null) {
                    val errorResponse = "" + response.errorData?.description
                    loggerErrorResponse("getFirmwareAll", errorResponse)
                    presenter!!.showError(errorResponse)
                    presenter!!.showResponse(errorResponse)
                }
            }
        })
    }

    /**
     * Requests device capabilities. The nested value comes from the property named getcapabilities
     * on DeviceCapabilitiesResponse, and it is appended to the outer model's text.
     */
    fun getDeviceCapability(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getDeviceCapability", "userName $userName password-****")
        DMKBaseLayer.getDeviceCapability(constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val deviceCapabilitiesResponse: DeviceCapabilitiesResponse =
                        (response.responseData?.respModel as ResponseHolder<*>).response as DeviceCapabilitiesResponse
                    val deviceCapabilitiesData = deviceCapabilitiesResponse.getcapabilities
                    val response = "$deviceCapabilitiesResponse$deviceCapabilitiesData"
                    loggerResponse("getDeviceCapability", response)
                    presenter!!.showResponse(response)
                } else if (response.errorData != null) {
                    val errorResponse = "" + response.errorData?.description
                    loggerErrorResponse("getDeviceCapability", errorResponse)
                    presenter!!.showError(errorResponse)
                    presenter!!.showResponse(errorResponse)
                }
            }
        })
    }

    /**
     * Reports only two values: the reply's status and the enable flag of the nested
     * wifiTriBandAll, rather than whole models. The same string is built twice, once for the log
     * and once for the presenter.
     */
    fun getWifiTriBandAll(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getWifiTriBandAll", "userName $userName password-****")
        DMKBaseLayer.getWiFiTriBandInfo(constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val wifiTriBandAllResponse =
                        (response.responseData?.respModel as ResponseHolder<*>).response as WifiTriBandAllResponse
                    val wifiTriBandAll = wifiTriBandAllResponse.wifiTriBandAll
                    // With status S and enable true the text is "Status :- S Enable  :- true",
                    // with two spaces before the second colon. A null wifiTriBandAll makes the
                    // safe call print "Enable  :- null".
                    loggerResponse(
                        "getWifiTriBandAll",
                        "Status :- " + wifiTriBandAllResponse.status + " Enable  :- " + wifiTriBandAll?.enable
                    )
                    presenter!!.showResponse(
                        "Status :- " + wifiTriBandAllResponse.status + " Enable  :- " + wifiTriBandAll?.enable
                    )
                } else if (response.errorData != null) {
                    val message = "" + response.errorData?.description
                    loggerErrorResponse("getWifiTriBandAll", message)
                    presenter!!.showError(message)
                    presenter!!.showResponse(message)
                }
            }
        })
    }

    /**
     * On success the presenter receives two texts in order. The first is the raw toString of
     * respModel, taken before any cast. The second is the formatted status and UPnP flag.
     */
    fun getNetworkMiscAll(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getNetworkMiscAll", "userName $userName password-****")
        DMKBaseLayer.getNetworkMiscInfo(constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    // Because this raw text is shown before the cast below, it reaches the
                    // presenter even if that cast then throws on an unexpected reply type.
                    presenter!!.showResponse(response.responseData?.respModel.toString())
                    val networkMiscAllResponse =
                        (response.responseData?.respModel as ResponseHolder<*>).response as NetworkMiscAllResponse
                    val networkmiscallmodel = networkMiscAllResponse.networkmiscallmodel
                    // The text spans two lines: "Status :- S", then a newline and " UPNP_ENABLE :-
                    // " with the flag. A null networkmiscallmodel prints the flag as "null".
                    loggerResponse(
                        "getNetworkMiscAll",
                        "Status :- " + networkMiscAllResponse.status + "\n" +
                                " UPNP_ENABLE :- " + networkmiscallmodel?.upnpenable
                    )
                    presenter!!.showResponse(
                        "Status :- " + networkMiscAllResponse.status + "\n" +
                                " UPNP_ENABLE :- " + networkmiscallmodel?.upnpenable
                    )
                } else if (response.errorData != null) {
                    loggerErrorResponse("getNetworkMiscAll", "" + response.errorData?.description)
                    presenter!!.showError("" + response.errorData?.description)
                    presenter!!.showResponse("" + response.errorData?.description)
                }
            }
        })
    }

    /**
     * Unlike most readers in this class, it takes the model from ResponseHolder.data rather than
     * .response, and casts it to PortForwarding. setPortForwarding reads its reply the same way.
     */
    fun getDataPortForwardingAll(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getDataPortForwardingAll", "userName $userName password-****")
        DMKBaseLayer.getPortForwardingInfo(constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val portForwarding =
                        (response.responseData?.respModel as ResponseHolder<*>).data as PortForwarding
                    val portForwardingList = portForwarding.listPortForwarding
                    val updatedResponse = portForwarding.status
                    // The presenter sees the status twice, because this text already starts with
                    // it and the line below prefixes it again. With status S and list L the log
                    // holds "S  L", and the presenter gets "Status :- S S  L".
                    val response = updatedResponse.toString() + "  " + portForwardingList
                    loggerResponse("getDataPortForwardingAll", response)
                    presenter!!.showResponse("Status :- $updatedResponse $response")
                } else {
                    val message = "" + response.errorData?.description
                    loggerErrorResponse("getDataPortForwardingAll", message)
                    presenter!!.showError(message)
                    presenter!!.showResponse(message)
                }
            }
        })
    }

    /**
     * Reads the NETWORKIP_ALL reply as a NetworkIpResponse inside a ResponseHolder.
     */
    fun getNetworkIpAll(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getNetworkIpAll", "userName $userName password-****")
        DMKBaseLayer.getNetworkIPInfo(constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val networkhsplitresponse =
                        (response.responseData?.respModel as ResponseHolder<*>).response as NetworkIpResponse
                    // The log receives the whole response's toString. The presenter receives only
                    // the lanip, wanip and gatewayip fields, each after a label and on its own
                    // line. If networkipall is null, all three print as "null".
                    val networkIp = networkhsplitresponse.networkipall
                    loggerResponse("getNetworkIpAll", networkhsplitresponse.toString())
                    presenter!!.showResponse(
                        "Status :- " + networkIp?.lanip + "\n container :- " +
                                networkIp?.wanip + "\n brightness :- " + networkIp?.gatewayip
                    )
                } else {
                    // This else also catches replies with neither data nor error, so an empty
                    // holder produces "null" in the log and on screen instead of being ignored.
                    val message = "" + response.errorData?.description
                    loggerErrorResponse("getNetworkIpAll", message)
                    presenter!!.showError(message)
                    presenter!!.showResponse(message)
                }
            }
        })
    }

    /**
     * Reads DNS settings. Here the presenter is updated before the log entry is written, the
     * reverse of most methods. If the presenter call throws, the success or error entry for this
     * call is never saved.
     */
    fun getNetworkDNSAll(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getNetworkDNSAll", "userName $userName password-****")
        DMKBaseLayer.getNetworkDNSInfo(constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val networkDNSResponse =
                        (response.responseData?.respModel as ResponseHolder<*>).response as NetworkDNSResponse
                    val networkDNSAll = networkDNSResponse.networkdns
                    // networkdns is turned into text explicitly for the presenter, but by
                    // concatenation for the log. Both forms print a null networkdns as "null".
                    presenter!!.showResponse("Status " + networkDNSResponse.status + " networkDNSAll " + networkDNSAll.toString())
                    loggerResponse("getNetworkDNSAll", networkDNSResponse.status.toString() + " " + networkDNSAll)
                } else if (response.errorData != null) {
                    presenter!!.showError("" + response.errorData?.description)
                    presenter!!.showResponse("" + response.errorData?.description)
                    loggerErrorResponse("getNetworkDNSAll", "" + response.errorData?.description)
                }
            }
        })
    }

    /**
     * This reply is not wrapped in a ResponseHolder. responseData itself is cast to
     * DMKSuccessResponse, and its respModel is cast straight to NetWorkMapAllResponse.
     */
    fun getNetworkMapAll(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getNetworkMapAll", "userName $userName password-****")
        DMKBaseLayer.getNetworkMap(constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val networkMapResponse =
                        (response.responseData as DMKSuccessResponse).respModel as NetWorkMapAllResponse
                    // The log line repeats the user name but masks both password and token. For
                    // user u it reads ":input params username-u,Password****,token-****:Response-"
                    // followed by the routerClassList text.
                    val result =
                        ":input params username-$userName,Password****,token-****:Response-" + networkMapResponse.routerClassList
                    loggerResponse("getNetworkMapAll", result)
                    // Only routerClassList is shown, so other fields of NetWorkMapAllResponse
                    // never reach the presenter.
                    presenter!!.showResponse(networkMapResponse.routerClassList.toString())
                } else if (response.errorData != null) {
                    // errorMessage stays nullable. showError receives it unchanged and possibly
                    // null, while the log and showResponse use toString, which yields "null" in
                    // that case.
                    val errorMessage = response.errorData?.description
                    loggerErrorResponse("getNetworkMapAll", errorMessage.toString())
                    presenter!!.showError(errorMessage)
                    presenter!!.showResponse(errorMessage.toString())
                }
            }
        })
    }

    /**
     * Requests the LED ring settings using the leading empty-string argument. The
     * LedringAllResponse text is joined directly to its nested ledring's toString.
     */
    fun getLEDRingAll(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getLEDRingAll", "userName $userName password-****")
        DMKBaseLayer.getLEDInfo("", constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val ledringAllResponse =
                        (response.responseData?.respModel as ResponseHolder<*>).response as LedringAllResponse
                    val ledringAll = ledringAllResponse.ledring
                    val msg = ledringAllResponse.toString() + ledringAll.toString()
                    loggerResponse("getLEDRingAll", msg)
                    presenter!!.showResponse(msg)
                } else if (response.errorData != null) {
                    loggerErrorResponse("getLEDRingAll", "" + response.errorData?.description)
                    presenter!!.showError("" + response.errorData?.description)
                    presenter!!.showResponse("" + response.errorData?.description)
                }
            }
        })
    }

    /**
     * Requests backhaul link speed. The log and the presenter use different layouts for the same
     * two values: the log uses "Status S Response L", and the presenter uses "Status :- S", then a
     * newline, then L.
     */
    fun getBackHaulLinkSpeedApi(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getBackHaulLinkSpeedApi", "userName $userName password-****")
        DMKBaseLayer.getBackHaulLinkSpeed(constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val backHaulLinkSpeedResponse =
                        (response.responseData?.respModel as ResponseHolder<*>).response as BackHaulLinkSpeedResponse
                    val linkdata = backHaulLinkSpeedResponse.linkspeedbh
                    loggerResponse(
                        "getBackHaulLinkSpeedApi",
                        "Status " + backHaulLinkSpeedResponse.status + " Response " + linkdata
                    )
                    presenter!!.showResponse("Status :- " + backHaulLinkSpeedResponse.status + "\n" + linkdata.toString())
                } else if (response.errorData != null) {
                    loggerErrorResponse("getBackHaulLinkSpeedApi", "" + response.errorData?.description)
                    presenter!!.showError("" + response.errorData?.description)
                    presenter!!.showResponse("" + response.errorData?.description)
                }
            }
        })
    }

    /**
     * Like getNetworkMiscAll, it calls showResponse twice on success. The first call passes the
     * raw respModel text before any cast, and the second passes the placement status and data.
     */
    fun getDevicePlacementAll(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getDevicePlacementAll", "userName $userName password-****")
        DMKBaseLayer.getDevicePlacementAll(constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    presenter!!.showResponse(response.responseData?.respModel.toString())
                    val placementResponse =
                        (response.responseData?.respModel as ResponseHolder<*>).response as PlacementResponse
                    val networkData = placementResponse.placement
                    // The log separates the status and placement with two spaces. The presenter
                    // text puts a newline and a space before the placement instead.
                    loggerResponse("getDevicePlacementAll", "Status  " + placementResponse.status + "  " + networkData)
                    presenter!!.showResponse("Status :- " + placementResponse.status + "\n " + networkData)
                } else if (response.errorData != null) {
                    val message = "" + response.errorData?.description
                    loggerErrorResponse("getDevicePlacementAll", message)
                    presenter!!.showError(message)
                    presenter!!.showResponse(message)
                }
            }
        })
    }

    fun getGuestWifi(
        userName: String,
        password: String,
        token: String,
        key: String
    ) {
        // Log entries use the event name "getGuestWifi24G", so they appear under that name rather
        // than under getGuestWifi.
        loggerRequest("getGuestWifi24G", "userName $userName password-****")
        // The callback is built, but no request is sent with it.
        object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    // The callback expects ResponseHolder.response to hold a WifiGuestModel, and
                    // shows its whole toString after "Status :- ".
                    val wifiGuestResponse = (response
                        .responseData
                        ?.respModel as ResponseHolder<*>).response as WifiGuestModel
                    loggerResponse("getGuestWifi24G", wifiGuestResponse.toString())
                    presenter!!.showResponse("Status :- $wifiGuestResponse")
                } else if (response.errorData != null) {
                    loggerErrorResponse("getGuestWifi24G", "" + response.errorData?.description)
                    presenter!!.showError("" + response.errorData?.description)
                    presenter!!.showResponse("" + response.errorData?.description)
                }
            }
        }
    }

    /**
     * Requests the host list. HostsResponseModel and its hostsList are concatenated without a
     * separator for both log and presenter.
     */
    fun getAllHosts(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getAllHosts", "userName $userName password-****")
        DMKBaseLayer.getHostsInfo(constructUserDetailRequest(userName, password), token,
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val hostsResponse = (response
                            .responseData
                            ?.respModel as ResponseHolder<*>).response as HostsResponseModel
                        val statusResponse = hostsResponse.hostsList
                        val message = "$hostsResponse$statusResponse"
                        loggerResponse("getAllHosts", message)
                        presenter!!.showResponse(message)
                    } else if (response.errorData != null) {
                        val message = "" + response.errorData?.description
                        loggerErrorResponse("getAllHosts", message)
                        presenter!!.showError(message)
                        presenter!!.showResponse(message)
                    }
                }
            })
    }

    /**
     * Reads the time zone data. The reply is unwrapped to TimeZoneResponseModel, and the text is
     * the model followed by its timeResponse.
     */
    fun getTimeZone(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getTimeZone", "userName $userName password-****")
        // The call is made to getAllTimeZones, which takes only the user detail, the token and the
        // callback.
        DMKBaseLayer.getAllTimeZones(constructUserDetailRequest(userName, password),
            token, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val timeZoneResponse = (response
                            .responseData
                            ?.respModel as ResponseHolder<*>).response as TimeZoneResponseModel
                        val time = timeZoneResponse.timeResponse
                        val message = "$timeZoneResponse$time"
                        loggerResponse("getTimeZone", message)
                        presenter!!.showResponse(message)
                    } else if (response.errorData != null) {
                        val message = "" + response.errorData?.description
                        loggerErrorResponse("getTimeZone", message)
                        presenter!!.showError(message)
                        presenter!!.showResponse(message)
                    }
                }
            })
    }

    /**
     * Sends timeZoneRequestModel after the token. The reply is read as a TimeZoneResponseModel,
     * the same type getTimeZone reads, so a set and a read produce text in the same shape.
     */
    fun setTimeZone(
        userName: String,
        password: String,
        token: String,
        timeZoneRequestModel: TimeZoneRequestModel
    ) {
        loggerRequest("setTimeZone", "userName $userName password-****")
        DMKBaseLayer.setTimeZone(constructUserDetailRequest(userName, password),
            token, timeZoneRequestModel, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val timeZoneResponse = (response
                            .responseData
                            ?.respModel as ResponseHolder<*>).response as TimeZoneResponseModel
                        val time = timeZoneResponse.timeResponse
                        val message = "$timeZoneResponse$time"
                        loggerResponse("setTimeZone", message)
                        presenter!!.showResponse(message)
                    } else if (response.errorData != null) {
                        val message = "" + response.errorData?.description
                        loggerErrorResponse("setTimeZone", message)
                        presenter!!.showError(message)
                        presenter!!.showResponse(message)
                    }
                }
            })
    }

    /**
     * Requests the metrics list. The log labels the list ("Status S listMetrics L"), while the
     * presenter gets "Status S L" without that label.
     */
    fun getDataMetricsAll(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getDataMetricsAll", "userName $userName password-****")
        DMKBaseLayer.getMetricsInfo(constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val responseMetricsAll =
                        (response.responseData?.respModel as ResponseHolder<*>).response as ResponseMetricsAll
                    val listMetrics = responseMetricsAll.metrics
                    val status = responseMetricsAll.status
                    val data = "Status $status listMetrics $listMetrics"
                    loggerResponse("getDataMetricsAll", data)
                    presenter!!.showResponse("Status $status $listMetrics")
                } else if (response.errorData != null) {
                    // Here the presenter calls come before the error log entry, so a null
                    // presenter stops the entry from being written.
                    presenter!!.showError("" + response.errorData?.description)
                    presenter!!.showResponse("" + response.errorData?.description)
                    loggerErrorResponse("getDataMetricsAll", "" + response.errorData?.description)
                }
            }
        })
    }

    /**
     * Reads backhaul Wi-Fi settings. BackHaulWiFiResponseModel and its wiFiBHModel are joined into
     * one message.
     */
    fun getBackHaulWiFi(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getBackHaulWiFi", "userName $userName password-****")
        DMKBaseLayer.getWiFiBackHaulInfo(constructUserDetailRequest(userName, password), token,
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val backHaulWiFiResponseModel = (response
                            .responseData
                            ?.respModel as ResponseHolder<*>).response as BackHaulWiFiResponseModel
                        val wiFiBHModel = backHaulWiFiResponseModel.wiFiBHModel
                        val message = "$backHaulWiFiResponseModel$wiFiBHModel"
                        loggerResponse("getBackHaulWiFi", message)
                        presenter!!.showResponse(message)
                    } else if (response.errorData != null) {
                        val message = "" + response.errorData?.description
                        loggerErrorResponse("getBackHaulWiFi", message)
                        presenter!!.showError(message)
                        presenter!!.showResponse(message)
                    }
                }
            })
    }

    /**
     * Sends the backhaul request model after the token. The reply is read and formatted exactly as
     * in getBackHaulWiFi.
     */
    fun setBackHaulWiFi(
        userName: String,
        password: String,
        token: String,
        backHaulWiFiRequestModelModel: BackHaulWiFiRequestModel
    ) {
        loggerRequest("setBackHaulWiFi", "userName $userName password-****")
        DMKBaseLayer.setWiFiBackHaulInfo(constructUserDetailRequest(userName, password),
            token, backHaulWiFiRequestModelModel, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val backHaulWiFiResponseModel = (response.responseData?.respModel as ResponseHolder<*>)
                            .response as BackHaulWiFiResponseModel
                        val wiFiBHModel = backHaulWiFiResponseModel.wiFiBHModel
                        val message = "$backHaulWiFiResponseModel$wiFiBHModel"
                        loggerResponse("setBackHaulWiFi", message)
                        presenter!!.showResponse(message)
                    } else if (response.errorData != null) {
                        val message = "" + response.errorData?.description
                        loggerErrorResponse("setBackHaulWiFi", message)
                        presenter!!.showError(message)
                        presenter!!.showResponse(message)
                    }
                }
            })
    }

    /**
     * Reads global parental control settings. The nested value is read from the property spelled
     * PCResponse and appended to the outer model's text.
     */
    fun getParentalControl(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getParentalControl", "userName $userName password-****")
        DMKBaseLayer.getGlobalParentalControlInfo(constructUserDetailRequest(userName, password), token, object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    val parentalControlResponseModel = (response
                        .responseData
                        ?.respModel as ResponseHolder<*>).response as ParentalControlResponseModel
                    val pcResponse = parentalControlResponseModel.PCResponse
                    val message = "$parentalControlResponseModel$pcResponse"
                    loggerResponse("getParentalControl", message)
                    presenter!!.showResponse(message)
                } else if (response.errorData != null) {
                    loggerErrorResponse("getParentalControl", "" + response.errorData?.description)
                    presenter!!.showError("" + response.errorData?.description)
                    presenter!!.showResponse("" + response.errorData?.description)
                }
            }
        })
    }

    /**
     * Sends the DNS request after the token. The message holds the status, then the full response
     * toString, which may print the status a second time.
     */
    fun setNetworkDNS(
        userName: String,
        password: String,
        token: String,
        networkDNSModel: NetworkDNSRequest
    ) {
        loggerRequest("setNetworkDNS", "userName $userName password-****")
        DMKBaseLayer.setNetworkDNSInfo(constructUserDetailRequest(userName, password),
            token, networkDNSModel, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val networkDNSResponse =
                            (response.responseData?.respModel as ResponseHolder<*>)
                                .response as NetworkDNSResponse
                        val message = "Status :- " + networkDNSResponse.status +
                                " RESPONSE:-" + networkDNSResponse.toString()
                        loggerResponse("setNetworkDNS", message)
                        presenter!!.showResponse(message)
                    } else if (response.errorData != null) {
                        loggerErrorResponse("setNetworkDNS", "" + response.errorData?.description)
                        presenter!!.showError("" + response.errorData?.description)
                        presenter!!.showResponse("" + response.errorData?.description)
                    }
                }
            })
    }

    /**
     * Argument order differs from most setters here: the request model comes before the token. The
     * reply model is read from ResponseHolder.data as a PortForwarding.
     */
    fun setPortForwarding(
        userName: String,
        password: String,
        token: String,
        portForwardingRequest: PortForwardingRequest
    ) {
        loggerRequest("setPortForwarding", "userName $userName password-****")
        DMKBaseLayer.setPortForwardingInfo(constructUserDetailRequest(userName, password),
            portForwardingRequest, token, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val portForwarding =
                            (response.responseData?.respModel as ResponseHolder<*>)
                                .data as PortForwarding
                        val status = portForwarding.status
                        loggerResponse("setPortForwarding", "Success Response Status $status")
                        // The presenter gets the bare status value with no label, while the log
                        // wraps it as "Success Response Status S".
                        presenter!!.showResponse(status)
                    } else {
                        loggerErrorResponse("setPortForwarding", "" + response.errorData?.description)
                        presenter!!.showError("" + response.errorData?.description)
                        presenter!!.showResponse("" + response.errorData?.description)
                    }
                }
            })
    }

    /**
     * As in setPortForwarding, the request precedes the token, and the reply comes from
     * ResponseHolder.data. Here that value is cast to NetworkMiscAllResponse.
     */
    fun setNetworkMiscAll(
        userName: String,
        password: String,
        token: String,
        networkMiscAllRequest: NetworkMiscAllRequest
    ) {
        loggerRequest("setNetworkMiscAll", "userName $userName password-****")
        DMKBaseLayer.setNetworkMiscInfo(constructUserDetailRequest(userName, password),
            networkMiscAllRequest, token, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val networkMiscAllResponse =
                            (response.responseData?.respModel as ResponseHolder<*>)
                                .data as NetworkMiscAllResponse
                        val networkmiscallmodel = networkMiscAllResponse.networkmiscallmodel
                        // Status and model text are joined with no separator. For example, status
                        // S and model M give "SM", and a null model gives "Snull".
                        val message = networkMiscAllResponse.status.toString() + networkmiscallmodel.toString()
                        loggerResponse("setNetworkMiscAll", message)
                        presenter!!.showResponse(message)
                    } else {
                        loggerErrorResponse("setNetworkMiscAll", "" + response.errorData?.description)
                        presenter!!.showError("" + response.errorData?.description)
                        presenter!!.showResponse("" + response.errorData?.description)
                    }
                }
            })
    }

    /**
     * Sends the reservation model after the token. The reply is read as a StaticIpResponseModel,
     * in the same form getLANReservation shows.
     */
    fun setStaticIPReservation(
        userName: String,
        password: String,
        token: String,
        staticIpRequestModel: StaticIpRequestModel
    ) {
        loggerRequest("setStaticIPReservation", "userName $userName password-****")
        DMKBaseLayer.setStaticIPReservation(constructUserDetailRequest(userName, password),
            token, staticIpRequestModel, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val staticIpResponseModel =
                            (response.responseData?.respModel as ResponseHolder<*>)
                                .response as StaticIpResponseModel
                        val staticIpModel = staticIpResponseModel.staticIpModel
                        val message = "$staticIpResponseModel$staticIpModel"
                        loggerResponse("setStaticIPReservation", message)
                        presenter!!.showResponse(message)
                    } else if (response.errorData != null) {
                        val message = "" + response.errorData?.description
                        loggerErrorResponse("setStaticIPReservation", message)
                        presenter!!.showError(message)
                        presenter!!.showResponse(message)
                    }
                }
            })
    }

    /**
     * The WAN request is the first parameter and is also passed first, ahead of the user detail
     * and token. This order differs from the other setters.
     */
    fun setWANStaticIPV(
        wanRequest: WANRequest,
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("setWANStaticIPV", "userName $userName password-****")
        DMKBaseLayer.setWANStaticIPInfo(wanRequest, constructUserDetailRequest(userName, password),
            token, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val wanResponse = (response
                            .responseData
                            ?.respModel as ResponseHolder<*>).response as WANResponse
                        val status = wanResponse.status
                        // The log gets the whole WANResponse text, but the presenter gets only its
                        // status after "Status :- ".
                        loggerResponse("setWANStaticIPV", wanResponse.toString())
                        presenter!!.showResponse("Status :- $status")
                    } else if (response.errorData != null) {
                        loggerErrorResponse("setWANStaticIPV", "" + response.errorData?.description)
                        presenter!!.showError("" + response.errorData?.description)
                        presenter!!.showResponse("" + response.errorData?.description)
                    }
                }
            })
    }

    /**
     * No cast is made: the reply's respModel is logged and shown by its toString only, so any
     * reply type is accepted. A null respModel shows as "null".
     */
    fun setDeviceRest(
        userName: String,
        password: String,
        token: String,
        deviceResetRequestModel: DeviceResetRequestModel
    ) {
        loggerRequest("setDeviceRest", "userName $userName password-****")
        DMKBaseLayer.setDeviceReset(constructUserDetailRequest(userName, password),
            token, deviceResetRequestModel, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        loggerResponse("setDeviceRest", response.responseData?.respModel.toString())
                        presenter!!.showResponse(response.responseData?.respModel.toString())
                    } else if (response.errorData != null) {
                        val message = "" + response.errorData?.description
                        loggerErrorResponse("setDeviceRest", message)
                        presenter!!.showError(message)
                        presenter!!.showResponse(message)
                    }
                }
            })
    }

    /**
     * Formats the reply like setDeviceRest: respModel's toString without any cast. An unexpected
     * reply type cannot make this branch throw.
     */
    fun setFactoryRest(
        userName: String,
        password: String,
        token: String,
        factoryResetRequestModel: FactoryResetRequestModel
    ) {
        loggerRequest("setFactoryRest", "userName $userName password-****")
        DMKBaseLayer.setFactoryReset(constructUserDetailRequest(userName, password),
            token, factoryResetRequestModel, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        loggerResponse("setFactoryRest", response.responseData?.respModel.toString())
                        presenter!!.showResponse(response.responseData?.respModel.toString())
                    } else if (response.errorData != null) {
                        val message = "" + response.errorData?.description
                        loggerErrorResponse("setFactoryRest", message)
                        presenter!!.showError(message)
                        presenter!!.showResponse(message)
                    }
                }
            })
    }

    /**
     * Reads both fronthaul bands in one call. The message is the outer model followed directly by
     * the 2.4 GHz and 5 GHz parts, with no separators.
     */
    fun getFrontHaulWiFi(
        userName: String,
        password: String,
        token: String,
        wifiType: String
    ) {
        loggerRequest("getFrontHaulWiFi", "userName $userName password-****")
        DMKBaseLayer.getFrontHaulWiFiAll(constructUserDetailRequest(userName, password),
            token, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val frontHaulWiFiResponseModel =
                            (response.responseData?.respModel as ResponseHolder<*>)
                                .response as FrontHaulWiFiResponseModel
                        val wifi24G = frontHaulWiFiResponseModel.wifi24G
                        val wifi5G = frontHaulWiFiResponseModel.wifi5G
                        val message = "$frontHaulWiFiResponseModel$wifi24G$wifi5G"
                        loggerResponse("getFrontHaulWiFi", message)
                        presenter!!.showResponse(message)
                    } else if (response.errorData != null) {
                        val message = "" + response.errorData?.description
                        loggerErrorResponse("getFrontHaulWiFi", message)
                        presenter!!.showError(message)
                        presenter!!.showResponse(message)
                    }
                }
            })
    }

    /**
     * Sends the fronthaul request model after the token and reads the reply into the same
     * FrontHaulWiFiResponseModel shape as getFrontHaulWiFi.
     */
    fun setFrontHaulWiFi(
        userName: String,
        password: String,
        token: String,
        frontHaulWiFiRequestModel: FrontHaulWiFiSetAllRequestModel
    ) {
        loggerRequest("setFrontHaulWiFi", "userName $userName password-****")
        DMKBaseLayer.setFrontHaulWiFi(constructUserDetailRequest(userName, password),
            token, frontHaulWiFiRequestModel, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val frontHaulWiFiResponseModel =
                            (response.responseData?.respModel as ResponseHolder<*>)
                                .response as FrontHaulWiFiResponseModel
                        val wifi24G = frontHaulWiFiResponseModel.wifi24G
                        val wifi5G = frontHaulWiFiResponseModel.wifi5G
                        val message = "$frontHaulWiFiResponseModel$wifi24G$wifi5G"
                        loggerResponse("setFrontHaulWiFi", message)
                        presenter!!.showResponse(message)
                    } else if (response.errorData != null) {
                        val message = "" + response.errorData?.description
                        loggerErrorResponse("setFrontHaulWiFi", message)
                        presenter!!.showError(message)
                        presenter!!.showResponse(message)
                    }
                }
            })
    }

    /**
     * The nested response is read through a safe call. If speedTestWanResponse is null, both parts
     * print as "null", and the message becomes "nullnull".
     */
    fun getSpeedTestWan(
        userName: String,
        password: String,
        token: String
    ) {
        loggerRequest("getSpeedTestWan", "userName $userName password-****")
        DMKBaseLayer.getSpeedTestWan(constructUserDetailRequest(userName, password),
            token, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val speedTestWanAllResponseModel =
                            (response.responseData?.respModel as ResponseHolder<*>)
                                .response as SpeedTestWanAllResponseModel
                        val speedTestWanResponse = speedTestWanAllResponseModel.speedTestWanResponse
                        val speedTestResult = speedTestWanResponse?.speedTestResult
                        val message = "" + speedTestWanResponse + speedTestResult
                        loggerResponse("getSpeedTestWan", message)
                        presenter!!.showResponse(message)
                    } else if (response.errorData != null) {
                        val message = "" + response.errorData?.description
                        loggerErrorResponse("getSpeedTestWan", message)
                        presenter!!.showError(message)
                        presenter!!.showResponse(message)
                    }
                }
            })
    }

    /**
     * Sends the speed test request after the token. Unlike getSpeedTestWan, the message also
     * starts with the outer model's text before the nested response and result.
     */
    fun setSpeedTestWan(
        userName: String,
        password: String,
        token: String,
        speedTestWanAllRequestModel: SpeedTestWanAllRequestModel
    ) {
        loggerRequest("setSpeedTestWan", "userName $userName password-****")
        DMKBaseLayer.setSpeedTestWan(constructUserDetailRequest(userName, password),
            token, speedTestWanAllRequestModel, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val speedTestWanAllResponseModel =
                            (response.responseData?.respModel as ResponseHolder<*>)
                                .response as SpeedTestWanAllResponseModel
                        val speedTestWanResponse = speedTestWanAllResponseModel.speedTestWanResponse
                        val speedTestResult = speedTestWanResponse?.speedTestResult
                        val message = "$speedTestWanAllResponseModel" + speedTestWanResponse + speedTestResult
                        loggerResponse("setSpeedTestWan", message)
                        presenter!!.showResponse(message)
                    } else if (response.errorData != null) {
                        val message = "" + response.errorData?.description
                        loggerErrorResponse("setSpeedTestWan", message)
                        presenter!!.showError(message)
                        presenter!!.showResponse(message)
                    }
                }
            })
    }

    /**
     * Sends the parental control model after the token. The reply's ParentalControlResponseModel
     * and its PCResponse are reported as in getParentalControl.
     */
    fun setParentalControl(
        userName: String,
        password: String,
        token: String,
        parentalControlRequestModel: ParentalControlRequestModel
    ) {
        loggerRequest("setParentalControl", "userName $userName password-****")
        DMKBaseLayer.setGlobalParentalControlInfo(constructUserDetailRequest(userName, password),
            token, parentalControlRequestModel, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val parentalControlResponseModel =
                            (response.responseData?.respModel as ResponseHolder<*>)
                                .response as ParentalControlResponseModel
                        val pcResponse = parentalControlResponseModel.PCResponse
                        val message = "$parentalControlResponseModel$pcResponse"
                        loggerResponse("setParentalControl", message)
                        presenter!!.showResponse(message)
                    } else if (response.errorData != null) {
                        loggerErrorResponse("setParentalControl", "" + response.errorData?.description)
                        presenter!!.showError("" + response.errorData?.description)
                        presenter!!.showResponse("" + response.errorData?.description)
                    }
                }
            })
    }

    /**
     * Passes key after the token as an extra argument to getWANStaticIPInfo. The reply is read as
     * a WANResponse.
     */
    fun getWANStaticIPVAll(
        userName: String,
        password: String,
        token: String,
        key: String
    ) {
        loggerRequest("getWANStaticIPVAll", "userName $userName password-****")
        DMKBaseLayer.getWANStaticIPInfo(constructUserDetailRequest(userName, password), token,
            key, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val wanResponse =
                            (response.responseData?.respModel as ResponseHolder<*>)
                                .response as WANResponse
                        val status = wanResponse.status
                        val wanIPConfigurationModel = wanResponse.wanIPConfigurationModel
                        // The log records only the IP configuration model. The presenter shows
                        // both values as "Status :- S Response :- C".
                        loggerResponse("getWANStaticIPVAll", wanIPConfigurationModel.toString())
                        presenter!!.showResponse("Status :- $status Response :- $wanIPConfigurationModel")
                    } else if (response.errorData != null) {
                        loggerErrorResponse("getWANStaticIPVAll", "" + response.errorData?.description)
                        presenter!!.showError("" + response.errorData?.description)
                        presenter!!.showResponse("" + response.errorData?.description)
                    }
                }
            })
    }

    /**
     * Sends the profile model through setmAXParentalControlProfile after the token. The reply is
     * not cast; "" + respModel turns it into text, so a null shows as "null".
     */
    fun setParentalControlProfile(
        userName: String,
        password: String,
        token: String,
        pcProfileRequestModel: PCProfileRequestModel
    ) {
        loggerRequest("setParentalControlProfile", "userName $userName password-****")
        DMKBaseLayer.setmAXParentalControlProfile(constructUserDetailRequest(userName, password),
            token, pcProfileRequestModel, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        val message = "" + response.responseData?.respModel
                        loggerResponse("setParentalControlProfile", message)
                        presenter!!.showResponse(message)
                    } else if (response.errorData != null) {
                        val message = "" + response.errorData?.description
                        loggerErrorResponse("setParentalControlProfile", message)
                        presenter!!.showError(message)
                        presenter!!.showResponse(message)
                    }
                }
            })
    }

    /**
     * Writes one success entry through ArrisLog.saveLog, with a tag taken from TagUtil.shortFrom
     * for this instance. The value sits inside braces, so an empty text stays visible. For
     * example, ("logout", "Logout Successful") stores "Success Response is {Logout Successful}".
     */
    private fun loggerResponse(event: String, responseCode: String) {
        val tag = TagUtil.shortFrom(this)
        val description = String.format("Success Response is {%s}", responseCode)
        ArrisLog.saveLog(tag, event, description)
    }

    /**
     * Mirrors loggerResponse with a different prefix. A missing description that arrives as "null"
     * is stored as "Error Response is {null}".
     */
    private fun loggerErrorResponse(event: String, responseCode: String) {
        val tag = TagUtil.shortFrom(this)
        val description = String.format("Error Response is {%s}", responseCode)
        ArrisLog.saveLog(tag, event, description)
    }

    /**
     * Despite the parameter name, it receives the masked request summary. For example,
     * ("getTimeZone", "userName u password-****") stores "Request params are {userName u
     * password-****}" under event getTimeZone.
     */
    private fun loggerRequest(event: String, responseCode: String) {
        val tag = TagUtil.shortFrom(this)
        val description = String.format("Request params are {%s}", responseCode)
        ArrisLog.saveLog(tag, event, description)
    }
}
