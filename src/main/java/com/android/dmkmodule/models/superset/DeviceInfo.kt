/*
 * Carries device identity, addressing and feature settings from a DEVICE_INFO JSON object as
 * nullable strings. It is Serializable so it can be carried inside DeviceInfoBaseModel when that
 * object is Java-serialized.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DeviceInfo : Serializable {
    @SerializedName("CONTAINER")
    var container: String? = null

    @SerializedName("OUI")
    var oui: String? = null

    @SerializedName("HOST_NAME")
    var hostName: String? = null

    @SerializedName("SOFTWARE_VERSION")
    var softwareVersion: String? = null

    @SerializedName("HARDWARE_VERSION")
    var hardwareVersion: String? = null

    @SerializedName("SERIAL_KEY")
    var serialKey: String? = null

    @SerializedName("MODEL_NAME")
    var modelName: String? = null

    @SerializedName("GW_IP")
    var gwIp: String? = null

    /**
     * Property names differ from their keys; for example, CLIENT_MAC_ADDR maps to
     * clientMacAddress. Parsing depends only on the SerializedName string, so renaming the
     * property is harmless, but editing the key string stops that value from being read.
     */
    @SerializedName("CLIENT_MAC_ADDR")
    var clientMacAddress: String? = null

    @SerializedName("IP_ADDR")
    var ipAddress: String? = null

    @SerializedName("WAN_GW_IP")
    var wanGwIp: String? = null

    @SerializedName("EROUTER_MAC")
    var erouterMac: String? = null

    @SerializedName("REMOTE_PORT")
    var remotePort: String? = null

    @SerializedName("REMOTE_ENABLE")
    var remoteEnable: String? = null

    @SerializedName("BAND_STEERING")
    var bandSteering: String? = null

    @SerializedName("BAND_SELECTION")
    var bandSelection: String? = null

    @SerializedName("PARENTAL_ENABLE")
    var parentalEnable: String? = null

    @SerializedName("LCA_VERSION")
    var lcaVersion: String? = null

    @SerializedName("CUST_ID")
    var custId: String? = null

    @SerializedName("PRODUCT_REG_STATE")
    var productRegState: String? = null

    @SerializedName("LCA_TYPE")
    var lcaType: String? = null

    @SerializedName("DUID")
    var duid: String? = null

    @SerializedName("USP_ENDPOINT")
    var uspEndPoint: String? = null

    @SerializedName("USP_CONNECTION")
    var uspConnection: String? = null


    /**
     * Lists every property in pairs, not in declaration order, and shows null values as 'null'.
     */
    override fun toString(): String {
        return """
 DeviceInfo
 container='$container', clientMacAddress='$clientMacAddress'
 ipAddress='$ipAddress', serialKey='$serialKey'
 hostName='$hostName', modelName='$modelName'
 hardwareVersion='$hardwareVersion', softwareVersion='$softwareVersion'
 gwIp='$gwIp', erouterMac='$erouterMac'
 remotePort='$remotePort', remoteEnable='$remoteEnable'
 bandSteering='$bandSteering', bandSelection='$bandSelection'
 parentalEnable='$parentalEnable', lcaVersion='$lcaVersion'
 custId='$custId', productRegState='$productRegState'
 wanGwIp='$wanGwIp', lcaType='$lcaType',
 oui='$oui', duid='$duid',
 uspEndPoint='$uspEndPoint', uspConnection='$uspConnection'"""
    }
}
