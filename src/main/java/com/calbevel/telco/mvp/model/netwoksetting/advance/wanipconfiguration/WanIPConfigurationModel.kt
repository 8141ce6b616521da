/*
 * Reads and writes the static WAN IP settings through DMKBaseLayer and forwards each asynchronous
 * reply to the presenter. Each of the two methods logs the user name, builds its own completion
 * callback and passes it to the DMK layer. The callbacks share one shape: a reply holding
 * respModel goes to showResponse with a GET or SET tag, a reply without one goes to
 * showErrorResponse as SERVER_ERROR, and one carrying errorData goes to showErrorResponse with an
 * empty tag. If neither responseData nor errorData is set, nothing is reported.
 */
package com.calbevel.telco.mvp.model.netwoksetting.advance.wanipconfiguration

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.request.WANRequest
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.WANResponse
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.networksetting.advance.wanipconfiguration.WanIPConfigurationPresenter
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.UserDetailsUtils

import javax.inject.Inject

class WanIPConfigurationModel @Inject constructor() :
    BaseModel<WanIPConfigurationPresenter>() {

    /**
     * The key is passed unchanged to getWANStaticIPInfo, and apiType is used only to label errors
     * for the presenter.
     */
    fun getWANStaticIPVAll(userName: String, password: String, token: String, key: String, apiType: String) {
        LoggerUtil.loggerRequest("getWANStaticIPVAll", "userName $userName")
        val wanResponseDMKResponseCompletion =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        if (response.responseData?.respModel != null) {
                            // These unchecked casts throw ClassCastException in the callback when
                            // the payload is not a ResponseHolder wrapping a WANResponse.
                            val wanResponse = (response.responseData?.respModel as ResponseHolder<*>).response as WANResponse
                            wanResponse.status
                            val wanIPConfigurationModel = wanResponse.wanIPConfigurationModel
                            LoggerUtil.loggerResponse(
                                "getWANStaticIPVAll",
                                wanIPConfigurationModel.toString()
                            )
                            // The GET tag lets the presenter tell this read result from the SET
                            // result that setWANStaticIPV sends with the same WANResponse type.
                            presenter?.showResponse(wanResponse, "GET")
                        } else {
                            LoggerUtil.loggerErrorResponse(
                                "getWANStaticIPVAll",
                                response.toString()
                            )
                            // A null resRespMessage reaches the presenter as the string "null",
                            // because toString is called on a nullable value.
                            presenter?.showErrorResponse(
                                response.responseData?.resRespMessage.toString(),
                                apiType,
                                "SERVER_ERROR"
                            )
                        }
                    } else if (response.errorData != null) {
                        // The description is converted twice, once for the log and once for the
                        // presenter, and each call yields "null" when the description is missing.
                        LoggerUtil.loggerErrorResponse(
                            "getWANStaticIPVAll",
                            response.errorData?.description.toString()
                        )
                        presenter?.showErrorResponse(
                            response.errorData?.description.toString(),
                            apiType,
                            ""
                        )
                    }
                }

            }
        DMKBaseLayer.getWANStaticIPInfo(
            UserDetailsUtils.constructUserDetailRequest(userName, password),
            token,
            key,
            wanResponseDMKResponseCompletion
        )
    }

    //set WAN API
    fun setWANStaticIPV(wanRequest: WANRequest,userName: String,password: String,token: String,apiType: String){
        // Only the user name is logged; the password goes into the user detail request and nowhere
        // else.
        LoggerUtil.loggerRequest("setWANStaticIPV","userName $userName")
        val wanResponseDMKResponseCompletion =  object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>(){
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null){
                    if (response.responseData?.respModel != null){
                        val wanResponse: WANResponse = (response.responseData?.respModel as ResponseHolder<*>).response as WANResponse
                        val status = wanResponse.status
                        LoggerUtil.loggerResponse("setWANStaticIPV",wanResponse.toString())
                        // The SET tag marks a write result; the presenter gets the whole
                        // WANResponse, not just its status.
                        presenter?.showResponse(wanResponse, "SET")
                    }
                    else {
                        LoggerUtil.loggerErrorResponse("setWANStaticIPV",response.toString())
                        presenter?.showErrorResponse(response.responseData?.resRespMessage.toString(), apiType, "SERVER_ERROR")
                    }
                }
                else if (response.errorData != null){
                    LoggerUtil.loggerErrorResponse("setWANStaticIPV",response.errorData?.description.toString())
                    presenter?.showErrorResponse(response.errorData?.description.toString(), apiType, "")
                }
            }

        }
        // This call takes wanRequest first and the user details second, unlike getWANStaticIPInfo,
        // which starts with the user details.
        DMKBaseLayer.setWANStaticIPInfo(wanRequest,UserDetailsUtils.constructUserDetailRequest(userName,password),token,wanResponseDMKResponseCompletion)
    }


}
