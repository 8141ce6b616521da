/*
 * Binds a screen-map entry whose screenId is always MapEntry.RouterSetupScreenTwoFragment.
 */
package com.calbevel.telco.ui.screenmap

class RouterSetupScreenTwo : ScreenMapEntry(MapEntry.RouterSetupScreenTwoFragment)
