/*
 * Describes one device in the DEVICE table. Because it is Serializable, it can also be carried
 * inside PCProfileDBModel's serialized device list. A Parcel constructor rebuilds it from four
 * strings.
 */
package com.calbevel.telco.ormlite.model.parentalcontrol

import android.os.Parcel

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.io.Serializable

@DatabaseTable(tableName = "DEVICE")
class DeviceRuleDBModel() : Serializable {

    @DatabaseField(generatedId = true, columnName = "id")
    var id = 0

    @DatabaseField(columnName = "IDX")
    var idx: String? = null

    @DatabaseField(columnName = "DEVICENAME")
    var deviceName: String? = null

    @DatabaseField(columnName = "MACADDRESS")
    var macAddress: String? = null

    @DatabaseField(columnName = "DEVICETYPE")
    var deviceType: String? = null

    /**
     * Reads idx, deviceName, macAddress and deviceType in that order, so whatever wrote the parcel
     * must use the same order. The id is not read and stays 0.
     */
    constructor(parcel: Parcel) : this() {
        idx = parcel.readString()
        deviceName = parcel.readString()
        macAddress = parcel.readString()
        deviceType = parcel.readString()
    }

    /**
     * Omits id and prints the four string fields, with null values shown as null.
     */
    override fun toString(): String {
        return "\n DeviceRuleModel Response" +
                "\n idx='" + idx + '\''.toString() +
                ", deviceName='" + deviceName + '\''.toString() +
                "\n macAddress='" + macAddress + '\''.toString() +
                "\n deviceType='" + deviceType + '\''


    }
}
