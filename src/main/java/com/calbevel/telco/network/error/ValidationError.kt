/*
 * Pairs a field key with the server's messages for it and exposes the first message, passed
 * through ErrorMapper, as the error text. An empty list gives an empty string. setMessages must
 * run before firstMessage is read.
 */
package com.calbevel.telco.network.error

class ValidationError {
    var key: String? = null
        internal set
    private var messages: ArrayList<String>? = null

    /**
     * @return the first message of this list as the error message.
     */
    val firstMessage: String?
        get() = if (messages!!.isEmpty()) "" else ErrorMapper.toUiMessage(messages!![0])

    internal fun setMessages(messages: ArrayList<String>) {
        this.messages = messages
    }

    companion object {

        val KEY_EMAIL = "email"
        val KEY_PHONE = "phone"
        val KEY_OTP = "otp"
        val KEY_PASSWORD = "password"
        val KEY_FULL_NAME = "fullName"
    }
}
