/*
 * Binds a screen-map entry whose screenId is always MapEntry.RouterSetupScreenFourFragment.
 */
package com.calbevel.telco.ui.screenmap

class RouterSetupScreenFour : ScreenMapEntry(MapEntry.RouterSetupScreenFourFragment)
