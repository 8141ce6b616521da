/*
 * Holds the STATUS string of a response, which stays null when the JSON omits STATUS.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenericStatus {
    @SerializedName("STATUS")
    @Expose
    var status: String? = null
        private set
}
