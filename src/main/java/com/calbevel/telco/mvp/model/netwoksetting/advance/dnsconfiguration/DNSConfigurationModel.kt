/*
 * Wraps four device calls in the network settings, two for the WAN static IP setup and two for the
 * network DNS setup, and reports their outcome to the presenter held by BaseModel. Each method
 * logs the request by user name, builds a one-shot completion callback, and then hands
 * DMKBaseLayer a user detail request made from the user name and password, the token, and any
 * payload. The callbacks all sort the reply the same way. A reply with a model is passed to
 * showResponse, tagged "GET" or "SET". A reply without a model is reported as "SERVER_ERROR", and
 * error data is reported with an empty code. Presenter calls are null-safe, so nothing is
 * delivered while no presenter is attached.
 */
package com.calbevel.telco.mvp.model.netwoksetting.advance.dnsconfiguration

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.request.NetworkDNSRequest
import com.android.dmkmodule.models.request.WANRequest
import com.android.dmkmodule.models.response.NetworkDNSResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.WANResponse
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.UserDetailsUtils

import javax.inject.Inject

/**
 * Created through injection with no arguments; the presenter it reports to comes from BaseModel,
 * not from this constructor.
 */
class DNSConfigurationModel @Inject constructor() : BaseModel<DNSConfigurationPresenter>() {

