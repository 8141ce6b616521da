/*
 * Implements the Services contract on top of a Cognito user pool taken from CognitoHelper,
 * covering sign-up and its confirmation, resending codes, sign-in, the two-step forgotten-password
 * reset, global sign-out, reading and updating user attributes, and password change. Each
 * operation reads the pool, gets the user by name, starts an SDK background call and passes an
 * anonymous handler that turns the SDK result into a ResponseHolder with either responseData or
 * errorData for callBack. Failures are normalised through CognitoHelper.formatException, except in
 * updateRouterState, which uses the raw message. A GeneralError failure starts a retry that shares
 * one CountDownTimer, one INeedRetryTimer slot and one mNoOfTries budget with every other
 * operation. initSDK has to run before any other call, and addNoOfTries sets how many retries may
 * happen.
 */
package com.android.cloudmodule.aws

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.android.cloudmodule.Services
import com.android.cloudmodule.aws.responses.AwsCodeReceiver
import com.android.cloudmodule.aws.responses.CognitoUserDetailsResponse
import com.android.cloudmodule.aws.responses.SignInResponse
import com.android.cloudmodule.eco.responses.AwsErrorResponse
import com.android.cloudmodule.requests.ConfirmationRequest
import com.android.cloudmodule.requests.UserRequest
import com.android.cloudmodule.responses.ResponseCompletion
import com.android.cloudmodule.responses.ResponseHolder
import com.android.cloudmodule.responses.SuccessResponse
import java.util.HashMap

/**
 * Retry state lives in instance fields, so every operation started on one instance draws on the
 * same budget, the same timer and the same pending retry action.
 */
class AwsServicesImpl : Services {

    /**
     * The action the timer runs when it finishes. Each failing operation reassigns it to re-invoke
     * itself, so if several retries overlap, only the most recent assignment runs when the timer
     * fires.
     */
    lateinit var mIneedRetryTimer: INeedRetryTimer
    /**
     * Created lazily on the first retry by handleInitCounter and reused afterwards. cancelTimmer
     * checks isInitialized because the timer may never have been created.
     */
    lateinit var mCountDownTimer: CountDownTimer
    /**
     * Remaining retry budget, set by addNoOfTries and decremented by retries of every operation.
     * Example: with a value of 2, a call that fails with GeneralError every time runs three times,
     * and then the error reaches callBack.
     */
    var mNoOfTries = 0

    /**
     * Maps the optional sign-up fields of UserRequest to the standard Cognito attribute names that
     * userRegistration sends.
     */
    enum class UserType(val keys: String) {
        FIRST_NAME("given_name"),
        LAST_NAME("family_name"),
        MOBILE_NUMBER("phone_number"),
        EMAIL("email")
    }

    /**
     * Deferred retry action, invoked from the shared timer's onFinish.
     */
    interface INeedRetryTimer {
        fun needToRetry()
    }

    /**
     * All other methods read CognitoHelper.pool, so this must run first. forgotPassword and
     * forgotPasswordConfirmation dereference the pool with !! and throw if it is still null.
     */
    override fun initSDK(context: Context) {
        CognitoHelper.init(context)
    }

    /**
     * Starts the reset flow. The handler is built with isforgotPassword set to true, so a retry
     * re-sends the reset request instead of the confirmation.
     */
    override fun forgotPassword(
        forgotPasswordRequest: ConfirmationRequest,
        callBack: ResponseCompletion<ResponseHolder<AwsCodeReceiver, AwsErrorResponse>>
    ) {
        // Both pool and user are forced non-null here, unlike the methods further down, which skip
        // quietly when either is null.
        val cognitoUser = CognitoHelper.pool!!.getUser(forgotPasswordRequest.userName)!!
        cognitoUser.forgotPasswordInBackground(
            forgotPasswordHandler(
                callBack,
                forgotPasswordRequest,
                true
            )
        )
    }

    /**
     * Completes the reset with the code from otp and the newPassword. It uses the same handler as
     * forgotPassword, flagged false so that retries come back to this method.
     */
    override fun forgotPasswordConfirmation(
        forgotPasswordRequest: ConfirmationRequest,
        callBack: ResponseCompletion<ResponseHolder<AwsCodeReceiver, AwsErrorResponse>>
    ) {
        val cognitoUser = CognitoHelper.pool!!.getUser(forgotPasswordRequest.userName)!!
        cognitoUser.confirmPasswordInBackground(
            forgotPasswordRequest.otp, forgotPasswordRequest.newPassword,
            forgotPasswordHandler(callBack,forgotPasswordRequest,false)
        )
    }

