/*
 * Passes MapEntry.DuplicateSSIDErrorFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class DuplicateSSIDError : ScreenMapEntry(MapEntry.DuplicateSSIDErrorFragment) {
}
