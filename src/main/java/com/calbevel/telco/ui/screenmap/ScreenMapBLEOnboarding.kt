/*
 * Binds a screen-map entry whose screenId is always MapEntry.BluetoothStartFragment.
 */
package com.calbevel.telco.ui.screenmap

class ScreenMapBLEOnboarding : ScreenMapEntry(
    MapEntry.BluetoothStartFragment
)
