/*
 * Wraps five parental-control and host-list calls to DMKBaseLayer, each building user-detail
 * credentials from userName and password, passing the token and an anonymous completion callback.
 * Every callback branches the same way: a responseData with respModel is unwrapped from
 * ResponseHolder, cast to the expected model and handed to the presenter tagged "GET" or "SET". A
 * responseData without respModel is reported as "SERVER_ERROR" with the server message, and
 * errorData is reported with its description and an empty type. The presenter is read only when a
 * callback runs, so it must be attached by then; a null presenter skips the report, and a holder
 * with neither responseData nor errorData reports nothing.
 */
package com.calbevel.telco.mvp.model.parentalcontrol

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.request.PCProfileRequestModel
import com.android.dmkmodule.models.request.ParentalControlRequestModel
import com.android.dmkmodule.models.response.HostsResponseModel
import com.android.dmkmodule.models.response.PCProfileResponseModel
import com.android.dmkmodule.models.response.ParentalControlResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.parentalcontrol.ParentalControlPresenter
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.UserDetailsUtils
import javax.inject.Inject

/**
 * Injected with no constructor arguments; the presenter it reports to comes from BaseModel.
 */
class ParentalControlModel @Inject constructor(): BaseModel<ParentalControlPresenter>() {

    /**
     * Sends parentalControlRequestModel as the new global parental-control settings and reports
     * the outcome under apiTag.
     */
    fun setParentalControl(userName:String, password:String, token: String, parentalControlRequestModel: ParentalControlRequestModel, apiTag: String) {
        // The request log uses the fixed method name, while the response and error logs below use
        // apiTag.
        LoggerUtil.loggerRequest("setParentalControl", "userName $userName")
        val response : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> = object :DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {

            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.respModel != null) {
                        // The success payload must be a ResponseHolder whose response is a
                        // ParentalControlResponseModel; any other type throws ClassCastException
                        // inside the callback, and no presenter method is called.
                        val parentalControlResponseModel = ((response.responseData?.respModel as ResponseHolder<*>).response as ParentalControlResponseModel)
                        LoggerUtil.loggerResponse(apiTag, parentalControlResponseModel.toString() + parentalControlResponseModel.PCResponse)
                        // The "SET" tag lets the presenter tell a save result from a fetch, since
                        // both arrive through the same showResponse.
                        presenter.let { presenter?.showResponse(parentalControlResponseModel, "SET") }
                    } else {
                        LoggerUtil.loggerErrorResponse(apiTag, response.toString())
                        // If resRespMessage is null, Kotlin's toString on a nullable value passes
                        // the literal text "null" to the presenter.
                        presenter.let { presenter?.showErrorResponse(response.responseData?.resRespMessage.toString(),apiTag, "SERVER_ERROR") }
                    }
                } else if (response.errorData != null) {
                    LoggerUtil.loggerErrorResponse(apiTag, response.errorData?.getDescription().toString())
                    // The empty type string separates SDK-level errors from the "SERVER_ERROR"
                    // case, where a response arrived without a model.
                    presenter.let { presenter?.showErrorResponse(response.errorData?.getDescription().toString(),apiTag, "") }
                }
            }
        }

        // Credentials are rebuilt from userName and password on every call, and nothing is cached
        // between calls.
        DMKBaseLayer.setGlobalParentalControlInfo(UserDetailsUtils.constructUserDetailRequest(userName, password), token, parentalControlRequestModel, response)
    }

    /**
     * Fetches the current global parental-control settings; the callback is identical to
     * setParentalControl except for the "GET" tag.
     */
    fun getParentalControl(userName:String, password:String, token: String, apiTag: String) {
        LoggerUtil.loggerRequest("getParentalControl", "userName $userName")
        val response : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> = object :DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {

            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.respModel != null) {
                        // Same cast as the save path, so the fetch also expects a
                        // ParentalControlResponseModel.
                        val parentalControlResponseModel = ((response.responseData?.respModel as ResponseHolder<*>).response as ParentalControlResponseModel)
                        LoggerUtil.loggerResponse(apiTag, parentalControlResponseModel.toString() + parentalControlResponseModel.PCResponse)
                        presenter.let { presenter?.showResponse(parentalControlResponseModel, "GET") }
                    } else {
                        LoggerUtil.loggerErrorResponse(apiTag, response.toString())
                        presenter.let { presenter?.showErrorResponse(response.responseData?.resRespMessage.toString(),apiTag, "SERVER_ERROR") }
                    }
                } else if (response.errorData != null) {
                    LoggerUtil.loggerErrorResponse(apiTag, response.errorData?.getDescription().toString())
                    presenter.let { presenter?.showErrorResponse(response.errorData?.getDescription().toString(),apiTag, "") }
                }
            }
        }

        DMKBaseLayer.getGlobalParentalControlInfo(UserDetailsUtils.constructUserDetailRequest(userName, password), token, response)
    }

    fun getProfileList(userName:String, password:String, token: String, apiTag: String) {
        // Unlike the two calls above, the request log is labelled with apiTag.
        LoggerUtil.loggerRequest(apiTag, "userName $userName")
        val response : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> = object :DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {

            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.respModel != null) {
                        // Profile calls expect a PCProfileResponseModel inside the ResponseHolder
                        // instead of a ParentalControlResponseModel.
                        val pcProfileResponseModel = ((response.responseData?.respModel as ResponseHolder<*>).response as PCProfileResponseModel)
                        LoggerUtil.loggerResponse(apiTag, pcProfileResponseModel.toString() + pcProfileResponseModel.profileList)
                        // This shares the "GET" tag with getParentalControl, so the presenter must
                        // use the model type or apiTag to tell a profile list from global
                        // settings.
                        presenter.let { presenter?.showResponse(pcProfileResponseModel, "GET") }
                    } else {
                        LoggerUtil.loggerErrorResponse(apiTag, response.toString())
                        presenter.let { presenter?.showErrorResponse(response.responseData?.resRespMessage.toString(),apiTag, "SERVER_ERROR") }
                    }
                } else if (response.errorData != null) {
                    LoggerUtil.loggerErrorResponse(apiTag, response.errorData?.getDescription().toString())
                    presenter.let { presenter?.showErrorResponse(response.errorData?.getDescription().toString(),apiTag, "") }
                }
            }
        }
        // Requests the profile list with the same credentials-token-callback shape as the other
        // calls.
        DMKBaseLayer.getmAXParentalControlProfileList(UserDetailsUtils.constructUserDetailRequest(userName, password), token, response)
    }

    /**
     * Saves a single profile described by pcProfileRequestModel, and the result comes back as a
     * PCProfileResponseModel.
     */
    fun setParentalControlProfile(userName:String, password:String, token: String, pcProfileRequestModel: PCProfileRequestModel, apiTag: String) {
        LoggerUtil.loggerRequest(apiTag, "userName $userName")
        val response : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> = object :DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {

            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.respModel != null) {
                        val pcProfileResponseModel = ((response.responseData?.respModel as ResponseHolder<*>).response as PCProfileResponseModel)
                        // Only the model's toString is logged here, whereas getProfileList also
                        // appends profileList.
                        LoggerUtil.loggerResponse(apiTag, pcProfileResponseModel.toString())
                        // Pairs with the "GET" in getProfileList, so one presenter handler can
                        // branch on the tag.
                        presenter.let { presenter?.showResponse(pcProfileResponseModel, "SET") }
                    } else {
                        LoggerUtil.loggerErrorResponse(apiTag, response.toString())
                        presenter.let { presenter?.showErrorResponse(response.responseData?.resRespMessage.toString(),apiTag, "SERVER_ERROR") }
                    }
                } else if (response.errorData != null) {
                    LoggerUtil.loggerErrorResponse(apiTag, response.errorData?.getDescription().toString())
                    presenter.let { presenter?.showErrorResponse(response.errorData?.getDescription().toString(),apiTag, "") }
                }
            }
        }
        DMKBaseLayer.setmAXParentalControlProfile(UserDetailsUtils.constructUserDetailRequest(userName, password), token, pcProfileRequestModel, response)
    }

    /**
     * Fetches the hosts list; the callback expects a HostsResponseModel and always tags success as
     * "GET".
     */
    fun getAllHosts(userName:String, password:String, token: String, apiTag: String) {
        LoggerUtil.loggerRequest(apiTag, "userName $userName")
        val response : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> = object :DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {

            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData != null) {
                    if (response.responseData?.respModel != null) {
                        // A payload that is not a HostsResponseModel throws ClassCastException
                        // here before anything is logged.
                        val hostsResponseModel = ((response.responseData?.respModel as ResponseHolder<*>).response as HostsResponseModel)
                        // The log appends hostsList to the model's string form, the same as the
                        // other list-returning calls.
                        LoggerUtil.loggerResponse(apiTag, hostsResponseModel.toString() + hostsResponseModel.hostsList)
                        presenter.let { presenter?.showResponse(hostsResponseModel, "GET") }
                    } else {
                        LoggerUtil.loggerErrorResponse(apiTag, response.toString())
                        presenter.let { presenter?.showErrorResponse(response.responseData?.resRespMessage.toString(),apiTag, "SERVER_ERROR") }
                    }
                } else if (response.errorData != null) {
                    // This error log is labelled with the fixed name "getAllHosts", while the
                    // presenter still receives apiTag.
                    LoggerUtil.loggerErrorResponse("getAllHosts", response.errorData?.getDescription().toString())
                    presenter.let { presenter?.showErrorResponse(response.errorData?.getDescription().toString(),apiTag, "") }
                }
            }
        }

        // Has no request body, so only the credentials, token and callback are passed.
        DMKBaseLayer.getHostsInfo(UserDetailsUtils.constructUserDetailRequest(userName, password), token, response)
    }
}