    /**
     * Builds the ForgotPasswordHandler shared by both reset steps. onSuccess and getResetCode both
     * report an AwsCodeReceiver and differ only in its message. The continuation handed to
     * getResetCode is not kept; the code is submitted later by a separate call to
     * forgotPasswordConfirmation.
     */
    private fun forgotPasswordHandler(callBack: ResponseCompletion<ResponseHolder<AwsCodeReceiver, AwsErrorResponse>>,forgotPasswordRequest: ConfirmationRequest,
    isforgotPassword : Boolean) : ForgotPasswordHandler
    {
       return object : ForgotPasswordHandler {
            /**
             * One holder per handler, reused by onSuccess and getResetCode. Each of them clears
             * errorData, so an earlier error cannot stay attached to a success.
             */
            val holder = ResponseHolder<AwsCodeReceiver, AwsErrorResponse>()

            override fun onSuccess() {
                val awsCodeReceiver = AwsCodeReceiver()
                awsCodeReceiver.message = "Success"
                holder.responseData = awsCodeReceiver
                holder.errorData = null
                callBack.onCompletion(holder)
            }


            /**
             * The SDK calls this once the reset code has been delivered. Reporting here ends the
             * forgotPassword step from the caller's point of view.
             */
            override fun getResetCode(forgotPasswordContinuation: ForgotPasswordContinuation) {
                val awsCodeReceiver = AwsCodeReceiver()
                holder.responseData = awsCodeReceiver
                awsCodeReceiver.message = "Code Sent"
                holder.errorData = null
                callBack.onCompletion(holder)
            }


            override fun onFailure(exception: Exception) {
                // A fresh holder that shadows the handler's field, so a failure never changes the
                // object already passed out by an earlier success callback.
                val holder = ResponseHolder<AwsCodeReceiver, AwsErrorResponse>()
                val awsErrorResponse = AwsErrorResponse()
                val errorResponseException = CognitoHelper.formatException(exception)

                awsErrorResponse.description = errorResponseException.errorDescription
                awsErrorResponse.exceptionType = errorResponseException.errorType
                holder.errorData = awsErrorResponse
                holder.responseData = null

                // Only GeneralError is retried. Every other error type goes straight to callBack
                // without touching the budget.
                if (errorResponseException.errorType == AwsErrorCodes.GeneralError.errorType) {
                    if (mNoOfTries > 0) {
                        // The retry closure captures the same request and callBack and picks the
                        // step from isforgotPassword, so the eventual outcome still reaches the
                        // original caller.
                        mIneedRetryTimer = object : INeedRetryTimer {
                            override fun needToRetry() {
                               if(isforgotPassword)
                                   forgotPassword(forgotPasswordRequest,callBack)
                                else
                                   forgotPasswordConfirmation(forgotPasswordRequest,callBack)
                            }
                        }
                        // Creates the timer on first use only. start then schedules onFinish about
                        // one millisecond later, and onFinish runs whatever mIneedRetryTimer holds
                        // at that moment.
                        handleInitCounter()
                        mCountDownTimer.start()
                        // In this handler the budget shrinks only when a retry is actually
                        // scheduled.
                        mNoOfTries--
                    } else {
                        // Budget exhausted: any pending retry is cancelled before the error is
                        // reported.
                        cancelTimmer()
                        callBack.onCompletion(holder)
                    }
                } else {
                    callBack.onCompletion(holder)
                }
            }
        }
    }


