/*
 * Open success model; its four string fields throw if read unset, and code defaults to zero.
 */
package com.android.cloudmodule.responses

open class SuccessResponse {
    lateinit var description: String
    var code: Int = 0
    lateinit var message: String
    lateinit var raw: String
    lateinit var body: String
}
