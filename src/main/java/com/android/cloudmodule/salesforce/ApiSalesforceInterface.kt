/*
 * Retrofit service that posts a raw body with caller headers to a fixed relative path and returns
 * the reply as a String call.
 */
package com.android.cloudmodule.salesforce

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ApiSalesforceInterface {

    @POST("SurfboardMaxProdRegistration")
    fun salesForceRegister(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<String>
}
