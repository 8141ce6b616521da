/*
 * Carries a result of type T, an error of type E, or both. Both start null, and neither setter
 * clears the other, so callers must check which one is non-null.
 */
package com.android.dmkmodule.responses

class DMKResponseHolder<T, E> {

    @JvmField var responseData : T ?= null
    @JvmField var errorData : E ?= null

    fun getResponseData(): T? = responseData
    fun setResponseData(responseData: T?) { this.responseData = responseData }
    fun getErrorData(): E? = errorData
    fun setErrorData(errorData: E?) { this.errorData = errorData }
}
