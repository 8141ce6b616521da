/*
 * Holds four strings that can be null, which Gson maps to the JSON keys PRI_24_SSID,
 * PRI_24_PASSPHRASE, SECURITY_MODE and NETWORK_TYPE. The Kotlin property names differ from those
 * keys, so the annotations decide the JSON names.
 */
package com.android.dmkmodule.models.TouchStoneModels

import com.google.gson.annotations.SerializedName

class TouchStoneWIFIOptimizationObject {

    @SerializedName("PRI_24_SSID")
    var pri24SSID: String? = null

    @SerializedName("PRI_24_PASSPHRASE")
    var pri24SSIDPassPhrase: String? = null

    @SerializedName("SECURITY_MODE")
    var securityMode: String? = null

    @SerializedName("NETWORK_TYPE")
    var networkType: String? = null

    override fun toString(): String {
        return "TouchStoneWIFIOptimizationObject(pri24SSID=$pri24SSID, pri24SSIDPassPhrase=$pri24SSIDPassPhrase, securityMode=$securityMode, networkType=$networkType)"
    }
}
