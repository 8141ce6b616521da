/*
 * Callback base type that receives a finished result of type T through onCompletion.
 */
package com.android.dmkmodule.responses

abstract class DMKResponseCompletion<T> {

    abstract fun onCompletion(response : T)
}
