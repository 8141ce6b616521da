/*
 * Passes MapEntry.GettingStartedFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class GettingStartedScreen : ScreenMapEntry(MapEntry.GettingStartedFragment)  {
}
