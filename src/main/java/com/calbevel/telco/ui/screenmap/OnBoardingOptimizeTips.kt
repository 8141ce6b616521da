/*
 * Passes MapEntry.OnBoardingOptimizeTipsFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class OnBoardingOptimizeTips: ScreenMapEntry(MapEntry.OnBoardingOptimizeTipsFragment) {
}
