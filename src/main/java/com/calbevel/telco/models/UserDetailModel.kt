/*
 * Holds a user's email, names and generated password, and toString renders all four as a JSON
 * object string.
 */
package com.calbevel.telco.models

import org.json.JSONObject

class UserDetailModel {
    var email: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var generatedPassword: String = ""

    /**
     * Every field defaults to an empty string, so an unset field still appears in the output with
     * the value "".
     */
    override fun toString(): String {

        val jsonObject = JSONObject()
        jsonObject.put("email", email)
        jsonObject.put("firstName", firstName)
        jsonObject.put("lastName", lastName)
        jsonObject.put("generatedPassword", generatedPassword)
        return jsonObject.toString()
    }
}
