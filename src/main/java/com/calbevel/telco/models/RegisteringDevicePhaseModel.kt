/*
 * Holds device-registration error entries, each read by Gson from a code-string JSON key into a
 * GenericErrorCharactersticModel. returnCharModel maps a code back to its field, so the
 * @SerializedName annotations and the when branches are two lists that must be kept in step.
 * Adding a code needs both a new annotated field and a matching branch; otherwise the entry parses
 * but lookups for it return null.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisteringDevicePhaseModel {


    @SerializedName("0000-1501")
    @Expose
    val bluetoothPairingFailed: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1502")
    @Expose
    val bluetoothreadfailure: GenericErrorCharactersticModel? = null

    /**
     * Codes differ in their leading group as well (0000, 0001, 0002), and lookup compares the
     * whole string, so "0000-1500" would not find this entry.
     */
    @SerializedName("0001-1500")
    @Expose
    val bluetoothconnectionfailure: GenericErrorCharactersticModel? = null

    @SerializedName("0002-1503")
    @Expose
    val internetConnectionIssue: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1505")
    @Expose
    val ecoRegistrationFailed: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1506")
    @Expose
    val salesForceLoginFailed: GenericErrorCharactersticModel? = null

    @SerializedName("0002-1507")
    @Expose
    val registerNoInternetConnection: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1512")
    @Expose
    val writeError: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1513")
    @Expose
    val invalidOwenership: GenericErrorCharactersticModel? = null

    /**
     * Named in constant style, but Gson fills it like the other fields; its code 0001-1510 is
     * distinct from 0001-1500 above.
     */
    @SerializedName("0001-1510")
    @Expose
    val REG_BLUETOOTH_CONNECTION_FAILURE: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1516")
    @Expose
    val someThingWentWrong: GenericErrorCharactersticModel? = null


    @SerializedName("0000-1517")
    @Expose
    val physicalHashWriteFailMainap: GenericErrorCharactersticModel? = null

    /**
     * Exact, case-sensitive string match; e.g. "0000-1513" returns invalidOwenership, while a code
     * with surrounding spaces or any unlisted code returns null.
     */
    fun returnCharModel(charStic: String): GenericErrorCharactersticModel? {
        when(charStic)
        {
            "0000-1501" -> return bluetoothPairingFailed
            "0000-1502" -> return bluetoothreadfailure
            "0001-1500" -> return bluetoothconnectionfailure
            "0002-1503" -> return internetConnectionIssue
            "0000-1505" -> return ecoRegistrationFailed
            "0000-1506" -> return salesForceLoginFailed
            "0002-1507" -> return registerNoInternetConnection
            "0000-1512" -> return writeError
            "0000-1513" -> return invalidOwenership
            "0001-1510" -> return REG_BLUETOOTH_CONNECTION_FAILURE
            "0000-1516" -> return someThingWentWrong
            "0000-1517" -> return physicalHashWriteFailMainap

            else-> return null
        }
    }
}
