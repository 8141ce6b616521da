/*
 * Holds a device type, its image Int and an enabled flag; equality compares all three.
 */
package com.calbevel.telco.mvp.model

data class DeviceTypeModel(var deviceType: String, var deviceImage: Int, var enable: Boolean) {

}
