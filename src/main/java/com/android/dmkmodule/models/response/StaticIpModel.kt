/*
 * Holds one static IP entry that Gson builds from JSON, mapping each upper-case key onto a
 * nullable string property. A key missing from the JSON leaves its property null, and ENABLE stays
 * text rather than a boolean.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class StaticIpModel {

    /**
     * This property has no serialized name, so Gson can fill it only from a key spelled
     * swipeToRefresh; otherwise it keeps false.
     */
    var swipeToRefresh = false

    @SerializedName("IDX")
    var idx: String? = null

    @SerializedName("ENABLE")
    var enable: String? = null

    @SerializedName("ALIAS")
    var alias: String? = null

    @SerializedName("MACADDRESS")
    var macAddress: String? = null

    @SerializedName("IPV4ADDRESS")
    var ipv4Address: String? = null

    override fun toString(): String {
        return "\n" +
                " StaticIpModel Response\n" +
                " enable='" + enable + '\'' +
                ", alias='" + alias + '\'' +
                "\n" +
                " macAddress='" + macAddress + '\'' +
                ", ipv4Address='" + ipv4Address + '\''
    }
}
