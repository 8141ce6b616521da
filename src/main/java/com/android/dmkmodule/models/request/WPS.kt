package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.WPSModel

/**
 * The WPS object (STATUS, SUPPORTED_METHODS) is the one WPSModel reads.
 */
typealias WPS = WPSModel
