/*
 * Gson holder for a single LASTACCESS value, kept as a nullable string.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class LastTimeAccess {
    @SerializedName("LASTACCESS")
    var lastTimeAccess: String? = null
}
