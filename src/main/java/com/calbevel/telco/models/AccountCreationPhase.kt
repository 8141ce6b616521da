/*
 * Holds error entries that Gson parses from a JSON object keyed by code strings such as
 * "0000-1029", with one nullable field per key. Callers fetch an entry by its code string through
 * returnCharModel. Every field starts as null and stays null when its key is missing from the
 * JSON. The @SerializedName keys and the when branches list the same 24 codes, so adding or
 * renaming a code means editing both places.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * this class is used to save the objects of our errorCharacterstics
 */
class AccountCreationPhase
{
    // Gson writes these vals by reflection during parsing even though they are read-only in
    // Kotlin; the null initializer is what remains when the JSON lacks the key. @Expose has an
    // effect only if the Gson instance is built to exclude fields without it.
    @Expose
    @SerializedName("0000-1029")
    val internelServerError : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0000-1028")
    val factoryReset : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0015-1805")
    val incorrectCredentialsSplash : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0002-1002")
    val noInternetConnection : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0003-1003")
    val serverNotReachAble : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0008-1017")
    val awsResourceNotFoundException : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0003-1014")
    val awsServerNotReachable : GenericErrorCharactersticModel ?=null

    @Expose
    @SerializedName("0002-1008")
    val createAccountInternetConnection : GenericErrorCharactersticModel?= null

    @Expose
    @SerializedName("0000-1027")
    val unAbleToFetchInformation : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0000-1026")
    val loginNotApplicable : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0000-1025")
    val captchaRequired : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0000-1024")
    val maxLockoutAttempt : GenericErrorCharactersticModel?=null


    @Expose
    @SerializedName("0000-1023")
    val maxLoginAttempt : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0000-1022")
    val maxActiveUserExcede : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0000-1020")
    val incorrectCredentials : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0000-1018")
    val awsUnableToReach : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0000-1016")
    val awsToomanyRequestException : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0000-1021")
    val alreadyLoginModel : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0000-1012")
    val awsresendCode : GenericErrorCharactersticModel?=null

    // This key differs from the one on awsResourceNotFoundException only in its first four
    // characters, so both codes must stay spelled out in full.
    @Expose
    @SerializedName("0000-1017")
    val awslambdaValidation : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0003-1009")
    val awsSignUpServerNotReachable : GenericErrorCharactersticModel?=null

    @Expose
    @SerializedName("0000-1030")
    val internetSoftErrorHolder : GenericErrorCharactersticModel? = null

    @Expose
    @SerializedName("0000-1803")
    val factoryResetSplash : GenericErrorCharactersticModel? =null

    @Expose
    @SerializedName("0002-0000")
    val noInternetConnectionSplash : GenericErrorCharactersticModel? =null


    // Returns the parsed entry for a code string. An unknown code and a known code whose key was
    // absent from the JSON both yield null, so callers cannot tell those two cases apart.
    fun returnCharModel(charStic: String): GenericErrorCharactersticModel?
    {
        // Matching is exact on the whole string: "0000-1017" returns awslambdaValidation while
        // "0008-1017" returns awsResourceNotFoundException, and a code with extra spaces or other
        // text falls to else and returns null.
        return when(charStic)
        {
           "0000-1029"->internelServerError

            "0000-1028"->factoryReset

            "0015-1805"->incorrectCredentialsSplash

            "0002-1002"->noInternetConnection

            "0003-1003"->serverNotReachAble

            "0008-1017"->awsResourceNotFoundException

            "0003-1014"->awsServerNotReachable

            "0002-1008"->createAccountInternetConnection

            "0000-1027"->unAbleToFetchInformation

            "0000-1026"->loginNotApplicable

            "0000-1025"->captchaRequired

            "0000-1024"->maxLockoutAttempt

            "0000-1023"->maxLoginAttempt

            "0000-1022"->maxActiveUserExcede

            "0000-1020"->incorrectCredentials

            "0000-1018"->awsUnableToReach

            "0000-1016"->awsToomanyRequestException

            "0000-1021"->alreadyLoginModel

            "0000-1012"->awsresendCode

            "0000-1017"->awslambdaValidation

            "0003-1009"->awsSignUpServerNotReachable

            "0000-1030"->internetSoftErrorHolder

            "0000-1803"->factoryResetSplash

            "0002-0000"->noInternetConnectionSplash

            else->null

        }
    }

}
