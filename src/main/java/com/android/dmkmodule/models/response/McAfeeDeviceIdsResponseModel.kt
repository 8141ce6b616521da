/*
 * Maps a status and an optional client list, where each client pairs a device id with a MAC, from
 * lower-case JSON keys.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class McAfeeDeviceIdsResponseModel {
    @Expose
    @SerializedName("STATUS")
    val status: String? = null

    @Expose
    @SerializedName("clients")
    val clientList: List<DeviceIDs>? = null

    /**
     * Either field stays null when a client entry lacks that key.
     */
    class DeviceIDs {
        @Expose
        @SerializedName("dev_id")
        var deviceId: String? = null

        @Expose
        @SerializedName("mac")
        var mac: String? = null
    }
}
