/*
 * Stateless helpers for a router-management app, held in one singleton object. They build LAN and
 * remote access URLs from the Wi-Fi gateway address and router identifiers stored in Hawk, and
 * gate features by the second dot-separated part of a firmware version. They also wrap and check
 * passwords, query Wi-Fi, location and connectivity state, turn timestamps and signal levels into
 * display text or icons, and load JSON assets. Several helpers read strings through
 * TelcoApplication.requireForegroundActivity, so they need an activity in the foreground. Call
 * initializeErrorValues before reading mGenericErrorServices; entries built by getSoftErrorJson
 * are later dropped from the Hawk cache by clearSoftErrorCall.
 */
package com.calbevel.telco.utils

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Patterns

import com.android.cloudmodule.aws.CognitoHelper
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.request.BackHaulWiFiRequestModel
import com.android.dmkmodule.models.request.TimeZoneRequestModel
import com.android.dmkmodule.models.request.WiFiBHRequest
import com.android.dmkmodule.models.response.ClientDeviceModel
import com.android.dmkmodule.models.response.PhysicalInterfaceModel
import com.android.dmkmodule.models.response.TimeZoneModel
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.models.GenericErrorServicesModel
import com.calbevel.telco.models.RouterLocationModel
import com.calbevel.telco.models.TimeZoneView
import com.calbevel.telco.ui.fragment.help.HelpFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.hawk.Hawk

