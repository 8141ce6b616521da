package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The UPDATE object of UPDATE_ALL: whether automatic firmware update is on.
 */
class Update {
    @SerializedName("ENABLE")
    @Expose
    var enable: String? = null
}
