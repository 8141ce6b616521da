package com.calbevel.telco.models.pendingrequestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The cached Salesforce registration under "key_pending_request" of a do_salesforce entry. The
 * keys are those SalesforceModel writes; ArrisUtils.clearSoftErrorCall matches entries on
 * serial_numb.
 */
class KeyPendingSalesForce {
    @SerializedName("model_number")
    @Expose
    var modelNumber: String? = null
        private set

    @SerializedName("mac_address")
    @Expose
    var macAddress: String? = null
        private set

    @SerializedName("serial_numb")
    @Expose
    var serialNumb: String? = null
        private set

    @SerializedName("marketingOptIn")
    @Expose
    var marketingOptIn: String? = null
        private set
}
