/*
 * Signs a user out through BaseCloudService and reports the outcome to the presenter. signOut
 * first builds a completion listener, then starts the call with NoOfTries.DEFAULT_TRIES_ONE as the
 * try count; on success the presenter gets the response description labelled "GET", otherwise it
 * gets the error description as text.
 */
package com.calbevel.telco.mvp.model.authetication

import com.android.cloudmodule.BaseCloudService
import com.android.cloudmodule.eco.responses.AwsErrorResponse
import com.android.cloudmodule.responses.ResponseCompletion
import com.android.cloudmodule.responses.ResponseHolder
import com.android.cloudmodule.responses.SuccessResponse
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.authetication.PermissionPresenter
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.NoOfTries
import javax.inject.Inject

class PermissionModel @Inject constructor() : BaseModel<PermissionPresenter>() {

    fun signOut(userName: String) {
        LoggerUtil.loggerRequest("AWS_SIGN_OUT", "Sign out")
        val responseListener =
            object : ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>> {
                override fun onCompletion(respData: ResponseHolder<SuccessResponse, AwsErrorResponse>) {

                    // Any reply without responseData, even one whose errorData is also null, takes
                    // the error branch, which then shows the text "null".
                    if (respData.responseData != null) {
                        LoggerUtil.loggerRequest(
                            "AWS_SIGN_OUT",
                            respData.responseData!!.description
                        )
                        // With no presenter attached, the result is logged and then dropped.
                        if (presenter != null) {
                            presenter?.showResponse(
                                respData.responseData!!.description,
                                "GET"
                            )

                        }
                    } else {
                        // Sign-out errors are logged under the getFirmwareIpAll tag rather than
                        // AWS_SIGN_OUT.
                        LoggerUtil.loggerErrorResponse(
                            "getFirmwareIpAll",
                            respData.errorData?.description.toString()
                        )
                        if (presenter != null) {
                            presenter?.showErrorResponse(respData.errorData?.description.toString())
                        }
                    }
                }

            }
        // The listener is fully defined before this call starts; signOut returns no result of its
        // own.
        BaseCloudService.signOut(userName, responseListener, NoOfTries.DEFAULT_TRIES_ONE.value)


    }

}
