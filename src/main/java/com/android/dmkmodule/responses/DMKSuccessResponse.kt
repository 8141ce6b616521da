package com.android.dmkmodule.responses

/**
 * Open so that typed responses can extend it; code defaults to zero.
 */
open class DMKSuccessResponse {

    var resRespMessage:Any?=null
    var code: Int = 0
    var respModel:Any?=null

}
