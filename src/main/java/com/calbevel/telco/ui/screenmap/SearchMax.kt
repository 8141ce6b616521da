/*
 * Binds a screen-map entry whose screenId is always MapEntry.SearchMaxFragment.
 */
package com.calbevel.telco.ui.screenmap

class SearchMax : ScreenMapEntry(MapEntry.SearchMaxFragment)
