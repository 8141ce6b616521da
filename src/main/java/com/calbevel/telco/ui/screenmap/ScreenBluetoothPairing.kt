/*
 * Binds a screen-map entry whose screenId is always MapEntry.BluetoothPairingFragment.
 */
package com.calbevel.telco.ui.screenmap

class ScreenBluetoothPairing : ScreenMapEntry(MapEntry.BluetoothPairingFragment)
