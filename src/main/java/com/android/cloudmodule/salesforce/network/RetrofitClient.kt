/*
 * Lazily builds one shared Retrofit instance on first read of retrofitInstance and returns that
 * same instance afterwards; the scalars converter makes request and response bodies plain strings.
 */
package com.android.cloudmodule.salesforce.network

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitClient {

    private var retrofit: Retrofit? = null
    private var BASE_URL = "https://consumers-portal.example/consumers/services/Soap/class/"

    val retrofitInstance: Retrofit
        get() {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(BASE_URL)

                .build()
        }
        return retrofit!!

    }
}
