/*
 * Binds a screen-map entry whose screenId is fixed to MapEntry.RouterSetupFragment.
 */
package com.calbevel.telco.ui.screenmap

class RouterSetupONE : ScreenMapEntry(MapEntry.RouterSetupFragment)
