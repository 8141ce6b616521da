/*
 * Gson model for a reply that lists stations under HNC.STATIONLIST, where each entry wraps its
 * details in a "data" object. The classes are nested to follow the JSON nesting.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class OfflineDevicesResponse {
    @SerializedName("STATUS")
    var STATUS: String? = null
    @SerializedName("HNC")
    var hnc: HNC? = null


    /**
     * Gives the default Object form: the class name plus a hash, not the field values.
     */
    override fun toString(): String {
        return super.toString()
    }

    class HNC {
        @SerializedName("STATIONLIST")
        var stationlist: List<STATIONLIST>? = null

        class STATIONLIST {
            /**
             * This default keeps data non-null when the key is missing, provided Gson builds the
             * entry through its no-argument constructor.
             */
            @SerializedName("data")
            var data: Data = Data()

            class Data {
                var MACAddr: String? = null
                var IPAddr: String? = null
                var hostname: String? = null
                var manufacturer: String? = null
                var type: String? = null
                var deviceType: String? = null
                var status: String? = null
            }

        }
    }

}
