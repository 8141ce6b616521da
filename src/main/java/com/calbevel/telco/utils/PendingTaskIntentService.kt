/*
 * Replays registration calls that were saved earlier as a JSON cache of pending requests, and can
 * also push a backhaul Wi-Fi change to the router. On start it parses the cache into two queues,
 * eco device registrations and Salesforce registrations, and sends only the head of one of them.
 * Each response callback removes that head and calls stopService, which sends the next head, eco
 * entries before Salesforce ones, until both queues are empty. An expired-session reply triggers a
 * sign-in, stores the new token and resends the same head. The service stops itself only once both
 * queues are empty and mIsDFSDisableCalled is true.
 */
package com.calbevel.telco.utils

import android.app.IntentService
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.android.cloudmodule.BaseCloudService
import com.android.cloudmodule.aws.responses.SignInResponse
import com.android.cloudmodule.eco.requests.EcoRequestRegisterDevice
import com.android.cloudmodule.eco.responses.AwsErrorResponse
import com.android.cloudmodule.eco.utils.EcoConstants
import com.android.cloudmodule.responses.ErrorResponse
import com.android.cloudmodule.responses.ResponseCompletion
import com.android.cloudmodule.responses.ResponseHolder
import com.android.cloudmodule.responses.SuccessResponse
import com.android.cloudmodule.salesforce.SFErrorResponse
import com.android.cloudmodule.salesforce.SFResponseHolder
import com.android.cloudmodule.salesforce.SFSuccessResponse
import com.android.cloudmodule.salesforce.SalesforceModel
import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.RouterConnectStatus
import com.android.dmkmodule.models.request.BackHaulWiFiRequestModel
import com.android.dmkmodule.models.response.BackHaulWiFiResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.Const
import com.calbevel.telco.models.pendingrequestmodel.PendingEcoRegister
import com.calbevel.telco.models.pendingrequestmodel.PendingRequests
import com.calbevel.telco.models.pendingrequestmodel.PendingSalesForceRequest
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import org.json.JSONObject

class PendingTaskIntentService : IntentService("PendingTaskIntentService") {
    /**
     * Assigned only when the cache holds a non-empty string; nothing after callApiBasedOnTheKey
     * reads it again.
     */
    lateinit var mPendingRequests: PendingRequests
    /**
     * Work queue whose head is always index 0. Entries are removed only by handleEcoRecursive, so
     * the head stays in place across a session refresh.
     */
    var mEcoRequest: MutableList<PendingEcoRegister> = ArrayList()
    var mSalesRequest: MutableList<PendingSalesForceRequest> = ArrayList()
    /**
     * Set to false while the backhaul call is outstanding, which keeps stopService from calling
     * stopSelf until that callback sets it back to true.
     */
    var mIsDFSDisableCalled = true //Default it will be true. So initially if any error occurs it will close the service.

    override fun onHandleIntent(intent: Intent?) {
        callApiBasedOnTheKey()
    }

    private fun callApiBasedOnTheKey() {
        // Both checks must pass. A missing key or an empty string skips all queue work, and only
        // the backhaul check below runs.
        if (Hawk.contains("soft_error_cache") && !TextUtils.isEmpty(Hawk.get<String>("soft_error_cache"))) {
            val storedData = Hawk.get<String>("soft_error_cache")
            mPendingRequests = Gson().fromJson(storedData, PendingRequests::class.java)
            LoggerUtil.loggerRequest("PendingIntentservice", "")
            // A null list leaves the empty ArrayList default in place, so the size checks below
            // never see null.
            if (mPendingRequests.ecoRegister != null) {
                mEcoRequest = mPendingRequests.ecoRegister!!
            }
            if (mPendingRequests.doSalesforce != null) {
                mSalesRequest = mPendingRequests.doSalesforce!!
            }
            // Only one head is sent here, an eco entry first if any exists. Every later send is
            // chained from a response callback through stopService.
            if (mEcoRequest.size > 0) {
                requestEcoRegister()
            } else if (mSalesRequest.size > 0) {
                handleSalesForceRequest()
            }
        }

        if (Hawk.contains(Const.FORCE_DNS_ENABLED)) {
            // The flag is read with a default of false, so a stored null still counts as disabled.
            if (Hawk.get<Boolean>(Const.FORCE_DNS_ENABLED, false)) {
                mIsDFSDisableCalled = false

                val userName = Hawk.get<String>("KEY_LCA_EMAIL_ID")
                val password = Hawk.get<String>("KEY_LCA_PASSWORD")
                // With no stored token, an empty string is passed on.
                val token = if (Hawk.contains("KEY_token")) Hawk.get<String>("KEY_token") else ""

                // Both arguments are 1; the second also becomes the "enable" value in the JSON
                // that enableDFSInMainAP builds.
                enableDFSInMainAP(userName, password, token, ArrisUtils.getWiFiBHForDFSChanges(1), 1)
            } else {
                mIsDFSDisableCalled = true
            }
        } else {
            mIsDFSDisableCalled = true
        }
        // A queued head was already sent above, and its callback keeps the run going. stopService
        // stops the service only when nothing is queued and no backhaul call is outstanding.
        if (mEcoRequest.isEmpty() && mSalesRequest.isEmpty()) {
            stopService()
        }
    }


