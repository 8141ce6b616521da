/*
 * Ties MapEntry.AddMaxFragmentTwo to a ScreenMapEntry subclass with an empty body.
 */
package com.calbevel.telco.ui.screenmap

class AddMaxFragmentTwoScreen : ScreenMapEntry(MapEntry.AddMaxFragmentTwo)  {

}
