/*
 * Gson mapping of a device reply's body: a STATUS string plus nested DateStatus, device info,
 * device mode and WAN status objects. Any key missing from the JSON leaves its field null.
 */
package com.android.dmkmodule.models.woba

import com.android.dmkmodule.models.obaModels.response.DateStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceInfo {

    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName(value = "OB_SWUPDATESTATUS", alternate = ["OB_PHYACCSSHASH"])
    var getdateStatus: DateStatus? = null

    @SerializedName("OB_DEVICEINFO")
    @Expose
    var mDeviceInfo: DeviceInfoModel? = null

    @SerializedName("OB_DEVICEMODE")
    @Expose
    var mDeviceMode: DeviceModeModel? = null

    @SerializedName("OB_WANSTATUS")
    @Expose
    var mWanStatus: WanStatusModel? = null

}
