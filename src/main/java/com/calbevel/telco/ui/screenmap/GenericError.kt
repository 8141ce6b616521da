/*
 * Passes MapEntry.GenericErrorFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class GenericError : ScreenMapEntry(MapEntry.GenericErrorFragment) {
}
