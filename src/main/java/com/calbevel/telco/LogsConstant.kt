/*
 * Collects string constants in a companion object, so callers read them as LogsConstant.NAME
 * without creating an instance. They fall into mDNS service identifiers, log tags, %s message
 * templates and labels that name single requests or steps. Each is a compile-time const, so its
 * value is inlined into every caller, and a changed value needs those callers rebuilt.
 */
package com.calbevel.telco

class LogsConstant {

    companion object{

        /**
         * Two distinct mDNS service names; a lookup by name only matches an advertised name that
         * is identical, character for character.
         */
        const val SERVICE_NAME_X5 = "arris-lca-mdns"
        const val SERVICE_NAME = "vap464n-mdns"
        /**
         * DNS-SD service type: the service label and then the transport protocol label, each
         * starting with an underscore, ending in a dot.
         */
        const val SERVICE_TYPE = "_http._tcp."
        const val TAG_LCA = "LCA"
        /**
         * Templates for String.format. The single %s takes the body and the braces stay literal,
         * so a body of ok logs as Success Response is {ok}.
         */
        const val SUCCESS_RESPONSE = "Success Response is {%s}"
        const val ERROR_RESPONSE = "Error Response is {%s}"
        /**
         * Log labels for two screens; searching logs needs the value text, which has its own
         * spelling.
         */
        const val ROUTER_SELETCTION_FRAGMENT =  "Router_Seletction_Fragment"
        const val PERMISSION_MANAGER_FRAGMENT =  "Permission_Manager_Fragment"
        const val REQUEST_PARAMS =  "Request params are {%s}"
        /**
         * From here on, labels name single operations. Several values differ from their constant
         * names, for example GET_LAN_IP_RESERVATION holds getLANReservation and
         * SET_LAN_IP_RESERVATION holds setStaticIPReservation, so trace logs by value.
         */
        const val LCA_LOGIN = "performLCALogin"
        /**
         * SSID labels cover p11 to p13, while the passphrase labels below run from p11 to p14;
         * each index has its own value.
         */
        const val P11BHWifiSSID = "p11bhwifissid"
        const val P12BHWifiSSID = "p12bhwifissid"
        const val P13BHWifiSSID = "p13bhwifissid"
        const val WRITE_P11BHWIFI_PASSPHRASE = "write_p11bhwifi_passphrase"
        const val WRITE_P12BHWIFI_PASSPHRASE = "write_p12bhwifi_passphrase"
        const val WRITE_P13BHWIFI_PASSPHRASE = "write_p13bhwifi_passphrase"
        const val WRITE_P14BHWIFI_PASSPHRASE = "write_p14bhwifi_passphrase"
        const val READ_P11WIFISSID = "readp11wifissid"
        const val WRITE_P14WIFISSID = "write_p14wifissid"
        const val RECEIVED_CURRENTVERSION = "receivedCurrentVersion"
        const val GET_LED_RING_ALL = "getLEDRingAll"
        /**
         * These numbered variants keep values separate from GET_CURRENT_FIRMWARE and
         * GET_CURRENT_FIRMWARE_2 further down, so each shows up on its own in logs.
         */
        const val GET_CURRENT_FIRMWARE_3 = "getCurrentFirmware_3"
        const val GET_CURRENT_FIRMWARE_4 = "getCurrentFirmware_4"
        const val GET_NETWORK_DNS_ALL = "getNetworkDNSAll"
        const val SET_NETWORK_DNS = "setNetworkDNS"
        const val SET_TIME_ZONE = "setTimeZone"
        const val GET_TIME_ZONE = "getTimeZone"
        const val GET_DEVICE_PLACEMENT_ALL = "getDevicePlacementAll"
        const val GET_NETWORK_MISC_ALL = "getNetworkMiscAll"
        const val WAN_STATIC_IPV_ALL = "getWANStaticIPVAll"
        const val GET_NETWORK_MAP_ALL = "getNetworkMapAll"
        const val GET_PARENTAL_CONTROL = "getParentalControl"
        const val GET_DATA_METRICS_ALL = "getDataMetricsAll"
        const val GET_LAN_IP_RESERVATION = "getLANReservation"
        const val GET_DEVICE_STATUS_ALL = "getDeviceStatusAll"
        const val GET_DEVICE_PRIORITY_ALL = "getDevicePriorityAll"
        const val SET_DEVICE_RESET = "setDeviceRest"
        const val GET_DEVICE_CAPABILITY = "getDeviceCapability"
        const val GET_DEVICE_INFO = "getDeviceInfo"
        const val GET_ALL_HOSTS = "getAllHosts"
        const val GET_PORT_FORWARDING_ALL = "getDataPortForwardingAll"
        const val SET_PORT_FORWARDING = "setPortForwarding"
        const val GET_SPEEDTEST_WAN = "getSpeedTestWan"
        const val SET_SPEEDTEST_WAN = "setSpeedTestWan"
        const val GET_PC_URLS_BLOCKED_ALL = "getPcUrlsBlockedAll"
        const val GET_FIRMWARE_ALL = "getFirmwareAll"
        const val GET_WIFI_TRIBAND_ALL = "getWifiTriBandAll"
        const val LOGOUT = "logout"
        const val GET_BACKHAUL_WIFI = "getBackHaulWiFi"
        const val SET_BACKHAUL_WIFI = "setBackHaulWiFi"
        const val GET_CURRENT_FIRMWARE = "getCurrentFirmware"
        const val GET_CURRENT_FIRMWARE_2 = "getCurrentFirmware_2"
        const val GET_DEVICE_INFO_IP = "getDeviceInfoIP"
        const val GET_BACKHAUL_LINK_SPEED = "getBackHaulLinkSpeedApi"
        const val GET_LAC = "getLac"
        const val PENDING_INTENT_SERVICE = "PendingIntentservice"
        const val ONBOARDING_BACKGROUND = "onboardingBackground"
        const val GET_NETWORK_IP_ALL = "getNetworkIpAll"
        const val GET_FIRMWARE_IP_ALL = "getFirmwareIpAll"
        const val ERROR_CHARACTERSTIC = "error_characterstic"
        /**
         * The getter value carries a 24G suffix that the setter value below lacks.
         */
        const val GET_GUST_WIFI = "getGuestWifi24G"
        const val SET_GUST_WIFI = "setGuestWifi"
        /**
         * This value and the AWS and SALESFORCE labels below are upper case and match their
         * constant names, unlike the camel-case operation labels.
         */
        const val GET_PROFILE_LIST = "GET_PROFILE_LIST"
        const val SET_FRONTHAUl_WIFI = "setFrontHaulWiFi"
        const val GET_FRONTHAUl_WIFI = "getFrontHaulWiFi"
        const val SET_NETWORK_MIS_ALL = "setNetworkMiscAll"
        const val DISCONNECT_BLUETOOTH_SERVICE = "disconnectBluetoothService"
        const val SET_WAN_STIC_IPV = "setWANStaticIPV"
        const val SET_PARENTAL_CONTROL = "setParentalControl"
        const val GET_WIFI_TRIBAND_DETAILS = "getWIFItribandDetails"
        const val SET_LAC = "setLac"
        const val AWS_SIGN_IN = "AWS_SIGN_IN"
        const val AWS_SIGN_OUT = "AWS_SIGN_OUT"
        const val UPDATE_PASSWORD_AWS = "UPDATE_PASSWORD_AWS"
        const val SALESFORCE = "SALESFORCE"
        const val GET_AWS_SESSION = "GET_AWS_SESSION"
        const val GET_AWS_USER_DETAILS = "GET_AWS_USER_DETAILS"
        const val WIFI_SPEED_TEST = "WIFI_SPEED_TEST"
        /**
         * A log tag, alongside TAG_LCA above and TAG_ENCRYPTION below.
         */
        const val TAG_RAT = "RAT"
        const val SET_FACTORY_RESET = "setFactoryRest"
        const val SET_WIFI_TRIBAND_ALL = "setWifiTriBandAll"
        const val SET_PARENT_CONTROL_PROFILE = "setParentalControlProfile"
        const val SET_PC_URLS_BLOCKED_ALL = "setPcUrlsBlockedAll"
        const val SET_LAN_IP_RESERVATION = "setStaticIPReservation"
        const val DO_ECO_DEVICE_REGISTRATION = "doEcoDeviceRegistration"
        const val ADD_EXTENDER = "add_extender"
        const val TURN_OFF_BLE = "turnOfBLE"
        const val OB_COMPLETE =  "obaComplete"
        const val TAG_ENCRYPTION = "ENCRYPTION"
        const val DISABLE_DFS_IN_MAINAP = "disableDFSInMainAP"
    }
}
