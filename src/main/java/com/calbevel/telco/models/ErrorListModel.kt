/*
 * Gson model holding a private string list parsed from the "errorTypeOne" key.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorListModel {

    @SerializedName("errorTypeOne")
    @Expose
    private val errorTypeOne: List<String>? = null
}
