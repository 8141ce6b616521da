/*
 * Binds a screen-map entry whose screenId is always MapEntry.Register.
 */
package com.calbevel.telco.ui.screenmap

class ScreenMapRegister : ScreenMapEntry(
    MapEntry.Register
)
