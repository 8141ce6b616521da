/*
 * Passes MapEntry.PairRouterSuccessFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class PairRouter : ScreenMapEntry(MapEntry.PairRouterSuccessFragment) {
}
