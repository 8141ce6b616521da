/*
 * Implements DMKServices by turning each service method into a Retrofit request on the injected
 * ApiInterface and passing the reply to a callback class chosen per endpoint, which reports to the
 * caller's DMKResponseCompletion. Setters wrap their model in a RequestHolder, serialize it with
 * Gson into a JSON RequestBody, and send it along with the caller's mutable header map. Most
 * methods run addRATHeader first and pass the trimmed mAppendRATURL as the first argument. A few
 * endpoints choose a path constant from DMKBaseLayer.getDeviceType(), and getAllTimeZones answers
 * locally on non-RDK devices. setApiInterface must run before any request, and initAppContext
 * before loginRequest, because both fields are lateinit.
 */
package com.android.dmkmodule

import android.content.Context

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.enums.DeviceType
import com.android.dmkmodule.models.RDKModels.RDKLoginConfigSetModel
import com.android.dmkmodule.models.obaModels.request.OBTurnOffOBARequestModel
import com.android.dmkmodule.models.request.BackHaulWiFiRequestModel
import com.android.dmkmodule.models.request.CaptchaSetRequestModel
import com.android.dmkmodule.models.request.DevicePriorityRequestModel
import com.android.dmkmodule.models.request.DeviceResetRequestModel
import com.android.dmkmodule.models.request.FactoryResetRequestModel
import com.android.dmkmodule.models.request.FriendlyDeviceInfo
import com.android.dmkmodule.models.request.FrontHaulWiFiSetAllRequestModel
import com.android.dmkmodule.models.request.LACRequest
import com.android.dmkmodule.models.request.LedBrightnessChangeRequestModel
import com.android.dmkmodule.models.request.NetworkDNSRequest
import com.android.dmkmodule.models.request.NetworkMiscAllRequest
import com.android.dmkmodule.models.request.PCProfileRequestModel
import com.android.dmkmodule.models.request.ParentBlockOrPauseDeviceRequestModel
import com.android.dmkmodule.models.request.ParentURLFilterAllRequestModel
import com.android.dmkmodule.models.request.ParentalControlRequestModel
import com.android.dmkmodule.models.request.ParentalKeywordFilterAddDeleteRequestModel
import com.android.dmkmodule.models.request.ParentalURLBlockAddorDeleteRequestModel
import com.android.dmkmodule.models.request.PortForwardingRequest
import com.android.dmkmodule.models.request.RemoteConfigRequestModel
import com.android.dmkmodule.models.request.RemoveDeviceRequest
import com.android.dmkmodule.models.request.RequestHolder
import com.android.dmkmodule.models.request.SpeedTestBHAllRequestModel
import com.android.dmkmodule.models.request.SpeedTestWanAllRequestModel
import com.android.dmkmodule.models.request.StaticIpRequestModel
import com.android.dmkmodule.models.request.UserDetail
import com.android.dmkmodule.models.request.WANRequest
import com.android.dmkmodule.models.request.WPSUpdateRequestModel
import com.android.dmkmodule.models.request.WiFiGuestRequestModel
import com.android.dmkmodule.models.request.WifiTriBandAllRequest
import com.android.dmkmodule.models.response.DNSProxyModel
import com.android.dmkmodule.models.response.NetworkMiscAllResponse
import com.android.dmkmodule.models.response.PortForwarding
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.UpdateAllModel
import com.android.dmkmodule.models.superset.WiFiSetAllBaseModel
import com.android.dmkmodule.network.ApiInterface
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.services.DMKServices
import com.android.dmkmodule.utils.DMKUtils
import com.android.dmkmodule.utils.ADMIN_LOGIN_ALL
import com.android.dmkmodule.utils.LOGINCFG_ALL
import com.android.dmkmodule.utils.MAX_CURRENT_TIME_ZONE
import com.android.dmkmodule.utils.RDK_CURRENT_TIME_ZONE
import com.android.dmkmodule.utils.RDK_TIME_ZONE
import com.android.dmkmodule.utils.MAX_EXTENDER_PLACEMENT_END_POINT
import com.android.dmkmodule.utils.RDK_EXTENDER_PLACEMENT_END_POINT
import com.android.dmkmodule.utils.TST_EXTENDER_PLACEMENT_END_POINT
import com.android.dmkmodule.utils.MAX_OOKLA_SPEED_TEST_END_POINT
import com.android.dmkmodule.utils.RDK_OOKLA_SPEED_TEST_END_POINT
import com.android.dmkmodule.utils.TST_OOKLA_SPEED_TEST_END_POINT
import com.android.dmkmodule.utils.MAX_EXTENDER_PLACEMENT
import com.android.dmkmodule.utils.RDK_EXTENDER_PLACEMENT
import com.calbevel.sbc.utils.WiFiDfsModel
import com.google.gson.Gson

import retrofit2.Call

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Keeps no per-request state. Each method reads mApiInterface and mAppendRATURL at the moment it
 * is called, so one instance can serve every request. A change made through setAppendRatURl or
 * setApiInterface applies to every request issued afterwards, including requests from other
 * callers that share the same object.
 */
class DMKServiceImpl : DMKServices{
    private lateinit var mAccessType:AccessType
    /**
     * Only loginRequest reads this field, passing it to DMKUtils.getLcaLoginParam. Because it is
     * lateinit, calling loginRequest before initAppContext throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext:Context
    /**
     * Every request is created through this interface. Because it is lateinit, any service method
     * called before setApiInterface throws UninitializedPropertyAccessException instead of sending
     * anything.
     */
    private lateinit var mApiInterface: ApiInterface
    /**
     * Path prefix passed first to almost every ApiInterface call. Only setAppendRatURl ever
     * changes it. The value is stored untrimmed and trimmed at each
     * use.
     */
    private var mAppendRATURL = ""
    private var TAG = "DMKServiceImpl :"
    private var mIpAddress = ""
    /**
     * Stores the context that loginRequest later uses to build login parameters. A second call
     * replaces the first value, so the most recent context wins.
     */
    override fun initAppContext(context:Context) {
        mContext = context
    }

    /**
     * The parameter has the same name as the field, hence the explicit this. A replacement affects
     * only calls created afterwards, because requests already enqueued keep the Call they were
     * created from.
     */
    override fun setApiInterface(mApiInterface: ApiInterface) {
        this.mApiInterface = mApiInterface
    }

    override fun setAccessType(accessType: AccessType) {
       this.mAccessType = accessType
    }

    override fun setExtenderIpAddress(ipAddress: String) {
        this.mIpAddress = ipAddress
    }