    private fun requestEcoRegister() {
        // Read again on every call, so a resend after saveAuthTokens picks up the fresh token.
        val token: String = Hawk.get("key_auth_token", "")
        if (mEcoRequest.size > 0) {
            val pendingEcoRequest = mEcoRequest[0]
            val keyPendingEcoRequest = pendingEcoRequest.keyPendingRequest
            if (keyPendingEcoRequest != null) {
                // physicalAccessHash is not checked and may be null. Any other missing field drops
                // the head without a network call.
                if (keyPendingEcoRequest.oui != null && keyPendingEcoRequest.sn != null
                    && keyPendingEcoRequest.agentEndpointId != null
                    && keyPendingEcoRequest.ishnc != null && keyPendingEcoRequest.password != null
                ) {
                    val requestRegisterDevice: EcoRequestRegisterDevice =
                        createRequest(
                            keyPendingEcoRequest.oui!!,
                            keyPendingEcoRequest.sn!!,
                            keyPendingEcoRequest.agentEndpointId!!,
                            keyPendingEcoRequest.ishnc!!,
                            keyPendingEcoRequest.password!!,
                            keyPendingEcoRequest.physicalAccessHash
                        )

                    doEcoDeviceRegistration(
                        "https://eco-api.example",
                        "/prod/account/element",
                        "POST",
                        token,
                        requestRegisterDevice,
                        pendingEcoRequest
                    )
                } else {
                    // Skipping the incomplete head moves the queue on to the next entry.
                    handleEcoRecursive()
                }
            } else {
                handleEcoRecursive()
            }
        } else {
            // With nothing queued, stopService decides between the Salesforce queue and stopping.
            stopService()
        }
    }

    private fun handleSalesForceRequest() {
        if (mSalesRequest.size > 0) {
            val keyPendingSalesForce = mSalesRequest[0]
            val model = keyPendingSalesForce.keyPendingRequest?.modelNumber
            val macAddr = keyPendingSalesForce.keyPendingRequest?.macAddress
            val serial = keyPendingSalesForce.keyPendingRequest?.serialNumb
            val optIn = keyPendingSalesForce.keyPendingRequest?.marketingOptIn

            // Name and email come from Hawk, defaulting to "", not from the queued entry; only the
            // device fields come from the entry.
            salesforceRegistration(
                Hawk.get("AUTH_NAME", ""), Hawk.get("AUTH_FAMILY_NAME", ""),
                Hawk.get("KEY_EMAIL_ID", ""), model!!, macAddr!!,
                serial!!, optIn!!, keyPendingSalesForce
            )
        } else {
            stopService()
        }
    }

