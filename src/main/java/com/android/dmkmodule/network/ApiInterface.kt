/*
 * Declares the Retrofit service that reads and writes settings on a networked device over HTTP.
 * Most methods follow one pattern. A caller-supplied `api` prefix is spliced in unencoded before
 * either a getData endpoint, whose `key` query picks a data group, or a setData endpoint that
 * sends a prebuilt RequestBody. Each call also carries a header map built by the caller. Replies
 * are mostly parsed into ResponseHolder around a model; a few come back as raw bodies, JSON trees
 * or nothing, and login and key endpoints use paths from the host root. Retrofit generates the
 * implementation, and nothing is sent until the caller executes or enqueues the returned Call.
 */
package com.android.dmkmodule.network

import com.android.dmkmodule.models.RDKModels.RDKLoginConfigSetModel
import com.android.dmkmodule.models.obaModels.request.OBBackHaulRequestModel
import com.android.dmkmodule.models.obaModels.request.OBDeviceModeRequestModel
import com.android.dmkmodule.models.obaModels.request.OBFrontHaulRequestModel
import com.android.dmkmodule.models.obaModels.request.OBLCAInfoRequestModel
import com.android.dmkmodule.models.obaModels.request.OBRATInfoRequestModel
import com.android.dmkmodule.models.obaModels.request.OBResetRequestModel
import com.android.dmkmodule.models.obaModels.request.OBTimezoneRequestModel
import com.android.dmkmodule.models.obaModels.request.OBTurnOffOBARequestModel
import com.android.dmkmodule.models.obaModels.response.GetCapabilitiesAllResponseModel
import com.android.dmkmodule.models.obaModels.response.GetFeatureCapabilitiesAllResponseModel
import com.android.dmkmodule.models.obaModels.response.OBADeviceInfo
import com.android.dmkmodule.models.obaModels.response.OBADeviceMode
import com.android.dmkmodule.models.obaModels.response.OBAPhysicalHash
import com.android.dmkmodule.models.obaModels.response.OBARouterInfo
import com.android.dmkmodule.models.obaModels.response.OBASwupDateStatus
import com.android.dmkmodule.models.obaModels.response.OBAWanStatus
import com.android.dmkmodule.models.request.CaptchaSetRequestModel
import com.android.dmkmodule.models.request.DevicePriorityRequestModel
import com.android.dmkmodule.models.request.ParentBlockOrPauseDeviceRequestModel
import com.android.dmkmodule.models.request.ParentURLFilterAllRequestModel
import com.android.dmkmodule.models.request.ParentalKeywordFilterAddDeleteRequestModel
import com.android.dmkmodule.models.request.ParentalURLBlockAddorDeleteRequestModel
import com.android.dmkmodule.models.request.RemoveDeviceRequest
import com.android.dmkmodule.models.request.SpeedTestBHAllRequestModel
import com.android.dmkmodule.models.request.WPSUpdateRequestModel
import com.android.dmkmodule.models.response.BackHaulLinkSpeedResponse
import com.android.dmkmodule.models.response.BackHaulWiFiResponseModel
import com.android.dmkmodule.models.response.DNSProxyModel
import com.android.dmkmodule.models.response.DevicePriorityResponseModel
import com.android.dmkmodule.models.response.DeviceStatusResponseModel
import com.android.dmkmodule.models.response.ExtenderPlacementResponseModel
import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.HostsResponseModel
import com.android.dmkmodule.models.response.LACResponse
import com.android.dmkmodule.models.response.LastTimeAccessResponseModel
import com.android.dmkmodule.models.response.LedringAllResponse
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.McAfeeDeviceIdsResponseModel
import com.android.dmkmodule.models.response.NetworkDNSResponse
import com.android.dmkmodule.models.response.NetworkIpResponse
import com.android.dmkmodule.models.response.NetworkMiscAllResponse
import com.android.dmkmodule.models.response.OfflineDevicesResponse
import com.android.dmkmodule.models.response.PCProfileResponseModel
import com.android.dmkmodule.models.response.ParentalBlockDevicesResponseModel
import com.android.dmkmodule.models.response.ParentalBlockURLorKeywordBaseModel
import com.android.dmkmodule.models.response.ParentalControlResponseModel
import com.android.dmkmodule.models.response.ParentalURLBlockResponseModel
import com.android.dmkmodule.models.response.PortForwarding
import com.android.dmkmodule.models.response.RemoteConfigResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.ResponseMetricsAll
import com.android.dmkmodule.models.response.SpeedTestBHResponseModel
import com.android.dmkmodule.models.response.SpeedTestWanAllResponseModel
import com.android.dmkmodule.models.response.StaticIpResponseModel
import com.android.dmkmodule.models.response.TimeZoneResponseModel
import com.android.dmkmodule.models.response.UpdateAllModel
import com.android.dmkmodule.models.response.VendorInfoResponseModel
import com.android.dmkmodule.models.response.WANResponse
import com.android.dmkmodule.models.response.WPSUpdateResponseModel
import com.android.dmkmodule.models.response.WiFiGuestResponseModel
import com.android.dmkmodule.models.response.WifiTriBandAllResponse
import com.android.dmkmodule.models.superset.CurrentTimeZoneBaseModel
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.android.dmkmodule.models.superset.ExtenderPlacementBaseModel
import com.android.dmkmodule.models.superset.FriendlyNamesAllBaseModel
import com.android.dmkmodule.models.superset.HNCClientSteeringBaseModel
import com.android.dmkmodule.models.superset.IPERFSpeedTestBaseModel
import com.android.dmkmodule.models.superset.LoginConfigBaseModel
import com.android.dmkmodule.models.superset.TimeZoneAllBaseModel
import com.android.dmkmodule.models.superset.TrustedDeviceRequestBaseModel
import com.android.dmkmodule.models.superset.WANSpeedTestBaseModel
import com.android.dmkmodule.models.superset.WiFiSetAllBaseModel
import com.calbevel.sbc.utils.WiFiDfsModel
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Paths written as "{api}/..." resolve against the base URL of the Retrofit instance that creates
 * this interface, while paths starting with "/" replace that base URL's path. Because every `api`
 * parameter uses encoded = true, a value such as "a/b" stays as two path segments instead of being
 * escaped to "a%2Fb". So the caller must pass a prefix that is already valid in a URL.
 */
