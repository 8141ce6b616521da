/*
 * Generic envelope that puts a payload under REQUEST for Gson, with token and timer fields that
 * have no annotations.
 */
package com.android.dmkmodule.models.request.woba

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RouterRequest<T> {

    @Expose
    @SerializedName("REQUEST")
    @JvmField var request: T? = null

    fun getRequest(): T? = request

    var token: String? = null

    var timer: Long = 0
}
