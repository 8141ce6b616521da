/*
 * Wraps DMKBaseLayer calls for sign-in and router onboarding and turns each asynchronous reply
 * into AuthPresenter calls. Each request method builds a request model and passes an anonymous
 * DMKResponseCompletion whose callback checks responseData first, then errorData, and does nothing
 * when both are null. The callbacks share global state in the TelcoApplication companion
 * (isSecure, isOnHomeNetwork, modelType, fromnetworkchange, frindelyname, macadress) and write
 * credentials and the firmware version to Hawk. getDeviceInfo stores the device model in
 * deviceinfomodel and then starts getFrontHaulWiFi, which reads that field, so the two must run in
 * that order. validatename saves a friendly name to the local database synchronously.
 */
package com.calbevel.telco.mvp.model.authetication

import android.os.Bundle
import android.util.Log

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.request.FrontHaulWiFiSetAllRequestModel
import com.android.dmkmodule.models.request.UserDetail
import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.android.dmkmodule.models.woba.ConnectModel
import com.android.dmkmodule.models.woba.ResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.utils.wobaNetworkUtils.WOBAAPITypes
import com.android.dmkmodule.wifiplugin.wifiutils.WiFiConnectionError
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.TelcoApplication.Companion.isOnHomeNetwork
import com.calbevel.telco.TelcoApplication.Companion.isSecure
import com.calbevel.telco.TelcoApplication.Companion.modelType
import com.calbevel.telco.TelcoApplication.Companion.satelliteip
import com.calbevel.telco.database.entity.LocalDeviceInfoDB
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.ErrorMessage
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.UserDetailsUtils
import com.calbevel.telcocentral.utils.ArrisTopology
import com.orhanobut.hawk.Hawk

import javax.inject.Inject

/**
 * Injected model whose presenter comes from BaseModel and is read when each callback runs, not
 * when the request is made. Some branches skip work when presenter is null, while others
 * dereference it directly.
 */
class AuthModel @Inject constructor() : BaseModel<AuthPresenter>() {
    @Inject
    lateinit var errorMessage: ErrorMessage

