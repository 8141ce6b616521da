/*
 * Builds a client-device node from one entry of a JSON tree and keeps its network details.
 * getObjectFromJson reads the entry's text and parses its data string for type, addresses,
 * hostname, manufacturer, rssiavg and band. It then adds the new node to the given router's
 * clientDeviceModel list and passes any children array to parseChildNodes with the same router and
 * collection. The fields are public JVM fields with matching accessors.
 */
package com.android.dmkmodule.models.response

import android.text.TextUtils

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ClientDeviceModel : RootModel() {

    @JvmField var deviceType: String? = null
    @JvmField var macAddr: String? = null
    @JvmField var ipAddr: String? = null
    private var manufacturer: String? = null
    @JvmField var hostname: String? = null
    @JvmField var ghzType: String? = null
    @JvmField var rssiavg: Int? = 0
    /**
     * getObjectFromJson sets neither channel, so both stay 0 unless a caller sets them.
     */
    @JvmField var channel24: Int? = 0
    @JvmField var channel5: Int? = 0

    companion object {
        /**
         * The data key must hold JSON object text or an object, because optString returns the
         * object's text. A missing data key yields "", and JSONObject("") throws JSONException.
         */
        @Throws(JSONException::class)
        fun getObjectFromJson(
            text: String,
            jsonObject: JSONObject,
            root: RouterClassModel,
            routerCollection: ArrayList<RouterClassModel>
        ): RootModel {
            val rootModel = ClientDeviceModel()
            rootModel.setText(jsonObject.optString("text").toString())
            val data = JSONObject(jsonObject.optString("data"))

            // optString returns "" for a missing key, so absent fields are stored as empty
            // strings, not null.
            rootModel.setType(data.optString("type"))
            rootModel.setDeviceType(data.optString("deviceType"))
            rootModel.setHostname(data.optString("hostname"))
            rootModel.setMacAddr(data.optString("MACAddr"))
            rootModel.setIpAddr(data.optString("IPAddr"))
            rootModel.setManufacturer(data.optString("manufacturer"))
            // An absent, empty or non-numeric rssiavg stores 0; a decimal is cut to an integer.
            if (data.has("rssiavg") && !TextUtils.isEmpty(
                    data.getString("rssiavg")
                )
            ) {
                rootModel.setRssiavg(data.optInt("rssiavg", 0))
            } else {
                rootModel.setRssiavg(0)
            }
            // Without operFreqBand, ghzType stays null rather than empty.
            if (data.has("operFreqBand")) {
                rootModel.setGhzType(data.optString("operFreqBand"))
            }
            // The node joins root's list before its children are walked.
            root.clientDeviceModel
                .add(rootModel)

            // A missing children key gives "" and skips the recursion, but an empty array "[]" is
            // still passed on.
            if (jsonObject.optString("children") != "")
                rootModel.parseChildNodes(
                    JSONArray(jsonObject.optString("children").toString()),
                    root,
                    routerCollection
                )

            return rootModel
        }

    }

    fun getChannel24(): Int? {
        return channel24
    }

    fun setChannel24(channel24: Int?) {
        this.channel24 = channel24
    }

    fun getChannel5(): Int? {
        return channel5
    }

    fun setChannel5(channel5: Int?) {
        this.channel5 = channel5
    }

    fun getGhzType(): String? {
        return ghzType
    }

    fun setGhzType(ghzType: String?) {
        this.ghzType = ghzType
    }

    fun getRssiavg(): Int? {
        return rssiavg
    }

    fun setRssiavg(rssiavg: Int?) {
        this.rssiavg = rssiavg
    }

    fun getDeviceType(): String? {
        return deviceType
    }

    fun setDeviceType(deviceType: String?) {
        this.deviceType = deviceType
    }

    fun getMacAddr(): String? {
        return macAddr
    }

    fun setMacAddr(macAddr: String?) {
        this.macAddr = macAddr
    }

    fun getIpAddr(): String? {
        return ipAddr
    }

    fun setIpAddr(ipAddr: String?) {
        this.ipAddr = ipAddr
    }

    fun getManufacturer(): String? {
        return manufacturer
    }

    fun setManufacturer(manufacturer: String?) {
        this.manufacturer = manufacturer
    }

    fun getHostname(): String? {
        return hostname
    }

    fun setHostname(hostname: String?) {
        this.hostname = hostname
    }

    /**
     * Wraps the parent's text and these fields in braces; hostname and channel24 are not written.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("{")
        stringBuilder.append(super.toString())
        stringBuilder.append(",deviceType: ").append(deviceType)
        stringBuilder.append(", interfaceType: ").append(InterfaceInfoType)
        stringBuilder.append(", macAddr: ").append(macAddr)
        stringBuilder.append(",ipAddr: ").append(ipAddr)
        stringBuilder.append(",manufacturer:").append(manufacturer)
        stringBuilder.append(",rssiavg: ").append(rssiavg)
        stringBuilder.append(",ghzType: ").append(ghzType)
        stringBuilder.append(",channel5: ").append(channel5)
        stringBuilder.append("}")
        return stringBuilder.toString()
    }
}
