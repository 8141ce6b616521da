/*
 * Acts as one process-wide facade that holds connection settings, builds the HTTP stack and
 * forwards each gateway request to one of two service objects. Callers first pass a Context to
 * initialize, then call setConnectionMode, optionally setDeviceOBType, and then setRetroClient.
 * setRetroClient creates the Retrofit instance, the ApiInterface, the DMKServices implementation
 * and, through initDeviceConnection, the onboarding service that matches the onboarding type.
 * Nearly every public method then builds a header map from the caller's token with addHeaders and
 * hands the request model and callback to a service, either unchanged or after PostModelGenerator
 * converts it. Outcomes reach callers only through DMKResponseCompletion callbacks, and calls made
 * out of this order throw UninitializedPropertyAccessException on the lateinit fields.
 */
package com.android.dmkmodule

import android.app.Activity
import android.content.Context
import android.net.Network
import android.util.Log

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.enums.DeviceOBType
import com.android.dmkmodule.enums.DeviceType
import com.android.dmkmodule.models.RDKModels.RDKLoginConfigSetModel
import com.android.dmkmodule.models.modelGenerator.PostModelGenerator
import com.android.dmkmodule.models.obaModels.request.OBBackHaulRequestModel
import com.android.dmkmodule.models.obaModels.request.OBFrontHaulRequestModel
import com.android.dmkmodule.models.obaModels.request.OBLCAInfoRequestModel
import com.android.dmkmodule.models.obaModels.request.OBRATInfoRequestModel
import com.android.dmkmodule.models.obaModels.request.OBResetRequestModel
import com.android.dmkmodule.models.obaModels.request.OBTimezoneRequestModel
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
import com.android.dmkmodule.models.request.SpeedTestBHAllRequestModel
import com.android.dmkmodule.models.request.SpeedTestWanAllRequestModel
import com.android.dmkmodule.models.request.StaticIpRequestModel
import com.android.dmkmodule.models.request.UserDetail
import com.android.dmkmodule.models.request.WANRequest
import com.android.dmkmodule.models.request.WPSUpdateRequestModel
import com.android.dmkmodule.models.request.WiFiGuestRequestModel
import com.android.dmkmodule.models.request.WifiTriBandAllRequest
import com.android.dmkmodule.models.request.woba.DeviceRouterMode
import com.android.dmkmodule.models.request.woba.RouterRequest
import com.android.dmkmodule.models.response.DNSProxyModel
import com.android.dmkmodule.models.response.DeviceCapabilitiesResponse
import com.android.dmkmodule.models.response.UpdateAllModel
import com.android.dmkmodule.models.superset.TrustedDeviceRequestBaseModel
import com.android.dmkmodule.models.superset.WANSpeedTestBaseModel
import com.android.dmkmodule.models.superset.WiFiSetAllBaseModel
import com.android.dmkmodule.models.woba.ConnectModel
import com.android.dmkmodule.models.woba.WobaUserDetails
import com.android.dmkmodule.network.ApiInterface
import com.android.dmkmodule.network.RetrofitClient
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.services.DMKServices
import com.android.dmkmodule.services.IDMKOBAServices
import com.android.dmkmodule.utils.DMKUtils
import com.android.dmkmodule.utils.wobaNetworkUtils.ValidatorClass
import com.android.pinningmodule.ArrisSSLSocketFactory

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLSocketFactory

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONException

import retrofit2.Retrofit

/**
 * Behaviour:
 * This class is the base layer of the DMK module
 * All the platform specific details are called from this layer.
 *
 * eg: Creating and call api calls specific to RAT
 *
 */
public object DMKBaseLayer {
    /**
     * Set only by initialize. setRetroClient, initDeviceConnection, the two lazy capability
     * parsers, getAllTimeZones, setWOBAClient and obLogin all read it, so initialize must run
     * before any of them. Whatever Context is stored here is held for as long as this object
     * lives.
     */
    private lateinit var mContext: Context
    /**
     * Written by setConnectionMode or setRATConnectionMode. When mdns is false, its value selects
     * the pinned socket factory in setRetroClient, and it is passed as the access type to both
     * service objects.
     */
    private lateinit var mModeType: AccessType
    /**
     * setRetroClient validates this URL, and the Retrofit instance and services are rebuilt only
     * when ValidatorClass.urlValidator accepts it.
     */
    private lateinit var mBaseURL: String
    /**
     * Kept after setAppendRAT forwards it to the current DMKServices. A service that a later
     * setRetroClient creates is not given this value unless setAppendRAT runs again.
     */
    private lateinit var mAppendUrl: String
    private lateinit var mAgentId: String
    /**
     * Replaced on each setRetroClient call whose base URL validates. The ApiInterface built from
     * it below is the single instance shared by the main service and the onboarding service.
     */
    private lateinit var mRetrofit: Retrofit
    private lateinit var mApiInterface: ApiInterface
    /**
     * Receives the ob*, scan, connect and router calls. Its class is chosen in
     * initDeviceConnection from mDeviceOBType, so it exists only after setRetroClient has
     * succeeded once.
     */
    internal lateinit var mOBAServices: IDMKOBAServices
    /**
     * Defaults to BOBA, so the BOBA implementation is built unless setDeviceOBType runs before
     * setRetroClient.
     */
    private var mDeviceOBType: DeviceOBType = DeviceOBType.BOBA
    /**
     * Target of most forwarding methods. Each setRetroClient call that validates a URL replaces it
     * with a fresh DMKServiceImpl, so a reference obtained earlier from getdmkService keeps
     * pointing at the old instance.
     */
    private lateinit var mDMKService: DMKServices
    /**
     * Opaque model stored for callers. setPostBaseModel writes it, and both the postBaseModel
     * property and getPostBaseModel read it back; nothing in this object inspects its contents.
     */
    private var basePostModel: Any? = null
    /**
     * A WeakReference lets the activity be garbage-collected even though this object lives on.
     * Readers must handle a null reference and a referent that has already been cleared.
     */
    var mWeakActivity:WeakReference<Activity>? = null
    /**
     * Returned by getWobaClientNetwork. It stays null until code in the module assigns it, because
     * nothing in this object writes it.
     */
    internal var mNetwork: Network? = null
    /**
     * Internal flag. obLogin and obLogout set it to true before forwarding, and setWOBAClient
     * resets it to false.
     */
    internal var mIsLogOut = false
    /**
     * Each lazy parser runs once, on first access, and then caches its DeviceCapabilitiesResponse.
     * Both parsers read mContext, so initialize must come first. If the parser throws, no value is
     * cached, and the next access runs the parser again.
     */
    private val deviceCapabilities201Response by lazy { DMKUtils.parseCapabilitiesJson1(mContext) }
    /**
     * getDeviceCapabilities selects this one when its flag is false; it is parsed by
     * parseCapabilitiesJson rather than parseCapabilitiesJson1.
     */
    private val deviceCapabilitiesLessThan201Response by lazy { DMKUtils.parseCapabilitiesJson(mContext) }
    /**
     * Plain holder written by setWobaBaseUrl and read by getWobaBaseUrl. It is null until set, and
     * setRetroClient never uses it to build a client.
     */
    private var mWobaBaseUrl: String? =null

