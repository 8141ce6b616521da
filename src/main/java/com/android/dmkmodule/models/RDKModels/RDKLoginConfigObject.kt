package com.android.dmkmodule.models.RDKModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RDKLoginConfigObject {

    @Expose
    @SerializedName("USERNAME")
    var userName: String? = null

    @Expose
    @SerializedName("EMAIL")
    var email: String? = null

    @Expose
    @SerializedName("PASSWORD")
    var password: String? = null
}
