/*
 * Lazily builds one shared Retro service over an OkHttp client with 60-second connect, read and
 * write timeouts. The first init call fixes the base URL, and later calls return that same
 * instance and ignore their argument.
 */
package com.android.cloudmodule.network.networkclient

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object RetroClient {

    private const val REQUEST_TIMEOUT: Int = 60

    private lateinit var retroClient: Retro

    private fun getHttpClient(): OkHttpClient {
        return OkHttpClient()
                .newBuilder()
                .connectTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .build()
    }

    fun init(baseUrl: String): Retro {
        if (!::retroClient.isInitialized) {
            // Retrofit asks converter factories in the order they were added, so Gson is tried
            // before scalars for each type.
            retroClient = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create()).client(getHttpClient())
                    .addConverterFactory(ScalarsConverterFactory.create()).build().create(Retro::class.java)
        }
        return retroClient
    }
}
