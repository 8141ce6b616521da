/*
 * Holds a login reply: status, credential, LCA version and type, subscription and BLE status. Each
 * of these is nullable and filled by Gson from an upper-case key.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginResponse {

    @Expose
    @SerializedName("STATUS")
    var status: String? = null

    @Expose
    @SerializedName("CREDENTIAL")
    var credential: String? = null

    @Expose
    @SerializedName("LCA_VERSION")
    var lcaVersion: String? = null

    @Expose
    @SerializedName("SUBSCRIPTION")
    var subscription: String? = null

    @Expose
    @SerializedName("LCA_TYPE")
    var lcatype: String? = null

    @Expose
    @SerializedName("BLESTATUS")
    var bleStatus: String? = null

    var mToken: String? = null

    /**
     * Joins every field, the token included, into one labelled line; a null field prints as the
     * text null.
     */
    override fun toString(): String {
        return "status :- " + status +
                ", credential :- " + credential +
                ", lcaVersion:- " + lcaVersion +
                ", subscription:-" + subscription +
                ", lcatype :- " + lcatype +
                ", bleStatus:- " + bleStatus +
                ", token :- " + mToken
    }

}
