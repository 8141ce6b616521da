/*
 * Runs one availability check and reports only transitions. It remembers the last result in
 * internetAvailable and calls back into InternetConnectStateWatcher to post events and steer the
 * TryForInternet retry loop.
 */
package com.calbevel.arrisconnectionwatcher

import com.calbevel.arrisconnectionwatcher.events.InternetNeedsToBePolledEvent

import org.greenrobot.eventbus.EventBus

class RunInternetCheckOnBackground(private val internetStateConnectionStateWatcher: InternetConnectStateWatcher) : Runnable {
    /**
     * Starts false, so the first successful check posts AVAILABLE, while a first failed check
     * posts nothing.
     */
    private var internetAvailable: Boolean = false
    var isRunning: Boolean = false
        private set


    fun startRunning() {
        this.isRunning = true
    }


    override fun run() {
        if (this.internetStateConnectionStateWatcher.isInternetAvailable()) {
            if (!this.internetAvailable) {
                this.internetAvailable = true
                this.internetStateConnectionStateWatcher.setAndSendMessageForInternetAvailable()
                // Stops a retry loop at its next check of running and resets its counter.
                this.internetStateConnectionStateWatcher.tryForInternet.setRunning(false)
            }

        } else if (this.internetAvailable) {
            this.internetAvailable = false
            this.internetStateConnectionStateWatcher.setAndSendMessageForInternetWaitingToConnect()
            this.internetStateConnectionStateWatcher.tryForInternet.setRunning(true);
            // Delivered synchronously on this thread, so the retry loop finishes before isRunning
            // is cleared below.
            EventBus.getDefault().post(InternetNeedsToBePolledEvent())
        }
        // Cleared last, so the watcher schedules no new check until this run, including any retry
        // loop, has finished.
        this.isRunning = false;
    }
}
