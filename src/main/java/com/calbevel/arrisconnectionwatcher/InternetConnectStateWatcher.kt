/*
 * Watches whether the device can actually reach the internet and broadcasts changes over EventBus.
 * A Timer calls onStateChange every two seconds, and the shared RunInternetCheckOnBackground
 * instance is then submitted to a single-thread executor. It runs a DNS lookup through
 * isInternetAvailable and posts InternetConnectionStateChangedEvent only when availability flips.
 * When availability is lost, it posts InternetNeedsToBePolledEvent, and the subscriber here runs
 * TryForInternet, a short retry loop that ends by posting AVAILABLE or UNAVAILABLE.
 */
package com.calbevel.arrisconnectionwatcher

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log

import com.calbevel.arrisconnectionwatcher.enums.InternetConnectionState
import com.calbevel.arrisconnectionwatcher.enums.NetworkType
import com.calbevel.arrisconnectionwatcher.events.InternetConnectionStateChangedEvent
import com.calbevel.arrisconnectionwatcher.events.InternetNeedsToBePolledEvent
import com.calbevel.arrisconnectionwatcher.events.NetworkStateReceiver
import com.calbevel.arrisconnectionwatcher.util.TagUtil

import java.net.InetAddress
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements NetworkStateReceiver.InternetStateChangeInterface, so onStateChange can be triggered
 * by network broadcasts as well as by the timer.
 */
class InternetConnectStateWatcher @Inject constructor(val context: Context) : NetworkStateReceiver.InternetStateChangeInterface {

    /**
     * Its isRunning flag gates submissions in onStateChange, and it calls back into this watcher
     * for lookups and events.
     */
    private val runInternetCheckOnBackground: RunInternetCheckOnBackground = RunInternetCheckOnBackground(this)
    /**
     * With a single worker thread, checks never overlap and run in submission order.
     */
    private val checkExecutor = Executors.newSingleThreadExecutor()
    val tryForInternet: TryForInternet
    private val networkStateReceiver: NetworkStateReceiver;

    init {
        tryForInternet = TryForInternet()

        try {
            // If registration fails the error is only logged. InternetNeedsToBePolledEvent is then
            // never delivered here, so TryForInternet never runs after a loss.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            Log.d(TagUtil.shortFrom(this), e.message)
        }

        networkStateReceiver = NetworkStateReceiver()

        // The first tick fires after 2000 ms and then every 2000 ms on the Timer's own thread, so
        // checks happen even without network broadcasts.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                onStateChange()
            }
        }, 2000, 2000)
    }

    /**
     * Wi-Fi is checked first. A missing active network or any other transport type, such as
     * Ethernet, gives UNKNOWN.
     */
    private fun getNetWorkType(): NetworkType {
        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager;
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isWifi: Boolean = activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
        val isMobile: Boolean = activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE
        if (isWifi) {
            return NetworkType.WIFI
        }
        return if (isMobile) {
            NetworkType.MOBILE
        } else {
            NetworkType.UNKNOWN
        }
    }

    private fun isNetworkConnected(): Boolean {
        val conManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = conManager.activeNetworkInfo
        // A network that is still connecting passes this test, so the DNS lookup may run before
        // the link is fully up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting

    }


    /**
     * Returns true only when a network is active and the hostname resolves. The lookup blocks the
     * calling thread, which is the executor thread on the usual path.
     */
    fun isInternetAvailable(): Boolean {

        if (isNetworkConnected()) {
            try {
                val internetIPAddress: InetAddress? = InetAddress.getByName("google.com")
                return if (internetIPAddress != null) {
                    true
                } else {
                    false
                }
            } catch (e: Exception) {

            }

        }

        // Reached with no active network or when the lookup threw, for example for an unknown
        // host.
        return false
    }


    /**
     * A pending or running check makes further ticks return at once, so requests do not pile up in
     * the executor queue.
     */
    override fun onStateChange() {
        if (!runInternetCheckOnBackground.isRunning) {
            runInternetCheckOnBackground.startRunning()
            checkExecutor.submit(runInternetCheckOnBackground)
        }


    }


    fun setAndSendMessageForInternetUnavailable() {
        val eventMessage = InternetConnectionStateChangedEvent(getNetWorkType(), InternetConnectionState.UNAVAILABLE)
        EventBus.getDefault().post(eventMessage)
    }

    fun setAndSendMessageForInternetAvailable() {
        val eventMessage = InternetConnectionStateChangedEvent(getNetWorkType(), InternetConnectionState.AVAILABLE)
        EventBus.getDefault().post(eventMessage)
    }

    fun setAndSendMessageForInternetWaitingToConnect() {
        // Posts UNAVAILABLE, the same state as setAndSendMessageForInternetUnavailable, so
        // subscribers see no separate waiting state.
        val eventMessage = InternetConnectionStateChangedEvent(getNetWorkType(), InternetConnectionState.UNAVAILABLE)
        EventBus.getDefault().post(eventMessage)
    }


    /**
     * With no threadMode, EventBus delivers in the posting thread. The event comes from
     * RunInternetCheckOnBackground.run, so the retry loop runs synchronously on the executor
     * thread while isRunning is still true.
     */
    @Subscribe
    fun onEventBackgroundThread(event: InternetNeedsToBePolledEvent) {
        // setRunning also zeroes the try counter, so each poll request gets the full number of
        // attempts.
        tryForInternet.setRunning(true)
        tryForInternet.run()
    }


    companion object {
        /**
         * Together with the 200 ms interval, a retry round makes at most 2 lookups with a 200 ms
         * sleep after each failure, about 400 ms plus lookup time.
         */
        private const val TOTAL_NUMBER_OF_ALLOWED_TRIES = 2
        private const val INTERVAL_TO_CHECK_AFTER: Long = 200;
    }


    /**
     * Declared inner so it can call the watcher's isInternetAvailable and post methods directly.
     */
    inner class TryForInternet : Runnable {
        private var running: Boolean = false
        private var noOfTries = 0

        fun finishedRunning(): Boolean {
            return !running
        }


        fun setRunning(running: Boolean) {
            this.running = running
            this.noOfTries = 0;
        }


        /**
         * The loop ends in three ways. A successful lookup posts AVAILABLE, exhausted tries post
         * UNAVAILABLE, and running being false returns with no event. For example, tries 0→1 fails
         * and sleeps, 1→2 fails and sleeps, then 2 is not below 2 and UNAVAILABLE is posted.
         */
        override fun run() {

            while (true) {
                if (this.running) {
                    if (this.noOfTries < TOTAL_NUMBER_OF_ALLOWED_TRIES) {
                        (this.noOfTries)++
                        if (isInternetAvailable()) {
                            setAndSendMessageForInternetAvailable()
                            this.running = false
                            this.noOfTries = 0
                            return
                        }
                        try {
                            Thread.sleep(INTERVAL_TO_CHECK_AFTER)
                        } catch (e: InterruptedException) {
                            // An interruption only shortens the wait; the loop carries on to the
                            // next attempt.
                            Log.d("FilePodApplication", "Retrying call for internet!", e)
                        }

                    } else {
                        this.running = false
                        this.noOfTries = 0
                        setAndSendMessageForInternetUnavailable()
                        return
                    }

                } else {
                    return
                }
            }
        }

    }

}
