/*
 * Holds one device entry that Gson fills from JSON, binding each field to the key named in its
 * SerializedName. Fields start null and stay null when their key is absent. The setters accept
 * only non-null values, so no field can be set back to null through them.
 */
package com.android.cloudmodule.eco.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Devicelistresponse {
    @Expose
    @SerializedName("connector")
    private var connector: String? = null
    @Expose
    @SerializedName("identifiers")
    private var identifiers: Identifiers? = null
    @Expose
    @SerializedName("tagKeys")
    private var tagKeys: List<String>? = null
    @Expose
    @SerializedName("uuid")
    private var uuid: String? = null

    fun getConnector(): String? {
        return connector
    }

    fun setConnector(connector: String) {
        this.connector = connector
    }

    fun getIdentifiers(): Identifiers? {
        return identifiers
    }

    fun setIdentifiers(identifiers: Identifiers) {
        this.identifiers = identifiers
    }

    fun getTagKeys(): List<String>? {
        return tagKeys
    }

    fun setTagKeys(tagKeys: List<String>) {
        this.tagKeys = tagKeys
    }

    fun getUuid(): String? {
        return uuid
    }

    fun setUuid(uuid: String) {
        this.uuid = uuid
    }
}
