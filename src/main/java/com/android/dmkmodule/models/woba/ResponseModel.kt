/*
 * Mutable result holder tagged with a WiFiConnectionType. The response starts as an empty string,
 * and progress and wifiConnectionError start at -1.
 */
package com.android.dmkmodule.models.woba

import com.android.dmkmodule.wifiplugin.WiFiConnectionFactory

class ResponseModel {

    var response:Any = ""
    var progress = -1
    var requestType: WiFiConnectionFactory.WiFiConnectionType? = null
    var wifiConnectionError = -1
    var wifiAPIConnectionError: String = ""


}
