/*
 * Turns a router's per-request callbacks into one completion callback per request. A WifiRouter
 * gets this holder as its listener through init. For each API type, the holder parses JSON content
 * into a model field kept for that type. For the login request, it also takes a session value from
 * the Set-Cookie header. When the response code arrives, it wraps the stored model in a
 * DMKSuccessResponse and passes it to the subclass's onCompletionResult. Failures and unusable
 * content are sent there as a DMKErrorResponse instead. The success path sends whatever model is
 * stored when the code arrives, so content and headers must be handled before the code for them to
 * show in the result.
 */
package com.android.dmkmodule.utils.wobaNetworkUtils

import android.content.Context
import android.net.Network
import android.util.Log

import com.android.dmkmodule.models.woba.DeviceModeResponceModel
import com.android.dmkmodule.models.woba.LoginResponceModel
import com.android.dmkmodule.models.woba.ResponseModel
import com.android.dmkmodule.models.woba.SwUpdateStatusModelResponce
import com.android.dmkmodule.models.woba.UserInfoResponceModel
import com.android.dmkmodule.models.woba.WanStatusResponceModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.utils.DMKConst
import com.android.dmkmodule.utils.DMKUtils
import com.android.dmkmodule.wifiplugin.wificomponents.WifiRouter
import com.android.dmkmodule.wifiplugin.wifiutils.ApiCallingError
import com.android.dmkmodule.wifiplugin.wifiutils.IWOBACallerResponse
import com.google.gson.Gson

import java.util.Objects

/**
 * Subclasses get results only through onCompletionResult, and every call made here passes exactly
 * one of the two arguments as non-null.
 */
abstract class WobaApiResponseHolder : IWOBACallerResponse {

    //model
    var loginResponce: LoginResponceModel = LoginResponceModel()
    /**
     * Each model field starts as an empty instance, so a code that arrives before any content
     * still sends a non-null model. Parsed content replaces a field outright and is never merged
     * into it.
     */
    var getUserInfoResponce: UserInfoResponceModel = UserInfoResponceModel()
    /**
     * getDeviceModeResponce is shared by many API types, including device info, physical hash,
     * logout and several POST requests, so the most recent of those parses is the one that gets
     * sent.
     */
    var getDeviceModeResponce: DeviceModeResponceModel = DeviceModeResponceModel()
    var getWanStatusModel: WanStatusResponceModel = WanStatusResponceModel()
    var getSwUpdateStatusModelResponce: SwUpdateStatusModelResponce =
        SwUpdateStatusModelResponce()
    /**
     * backHaulWifiResponse is read only by the POST_BH_INFO branch of onResponseCode.
     */
    var backHaulWifiResponse: DeviceModeResponceModel = DeviceModeResponceModel()


    /**
     * Registers this holder as the router's listener; with a null router nothing is registered and
     * no callbacks reach this class.
     */
    fun init(context: Context, mWifiRouter: WifiRouter?) {
        mWifiRouter?.setListener(this)
    }

    /**
     * Called once for each reported code or error, with either a success or an error response.
     */
    abstract fun onCompletionResult(
        result: DMKSuccessResponse?,
        errorResponse: DMKErrorResponse?
    )

