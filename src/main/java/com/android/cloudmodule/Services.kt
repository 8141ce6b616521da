package com.android.cloudmodule

import android.content.Context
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
 * Each operation returns nothing and reports its outcome only through the callback; the
 * ResponseHolder pairs a typed success value with AwsErrorResponse.
 */
public interface Services {
    fun initSDK(applicationContext: Context)
    fun userRegistration(userRequest: UserRequest, callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>)
    fun requestConfirmationCode(userName: String, callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>)
    fun signIn(signInRequest: UserRequest, callBack: ResponseCompletion<ResponseHolder<SignInResponse, AwsErrorResponse>>)
    /**
     * Takes the user name and password as plain strings, unlike signIn, which takes a UserRequest.
     */
    fun getUserDetails(userName: String, password: String, callBack: ResponseCompletion<ResponseHolder<CognitoUserDetailsResponse, AwsErrorResponse>>)
    /**
     * Both forgot-password steps take a ConfirmationRequest and report an AwsCodeReceiver on
     * success.
     */
    fun forgotPassword(forgotPasswordRequest: ConfirmationRequest, callBack: ResponseCompletion<ResponseHolder<AwsCodeReceiver, AwsErrorResponse>>)
    fun forgotPasswordConfirmation(forgotPasswordRequest: ConfirmationRequest, callBack: ResponseCompletion<ResponseHolder<AwsCodeReceiver, AwsErrorResponse>>)
    fun addNoOfTries(noOfTries: Int)
    fun cancelTimmer()
    fun registerConfirmation(registerConfirmationRequest: ConfirmationRequest, callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>)
    fun updateRouterState(listAttributes: HashMap<String,String>, userName: String, callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>)
    fun signOut(userName: String, callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>)
    fun updateAWSLcaPassword(userName: String, oldPassword: String, lcaPassword: String, callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>)
}
