/*
 * Ties MapEntry.AddMaxFragment to its own ScreenMapEntry subclass, adding no members.
 */
package com.calbevel.telco.ui.screenmap

class AddMax : ScreenMapEntry(MapEntry.AddMaxFragment){
}