    /**
     * Read-only request with no body. The caller's header map object itself is forwarded to the
     * interface, together with the trimmed prefix. DeviceCapabilityCallback turns the reply into
     * the holder the completion receives.
     */
    override fun getDeviceCapability(
        getCapabilitiesUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(getCapabilitiesUserDetail, headers)
        mApiInterface.getDeviceCapability(mAppendRATURL.trim(), headers).enqueue(DeviceCapabilityCallback(completion))
    }
    /**
     * Same read shape as getDeviceCapability, with its own interface method and
     * FeatureCapabilitiesAllCallback. Nothing is returned directly; the result arrives only
     * through the completion.
     */
    override fun getFeatureCapabilitiesAll(
        getFeatureCapabilitiesAllUserDetail: UserDetail,
        headers: MutableMap<String,String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(getFeatureCapabilitiesAllUserDetail, headers)
        mApiInterface.getFeatureCapabilitiesAll(mAppendRATURL.trim(),headers).enqueue(FeatureCapabilitiesAllCallback(completion))
    }
    /**
     * Reads the trusted device list. Only the prefix and headers are sent, and
     * TrustedDeviceMacResponseCallback reports the parsed reply. setTrustedDeviceModifyDelete
     * writes this data and uses a different callback class.
     */
    override fun getTrustedDeviceMac(
        getTrustedDeviceMacUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(getTrustedDeviceMacUserDetail, headers)
        mApiInterface.getTrustedDeviceMac(mAppendRATURL.trim(),headers).enqueue(
            TrustedDeviceMacResponseCallback(completion)
        )
    }
    /**
     * Unlike most getters, this interface call takes a second path argument, chosen below from the
     * device type and placed between the prefix and the headers. Replies go to
     * LoginConfigCallBack, the same class setLoginConfig uses.
     */
    override fun getLoginConfigAll(
        getLoginConfigAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(getLoginConfigAllUserDetail, headers)
        // Only MAX uses LOGINCFG_ALL. TOUCHSTONE and every other type, RDK included, resolve to
        // ADMIN_LOGIN_ALL, so the TOUCHSTONE branch and the else branch give the same path. For
        // example, an RDK device falls to else and gets ADMIN_LOGIN_ALL.
        val endPoint = when(DMKBaseLayer.getDeviceType()){
            DeviceType.TOUCHSTONE -> {
                ADMIN_LOGIN_ALL
            }
            DeviceType.MAX -> {
                LOGINCFG_ALL
            }
            else -> {
                ADMIN_LOGIN_ALL
            }
        }
        mApiInterface.getLoginConfigAll(mAppendRATURL.trim(),endPoint,headers).enqueue(LoginConfigCallBack(completion))
    }
    /**
     * The model is typed Any?, so any object Gson can serialize is accepted. A null model still
     * sends a request: Gson skips null fields by default, so the holder's request field is left
     * out of the JSON.
     */
    override fun setLoginConfig(
        loginConfigUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        loginConfigRequestModel: Any?,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(loginConfigUserDetail, headers)
        val requestHolder = RequestHolder<Any>()
        requestHolder.request = loginConfigRequestModel
        // In OkHttp 3 this overload encodes the string as UTF-8. Because the parsed media type
        // names no charset, OkHttp sends it as application/json; charset=utf-8. Every JSON body in
        // this class is built the same way.
        val bodyRequest: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(requestHolder)
        )
        mApiInterface.setLoginConfig(mAppendRATURL.trim(), bodyRequest, headers).enqueue(LoginConfigCallBack(completion))
    }
    /**
     * Takes a typed, nullable RDKLoginConfigSetModel but wraps it the same way setLoginConfig
     * does. The body goes to setUpdateUserCredentials on the interface, and the reply goes to
     * SetUpdateAccountCredentialsCallBack rather than the login config callback.
     */
    override fun setUpdateAccountCredentialsToGateway(
        setAccCredentialsUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        rdkLoginConfigSetModel: RDKLoginConfigSetModel?,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(setAccCredentialsUserDetail, headers)
        val requestHolder = RequestHolder<Any>()
        requestHolder.request = rdkLoginConfigSetModel
        val bodyRequest: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(requestHolder)
        )
        mApiInterface.setUpdateUserCredentials(mAppendRATURL.trim(), bodyRequest, headers)
            .enqueue(SetUpdateAccountCredentialsCallBack(completion))
    }
    /**
     * RemoteConfigCallBack handles this read. setRemoteConfig uses the same class, so a read and a
     * write of remote config share one reply-parsing path.
     */
    override fun getRemoteConfigAll(remoteConfigUserDetail: UserDetail, headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(remoteConfigUserDetail, headers)
        mApiInterface.getRemoteConfigAll(mAppendRATURL.trim(), headers)
            .enqueue(
                RemoteConfigCallBack(completion)
            )
    }
    /**
     * The model parameter is non-null here, so the serialized holder always carries it. The Call
     * is created and enqueued in one step, with RemoteConfigCallBack as the receiver.
     */
    override fun setRemoteConfig(
        remoteConfigUserDetail: UserDetail, headers: MutableMap<String, String>,
        remoteConfigRequestModel: RemoteConfigRequestModel,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(remoteConfigUserDetail, headers)
        val requestHolderRC = RequestHolder<Any>()

        requestHolderRC.request = remoteConfigRequestModel

        val bodyRequestRC: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(requestHolderRC))
        mApiInterface.setRemoteConfig(mAppendRATURL.trim(), bodyRequestRC, headers).enqueue(RemoteConfigCallBack(completion))
    }
    /**
     * Accepts a model of any type, including null. The wrapper, JSON body and header map follow
     * the common setter shape, and SetWIFIOptimizationCallBack handles the reply.
     */
    override fun setWIFIOptimization(
        wifiOptimizationUserDetail: UserDetail, headers: MutableMap<String, String>,
        wifiOptimizationRequestModel: Any?,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(wifiOptimizationUserDetail, headers)
        val requestWifiSumed = RequestHolder<Any>()

        requestWifiSumed.request = wifiOptimizationRequestModel

        val bodyRequestWS: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(requestWifiSumed)
        )

        mApiInterface.setWIFIOptimization(mAppendRATURL.trim(), bodyRequestWS, headers).enqueue(SetWIFIOptimizationCallBack(completion))

    }
    /**
     * Posts the wrapped, untyped model to setIPERFSpeedTestRequest. The completion fires once
     * IPERFSpeedTestCallBack has processed the HTTP reply to this request.
     */
    override fun setIPERFSpeedTestRequest(
        iperfSpeedTestUserDetail: UserDetail, headers: MutableMap<String, String>,
        iperfSpeedTestRequestModel: Any?,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(iperfSpeedTestUserDetail, headers)

        val requestIperf = RequestHolder<Any>()
        requestIperf.request = iperfSpeedTestRequestModel

        val bodyRequestIperf: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(requestIperf)
        )

        mApiInterface.setIPERFSpeedTestRequest(mAppendRATURL.trim(), bodyRequestIperf, headers).enqueue(IPERFSpeedTestCallBack(completion))
    }
    /**
     * Sends the wrapped model to setDeviceInfoRequest and reports through DeviceInfoSetCallback.
     * This write does not share a callback with getDeviceInfoAll, which uses
     * DeviceInfoAllCallback.
     */
    override fun setDeviceInfoRequest(
        deviceInfoUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        deviceInfoRequestModel: Any?,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(deviceInfoUserDetail, headers)
        val requestDeviceInfo = RequestHolder<Any>()

        requestDeviceInfo.request = deviceInfoRequestModel

        val bodyRequestInfo: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(requestDeviceInfo)
        )

        mApiInterface.setDeviceInfoRequest(mAppendRATURL.trim(), bodyRequestInfo, headers).enqueue(DeviceInfoSetCallback(
            completion)
        )
    }
    /**
     * Reads all fronthaul settings in one request with FrontHaulWiFiAllCallback. The two
     * band-specific getters below take a different path for headers and null handling.
     */
    override fun getFrontHaulWiFiAll(
         frontHaulUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(frontHaulUserDetail, headers)
        mApiInterface.getFrontHaulWiFiAll(mAppendRATURL.trim(),headers).enqueue(FrontHaulWiFiAllCallback(completion))

    }
    /**
     * This getter does not run addRATHeader, and both the returned Call and the completion are
     * nullable. If the interface returns null, the ?. operator enqueues nothing and the completion
     * is never invoked. A null completion is handed to FrontHaulWiFi24GCallback unchanged.
     */
    override fun getFrontHaulWiFi24G(
        userDetailRequest: UserDetail?,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >?
    ) {
        mApiInterface.getFrontHaulWiFi_24G(mAppendRATURL.trim(),headers)?.enqueue(FrontHaulWiFi24GCallback(completion))
    }
    /**
     * Same shape as the 24G getter, but uses getFrontHaulWiFi_5G and FrontHaulWiFi5GCallback. A
     * null Call from the interface means no request is sent and no completion fires.
     */
    override fun getFrontHaulWiFi5G(
        userDetailRequest: UserDetail?,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >?
    ) {
        mApiInterface.getFrontHaulWiFi_5G(mAppendRATURL.trim(),headers)?.enqueue(FrontHaulWiFi5GCallback(completion))
    }
    /**
     * The RequestHolder written out with its full package is the same class as the imported one.
     * The FrontHaulWiFiSetAllRequestModel is wrapped, serialized, and its reply handled by
     * FrontHaulWiFiCallBack.
     */
    override fun setFrontHaulWiFi(
        frontHaulUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        frontHaulWiFiRequestModel: FrontHaulWiFiSetAllRequestModel,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(frontHaulUserDetail, headers)
        val fronthaulWiFi = com.android.dmkmodule.models.request.RequestHolder<Any>()

        fronthaulWiFi.request = frontHaulWiFiRequestModel
        val frontHaulWiFi: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(fronthaulWiFi)
        )
        mApiInterface.setFrontHaulWiFi(mAppendRATURL.trim(), frontHaulWiFi, headers).enqueue(
            FrontHaulWiFiCallBack(
                completion
            )
        )

    }
    /**
     * Reads the guest network settings. The reply goes to GuestWifiCallback, spelled with a
     * lowercase b. setGuestWifi uses GuestWifiCallBack, a different class, since Kotlin names are
     * case sensitive.
     */
    override fun getWiFiGuestAll(
        guestWiFiUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(guestWiFiUserDetail, headers)
        mApiInterface.getWiFiGuestAll(mAppendRATURL.trim(), headers).enqueue(GuestWifiCallback(completion))
    }
    /**
     * Calls getGetWiFiGuest24GAll, with the doubled Get as it stands on the interface.
     * WifiGuest24GCallback reports the result.
     */
    override fun getWiFiGuest24GAll(
        getWIFIGuest24GAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
         addRATHeader(getWIFIGuest24GAllUserDetail, headers)
        mApiInterface.getGetWiFiGuest24GAll(mAppendRATURL.trim(),headers).enqueue(WifiGuest24GCallback(completion))
    }
    /**
     * Mirror of the 24G guest getter, using getGetWiFiGuest5GAll and WifiGuest5GCallback. No body
     * is sent.
     */
    override fun getWiFiGuest5GAll(
        getWIFIGuest5GAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(getWIFIGuest5GAllUserDetail, headers)
        mApiInterface.getGetWiFiGuest5GAll(mAppendRATURL.trim(),headers).enqueue(WifiGuest5GCallback(completion))
    }
    /**
     * Sends the WiFiGuestRequestModel to setGuestNetwork. The reply goes to GuestWifiCallBack with
     * a capital B; swapping it for the getter's GuestWifiCallback would change which parser
     * handles the reply.
     */
    override fun setGuestWifi(
        guestNetworkUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        guestWiFiRequestModel: WiFiGuestRequestModel,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(guestNetworkUserDetail, headers)
        val guestNetwork = RequestHolder<Any>()
        guestNetwork.request = guestWiFiRequestModel
        val guestWiFi: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(guestNetwork)
        )
        mApiInterface.setGuestNetwork(mAppendRATURL.trim(), guestWiFi, headers).enqueue(
            GuestWifiCallBack(
                completion
            )
        )

    }
    /**
     * Completion receives the raw ResponseBody rather than a parsed holder, so the caller reads
     * and closes it; it receives null when the call fails or the router answers with an error.
     */
    override fun getCaptchaInfoAll(
        getCaptchaUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<ResponseBody?>
    ) {
        addRATHeader(getCaptchaUserDetail, headers)
        mApiInterface.getCaptchaInfoAll(mAppendRATURL.trim(),headers).enqueue(CaptchaInfoAllCallback(completion))
    }
    /**
     * Wraps the CaptchaSetRequestModel and posts it with setCaptchaRequest. Unlike
     * getCaptchaInfoAll, whose completion gets the raw body, this result arrives as the usual
     * success or error holder through SetCaptchaCallback.
     */
    override fun setCaptchaValue(
        captchaUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        captchaRequestModel: CaptchaSetRequestModel,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(captchaUserDetail, headers)
        val captcha = RequestHolder<Any>()
        captcha.request = captchaRequestModel
        val captchaSetRequest: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(captcha)
        )
        mApiInterface.setCaptchaRequest(mAppendRATURL.trim(), captchaSetRequest, headers)
            .enqueue(SetCaptchaCallback(completion))
    }
    /**
     * Reads LAN IP reservations. setStaticIPReservation writes reservations through a different
     * interface method and SetStaticIPReservationCallBack.
     */
    override fun getLANIPReservation(
        lanIPReservationUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(lanIPReservationUserDetail, headers)
        mApiInterface.getLANIPReservation(mAppendRATURL.trim(), headers).enqueue(LANIPReservationCallback(completion))
    }
    /**
     * satelliteIPAddress is passed between the prefix and the headers. Being nullable, a null
     * reaches the interface unchanged, and what Retrofit does with it depends on how that
     * parameter is annotated there.
     */
    override fun getDeviceInfoAll(
        satelliteIPAddress:String?,
        deviceInfoUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(deviceInfoUserDetail, headers)
        mApiInterface.getDeviceInfoAll(mAppendRATURL.trim(),satelliteIPAddress,headers).enqueue(DeviceInfoAllCallback(completion))
    }
    /**
     * Sends only the prefix and the headers to getDeviceInfoAllnoIp; the reply goes to
     * DeviceInfoAllNoIpCallback.
     */
    override fun getDeviceInfoAllnoip(
        satelliteIPAddress:String?,
        deviceInfoUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mApiInterface.getDeviceInfoAllnoIp(mAppendRATURL.trim(),headers).enqueue(DeviceInfoAllNoIpCallback(completion))
    }
    /**
     * Like getDeviceInfoAll, forwards the nullable satelliteIPAddress as the second interface
     * argument. DeviceStatusAllCallback reports the result.
     */
    override fun getDeviceStatusAll(
        satelliteIPAddress:String?,
        deviceStatusUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(deviceStatusUserDetail, headers)
        mApiInterface.getDeviceStatusAll(mAppendRATURL.trim(),satelliteIPAddress,headers).enqueue(DeviceStatusAllCallback(completion))
    }
    /**
     * Reads device priorities and reports them through DevicePriorityAllCallback.
     * setDevicePriority writes them and uses DevicePriorityCallback.
     */
    override fun getDevicePriorityAll(
        devicePriorityUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>,
    ) {
        addRATHeader(devicePriorityUserDetail, headers)
        mApiInterface.getDevicePriorityAll(mAppendRATURL.trim(),headers).enqueue(DevicePriorityAllCallback(completion))

    }
    /**
     * The result parameter is named observers here but plays the role completion plays elsewhere.
     * The model is stored with setRequest instead of assignment to request.
     */
    override fun setDevicePriority(
        devicePriorityUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        devicePriorityRequest: DevicePriorityRequestModel,
        observers: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(devicePriorityUserDetail, headers)
        val devicePriorityRequestHolder = RequestHolder<Any>()
        devicePriorityRequestHolder.setRequest(devicePriorityRequest)
        val requestDevicePriority: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(devicePriorityRequestHolder))
            // Builds the Call and enqueues it in one expression, so no Call reference is kept and
            // the request cannot be cancelled from here.
            mApiInterface.setDevicePriority(mAppendRATURL.trim(), requestDevicePriority, headers).enqueue(DevicePriorityCallback(observers))
    }
    /**
     * Uses getDeviceFirmwareWithoutIpAll, which takes only the prefix and headers, so no satellite
     * address goes into the request. FirmwareAllCallback handles the reply.
     */
    override fun getFirmwareAll(
        satelliteIPAddress:String?,
        firmwareUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mApiInterface.getDeviceFirmwareWithoutIpAll(mAppendRATURL.trim(),headers).enqueue(FirmwareAllCallback(completion))
    }
    /**
     * Although its locals are named for static IP, the body carries the FriendlyDeviceInfo. It
     * goes to setDeviceFrindelyName on the interface, spelled as it stands there, and
     * ChangeFriendlyNameCallback reports the result.
     */
    override fun ChangeDeviceFriendlyName(
        staticIpUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        friendlyDeviceInfo: FriendlyDeviceInfo,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        addRATHeader(staticIpUserDetail, headers)
        val staticIPRequest = RequestHolder<Any>()

        staticIPRequest.request = friendlyDeviceInfo
        val requestFriendlyName: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(staticIPRequest)
        )
        mApiInterface.setDeviceFrindelyName(mAppendRATURL.trim(), requestFriendlyName, headers).enqueue(ChangeFriendlyNameCallback(completion))
    }
    /**
     * Reads update information and reports through UpdateAllResponseCallback. setUpdateAll sends
     * the write through SetUpdateAllCallBack.
     */
    override fun getUpdateAll(
        updateAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ){
        addRATHeader(updateAllUserDetail, headers)
        mApiInterface.getUpdateAll(mAppendRATURL.trim(), headers).enqueue(UpdateAllResponseCallback(completion))
    }
    /**
     * UpdateAllModel comes from the response models package but is sent here as a request body,
     * inside a RequestHolder. The completion parameter is named observers.
     */
    override fun setUpdateAll(
        updateAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        updateAllRequest: UpdateAllModel,
        observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(updateAllUserDetail, headers)
        val updateAllRequestHolder = RequestHolder<Any>()
        updateAllRequestHolder.request = updateAllRequest
        val requestUpdateAll: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(updateAllRequestHolder)
        )
        mApiInterface.setUpdateAll(mAppendRATURL.trim(), requestUpdateAll, headers).enqueue(SetUpdateAllCallBack(observers))
    }
    /**
     * The service name says info, but the interface method called is getDNSProxyAll.
     * DNSProxyInfoCallback reports the parsed reply.
     */
    override fun getDNSProxyInfo(
        dnsProxyUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(dnsProxyUserDetail, headers)
        mApiInterface.getDNSProxyAll(mAppendRATURL.trim(), headers).enqueue(DNSProxyInfoCallback(completion))
    }
    /**
     * DNSProxyModel is imported from the response models and reused as the request payload. The
     * JSON is built across two arguments, and DnsProxyCallback handles the reply.
     */
    override fun setDNSProxy(
        dnsProxyUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        dnsProxyRequest: DNSProxyModel,
        observers: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(dnsProxyUserDetail, headers)
        val dnsProxyRequestHolder = RequestHolder<Any>()
        dnsProxyRequestHolder.request = dnsProxyRequest
        val dnsProxyRequestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(dnsProxyRequestHolder)
        )
        mApiInterface.setDNSProxy(mAppendRATURL.trim(), dnsProxyRequestBody, headers).enqueue(DnsProxyCallback(observers))
    }
    /**
     * Takes neither a user detail nor headers. Only the trimmed prefix is passed to the interface.
     * The reply goes to LogoutCallback, which logout also uses.
     */
    override fun logoutfromapp(completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        mApiInterface.logoutfromapp(mAppendRATURL.trim()).enqueue(LogoutCallback(completion))
    }
    /**
     * Does not run addRATHeader. Because mContext is read here, initAppContext must have run
     * first. A single LoginResponseHandler wraps observers and serves whichever branch is taken.
     */
    override fun loginRequest(loginUserDetail: UserDetail, headers: MutableMap<String, String>, observers: DMKResponseCompletion<
            DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>)
    {
        // On TOUCHSTONE the login parameters, built from the user name and password, go into
        // the login path as "/loginAction?" + params, used for this request only. No device type
        // changes mAppendRATURL here.
        val lcaLoginParam = DMKUtils.getLcaLoginParam(loginUserDetail.userName, loginUserDetail.password,mContext,false)
        val loginCallback = LoginResponseHandler(observers)
        // Only TOUCHSTONE uses the path form; MAX, RDK and any other type take the else branch.
        when(DMKBaseLayer.getDeviceType()){
            DeviceType.TOUCHSTONE -> {
                val loginPath = "/loginAction?" + lcaLoginParam
                // trim removes whitespace only at the ends of the whole path, so any whitespace
                // inside the parameter string is sent as it is.
                mApiInterface.loginFor7580(loginPath.trim(), headers).enqueue(loginCallback)
            }
            else -> {
                // On other device types the same parameter string becomes a text/plain body. login
                // takes no prefix argument, so mAppendRATURL plays no part in this request.
                val requestBody = RequestBody.create(MediaType.parse("text/plain"), lcaLoginParam)
                mApiInterface.login(requestBody,headers).enqueue(loginCallback)
            }
        }
    }
    /**
     * The first interface argument is uuidValue, not the prefix, so mAppendRATURL is not used
     * here. A null uuidValue is passed through as it is.
     */
    override fun logout(
        logoutUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        uuidValue: String?,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(logoutUserDetail, headers)
        mApiInterface.logout(uuidValue, headers).enqueue(LogoutCallback(completion))
    }
    /**
     * The service name says Network, the interface method is getDeviceNetworkIpAll.
     * NetworkIpAllCallback reports the result.
     */
    override fun getNetworkIpAll(
        networkIpUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(networkIpUserDetail, headers)
        mApiInterface.getDeviceNetworkIpAll(mAppendRATURL.trim(), headers).enqueue(NetworkIpAllCallback(completion))
    }
    /**
     * Calls getOfflineDeviceInfo with the prefix and headers, and reports through
     * OfflineDeviceResponseCallback.
     */
    override fun getOfflineDevices(
        offLineUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(offLineUserDetail, headers)
        mApiInterface.getOfflineDeviceInfo(mAppendRATURL.trim(), headers).enqueue(OfflineDeviceResponseCallback(completion))
    }
    /**
     * Read-only request; HNCClientSteeringAllCallback parses the reply and calls the completion.
     */
    override fun getHNCClientSteeringAll(
        clientSteeringAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(clientSteeringAllUserDetail, headers)
        mApiInterface.getHNCClientSteeringAll(mAppendRATURL.trim(), headers)
            .enqueue(HNCClientSteeringAllCallback(completion))
    }
    /**
     * Forwards the nullable satelliteIPAddress, like the other per-satellite getters, between the
     * prefix and the headers. LedRingAllCallback handles the result.
     */
    override fun getLedRingAll(satelliteIPAddress:String?,
        ledRingAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(ledRingAllUserDetail, headers)
        mApiInterface.getLedRingAll(mAppendRATURL.trim(), satelliteIPAddress,headers).enqueue(LedRingAllCallback(completion))
    }
    /**
     * The interface method is getDeviceHostsAll; AllHostsCallback reports the result.
     */
    override fun getAllHosts(
        hostsAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(hostsAllUserDetail, headers)
        mApiInterface.getDeviceHostsAll(mAppendRATURL.trim(), headers).enqueue(AllHostsCallback(completion))
    }
    /**
     * Read-only request with DataMetricsAllCallback as the receiver.
     */
    override fun getDataMetricsAll(
        dataMetricsUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(dataMetricsUserDetail, headers)
        mApiInterface.getDataMetricsAll(mAppendRATURL.trim(), headers).enqueue(DataMetricsAllCallback(completion))
    }
    /**
     * The reply goes to WifiTriBandAllEmptyCallBack. setWifiTriBandAll uses
     * SetWifiTriBandAllCallBack, so a read and a write are parsed by different classes.
     */
    override fun getWifiTriBandAll(
        deviceCapabilityUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(deviceCapabilityUserDetail, headers)
        mApiInterface.getWifiTriBandAll(mAppendRATURL.trim(), headers).enqueue(WifiTriBandAllEmptyCallBack(completion))
    }
    /**
     * Reads the network map and reports through NetworkMapAllCallBack.
     */
    override fun getNetworkMapAll(
        networkMapUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(networkMapUserDetail, headers)
        mApiInterface.getNetworkMapAll(mAppendRATURL.trim(), headers).enqueue(NetworkMapAllCallBack(completion))
    }
    /**
     * Reads the DNS settings with NetworkDNSAllCallback. setNetworkDNS writes them through a
     * different interface method.
     */
    override fun getNetworkDNSAll(
        networkDNSAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(networkDNSAllUserDetail, headers)
        mApiInterface.getNetworkDNSAll(mAppendRATURL.trim(), headers).enqueue(NetworkDNSAllCallback(completion))
    }
    /**
     * addRATHeader runs on every device type, even though only the RDK branch sends a request.
     */
    override fun getAllTimeZones(context:Context,timeZoneUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(timeZoneUserDetail, headers)
        // Only RDK asks the router, using the RDK_TIME_ZONE path. MAX, TOUCHSTONE and any other
        // type build the list locally from the context parameter, not from mContext.
        if(DMKBaseLayer.getDeviceType() == DeviceType.RDK){
            mApiInterface.getDeviceTimeZoneAll(mAppendRATURL.trim(),RDK_TIME_ZONE, headers).enqueue(AllTimeZonesCallback(completion))
        }else {
            val timeZone = DMKUtils.getAllTimeZones(context)
            // This branch calls the completion synchronously, on the caller's thread and before
            // getAllTimeZones returns, while the RDK branch answers later through the Retrofit
            // callback. Callers must handle both orders.
            completion.onCompletion(timeZone)
        }
    }
    override fun getCurrentTimeZone(
        timeZoneUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(timeZoneUserDetail, headers)

        // MAX uses MAX_CURRENT_TIME_ZONE. RDK and every other type, TOUCHSTONE included, use
        // RDK_CURRENT_TIME_ZONE, so the else branch equals the RDK branch.
        val timeZoneEndPoint = when (DMKBaseLayer.getDeviceType()){
            DeviceType.MAX-> MAX_CURRENT_TIME_ZONE
            DeviceType.RDK -> RDK_CURRENT_TIME_ZONE
            else ->{
                RDK_CURRENT_TIME_ZONE
            }
        }
        mApiInterface.getDeviceCurrentTimeZone(mAppendRATURL.trim(),timeZoneEndPoint, headers).enqueue(CurrentTimeZoneCallback(completion))
    }
    /**
     * Read-only request; BackHaulLinkSpeedCallback reports the link speed reply.
     */
    override fun getBackHaulLinkSpeedApi(
        backHaulLinkSpeedUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(backHaulLinkSpeedUserDetail, headers)
        mApiInterface.getBackHaulLinkSpeedApi(mAppendRATURL.trim(), headers).enqueue(BackHaulLinkSpeedCallback(completion))

    }
    /**
     * The model is untyped and may be null. When it is null, Gson leaves the request field out of
     * the JSON and the call is still sent. SetTimeZoneCallBack handles the reply.
     */
    override fun setTimeZone(
        timeZoneUserDetail: UserDetail, headers: MutableMap<String, String>, timeZoneRequestModel: Any?,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(timeZoneUserDetail, headers)
        val timeZoneRequestHolder = RequestHolder<Any>()
        timeZoneRequestHolder.request = timeZoneRequestModel
        val requestTimeZone: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(timeZoneRequestHolder))
        mApiInterface.setTimeZone(mAppendRATURL.trim(), requestTimeZone, headers).enqueue(SetTimeZoneCallBack(
            completion)
        )
    }
    /**
     * Reads backhaul settings. BackHaulWiFiCallback is also used by setBackHaulWiFi, so both
     * directions share one parser.
     */
    override fun getBackHaulWiFi(
        backHaulUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(backHaulUserDetail, headers)
        mApiInterface.getBackHaulWiFi(mAppendRATURL.trim(), headers).enqueue(BackHaulWiFiCallback(completion))

    }
    /**
     * Wraps the BackHaulWiFiRequestModel and posts it. Its reply is handled by the same
     * BackHaulWiFiCallback class as the getter.
     */
    override fun setBackHaulWiFi(
        backHaulUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        backHaulWiFiRequestModel: BackHaulWiFiRequestModel,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(backHaulUserDetail, headers)
        val backHaulRequest = RequestHolder<Any>()
        backHaulRequest.request = backHaulWiFiRequestModel

        val backhaulWiFi: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(backHaulRequest)
        )
        mApiInterface.setBackHaulWiFi(mAppendRATURL.trim(), backhaulWiFi, headers).enqueue(
            BackHaulWiFiCallback(
                completion
            )
        )
    }
    override fun getDevicePlacementAll(
        devicePlacementAll: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(devicePlacementAll, headers)
        // MAX and RDK each get their own placement endpoint. Anything else, TOUCHSTONE included,
        // gets TST_EXTENDER_PLACEMENT_END_POINT. getExtenderPlacement falls back to the RDK path
        // instead.
        val devicePlacement = when(DMKBaseLayer.getDeviceType()){
            DeviceType.MAX -> MAX_EXTENDER_PLACEMENT_END_POINT
            DeviceType.RDK -> RDK_EXTENDER_PLACEMENT_END_POINT
            else ->{
                TST_EXTENDER_PLACEMENT_END_POINT
            }
        }
        mApiInterface.getDevicePlacementAll(mAppendRATURL.trim(), devicePlacement ,headers).enqueue(DevicePlacementAllCallback(completion))

    }
    /**
     * The reply goes to NetworkMiscAllCallResponse. setNetworkMiscAll uses NetworkMiscAllCallback,
     * a different class.
     */
    override fun getNetworkMiscAll(
        networkMiscAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(networkMiscAllUserDetail, headers)
        mApiInterface.getDeviceNetworkMiscAll(mAppendRATURL.trim(), headers).enqueue(NetworkMiscAllCallResponse(completion))
    }
    /**
     * Reads parental control settings with ParentalControlBackHaulWiFiCallBack, the same class
     * setParentalControl uses.
     */
    override fun getParentalControl(
        parentControlUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(parentControlUserDetail, headers)
        mApiInterface.getParentalControl(mAppendRATURL.trim(), headers).enqueue(ParentalControlBackHaulWiFiCallBack(completion))

    }
    /**
     * The parameter order differs from most setters: the request comes before the headers. Callers
     * passing arguments by position must follow this order.
     */
    override fun setNetworkMiscAll(networkMiscAllDetails: UserDetail,
                                   networkMiscAllRequest: NetworkMiscAllRequest,
                                   headers: MutableMap<String, String>, completion: DMKResponseCompletion<
            DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
            >
    ) {
        addRATHeader(networkMiscAllDetails, headers)

        val networkMiscRequest = RequestHolder<Any>()
        networkMiscRequest.request = networkMiscAllRequest

        val networkMiscRequestJson = Gson().toJson(networkMiscRequest)
        val requestNetworkAll: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), networkMiscRequestJson)
        // The Call is kept in a local before enqueue. Its receiver, NetworkMiscAllCallback,
        // differs from the NetworkMiscAllCallResponse the getter uses.
        val networkAllCall = mApiInterface.setNetworkMiscAll(mAppendRATURL.trim(), requestNetworkAll, headers)

        networkAllCall.enqueue(NetworkMiscAllCallback(completion))
    }
    private fun networkMiscAllCallback(call: Call<ResponseHolder<NetworkMiscAllResponse>>, completion: DMKResponseCompletion<
            DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
            >){
        call.enqueue(NetworkMiscAllCallBack(completion))
    }
    /**
     * Wraps the StaticIpRequestModel and sends it with setStaticIPReservation.
     * SetStaticIPReservationCallBack reports the result.
     */
    override fun setStaticIPReservation(
        staticIpUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        staticIpRequestModel: StaticIpRequestModel,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(staticIpUserDetail, headers)
        val staticIPRequest = RequestHolder<Any>()

        staticIPRequest.request = staticIpRequestModel
        val requestStaticIP: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(staticIPRequest)
        )
        mApiInterface.setStaticIPReservation(mAppendRATURL.trim(), requestStaticIP, headers).enqueue(
            SetStaticIPReservationCallBack(
                completion
            )
        )
    }
    /**
     * The method and interface names say Rest while the model is DeviceResetRequestModel. The
     * local is named requestStaticIP but carries the reset holder. DeviceRestBackHaulWiFiCallback
     * handles the reply.
     */
    override fun setDeviceRest(
        deviceResetUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        deviceResetRequestModel: DeviceResetRequestModel,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(deviceResetUserDetail, headers)
        val deviceResetRequest = RequestHolder<Any>()

        deviceResetRequest.request = deviceResetRequestModel
        val requestStaticIP: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(deviceResetRequest)
        )
        mApiInterface.setDeviceRest(mAppendRATURL.trim(), requestStaticIP, headers).enqueue(
            DeviceRestBackHaulWiFiCallback(
                completion
            )
        )
    }
    /**
     * Sends the wrapped FactoryResetRequestModel through setFactoryRest.
     * FactoryRestBackHaulWiFiCallBack reports the result.
     */
    override fun setFactoryRest(
        factoryResetUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        factoryResetRequestModel: FactoryResetRequestModel,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(factoryResetUserDetail, headers)
        val factoryResetRequest = RequestHolder<Any>()

        factoryResetRequest.request = factoryResetRequestModel
        val requestFactoryRest: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(factoryResetRequest)
        )
        mApiInterface.setFactoryRest(mAppendRATURL.trim(), requestFactoryRest, headers).enqueue(
            FactoryRestBackHaulWiFiCallBack(completion)
        )
    }
    /**
     * Calls getSpeedTestWanAll and reports through SpeedTestWanCallBack. setSpeedTestWan writes
     * with SetSpeedTestWanCallBack.
     */
    override fun getSpeedTestWan(
        speedTestWanUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(speedTestWanUserDetail, headers)
        mApiInterface.getSpeedTestWanAll(mAppendRATURL.trim(),headers).enqueue(SpeedTestWanCallBack(completion))
    }
    /**
     * The SpeedTestWanAllRequestModel is wrapped and serialized. The body local reuses the name
     * requestStaticIP, but carries the speed test holder.
     */
    override fun setSpeedTestWan(
        speedTestWanUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        speedTestWanAllRequestModel: SpeedTestWanAllRequestModel,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(speedTestWanUserDetail, headers)

        val speedTestWanRequest = RequestHolder<Any>()

        speedTestWanRequest.request = speedTestWanAllRequestModel
        val requestStaticIP: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(speedTestWanRequest)
        )

        mApiInterface.setSpeedTestWan(mAppendRATURL.trim(), requestStaticIP, headers).enqueue(
            SetSpeedTestWanCallBack(
                completion
            )
        )
    }
    /**
     * The interface method is setDeviceNetworkDNS; NetworkDNSCallBack reports the result.
     */
    override fun setNetworkDNS(
        networkDNSAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        networkDNSModel: NetworkDNSRequest,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(networkDNSAllUserDetail, headers)
        val networkDNSAllRequest = RequestHolder<Any>()

        networkDNSAllRequest.request = networkDNSModel
        val requestNetworkDNS: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(networkDNSAllRequest)
        )
        mApiInterface.setDeviceNetworkDNS(mAppendRATURL.trim(), requestNetworkDNS, headers).enqueue(
            NetworkDNSCallBack(
                completion
            )
        )
    }
    /**
     * Goes through portForwardingCallback instead of enqueueing directly, so reads and writes of
     * port forwarding are handled by one PortForwardingCallback class.
     */
    override fun getDataPortForwardingAll(
        portForwardingDetails: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(portForwardingDetails, headers)
        portForwardingCallback(mApiInterface.getDevicePortForwardingAll(mAppendRATURL.trim(), headers),completion)
    }
    /**
     * The request comes before the headers, as in setNetworkMiscAll. The local names say network
     * misc, but the body carries the PortForwardingRequest.
     */
    override fun setPortForwarding(
        portForwardingDetails: UserDetail,
        portForwardingRequestBody: PortForwardingRequest,
        headers: MutableMap<String, String>, completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ){
        addRATHeader(portForwardingDetails, headers)

        val networkMiscRequest = RequestHolder<Any>()
        networkMiscRequest.request = portForwardingRequestBody

        val networkMiscRequestJson = Gson().toJson(networkMiscRequest)
        val requestNetworkAll: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), networkMiscRequestJson)
        val portforwardingCall = mApiInterface.setDataPortForwarding(mAppendRATURL.trim(), requestNetworkAll, headers)

        portForwardingCallback(portforwardingCall,completion)
    }
    /**
     * Takes a Call that is already built, whose reply type is ResponseHolder<PortForwarding>, and
     * enqueues it. Both port forwarding methods route through here, so changing the callback class
     * changes handling for both.
     */
    private fun portForwardingCallback(call: Call<ResponseHolder<PortForwarding>>, completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        call.enqueue(PortForwardingCallback(completion))
    }
    /**
     * The key string is passed between the prefix and the headers to getWANStaticIPV4All, so the
     * caller chooses what the router returns. WanStaticIpCallback reports the reply.
     */
    override fun getWANStaticIPVAll(
        wanStaticIPUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        key: String,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ){
        addRATHeader(wanStaticIPUserDetail, headers)
        mApiInterface.getWANStaticIPV4All(mAppendRATURL.trim(), key, headers).enqueue(
            WanStaticIpCallback(
                completion
            )
        )
    }

    /**
     * Parameter order is request, user detail, headers, completion. The wrapped WANRequest goes to
     * setWANStaticIPV4All, and SetWANStaticIPVCallBack reports the result.
     */
    override fun setWANStaticIPV(
        wanRequest: WANRequest,
        detail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        addRATHeader(detail, headers)
        val wanStaticIpRequest = RequestHolder<Any>()
        wanStaticIpRequest.request = wanRequest
        val requestWANIP: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(wanStaticIpRequest)
        )
        mApiInterface.setWANStaticIPV4All(mAppendRATURL.trim(), requestWANIP, headers).enqueue(
            SetWANStaticIPVCallBack(
                completion
            )
        )
    }
    /**
     * Wraps the ParentalControlRequestModel and sends it. The reply is handled by
     * ParentalControlBackHaulWiFiCallBack, the class getParentalControl also uses.
     */
    override fun setParentalControl(
        parentControlUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        parentalControlRequestModel: ParentalControlRequestModel,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {

        addRATHeader(parentControlUserDetail, headers)
        val parentalControlRequest = RequestHolder<Any>()

        parentalControlRequest.request = parentalControlRequestModel
        val requestParetnalControl: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(parentalControlRequest)
        )

        mApiInterface.setParentalControl(mAppendRATURL.trim(), requestParetnalControl, headers).enqueue(ParentalControlBackHaulWiFiCallBack(completion))

    }
    /**
     * The model is stored with setData, where most setters assign request. This interface method
     * takes the headers before the body, so its argument order differs from the other setters.
     */
    override fun setWifiTriBandAll(
        wifiTriBandLoginUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        wifiTriBandAllRequest: WifiTriBandAllRequest,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(wifiTriBandLoginUserDetail, headers)
        val wifiTriBandAll = RequestHolder<Any>()
        wifiTriBandAll.setData(wifiTriBandAllRequest)
        mApiInterface.setWiFiTriBrandAll(mAppendRATURL.trim(), headers, RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(wifiTriBandAll)
        )).enqueue(
            SetWifiTriBandAllCallBack(
                completion
            )
        )

    }
    /**
     * Builds the JSON body inline inside the interface call. ParentalControlProfileCallBack
     * reports the result.
     */
    override fun setParentalControlProfile(
        pcProfileUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        pcProfileRequestModel: PCProfileRequestModel,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >,
    ) {
        addRATHeader(pcProfileUserDetail, headers)
       val pcProfileRequestHolder =  RequestHolder<Any>()
        pcProfileRequestHolder.request = pcProfileRequestModel
        mApiInterface.setParentalControlProfile(mAppendRATURL.trim(),RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(pcProfileRequestHolder)
        ), headers).enqueue(ParentalControlProfileCallBack(completion))

    }
    /**
     * getEncryptionKey receives no arguments, so neither the prefix nor the caller's headers reach
     * this request. EncryptionKeyCallback reports the result.
     */
    override fun getEncryptionKey(
        encryptionUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        mApiInterface.getEncryptionKey().enqueue(EncryptionKeyCallback(completion))
    }
    /**
     * Wraps the OBTurnOffOBARequestModel and sends it with setStopBLE; SetTurnOffBLECallBack
     * handles the reply.
     */
    override fun setTurnOffBLE(
        userDetailRequest: UserDetail,
        headers: MutableMap<String, String>,
        bleStopModel: OBTurnOffOBARequestModel,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(userDetailRequest, headers)
        val turnBLEOFFRequest = RequestHolder<Any>()

        turnBLEOFFRequest.request = bleStopModel
        val requestStopBLE: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(turnBLEOFFRequest)
        )
        mApiInterface.setStopBLE(mAppendRATURL.trim(), requestStopBLE, headers).enqueue(
            SetTurnOffBLECallBack(
                completion
            )
        )
    }
    /**
     * The local keeps the name requestStopBLE but carries the serialized
     * LedBrightnessChangeRequestModel. LEDBrightnessCallBack reports the result.
     */
    override fun setLEDBrightness(
        userDetailRequest: UserDetail,
        headers: MutableMap<String, String>,
        ledBrightnessReqModel: LedBrightnessChangeRequestModel,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(userDetailRequest, headers)

        // The brightness model is sent as-is, without a RequestHolder wrapper.
        val requestStopBLE: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(ledBrightnessReqModel)
        )
        mApiInterface.setLEDBrightness(mAppendRATURL.trim(), requestStopBLE, headers).enqueue(
            LEDBrightnessCallBack(
                completion
            )
        )
    }
    override fun updateDFSStates(nwtworkUserDetail: UserDetail,wifiDfsModel: WiFiDfsModel,headers: MutableMap<String, String>,completion: DMKResponseCompletion<
            DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        addRATHeader(nwtworkUserDetail, headers)
    }
    /**
     * Read-only request; ProfileListCallBack parses the profile list for the completion.
     */
    override fun getProfileList(
        profileUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(profileUserDetail, headers)
        mApiInterface.getProfileList(mAppendRATURL.trim(),headers).enqueue(ProfileListCallBack(completion))
    }
    /**
     * Reads LAC details with LACDetailsCallback. setLACDetails writes through LACCallBack, a
     * different class.
     */
    override fun getLACDetails(
        lacUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(lacUserDetail, headers)
        mApiInterface.getLACDetails(mAppendRATURL.trim(),headers).enqueue(LACDetailsCallback(completion))
    }
    /**
     * The request comes before the headers. The wrapped LACRequest goes to setLACDetails.
     */
    override fun setLACDetails(
        lacUserDetail: UserDetail,
        lacRequest: LACRequest,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(lacUserDetail, headers)
        val lacRequestHolder =  RequestHolder<Any>()
        lacRequestHolder.request = lacRequest
        val requestLACIP: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(lacRequestHolder)
        )
        mApiInterface.setLACDetails(mAppendRATURL.trim(), requestLACIP, headers).enqueue(
            LACCallBack(
                completion
            )
        )
    }
    /**
     * The locals reuse the LAC names but carry the RemoveDeviceRequest. RemoveDeviceCallBack
     * reports the result.
     */
    override fun setRemoveDevice(
        removeDeviceUserDetail: UserDetail,
        removeDeviceReq: RemoveDeviceRequest,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(removeDeviceUserDetail, headers)
        val lacRequestHolder =  RequestHolder<Any>()
        lacRequestHolder.request = removeDeviceReq
        val requestLACIP: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(lacRequestHolder)
        )
        mApiInterface.setRemoveDevice(mAppendRATURL.trim(), requestLACIP, headers).enqueue(
            RemoveDeviceCallBack(completion)
        )
    }
    /**
     * Wraps the WiFiSetAllBaseModel, a superset model, and sends it with setWiFiAll.
     * SetWiFiAllCallBack handles the reply.
     */
    override fun setWiFiAll(
        wifiAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        wiFiSetAllBaseModel: WiFiSetAllBaseModel,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(wifiAllUserDetail, headers)
        val wiFiSetAllRequest = RequestHolder<Any>()

        wiFiSetAllRequest.request = wiFiSetAllBaseModel
        val requestWiFiSetAll: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(wiFiSetAllRequest)
        )
        mApiInterface.setWiFiAll(mAppendRATURL.trim(), requestWiFiSetAll, headers).enqueue(
            SetWiFiAllCallBack(
                completion
            )
        )
    }
    /**
     * The interface method is getFriendlyNamesAll; FriendlyNamesCallback reports the result.
     */
    override fun getFriendlyNames(
        friendlyNamesUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(friendlyNamesUserDetail, headers)
        mApiInterface.getFriendlyNamesAll(mAppendRATURL.trim(),headers).enqueue(FriendlyNamesCallback(completion))
    }
    override fun getMcAfeeDeviceIdsAll(
        mcafeeDeviceIdUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<
                DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
         addRATHeader(mcafeeDeviceIdUserDetail, headers)
        mApiInterface.getMcAfeeDeviceIdsAll(mAppendRATURL.trim(),headers).enqueue(McAfeeDeviceIdsAllCallback(completion))
    }
    /**
     * The model is typed Any?. Modify and delete requests both go through this one method and the
     * setTrustedDeviceModifyDelete endpoint, so the payload decides which action is meant.
     */
    override fun setTrustedDeviceModifyDelete(
        trustedDeviceModifyUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        trustedDeviceModifyBaseModel: Any?,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(trustedDeviceModifyUserDetail, headers)
        val trustedDeviceModifyRequest = RequestHolder<Any>()
        trustedDeviceModifyRequest.request = trustedDeviceModifyBaseModel
        val requestMofifyTrustedDevice: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(trustedDeviceModifyRequest)
        )

        mApiInterface.setTrustedDeviceModifyDelete(mAppendRATURL.trim(), requestMofifyTrustedDevice, headers).enqueue(
            SetTrustedDeviceModifyDeleteCallBack(
                completion
            )
        )
    }
    /**
     * Reads URL filters with ParentalURLFilterAllCallBack, the same class setParentalURLFilterAll
     * uses.
     */
    override fun getParentalURLFilterAll(
        parentalURLFilterUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(parentalURLFilterUserDetail, headers)
        mApiInterface.getParentalURLFilterAll(mAppendRATURL.trim(),headers)
            .enqueue(ParentalURLFilterAllCallBack(completion))
    }
    /**
     * The model is nullable. A null model sends a holder with the request field left out, because
     * Gson skips nulls by default. The reply shares ParentalURLFilterAllCallBack with the getter.
     */
    override fun setParentalURLFilterAll(
        parentalURLFilterUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        parentalURLFilterRequestModel: ParentURLFilterAllRequestModel?,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(parentalURLFilterUserDetail, headers)
        val parentalURLFilterRequestHolder = RequestHolder<Any>()
        parentalURLFilterRequestHolder.request = parentalURLFilterRequestModel
        val requestParentalURLFilterModify: RequestBody =
            RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(parentalURLFilterRequestHolder)
            )
        mApiInterface.setParentalURLFilterAll(
            mAppendRATURL.trim(),
            requestParentalURLFilterModify,
            headers
        )
            .enqueue(ParentalURLFilterAllCallBack(completion))

    }
    /**
     * Read-only request; ParentalKeywordFilterAllCallBack reports the result. The add or delete
     * write uses its own callback class.
     */
    override fun getParentalKeywordFilterAll(
        parentalKeywordFilterUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(parentalKeywordFilterUserDetail, headers)
        mApiInterface.getParentalKeywordFilterAll(mAppendRATURL.trim(),headers)
            .enqueue(ParentalKeywordFilterAllCallBack(completion))
    }
    /**
     * Reads the blocked device list with ParentalBlockDevicesAllCallBack.
     * setParentalBlockOrPauseDevice writes with ParentalBlockOrPauseDeviceCallBack.
     */
    override fun getParentalBlockDevicesAll(
        parentalBlockDevicesUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(parentalBlockDevicesUserDetail, headers)
        mApiInterface.getParentalBlockDevicesAll(mAppendRATURL.trim(),headers).enqueue(ParentalBlockDevicesAllCallBack(completion))
    }
    /**
     * Block and pause both go through this one method; the nullable model decides which one is
     * requested. The body is built inline inside the interface call.
     */
    override fun setParentalBlockOrPauseDevice(
        parentalPauseDeviceUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        parentalBlockOrPauseDeviceRequestModel: ParentBlockOrPauseDeviceRequestModel?,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ){
       addRATHeader(parentalPauseDeviceUserDetail, headers)
        val parentalPauseDeviceRequestHolder = RequestHolder<Any>()
        parentalPauseDeviceRequestHolder.request = parentalBlockOrPauseDeviceRequestModel
        mApiInterface.setParentalBlockOrPauseDevice(mAppendRATURL.trim(),RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(parentalPauseDeviceRequestHolder)
        ), headers).enqueue(ParentalBlockOrPauseDeviceCallBack(completion))
    }
    /**
     * Calls setParentalKeywordFilterAdd on the interface for both adding and deleting.
     * ParentalKeywordFilterAddDeleteCallBack reports the result.
     */
    override fun setParentalKeywordFilterAddDelete(
        parentalKeywordFilterAddUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        parentalKeywordFilterAddRequestModel: ParentalKeywordFilterAddDeleteRequestModel?,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(parentalKeywordFilterAddUserDetail, headers)
        val parentalKeywordFilterAddRequestHolder = RequestHolder<Any>()
        parentalKeywordFilterAddRequestHolder.request = parentalKeywordFilterAddRequestModel
        mApiInterface.setParentalKeywordFilterAdd(mAppendRATURL.trim(), RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(parentalKeywordFilterAddRequestHolder)
        ), headers).enqueue(ParentalKeywordFilterAddDeleteCallBack(completion))
    }
    override fun getOoklaSpeedTestAll(
        ooklaSpeedTestAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(ooklaSpeedTestAllUserDetail, headers)
        // MAX and RDK each get their own endpoint. Every other type, TOUCHSTONE included, gets the
        // TST endpoint.
        val ooklaSpeedEndPoint = when (DMKBaseLayer.getDeviceType()){
            DeviceType.MAX -> MAX_OOKLA_SPEED_TEST_END_POINT
            DeviceType.RDK -> RDK_OOKLA_SPEED_TEST_END_POINT
            else ->{
                TST_OOKLA_SPEED_TEST_END_POINT
            }
        }
        mApiInterface.getOoklaSpeedTestAll(mAppendRATURL.trim(),ooklaSpeedEndPoint, headers).enqueue(OoklaSpeedTestAllCallBack(completion))
    }
    /**
     * Sends an untyped, possibly null model. The reply goes to a different callback class than the
     * one the matching getter uses.
     */
    override fun setOoklaSpeedTestAll(
        ooklaSpeedTestUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        ooklaSpeedTestRequestModel: Any?,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(ooklaSpeedTestUserDetail, headers)
        val ooklaSpeedTestRequestHolder = RequestHolder<Any>()
        ooklaSpeedTestRequestHolder.request = ooklaSpeedTestRequestModel
        mApiInterface.setOoklaSpeedTestAll(mAppendRATURL.trim(), RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(ooklaSpeedTestRequestHolder)
        ), headers).enqueue(OoklaSpeedTestCallBack(completion))
    }
    /**
     * Forwards the nullable satelliteIPAddress. SpeedTestBHAllCallBack reports the reply;
     * setSpeedTestBHAll also uses this class.
     */
    override fun getSpeedTestBHAll(
        satelliteIPAddress:String?,
        speedTestBHUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        addRATHeader(speedTestBHUserDetail, headers)
        mApiInterface.getSpeedTestBHAll(mAppendRATURL.trim(),satelliteIPAddress,headers).enqueue(SpeedTestBHAllCallBack(completion))
    }
    /**
     * The nullable model is wrapped and its JSON built inline. The reply is handled by
     * SpeedTestBHAllCallBack, the same class as the getter.
     */
    override fun setSpeedTestBHAll(
        speedTestBHUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        speedTestBHRequestModel: SpeedTestBHAllRequestModel?,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(speedTestBHUserDetail, headers)
        val speedTestBHAllRequestHolder = RequestHolder<Any>()
        speedTestBHAllRequestHolder.request= speedTestBHRequestModel
        mApiInterface.setSpeedTestBHAll(
            mAppendRATURL.trim(),
            RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(speedTestBHAllRequestHolder)
            ),
            headers
        ).enqueue(SpeedTestBHAllCallBack(completion))
    }
    /**
     * Reads URL blocks with ParentalURLBlockAllCallBack, which setParentalURLBlockAll also uses.
     */
    override fun getParentalURLBlockAll(
        parentalURLBlockUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(parentalURLBlockUserDetail, headers)
        mApiInterface.getParentalURLBlockAll(mAppendRATURL.trim(),headers).enqueue(ParentalURLBlockAllCallBack(completion))
    }
    /**
     * The nullable add-or-delete model goes to setParentalURLBlock on the interface. The reply
     * shares ParentalURLBlockAllCallBack with the getter.
     */
    override fun setParentalURLBlockAll(
        parentalURLBlockUserDetails: UserDetail,
        headers: MutableMap<String, String>,
        urlBlockRequestModel: ParentalURLBlockAddorDeleteRequestModel?,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(parentalURLBlockUserDetails, headers)
        val urlBlockRequestHolder = RequestHolder<Any>()
        urlBlockRequestHolder.request = urlBlockRequestModel
        mApiInterface.setParentalURLBlock(mAppendRATURL.trim(),RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(urlBlockRequestHolder)
        ), headers).enqueue(ParentalURLBlockAllCallBack(completion))
    }
    /**
     * Read-only request; LastTimeAccessCallback reports the result.
     */
    override fun getLastTimeAccess(
        lastTimeUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(lastTimeUserDetail, headers)
        mApiInterface.getLastTimeAccess(mAppendRATURL.trim(),headers).enqueue(LastTimeAccessCallback(completion))
    }
    /**
     * Read-only request; VendorInfoCallback reports the result.
     */
    override fun getVendorInfoAll(
        vendorInfoUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(vendorInfoUserDetail, headers)
        mApiInterface.getVendorInfoAll(mAppendRATURL.trim(),headers).enqueue(VendorInfoCallback(completion))
    }
    /**
     * The interface method is getWPSStatusAll; WpsFeatureStatusCallback reports the result.
     */
    override fun getWPSFeatureStatus(wPSStatusUserDetail: UserDetail,
                                     headers: MutableMap<String, String>,
                                     completion: DMKResponseCompletion<
                                     DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        addRATHeader(wPSStatusUserDetail, headers)
        mApiInterface.getWPSStatusAll(mAppendRATURL.trim(),headers).enqueue(WpsFeatureStatusCallback(completion))
    }
    /**
     * The nullable WPSUpdateRequestModel is wrapped and serialized inline. SetWPSStatusCallBack
     * reports the result.
     */
    override fun setWPSStatus(
        wPSStatusUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        wpsRequestModel: WPSUpdateRequestModel?,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(wPSStatusUserDetail, headers)
        val wpsRequestModelRequestHolder = RequestHolder<Any>()
        wpsRequestModelRequestHolder.request = wpsRequestModel
        mApiInterface.setWPSStatus(mAppendRATURL.trim(),RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(wpsRequestModelRequestHolder)
        ), headers).enqueue(SetWPSStatusCallBack(completion))
    }
    override fun getExtenderPlacement(
        extenderPlacementUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        completion: DMKResponseCompletion<
                DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>
                >
    ) {
        addRATHeader(extenderPlacementUserDetail, headers)
        // MAX uses MAX_EXTENDER_PLACEMENT. RDK and every other type, TOUCHSTONE included, use
        // RDK_EXTENDER_PLACEMENT. getDevicePlacementAll falls back to a TST path instead.
        val extenderPlacementEndPoint = when (DMKBaseLayer.getDeviceType()){
            DeviceType.MAX -> MAX_EXTENDER_PLACEMENT
            DeviceType.RDK -> RDK_EXTENDER_PLACEMENT
            else ->{
                RDK_EXTENDER_PLACEMENT
            }
        }
        mApiInterface.getExtenderPlacementAll(mAppendRATURL.trim(),extenderPlacementEndPoint, headers).enqueue(ExtenderPlacementCallback(completion))

    }
    private fun addRATHeader(userDetailRequest: UserDetail, headers: MutableMap<String, String>) {
    }
    /**
     * Requests already enqueued keep the prefix they were created with. For example, after
     * setAppendRatURl(" /rat ") the next call passes "/rat", and a blank string passes an empty
     * prefix.
     */
    override fun setAppendRatURl(ratUrl:String){
        mAppendRATURL = ratUrl
    }
}
