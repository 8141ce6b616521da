/*
 * Runs the splash-screen startup: gotostartup keeps the NsdManager and activity, shows progress
 * and asks the model for device status using credentials stored in Hawk. checknsdservice searches
 * for an "_http._tcp." service over NSD, with a 10-second timer as a fallback. When a service with
 * one of two known names resolves, it builds the base URL, switches the connection to LAN mode and
 * asks for device status again. If the timer runs out while isdiscovery is still true,
 * servicelogic clears the home-network flags and gotosignin picks the next screen. gotostartup
 * must run first, because later steps use mnsdManager and cast mactivity to SplashActivity.
 */
package com.calbevel.telco.mvp.presenter.authetication

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.CountDownTimer
import android.util.Log
import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.calbevel.sbc.ui.fragment.SelectDeviceFragment
import com.calbevel.telco.LogsConstant
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.mvp.model.authetication.GetStartedModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.authetication.GetStartedView
import com.calbevel.telco.ui.activity.authetication.SplashActivity
import com.calbevel.telco.ui.fragment.authentication.ConnectingDeviceFragment
import com.calbevel.telco.ui.fragment.authentication.ConnecttoWifiFragment
import com.calbevel.telco.utils.ArrisUtils
import com.orhanobut.hawk.Hawk
import java.net.InetAddress

