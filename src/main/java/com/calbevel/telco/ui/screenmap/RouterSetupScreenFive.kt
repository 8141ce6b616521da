/*
 * Binds a screen-map entry whose screenId is always MapEntry.RouterSetupScreenFiveFragment.
 */
package com.calbevel.telco.ui.screenmap

class RouterSetupScreenFive : ScreenMapEntry(MapEntry.RouterSetupScreenFiveFragment)