    /**
     * Signs in by asking the SDK for a session. Credentials are supplied only when the SDK asks
     * for them through getAuthenticationDetails.
     */
    override fun signIn(
        signInRequest: UserRequest,
        callBack: ResponseCompletion<ResponseHolder<SignInResponse, AwsErrorResponse>>
    ) {
        // The pool is dereferenced with !!, so an uninitialised helper throws here instead of
        // reporting through callBack.
        val userPool = CognitoHelper.pool
        val user = userPool!!.getUser(signInRequest.userName)
        val authenticationHandler = object : AuthenticationHandler {
            // Copies the access, id and refresh tokens and the user name from the session. The
            // completion fires only when a session object is present.
            override fun onSuccess(cognitoUserSession: CognitoUserSession?, cognitoDevice: CognitoDevice?) {
                val signInResponse = SignInResponse()
                cognitoUserSession?.let {
                    signInResponse.token = cognitoUserSession.accessToken.jwtToken
                    signInResponse.tokenId = cognitoUserSession.idToken.jwtToken
                    signInResponse.refreshToken = cognitoUserSession.refreshToken.token
                    signInResponse.userName = cognitoUserSession.username
                    callBack.onCompletion(returnSignInHolder(signInResponse, null))
                }
            }

            // Answers the SDK's credential request with the user name and password from
            // signInRequest. The second parameter is ignored.
            override fun getAuthenticationDetails(decription: AuthenticationContinuation?, p1: String?) {
                decription?.let {
                    getUserAuthentication(it, signInRequest.userName, signInRequest.password)
                }

            }

            override fun getMFACode(mfaCode: MultiFactorAuthenticationContinuation?) {
            }

            override fun authenticationChallenge(decription: ChallengeContinuation?) {
            }

            // The retry test further down uses the formatted type from before the limit remapping.
            // A NotAuthorizedException about exceeded password attempts is therefore reported as
            // LimitExceededException and never retried.
            override fun onFailure(exception: Exception) {
                val awsErrorResponse = AwsErrorResponse()
                val errorResponseException = CognitoHelper.formatException(exception)
                var errorResponseExceptionType = ""
                // Too many wrong passwords is reported as a limit error
                if (errorResponseException.errorType == AwsErrorCodes.NotAuthorizedException.errorType && errorResponseException.errorDescription.contains(
                        "Password attempts exceeded"
                    )
                ) {
                    errorResponseExceptionType = AwsErrorCodes.LimitExceededException.errorType
                } else {
                    errorResponseExceptionType = errorResponseException.errorType
                }
                awsErrorResponse.description = errorResponseException.errorDescription
                awsErrorResponse.exceptionType = errorResponseExceptionType


                // Here the budget is decremented whether or not a retry is scheduled. With 0 left,
                // the error is reported and the count drops to -1, which still counts as exhausted
                // on the next failure.
                if (errorResponseException.errorType == AwsErrorCodes.GeneralError.errorType) {
                    if (mNoOfTries > 0) {
                        mIneedRetryTimer = object : INeedRetryTimer {
                            override fun needToRetry() {
                                signIn(signInRequest, callBack)
                            }
                        }
                        handleInitCounter()
                        mCountDownTimer.start()
                    } else {
                        cancelTimmer()
                        callBack.onCompletion(returnSignInHolder(null, awsErrorResponse))
                    }
                    mNoOfTries--
                } else {
                    callBack.onCompletion(returnSignInHolder(null, awsErrorResponse))
                }


            }
        }
        // Starts authentication. Every result arrives through the handler above.
        user.getSessionInBackground(authenticationHandler)
    }

    /**
     * Attaches the user name and password, with no validation data, to the continuation. It then
     * resumes the continuation, after which the SDK finishes in onSuccess or onFailure of the
     * sign-in handler.
     */
    private fun getUserAuthentication(continuation: AuthenticationContinuation, userName: String, password: String) {
        val authenticationDetails = AuthenticationDetails(userName, password, null)
        continuation.setAuthenticationDetails(authenticationDetails)
        continuation.continueTask()
    }

