package com.android.cloudmodule.responses

/**
 * Both fields start null; a holder with neither set carries no outcome.
 */
class ResponseHolder<T, E> {
    var errorData: E? = null
    var responseData: T? = null
}
