/*
 * Routes app account, device and registration requests to one of three back ends. AWS calls go
 * through a Services instance that initSDK builds from a JSON config. Eco calls build an
 * EcoRequest with JSON headers and an auth token, then pass it to a fresh EcoServiceImpl.
 * Salesforce registration sends a hand-built SOAP envelope. Every AWS wrapper stores the caller's
 * retry count on the service before starting the operation, and results come back only through the
 * ResponseCompletion callbacks.
 */
package com.android.cloudmodule

import android.content.Context

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.android.cloudmodule.aws.AwsServiceConfiguration
import com.android.cloudmodule.aws.AwsServicesImpl
import com.android.cloudmodule.aws.CognitoHelper
import com.android.cloudmodule.aws.responses.AwsCodeReceiver
import com.android.cloudmodule.aws.responses.CognitoUserDetailsResponse
import com.android.cloudmodule.aws.responses.SignInResponse
import com.android.cloudmodule.eco.EcoServiceImpl
import com.android.cloudmodule.eco.EcoServices
import com.android.cloudmodule.eco.requests.EcoAddUpdateFriendlyName
import com.android.cloudmodule.eco.requests.EcoFriendlyNameUpdate
import com.android.cloudmodule.eco.requests.EcoRequest
import com.android.cloudmodule.eco.requests.EcoRequestRegisterDevice
import com.android.cloudmodule.eco.responses.AwsErrorResponse
import com.android.cloudmodule.eco.utils.EcoConstants
import com.android.cloudmodule.eco.utils.EcoUtils
import com.android.cloudmodule.requests.ConfirmationRequest
import com.android.cloudmodule.requests.UserRequest
import com.android.cloudmodule.responses.ErrorResponse
import com.android.cloudmodule.responses.ResponseCompletion
import com.android.cloudmodule.responses.ResponseHolder
import com.android.cloudmodule.responses.SuccessResponse
import com.android.cloudmodule.salesforce.SFErrorResponse
import com.android.cloudmodule.salesforce.SFResponseHolder
import com.android.cloudmodule.salesforce.SFSuccessResponse
import com.android.cloudmodule.salesforce.SalesforceImpl
import com.android.cloudmodule.salesforce.SalesforceModel
import com.android.cloudmodule.salesforce.SalesforceServices
import com.google.gson.Gson

import org.json.JSONObject

/**
 * A singleton, so its service fields are shared by every caller in the process, and a later
 * initSDK or Eco call replaces what an earlier one set.
 */
object BaseCloudService {

    lateinit var mForgotPasswordContinuation: ForgotPasswordContinuation
    /**
     * Assigned only by initSDK when the config names the AWS platform; any AWS wrapper called
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mService: Services
    /**
     * Assigned by initSDK for the Eco platform, and assigned again by every Eco wrapper before
     * use, so Eco calls work without initSDK.
     */
    private lateinit var mEcoService: EcoServices
    /**
     * Assigned only inside salesforceRegistration, just before it is used.
     */
    private lateinit var mSalesforceService: SalesforceServices

    /**
     * authKeys must be JSON that Gson can map onto AwsServiceConfiguration; its platForms value
     * picks which back end is set up.
     */
    fun initSDK(mContext: Context, authKeys: String) {

        val jsonObjAuthKeys =
            Gson().fromJson(
                authKeys,
                AwsServiceConfiguration::class.java
            )

        val platForms = jsonObjAuthKeys.platForms


        // Matching is exact and case-sensitive against the enum keys: "aws" sets up Cognito, "eco"
        // sets up the Eco service, and any other value sets up nothing.
        if (platForms == AccountManagementServerType.AWS.key) {
            val poolId = jsonObjAuthKeys.poolId
            val clientId = jsonObjAuthKeys.clientId
            val clientSecret = jsonObjAuthKeys.clientSecret

            // The pool, client id and secret are stored on CognitoHelper before init runs, so init
            // sees these values and not earlier ones.
            CognitoHelper.userPoolId = poolId
            CognitoHelper.clientId = clientId
            CognitoHelper.clientSecret = clientSecret

            CognitoHelper.init(mContext)
            mService = AwsServicesImpl()
        } else if (platForms == AccountManagementServerType.ECO.key) {
            mEcoService = EcoServiceImpl()

        }

    }

    /**
     * Wraps the credentials in a UserRequest and hands it to the AWS service; the result arrives
     * as SignInResponse or AwsErrorResponse in callBack.
     */
    fun userSignIn(
        userName: String,
        generatedPassword: String,
        callBack: ResponseCompletion<ResponseHolder<SignInResponse, AwsErrorResponse>>, noOfTries: Int
    ) {
        val userRequest = UserRequest()
        userRequest.userName = userName
        userRequest.password = generatedPassword
        // Every AWS wrapper sets the retry count before its operation, so the operation that
        // follows runs with this call's count and not the previous caller's.
        mService.addNoOfTries(noOfTries)
        mService.signIn(userRequest, callBack)
    }

