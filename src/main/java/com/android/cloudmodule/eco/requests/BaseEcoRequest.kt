/*
 * Subclasses write their fields into the shared mapRequest and return that same object.
 */
package com.android.cloudmodule.eco.requests

import org.json.JSONObject

abstract class BaseEcoRequest{

    var mapRequest : JSONObject = JSONObject()

    abstract fun getJsonObject() : JSONObject
}
