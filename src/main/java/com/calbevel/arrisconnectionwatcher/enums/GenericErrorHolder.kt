/*
 * Enumerates three generic error states, each with a fixed integer value.
 */
package com.calbevel.arrisconnectionwatcher.enums

enum class GenericErrorHolder(val value:Int) {

    NEED_SCANNING(0),
    NEED_PAIRING(1),
    MOVE_TO_BLUETOOTHSTART(3)


}
