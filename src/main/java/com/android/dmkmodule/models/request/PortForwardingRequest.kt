/*
 * Gson request that carries an operation type and one port-forwarding entry.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.PortForward
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PortForwardingRequest {
    /**
     * Both properties are lateinit, so they must be assigned before Kotlin code reads them;
     * reading one too early throws UninitializedPropertyAccessException.
     */
    @SerializedName("OPERTYPE")
    @Expose
    lateinit var opertype: String

    @SerializedName("PORTFORWARDING")
    @Expose
    lateinit var portforwarding: PortForward

}
