/*
 * Holds nullable response and error data; the explicit accessors read and write the same public
 * @JvmField fields.
 */
package com.android.cloudmodule.responses

class ResponseHolder<T, E> {
    @JvmField var errorData: E? = null
    @JvmField var responseData: T? = null

    fun getErrorData(): E? = errorData
    fun setErrorData(errorData: E?) { this.errorData = errorData }
    fun getResponseData(): T? = responseData
    fun setResponseData(responseData: T?) { this.responseData = responseData }
}
