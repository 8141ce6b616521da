package com.android.dmkmodule.network

import com.google.gson.GsonBuilder
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**  Retrofit network client. */
object RetrofitClient {

    private var mRetrofit: Retrofit? = null
    /**  Create Retrofit builder instance. */
    fun setRetroBuilder() {
        // Must run before setBaseUrl, setClient or getRetro, which use the lateinit builder and
        // throw if it is unset. Calling it again discards the earlier base URL and client.
        mRetroBuilder = Retrofit.Builder()
    }
    /**  Set base url. */
    fun setBaseUrl(url: String) {
        mRetroBuilder.baseUrl(url)
    }
    /**  Get retrofit instance. */
    fun getRetro(): Retrofit {
        // Lenient Gson accepts JSON that strict parsing would reject.
        val gson = GsonBuilder()
                .setLenient()
                .create()
        // Retrofit tries converter factories in the order added, so plain String bodies go to the
        // scalars converter before Gson sees them.
        mRetroBuilder.addConverterFactory(ScalarsConverterFactory.create())

        return mRetroBuilder
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }
    /**  Provide okhttp client with the token renew interceptor. */
    private fun provideOkHttpClient(): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(TokenRenewInterceptor())
        return httpClient.build()
    }
    /**  Handle parallel requests. */
    fun handleParallelRequest(number: Int) : OkHttpClient {
        val okHttpClient = OkHttpClient()
        val dispatcher = okHttpClient.dispatcher()
        dispatcher.maxRequests = 3
        // Caps concurrent requests per host on this client's own dispatcher.
        okHttpClient.dispatcher().maxRequestsPerHost = number
        return okHttpClient
    }
    /**  Set OkHttp client. */
    fun setClient(client: OkHttpClient) {
        // Takes effect only on the next getRetro build.
        mRetroBuilder.client(client)
    }
    /**  Mutable instance to build retrofit instance. */
    private lateinit var mRetroBuilder: Retrofit.Builder
}
