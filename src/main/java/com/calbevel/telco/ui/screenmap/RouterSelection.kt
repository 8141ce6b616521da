/*
 * Binds a screen-map entry whose screenId is always MapEntry.RouterSelectionFragment.
 */
package com.calbevel.telco.ui.screenmap

class RouterSelection : ScreenMapEntry(MapEntry.RouterSelectionFragment)
