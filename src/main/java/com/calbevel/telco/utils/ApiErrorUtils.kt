/*
 * Turns a failed HTTP response, from Retrofit or raw OkHttp, into an ApiThrowable that carries the
 * status message, the body text and the status code. If reading the body throws an IOException,
 * the error is logged and the body is passed as null.
 */
package com.calbevel.telco.utils

import com.calbevel.telco.network.error.ApiThrowable
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

class ApiErrorUtils {
    companion object {
        fun <T> Response<T>.populateApiThrowableByResponse(): ApiThrowable {
            val serverErrorBody: String? = try {
                // string() consumes the stream, so the error body cannot be read again after this
                // call.
                errorBody()?.string()
            } catch (ioException: IOException) {
                ArrisLog.d("ApiErrorUtil","Can not read response errorBody. = $ioException")
                null
            }
            return ApiThrowable(message(), serverErrorBody, code())
        }

        fun okhttp3.Response.populateApiThrowableByResponse(): ApiThrowable {
            val serverErrorBody: String? = try {
                body()?.string()
            } catch (ioException: IOException) {
                ArrisLog.e("ApiErrorUtil","Can not read response errorBody.", ioException)
                null
            }
            return ApiThrowable(this.message(), serverErrorBody, this.code())
        }
    }
}