    private fun salesforceRegistration(
        fistName: String,
        lastname: String,
        emaill: String,
        modelnumber: String,
        macAddres: String,
        serialNumber: String,
        marketOPTIN: String,
        pendingSalesForce: PendingSalesForceRequest
    ) {
        val modelSales = SalesforceModel()
        modelSales.firstName = fistName
        modelSales.lastName = lastname
        modelSales.email = emaill
        modelSales.macAddress = macAddres
        modelSales.serialNumb = serialNumber
        modelSales.modelNumber = modelnumber
        modelSales.marketingOptIn = marketOPTIN
        val completion: ResponseCompletion<SFResponseHolder<SFSuccessResponse, SFErrorResponse>> =
            object :
                ResponseCompletion<SFResponseHolder<SFSuccessResponse, SFErrorResponse>> {
                override fun onCompletion(response: SFResponseHolder<SFSuccessResponse, SFErrorResponse>) {
                    // Only a success clears the stored entry, matched by keyUserName and serial
                    // number, and only when keyUserName is present. The error branch leaves the
                    // stored cache alone.
                    if (response.responseData != null) {
                        LoggerUtil.loggerRequest("SALESFORCE", "${response.responseData}")
                        val softErrorCache: String = Hawk.get("soft_error_cache")
                        if (pendingSalesForce?.keyUserName != null) {
                            ArrisUtils.clearSoftErrorCall(
                                softErrorCache,
                                "do_salesforce",
                                pendingSalesForce.keyUserName!!,
                                serialNumber
                            )
                        }

                        Log.d("PendingIntenet", "salesforceRegistration:::success")
                    } else if (response.errorData != null) {
                        LoggerUtil.loggerRequest("SALESFORCE", "${response.errorData}")
                        Log.d("PendingIntenet", "salesforceRegistration:::Error")
                    }
                    // Both outcomes drop the head, so a failed entry is not retried during this
                    // run.
                    handleSalesForceRecursive()
                }
            }
        BaseCloudService.salesforceRegistration(modelSales, completion)
    }

    private fun doEcoDeviceRegistration(
        urlPath: String,
        urlEndPoint: String,
        requestType: String,
        token: String,
        deviceDetailParams: EcoRequestRegisterDevice,
        pendingRequest: PendingEcoRegister
    ) {
        Log.d("PendingIntenet", "doEcoDeviceRegistration:::request")
        val completion: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>> =
            object : ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>> {
                override fun onCompletion(response: ResponseHolder<SuccessResponse, ErrorResponse>) {
                    if (response.responseData != null) {
                        Log.d("PendingIntenet", "doEcoDeviceRegistration:::success")
                        LoggerUtil.loggerRequest("SALESFORCE", "${response.responseData}")
                        // A reply in responseData can still describe a failure;
                        // handleEcoSuccessResp sorts it by description.
                        handleEcoSuccessResp(response.responseData!!, pendingRequest)
                    } else {
                        val errorData = response.errorData
                        if (errorData != null) {
                            LoggerUtil.loggerRequest("doEchoLogin", "${response.errorData}")
                            // A failed call with no description equal to ECO_SUCCESS ends up in
                            // handleEcoRecursive.
                            ecoLoginError(
                                errorData,
                                deviceDetailParams.getJsonObject().toString(),
                                pendingRequest
                            )
                        }
                    }
                }
            }
        BaseCloudService.doEchoLogin(token, urlPath, urlEndPoint, requestType, deviceDetailParams, completion);
    }

