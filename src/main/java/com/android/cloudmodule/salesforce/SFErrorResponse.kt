package com.android.cloudmodule.salesforce

/**
 * The failure side of an SFResponseHolder: description carries the failure message, which may be
 * null.
 */
open class SFErrorResponse {
    var description: String? = null
}
