/*
 * Declares a Retrofit service whose three calls take the target URL at call time and optional
 * headers, and return the reply parsed into a Gson JsonElement.
 */
package com.android.cloudmodule.network.networkclient

import com.google.gson.JsonElement
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface Retro {

    @GET
    fun GET(@Url path: String, @HeaderMap headerMap: Map<String, String> = emptyMap()): Call<JsonElement>


    /**
     * Headers default to an empty map; POST and PATCH send the given RequestBody as the request
     * payload.
     */
    @POST
    fun POST(@Url path: String, @HeaderMap headerMap: Map<String, String> = emptyMap(),
             @Body queryMap: RequestBody): Call<JsonElement>

    @PATCH
    fun PATCH(@Url path: String, @HeaderMap headerMap: Map<String, String> = emptyMap(),
              @Body queryMap: RequestBody): Call<JsonElement>

}
