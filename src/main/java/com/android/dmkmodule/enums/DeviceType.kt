/*
 * Device kinds with string codes; MAX and NVG share the code "MAX".
 */
package com.android.dmkmodule.enums

enum class DeviceType(val value: String) {
    RDK("RDK"),

    TOUCHSTONE("TOUCHSTONE"),
    MAX("MAX"),

    SBR("SBR"),
    EXTENDERVAP("VAP"),
    EXTENDER5("X5"),
    NVG("MAX")
}
