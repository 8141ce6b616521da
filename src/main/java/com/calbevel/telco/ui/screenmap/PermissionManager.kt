/*
 * Passes MapEntry.PermissionManagerFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class PermissionManager : ScreenMapEntry(MapEntry.PermissionManagerFragment) {
}
