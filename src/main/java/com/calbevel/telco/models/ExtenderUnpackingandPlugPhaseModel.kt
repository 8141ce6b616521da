/*
 * Holds the error entries that Gson reads from one phase's JSON object, one
 * GenericErrorCharactersticModel for each error code. Setters are private, so outside code only
 * reads the parsed values through the properties or through returnCharModel.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtenderUnpackingandPlugPhaseModel {
    @SerializedName("0009-1906")
    @Expose
    var routerisnotreachable: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("0010-1904")
    @Expose
    var routerresponseisunsuccessful: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("0010-1907")
    @Expose
    var setrouterresponseisunsuccessful: GenericErrorCharactersticModel? = null
        private set

    /**
     * This code ends in 3000 while the other codes here end in the 1900s, so only its explicit
     * branch in returnCharModel finds it.
     */
    @SerializedName("0010-3000")
    @Expose
    var getfirmwarerouterresponseisunsuccessful: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("0011-1905")
    @Expose
    var routerconfigurationisnotcompleted: GenericErrorCharactersticModel? = null
        private set

    /**
     * Uses an exact string match against the same codes as the annotations. Any other string, or a
     * code absent from the JSON, returns null.
     */
    fun returnCharModel(charStic: String): GenericErrorCharactersticModel? {
        return when (charStic) {
            "0009-1906" -> routerisnotreachable
            "0010-1904" -> routerresponseisunsuccessful
            "0010-1907" -> setrouterresponseisunsuccessful
            "0010-3000" -> getfirmwarerouterresponseisunsuccessful
            "0011-1905" -> routerconfigurationisnotcompleted
            else -> null
        }
    }
}
