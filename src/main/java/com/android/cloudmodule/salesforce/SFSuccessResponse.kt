package com.android.cloudmodule.salesforce

/**
 * The success side of an SFResponseHolder: code is the HTTP status (0 until set), respModel the
 * reply body as Retrofit read it, null for non-2xx replies.
 */
open class SFSuccessResponse {
    var code: Int = 0
    var respModel: Any? = null
}