    /**
     * Reads the WAN static IP setup. It is the only method here that takes and forwards a key, and
     * apiType is used only to label errors for the presenter.
     */
    fun getWANStaticIPVAll(
        userName: String,
        password: String,
        token: String,
        key: String,
        apiType: String
    ) {
        // Only the user name is logged; the password and token are kept out of the request log.
        LoggerUtil.loggerRequest(
            "getWANStaticIPVAll",
            "userName $userName"
        )
        // The callback runs once the library replies, after this method has returned, so results
        // reach the caller only through the presenter.
        val completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> =
            object :
                DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    // The reply is sorted three ways: success data with a model, success data
                    // without a model, or error data. If both responseData and errorData are null,
                    // no branch runs and the presenter hears nothing.
                    if (response.responseData != null) {
                        if (response.responseData?.respModel != null) {
                            // The callback expects respModel to be a ResponseHolder whose response
                            // is a WANResponse, the type the GET path passes on.
                            val respData = response.responseData?.respModel as ResponseHolder<*>
                            val networkDNSResponse = respData.response as WANResponse
                            val stbResponse = networkDNSResponse.status
                            var wanIPConfigurationModel = networkDNSResponse.wanIPConfigurationModel
                            LoggerUtil.loggerResponse(
                                "getWANStaticIPVAll",
                                wanIPConfigurationModel.toString()
                            )
                            // The "GET" tag lets the presenter tell this read apart from the "SET"
                            // reply, since both pass the same WANResponse type.
                            presenter?.showResponse(networkDNSResponse, "GET")

                        } else {
                            LoggerUtil.loggerErrorResponse(
                                "getWANStaticIPVAll",
                                response.toString()
                            )
                            // Kotlin's toString on a null value gives the text "null". So a reply
                            // with no model and no message is shown as "null", with code
                            // "SERVER_ERROR".
                            presenter?.showErrorResponse(
                                response.responseData?.resRespMessage.toString(),
                                apiType,
                                "SERVER_ERROR"
                            )

                        }
                    } else if (response.errorData != null) {
                        LoggerUtil.loggerErrorResponse(
                            "getWANStaticIPVAll",
                            response.errorData?.description.toString()
                        )

                        // The empty third argument marks an error that came from the library's
                        // error data, not a server reply that lacked a model.
                        presenter?.showErrorResponse(
                            response.errorData?.description.toString(),
                            apiType,
                            ""
                        )
                    }
                }
            }
        // The completion is passed last, so the callback above must be fully built before the
        // request is sent.
        DMKBaseLayer.getWANStaticIPInfo(
            UserDetailsUtils.constructUserDetailRequest(
                userName,
                password
            ), token, key, completion
        )
    }

    /**
     * Writes the WAN static IP setup given in wanRequest. Unlike the read, it takes no key, and it
     * answers through the same presenter methods with the "SET" tag.
     */
    fun setWANStaticIPV(wanRequest: WANRequest, userName: String, password: String, token:String, apiType: String) {

        LoggerUtil.loggerRequest(
            "setWANStaticIPV",
            "userName $userName"
        )
        val completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> =
            object :
                DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        if (response.responseData?.respModel != null) {
                            val respData = response.responseData?.respModel as ResponseHolder<*>
                            val networkDNSResponse = respData.response as WANResponse
                            val stbResponse = networkDNSResponse.status
                            LoggerUtil.loggerResponse("setWANStaticIPV", networkDNSResponse.toString())
                            // The presenter receives the WANResponse returned by the write, tagged
                            // "SET".
                            presenter?.showResponse(networkDNSResponse, "SET")

                        } else {
                            LoggerUtil.loggerErrorResponse("setWANStaticIPV", response.toString())
                            presenter?.showErrorResponse(
                                response.responseData?.resRespMessage.toString(),
                                apiType,
                                "SERVER_ERROR"
                            )
                        }
                    } else if (response.errorData != null) {
                        LoggerUtil.loggerErrorResponse("setWANStaticIPV", response.errorData?.description.toString())
                        presenter?.showErrorResponse(
                            response.errorData?.description.toString(),
                            apiType,
                            ""
                        )
                    }
                }
            }
        // The payload goes before the user details here, while setNetworkDNSInfo takes it after
        // the token, so the argument order differs between the two setters.
        DMKBaseLayer.setWANStaticIPInfo(
            wanRequest,
            UserDetailsUtils.constructUserDetailRequest(
                userName,
                password
            ), token, completion
        )
    }

    /**
     * Reads the network DNS setup. It works like the WAN read but expects a NetworkDNSResponse and
     * needs no key.
     */
    fun getNetworkDNSAll(userName: String, password: String, token: String, apiType: String) {

        LoggerUtil.loggerRequest(
            "getNetworkDNSAll",
            "userName $userName"
        )
        val completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> =
            object :
                DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        if (response.responseData?.respModel !=  null) {
                            val respData = response.responseData?.respModel as ResponseHolder<*>
                            val networkDNSResponse = respData.response as NetworkDNSResponse
                            val stbResponse = networkDNSResponse.status
                            var getAllDNS = networkDNSResponse.networkdns
                            // Here the presenter is notified before the response is logged. If
                            // showResponse throws, the log line is never written.
                            presenter?.showResponse(networkDNSResponse, "GET")
                            LoggerUtil.loggerResponse("getNetworkDNSAll","$stbResponse $getAllDNS")
                        } else{
                            LoggerUtil.loggerErrorResponse("getNetworkDNSAll", response.toString())
                            presenter?.showErrorResponse(
                                response.responseData?.resRespMessage.toString(),
                                apiType,
                                "SERVER_ERROR"
                            )
                        }
                    } else if (response.errorData != null) {
                        // As above, the presenter is told first and the error is logged
                        // afterwards, the reverse of the order used in the other three methods.
                        presenter?.showErrorResponse(
                            response.errorData?.description.toString(),
                            apiType,
                            ""
                        )
                        LoggerUtil.loggerErrorResponse("getNetworkDNSAll", response.errorData?.description.toString())
                    }
                }
            }
        DMKBaseLayer.getNetworkDNSInfo(
            UserDetailsUtils.constructUserDetailRequest(
                userName,
                password
            ), token, completion
        )
    }

    /**
     * Writes the DNS setup in networkDNSModel. The parameter comes after token here, and it is
     * passed in that same place to setNetworkDNSInfo.
     */
    fun setNetworkDNS(
        userName: String,
        password: String,
        token:String,
        networkDNSModel: NetworkDNSRequest,
        apiType: String
    ) {

        LoggerUtil.loggerRequest(
            "setNetworkDNS",
            "userName $userName"
        )
        val completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> =
            object :
                DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        if (response.responseData?.respModel != null) {
                            val respData =
                                response.responseData?.respModel as ResponseHolder<*>
                            val networkDNSResponse = respData.response as NetworkDNSResponse
                            // The log text joins the status with the whole response, for example
                            // "Status :- <status> RESPONSE:-<response>".
                            val stbResponse = "Status :- ${networkDNSResponse.status} RESPONSE:-$networkDNSResponse"
                            LoggerUtil.loggerResponse("setNetworkDNS", stbResponse)
                            presenter?.showResponse(networkDNSResponse, "SET")
                        } else{
                            LoggerUtil.loggerErrorResponse("setNetworkDNS", response.toString())
                            presenter?.showErrorResponse(
                                response.responseData?.resRespMessage.toString(),
                                apiType,
                                "SERVER_ERROR"
                            )
                        }
                    } else if (response.errorData != null) {
                        LoggerUtil.loggerErrorResponse("setNetworkDNS", response.errorData?.description.toString())
                        presenter?.showErrorResponse(
                            response.errorData?.description.toString(),
                            apiType,
                            ""
                        )
                    }
                }
            }
        // This is the only call here with the payload after the token. The other setter puts its
        // payload first.
        DMKBaseLayer.setNetworkDNSInfo(
            UserDetailsUtils.constructUserDetailRequest(
                userName,
                password
            ), token, networkDNSModel, completion
        )
    }
}
