/*
 * Passes MapEntry.CheckExtenderInNetworkFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class CheckExtenderInNetwork : ScreenMapEntry(MapEntry.CheckExtenderInNetworkFragment)  {
}