    private fun handleEcoSuccessResp(cognitoUserDetail: SuccessResponse?, request: PendingEcoRegister?) {
        if (cognitoUserDetail != null) {
            // The head is not removed here. After a successful sign-in, requestEcoRegister sends
            // the same entry again with the new token.
            if (cognitoUserDetail.description == EcoConstants.ECO_ERROR_SESSION_EXPIRED) {
                getAwsSession("doEcoDeviceRegistration")
            } else {
                // An already-existing subscriber counts as registered, so its stored entry is
                // cleared like a success.
                if (cognitoUserDetail.description.contains(EcoConstants.ECO_ERROR_SUBSCRIBER_EXIST)) {
                    handleEcoSuccessResponse(request)
                    Log.d("PendingIntenet", "doEcoDeviceRegistration:::EcoConstants.ECO_ERROR_SUBSCRIBER_EXIST")
                } else {
                    if (request != null) {
                        val pendingFMVersion = request.keyPendingRequest?.pendingFirmwareVersion
                        if (pendingFMVersion != null && ArrisUtils.isNumber(pendingFMVersion)) {
                            val pendingActualVersion = pendingFMVersion.toInt()
                            // && binds tighter than ||. With code SC_PAYMENT_REQUIRED and firmware
                            // "12", the first branch holds only if 12 is at least
                            // MIN_FIRMWARE_VERSION_LAC.
                            if (cognitoUserDetail.description?.contains(EcoConstants.ECO_ERROR_SUBSCRIBER_EXIST) == true
                                || cognitoUserDetail.code == EcoConstants.SC_PAYMENT_REQUIRED
                                && pendingActualVersion >= EcoConstants.MIN_FIRMWARE_VERSION_LAC
                            ) {
                                //Success
                            } else if (cognitoUserDetail.code == EcoConstants.SC_BAD_REQUEST && pendingActualVersion < EcoConstants.MIN_FIRMWARE_VERSION_LAC) {
                                //Error
                            }
                            Log.d("PendingIntenet", "doEcoDeviceRegistration::BADECO")
                        }
                    }
                    // Any other description drops the head without clearing its stored entry.
                    handleEcoRecursive()
                }
            }
        }
    }

    fun ecoLoginError(
        errorMessage: ErrorResponse,
        request: String,
        pendingEcoRequest: PendingEcoRegister?,
    ) {
        // A description equal to ECO_SUCCESS that arrives on the error channel is handled as a
        // success.
        if (!TextUtils.isEmpty(errorMessage.description) &&
            TextUtils.equals(errorMessage.description, EcoConstants.ECO_SUCCESS)) {
            Log.d("PendingIntenet", "doEcoDeviceRegistration::success")
            handleEcoSuccessResponse(pendingEcoRequest);
        } else {
            Log.d("PendingIntenet", "doEcoDeviceRegistration::Error")
            handleEcoRecursive()
        }
    }

    private fun handleEcoSuccessResponse(request: PendingEcoRegister?) {
        val softErrorCache: String = Hawk.get("soft_error_cache")
        // Clearing needs both the user name and the serial number, since those two values identify
        // the entry under "eco_register".
        if (request?.keyUserName != null && request.keyPendingRequest != null && request.keyPendingRequest!!.sn != null) {
            ArrisUtils.clearSoftErrorCall(
                softErrorCache,
                "eco_register",
                request.keyUserName!!,
                request.keyPendingRequest!!.sn!!
            )
        }
        handleEcoRecursive()
    }

    private fun createRequest(
        oUI: String,
        serialNumber: String,
        auth_agent_endpoint_id: String,
        auth_hnc: String,
        auth_password: String,
        physicalAccessHash: String?
    ): EcoRequestRegisterDevice {
        return EcoRequestRegisterDevice(
            oUI,
            serialNumber,
            auth_agent_endpoint_id,
            auth_hnc,
            auth_password,
            physicalAccessHash
        )
    }

    /**
     * Removes the finished head, then stopService sends the next entry or stops. Each callback
     * chain therefore ends here or in handleSalesForceRecursive.
     */
    private fun handleEcoRecursive() {
        if (mEcoRequest.size > 0) {
            mEcoRequest.removeAt(0)
        }
        stopService()
    }


    private fun handleSalesForceRecursive() {
        if (mSalesRequest.isNotEmpty()) {
            mSalesRequest.removeAt(0);
        }
        stopService()
    }
    /**
     * Uses KEY_EMAIL_ID and KEY_GENERATED_PASSWORD, not the KEY_LCA_* credentials used for the
     * backhaul call.
     */
    fun getAwsSession(lastCall: String) {
        val userName: String = Hawk.get("KEY_EMAIL_ID", "")
        val password: String = Hawk.get("KEY_GENERATED_PASSWORD", "")
        fetchAWSSession(userName, password, lastCall)
    }

