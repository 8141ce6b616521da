/*
 * Gson reply wrapping a status and the host entries mapped from the HOSTS key.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class HostsResponseModel {
    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("HOSTS")
    var hostsList: ArrayList<HostsList>? = null
    /**
     * Prints the status only; the host list is left out.
     */
    override fun toString(): String {
        return "Hosts \nstatus='$status'"
    }
}