    /**
     * Starts the Cognito forgot-password flow for userName; the request carries only the user
     * name, and a code receiver or an error comes back through callBack.
     */
    fun forgotPassword(
        userName: String,
        callBack: ResponseCompletion<ResponseHolder<AwsCodeReceiver, AwsErrorResponse>>, noOfTries: Int
    ) {
        val confirmationRequest = ConfirmationRequest()
        confirmationRequest.userName = userName
        mService.addNoOfTries(noOfTries)
        mService.forgotPassword(
            confirmationRequest,
            callBack
        )
    }

    /**
     * Second step of forgot-password: the same ConfirmationRequest type as forgotPassword, now
     * also carrying the emailed code and the new password.
     */
    fun forgotConfirmation(
        userName: String,
        passCode: String,
        generatedPassword: String,
        callBack: ResponseCompletion<ResponseHolder<AwsCodeReceiver, AwsErrorResponse>>, noOfTries: Int
    ) {
        val confirmationRequest = ConfirmationRequest()
        confirmationRequest.userName = userName
        confirmationRequest.otp = passCode
        confirmationRequest.newPassword = generatedPassword
        mService.addNoOfTries(noOfTries)
        mService.forgotPasswordConfirmation(
            confirmationRequest,
            callBack
        )
    }

    /**
     * Passes the caller's UserRequest through unchanged, so the caller fills in all registration
     * fields.
     */
    fun registerUser(
        userRequest: UserRequest,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>, noOfTries: Int
    ) {
        mService.addNoOfTries(noOfTries)
        mService.userRegistration(
            userRequest,
            callBack
        )
    }

    /**
     * Confirms a new registration with the code sent to the user; the ConfirmationRequest holds
     * only the user name and code.
     */
    fun registrationVerification(
        userName: String,
        otp: String,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>, noOfTries: Int
    ) {
        val confirmationRequest = ConfirmationRequest()
        confirmationRequest.userName = userName
        confirmationRequest.otp = otp
        mService.addNoOfTries(noOfTries)
        mService.registerConfirmation(
            confirmationRequest,
            callBack
        )
    }

    /**
     * listAttributes is passed on as-is, keyed by attribute name, for the user named by userName.
     */
    fun updateRouterState(
        listAttributes: HashMap<String, String>,
        userName: String,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>, noOfTries: Int
    ) {
        mService.addNoOfTries(noOfTries)
        mService.updateRouterState(listAttributes, userName, callBack)
    }

    /**
     * Asks the AWS service to send a new confirmation code to userName.
     */
    fun requestConfirmationCode(
        userName: String,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>, noOfTries: Int
    ) {
        mService.addNoOfTries(noOfTries)
        mService.requestConfirmationCode(
            userName,
            callBack
        )
    }

    /**
     * Passes straight through to cancelTimmer on the AWS service, so it needs the same AWS initSDK
     * as the other AWS calls.
     */
    fun aboardTimmer() {
        mService.cancelTimmer()
    }

    /**
     * token is sent verbatim as the Authorization header, so the caller must include any scheme
     * prefix. urlPath, urlEndPoint and requestType are copied onto the request unchanged.
     */
    fun ecoGetDeviceListDetail(
        token: String,
        urlPath: String,
        urlEndPoint: String,
        requestType: String,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
    ) {
        // A new EcoServiceImpl is built on each call and replaces the shared field.
        mEcoService = EcoServiceImpl()
        val ecoRequest = EcoRequest<JSONObject>()
        val headerValue = HashMap<String, String>()
        // This GET-style call and ecoGetAccountDetails and ecoPostDeviceDetails send both
        // Content-Type and Accept as JSON. The two patch calls and doEchoLogin set only
        // Content-Type.
        headerValue["Content-Type"] = "application/json"
        headerValue["Accept"] = "application/json"
        headerValue["Authorization"] = token
        ecoRequest.headers = headerValue
        ecoRequest.urlPath = urlPath
        ecoRequest.urlEndPoint = urlEndPoint
        ecoRequest.requestMethod = requestType
        mEcoService.getListDevices(ecoRequest, callBack)
    }


    /**
     * Same header and request setup as ecoGetDeviceListDetail, but dispatched to getAccountInfo.
     */
    fun ecoGetAccountDetails(
        token: String,
        urlPath: String,
        urlEndPoint: String,
        requestType: String,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
    ) {
        mEcoService = EcoServiceImpl()
        val ecoRequest = EcoRequest<JSONObject>()

        val headerValue = HashMap<String, String>()
        headerValue["Content-Type"] = "application/json"
        headerValue["Accept"] = "application/json"
        headerValue["Authorization"] = token

        ecoRequest.headers = headerValue
        ecoRequest.urlPath = urlPath
        ecoRequest.urlEndPoint = urlEndPoint
        ecoRequest.requestMethod = requestType
        mEcoService.getAccountInfo(ecoRequest, callBack)
    }


