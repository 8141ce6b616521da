/*
 * Collects the Gson-parsed error entries for the extender detection and pairing phase, one field
 * per JSON key, and resolves a code string to its entry through returnCharModel. Gson writes each
 * field by reflection during parsing, so a key left out of the JSON keeps its field null. Adding a
 * code needs both a new annotated field and a matching when branch; a field without a branch is
 * parsed but never returned by the lookup.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtenderDeviceDetectionPairingPhaseModel {

    /**
     * The prefix before the dash varies between entries ("0005", "0001", "0013", "0000"), so
     * callers must pass the full code and not only its numeric tail.
     */
    @SerializedName("0005-2000")
    @Expose
    val bluetoothServiceDissable: GenericErrorCharactersticModel? = null

    @SerializedName("0001-2001")
    @Expose
    val bluetoothConnectionFailed: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2002")
    @Expose
    val extenderDeviceNotFound: GenericErrorCharactersticModel? = null

    @SerializedName("0013-2003")
    @Expose
    val extenderDuplicateFound: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2004")
    @Expose
    val pairingNotSuccessful: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2005")
    @Expose
    val bleReadFailure: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2006")
    @Expose
    val networkOff: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2007")
    @Expose
    val findingYourWifiNetwork: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2008")
    @Expose
    val notConnectedToNetwork: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2009")
    @Expose
    val notConnectedToNetworkLCALoginFailed: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2010")
    @Expose
    val gettingBHinfofailed: GenericErrorCharactersticModel? = null

    /**
     * Differs from bluetoothConnectionFailed above only in the tail, "2011" versus "2001"; both
     * share the "0001" prefix.
     */
    @SerializedName("0001-2011")
    @Expose
    val bluetoothConnectionFailure: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2012")
    @Expose
    val bluetoothPairingNotSuccessful: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2013")
    @Expose
    val settingBHinfofailed: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2014")
    @Expose
    val gettingWifiTribandinfofailed: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2015")
    @Expose
    val settingWifiTribandinfofailed: GenericErrorCharactersticModel? = null

    /**
     * Uses the same key as mainapFirmwareVersionFailed in DetectionPairingPhaseModel, so which
     * entry a caller gets depends on which phase object it queries.
     */
    @SerializedName("0000-2016")
    @Expose
    val gettingMainapFirmwareVersionFailed: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2017")
    @Expose
    val blereadfailureCurrentfirmwareversion: GenericErrorCharactersticModel? = null

    @SerializedName("0000-2018")
    @Expose
    val dfsNonDFStransitionfailed: GenericErrorCharactersticModel? = null

    /**
     * Its tail "0012" lies outside the 2000 to 2018 range of the other keys here, but it is
     * matched like any other code.
     */
    @SerializedName("0001-0012")
    @Expose
    val extenderAlreadyConfigured: GenericErrorCharactersticModel? = null


    /**
     * Compares charStic with each listed code by string equality and returns the matching field.
     * "0000-2013" yields settingBHinfofailed, while "2013" alone or "0001-2013" yields null. A
     * matched key that was missing from the parsed JSON also yields null.
     */
    fun returnCharModel(charStic: String): GenericErrorCharactersticModel? {
        var result: GenericErrorCharactersticModel? = null
        when (charStic) {
            "0005-2000" -> {
                result = bluetoothServiceDissable
            }
            "0001-2001" -> {
                result = bluetoothConnectionFailed
            }
            "0000-2002" -> {
                result = extenderDeviceNotFound
            }
            "0013-2003" -> {
                result = extenderDuplicateFound
            }
            "0000-2004" -> {
                result = pairingNotSuccessful
            }
            "0000-2005" -> {
                result = bleReadFailure
            }
            "0000-2006" -> {
                result = networkOff
            }
            "0000-2007" -> {
                result = findingYourWifiNetwork
            }
            "0000-2008" -> {
                result = notConnectedToNetwork
            }
            "0000-2009" -> {
                result = notConnectedToNetworkLCALoginFailed
            }
            "0000-2010" -> {
                result = gettingBHinfofailed
            }
            "0001-2011" -> {
                result = bluetoothConnectionFailure
            }
            "0000-2012" -> {
                result = bluetoothPairingNotSuccessful
            }
            "0000-2013" -> {
                result = settingBHinfofailed
            }
            "0000-2014" -> {
                result = gettingWifiTribandinfofailed
            }
            "0000-2015" -> {
                result = settingWifiTribandinfofailed
            }

            "0000-2016" -> {
                result = gettingMainapFirmwareVersionFailed
            }

            "0000-2017" -> {
                result = blereadfailureCurrentfirmwareversion
            }

            "0000-2018" -> {
                result = dfsNonDFStransitionfailed
            }
            "0001-0012" -> {
                result = extenderAlreadyConfigured
            }

            else -> {
                result = null
            }
        }
        return result
    }

}
