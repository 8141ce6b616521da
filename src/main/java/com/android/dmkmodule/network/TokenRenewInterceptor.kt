/*
 * Passes each request unchanged down the OkHttp chain and returns the response as received.
 */
package com.android.dmkmodule.network

import okhttp3.Interceptor
import okhttp3.Response

class TokenRenewInterceptor : Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        return response
    }
    
}
