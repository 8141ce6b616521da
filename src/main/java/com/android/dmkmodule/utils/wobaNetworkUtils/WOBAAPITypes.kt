/*
 * Names each WOBA request or event that a callback can report, and each constant carries a string
 * value. The constants arrive as the wobaapiTypes argument of IWOBACallerResponse methods such as
 * onError, but WobaNetworkCallBackHolder's onError does not read it.
 */
package com.android.dmkmodule.utils.wobaNetworkUtils

/**
 * Enum type for Callback based on Request type
 */
enum class WOBAAPITypes(val value: String) {
    /**
     * Value strings follow no single form: these use lower snake case, while later ones repeat the
     * constant name. Any string match must use value exactly as written.
     */
    WIFI_DISCONNECTED("wifi_disconnected"),
    LOCATION_PERMISSION("location_permission"),
    WIFI_MISMATCH("miss_match_ssid"),
    NETWORK_CLIENT("fetch_network_client"),

    /**
     * These cover finding and joining a device; WOBA_SCAN's value starts with a capital letter.
     */
    WOBA_SCAN("Scanning"),
    WOBA_CONNECT("connect"),
    MULTIPLE_DEVICE_FOUND("multipleDeviceFound"),

    WOBA_LOGIN("login"),
    WOBA_LOGOUT("logout"),
    WOBA_LOGOUT_SUCESS("logout_success"),

    GET_ROUTER_INFO("router_info"),
    GET_DEVICE_MODE("device_mode"),
    GET_DEVICE_INFO("get_device_info"),
    GET_WAN_STATUS("get_wan_status"),
    GET_SW_UPDATE_STATUS("firware_update_status"),


    GET_MAIN_AP_WAN_STATUS("GET_MAIN_AP_WAN_STATUS"),
    GET_MAIN_AP_BH_INFO("GET_MAIN_AP_BH_INFO"),
    GET_MAIN_AP_TRI_BAND("GET_MAIN_AP_BH_INFO"),

    GET_HOST_ALL("GET_HOST_ALL"),
    GET_PHYSICAL_HASH("GET_PHYSICAL_HASH"),

    POST_DEVICE_MODE("POST_DEVICE_MODE"),
    POST_RAT_INFO("POST_RAT_INFO"),
    POST_BH_INFO("POST_BH_INFO"),
    POST_LCA_INFO("POST_LCA_INFO"),
    POST_TIME_ZONE("POST_TIME_ZONE"),
    POST_FACTORY_RESET("POST_FACTORY_RESET"),

    POST_FH_WIFI("POST_FACTORY_RESET"),
    POST_BH_WIFI("POST_BH_WIFI"),
    POST_OBA_COMPLETE("POST_OBA_COMPLETE"),
    POST_TRI_BAND("POST_TRI_BAND"),

    DUPLICATE_SSID_CASE("duplicate_ssid_case"),
    AUTO_CONNECT_PROG("auto_connect_programatically"),
    CRITICAL_INSTALATION_FAILED("critical_instalation_failed"),
    NO_INTERNET_CONNECTION("no_internet_connection")
}
