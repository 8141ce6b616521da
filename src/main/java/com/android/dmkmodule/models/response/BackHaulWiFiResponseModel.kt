/*
 * Gson-filled response with a STATUS string and a WIFI_BH list of WiFiBHModel entries, plus a
 * plain-text dump.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BackHaulWiFiResponseModel {
    @Expose
    @SerializedName("STATUS")
    var status: String? = null
        /**
         * With private setters, Gson's reflection is the only writer outside this class.
         */
        private set

    @Expose
    @SerializedName("WIFI_BH")
    var wiFiBHModel: List<WiFiBHModel>? = null
        private set

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.apply {
            append("BackHaulWiFiResponseModel \n")
            append("status='" + status + "'")
            // A null list adds nothing, and items are appended with no separator between them.
            wiFiBHModel?.let {
                for (item in it) {
                    append(item.toString())
                }
            }
        }
        return stringBuilder.toString()
    }
}
