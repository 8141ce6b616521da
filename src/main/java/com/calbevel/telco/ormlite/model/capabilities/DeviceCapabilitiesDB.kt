/*
 * Maps one set of device capability values to a row of the DeviceCapabilitiesDB table through
 * ORMLite, linked to a user by email_id. Every capability is a nullable string column, so the code
 * does not interpret what any value means. toString prints only some of these fields, as a debug
 * text with two fields on most lines.
 */
package com.calbevel.telco.ormlite.model.capabilities

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "DeviceCapabilitiesDB")
class DeviceCapabilitiesDB {
    /**
     * The database generates this id on insert, and the object keeps 0 until ORMLite creates the
     * row.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    var id = 0

    @DatabaseField(columnName = "email_id")
    var emailId: String? = null 

    @DatabaseField(columnName = "MODEL")
    var model: String? = null

    @DatabaseField(columnName = "ONBOARDING_MODE")
    var onBoardingMode: String? = null

    @DatabaseField(columnName = "LCA_TYPE")
    var lcaType: String? = null

    @DatabaseField(columnName = "DMK_VERSION")
    var dmkVersion: String? = null

    @DatabaseField(columnName = "LCA_VERSION")
    var lcaVersion: String? = null

    @DatabaseField(columnName = "FW_VERSION")
    var fwVersion: String? = null

    @DatabaseField(columnName = "HNC_STATUS")
    var hncStatus: String? = null

    @DatabaseField(columnName = "SHI_STATUS")
    var shiStatus: String? = null

    @DatabaseField(columnName = "WIFI_SPEED_TEST")
    var wifiSpeedTest: String? = null

    @DatabaseField(columnName = "WAN_SPEED_TEST")
    var wanSpeedTest: String? = null

    @DatabaseField(columnName = "BH_SPEED_TEST")
    var bhSpeedTest: String? = null

    @DatabaseField(columnName = "CAPTCHA")
    var captcha: String? = null

    @DatabaseField(columnName = "MSO_CONFIG_FILE")
    var msoConfigFile: String? = null

    @DatabaseField(columnName = "SPOT_METER")
    var spotMeter: String? = null

    @DatabaseField(columnName = "BAND_STEERING")
    var bandSteering: String? = null

    /**
     * The column names "PRIMARY_WI-FI" and "GUEST_WI-FI" contain a hyphen. Hand-written SQL must
     * quote them, or SQL reads the hyphen as a minus sign.
     */
    @DatabaseField(columnName = "PRIMARY_WI-FI")
    var primaryWiFi: String? = null

    @DatabaseField(columnName = "GUEST_WI-FI")
    var guestWiFi: String? = null

    @DatabaseField(columnName = "STATIC_WANIP")
    var staticWANip: String? = null

    @DatabaseField(columnName = "DHCP_WANIP")
    var dhcpWANip: String? = null

    @DatabaseField(columnName = "PARENTALCONTROL_NATIVE")
    var parentalControlNative: String? = null

    @DatabaseField(columnName = "CLOUD_ACCOUNT")
    var cloudAccount: String? = null

    /**
     * Queries by column name must use "DEVICE_PRIOIRTY" exactly as spelled here, which does not
     * match the property name.
     */
    @DatabaseField(columnName = "DEVICE_PRIOIRTY")
    var devicePrioirity: String? = null

    @DatabaseField(columnName = "PARENTAL_CONTROL")
    var parentalControl: String? = null

    @DatabaseField(columnName = "USP_AGENT")
    var uspAgent: String? = null

    @DatabaseField(columnName = "LED_CONTROL")
    var ledControl: String? = null

    @DatabaseField(columnName = "WEBGUI_ENABLE_SUPPORT")
    var webGUIEnableSupport: String? = null

    /**
     * Builds the text by plain concatenation, so a null field prints as null. For example, if only
     * lcaType is "x", the text starts with "\n DeviceCapabilities\n lcaType='x',
     * dmkVersion='null'". The text leaves out id, emailId, model, onBoardingMode,
     * parentalControlNative, cloudAccount, devicePrioirity, uspAgent, ledControl and
     * webGUIEnableSupport. It ends right after parentalControl, with no trailing newline.
     */
    override fun toString(): String {
        return "\n" +
                " DeviceCapabilities\n" +
                " lcaType='" + lcaType + '\'' +
                ", dmkVersion='" + dmkVersion + '\'' +
                "\n lcaVersion='" + lcaVersion + '\'' +
                ", fwVersion='" + fwVersion + '\'' +
                "\n hncStatus='" + hncStatus + '\'' +
                ", shiStatus='" + shiStatus + '\'' +
                "\n wifiSpeedTest='" + wifiSpeedTest + '\'' +
                ", wanSpeedTest='" + wanSpeedTest + '\'' +
                "\n bhSpeedTest='" + bhSpeedTest + '\'' +
                ", captcha='" + captcha + '\'' +
                "\n msoConfigFile='" + msoConfigFile + '\'' +
                ", spotMeter='" + spotMeter + '\'' +
                "\n bandSteering='" + bandSteering + '\'' +
                ", primaryWiFi='" + primaryWiFi + '\'' +
                "\n guestWiFi='" + guestWiFi + '\'' +
                ", lcaVersion='" + lcaVersion + '\'' +
                "\n staticWANip='" + staticWANip + '\'' +
                ", dhcpWANip='" + dhcpWANip + '\'' +
                "\n parentalControl='" + parentalControl + '\''
    }
}
