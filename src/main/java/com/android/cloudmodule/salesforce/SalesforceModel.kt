/*
 * Collects contact and device fields as strings that default to empty, and toString renders them
 * as a JSON object.
 */
package com.android.cloudmodule.salesforce

import org.json.JSONObject

class SalesforceModel {

    var email = ""
    var firstName = ""
    var lastName = ""
    var macAddress = ""
    var modelNumber = ""
    var phone = ""
    var placeOfPurchase = ""
    var serialNumb = ""
    var serviceProvider = ""
    var marketingOptIn = ""
    var purchaseDate = ""

    /**
     * Only seven fields are written: phone, placeOfPurchase, serviceProvider and purchaseDate are
     * left out, and marketingOptIn keeps its camelCase key.
     */
    override fun toString(): String {
        val json = JSONObject()
        json.put("email", email)
        json.put("first_name",firstName)
        json.put("last_name",lastName)
        json.put("mac_address",macAddress)
        json.put("model_number",modelNumber)
        json.put("serial_numb",serialNumb)
        json.put("marketingOptIn",marketingOptIn)
        return json.toString()
    }
}
