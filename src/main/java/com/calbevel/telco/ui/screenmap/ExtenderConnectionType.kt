/*
 * Passes MapEntry.ExtenderConnectionTypeFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class ExtenderConnectionType : ScreenMapEntry(MapEntry.ExtenderConnectionTypeFragment) {
}
