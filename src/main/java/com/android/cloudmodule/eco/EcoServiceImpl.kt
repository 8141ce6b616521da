/*
 * Implements EcoServices by copying each EcoRequest's method, endpoint, headers and urlPath into a
 * NetworkLinker.NetworkBuilder, handing it the callback, and calling build(). No state is kept
 * between calls, so setBaseUrl does nothing and every request supplies its own base URL. The four
 * request methods differ only in the body: device listing passes the JSONObject queryMap as it is,
 * account info sets no body, and the two generic methods pass the result of getJsonObject() on a
 * BaseEcoRequest. Only the add-device call also sets a key type.
 */
package com.android.cloudmodule.eco

import com.android.cloudmodule.eco.requests.BaseEcoRequest
import com.android.cloudmodule.eco.requests.EcoRequest
import com.android.cloudmodule.network.NetworkLinker
import com.android.cloudmodule.responses.ErrorResponse
import com.android.cloudmodule.responses.ResponseCompletion
import com.android.cloudmodule.responses.ResponseHolder
import com.android.cloudmodule.responses.SuccessResponse

import org.json.JSONObject

class EcoServiceImpl : EcoServices {
    override fun setBaseUrl(url: String) {
        // Each request carries its own base URL.
    }

    override fun getListDevices(
        request: EcoRequest<JSONObject>,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
    ) {
        // queryMap!! throws NullPointerException when the map is null, so setCallback and build()
        // are never reached and the callback receives nothing.
        NetworkLinker.NetworkBuilder()
            .setRequestType(request.requestMethod)
            .setEndPoint(request.urlEndPoint)
            .setHeader(request.headers)
            .setBaseUrl(request.urlPath)
            .setRequest(request.queryMap!!)
            .setCallback(callBack)
            .build()
    }

    /**
     * Has no setRequest step, so any queryMap on the request is left out.
     */
    override fun getAccountInfo(
        request: EcoRequest<JSONObject>,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
    ) {
        NetworkLinker.NetworkBuilder()
            .setRequestType(request.requestMethod)
            .setEndPoint(request.urlEndPoint)
            .setHeader(request.headers)
            .setBaseUrl(request.urlPath)
            .setCallback(callBack)
            .build()
    }

    override fun <T : BaseEcoRequest> postAddDeviceDetails(
        request: EcoRequest<T>,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
    ) {
        // queryMap!! throws on null, and otherwise the body is whatever getJsonObject() returns
        // for the typed request. setKeyType(request.requestKey) appears in this chain and in no
        // other.
        NetworkLinker.NetworkBuilder()
            .setRequestType(request.requestMethod)
            .setEndPoint(request.urlEndPoint)
            .setHeader(request.headers)
            .setBaseUrl(request.urlPath)
            .setRequest(request.queryMap!!.getJsonObject())
            .setCallback(callBack)
            .setKeyType(request.requestKey)
            .build()
    }

    override fun <T : BaseEcoRequest> patchupdateInfo(
        request: EcoRequest<T>,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
    ) {
        // Builds the same chain as postAddDeviceDetails but without setKeyType.
        NetworkLinker.NetworkBuilder()
            .setRequestType(request.requestMethod)
            .setEndPoint(request.urlEndPoint)
            .setHeader(request.headers)
            .setBaseUrl(request.urlPath)
            .setRequest(request.queryMap!!.getJsonObject())
            .setCallback(callBack)
            .build()

    }



}
