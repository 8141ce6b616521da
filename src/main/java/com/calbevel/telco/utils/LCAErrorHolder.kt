/*
 * Lists four BSSID check outcomes; the constructor int is not kept as a property.
 */
package com.calbevel.telco.utils

enum class LCAErrorHolder(value: Int) {
    CONNECTED_TO_SAME_BSSID(0),
    BSSID_NOT_FOUND(1),
    NOT_CONNECTED_TO_SAME(2),
    NOT_CONNECTED(3)
}
