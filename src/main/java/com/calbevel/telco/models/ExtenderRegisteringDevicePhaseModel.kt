/*
 * Holds the error entries that Gson reads for one phase's JSON object. Each entry is keyed by an
 * error code and parsed into a GenericErrorCharactersticModel, and returnCharModel maps a code
 * string back to its entry. The properties have private setters, so callers only read what
 * deserialization filled in.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtenderRegisteringDevicePhaseModel {
    @SerializedName("0000-2201")
    @Expose
    var extenderPairingFailure: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("0000-2202")
    @Expose
    var extenderReadFailure: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("0000-2203")
    @Expose
    var extenderNoInternetConnection: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("0000-2206")
    @Expose
    var registerationFailure: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("0000-2207")
    @Expose
    var extenderSalesFoceFailed: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("0000-2213")
    @Expose
    var physicalHashWriteFailSat: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("0001-2200")
    @Expose
    var extenderBluetoothConnectionFailed: GenericErrorCharactersticModel? = null
        private set

    /**
     * This key differs from extenderNoInternetConnection's key only in the first four digits, so
     * lookups need the full code. "0002-2203" reaches this field and "0000-2203" reaches the
     * other.
     */
    @SerializedName("0002-2203")
    @Expose
    var extenderInternetConnectionFailure: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("0007-2204")
    @Expose
    var satelliteConnetionLost: GenericErrorCharactersticModel? = null
        private set

    /**
     * Returns null for codes not listed here and also for listed codes whose object was missing
     * from the JSON.
     */
    fun returnCharModel(charStic: String): GenericErrorCharactersticModel? {
        return when (charStic) {
            "0000-2201" -> extenderPairingFailure
            "0000-2202" -> extenderReadFailure
            "0000-2203" -> extenderNoInternetConnection
            "0000-2206" -> registerationFailure
            "0000-2207" -> extenderSalesFoceFailed
            "0000-2213" -> physicalHashWriteFailSat
            "0001-2200" -> extenderBluetoothConnectionFailed
            "0002-2203" -> extenderInternetConnectionFailure
            "0007-2204" -> satelliteConnetionLost
            else -> null
        }
    }
}
