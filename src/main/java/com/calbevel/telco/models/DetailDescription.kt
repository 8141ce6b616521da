/*
 * Gson model for two string lists read from the "first_desc" and "default_desc" keys; either list
 * is null when its key is absent.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DetailDescription {
    @SerializedName("first_desc")
    @Expose
    val listDescriptions: List<String>? = null

    @SerializedName("default_desc")
    @Expose
    val defaultDescription: List<String>? = null
}
