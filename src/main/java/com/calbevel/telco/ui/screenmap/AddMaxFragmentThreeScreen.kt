/*
 * Ties MapEntry.AddMaxFragmentThree to a ScreenMapEntry subclass with an empty body.
 */
package com.calbevel.telco.ui.screenmap

class AddMaxFragmentThreeScreen : ScreenMapEntry(MapEntry.AddMaxFragmentThree) {

}
