/*
 * Gson mapping of a login reply. It holds the status, credential, LCA type, BLE and OBA status and
 * a WOBA version, and each field is null when its key is missing.
 */
package com.android.dmkmodule.models.woba

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginResponce  {

    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("CREDENTIAL")
    @Expose
    var credential: String? = null

    @SerializedName("LCA_TYPE")
    @Expose
    var lcatype: String? = null

    @SerializedName("BLESTATUS")
    @Expose
    var blestatus: String? = null

    @SerializedName("OBASTATUS")
    @Expose
    var obastatus: String? = null

    @SerializedName("WOBA_VERSION")
    @Expose
    var wobaversion: String? = null

    /**
     * Starts with the bare status value, which has no label, and includes the credential value.
     * Any missing field is printed as null.
     */
    override fun toString(): String {
        return "$status, credential=$credential, lcatype=$lcatype, blestatus=$blestatus, obastatus=$obastatus, wobaversion=$wobaversion"
    }


}
