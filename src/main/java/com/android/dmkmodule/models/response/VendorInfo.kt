/*
 * Maps the SHP_SUBSCRIPTION key of a vendor info object to a nullable string.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class VendorInfo {
    @SerializedName("SHP_SUBSCRIPTION")
    var shpSubscription: String? = null

}
