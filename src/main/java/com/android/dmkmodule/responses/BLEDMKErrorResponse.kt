package com.android.dmkmodule.responses

import com.android.dmkmodule.models.response.BLECustomResponse

/**
 * The failure side of a BLE response: the status code of the broadcast and the BLECustomResponse
 * that describes it.
 */
class BLEDMKErrorResponse {

    @JvmField var code: Int? = null
    @JvmField var errorModel: BLECustomResponse? = null

    fun setCode(code: Int?) { this.code = code }
    fun setErrorModel(errorModel: BLECustomResponse?) { this.errorModel = errorModel }
}
