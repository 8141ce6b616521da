/*
 * Binds a screen-map entry whose screenId is always MapEntry.RegisterFailFragment.
 */
package com.calbevel.telco.ui.screenmap

class RegisterFail : ScreenMapEntry(MapEntry.RegisterFailFragment)
