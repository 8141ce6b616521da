/*
 * Passes MapEntry.ConnecttoNetworkFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class ConnecttoNetwork : ScreenMapEntry(MapEntry.ConnecttoNetworkFragment) {
}
