/*
 * Derives short log tags from a class's simple name, without package.
 */
package com.calbevel.telco.utils

object TagUtil {
    fun shortFrom(klass: Class<*>): String {
        return klass.simpleName
    }

    fun shortFrom(instance: Any): String {
        return shortFrom(instance.javaClass)
    }
}
