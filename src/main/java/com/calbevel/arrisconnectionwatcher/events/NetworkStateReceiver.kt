/*
 * Receives broadcasts and passes each one, without reading the intent, to a single listener
 * through onStateChange. Setting a listener replaces the previous one, and until one is set
 * broadcasts are ignored.
 */
package com.calbevel.arrisconnectionwatcher.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkStateReceiver: BroadcastReceiver() {

    public fun setChangeListener(changeListener: InternetStateChangeInterface) {
        this.changeListener = changeListener
    }

    private var changeListener: InternetStateChangeInterface? = null

    override fun onReceive(context: Context, intent: Intent) {

        if (changeListener != null)
            changeListener?.onStateChange()
    }

    interface InternetStateChangeInterface
    {
        fun onStateChange()
    }
}
