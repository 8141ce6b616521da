/*
 * Binds a screen-map entry whose screenId is always MapEntry.RouterSetupScreenThreeFragment.
 */
package com.calbevel.telco.ui.screenmap

class RouterSetupScreenThree : ScreenMapEntry(MapEntry.RouterSetupScreenThreeFragment)
