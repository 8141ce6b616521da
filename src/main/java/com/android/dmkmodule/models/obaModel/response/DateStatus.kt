/*
 * Gson model for upgrade status JSON: the current and upgrade versions, the status and the
 * progress percentage, each kept as a nullable string.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class DateStatus {

    @SerializedName("CURRENT_VERSION")
    var currentVersion: String? = null

    @SerializedName("PROGRESS_PERCENTAGE")
    var progressPercent: String? = null

    @SerializedName("UPGRADE_STATUS")
    var upgradeStaus: String? = null


    @SerializedName("UPGRADE_VERSION")
    var upgradeVersion: String? = null


}
