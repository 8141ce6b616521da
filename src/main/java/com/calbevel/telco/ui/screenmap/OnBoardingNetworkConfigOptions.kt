/*
 * Passes MapEntry.OnBoardingNetworkConfigOptionsFragment to ScreenMapEntry; the subclass adds no
 * members.
 */
package com.calbevel.telco.ui.screenmap

class OnBoardingNetworkConfigOptions : ScreenMapEntry(MapEntry.OnBoardingNetworkConfigOptionsFragment) {
}
