/*
 * Generic envelope that nests any request body under a REQUEST key for Gson.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class RequestHolder<T> {
    @SerializedName("REQUEST")
    @Expose
    @JvmField var request: T? = null

    fun getRequest(): T? = request

    fun setRequest(request: T?) {
        this.request = request
    }

    /**
     * Unlike setRequest, this function accepts only a non-null value.
     */
    fun setData(request: T) {
        this.request = request
    }


}