    /**
     * A null wobaapiTypes throws at the log call, and each branch throws NumberFormatException on
     * a non-numeric code because it uses code!!.toInt(). Each branch stamps mWOBAType on the
     * stored model so the receiver can tell which request it answers. For example, after
     * GET_DEVICE_MODE and then GET_DEVICE_INFO, the same getDeviceModeResponce object is sent with
     * its type changed to GET_DEVICE_INFO.
     */
    override fun onResponseCode(wobaapiTypes: WOBAAPITypes?, code: String?) {
        Log.e("WOBA::onResponseCode", wobaapiTypes!!.value + ":::" + code)
        when (wobaapiTypes) {
            WOBAAPITypes.WOBA_LOGIN -> {
                val success = DMKSuccessResponse()
                loginResponce.mWOBAType = WOBAAPITypes.WOBA_LOGIN
                success.respModel = loginResponce
                success.code = code!!.toInt()
                onCompletionResult(success, null)
            }
            WOBAAPITypes.GET_ROUTER_INFO -> {
                val success = DMKSuccessResponse()
                getUserInfoResponce.mWOBAType = WOBAAPITypes.GET_ROUTER_INFO
                success.respModel = getUserInfoResponce
                success.code = code!!.toInt()
                onCompletionResult(success, null)
            }

            WOBAAPITypes.GET_DEVICE_MODE -> {
                val success = DMKSuccessResponse()
                getDeviceModeResponce.mWOBAType = WOBAAPITypes.GET_DEVICE_MODE
                success.respModel = getDeviceModeResponce
                success.code = code!!.toInt()
                onCompletionResult(success, null)
            }

            WOBAAPITypes.GET_DEVICE_INFO -> {
                val success = DMKSuccessResponse()
                getDeviceModeResponce.mWOBAType = WOBAAPITypes.GET_DEVICE_INFO
                success.respModel = getDeviceModeResponce
                success.code = code!!.toInt()
                onCompletionResult(success, null)
            }
            WOBAAPITypes.GET_WAN_STATUS -> {
                val success = DMKSuccessResponse()
                getWanStatusModel.mWOBAType = WOBAAPITypes.GET_WAN_STATUS
                success.respModel = getWanStatusModel
                success.code = code!!.toInt()
                onCompletionResult(success, null)
            }
            WOBAAPITypes.GET_SW_UPDATE_STATUS -> {
                val success = DMKSuccessResponse()
                getSwUpdateStatusModelResponce.mWOBAType = WOBAAPITypes.GET_SW_UPDATE_STATUS
                success.respModel = getSwUpdateStatusModelResponce
                success.code = code!!.toInt()
                onCompletionResult(success, null)
            }

            WOBAAPITypes.POST_DEVICE_MODE -> {
                val success = DMKSuccessResponse()
                getDeviceModeResponce.mWOBAType = WOBAAPITypes.POST_DEVICE_MODE
                success.respModel = getDeviceModeResponce
                success.code = code!!.toInt()
                onCompletionResult(success, null)
            }
            WOBAAPITypes.GET_PHYSICAL_HASH -> {
                val success = DMKSuccessResponse()
                getDeviceModeResponce.mWOBAType = WOBAAPITypes.GET_PHYSICAL_HASH
                success.respModel = getDeviceModeResponce
                success.code = code!!.toInt()
                onCompletionResult(success, null)
            }
            WOBAAPITypes.POST_RAT_INFO -> {
                val success = DMKSuccessResponse()
                getDeviceModeResponce.mWOBAType = WOBAAPITypes.POST_RAT_INFO
                success.respModel = getDeviceModeResponce
                success.code = code!!.toInt()
                onCompletionResult(success, null)
            }
            WOBAAPITypes.WOBA_LOGOUT -> {
                val success = DMKSuccessResponse()
                getDeviceModeResponce.mWOBAType = WOBAAPITypes.WOBA_LOGOUT
                success.respModel = getDeviceModeResponce
                success.code = code!!.toInt()
                onCompletionResult(success, null)
            }
            WOBAAPITypes.GET_MAIN_AP_WAN_STATUS -> TODO()
            WOBAAPITypes.GET_MAIN_AP_BH_INFO -> TODO()
            WOBAAPITypes.GET_MAIN_AP_TRI_BAND -> TODO()
            WOBAAPITypes.GET_HOST_ALL -> TODO()
            // wobaapiTypes here always equals POST_BH_INFO, so this sets the same value as the
            // other branches' constants.
            WOBAAPITypes.POST_BH_INFO -> {
                val success = DMKSuccessResponse()
                backHaulWifiResponse.mWOBAType = wobaapiTypes
                success.respModel = backHaulWifiResponse
                success.code = code!!.toInt()
                onCompletionResult(success, null)
            }

            WOBAAPITypes.POST_LCA_INFO -> {
                val success = DMKSuccessResponse()
                getDeviceModeResponce.mWOBAType = WOBAAPITypes.POST_LCA_INFO
                success.respModel = getDeviceModeResponce
                success.code = code!!.toInt()
                onCompletionResult(success, null)
            }

            WOBAAPITypes.POST_TIME_ZONE -> TODO()
            WOBAAPITypes.POST_FACTORY_RESET -> TODO()
            WOBAAPITypes.POST_FH_WIFI -> {
                val success = DMKSuccessResponse()
                getDeviceModeResponce.mWOBAType = WOBAAPITypes.POST_FH_WIFI
                success.respModel = getDeviceModeResponce
                success.code = code!!.toInt()
                onCompletionResult(success, null)
            }
            WOBAAPITypes.POST_BH_WIFI -> TODO()
            WOBAAPITypes.POST_OBA_COMPLETE -> TODO()
            WOBAAPITypes.POST_TRI_BAND -> TODO()
            else -> {}
        }

    }


