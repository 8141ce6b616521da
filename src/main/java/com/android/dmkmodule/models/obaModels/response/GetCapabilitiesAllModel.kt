/*
 * Holds a device's capability flags and version strings, filled by Gson from the object nested
 * under GET_CAPABILITIES in GetCapabilitiesAllResponseModel. Every field is a nullable String
 * mapped by its SerializedName key, so a key missing from the reply leaves that field null rather
 * than failing the parse. toString renders all fields as one labelled block for logging.
 */
package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

class GetCapabilitiesAllModel {
    @SerializedName("LCA_TYPE")
    var lCAType: String? = null

    @SerializedName("DMK_VERSION")
    var dmkVersion: String? = null

    @SerializedName("LCA_VERSION")
    var lCAVersion: String? = null

    @SerializedName("FW_VERSION")
    var firmwareVersion: String? = null

    @SerializedName("WIFI_SPEED_TEST")
    var wifiSpeedTest: String? = null

    @SerializedName("WAN_SPEED_TEST")
    var wanSpeedTest: String? = null

    @SerializedName("HNC_STATUS")
    var hncStatus: String? = null

    @SerializedName("USP_AGENT")
    var uspAgent: String? = null

    @SerializedName("BAND_STEERING")
    var bandSteering: String? = null

    @SerializedName("SPOT_METER")
    var spotMeter: String? = null

    @SerializedName("SHI_STATUS")
    var shiStatus: String? = null

    @SerializedName("LED_CONTROL")
    var ledControl: String? = null

    @SerializedName("ECO_CLOUD")
    var ecoCloud: String? = null

    @SerializedName("CLOUD_ACCOUNT")
    var cloudAccount: String? = null

    @SerializedName("MSO_CONFIG_FILE")
    var msoConfigFile: String? = null

    @SerializedName("CAPTCHA")
    var captcha: String? = null

    @SerializedName("BH_SPEED_TEST")
    var bhSpeedTest: String? = null

    @SerializedName("MODEL")
    var model: String? = null

    @SerializedName("DEVICE_PRIOIRTY")
    var devicePriority: String? = null

    @SerializedName("PARENTALCONTROL_NATIVE")
    var parentControlNative: String? = null

    @SerializedName("WEBGUI_ENABLE_SUPPORT")
    var webGUIEnableSupport: String? = null

    @SerializedName("ONBOARDING_MODE")
    var onboardingMode: String? = null



    /**
     * Builds a raw multi-line string with no trimIndent, so it starts with a newline and keeps
     * each line's leading space. Values are wrapped in quotes and a null prints as the text null,
     * e.g. an absent MODEL gives the line model='null'. The dmkVersion line is labelled
     * dmk_version.
     */
    override fun toString(): String {
        return """
 getCapabilitiesAllModel Response
 lCAType='$lCAType'
 dmk_version='$dmkVersion'
 lCAVersion='$lCAVersion'
 firmwareVersion='$firmwareVersion'
 wifiSpeedTest='$wifiSpeedTest'
 wanSpeedTest='$wanSpeedTest'
 hncStatus='$hncStatus'
 uspAgent='$uspAgent'
 bandSteering='$bandSteering'
 spotMeter='$spotMeter'
 shiStatus='$shiStatus'
 ledControl='$ledControl'
 ecoCloud='$ecoCloud'
 cloudAccount='$cloudAccount'
 msoConfigFile='$msoConfigFile'
 captcha='$captcha'
 bhSpeedTest='$bhSpeedTest'
 model='$model'
 devicePriority='$devicePriority'
 parentControlNative='$parentControlNative'
 webGUIEnableSupport='$webGUIEnableSupport'
 onboardingMode='$onboardingMode'"""
    }

}
