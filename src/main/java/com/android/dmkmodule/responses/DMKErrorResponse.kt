package com.android.dmkmodule.responses

/**
 * The failure side of a DMKResponseHolder: description carries the failure text (callers look in it
 * for "SSL"), resRespMessage an optional model such as the Wi-Fi plug-in's ResponseModel.
 */
open class DMKErrorResponse : DMKSuccessResponse() {

    @JvmField var description: String? = null
    @JvmField var isSSLSocketError: Boolean = false

    fun getDescription(): String? = description
    fun setDescription(description: String?) { this.description = description }
    fun setSSLSocketError(sslSocketError: Boolean) { isSSLSocketError = sslSocketError }

    override fun toString(): String = description ?: super.toString()
}
