package com.calbevel.telco.ui.screenmap

/**
 * Sets screenId to WelcomeScreenFragment.
 */
class WelcomeScreen : ScreenMapEntry(MapEntry.WelcomeScreenFragment)
