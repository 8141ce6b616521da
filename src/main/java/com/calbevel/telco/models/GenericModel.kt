/*
 * Top-level wrapper that Gson fills from a JSON object whose RESPONSE member carries a
 * GenericStatus.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenericModel {
    @SerializedName("RESPONSE")
    @Expose
    var response: GenericStatus? = null
        private set
}
