/*
 * Turns raw server error text into text for display. Two known phrases, matched
 * case-insensitively, become fixed sentences, and any other text comes back with its first letter
 * upper-cased. The class cannot be instantiated: its constructor is private and its init block
 * throws, so callers use the companion functions.
 */
package com.calbevel.telco.network.error

class ErrorMapper private constructor() {

    init {
        throw IllegalStateException(ErrorMapper::class.java.simpleName)
    }

    companion object {

        val DEFAULT_ERROR = "Sorry."

        fun toUiMessage(message: String?): String? {
            if ("Invalid user credentials".equals(message, ignoreCase = true)) {
                return "You entered an invalid phone and/or password combination"
            } else if ("Invalid OTP".equals(message, ignoreCase = true)) {
                return "Incorrect code, please try again"
            }
            return capitalizeFirstLetter(message)
        }

        private fun capitalizeFirstLetter(line: String?): String? {
            if (line == null) {
                return null
            }
            if (line.length == 1) {
                return Character.toUpperCase(line[0]).toString()
            }
            // For example, "network down" becomes "Network down", with everything after the first
            // character left unchanged.
            val cap = Character.toUpperCase(line[0])
            val remainingChars = line.substring(1)
            return cap.toString() + remainingChars
        }

    }
}
