/*
 * Plain mutable holder for an SSID, password, a delay value and a retry count; the strings start
 * empty and the numbers start at zero.
 */
package com.android.dmkmodule.models.woba

class ConnectModel {

    var ssid: String = ""
    var delayTimmer: Long = 0
    var password: String = ""
    var needRetry: Int = 0

}
