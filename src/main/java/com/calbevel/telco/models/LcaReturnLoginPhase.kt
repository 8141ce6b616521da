/*
 * Holds login-phase error entries that Gson reads from five code-named JSON keys, each into a
 * GenericErrorCharactersticModel. returnCharModel then turns a code back into its entry, so a
 * caller parses once and looks entries up by code.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LcaReturnLoginPhase {

    @SerializedName("0000-1800")
    @Expose
    val unableToFindNetwork: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1801")
    @Expose
    val networkOff: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1802")
    @Expose
    val notConnectedToRouter: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1803")
    @Expose
    val lcaLoginFailed: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1804")
    @Expose
    val unableToTurnoffBlutooth: GenericErrorCharactersticModel? = null

    fun returnCharModel(charStic: String): GenericErrorCharactersticModel? {
        when(charStic)
        {
            "0000-1800" -> return unableToFindNetwork
            "0000-1801" -> return networkOff
            "0000-1802" -> return notConnectedToRouter
            "0000-1803" -> return lcaLoginFailed
            "0000-1804" -> return unableToTurnoffBlutooth
            else-> return null
        }
    }
}
