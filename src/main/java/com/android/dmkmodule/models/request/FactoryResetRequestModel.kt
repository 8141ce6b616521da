/*
 * Gson-mapped request body with OPERTYPE and HNEIPADDRESS strings plus a nested FactoryReset
 * object under FACTORYRESET.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class FactoryResetRequestModel {

    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @SerializedName("HNEIPADDRESS")
    var hneIpAddress: String? = null

    @SerializedName("FACTORYRESET")
    var factoryReset: FactoryReset? = null
}
