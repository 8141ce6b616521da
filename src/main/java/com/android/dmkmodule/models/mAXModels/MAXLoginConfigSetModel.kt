package com.android.dmkmodule.models.mAXModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MAXLoginConfigSetModel {
    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @Expose
    @SerializedName("LOGINCFG")
    var loginConfigObject: MAXLoginConfigObject? = null
}
