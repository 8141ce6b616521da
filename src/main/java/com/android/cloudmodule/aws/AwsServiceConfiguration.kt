package com.android.cloudmodule.aws

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from snake_case keys. A key missing from the JSON leaves its field unset, and
 * reading that field then throws.
 */
class AwsServiceConfiguration {
    @SerializedName("pool_id")
    lateinit var poolId: String

    @SerializedName("client_id")
    lateinit var clientId: String

    @SerializedName("client_secret")
    lateinit var clientSecret: String

    @SerializedName("platform")
    lateinit var platForms: String

}
