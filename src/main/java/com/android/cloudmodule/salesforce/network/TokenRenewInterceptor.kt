/*
 * Passes each request down the OkHttp chain unchanged and returns the response as received,
 * without touching headers or retrying.
 */
package com.android.cloudmodule.salesforce.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenRenewInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        val response: Response = chain.proceed(request)

        return response

    }
}
