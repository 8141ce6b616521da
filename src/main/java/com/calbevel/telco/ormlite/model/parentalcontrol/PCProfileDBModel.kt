/*
 * Maps a parental-control profile row in the PCProfileDBModel table. Its device and time rules are
 * kept inside the same row as serialized lists rather than in separate tables.
 */
package com.calbevel.telco.ormlite.model.parentalcontrol

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.io.Serializable
import java.util.ArrayList

@DatabaseTable(tableName = "PCProfileDBModel")
class PCProfileDBModel() : Serializable {

    @DatabaseField(generatedId = true, columnName = "id")
    var id = 0

    @DatabaseField(columnName = "email_id")
    var emailId: String? = null

    @DatabaseField(columnName = "IDX")
    var idx: String? = null

    @DatabaseField(columnName = "ALIAS")
    var alias: String? = null

    @DatabaseField(columnName = "BLOCKALL")
    var blockAll: String? = null

    /**
     * Starts true on new objects; a row loaded from the database takes the stored value instead.
     */
    @DatabaseField(columnName = "blockedDevices")
    var blockedDevices: Boolean = true

    /**
     * DataType.SERIALIZABLE makes ORMLite write the whole list as one Java-serialized value in a
     * column named after the field. Each element must therefore be Serializable, and the list is
     * saved and loaded as one unit.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    var deviceList: ArrayList<DeviceRuleDBModel>? = null


    @DatabaseField( dataType = DataType.SERIALIZABLE)
    var timeRule: ArrayList<TimeRuleDBModel>? = null

    /**
     * Leaves out id, emailId, blockedDevices and both rule lists.
     */
    override fun toString(): String {
        return "\n PCProfileModel Response" +
                "\n idx='" + idx + '\''.toString() +
                ", alias='" + alias + '\''.toString() +
                "\n blockAll='" + blockAll + '\''

    }


}
