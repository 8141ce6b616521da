package com.android.dmkmodule

import com.android.dmkmodule.responses.DMKResponseCompletion

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CaptchaInfoAllCallback(private val callback: DMKResponseCompletion<ResponseBody?>) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Retrofit gives a null body for non-2xx responses; that null reaches callback as a failure.
        callback.onCompletion(response.body())
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A failed call completes with no body.
        callback.onCompletion(null)
    }
}
