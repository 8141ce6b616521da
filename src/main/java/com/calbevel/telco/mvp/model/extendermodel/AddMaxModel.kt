/*
 * Handles a Max extender: device status and network map requests, a login call, and saving a named
 * device record in the local database. Each network method builds an anonymous
 * DMKResponseCompletion and passes it with the user's credentials to a DMKBaseLayer call. The
 * result is handled later in onCompletion, which reads success data from getResponseData and
 * failure text from getErrorData. Network results are logged through LoggerUtil. getNetworkMap and
 * validatename also report to the presenter, the callbacks reaching it through a null-safe let.
 * validatename runs synchronously against the DBHelper it is given.
 */
package com.calbevel.telco.mvp.model.extendermodel

import android.util.Log

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.request.UserDetail
import com.android.dmkmodule.models.response.DeviceStatusResponseModel
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.NetworkResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.database.entity.LocalDeviceInfoDB
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.extenderpresenter.AddMaxPresenter
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.UserDetailsUtils

import javax.inject.Inject

class AddMaxModel @Inject constructor() : BaseModel<AddMaxPresenter>() {

    /**
     * Requests the status of all devices and only logs the outcome, with the password masked in
     * the request log.
     */
    fun getDeviceStatusAll(userName: String, password: String, token: String) {
        LoggerUtil.loggerRequest("getDeviceStatusAll", "userName $userName password-****")
        val responseCompletion =
            object :
                DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    // A non-null respModel counts as success: it is unwrapped as a ResponseHolder,
                    // its response is cast to DeviceStatusResponseModel, and the double-bang
                    // throws if that inner response is null.
                    if (response.getResponseData()?.respModel != null) {
                        val mResponseHolder =
                            (response.getResponseData()
                                ?.respModel as ResponseHolder<*>?)
                        val DeviceStatusResponseModel =
                            (mResponseHolder?.response as DeviceStatusResponseModel?)!!

                        presenter?.let {
                            LoggerUtil.loggerResponse(
                                "getDeviceStatusAll",
                                "" + DeviceStatusResponseModel.toString()
                            )
                        }
                        return
                    } else {
                        // Stays empty when no error data arrived, so the logged error text is then
                        // blank; a null description inside error data is logged as the text null.
                        var error = ""
                        if (response.getErrorData() != null) {
                            error = response.getErrorData()?.description.toString()
                        }

                        LoggerUtil.loggerErrorResponse(
                            "getDeviceStatusAll",
                            "" +error
                        )
                        presenter?.let {

                        }
                    }
                }
            }
        // The credentials are wrapped by UserDetailsUtils before the call, and onCompletion runs
        // once the DMK layer answers.
        DMKBaseLayer.getDeviceStatus("",UserDetailsUtils.constructUserDetailRequest(userName,password),token,responseCompletion)

    }

    /**
     * Saves a friendly name for the device keyed by deviceinfodetails. An empty name only shows an
     * error. Otherwise a record found by getsavedfriendlyname is reused, or a new one is built;
     * either way its type is set to Max and its name replaced before createOrUpdate. The presenter
     * then moves to the congrats screen whether or not the save reported a change.
     */
    fun validatename(name:String, dbHelper: DBHelper, deviceinfodetails:String) {
        if(name.length==0){
            presenter.showError("Name Required")
        }
        else{
            Log.e("Details",deviceinfodetails)
            var deviceinfodb= NetworkMapDBOperations.getsavedfriendlyname(dbHelper,deviceinfodetails)
            // Only a new record gets an empty IP address and the lowercased key as its MAC, for
            // example AA:BB becomes aa:bb; an existing record keeps its stored values.
            if(deviceinfodb==null) {
                deviceinfodb = LocalDeviceInfoDB()
                deviceinfodb!!.devicetype = "Max"
                deviceinfodb!!.friendlyname = name
                deviceinfodb!!.ipaddress = ""
                deviceinfodb!!.macaddress = deviceinfodetails.toLowerCase()
            }
            // Set again outside the branch so that a record loaded from the database also takes
            // the new name and the Max type.
            deviceinfodb!!.devicetype = "Max"
            deviceinfodb!!.friendlyname = name
            val status = dbHelper.createOrUpdate(deviceinfodb!!, LocalDeviceInfoDB::class.java)
            // A log entry is written only when the row was inserted or changed; its text ends with
            // the two flags joined, such as truefalse for a new row.
            if(status.isCreated || status.isUpdated) {
                ArrisLog.saveLog(
                    TagUtil.shortFrom(this),
                    "SaveInDB",
                    "DeviceInfo"+status.isCreated+status.isUpdated
                )
            }
            presenter.gotocongratscreen()
        }

    }


    /**
     * Logs in through DMKBaseLayer with a UserDetail built from the given credentials; a null
     * userName throws at the double-bang before any request is made.
     */
    fun doLCALogin(userName: String?, password: String, lastCall: String) {
        val userDetail = UserDetail()
        userDetail.userName = userName!!
        userDetail.password = password
        val responseCompletion =
            object :
                DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {

                override fun onCompletion(dmkResponseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    // Success is a non-null respModel cast to LoginResponse; on failure the
                    // description is checked for being present and not the empty string.
                    if (dmkResponseHolder.getResponseData()?.respModel != null) {
                        val loginResponse =
                            (dmkResponseHolder.getResponseData()!!.respModel as LoginResponse?)!!
                        presenter?.let {

                        }
                    } else {
                        if (dmkResponseHolder.getErrorData()
                                ?.description != null && (dmkResponseHolder.getErrorData()
                                ?.description ?: "").toString() != ""
                        ) {

                        }
                        presenter?.let {

                        }
                    }
                }
            }
        DMKBaseLayer.login(userDetail, responseCompletion)
    }

    /**
     * Fetches the network map, sending it to showMap on success or sending a message to
     * showErrorMessage. The reply falls into four cases: a NetworkResponse carrying a status, any
     * other model, which is read as a NetWorkMapAllResponse, response data without a model, and no
     * response data at all.
     */
    fun getNetworkMap(userName:String,password:String,token:String, requestTypeGet: String) {
        LoggerUtil.loggerRequest("getNetworkMap","Request Params- userName "+userName+" Base Url-****"+" token-****"+" requestTypeGet="+requestTypeGet)
        val responseCompletion =
            object :
                DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {

                override fun onCompletion(dmkResponseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (dmkResponseHolder.getResponseData() != null) {
                        if (dmkResponseHolder.getResponseData()!!.respModel != null) {
                            // A NetworkResponse takes this branch, and every other model type is
                            // cast to NetWorkMapAllResponse in the else branch.
                            if (dmkResponseHolder.getResponseData()!!.respModel is NetworkResponse) {
                                val mResponse =
                                    (dmkResponseHolder.getResponseData()!!.respModel as NetworkResponse?)!!
                                // Only a non-empty status is compared, and the comparison ignores
                                // case, so sessiontimeout also matches.
                                if (!mResponse.status.isNullOrEmpty()) {
                                    // a session timeout is recognised but not acted upon
                                    if (mResponse.status.equals(
                                            "SessionTimeout",
                                            ignoreCase = true
                                        )
                                    ) {
                                    }
                                }
                            } else {

                                val  mResponse =  (dmkResponseHolder.getResponseData()!!.respModel as NetWorkMapAllResponse?)!!
                                // Logged under the getAccountInfo label, with the router class
                                // list as the response text and the password and token masked.
                                LoggerUtil.loggerResponse("getAccountInfo",":input params username-"+userName+",Password****"+",token-****"+":Response-"+mResponse!!.routerClassList)

                                // With no presenter attached, the map is dropped after logging.
                                presenter?.let {
                                    it.showMap(mResponse)
                                    return
                                }
                            }
                        } else {
                            // Response data that came back without a model is reported with a
                            // fixed message.
                            presenter?.let {
                                it.showErrorMessage("Networkmap error")
                            }
                        }
                    } else {
                        // Without response data, the error description is logged and shown,
                        // falling back to networkmaperror when it is null; if there is no error
                        // data either, the same fallback text is shown.
                        if (dmkResponseHolder.getErrorData() != null) {
                            LoggerUtil.loggerResponse(
                                "getNetworkMap",
                                "Error " + dmkResponseHolder.getErrorData()?.description
                            )
                            presenter?.let {
                                it.showErrorMessage(
                                    dmkResponseHolder.getErrorData()?.description ?: "networkmaperror"
                                )
                            }
                        } else {

                            presenter?.let {
                                it.showErrorMessage("networkmaperror")
                            }
                        }
                    }
                }
            }

        // The credentials are wrapped after the callback is defined and sent together with the
        // token; the callback runs when DMKBaseLayer answers.
        val userDetail = UserDetail()
        userDetail.userName = userName
        userDetail.password = password
        DMKBaseLayer.getNetworkMap(userDetail, token, responseCompletion)
    }
}
