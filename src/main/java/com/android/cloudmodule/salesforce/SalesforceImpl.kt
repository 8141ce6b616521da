/*
 * Sends a registration string as a text/xml body through the injected ApiSalesforceInterface, or
 * otherwise through one created from RetrofitClient's shared Retrofit instance. The reply or
 * failure is wrapped by SalesforceGetDataCallback and passed unchanged to the caller's
 * ResponseCompletion.
 */
package com.android.cloudmodule.salesforce

import android.content.Context
import com.android.cloudmodule.responses.ResponseCompletion
import com.android.cloudmodule.salesforce.network.RetrofitClient
import okhttp3.MediaType
import okhttp3.RequestBody

class SalesforceImpl : SalesforceServices {
    private var mContext: Context? = null
    private var mApiInterface: ApiSalesforceInterface? = null;
    /**
     * Set this before doSalesforceRegistration so requests use the given interface; without it,
     * each request creates a new interface from the shared Retrofit instance.
     */
    override fun setApiInterface(mApiInterface: ApiSalesforceInterface) {
        this.mApiInterface = mApiInterface;
    }

    override fun doSalesforceRegistration(
        salesRequest: String,
        headers: Map<String, String>,
        callBack: ResponseCompletion<SFResponseHolder<SFSuccessResponse, SFErrorResponse>>
    ) {
        val body = RequestBody.create(MediaType.parse("text/xml"), salesRequest);
        // Without an injected interface or a Retrofit instance the ?. chain skips the request,
        // and callBack is never invoked.
        val salesForceApiClient = mApiInterface
            ?: RetrofitClient.retrofitInstance?.create(ApiSalesforceInterface::class.java)

        val callSales = salesForceApiClient?.salesForceRegister(headers, body)
        val deviceStatusResponse = object : SalesforceGetDataCallback<String>() {
            override fun onCompletionResult(dmkResponse: SFResponseHolder<SFSuccessResponse, SFErrorResponse>) {
                callBack.onCompletion(dmkResponse)
            }
        }
        // enqueue returns at once, and the callback runs later.
        callSales?.enqueue(deviceStatusResponse)
    }
}
