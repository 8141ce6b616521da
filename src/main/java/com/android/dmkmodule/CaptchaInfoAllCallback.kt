package com.android.dmkmodule

import com.android.dmkmodule.responses.DMKResponseCompletion

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CaptchaInfoAllCallback(private val callback: DMKResponseCompletion<ResponseBody>) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Only a non-null body reaches callback. Retrofit gives a null body for non-2xx responses,
        // so those produce no completion.
        response.body()?.let { callback.onCompletion(it) }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Failures are not reported to the callback.
    }
}
