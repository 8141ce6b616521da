/*
 * Holds user account fields; phoneNumber may stay null, and reading any other unset field throws.
 */
package com.android.cloudmodule.requests

class UserRequest {
    lateinit var userName: String
    lateinit var password: String
    var phoneNumber: String? = null
    lateinit var firstName: String
    lateinit var lastName: String
    lateinit var email: String
}
