package com.android.dmkmodule.models.RDKModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RDKLoginConfigSetModel {
    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @Expose
    @SerializedName("ADMIN_LOGIN")
    var loginConfigObject: RDKLoginConfigObject? = null
}
