/*
 * A process-wide registry of constants kept in a companion object. It holds preference and extras
 * key strings, operation and status names, request verbs, endpoint paths, file names, integer mode
 * codes and timer lengths. It has no methods and no required call order; code reads these members
 * by name. Most members are compile-time `const val` values, which the compiler copies into each
 * place that uses them. The plain `val` and `var` members are read through accessors at run time,
 * and a new value assigned to a `var` is seen by every later reader in the same process.
 */
package com.calbevel.telco

import java.util.ArrayList

/**
 * Never needs an instance: every member lives in the companion, so callers write `Const.NAME`.
 */
class Const {
    /**
     * The companion is initialised once, when `Const` is first loaded. From Java, `const val`
     * members appear as static fields on `Const`, while plain `val`/`var` members are reached
     * through getters and setters on `Const.Companion`.
     */
    companion object {

        /**
         * These strings act as storage keys. Renaming a value stops the app from finding data
         * saved under the old key, even if the Kotlin name stays the same.
         */
        const val PREFERENCE_KEY_OFLINEOBJECT = "PREFERENCE_KEY_OFLINEOBJECT"
        const val PREFERENCE_KEY_METRICS = "PREFERENCE_KEY_METRICS"
        const val PREFERENCE_KEY_PARENTAL_CONTROL = "PREFERENCE_KEY_PARENTAL_CONTROL"

        /**
         * Declared `var`, so any code can reassign it and every later reader then sees the new
         * text.
         */
        var BLE_Permission = "BLE Permission"
        var salesForceUrl = "https://registration.vendor.example/consumers/services/Soap/class/ProdRegistration"
        /**
         * The names of bundled JSON resources. A lookup only works if the string matches the file
         * name exactly, including case and the `.json` extension.
         */
        var locationJson = "locationIcons.json"
        var genericErrorJson = "generic_error_en.json"
        var networkresponse = "WiFi_Extenders_NVG_NETWORKMAP.json"

        /**
         * One terms page per language variant, chosen by selecting among these three names. The
         * three differ only by their `_fr` and `_es` suffixes.
         */
        var termspage = "Arris.html"
        var termspagefr = "Arris_fr.html"
        var termspagesp = "Arris_es.html"

        /**
         * Key names for stored sign-in and network values. Anything written under one key can only
         * be read back with the identical string.
         */
        const val AUTH_LCA_EMAIL = "KEY_LCA_EMAIL_ID"
        const val AUTH_LCA_PASSWORD = "KEY_LCA_PASSWORD"
        const val KEY_GENERATED_PASSWORD = "KEY_GENERATED_PASSWORD"
        const val KEY_GUEST_NETWORK_SSID = "KEY_GUEST_NETWORK_SSID"
        const val KEY_GUEST_NETWORK_PASSWORD = "KEY_GUEST_NETWORK_PASSWORD"
        const val KEY_GUEST_NETWORK_SECURITY = "KEY_GUEST_NETWORK_SECURITY"
        const val KEY_MAIN_NETWORK_SSID = "KEY_MAIN_NETWORK_SSID"
        const val KEY_MAIN_NETWORK_PASSWORD = "KEY_MAIN_NETWORK_PASSWORD"
        const val KEY_MAIN_NETWORK_SECURITY_TYPE = "KEY_MAIN_NETWORK_SECURITY_TYPE"
        const val KEY_MAIN_NETWORK_UPDATED_SSID = "KEY_MAIN_NETWORK_UPDATED_SSID"
        const val KEY_MAIN_NETWORK_UPDATED_PASSWORD = "KEY_MAIN_NETWORK_UPDATED_PASSWORD"
        const val KEY_FRONT_HAUL_WIFI_RESPONSE = "KEY_FRONT_HAUL_WIFI_RESPONSE"
        const val KEY_WIFI_GUEST_RESPONSE = "WIFI_GUEST_RESPONSE"
        const val KEY_NETWORK_IP_ALL = "KEY_NETWORK_IP_ALL"
        const val KEY_NETWORK_MAP_DEVICE_LIST_RESPONSE = "KEY_NETWORK_MAP_DEVICE_LIST_RESPONSE"
        const val KEY_ERROR_VALUES = "keyErrorValues"

        var KEY_ERROR_MESSAGE = "error_message"
        const val KEY_SIGNIN_RESPONSE = "key_signin_response"
        const val EMAIL = "email"
        const val KEY_TOKEN = "KEY_token"
        /**
         * Uses the `tel:` URI scheme, so the value can be parsed as a dial URI. `CUSTOMER_SUPPORT`
         * holds the same text.
         */
        const val CUSTOMER_CARE_NUMBER = "tel:15555550100"
        const val COMPLETE = "COMPLETE"
        const val TEST_COMPLETE = "TEST_COMPLETE"
        /**
         * Speed-test selector codes, intended for storage under `KEY_SPEED_TEST_TYPE`. The value
         * -1 means both tests, 0 means Wi-Fi only and 1 means internet only.
         */
        const val SPEED_TEST_TYPE_BOTH = -1
        const val SPEED_TEST_TYPE_WIFI = 0
        const val SPEED_TEST_TYPE_INTERNET = 1
        const val KEY_SPEED_TEST_TYPE = "KEY_SPEED_TEST_TYPE"
        /**
         * Status words compared with reported test states. `SPEED_REQUEST_VALUE` and
         * `SPEED_REQUESTED_VALUE` are both "Requested", so either one matches that state.
         */
        const val SPEED_COMPLETE_VALUE = "Complete"
        const val SPEED_REQUEST_VALUE = "Requested"
        const val SPEED_REQUESTED_VALUE = "Requested"
        /**
         * Date and time patterns in `SimpleDateFormat` syntax. The date pattern gives a short
         * month name, a two-digit day and a four-digit year. The time pattern gives a 12-hour
         * clock with an AM/PM marker, for example "09:05 PM".
         */
        const val SPEED_TEST_DATE_FORMAT = "MMM dd, yyyy"
        const val SPEED_TEST_TIME_FORMAT = "hh:mm aaa"
        const val UPLOAD_DOWNLOAD_SUCCESS = "100"
        const val CUSTOMER_SUPPORT  = "tel:15555550100"
        const val DEFAULT_REFRESH_RATE = 10L
        const val RAT_REFRESH_RATE = 20L
        const val LAN_REFRESH_RATE = 10L
        /**
         * These refresh periods use the same scale as `SECOND` (1000), so 10000L is ten `SECOND`
         * units and 1000L is one.
         */
        const val DEVICE_LIST_REFRESH = 10000L
        const val PROFILE_LIST_REFRESH = 10000L
        const val PROFILE_REFESH_TIMER = 10000L
        const val TIME_BLOCK_LIST_REFRESH = 10000L
        const val PORT_FORWARDING_RULES_REFRESH = 10000L
        const val GUEST_NETWORK_AUTO_REFRESH = 10000L
        const val WIFI_NETWORK_REFRESH = 1000L
        const val INTERNET_SPEED_TEST_REFRESH = 1000L
        const val LAN_IP_RULES_REFRESH = 10000L
        /**
         * Equal to 20 `SECOND` units.
         */
        const val CHECK_PROGRAMTICATIC_CONNECTION_SSID = 20000L
        const val DELAY_OTHER = 1000L
        /**
         * Equal to 5 `SECOND` units; `DELAY_CREATE_WIFI` below is 25.
         */
        const val DELAY_SPLASH = 5000L
        const val DELAY_CREATE_WIFI = 25000L
        const val RAT_UPDATE = 1000L
        /**
         * Key names that start with `ST_` share this prefix only by naming; the stored key is the
         * lowercase or camel-case text on the right.
         */
        const val ST_ACTIVITY_FROM = "activity_from"
        const val ST_METHOD_NAME = "method_name"
        const val ST_MODE_TO = "mode_to"
        const val ST_NO_OF_TRIES = "no_of_tries"
        const val ST_SUCCESS = "state_success"
        const val KEY_CURRENT_MODEL_NUMBER = "current_model_number"
        const val KEY_EXTENDER_FIRST_MODEL_NUMBER = "extenderFirstModelNumber"
        const val KEY_EXTENDER_SECOND_MODEL_NUMBER = "extenderSecondModelNumber"
        const val ST_ERROR = "stError"
        const val ST_RESULT = "result"
        const val KEY_REQUEST = "request_data"
        const val DEFAULT_TIMMER = 1000L
        const val KEY_RESEND_ON_LOAD = "key_resend_on_load"
        const val ST_SERIAL_NUMBER = "SerialNumber"
        const val ADD_MAX_SCREEN = "ADD_MAX_SCREEN"
        const val KEY_FROM_RESUME = "from_on_resume"
        const val KEY_OB_TYPE = "ob_type"
        const val KEY_OBDETAIL = "obDetail"
        const val CONNECTED_SUCCESS = "conntected_to_wifi"
        /**
         * A plain `val` rather than `const`, so it is read through a getter instead of being
         * inlined. Its number is the same as the other 10000L periods.
         */
        val CONNECTION_WAIT_TIME = 10000L
        const val BEFORE_FIRMWARE = "beforeFirmware"

        //PERSISTANCE
        const val KEY_IS_FROM_SPLASH = "is_from_splash"
        const val KEY_HARD_ERROR = "hard_error"
        const val KEY_SOFT_ERROR = "soft_error"
        const val KEY_SOFT_ERROR_CACHE = "soft_error_cache"
        const val KEY_PENDING_ELEMENT = "key_pending_element"
        const val KEY_PENDING_USER = "key_user_name"
        const val KEY_PENDING_REQUEST = "key_pending_request"

        //Key
        const val ALL_ZERO_IP = "0.0.0.0"
        const val CONFIRM_PASSCODE_SCREEN = "CONFIRM_PASSCODE_SCREEN"
        const val SERVER_ERROR = "SERVER_ERROR"
        /**
         * The fully qualified name of Java's `CertPathValidatorException`. Matching it against an
         * exception's class name or message text picks out certificate-path failures.
         */
        const val CERT_PATH_ERROR = "java.security.cert.CertPathValidatorException"
        var KEY_IS_ONBOARDING_COMPLETED = "isOnboadingCompleted"
        /**
         * The ports are kept as strings so they can be joined straight into a host:port URL
         * without conversion.
         */
        const val LCA_PORT = "50012"
        const val DEVICE = "DEVICE"
        var KEY_WANMacAddress = "WANMacAddress"
        val KEY_CURRENT_MAC_ADDRESS = "current_mac_address"
        const val TIME_OUT = "Timeout"
        const val SESSION_TIME_OUT = "SessionTimeout"
        const val encryptionKeyPort = "50011"
        /**
         * The trailing `?` lets query parameters be appended directly, as in `setToken_AX +
         * "a=b"`.
         */
        const val setToken_AX = "/setData?"
        const val CONNECTION_WIFI_DISABLE = -1
        const val DEFAULT_ACTIVITY_FROM = "default_activity_from"
        const val DEFAULT_ERROR_MESSAGE = "default_error_message"
        const val PROFILE_IDX = "PROFILE_IDX"
        const val DOWNLOAD_SPEED_TEST_COMPLETE = "DOWNLOAD_SPEED_TEST_COMPLETE"
        const val UPLOAD_SPEED_TEST_COMPLETE = "UPLOAD_SPEED_TEST_COMPLETE"
        const val WIFI_TEST_COMPLETE = "WIFI_TEST_COMPLETE"
        /**
         * A four-letter string, not Kotlin `null`. Comparing a null reference with it returns
         * false.
         */
        const val NULL = "NULL"
        const val OK = "OK"
        const val END_POINT_ID = "devcpe-vendor-example"
        const val IPERF3_HOST_NAME = "192.168.0.252"
        /**
         * 5201 is the well-known default iperf3 server port.
         */
        const val IPERF3_PORT= 5201
        const val EXTENDER_NAME = "mAX-Ext"
        /**
         * Integer codes for test states. `IPERF_MODE_ON` and `IPERF_SERVICE_RUNNING` are both 1,
         * so the value 1 alone cannot tell these two states apart.
         */
        const val IPERF_MODE_ON = 1
        const val IPERF_MODE_OFF = 0
        const val IPERF_MODE_UPLOAD = 8
        const val IPERF_MODE_DOWNLOAD = 9
        const val IPERF_SERVICE_RUNNING = 1
        const val IPERF_ENABLED = 3
        const val IPERF_DISABLED = 5
        const val OOKLA_ENABLED = 4
        const val OOKLA_DISABLED = 6
        const val SPEED_TEST_COMPLETED = 7
        const val DIAGSTATE_NONE = "NONE"


        //SignIn
        const val AUTH_EMAIL = "KEY_EMAIL_ID"
        const val KEY_EMAIL = "key_email"
        const val AUTH_NAME = "AUTH_NAME"
        const val AUTH_FAMILY_NAME = "AUTH_FAMILY_NAME"
        const val KEY_TIME_ZONE_IDENTIFIER = "KEY_TIME_ZONE_IDENTIFIER"
        const val SIGN_IN_SCREEN = "SIGN_IN_SCREEN"
        const val SIGN_IN_NEW_USER = "SIGN_IN_NEW_USER"
        const val SIGN_IN_EXCEPTION_TYPE = "key_exception_type"

        //Key for SignIn UserDefind Exception Types
        const val SIGN_IN_USER_NOT_CONFIRMED_EXCEPTION = 1
        const val SIGN_IN_NOT_AUTHORIZED_EXCEPTION = 2

        const val PREFERENCE_KEY_NETWORKMAP = "PREFERENCE_KEY_NETWORKMAP"
        const val PREFERENCE_KEY_DEVICETYPE = "PREFERENCE_KEY_DEVICETYPE"
        const val PREFERENCE_KEY_FRIENDLYNAME = "PREFERENCE_KEY_FRIENDLYNAME"
        const val PREFERENCE_KEY_WIFIDETAILS = "PREFERENCE_KEY_WIFIDETAILS"
        const val PREFERENCE_KEY_HOSTSALL = "PREFERENCE_KEY_HOSTSALL"
        const val PREFERENCE_KEY_DEVICE_PRIORITY_LIST = "PREFERENCE_KEY_DEVICE_PRIORITY_LIST"
        const val PREFERENCE_KEY_TIMEZONE = "PREFERENCE_KEY_TIMEZONE"
        const val KEY_FIRST_RUN = "KEY_FIRST_RUN"
        const val TYPE_TOUTER = "TYPE_TOUTER"
        /**
         * Short delays on the same scale as `SECOND`: 500L is half a unit and 700L is seven
         * tenths.
         */
        const val TOGGEL_UI_UPDATE = 500L
        const val DNS_TOGGEL_UI_UPDATE = 700L


        // KEY    const
        const val KEY_SIGNUP_CONFORMATION = 3
        const val KEY_CUSTOM_MESSAGE = "custom_message"
        const val KEY_AUTH_TOKEN = "key_auth_token"
        const val GENERATED_PASSWORD = "generatedPassword"
        const val SIGN_UP_ACTION = "SIGN_UP_ACTION"
        const val DEVICE_RESTART_COMPLETED = "DEVICE_RESTART_COMPLETED"
        const val FIRMWARE_VERSION = "current_firmware"
        const val FIRMWARE_VERSION_DETAILS = "FIRMWARE_VERSION_DETAILS"
        const val PENDING_FIRMWARE_VERSION = "pending_firmware_version"

        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val GETLEDALL = "GETLEDALL"

        const val ENCRYPTIONKEY = "encryption_key"

        const val ENCRYPTED_PASSWORD = "encryption_password"
        const val LAST_LOST_MESSAGE = "lastLostMessage"
        const val LAST_LOST_FRAGMENT = "lastLostFragment"
        const val NEED_RETRY_LSAT_OPERATION = "needRetryLastOperation"
        const val OTP_PASSWORD = "OTP_PASSWORD"
        //navigation Key
        const val KEY_NAVIGATE_FROM = "navigate_from_fragment"
        const val KEY_PREV_ACCOUNT_ID = "KEY_PREV_ACCOUNT_ID"
        const val HELP_URL = "HELP_URL"
        const val FAQ_WEB_URL = "FAQ.html"
        const val FRONTHAUL = "FRONTHAUL"
        const val BACKHAULWIFI = "BACKHAULWIFI"

        //    Server Key
        const val INVALID_SESSION = "SessionInvalid"
        const val ZERO_NINE_NINTEEN = "0009-1900"
        const val SATELITE_WIRED = "wired"
        const val SATELITE_WIRELESS = "wireless"
        /**
         * Flag values written as 1 for on and 0 for off.
         */
        const val DFS_ON = 1
        const val DFS_OFF = 0
        //Request
        const val REQUEST_TYPE_GET = "GET"
        const val REQUEST_TYPE_POST = "POST"
        const val REQUEST_TYPE_MODIFY = "MODIFY"
        const val REQUEST_TYPE_DELETE = "DELETE"
        const val REQUEST_TYPE_PATCH = "PATCH"
        const val REQUEST_TYPE_ADD = "ADD"
        const val REQUEST_TYPE_SET = "SET"
        const val MODIFY = "MODIFY"
        const val Request_TCP = "TCP"
        const val Request_UDP = "UDP"
        /**
         * Meant to be shown to users, so any comparison must match the spaces and case exactly.
         */
        const val Request_TCP_UDP = "TCP or UDP"

        const val Guest_NETWORK_RETRIES = 5
        //Webview page redirections
        const val OPEN_PORTAL = "http://"
        const val SECURE_PORTAL = "https://"

        //OB Type
        const val KEY_ADD_SATELLITE = "add_satellite"

        //GLOBAL
        const val SUCCESS_RESPONSE = "Success Response"
        /**
         * Relative paths that begin with `/`. Because `BASE_URL` has no trailing slash, `BASE_URL
         * + path` gives exactly one separator. The two account constants hold the same path.
         */
        const val URL_END_POINT_DEVICE_DETAILS = "/prod/account/elements"
        const val URL_ENDPOINT_POST_ADD_DEVICE = "/prod/account/element"
        const val URL_ENDPOINT_ACCOUNT_DETAILS = "/prod/account"
        const val URL_ENDPOINT_PATCH_ACCOUNT_DETAIL = "/prod/account"
        const val KEY_API_TO_CALL = "apiToCall"
        const val DEVICE_ID = "BLE_device_id"
        const val STOMP_URL = "stomper.vendor.example"

        /**
         * Operation names kept in upper case with no separators. Each acts as a fixed identifier,
         * so its text must not be changed.
         */
        const val SETTIMEZONE = "SETTIMEZONE"
        const val GETTIMEZONE = "GETTIMEZONE"
        const val SETDEVICERESET = "SETDEVICERESET"
        const val GETSPEEDTEST = "GETSPEEDTEST"
        const val SETSPEEDTEST = "SETSPEEDTEST"
        const val GETFRIENDLYNAME = "GETFRIENDLYNAME"
        const val SHOWNETWORKMAPALL = "SHOWNETWORKMAPALL"
        const val GETHOSTALL = "GETHOSTALL"
        const val GETFIRMWAREIPALL = "GETFIRMWAREIPALL"
        const val DATAMETRICS = "DATAMETRICS"
        const val DEVICEINFOIP = "DEVICEINFOIP"
        const val DEVICEPRIORITY = "DEVICEPRIORITY"
        /**
         * Lower-case status words. An exact `==` test fails on "UP" unless the caller ignores
         * case.
         */
        const val WAN_STATUS_UP = "up"
        const val WAN_STATUS_DOWN = "down"
        const val NETWORK_WAN_IP_CONFIG_IPV4_ALL = "WANSTATICIPV4_ALL"
        const val NETWORK_WAN_IP_CONFIG_IPV6_ALL = "WANSTATICIPV6_ALL"
        /**
         * Ends with `/`, so a page name such as `FAQ_WEB_URL` can be appended directly.
         */
        const val HELP_MAIN_URL = "https://help.vendor.example/help/pages/"
        //error Message
        const val ERROR = "Error "
        val About_New_Max = "https://shop.vendor.example/"
        val About_license = "https://help.vendor.example/eula/EULA.html"
        const val LOGIN_ERROR_MESSAGE = "Please login"
        const val OFFLINE_SCREEN = "Offline Screen"
        const val ONLINE_SCREEN = "Online Screen"

        const val FIRMWARE_VERSION_TO_SUPPORT_LAC = 200

        /**
         * A process-wide flag shared by all readers. It starts as false whenever a new process
         * starts, because companion state is not persisted.
         */
        var handleBluetoothDisable: Boolean = false

        /**
         * The lower bounds of the speed buckets, in the units given by the trailing notes. For
         * example, a result of 20 is at least 15 and below 25, so it lands in the HD bucket.
         */
        const val SPEED_TEST_RANG_EMAIL = 0//Any thing below 5mbs
        const val SPEED_TEST_RANG_SD_VIDEO = 5//Any thing 5 to 15
        const val SPEED_TEST_RANG_HD_VIDEO = 15//Any thing 15 to 25
        const val SPEED_TEST_RANG_4k = 25//Any thing above 25

        //login screen server error
        const val KEY_ERROR_RECOVERY = "key_error_recovery"
        const val KEY_ERROR_TYPE = "key_error_type"

        //CallBack
        const val DISMISS = "DISMISSED"

        //SETU_UP
        const val REFRESH_RATE = "refresh_rate"

        const val ISSUE_DETAIL = "issue_detail"
        const val KEY_ERROR_SERVICE = "error_service"
        const val KEY_ERROR_CODE = "error_code"

        //TAG
        const val IS_FROM_BLE = "from_ble_onboarding"

        const val SIGN_UP_SCREEN = "SIGN_UP_SCREEN"

        //navigagtion keys
        const val TAG_FRONT_HAUL_WIFI = "TAG_FRONT_HAUL_WIFI"
        const val TAG_NETWORK_MAP_ALL = "TAG_NETWORK_MAP_ALL"

        //Login Keys
        const val KEY_PASSCODE = "KEY_PASSCODE"
        const val CURRET_DEVICE_MACADDRESS = "CURRET_DEVICE_MACADDRESS"
        const val BOBA_CHAR_KEY = "boba_char_key"
        const val BOBA_SERVICE_KEY = "boba_service_key"
        const val KEY_PROFILE_POSITION = "KEY_PROFILE_POSITION"
        const val KEY_PROFILE_List = "KEY_PROFILE_List"
        /**
         * The literal is larger than `Int.MAX_VALUE` (2147483647), so it needs the explicit `Long`
         * type.
         */
        const val TROUBLE_SHOOT_CALL: Long = 11801521589
        const val BASE_URL = "https://api.vendor.example"
        const val ECO_REGISTER = "eco_register"
        const val ACCESS_TYPE = "ACCESS_TYPE"
        const val SCREEN_TYPE = "SCREEN_TYPE"
        const val BASE_URL_CONST = "BASE_URL_CONST"
        /**
         * The digits are kept as strings so they can be compared directly with string-valued
         * flags, for example `value == ONE`.
         */
        val ZERO = "0"
        val ONE = "1"
        const val LOGGER_ERROR_RESP = "Response Error"
        const val LOGGER_SUCCESS_RESP = "Response Success"
        /**
         * An `Int`, unlike the `Long` timings above, so passing it to a `Long` parameter needs
         * `toLong()`.
         */
        const val LOGGER_TIME = 2000
        const val DO_LCA_LOGIN ="lca_login"
        const val DO_SALES_FORCE ="do_salesforce"
        const val GET_AWS_SESSION ="getAwsSession"
        const val REGISTRATIONVERIFICATION = "registrationVerification"
        const val AWS_CASE_GO_TO_LOGIN = "Go to Login"

        //prefernce keys
        val KEY_CURRENT_SERIAL_NO = "current_serial_no"
        var KEY_SerialNumber = "SerialNumber"
        var KEY_EXTENDER_FIRST_SERIAL_NO = "extenderFirstSerialNo"
        var KEY_EXTENDER_SECOND_SERIAL_NO = "extenderSecondSerialNo"
        val KEY_EXTENDER_FIRST_MAC = "extenderFirstMAC"
        val KEY_EXTENDER_SECOND_MAC = "extenderSecondFw"
        const val SPLASH_SCREEN = "SPLASH_SCREEN"


        //for error
        private val KEY_ON_BOARDING_STATUS = "on_boarding_status"
        private val KEY_SW_Version = "SW_Version"
        var KEY_ModelNumber = "ModelNumber"
        var KEY_MarketOPTIN = "marketOPTIN"
        var KEY_ERROR_TITLE = "error_title"
        var generic_Error_key = "error_char_url"
        var default_Error_key = "default_errors"
        var aws_Error_key = "aws_error"

        var HOSTS_ALL_COMPLETED = "HOSTS_ALL_COMPLETED"
        var DEVICE_PRIORITY_COMPLETED = "DEVICE_PRIORITY_COMPLETED"
        var METRICS_ALL_COMPLETED = "METRICS_ALL_COMPLETED"
        var WIFI_DETAILS_ALL_COMPLETED = "WIFI_DETAILS_ALL_COMPLETED"
        var FIRMWARE_API_COMPLETED = "FIRMWARE_API_COMPLETED"
        var LINKSPEED_API_COMPLETED = "LINKSPEED_API_COMPLETED"

        var LED_API_COMPLETED = "LED_API_COMPLETED"
        var TIME_ZONE_COMPLETED = "TIME_ZONE_API_COMPLETED"



        var KEY_ERROR_RESP= "error_response"
        var KEY_FROM_MAINAP_ONBOARIND= "is_mainap_onboarding"

        //for Nodes cnnectivity
        var TYPE_CONNECTED = "serviceConnected"
        var TYPE_RE_CONNECTED = "servicereConnected"

        // for extender
        const val NONE = 0
        var BUILD_STAGING = "staging"
        var BUILD_PRODUCTION = "production"


        val OPERTYPE = "OPERTYPE"
        val REQUEST = "REQUEST"
        val TAG_MODIFY = "MODIFY"
        val TURNOFFBLE = "TURNOFFBLE"
        /**
         * These request codes must stay different from each other and from any other codes used by
         * the same screen. Otherwise a returned result could not be traced to its request.
         */
        val REQUEST_ENABLE_BT = 19345
        val REQUEST_LOCATION_BT = 19346

        var ERROR_BLUETOOTH_DIS_ABLE = "bluetooth_disable"
        var ERROR_BLUETOOTH_SERVICE_DISCONECTED = "bluetooth_service_disconected"

        // errors message
        var ERROR_SCANNING_DEVICE = "unable to Scan Device"
        var UNABLE_TOCONNECT_TODEVICE = "unable to make connection"


        /**
         * The unit that the millisecond-style periods in this object are measured against; for
         * example, `DELAY_SPLASH` is `5 * SECOND`.
         */
        val SECOND:Long = 1000

        /**
         * Texts matched against server error messages. `MAX_IDENTIFICATION_BLANK` contains a
         * double space, so a match must keep that spacing exactly.
         */
        val ECO_ERROR_SUBSCRIBER_EXIST = "ElementAlreadyAssociatedWithSubscriberException"
        val ECO_ERROR_SESSION_EXPIRED = "The incoming token has expired"
        val MAX_IDENTIFICATION_BLANK= "Registration Fail  Max Identification are blank"
        val REGISTRATION_FAILED= "Registration Fail "
        val SESSION_EXPIRED = "session_expired"
        val WIFI_NOT_FOUND = "WIFI_NOT_FOUND"
        val CONNECTION_FAILED = "CONNECTION_FAILED"
        val INVALID_WIFI_CREDENTIALS = "INVALID_WIFI_CREDENTIALS"
        val FORGET_AND_CONNECT_MANUAL = "FORGET_AND_CONNECT_MANUAL"
        val KEY_NETWORK_TYPE = "NETWORK_TYPE"
        //Debug Constant
        var DEMO_CONSTANT = false
        var isServiceConnected = false
        var sDeviceModeMainap = ""
        var selRegisterationFlow =-1
        var isUpdatedSSID =false


        var ON_BOARD_COMPLETE = "ON_BOARD_COMPLETE"
        var KEY_TEMP_SSID = "tempssid"
        var KEY_TEMP_PASSWORD = "temppassword"
        // For Caching Device details from Main AP
        var EXTENDER_FW= "setEXTENDER_FW"
        var SWVersion= "SWVersion"
        var ChangeLog= "ChangeLog"
        var setLatestVersion= "setLatestVersion"
        var UPGRADE_SW = "UPGRADE_SW"
        var FORCE_DNS_ENABLED = "ForceDNSEnabled"

        //tags for frnedly name
        val DEVICETYPE = "deviceType"
        val FRIENDLYNAME = "friendlyName"
        val FRIENDLY_NAME_API_COMPLETED = "FRIENDLY_NAME_API_COMPLETED"
        val DEVICE_INFO_COMPLETED = "DEVICE_INFO_COMPLETED"
        val ERROR_EXTENDER_ALREADY_CONFIGURED = "ERROR_EXTENDER_ALREADY_CONFIGURED"


        @JvmField
        var KEY_LAST_Character_or_url = "LAST_CALL"
        val MIN_FIRMWARE_VERSION_Wired = 178
        val KEY_WIFI_BH_SSID = "WIFI_BH_SSID"
        val KEY_WIFI_BH_KEY = "WIFI_BH_KEY"
        val KEY_PHYSICAL_HASH = "PHYSICAL_HASH"
        val FURI_PHYSICAL_HASH = 3
        val KEY_CURRENT_BSSID = "CURRENT_BSSID"
        val CURRENT_TIME_ZONE = "CURRENT_TIME_ZONE"
        val KEY_LCA_VERSION = "LCA_VERSION"
        /**
         * A `String.format` template: formatting it with 3 gives "SET:3". Passing a non-integer
         * argument makes `%d` throw an `IllegalFormatConversionException`.
         */
        var REQUEST_DEFAULT_VALUE = "SET:%d"
        var DUPLICATE_SSID = "duplicate_ssid"

        /**
         * Callers receive the stored numbers, not the names. For example,
         * `PROGRESS_TWELEVE_THOUSAND` is 120000L (120 `SECOND` units) and
         * `PROGRESS_FIFTEEN_THOUSAND` is 5000L (5 units).
         */
        var WAIT_PROGRESS_TIME = 15000L
        var PROGRESS_TWENTY_THOUSAND = 20000L
        var PROGRESS_TEN_THOUSAND = 10000L
        var PROGRESS_FIVE_HUNDERED = 500L
        var PROGRESS_THOUSAND = 1000L
        var PROGRESS_TWO_THOUSAND= 2000L
        var PROGRESS_THREE_THOUSAND = 3000L

        var PROGRESS_TWELEVE_THOUSAND = 120000L
        var PROGRESS_FIFTEEN_THOUSAND = 5000L
        var PROCESS_DILAY_THOUSAND = 1000L

        //host passing keys
        val FRIENDLY_NAMES = "friendlynames"
        val MAC_ADDRESS = "macAddress"
        /**
         * One `java.util.ArrayList` shared by every caller for the life of the process. Its
         * contents accumulate until some code clears the list, and assigning a new list replaces
         * it for all readers.
         */
        var  mListOfBSSIDS = ArrayList<String>()

        /**
         * Meant to be matched against the message of a failed HTTP call. Only this exact text
         * identifies the timeout case.
         */
        var timeoutException =  "Unable to execute HTTP request: timeout"







    }
}
