/*
 * Reads and writes advanced network settings through DMKBaseLayer: network IP info, the time-zone
 * list, and the miscellaneous network settings, which can also be written. Each method builds a
 * user-detail request from the user name and password, sends it with the token, and receives the
 * outcome in an anonymous completion callback. The callback takes the success branch when
 * responseData is non-null. It then casts respModel to a ResponseHolder, casts the payload to the
 * expected response type, logs it and passes it to the presenter inherited from BaseModel.
 * Otherwise it sends error text to showErrorResponse.
 */
package com.calbevel.telco.mvp.model.netwoksetting.advance

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.request.NetworkMiscAllRequest
import com.android.dmkmodule.models.response.NetworkIpResponse
import com.android.dmkmodule.models.response.NetworkMiscAllResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.TimeZoneResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.networksetting.advance.AdvanceSettingPresenter
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.UserDetailsUtils

import javax.inject.Inject

class AdvanceSettingModel @Inject constructor() : BaseModel<AdvanceSettingPresenter>(){

    fun getNetworkIpAll(userName: String, password: String, token:String) {
        // Only the user name is logged; the password is written as a fixed mask so it never
        // reaches the log.
        LoggerUtil.loggerRequest("getNetworkIpAll", "userName $userName password-****")

        DMKBaseLayer.getNetworkIPInfo(UserDetailsUtils.constructUserDetailRequest(userName, password),
            token, object :  DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    // The branch is chosen only by whether responseData is null, so any non-null
                    // responseData is treated as success even if errorData is also set.
                    if (response.responseData != null) {
                        val respModel = response.responseData?.respModel
                        // The payload is read from the holder's response field and cast to
                        // NetworkIpResponse.
                        val data = (respModel as ResponseHolder<*>).response as NetworkIpResponse
                        LoggerUtil.loggerResponse("getNetworkIpAll",  data.networkipall.toString())
                        data?.let {
                            // The "GET" tag lets the presenter tell a read result apart from the
                            // "SET" result of setNetworkMiscAll.
                            presenter.showResponse(it, "GET")
                        } ?: presenter.showErrorResponse(respModel.toString())

                    } else {
                        LoggerUtil.loggerErrorResponse("getNetworkIpAll", response.errorData?.description.toString())
                        // The error description is preferred; if it is null, the elvis chain falls
                        // back to respModel, and whichever value is chosen is turned into text
                        // with toString.
                        presenter.showErrorResponse((response.errorData?.description ?: response?.responseData?.respModel).toString())
                    }
                }
            })
    }

    /**
     * Time Zone APIs
     */
    fun getTimeZone(userName: String, password: String, token:String) {
        LoggerUtil.loggerRequest("getTimeZone", "userName $userName password-****")
        DMKBaseLayer.getAllTimeZones(UserDetailsUtils.constructUserDetailRequest(userName, password),
                token, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    // Unlike getNetworkIpAll, this callback checks errorData explicitly, so if
                    // both responseData and errorData are null it neither logs nor notifies the
                    // presenter.
                    if (response.responseData != null) {
                         val respModel = response.responseData?.respModel
                        val data = (respModel as ResponseHolder<*>).response as TimeZoneResponseModel
                        // The log line joins the model's own toString text with its timeResponse
                        // value.
                        LoggerUtil.loggerResponse("getTimeZone", data.toString() + data.timeResponse)
                        presenter.showResponse(data, "GET")
                    } else if (response.errorData != null) {
                        // The description is preferred, with respModel as the fallback, and the
                        // same text is both logged and shown.
                        val error = response.errorData?.description ?: response.responseData?.respModel
                        LoggerUtil.loggerErrorResponse("getTimeZone", error.toString())
                        presenter.showErrorResponse(error.toString())
                    }
                }
            })
    }

    /**
     * Network Miscellaneous
     */
    fun getNetworkMiscAll(userName: String, password: String, token:String) {
        LoggerUtil.loggerRequest("getNetworkMiscAll", "userName $userName password-****")

        DMKBaseLayer.getNetworkMiscInfo(UserDetailsUtils.constructUserDetailRequest(userName,
                password), token, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                         val respModel = response.responseData?.respModel
                        val data = (respModel as ResponseHolder<*>).response as NetworkMiscAllResponse
                        // Only the status and the UPnP flag are logged; the safe call means a null
                        // networkmiscallmodel prints as null rather than throwing.
                        LoggerUtil.loggerResponse("getNetworkMiscAll", "Status :- " + data.status + "\n UPNP_ENABLE :- " + data.networkmiscallmodel?.upnpenable)
                        presenter.showResponse(data, "GET")
                    } else if (response.errorData != null) {
                        LoggerUtil.loggerErrorResponse("getNetworkMiscAll", (response?.errorData?.description ?: response?.responseData?.respModel).toString())
                        presenter.showErrorResponse((response?.errorData?.description ?: response?.responseData?.respModel).toString())
                    }
                }
            })
    }

    /**
     * The caller's NetworkMiscAllRequest is sent along with the credentials and token; the
     * returned settings come back through the same presenter path as the reads.
     */
    fun setNetworkMiscAll(userName: String, password: String, token:String, networkMiscAllRequest: NetworkMiscAllRequest) {
        LoggerUtil.loggerRequest("setNetworkMiscAll", "userName $userName password-****")
        DMKBaseLayer.setNetworkMiscInfo(UserDetailsUtils.constructUserDetailRequest(userName,
                password),
                networkMiscAllRequest, token, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                         val respModel = response.responseData?.respModel
                        // This write reads the holder's data field, whereas the three read methods
                        // read its response field.
                        val data = (respModel as ResponseHolder<*>).data as NetworkMiscAllResponse

                        LoggerUtil.loggerResponse("setNetworkMiscAll", data.status.toString() + data.networkmiscallmodel)
                        // The "SET" tag marks the result as the outcome of this write.
                        presenter.showResponse(data, "SET")
                    } else {
                        // On failure the error is logged and passed to the presenter.
                        LoggerUtil.loggerErrorResponse("setNetworkMiscAll", (response.errorData?.description ?: response.responseData?.respModel).toString())
                        presenter.showErrorResponse((response.errorData?.description ?: response.responseData?.respModel).toString())
                    }

                }
            })
    }
}
