/*
 * Passes MapEntry.OnBoardingDescriptionFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class OnBoardingDescription : ScreenMapEntry(MapEntry.OnBoardingDescriptionFragment) {
}
