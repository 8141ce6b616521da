/*
 * Gson mapping of a device identity block: model and serial numbers, the WAN MAC, a Wi-Fi MAC and
 * two BSSIDs, all nullable strings.
 */
package com.android.dmkmodule.models.woba

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceInfoModel {

    @SerializedName("MAX_MODEL_NO")
    @Expose
    var mMaxModelNo: String? = null

    @SerializedName("MAX_SERIAL_NO")
    @Expose
    var mMaxSerialNo: String? = null

    @SerializedName("MAX_WAN_MAC")
    @Expose
    var mMaxWanMac: String? = null

    @SerializedName("MAX_WiFi_MAC_BH")
    @Expose
    var mMaxWifiMacBh: String? = null

    /**
     * Bound to the FH_24G_BSSID key, not to any key named after the field.
     */
    @SerializedName("FH_24G_BSSID")
    @Expose
    var mMaxFHBsssId: String? = null

    @SerializedName("FH_5G_BSSID")
    @Expose
    var mMaxFh5gBssid: String? = null

}
