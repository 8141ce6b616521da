/*
 * Gson-mapped holder for one nullable string serialized under the key RESET.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class FactoryReset {
    @SerializedName("RESET")
    var reset: String? = null
}
