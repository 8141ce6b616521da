package com.android.dmkmodule

import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.google.gson.JsonElement

/**
 * A custom implementation of the [DMKGetDataCallback] class for factory rest responses.
 */
class FactoryRestBackHaulWiFiCallBack : DMKGetDataCallback<JsonElement>() {
    /**
     * Deliberately has no completion target, so neither a success nor an error result reaches any
     * caller once this request finishes.
     */
    override fun onCompletionResult(
        dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>,
    ) {
        // The response is ignored.
    }
}
