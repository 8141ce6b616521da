package com.android.dmkmodule.models.response

/**
 * Stands in for the network map when the router answers with a status instead of the HNC tree
 * (SessionTimeout, or a server error).
 */
class NetworkResponse {
    var status: String? = null
    var networkmaperror: String? = null
}
