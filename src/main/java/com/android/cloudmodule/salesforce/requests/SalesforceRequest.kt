/*
 * Holds a URL path, method and SalesforceModel; lateinit fields throw if read unset.
 */
package com.android.cloudmodule.salesforce.requests

import com.android.cloudmodule.salesforce.SalesforceModel

class SalesforceRequest {
    lateinit var urlPath: String
    lateinit var requestMethod: String
    lateinit var salesforceModel: SalesforceModel
}
