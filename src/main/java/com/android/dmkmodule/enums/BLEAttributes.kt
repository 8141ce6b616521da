/*
 * Lists Bluetooth LE service and characteristic identifiers as UUID text in the Bluetooth base
 * UUID form, where only the 16-bit part in the first group changes. The trailing
 * "-0000-1000-8000-00805f9b34fb" is the same in every entry. Each value is held as a plain string,
 * so callers must parse it before using it as a UUID.
 */
package com.android.dmkmodule.enums

/**
 * Short ids in the aa range sit beside the aa00 service entry, and those in the ab range beside
 * the ab00 service entry.
 */
enum class BLEAttributes(val value: String) {
    SERVICE_OBA_UUID("0000aa00-0000-1000-8000-00805f9b34fb"),
    SERVICE_LCA_UUID("0000ab00-0000-1000-8000-00805f9b34fb"),

    MAXAPPNAME_UUID("0000aa02-0000-1000-8000-00805f9b34fb"),
    DeviceMode_UUID("0000aa07-0000-1000-8000-00805f9b34fb"),
    WanStatus_UUID("0000aa11-0000-1000-8000-00805f9b34fb"),
    UpgradeStatus_UUID("0000aa13-0000-1000-8000-00805f9b34fb"),
    DownloadProgress_UUID("0000aa12-0000-1000-8000-00805f9b34fb"),
    SerialNo_UUID("0000aa04-0000-1000-8000-00805f9b34fb"),
    WanMac_UUID("0000aa05-0000-1000-8000-00805f9b34fb"),
    ModelNumber_UUID("0000aa06-0000-1000-8000-00805f9b34fb"),
    FriendlyName_UUID("0000aa14-0000-1000-8000-00805f9b34fb"),
    RouterPassword_UUID("0000aa18-0000-1000-8000-00805f9b34fb"),
    SetTimeZone_UUID("0000aa16-0000-1000-8000-00805f9b34fb"),
    Encryption_Key_UUID("0000ab0a-0000-1000-8000-00805f9b34fb"),

    /**
     * The four P1x SSID entries take consecutive short ids ab01 to ab04, and their passphrases
     * follow at ab05 to ab08, so index n of one group pairs with index n of the other.
     */
    P11WifiSSID_UUID("0000ab01-0000-1000-8000-00805f9b34fb"),
    P12WifiSSID_UUID("0000ab02-0000-1000-8000-00805f9b34fb"),
    P13WifiSSID_UUID("0000ab03-0000-1000-8000-00805f9b34fb"),
    P14WifiSSID_UUID("0000ab04-0000-1000-8000-00805f9b34fb"),

    P11WifiPASSPHRASE_UUID("0000ab05-0000-1000-8000-00805f9b34fb"),
    P12WifiPASSPHRASE_UUID("0000ab06-0000-1000-8000-00805f9b34fb"),
    P13WifiPASSPHRASE_UUID("0000ab07-0000-1000-8000-00805f9b34fb"),
    P14WifiPASSPHRASE_UUID("0000ab08-0000-1000-8000-00805f9b34fb"),

    /**
     * The BH SSID and passphrase groups repeat the same four-slot pattern at ab13 to ab16 and ab17
     * to ab1a.
     */
    P11BHWifiSSID_UUID("0000ab13-0000-1000-8000-00805f9b34fb"),
    P12BHWifiSSID_UUID("0000ab14-0000-1000-8000-00805f9b34fb"),
    P13BHWifiSSID_UUID("0000ab15-0000-1000-8000-00805f9b34fb"),
    P14BHWifiSSID_UUID("0000ab16-0000-1000-8000-00805f9b34fb"),

    P11BHWifiPASSPHRASE_UUID("0000ab17-0000-1000-8000-00805f9b34fb"),
    P12BHWifiPASSPHRASE_UUID("0000ab18-0000-1000-8000-00805f9b34fb"),
    P13BHWifiPASSPHRASE_UUID("0000ab19-0000-1000-8000-00805f9b34fb"),
    P14BHWifiPASSPHRASE_UUID("0000ab1a-0000-1000-8000-00805f9b34fb"),

    SET_TYPE_UUID("0000ab1c-0000-1000-8000-00805f9b34fb"),
    /**
     * The user name and password slots continue the P11 to P14 order at ab1d to ab20, right after
     * SET_TYPE at ab1c.
     */
    P11_USER_NAME_PWD_UUID("0000ab1d-0000-1000-8000-00805f9b34fb"),
    P12_USER_NAME_PWD_UUID("0000ab1e-0000-1000-8000-00805f9b34fb"),
    P13_USER_NAME_PWD_UUID("0000ab1f-0000-1000-8000-00805f9b34fb"),
    P14_USER_NAME_PWD_UUID("0000ab20-0000-1000-8000-00805f9b34fb"),


    OBA_COMPLETE_UUID("0000aa1a-0000-1000-8000-00805f9b34fb"),
    OBAEnabled_UUID("0000aa023-0000-1000-8000-00805f9b34fb"),
    mAXAppID_UUID("0000aa03-0000-1000-8000-00805f9b34fb"),
    SetTime_UUID("0000aa0F-0000-1000-8000-00805f9b34fb"),
    OBAState_UUID("0000aa08-0000-1000-8000-00805f9b34fb"),
    /**
     * One version string is spread across four characteristics, aa09 to aa0c for the current
     * version and aa0d to aa10 for the upgrade version, and the parts are read in suffix order.
     */
    CurrentVersion_UUID1("0000aa09-0000-1000-8000-00805f9b34fb"),
    CurrentVersion_UUID2("0000aa0a-0000-1000-8000-00805f9b34fb"),
    CurrentVersion_UUID3("0000aa0b-0000-1000-8000-00805f9b34fb"),
    CurrentVersion_UUID4("0000aa0c-0000-1000-8000-00805f9b34fb"),
    UpgradeVersion_UUID1("0000aa0d-0000-1000-8000-00805f9b34fb"),
    UpgradeVersion_UUID2("0000aa0e-0000-1000-8000-00805f9b34fb"),
    UpgradeVersion_UUID3("0000aa0f-0000-1000-8000-00805f9b34fb"),
    UpgradeVersion_UUID4("0000aa10-0000-1000-8000-00805f9b34fb"),
    Upgrade_UUID("0000aa0C-0000-1000-8000-00805f9b34fb"),
    /**
     * The two BSSID entries are ab0e and ab10; ab0f is not assigned here.
     */
    BSSID24_UUID("0000ab0e-0000-1000-8000-00805f9b34fb"),
    BSSID50_UUID("0000ab10-0000-1000-8000-00805f9b34fb"),
}
