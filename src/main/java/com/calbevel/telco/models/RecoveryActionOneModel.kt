/*
 * Gson model grouping three error sections read from the JSON keys LCAErrors, RATErrors and
 * AwsError; any section missing from the input stays null.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecoveryActionOneModel {

    @SerializedName("LCAErrors")
    @Expose
    private var lcaErrors: LCAErrors? = null

    @SerializedName("RATErrors")
    @Expose
    private var ratErrors: ErrorListModel? = null

    @SerializedName("AwsError")
    @Expose
    private var awsError: AwsError? = null


}
