/*
 * Sends each message twice, to ArrisLog.saveLog with the event name and to Logcat at error level,
 * both under this object's short tag.
 */
package com.calbevel.telco.utils

import android.util.Log

object LoggerUtil {
    /**
     * The %s lands inside literal braces, so data "ok" is logged as "Success Response is {ok}".
     */
    fun loggerResponse(event: String, responseData: String) {
        ArrisLog.saveLog(
            TagUtil.shortFrom(this),
            event,
            (String.format("Success Response is {%s}",
                responseData))
        )

        Log.e(
            TagUtil.shortFrom(this),
            String.format(
                "Success Response is {%s}",
                responseData
            )
        )
    }

    fun loggerErrorResponse(event: String, responseData: String) {
        ArrisLog.saveLog(
            TagUtil.shortFrom(this),
            event,
            String.format("Error Response is {%s}", responseData))

        Log.e(
            TagUtil.shortFrom(this),
            String.format(
                "Error Response is {%s}",
                responseData
            )
        )
    }

    /**
     * Despite the parameter name, the text is labelled as request parameters in both outputs.
     */
    fun loggerRequest(event: String, responseData: String) {
        ArrisLog.saveLog(
            TagUtil.shortFrom(this),
            event,
            (String.format("Request params are {%s}", responseData)))

        Log.e(
            TagUtil.shortFrom(this),
            String.format(
                "Request params are {%s}",
                responseData
            )
        )
    }

    fun loggerDBOps(event: String, responseData: String) {
    }
}
