/*
 * Sends a time zone change to the device through DMKBaseLayer and hands the asynchronous reply to
 * the presenter. setTimeZone builds a completion callback, then passes it to the DMK layer with
 * the credentials, token and request; the callback later sorts the reply into a success, a server
 * error or an error-data failure.
 */
package com.calbevel.telco.mvp.model.netwoksetting.advance.timezone

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.request.TimeZoneRequestModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.TimeZoneResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.networksetting.advance.timezone.TimeZoneSettingPresenter
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.UserDetailsUtils

import javax.inject.Inject

class TimeZoneSettingModel @Inject constructor() : BaseModel<TimeZoneSettingPresenter>() {

    //To Set the Time Zone
    fun setTimeZone(userName: String, password: String, token: String, timeZoneRequestModel: TimeZoneRequestModel, apiType: String){
        LoggerUtil.loggerRequest("setTimeZone","userName $userName")
        // This callback runs only when DMKBaseLayer answers, so every presenter call below happens
        // later, and the presenter safe calls drop the result when no presenter is set.
        val timeZoneResponseResponseCompletion =  object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>(){
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.respModel != null) {
                        // These two unchecked casts throw ClassCastException inside the callback
                        // if respModel is not a ResponseHolder or its response is not a
                        // TimeZoneResponseModel.
                        val timeZoneResponseModel: TimeZoneResponseModel = (response.responseData?.respModel as ResponseHolder<*>).response as TimeZoneResponseModel
                        val timeResponse = timeZoneResponseModel.timeResponse
                        LoggerUtil.loggerResponse("setTimeZone", "$timeZoneResponseModel$timeResponse")
                        presenter?.showResponse(timeZoneResponseModel, "SET")
                    } else {
                        LoggerUtil.loggerErrorResponse("setTimeZone",response.toString())
                        // A reply without respModel is tagged SERVER_ERROR; a null resRespMessage
                        // becomes the text "null" through toString.
                        presenter?.showErrorResponse(response.responseData?.resRespMessage.toString(), apiType, "SERVER_ERROR")
                    }
                } else if (response.errorData != null) {
                    // Error-data failures carry an empty tag, unlike SERVER_ERROR; if responseData
                    // and errorData are both null, neither branch runs and the presenter is never
                    // told.
                    val error = response.errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse("setTimeZone",error)
                    presenter?.showErrorResponse(error, apiType, "")
                }
            }

        }
        DMKBaseLayer.setTimeZone(UserDetailsUtils.constructUserDetailRequest(userName,password),token,timeZoneRequestModel,timeZoneResponseResponseCompletion)

    }

}