    /**
     * The body type EcoRequestRegisterDevice sets the request's generic type, and the body travels
     * in queryMap.
     */
    fun ecoPostDeviceDetails(
        token: String,
        urlPath: String,
        urlEndPoint: String,
        requestType: String,
        ecoRequestBody: EcoRequestRegisterDevice,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
    ) {
        mEcoService = EcoServiceImpl()
        val ecoRequest = EcoRequest<EcoRequestRegisterDevice>()

        val headerValue = HashMap<String, String>()
        headerValue["Content-Type"] = "application/json"
        headerValue["Accept"] = "application/json"
        headerValue["Authorization"] = token
        ecoRequest.headers = headerValue
        ecoRequest.urlPath = urlPath
        ecoRequest.urlEndPoint = urlEndPoint
        ecoRequest.requestMethod = requestType
        // The body goes in queryMap; ecoPostDeviceDetails leaves requestKey unset, unlike
        // doEchoLogin.
        ecoRequest.queryMap = ecoRequestBody
        mEcoService.postAddDeviceDetails(ecoRequest, callBack)
    }


    /**
     * Sends a friendly-name update through patchupdateInfo; the HTTP verb comes from requestType,
     * not from the method name.
     */
    fun ecoPatchAccountDetails(
        token: String,
        urlPath: String,
        urlEndPoint: String,
        requestType: String,
        userInfoParam: EcoFriendlyNameUpdate,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
    ) {
        mEcoService = EcoServiceImpl()
        val ecoRequest = EcoRequest<EcoFriendlyNameUpdate>()

        val headerValue = HashMap<String, String>()
        headerValue["Content-Type"] = "application/json"

        headerValue["Authorization"] = token
        ecoRequest.headers = headerValue
        ecoRequest.urlPath = urlPath
        ecoRequest.urlEndPoint = urlEndPoint
        ecoRequest.requestMethod = requestType
        ecoRequest.queryMap = userInfoParam
        mEcoService.patchupdateInfo(ecoRequest, callBack)
    }


    /**
     * An AWS call that takes the user's pass code along with the name and returns
     * CognitoUserDetailsResponse through callBack.
     */
    fun getUserDetails(
        userName: String,
        passCode: String,
        callBack: ResponseCompletion<ResponseHolder<CognitoUserDetailsResponse, AwsErrorResponse>>, noOfTries: Int
    ) {
        mService.addNoOfTries(noOfTries)
        mService.getUserDetails(
            userName,
            passCode,
            callBack
        )
    }


    /**
     * Uses the same postAddDeviceDetails path as ecoPostDeviceDetails. The differences are that
     * requestKey is set to EcoConstants.ECO_SERVICE_CALL and no Accept header is sent.
     */
    fun doEchoLogin(
        token: String,
        urlPath: String,
        urlEndPoint: String,
        requestType: String,
        deviceDetailParams: EcoRequestRegisterDevice,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
    ) {
        mEcoService = EcoServiceImpl()
        val ecoRequest = EcoRequest<EcoRequestRegisterDevice>()
        val headerValue = HashMap<String, String>()
        headerValue["Content-Type"] = "application/json"

        headerValue["Authorization"] = token
        ecoRequest.headers = headerValue
        ecoRequest.urlPath = urlPath
        ecoRequest.urlEndPoint = urlEndPoint
        ecoRequest.requestMethod = requestType
        ecoRequest.queryMap = deviceDetailParams
        // requestKey is set only here among the Eco wrappers, so it is the one field that lets the
        // Eco service tell this call apart from ecoPostDeviceDetails.
        ecoRequest.requestKey = EcoConstants.ECO_SERVICE_CALL
        mEcoService.postAddDeviceDetails(ecoRequest, callBack)
    }


    /**
     * Identical to ecoPatchAccountDetails except that the body type is EcoAddUpdateFriendlyName.
     */
    fun ecoPatchUserNameDetails(
        token: String,
        urlPath: String,
        urlEndPoint: String,
        requestType: String,
        userInfoParam: EcoAddUpdateFriendlyName,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, ErrorResponse>>
    ) {
        mEcoService = EcoServiceImpl()
        val ecoRequest = EcoRequest<EcoAddUpdateFriendlyName>()

        val headerValue = HashMap<String, String>()
        headerValue["Content-Type"] = "application/json"

        headerValue["Authorization"] = token
        ecoRequest.headers = headerValue
        ecoRequest.urlPath = urlPath
        ecoRequest.urlEndPoint = urlEndPoint
        ecoRequest.requestMethod = requestType
        ecoRequest.queryMap = userInfoParam
        mEcoService.patchupdateInfo(ecoRequest, callBack)
    }

