/*
 * Binds a screen-map entry whose screenId is always MapEntry.Onboarding.
 */
package com.calbevel.telco.ui.screenmap

class ScreenMapOnboarding : ScreenMapEntry(
    MapEntry.Onboarding
)
