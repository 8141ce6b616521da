package com.calbevel.telco.ui.screenmap

/**
 * Binds a screen-map entry whose screenId is always MapEntry.Login.
 */
class ScreenMapLogin : ScreenMapEntry(
    MapEntry.Login
)
