/*
 * Ties MapEntry.AddMaxFragmentFour to a ScreenMapEntry subclass with an empty body.
 */
package com.calbevel.telco.ui.screenmap

class AddMaxFragmentFourScreen : ScreenMapEntry(MapEntry.AddMaxFragmentFour) {

}
