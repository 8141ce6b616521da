/*
 * Wraps a single Gson-parsed error entry for the key "0002-2400" and returns it through
 * returnCharModel only when asked for exactly that code.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtenderConnectingInternet {

    @SerializedName("0002-2400")
    @Expose
    val extenderInternetFailure: GenericErrorCharactersticModel? = null

    /**
     * Returns null for any other code, and also when the key was absent from the JSON.
     */
    fun returnCharModel(charStic: String): GenericErrorCharactersticModel? {
        var result: GenericErrorCharactersticModel? = null
        when (charStic) {
            "0002-2400" -> {
                result = extenderInternetFailure
            }
            else -> {
                result = null
            }
        }
        return result
    }

}
