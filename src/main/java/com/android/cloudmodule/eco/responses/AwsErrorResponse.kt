/*
 * Adds a lateinit exception type to ErrorResponse; reading it before assignment throws.
 */
package com.android.cloudmodule.eco.responses

import com.android.cloudmodule.responses.ErrorResponse

class AwsErrorResponse : ErrorResponse() {
    lateinit var exceptionType: String
}
