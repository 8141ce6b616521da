/*
 * Gson target for three string lists read from keys errorTypeOne, errorTypeTwo and errorTypeThree;
 * each stays null when its key is absent.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AwsError
{

    @Expose
    @SerializedName("errorTypeOne")
    private val errorTypeOne  : List<String>? =null


    @Expose
    @SerializedName("errorTypeTwo")
    private val signInError  : List<String>? =null


    @Expose
    @SerializedName("errorTypeThree")
    private val registerationError  :List<String>? =null


}
