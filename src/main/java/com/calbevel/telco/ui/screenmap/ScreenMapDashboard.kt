/*
 * Binds a screen-map entry whose screenId is always MapEntry.Dashboard.
 */
package com.calbevel.telco.ui.screenmap

class ScreenMapDashboard : ScreenMapEntry(
    MapEntry.Dashboard
)