class GetStartedPresenter : BasePresenter<GetStartedModel, GetStartedView>() {
    /**
     * Set only in gotostartup; until then every NSD call through the ?. operator does nothing.
     */
    private var mnsdManager: NsdManager? = null
    private var resolveListener: NsdManager.ResolveListener? = null
    private var discoveryListener: NsdManager.DiscoveryListener? = null
    /**
     * Holds the 10-second discovery timeout; a successful resolve cancels it, and onFinish cancels
     * it and sets it to null.
     */
    private var timer: CountDownTimer? = null
    @Volatile
    private var isdiscovery = true
    private var TAG = "NSDSERVICE"
    private var mactivity: SplashActivity? = null


    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }


    fun gotostartup(nsdManager: NsdManager, activity: SplashActivity) {
        mnsdManager = nsdManager
        mactivity = activity
        view?.showProgress(true)
        getDeviceStatusAll(mactivity as SplashActivity)
    }

    /**
     * Chooses a screen from getstartedoption. With option 0, being on the home network with
     * network access leads to ConnectingDeviceFragment; otherwise it leads to
     * SelectDeviceFragment. With option 1, the same checks lead to the sign-in screen or to
     * ConnecttoWifiFragment. Any other nonzero value only hides progress. Example: servicelogic
     * sets isOnHomeNetwork to false, so option 0 then always ends at SelectDeviceFragment.
     */
    fun gotosignin(activity: SplashActivity) {
        view?.showProgress(false)
        if (TelcoApplication.getstartedoption != 0) {
            if (TelcoApplication.getstartedoption == 1) {
                if (TelcoApplication.isOnHomeNetwork) {
                    if (ArrisUtils.isNetworkAvailable()) {
                        activity.showsigninScreen()
                    } else {
                        navigationListener.forAuth.loadFragment(ConnecttoWifiFragment(), true)
                    }
                } else {
                    navigationListener.forAuth.loadFragment(ConnecttoWifiFragment(), true)
                }
            }
        } else {
            if (TelcoApplication.isOnHomeNetwork) {
                if (ArrisUtils.isNetworkAvailable()) {
                    navigationListener.forAuth.loadFragment(ConnectingDeviceFragment(), false)
                } else {
                    navigationListener.forAuth.loadFragment(SelectDeviceFragment(), true)
                }

            } else {
                navigationListener.forAuth.loadFragment(SelectDeviceFragment(), true)
            }
        }

    }

    /**
     * Hawk returns the "" default when a key is missing, so the String casts hold even before
     * credentials are saved.
     */
    fun getDeviceStatusAll(
        activity: SplashActivity) {
        model.getDeviceStatusAll(
            Hawk.get("KEY_LCA_EMAIL_ID", "") as String,
            Hawk.get(
                "KEY_LCA_PASSWORD",
                ""
            ) as String, "", activity
        )
    }

    fun checknsdservice() {
        // Ends any earlier discovery first, so only one discovery listener is ever registered.
        stopDiscovery()

        // Fires onFinish after 10000 ms; the 1000 ms ticks do nothing.
        timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(p0: Long) {

            }

            override fun onFinish() {
                // If a service was already claimed, the timer is just dropped. Otherwise
                // isdiscovery is set to false before servicelogic runs, so a late callback that
                // reads the flag does not see a pending search.
                if (!isdiscovery) {
                    if (timer != null) {
                        timer!!.cancel()
                        timer = null
                    }
                } else {
                    isdiscovery = false
                    if (timer != null) {
                        timer!!.cancel()
                        timer = null
                    }
                    servicelogic()
                }

            }

        }
        timer!!.start()
        resolveListener = object : NsdManager.ResolveListener {
            // Resets isdiscovery to true, so the running timer will still fall back to sign-in
            // when it expires.
            override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                Log.e(TAG, "Resolve failed: $errorCode")
                isdiscovery = true
                stopDiscovery()
            }

            override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                Log.e(TAG, "Resolve Succeeded. $serviceInfo")
                stopDiscovery()
                timer?.cancel()
                // frommdns stays false unless the resolved name matches one of the two known
                // services, in which case it becomes true below.
                TelcoApplication.frommdns = false
                isdiscovery = false
                if (serviceInfo.serviceName == "vap464n-mdns" ||
                    serviceInfo.serviceName == "arris-lca-mdns"
                ) {
                    val port: Int = serviceInfo.port
                    val host: InetAddress = serviceInfo.host
                    // InetAddress.toString() starts with '/', which is cut off
                    if (port == 50012) {
                        TelcoApplication.isSecure = true
                        TelcoApplication.baseurl = "https://" + host.toString()
                            .substring(1, host.toString().length) + ":" + port.toString()
                    } else {
                        TelcoApplication.isSecure = false
                        TelcoApplication.baseurl = "http://" + host.toString()
                            .substring(1, host.toString().length) + ":" + port.toString()
                    }

                    DMKBaseLayer.setConnectionMode(AccessType.LAN_LCA, TelcoApplication.baseurl)
                    Log.e("Ip",
                        "http://" + host.toString().substring(1, host.toString().length) + ":" + port.toString()
                    )
                    TelcoApplication.frommdns = true

                    // Stores the port number as text, not the host.
                    TelcoApplication.satelliteip = port.toString()
                    TelcoApplication.instance.updateDMK(
                        true,
                        AccessType.LAN_LCA, ""
                    )
                    // Asks for device status again, now against the LAN base URL set above.
                    getDeviceStatusAll(mactivity as SplashActivity)
                }

            }
        }

        discoveryListener = object : NsdManager.DiscoveryListener {
            override fun onDiscoveryStarted(regType: String) {
                isdiscovery = true
                Log.d(TAG, "Service discovery started")

            }

            // Only the exact type "_http._tcp." with one of the two known names claims the service
            // and starts a resolve. Any other type or name keeps isdiscovery true, so the search
            // continues.
            override fun onServiceFound(service: NsdServiceInfo) {

                Log.d(TAG, "Service discovery success$service")
                if (service.serviceType != "_http._tcp.") {
                    Log.d(TAG, "Unknown Service Type: " + service.serviceType)
                    isdiscovery = true

                } else if (service.serviceName == "arris-lca-mdns" ||
                    service.serviceName == "vap464n-mdns"
                ) {


                    if (service.serviceName == "vap464n-mdns") {
                        Log.d(
                            TAG, "Same machine: " + LogsConstant +
                                    ".SERVICE_NAME "
                        )
                        isdiscovery = false
                        if (service.serviceName.contains("mdns")) {
                            mnsdManager?.resolveService(service, resolveListener)
                        }
                    } else if (service.serviceName == "arris-lca-mdns") {
                        Log.d(
                            TAG, "Same machine: " + LogsConstant +
                                    ".SERVICE_NAME "
                        )
                        isdiscovery = false
                        if (service.serviceName.contains("mdns")) {
                            mnsdManager?.resolveService(service, resolveListener)
                        }
                    }
                } else {
                    Log.d(
                        TAG, "Same machine: " + LogsConstant +
                                ".SERVICE_NAME OTHER"
                    )
                    isdiscovery = true
                }
                // Once a service is claimed, discovery stops so that no further results arrive;
                // the resolve already started keeps going.
                if (!isdiscovery) {
                    stopDiscovery()
                }

            }

            override fun onServiceLost(service: NsdServiceInfo) {
                Log.e(TAG, "service lost: $service")
                isdiscovery = true

            }

            override fun onDiscoveryStopped(serviceType: String) {
                Log.i(TAG, "Discovery stopped: $serviceType")
                isdiscovery = true

            }

            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                Log.e(TAG, "Discovery failed: Error code:$errorCode")
                isdiscovery = true
                // Clearing the listener makes a later stopDiscovery skip stopping a discovery that
                // never started.
                discoveryListener = null
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                Log.e(TAG, "Discovery failed: Error code:$errorCode")
                isdiscovery = true
                // Tries the stop again with the same listener.
                mnsdManager?.stopServiceDiscovery(this)
            }
        }

        mnsdManager?.discoverServices(
            "_http._tcp.",
            1,
            discoveryListener
        )

    }

    /**
     * Does nothing unless a listener is registered, and clears it afterwards, so repeated calls
     * are harmless.
     */
    fun stopDiscovery() {
        if (discoveryListener != null) {
            try {
                mnsdManager?.stopServiceDiscovery(discoveryListener)
            } finally {
            }
            discoveryListener = null
        }
    }

    /**
     * Timeout fallback: treats the device as off the home network, then lets gotosignin choose the
     * screen.
     */
    fun servicelogic() {
        stopDiscovery()
        TelcoApplication.frommdns = false
        TelcoApplication.isOnHomeNetwork = false
        gotosignin(mactivity as SplashActivity)
    }

}
