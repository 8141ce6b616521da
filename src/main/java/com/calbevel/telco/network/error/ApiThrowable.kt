/*
 * Throwable whose message is headerMessage, and which also keeps the error body and numeric code.
 */
package com.calbevel.telco.network.error

class ApiThrowable(private val headerMessage: String, private val errorBody: String?,
                   private val errorCode: Int) : Throwable(headerMessage)
