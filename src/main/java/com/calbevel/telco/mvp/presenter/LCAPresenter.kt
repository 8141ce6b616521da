/*
 * Forwards user actions from the LCA screen to LCAModel, attaching stored credentials and a
 * session token read from Hawk storage rather than from fields. The request methods share one
 * shape: disableButtons checks that both an email and a password key exist in Hawk. If they do,
 * the model call gets the email, the password, the retrieveToken() result and any request object.
 * If not, showResponse hides progress and shows a login prompt. saveToken writes the token that
 * later calls read, and clearUserSession wipes all keys, so requests fall to the login-prompt
 * branch until credentials are stored again.
 */
package com.calbevel.telco.mvp.presenter

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.request.BackHaulWiFiRequestModel
import com.android.dmkmodule.models.request.DeviceResetRequestModel
import com.android.dmkmodule.models.request.FactoryResetRequestModel
import com.android.dmkmodule.models.request.FrontHaulWiFiSetAllRequestModel
import com.android.dmkmodule.models.request.NetworkDNSRequest
import com.android.dmkmodule.models.request.NetworkMiscAllRequest
import com.android.dmkmodule.models.request.PCProfileRequestModel
import com.android.dmkmodule.models.request.ParentalControlRequestModel
import com.android.dmkmodule.models.request.PortForwardingRequest
import com.android.dmkmodule.models.request.SpeedTestWanAllRequestModel
import com.android.dmkmodule.models.request.StaticIpRequestModel
import com.android.dmkmodule.models.request.TimeZoneRequestModel
import com.android.dmkmodule.models.request.WANRequest
import com.calbevel.telco.R
import com.calbevel.telco.mvp.model.LCAModel
import com.calbevel.telco.mvp.view.LCAView
import com.orhanobut.hawk.Hawk

/**
 * Extends BasePresenter with LCAModel and LCAView as type arguments. The model and view properties
 * used throughout come from that base, and the two login callbacks at the end override its hooks
 * so the view receives results.
 */
class LCAPresenter : BasePresenter<LCAModel, LCAView>() {

