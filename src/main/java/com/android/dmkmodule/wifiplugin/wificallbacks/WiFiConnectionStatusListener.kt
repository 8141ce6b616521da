package com.android.dmkmodule.wifiplugin.wificallbacks

import com.android.dmkmodule.enums.woba.ActionResponseType
import com.android.dmkmodule.wifiplugin.wifiutils.WiFiConnectionError

/**
 * Used to notify WiFi connection setup status back to the application.
 *
 */
interface WiFiConnectionStatusListener {
    fun connectionStatusSuccessful()
    /**
     * Carries both the action response type and the WiFi-specific error, so receivers get both
     * reasons.
     */
    fun connectionStatusFailed(actionResponseType: ActionResponseType, wiFiConnectionError: WiFiConnectionError)
    fun connectionStatusProgress(progress: Int)
}