    /**
     * Only logs; the message text never reaches onCompletionResult.
     */
    override fun onResponseMessage(wobaapiTypes: WOBAAPITypes?, message: String?) {
        Log.e("WOBA::ResponseMessage", wobaapiTypes!!.value + ":::" + message)
    }

    /**
     * Content is parsed only if it is non-null, is not the SSL handshake error marker, and passes
     * DMKUtils.isValidJSON. Anything else is reported as a general error at once. A successful
     * parse sends no callback, because the success result comes later from onResponseCode.
     */
    override fun onResponseContent(wobaapiTypes: WOBAAPITypes?, content: String?) {
        Log.e("WOBA::onResponseContent", wobaapiTypes!!.value + ":::" + content)
        if (content != null && content != ApiCallingError.ERROR_SSL_HANDSHAKE_EXCEPTION.value && DMKUtils.isValidJSON(
                content
            )
        ) {
            when (wobaapiTypes) {
                // A fresh LoginResponceModel replaces the old one, so an mServiceKey set earlier
                // by onResponseHeader is kept only if the JSON itself supplies it. For the key to
                // survive, the header must therefore be handled after the content.
                WOBAAPITypes.WOBA_LOGIN -> {
                    loginResponce = Gson().fromJson(content, LoginResponceModel::class.java)
                }
                WOBAAPITypes.GET_ROUTER_INFO -> {
                    getUserInfoResponce = Gson().fromJson(content, UserInfoResponceModel::class.java)
                }
                WOBAAPITypes.GET_DEVICE_MODE -> {
                    getDeviceModeResponce =
                        Gson().fromJson(content, DeviceModeResponceModel::class.java)
                }
                WOBAAPITypes.GET_DEVICE_INFO -> {
                    getDeviceModeResponce =
                        Gson().fromJson(content, DeviceModeResponceModel::class.java)
                }
                WOBAAPITypes.GET_WAN_STATUS -> {
                    getWanStatusModel =
                        Gson().fromJson(content, WanStatusResponceModel::class.java)
                }
                WOBAAPITypes.GET_SW_UPDATE_STATUS -> {
                    getSwUpdateStatusModelResponce =
                        Gson().fromJson(content, SwUpdateStatusModelResponce::class.java)
                }
                WOBAAPITypes.GET_PHYSICAL_HASH -> {
                    getDeviceModeResponce =
                        Gson().fromJson(content, DeviceModeResponceModel::class.java)
                }
                WOBAAPITypes.POST_DEVICE_MODE -> {
                    getDeviceModeResponce =
                        Gson().fromJson(content, DeviceModeResponceModel::class.java)
                }
                WOBAAPITypes.WOBA_LOGOUT -> {
                    getDeviceModeResponce =
                        Gson().fromJson(content, DeviceModeResponceModel::class.java)
                }


                WOBAAPITypes.GET_MAIN_AP_WAN_STATUS -> TODO()
                WOBAAPITypes.GET_MAIN_AP_BH_INFO -> TODO()
                WOBAAPITypes.GET_MAIN_AP_TRI_BAND -> TODO()
                WOBAAPITypes.GET_HOST_ALL -> TODO()
                WOBAAPITypes.POST_RAT_INFO -> {
                    getDeviceModeResponce =
                        Gson().fromJson(content, DeviceModeResponceModel::class.java)
                }
                WOBAAPITypes.POST_BH_INFO -> TODO()

                WOBAAPITypes.POST_LCA_INFO -> {
                    getDeviceModeResponce =
                        Gson().fromJson(content, DeviceModeResponceModel::class.java)
                }

                WOBAAPITypes.POST_TIME_ZONE -> TODO()
                WOBAAPITypes.POST_FACTORY_RESET -> TODO()
                WOBAAPITypes.POST_FH_WIFI -> {
                    getDeviceModeResponce =
                        Gson().fromJson(content, DeviceModeResponceModel::class.java)
                }
                WOBAAPITypes.POST_BH_WIFI -> TODO()
                WOBAAPITypes.POST_OBA_COMPLETE -> TODO()
                WOBAAPITypes.POST_TRI_BAND -> TODO()
                else -> {}
            }
        } else {
            // The error's response field carries the API type's value and its connection error is
            // ERROR_GENERAL_ERRORS, regardless of why the content was rejected.
            handleErrorType(wobaapiTypes!!.value, ApiCallingError.ERROR_GENERAL_ERRORS.value)
        }
    }

