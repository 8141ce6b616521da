/*
 * Maps a JSON object of device capability flags onto nullable string properties, one per
 * upper-case key, and renders part of them as multi-line text. Every value is kept as raw text,
 * and nothing here parses or checks it.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceCapabilities {
    @SerializedName("LCA_TYPE")
    @Expose
    var lcaType: String? = null

    @SerializedName("MODEL")
    @Expose
    var model: String? = null

    @SerializedName("DMK_VERSION")
    @Expose
    var dmkVersion: String? = null

    @SerializedName("LCA_VERSION")
    @Expose
    var lcaVersion: String? = null

    @SerializedName("FW_VERSION")
    @Expose
    var fwVersion: String? = null

    @SerializedName("HNC_STATUS")
    @Expose
    var hncStatus: String? = null

    @SerializedName("SHI_STATUS")
    @Expose
    var shiStatus: String? = null

    @SerializedName("WIFI_SPEED_TEST")
    @Expose
    var wifiSpeedTest: String? = null

    @SerializedName("WAN_SPEED_TEST")
    @Expose
    var wanSpeedTest: String? = null

    @SerializedName("BH_SPEED_TEST")
    @Expose
    var bhSpeedTest: String? = null

    @SerializedName("CAPTCHA")
    @Expose
    var captcha: String? = null

    @SerializedName("MSO_CONFIG_FILE")
    @Expose
    var msoConfigFile: String? = null

    @SerializedName("SPOT_METER")
    @Expose
    var spotMeter: String? = null

    @SerializedName("BAND_STEERING")
    @Expose
    var bandSteering: String? = null

    /**
     * The JSON key contains a hyphen, which a Kotlin identifier cannot, so only this annotation
     * links the key to the property.
     */
    @SerializedName("PRIMARY_WI-FI")
    @Expose
    var primaryWiFi: String? = null

    @SerializedName("GUEST_WI-FI")
    @Expose
    var guestWiFi: String? = null

    @SerializedName("STATIC_WANIP")
    @Expose
    var staticWANip: String? = null

    @SerializedName("DHCP_WANIP")
    @Expose
    var dhcpWANip: String? = null

    @SerializedName("PARENTAL_CONTROL")
    @Expose
    var parentalControl: String? = null

    @SerializedName("PARENTALCONTROL_NATIVE")
    @Expose
    var parentalControlNative: String? = null

    @SerializedName("ONBOARDING_MODE")
    @Expose
    var onBoardingMode: String? = null

    @SerializedName("CLOUD_ACCOUNT")
    @Expose
    var cloudAccount: String? = null

    @SerializedName("WEBGUI_ENABLE_SUPPORT")
    @Expose
    var webGUIEnableSupport: String? = null

    @SerializedName("LED_CONTROL")
    @Expose
    var ledControl: String? = null

    /**
     * The JSON key is matched exactly as spelled here, so the incoming key must use this same
     * spelling.
     */
    @SerializedName("DEVICE_PRIOIRTY")
    @Expose
    var devicePrioirity: String? = null

    @SerializedName("USP_AGENT")
    @Expose
    var uspAgent: String? = null

    /**
     * Builds two fields per line by string concatenation, so a null property shows as the text
     * null. The model property and every property declared after parentalControl are left out of
     * the result.
     */
    override fun toString(): String {
        return "\n DeviceCapabilities\n lcaType='" + lcaType + "', dmkVersion='" + dmkVersion + "'\n lcaVersion='" + lcaVersion + "', fwVersion='" + fwVersion + "'\n hncStatus='" + hncStatus + "', shiStatus='" + shiStatus + "'\n wifiSpeedTest='" + wifiSpeedTest + "', wanSpeedTest='" + wanSpeedTest + "'\n bhSpeedTest='" + bhSpeedTest + "', captcha='" + captcha + "'\n msoConfigFile='" + msoConfigFile + "', spotMeter='" + spotMeter + "'\n bandSteering='" + bandSteering + "', primaryWiFi='" + primaryWiFi + "'\n guestWiFi='" + guestWiFi + "', lcaVersion='" + lcaVersion + "'\n staticWANip='" + staticWANip + "', dhcpWANip='" + dhcpWANip + "'\n parentalControl='" + parentalControl + "'";
    }
}
