/*
 * Reads and writes port forwarding settings through DMKBaseLayer, sending a user detail request
 * built from the user name and password along with the token. Each result arrives later in an
 * onCompletion callback. The callback unwraps the ResponseHolder data as PortForwarding and passes
 * it to the presenter tagged "GET" or "SET". Otherwise it passes a message with the caller's
 * apiType and an error code tag. Calls on presenter are null-safe, so nothing is delivered if no
 * presenter is attached.
 */
package com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.request.PortForwardingRequest
import com.android.dmkmodule.models.response.PortForwarding
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.UserDetailsUtils

import javax.inject.Inject

class PortForwardingModel @Inject constructor() : BaseModel<PortForwardingPresenter>() {
    //Get Port Forwarding Information
    fun getDataPortForwardingAll(
        userName: String,
        password: String,
        token: String,
        apiType: String
    ) {

        // Only the user name is logged; the password goes into the request alone.
        LoggerUtil.loggerRequest("getDataPortForwardingAll", "userName $userName")
        DMKBaseLayer.getPortForwardingInfo(
            UserDetailsUtils.constructUserDetailRequest(userName, password),
            token,
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    // Success needs non-null responseData with code 200. Any other code skips to
                    // the server error branch below. A null responseData reaches the errorData
                    // branch with an empty error code.
                    if (response.responseData != null && response.responseData!!.code == 200) {
                        //success
                        if (response.responseData?.respModel != null) {
                            // respModel is cast to ResponseHolder and its data to a nullable
                            // PortForwarding. A null data or null list falls through to the
                            // SERVER_ERROR report.
                            val portListData = (response.responseData?.respModel as ResponseHolder<*>).data as PortForwarding?
                            if (portListData != null && portListData.listPortForwarding != null) {
                                val listData = portListData.listPortForwarding
                                LoggerUtil.loggerResponse(apiType, "${portListData.status}  ${listData}")
                                // The literal "GET" is passed rather than apiType, and the return
                                // keeps the error report below from also firing.
                                presenter?.showResponse(portListData, "GET")
                                return
                            }
                        }
                        // Reached when the code is 200 but respModel, its data or the port list is
                        // null.
                        LoggerUtil.loggerErrorResponse(apiType, response.toString())
                        presenter?.showErrorResponse(response.responseData?.resRespMessage.toString(), apiType, "SERVER_ERROR")
                        return
                    }
                    // If errorData is null, toString on the null description yields the text
                    // "null", so the presenter still gets a non-null string.
                    LoggerUtil.loggerErrorResponse("getDataPortForwardingAll", response.errorData?.description.toString())
                    presenter?.showErrorResponse(response.errorData?.description.toString(), apiType, "")
                }
            })
    }

    //Set Port Forwarding information
    fun setPortForwarding(
        userName: String,
        password: String,
        token: String,
        portForwardingRequest: PortForwardingRequest,
        apiType: String
    ) {

        LoggerUtil.loggerRequest("setPortForwarding", "userName $userName")
        DMKBaseLayer.setPortForwardingInfo(
            UserDetailsUtils.constructUserDetailRequest(userName, password),
            portForwardingRequest,
            token,
            object :
                DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    // Unlike the read call, no code is checked here. Any non-null responseData
                    // that carries a respModel is treated as success.
                    if (response.responseData != null) {
                        if (response.responseData?.respModel != null) {
                            // Cast to non-null PortForwarding, so data is expected to be present
                            // whenever respModel is.
                            val responseData = (response.responseData?.respModel as ResponseHolder<*>).data as PortForwarding
                            val status = responseData.status
                            LoggerUtil.loggerResponse("setPortForwarding", "Success Response Status $status")
                            // The literal "SET" tag lets the presenter tell a write result from a
                            // read result.
                            presenter?.showResponse(responseData, "SET")
                        } else {
                            LoggerUtil.loggerErrorResponse("setPortForwarding", response.toString())
                            presenter?.showErrorResponse(response.responseData?.resRespMessage.toString(), apiType, "SERVER_ERROR")
                        }
                    } else {
                        LoggerUtil.loggerErrorResponse("setPortForwarding", response.errorData?.description.toString())
                        // The empty error code marks a failure reported through errorData,
                        // separate from the SERVER_ERROR tag used when responseData lacks a model.
                        presenter?.showErrorResponse(response.errorData?.description.toString(), apiType, "")
                    }
                }
            })
    }
}
