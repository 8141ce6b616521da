/*
 * Generic envelope whose RESPONSE key holds a payload of type T; data and setData read and write
 * that same field.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ResponseHolder<T> {
    @SerializedName("RESPONSE")
    @Expose
    var response: T? = null

    val data: T? get() = response

    fun setData(response: T) {
        this.response = response
    }
}
