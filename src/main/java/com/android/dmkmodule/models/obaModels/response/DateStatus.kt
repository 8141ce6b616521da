/*
 * Holds an upgrade-status reply parsed by Gson: each nullable String field is filled from the JSON
 * key in its SerializedName and stays null when that key is absent.
 */
package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

class DateStatus {
    @SerializedName("CURRENT_VERSION")
    var currentVersion: kotlin.String? = null

    @SerializedName("PROGRESS_PERCENTAGE")
    var progressPercent: kotlin.String? = null

    @SerializedName("UPGRADE_STATUS")
    var upgradeStaus: kotlin.String? = null

    @SerializedName("UPGRADE_VERSION")
    var upgradeVersion: kotlin.String? = null

    @SerializedName("PHYSICAL_ACCESS_HASH")
    var physicalAccessHash: kotlin.String? = null
}
