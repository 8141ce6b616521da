/*
 * Passes MapEntry.OnBoardingNetworkSelectionFragment to ScreenMapEntry; the subclass adds no
 * members.
 */
package com.calbevel.telco.ui.screenmap

class OnBoardingNetworkSelection : ScreenMapEntry(MapEntry.OnBoardingNetworkSelectionFragment) {
}
