/*
 * Contract that pairs a setter for the HTTP service interface with a registration call that
 * reports its result through a ResponseCompletion callback.
 */
package com.android.cloudmodule.salesforce

import com.android.cloudmodule.responses.ResponseCompletion

interface SalesforceServices {
    fun setApiInterface(mApiInterface: ApiSalesforceInterface)
    fun doSalesforceRegistration(
        salesRequest: String,
        headers: Map<String, String>,
        callBack: ResponseCompletion<SFResponseHolder<SFSuccessResponse, SFErrorResponse>>
    )
}
