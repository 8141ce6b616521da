/*
 * Holds userName, newPassword and otp; reading any unset field throws.
 */
package com.android.cloudmodule.requests

class ConfirmationRequest {
    lateinit var userName: String
    lateinit var newPassword: String
    lateinit var otp: String
}
