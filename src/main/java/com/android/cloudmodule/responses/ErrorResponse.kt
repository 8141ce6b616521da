/*
 * Open error model; description throws if read unset, and code defaults to zero.
 */
package com.android.cloudmodule.responses

open class ErrorResponse {
    lateinit var description: String
    var code: Int = 0
}
