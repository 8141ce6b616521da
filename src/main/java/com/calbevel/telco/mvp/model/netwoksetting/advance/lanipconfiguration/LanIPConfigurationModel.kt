/*
 * Wraps three asynchronous DMKBaseLayer calls for the LAN IP configuration screen: reading static
 * IP reservations, writing them, and reading the host list. Each public method logs the request,
 * builds an anonymous completion callback, and then passes the user credentials, the session token
 * and that callback to DMKBaseLayer. When the callback runs, it routes the reply to one of three
 * outcomes. A code-200 reply with a payload goes to presenter.showResponse. A reply carrying
 * errorData forwards its description to showErrorResponse. Any other reply also goes to
 * showErrorResponse, tagged "SERVER_ERROR". The presenter is read only when the callback fires, so
 * if it is null then, the result is dropped silently.
 */
package com.calbevel.telco.mvp.model.netwoksetting.advance.lanipconfiguration

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.request.StaticIpRequestModel
import com.android.dmkmodule.models.response.HostsResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.StaticIpResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.networksetting.advance.lanipconfiguration.LanIPConfigurationPresenter
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.UserDetailsUtils

import javax.inject.Inject

/**
 * Built through an empty injected constructor; the presenter that receives every result is
 * inherited from BaseModel.
 */
class LanIPConfigurationModel @Inject constructor() : BaseModel<LanIPConfigurationPresenter>() {

    /**
     *    Model for a LanIPConfiguration Screen
     *
     * @param userName                  -> pass username of user object
     * @param password                  -> pass password of user object
     * @param token                     -> session token for the current session
     * @param apiType                   -> api type used for logging and error reporting
     */
    fun getLANReservation(userName: String, password: String, token: String, apiType: String) {

        // Only the user name goes to the request log; the password is not passed to the logger.
        LoggerUtil.loggerRequest("getLANReservation", "userName $userName")

        // The callback must exist before the request is issued because it is the only way results
        // come back, which is why this method returns nothing.
        val responseObject = object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {

            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {

                // Success needs both a non-null responseData and a code of exactly 200. For
                // example, a reply with code 404 and no errorData skips to the final else branch
                // and is reported as SERVER_ERROR.
                if ((response != null && response.responseData != null) && response.responseData!!.code == 200) {
                    if (response.responseData?.respModel != null) {

                        // The payload is cast twice, first to ResponseHolder<*> and then its
                        // response to StaticIpResponseModel. A payload of another shape throws
                        // ClassCastException inside the callback instead of reaching an error
                        // branch.
                        val responseList = (response.responseData!!.respModel as ResponseHolder<*>)
                            .response as StaticIpResponseModel

                        // The log text joins the model's own string form with its staticIpModel,
                        // so the reservation entries appear in the log.
                        val reportText = responseList.toString() + responseList.staticIpModel
                        LoggerUtil.loggerResponse(apiType, reportText)


                        // The "GET" label marks read results, while setStaticIPReservation sends
                        // the same model type labelled "SET".
                        presenter?.showResponse(responseList, "GET")
                    } else {
                        LoggerUtil.loggerErrorResponse(apiType, response.toString())
                        // This branch is a 200 reply with no payload, so the server message is
                        // shown. toString() on a null resRespMessage yields the text "null" rather
                        // than throwing.
                        presenter?.showErrorResponse(
                            response.responseData?.resRespMessage.toString(),
                            apiType,
                            "SERVER_ERROR"
                        )
                    }
                } else if (response.errorData != null) {
                    // Calling toString() through the safe call turns a missing description into
                    // the text "null".
                    val errorDescription = response.errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse(apiType, errorDescription)
                    // Errors from errorData get an empty third argument, whereas the other failure
                    // branches pass "SERVER_ERROR".
                    presenter?.showErrorResponse(errorDescription, apiType, "")

                } else {
                    // This branch is reached when the code is not 200 and errorData is null. If
                    // responseData is also null, the message shown to the presenter is "null".
                    LoggerUtil.loggerErrorResponse("getLANReservation", response.toString())

                    presenter?.showErrorResponse(
                        response.responseData?.resRespMessage.toString(),
                        apiType,
                        "SERVER_ERROR"
                    )
                }
            }
        }


        // UserDetailsUtils combines the user name and password into one request object, and the
        // token travels beside it.
        DMKBaseLayer.getStaticIPReservation(
            UserDetailsUtils.constructUserDetailRequest(userName, password),
            token,
            responseObject
        )

    }

