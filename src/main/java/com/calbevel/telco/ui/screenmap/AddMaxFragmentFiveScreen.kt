/*
 * Ties MapEntry.AddMaxFragmentFive to a ScreenMapEntry subclass with an empty body.
 */
package com.calbevel.telco.ui.screenmap

class AddMaxFragmentFiveScreen : ScreenMapEntry(MapEntry.AddMaxFragmentFive){

}