interface ApiInterface {


    /**
     * The key query is fixed in the annotation, so callers cannot pick another group through this
     * method. The reply is converted into ResponseHolder<BackHaulWiFiResponseModel>, the same type
     * setBackHaulWiFi returns, so one model must fit both the read reply and the write reply.
     */
    @GET("{api}/getData?key=WIFI_BH_ALL")
    fun getBackHaulWiFi(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<BackHaulWiFiResponseModel>>

    /**
     * The URL carries only the empty query after "setData?". Which setting changes therefore
     * depends entirely on the caller-built body and its media type. Most setData methods below
     * share this exact URL and differ only in how Retrofit parses the reply.
     */
    @POST("{api}/setData?")
    fun setBackHaulWiFi(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<BackHaulWiFiResponseModel>>



    /**
     * Reads the trusted-device MAC group into TrustedDeviceRequestBaseModel.
     * setTrustedDeviceModifyDelete parses its reply into the same type, so field changes there
     * affect both calls.
     */
    @GET("{api}/getData?key=PARM_TRUSTED_DEVICE_MAC")
    fun getTrustedDeviceMac(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<TrustedDeviceRequestBaseModel>>



    /**
     * Reads WAN speed-test data into SpeedTestWanAllResponseModel, the same type setSpeedTestWan
     * returns after a test is posted.
     */
    @GET("{api}/getData?key=SPEEDTESTWAN_ALL")
    fun getSpeedTestWanAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<SpeedTestWanAllResponseModel>>



    @GET("{api}/getData?key=DEVICE_INFO_ALL")
    fun getDeviceInfoAll(
        @Path(value = "api", encoded = true) api: String, @Query("ip") rdkDeviceIpAddress: String?,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<DeviceInfoBaseModel>>

    /**
     * Builds the DEVICE_INFO_ALL request with no ip parameter at all. It is the fixed form of
     * getDeviceInfoAll called with null.
     */
    @GET("{api}/getData?key=DEVICE_INFO_ALL")
    fun getDeviceInfoAllnoIp(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<DeviceInfoBaseModel>>



    /**
     * The key comes from the caller, so one method can fetch any time-zone group, but whatever
     * comes back must fit TimeZoneAllBaseModel. A key whose reply has another shape would parse
     * with missing or default fields rather than fail at compile time.
     */
    @GET("{api}/getData")
    fun getDeviceTimeZoneAll(
        @Path(value = "api", encoded = true) api: String, @Query("key") key: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<TimeZoneAllBaseModel>>



    /**
     * Reads all friendly names. The matching write, setDeviceFrindelyName, returns Call<Void> and
     * so gives back no parsed data.
     */
    @GET("{api}/getData?key=FRIENDLY_NAMES_ALL")
    fun getFriendlyNamesAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<FriendlyNamesAllBaseModel>>



    /**
     * The 5 GHz and 2.4 GHz getters differ only in their key and share FrontHaulWiFiResponseModel
     * with setFrontHaulWiFi, setWiFiNetwork and getFrontHaulWiFiAll.
     */
    @GET("{api}/getData?key=WIFI_5G_ALL")
    fun getFrontHaulWiFi_5G(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<FrontHaulWiFiResponseModel>>

    /**
     * Same request shape as getFrontHaulWiFi_5G, but with the 2.4 GHz key.
     */
    @GET("{api}/getData?key=WIFI_24G_ALL")
    fun getFrontHaulWiFi_24G(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<FrontHaulWiFiResponseModel>>

    /**
     * Posts a caller-built body to the shared setData URL and parses the reply as a fronthaul
     * Wi-Fi model.
     */
    @POST("{api}/setData?")
    fun setFrontHaulWiFi(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<FrontHaulWiFiResponseModel>>



    /**
     * The literal query "WiFiSetAll", with no "=" or value, is sent on every call, unlike the
     * empty query of "setData?". A device that reads the query string sees this flag in addition
     * to the body.
     */
    @POST("{api}/setData?WiFiSetAll")
    fun setWiFiNetwork(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<FrontHaulWiFiResponseModel>>



    /**
     * Reads the UPDATE_ALL group; setUpdateAll writes it back and parses its reply into the same
     * UpdateAllModel.
     */
    @GET("{api}/getData?key=UPDATE_ALL")
    fun getUpdateAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<UpdateAllModel>>



    /**
     * Returns the raw ResponseBody with no conversion, so the caller decides how to read it. With
     * OkHttp the body must be closed after reading, or the connection is not released.
     */
    @GET("{api}/getData?key=CAPTCHA_INFO_ALL")
    fun getCaptchaInfoAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseBody>
    /**
     * Sends the captcha answer built by the caller. The reply is parsed into
     * CaptchaSetRequestModel, the same type name used for the request data.
     */
    @POST("{api}/setData?")
    fun setCaptchaRequest(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<CaptchaSetRequestModel>>



    /**
     * Reads all port-forwarding rules into PortForwarding; setDataPortForwarding uses the same
     * type for its reply.
     */
    @GET("{api}/getData?key=PORTFORWARDING_ALL")
    fun getDevicePortForwardingAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<PortForwarding>>

    /**
     * Writes port-forwarding rules from a prebuilt body to the shared setData URL.
     */
    @POST("{api}/setData?")
    fun setDataPortForwarding(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<PortForwarding>>



    /**
     * Reads the DNS proxy group into DNSProxyModel, which setDNSProxy also returns.
     */
    @GET("{api}/getData?key=DNSPROXY_ALL")
    fun getDNSProxyAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<DNSProxyModel>>

    /**
     * Writes DNS proxy settings; the body alone decides what changes.
     */
    @POST("{api}/setData?")
    fun setDNSProxy(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<DNSProxyModel>>



    /**
     * getDeviceNetworkDNSAll and getNetworkDNSAll build identical GET requests and parse into the
     * same type, so either gives the same result. Changing the key or type in one does not change
     * the other.
     */
    @GET("{api}/getData?key=NETWORKDNS_ALL")
    fun getDeviceNetworkDNSAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<NetworkDNSResponse>>

    /**
     * Identical request to getDeviceNetworkDNSAll.
     */
    @GET("{api}/getData?key=NETWORKDNS_ALL")
    fun getNetworkDNSAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<NetworkDNSResponse>>

    /**
     * Writes network DNS settings and parses the reply into NetworkDNSResponse, like both DNS
     * getters.
     */
    @POST("{api}/setData?")
    fun setDeviceNetworkDNS(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<NetworkDNSResponse>>


    /**
     * Reads NETWORKMISC_ALL; setNetworkMiscAll writes and parses into the same
     * NetworkMiscAllResponse.
     */
    @GET("{api}/getData?key=NETWORKMISC_ALL")
    fun getDeviceNetworkMiscAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<NetworkMiscAllResponse>>

    /**
     * Writes the miscellaneous network group to the shared setData URL.
     */
    @POST("{api}/setData?")
    fun setNetworkMiscAll(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<NetworkMiscAllResponse>>



    /**
     * Reads the NETWORKIP_ALL group. No write method in this interface uses NetworkIpResponse.
     */
    @GET("{api}/getData?key=NETWORKIP_ALL")
    fun getDeviceNetworkIpAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<NetworkIpResponse>>



    /**
     * Reads last-access times into LastTimeAccessResponseModel.
     */
    @GET("{api}/getData?key=LASTACCESSTIME_ALL")
    fun getLastTimeAccess(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<LastTimeAccessResponseModel>>

    /**
     * Reads the remote configuration group; setRemoteConfig writes it and returns the same model
     * type.
     */
    @GET("{api}/getData?key=REMOTE_CONFIG_ALL")
    fun getRemoteConfigAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<RemoteConfigResponseModel>>

    /**
     * Writes remote configuration from a caller-built body.
     */
    @POST("{api}/setData?")
    fun setRemoteConfig(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<RemoteConfigResponseModel>>



    /**
     * Uses key GET_FEATURE_CAPABILITIES_ALL. This is a separate group from GET_CAPABILITIES_ALL
     * read by getDeviceCapability, and it has its own response model.
     */
    @GET("{api}/getData?key=GET_FEATURE_CAPABILITIES_ALL")
    fun getFeatureCapabilitiesAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<GetFeatureCapabilitiesAllResponseModel>>



    /**
     * Reads parental-control profiles. setParentalControlProfile parses its reply into the same
     * PCProfileResponseModel.
     */
    @GET("{api}/getData?key=PC_PROFILE_ALL")
    fun getProfileList(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<PCProfileResponseModel>>

    /**
     * Writes a parental-control profile; what changes depends on the body.
     */
    @POST("{api}/setData?")
    fun setParentalControlProfile(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<PCProfileResponseModel>>



    /**
     * Reads PARENTAL_CONTROL_ALL into ParentalControlResponseModel, which setParentalControl also
     * returns.
     */
    @GET("{api}/getData?key=PARENTAL_CONTROL_ALL")
    fun getParentalControl(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<ParentalControlResponseModel>>

    /**
     * Writes parental-control settings to the shared setData URL.
     */
    @POST("{api}/setData?")
    fun setParentalControl(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<ParentalControlResponseModel>>



    /**
     * Parses into ParentalBlockURLorKeywordBaseModel, the type getParentalKeywordFilterAll also
     * uses. That model must fit both the URL-filter and keyword-filter groups.
     */
    @GET("{api}/getData?key=PARENT_URL_FILTER_ALL")
    fun getParentalURLFilterAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<ParentalBlockURLorKeywordBaseModel>>

    /**
     * Writes URL filters; the reply is parsed into ParentURLFilterAllRequestModel rather than the
     * getter's type.
     */
    @POST("{api}/setData?")
    fun setParentalURLFilterAll(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<ParentURLFilterAllRequestModel>>



    /**
     * Posts a block or pause command for a device and parses the reply into
     * ParentBlockOrPauseDeviceRequestModel.
     */
    @POST("{api}/setData?")
    fun setParentalBlockOrPauseDevice(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<ParentBlockOrPauseDeviceRequestModel>>


    /**
     * Posts trusted-device changes. Modify versus delete is chosen in the body, since the URL is
     * the shared setData one.
     */
    @POST("{api}/setData?")
    fun setTrustedDeviceModifyDelete(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<TrustedDeviceRequestBaseModel>>



    /**
     * Reads keyword filters into the same base model as getParentalURLFilterAll.
     */
    @GET("{api}/getData?key=PARENT_KEYWORD_FILTER_ALL")
    fun getParentalKeywordFilterAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<ParentalBlockURLorKeywordBaseModel>>

    /**
     * Adds keyword filters. The reply type is named for both add and delete, and the action is set
     * in the body.
     */
    @POST("{api}/setData?")
    fun setParentalKeywordFilterAdd(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<ParentalKeywordFilterAddDeleteRequestModel>>



    /**
     * Reads the devices under parental block into ParentalBlockDevicesResponseModel.
     */
    @GET("{api}/getData?key=PARENT_BLOCK_DEVICES_ALL")
    fun getParentalBlockDevicesAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<ParentalBlockDevicesResponseModel>>



    /**
     * Reads the MA_DEVICE_IDS_ALL group into its own response model.
     */
    @GET("{api}/getData?key=MA_DEVICE_IDS_ALL")
    fun getMcAfeeDeviceIdsAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<McAfeeDeviceIdsResponseModel>>



    /**
     * The reply is kept as an untyped JsonObject inside ResponseHolder. Callers pick fields by
     * name, and no field structure is checked during parsing.
     */
    @GET("{api}/getData?key=NETWORKMAP_ALL")
    fun getNetworkMapAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<JsonObject>>

    /**
     * Reads device priorities; setDevicePriority parses its reply into DevicePriorityRequestModel
     * instead.
     */
    @GET("{api}/getData?key=DEVICEPRIORITY_ALL")
    fun getDevicePriorityAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<DevicePriorityResponseModel>>

    /**
     * Writes device priorities from a caller-built body.
     */
    @POST("{api}/setData?")
    fun setDevicePriority(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<DevicePriorityRequestModel>>



    /**
     * Uses key NETWORKMAP_OFFLINE, a different group from NETWORKMAP_ALL. Unlike getNetworkMapAll,
     * it parses into a typed model.
     */
    @GET("{api}/getData?key=NETWORKMAP_OFFLINE")
    fun getOfflineDeviceInfo(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OfflineDevicesResponse>>



    // --------------------------------------------------------------------------------------------------------------------------------------------------
    // below is Leds Hardwares API's calling
    // --------------------------------------------------------------------------------------------------------------------------------------------------
    @GET("{api}/getData?key=LEDRING_ALL")
    fun getLedRingAll(
        @Path(value = "api", encoded = true) api: String,
        @Query("ip") rdkDeviceIpAddress: String?,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<LedringAllResponse>>


    /**
     * Posts to "setData" with no trailing "?". The reply is a Gson JsonElement, so any JSON shape
     * is accepted and the caller must inspect it.
     */
    @POST("{api}/setData")
    fun setLEDBrightness(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<JsonElement>



    // --------------------------------------------------------------------------------------------------------------------------------------------------
    // 1. Stop BLE
    // 2. setDeviceRest
    // 3. Set Factory Rest
    // --------------------------------------------------------------------------------------------------------------------------------------------------
    @POST("{api}/setData")
    fun setStopBLE(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<JsonElement>

    /**
     * setDeviceRest and setFactoryRest post to the same URL with the same reply type. Only the
     * body tells the device which action to take, so a wrong body runs the other action.
     */
    @POST("{api}/setData?")
    fun setDeviceRest(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<JsonElement>

    /**
     * Same request shape as setDeviceRest; the body must carry the factory-reset command.
     */
    @POST("{api}/setData?")
    fun setFactoryRest(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<JsonElement>
    // --------------------------------------------------------------------------------------------------------------------------------------------------



    @GET("/lcaKey")
    fun getEncryptionKey(): Call<String>


    //-------------------------------------------------------------------------------------------------------------------------------------------------------
    // LOGIN , LOGOUT  AND CAPTCHA  INFORMATION RELATED API'S CALLING
    //-------------------------------------------------------------------------------------------------------------------------------------------------------
    @POST("/loginAction")
    fun login(
        @Body params: RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<LoginResponse>>


    /**
     * The leading "/" makes this path relative to the host root, ignoring any path in the base
     * URL. A null uid drops the _uuid query entirely, and Call<Void> discards the reply body.
     */
    @GET("/logoutAction")
    fun logout(
        @Query("_uuid") uid: String?,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<Void>

    /**
     * Unlike logout, this goes under the api prefix and takes no header map or uid, so it sends no
     * per-call headers. Call<Void> means only the HTTP status is available.
     */
    @GET("{api}/logoutAction")
    fun logoutfromapp(
        @Path(value = "api", encoded = true) api: String

    ): Call<Void>



    /**
     * Root-relative like login, but on the woba_ path. It parses into the same
     * ResponseHolder<LoginResponse> type, so the two login modes share one reply model.
     */
    @POST("/woba_loginAction")
    fun obLogin(
        @Body params: RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<LoginResponse>>

    /**
     * Carries only the header map, with no uid query, unlike logout.
     */
    @GET("/woba_logoutAction")
    fun obLogout(
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<Void>



    /**
     * The login-config key is chosen by the caller through loginType. setLoginConfig returns the
     * same LoginConfigBaseModel.
     */
    @GET("{api}/getData")
    fun getLoginConfigAll(
        @Path(value = "api", encoded = true) api: String,
        @Query("key") loginType: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<LoginConfigBaseModel>>



    //-------------------------------------------------------------------------------------------------------------------------------------------------------
    // DEVICE INFORMATION RELATED API'S CALLING
    //-------------------------------------------------------------------------------------------------------------------------------------------------------

    @GET("{api}/getData?key=DEVICESTATUS_ALL")
    fun getDeviceStatusAll(
        @Path(value = "api", encoded = true) api: String,
        @Query("ip") rdkDeviceIpAddress: String?,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<DeviceStatusResponseModel>>


    /**
     * A null address drops the ip query, which makes this request identical to
     * getDeviceFirmwareWithoutIpAll.
     */
    @GET("{api}/getData?key=FIRMWARE_ALL")
    fun getDeviceFirmwareAll(
        @Path(value = "api", encoded = true) api: String,
        @Query("ip") rdkDeviceIpAddress: String?,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<FirmwareResponseModel>>

    /**
     * The fixed no-ip form of the FIRMWARE_ALL request.
     */
    @GET("{api}/getData?key=FIRMWARE_ALL")
    fun getDeviceFirmwareWithoutIpAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<FirmwareResponseModel>>



    /**
     * The caller passes the key itself, so the reply for whatever group is named must fit
     * WANResponse. setWANStaticIPV4All returns the same type.
     */
    @GET("{api}/getData")
    fun getWANStaticIPV4All(
        @Path(value = "api", encoded = true) api: String,
        @Query("key") wanStaticIPV4: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<WANResponse>>

    /**
     * Writes WAN static addressing from a prebuilt body to the shared setData URL.
     */
    @POST("{api}/setData?")
    fun setWANStaticIPV4All(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<WANResponse>>



    /**
     * Reads backhaul link speeds into BackHaulLinkSpeedResponse.
     */
    @GET("{api}/getData?key=LINKSPEEDBH_ALL")
    fun getBackHaulLinkSpeedApi(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<BackHaulLinkSpeedResponse>>



    /**
     * The key value holds two group names joined by a comma in one query parameter, so the device
     * receives both in one request. The reply goes into a single FrontHaulWiFiResponseModel, the
     * same type used for one band.
     */
    @GET("{api}/getData?key=WIFI_24G_ALL,WIFI_5G_ALL")
    fun getFrontHaulWiFiAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<FrontHaulWiFiResponseModel>>

    /**
     * The 2.4 GHz guest getter. It shares WiFiGuestResponseModel with the 5 GHz getter, the
     * combined getter and setGuestNetwork.
     */
    @GET("{api}/getData?key=WIFI_GUEST_24G_ALL")
    fun getGetWiFiGuest24GAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<WiFiGuestResponseModel>>

    /**
     * The 5 GHz guest getter; only the key differs from the 2.4 GHz one.
     */
    @GET("{api}/getData?key=WIFI_GUEST_5G_ALL")
    fun getGetWiFiGuest5GAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<WiFiGuestResponseModel>>



    /**
     * Requests both guest groups in one call through a comma-joined key and parses both into one
     * WiFiGuestResponseModel.
     */
    @GET("{api}/getData?key=WIFI_GUEST_24G_ALL,WIFI_GUEST_5G_ALL")
    fun getWiFiGuestAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<WiFiGuestResponseModel>>



    /**
     * Reads METRICS_ALL into ResponseMetricsAll.
     */
    @GET("{api}/getData?key=METRICS_ALL")
    fun getDataMetricsAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<ResponseMetricsAll>>



    /**
     * Reads the tri-band Wi-Fi group; setWiFiTriBrandAll returns the same type.
     */
    @GET("{api}/getData?key=WIFI_TRIBAND_ALL")
    fun getWifiTriBandAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<WifiTriBandAllResponse>>



    /**
     * Here the header map comes before the body. Retrofit binds parameters by annotation, but
     * Kotlin callers passing positional arguments must follow this order, and the trailing comma
     * is allowed by Kotlin.
     */
    @POST("{api}/setData")
    fun setWiFiTriBrandAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>,
        @Body requestBody: okhttp3.RequestBody,
    ) : Call<ResponseHolder<WifiTriBandAllResponse>>
    //------------------------------------------------------------------------------------------------------------------------------------------------------



    @GET("{api}/getData")
    fun getDeviceCurrentTimeZone(
        @Path(value = "api", encoded = true) api: String,
        @Query("key") key: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<CurrentTimeZoneBaseModel>>



    // ----------------------------------------------------------------------------------------------------
    // This API is to get the vendor details
    // ----------------------------------------------------------------------------------------------------
    @GET("{api}/getData?key=VENDOR_INFO_ALL")
    fun getVendorInfoAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<VendorInfoResponseModel>>
    // ----------------------------------------------------------------------------------------------------



    @GET("{api}/getData?key=WPS")
    fun getWPSStatusAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<WPSUpdateResponseModel>>



    // ----------------------------------------------------------------------------------------------------
    // This API is to get Capabilities on devices list
    // ----------------------------------------------------------------------------------------------------
    @GET("{api}/getData?key=GET_CAPABILITIES_ALL")
    fun getDeviceCapability(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<GetCapabilitiesAllResponseModel>>

    // ----------------------------------------------------------------------------------------------------



    @POST("{api}/setData?")
    fun dfsStatusUpdate(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<WiFiDfsModel>>


    /**
     * Reads STATICIP_ALL into StaticIpResponseModel, the type setStaticIPReservation also returns.
     */
    @GET("{api}/getData?key=STATICIP_ALL")
    fun getLANIPReservation(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<StaticIpResponseModel>>

    /**
     * Writes static address reservations from a caller-built body.
     */
    @POST("{api}/setData?")
    fun setStaticIPReservation(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<StaticIpResponseModel>>



    /**
     * Reads the host list into HostsResponseModel.
     */
    @GET("{api}/getData?key=HOSTS_ALL")
    fun getDeviceHostsAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<HostsResponseModel>>



    @GET
    fun loginFor7580(
        @Url URL: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<LoginResponse>>



    //Get LAC Status details
    @GET("{api}/getData?key=WANLAG_ALL")
    fun getLACDetails(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<LACResponse>>



    /**
     * Writes the WANLAG group and parses the reply into the same LACResponse as getLACDetails.
     */
    @POST("{api}/setData?")
    fun setLACDetails(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<LACResponse>>


    // ----------------------------------------------------------------------------------------------------
    // LOGIN - OPEN BAND APPLICATION RELATED DATA
    // ----------------------------------------------------------------------------------------------------
    @GET("{api}/woba_getData?key=OB_WANSTATUS_ALL")
    fun getOBWanStatusAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBAWanStatus>>


    // ----------------------------------------------------------------------------------------------------
    // LOGIN - OPEN BAND APPLICATION RELATED DATA
    // ----------------------------------------------------------------------------------------------------
    @GET("{api}/woba_getData?key=OB_DEVICEINFO_ALL")
    fun getOBDeviceInfoAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBADeviceInfo>>


    // ----------------------------------------------------------------------------------------------------
    // LOGIN - OPEN BAND APPLICATION RELATED DATA
    // ----------------------------------------------------------------------------------------------------
    @GET("{api}/woba_getData?key=OB_SWUPDATESTATUS_ALL")
    fun getOBSWUpdateStatus(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBASwupDateStatus>>



    // ----------------------------------------------------------------------------------------------------
    // LOGIN - OPEN BAND APPLICATION RELATED DATA
    // ----------------------------------------------------------------------------------------------------
    @GET("{api}/woba_getData?key=OB_ROUTERINFO_ALL")
    fun getOBRouterInfoAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBARouterInfo>>



    // ----------------------------------------------------------------------------------------------------
    // LOGIN - OPEN BAND APPLICATION RELATED DATA
    // ----------------------------------------------------------------------------------------------------
    @GET("{api}/woba_getData?key=OB_PHYACCSSHASH_ALL")
    fun getOBPhyAccessHashsAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBAPhysicalHash>>


    // ----------------------------------------------------------------------------------------------------
    // LOGIN - OPEN BAND APPLICATION RELATED DATA
    // ----------------------------------------------------------------------------------------------------
    @GET("{api}/woba_getData?key=OB_DEVICEMODE_ALL")
    fun getOBDeviceModeAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBADeviceMode>>


    // ----------------------------------------------------------------------------------------------------
    // LOGIN - OPEN BAND APPLICATION RELATED DATA
    // ----------------------------------------------------------------------------------------------------
    @POST("{api}/woba_setData")
    fun setTurnOffOBA(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBTurnOffOBARequestModel>>

    // ----------------------------------------------------------------------------------------------------
    // LOGIN - OPEN BAND APPLICATION RELATED DATA
    // ----------------------------------------------------------------------------------------------------
    @POST("{api}/woba_setData")
    fun setOBTimeZone(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBTimezoneRequestModel>>


    // ----------------------------------------------------------------------------------------------------
    // LOGIN - OPEN BAND APPLICATION RELATED DATA
    // ----------------------------------------------------------------------------------------------------
    @POST("{api}/woba_setData")
    fun setOBReset(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBResetRequestModel>>



    // ----------------------------------------------------------------------------------------------------
    // LOGIN - OPEN BAND APPLICATION RELATED DATA
    // ----------------------------------------------------------------------------------------------------
    @POST("{api}/woba_setData")
    fun setOBFHWiFi(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBFrontHaulRequestModel>>



    /**
     * Like the other woba_setData methods, this posts to a path with no "?". The request model
     * type is reused to parse the reply.
     */
    @POST("{api}/woba_setData")
    fun setOBBHWiFi(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBBackHaulRequestModel>>



    /**
     * Posts a device-mode change; the reply is typed as OBDeviceModeRequestModel, not the
     * OBADeviceMode returned by getOBDeviceModeAll.
     */
    @POST("{api}/woba_setData")
    fun setOBDeviceMode(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBDeviceModeRequestModel>>



    /**
     * Posts to the same woba_setData URL as the other writes here, so only the body selects this
     * group.
     */
    @POST("{api}/woba_setData")
    fun setOBLCAInfo(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBLCAInfoRequestModel>>



    /**
     * Shares the woba_setData URL with the other writes; the body selects the group and the reply
     * is parsed into OBRATInfoRequestModel.
     */
    @POST("{api}/woba_setData")
    fun setOBRATInfo(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<OBRATInfoRequestModel>>

   /**
    * Writes guest Wi-Fi settings; the reply is parsed into the same model as the guest getters.
    */
   @POST("{api}/setData?")
    fun setGuestNetwork(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<WiFiGuestResponseModel>>

    /**
     * The key is passed through the parameter named wifiType. setOoklaSpeedTestAll parses its
     * reply into the same WANSpeedTestBaseModel.
     */
    @GET("{api}/getData")
    fun getOoklaSpeedTestAll(
        @Path(value = "api", encoded = true) api: String,
        @Query("key") wifiType: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<WANSpeedTestBaseModel>>



    /**
     * A null address drops the ip query, leaving only key=SPEEDTESTBH_ALL.
     */
    @GET("{api}/getData?key=SPEEDTESTBH_ALL")
    fun getSpeedTestBHAll(
        @Path(value = "api", encoded = true) api: String,
        @Query("ip") rdkDeviceIpAddress: String?,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<SpeedTestBHResponseModel>>


    /**
     * Starts or configures a backhaul speed test through the body; the reply type differs from the
     * getter's SpeedTestBHResponseModel.
     */
    @POST("{api}/setData?")
    fun setSpeedTestBHAll(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<SpeedTestBHAllRequestModel>>



    /**
     * Posts the speed-test request to the shared setData URL and parses the reply like the
     * matching getter.
     */
    @POST("{api}/setData?")
    fun setOoklaSpeedTestAll(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<WANSpeedTestBaseModel>>


    /**
     * The reply is parsed into TimeZoneResponseModel, not the TimeZoneAllBaseModel returned by
     * getDeviceTimeZoneAll.
     */
    @POST("{api}/setData?")
    fun setTimeZone(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<TimeZoneResponseModel>>



    /**
     * Writes device information; the reply uses the same DeviceInfoBaseModel as both device-info
     * getters.
     */
    @POST("{api}/setData?")
    fun setDeviceInfoRequest(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<DeviceInfoBaseModel>>



    /**
     * Writes the UPDATE_ALL group and parses the reply into the same UpdateAllModel as
     * getUpdateAll.
     */
    @POST("{api}/setData?")
    fun setUpdateAll(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<UpdateAllModel>>



    /**
     * The WPS write parses into WPSUpdateRequestModel, while the WPS status getter uses
     * WPSUpdateResponseModel.
     */
    @POST("{api}/setData?")
    fun setWPSStatus(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<WPSUpdateRequestModel>>



    /**
     * Removes a device. Which device is named only in the body, and the reply is parsed into
     * RemoveDeviceRequest.
     */
    @POST("{api}/setData?")
    fun setRemoveDevice(
        @Path(value = "api", encoded = true) api: String,
        @Body params: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<RemoveDeviceRequest>>


    /**
     * Call<Void> discards any reply body, so success can only be judged from the HTTP status.
     */
    @POST("{api}/setData?")
    fun setDeviceFrindelyName(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<Void>



    /**
     * Posts a WAN speed-test request; the reply shares its type with getSpeedTestWanAll.
     */
    @POST("{api}/setData?")
    fun setSpeedTestWan(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<SpeedTestWanAllResponseModel>>



    /**
     * Posts an iperf-style speed-test request and parses the reply into IPERFSpeedTestBaseModel.
     */
    @POST("{api}/setData?")
    fun setIPERFSpeedTestRequest(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<IPERFSpeedTestBaseModel>>



    /**
     * Posts new user credentials in the body; the reply is parsed into RDKLoginConfigSetModel.
     */
    @POST("{api}/setData?")
    fun setUpdateUserCredentials(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<RDKLoginConfigSetModel>>



    /**
     * Posts to the plain "setData?" URL, unlike setWiFiNetwork with its "WiFiSetAll" query, and
     * parses into WiFiSetAllBaseModel.
     */
    @POST("{api}/setData?")
    fun setWiFiAll(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<WiFiSetAllBaseModel>>



    /**
     * Writes login configuration and parses the reply into the same type getLoginConfigAll reads.
     */
    @POST("{api}/setData?")
    fun setLoginConfig(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<LoginConfigBaseModel>>



    /**
     * Reads blocked URLs into ParentalURLBlockResponseModel.
     */
    @GET("{api}/getData?key=PC_URLS_BLOCKED_ALL")
    fun getParentalURLBlockAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<ParentalURLBlockResponseModel>>

    /**
     * Adds or deletes blocked URLs; the body decides which, since the URL is the shared setData
     * one.
     */
    @POST("{api}/setData?")
    fun setParentalURLBlock(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<ParentalURLBlockAddorDeleteRequestModel>>



    /**
     * getExtenderPlacementAll and getDevicePlacementAll build the same URL from a caller key and
     * differ only in the reply model. The key chosen has to match the model expected.
     */
    @GET("{api}/getData")
    fun getExtenderPlacementAll(
        @Path(value = "api", encoded = true) api: String,
        @Query("key") apiType: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<ExtenderPlacementResponseModel>>


    /**
     * Same request shape as getExtenderPlacementAll, but parsed into ExtenderPlacementBaseModel.
     */
    @GET("{api}/getData")
    fun getDevicePlacementAll(
        @Path(value = "api", encoded = true) api: String,
        @Query("key") apiType: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<ExtenderPlacementBaseModel>>



    /**
     * Posts Wi-Fi optimization settings, and the reply is parsed into HNCClientSteeringBaseModel,
     * the same type getHNCClientSteeringAll reads.
     */
    @POST("{api}/setData?")
    fun setWIFIOptimization(
        @Path(value = "api", encoded = true) api: String,
        @Body requestBody: okhttp3.RequestBody,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<HNCClientSteeringBaseModel>>


    /**
     * Reads the client-steering group whose model is shared with setWIFIOptimization.
     */
    @GET("{api}/getData?key=HNC_CLIENT_STEERING_ALL")
    fun getHNCClientSteeringAll(
        @Path(value = "api", encoded = true) api: String,
        @retrofit2.http.HeaderMap header: Map<String, String>
    ): Call<ResponseHolder<HNCClientSteeringBaseModel>>

}