    /**
     * Signs out userName on the AWS service, using the retry count given here.
     */
    fun signOut(
        userName: String,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>, noOfTries: Int
    ) {
        mService.addNoOfTries(noOfTries)
        mService.signOut(userName, callBack)
    }

    /**
     * Builds a SOAP createRecords envelope from salesforceModel and posts it with fixed headers.
     * Success or failure comes back as SFSuccessResponse or SFErrorResponse.
     */
    fun salesforceRegistration(
        salesforceModel: SalesforceModel,
        callBack: ResponseCompletion<SFResponseHolder<SFSuccessResponse, SFErrorResponse>>
    ) {
        // A new SalesforceImpl is created on each call, so no initSDK is needed for this path.
        mSalesforceService = SalesforceImpl()

        // Each field value passes through escapeXml so markup characters in user input cannot
        // change the envelope structure. A null field is written as the text null, not left out.
        val xmlrequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:sur=\"http://soap.sforce.com/schemas/class/SurfboardMaxProdRegistration\">\n" +
                "   <soapenv:Header>\n" +
                "   </soapenv:Header>\n" +
                "   <soapenv:Body>\n" +
                "      <sur:createRecords>\n" +
                "          <sur:RetInfo>\n" +
                "            <sur:Email>"+escapeXml(salesforceModel.email)+"</sur:Email>\n" +
                "            <sur:FirstName>"+escapeXml(salesforceModel.firstName)+"</sur:FirstName>\n" +
                "            <sur:LastName>"+escapeXml(salesforceModel.lastName)+"</sur:LastName>\n" +
                "            <sur:MACAddress>"+escapeXml(salesforceModel.macAddress)+"</sur:MACAddress>\n" +
                "            <sur:ModelNumber>"+escapeXml(salesforceModel.modelNumber)+"</sur:ModelNumber>\n" +
                "            <sur:Phone>"+escapeXml(salesforceModel.phone)+"</sur:Phone>\n" +
                "            <sur:PlaceOfPurchase>"+escapeXml(salesforceModel.placeOfPurchase)+"</sur:PlaceOfPurchase>\n" +
                "            <sur:SerialNumb>"+escapeXml(salesforceModel.serialNumb)+"</sur:SerialNumb>\n" +
                "            <sur:ServiceProvider>"+escapeXml(salesforceModel.serviceProvider)+"</sur:ServiceProvider>\n" +
                "            <sur:MarketingOptIn>"+escapeXml(salesforceModel.marketingOptIn)+"</sur:MarketingOptIn>\n" +
                "         </sur:RetInfo>\n" +
                "      </sur:createRecords>\n" +
                "   </soapenv:Body>\n" +
                "</soapenv:Envelope>"

        // The envelope string is the request body, and the headers come from addHeaders_sales on
        // each call.
        mSalesforceService.doSalesforceRegistration(xmlrequest, addHeaders_sales(), callBack)
    }

    /**
     * Returns a new map on each call with a text/xml content type and a SOAPAction of two single
     * quotes.
     */
    private fun addHeaders_sales(): Map<String, String> {
        val headerValue = HashMap<String, String>()
        headerValue["Content-Type"] = "text/xml"
        headerValue["SOAPAction"] = "''"
        return headerValue
    }

    // Escapes a value for use as XML element text; null becomes "null"
    private fun escapeXml(value: Any?): String {
        // "&" must be replaced first. If it ran later, the entities made by the other replaces
        // would be escaped again: "<" would become "&amp;lt;" instead of "&lt;". Example: "A&B<C"
        // gives "A&amp;B&lt;C".
        return value.toString()
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&apos;")
    }

    /**
     * The keys are the exact platForms strings that initSDK compares against.
     */
    enum class AccountManagementServerType(val key: String) {
        AWS("aws"),
        ECO("eco")
    }

    /**
     * Writes a global field on EcoUtils, so the count applies to every later Eco request in the
     * process, not just one call.
     */
    fun setRetryCount(count : Int){
        EcoUtils.API_RETRY_COUNT = count
    }


    /**
     * Changes the AWS password from oldPassword to lcaPassword for userName, using the same
     * retry-count-then-call order as the other AWS wrappers.
     */
    fun updateAWSLcaPassword(
        userName: String,
        oldPassword: String,
        lcaPassword: String,
        callBack: ResponseCompletion<ResponseHolder<SuccessResponse, AwsErrorResponse>>, noOfTries: Int
    ) {
        mService.addNoOfTries(noOfTries)
        mService.updateAWSLcaPassword(
            userName,
            oldPassword,
            lcaPassword,
            callBack
        )
    }



}
