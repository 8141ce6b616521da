/*
 * Gson model for a single DEVICE_MODE string; Expose keeps it when Gson skips unannotated fields.
 */
package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceMode {
    @Expose
    @SerializedName("DEVICE_MODE")
    var devicemode: kotlin.String? = null
}
