/*
 * Maps interface descriptions from device JSON onto a fixed set of kinds, falling back to UNKNOWN.
 */
package com.android.dmkmodule.models.response

import org.json.JSONObject

enum class InterfaceInfoType(val value: String) {
    UNKNOWN("Unknown"),
    RADIO5GHZ("Radio5GHz"),
    RADIO2P4GHZ("Radio2.4GHz"),
    ETHERNET("Ethernet"),
    WIFIBACKHAUL("WIFI-BACKHAUL");

    companion object {
        /**
         * Case-insensitive linear search over the value strings; for example "wifi-backhaul" gives
         * WIFIBACKHAUL, and anything unmatched gives UNKNOWN.
         */
        fun fromRepresentation(representation: String): InterfaceInfoType {
            InterfaceInfoType.values().forEach { type ->
                if (type.value.equals(representation, ignoreCase = true)) {
                    return type
                }
            }
            return UNKNOWN
        }

        fun getType(jsonObject: JSONObject): InterfaceInfoType {
            val ssid = jsonObject.optString("SSID").toString()
            // A non-empty SSID decides the result alone, even when it matches nothing and ifType
            // is set.
            if (ssid != "") {
                return fromRepresentation(ssid)
            }

            when (jsonObject.optString("ifType").toString()) {
                "Radio" -> {
                    // The band text is appended, so operFreqBand "2.4GHz" yields "Radio2.4GHz" and
                    // thus RADIO2P4GHZ.
                    val operFreqBand = jsonObject.optString("operFreqBand").toString()
                    return fromRepresentation("Radio$operFreqBand")
                }

                "Ethernet" -> {
                    return ETHERNET
                }
            }

            return UNKNOWN
        }
    }
}
