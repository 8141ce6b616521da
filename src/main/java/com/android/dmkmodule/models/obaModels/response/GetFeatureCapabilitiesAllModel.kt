/*
 * Holds one entry of the feature-capability list: Gson fills each nullable String from the JSON
 * key in its SerializedName, and a key absent from that entry leaves the field null.
 * GetFeatureCapabilitiesAllResponseModel holds a list of these, one per array element under
 * GET_FEATURE_CAPABILITIES. toString gives a log-friendly dump of every field.
 */
package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

class GetFeatureCapabilitiesAllModel {
    @SerializedName("STATIC_WANIP")
    var staticWanIP: String? = null

    @SerializedName("LAC_SUPPORT ")
    var lacSupport: String? = null

    @SerializedName("HEALTH_METRIC_DATA_SUPPORT")
    var healthMetricDataSupport: String? = null

    @SerializedName("DATA_LIMIT_PER_DEVICE")
    var dataLimitPerDevice: String? = null

    /**
     * The key contains a hyphen, which is valid in JSON but not in a Kotlin name, so
     * SerializedName is what ties it to guestWiFi.
     */
    @SerializedName("GUEST_WI-FI")
    var guestWiFi: String? = null

    @SerializedName("SSID_MERGE_SUPPORT")
    var ssidMergeSupport: String? = null

    @SerializedName("WIFI_OPTIMISATION_SUPPORT")
    var wifiOptimisationSupport: String? = null

    @SerializedName("SATELLITE_WIFI_ONBOARDING_SUPPORT")
    var satelliteWifiOnboardingSupport: String? = null

    @SerializedName("SATELLITE_WIRED_ONBOARDING_SUPPORT")
    var satelliteWiredOnboardingSupport: String? = null

    @SerializedName("FRIENDLY_STORAGE_LOCATION")
    var friendlyStorageLocation: String? = null

    @SerializedName("WAN_SPEED_TEST_PING")
    var wanSpeedTestPing: String? = null

    @SerializedName("WAN_SPEED_TEST_OOKLA")
    var wanSpeedTestOokla: String? = null

    @SerializedName("WIFI_SPEED_TEST_IPERF")
    var wifiSpeedTestIperf: String? = null

    @SerializedName("SPEED_TEST_STORAGE")
    var speedTestStorage: String? = null

    @SerializedName("DEVICE_PRIORITY_TIMEBASED")
    var devicePriorityTimebased: String? = null

    @SerializedName("DEVICE_PRIORITY_ALLTIME")
    var devicePriorityAlltime: String? = null

    @SerializedName("PARENTALCONTROL_URL_BLOCK")
    var parentalControlUrlBlock: String? = null

    @SerializedName("PARENTALCONTROL_TIME_BLOCK")
    var parentalControlTimeBlock: String? = null

    @SerializedName("PARENTALCONTROL_PROFILE")
    var parentalControlProfile: String? = null

    @SerializedName("THIRDPARTY_SUBSCRIPTIONS")
    var thirdPartySubscriptions: String? = null

    /**
     * Concatenates a header and then every field as name=value with no quotes, so a null shows as
     * the bare word null. Most pairs start on a new line, but wanSpeedTestOokla and
     * speedTestStorage stay on the same line as the pair before them. Example: staticWanIP "1"
     * with all else null gives the header line, then (staticWanIP=1, followed by pairs ending in
     * thirdPartySubscriptions=null).
     */
    override fun toString(): String {
        return "\n getFeatureCapabilitiesAllModel Response \n" +
                "(staticWanIP=$staticWanIP, " +
                "\n lacSupport=$lacSupport, " +
                "\n healthMetricDataSupport=$healthMetricDataSupport, " +
                "\n dataLimitPerDevice=$dataLimitPerDevice, " +
                "\n guestWiFi=$guestWiFi, " +
                "\n ssidMergeSupport=$ssidMergeSupport, " +
                "\n wifiOptimisationSupport=$wifiOptimisationSupport, " +
                "\n satelliteWifiOnboardingSupport=$satelliteWifiOnboardingSupport, " +
                "\n satelliteWiredOnboardingSupport=$satelliteWiredOnboardingSupport, " +
                "\n friendlyStorageLocation=$friendlyStorageLocation, " +
                "\n wanSpeedTestPing=$wanSpeedTestPing, " +
                "wanSpeedTestOokla=$wanSpeedTestOokla, " +
                "\n wifiSpeedTestIperf=$wifiSpeedTestIperf, " +
                "speedTestStorage=$speedTestStorage, " +
                "\n devicePriorityTimebased=$devicePriorityTimebased, " +
                "\n devicePriorityAlltime=$devicePriorityAlltime, " +
                "\n parentalControlUrlBlock=$parentalControlUrlBlock, " +
                "\n parentalControlTimeBlock=$parentalControlTimeBlock, " +
                "\n parentalControlProfile=$parentalControlProfile, " +
                "\n thirdPartySubscriptions=$thirdPartySubscriptions)"
    }

}
