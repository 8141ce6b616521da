/*
 * Gson-mapped holder for seven optional string lists, each filled from the JSON key of the same
 * name. A key missing from the input leaves its list null, so readers must allow for null as well
 * as empty lists.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LCAErrors {


    @SerializedName("errorTypeOne")
    @Expose
    private var errorTypeOne: List<String>? = null

    @SerializedName("errorTypeTwo")
    @Expose
    private var errorTypeTwo: List<String>? = null

    @SerializedName("errorTypeThree")
    @Expose
    private var errorTypeThree: List<String>? = null

    @SerializedName("errorTypeFour")
    @Expose
    private var errorTypeFour: List<String>? = null

    @SerializedName("errorTypeFive")
    @Expose
    private var errorTypeFive: List<String>? = null

    @SerializedName("errorTypeSix")
    @Expose
    private var errorTypeSix: List<String>? = null

    @SerializedName("errorTypeSeven")
    @Expose
    private var errorTypeSeven: List<String>? = null




}
