/*
 * Declares an enum with no constants, each would carry error code, title and description.
 */
package com.calbevel.arrisconnectionwatcher.enums

enum class GenericErrors
(
    private val errorCode: String,
    private val title: Int,
    private val description: Int
)
{
}
