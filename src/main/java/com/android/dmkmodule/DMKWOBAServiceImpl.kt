/*
 * Sends device-management requests to a router, either as a WiFi scan or connect, as HTTPS GET or
 * POST calls through one shared WifiRouter, or as JSON calls queued on ApiInterface. Callers must
 * run initAppContext first, because nearly every method reads mContext. initNetwork supplies the
 * Network passed to each router request. setApiInterface is needed before the timezone, reset and
 * turn-off calls. Each router method builds an anonymous response holder, calls its init with the
 * context and router, then fires the request; the holder's onCompletionResult wraps success and
 * error into a DMKResponseHolder for the caller. The WAN-status and software-update methods
 * re-poll from inside that callback and use CounterTimmer to bound or report the polling.
 */
package com.android.dmkmodule

import android.content.Context
import android.net.Network
import android.util.Log

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.obaModels.request.OBBackHaulRequestModel
import com.android.dmkmodule.models.obaModels.request.OBFrontHaulRequestModel
import com.android.dmkmodule.models.obaModels.request.OBLCAInfoRequestModel
import com.android.dmkmodule.models.obaModels.request.OBRATInfoRequestModel
import com.android.dmkmodule.models.obaModels.request.OBResetRequestModel
import com.android.dmkmodule.models.obaModels.request.OBTimezoneRequestModel
import com.android.dmkmodule.models.obaModels.request.OBTurnOffOBARequestModel
import com.android.dmkmodule.models.request.RequestHolder
import com.android.dmkmodule.models.request.UserDetail
import com.android.dmkmodule.models.request.woba.DeviceRouterMode
import com.android.dmkmodule.models.request.woba.RouterRequest
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.woba.ConnectModel
import com.android.dmkmodule.models.woba.SwUpdateStatusModelResponce
import com.android.dmkmodule.models.woba.WanStatusResponceModel
import com.android.dmkmodule.models.woba.WobaUserDetails
import com.android.dmkmodule.network.ApiInterface
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.services.IDMKOBAServices
import com.android.dmkmodule.utils.CounterTimmer
import com.android.dmkmodule.utils.DMKConst
import com.android.dmkmodule.utils.DMKWOBAConst
import com.android.dmkmodule.utils.wobaNetworkUtils.WOBAAPITypes
import com.android.dmkmodule.utils.wobaNetworkUtils.WobaApiResponseHolder
import com.android.dmkmodule.utils.wobaNetworkUtils.WobaCallBackHolder
import com.android.dmkmodule.wifiplugin.WiFiConnectionFactory
import com.android.dmkmodule.wifiplugin.wificomponents.WifiRouter
import com.android.dmkmodule.wifiplugin.wifiutils.WobaHTTPCallType
import com.google.gson.Gson

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException

/**
 * Holds the context, network, API interface and WifiRouter across calls, so every request made
 * through one instance uses the same router and network.
 */
class DMKWOBAServiceImpl : IDMKOBAServices {

    private var mAccessType: AccessType? = null
    /**
     * Read by almost every method, so any call before initAppContext throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Passed unchanged to every wobaGetRequestCall and wobaPostRequestCall; it stays null until
     * initNetwork is called.
     */
    private var mNetwork: Network? = null
    /**
     * Only setWOBATimeZone, setWOBAReset and setTurnOffOBA read it, so only those need
     * setApiInterface to have run.
     */
    private lateinit var mApiInterface: ApiInterface

    /**
     * Passed as the first argument of the three ApiInterface calls; callers can set it from
     * outside because it is public.
     */
    var test: String = ""

    /**
     * Shared by every router method, and created by initAppContext. Most methods also recreate it
     * when it is null, so a caller that sets it to null gets a fresh router on the next request.
     */
    var mWifiRouter: WifiRouter? = null

    /**
     * Because T is reified, the cast is checked against the real type at the call site, and a
     * mismatch throws ClassCastException there.
     */
    inline fun <reified T> Any.cast(): T {
        return this as T
    }

