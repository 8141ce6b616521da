/*
 * Holds the CONFIGURE and ENABLE string values that Gson maps to and from JSON. Both fields can be
 * null and start as null.
 */
package com.android.dmkmodule.models.TouchStoneModels

import com.google.gson.annotations.SerializedName

class TouchStoneIPERFSpeedTestAllObject {

    @SerializedName("CONFIGURE")
    var configure: String? = null

    @SerializedName("ENABLE")
    var enable: String? = null

    override fun toString(): String {
        return "TouchStoneIPERFSpeedTestAllObject(configure=$configure, enable=$enable)"
    }
}
