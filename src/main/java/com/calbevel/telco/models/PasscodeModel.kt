/*
 * Holds a passcode with its key and serializes both to a JSON object string in toString.
 */
package com.calbevel.telco.models

import org.json.JSONObject

class PasscodeModel {
    /**
     * Stays -1 until a caller sets it.
     */
    var mKey: Int = -1
    var passcode: String = ""

    override fun toString(): String {

        val passObj = JSONObject()
        passObj.put("mKey", mKey)
        passObj.put("passcode", passcode)
        return passObj.toString()
    }

}
