/*
 * Holds a time zone value that Gson writes under the TIMEZONE key.
 */
package com.android.dmkmodule.models.obaModels.request

import com.google.gson.annotations.SerializedName

class OBTimeZone {

    @SerializedName("TIMEZONE")
    var timeZone: String? = null
}
