/*
 * Mutable holder for a user name, a password and the wobaLoginPerms string, all empty by default.
 */
package com.android.dmkmodule.models.woba

class WobaUserDetails {

    var userName: String = ""
    var password: String = ""
    var wobaLoginPerms: String = ""

}
