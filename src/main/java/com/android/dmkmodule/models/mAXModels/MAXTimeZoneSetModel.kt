package com.android.dmkmodule.models.mAXModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MAXTimeZoneSetModel {
    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @Expose
    @SerializedName("TIME")
    var time: MAXTimeZoneSetObject? = null
}
