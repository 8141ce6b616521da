/*
 * Binds a screen-map entry whose screenId is always MapEntry.RegisterSuccessFragment.
 */
package com.calbevel.telco.ui.screenmap

class RegisterSuccess : ScreenMapEntry(MapEntry.RegisterSuccessFragment)
