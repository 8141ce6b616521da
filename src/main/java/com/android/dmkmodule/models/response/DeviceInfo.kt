/*
 * Maps a device-info JSON object onto nullable string properties and implements Serializable, so
 * an instance can also go through Java serialization. Addresses, ports, flags and versions all
 * stay as raw text, and callers must parse them themselves.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DeviceInfo : Serializable {
    @SerializedName("CONTAINER")
    var container: String? = null

    @SerializedName("CLIENT_MAC_ADDR")
    var clientMacAddress: String? = null

    @SerializedName("IP_ADDR")
    var ipAddress: String? = null

    @SerializedName("SERIAL_KEY")
    var serialKey: String? = null

    @SerializedName("HOST_NAME")
    var hostName: String? = null

    @SerializedName("MODEL_NAME")
    var modelName: String? = null

    @SerializedName("HARDWARE_VERSION")
    var hardwareVersion: String? = null

    @SerializedName("SOFTWARE_VERSION")
    var softwareVersion: String? = null

    @SerializedName("GW_IP")
    var gwIp: String? = null

    @SerializedName("EROUTER_MAC")
    var erouterMac: String? = null

    /**
     * The port and the enable flag are strings, not numbers or booleans, so any comparison against
     * them must be textual.
     */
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

    @SerializedName("WAN_GW_IP")
    var wanGwIp: String? = null

    @SerializedName("LCA_TYPE")
    var lcaType: String? = null

    /**
     * Lists every property in declaration order, two per line, and a null property appears as the
     * word null.
     */
    override fun toString(): String {
        return "\n DeviceInfo\n container='" + container + "', clientMacAddress='" + clientMacAddress + "'\n ipAddress='" + ipAddress + "', serialKey='" + serialKey + "'\n hostName='" + hostName + "', modelName='" + modelName + "'\n hardwareVersion='" + hardwareVersion + "', softwareVersion='" + softwareVersion + "'\n gwIp='" + gwIp + "', erouterMac='" + erouterMac + "'\n remotePort='" + remotePort + "', remoteEnable='" + remoteEnable + "'\n bandSteering='" + bandSteering + "', bandSelection='" + bandSelection + "'\n parentalEnable='" + parentalEnable + "', lcaVersion='" + lcaVersion + "'\n custId='" + custId + "', productRegState='" + productRegState + "'\n wanGwIp='" + wanGwIp + "', lcaType='" + lcaType + "'"
    }
}
