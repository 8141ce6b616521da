/*
 * Binds a screen-map entry whose screenId is always MapEntry.ConnectInternetFragment.
 */
package com.calbevel.telco.ui.screenmap

class ScreenConnectInternet : ScreenMapEntry(MapEntry.ConnectInternetFragment)
