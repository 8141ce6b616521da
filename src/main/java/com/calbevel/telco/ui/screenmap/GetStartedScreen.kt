/*
 * Passes MapEntry.GetStartedFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class GetStartedScreen : ScreenMapEntry(MapEntry.GetStartedFragment) {
}