    /**
     * Acts only on WOBA_LOGIN responses that carry the Set-Cookie header tag. A null map throws
     * only for a login response.
     */
    override fun onResponseHeader(
        wobaapiTypes: WOBAAPITypes?,
        stringListMap: MutableMap<String, MutableList<String>>?
    ) {

        if (wobaapiTypes == WOBAAPITypes.WOBA_LOGIN) {
            if (stringListMap!!.containsKey(DMKConst.SET_COOKIE_HEADER_TAG)) {
                // The header value is a list, and toString renders it in bracketed, comma-joined
                // form. For example, ["sid=abc; Path=/"] becomes "[sid=abc; Path=/]".
                val header: String =
                    Objects.requireNonNull(stringListMap[DMKConst.SET_COOKIE_HEADER_TAG]).toString()
                // Splitting on ";" keeps the first cookie's first attribute in hValues[0]. In the
                // example that is "[sid=abc", and with two cookies ["a=1; Path=/", "b=2"] it is
                // "[a=1". Because the input is at least "[]", the array always has a first
                // element.
                val hValues = header.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                Log.e("Tag", "VAL  before received")
                // Removes the bracket left by the list's toString, so "[sid=abc" becomes
                // "sid=abc". For an empty list, "[]" ends up as an empty key.
                if (hValues[0].contains("[")) {
                    hValues[0] = hValues[0].replace("[", "")
                }
                // A closing bracket shows up in the first piece only when there is no ";" in the
                // list, for example ["sid=abc"] giving "[sid=abc]".
                if (hValues[0].contains("]")) {
                    hValues[0] = hValues[0].replace("]", "")
                }
                // Sets the key on the model currently held. Later login content replaces that
                // model, as noted at the WOBA_LOGIN parse.
                loginResponce.mServiceKey = hValues[0]
                Log.e(
                    "WOBA::onResponseHeader",
                    wobaapiTypes!!.value + ":::" + "service key set"
                )
            }
        }

    }


    /**
     * Passes the router's error string through unchanged as the connection error, paired with the
     * API type's value.
     */
    override fun onError(wobaapiTypes: WOBAAPITypes?, error: String) {
        Log.e("WOBA::onError", wobaapiTypes!!.value + ":::" + error)
        handleErrorType(wobaapiTypes!!.value, error)
    }

    /**
     * Only logs; network availability changes no state here.
     */
    override fun onWifiNetworkAvailable(network: Network?) {
        Log.e("","")
    }

    /**
     * The errorType parameter holds the API type's value rather than an error kind; the actual
     * error text goes in wifiAPIConnectionError.
     */
    private fun handleErrorType(errorType: String, wifiAPIConnectionError: String) {
        val error = DMKErrorResponse()
        val responseMessage = ResponseModel()
        responseMessage.response = errorType
        responseMessage.wifiAPIConnectionError = wifiAPIConnectionError
        error.resRespMessage = responseMessage
        onCompletionResult(null, error)
    }

    private fun handleSuccessType(successMesage: DMKSuccessResponse, progress: Int) {
        val responseMessage = ResponseModel()
        responseMessage.response = successMesage
        responseMessage.progress = progress
        successMesage.respModel = responseMessage
        onCompletionResult(successMesage, null)
    }


}
