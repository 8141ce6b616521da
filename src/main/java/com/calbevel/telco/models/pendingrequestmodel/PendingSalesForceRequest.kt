/*
 * Pairs a pending Salesforce request with its user name; unlike the eco variant, both properties
 * are publicly settable.
 */
package com.calbevel.telco.models.pendingrequestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PendingSalesForceRequest {
    @SerializedName("key_pending_request")
    @Expose
    var keyPendingRequest: KeyPendingSalesForce? = null

    @SerializedName("key_user_name")
    @Expose
    var keyUserName: String? = null
}
