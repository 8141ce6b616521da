package com.android.dmkmodule.utils

import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.provider.Settings
import android.util.Base64

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.DeviceType
import com.android.dmkmodule.enums.RouterConnectStatus
import com.android.dmkmodule.models.response.DeviceCapabilitiesResponse
import com.android.dmkmodule.models.superset.TimeZoneAllBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * common methods need to define in this class
 */
object DMKUtils {

    /**
     * Prefix for every id from getUniqueId; changing it changes the _uuid sent in both login and
     * logout parameters.
     */
    private const val DEFAULT_DEVICE_ID = "abcxyz123_"

    /**
     * Builds the Base64 credential, e.g. "user" and "pass" give "user:pass", encoded as
     * "dXNlcjpwYXNz", or "1:user:pass" when fromChangeCredentials is true. Base64.NO_WRAP keeps the
     * output on one line with no trailing newline; callers still trim it.
     */
    fun Base64Converter(mUserName: String, mPassword: String, fromChangeCredentials: Boolean): String {
        val userName = encodeUserCredential(mUserName)
        val password = encodeUserCredential(mPassword)
        val userCredential = if (fromChangeCredentials) {
            "1:$userName:$password"
        } else {
            "$userName:$password"
        }
        // Stays empty if encoding fails, which gives an empty Base64 string.
        var encoding = ByteArray(0)
        try {
            encoding = userCredential.toByteArray(charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return Base64.encodeToString(encoding, Base64.NO_WRAP)
    }

    //get unique id based on device id
    fun getUniqueId(context: Context): String {
        // Settings.Secure.getString can return null, in which case the id ends in the text "null".
        return DEFAULT_DEVICE_ID + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * [encodeUserCredential] - parsing of URI
     */
    private fun encodeUserCredential(credential: String): String {
        try {
            return Uri.encode(credential, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return credential
    }

    /**
     * [getLcaLoginParam] - common method for generating parameters for postLogin request.
     */
    fun getLcaLoginParam(userName: String, genPassword: String, context: Context, fromChangeCredentials: Boolean):
            String {
        // Fixed page number sent as _n in every login request.
        val pageName = "08292"
        // Result looks like "arg=<base64>&_n=08292&_=<millis>&_uuid=<id>", plus "&_content=json"
        // for every device type except TOUCHSTONE. The _ value changes on each call.
        return StringBuilder()
            .append("arg=")
            .append(Base64Converter(userName, genPassword, fromChangeCredentials).trim())
            .append("&_n=").append(pageName)
            .append("&_=").append(System.currentTimeMillis())
            .append("&_uuid=").append(getUniqueId(context))
            .apply {
                if (DMKBaseLayer.deviceType != DeviceType.TOUCHSTONE) {
                    append("&_content=json")
                }
            }
            .toString()
    }

    /**
     * [getAuthorizationHeader] - common method for  returning authorization header request property
     */
    fun getAuthorizationHeader(userName: String, password: String, fromChangeCredentials: Boolean): String {
        return StringBuilder().append("Basic ")
            .append(Base64Converter(userName, password, fromChangeCredentials).trim())
            .toString()
    }

    /**
     * [logoutPermsGenerator] - common method for  returning logout request property
     */
    fun logoutPermsGenerator(context: Context): String {
        // Returns only "&_uuid=<id>", starting with an ampersand.
        return StringBuilder().append("&_uuid=").append(getUniqueId(context)).toString()
    }

    /**
     * [checkErrorMessage] - common method for returning the router connect status based on response code.
     */
    fun checkErrorMessage(mStatusCode: Int): RouterConnectStatus {
        // Only 200 counts as success. 400 maps to IS_ALREADY_LOGIN, and every code not listed,
        // including other 4xx and all 3xx codes, maps to UNABLE_TO_REACH.
        return when (mStatusCode) {
            HttpURLConnection.HTTP_OK -> {
                RouterConnectStatus.LOGIN_SUCCESS
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                RouterConnectStatus.IN_VALID_CREDENTIAL
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                RouterConnectStatus.INTERNET_SERVER_ERROR
            }
            //Bad Request
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                RouterConnectStatus.IS_ALREADY_LOGIN
            }
            else -> {
                RouterConnectStatus.UNABLE_TO_REACH
            }
        }
    }

    /**
     * [getJSONString] - common method for returning  data from file.
     */
    private fun getJSONString(context: Context, fileName: String): String? {
        // Returns an empty string, not null, when the asset cannot be opened or read.
        var json: String? = ""
        try {
            val inputStream: InputStream = context.assets.open(fileName, AssetManager.ACCESS_BUFFER)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return json
    }

    /**
     * [getDeviceCapabilityObject] - common method for returning json as object . This is only for get capability JSON parsing alone
     */
    private fun getDeviceCapabilityObject(context: Context, fileName: String): DeviceCapabilitiesResponse {
        val gson = Gson()
        val listUserType = object : TypeToken<DeviceCapabilitiesResponse>() {}.type
        return gson.fromJson(getJSONString(context, fileName), listUserType)
    }

    /**
     * These methods parse the device capabilities bundled as JSON assets.
     */
    fun parseCapabilitiesJson(context: Context): DeviceCapabilitiesResponse {
        return getDeviceCapabilityObject(context, "get_capabilities.json")
    }

    fun parseCapabilitiesJson1(context: Context): DeviceCapabilitiesResponse {
        return getDeviceCapabilityObject(context, "get_capabilities201.json")
    }

    /**
     * [getTimezoneListObject] - common method for returning json as object with timezone md and ts value.
     */
    private fun getTimezoneListObject(context: Context, fileName: String): TimeZoneAllBaseModel {
        val gson = Gson()
        val listUserType = object : TypeToken<TimeZoneAllBaseModel>() {}.type
        return gson.fromJson(getJSONString(context, fileName), listUserType)
    }

    /**
     * [getMAXTimeZones] - MAX TimeZones from JSON file
     */
    fun getMAXTimeZones(context: Context): TimeZoneAllBaseModel {
        return getTimezoneListObject(context, "mAX_time_zone_all_list.json")
    }

    /**
     * [getTouchStoneTimezones] - Touchstone TimeZones from file
     */
    fun getTouchStoneTimezones(context: Context): TimeZoneAllBaseModel {
        return getTimezoneListObject(context, "ts_time_zone_all_list.json")
    }

    /**
     * Mutable and shared by all users of this object; changing it affects every caller.
     */
    var API_RETRY_COUNT = 1

    /**
     * [getAllTimeZones] - common method to get all timezones based on model type
     */
    fun getAllTimeZones(context: Context):
            DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse> {
        val response = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
        val successResponse = DMKSuccessResponse()
        successResponse.code = HttpURLConnection.HTTP_OK

        // For a device type other than MAX or TOUCHSTONE, respModel is left unset, yet the
        // response still carries code 200. No error is ever set here.
        if (DMKBaseLayer.deviceType == DeviceType.MAX) {
            successResponse.respModel = getMAXTimeZones(context)
        } else if (DMKBaseLayer.deviceType == DeviceType.TOUCHSTONE) {
            successResponse.respModel = getTouchStoneTimezones(context)
        }
        response.responseData = successResponse
        return response
    }

    /**
     * [isValidJSON] for validating JSON.Simple Validation of JSON
     */
    fun isValidJSON(value: String): Boolean {
        // Accepts a JSON object or array only. A bare value such as "1" or "true", or an empty
        // string, returns false.
        try {
            JSONObject(value)
        } catch (err: JSONException) {
            try {
                JSONArray(value)
            } catch (err: JSONException) {
                return false
            }
        }
        return true
    }

    fun isValid(url: String): Boolean {
        var isValid = true
        try {
            // URL rejects unknown or missing schemes, and toURI rejects strings that URL accepts
            // but URI does not, such as one containing a space. Any exception yields false.
            URL(url).toURI()
        } catch (e: Exception) {
            isValid = false
        }
        return isValid
    }
}
