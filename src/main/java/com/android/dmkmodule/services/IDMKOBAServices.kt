package com.android.dmkmodule.services

import android.content.Context
import android.net.Network
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.obaModels.request.OBBackHaulRequestModel
import com.android.dmkmodule.models.obaModels.request.OBFrontHaulRequestModel
import com.android.dmkmodule.models.obaModels.request.OBLCAInfoRequestModel
import com.android.dmkmodule.models.obaModels.request.OBRATInfoRequestModel
import com.android.dmkmodule.models.obaModels.request.OBResetRequestModel
import com.android.dmkmodule.models.obaModels.request.OBTimezoneRequestModel
import com.android.dmkmodule.models.obaModels.request.OBTurnOffOBARequestModel
import com.android.dmkmodule.models.request.UserDetail
import com.android.dmkmodule.models.request.woba.DeviceRouterMode
import com.android.dmkmodule.models.request.woba.RouterRequest
import com.android.dmkmodule.models.woba.ConnectModel
import com.android.dmkmodule.models.woba.WobaUserDetails
import com.android.dmkmodule.network.ApiInterface
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import org.json.JSONException

interface IDMKOBAServices {
    /**   Method To Provide Application Context From App */
    fun initAppContext(context: Context)
    /**   Method To Initialize Network  */
    fun initNetwork(network: Network)
    /**   Method To Set Api Interface */
    fun setApiInterface(mApiInterface: ApiInterface)
    /**   Method To Connect with device via Wifi */
    fun connectDevice(
        connectModel: ConnectModel,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method To Scan Paired device  */
    fun scanDevice(
        connectModel: ConnectModel,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method to log in to device via username and password */
    fun obLogin(
        requestUrl: String,
        userDetail: WobaUserDetails,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method To perform log out from device  */
    fun obLogout(
        requestUrl: String,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method to set WOBA Reset   */
    fun setWOBAReset(
        userDetailRequest: UserDetail, headers: Map<String, String>,
        obResetRequestModel: OBResetRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method to set Turn Off OBA  */
    fun setTurnOffOBA(
        userDetailRequest: UserDetail, headers: Map<String, String>,
        obTurnOffOBARequestModel: OBTurnOffOBARequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method to Set Time zone on network */
    fun setWOBATimeZone(
        userDetailRequest: UserDetail, headers: Map<String, String>,
        obTimezoneRequestModel: OBTimezoneRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method To Set LCA Information */
    @Throws(JSONException::class)
    fun setWOBALCAInfo(
        requestUrl: String,
        token: String,
        obLCAInfoRequestModel: RouterRequest<OBLCAInfoRequestModel>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method To Set RAT Information */
    @Throws(JSONException::class)
    fun setWOBARATInfo(
        requestUrl: String,
        token: String,
        obRATInfoRequestModel: RouterRequest<OBRATInfoRequestModel>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method To Set OB Backhaul Wifi Configuration Information  */
    @Throws(JSONException::class)
    fun setWOBABHWiFi(
        requestUrl: String,
        token: String,
        obBackHaulRequestModel: OBBackHaulRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method To Set OB FrontHaul Wifi Configuration Information  */
    @Throws(JSONException::class)
    fun setWOBAFHWiFi(
        requestUrl: String,
        token: String,
        obFrontHaulRequestModel: RouterRequest<OBFrontHaulRequestModel>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method To Get OB Device Information */
   fun getOBADeviceInfo(
        requestUrl: String,
        token: String,
        observer: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>? = null
    )
    /**   Method To Get OB Physical Access Hash  */
    fun getOBAPhysicalAccessHash(
        requestUrl: String,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>? = null
    )
    /**  Method To Get OB Wan Status  */
    fun getOBAWanStatus(
        requestUrl: String,
        wanStatusUserDetail: RouterRequest<String>,
        wanCallback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>? = null
    )
    /**   Method To Set OB Device Mode   */
    @Throws(JSONException::class)
    fun setWOBADeviceMode(
        requestUrl: String,
        deviceModeRequest: RouterRequest<DeviceRouterMode>,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method To Get OB Router Info  */
    fun getWOBARouterInfo(
        requestUrl: String,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method To Get OB SW Update Status   */
    fun getWOBASWUpdateStatus(
        requestUrl: String,
        swUpdatesUserDetail: RouterRequest<String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>? = null
    )
    /**   Method To read Device Modes   */
    fun readDeviceMode(
        requestUrl: String,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**   Method To set Access Type(Data Mocking, DMK) */
    fun setAccessType(accessType: AccessType)
}
