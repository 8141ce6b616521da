/*
 * Implements the IDMKOBAServices contract, and its one working call is connectDevice: a
 * WIFI_CONNECT attempt whose result comes back through a WobaCallBackHolder, is repackaged as a
 * DMKResponseHolder and is handed to the caller's completion observer. The context, API interface
 * and access type are injected through initAppContext, setApiInterface and setAccessType and kept
 * in lateinit fields. connectDevice reads mContext, so initAppContext must run first or an
 * UninitializedPropertyAccessException is thrown.
 */
package com.android.dmkmodule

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
import com.android.dmkmodule.services.IDMKOBAServices
import com.android.dmkmodule.utils.wobaNetworkUtils.WobaCallBackHolder
import com.android.dmkmodule.wifiplugin.WiFiConnectionFactory

class DMKBOBAServiceImpl : IDMKOBAServices {

    /**
     * Set only by initAppContext; connectDevice passes it to the Wi-Fi connection call.
     */
    private lateinit var mContext: Context

    /**
     * Injected through setApiInterface; being lateinit, it throws if read before that call.
     */
    private lateinit var mApiInterface: ApiInterface

    /**
     * Injected through setAccessType; being lateinit, it throws if read before that call.
     */
    private lateinit var mAccessType: AccessType

    /**
     * Joins the network named by connectModel.ssid using connectModel.password and returns at
     * once; the outcome reaches observers asynchronously through onCompletion, not as a return
     * value.
     */
    override fun connectDevice(
        connectModel: ConnectModel,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Anonymous callback holder whose onCompletionResult receives the connection result; both
        // arguments are nullable and are forwarded as they arrive, so the observer must check
        // which side is set.
        val wobaResponse = object : WobaCallBackHolder() {
            override fun onCompletionResult(
                successResult: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                // A fresh holder is built for each completion, so results from separate
                // connectDevice calls never share state.
                val response = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                response.setResponseData(successResult)
                response.setErrorData(errorResponse)
                // Success and error are both copied before notifying, so a result carrying both,
                // or neither, reaches the observer unchanged.
                observers.onCompletion(response)
            }
        }
        // Starts the connection with the WIFI_CONNECT type; the result returns through
        // onCompletionResult above, and mContext must already be set by initAppContext.
        wobaResponse.setConnectionCall(
            WiFiConnectionFactory.WiFiConnectionType.WIFI_CONNECT,
            connectModel.ssid,
            connectModel.password,
            mContext
        )
    }


    override fun scanDevice(
        connectModel: ConnectModel,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {

    }


    override fun initNetwork(network: Network) {
    }

    override fun obLogin(
        requestUrl: String,
        userDetail: WobaUserDetails,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
    }

    override fun setWOBATimeZone(
        userDetailRequest: UserDetail,
        headers: Map<String, String>,
        obTimezoneRequestModel: OBTimezoneRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        TODO("not implemented")
    }

    override fun obLogout(
        requestUrl: String,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        TODO("not implemented")
    }

    override fun getOBAWanStatus(
        requestUrl: String,
        wanStatusUserDetail: RouterRequest<String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>?
    ) {

    }

    override fun getOBADeviceInfo(
        requestUrl: String,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>?
    ) {

    }

    override fun readDeviceMode(
        requestUrl: String,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {

    }

    override fun getOBAPhysicalAccessHash(
        requestUrl: String,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>?
    ) {

    }


    override fun getWOBARouterInfo(
        requestUrl: String,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {

    }

    override fun getWOBASWUpdateStatus(
        requestUrl: String,
        swUpdatesUserDetail: RouterRequest<String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>?
    ) {

    }

    override fun setWOBADeviceMode(
        requestUrl: String,
        deviceModeRequest: RouterRequest<DeviceRouterMode>,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {

    }

    override fun setWOBARATInfo(
        requestUrl: String,
        token: String,
        obRATInfoRequestModel: RouterRequest<OBRATInfoRequestModel>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        TODO("not implemented")
    }

    override fun setWOBALCAInfo(
        requestUrl: String,
        token: String,
        obLCAInfoRequestModel: RouterRequest<OBLCAInfoRequestModel>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        TODO("not implemented")
    }


    override fun setWOBAReset(
        userDetailRequest: UserDetail,
        headers: Map<String, String>,
        obResetRequestModel: OBResetRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        TODO("not implemented")
    }

    override fun setWOBAFHWiFi(
        requestUrl: String,
        token: String,
        obFrontHaulRequestModel: RouterRequest<OBFrontHaulRequestModel>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        TODO("not implemented")
    }

    override fun setWOBABHWiFi(
        requestUrl: String,
        token: String,
        obBackHaulRequestModel: OBBackHaulRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        TODO("not implemented")
    }

    override fun setTurnOffOBA(
        userDetailRequest: UserDetail,
        headers: Map<String, String>,
        obTurnOffOBARequestModel: OBTurnOffOBARequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        TODO("not implemented")
    }


    /**
     * Must be called before connectDevice, which hands this Context to the Wi-Fi connection call;
     * a later call replaces the stored context.
     */
    override fun initAppContext(context: Context) {
        mContext = context
    }

    /**
     * The parameter shares the field's name, so the explicit this is needed to assign the field
     * rather than the parameter to itself.
     */
    override fun setApiInterface(mApiInterface: ApiInterface) {
        this.mApiInterface = mApiInterface
    }

    /**
     * A later call overwrites the stored access type.
     */
    override fun setAccessType(accessType: AccessType) {
        mAccessType = accessType
    }

}