    private fun fetchAWSSession(userName: String, password: String, repeatCall: String) {
        val completion: ResponseCompletion<ResponseHolder<SignInResponse, AwsErrorResponse>> =
            object :
                ResponseCompletion<ResponseHolder<SignInResponse, AwsErrorResponse>> {
                override fun onCompletion(response: ResponseHolder<SignInResponse, AwsErrorResponse>) {
                    if (response.responseData != null) {
                        val cognitoUserDetail: SignInResponse? = response.responseData
                        if (cognitoUserDetail != null) {
                            saveAuthTokens(cognitoUserDetail)
                            // Resends the head that got the expired-session reply, now with the
                            // token just saved.
                            requestEcoRegister()
                            return
                        }
                    }
                    // A failed sign-in drops the head, so an expired session cannot hold up the
                    // rest of the queue.
                    handleEcoRecursive()
                }
            }
        // One attempt, per NoOfTries.DEFAULT_TRIES_ONE.
        BaseCloudService.userSignIn(
            userName,
            password,
            completion,
            NoOfTries.DEFAULT_TRIES_ONE.value
        )
    }

    /**
     * Dispatches the next step instead of only stopping. Example: with two eco entries and one
     * Salesforce entry, each eco callback pops an entry and lands here. The first pop sends the
     * second eco entry, and the second pop sends the Salesforce entry. Its callback leaves both
     * queues empty, and stopSelf runs if mIsDFSDisableCalled is true.
     */
    private fun stopService() {
        if (mEcoRequest.size > 0) {
            requestEcoRegister()
        } else if (mSalesRequest.size > 0) {
            handleSalesForceRequest()
        } else if (mEcoRequest.isEmpty()) {
            if (mSalesRequest.isEmpty() && mIsDFSDisableCalled) {
                stopSelf()
                return
            }
            // Reached when both queues are empty but the backhaul reply has not arrived yet. That
            // callback sets the flag and calls stopService again.
            Log.d("PendingIntenet", "stopService:::errorStopingService")
        }
    }

    fun saveAuthTokens(signInResponse: SignInResponse) {
        // Stores tokenId under the key that requestEcoRegister reads, so the next eco send carries
        // this token.
        Hawk.put("key_auth_token", signInResponse.tokenId)
        Hawk.put("key_signin_response", signInResponse);
    }

    private fun enableDFSInMainAP(userName: String, password: String, token: String, backHaulWiFiRequestModelModel: BackHaulWiFiRequestModel, request: Int) {
        LoggerUtil.loggerRequest("disableDFSInMainAP", "userName $userName")
        val jsonObject = JSONObject()
        jsonObject.put("enable", request)

        val dmkCompletionListener = object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                if (response.responseData?.respModel != null) {
                    val respModel = response.responseData?.respModel as com.android.dmkmodule.models.response.ResponseHolder<*>
                    val backHaulResponse = respModel.response as BackHaulWiFiResponseModel
                    LoggerUtil.loggerResponse("disableDFSInMainAP", "${response.responseData}")

                    // Only these two statuses delete the flag. Any other status, or an error,
                    // leaves it set, so the next start sends the backhaul change again.
                    if (backHaulResponse.status == RouterConnectStatus.LOGIN_SUCCESS.value
                        || backHaulResponse.status == RouterConnectStatus.LOGIN_OK.value
                    ) {
                        Hawk.delete(Const.FORCE_DNS_ENABLED)
                    }
                    // Set to true whatever the status, since the call has returned and no longer
                    // needs to hold the service open.
                    mIsDFSDisableCalled = true
                    // If queue work is still running, the last queue callback calls stopService
                    // instead.
                    if (mEcoRequest.isEmpty() && mSalesRequest.isEmpty()) {
                        stopService()
                    }
                } else {
                    val errorMessage = if (response.errorData != null) "${response.errorData?.description}" else ""
                    LoggerUtil.loggerErrorResponse("disableDFSInMainAP", errorMessage)
                    mIsDFSDisableCalled = true
                    if (mEcoRequest.isEmpty() && mSalesRequest.isEmpty()) {
                        stopService()
                    }
                }
            }
        }

        // The user name and password are wrapped into a user detail request; the token and the
        // backhaul model are passed as given.
        DMKBaseLayer.setWiFiBackHaulInfo(UserDetailsUtils.constructUserDetailRequest(userName, password), token, backHaulWiFiRequestModelModel, dmkCompletionListener)
    }
}
