/*
 * Gson-mapped holder for one nullable string serialized under the key RESTART.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class DeviceRestart {
    @SerializedName("RESTART")
   var restartmode: String? = null
}