import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ArrisUtils {
    @JvmField
    var incPos = 0
    /**
     * These flags and the map are mutable fields of the singleton, so every caller in the process
     * shares the same values for the life of the process.
     */
    var showAlert = true
    var wanStatusApiCall = true
    var STORELASTCALL = -1

    var hashMap: HashMap<String, String> = HashMap()

    /**
     * An empty string fails before the regex runs; anything else must match the whole Android
     * EMAIL_ADDRESS pattern, not just contain an address.
     */
    fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun returnFragmentByTag(fragmentTag: String) {}

    /**
     * This method will return the URL as per the REST call
     *
     * @param isSecure, caller need to pass whether they like to use secure call or not (HTTPS or HTTP)
     * @param accessType, caller will send the type of access that they will like to get from NetworkUtil
     * @return
     */
    fun getGeneratedURL(
        context: Context,
        isSecure: Boolean,
        accessType: AccessType,
        encryptionKey: String
    ): String {
        // Stays empty for any AccessType other than LAN_LCA and RAT_LCA.
        var generatedURL = ""
        when (accessType) {
            AccessType.LAN_LCA -> {
                // As a side effect, the resolved gateway address is also stored in
                // TelcoApplication.satelliteip for other code to read.
                val routerIP = getGatewayIP(context)
                TelcoApplication.satelliteip = routerIP
                val port = if (isSecure) "50012" else "50011"
                val scheme = if (isSecure) "https://" else "http://"
                val buildURL = StringBuilder()
                buildURL.append(scheme).append(routerIP).append(":").append(port)
                generatedURL = buildURL.toString()
            }
            AccessType.RAT_LCA -> {
                if (Hawk.contains(Const.KEY_WANMacAddress) && Hawk.contains(Const.KEY_SerialNumber)) {
                    var MAC = Hawk.get(Const.KEY_WANMacAddress, "")
                    val SL = Hawk.get(Const.KEY_SerialNumber, "")
                    MAC = MAC!!.replace(":".toRegex(), "")
                    MAC = MAC.substring(0, 6).uppercase(Locale.getDefault())
                    val SLNo = SL!!.uppercase(Locale.getDefault())
                }
                // For RAT_LCA the result is CognitoHelper.ratUrl as it stands; isSecure does not
                // change it.
                generatedURL = CognitoHelper.ratUrl
            }
            else -> {}
        }
        return generatedURL
    }

    /**
     * Builds the agent path suffix from stored router identity, e.g. MAC "aa:bb:cc:dd:ee:ff" and
     * serial "ab12" give "/agent/os::AABBCC-AB12"; if either key is missing from Hawk the result
     * is "/agent/NA".
     */
    fun handleRatAppendUrl(): String {
        var routerType = "NA"
        if (Hawk.contains(Const.KEY_WANMacAddress) && Hawk.contains(Const.KEY_SerialNumber)) {
            var MAC = Hawk.get(Const.KEY_WANMacAddress, "")
            val SL = Hawk.get(Const.KEY_SerialNumber, "")
            MAC = MAC!!.replace(":".toRegex(), "")
            // Keeps only the first six characters after the colons are removed; a stored MAC
            // shorter than six characters makes substring throw.
            MAC = MAC.substring(0, 6).uppercase(Locale.getDefault())
            val SLNo = SL!!.uppercase(Locale.getDefault())
            routerType = "os::$MAC-$SLNo"
        }
        return "/agent/$routerType"
    }

    /**
     * @param context
     * @return Fetching router gateway IP address
     */
    fun getGatewayIP(context: Context): String {
        try {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // DhcpInfo reports the gateway as an int, and 0 means no gateway is known, so that
            // case falls through to the fixed fallback address below.
            val dhcp = wifiManager.dhcpInfo
            if (dhcp != null && dhcp.gateway != 0) {
                return ArrisUtils.intToIp(dhcp.gateway)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returned when the DHCP info is missing, its gateway is zero, or reading it throws.
        return "192.168.1.254"
    }

    /**
     * This function is used to format gateway address
     * @param addr represents the integer value get from DHCP server
     */
    private fun intToIp(addr: Int): String {
        // DhcpInfo stores the address with the first octet in the lowest byte, so bytes are read
        // from low to high: 0x0101A8C0 gives 192.168.1.1.
        return (addr and 0xFF).toString() + "." + (addr shr 8 and 0xFF) + "." + (addr shr 16 and 0xFF) + "." + (addr shr 24 and 0xFF)
    }

    fun getEncryptionKeyURL(context: Context): String {
        val routerIP = getGatewayIP(context)
        // Always plain http on port 50011, whatever scheme the caller uses for other calls.
        return "http://" + routerIP + ":" + "50011"
    }

    /**
     * An "NA" version counts as supported; otherwise the second dot-separated part must exceed
     * 159, e.g. "1.160.3" gives true and "1.159" gives false.
     */
    fun isNewEncryptionSupported(currentVersion: String): Boolean {
        try {
            if (currentVersion.equals("NA", ignoreCase = true)) {
                return true
            }
            val firmwareString = currentVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (firmwareString.isNotEmpty()) {
                // A version with no dot, such as "5", makes index 1 throw, and the catch turns
                // that into false, as it does for a non-numeric part.
                return firmwareString[1].toInt() > 159
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    /**
     * Returns true if the text parses as either a JSON object or a JSON array; each parser is
     * tried in turn.
     */
    fun isValidJSON(test: String): Boolean {
        try {
            JSONObject(test)
        } catch (ex: JSONException) {
            // e.g. in case JSONArray is valid as well...
            try {
                JSONArray(test)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }

    /**
     * Reads the shape written by updatePassInJsonFormat: {"password":{"value":"x"}} gives "x". A
     * missing key, a non-object "password" or unparseable input gives "".
     */
    fun parseJsonResponse(response: String): String {
        try {
            val jsonObject = JSONObject(response)
            if (jsonObject.has("password")) {
                val passwordObject = jsonObject.optJSONObject("password")
                if (passwordObject != null) {
                    return passwordObject.optString("value")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Firmware that passes isNewEncryptionSupported gets the trimmed password wrapped as
     * {"password":{"value":...}}; older firmware gets the input back untouched and untrimmed.
     */
    fun updatePassInJsonFormat(encryptedPass: String, currentFirmwareVersion: String): String {
        if (isNewEncryptionSupported(currentFirmwareVersion)) {
            try {
                val changePwdArrayList = JSONObject()
                val encryptedPassword = JSONObject()
                encryptedPassword.put("value", encryptedPass.trim { it <= ' ' })
                changePwdArrayList.put("password", encryptedPassword)
                return changePwdArrayList.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only if building the JSON threw, so callers can get "" on the new-firmware
            // path.
            return ""
        }
        return encryptedPass
    }

    fun readFromAssets(application: Context, filename: String): String {
        // The stream and reader are closed by use; an IOException, such as a missing asset,
        // propagates to the caller.
        application.assets.open(filename).use { inputStream ->
            return inputStream.bufferedReader().use { it.readText() }
        }
    }

    @Throws(IOException::class, JSONException::class)
    fun readFileFromAssets(application: Context, filename: String): ArrayList<RouterLocationModel> {
        application.assets.open(filename).use { inputStream ->
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            val routerLocationPlacementList = ArrayList<RouterLocationModel>()
            val jsonArray = org.json.JSONArray(jsonString)
            for (i in 0 until jsonArray.length()) {
                val routerLocationObject = RouterLocationModel()
                val obj = jsonArray.getJSONObject(i)
                if (obj.has("location_name")) {
                    routerLocationObject.locationName = obj.getString("location_name")
                }
                if (obj.has("image_name")) {
                    // getIdentifier looks the name up as a drawable in this package and yields 0
                    // when no such drawable exists.
                    routerLocationObject.imageName = application.resources.getIdentifier(
                        obj.getString("image_name"),
                        "drawable",
                        application.packageName
                    )
                }
                routerLocationPlacementList.add(routerLocationObject)
            }
            return routerLocationPlacementList
        }
    }

    fun splitBy16(value: String): Array<String> {
        // The last chunk may be shorter, e.g. 20 characters give chunks of 16 and 4; an empty
        // string gives an empty array.
        return value.chunked(size = 16).toTypedArray()
    }

    fun splitBy64(value: String): Array<String> {
        return value.chunked(size = 64).toTypedArray()
    }

    /**
     * Checks whether the firmware build supports the STOMP URL
     *
     * @param currentVersion
     * @return whether updated build is available or not
     */
    fun isStompURLSupported(currentVersion: String): Boolean {
        try {
            if (currentVersion.equals("NA", ignoreCase = true)) {
                return false
            }
            val firmWareVersion = currentVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (firmWareVersion.isNotEmpty()) {
                return firmWareVersion[1].toInt() > 175
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    fun getTimeZone(): String {
        // Returned unchanged if anything below throws, or if the DST-adjusted hour works out to
        // exactly zero.
        var offsetTimeZone = "+00:00"
        try {
            val isDaylightSavingTimeEnabled = TimeZone.getDefault().inDaylightTime(Date())
            val calender = Calendar.getInstance(
                TimeZone.getTimeZone("GMT"),
                Locale.getDefault()
            )
            // The formatter keeps its own default time zone rather than the calendar's GMT one, so
            // "Z" yields the device's current offset, e.g. "-0400".
            var offSetDateSimple = SimpleDateFormat("Z", Locale.getDefault())
            val offSetTimeZone = offSetDateSimple.format(calender.time)
            if (isDaylightSavingTimeEnabled) {
                // While DST is in effect one hour is removed to report the standard offset:
                // "-0400" gives -4, then -5, then "-05:00", and "+0100" gives 0, which leaves
                // "+00:00".
                var offSetGMT = Integer.parseInt(offSetTimeZone.substring(0, 3))
                offSetGMT -= 1
                if (offSetGMT > 0) {
                    // Hours from 1 to 9 get a leading zero, e.g. 5 with "+0630" gives "+05:30".
                    offsetTimeZone = if (offSetGMT < 10) {
                        offsetTimeZone =
                            "+0$offSetGMT:" + offSetTimeZone.substring(3, 5)
                        offsetTimeZone
                    } else {
                        offsetTimeZone = "+$offSetGMT:" + offSetTimeZone.substring(3, 5)
                        offsetTimeZone
                    }
                } else if (offSetGMT < 0) {
                    // Negative hours from -1 to -9 are rebuilt as "-0" plus the absolute value,
                    // e.g. -5 gives "-05:"; -10 and below already print with their own minus sign.
                    offsetTimeZone = if (offSetGMT > -10) {
                        offsetTimeZone =
                            "-0" + offSetGMT * (-1) + ":" + offSetTimeZone.substring(3, 5)
                        offsetTimeZone
                    } else {
                        offSetGMT.toString() + ":" + offSetTimeZone.substring(3, 5)
                    }
                }
            } else {
                // Outside DST the offset is only reformatted, e.g. "+0530" gives "+05:30".
                offsetTimeZone = offSetTimeZone.substring(0, 3) +
                        ":" + offSetTimeZone.substring(3, 5)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return offsetTimeZone
    }


    /**
     * This method will provide the count of passwordRegex need to meet. Most of the complexity will be handled here
     *
     * @param password
     * @return count of passwordRegex need to meet like uppercase,lowercase,special characters,number.
     */
    fun calculate(password: String): Int {
        // Counts the character classes present, adding one each for a special character, a digit,
        // and the first time both an upper-case and a lower-case letter have been seen. "Ab1!xyz9"
        // scores 3: the 'b' completes the letter pair, then '1' and '!' add one each.
        var errorScore = 0
        var hasUppercase = false
        var hasLowercase = false
        var hasSpecial = false
        var hasNumber = false
        for (i in 0 until password.length) {
            val c = password[i]
            // A character matches at most one branch per pass, so a digit that arrives after a
            // special character still counts, but once a class is found its later characters fall
            // to the next branch.
            if (!hasSpecial && !Character.isLetterOrDigit(c)) {
                errorScore++
                hasSpecial = true
            } else if (!hasNumber && Character.isDigit(c)) {
                errorScore++
                hasNumber = true
            } else if (!hasUppercase || !hasLowercase) {
                if (Character.isUpperCase(c)) {
                    hasUppercase = true
                } else if (Character.isLowerCase(c)) {
                    hasLowercase = true
                }
                if (hasUppercase && hasLowercase) {
                    errorScore++
                }
            }
        }
        // A length over 63 adds one more point; any password shorter than 8 scores 0, whatever
        // classes it has.
        if (password.length > 63) {
            errorScore++
        } else if (password.length < 8) {
            errorScore = 0
        }
        return errorScore
    }

    /**
     * This method will validate the RDK password based on password requirement rules.
     *
     * @param param
     * @return true if meet the password requirements else false.
     */
    fun validatePasswordForRDK(param: String): Boolean {
        // First requires every character to be 7-bit ASCII and at least one character to be
        // present.
        val ipNumberRegex = "[\\x00-\\x7F]+"
        if (!ipNumberRegex.toRegex().matches(param)) {
            return false
        }
        // Lookaheads demand at least one digit, lower-case letter, upper-case letter and listed
        // punctuation mark, and the whole value must be 8 to 63 characters long.
        val regex = "((?=.*[0-9])(?=.*[a-z])(?=.*?[A-Z])" + "(?=.*?[!\"#\$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~]).{8,63})"
        val strPattern = regex
        return param.matches(strPattern.toRegex())
    }

    /**
     * This method return whether the location service in Connected state.
     *
     * @param context
     * @return true will be returned if location is enabled otherwise false.
     */
    fun isLocationEnabled(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //This is a new method provided in API 19
            var locationMode = 0
            try {
                // LOCATION_MODE is read on API 19 and above; any mode other than LOCATION_MODE_OFF
                // counts as enabled.
                locationMode = Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE
                )
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                // A device without the setting reports location as disabled.
                return false
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        } else {
            //This is Deprecated in API 19
            val locationProviders =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
            // Before API 19, location is treated as enabled when the allowed-providers list is
            // non-empty.
            return !TextUtils.isEmpty(locationProviders)
        }
    }

    fun isNetworkAvailable(): Boolean
        /**
         * This function check if `Internet` connection is available or not.
         *
         * @return true if `Internet` is available, false otherwise.
         */
        {
            // Needs a foreground activity; when requireForegroundActivity is null the !! throws.
            // Any network in the CONNECTED state counts, whatever its transport.
            val connectivityManager =
                TelcoApplication.requireForegroundActivity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val allNetworkInfo = connectivityManager.allNetworkInfo
            if (allNetworkInfo != null) {
                for (networkInfo in allNetworkInfo) {
                    if (networkInfo.state == NetworkInfo.State.CONNECTED) {
                        return true
                    }
                }
            }
            return false
        }

    val isWifiNetworkAvailable: Boolean
        /**
         * gets network connectivity type
         *
         * @return boolean
         */
        get() {
            // Needs a foreground activity, like isNetworkAvailable.
            val connectivityManager =
                TelcoApplication.requireForegroundActivity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                val currentNetwork = connectivityManager.activeNetwork ?: return false
                val caps = connectivityManager.getNetworkCapabilities(currentNetwork) ?: return false
                // && binds tighter than ||, so this is Wi-Fi, or else Ethernet without cellular.
                return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || !caps.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) && caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                // Before API 23 only the legacy network type is checked: Wi-Fi or Ethernet gives
                // true, and no active network gives false.
                val nwInfo = connectivityManager.activeNetworkInfo ?: return false
                when (nwInfo.type) {
                    ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET -> return true
                }
            }
            return false
        }

    private fun getJSONString(context: Context, fileName: String): List<TimeZoneView> {
        var json = String()
        val gson = Gson()
        try {
            val assetManager = context.assets.open(
                fileName,
                AssetManager.ACCESS_BUFFER
            )
            // Reads the asset in one read sized by available(), then decodes the bytes with the
            // platform default charset.
            val buffer = ByteArray(assetManager.available())
            assetManager.read(buffer)
            assetManager.close()
            json = String(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val timeZoneJson = object : TypeToken<List<TimeZoneView?>?>() {}.type
        // Gson maps the text to a list of TimeZoneView through the TypeToken's generic type.
        return gson.fromJson(json, timeZoneJson)
    }

    /**
     * Before onboarding, only entries whose isVisible is the string "true" are kept; after
     * onboarding every entry is kept. Kept entries are the parsed objects themselves, with
     * isSelected reset to false.
     */
    fun parseTimeZoneJson(mContext: Context, onBoardedCompleted: Boolean): List<TimeZoneView> {
        val timeZoneJsonList = ArrayList<TimeZoneView>()
        val timeZoneJson = getJSONString(mContext, "time_zone.json")
        timeZoneJson.let {
            var i = 0
            val n = timeZoneJson.size
            while (i < n) {
                if (!onBoardedCompleted && (timeZoneJson[i].isVisible == "true")) {
                    timeZoneJson[i].isSelected = false
                    timeZoneJsonList.add(timeZoneJson[i])
                } else if (onBoardedCompleted) {
                    timeZoneJson[i].isSelected = false
                    timeZoneJsonList.add(timeZoneJson[i])
                }
                i++
            }
        }
        return timeZoneJsonList
    }

    fun validateSSID(appContext: Context): String {
        val wifiManager = appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // The SSID is returned only once the supplicant has finished associating (COMPLETED);
        // otherwise the result is "". Any surrounding double quotes from WifiInfo are kept.
        return if (wifiInfo.supplicantState == SupplicantState.COMPLETED) {
            wifiInfo.ssid
        } else {
            ""
        }
    }

    /**
     * returns connected Wi-Fi SSID
     */
    fun connectedWiFiSSID(appContext: Context): String {
        var ssid = ""
        val wifiManager = appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        if (wifiInfo.supplicantState == SupplicantState.COMPLETED) {
            ssid = wifiInfo.ssid
            // WifiInfo wraps UTF-8 SSIDs in double quotes; they are removed here so the name can
            // be compared or shown as is.
            ssid = ssid.replace("\"", "")
        }
        return ssid
    }

    fun connectedWiFiBSSID(appContext: Context): String {
        var bssid = ""
        val wifiManager = appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        if (wifiInfo.supplicantState == SupplicantState.COMPLETED) {
            // Same COMPLETED gate as connectedWiFiSSID; connectedBSSID compares this value to the
            // BSSID stored in Hawk.
            bssid = wifiInfo.bssid
            bssid = bssid.replace("\"", "")
        }
        return bssid
    }


    fun isWiredSupported(currentVersion: String): Boolean {
        // Returns true for every version string, including "NA".
        return true
    }


    /**
     *
     * @param currentFirmware Extender Current firmware version
     * @return
     */
    fun checkDFSChangeRequiredForExt(currentFirmware: String): Boolean {
        // Uses the number from getActualFirmwareVersion, e.g. "2.166.0" gives true and "2.167.0"
        // gives false; a version without a dot gives 0 and so also true.
        return getActualFirmwareVersion(currentFirmware) <= 166
    }

    /**
     * @param mainAPFirmware main AP firmware whether DFS channel supported or not.
     * @return
     */
    fun checkDFSSupportedBuild(mainAPFirmware: String): Boolean {
        // Needs the second version part to be at least 171, e.g. "2.171" gives true and "2.167.1"
        // gives false.
        return getActualFirmwareVersion(mainAPFirmware) >= 171
    }

    /**
     * @return integer value extracted from firmware version
     */
    fun getActualFirmwareVersion(currentFirmwareVer: String): Int {
        // Gives 0 when the version has no dot; a non-numeric second part throws
        // NumberFormatException, since nothing here catches it.
        var actualFirmware = 0
        val firmWareVersion =
            currentFirmwareVer.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (firmWareVersion.size > 1) {
            actualFirmware = firmWareVersion[1].toInt()
        }
        return actualFirmware
    }

    /**
     * @param value base64 encoded value
     * @return decoded value
     */
    fun Base64Decode(value: String): String {
        // DEFAULT flags accept standard Base64 with line breaks, and the bytes are read as UTF-8;
        // malformed input makes decode throw IllegalArgumentException.
        val data = android.util.Base64.decode(value, android.util.Base64.DEFAULT)
        return String(data, charset("UTF-8"))
    }

    /**
     * Method to parse Iperf3 speed test response.
     * @param response
     */
    @Throws(JSONException::class)
    fun parseIPerf3SpeedTestJsonResponse(response: String) {
        var downLoadSpeed = 0.0
        var uploadSpeed = 0.0
        // Input that is not a JSON object throws JSONException, as the annotation declares; a
        // response without "end" leaves both speeds at 0.0.
        val jsonObject = JSONObject(response)
        val endObject = jsonObject.optJSONObject("end")
        if (endObject != null) {
            // upload speed
            val sumSent = endObject.optJSONObject("sum_sent")
            uploadSpeed = sumSent.optDouble("bits_per_second", 0.0)
            //download speed
            val sumReceived = endObject.optJSONObject("sum_received")
            downLoadSpeed = sumReceived.optDouble("bits_per_second", 0.0)
        }
    }

    fun convertTwoDecimalValue(dd: Float): Float {
        // An ENGLISH-locale format always writes '.' as the decimal separator, so toFloat can
        // parse the result, e.g. 3.14159f gives "3.14" and then 3.14f.
        val df = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
        df.applyPattern("0.00")
        return df.format(dd.toDouble()).toFloat()
    }


    /**
     * This method return linkrate based on size
     *
     * @param size
     * @return linkrate
     */
    fun linkRate(size: Int): String {
        // Divides by 1024 and keeps two decimals, e.g. 1536 gives "1.50"; DecimalFormat uses the
        // default locale, so the separator may be a comma.
        val unit = 1024.0
        val decimalFormat = DecimalFormat("0.00")
        var finalValue: String = decimalFormat.format(size / unit)
        return finalValue
    }

    fun getSignalImage(context: Context, level: Int, isSecure: Int): Drawable {
        // Signal bands in dBm: above -70 gives four bars, -70 to above -85 three, -85 to above
        // -100 two, and -100 to above -110 one. isSecure 0 picks the unlocked icon and any other
        // value the locked one. At -110 or below the unlocked one-bar icon is used whatever
        // isSecure is; e.g. -80 with isSecure 1 gives three bars with a lock.
        return when {
            level > -70 -> {
                if (isSecure == 0) {
                    context.getDrawable(R.drawable.ic_bars4_nolock)
                } else {
                    context.getDrawable(R.drawable.ic_bars4_lock)
                }
            }
            level <= -70 && level > -85 -> {
                if (isSecure == 0) {
                    context.getDrawable(R.drawable.ic_bars3_nolock)
                } else {
                    context.getDrawable(R.drawable.ic_bars3_lock)
                }
            }
            level <= -85 && level > -100 -> {
                if (isSecure == 0) {
                    context.getDrawable(R.drawable.ic_bars2_nolock)
                } else {
                    context.getDrawable(R.drawable.ic_bars2_lock)
                }
            }
            level <= -100 && level > -110 -> {
                if (isSecure == 0) {
                    context.getDrawable(R.drawable.ic_bars1_nolock)
                } else {
                    context.getDrawable(R.drawable.ic_bars1_lock)
                }
            }
            else -> context.getDrawable(R.drawable.ic_bars1_nolock)
        }!!
    }

    /**
     * To return Home screen connected device list icon
     *
     * @param deviceType
     * @return
     */
    fun getDeviceHomeImageId(deviceType: String, context: Context): Int {
        // Checks run in order with case-insensitive substring matches against localized resource
        // strings, so a type that contains two keywords gets the earlier icon; anything unmatched
        // gets the same icon as a phone.
        return when {
            deviceType.contains(context.getString(R.string.devicetype_phone), true) -> {
                R.drawable.ic_device_icon
            }
            deviceType.contains(context.getString(R.string.devicetype_tablet), true) -> {
                R.drawable.ic_ippad_mini_icon
            }
            deviceType.contains(context.getString(R.string.devicetype_laptop), true) -> {
                R.drawable.ic_laptop
            }
            deviceType.contains(context.getString(R.string.devicetype_desktop), true) -> {
                R.drawable.ic_desktop_icon
            }
            deviceType.contains(context.getString(R.string.devicetype_camera), true) -> {
                R.drawable.ic_camera_icon
            }
            deviceType.contains(context.getString(R.string.devicetype_thermostat), true) -> {
                R.drawable.ic_thermostat_icon
            }
            deviceType.contains(context.getString(R.string.devicetype_game), true) -> {
                R.drawable.ic_gameconsole_icon
            }
            deviceType.contains(context.getString(R.string.devicetype_iOT), true) -> {
                R.drawable.ic_oit_icon
            }
            deviceType.contains(context.getString(R.string.devicetype_multimedia), true) -> {
                R.drawable.ic_multimedia_icon
            }
            deviceType.contains(context.getString(R.string.devicetype_smartBulb), true) -> {
                R.drawable.ic_smartbulb_icon
            }
            deviceType.contains(context.getString(R.string.devicetype_smartLock), true) -> {
                R.drawable.ic_smartlock_icon
            }
            deviceType.contains(context.getString(R.string.devicetype_television), true) -> {
                R.drawable.ic_tv_icon
            }
            deviceType.contains(context.getString(R.string.devicetype_smartSwitch), true) -> {
                R.drawable.ic_smartswitch_icon
            }
            else -> {
                R.drawable.ic_device_icon
            }
        }
    }

    fun getCurrentTime(): String {
        // These formatters use the default locale; only their time zone is forced to GMT, giving
        // text shaped like yyyy-MM-ddTHH:mm:ss.SSSZ with a literal Z.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val timeFormat = SimpleDateFormat("HH:mm:ss.SSS")
        val timeZone = getServerTimeZone()
        dateFormat.timeZone = timeZone
        timeFormat.timeZone = timeZone
        val date = Date(System.currentTimeMillis())
        return dateFormat.format(date) + "T" + timeFormat.format(date) + "Z"
    }

    fun getServerTimeZone(): TimeZone {
        return TimeZone.getTimeZone("GMT")
    }

    /**
     * Turns a device timestamp such as "yyyy-MM-ddTHH:mm:ssZ" into relative text (seconds, minutes
     * or hours ago, yesterday) or a localized day-and-date string. It needs a foreground activity
     * for the strings and returns pDate unchanged if parsing fails.
     */
    fun getTimeStamp(pDate: String, deviceTimeZone: String): String {
        try {
            val deviceTime = pDate
            // Splits date from time at "T"; input without a "T" fails at array[1] below, and that
            // error is rethrown rather than caught.
            val array = deviceTime.split("T").toTypedArray()
            val tempDate = arrayOfNulls<Date>(1)
            val source: TimeZone
            val parser: TimeZone
            var second: String
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Zone choice: empty uses GMT; a bare offset such as "-05:00" becomes "GMT-05:00"; a
            // value already containing "GMT" is used as the zone ID directly.
            if (deviceTimeZone.isEmpty()) {
                parser = getServerTimeZone()
                formatter.timeZone = parser
            } else if (!deviceTimeZone.contains("GMT", true)) {
                parser = TimeZone.getTimeZone("GMT$deviceTimeZone")
                formatter.timeZone = parser
            } else {
                source = TimeZone.getTimeZone(deviceTimeZone)
                parser = source
                formatter.timeZone = parser
            }
            val calendar = Calendar.getInstance()
            // Now is formatted and parsed back with the same formatter, so both instants are
            // truncated to whole seconds in the same zone before subtracting.
            val formattedCurrentDateTime = formatter.format(calendar.time)
            try {
                // Drops the trailing "Z" and anything after it from the time part.
                val secondStr = array[1].split("Z").toTypedArray()
                val currentTime = formatter.parse(formattedCurrentDateTime)
                tempDate[0] = formatter.parse(array[0] + " " + secondStr[0])!!
                second = (currentTime!!.time - tempDate[0]!!.time).toString()
                // Whole days of difference: 90,000,000 ms gives 1, which shows "yesterday"; 2 or
                // more shows a weekday and date.
                var time = (second.toLong() / (1000 * 60 * 60 * 24)).toInt()
                if (time > 0) {
                    return if (time == 1) {
                        TelcoApplication.requireForegroundActivity!!.getString(R.string.yesterday)
                    } else {
                        // Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy", so
                        // space-separated parts 0, 1 and 5 are the weekday, the month and the
                        // year.
                        val date = tempDate[0].toString()
                        // Date.year counts from 1900, so adding 1900 gives the calendar year; a
                        // year other than the current one selects the format that also shows the
                        // year.
                        if (Calendar.getInstance().get(Calendar.YEAR) != tempDate[0]!!
                                .year + 1900
                        ) {
                            TelcoApplication.requireForegroundActivity!!.getString(R.string.date_thinkfeed_format2)!!
                                .format(
                                    getDayOfWeek(date.split(" ").toTypedArray()[0]),
                                    getMonth(date.split(" ").toTypedArray()[1]),
                                    tempDate[0]!!.date, date.split(" ").toTypedArray()[5],
                                    getTime((tempDate[0]!!.time))
                                )
                        } else {
                            TelcoApplication.requireForegroundActivity!!.getString(R.string.date_thinkfeed_format)!!
                                .format(
                                    getDayOfWeek(date.split(" ").toTypedArray()[0]),
                                    getMonth(date.split(" ").toTypedArray()[1]),
                                    tempDate[0]!!.date,
                                    getTime((tempDate[0]!!.time))
                                )
                        }
                    }
                } else {
                    // Under one day the difference is shown in whole hours, e.g. 5,400,000 ms (90
                    // minutes) gives 1 and the singular "hour ago" text.
                    time = (second.toLong() / (1000 * 60 * 60)).toInt()
                    if (time > 0) {
                        return if (time == 1) {
                            TelcoApplication.requireForegroundActivity!!.getString(
                                R.string.time_stamp_hour_ago,
                                time
                            )
                        } else {
                            TelcoApplication.requireForegroundActivity!!.getString(
                                R.string.time_stamp_hours_ago,
                                time
                            )
                        }
                    } else {
                        // Under one hour, whole minutes are used, e.g. 3,000,000 ms gives 50. A
                        // timestamp later than now gives zero or a negative count here and ends in
                        // the "second ago" text.
                        time = ((second.toLong() / (1000 * 60)) % 60).toInt()
                        return if (time == 1) {
                            TelcoApplication.requireForegroundActivity!!.getString(
                                R.string.time_stamp_minute_ago,
                                time
                            )
                        } else if (time > 1) {
                            TelcoApplication.requireForegroundActivity!!.getString(
                                R.string.time_stamp_minutes_ago,
                                time
                            )
                        } else {
                            // Under two minutes of difference the count is in seconds, and 1 or
                            // fewer uses the singular text, e.g. 30,000 ms gives "30 seconds ago"
                            // style text.
                            time = (second.toLong() / 1000).toInt()
                            if (time <= 1) TelcoApplication.requireForegroundActivity!!.getString(
                                R.string.time_stamp_second_ago
                            ) else TelcoApplication.requireForegroundActivity!!.getString(
                                R.string.time_stamp_seconds_ago,
                                time
                            )
                        }
                    }
                }
            } catch (e: ParseException) {
                // A ParseException is only logged; control then reaches the final return of pDate
                // as given.
                second = TagUtil.shortFrom(this)
                Log.d(second, "Exception occurred.")
            }
        } catch (e: Exception) {
            // Any other exception, such as a missing "T", propagates to the caller.
            throw e
        }
        return pDate
    }

    /**
     * Maps an English three-letter weekday prefix, as produced by Date.toString, to its localized
     * name; unknown input is returned as is.
     */
    private fun getDayOfWeek(splittedString: String): String {
        val arrWeekDay = arrayOf(
            TelcoApplication.requireForegroundActivity!!.getString(R.string.day_of_week_sunday),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.day_of_week_monday),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.day_of_week_tuesday),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.day_of_week_wednesday),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.day_of_week_thursday),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.day_of_week_friday),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.day_of_week_saturday)
        )
        if (splittedString.startsWith("Sun")) return arrWeekDay[0]
        if (splittedString.startsWith("Mon")) return arrWeekDay[1]
        if (splittedString.startsWith("Tue")) return arrWeekDay[2]
        if (splittedString.startsWith("Wed")) return arrWeekDay[3]
        if (splittedString.startsWith("Thu")) return arrWeekDay[4]
        if (splittedString.startsWith("Fri")) return arrWeekDay[5]
        return if (splittedString.startsWith("Sat")) arrWeekDay[6] else splittedString
    }

    /**
     * Same approach for months: an English three-letter prefix maps to the localized month name,
     * and unmatched text is returned unchanged.
     */
    fun getMonth(splittedString: String): String {
        val arrMonth = arrayOf(
            TelcoApplication.requireForegroundActivity!!.getString(R.string.month_january),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.month_february),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.month_march),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.month_april),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.month_may),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.month_june),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.month_july),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.month_august),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.month_september),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.month_october),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.month_november),
            TelcoApplication.requireForegroundActivity!!.getString(R.string.month_december)
        )
        if (splittedString.startsWith("Jan")) return arrMonth[0]
        if (splittedString.startsWith("Feb")) return arrMonth[1]
        if (splittedString.startsWith("Mar")) return arrMonth[2]
        if (splittedString.startsWith("Apr")) return arrMonth[3]
        if (splittedString.startsWith("May")) return arrMonth[4]
        if (splittedString.startsWith("Jun")) return arrMonth[5]
        if (splittedString.startsWith("Jul")) return arrMonth[6]
        if (splittedString.startsWith("Aug")) return arrMonth[7]
        if (splittedString.startsWith("Sep")) return arrMonth[8]
        if (splittedString.startsWith("Oct")) return arrMonth[9]
        if (splittedString.startsWith("Nov")) return arrMonth[10]
        return if (splittedString.startsWith("Dec")) arrMonth[11] else splittedString
    }

    private fun getTime(time: Long): String {
        val date = Date(time)
        // Twelve-hour clock with AM/PM marker, in the default locale and the device's default time
        // zone.
        var dateFormatter = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        return dateFormatter.format(date)
    }

    fun defaultErrorHolder(
        bobaService: String,
        bobaChar: String,
        defaultActFrom: String
    ): String {
        // Packs the three values into one JSON object string under fixed keys; a put failure is
        // logged and leaves the fields added so far.
        val defaultErrorHolderJson = JSONObject()
        try {
            defaultErrorHolderJson.put("boba_service_key", bobaService)
            defaultErrorHolderJson.put("boba_char_key", bobaChar)
            defaultErrorHolderJson.put("default_activity_from", defaultActFrom)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return defaultErrorHolderJson.toString()
    }

    fun getDefaultTimeZone(): TimeZoneView {
        // Fallback zone entry with a fixed name and offset, already marked as selected.
        val timeZoneDefault = TimeZoneView()
        timeZoneDefault.timeZoneIdentifier = "Eastern Time"
        timeZoneDefault.timeZoneOffSet = "GMT-05:00"
        timeZoneDefault.isSelected = true
        return timeZoneDefault
    }

    /**
     * Builds a MODIFY request for the router's time settings, always setting both the enable flag
     * and the DST flag to "1".
     */
    fun getTimeZoneRequest(localTimeZone: String, timezone: String): TimeZoneRequestModel {
        val model = TimeZoneRequestModel()
        model.opertype = Const.TAG_MODIFY
        val time = TimeZoneModel()
        time.dstEnable = "1"
        time.enable = "1"
        time.localTimeZone = localTimeZone
        time.timeZone = timezone
        model.time = time
        return model
    }

    fun getSignalLevel(level: Int, rssIavg: Int): String {
        // Levels 2 and 3 share "good", and any level outside 0 to 4 is shown as "excellent". Level
        // 2 with rssIavg -60 gives the good text plus " (-60dBm)". Needs a foreground activity.
        val signalStrengthDescription: Int = when (level) {
            0 -> R.string.wifi_signal_weak
            1 -> R.string.wifi_signal_fair
            2, 3 -> R.string.wifi_signal_good
            4 -> R.string.wifi_signal_excellent
            else -> R.string.wifi_signal_excellent
        }
        return TelcoApplication.requireForegroundActivity!!
            .getString(signalStrengthDescription) + " (" + rssIavg + "dBm)"
    }

    /**
     * this method is used to get the client priority level based low on duration,Medium,high etc
     */
    fun getPriorityFromDuration(duration: Int): Int {
        var priorityLevel = 0
        // Input is in seconds and is truncated to whole minutes, then sorted into 30-minute bands:
        // 5400 s is 90 min, which gives 3; 7200 s or more gives 4; negative or under 1800 s gives
        // 0.
        val minuteDur = duration / 60

        if (minuteDur == 0 || minuteDur < 30) {
            priorityLevel = 0
        } else if (minuteDur >= 30 && minuteDur < 60) {
            priorityLevel = 1
        } else if (minuteDur >= 60 && minuteDur < 90) {
            priorityLevel = 2
        } else if (minuteDur >= 90 && minuteDur < 120) {
            priorityLevel = 3
        } else if (minuteDur >= 120) {
            priorityLevel = 4
        }

        return priorityLevel
    }

    fun getRadioSignalValue(obj: ClientDeviceModel) {
        // Walks up the parent chain to the nearest PhysicalInterfaceModel whose ifType is "radio";
        // non-radio interfaces and other parent types are skipped. If none is found, obj is left
        // as it was.
        var tempObj = obj.parent
        while (tempObj != null) {
            if (tempObj !is PhysicalInterfaceModel) {
                tempObj = tempObj.parent
                continue
            }
            val model: PhysicalInterfaceModel = tempObj
            if (model.ifType.equals("radio", true)) {
                // The band string decides which channel field is filled; a band other than
                // "2.4Ghz" or "5Ghz" sets only ghzType.
                obj.ghzType = model.openFreqBand
                if (model.openFreqBand.equals("2.4Ghz", true)) {
                    obj.channel24 = model.channel
                }
                if (model.openFreqBand.equals("5Ghz", true)) {
                    obj.channel5 = model.channel
                }
                break
            }
            tempObj = tempObj.parent
        }
    }


    /**
     * check network is open,WEP or WPA is enabled
     */
    fun getNetworkTypeInt(scanResult: ScanResult): Int {
        var indexValue: Int
        scanResult.capabilities.toUpperCase().apply {
            // WEP is checked first, so capabilities listing both give 0. "WPA2" already contains
            // "WPA", so the second check adds nothing; open networks and anything else give 2.
            indexValue = when {
                contains("WEP") -> 0
                contains("WPA") or contains("WPA2") -> 1
                else -> 2
            }
        }
        return indexValue
    }

    /**
     * Stays null until initializeErrorValues has run.
     */
    var mGenericErrorServices: GenericErrorServicesModel? = null

    fun initializeErrorValues(context: Context) {
        // An IOException from reading the asset propagates to the caller, and
        // mGenericErrorServices keeps its previous value.
        val errorJson = readFromAssets(context, Const.genericErrorJson)
        mGenericErrorServices =
            Gson().fromJson(errorJson, GenericErrorServicesModel::class.java)
    }


    fun lanIPAddress(context: Context): String {
        // Remote (RAT_LCA) access prefers the network address stored in Hawk over the gateway
        // lookup.
        var lanIPValue: String = ValidationUtil.getGatewayIP(context)

        if ((NetworkUtil.accessType == AccessType.RAT_LCA
                    && Hawk.contains(Const.KEY_NETWORK_IP_ALL))) {
            lanIPValue = Hawk.get<String>(Const.KEY_NETWORK_IP_ALL)
        }
        if (lanIPValue!!.isNotEmpty() && lanIPValue.contains(".")) {
            val stringArray = lanIPValue.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            if (stringArray.size == 4) {
                lanIPValue = stringArray[0] + "." + stringArray[1] + "." + stringArray[2] + "."
                return lanIPValue
            }
        }
        return ""
    }

    fun lanEditIPAddress(lanIPAddress: String): String {
        var lanIPValue = lanIPAddress
        if (lanIPValue.isNotEmpty() && lanIPValue.contains(".")) {
            val stringArray = lanIPValue.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (stringArray.size == 4) {
                lanIPValue = stringArray[0] + "." + stringArray[1] + "." + stringArray[2] + "."
                return lanIPValue
            }
        }
        return ""
    }

    fun lanEditLastIPAddress(lanIPAddress: String): String {
        var lanIPValue = lanIPAddress
        if (lanIPValue.isNotEmpty() && lanIPValue.contains(".")) {
            val stringArray = lanIPValue.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (stringArray.size == 4) {
                lanIPValue = stringArray[3]
                return lanIPValue
            }
        }
        return ""
    }

    /**
     * This method is used to check whether connected LCA bssid is same as stored in mobile hawk and return the same.
     */
    fun connectedBSSID(activity: Activity): LCAErrorHolder {
        var status: LCAErrorHolder
        // No BSSID stored in Hawk yet gives BSSID_NOT_FOUND, before the Wi-Fi state is read at
        // all.
        if (!Hawk.contains(Const.KEY_CURRENT_BSSID)) {
            status = LCAErrorHolder.BSSID_NOT_FOUND
            return status
        }
        val mobileStoringBSSID = Hawk.get(Const.KEY_CURRENT_BSSID, "")
        val connectedWiFiBSSID = com.calbevel.telco.utils.ArrisUtils.connectedWiFiBSSID(activity)
        // Not fully associated (empty BSSID) gives NOT_CONNECTED. An exact string match with a
        // non-empty stored value gives CONNECTED_TO_SAME_BSSID; any other case, including an empty
        // stored value, gives NOT_CONNECTED_TO_SAME.
        status = if (TextUtils.isEmpty(connectedWiFiBSSID)) {
            LCAErrorHolder.NOT_CONNECTED
        } else if (!TextUtils.isEmpty(mobileStoringBSSID) && mobileStoringBSSID == connectedWiFiBSSID) {
            LCAErrorHolder.CONNECTED_TO_SAME_BSSID
        } else {
            LCAErrorHolder.NOT_CONNECTED_TO_SAME
        }
        return status
    }

    /**
     * This method is used to construct the JSON object for soft error call.
     */
    @Throws(JSONException::class)
    fun getSoftErrorJson(userName: String, requestObject: JSONObject): JSONObject {
        // Entries built here carry the keys that clearSoftErrorCall later matches on:
        // "key_user_name" and "key_pending_request".
        val reqObject = JSONObject()
        reqObject.put("key_user_name", userName)
        reqObject.put("key_pending_request", requestObject)
        return reqObject
    }

    /**
     * This method is used to remove the successful soft error call from cached array.
     */
    fun clearSoftErrorCall(
        cachedArray: String,
        ecoRegisterTag: String,
        userName: String,
        serialNumb: String
    ) {
        // cachedArray must be a JSON object mapping each tag to an array of entries from
        // getSoftErrorJson; text that does not parse as an object throws JSONException.
        val jsonObject = JSONObject(cachedArray)
        val mainTag = ecoRegisterTag
        // The serial field name depends on the tag; for any tag other than the two below it stays
        // "", so in practice no entry matches and nothing is removed.
        var serialNumberTag = ""
        if (ecoRegisterTag == "eco_register") {
            serialNumberTag = "sn"
        } else if (ecoRegisterTag == "do_salesforce") {
            serialNumberTag = "serial_numb"
        }
        if (jsonObject.has(mainTag)) {
            val optJsonArray = jsonObject.getJSONArray(mainTag)
            var removeIndex = -1
            // Only the first entry whose user name and serial both match exactly is marked; later
            // duplicates stay in the cache.
            for (i in 0 until optJsonArray.length()) {
                val obj = optJsonArray.getJSONObject(i)
                if (!obj.has("key_pending_request") || !obj.has("key_user_name")) {
                    continue
                }
                val userNameHolder = obj.getString("key_user_name")
                if (TextUtils.equals(userNameHolder, userName)) {
                    val pendingReq = obj.getJSONObject("key_pending_request")
                    if (pendingReq.has(serialNumberTag)) {
                        val sTemp = pendingReq.getString(serialNumberTag)
                        if (TextUtils.equals(sTemp, serialNumb)) {
                            removeIndex = i
                            break
                        }
                    }
                }
            }
            if (removeIndex != -1) {
                optJsonArray.remove(removeIndex)
                jsonObject.remove(mainTag)
                jsonObject.put(mainTag, optJsonArray)
            }
        }
        // The cache is written back under "soft_error_cache" whether or not an entry was removed.
        Hawk.put("soft_error_cache", jsonObject.toString())
    }


    /**
     * Check if string is number
     *
     * @param data
     * @return
     */
    fun isNumber(data: String): Boolean {
        // Anything Double.parseDouble accepts counts as a number, including "1e3", "NaN" and
        // "Infinity"; surrounding whitespace is trimmed first.
        return try {
            java.lang.Double.parseDouble(data)
            true
        } catch (e: NumberFormatException) {
            false
        }
    }


    /**
     * This method will return an instance of HelpFragment by having the help url as bundle
     *
     * @param screenId
     * @return
     */
    fun updateHelpUrl(screenId: String): HelpFragment {
        val helpFragment = HelpFragment()
        val bundle = Bundle()
        // The fragment reads its target from the "HELP_URL" argument, so screenId is passed
        // through under that key as is.
        bundle.putString("HELP_URL", screenId)
        helpFragment.arguments = bundle
        return helpFragment
    }


    /**
     * This method will return post obj for wifi-bb
     * @param value, value will have values 0 or 1 and based on this value, either it will set for DFS avaoidance or no dfs
     */
    fun getWiFiBHForDFSChanges(value: Int): BackHaulWiFiRequestModel {
        val wiFiBHRequest = WiFiBHRequest()
        wiFiBHRequest.idx = "1"
        wiFiBHRequest.wlset = "DRIVER"
        // Only 0 selects channel 149 with up to 80 MHz; any other value selects channel 100 with
        // 160 MHz added.
        if(value == 0) {
            wiFiBHRequest.channel = "149"
            wiFiBHRequest.bandwidth = "20/40/80 MHz"
        }else {
            wiFiBHRequest.channel = "100"
            wiFiBHRequest.bandwidth = "20/40/80/160 MHz"
        }
        val backHaulWiFiRequestModel = BackHaulWiFiRequestModel()
        backHaulWiFiRequestModel.wiFiBHRequest = wiFiBHRequest
        backHaulWiFiRequestModel.opertype =
            "MODIFY"
        return backHaulWiFiRequestModel
    }

    fun clearSSIDStash() {
    }


    fun constructAWSConfigString(): String {
        // Returns the same fixed JSON text on every call; nothing is substituted into it.
        val displayJSONString = """{
	"platform": "aws",
	"pool_id": "YOUR_POOL_ID",
	"client_id": "YOUR_CLIENT_ID",
	"client_secret": "YOUR_CLIENT_SECRET"
}"""

        return displayJSONString
    }

    fun getSignalvalue(context: Context, level: Int): String {
        // Thresholds in dBm: above -66 is "Good", -66 down to above -80 is "Medium", and -80 or
        // lower is "Poor".
        return if (level > -66) {
            "Good"
        } else if (level <= -66 && level > -80) {
            "Medium"
        } else {
            "Poor"
        }
    }

    /* Returns the Wi-Fi band ("2.4", "5" or "0") for a frequency in MHz. */
    fun getWifiRadioType (frequency: Int): String {
        // Both ranges include their end points, e.g. 2484 gives "2.4" and 5825 gives "5"; 5900 or
        // any 6 GHz frequency gives "0".
        return if (2412 <= frequency && 2484 >= frequency) {
            "2.4"
        } else if (5170 <= frequency && 5825 >= frequency) {
            "5"
        } else {

            "0"
        }
    }
}
