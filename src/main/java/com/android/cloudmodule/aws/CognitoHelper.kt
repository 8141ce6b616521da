package com.android.cloudmodule.aws

import android.content.Context
import android.text.TextUtils
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.PasswordResetRequiredException
import com.amazonaws.services.cognitoidentityprovider.model.TooManyFailedAttemptsException
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.amazonaws.services.securitytoken.model.ExpiredTokenException

/**
 * Holds one CognitoUserPool per process and turns Cognito exceptions into ErrorDetail values.
 */
object CognitoHelper {
    /**
     * These settings are read only when init first builds the pool, so changing them afterwards
     * has no effect on it.
     */
    var userPoolId = "YOUR_USER_POOL_ID"
    var clientId = "YOUR_CLIENT_ID"
    var clientSecret: String? = "YOUR_CLIENT_SECRET"
     var cognitoRegion = Regions.US_EAST_2
    var ratUrl="https://monitor.example"

    private var userPool: CognitoUserPool? = null
    private var mAppHelper: CognitoHelper? = null
    /**
     * Repeat calls return early, so the first context and the settings in place at that time stay
     * in use.
     */
    fun init(context: Context) {
        if (mAppHelper != null && userPool != null) {
            return
        }
        if (mAppHelper == null) {
            mAppHelper = this
        }
        if (userPool == null) {
            userPool = CognitoUserPool(context, userPoolId, clientId, clientSecret, cognitoRegion)
        }
    }

    /**
     * Null until init has run.
     */
    val pool : CognitoUserPool?
        get() = userPool


    // Keeps the part of the message before the first '('.
    fun formatException(exception: Exception): ErrorDetail {
        // For example, "User does not exist. (Service: X)" becomes "User does not exist. " with
        // the trailing space kept. A null message gives "Internal ErrorResponse", and a message
        // that starts with '(' gives an empty string.
        val formattedException: String = exception.message?.split("(")
            ?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(0) ?: "Internal ErrorResponse"
        return if (exception.message?.isEmpty() == true) {
            ErrorDetail(
                "Internal ErrorResponse", exceptionCodes(exception)
            )

        } else {
            ErrorDetail(
                formattedException,
                exceptionCodes(exception)
            )

        }
    }

    private fun exceptionCodes(exception: Exception):String{
        // The first matching branch wins, and any exception not listed is reported as
        // GeneralError.
        return when(exception){
            is UserNotFoundException -> AwsErrorCodes.UserNotFoundException.errorType
            is UserNotConfirmedException -> AwsErrorCodes.UserNotConfirmedException.errorType
            is NotAuthorizedException -> AwsErrorCodes.NotAuthorizedException.errorType
            is PasswordResetRequiredException -> AwsErrorCodes.PasswordResetRequiredException.errorType
            is UsernameExistsException -> AwsErrorCodes.UsernameExistsException.errorType
            is LimitExceededException -> AwsErrorCodes.LimitExceededException.errorType
            is TooManyFailedAttemptsException -> AwsErrorCodes.TooManyFailedAttemptsException.errorType
            is ExpiredTokenException -> AwsErrorCodes.ExpiredTokenException.errorType
            is UserLambdaValidationException -> AwsErrorCodes.UserLambdaValidationException.errorType
            is CodeMismatchException -> AwsErrorCodes.CodeMismatchException.errorType
            is InvalidParameterException -> AwsErrorCodes.InvalidParameterException.errorType
            is ExpiredCodeException -> AwsErrorCodes.ExpiredCodeException.errorType
            is CognitoInternalErrorException -> {
                // Only this exact message is reported as an expired token. TextUtils.equals treats
                // a null message as a mismatch.
                if (TextUtils.equals(exception.message, AwsErrorCodes.NOTAUTENTICATEDERROR.errorType)) {
                    AwsErrorCodes.ExpiredTokenException.errorType
                } else {
                    AwsErrorCodes.CognitoInternalErrorException.errorType
                }
            }
            is SecurityException -> AwsErrorCodes.SecurityException.errorType
            else -> AwsErrorCodes.GeneralError.errorType
        }
    }

    /**
     * errorType holds one of the AwsErrorCodes errorType strings.
     */
    data class ErrorDetail(
        val errorDescription: String,
        val errorType: String,
    )
}
