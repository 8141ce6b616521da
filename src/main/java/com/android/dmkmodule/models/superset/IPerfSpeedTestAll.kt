/*
 * Carries the CONFIGURE and ENABLE strings of one speed test setting, each null when its key is
 * absent from the JSON.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.SerializedName

class IPerfSpeedTestAll {


    override fun toString(): String {
        return "IPerfSpeedTestAll(configure=$configure, enable=$enable)"
    }

    @SerializedName("CONFIGURE")
    var configure: String? = null

    @SerializedName("ENABLE")
    var enable: String? = null

}
