/*
 * Holds one mutable retry count, starting at 1, shared process-wide through this singleton.
 */
package com.android.cloudmodule.eco.utils

object EcoUtils {
    var API_RETRY_COUNT = 1
}
