/*
 * Holds three process-wide flags for network setting view visibility.
 */
package com.calbevel.telco.ui.fragment.networksettings

object NetworkSettingUI {


    var mainWifiView : Boolean = false
    var guestWifiView : Boolean = false
    var networkSettingView : Boolean = false
}
