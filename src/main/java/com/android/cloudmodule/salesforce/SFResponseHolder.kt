/*
 * Open holder with nullable response and error slots, both starting null.
 */
package com.android.cloudmodule.salesforce

open class SFResponseHolder<T, E> {
    var errorData: E? = null
    var responseData: T? = null
}
