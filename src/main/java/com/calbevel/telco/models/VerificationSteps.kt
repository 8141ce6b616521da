/*
 * Gson model for one verification step: an optional description, a list of action strings and a
 * type string.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerificationSteps {

    @Expose
    @SerializedName("desc_one")
    val desc_one :String? = null
    @Expose
    @SerializedName("action")
    val action : List<String?>? = null
    @Expose
    @SerializedName("type")
    val type : String? = null

}
