/*
 * Holds a client steering message that Gson reads and writes: a status and an operation type at
 * the top, and a nested group of steering, SSID and security settings. The group can arrive under
 * either of two keys, and each key fills its own field. Gson fills fields by reflection, so any
 * value whose key is absent stays null.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HNCClientSteeringBaseModel {

    /**
     * Builds a multi-line debug string. Each nested group prints through
     * HNCClientSteeringAll.toString, and a missing group prints as the text null.
     */
    override fun toString(): String {
        return "HNCClientSteeringBaseModel\n (status=$status, " +
                "\n (operType = $operType, " +
                "\n (hncClientSteeringPost = $hncClientSteeringPost, \n hncClientSteering=${hncClientSteering})"
    }

    /**
     * The setter is private, so Kotlin code outside the class cannot assign status, but Gson still
     * fills it by writing the backing field directly.
     */
    @SerializedName("STATUS")
    @Expose
    var status: String? = null
        private set

    @SerializedName("OPERTYPE")
    @Expose
    var operType: String? = null

    /**
     * HNC and HNC_CLIENT_STEERING are separate keys bound to separate fields of the same type, so
     * a payload that uses one key leaves the other field null.
     */
    @SerializedName("HNC")
    var hncClientSteeringPost: HNCClientSteeringAll? = null

    @SerializedName("HNC_CLIENT_STEERING")
    var hncClientSteering: HNCClientSteeringAll? = null


    /**
     * Flat group of settings in which every value, including flags such as ENABLE, stays the raw
     * string from the JSON.
     */
    class HNCClientSteeringAll {

        override fun toString(): String {
            return "HNCClientSteeringAll(" +
                    "\nhncStatus=$hncStatus, \n clientSteeringStatus=$clientSteeringStatus," +
                    " \n bandSteering=$bandSteering," +
                    " \n allowedExtenderType=$allowedExtenderType," +
                    " \n enable=$enable, \n clientStreet=$clientStreet, " +
                    "\n pri24SSID=$pri24SSID, " +
                    " pri24SSIDPassPhrase=$pri24SSIDPassPhrase, " +
                    " securityMode = $securityMode, " +
                    " networkType = $networkType" +
                    " )"
        }

        @SerializedName("CLIENT_STEERING_STATUS")
        var clientSteeringStatus: String? = null

        @SerializedName("HNC_STATUS")
        var hncStatus: String? = null

        @SerializedName("BAND_STEERING")
        var bandSteering: String? = null

        @SerializedName("ALLOWED_EXTENDER_TYPE")
        var allowedExtenderType: String? = null

        @SerializedName("CLIENTSTEER")
        var clientStreet: String? = null

        @SerializedName("PRI_24_SSID")
        var pri24SSID: String? = null

        @SerializedName("PRI_24_PASSPHRASE")
        var pri24SSIDPassPhrase: String? = null

        @SerializedName("ENABLE")
        var enable: String? = null

        @SerializedName("SECURITY_MODE")
        var securityMode: String? = null

        @SerializedName("NETWORK_TYPE")
        var networkType: String? = null
    }
}
