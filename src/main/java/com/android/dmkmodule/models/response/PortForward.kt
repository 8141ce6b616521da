/*
 * Gson fills this mutable holder, one port-forwarding rule per JSON object, by writing its
 * lateinit String fields through reflection. A field is set only when its upper-case key is
 * present. A field whose key is absent stays uninitialized and throws on first read, including
 * inside toString. Instances arrive in PortForwarding's list.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PortForward {
    @Expose
    @SerializedName("CONTAINER")
    lateinit var container: String

    @Expose
    @SerializedName("ENABLE")
    lateinit var enable: String

    /**
     * Holds the INTERFACE value; the Kotlin name differs from the key, so only SerializedName
     * links them.
     */
    @Expose
    @SerializedName("INTERFACE")
    lateinit var interfacelateinitue: String

    @Expose
    @SerializedName("ALLINTERFACES")
    lateinit var allinterfaces: String

    @Expose
    @SerializedName("APP")
    lateinit var app: String

    @Expose
    @SerializedName("INTERNALCLIENT")
    lateinit var internalclient: String

    @Expose
    @SerializedName("EXTERNALPORT")
    lateinit var externalport: String

    @Expose
    @SerializedName("EXTERNALPORTENDRANGE")
    lateinit var externalportendrange: String

    @Expose
    @SerializedName("INTERNALPORT")
    lateinit var internalport: String

    @Expose
    @SerializedName("INTERNALPORTENDRANGE")
    lateinit var internalportendrange: String

    /**
     * IDX is kept as a String here, unlike the Int in PlacementModel.
     */
    @Expose
    @SerializedName("IDX")
    lateinit var idx: String

    @Expose
    @SerializedName("PROTOCOL")
    lateinit var protocol: String

    @Expose
    @SerializedName("DESCRIPTION")
    lateinit var description: String


    /**
     * Reads every field from container through idx, so all of them must be set or the call throws;
     * protocol and description are not included.
     */
    override fun toString(): String {
        return "PortForward " + "\n" +
                "container='" + container + "'" +
                "enable='" + enable + "'" +
                "interfacelateinitue='" + interfacelateinitue + "'" +
                "allinterfaces='" + allinterfaces + "'" +
                "app='" + app + "'" +
                "internalclient='" + internalclient + "'" +
                "externalport='" + externalport + "'" +
                "externalportendrange='" + externalportendrange + "'" +
                "internalport='" + internalport + "'" +
                "internalportendrange='" + internalportendrange + "'" +
                "idx=" + idx + "'"
    }


}
