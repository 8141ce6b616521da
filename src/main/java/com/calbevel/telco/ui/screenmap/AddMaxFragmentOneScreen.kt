/*
 * Ties MapEntry.AddMaxFragmentOne to a ScreenMapEntry subclass with an empty body.
 */
package com.calbevel.telco.ui.screenmap

class AddMaxFragmentOneScreen : ScreenMapEntry(MapEntry.AddMaxFragmentOne){

}
