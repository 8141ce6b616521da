/*
 * Gson-mapped request body that sends a WANLAGModel under WANLAG with an OPERTYPE string, both
 * marked @Expose.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.WANLAGModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LACRequest {
    @Expose
    @SerializedName("WANLAG")
    var wanLAG: WANLAGModel? = null

    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null

}
