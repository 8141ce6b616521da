/*
 * Same shape as the account-creation lookup, but for five code keys. Gson fills one nullable field
 * per key, and returnCharModel maps a code string back to its field. Any other string, or a key
 * missing from the JSON, gives null.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * this class is used to save the objects of our errorCharacterstics
 */
class CommonErrorPhase
{

    @Expose
    @SerializedName("0019-0000")
    val notAuthorizedException  : GenericErrorCharactersticModel? =null

    @Expose
    @SerializedName("0020-0000")
    val userNotConfirmed  : GenericErrorCharactersticModel? =null

    @Expose
    @SerializedName("0003-0000")
    val serverNotReachAble  : GenericErrorCharactersticModel? =null

    @Expose
    @SerializedName("0021-0000")
    val accountNotFound  : GenericErrorCharactersticModel? =null

    @Expose
    @SerializedName("0015-0000")
    val autoConnectionIssue  : GenericErrorCharactersticModel? =null



    // The branches list the same five codes as the @SerializedName keys, in a different order;
    // order does not matter because each code appears only once.
    fun returnCharModel(charStic: String): GenericErrorCharactersticModel?
    {
        return when(charStic)
        {
            "0003-0000"->serverNotReachAble

            "0019-0000"->notAuthorizedException

            "0020-0000"->userNotConfirmed

            "0021-0000"->accountNotFound

            "0015-0000"->autoConnectionIssue

            else-> null
        }
    }
}
