/*
 * Holds dashboard figures for a main access point and its extenders: name, serial, type and two
 * connected-device counts, plus a list in which each entry describes a left and a right extender
 * side by side.
 */
package com.android.dmkmodule.models.response

import java.util.ArrayList

class DashBoardResponseModel {
    var mainapname: String? = null
    var serialnumber: String? = null
    var mainaptype: String? = null
    var mainapconnecteddevices: Int? = 0
    var totalconnecteddevices: Int? = 0
    /**
     * Stays null until it is set, so readers must handle null as well as an empty list.
     */
    var extenderlist: ArrayList<ExtenderDetails>? = null

    class ExtenderDetails {
        constructor()

        var leftExtenderName: String? = null
        var leftextendertype: String? = null
        var leftextendersearilnumber: String? = null
        var leftextenderspeed: String? = null
        var leftextenderconnecteddevices: Int=0
        var leftextenderipaddress: String? = null
        var leftextenderrssiavg: Int=0

        var rightExtenderName: String? = null
        var rightextendertype: String? = null
        var rightextendersearilnumber: String? = null
        var rightextenderspeed: String? = null
        var rightextenderconnecteddevices: Int=0
        var rightextenderipaddress: String? = null
        var rightextenderrssiavg: Int=0

    }
}
