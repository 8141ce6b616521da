/*
 * Single-method callback that receives a finished response of type T.
 */
package com.android.cloudmodule.responses

interface ResponseCompletion<T> {
    fun onCompletion(response: T)
}
