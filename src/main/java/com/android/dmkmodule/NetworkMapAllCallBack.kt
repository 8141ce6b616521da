/*
 * Turns a Retrofit network map reply into a DMKResponseHolder and passes it to the caller's
 * completion. A failed call fills the error side with the throwable's message. A reply fills the
 * success side with one of three results: a router list when data has HNC, a session timeout model
 * when STATUS reads SessionTimeout, or a server error model for a bodiless 500. Each path ends
 * with exactly one onCompletion call.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.NetworkResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.RouterClassModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.utils.DMKUtils
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkMapAllCallBack constructor(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    Callback<ResponseHolder<JsonObject>> {

    /**
     * This holder is reused for every callback on this object. Branches overwrite only
     * responseData and errorData, so a reply that matches no branch is delivered with whatever
     * those fields already held.
     */
    val respHolder = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()

    override fun onFailure(call: Call<ResponseHolder<JsonObject>>, t: Throwable) {
        val errorResponse = DMKErrorResponse()
        errorResponse.description = t.message
        respHolder.responseData = null
        respHolder.errorData = errorResponse
        callback.onCompletion(respHolder)
    }

    override fun onResponse(
        call: Call<ResponseHolder<JsonObject>>,
        response: Response<ResponseHolder<JsonObject>>
    ) {
        val successResponse = DMKSuccessResponse()
        // The code and message are set up front, so every branch that attaches this success object
        // reports the HTTP status, including the 500 path.
        successResponse.code = response.code()
        successResponse.resRespMessage = DMKUtils.checkErrorMessage(response.code())
        val routerClassList: ArrayList<RouterClassModel> = ArrayList<RouterClassModel>()
        val jsonObjectResponse = response.body()
        if (jsonObjectResponse != null) {
            val jsonObject = jsonObjectResponse.data
            if (jsonObject != null) {
                if (jsonObject.has("HNC")) {
                    // Gson's toString gives the JSON text of the HNC element, which org.json then
                    // parses again; an HNC value that is not an object makes the constructor
                    // throw.
                    val HNCJson = jsonObject["HNC"].toString()
                    val jsonObject1 = JSONObject(HNCJson)
                    RouterClassModel.getObjectFromJson(jsonObject1, routerClassList)
                    // Here NetWorkMapAllResponse refers to a singleton object, so the router list
                    // is stored on one instance that every caller shares.
                    val networkMapResponse: NetWorkMapAllResponse = NetWorkMapAllResponse
                    networkMapResponse.routerClassList = routerClassList
                    successResponse.respModel = networkMapResponse
                    respHolder.responseData = successResponse
                    respHolder.errorData = null

                } else if (jsonObject.has("STATUS")) {

                    // The raw JSON value keeps its quotes, so strip them before comparing
                    val responseStatus = jsonObject["STATUS"].toString().replace("\"", "");

                    // Case is ignored, so "sessiontimeout" (with its quotes) becomes
                    // sessiontimeout and matches. Any other STATUS leaves the holder untouched.
                    if (responseStatus.equals("SessionTimeout", true)) {
                        val networkResponse = NetworkResponse()
                        networkResponse.status = "SessionTimeout"
                        networkResponse.networkmaperror = "SessionTimedOut"
                        successResponse.respModel = networkResponse
                        respHolder.responseData = successResponse
                        respHolder.errorData = null
                    }
                }
            }
        } else {
            // Only a missing body with code 500 is mapped. A null body with any other code falls
            // through with the holder unchanged.
            if (response.code() == 500) {
                val networkResponse = NetworkResponse()
                networkResponse.status = "Server Error"
                networkResponse.networkmaperror = "Server Error"
                successResponse.respModel = networkResponse
                respHolder.responseData = successResponse
                respHolder.errorData = null
            }
        }
        callback.onCompletion(respHolder)
    }
}