    /**
     * Set only by getDeviceInfo's success callback and read with !! by getFrontHaulWiFi's success
     * callback. It holds the last device info received and is never cleared.
     */
    private var deviceinfomodel : DeviceInfoBaseModel?=null
    /**
     * Sends the user name and password in a UserDetail, together with the token passed through
     * unchanged, to request the LCA encryption key. Only the user name is written to the log.
     */
    fun  getEncryptionKey(userName: String, password: String, token: String) {
        ArrisLog.saveLog(
            TagUtil.shortFrom(this),
            "getEncryptionKey", "UserName = $userName"
        )
        val listner: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(dmkResponseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    // Success is checked first, so a holder carrying both data and error is
                    // treated as success. A holder carrying neither produces no presenter call.
                    if (dmkResponseHolder.responseData != null) {
                        if (presenter != null) {
                            ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "Response Success",
                                "${dmkResponseHolder.responseData!!.respModel.toString()}"
                            )
                            // The whole success response is handed to the presenter, not just
                            // respModel, so the presenter does its own casting.
                            presenter!!.handleEncryptionKeyResponse(dmkResponseHolder.responseData!!)
                        }
                    } else if (dmkResponseHolder.errorData != null) {
                        ArrisLog.saveLog(
                            TagUtil.shortFrom(this),
                            "Response Error",
                            "getEncryptionKey Error"
                        )
                        // When the error has no description, only the generic "getEncryptionKey
                        // Error" line is logged and the presenter is not told.
                        dmkResponseHolder.errorData?.description?.let {
                            presenter!!.handleEncryptionError(it)
                            ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "Response Error", it)
                        }
                    }
                }
            }
        val userDetails = UserDetail()
        userDetails.userName = userName
        userDetails.password = password
        DMKBaseLayer.getLCAEncryptionKey(userDetails, token, listner)
    }

    /**
     * Logs in to the LCA with the given credentials. On success it passes the networkdetails
     * bundle unchanged to handleLCAResponse alongside the parsed LoginResponse.
     */
    fun doLoginToLCA(userName: String, password: String, networkdetails: Bundle) {
        ArrisLog.saveLog(
            TagUtil.shortFrom(this),
            "doLoginToLCA", "UserName = $userName"
        )

        val userDetails = UserDetail()
        userDetails.userName = userName
        userDetails.password = password
        val listner: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(dmkResponseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (dmkResponseHolder.responseData != null) {
                        // The cast runs before the presenter check, so a respModel that is not a
                        // LoginResponse throws even when no presenter is attached.
                        val loginResponseModel =
                            dmkResponseHolder.responseData!!.respModel as LoginResponse
                        if (presenter != null) {
                            // Credentials are stored in Hawk only after a successful login with a
                            // presenter attached. The user name goes under both the LCA key and
                            // the general email key, so later reads of either key see it.
                            Hawk.put<String>(
                                "KEY_LCA_EMAIL_ID",
                                userName
                            )
                            Hawk.put<String>(
                                "KEY_EMAIL_ID",
                                userName
                            )
                            Hawk.put<String>(
                                "KEY_LCA_PASSWORD",
                                password
                            )

                            presenter!!.handleLCAResponse(loginResponseModel,networkdetails)
                        }
                    } else if (dmkResponseHolder.errorData != null) {
                        // Both branches report the error description to lcaErrorHolder. The else
                        // branch also sets isSecure to true, so the next failed login takes the
                        // first branch. Only the else branch checks presenter for null.
                        if(isSecure){
                            ArrisLog.saveLog(TagUtil.shortFrom(this),"Response Error", "isSecure $isSecure")
                            dmkResponseHolder.errorData!!.description?.let {
                                LoggerUtil.loggerErrorResponse(
                                    "performLCALogin", it)
                                presenter!!.lcaErrorHolder(it)
                                ArrisLog.saveLog(TagUtil.shortFrom(this),"Response Error", it)
                            }
                        }else{
                            isSecure=true
                            if (presenter != null) {
                                dmkResponseHolder.errorData!!.description?.let {
                                    LoggerUtil.loggerErrorResponse(
                                        "performLCALogin", it)
                                    presenter!!.lcaErrorHolder(it)
                                    ArrisLog.saveLog(TagUtil.shortFrom(this),"Response Error", it)
                                }
                            }
                        }

                    }
                }
            }
        DMKBaseLayer.login(userDetails,listner)
    }

    /**
     * Fetches firmware details from satelliteip with the user details and token. A session timeout
     * leads back to login; any other status stores the firmware and moves to the home screen.
     */
    fun getFirmwareIpAll(
        userName: String,
        password: String,
        token: String
    ) {
        LoggerUtil.loggerRequest("getFirmwareIpAll", "userName " + userName)
        val listner: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(dmkResponseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (dmkResponseHolder.responseData != null) {
                        if (dmkResponseHolder.responseData?.respModel != null) {
                            // respModel must be a ResponseHolder wrapping a FirmwareResponseModel;
                            // any other type throws ClassCastException inside the callback.
                            val firmwareResponseModel =
                                (dmkResponseHolder.responseData?.respModel as ResponseHolder<*>).response as FirmwareResponseModel
                            // The status must exactly equal "SessionTimeout". For example,
                            // "sessiontimeout" or "Success" falls through to the else branch and
                            // navigates home.
                            if (!firmwareResponseModel.status.isNullOrEmpty() && firmwareResponseModel.status.equals("SessionTimeout")) {
                                if (presenter != null) {
                                    presenter?.login()
                                }
                            } else {
                                val firmwareDetails = firmwareResponseModel.firmware
                                val loggstr = "Status + ${firmwareResponseModel.status} " + firmwareDetails?.toString()
                                // With no firmware block, Hawk and the topology keep their
                                // previous values, but navigation to home still happens.
                                if (firmwareDetails != null) {
                                    Hawk.put<String>("FIRMWARE_VERSION_DETAILS",firmwareDetails.swVersion)
                                    ArrisTopology.setFirware(firmwareDetails)
                                }
                                LoggerUtil.loggerResponse("getFirmwareIpAll", loggstr)
                                if (presenter != null) {
                                    presenter?.navigateToHome()
                                }
                            }
                        }

                    } else if (dmkResponseHolder.errorData != null) {
                        // toString on a null description yields the text "null", so the log line
                        // is always written. This path never calls the presenter; it only sets
                        // isSecure to true when a presenter is attached.
                        val errorStr = dmkResponseHolder.errorData?.description.toString()
                        LoggerUtil.loggerErrorResponse("getFirmwareIpAll", errorStr)
                        if (presenter != null) {
                            TelcoApplication.isSecure=true
                        }
                    }
                }
            }
        DMKBaseLayer.getFirmwareInfo(satelliteip, UserDetailsUtils.constructUserDetailRequest(userName, password),token, listner)
    }
    //get device status from lca
    fun getDeviceStatusAll(
        userName: String,
        password: String,
        token: String,
        fromwhere:String
    ) {
        // Queries device status from satelliteip. fromwhere picks the next screen after success:
        // "connectingsignin" opens sign-in, "connectingnewnetwork" opens the device screen, and
        // any other value, including an empty string, opens startup.
        LoggerUtil.loggerRequest("getDeviceStatusAll", "userName $userName")
        val listner: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(dmkResponseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>)
             {
                    if (dmkResponseHolder.responseData != null) {
                        // Assumes respModel wraps a ResponseHolder holding a DeviceInfoBaseModel;
                        // another type throws ClassCastException.
                        val deviceInfoBaseModel =
                            (dmkResponseHolder.responseData?.respModel as ResponseHolder<*>).response as DeviceInfoBaseModel
                        val deviceInfo = deviceInfoBaseModel.deviceInfo
                        val logstr = deviceInfoBaseModel.toString() + deviceInfo
                        LoggerUtil.loggerResponse("getDeviceStatusAll", logstr)
                        // A reply with a null status is only logged. The home-network flag stays
                        // as it was, discovery keeps running, and no navigation happens.
                        if (deviceInfoBaseModel.status != null) {
                            TelcoApplication.isOnHomeNetwork=true
                            // modelType is overwritten only when a model name is present, so a
                            // missing name keeps the previous value.
                            deviceInfo?.modelName?.let { modelType = it }
                            // Discovery is stopped before any navigation call, so every one of the
                            // three target screens starts with discovery already stopped.
                            presenter!!.stopDiscovery()

                            when(fromwhere) {
                                "connectingsignin" -> {
                                    presenter!!.gotosignin()
                                }
                                "connectingnewnetwork" -> {
                                    presenter!!.gotodevicescreen()
                                }else-> {
                                    presenter!!.gotostartup()
                                }
                            }
                        }
                    } else if (dmkResponseHolder.errorData != null) {
                        val errorStr = dmkResponseHolder.errorData?.description.toString()
                        LoggerUtil.loggerErrorResponse("getDeviceStatusAll", errorStr)
                        // Every error clears isOnHomeNetwork and ends in checknsdservice. In the
                        // not-secure branch, an error text containing "SSL" (case-sensitive) first
                        // sets isSecure and calls updateDMK for LAN LCA access, so the fallback
                        // runs against the reconfigured DMK. Errors without "SSL" leave isSecure
                        // false.
                        isOnHomeNetwork = false
                        if(isSecure){
                            ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "Response Error",
                                "isSecure $isSecure"
                            )
                            if (presenter != null) {
                                presenter?.checknsdservice()
                            }
                        }else{
                            isOnHomeNetwork = false
                            if(errorStr.contains("SSL")) {
                                isSecure = true
                                TelcoApplication.instance.updateDMK(true, AccessType.LAN_LCA, "")

                            }
                            if (presenter != null) {
                                presenter?.checknsdservice()
                            }
                        }
                    }
                }

            }

        // The request goes to the satellite address held in TelcoApplication, so that address must
        // be set before this call.
        DMKBaseLayer.getDeviceInfonoip(satelliteip, UserDetailsUtils.constructUserDetailRequest(userName, password),token, listner)
    }

    /**
     * Reads the fronthaul Wi-Fi settings for both bands and passes them, together with the stored
     * deviceinfomodel, to the network settings screen. A failure clears the home-network flag and
     * shows the LCA error.
     */
    fun getFrontHaulWiFi(userName: String, password: String, token: String, wifiType:String) {
        LoggerUtil.loggerRequest("getFrontHaulWiFi", "userName " + userName)
        val listner: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(dmkResponseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (dmkResponseHolder.responseData != null) {
                        // Any successful reply marks the phone as on the home network before the
                        // payload is cast.
                        isOnHomeNetwork = true
                        val frontHaulWiFiResponseModel =
                            (dmkResponseHolder.responseData?.respModel as ResponseHolder<*>).response as FrontHaulWiFiResponseModel
                        val wifi24G = frontHaulWiFiResponseModel.wifi24G
                        val wifi5G = frontHaulWiFiResponseModel.wifi5G
                        val logstr = frontHaulWiFiResponseModel.toString() + wifi24G + wifi5G
                        LoggerUtil.loggerResponse("getFrontHaulWiFi", logstr)
                        // deviceinfomodel must already hold a value, which getDeviceInfo
                        // guarantees when it starts this call; a direct call made before that
                        // throws here.
                        presenter!!.shownetworksettingscreen(frontHaulWiFiResponseModel,deviceinfomodel!!)
                    } else if (dmkResponseHolder.errorData != null) {
                        val errorStr = dmkResponseHolder.errorData?.description.toString()
                        LoggerUtil.loggerErrorResponse("getFrontHaulWiFi", errorStr)
                        // Both branches clear isOnHomeNetwork and show the LCA error. The else
                        // branch also sets isSecure, so a repeat failure only adds the isSecure
                        // log line.
                        if(isSecure) {
                            ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "Response Error",
                                "isSecure $isSecure"
                            )
                            isOnHomeNetwork=false
                            presenter!!.showlcaerror()
                        }else{
                            isSecure=true
                            isOnHomeNetwork=false
                            presenter!!.showlcaerror()
                        }
                    }
                }
            }
        DMKBaseLayer.getFrontHaulWiFiAll(UserDetailsUtils.constructUserDetailRequest(userName, password), token,listner)
    }

    /**
     * An empty name shows "Name Required" and touches no storage. Otherwise the name is saved
     * against the device's erouterMac, either by updating an existing record or by creating a new
     * one, and the congrats screen follows. deviceInfo and erouterMac must be non-null or the !!
     * calls throw.
     */
    fun validatename(name: String, dbHelper: DBHelper, deviceinfodetails: DeviceInfoBaseModel) {
        if(name.isEmpty()){
            presenter!!.showError("Name Required")
        }else {
            TelcoApplication.frindelyname=name
            if (TelcoApplication.frindelyname != null) {
                // The lookup uses erouterMac exactly as received, while the record stores it
                // lowercased. For example, "AA:BB" is looked up as "AA:BB" but saved as "aa:bb".
                var deviceinfoDB: LocalDeviceInfoDB?=
                    NetworkMapDBOperations.getsavedfriendlyname(dbHelper,
                        deviceinfodetails.deviceInfo!!.erouterMac!!
                    )
                if (deviceinfoDB == null) {
                    // Only a new record gets the IP address. An existing record keeps its stored
                    // ipaddress and has its MAC, type and name refreshed.
                    deviceinfoDB = LocalDeviceInfoDB()
                    deviceinfoDB!!.devicetype = deviceinfodetails.deviceInfo!!.lcaType
                    deviceinfoDB!!.friendlyname = TelcoApplication.frindelyname
                    deviceinfoDB!!.ipaddress = deviceinfodetails.deviceInfo!!.ipAddress
                    deviceinfoDB!!.macaddress = deviceinfodetails.deviceInfo!!.erouterMac!!.lowercase()
                } else {
                    deviceinfoDB!!.macaddress = deviceinfodetails.deviceInfo!!.erouterMac!!.lowercase()
                    deviceinfoDB!!.devicetype = deviceinfodetails.deviceInfo!!.lcaType
                    deviceinfoDB!!.friendlyname = TelcoApplication.frindelyname
                }
                // The global MAC is set from the unmodified erouterMac before the save, whatever
                // the database result.
                TelcoApplication.macadress=deviceinfodetails.deviceInfo!!.erouterMac
                var status = dbHelper.createOrUpdate(deviceinfoDB, LocalDeviceInfoDB::class.java)
                // The global friendly name is cleared only when the helper reports a create or an
                // update. If neither is reported, the name stays set.
                if (status.isCreated || status.isUpdated) {
                    ArrisLog.saveLog(
                        TagUtil.shortFrom(this),
                        "SaveInDB",
                        "DeviceInfo" + status.isCreated + status.isUpdated
                    )
                    TelcoApplication.frindelyname = null
                }
            }
            // Navigation happens whether or not the save reported success.
            presenter!!.gotocongratscreen()
        }
    }

    /**
     * Fetches device info and, on success, stores it in deviceinfomodel and immediately calls
     * getFrontHaulWiFi with the same credentials, the same token and an empty wifiType. The second
     * request therefore always sees the model it needs.
     */
    fun getDeviceInfo(userName: String, password: String, token: String) {
        LoggerUtil.loggerRequest("getDeviceInfo", "userName " + userName)
        val listner: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(dmkResponseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (dmkResponseHolder.responseData != null) {
                        isOnHomeNetwork = true
                        val deviceInfoBaseModel =
                            (dmkResponseHolder.responseData?.respModel as ResponseHolder<*>).response as DeviceInfoBaseModel
                        val deviceInfo = deviceInfoBaseModel.deviceInfo
                        val logstr = deviceInfoBaseModel.toString() + deviceInfo
                        LoggerUtil.loggerResponse("getDeviceInfo", logstr)
                        deviceinfomodel=deviceInfoBaseModel
                        getFrontHaulWiFi(userName,password,token,"")

                    } else if (dmkResponseHolder.errorData != null) {
                        // The error path mirrors getDeviceStatusAll, but here the first failure
                        // flips isSecure to true without checking the error text for "SSL" and
                        // without calling updateDMK.
                        isOnHomeNetwork = false
                        val errorStr = dmkResponseHolder.errorData?.description.toString()
                        LoggerUtil.loggerErrorResponse("getDeviceInfo", errorStr)
                        if(isSecure) {
                            ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "Response Error",
                                "isSecure $isSecure"
                            )
                            if (presenter != null) {
                                presenter?.checknsdservice()
                            }
                        }else{
                            isSecure = true
                            isOnHomeNetwork = false
                            if (presenter != null) {
                                presenter?.checknsdservice()
                            }

                        }
                    }
                }
            }
        DMKBaseLayer.getDeviceInfonoip(satelliteip, UserDetailsUtils.constructUserDetailRequest(userName, password),token, listner)
    }

    /**
     * Asks the DMK to join the phone to the given SSID. The callback returns at once when no
     * presenter is attached, so results arriving after detach are dropped.
     */
    fun connectToRouter(ssid: String, password: String,lastCall:WOBAAPITypes) {
        val connectModel = ConnectModel()
        connectModel.ssid = ssid
        connectModel.password = password

        val listner: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(dmkResponseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    Log.e("wifiLogs","connectToRouter")
                    if (presenter == null) return
                    if (dmkResponseHolder.responseData != null) {
                        val loginResponseModel = dmkResponseHolder.responseData!!.respModel as ResponseModel
                        // Only the exact response "wifiConnectedSuccess" reaches
                        // handleConnectionSuccess. Any other success text produces no presenter
                        // call at all.
                        if (loginResponseModel.response.equals("wifiConnectedSuccess")){
                            presenter?.handleConnectionSuccess(loginResponseModel.response)
                        }
                    } else {
                        if (dmkResponseHolder.errorData != null) {
                            // For errors, resRespMessage must be a ResponseModel or the cast
                            // throws. The scan-not-found case and every other failure both end in
                            // errorManualConnect; the return stops it from being called twice.
                            val errorResponse = dmkResponseHolder.errorData!!.resRespMessage as ResponseModel
                            if (errorResponse.response.equals("wifiConnectionError")
                                && errorResponse.wifiConnectionError == WiFiConnectionError.CONNECTION_FAILED_SCAN_WIFI_NOT_FOUND.getValue()) {
                                presenter?.errorManualConnect()
                                return
                            }
                        }
                        presenter?.errorManualConnect()
                    }
                }
            }
        DMKBaseLayer.connectOnboardingDeviceDevice(connectModel,listner)
    }

    /**
     * Sends new fronthaul Wi-Fi settings. Both success and a "connection to abort" error lead to
     * tryManualConnect, and every other error leads to errorManual. fromnetworkchange is set to
     * true in every branch that has data.
     */
    fun setFrontHaulWiFi(userName: String, password: String, token: String, frontHaulWiFiRequestModel: FrontHaulWiFiSetAllRequestModel) {
        LoggerUtil.loggerRequest("setFrontHaulWiFi", "userName " + userName)
        val listner: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(dmkResponseHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (dmkResponseHolder.responseData != null) {
                        // The flag is set both before and after parsing, so it stays true even
                        // when the cast below throws.
                        TelcoApplication.fromnetworkchange=true
                        val frontHaulWiFiResponseModel =
                            (dmkResponseHolder.responseData?.respModel as ResponseHolder<*>).response as FrontHaulWiFiResponseModel
                        val wifi24G = frontHaulWiFiResponseModel.wifi24G
                        val wifi5G = frontHaulWiFiResponseModel.wifi5G
                        val logstr = frontHaulWiFiResponseModel.toString() + wifi24G + wifi5G
                        LoggerUtil.loggerResponse("setFrontHaulWiFi", logstr)
                        TelcoApplication.fromnetworkchange=true
                        presenter!!.tryManualConnect()
                    } else if (dmkResponseHolder.errorData != null) {
                        val errorStr = dmkResponseHolder.errorData?.description.toString()
                        LoggerUtil.loggerErrorResponse("setFrontHaulWiFi", errorStr)
                        if(isSecure) {
                            ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "Response Error",
                                "isSecure $isSecure"
                            )
                            // The match ignores case. For example, "Software caused connection to
                            // abort" counts as the expected drop and leads to tryManualConnect
                            // rather than errorManual.
                            if(errorStr.contains("software caused connection to abort",true)){
                                TelcoApplication.fromnetworkchange=true
                                presenter!!.tryManualConnect()
                            } else{
                                TelcoApplication.fromnetworkchange=true
                                presenter!!.errorManual()
                            }
                            }else{
                            // Apart from setting isSecure, this branch handles the error exactly
                            // like the secure branch above.
                            isSecure=true
                            if(errorStr.contains("software caused connection to abort",true)){
                                TelcoApplication.fromnetworkchange=true
                                presenter!!.tryManualConnect()
                            } else{
                                TelcoApplication.fromnetworkchange=true
                                presenter!!.errorManual()
                            }
                        }
                    }
                }
            }

        DMKBaseLayer.setFrontHaulWiFi(UserDetailsUtils.constructUserDetailRequest(userName, password), token,frontHaulWiFiRequestModel, listner)
    }

    /**
     * No LiveData is observed; every result travels through the presenter callbacks above.
     */
    override fun onReadyToSubscribeLiveData() {}

}
