/*
 * Groups the base URL, endpoint, request type, token and register-device request needed for one
 * call.
 */
package com.calbevel.telcocentral.models

import com.android.cloudmodule.eco.requests.EcoRequestRegisterDevice

data class EcoModel(var baseUrl: String, var urlEndPoint: String, var requestType: String, var token: String, var request: EcoRequestRegisterDevice)