    /**
     *    Model for a LanIPConfiguration Screen
     *
     * @param userName                  -> pass username of user object
     * @param password                  -> pass password of user object
     * @param token                     -> session token for the current session
     * @param staticIpRequestModel      -> request model to construct json for setting LanIp Reservation
     * @param apiType                   -> api type used for logging and error reporting
     */
    fun setStaticIPReservation(
        userName: String,
        password: String,
        token: String,
        staticIpRequestModel: StaticIpRequestModel,
        apiType: String
    ) {

        // The request log mirrors getLANReservation and records the user name only.
        LoggerUtil.loggerRequest("setStaticIPReservation", "userName $userName")

        val responseObject = object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {

            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {

                // The classification matches getLANReservation: a 200 reply with a payload
                // succeeds, errorData is forwarded, and everything else is reported as
                // SERVER_ERROR.
                if ((response != null && response.responseData != null) && response.responseData!!.code == 200) {

                    if (response.responseData?.respModel != null) {

                        // The write reply is expected to hold the same StaticIpResponseModel as
                        // the read, so the presenter receives the reservation state returned after
                        // the set.
                        val responseList = (response.responseData!!.respModel as ResponseHolder<*>)
                            .response as StaticIpResponseModel

                        val reportText = responseList.toString() + responseList.staticIpModel
                        LoggerUtil.loggerResponse(apiType, reportText)


                        // "SET" tells the presenter that this model came back from a write rather
                        // than a read.
                        presenter?.showResponse(responseList, "SET")

                    } else {
                        LoggerUtil.loggerErrorResponse(apiType, response.toString())

                        presenter?.showErrorResponse(
                            response.responseData?.resRespMessage.toString(),
                            apiType,
                            "SERVER_ERROR"
                        )
                    }
                } else if (response.errorData != null) {
                    val errorDescription = response.errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse(apiType, errorDescription)
                    // Here the error description is passed both as the message and as the third
                    // argument, instead of an empty string.
                    presenter?.showErrorResponse(errorDescription, apiType, errorDescription)
                } else {
                    LoggerUtil.loggerErrorResponse(apiType, response.toString())

                    presenter?.showErrorResponse(
                        response.responseData?.resRespMessage.toString(),
                        apiType,
                        "SERVER_ERROR"
                    )
                }
            }
        }


        // The caller-built StaticIpRequestModel is sent between the token and the callback and
        // supplies the reservation data to be stored.
        DMKBaseLayer.setStaticIPReservation(
            UserDetailsUtils.constructUserDetailRequest(userName, password),
            token,
            staticIpRequestModel,
            responseObject
        )

    }

    /**
     *    Model for a LanIPConfiguration Screen
     *
     * @param userName                  -> pass username of user object
     * @param password                  -> pass password of user object
     * @param token                     -> session token for the current session
     * @param apiType                   -> api type used for logging and error reporting
     */
    fun getAllHosts(userName: String, password: String, token: String, apiType: String) {

        // Only the user name is logged, the same as in the two reservation methods.
        LoggerUtil.loggerRequest("getAllHosts", "userName $userName")

        val responseObject = object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {

            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {

                if ((response != null && response.responseData != null) && response.responseData!!.code == 200) {
                    if (response.responseData?.respModel != null) {

                        // This payload is cast to HostsResponseModel, so a reservation-shaped
                        // payload here would throw ClassCastException.
                        val responseList = (response.responseData!!.respModel as ResponseHolder<*>)
                            .response as HostsResponseModel

                        // hostsList is appended so that the discovered hosts appear in the
                        // response log.
                        val reportText = responseList.toString() + responseList.hostsList
                        LoggerUtil.loggerResponse(apiType, reportText)


                        // Host results reach the same showResponse entry as the reservation
                        // results, labelled "SET".
                        presenter?.showResponse(responseList, "SET")
                    } else {
                        LoggerUtil.loggerErrorResponse(apiType, response.toString())

                        presenter?.showErrorResponse(
                            response.responseData?.resRespMessage.toString(),
                            apiType,
                            "SERVER_ERROR"
                        )
                    }
                } else if (response.errorData != null) {
                    val errorDescription = response.errorData?.description.toString()
                    LoggerUtil.loggerErrorResponse(apiType, errorDescription)
                    presenter?.showErrorResponse(errorDescription, apiType, "")
                } else {
                    LoggerUtil.loggerErrorResponse("getLANReservation", response.toString())

                    presenter?.showErrorResponse(
                        response.responseData?.resRespMessage.toString(),
                        apiType,
                        "SERVER_ERROR"
                    )
                }
            }
        }


        // getHostsInfo takes no request model; only the credentials, the token and the callback
        // are passed.
        DMKBaseLayer.getHostsInfo(
            UserDetailsUtils.constructUserDetailRequest(userName, password),
            token,
            responseObject
        )

    }
}