    /**
     * Logout needs the same stored credentials as any other call. With none stored, the user gets
     * the login prompt instead of a logout request.
     */
    fun userLogout() {
        if (disableButtons()) {
            // retrieveToken returns an empty string when no KEY_token entry exists. With
            // credentials but no saved token, the !! passes "" to the model instead of throwing.
            model.logout(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * Reads LAN IP reservations through model.getLANReservation. The guard and argument order
     * match the other read calls.
     */
    fun getLANIPReservation() {
        if (disableButtons()) {
            model.getLANReservation(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {

            showResponse("Please Login to LCA")
        }
    }


    // True when LCA credentials are stored.
    private fun disableButtons(): Boolean {
        // The flag starts false and is set only when both lookups succeed. An email stored without
        // a password still yields false.
        var lcaStatus: Boolean = false
        // The nullable type argument lets a missing key read as null, which is what the check
        // compares against.
        if (Hawk.get<String?>("KEY_LCA_EMAIL_ID") != null && Hawk.get<String?>("KEY_LCA_PASSWORD") != null) {
            lcaStatus = true
        }
        return lcaStatus
    }

    /**
     * Plain device-info read. getDeviceInfoIp further down calls a separate model method with the
     * same credentials.
     */
    fun getDeviceInfo() {
        if (disableButtons()) {
            model.getDeviceInfo(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getDeviceStatusAll() {
        if (disableButtons()) {
            model.getDeviceStatusAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getDevicePriorityAll() {
        if (disableButtons()) {
            model.getDevicePriorityAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getFirmwareAll() {
        if (disableButtons()) {
            model.getFirmwareAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * Capability read. Like the other getters, it sends no request object, only email, password
     * and token.
     */
    fun getDeviceCapability() {
        if (disableButtons()) {
            model.getDeviceCapability(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getFirmwareIPAll() {
        if (disableButtons()) {
            model.getFirmwareAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * Tri-band Wi-Fi read, guarded the same way as the calls above.
     */
    fun getWifiTriBandAll() {
        if (disableButtons()) {
            model.getWifiTriBandAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getNetworkDNSAll() {
        if (disableButtons()) {
            model.getNetworkDNSAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getDeviceInfoIp() {
        if (disableButtons()) {
            model.getDeviceInfoIp(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getNetworkMapAll() {
        if (disableButtons()) {
            model.getNetworkMapAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getDataPortForwardingAll() {
        if (disableButtons()) {
            model.getDataPortForwardingAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getBackHaulLinkSpeedApi() {
        if (disableButtons()) {
            model.getBackHaulLinkSpeedApi(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * Host list read. Results arrive later through the model and the base presenter, not as a
     * return value here.
     */
    fun getAllHosts() {
        if (disableButtons()) {
            model.getAllHosts(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getTimeZone() {
        if (disableButtons()) {
            model.getTimeZone(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * The time zone request object goes after the token as the last argument. The presenter
     * forwards it without checking its contents.
     */
    fun setTimeZone(timeZoneRequestModel: TimeZoneRequestModel) {
        if (disableButtons()) {
            model.setTimeZone(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!,
                timeZoneRequestModel
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getBackHaulWiFi() {
        if (disableButtons()) {
            model.getBackHaulWiFi(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * Forwards the back-haul Wi-Fi settings object unchanged after the credential check.
     */
    fun setBackHaulWiFi(backHaulWiFiRequestModelModel: BackHaulWiFiRequestModel) {
        if (disableButtons()) {
            model.setBackHaulWiFi(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!,
                backHaulWiFiRequestModelModel
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getLEDRingAll() {
        if (disableButtons()) {
            model.getLEDRingAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * DNS settings are passed through as given. Nothing is validated at this layer.
     */
    fun setNetworkDNS(networkDNSModel: NetworkDNSRequest) {
        if (disableButtons()) {
            model.setNetworkDNS(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!,
                networkDNSModel
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * The key is passed by name and is not interpreted here, so its allowed values depend on the
     * model.
     */
    fun getWANStaticIPVAll(key: String) {
        if (disableButtons()) {
            model.getWANStaticIPVAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!,
                key = key
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * Progress is switched on before the credential check. In the no-login branch showResponse
     * switches it off again, so the spinner does not stay visible.
     */
    fun setWANStaticIPV(wanRequest: WANRequest) {
        view.showProgress(true)
        if (disableButtons()) {
            // Unlike the other setters, this model call takes the request object first, followed
            // by email, password and token.
            model.setWANStaticIPV(
                wanRequest, Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getParentalControl() {
        if (disableButtons()) {
            model.getParentalControl(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * Port forwarding rules are sent as one request object after the token.
     */
    fun setPortForwarding(portForwardingRequest: PortForwardingRequest) {
        if (disableButtons()) {
            model.setPortForwarding(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!,
                portForwardingRequest
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getNetworkIpAll() {
        if (disableButtons()) {
            model.getNetworkIpAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * Same guard as the other setters. The request object is the fourth argument, written on the
     * same line as the token.
     */
    fun setNetworkMiscAll(networkMiscAllRequest: NetworkMiscAllRequest) {
        if (disableButtons()) {
            model.setNetworkMiscAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), retrieveToken()!!, networkMiscAllRequest
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun setParentalControl(parentalControlRequestModel: ParentalControlRequestModel) {
        if (disableButtons()) {
            model.setParentalControl(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!,
                parentalControlRequestModel
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getDataMetricsAll() {
        if (disableButtons()) {
            model.getDataMetricsAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * Static IP reservation data is forwarded as is. An empty or duplicate entry is not filtered
     * here.
     */
    fun setStaticIPReservation(staticIpRequestModel: StaticIpRequestModel) {
        if (disableButtons()) {
            model.setStaticIPReservation(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!,
                staticIpRequestModel
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * Sends the device reset request as soon as credentials exist. No confirmation step happens in
     * this method.
     */
    fun setDeviceRest(deviceResetRequestModel: DeviceResetRequestModel) {
        if (disableButtons()) {
            model.setDeviceRest(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!,
                deviceResetRequestModel
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * The factory reset request is dispatched the same way as the device reset, with the request
     * object after the token.
     */
    fun setFactoryRest(factoryResetRequestModel: FactoryResetRequestModel) {
        if (disableButtons()) {
            model.setFactoryRest(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!,
                factoryResetRequestModel
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * wifiType is passed positionally as the fourth argument, so the caller chooses which
     * front-haul band or group is read.
     */
    fun getFrontHaulWiFi(wifiType: String) {
        if (disableButtons()) {
            model.getFrontHaulWiFi(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!, wifiType
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * Sends the full front-haul Wi-Fi set-all object in one call.
     */
    fun setFrontHaulWiFi(frontHaulWiFiRequestModel: FrontHaulWiFiSetAllRequestModel) {
        if (disableButtons()) {
            model.setFrontHaulWiFi(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!,
                frontHaulWiFiRequestModel
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getSpeedTestWan() {
        if (disableButtons()) {
            model.getSpeedTestWan(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    /**
     * The presenter name differs from the model method it calls, getDevicePlacementAll.
     */
    fun getPlacementAll() {
        if (disableButtons()) {
            model.getDevicePlacementAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }

    fun getNetworkMiscAll() {
        if (disableButtons()) {
            model.getNetworkMiscAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }


    /**
     * Starts or configures a WAN speed test using the given request object. The outcome comes back
     * through the model's response path.
     */
    fun setSpeedTestWan(speedTestWanAllRequestModel: SpeedTestWanAllRequestModel) {
        if (disableButtons()) {
            model.setSpeedTestWan(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!,
                speedTestWanAllRequestModel
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }


    /**
     * The fourth argument is fixed to "WIFI_GUEST_5G_ALL", so callers cannot request any other
     * guest network group through this method.
     */
    fun getGuestWifi() {
        if (disableButtons()) {
            model.getGuestWifi(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!,
                "WIFI_GUEST_5G_ALL"
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }


    /**
     * Parental control profiles use their own model call, separate from setParentalControl above.
     */
    fun setParentalControlProfile(pcProfileRequestModel: PCProfileRequestModel) {
        if (disableButtons()) {
            model.setParentalControlProfile(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                retrieveToken()!!,
                pcProfileRequestModel
            )
        } else {
            showResponse("Please Login to LCA")
        }
    }


    /*-------------------------------------Response-----------------------------------------------*/

    fun showResponse(response: String) {
        // Progress is hidden before the text is shown. A message from any branch therefore ends a
        // spinner started by setWANStaticIPV.
        view.showProgress(false)
        view.showResponse(response)
    }

    private fun retrieveToken(): String? {
        // A stored token is returned as found. With no KEY_token entry the result is an empty
        // string, which lets the callers' !! pass.
        return if (Hawk.contains("KEY_token")) Hawk.get("KEY_token") else ""
    }

    fun saveToken(token: String) {
        // Overwrites any earlier token. Every later request reads the new value through
        // retrieveToken.
        Hawk.put("KEY_token", token)
    }

    fun clearUserSession() {
        // deleteAll clears every Hawk entry, not only the token. The LCA email and password go
        // too, so disableButtons returns false afterwards, and any other data the app keeps in
        // Hawk is removed as well.
        Hawk.deleteAll()
    }

    fun isWANStaticIPVAvailable() {
        // Compares the raw values of the current connection mode and AccessType.LAN_LCA. Only a
        // match lets the view go on to the WAN static IP call.
        if (DMKBaseLayer.getConnectionMode().value == AccessType.LAN_LCA.value) {
            view.setWANStaticIPVApiCall()
        } else {
            // Any other connection mode shows the static WAN IP error string resource instead of
            // calling the view's API hook.
            view.showError(R.string.rat_static_wanip_error)
        }
    }


    /**
     * apiType is ignored. The response is shown as text, so a null response is displayed as the
     * string "null".
     */
    override fun showLoginResponse(response: Any?, apiType: String) {
        view.showResponse(response.toString())
    }

    /**
     * Error text is handed to the base class showError, so this presenter adds no handling of its
     * own.
     */
    override fun showLoginErrorResponse(response: String) {
        super.showError(response)
    }
}
