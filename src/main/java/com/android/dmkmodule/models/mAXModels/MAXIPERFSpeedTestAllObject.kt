/*
 * Holds one ENABLE string that can be null, serialized by Gson under that key.
 */
package com.android.dmkmodule.models.mAXModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MAXIPERFSpeedTestAllObject {

    @Expose
    @SerializedName("ENABLE")
    var enable: String? = null
}
