/*
 * Declares a callback-based service contract for reading and changing remote network settings. A
 * few setters take configuration: the context, the ApiInterface, the access type, the URL suffix
 * and the extender address. Nearly every other method takes a UserDetail, a mutable header map and
 * a DMKResponseCompletion, and returns Unit, so each outcome reaches the caller only through that
 * callback as a DMKResponseHolder of a DMKSuccessResponse or a DMKErrorResponse. The one exception
 * is getCaptchaInfoAll, whose callback receives a raw, nullable okhttp ResponseBody instead.
 * Kotlin interfaces hold no backing fields, so whatever the setters store lives in the
 * implementing class.
 */
package com.android.dmkmodule.services

import android.content.Context

import com.android.dmkmodule.enums.AccessType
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
import com.android.dmkmodule.models.request.SpeedTestBHAllRequestModel
import com.android.dmkmodule.models.request.SpeedTestWanAllRequestModel
import com.android.dmkmodule.models.request.StaticIpRequestModel
import com.android.dmkmodule.models.request.UserDetail
import com.android.dmkmodule.models.request.WANRequest
import com.android.dmkmodule.models.request.WPSUpdateRequestModel
import com.android.dmkmodule.models.request.WiFiGuestRequestModel
import com.android.dmkmodule.models.request.WifiTriBandAllRequest
import com.android.dmkmodule.models.response.DNSProxyModel
import com.android.dmkmodule.models.response.UpdateAllModel
import com.android.dmkmodule.models.superset.WiFiSetAllBaseModel
import com.android.dmkmodule.network.ApiInterface
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.sbc.utils.WiFiDfsModel

import okhttp3.ResponseBody

/**
 * Parameter order is not uniform across methods. Most take the user detail, then headers, then an
 * optional request model, then the callback. updateDFSStates, setPortForwarding, setRemoveDevice,
 * setLACDetails and setNetworkMiscAll put the model before the headers, and setWANStaticIPV puts
 * its WANRequest ahead of the user detail, so named arguments help when editing calls.
 * getWANStaticIPVAll takes an extra key String. getFrontHaulWiFi24G and getFrontHaulWiFi5G declare
 * null defaults for the user detail and callback. Under Kotlin rules an implementing class
 * inherits those defaults and cannot redeclare them, and a call that omits the callback leaves the
 * implementation nothing to report to.
 */
interface DMKServices {

    /**
     * Takes a non-null address string and returns nothing, with no callback, so unlike the request
     * methods it has no response holder to signal an error through. Methods that address one
     * particular node (getDeviceInfoAll, getDeviceInfoAllnoip, getDeviceStatusAll, getFirmwareAll,
     * getLedRingAll and getSpeedTestBHAll) instead accept a nullable satelliteIPAddress on each
     * call.
     */
    fun setExtenderIpAddress(ipAddress: String)
    /**
     * @desc   : Initialize the app context
     */

    fun initAppContext(context: Context)

    /**
     * @desc   : API interface to invoke service API
     */
    fun setApiInterface(mApiInterface: ApiInterface)

    /**
     * @desc   : Set Access type
     */
    fun setAccessType(accessType: AccessType)

    /**
     * @desc   : Set the RAT string appended to the URL
     */
    fun setAppendRatURl( accessType: String)

    /**
     * @desc   : To Login the application
     */
    fun loginRequest(loginUserDetail: UserDetail, headers: MutableMap<String, String>, observers : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>)

    /**
     * @desc   : To Logout from the application
     */
    fun logout(logoutUserDetail: UserDetail, headers: MutableMap<String, String>,uuidValue: String?,callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>)


