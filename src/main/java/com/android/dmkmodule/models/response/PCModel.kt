/*
 * Gson model for the PARENTAL_CONTROL object: whether it is enabled, the number of profiles and
 * the number of blocked URLs.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class PCModel {
    @SerializedName("ENABLE")
    var enable: String? = null

    /**
     * The counts stay as the strings received, such as "3", and must be parsed before any
     * arithmetic.
     */
    @SerializedName("NUM_OF_PROFILES")
    var numOfProfiles: String? = null;

    @SerializedName("NUM_OF_URLS_BLCK")
    var numOfUrlsBlck: String? = null;

    override fun toString(): String {
        return "\n StaticIpModel Response\n enable='$enable', numOfProfiles='$numOfProfiles'\n numOfUrlsBlck='$numOfUrlsBlck'"
    }
}
