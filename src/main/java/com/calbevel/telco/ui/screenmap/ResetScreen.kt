/*
 * Binds a screen-map entry whose screenId is always MapEntry.ResetScreenFragment.
 */
package com.calbevel.telco.ui.screenmap

class ResetScreen : ScreenMapEntry(MapEntry.ResetScreenFragment)
