/*
 * Acts as the root of the error catalogue that Gson reads from JSON. Each property holds one group
 * of error entries under a key such as "1400-1499" or "DC1". getRespectiveMode turns a pair of
 * group key and error code into one GenericErrorCharactersticModel. The lookup runs in two steps:
 * it selects the group by its key, then calls that group's returnCharModel with the code. All
 * setters are private, so only deserialization fills the groups, and the catalogue must be parsed
 * before any lookup.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenericErrorServicesModel {
    @SerializedName("0000-0000")
    @Expose
    var commonError: CommonErrorPhase? = null
        private set

    @SerializedName("0000-2100")
    @Expose
    var lcaKeyError: LCAKeyError? = null
        private set

    /**
     * Uses the same LCAKeyError type as lcaKeyError but is read from its own key, so the two
     * groups can carry different entries.
     */
    @SerializedName("0000-1031")
    @Expose
    var awsKeyError: LCAKeyError? = null
        private set

    @SerializedName("1600-1699")
    @Expose
    var connectingHomeNetworkPhase: ConnectingHomeNetworkPhase? = null
        private set

    @SerializedName("2000-2099")
    @Expose
    var extenderDeviceDetectionandPairingPhase: ExtenderDeviceDetectionPairingPhaseModel? = null
        private set

    @SerializedName("1400-1499")
    @Expose
    var firmwareCheckandUpgradePhase: FirmwareCheckUpgradePhaseModel? = null
        private set

    @SerializedName("1900-1999")
    @Expose
    var extenderUnpackingandPlugInPhase: ExtenderUnpackingandPlugPhaseModel? = null
        private set

    @SerializedName("1200-1299")
    @Expose
    var deviceDetectionandPairingPhase: DetectionPairingPhaseModel? = null
        private set

    @SerializedName("DC1")
    @Expose
    var wanDown: WanDownPhase? = null
        private set

    /**
     * Unlike the other properties, this is a single error entry rather than a group, so
     * getRespectiveMode returns it directly for "DC3b".
     */
    @SerializedName("DC3b")
    var ratTimeOut: GenericErrorCharactersticModel? = null
        private set

    @SerializedName("2100-2199")
    @Expose
    var extenderFirmwareCheckandUpgradePhase: ExtenderFirmwareCheckUpgradePhaseModel? = null
        private set

    @SerializedName("1000-1099")
    @Expose
    var accountCreationPhase: AccountCreationPhase? = null
        private set

    /**
     * Shares the AccountCreationPhase type with accountCreationPhase but is filled from the
     * separate "1000-2200" key.
     */
    @SerializedName("1000-2200")
    @Expose
    var accountCreationSplashPhase: AccountCreationPhase? = null
        private set

    @SerializedName("1500-1599")
    @Expose
    var registeringDevicePhase: RegisteringDevicePhaseModel? = null
        private set

    @SerializedName("2400-2499")
    @Expose
    var extenderConnectingInternet: ExtenderConnectingInternet? = null
        private set

    @SerializedName("1300-1399")
    @Expose
    var connectingToInternetPhase: ConnectingToInternetPhase? = null
        private set

    @SerializedName("1800-1899")
    @Expose
    var LCAReturnLoginPhase: LcaReturnLoginPhase? = null
        private set

    @SerializedName("2200-2299")
    @Expose
    var extenderRegisteringDevicePhaseModel: ExtenderRegisteringDevicePhaseModel? = null
        private set

    /**
     * Selects the group by an exact match on service and passes characterStric to that group's
     * returnCharModel. For example, ("2200-2299", "0007-2204") returns the satelliteConnetionLost
     * entry of the extender registering group. An unknown service returns null, and so does an
     * unknown code inside a known group. The selected group must have been present in the JSON,
     * because the !! makes a missing group throw NullPointerException instead of returning null.
     * "DC3b" ignores characterStric and returns ratTimeOut itself, which must also be non-null.
     */
    fun getRespectiveMode(
        service: String,
        characterStric: String
    ): GenericErrorCharactersticModel? {
        return when (service) {
            "0000-0000" -> commonError!!.returnCharModel(characterStric)
            "0000-2100" -> lcaKeyError!!.returnCharModel(characterStric)
            "0000-1031" -> awsKeyError!!.returnCharModel(characterStric)
            "1600-1699" -> connectingHomeNetworkPhase!!.returnCharModel(characterStric)
            "2000-2099" -> extenderDeviceDetectionandPairingPhase!!.returnCharModel(characterStric)
            "1400-1499" -> firmwareCheckandUpgradePhase!!.returnCharModel(characterStric)
            "1900-1999" -> extenderUnpackingandPlugInPhase!!.returnCharModel(characterStric)
            "1200-1299" -> deviceDetectionandPairingPhase!!.returnCharModel(characterStric)
            "DC1" -> wanDown!!.returnCharModel(characterStric)
            "DC3b" -> ratTimeOut!!
            "2100-2199" -> extenderFirmwareCheckandUpgradePhase!!.returnCharModel(characterStric)
            "1000-1099" -> accountCreationPhase!!.returnCharModel(characterStric)
            "1000-2200" -> accountCreationSplashPhase!!.returnCharModel(characterStric)
            "1500-1599" -> registeringDevicePhase!!.returnCharModel(characterStric)
            "2400-2499" -> extenderConnectingInternet!!.returnCharModel(characterStric)
            "1300-1399" -> connectingToInternetPhase!!.returnCharModel(characterStric)
            "1800-1899" -> LCAReturnLoginPhase!!.returnCharModel(characterStric)
            "2200-2299" -> extenderRegisteringDevicePhaseModel!!.returnCharModel(characterStric)
            else -> null
        }
    }
}
