package com.android.dmkmodule.responses

/**
 * Both fields start null; the code that fills the holder decides which is set.
 */
class DMKResponseHolder<T, E> {

    var responseData : T ?= null
    var errorData : E ?= null
}