    /**
     * Registers a new user with whichever optional attributes are non-empty. The user name and
     * password go to signUpInBackground directly rather than as attributes.
     */
    override fun userRegistration(
        userRequest: UserRequest,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>
    ) {
        val cognitoUserAttributes = CognitoUserAttributes()
        // TextUtils.isEmpty treats null and an empty string alike, so absent fields are left out
        // of the attribute set.
        if (!TextUtils.isEmpty(userRequest.email)) {
            cognitoUserAttributes.addAttribute(
                UserType.EMAIL.keys,
                userRequest.email
            )
        }
        if (!TextUtils.isEmpty(userRequest.phoneNumber)) {
            cognitoUserAttributes.addAttribute(
                UserType.MOBILE_NUMBER.keys,
                userRequest.phoneNumber
            )
        }
        if (!TextUtils.isEmpty(userRequest.firstName)) {
            cognitoUserAttributes.addAttribute(
                UserType.FIRST_NAME.keys,
                userRequest.firstName
            )
        }
        if (!TextUtils.isEmpty(userRequest.lastName)) {
            cognitoUserAttributes.addAttribute(
                UserType.LAST_NAME.keys,
                userRequest.lastName
            )
        }
        // If the pool is null, nothing is started and callBack is never called.
        val userPool = CognitoHelper.pool
        if (userPool != null) {
            userPool.signUpInBackground(
                userRequest.userName, userRequest.password, cognitoUserAttributes, null,
                object : SignUpHandler {
                    override fun onSuccess(
                        user: CognitoUser,
                        signUpConfirmationState: Boolean,
                        cognitoUserCodeDeliveryDetails: CognitoUserCodeDeliveryDetails
                    ) {
                        // A sign-up that comes back already confirmed is reported as an error. It
                        // is built from a UsernameExistsException and formatted like any SDK
                        // failure, so callers always see one error shape.
                        if (signUpConfirmationState) {
                            val awsErrorResponse = AwsErrorResponse()
                            val errorResponseException = CognitoHelper.formatException(
                                UsernameExistsException(
                                    "User already exist"
                                )
                            )
                            awsErrorResponse.description = errorResponseException.errorDescription
                            awsErrorResponse.exceptionType = errorResponseException.errorType
                            callBack.onCompletion(returnHolder(null, awsErrorResponse))

                        } else {
                            // For an unconfirmed user, the response carries the name of the
                            // attribute the code was sent to, which tells the caller where to look
                            // for it.
                            val successResponse = SuccessResponse()
                            successResponse.description =
                                cognitoUserCodeDeliveryDetails.attributeName
                            callBack.onCompletion(returnHolder(successResponse, null))
                        }
                    }

                    override fun onFailure(exception: Exception) {
                        val awsErrorResponse = AwsErrorResponse()
                        val errorResponseException = CognitoHelper.formatException(exception)
                        awsErrorResponse.description = errorResponseException.errorDescription
                        awsErrorResponse.exceptionType = errorResponseException.errorType

                        // Same retry scheme as signIn, re-running the whole sign-up with the
                        // original request and callBack.
                        if (errorResponseException.errorType == AwsErrorCodes.GeneralError.errorType) {
                            if (mNoOfTries > 0) {
                                mIneedRetryTimer = object : INeedRetryTimer {
                                    override fun needToRetry() {
                                        userRegistration(userRequest, callBack)
                                    }
                                }
                                handleInitCounter()
                                mCountDownTimer.start()
                            } else {
                                cancelTimmer()
                                callBack.onCompletion(returnHolder(null, awsErrorResponse))
                            }
                            mNoOfTries--
                        } else {
                            callBack.onCompletion(returnHolder(null, awsErrorResponse))
                        }


                    }
                }
            )
        }
    }

    /**
     * Confirms sign-up with the code held in otp. Nothing happens and no completion is sent when
     * the pool or the user is null.
     */
    override fun registerConfirmation(
        registerConfirmationRequest: ConfirmationRequest,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>
    ) {
        val userPool = CognitoHelper.pool
        if (userPool != null) {
            val user = userPool.getUser(registerConfirmationRequest.userName)
            if (user != null) {
                // The true argument is the SDK's forced-alias-creation flag, passed on with the
                // code.
                user.confirmSignUpInBackground(
                    registerConfirmationRequest.otp,
                    true,
                    object : GenericHandler {
                        override fun onSuccess() {
                            val successResponse = SuccessResponse()
                            successResponse.description = "Register Confirm"
                            callBack.onCompletion(returnHolder(successResponse, null))
                        }

                        override fun onFailure(exception: Exception) {
                            val awsErrorResponse = AwsErrorResponse()
                            val errorResponseException = CognitoHelper.formatException(exception)
                            awsErrorResponse.description = errorResponseException.errorDescription
                            awsErrorResponse.exceptionType = errorResponseException.errorType

                            // A GeneralError re-runs the confirmation with the same code. Other
                            // errors, such as a wrong or expired code, are reported at once.
                            if (errorResponseException.errorType == AwsErrorCodes.GeneralError.errorType) {

                                if (mNoOfTries > 0) {
                                    mIneedRetryTimer = object : INeedRetryTimer {
                                        override fun needToRetry() {
                                            registerConfirmation(
                                                registerConfirmationRequest,
                                                callBack
                                            )
                                        }
                                    }
                                    handleInitCounter()
                                    mCountDownTimer.start()
                                } else {

                                    cancelTimmer()
                                    callBack.onCompletion(returnHolder(null, awsErrorResponse))
                                }
                                mNoOfTries--
                            } else {
                                callBack.onCompletion(returnHolder(null, awsErrorResponse))
                            }

                        }
                    }
                )
            }
        }
    }

