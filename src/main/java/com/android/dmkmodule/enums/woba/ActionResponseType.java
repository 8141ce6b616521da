package com.android.dmkmodule.enums.woba;

/**
 * Each constant carries a response string that getValue() returns. The strings do not share one
 * casing pattern ("LoginNotSuccessful" starts upper case), so match them exactly.
 */
public enum ActionResponseType {
    //Common Response Type
    NONE("none"),
    TIME_OUT("timeOut"),
    EMPTY_RESPONSE("emptyResponse"),
    UN_EXPECTED_STATUS("unExpectedStatus"),

    //'connect to main' related responses
    MAX_DEVICE_MODE_MISMATCH_AUTOMATIC("mAXDeviceModeMismatchAutomatic"),
    MAX_DEVICE_MODE_MISMATCH_MANUALLY("mAXDeviceModeMismatchManually"),
    LOGIN_NOT_SUCCESSFUL("LoginNotSuccessful"),
    MAX_ID_MISMATCH("mAXIDMismatch"),
    WIFI_CONNECTION_FAIL("wifiConnectionFail"),
    WIFI_CONNECTION_FORGET("wifiConnectionForget"),
    WIFI_CONNECTION_LCA_FAIL("wifiConnectionLCAFail"),


    //'Internet Connectivity' related responses
    SSID_MIS_MATCH("ssidMisMatch"),
    FIRMWARE_FAILED("firmWareFailed"),
    INTERNET_STATUS_DOWN("internetStatusDown"),


    //'Firmware status check' related responses
    FIRMWARE_CHECK_ERROR("firmwareStatusFailed"),


    //'Main Ap Provisional Info' related responses
    PROVISONAL_INFO_FAIL("provisionalProfileFailed"),


    //'Authentication Device' related responses
    WIFI_NOT_ENABLED("wifiNotEnabled"),
    NOT_VALID_DEVICE("notValidDevice"),


    //'Satellite OBA' related responses
    ROUTER_FH_DISABLED("routerFHDisabled"),
    DUPLICATE_MAX("duplicateMAX"),
    ROUTER_LOGIN_FAIL("routerLoginFail"),


    //'Satellite Placement' related responses
    WIRELESS_SAT_PLACEMENT_FAIL("wirelessSatPlacementFail"),
    WIRED_SAT_PLACEMENT_FAIL("wiredSatPlacementFail"),

    //'Satellite OBA Complete' related responses
    SAT_ONBOARDING_COMPLETE_FAIL("satOnboardingCompleteFail"),
    ;

    private String action;

    /**
     * Returns the constructor string, not name(). For example, FIRMWARE_CHECK_ERROR gives
     * "firmwareStatusFailed".
     */
    public String getValue() {
        return action;
    }

    ActionResponseType(String action) {
        this.action = action;
    }
}
