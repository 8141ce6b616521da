/*
 * Holds the error entries that Gson reads from one firmware-phase JSON object, keyed by error
 * code. returnCharModel maps a code back to its parsed GenericErrorCharactersticModel.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FirmwareCheckUpgradePhaseModel {
    @SerializedName("0000-1401")
    @Expose
    var firmwareDownloadFailed: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("0000-1403")
    @Expose
    var bluetoothPairingFailed: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("0000-1404")
    @Expose
    var blereadfailure: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("0001-1402")
    @Expose
    var bluetoothconnectionfailure: GenericErrorCharactersticModel? = null
        private set

    /**
     * Matching is exact, so "0001-1402" and "0000-1402" are different codes. Unknown codes and
     * entries missing from the JSON both give null.
     */
    fun returnCharModel(charStic: String): GenericErrorCharactersticModel? {
        return when (charStic) {
            "0000-1401" -> firmwareDownloadFailed
            "0000-1403" -> bluetoothPairingFailed
            "0000-1404" -> blereadfailure
            "0001-1402" -> bluetoothconnectionfailure
            else -> null
        }
    }
}
