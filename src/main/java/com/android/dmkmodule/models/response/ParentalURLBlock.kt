/*
 * Gson model for one URL block rule: its index, URL, port number and enable flag, all kept as
 * strings.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class ParentalURLBlock {
        @SerializedName("IDX")
        var iDX: String? = null

        @SerializedName("URL")
        var url: String? = null

        @SerializedName("PORTNUMBER")
        var portNumber: String? = null

        @SerializedName("ENABLE")
        var enable: String? = null

    }
