/*
 * Holds the shared keys, labels and defaults for the onboarding flow, and turns typed router
 * requests into JSON request bodies. Each builder method takes a RouterRequest, reads the inner
 * JSONObject from its payload, nests it under the REQUEST key and returns the serialized text. The
 * string constants fall into error and troubleshooting payload fields, router tag names, and
 * device modes. Callers read them straight from this singleton, with no setup and no required call
 * order.
 */
package com.android.dmkmodule.utils

import com.android.dmkmodule.models.obaModels.request.OBFrontHaulRequestModel
import com.android.dmkmodule.models.obaModels.request.OBLCAInfoRequestModel
import com.android.dmkmodule.models.obaModels.request.OBRATInfoRequestModel
import com.android.dmkmodule.models.obaModels.request.OBTurnOffOBARequestModel
import com.android.dmkmodule.models.request.woba.DeviceRouterMode
import com.android.dmkmodule.models.request.woba.RouterRequest

import org.json.JSONObject

object DMKWOBAConst {

    /**
     * These are var, so any caller can replace them and every later reader sees the new value. The
     * same holds for each TAG_ key below.
     */
    var WOBA_SSID = "SURFBoard-Onboarding"
    var WOBA_PASSWORD = ""
    val WOBA_LOGIN_USERNAME = "maxadmin"
    val WOBA_LOGIN_PASSWORD = "maxpassword"

    /**
     * Numeric device type codes: 1 marks the main access point and 2 a satellite.
     */
    val MAIN_AP_DEVICE_TYPE = 1
    val SAT_DEVICE_TYPE = 2

    val ACTION_ID = "actionId"
    val ACTION = "action"

    val TROUBLE_SHOOTING_STEPS = "troubleShootingSteps"
    val SUPPORETED_ERROR = "supportedErrorCodes"
    val ACTION_ERROR = "actionErrorCode"
    val ACTION_RESPONSE = "actionResponse"
    val WOBWIFI_ERROR_RESPONSE = "getWOBWIFIErrorCodeResponse"
    val ERROR_DESCRIPTION = "errorDescription"
    val TROUBLE_SHOOTING_STEP = "troubleShootingStep"
    val TROUBLE_SHOOTING_BUTTTON = "troubleShootingButtons"
    val FACTORY_RESET = "factoryReset"
    val NONE = "None"

    val REQUIRED_TITLE = "requiredTitle"
    val REQUIRED_TROUBLE_SHOOTING_STEP = "requiredTroubleShootingStep"
    val SUB_HEADER = "subHeader"

    /**
     * Tag names used as JSON keys. TAG_REQUEST is the wrapper key that every builder method below
     * uses.
     */
    var TAG_OB_ROUTERINFO: String = "OB_ROUTERINFO"
    var TAG_OB_DEVICEINFO: String = "OB_DEVICEINFO"

    var TAG_MAX_ID: String = "MAX_ID"

    var TAG_OB_DEVICEMODE: String = "OB_DEVICEMODE"
    var TAG_DEVICE_MODE: String = "DEVICE_MODE"
    var TAG_MAX_WAN_MAC: String = "MAX_WAN_MAC"

    var TAG_MAX_WiFi_MAC_BH: String = "MAX_WiFi_MAC_BH"
    var TAG_MAX_SERIAL_NO: String = "MAX_SERIAL_NO"
    var TAG_MAX_MODEL_NO: String = "MAX_MODEL_NO"


    var TAG_OB_WANSTATUS: String = "OB_WANSTATUS"
    var TAG_FH_24G_BSSID: String = "FH_24G_BSSID"
    var TAG_FH_5G_BSSID: String = "FH_5G_BSSID"
    var TAG_WAN_STATUS: String = "WAN_STATUS"

    var TAG_OB_SWUPDATESTATUS: String = "OB_SWUPDATESTATUS"
    var TAG_OB_PHYACCSSHASH: String = "OB_PHYACCSSHASH"
    var TAG_PHYSICAL_ACCESS_HASH: String = "PHYSICAL_ACCESS_HASH"
    var TAG_UPGRADE_STATUS: String = "UPGRADE_STATUS"
    var TAG_CURRENT_VERSION: String = "CURRENT_VERSION"
    var TAG_UPGRADE_VERSION: String = "UPGRADE_VERSION"
    var TAG_PROGRESS_PERCENTAGE: String = "PROGRESS_PERCENTAGE"

    var TAG_STOMP_URL: String = "STOMP_URL"
    var TAG_ENDPOINT_ID: String = "ENDPOINT_ID"