    /**
     * The JvmName overrides rename the property's accessors for Java. Without them, the generated
     * getDeviceType and setDeviceType would clash on the JVM with the explicit functions declared
     * below. Because the property is lateinit, reading it before any assignment throws, and login
     * reads it.
     */
    @get:JvmName("deviceType") @set:JvmName("deviceType")
    lateinit var deviceType:DeviceType

    /**
     * Returns the same backing value as the property and throws if deviceType has never been
     * assigned.
     */
    fun getDeviceType(): DeviceType = deviceType

    fun setDeviceType(type: DeviceType) {
        deviceType = type
    }

    /**
     * Renamed for the same JVM clash, here with getPostBaseModel. The property and that function
     * both return basePostModel.
     */
    @get:JvmName("postBaseModel")
    val postBaseModel: Any? get() = basePostModel

    fun setPostBaseModel(baseModel: Any?) {
        basePostModel = baseModel
    }

    fun getPostBaseModel(): Any? {
        return basePostModel
    }

    /**
     * Only stores the Context and builds nothing. It must precede setRetroClient and every other
     * method that reads mContext.
     */
    fun initialize(context: Context) {
        mContext = context
    }

    /**
     * Only overwrites the mode and the base URL. The existing Retrofit instance and services keep
     * the old values until setRetroClient runs again.
     */
    fun setConnectionMode(type: AccessType, baseURL: String) {
        mModeType = type
        mBaseURL = baseURL
    }

    /**
     * Dereferences mDMKService, so it throws unless setRetroClient has already built a service
     * with a valid base URL.
     */
    fun setAppendRAT(appendUrl: String) {
        mAppendUrl = appendUrl
        mDMKService.setAppendRatURl(mAppendUrl)
    }

    /**
     * Throws UninitializedPropertyAccessException if neither setConnectionMode nor
     * setRATConnectionMode has run.
     */
    fun getConnectionMode():AccessType {
        return mModeType
    }

    /**
     * Has the same effect as setConnectionMode, since both overwrite the same two fields with no
     * other side effect.
     */
    fun setRATConnectionMode(type: AccessType, baseURL: String) {
        mModeType = type
        mBaseURL = baseURL
    }

    fun addRATHeader(userDetailRequest: UserDetail, headers: Map<String, String>) {
        // do nothing
    }

    /**
     * Returns the DMKServiceImpl created by the most recent setRetroClient call that validated a
     * URL, or throws if none has been created.
     */
    fun getdmkService(): DMKServices {
        return mDMKService
    }

    fun getRATConnectionMode() {

    }

    fun setAgentEndPointId(agentId: String) {
        mAgentId = agentId
    }

    /**
     * Rebuilds the HTTP stack in a fixed order. First it resets the Retrofit builder. If isSecure
     * is true, it installs a custom OkHttp client. Only if mBaseURL validates does it create
     * Retrofit, the ApiInterface and both services. With isSecure false, the builder keeps
     * whatever client RetrofitClient supplies by default. If validation fails on the very first
     * call, no service exists, and every forwarding method then throws. initialize and
     * setConnectionMode must run first.
     */
    fun setRetroClient(isSecure: Boolean, unSecure: Boolean, mdns: Boolean) {
        RetrofitClient.setRetroBuilder()
        if (isSecure) {
            val logging = HttpLoggingInterceptor()
            // Level NONE makes the interceptor record neither headers nor bodies. Raising the
            // level would write request data, including the Cookie header, to the log.
            logging.level = HttpLoggingInterceptor.Level.NONE


            var getSSLConfig: SSLSocketFactory;
            // mdns false selects the factory keyed by mModeType.value and the unSecure flag. mdns
            // true selects the X5 factory, which takes only the Context and ignores both the mode
            // and unSecure.
            if (mdns.equals(false)) {
                getSSLConfig =
                    ArrisSSLSocketFactory.getSSLSocketFactory(mContext, mModeType.value, unSecure)
            } else {
                getSSLConfig = ArrisSSLSocketFactory.getSSLSocketFactoryX5(mContext)
            }


           // Read, write and connect timeouts are each 10 seconds. A gateway that accepts the
           // connection but then sends nothing for 10 seconds fails the call with a timeout
           // delivered through the service's callback path.
           val anotherClient =  OkHttpClient().newBuilder()
                .sslSocketFactory(getSSLConfig)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .hostnameVerifier { _, _ -> true }
                .addInterceptor(logging)
                .build()

            // Installed before setBaseUrl and getRetro run below, so the Retrofit instance created
            // in this call uses this client.
            RetrofitClient.setClient (anotherClient)
        }

        // The Log.e line calls the validator a second time only to print the result, and the
        // result printed inside this branch is true.
        if (ValidatorClass.urlValidator(mBaseURL)) {
            Log.e("ValidIpInside", ValidatorClass.urlValidator(mBaseURL).toString())
            RetrofitClient.setBaseUrl(mBaseURL)
            RetrofitClient.getRetro().also {
                mRetrofit = it
            }

            // One Retrofit proxy for ApiInterface is created here and handed to both the main
            // service and the onboarding service.
            mApiInterface = mRetrofit.create(ApiInterface::class.java)

            // Each call builds a new service rather than reconfiguring the old one. The service
            // receives context, API interface and access type before initDeviceConnection builds
            // the onboarding service from the same three values.
            mDMKService = DMKServiceImpl()
            mDMKService.initAppContext(mContext)
            mDMKService.setApiInterface(mApiInterface)
            mDMKService.setAccessType(mModeType)
            initDeviceConnection()

        }
    }



    /**
     * Builds DMKBOBAServiceImpl when the stored onboarding type equals BOBA, and
     * DMKWOBAServiceImpl for any other value. It then wires that service with the same Context,
     * ApiInterface and access mode as the main service. It can be called again after
     * setDeviceOBType to switch implementations, but it throws until mApiInterface has been
     * created.
     */
    fun initDeviceConnection(){
        mOBAServices = if(getDeviceOBType() == DeviceOBType.BOBA){
                        DMKBOBAServiceImpl()
                    } else{
                        DMKWOBAServiceImpl()
                    }
        mOBAServices.initAppContext(mContext)
        mOBAServices.setApiInterface(mApiInterface)
        mOBAServices.setAccessType(mModeType)
    }



