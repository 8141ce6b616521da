/*
 * Holds five BLE result strings; three of them are non-null.
 */
package com.android.dmkmodule.models.response

data class BLECustomResponse(
    val characterstic: String?,
    val activityOf: String,
    val data: String?,
    val requestType: String,
    val multipleDeviceFound: String
) {

}