    var TAG_OB_RATINFO: String = "OB_RATINFO"
    var TAG_LCA_USERNAME: String = "LCA_USERNAME"
    var TAG_LCA_PASSWORD: String = "LCA_PASSWORD"
    var TAG_OB_LCAINFO: String = "OB_LCAINFO"
    var TAG_TIMEZONE: String = "TIMEZONE"
    var TAG_OB_TIMEZONE: String = "OB_TIMEZONE"

    var TAG_RESET: String = "RESET_TYPE"
    var TAG_OB_RESET: String = "OB_RESET"

    var TAG_FRONTHAUL_SSID: String = "FRONTHAUL_SSID"
    var TAG_FRONTHAUL_PASSWORD: String = "FRONTHAUL_PASSWORD"
    var TAG_OB_FHWIFI: String = "OB_FHWIFI"
    var TAG_BACKHAUL_SSID: String = "BACKHAUL_SSID"
    var TAG_BACKHAUL_PASSWORD: String = "BACKHAUL_PASSWORD"
    var TAG_OB_BHWIFI: String = "OB_BHWIFI"

    var TAG_TURNOFFOBA: String = "TURNOFFOBA"
    var TAG_OFFBLE: String = "OFFBLE"
    var TAG_OFFWIFI: String = "OFFWIFI"

    var TAG_REQUEST: String = "REQUEST"

    val ROUTER_NAME = "mAXRouter"

    /**
     * Mode strings for a router. DEVICE_MODE_INITIAL is a separate value from
     * WOBA_DEVICE_MODE_INITIAL further down, so compare against the one that matches the source of
     * the data.
     */
    val DEVICE_MODE_MAINAP = "MAINAP"
    val DEVICE_MODE_EXTENDER = "EXTENDER"
    val DEVICE_MODE_INITIAL = "OB"

    val WOBA_DEVICE_MODE_INITIAL = "ONBOARDING"

    /**
     * Field names for the grouping of error categories in a payload.
     */
    val CATEGORY_ID = "categoryId"
    val CATEGORY = "category"
    val CATEGORY_TITLE = "categoryTitle"
    val CATEGORY_DETAILS = "categoryDetails"
    val ERROR_CATEGORIES = "errorCategories"

    /**
     * Wraps the device mode payload. For example, an inner object {"a":1} serializes to
     * {"REQUEST":{"a":1}}.
     */
    fun getPOSTObject(deviceModeRequest: RouterRequest<DeviceRouterMode>): String {
        val jSonObjDeviceRouter: JSONObject = JSONObject()
        // The !! throws a NullPointerException when getRequest returns null. If the inner object
        // itself is null, org.json's put removes the key and the method returns "{}".
        val jSonObjInside: JSONObject? = deviceModeRequest.getRequest()!!.jSonObj
        jSonObjDeviceRouter.put(TAG_REQUEST, jSonObjInside)
        return jSonObjDeviceRouter.toString()
    }


    fun getPOSTRATInfo(ratInfoModel: RouterRequest<OBRATInfoRequestModel>): String {

        val ratInfoRoot: JSONObject = JSONObject()
        // This payload exposes its JSON as jsonObj, not jSonObj as above, so each model type needs
        // its own builder.
        val ratInfoInside: JSONObject? = ratInfoModel.getRequest()!!.jsonObj
        ratInfoRoot.put(TAG_REQUEST, ratInfoInside)
        return ratInfoRoot.toString()
    }


    fun getPOSTLCA(ratInfoModel: RouterRequest<OBLCAInfoRequestModel>): String {

        val lcaRoot: JSONObject = JSONObject()
        // Same wrapping and same null behaviour as getPOSTRATInfo, but the JSON is read from the
        // model's jsonObject property.
        val lcaInside: JSONObject? = ratInfoModel.getRequest()!!.jsonObject
        lcaRoot.put(TAG_REQUEST, lcaInside)
        return lcaRoot.toString()
    }

    fun getWOBAWIFI(ratInfoModel: RouterRequest<OBFrontHaulRequestModel>): String {

        val root: JSONObject = JSONObject()
        // Produces the same {"REQUEST": ...} shape for the fronthaul Wi-Fi payload.
        val inside: JSONObject? = ratInfoModel.getRequest()!!.jsonObject
        root.put(TAG_REQUEST, inside)
        return root.toString()
    }

    fun getTurnOffWOBA(deviceModeRequest: RouterRequest<OBTurnOffOBARequestModel>): String {
        val root: JSONObject = JSONObject()
        // Produces the same {"REQUEST": ...} shape for the turn-off payload, with the same null
        // behaviour as the other builders.
        val inside: JSONObject? = deviceModeRequest.getRequest()!!.jsonObject
        root.put(TAG_REQUEST, inside)
        return root.toString()
    }

}
