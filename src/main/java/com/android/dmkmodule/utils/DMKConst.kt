package com.android.dmkmodule.utils

/**
 * Constants shared by the DMK services: router status texts, header names, and the BLE broadcast
 * actions and extras. The actions carry the application's package name, which
 * BLEServiceImpl.setActivityContext stores in packageName.
 */
object DMKConst {
    const val SESSION_TIMEOUT = "SessionTimeout"
    const val MAX_USER_LIMIT_REACHED = "MaxActiveUsersExceeded"
    const val SSLHandshakeException = "SSLHandshakeException"
    const val SET_COOKIE_HEADER_TAG = "Set-Cookie"
    const val SMART_NETWIRK_SWITCH_IS_ENABLE = "smartNetworkSwitchIsEnabled"

    var packageName: String = ""

    val ACTION_SCAN_DEVICE_SUCCESS get() = "$packageName.ACTION_SCAN_DEVICE_SUCCESS"
    val ACTION_SCAN_DEVICE_ERROR get() = "$packageName.ACTION_SCAN_DEVICE_ERROR"
    val ACTION_DATA_WRITE_ACK get() = "$packageName.ACTION_DATA_WRITE_ACK"
    val ACTION_DATA_AVAILABLE get() = "$packageName.ACTION_DATA_AVAILABLE"
    val ACTION_GATT_CONNECTED get() = "$packageName.ACTION_GATT_CONNECTED"
    val ACTION_GATT_DISCONNECTED get() = "$packageName.ACTION_GATT_DISCONNECTED"
    val ACTION_GATT_SERVICES_DISCOVERED get() = "$packageName.ACTION_GATT_SERVICES_DISCOVERED"
    val ACTION_GATT_SERVICES_DISCOVERED_ERROR get() = "$packageName.ACTION_GATT_SERVICES_DISCOVERED_ERROR"

    const val EXTRA_DATA = "EXTRA_DATA"
    const val EXTRA_STATUS = "EXTRA_STATUS"
    const val CHARACTERISTIC_ID = "CHARACTERISTIC_ID"
    const val SCANING_ERROR = "SCANING_ERROR"
    const val SCANING_ERROR_CODE = "SCANING_ERROR_CODE"
}
