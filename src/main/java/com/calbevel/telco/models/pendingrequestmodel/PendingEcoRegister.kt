/*
 * Pairs a pending eco request with its user name; both are read-only to callers and stay null when
 * absent.
 */
package com.calbevel.telco.models.pendingrequestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PendingEcoRegister {
    @SerializedName("key_pending_request")
    @Expose
    var keyPendingRequest: KeyEcoPendingRequest? = null
        private set

    @SerializedName("key_user_name")
    @Expose
    var keyUserName: String? = null
        private set
}
