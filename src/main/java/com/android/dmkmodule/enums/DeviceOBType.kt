/*
 * Two device kinds whose string value matches the constant's name exactly.
 */
package com.android.dmkmodule.enums

enum class DeviceOBType(val value: String) {
    BOBA("BOBA"),
    WOBA("WOBA")
}
