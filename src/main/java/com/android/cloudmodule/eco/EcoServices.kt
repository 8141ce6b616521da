/*
 * Declares the service calls that EcoServiceImpl implements. Each call takes an EcoRequest that
 * describes the HTTP request and a ResponseCompletion typed with ResponseHolder<SuccessResponse,
 * ErrorResponse>. Every method returns Unit, so results arrive only through that callback.
 */
package com.android.cloudmodule.eco

import com.android.cloudmodule.eco.requests.BaseEcoRequest
import com.android.cloudmodule.eco.requests.EcoRequest
import com.android.cloudmodule.responses.ErrorResponse
import com.android.cloudmodule.responses.ResponseCompletion
import com.android.cloudmodule.responses.ResponseHolder
import com.android.cloudmodule.responses.SuccessResponse

import org.json.JSONObject

interface EcoServices {
    /**
     * EcoServiceImpl ignores this value and takes the base URL from each request instead.
     */
    fun setBaseUrl(url: String)

    fun getListDevices(
        request: EcoRequest<JSONObject>,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
    )

    fun getAccountInfo(
        request: EcoRequest<JSONObject>,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
    )

    /**
     * Generic over T bounded by BaseEcoRequest, so the payload type is chosen for each call, while
     * the list and account calls fix it to JSONObject.
     */
    fun <T : BaseEcoRequest> postAddDeviceDetails(
        request: EcoRequest<T>,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
    )

    fun <T : BaseEcoRequest> patchupdateInfo(request: EcoRequest<T>,
                                             callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>)

}
