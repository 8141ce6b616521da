package com.android.dmkmodule.responses

/**
 * Open so that typed responses can extend it; code defaults to zero.
 */
open class DMKSuccessResponse {

    @JvmField var resRespMessage:Any?=null
    @JvmField var code: Int = 0
    @JvmField var respModel:Any?=null

    fun getResRespMessage(): Any? = resRespMessage
    fun setResRespMessage(resRespMessage: Any?) { this.resRespMessage = resRespMessage }
    fun getCode(): Int = code
    /** A null code, as from a missing intent extra, leaves the current code. */
    fun setCode(code: Int?) { if (code != null) this.code = code }
    fun getRespModel(): Any? = respModel
    fun setRespModel(respModel: Any?) { this.respModel = respModel }

}
