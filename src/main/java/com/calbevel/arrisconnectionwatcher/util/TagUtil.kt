package com.calbevel.arrisconnectionwatcher.util

object TagUtil
{

    /**
     * A method used to generate a very long TAG from the Class itself
     *
     * @param klass Class of your interest
     * @return A TAG comprising of the klass data in full that is applicable for Android Logs
     */
    fun longFrom(klass: Class<*>): String? {
        // canonicalName is null for local and anonymous classes, hence the nullable return.
        return klass.canonicalName
    }

    /**
     * A method used to generate a very long TAG from the Class of the given instance
     *
     * @param instance Object whose Class is of your interest
     * @return A TAG comprising of the class data in full that is applicable for Android Logs
     */
    fun longFrom(instance: Any): String? {
        return longFrom(instance.javaClass)
    }

    fun shortFrom(klass: Class<*>): String {
        // simpleName is empty for anonymous classes, so this tag can be blank.
        return klass.simpleName
    }

    fun shortFrom(instance: Any): String {
        return shortFrom(instance.javaClass)
    }

}
