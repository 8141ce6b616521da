/*
 * Groups string constants in a companion object, so callers read them as AWSConst.NAME without an
 * instance.
 */
package com.android.cloudmodule.aws.utils

class AWSConst {

    companion object {
        /**
         * Attribute names; given_name, family_name, address, email and phone_number are standard
         * OpenID Connect claim names.
         */
        const val KEY_NAME: String = "given_name"
        const val KEY_FAMILY_NAME: String = "family_name"
        const val KEY_LCA_PASSWORD: String = "custom:lcapassword"
        const val KEY_MAX_ROUTER_STATE: String = "custom:maxRouterState"
        const val KEY_ADDRESS: String = "address"
        const val KEY_EMAIL: String = "email"
        const val KEY_PHONE_NUMBER: String = "phone_number"

        const val MAX_OB_INPROGRESS_STATE: String = "OB"
        const val MAX_OB_COMPLETE_STATE: String = "OBComplete"

        /**
         * ACTIONSOAP and CONTENT_TYPE_KEY are HTTP header names, and TEXT_XML is a value for the
         * Content-Type header.
         */
        const val TEXT_XML = "text/xml"
        const val ACTIONSOAP = "SOAPAction"
        const val CONTENT_TYPE_KEY = "Content-Type"

        const val USER_ALREADY_EXIST = "User already exist"
        const val PASSWORD_ATTEMPTS_EXCEEDED = "Password attempts exceeded"
    }
}
