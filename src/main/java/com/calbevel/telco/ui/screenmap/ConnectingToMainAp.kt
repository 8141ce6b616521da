/*
 * Passes MapEntry.ConnectingToMainApFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class ConnectingToMainAp : ScreenMapEntry(MapEntry.ConnectingToMainApFragment) {
}
