/*
 * Maps the error codes of the detection and pairing phase to their Gson-parsed entries. Each field
 * is filled from the JSON key in its @SerializedName, and returnCharModel looks an entry up by the
 * same code text. Codes are compared as whole strings, so the part before the dash counts as much
 * as the part after it.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DetectionPairingPhaseModel {

    @SerializedName("0005-1200")
    @Expose
    val bluetoothServiceDisable: GenericErrorCharactersticModel? = null

    @SerializedName("0001-1201")
    @Expose
    val bluetoothConFailurenection: GenericErrorCharactersticModel? = null

    @SerializedName("0014-1202")
    @Expose
    val cannotFindmAX: GenericErrorCharactersticModel? = null


    @SerializedName("0013-1203")
    @Expose
    val duplicatemAX: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1204")
    @Expose
    val pairingRouterDeviceFailed: GenericErrorCharactersticModel? = null


    @SerializedName("0000-1205")
    @Expose
    val bluetoothCommunicationFailure: GenericErrorCharactersticModel? = null

    /**
     * Shares the tail "1205" with bluetoothCommunicationFailure above. Only the prefix, "0006"
     * versus "0000", keeps the two keys and their branches apart.
     */
    @SerializedName("0006-1205")
    @Expose
    val deviceModeReadFailure: GenericErrorCharactersticModel? = null


    @SerializedName("0000-1206")
    @Expose
    val bluetoothDisabled: GenericErrorCharactersticModel? = null

    /**
     * The same key also appears in ExtenderDeviceDetectionPairingPhaseModel, and each class
     * resolves it against its own parsed JSON.
     */
    @SerializedName("0000-2016")
    @Expose
    val mainapFirmwareVersionFailed: GenericErrorCharactersticModel? = null

    @SerializedName("0011-1220")
    @Expose
    val noInternetConnection: GenericErrorCharactersticModel? = null


    /**
     * Returns the field that matches charStic exactly. "0006-1205" returns deviceModeReadFailure,
     * not bluetoothCommunicationFailure, and any code outside the listed ones returns null.
     */
    fun returnCharModel(charStic: String): GenericErrorCharactersticModel? {
        var result: GenericErrorCharactersticModel? = null
        when (charStic) {
            "0005-1200" -> {
                result = bluetoothServiceDisable
            }
            "0001-1201" -> {
                result = bluetoothConFailurenection
            }
            "0014-1202" -> {
                result = cannotFindmAX
            }
            "0013-1203" -> {
                result = duplicatemAX
            }
            "0000-1204" -> {
                result = pairingRouterDeviceFailed
            }
            "0000-1205" -> {
                result = bluetoothCommunicationFailure
            }
            "0006-1205" -> {
                result = deviceModeReadFailure
            }
            "0000-1206" -> {
                result = bluetoothDisabled
            }
            "0000-2016" -> {
                result = mainapFirmwareVersionFailed
            }

            "0011-1220" -> {
                result = noInternetConnection
            }


            else -> {
                result = null
            }
        }
        return result
    }

}
