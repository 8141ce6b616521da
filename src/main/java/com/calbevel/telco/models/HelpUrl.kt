/*
 * Wraps the single url string read from a help_url JSON object, which stays null if the string is
 * absent.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HelpUrl {
    @SerializedName("url")
    @Expose
    var helpUrl: String? = null
        private set
}
