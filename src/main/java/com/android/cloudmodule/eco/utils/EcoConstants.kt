/*
 * Groups JSON key names, server error texts, HTTP status codes and integer limits as fixed values
 * on a singleton.
 */
package com.android.cloudmodule.eco.utils

object EcoConstants {
    val ISHNC_ECO_CONSTANT = "ishnc"
    val AGENT_ENDPOINT_ECO_CONSTANT = "agentEndpointId"
    val OUI_ECO_CONSTANT = "oui"
    val SERIAL_NUMBER_ECO_CONSTANT = "sn"
    val PASSWORD_ECO_CONSTANT = "password"
    val MIN_FIRMWARE_VERSION_LAC = 201
    val ECO_ERROR_SUBSCRIBER_EXIST ="ElementAlreadyAssociatedWithSubscriberException"
    val ECO_ERROR_SESSION_EXPIRED ="The incoming token has expired"
    val ECO_ERROR_USER_ALREADY_EXIST ="User already exist"
    /**
     * These are the standard HTTP statuses 400 Bad Request and 402 Payment Required.
     */
    val SC_BAD_REQUEST=400
    val SC_PAYMENT_REQUIRED=402
    val ECO_SUCCESS = "success"
    val ECO_SERVICE_CALL = "eco_sevice_call"
    val ECO_ERROR_CREATE_ELEMENT = "Error creating element"
}
