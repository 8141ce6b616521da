/*
 * Maps each access kind to a fixed integer code; the codes skip 3.
 */
package com.android.dmkmodule.enums

enum class AccessType(val value: Int) {
    NO_INTERNET(0),
    LAN_LCA(1),
    RAT_LCA(2),
    LCA_NO_INTERNET(4)
}
