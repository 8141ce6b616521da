/*
 * Holds the error entries that Gson reads from one phase's JSON object, one
 * GenericErrorCharactersticModel for each error code. returnCharModel maps a code string back to
 * its entry. The setters are private, so callers can only read what deserialization filled in.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtenderFirmwareCheckUpgradePhaseModel {

	@SerializedName("0000-2106")
	@Expose
    var extenderCharReadError: GenericErrorCharactersticModel? = null
        private set

	@SerializedName("0000-2105")
	@Expose
    var extenderGATTDisconnected: GenericErrorCharactersticModel? = null
        private set

	@SerializedName("0000-2103")
	@Expose
    var latestfirmwaredownloadfailed: GenericErrorCharactersticModel? = null
        private set

	@SerializedName("0001-2104")
	@Expose
    var extenderBluetoothConnectionFailed: GenericErrorCharactersticModel? = null
        private set

    /**
     * Codes must match the annotation keys exactly. An unknown code returns null, and so does a
     * listed code whose object was missing from the JSON.
     */
    fun returnCharModel(charStic: String): GenericErrorCharactersticModel? {
        return when (charStic) {
            "0000-2103" -> latestfirmwaredownloadfailed
            "0000-2105" -> extenderGATTDisconnected
            "0000-2106" -> extenderCharReadError
            "0001-2104" -> extenderBluetoothConnectionFailed
            else -> null
        }
    }
}
