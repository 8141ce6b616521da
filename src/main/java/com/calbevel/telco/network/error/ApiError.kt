/*
 * Holds the header and body messages of a failed API response and derives display text and status
 * flags from them. The message property prefers the body text, passed through ErrorMapper, and
 * falls back to the header text when the body is null or empty. Each flag compares the text
 * case-insensitively with a fixed phrase.
 */
package com.calbevel.telco.network.error

import android.text.TextUtils

class ApiError {
    var headerMessage: String? = null
    private var responseMessage: String? = null

    var stack: Any? = null

    @Transient
    val validationErrors: ArrayList<ValidationError> = ArrayList()

    val message: String?
        get() = if (TextUtils.isEmpty(responseMessage))
            headerMessage
        else
            ErrorMapper.toUiMessage(responseMessage)

    val isUnAuthorized: Boolean
        get() = "Unauthorized".equals(headerMessage!!, ignoreCase = true)

    /**
     * Either match counts as expired. responseMessage may be null here, but headerMessage must
     * already be set.
     */
    val isSessionExpired: Boolean
        get() = "Jwt expired".equals(responseMessage, ignoreCase = true)
                || "closed".equals(headerMessage!!, ignoreCase = true)

    val isInvalidPin: Boolean
        get() = "Invalid pin code".equals(responseMessage!!, ignoreCase = true)

    fun setResponseMessage(responseMessage: String) {
        this.responseMessage = responseMessage
    }
}
