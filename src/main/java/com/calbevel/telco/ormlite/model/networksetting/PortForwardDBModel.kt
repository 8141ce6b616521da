/*
 * Maps one row of the PortForward table through ORMLite, describing one forwarding entry. The
 * entry covers container and idx, the enable flag, app, internal client, external and internal
 * port start and end values, and protocol, all stored as text. Unlike the other models in this
 * package, every column except id and emailId is a non-null lateinit String. The object can only
 * be fully read after each of those properties has been assigned.
 */
package com.calbevel.telco.ormlite.model.networksetting

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "PortForward")
class PortForwardDBModel {
    @DatabaseField(columnName = "id", generatedId = true)
    var id: Int = 0

    @DatabaseField(columnName = "email_id")
    var emailId: String? = null

    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException. This holds for every field from here through protocol.
     */
    @DatabaseField(columnName = "container")
    lateinit var container: String

    @DatabaseField(columnName = "idx")
    lateinit var idx: String

    @DatabaseField(columnName = "description")
    lateinit var description: String

    @DatabaseField(columnName = "enable")
    lateinit var enable: String

    @DatabaseField(columnName = "interfacelateinitue")
    lateinit var interfacelateinitue: String

    @DatabaseField(columnName = "allinterfaces")
    lateinit var allinterfaces: String

    @DatabaseField(columnName = "app")
    lateinit var app: String

    @DatabaseField(columnName = "internalclient")
    lateinit var internalclient: String

    @DatabaseField(columnName = "externalport")
    lateinit var externalport: String

    @DatabaseField(columnName = "externalportendrange")
    lateinit var externalportendrange: String

    @DatabaseField(columnName = "internalport")
    lateinit var internalport: String

    @DatabaseField(columnName = "internalportendrange")
    lateinit var internalportendrange: String

    @DatabaseField(columnName = "protocol")
    lateinit var protocol: String

    /**
     * Reads container, enable, interfacelateinitue, allinterfaces, app, internalclient and the
     * four port fields, so it throws if any of them is still unassigned. idx, description and
     * protocol are not printed, and the values run together with no separator.
     */
    override fun toString(): String {
        return ("PortForward " + "\ncontainer='" + container + "'"
                + "enable='" + enable + "'"
                + "interfacelateinitue='" + interfacelateinitue + "'"
                + "allinterfaces='" + allinterfaces + "'"
                + "app='" + app + "'"
                + "internalclient='" + internalclient + "'"
                + "externalport='" + externalport + "'"
                + "externalportendrange='" + externalportendrange + "'"
                + "internalport='" + internalport + "'"
                + "internalportendrange='" + internalportendrange + "'"
                )
    }
}