    /**
     * @desc   : Get Device Capabilities
     */
    fun getDeviceCapability(
        getCapabilitiesUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Feature Capabilities List
     */
    fun getFeatureCapabilitiesAll(
        getFeatureCapabilitiesAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : Get Trusted Device Mac
     */
    fun getTrustedDeviceMac(
        getTrustedDeviceMacUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Login Config Details
     */
    fun getLoginConfigAll(
        getLoginConfigAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : setLoginConfig Details
     */
    fun setLoginConfig(
        loginConfigUserDetail: UserDetail, headers: MutableMap<String, String>,
        loginConfigRequestModel: Any?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get CAPTCHA Details
     */
    fun getCaptchaInfoAll(
        getCaptchaUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<ResponseBody?>
    )

    /**
     * @desc   : Set captcha value
     */
    fun setCaptchaValue(
        captchaUserDetail: UserDetail, headers: MutableMap<String, String>,
        captchaRequestModel: CaptchaSetRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : To get getLACDetails
     */
    fun getLACDetails(
        lacUserDetails: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : To getMcAfeeDeviceIdsAll
     */
    fun getMcAfeeDeviceIdsAll(
        mcafeeDeviceIdUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set Factory reset
     */
    fun setFactoryRest(
        factoryResetUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        factoryResetRequestModel: FactoryResetRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set Device reset
     */
    fun setDeviceRest(
        deviceResetUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        deviceResetRequestModel: DeviceResetRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )


    /**
     * @desc   : Set DFS
     */
    fun updateDFSStates(
        nwtworkUserDetail: UserDetail,  wifiDfsModel: WiFiDfsModel,headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )



    /**
     * @desc   : Set WPS Pin Status
     */
    fun setWPSStatus(
        wPSStatusUserDetail: UserDetail, headers: MutableMap<String, String>,
        wpsRequestModel: WPSUpdateRequestModel?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get WPS Pin Status
     */
    fun getWPSFeatureStatus(
        wPSStatusUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Device Info List
     */
    fun getDeviceInfoAllnoip(
        satelliteIPAddress:String?,
        deviceInfoUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Device Info List
     */
    fun getDeviceInfoAll(
        satelliteIPAddress:String?,
        deviceInfoUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set Device Info
     */
    fun setDeviceInfoRequest(
        deviceInfoUserDetail: UserDetail, headers: MutableMap<String, String>,
        deviceInfoRequestModel: Any?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : Set IPERF Speed Test Request
     */
    fun setIPERFSpeedTestRequest(
        iperfSpeedTestUserDetail: UserDetail, headers: MutableMap<String, String>,
        iperfSpeedTestRequestModel: Any?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : Set Speed Test WAN
     */
    fun setSpeedTestWan(
        speedTestUserDetail: UserDetail, headers: MutableMap<String, String>,
        speedTestWanAllRequestModel: SpeedTestWanAllRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : get Speed Test WAN List
     */
    fun getSpeedTestWan(
        speedTestUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )


    /**
     * @desc   : Get Offline Devices List
     */

    fun getOfflineDevices(
        captchaUserDetail: UserDetail,  headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Device Placement Info List
     */
    fun getDevicePlacementAll(
        devicePlacementAll: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get DeviceStatusAll
     */
    fun getDeviceStatusAll(
        satelliteIPAddress:String?,
        deviceStatusUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get getBackHaulLinkSpeedApi List
     */
    fun getBackHaulLinkSpeedApi(
        backHaulLinkSpeedUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Device Firmware Info List
     */
    fun getFirmwareAll(
        satelliteIPAddress:String?, firmwareUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : Get Update All
     */
    fun getUpdateAll(
        updateAllUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : Get Network Map List
     */
    fun getNetworkMapAll(
        networkMapUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get All Hosts
     */
    fun getAllHosts(
        hostsAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set Update All
     */
    fun setUpdateAll(
        updateAllUserDetail: UserDetail, headers: MutableMap<String, String>,
        updateAllRequest: UpdateAllModel,
        observers : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : Get Vendor Info List
     */
    fun getVendorInfoAll(
        vendorInfoUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : Get LAN IP Reservation List
     */
    fun getLANIPReservation(
        lanIPReservationUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set Static IP Reservation
     */
    fun setStaticIPReservation(
        staticIpUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        staticIpRequestModel: StaticIpRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : Get Current Time Zone
     */
    fun getCurrentTimeZone(
        timeZoneUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get All Time Zone List
     */
    fun getAllTimeZones(
        context: Context,
        timeZoneUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get DNS Proxy List
     */
    fun getDNSProxyInfo(
        dnsProxyUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set DNS Proxy
     */
    fun setDNSProxy(
        dnsProxyUserDetail: UserDetail, headers: MutableMap<String, String>,
        dnsProxyRequest: DNSProxyModel,
        observers : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : Set Time Zone
     */
    fun setTimeZone(
        timeZoneUserDetail: UserDetail, headers: MutableMap<String, String>,
        timeZoneRequestModel: Any?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : To Logout from APP
     */
    fun logoutfromapp( callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>)




    /**
     * @desc   : Set WiFi optimization
     */
    fun setWIFIOptimization(
        wifiOptimizationUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        wifiOptimizationRequestModel: Any?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>

    )

    /**
     * @desc   : Get Parental Block Devices
     */
    fun getParentalBlockDevicesAll(
        parentalBlockDevicesUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : To Set Parental Block Or Pause Device
     */
    fun setParentalBlockOrPauseDevice(
        parentalPauseDeviceUserDetail: UserDetail, headers: MutableMap<String, String>,
        parentalBlockOrPauseDeviceRequestModel: ParentBlockOrPauseDeviceRequestModel?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Profile List
     */
    fun getProfileList(
        profileUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Parental Control
     */
    fun getParentalControl(
        parentControlUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set Parental Control
     */
    fun setParentalControl(
        parentControlUserDetail: UserDetail, headers: MutableMap<String, String>,
        parentalControlRequestModel: ParentalControlRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )


    /**
     * @desc   : Get ParentalURL BlockAll
     */
    fun getParentalURLBlockAll(
        parentalURLBlockUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set ParentalURL BlockAll
     */
    fun setParentalURLBlockAll(
        parentalURLBlockUserDetails: UserDetail, headers: MutableMap<String, String>,
        urlBlockRequestModel: ParentalURLBlockAddorDeleteRequestModel?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get ParentalkeywordFilter List
     */
    fun getParentalKeywordFilterAll(
        parentalKeywordFilterUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set ParentalkeywordFilter List
     */
    fun setParentalKeywordFilterAddDelete(
        parentalKeywordFilterAddUserDetail: UserDetail, headers: MutableMap<String, String>,
        parentalKeywordFilterAddRequestModel: ParentalKeywordFilterAddDeleteRequestModel?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Parental URL Filter
     */
    fun getParentalURLFilterAll(
        parentalURLFilterUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set Parental URL Filter
     */
    fun setParentalURLFilterAll(
        parentalURLFilterUserDetail: UserDetail, headers: MutableMap<String, String>,
        parentalURLFilterRequestModel: ParentURLFilterAllRequestModel?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get HNCClientSteeringAll
     */
    fun getHNCClientSteeringAll(
        clientSteeringAllUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set Parental Control Profile
     */
    fun setParentalControlProfile(
        pcProfileUserDetail: UserDetail, headers: MutableMap<String, String>,
        pcProfileRequestModel: PCProfileRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Guest WiFi 24G
     */
    fun getWiFiGuest24GAll(
        getWIFIGuest24GAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )


    /**
     * @desc   : Get Guest WiFi 5G
     */
    fun getWiFiGuest5GAll(
        getWIFIGuest5GAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Guest WiFi All
     */
    fun getWiFiGuestAll(
        guestWiFiUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set Guest Wi-Fi values
     */
    fun setGuestWifi(
        guestNetworkUserDetail: UserDetail, headers: MutableMap<String, String>,
        guestWiFiRequestModel: WiFiGuestRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Network IP List
     */
    fun getNetworkIpAll(
        networkIpUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Network DNS
     */
    fun getNetworkDNSAll(
        networkDNSAllUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set Network DNS
     */
    fun setNetworkDNS(
        networkDNSAllUserDetail: UserDetail, headers: MutableMap<String, String>,
        networkDNSModel: NetworkDNSRequest,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )


    /**
     * @desc   : Get Last Time Access List
     */
    fun getLastTimeAccess(
        lastTimeUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Friendly Name List
     */
    fun getFriendlyNames(
        friendlyNamesUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Change Device Friendly Name
     */
    fun ChangeDeviceFriendlyName(
        deviceResetUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        friendlyDeviceInfo: FriendlyDeviceInfo,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : setRemoteConfig RemoteConfig List
     */
    fun setRemoteConfig(
        remoteConfigUserDetail: UserDetail, headers: MutableMap<String, String>,
        remoteConfigRequestModel: RemoteConfigRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : To getRemoteConfig RemoteConfig List
     */
    fun getRemoteConfigAll(
        remoteConfigUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : set led brightness value
     */
    fun setLEDBrightness(
        userDetailRequest: UserDetail, headers: MutableMap<String, String>,
        ledBrightnessReqModel: LedBrightnessChangeRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : to getLedRingAll List
     */
    fun getLedRingAll(
        satelliteIPAddress:String?, ledRingAllUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : To setTurnOffBLE Service
     */
    fun setTurnOffBLE(
        userDetailRequest: UserDetail, headers: MutableMap<String, String>,
        bleStopModel: OBTurnOffOBARequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : setUpdateAccountCredentialsToGateway Service
     */
    fun setUpdateAccountCredentialsToGateway(
        setAccCredentialsUserDetail: UserDetail, headers: MutableMap<String, String>,
        rdkLoginConfigSetModel: RDKLoginConfigSetModel?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : To setTrustedDeviceModifyDelete Service
     */
    fun setTrustedDeviceModifyDelete(
        trustedDeviceModifyUserDetail: UserDetail, headers: MutableMap<String, String>,
        trustedDeviceModifyBaseModel: Any?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set Device Priority List
     */
    fun setDevicePriority(
        devicePriorityUserDetail: UserDetail, headers: MutableMap<String, String>,
        devicePriorityRequest: DevicePriorityRequestModel,
        observers : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Device Priority List
     */
    fun getDevicePriorityAll(
        devicePriorityUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get All Port Forwarding
     */
    fun getDataPortForwardingAll(
        portForwardingDetails: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set Port Forwarding
     */
    fun setPortForwarding(
        portForwardingDetails: UserDetail,
        portForwardingRequestBody: PortForwardingRequest,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Remove Access device
     */
    fun setRemoveDevice(
        removeDeviceUserDetail: UserDetail,
        removeDeviceReq: RemoveDeviceRequest,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : set FrontHaul WiFi All
     */
    fun setFrontHaulWiFi(
        frontHaulUserDetail: UserDetail, headers: MutableMap<String, String>,
        frontHaulWiFiRequestModel: FrontHaulWiFiSetAllRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get FrontHaul WiFi 24G
     */
    fun getFrontHaulWiFi24G(
        userDetailRequest: UserDetail? = null,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>? = null
    )

    /**
     * @desc   : Get FrontHaul WiFi 5G
     */
    fun getFrontHaulWiFi5G(
        userDetailRequest: UserDetail? = null,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>? = null
    )
    /**
     * @desc   : To Get FrontHaul WiFi All
     */
    fun getFrontHaulWiFiAll(
        frontHaulUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : to Get BackHaul WiFi
     */
    fun getBackHaulWiFi(
        backHaulUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set BackHaul WiFi
     */
    fun setBackHaulWiFi(
        backHaulUserDetail: UserDetail, headers: MutableMap<String, String>,
        backHaulWiFiRequestModelModel: BackHaulWiFiRequestModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * @desc   : Get WAN Static IP Values
     */
    fun getWANStaticIPVAll(
        wanStaticIPUserDetail: UserDetail, headers: MutableMap<String, String>,key:String,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set WAN Static IP Values
     */
    fun setWANStaticIPV(
        wanRequest: WANRequest, wanUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get WifiTriBandAll
     */
    fun getWifiTriBandAll(
        deviceCapabilityUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set WifiTriBandAll
     */
    fun setWifiTriBandAll(
        wifiTriBandLoginUserDetail: UserDetail, headers: MutableMap<String, String>,
        wifiTriBandAllRequest: WifiTriBandAllRequest,
        observers : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : To setLACDetails
     */
    fun setLACDetails(
        lacUserDetails: UserDetail, lacRequest: LACRequest,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Network Misc List
     */
    fun getNetworkMiscAll(
        firmwareMiscUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set Network Misc List
     */
    fun setNetworkMiscAll(
        networkMiscAllDetails: UserDetail, networkMiscAllRequest: NetworkMiscAllRequest,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Get Data Metrics All
     */
    fun getDataMetricsAll(
        dataMetricsUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * @desc   : Set WiFi All
     */
    fun setWiFiAll(
        wifiAllUserDetail: UserDetail, headers: MutableMap<String, String>,
        wiFiSetAllBaseModel: WiFiSetAllBaseModel,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /*
    * @desc   : Ookla speed test all data
    * */
    fun getOoklaSpeedTestAll(
        ooklaSpeedTestAllUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse,DMKErrorResponse>>
    )
    /**
     * The request model is typed Any?, as in setLoginConfig, setDeviceInfoRequest,
     * setIPERFSpeedTestRequest, setTimeZone, setWIFIOptimization and setTrustedDeviceModifyDelete.
     * The compiler therefore accepts any object or null here, and whether the body has the right
     * shape is decided only inside the implementation. It forms a read and write pair with
     * getOoklaSpeedTestAll, which takes the same user detail and header arguments but no model.
     */
    fun setOoklaSpeedTestAll(
        ooklaSpeedTestUserDetail: UserDetail, headers: MutableMap<String, String>,
        ooklaSpeedTestRequestModel: Any?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>

    )


     /**
      * Has the read-only shape: user detail, headers and callback, with no request body and no
      * node address. Any value it yields arrives in the DMKSuccessResponse inside the holder, not
      * as a return value, so callers must wait for the completion before using it.
      */
     fun getEncryptionKey(
        encryptionUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * Uses the same argument shape as getDevicePlacementAll: a user detail, headers and a
     * callback. It has no satelliteIPAddress parameter, so the signature gives the caller no way
     * to pick a single node for this request.
     */
    fun getExtenderPlacement(
        extenderPlacementUserDetail: UserDetail, headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )

    /**
     * Takes a nullable satelliteIPAddress as its first argument, matching getDeviceInfoAll,
     * getDeviceStatusAll, getFirmwareAll and getLedRingAll. The signature allows null, and how the
     * implementation treats a null address is left to it. Its counterpart setSpeedTestBHAll takes
     * no address at all.
     */
    fun getSpeedTestBHAll(
        satelliteIPAddress:String?, speedTestBHUserDetail: UserDetail,
        headers: MutableMap<String, String>,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )
    /**
     * The request model is a nullable SpeedTestBHAllRequestModel rather than Any?, so the compiler
     * checks the type of a non-null model while still allowing null. The same holds for
     * setWPSStatus, setParentalBlockOrPauseDevice, the parental URL and keyword setters, and
     * setUpdateAccountCredentialsToGateway. The result, like every other request here, comes back
     * only through the callback.
     */
    fun setSpeedTestBHAll(
        speedTestBHUserDetail: UserDetail, headers: MutableMap<String, String>,
        speedTestBHRequestModel: SpeedTestBHAllRequestModel?,
        callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
    )




}
