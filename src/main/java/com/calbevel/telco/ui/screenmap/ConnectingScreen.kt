/*
 * Passes MapEntry.ConnectingScreenFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class ConnectingScreen : ScreenMapEntry(MapEntry.ConnectingScreenFragment)  {
}