    /**
     * Sets the pattern that most methods below follow. addHeaders turns token into JSON headers
     * plus an optional Cookie, the arguments pass to the matching DMKServices method, and the
     * method returns Unit, so the outcome arrives only through callback.
     */
    fun getLCAEncryptionKey(
        encryptionUserDetail: UserDetail, token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {

        mDMKService.getEncryptionKey(encryptionUserDetail, addHeaders(token), callback)
    }

    /**
     * Unlike the other requests, login sends no Cookie. Its only header is a Content-Type chosen
     * by deviceType: NVG gets application/x-www-form-urlencoded, and every other type gets
     * application/json. deviceType must be set first, or this throws.
     */
    fun login(loginUserDetail: UserDetail,
                       observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // Declared as Map but created as a HashMap, so the casts below can add the Content-Type
        // entry.
        val mapHeaders: Map<String, String> = HashMap()

        if(deviceType == DeviceType.NVG) (mapHeaders as HashMap)["Content-Type"] = "application/x-www-form-urlencoded"
        else (mapHeaders as HashMap)["Content-Type"] = "application/json"
        mDMKService.loginRequest(loginUserDetail, mapHeaders, observers)
    }

    /**
     * uuidValue may be null; the service receives it unchanged, next to the token headers.
     */
    fun logout(
        logoutUserDetail: UserDetail, token: String, uuidValue: String?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.logout(logoutUserDetail, addHeaders(token), uuidValue, callback)

    }

    /**
     * Sends the request over the network, unlike getDeviceCapabilities further down, which parses
     * local data without any request.
     */
    fun getDeviceCapability(getCapabilitiesUserDetail: UserDetail, token: String,
                                     callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        mDMKService.getDeviceCapability(getCapabilitiesUserDetail, addHeaders(token), callback)
    }


    /**
     * Plain forwarder: token headers plus the caller's UserDetail go to getDevicePlacementAll.
     */
    fun getDevicePlacementAll(placementAllUserDetail: UserDetail, token: String,
                                       callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        mDMKService.getDevicePlacementAll(placementAllUserDetail, addHeaders(token), callBack)
    }

    fun getFeatureCapabilitiesInfo(getFeatureCapabilitiesUserDetail: UserDetail, token: String,
                                                   callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        mDMKService.getFeatureCapabilitiesAll(getFeatureCapabilitiesUserDetail, addHeaders(token), callback)
    }

    /**
     * Forwards to getTrustedDeviceMac. Writes to the same trusted-device data go through
     * setTSTrustedDevice.
     */
    fun getTSTrustedDeviceMacInfo(getTrustedDeviceMacUserDetail: UserDetail, token: String,
                                                  callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        mDMKService.getTrustedDeviceMac(getTrustedDeviceMacUserDetail, addHeaders(token), callback)
    }

    fun getLoginConfigInfo(getLoginConfigAllUserDetail: UserDetail, token: String,
                                           callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        mDMKService.getLoginConfigAll(getLoginConfigAllUserDetail, addHeaders(token), callBack)
    }

    fun setLoginConfigInfo(setLoginConfigUserDetail: UserDetail, token: String,
                                           loginConfigRequestModel: Any?,
                                           callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // The untyped model goes through PostModelGenerator.loginConfigSet before sending, so the
        // types that generator accepts decide what callers may pass here. setWIFIOptimization,
        // setIPERFSpeedTest, setBandSteering, setTimeZone, setTSTrustedDevice and
        // setWANSpeedTestInfo each apply their own generator in the same way.
        mDMKService.setLoginConfig(setLoginConfigUserDetail, addHeaders(token), PostModelGenerator.loginConfigSet(loginConfigRequestModel), callBack)
    }


    fun setUpdateAccountCredentialsToGateway(
        setAccCredentialsUserDetail: UserDetail, token: String,
        rdkLoginConfigSetModel: RDKLoginConfigSetModel?,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Passes the typed, nullable model straight through without PostModelGenerator, unlike
        // setLoginConfigInfo above.
        mDMKService.setUpdateAccountCredentialsToGateway(setAccCredentialsUserDetail, addHeaders(token), rdkLoginConfigSetModel, callBack)
    }

    fun getRemoteConfigInfo(remoteConfigUserDetail: UserDetail, token: String,
                                            callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        mDMKService.getRemoteConfigAll(remoteConfigUserDetail, addHeaders(token), callBack)
    }

    fun setRemoteConfigInfo(remoteConfigUserDetail: UserDetail, token: String,
                                            remoteConfigRequestModel: RemoteConfigRequestModel,
                                            callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // RemoteConfigRequestModel is non-null and typed, so it is sent without conversion.
        mDMKService.setRemoteConfig(remoteConfigUserDetail, addHeaders(token), remoteConfigRequestModel, callBack)
    }

    fun setWIFIOptimization(wifiOptimizationUserDetail: UserDetail, token: String,
                                            wifiOptimizationRequestModel: Any?,
                                            callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // Converted by PostModelGenerator.wifiOptimizationSet before the service call.
        mDMKService.setWIFIOptimization(wifiOptimizationUserDetail, addHeaders(token), PostModelGenerator.wifiOptimizationSet(wifiOptimizationRequestModel), callBack)
    }

    fun setIPERFSpeedTest(iperfSpeedTestUserDetail: UserDetail, token: String,
                                          iperfSpeedTestRequestModel: Any?,
                                          callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // Converted by PostModelGenerator.iperfSpeedTestOptimizationSet, then sent through
        // setIPERFSpeedTestRequest.
        mDMKService.setIPERFSpeedTestRequest(iperfSpeedTestUserDetail, addHeaders(token), PostModelGenerator.iperfSpeedTestOptimizationSet(iperfSpeedTestRequestModel), callBack)
    }

    fun setBandSteering(deviceInfoUserDetail: UserDetail, token: String,
                                        deviceInfoRequestModel: Any?,
                                        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // Sends through setDeviceInfoRequest, with the model converted by
        // PostModelGenerator.deviceInfoOptimizationSet.
        mDMKService.setDeviceInfoRequest(deviceInfoUserDetail, addHeaders(token), PostModelGenerator.deviceInfoOptimizationSet(deviceInfoRequestModel), callBack)
    }

    fun getFrontHaulWiFiAll(frontHaulUserDetail: UserDetail, token: String,
                                     callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // getFrontHaulWiFiAll, getFrontHaulWiFi24G and getFrontHaulWiFi5G each call their own
        // service method with identical headers; they differ only in the service method called.
        mDMKService.getFrontHaulWiFiAll(frontHaulUserDetail, addHeaders(token), callBack)
    }


    fun getFrontHaulWiFi24G(frontHaulWiFi_24G: UserDetail, token: String,
                                     callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        mDMKService.getFrontHaulWiFi24G(frontHaulWiFi_24G, addHeaders(token), callBack)
    }

    fun getFrontHaulWiFi5G(frontHaulWiFi_5G: UserDetail, token: String,
                                        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        mDMKService.getFrontHaulWiFi5G(frontHaulWiFi_5G, addHeaders(token), callBack)
    }

    fun setFrontHaulWiFi(frontHaulUserDetail: UserDetail, token: String,
                                  frontHaulWiFiRequestModel: FrontHaulWiFiSetAllRequestModel,
                                  callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // The typed set-all model goes out unchanged. setAllWiFi further down uses the
        // WiFiSetAllBaseModel superset through a different service method.
        mDMKService.setFrontHaulWiFi(frontHaulUserDetail, addHeaders(token), frontHaulWiFiRequestModel, callBack)
    }

    fun getWiFiGuestAll(
        userDetail: UserDetail, token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // getWiFiGuestAll, getWiFiGuest24G and getWiFiGuest5G mirror the front-haul trio, each
        // mapping to its own service method.
        mDMKService.getWiFiGuestAll(userDetail, addHeaders(token), callBack)
    }

    fun getWiFiGuest24G(
        getWIFIGuest24GUserDetail: UserDetail, token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {

        mDMKService.getWiFiGuest24GAll(getWIFIGuest24GUserDetail, addHeaders(token), callback)
    }

    fun getWiFiGuest5G(
        getWIFIGuest5GUserDetail: UserDetail, token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getWiFiGuest5GAll(getWIFIGuest5GUserDetail, addHeaders(token), callback)
    }

    fun setGuestWifi(
        guestNetworkUserDetail: UserDetail, token: String,
        guestWiFiRequestModel: WiFiGuestRequestModel,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.setGuestWifi(guestNetworkUserDetail, addHeaders(token), guestWiFiRequestModel, callBack)
    }

    fun getCaptchaInfoAll(
        getCaptchaUserDetail: UserDetail, token: String,
        callback: DMKResponseCompletion<ResponseBody?>
    ) {
        // Its callback receives a nullable raw ResponseBody instead of the success/error holder.
        // The caller must therefore read the body itself and close it, as OkHttp requires for
        // every response body.
        mDMKService.getCaptchaInfoAll(getCaptchaUserDetail, addHeaders(token), callback)
    }

    fun setCaptchaRequest(
        captchaUserDetails: UserDetail, token: String,
        captchaSetRequestModel: CaptchaSetRequestModel,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Sends the captcha answer model unchanged through setCaptchaValue.
        mDMKService.setCaptchaValue(captchaUserDetails, addHeaders(token), captchaSetRequestModel, callBack)
    }

    fun getStaticIPReservation(lanIPReservationUserDetail: UserDetail, token: String,
                                  callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // Reads reservations through getLANIPReservation; setStaticIPReservation writes them
        // through a separately named service method.
        mDMKService.getLANIPReservation(lanIPReservationUserDetail, addHeaders(token), callback)
    }

    fun getDeviceInfo(
        satelliteIPAddress: String?, deviceInfoUserDetail: UserDetail,
        token: String, callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // satelliteIPAddress may be null and is passed unchanged to getDeviceInfoAll.
        // getDeviceStatus, getFirmwareInfo, getLEDInfo and getSpeedTestBH pass their IP argument
        // the same way.
        mDMKService.getDeviceInfoAll(satelliteIPAddress, deviceInfoUserDetail, addHeaders(token), callBack)
    }

    fun getDeviceInfonoip(
        satelliteIPAddress: String?,
        deviceInfoUserDetail: UserDetail, token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Same arguments as getDeviceInfo, but routed to getDeviceInfoAllnoip.
        mDMKService.getDeviceInfoAllnoip(satelliteIPAddress, deviceInfoUserDetail, addHeaders(token), callBack)
    }

    fun getDevicePriority(devicePriorityUserDetail: UserDetail, token: String,
                                          callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        mDMKService.getDevicePriorityAll(devicePriorityUserDetail, addHeaders(token), callBack)
    }

    fun setDevicePriority(
        devicePriorityUserDetail: UserDetail, token: String,
        devicePriorityRequestModel: DevicePriorityRequestModel,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.setDevicePriority(devicePriorityUserDetail, addHeaders(token), devicePriorityRequestModel, callBack)
    }


    fun getDeviceStatus(
        satelliteIPAddress: String?, deviceStatusUserDetail: UserDetail,
        token: String, callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getDeviceStatusAll(satelliteIPAddress, deviceStatusUserDetail, addHeaders(token), callBack)
    }


    fun getFirmwareInfo(
        satelliteIPAddress: String?, firmwareUserDetail: UserDetail,
        token: String, callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getFirmwareAll(satelliteIPAddress, firmwareUserDetail, addHeaders(token), callBack)
    }

    fun changedevicefriendlyName(deviceResetUserDetail: UserDetail, token: String,
                                      friendlyDeviceInfo: FriendlyDeviceInfo,
                                      callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // Calls the service method named ChangeDeviceFriendlyName with the token headers and the
        // FriendlyDeviceInfo model.
        mDMKService.ChangeDeviceFriendlyName(deviceResetUserDetail, addHeaders(token), friendlyDeviceInfo, callBack)
    }

    fun logoutfromapp(callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // The only forwarding call that sends neither a UserDetail nor headers; the service
        // receives just the callback.
        mDMKService.logoutfromapp(callBack)
    }
    fun getOfflineDeviceInfo(
        offlineUserDetai: UserDetail, token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Forwards to getOfflineDevices with the usual token headers.
        mDMKService.getOfflineDevices(offlineUserDetai, addHeaders(token), callBack)
    }

    fun getUpdateAll(updateAllUserDetail: UserDetail, token: String,
                                  callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        mDMKService.getUpdateAll(updateAllUserDetail, addHeaders(token), callBack)
    }

    fun setUpdateAll(
        updateAllUserDetail: UserDetail, token: String,
        updateAllRequest: UpdateAllModel,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // UpdateAllModel is sent unchanged; getUpdateAll above reads the same area.
        mDMKService.setUpdateAll(updateAllUserDetail, addHeaders(token), updateAllRequest, callBack)
    }

    fun getDNSProxyInfo(dnsProxyUserDetail: UserDetail, token: String,
                                      callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        mDMKService.getDNSProxyInfo(dnsProxyUserDetail, addHeaders(token), callBack)
    }

    fun setDNSProxy(
        dnsProxyUserDetail: UserDetail, token: String,
        dnsProxyRequest: DNSProxyModel,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // DNSProxyModel is sent unchanged through setDNSProxy.
        mDMKService.setDNSProxy(dnsProxyUserDetail, addHeaders(token), dnsProxyRequest, callBack)
    }

    /**
     * Synchronous, unlike the network methods. true returns the result of parseCapabilitiesJson1
     * and false the result of parseCapabilitiesJson. Each is computed on its first request and
     * reused afterwards, so a later change to the source data is not seen.
     */
    fun getDeviceCapabilities(isVersion201Available : Boolean): DeviceCapabilitiesResponse {
        return if(isVersion201Available) deviceCapabilities201Response else deviceCapabilitiesLessThan201Response
    }

    fun getMetricsInfo(
        deviceCapabilityUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Headers are built into a local first, which has the same effect as the inline addHeaders
        // calls elsewhere.
        val headers = addHeaders(token)
        mDMKService.getDataMetricsAll(deviceCapabilityUserDetail, headers, callBack)
    }

    fun getLEDInfo(
        satelliteIPAddress: String?,
        ledRingAllUserDetail: UserDetail, token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getLedRingAll(satelliteIPAddress, ledRingAllUserDetail, addHeaders(token), callBack)
    }

    fun getBackHaulLinkSpeed(
        detail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        val headers = addHeaders(token)
        // Forwards to the service method named getBackHaulLinkSpeedApi.
        mDMKService.getBackHaulLinkSpeedApi(detail, headers, callBack)
    }

    fun getWiFiTriBandInfo(
        firmwareIPUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getWifiTriBandAll(firmwareIPUserDetail, addHeaders(token), callBack)
    }

    fun setWiFiTriBandInfo(firmwareIPUserDetail: UserDetail, token: String,
                                       wifiTriBandAllRequest: WifiTriBandAllRequest,
                                       callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // WifiTriBandAllRequest is sent unchanged through setWifiTriBandAll.
        mDMKService.setWifiTriBandAll(firmwareIPUserDetail, addHeaders(token), wifiTriBandAllRequest, callBack)
    }


    fun getNetworkMap(
        userDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        val headers = addHeaders(token)
        // Forwards to getNetworkMapAll with the usual token headers.
        mDMKService.getNetworkMapAll(userDetail, headers, callBack)
    }

    fun getNetworkDNSInfo(
        networkDNSAllUserDetail: UserDetail, token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getNetworkDNSAll(networkDNSAllUserDetail, addHeaders(token), callBack)
    }

    fun getPortForwardingInfo(
        portForwardUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {

        // Reads through getDataPortForwardingAll; writes go through setPortForwardingInfo.
        mDMKService.getDataPortForwardingAll(portForwardUserDetail, addHeaders(token), callBack)

    }

    fun getHostsInfo(
        hostsAllUserDetail: UserDetail, token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getAllHosts(hostsAllUserDetail, addHeaders(token), callBack)
    }

    fun getAllTimeZones(
        timeZoneUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // The only forwarding call that also passes mContext to the service, so it requires
        // initialize as well as a built service.
        mDMKService.getAllTimeZones(mContext, timeZoneUserDetail, addHeaders(token), callBack)
    }

    fun getCurrentTimeZone(
        timeZoneUserDetail: UserDetail, token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getCurrentTimeZone(timeZoneUserDetail, addHeaders(token), callBack)
    }

    fun setTimeZone(
        timeZoneUserDetail: UserDetail,
        token: String,
        timeZoneRequestModel: Any?,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // The untyped model is converted by PostModelGenerator.timezoneSet. obSetTimeZone sends
        // the typed onboarding timezone model through the onboarding service instead.
        mDMKService.setTimeZone(timeZoneUserDetail, addHeaders(token), PostModelGenerator.timezoneSet(timeZoneRequestModel), callBack)
    }

    fun setTurnOffBLE(bleUserDetail: UserDetail,
                               bleStopModel: OBTurnOffOBARequestModel,
                               token: String,
                               callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // Goes through the main service, whereas obsSetTurnOffOBA sends the same
        // OBTurnOffOBARequestModel type through mOBAServices.
        mDMKService.setTurnOffBLE(bleUserDetail, addHeaders(token), bleStopModel, callBack)
    }

    fun setWiFiBackHaulInfo(backHaulUserDetails: UserDetail,
                                     token: String,
                                     backHaulWiFiRequestModel: BackHaulWiFiRequestModel,
                                     callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // BackHaulWiFiRequestModel goes to the main service. routeSetBHInfo sends an onboarding
        // back-haul model to mOBAServices.
        mDMKService.setBackHaulWiFi(backHaulUserDetails, addHeaders(token), backHaulWiFiRequestModel, callBack)
    }

    fun getWANStaticIPInfo(wanStaticIPUserDetail: UserDetail,
                                    token: String,
                                    key: String,
                                    callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // key is forwarded untouched as its own argument after the headers.
        mDMKService.getWANStaticIPVAll(wanStaticIPUserDetail, addHeaders(token), key, callBack)
    }

    fun setPortForwardingInfo(
        portForwardUserDetail: UserDetail,
        portForwardingRequest: PortForwardingRequest, token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {

        // The service takes the request model before the headers here. setNetworkMiscInfo,
        // setWANStaticIPInfo, setLACDetails and setRemoveDevice also differ from the usual
        // headers-then-model order, so match each service signature when changing them.
        mDMKService.setPortForwarding(portForwardUserDetail, portForwardingRequest, addHeaders(token), callback)
    }

    /**
     * Builds a fresh map for every request, so concurrent calls never share or mutate one
     * another's headers. Content-Type is always application/json, and Cookie is added only when
     * token has at least one character. For example, token "sid=42" yields two entries, while a
     * zero-length token yields only Content-Type.
     */
    private fun addHeaders(token: String): MutableMap<String, String> {
        val mapHeaders: Map<String, String> = HashMap()
        (mapHeaders as HashMap)["Content-Type"] = "application/json"
        if (token.length > 0) {
            (mapHeaders as HashMap)["Cookie"] = token
        }

        return mapHeaders
    }


    fun getWiFiBackHaulInfo(backHaulUserDetail: UserDetail,
                                     token: String,
                                     callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // Reads back-haul Wi-Fi through getBackHaulWiFi; setWiFiBackHaulInfo writes it.
        mDMKService.getBackHaulWiFi(backHaulUserDetail, addHeaders(token), callBack)
    }

    fun getNetworkMiscInfo(
        networkMiscAllUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getNetworkMiscAll(networkMiscAllUserDetail, addHeaders(token), callBack)
    }

    fun setNetworkMiscInfo(
        portForwardUserDetail: UserDetail,
        networkMiscAllRequest: NetworkMiscAllRequest,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // The request model precedes the headers in this service call.
        mDMKService.setNetworkMiscAll(portForwardUserDetail, networkMiscAllRequest, addHeaders(token), callback)
    }

    fun getNetworkIPInfo(
        networkIpAllDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getNetworkIpAll(networkIpAllDetail, addHeaders(token), callBack)
    }

    fun getGlobalParentalControlInfo(
        parentControlUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Reads the global parental-control state that setGlobalParentalControlInfo writes.
        mDMKService.getParentalControl(parentControlUserDetail, addHeaders(token), callBack)
    }

    fun setGlobalParentalControlInfo(
        parentControlUserDetail: UserDetail,
        token: String,
        parentalControlRequestModel: ParentalControlRequestModel,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.setParentalControl(
                parentControlUserDetail,
                addHeaders(token),
                parentalControlRequestModel,
                callBack
        )
    }

    fun setStaticIPReservation(
        staticIpUserDetail: UserDetail,
        token: String,
        staticIpRequestModel: StaticIpRequestModel,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Sends the typed reservation model unchanged through setStaticIPReservation.
        mDMKService.setStaticIPReservation(
                staticIpUserDetail,
                addHeaders(token),
                staticIpRequestModel,
                callBack
        )
    }

    fun setDeviceReset(
        deviceResetUserDetail: UserDetail,
        token: String,
        deviceResetRequestModel: DeviceResetRequestModel,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Forwards to the service method named setDeviceRest with the typed reset model.
        mDMKService.setDeviceRest(
                deviceResetUserDetail,
                addHeaders(token),
                deviceResetRequestModel,
                callBack
        )
    }

    fun setFactoryReset(
        factoryResetUserDetail: UserDetail,
        token: String,
        factoryResetRequestModel: FactoryResetRequestModel,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Forwards to the service method named setFactoryRest. The call returns before the outcome
        // is known, which arrives through callBack.
        mDMKService.setFactoryRest(
                factoryResetUserDetail,
                addHeaders(token),
                factoryResetRequestModel,
                callBack
        )
    }

    fun getSpeedTestWan(
        speedUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // getSpeedTestWan and setSpeedTestWan use the SpeedTestWan service pair, separate from the
        // pair used by getWANSpeedTestInfo and setWANSpeedTestInfo.
        mDMKService.getSpeedTestWan(speedUserDetail, addHeaders(token), callBack)
    }

    fun setSpeedTestWan(
        speedUserDetail: UserDetail,
        token: String,
        speedTestWanAllRequestModel: SpeedTestWanAllRequestModel,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.setSpeedTestWan(speedUserDetail, addHeaders(token), speedTestWanAllRequestModel, callBack)
    }

    fun setWANStaticIPInfo(
        wanRequest: WANRequest,
        detail: UserDetail,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // The argument order starts with the WANRequest, and the service receives it in that
        // position.
        mDMKService.setWANStaticIPV(wanRequest, detail, addHeaders(token), callback)
    }

    fun setNetworkDNSInfo(
        networkDNSAllUserDetail: UserDetail, token: String, networkDNSModel: NetworkDNSRequest,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {

        mDMKService.setNetworkDNS(networkDNSAllUserDetail, addHeaders(token), networkDNSModel, callback)
    }

    fun setmAXParentalControlProfile(
        pcProfileUserDetail: UserDetail,
        token: String,
        pcProfileRequestModel: PCProfileRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Forwards the typed profile model to setParentalControlProfile;
        // getmAXParentalControlProfileList reads the list.
        mDMKService.setParentalControlProfile(pcProfileUserDetail, addHeaders(token), pcProfileRequestModel, callback)
    }

    private fun addHeaders_sales(): MutableMap<String, String> {
        val mapHeaders: Map<String, String> = HashMap()
        (mapHeaders as HashMap)["Content-Type"] = "application/json"
        (mapHeaders as HashMap)["SOAPAction"] = ""

        return mapHeaders
    }


    fun setLEDInfo(
        networkUserDetail: UserDetail,
        token: String,
        ledBrightnessChangeRequestModel: LedBrightnessChangeRequestModel,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Forwards to setLEDBrightness with the typed brightness model.
        mDMKService.setLEDBrightness(networkUserDetail, addHeaders(token), ledBrightnessChangeRequestModel, callBack)
    }


    fun getmAXParentalControlProfileList(
        profileUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getProfileList(profileUserDetail, addHeaders(token), callBack)
    }

    fun getLACDetails(
        lacUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getLACDetails(lacUserDetail, addHeaders(token), callBack)
    }

    fun setLACDetails(
        lacUserDetail: UserDetail, lacRequest: LACRequest, token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {

        // The request model precedes the headers in the service call.
        mDMKService.setLACDetails(lacUserDetail, lacRequest, addHeaders(token), callback)
    }

    fun setRemoveDevice(
        removeDeviceUserDetail: UserDetail,
        removeDeviceReq: RemoveDeviceRequest,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // The request model precedes the headers in the service call.
        mDMKService.setRemoveDevice(removeDeviceUserDetail, removeDeviceReq, addHeaders(token), callback)
    }

    fun obSetTimeZone(networkUserDetail: UserDetail,
                               token: String,
                               obTimezoneRequestModel: OBTimezoneRequestModel,
                               callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // Builds headers like the main-service calls but routes to mOBAServices, so the BOBA or
        // WOBA implementation chosen in initDeviceConnection handles it.
        mOBAServices.setWOBATimeZone(networkUserDetail, addHeaders(token), obTimezoneRequestModel, callBack)
    }

    fun obSetReset(networkUserDetail: UserDetail, token: String, obResetRequestModel: OBResetRequestModel, callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // Also routed to mOBAServices, through setWOBAReset.
        mOBAServices.setWOBAReset(networkUserDetail, addHeaders(token), obResetRequestModel, callBack)
    }

    fun obsSetTurnOffOBA(bleUserDetail: UserDetail,
                                  token: String,
                                  obStopModel: OBTurnOffOBARequestModel,
                                  callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // Onboarding counterpart of setTurnOffBLE, sent through mOBAServices.setTurnOffOBA.
        mOBAServices.setTurnOffOBA(bleUserDetail, addHeaders(token), obStopModel, callBack)
    }

    fun getHNCClientSteeringAll(
        clientSteering: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getHNCClientSteeringAll(clientSteering, addHeaders(token), callBack)
    }

    fun setAllWiFi(
        setAllWiFiUserDetails: UserDetail,
        token: String,
        wiFiSetAllBaseModel: WiFiSetAllBaseModel,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Sends the WiFiSetAllBaseModel superset unchanged through setWiFiAll.
        mDMKService.setWiFiAll(setAllWiFiUserDetails, addHeaders(token), wiFiSetAllBaseModel, callBack)
    }

    fun getFriendlyNames(
        friendlyNamesUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getFriendlyNames(friendlyNamesUserDetail, addHeaders(token), callBack)
    }

    fun getMcAfeeDeviceIds(
        mcafeeDeviceIdsUserDetail: UserDetail, token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getMcAfeeDeviceIdsAll(mcafeeDeviceIdsUserDetail, addHeaders(token), callBack)
    }

    fun getLastTimeAccess(
        lastTimeAccessUserDetail: UserDetail,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getLastTimeAccess(lastTimeAccessUserDetail, addHeaders(token), callback)
    }

    fun getVendorInfo(
        vendorInfoUserDetail: UserDetail,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getVendorInfoAll(vendorInfoUserDetail, addHeaders(token), callback)
    }

    fun getWPSStatus(
        wPSStatusUserDetail: UserDetail,
        token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getWPSFeatureStatus(wPSStatusUserDetail, addHeaders(token), callback)
    }

    fun setWPSStatus(
        wPSStatusUserDetail: UserDetail,
        token: String,
        wpsRequestModel: WPSUpdateRequestModel?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.setWPSStatus(wPSStatusUserDetail, addHeaders(token), wpsRequestModel, callback)
    }

    fun setTSTrustedDevice(
        trustedDeviceModifyUserDetail: UserDetail,
        token: String,
        trustedDeviceModifyBaseModel: TrustedDeviceRequestBaseModel?,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // The nullable model is converted by PostModelGenerator.trustedDeviceSetModifyDelete and
        // sent through the single service method setTrustedDeviceModifyDelete.
        mDMKService.setTrustedDeviceModifyDelete(
                trustedDeviceModifyUserDetail,
                addHeaders(token),
                PostModelGenerator.trustedDeviceSetModifyDelete(trustedDeviceModifyBaseModel),
                callBack
        )
    }

    fun getTSParentalURLFilterRules(
        parentalURLFilterUserDetail: UserDetail,
        token: String, callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getParentalURLFilterAll(parentalURLFilterUserDetail, addHeaders(token), callBack)
    }

    fun setTSParentalURLFilterRule(
        parentalURLFilterUserDetail: UserDetail,
        token: String,
        parentalURLFilterRequestModel: ParentURLFilterAllRequestModel?,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // The nullable model is passed unconverted to setParentalURLFilterAll.
        mDMKService.setParentalURLFilterAll(
                parentalURLFilterUserDetail,
                addHeaders(token),
                parentalURLFilterRequestModel,
                callBack
        )
    }

    fun getRDKParentalControlBlockDevices(
        parentalBlockDevicesUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getParentalBlockDevicesAll(parentalBlockDevicesUserDetail, addHeaders(token), callBack)
    }

    fun getTSParentalKeywordFilterRules(
        parentalKeywordFilterUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getParentalKeywordFilterAll(
                parentalKeywordFilterUserDetail,
                addHeaders(token),
                callBack
        )
    }

    fun setTSParentalKeywordFilter(
        parentalKeywordFilterUserDetail: UserDetail,
        token: String,
        parentalKeywordFilterAddRequestModel: ParentalKeywordFilterAddDeleteRequestModel?,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // The nullable add/delete model is passed unconverted to
        // setParentalKeywordFilterAddDelete.
        mDMKService.setParentalKeywordFilterAddDelete(
                parentalKeywordFilterUserDetail,
                addHeaders(token),
                parentalKeywordFilterAddRequestModel,
                callBack
        )
    }

    fun setTSParentalPauseStatus(
        parentalPauseDeviceUserDetail: UserDetail,
        token: String,
        parentalParentalBlockOrPauseRequestModel: ParentBlockOrPauseDeviceRequestModel?,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // setTSParentalPauseStatus and setRDKParentalBlockDevice forward identical arguments to
        // setParentalBlockOrPauseDevice, so only the model can carry any difference between
        // pausing and blocking.
        mDMKService.setParentalBlockOrPauseDevice(
                parentalPauseDeviceUserDetail,
                addHeaders(token),
                parentalParentalBlockOrPauseRequestModel,
                callBack
        )
    }

    fun setRDKParentalBlockDevice(
        parentalPauseDeviceUserDetail: UserDetail,
        token: String,
        parentalParentalBlockOrPauseRequestModel: ParentBlockOrPauseDeviceRequestModel?,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.setParentalBlockOrPauseDevice(
                parentalPauseDeviceUserDetail,
                addHeaders(token),
                parentalParentalBlockOrPauseRequestModel,
                callBack
        )
    }

    fun getWANSpeedTestInfo(
        ooklaSpeedTestAllUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getOoklaSpeedTestAll(ooklaSpeedTestAllUserDetail, addHeaders(token), callBack)
    }

    fun setWANSpeedTestInfo(ooklaSpeedTestAllUserDetail: UserDetail, token: String,
                                        ooklaSpeedTestRequestModel: WANSpeedTestBaseModel?,
                                        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) {
        // The nullable WANSpeedTestBaseModel is converted by PostModelGenerator.ooklaSpeedTestSet
        // before sending.
        mDMKService.setOoklaSpeedTestAll(
                ooklaSpeedTestAllUserDetail,
                addHeaders(token),
                PostModelGenerator.ooklaSpeedTestSet(ooklaSpeedTestRequestModel),
                callBack
        )
    }

    fun getSpeedTestBH(
        satelliteIPAddress: String?, speedTestBHUserDetail: UserDetail, token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getSpeedTestBHAll(satelliteIPAddress, speedTestBHUserDetail, addHeaders(token), callback)
    }

    fun setSpeedTestBH(
        speedTestBHUserDetail: UserDetail, token: String,
        speedTestBHRequestModel: SpeedTestBHAllRequestModel?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // The nullable model is passed unconverted. getSpeedTestBH takes a satellite IP, but this
        // setter takes none.
        mDMKService.setSpeedTestBHAll(
                speedTestBHUserDetail,
                addHeaders(token),
                speedTestBHRequestModel,
                callback
        )
    }

    fun getParentalURLBlockRules(
        parentalURLBlockUserDetail: UserDetail, token: String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        mDMKService.getParentalURLBlockAll(parentalURLBlockUserDetail, addHeaders(token), callback)
    }

    fun setParentalURLBlockRule(
        parentalURLBlockUserDetails: UserDetail,
        token: String,
        urlBlockRequestModel: ParentalURLBlockAddorDeleteRequestModel?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // The nullable add-or-delete model is passed unconverted to setParentalURLBlockAll.
        mDMKService.setParentalURLBlockAll(
                parentalURLBlockUserDetails,
                addHeaders(token),
                urlBlockRequestModel,
                callback
        )
    }

    fun getExtenderPlacement(
        extenderPlacementUserDetail: UserDetail,
        token: String,
        callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    ) {
        // Forwards to getExtenderPlacement with the usual token headers.
        mDMKService.getExtenderPlacement(extenderPlacementUserDetail, addHeaders(token), callBack)
    }

    /**
     * Writes the shared DMKUtils.API_RETRY_COUNT rather than any per-client setting. There is no
     * range check here, so zero or negative values are stored exactly as given.
     */
    fun setRetryCount(count: Int)
    {
        DMKUtils.API_RETRY_COUNT = count
    }

    /**
     * Affects only the onboarding service built by the next initDeviceConnection, which
     * setRetroClient calls. The existing mOBAServices keeps its class until then.
     */
    fun setDeviceOBType(deviceObType: DeviceOBType){
        mDeviceOBType = deviceObType
    }

    /**
     * Declared to return Any, so callers must compare or cast. initDeviceConnection compares the
     * result by equality with BOBA.
     */
    fun getDeviceOBType(): Any {
        return mDeviceOBType
    }

    /**
     * Resets mIsLogOut to false, then starts network setup through a new WobaClientNetworkCallBack
     * that is given the observers. The outcome reaches those observers, and nothing is returned
     * here. initialize must have run.
     */
    fun setWOBAClient(observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        mIsLogOut = false
        val mWobaNetworkCall = WobaClientNetworkCallBack(observers)
        mWobaNetworkCall.initNetwork(mContext)
    }

    /**
     * Null until mNetwork is assigned.
     */
    fun getWobaClientNetwork():Network? = mNetwork

    fun setExtenderIpAddress(ipAddress:String){
        // Dereferences mDMKService, so it throws unless setRetroClient has built a service.
        mDMKService.setExtenderIpAddress(ipAddress)
    }

    /**
     * Only stores the URL. The ob* router methods take their own requestUrl argument and do not
     * read this field.
     */
    fun setWobaBaseUrl(baseUrl: String) {
        mWobaBaseUrl = baseUrl
    }

    fun getWobaBaseUrl(): String? {
        return mWobaBaseUrl
    }

    fun scanOnboardingDeviceDevice(connectModel: ConnectModel,
                                            observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        // Scan and connect take only a ConnectModel and observers, with no token or headers. The
        // onboarding implementation decides how the device is reached.
        mOBAServices.scanDevice(connectModel, observers)
    }

    fun connectOnboardingDeviceDevice(connectModel: ConnectModel,
                                              observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        mOBAServices.connectDevice(connectModel,observers)
    }

    /**
     * Sets mIsLogOut to true. It then derives wobaLoginPerms from the user name and password
     * through DMKUtils.getLcaLoginParam, passing the Context and false, and writes the result into
     * the caller's WobaUserDetails before forwarding, so the caller's object is modified.
     */
    fun obLogin(requestUrl:String, userDetail: WobaUserDetails, observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        mIsLogOut = true
        val userName = userDetail.userName
        val password = userDetail.password
        userDetail.wobaLoginPerms = DMKUtils.getLcaLoginParam(userName, password, mContext,false)
        mOBAServices.obLogin(requestUrl, userDetail, observers)
    }

    /**
     * The router calls from here on take a request URL and a raw token instead of a UserDetail
     * plus header map. How the token is sent is left to the onboarding service.
     */
    fun obGetRouterInfo(requestUrl: String, token: String, callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        mOBAServices.getWOBARouterInfo(requestUrl, token, callBack)
    }

    fun readDeviceMode(requestUrl: String, token: String, callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        // Reads the mode that obSetDeviceMode writes, through the same URL-and-token form.
        mOBAServices.readDeviceMode(requestUrl, token, callBack)
    }


    @Throws(JSONException::class)
    fun obSetDeviceMode(requestUrl: String,
                                 deviceModeRequest: RouterRequest<DeviceRouterMode>,
                                 token: String,
                                 callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        mOBAServices.setWOBADeviceMode(requestUrl, deviceModeRequest, token, callBack)
    }

    fun obGetWANStatus(requestUrl: String,
                                wanStatusUserDetail: RouterRequest<String>, wanCallback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        // This call passes no token; the RouterRequest wrapper is forwarded as given.
        mOBAServices.getOBAWanStatus(requestUrl, wanStatusUserDetail, wanCallback)
    }

    fun obGetSWUpdateStatus(requestUrl: String, swUpdatesUserDetail: RouterRequest<String>, callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        mOBAServices.getWOBASWUpdateStatus(requestUrl, swUpdatesUserDetail, callBack)
    }

    /**
     * callBack defaults to null, so a Kotlin caller can send this request without receiving its
     * result.
     */
    fun obGetDeviceInfo(requestUrl: String, token: String, callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>? = null){
        mOBAServices.getOBADeviceInfo(requestUrl, token, callBack)
    }

    fun getPhysicalAccessHash(requestUrl: String, token: String, callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        // Same URL-and-token form as the other onboarding reads.
        mOBAServices.getOBAPhysicalAccessHash(requestUrl, token, callBack)
    }

    @Throws(JSONException::class)
    fun obSetRATInfo(requestUrl: String, token: String, obRATInfoRequestModel: RouterRequest<OBRATInfoRequestModel>, callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        // The RAT info, LCA info and front-haul setters each wrap their model in RouterRequest and
        // declare JSONException for Java callers.
        mOBAServices.setWOBARATInfo(requestUrl, token, obRATInfoRequestModel, callBack)
    }

    @Throws(JSONException::class)
    fun obSetLCAInfo(requestUrl: String, token: String, obLCAInfoRequestModel: RouterRequest<OBLCAInfoRequestModel>, callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        mOBAServices.setWOBALCAInfo(requestUrl, token, obLCAInfoRequestModel, callBack)
    }

    @Throws(JSONException::class)
    fun obSetFHWiFi(requestUrl: String, token: String, obFrontHaulRequestModel: RouterRequest<OBFrontHaulRequestModel>, callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        mOBAServices.setWOBAFHWiFi(requestUrl, token, obFrontHaulRequestModel, callBack)
    }

    fun obLogout(requestUrl: String, token: String, callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        // Sets mIsLogOut to true before forwarding, just as obLogin does; only setWOBAClient
        // resets it to false.
        mIsLogOut = true
        mOBAServices.obLogout(requestUrl, token, callback)
    }


    /**
     * Unlike the other onboarding setters, the back-haul model is not wrapped in RouterRequest.
     */
    @Throws(JSONException::class)
    fun routeSetBHInfo(requestUrl: String, token: String, obBackHaulRequestModel: OBBackHaulRequestModel, callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>){
        mOBAServices.setWOBABHWiFi(requestUrl, token, obBackHaulRequestModel, callback)
    }

    fun setDiscoveredDevice(deviceFactory: DMKDeviceFactory) {
    }

    fun unRegisterReciever() {

    }

    /**
     * Builds a new read-only list of four fixed labels on every access. It does not reflect any
     * device found at runtime.
     */
    val discoveredDevices: List<String>
        get() {
            return listOf("RDK", "TOUCHSTONE", "MAX", "SBR")
        }
}
