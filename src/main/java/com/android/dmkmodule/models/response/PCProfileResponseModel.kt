/*
 * Gson model for a reply with a STATUS string and the PC_PROFILE list of profiles.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PCProfileResponseModel : Serializable {
    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("PC_PROFILE")
    var profileList: List<PCProfileModel>? = null;


    /**
     * Prints only the status and leaves out the profile list.
     */
    override fun toString(): String {
        return "PCProfileResponseModel \nstatus='$status'"
    }
}
