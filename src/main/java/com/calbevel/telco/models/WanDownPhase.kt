/*
 * Gson reads three WAN and satellite error entries from the JSON keys DC1b, DC1c and DC1d, and
 * returnCharModel finds one by that same key.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WanDownPhase {

    @SerializedName("DC1b")
    @Expose
    val wanDown: GenericErrorCharactersticModel? = null


    @SerializedName("DC1c")
    @Expose
    val satelliteDown: GenericErrorCharactersticModel? = null

    @SerializedName("DC1d")
    @Expose
    val satelliteOff: GenericErrorCharactersticModel? = null

    /**
     * Case-sensitive exact match, so "dc1b" returns null; unknown keys and entries missing from
     * the JSON also give null.
     */
    fun returnCharModel(charStic: String): GenericErrorCharactersticModel? {
        when(charStic)
        {
            "DC1b" -> return wanDown
            "DC1c" -> return satelliteDown
            "DC1d" -> return satelliteOff
            else-> return null

        }
    }

}
