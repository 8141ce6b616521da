package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply to VENDOR_INFO_ALL.
 */
class VendorInfoResponseModel {
    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("VENDOR_INFO")
    @Expose
    var vendorInfo: VendorInfo? = null
}