    /**
     * Calling this again replaces the router with a new one, so requests still pending on the old
     * router no longer share it with new calls.
     */
    override fun initAppContext(context: Context) {
        mContext = context
        mWifiRouter = WifiRouter(mContext)
    }

    override fun initNetwork(network: Network) {
        mNetwork = network
    }

    override fun setApiInterface(mApiInterface: ApiInterface) {
        this.mApiInterface = mApiInterface
    }

    override fun setAccessType(accessType: AccessType) {
        mAccessType = accessType
    }

    /**
     * Runs a WIFI_SCAN through WobaCallBackHolder, using the ssid and password from connectModel.
     * The scan result, success or error, is wrapped and passed to observers.
     */
    override fun scanDevice(
        connectModel: ConnectModel,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        object : WobaCallBackHolder() {
            override fun onCompletionResult(
                successResp: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                // Both fields are set even when one is null, so the caller checks which side is
                // filled to tell success from failure.
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()

                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)

                observers.onCompletion(dmkResponse)
            }
        }.setConnectionCall(
            WiFiConnectionFactory.WiFiConnectionType.WIFI_SCAN,
            connectModel.ssid,
            connectModel.password,
            mContext
        )
    }

    /**
     * Same flow as scanDevice, but with WIFI_CONNECT, so the callback reports the outcome of
     * joining the network named by connectModel.ssid.
     */
    override fun connectDevice(
        connectModel: ConnectModel,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        object : WobaCallBackHolder() {
            override fun onCompletionResult(
                successResp: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()

                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)

                observers.onCompletion(dmkResponse)
            }

        }.setConnectionCall(
            WiFiConnectionFactory.WiFiConnectionType.WIFI_CONNECT,
            connectModel.ssid,
            connectModel.password,
            mContext
        )
    }

    /**
     * Posts userDetail.wobaLoginPerms as the login body over HTTPS and passes no token. The reply
     * comes back through the holder's onCompletionResult.
     */
    override fun obLogin(
        requestUrl: String,
        userDetail: WobaUserDetails,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        object : WobaApiResponseHolder() {
            override fun onCompletionResult(
                successResp: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)
                observers.onCompletion(dmkResponse)
            }
        }.apply {
            // Recreates the router when it is null so the request has a target; this still depends
            // on mContext having been set.
            if (mWifiRouter == null) {
                mWifiRouter = WifiRouter(mContext)
            }
            // The holder is given the context and router before the request is sent, the same
            // order that every router method here follows.
            init(mContext, mWifiRouter)

            mWifiRouter?.wobaPostRequestCall(
                mNetwork, requestUrl,
                WOBAAPITypes.WOBA_LOGIN,
                WobaHTTPCallType.WOBA_HTTPS_CALL,
                userDetail.wobaLoginPerms,
                ""
            )
        }

    }

    /**
     * Sends a GET of type GET_ROUTER_INFO with the caller's token and forwards the reply
     * unchanged.
     */
    override fun getWOBARouterInfo(
        requestUrl: String,
        token: String,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        object : WobaApiResponseHolder() {
            override fun onCompletionResult(
                successResp: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)
                observers.onCompletion(dmkResponse)
            }
        }.apply {
            if (mWifiRouter == null) {
                mWifiRouter = WifiRouter(mContext)
            }
            init(mContext, mWifiRouter)

            mWifiRouter?.wobaGetRequestCall(
                mNetwork, requestUrl,
                WOBAAPITypes.GET_ROUTER_INFO,
                WobaHTTPCallType.WOBA_HTTPS_CALL,
                token
            )
        }

    }


    /**
     * Sends a GET of type GET_DEVICE_MODE with the token; the result reaches observers as a
     * DMKResponseHolder.
     */
    override fun readDeviceMode(
        requestUrl: String,
        token: String,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        object : WobaApiResponseHolder() {
            override fun onCompletionResult(
                successResp: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)
                observers.onCompletion(dmkResponse)
            }
        }.apply {
            if (mWifiRouter == null) {
                mWifiRouter = WifiRouter(mContext)
            }
            init(mContext, mWifiRouter)

            mWifiRouter?.wobaGetRequestCall(
                mNetwork, requestUrl,
                WOBAAPITypes.GET_DEVICE_MODE,
                WobaHTTPCallType.WOBA_HTTPS_CALL,
                token
            )
        }
    }


    /**
     * The observers parameter is nullable, but the callback dereferences it with !!, so passing
     * null throws when the reply arrives, not when the call is made.
     */
    override fun getOBADeviceInfo(
        requestUrl: String,
        token: String,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>?
    ) {
        object : WobaApiResponseHolder() {
            override fun onCompletionResult(
                successResp: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)
                observers!!.onCompletion(dmkResponse)
            }
        }.apply {
            if (mWifiRouter == null) {
                mWifiRouter = WifiRouter(mContext)
            }
            init(mContext, mWifiRouter)

            mWifiRouter?.wobaGetRequestCall(
                mNetwork, requestUrl,
                WOBAAPITypes.GET_DEVICE_INFO,
                WobaHTTPCallType.WOBA_HTTPS_CALL,
                token
            )
        }
    }

    /**
     * Logout goes out as a GET of type WOBA_LOGOUT carrying the current token, and the reply is
     * forwarded to callback.
     */
    override fun obLogout(
        requestUrl: String,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        object : WobaApiResponseHolder() {
            override fun onCompletionResult(
                successResp: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)
                callback.onCompletion(dmkResponse)
            }
        }.apply {
            if (mWifiRouter == null) {
                mWifiRouter = WifiRouter(mContext)
            }
            init(mContext, mWifiRouter)

            mWifiRouter?.wobaGetRequestCall(
                mNetwork, requestUrl,
                WOBAAPITypes.WOBA_LOGOUT,
                WobaHTTPCallType.WOBA_HTTPS_CALL,
                token
            )
        }
    }

    @Throws(JSONException::class)
    override fun setWOBADeviceMode(
        requestUrl: String,
        deviceModeRequest: RouterRequest<DeviceRouterMode>,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        object : WobaApiResponseHolder() {
            override fun onCompletionResult(
                successResp: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)
                callback.onCompletion(dmkResponse)
            }
        }.apply {
            if (mWifiRouter == null) {
                mWifiRouter = WifiRouter(mContext)
            }
            init(mContext, mWifiRouter)
            // getPOSTObject runs twice, once for this log line and once for the request body, so
            // any cost or failure in serialising happens twice.
            Log.e("Tag", DMKWOBAConst.getPOSTObject(deviceModeRequest))

            mWifiRouter?.wobaPostRequestCall(mNetwork,
                requestUrl,
                WOBAAPITypes.POST_DEVICE_MODE,
                WobaHTTPCallType.WOBA_HTTPS_CALL,
                DMKWOBAConst.getPOSTObject(deviceModeRequest),
                token)
        }
    }

    // Polls the WAN status until it is up, the session times out, an error arrives or the timer runs out.
    override fun getOBAWanStatus(
        requestUrl: String,
        wanStatusUserDetail: RouterRequest<String>,
        wanCallback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>?
    ) {

        // These locals are captured by both the timer listener and the response callback. They
        // form the polling state: fin records that the timer ended, and onComplete makes sure the
        // caller is told at most once.
        var connectionStatus: String? = null
        var onComplete = false
        var successResp: DMKSuccessResponse? = null
        var errorResponse: DMKErrorResponse? = null
        var fin = false

        // onFinish only sets fin; nothing is sent at that moment, so a timeout takes effect when
        // the next poll reply arrives.
        val countDownListener = object : CounterTimmer.TimerEventListener {
            override fun onFinish() {
                fin = true
            }

            override fun onTick() {}

            override fun onBackground() {}
        }

        // Starts the countdown before the first request. For example, with a timer of 30, replies
        // keep re-polling until the countdown has finished and one more reply has come in.
        CounterTimmer.setInit(wanStatusUserDetail.timer, countDownListener)

        object : WobaApiResponseHolder() {
            override fun onCompletionResult(
                successMsg: DMKSuccessResponse?,
                errorMsg: DMKErrorResponse?
            ) {
                // The holder is built from each reply, so whichever branch reports passes the
                // latest success or error.
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                successResp = successMsg
                errorResponse = errorMsg
                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)

                if (successResp?.getRespModel() != null) {
                    // Assumes the response model is a WanStatusResponceModel; a model of any other
                    // type throws ClassCastException here.
                    val model = successResp!!.getRespModel() as WanStatusResponceModel
                    connectionStatus = model.mDeviceInfo?.mWanStatus?.wanStatus

                    // A session timeout ends polling and is reported through the success side of
                    // the holder, not as an error.
                    if (connectionStatus == DMKConst.SESSION_TIMEOUT) {
                        CounterTimmer.stopCountdown()
                        if (!onComplete) {
                            onComplete = true
                            wanCallback?.onCompletion(dmkResponse)
                        }
                        return
                    }

                    Log.e("Wan_status", connectionStatus.toString())
                    // The comparison ignores case, so "UP" or "Up" also stops the countdown and
                    // reports.
                    if (connectionStatus?.toLowerCase() == "up") {
                        CounterTimmer.stopCountdown()
                        if (!onComplete) {
                            onComplete = true
                            wanCallback?.onCompletion(dmkResponse)
                        }
                        return
                    }
                } else if (errorResponse != null) {
                    CounterTimmer.stopCountdown()
                    if (!onComplete) {
                        onComplete = true
                        wanCallback?.onCompletion(dmkResponse)
                    }
                    return
                }

                // When the timer has already finished, the last reply is reported even though WAN
                // is not up. For example, a "down" reply that arrives after onFinish ends the loop
                // here.
                if (fin && !onComplete) {
                    onComplete = true
                    wanCallback?.onCompletion(dmkResponse)
                    CounterTimmer.stopCountdown()
                    return
                }

                // Otherwise the same GET is sent again, and polling continues while replies keep
                // reaching this callback without meeting a stop case.
                if (!onComplete) {
                    mWifiRouter?.wobaGetRequestCall(mNetwork, requestUrl,
                        WOBAAPITypes.GET_WAN_STATUS,
                        WobaHTTPCallType.WOBA_HTTPS_CALL,
                        wanStatusUserDetail.token)
                }

            }

        }.apply {
            if (mWifiRouter == null) {
                mWifiRouter = WifiRouter(mContext)
            }
            init(mContext, mWifiRouter)

            mWifiRouter?.wobaGetRequestCall(mNetwork, requestUrl,
                WOBAAPITypes.GET_WAN_STATUS,
                WobaHTTPCallType.WOBA_HTTPS_CALL,
                wanStatusUserDetail.token)
        }
    }

    // Polls the software update status; the timer ticks report download progress.
    override fun getWOBASWUpdateStatus(
        requestUrl: String,
        swUpdatesUserDetail: RouterRequest<String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>?
    ) {


        // Shared between the timer listener and the response callback. successResp always holds
        // the latest reply, which onTick reads on every tick.
        var onComplete = false
        var successResp: DMKSuccessResponse? = null
        var errorResponse: DMKErrorResponse? = null

        val countDownListener = object : CounterTimmer.TimerEventListener {
            // Reports on timer end only for the "download_firmware_fragment" request; for any
            // other request the countdown ends without a callback.
            override fun onFinish() {
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)

                if (swUpdatesUserDetail.request == "download_firmware_fragment") {

                    onComplete = true
                    callback?.onCompletion(dmkResponse)
                }
            }

            // Reports progress on every tick from the last stored reply rather than from a new
            // request, so the caller can be notified many times per poll.
            override fun onTick() {
                if (successResp != null) {
                    // Treats the stored model as a SwUpdateStatusModelResponce; a model of another
                    // type throws here.
                    val responce = successResp!!.getRespModel() as SwUpdateStatusModelResponce
                    if (responce != null) {
                        if (responce.mDeviceInfo?.getdateStatus != null) {
                            val upgradeStaus = responce.mDeviceInfo!!.getdateStatus!!.upgradeStaus
                            val progressPercent =
                                responce.mDeviceInfo!!.getdateStatus!!.progressPercent

                            if (upgradeStaus != null && progressPercent != null) {
                                val dmkResponse =
                                    DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()

                                // A session timeout stops the countdown and marks completion, and
                                // the reply is still reported below without a message change.
                                if (upgradeStaus == DMKConst.SESSION_TIMEOUT) {
                                    CounterTimmer.stopCountdown()
                                    onComplete = true
                                } else if (progressPercent.matches("-?\\d+(\\.\\d+)?".toRegex()) && progressPercent.toDouble() >= 90 ||
                                    upgradeStaus.toLowerCase()
                                        .equals("DownloadComplete".toLowerCase())
                                ) {

                                    // Sets the message on the shared successResp object, so later
                                    // reads of that same response see "firmware_downloaded".
                                    successResp!!.setResRespMessage("firmware_downloaded")
                                    CounterTimmer.stopCountdown()
                                    onComplete = true
                                } else {
                                    // Below the threshold each tick relabels the stored reply as
                                    // "firmware_progress" before reporting it.
                                    successResp!!.setResRespMessage("firmware_progress")
                                }
                                dmkResponse.setResponseData(successResp)
                                dmkResponse.setErrorData(errorResponse)
                                callback?.onCompletion(dmkResponse)
                            }
                        }
                    }
                }

            }

            override fun onBackground() {

            }
        }

        // With a timer of 0 or less no countdown starts, so onTick and onFinish never run and
        // progress is never reported through them.
        if (swUpdatesUserDetail.timer > 0) {
            CounterTimmer.setInit(swUpdatesUserDetail.timer, countDownListener)
        }

        object : WobaApiResponseHolder() {
            override fun onCompletionResult(
                successMsg: DMKSuccessResponse?,
                errorMsg: DMKErrorResponse?
            ) {
                // Stores the reply so that the next timer tick reports from it.
                successResp = successMsg
                errorResponse = errorMsg


                // A "check_firmware_fragment" request needs only one reply: it stops the countdown
                // and reports immediately.
                if (swUpdatesUserDetail.request == "check_firmware_fragment") {
                    onComplete = true
                    CounterTimmer.stopCountdown()
                    handleOnCompletion(successResp, errorResponse, callback)
                } else if (successResp?.getRespModel() != null && !onComplete) {
                    // Re-polls while replies carry a model and nothing has completed yet; progress
                    // is reported from onTick, not here.
                    mWifiRouter?.wobaGetRequestCall(mNetwork, requestUrl,
                        WOBAAPITypes.GET_SW_UPDATE_STATUS,
                        WobaHTTPCallType.WOBA_HTTPS_CALL,
                        swUpdatesUserDetail.token)
                } else if (!onComplete) {
                    // Reached for an empty model or an error before onComplete was set. Each of
                    // these stops the timer and reports once.
                    onComplete = true
                    CounterTimmer.stopCountdown()
                    handleOnCompletion(successResp, errorResponse, callback)
                }
            }

        }.apply {
            // Unlike the other router methods, this path does not recreate the router first, so it
            // relies on initAppContext having created one.
            init(mContext, mWifiRouter)

            // Refers to the service's router explicitly through the outer class label.
            this@DMKWOBAServiceImpl.mWifiRouter?.wobaGetRequestCall(mNetwork, requestUrl,
                WOBAAPITypes.GET_SW_UPDATE_STATUS,
                WobaHTTPCallType.WOBA_HTTPS_CALL,
                swUpdatesUserDetail.token)
        }
    }


    /**
     * Fetches the physical-access hash with a GET; as with getOBADeviceInfo, a null observers
     * throws at reply time because of the !!.
     */
    override fun getOBAPhysicalAccessHash(
        requestUrl: String,
        token: String,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>?
    ) {

        object : WobaApiResponseHolder() {
            override fun onCompletionResult(
                successResp: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)
                observers!!.onCompletion(dmkResponse)
            }
        }.apply {
            if (mWifiRouter == null) {
                mWifiRouter = WifiRouter(mContext)
            }
            init(mContext, mWifiRouter)

            mWifiRouter?.wobaGetRequestCall(
                mNetwork, requestUrl,
                WOBAAPITypes.GET_PHYSICAL_HASH,
                WobaHTTPCallType.WOBA_HTTPS_CALL, token
            )
        }
    }


    /**
     * Builds the POST body with DMKWOBAConst.getPOSTRATInfo and sends it with the token. The
     * declared JSONException covers failures while building that body.
     */
    @Throws(JSONException::class)
    override fun setWOBARATInfo(
        requestUrl: String,
        token: String,
        obRATInfoRequestModel: RouterRequest<OBRATInfoRequestModel>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        object : WobaApiResponseHolder() {
            override fun onCompletionResult(
                successResp: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)
                callback.onCompletion(dmkResponse)
            }
        }.apply {
            if (mWifiRouter == null) {
                mWifiRouter = WifiRouter(mContext)
            }
            init(mContext, mWifiRouter)

            mWifiRouter?.wobaPostRequestCall(
                mNetwork, requestUrl,
                WOBAAPITypes.POST_RAT_INFO,
                WobaHTTPCallType.WOBA_HTTPS_CALL,
                DMKWOBAConst.getPOSTRATInfo(obRATInfoRequestModel),
                token
            )
        }
    }


    /**
     * Same flow as setWOBARATInfo, but the body comes from getPOSTLCA, and that serialisation also
     * runs a second time for the log line.
     */
    @Throws(JSONException::class)
    override fun setWOBALCAInfo(
        requestUrl: String,
        token: String,
        obLCAInfoRequestModel: RouterRequest<OBLCAInfoRequestModel>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        object : WobaApiResponseHolder() {
            override fun onCompletionResult(
                successResp: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)
                callback.onCompletion(dmkResponse)
            }
        }.apply {
            if (mWifiRouter == null) {
                mWifiRouter = WifiRouter(mContext)
            }
            init(mContext, mWifiRouter)
            Log.e("Tag", DMKWOBAConst.getPOSTLCA(obLCAInfoRequestModel))

            mWifiRouter?.wobaPostRequestCall(
                mNetwork, requestUrl,
                WOBAAPITypes.POST_LCA_INFO,
                WobaHTTPCallType.WOBA_HTTPS_CALL,
                DMKWOBAConst.getPOSTLCA(obLCAInfoRequestModel),
                token
            )
        }
    }

    /**
     * Passes userDetailRequest and headers to DMKBaseLayer.addRATHeader, then sends the timezone
     * model as a JSON body through ApiInterface rather than through the router.
     */
    override fun setWOBATimeZone(
        userDetailRequest: UserDetail, headers: Map<String, String>,
        obTimezoneRequestModel: OBTimezoneRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        DMKBaseLayer.addRATHeader(userDetailRequest, headers)

        // run returns the holder itself, so requestData is a RequestHolder whose request field
        // carries the model, and Gson serialises that wrapper.
        val requestData = RequestHolder<OBTimezoneRequestModel>().run {
            request = obTimezoneRequestModel
            this
        }

        // OkHttp encodes the JSON string as UTF-8 when the media type carries no charset.
        val resItem = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(requestData)
        )

        // The call is enqueued, so the result arrives asynchronously; DMKGetDataCallback supplies
        // a ready DMKResponseHolder, which is forwarded unchanged.
        mApiInterface.setOBTimeZone(test, resItem, headers).enqueue(object :
            DMKGetDataCallback<ResponseHolder<OBTimezoneRequestModel>>() {
            override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                callback.onCompletion(dmkResponse)
            }
        })
    }

    /**
     * Same pattern as setWOBATimeZone: header step, RequestHolder wrapper, Gson JSON body, then
     * setOBReset.
     */
    override fun setWOBAReset(
        userDetailRequest: UserDetail, headers: Map<String, String>,
        obResetRequestModel: OBResetRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        DMKBaseLayer.addRATHeader(userDetailRequest, headers)

        val requestData = RequestHolder<OBResetRequestModel>().run {
            request = obResetRequestModel
            this
        }

        val resItem = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(requestData)
        )

        mApiInterface.setOBReset(test, resItem, headers).enqueue(object :
            DMKGetDataCallback<ResponseHolder<OBResetRequestModel>>() {
            override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                callback.onCompletion(dmkResponse)
            }
        })
    }


    /**
     * Posts the front-haul WiFi settings serialised by DMKWOBAConst.getWOBAWIFI, with the token,
     * over HTTPS.
     */
    @Throws(JSONException::class)
    override fun setWOBAFHWiFi(
        requestUrl: String,
        token: String,
        obFrontHaulRequestModel: RouterRequest<OBFrontHaulRequestModel>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        object : WobaApiResponseHolder() {
            override fun onCompletionResult(
                successResp: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)
                callback.onCompletion(dmkResponse)
            }
        }.apply {
            if (mWifiRouter == null) {
                mWifiRouter = WifiRouter(mContext)
            }
            init(mContext, mWifiRouter)

            mWifiRouter?.wobaPostRequestCall(mNetwork, requestUrl,
                WOBAAPITypes.POST_FH_WIFI,
                WobaHTTPCallType.WOBA_HTTPS_CALL,
                DMKWOBAConst.getWOBAWIFI(obFrontHaulRequestModel),
                token)
        }

    }

    /**
     * Unlike the other POSTs, the body is obBackHaulRequestModel.jsonObject turned straight into a
     * string, with no RouterRequest wrapper.
     */
    @Throws(JSONException::class)
    override fun setWOBABHWiFi(
        requestUrl: String,
        token: String,
        obBackHaulRequestModel: OBBackHaulRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        object : WobaApiResponseHolder() {
            override fun onCompletionResult(
                successResp: DMKSuccessResponse?,
                errorResponse: DMKErrorResponse?
            ) {
                val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
                dmkResponse.setResponseData(successResp)
                dmkResponse.setErrorData(errorResponse)
                callback.onCompletion(dmkResponse)
            }
        }.apply {
            if (mWifiRouter == null) {
                mWifiRouter = WifiRouter(mContext)
            }
            init(mContext, mWifiRouter)

            mWifiRouter?.wobaPostRequestCall(
                mNetwork, requestUrl,
                WOBAAPITypes.POST_BH_INFO,
                WobaHTTPCallType.WOBA_HTTPS_CALL,
                obBackHaulRequestModel.jsonObject.toString(),
                token
            )
        }


    }

    /**
     * Same ApiInterface pattern as setWOBAReset, but with setTurnOffOBA and an
     * OBTurnOffOBARequestModel body.
     */
    override fun setTurnOffOBA(
        userDetailRequest: UserDetail, headers: Map<String, String>,
        obTurnOffOBARequestModel: OBTurnOffOBARequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        DMKBaseLayer.addRATHeader(userDetailRequest, headers)

        val requestData = RequestHolder<OBTurnOffOBARequestModel>().run {
            request = obTurnOffOBARequestModel
            this
        }


        val resItem = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(requestData)
        )

        mApiInterface.setTurnOffOBA(test, resItem, headers).enqueue(object :
            DMKGetDataCallback<ResponseHolder<OBTurnOffOBARequestModel>>() {
            override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                callback.onCompletion(dmkResponse)
            }

        })
    }


    /**
     * Wraps the given success and error into one holder and calls completion only when it is
     * non-null; the software-update polling uses it for its final reports.
     */
    fun handleOnCompletion(
        localSuccessResp: DMKSuccessResponse?,
        localErrorResp: DMKErrorResponse?,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>?
    ) {
        val dmkResponse = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
        dmkResponse.setResponseData(localSuccessResp)
        dmkResponse.setErrorData(localErrorResp)
        if (completion != null) {
            completion.onCompletion(dmkResponse)
        }
    }
}
