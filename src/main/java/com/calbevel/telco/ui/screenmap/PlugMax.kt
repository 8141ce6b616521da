/*
 * Passes MapEntry.PlugMaxFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class PlugMax : ScreenMapEntry(MapEntry.PlugMaxFragment) {
}
