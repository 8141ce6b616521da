/*
 * Groups pending requests into two lists by JSON key; a list stays null, not empty, when its key
 * is missing.
 */
package com.calbevel.telco.models.pendingrequestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PendingRequests {
    @SerializedName("do_salesforce")
    @Expose
    var doSalesforce: MutableList<PendingSalesForceRequest>? = null

    @SerializedName("eco_register")
    @Expose
    var ecoRegister: MutableList<PendingEcoRegister>? = null
}
