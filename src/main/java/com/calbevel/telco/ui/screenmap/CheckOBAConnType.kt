/*
 * Passes MapEntry.CheckOBAConnTypeFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class CheckOBAConnType : ScreenMapEntry(MapEntry.CheckOBAConnTypeFragment) {
}
