/*
 * Passes MapEntry.ConnecttoWifiFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class ConnecttoWifiScreen : ScreenMapEntry(MapEntry.ConnecttoWifiFragment)  {
}
