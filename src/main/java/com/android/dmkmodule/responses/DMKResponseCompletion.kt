package com.android.dmkmodule.responses

/**
 * Single-method callback; the services pass a DMKResponseHolder as T.
 */
interface DMKResponseCompletion<T> {

    fun onCompletion(response : T)
}
