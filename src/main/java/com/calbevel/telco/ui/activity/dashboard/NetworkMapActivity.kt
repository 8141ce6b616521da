/*
 * Opens the all-devices network map screen by handing its layout and title string to the base
 * activity's three-argument onCreate.
 */
package com.calbevel.telco.ui.activity.dashboard

import android.os.Bundle

import com.calbevel.telco.R
import com.calbevel.telco.ui.activity.BaseActivity
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.TagUtil

class NetworkMapActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_networkmap, getString(R.string.get_network_map_all))

        // Records the screen opening under a tag derived from this activity.
        ArrisLog.saveLog(TagUtil.shortFrom(this), "OnCreate", getString(R.string.get_network_map_all))
    }
}
