/*
 * Builds the fragment for one leaderboard carousel page: the page index picks one of three device
 * leaderboard fragments, and each receives the index and scale in its argument Bundle.
 */
package com.calbevel.telco.z_dashboard.finalCarouselDemo

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calbevel.telco.ui.fragment.deviceleaderboard.DeviceLeaderBoardBlockedDevices
import com.calbevel.telco.ui.fragment.deviceleaderboard.DeviceLeaderBoardFragment
import com.calbevel.telco.ui.fragment.deviceleaderboard.DeviceLeaderBoardRSSIFragment

object LeaderBoardPageFactory {
    private const val POSITON = "position"
    private const val SCALE = "scale"
    fun newInstance(context: Context, pos: Int, scale: Float): Fragment {
        var fragment: Fragment? = null
        val b = Bundle()
        b.putInt(POSITON, pos)
        b.putFloat(SCALE, scale)
        // This default means a pos outside 0 to 2 returns a plain Fragment with no arguments; for
        // example, pos 1 yields a DeviceLeaderBoardRSSIFragment whose Bundle holds position 1.
        fragment = Fragment()
        when (pos) {
            0 -> fragment = Fragment.instantiate(context, DeviceLeaderBoardFragment::class.java.getName(), b)
            1 -> fragment = Fragment.instantiate(context, DeviceLeaderBoardRSSIFragment::class.java.getName(), b)
            2 -> fragment = Fragment.instantiate(context, DeviceLeaderBoardBlockedDevices::class.java.getName(), b)
        }
        return fragment
    }
}
