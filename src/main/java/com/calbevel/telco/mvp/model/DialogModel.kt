/*
 * Mutable dialog settings that start blank, false and -1 until callers assign them.
 */
package com.calbevel.telco.mvp.model

class DialogModel {

    var dnsType: String = ""
    var dnsIPv4andIpv6EnableDisable = false
    var timeBlockPosition = -1

}
