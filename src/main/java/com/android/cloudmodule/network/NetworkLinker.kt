/*
 * Sends JSON requests through a Retrofit service and turns each result into a ResponseHolder that
 * is passed to a callback supplied by the caller. A caller fills a NetworkBuilder with a base URL,
 * endpoint, headers, JSON body, method name and callback, then calls build(). build() makes a
 * fresh NetworkLinker, points it at the base URL and dispatches to the GET, POST or PATCH method.
 * Each method enqueues an asynchronous call and, when it finishes, fills the holder with either a
 * SuccessResponse for any HTTP reply or an ErrorResponse for a transport or parsing failure, never
 * both. POST also maps certain 400 error bodies to fixed descriptions when the builder's key marks
 * the call as an eco service call.
 */
package com.android.cloudmodule.network

import android.text.TextUtils
import android.util.Log

import com.android.cloudmodule.eco.utils.EcoConstants
import com.android.cloudmodule.network.networkclient.Retro
import com.android.cloudmodule.network.networkclient.RetroClient
import com.android.cloudmodule.responses.ErrorResponse
import com.android.cloudmodule.responses.ResponseCompletion
import com.android.cloudmodule.responses.ResponseHolder
import com.android.cloudmodule.responses.SuccessResponse
import com.google.gson.JsonElement

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkLinker {

    /**
     * Set only by setBaseUrl, and every request method reads it, so calling a request method
     * before setBaseUrl throws UninitializedPropertyAccessException.
     */
    private lateinit var mRetro : Retro

    /**
     * Gets a Retro service for the given base URL from RetroClient.init, replacing any earlier
     * one; build() always calls this before it dispatches.
     */
    fun setBaseUrl(baseUrl: String) {
        mRetro = RetroClient.init(baseUrl)
    }

    /**
     * Serializes the builder's JSONObject with toString() and posts it with the builder's headers
     * to the endpoint.
     */
    fun postRequest(buildConfig : NetworkBuilder) {
        val endpoint = buildConfig.getEndPoint()
        val request = buildConfig.getHeader()
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            buildConfig.getRequest().toString()
        )

        val chainApi: Call<JsonElement> = mRetro.POST(endpoint, request, body)

        val callback = buildConfig.getCallback()
        val mHolder = ResponseHolder<SuccessResponse, ErrorResponse>()

        // Retrofit calls onResponse for any HTTP reply, error statuses included, so a 404 still
        // arrives as a SuccessResponse with code 404. Only transport or conversion errors reach
        // onFailure.
        chainApi.enqueue(object : Callback<JsonElement> {

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                val resp = SuccessResponse()
                resp.code = response.code()
                // The 400 branch applies only when the builder's key equals ECO_SERVICE_CALL. A
                // 400 from any other call falls to the else branch and keeps the HTTP reason
                // phrase.
                if (response.code() == 400 &&
                    TextUtils.equals(
                        buildConfig.returnKeyFrom(), EcoConstants.ECO_SERVICE_CALL)) {
                    if (response.errorBody() != null) {
                        // The error body can be read only once, so it is kept in a local before it
                        // is logged and searched.
                        val errBody = response.errorBody()!!.string()
                        Log.d("message>>>", errBody)

                        // If the error text holds neither marker, description is not assigned
                        // here, and the subscriber-exists check wins when both markers appear.
                        if (errBody.contains(EcoConstants.ECO_ERROR_SUBSCRIBER_EXIST)) {
                            resp.description = EcoConstants.ECO_ERROR_SUBSCRIBER_EXIST
                        } else if (errBody.contains(EcoConstants.ECO_ERROR_SESSION_EXPIRED)) {
                            resp.description = EcoConstants.ECO_ERROR_SESSION_EXPIRED
                        }
                    }
                } else {
                    resp.description = response.message()
                }
                // A missing body, as on error statuses, becomes the text "null" because toString()
                // is called on a nullable value.
                resp.body = response.body().toString()
                resp.raw = response.raw().toString()
                resp.message = response.toString()

                // Each request has its own holder. The success path sets the response and clears
                // the error, so the callback can test which side is non-null.
                mHolder.setResponseData(resp)
                mHolder.setErrorData(null)

                callback.onCompletion(mHolder)
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {

                val err = ErrorResponse()
                // A null exception message becomes the text "null", which fails the 205 check and
                // is stored as the description.
                val msg = t.message.toString()

                // A 205 reply carrying a body fails parsing but still counts as success
                if (msg.contains("205 had non-zero")) {
                    err.code = 205
                    err.description = EcoConstants.ECO_SUCCESS
                } else {
                    // Code 0 marks a failure that has no HTTP status.
                    err.code = 0
                    err.description = msg
                }

                mHolder.setResponseData(null)
                mHolder.setErrorData(err)

                callback.onCompletion(mHolder)

            }
        })
    }

    /**
     * Follows the same flow as postRequest but sends no body and has no 400 special case, so every
     * reply's description is its reason phrase.
     */
    fun getRequest(buildConfig: NetworkBuilder) {

        val chainApi  : Call<JsonElement> = mRetro.GET(buildConfig.getEndPoint(), buildConfig.getHeader())
        val callback = buildConfig.getCallback()

        val mHolder = ResponseHolder<SuccessResponse, ErrorResponse>()

        chainApi.enqueue(object : Callback<JsonElement> {

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                val resp = SuccessResponse()
                resp.code = response.code()
                resp.description = response.message()
                resp.body = response.body().toString()
                resp.raw = response.raw().toString()
                resp.message = response.toString()

                mHolder.setResponseData(resp)
                mHolder.setErrorData(null)

                callback.onCompletion(mHolder)
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                val err = ErrorResponse()
                val msg = t.message.toString()

                // A 205 reply carrying a body fails parsing but still counts as success
                if (msg.contains("205 had non-zero")) {
                    err.code = 205
                    err.description = EcoConstants.ECO_SUCCESS
                } else {
                    err.code = 0
                    err.description = msg
                }

                mHolder.setResponseData(null)
                mHolder.setErrorData(err)

                callback.onCompletion(mHolder)
            }
        })
    }

    /**
     * The PATCH counterpart of postRequest: it also sends the builder's JSON as the body, but it
     * has no 400 special case.
     */
    fun patchRequest(buildConfig: NetworkBuilder) {

        val endpoint = buildConfig.getEndPoint()
        val request = buildConfig.getHeader()
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            buildConfig.getRequest().toString()
        )

        val chainApi : Call<JsonElement> = mRetro.PATCH(endpoint, request, body)
        val callback = buildConfig.getCallback()

        val mHolder = ResponseHolder<SuccessResponse, ErrorResponse>()

        chainApi.enqueue(object : Callback<JsonElement> {

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                val resp = SuccessResponse()
                resp.code = response.code()
                resp.description = response.message()
                resp.body = response.body().toString()
                resp.raw = response.raw().toString()
                resp.message = response.toString()

                mHolder.setResponseData(resp)
                mHolder.setErrorData(null)

                callback.onCompletion(mHolder)
            }
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                val err = ErrorResponse()
                val msg = t.message.toString()
                // A 205 reply carrying a body fails parsing but still counts as success
                if (msg.contains("205 had non-zero")) {
                    err.code = 205
                    err.description = EcoConstants.ECO_SUCCESS
                } else {
                    err.code = 0
                    err.description = msg
                }
                mHolder.setResponseData(null)
                mHolder.setErrorData(err)
                callback.onCompletion(mHolder)
            }
        })
    }

    /**
     * Collects the settings for one request. Every setter returns the builder so calls can be
     * chained, and build() sends the request.
     */
    class NetworkBuilder {

        private lateinit var mBaseUrl : String
        private lateinit var mEndPoint: String
        private lateinit var mRequestType: String
        /**
         * Headers and body default to empty, so they may be skipped. Endpoint, request type,
         * callback and base URL are lateinit and must be set before build(), or their first read
         * throws.
         */
        private var mListHeaders : Map<String, String> = emptyMap()
        private var mListRequest = JSONObject()
        private lateinit var mCallback : ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
        /**
         * Stays null unless setKeyType is called, and while it is null postRequest never applies
         * its 400 mapping.
         */
        private var returnKey : String? = null
        fun setEndPoint(strEndPoint: String): NetworkBuilder {
            mEndPoint = strEndPoint
            return this
        }

        fun getEndPoint(): String {
            return mEndPoint
        }

        fun setHeader(request: Map<String, String>): NetworkBuilder {
            mListHeaders = request
            return this
        }

        fun getHeader(): Map<String, String> {
            return mListHeaders
        }

        fun setRequestType(mRequestType: String): NetworkBuilder {
            // Lowercased so that "GET" or "Get" both match ServiceType.GET's key "get".
            this.mRequestType = mRequestType.toLowerCase()
            return this
        }
        fun setCallback(callback: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>): NetworkBuilder {
            mCallback = callback
            return this
        }
        fun setRequest(mListRequest: JSONObject): NetworkBuilder {
            this.mListRequest = mListRequest
            return this
        }

        fun setKeyType(key: String): NetworkBuilder {
            returnKey = key
            return this
        }

        fun returnKeyFrom(): String? {
            return returnKey
        }

        fun getRequest(): JSONObject {
            return mListRequest
        }

        fun getCallback(): ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>> {
            return mCallback
        }

        fun setBaseUrl(baseUrl: String) : NetworkBuilder {
            mBaseUrl = baseUrl
            return this
        }

    /**
     * Each call makes a new NetworkLinker. A request type that matches none of the three keys
     * sends nothing and never invokes the callback.
     */
    fun build() {
        val req = NetworkLinker()
        req.setBaseUrl(mBaseUrl)

        when {
            TextUtils.equals(mRequestType, ServiceType.GET.key) -> {
                req.getRequest(this)
            }
            TextUtils.equals(mRequestType, ServiceType.POST.key) -> {
                req.postRequest(this)
            }
            TextUtils.equals(mRequestType, ServiceType.PATCH.key) -> {
                req.patchRequest(this)
            }
        }
}
}
        /**
         * Keys are lowercase so they match the value that setRequestType stores.
         */
        enum class ServiceType(val key : String) {
        GET("get"),
        POST("post"),
        PATCH("patch")
    }
    }
