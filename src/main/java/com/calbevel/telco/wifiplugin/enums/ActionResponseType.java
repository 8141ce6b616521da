/*
 * Lists the outcome kinds a Wi-Fi onboarding step can report, each paired with a fixed string that
 * getValue returns. The strings do not always follow the constant names: FIRMWARE_CHECK_ERROR maps
 * to firmwareStatusFailed, PROVISONAL_INFO_FAIL to provisionalProfileFailed, and
 * LOGIN_NOT_SUCCESSFUL keeps a capital first letter.
 */
package com.calbevel.telco.wifiplugin.enums;

public enum ActionResponseType {
    NONE("none"), TIME_OUT("timeOut"), EMPTY_RESPONSE("emptyResponse"),
    UN_EXPECTED_STATUS("unExpectedStatus"), MAX_DEVICE_MODE_MISMATCH_AUTOMATIC("mAXDeviceModeMismatchAutomatic"),
    MAX_DEVICE_MODE_MISMATCH_MANUALLY("mAXDeviceModeMismatchManually"), LOGIN_NOT_SUCCESSFUL("LoginNotSuccessful"),
    MAX_ID_MISMATCH("mAXIDMismatch"), WIFI_CONNECTION_FAIL("wifiConnectionFail"), WIFI_CONNECTION_FORGET("wifiConnectionForget"),
    WIFI_CONNECTION_LCA_FAIL("wifiConnectionLCAFail"),
    SSID_MIS_MATCH("ssidMisMatch"), FIRMWARE_FAILED("firmWareFailed"), INTERNET_STATUS_DOWN("internetStatusDown"),
    FIRMWARE_CHECK_ERROR("firmwareStatusFailed"), PROVISONAL_INFO_FAIL("provisionalProfileFailed"), WIFI_NOT_ENABLED("wifiNotEnabled"),
    NOT_VALID_DEVICE("notValidDevice"), ROUTER_FH_DISABLED("routerFHDisabled"),DUPLICATE_MAX("duplicateMAX"),
    ROUTER_LOGIN_FAIL("routerLoginFail"), WIRELESS_SAT_PLACEMENT_FAIL("wirelessSatPlacementFail"),
    WIRED_SAT_PLACEMENT_FAIL("wiredSatPlacementFail"),SAT_ONBOARDING_COMPLETE_FAIL("satOnboardingCompleteFail");

    private String action;

    public String getValue() {
        return action;
    }

    /**
     * Each constant supplies its string once, and no code in this enum changes it afterwards.
     */
    ActionResponseType(String action) {
        this.action = action;
    }
}
