/*
 * Gson reads two code-keyed JSON entries into GenericErrorCharactersticModel fields, and
 * returnCharModel finds one by the same code string.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LCAKeyError {

    @SerializedName("0000-1031")
    @Expose
    val lcaAWSkeyerror: GenericErrorCharactersticModel? = null

    @SerializedName("0001-2100")
    @Expose
    val lcakeyerror: GenericErrorCharactersticModel? = null

    /**
     * Exact string match: "0000-1031" gives lcaAWSkeyerror; any other code, or an entry absent
     * from the JSON, gives null.
     */
    fun returnCharModel(charStic: String): GenericErrorCharactersticModel? {
        when(charStic)
        {
            "0001-2100" -> return lcakeyerror
            "0000-1031" -> return lcaAWSkeyerror
            else-> return null
        }
    }
}