    /**
     * Asks Cognito to resend the sign-up code for userName. On success, the description holds the
     * delivery destination reported by the SDK.
     */
    override fun requestConfirmationCode(
        userName: String,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>
    ) {
        val userPool = CognitoHelper.pool
        if (userPool != null) {
            val user = userPool.getUser(userName)
            if (user != null) {
                user.resendConfirmationCodeInBackground(
                    object : VerificationHandler {
                        // A holder shared by onSuccess and onFailure of this one request. Each
                        // path overwrites both fields before reporting.
                        val holder = ResponseHolder<SuccessResponse, AwsErrorResponse>()

                        override fun onSuccess(verificationCodeDeliveryMedium: CognitoUserCodeDeliveryDetails) {
                            val successResponse = SuccessResponse()
                            val destination = verificationCodeDeliveryMedium.destination
                            successResponse.description = destination
                            holder.responseData = successResponse
                            holder.errorData = null
                            callBack.onCompletion(holder)
                        }

                        override fun onFailure(exception: Exception) {
                            val awsErrorResponse = AwsErrorResponse()
                            val errorResponseException = CognitoHelper.formatException(exception)
                            awsErrorResponse.description = errorResponseException.errorDescription
                            awsErrorResponse.exceptionType = errorResponseException.errorType
                            holder.errorData = awsErrorResponse
                            holder.responseData = null

                            // The budget is decremented after the branch here too, matching signIn
                            // and userRegistration.
                            if (errorResponseException.errorType == AwsErrorCodes.GeneralError.errorType) {
                                if (mNoOfTries > 0) {
                                    mIneedRetryTimer = object : INeedRetryTimer {
                                        override fun needToRetry() {
                                            requestConfirmationCode(userName, callBack)
                                        }
                                    }
                                    handleInitCounter()
                                    mCountDownTimer.start()
                                } else {
                                    cancelTimmer()
                                    callBack.onCompletion(holder)
                                }
                                mNoOfTries--
                            } else {
                                callBack.onCompletion(holder)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Packs either a sign-in result or an error into a fresh holder. Every call in this class
     * passes exactly one non-null argument.
     */
    fun returnSignInHolder(signInResponse: SignInResponse?, error: AwsErrorResponse?): ResponseHolder<SignInResponse, AwsErrorResponse> {
        val holder = ResponseHolder<SignInResponse, AwsErrorResponse>()
        holder.errorData = error
        holder.responseData = signInResponse
        return holder
    }

    /**
     * Same as returnSignInHolder for SuccessResponse results. Every SuccessResponse operation uses
     * it except requestConfirmationCode, which fills its own holder.
     */
    fun returnHolder(successResponse: SuccessResponse?, error: AwsErrorResponse?): ResponseHolder<SuccessResponse, AwsErrorResponse> {
        val holder = ResponseHolder<SuccessResponse, AwsErrorResponse>()
        holder.errorData = error
        holder.responseData = successResponse
        return holder
    }

    /**
     * Global sign-out asks Cognito to revoke the user's tokens rather than only clearing local
     * state. A GeneralError is retried with the same userName.
     */
    override fun signOut(userName: String, callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>) {
        val userPool = CognitoHelper.pool
        if (userPool != null) {
            val user = userPool.getUser(userName)
            if (user != null) {
                // The budget is decremented inside the retry branch, so an exhausted budget stays
                // at 0.
                user.globalSignOutInBackground(
                    object : GenericHandler {
                        override fun onSuccess() {
                            val successResponse = SuccessResponse()
                            successResponse.description = "Logout Success"
                            callBack.onCompletion(returnHolder(successResponse, null))
                        }

                        override fun onFailure(exception: Exception) {
                            val awsErrorResponse = AwsErrorResponse()
                            val errorResponseException = CognitoHelper.formatException(exception)
                            awsErrorResponse.description = errorResponseException.errorDescription
                            awsErrorResponse.exceptionType = errorResponseException.errorType

                            if (errorResponseException.errorType == AwsErrorCodes.GeneralError.errorType) {
                                if (mNoOfTries > 0) {
                                    mIneedRetryTimer = object : INeedRetryTimer {
                                        override fun needToRetry() {
                                            signOut(userName, callBack)
                                        }
                                    }
                                    handleInitCounter()
                                    mCountDownTimer.start()
                                    mNoOfTries--
                                } else {
                                    cancelTimmer()
                                    callBack.onCompletion(returnHolder(null, awsErrorResponse))
                                }
                            } else {
                                callBack.onCompletion(returnHolder(null, awsErrorResponse))
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Fetches the user's attributes. The password plays no part in the lookup and is only passed
     * on to the retry call.
     */
    override fun getUserDetails(
        userName: String,
        password: String,
        callBack: ResponseCompletion<ResponseHolder<CognitoUserDetailsResponse, AwsErrorResponse>>
    ) {
        // A single holder for the whole call, written by whichever callback runs.
        val holder = ResponseHolder<CognitoUserDetailsResponse, AwsErrorResponse>()
        val userPool = CognitoHelper.pool
        if (userPool != null) {
            val user = userPool.getUser(userName)
            if (user != null) {
                user.getDetailsInBackground(
                    object : GetDetailsHandler {
                        override fun onFailure(exception: Exception) {
                            val awsErrorResponse = AwsErrorResponse()
                            val errorResponseException = CognitoHelper.formatException(exception)
                            awsErrorResponse.description = errorResponseException.errorDescription
                            awsErrorResponse.exceptionType = errorResponseException.errorType
                            holder.errorData = awsErrorResponse
                            holder.responseData = null

                            if (errorResponseException.errorType == AwsErrorCodes.GeneralError.errorType) {

                                if (mNoOfTries > 0) {
                                    mIneedRetryTimer = object : INeedRetryTimer {
                                        override fun needToRetry() {

                                            getUserDetails(userName, password, callBack)
                                        }
                                    }
                                    handleInitCounter()
                                    mCountDownTimer.start()
                                    mNoOfTries--
                                } else {
                                    cancelTimmer()
                                    callBack.onCompletion(holder)
                                }
                            } else {
                                callBack.onCompletion(holder)
                            }
                        }

                        // Nothing is reported when the details or their attributes are null.
                        override fun onSuccess(cognitoUserDetails: CognitoUserDetails?) {

                            if (cognitoUserDetails != null) {
                                if (cognitoUserDetails.attributes != null) {
                                    val attributes = cognitoUserDetails.attributes.attributes
                                    val cognitoUserDetailsResponse = CognitoUserDetailsResponse()

                                    // A map lookup of a missing key gives null, and calling
                                    // toString on null in Kotlin yields the text "null". Absent
                                    // attributes therefore arrive as the string "null" rather than
                                    // as empty values.
                                    val keyLcaPassword = attributes["custom:lcapassword"].toString()
                                    val keyName = attributes["given_name"].toString()
                                    val keyEmail = attributes["email"].toString()
                                    val keyFamilyName = attributes["family_name"].toString()
                                    val keyMaxRouterState = attributes["custom:maxRouterState"].toString()
                                    cognitoUserDetailsResponse.keyLcaPassword = keyLcaPassword
                                    cognitoUserDetailsResponse.keyName = keyName
                                    cognitoUserDetailsResponse.keyEmail = keyEmail
                                    cognitoUserDetailsResponse.keyFamilyName = keyFamilyName
                                    cognitoUserDetailsResponse.keyMaxRouterState = keyMaxRouterState
                                    holder.errorData = null
                                    holder.responseData = cognitoUserDetailsResponse
                                    callBack.onCompletion(holder)
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Sends every entry of listAttributes as a user attribute, for example custom:maxRouterState,
     * which getUserDetails reads back.
     */
    override fun updateRouterState(
        listAttributes: HashMap<String, String>,
        userName: String,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>
    ) {
        val attributes = CognitoUserAttributes()
        // Destructures each map entry into key and value. An empty map still triggers an update
        // call with no attributes.
        for ((key, value) in listAttributes) {
            attributes.addAttribute(key, value)
        }
        val userPool = CognitoHelper.pool
        if (userPool != null) {
            val user = userPool.getUser(userName)
            if (user != null) {
                user.updateAttributesInBackground(attributes, object : UpdateAttributesHandler {
                    override fun onSuccess(attributesVerificationList: List<CognitoUserCodeDeliveryDetails>?) {
                        val successResponse = SuccessResponse()
                        successResponse.message = "Success"
                        callBack.onCompletion(returnHolder(successResponse, null
                        ))
                    }

                    override fun onFailure(exception: Exception) {
                        val failure = AwsErrorResponse()
                        // This handler fills both error fields from the raw exception message
                        // instead of formatException, and String.valueOf turns a null message into
                        // "null". The GeneralError check below compares against that message text.
                        failure.exceptionType = java.lang.String.valueOf(exception.message)
                        failure.description = java.lang.String.valueOf(exception.message)


                        if (failure.exceptionType == AwsErrorCodes.GeneralError.errorType) {
                            if (mNoOfTries > 0) {
                                mIneedRetryTimer = object : INeedRetryTimer {
                                    override fun needToRetry() {
                                        updateRouterState(listAttributes, userName, callBack
                                        )
                                    }
                                }
                                handleInitCounter()
                                mCountDownTimer.start()
                                mNoOfTries--
                            } else {
                                cancelTimmer()
                                callBack.onCompletion(returnHolder(null, failure
                                ))
                            }
                        } else {
                            callBack.onCompletion(returnHolder(null, failure
                            ))
                        }
                    }
                })
            }
        }
    }

    /**
     * Can be called before any retry has happened, because the isInitialized guard skips cancel
     * when no timer exists. Cancelling drops a scheduled retry but does not reset mNoOfTries.
     */
    override fun cancelTimmer() {
        if (this::mCountDownTimer.isInitialized)
            mCountDownTimer.cancel()
    }

    /**
     * Creates the shared timer only once. Later retries restart the same instance, whose onFinish
     * reads mIneedRetryTimer at the moment it fires.
     */
    fun handleInitCounter() {
        if (!this::mCountDownTimer.isInitialized) {
            handleToCountDown()
        }

    }

    private fun handleToCountDown() {
        // A 1 ms countdown with 1 ms ticks, used only as a short delay. onTick does nothing.
        mCountDownTimer = object : CountDownTimer(1, 1) {
            override fun onFinish() {
                // Runs the retry action assigned most recently by any failing operation.
                mIneedRetryTimer.needToRetry()

            }

            override fun onTick(p0: Long) {
            }
        }
    }

    /**
     * Replaces the shared retry budget rather than adding to it. The new value covers GeneralError
     * retries of all operations until it is set again.
     */
    override fun addNoOfTries(noOfTries: Int) {
        mNoOfTries = noOfTries
    }

    /**
     * Changes the password from oldPassword to lcaPassword. No completion is sent when the pool or
     * the user is null.
     */
    override fun updateAWSLcaPassword(
        userName: String,
        oldPassword: String,
        lcaPassword: String,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>
    ) {
        val holder = ResponseHolder<SuccessResponse, AwsErrorResponse>()
        val userPool = CognitoHelper.pool
        if (userPool != null) {
            val user = userPool.getUser(userName)
            if (user != null) {
                // Retries on GeneralError with the same old and new passwords, so the old password
                // must still be valid when the retry runs.
                user.changePasswordInBackground(oldPassword, lcaPassword, object : GenericHandler {
                    override fun onSuccess() {
                        val successResponse = SuccessResponse()
                        successResponse.description = "Updated Aws Password Success"
                        callBack.onCompletion(returnHolder(successResponse, null))
                    }

                    override fun onFailure(exception: Exception) {
                        val awsErrorResponse = AwsErrorResponse()
                        val errorResponseException = CognitoHelper.formatException(exception)
                        awsErrorResponse.description = errorResponseException.errorDescription
                        awsErrorResponse.exceptionType = errorResponseException.errorType

                        if (errorResponseException.errorType == AwsErrorCodes.GeneralError.errorType) {
                            if (mNoOfTries > 0) {
                                mIneedRetryTimer = object : INeedRetryTimer {
                                    override fun needToRetry() {
                                        updateAWSLcaPassword(userName, oldPassword, lcaPassword, callBack)
                                    }
                                }
                                handleInitCounter()
                                mCountDownTimer.start()
                                mNoOfTries--
                            } else {
                                cancelTimmer()
                                callBack.onCompletion(returnHolder(null, awsErrorResponse))
                            }
                        } else {
                            callBack.onCompletion(returnHolder(null, awsErrorResponse))
                        }
                    }
                })
            }
        }
    }


}
