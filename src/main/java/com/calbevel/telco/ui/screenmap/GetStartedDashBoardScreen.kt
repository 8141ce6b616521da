/*
 * Passes MapEntry.GetStartedDashBoardFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class GetStartedDashBoardScreen : ScreenMapEntry(MapEntry.GetStartedDashBoardFragment) {
}
