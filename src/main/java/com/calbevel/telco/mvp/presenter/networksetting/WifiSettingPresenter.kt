/*
 * Presenter for changing a fronthaul Wi-Fi network and then finding the router again over mDNS.
 * changenetwork shows progress and passes the request to the model, and several small methods
 * forward connection results to the view, doing nothing while no view is attached. checknsdservice
 * starts a 10-second timer and DNS-SD discovery of "_http._tcp." services. When a recognised
 * service is resolved, its host and port become the application's base URL and device status is
 * requested. gotostartup must run first to store the NsdManager; without it every discovery call
 * is skipped through the safe calls and only the timer fires.
 */
package com.calbevel.telco.mvp.presenter.networksetting

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.request.FrontHaulWiFiSetAllRequestModel
import com.android.dmkmodule.utils.wobaNetworkUtils.WOBAAPITypes
import com.calbevel.telco.Const
import com.calbevel.telco.LogsConstant
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.mvp.model.netwoksetting.WifiSettingModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.networksetting.WifiSettingView
import com.orhanobut.hawk.Hawk

import java.net.InetAddress

class WifiSettingPresenter() : BasePresenter<WifiSettingModel, WifiSettingView>() {
    /**
     * Main-thread handler that only runs mRunnableStartup.
     */
    private var mDelayHandler: Handler? = Handler()
    private var mnsdManager: NsdManager? = null
    private var resolveListener: NsdManager.ResolveListener? = null
    private var discoveryListener: NsdManager.DiscoveryListener? = null
    private var timer: CountDownTimer? = null
    /**
     * Login callbacks from the base presenter; this presenter ignores both.
     */
    override fun showLoginResponse(response: Any?, apiType: String?) {
    }
    override fun showLoginErrorResponse(response: String?) {
    }

    fun changenetwork(
        userName: String, password: String, token: String, frontHaulWiFiRequestModel: FrontHaulWiFiSetAllRequestModel) {
        // Requires an attached view, because unlike the forwarding methods below there is no null
        // check here.
        view!!.showProgress(true)
        model.setFrontHaulWiFi(userName, password, token, frontHaulWiFiRequestModel)
    }

    fun tryManualConnect() {
        if (view != null) {
            view!!.validatenewnetwork()
        }
    }

    fun connecttoRouter() {
        // Uses the temporary SSID and password previously stored in Hawk.
        model.connectToRouter(
            Hawk.get(Const.KEY_TEMP_SSID),
            Hawk.get(Const.KEY_TEMP_PASSWORD),
            WOBAAPITypes.WOBA_SCAN
        )
    }

    fun errorManual() {
        if (view != null) {
            view!!.connectfailure()
        }
    }

    fun tryfailuremaunal() {
        if (view != null) {
            view!!.manualtryfailure()
        }
    }

    fun handleConnectionSuccess(wobaApiCallRecordNode: Any) {
        if (view != null) {
            view!!.connectsuccess()
        }
    }

    /**
     * Stores the manager for later checknsdservice calls. Posting with zero delay runs the status
     * request on the handler's next pass instead of inside this call.
     */
    fun gotostartup(fromwhere: String, nsdManager: NsdManager)
    {
        mnsdManager = nsdManager
        mDelayHandler!!.postDelayed(mRunnableStartup, 0)
    }
    private val mRunnableStartup: Runnable = object : Runnable {
        override fun run() {
            Log.d("Testing:::Robin","showAuth")
            getDeviceStatusAll()
        }
    }

    /**
     * Returns the same runnable instance that gotostartup posts.
     */
    fun getMRunnableStartup(): Runnable {
        return mRunnableStartup
    }

    fun getDeviceStatusAll() {
        // Missing Hawk credentials fall back to empty strings.
        model.getDeviceStatusAll(Hawk.get("KEY_LCA_EMAIL_ID", ""), Hawk.get("KEY_LCA_PASSWORD", ""), "", "")
    }

    /**
     * Stays true while no recognised service has been found. The timer reports failure only if
     * this is still true when it finishes.
     */
    private var isdiscovery = true
    private var TAG = "NSDSERVICE"
    fun checknsdservice() {
        // Unregisters any earlier discovery before the listener fields are replaced.
        stopDiscovery()
        // Runs 10000 ms in total; the 1000 ms ticks do nothing, and only onFinish matters.
        timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Example: if nothing matches within 10 s, the flag is still true, so errorManual
                // runs and the view gets connectfailure.
                if (isdiscovery) {
                    isdiscovery = false
                    if (timer != null) {
                        timer!!.cancel()
                        timer = null
                    }
                    errorManual()
                } else {
                    if (timer != null) {
                        timer!!.cancel()
                        timer = null
                    }
                }
            }
        }
        timer!!.start()
        resolveListener = object : NsdManager.ResolveListener {
            override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                Log.e(TAG, "Resolve failed: $errorCode")
                stopDiscovery()
            }
            override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                Log.e(TAG, "Resolve Succeeded. $serviceInfo")
                isdiscovery = false
                // Cancelling here stops the pending timer from reporting failure after a
                // successful resolve.
                timer?.cancel()
                timer = null
                stopDiscovery()
                TelcoApplication.frommdns = false
                // Only these two service names change the base URL and the DMK connection mode.
                // For any other resolved name, frommdns is left false.
                if (serviceInfo.serviceName.equals("vap464n-mdns") || serviceInfo.serviceName.equals("arris-lca-mdns")) {
                    val port = serviceInfo.port
                    val host: InetAddress = serviceInfo.host
                    // host.toString() starts with "/", which is stripped off
                    if (port == 50012) {
                        TelcoApplication.isSecure = true
                        TelcoApplication.baseurl = "https://" + host.toString().substring(1, host.toString().length) + ":" + port.toString()
                    } else {
                        TelcoApplication.isSecure = false
                        TelcoApplication.baseurl = "http://" + host.toString().substring(1, host.toString().length) + ":" + port.toString()
                    }

                    DMKBaseLayer.setConnectionMode(AccessType.LAN_LCA, TelcoApplication.baseurl)

                    // Always built with http whatever the port, and only written to the log.
                    val ipPort =
                        "http://" + host.toString().substring(1, host.toString().length) + ":" + port.toString()
                    Log.e("Ip", ipPort)
                    TelcoApplication.frommdns = true
                    // Stores the port number as text, as received from the resolve.
                    TelcoApplication.satelliteip = port.toString()
                    TelcoApplication.instance.updateDMK(true, AccessType.LAN_LCA, "")
                    getDeviceStatusAll()
                }
            }
        }
        discoveryListener = object : NsdManager.DiscoveryListener {
            override fun onDiscoveryStarted(regType: String) {
                isdiscovery = true
                Log.d(TAG, "Service discovery started")
            }

            override fun onServiceFound(service: NsdServiceInfo) {
                Log.d(TAG, "Service discovery success$service")
                // The expected type includes the trailing dot, matching the type passed to
                // discoverServices.
                if (service.serviceType != "_http._tcp.") {
                    Log.d(TAG, "Unknown Service Type: ${service.serviceType}")
                    isdiscovery = true
                } else if (service.serviceName.equals("arris-lca-mdns") || service.serviceName.equals(
                        "vap464n-mdns")
                ) {
                    if (service.serviceName.equals("vap464n-mdns")) {
                        Log.d(TAG, "Same machine: $LogsConstant.SERVICE_NAME ")
                        // Clearing the flag means the timer will not call errorManual while
                        // resolution is pending.
                        isdiscovery = false
                        if (service.serviceName
                                .contains("mdns")
                        ) mnsdManager?.resolveService(service, resolveListener)
                    } else if (service.serviceName.equals(
                            "arris-lca-mdns")
                    ) {
                        Log.d(TAG, "Same machine: $LogsConstant.SERVICE_NAME ")
                        isdiscovery = false
                        if (service.serviceName
                                .contains("mdns")
                        ) mnsdManager?.resolveService(service, resolveListener)
                    }
                    // Stops discovery once a recognised service has been handed to resolveService.
                    stopDiscovery()
                } else {
                    Log.d(TAG, "Same machine: $LogsConstant.SERVICE_NAME OTHER")
                    isdiscovery = true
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
                // Clearing the field makes stopDiscovery skip a discovery that never started.
                discoveryListener = null
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                Log.e(TAG, "Discovery failed: Error code:$errorCode")
                isdiscovery = true
                // Tries the stop again with this same listener.
                mnsdManager?.stopServiceDiscovery(this)
            }
        }
        // Uses the callbacks built above. If mnsdManager is null, discovery never starts and only
        // the timer runs.
        mnsdManager?.discoverServices("_http._tcp.", NsdManager.PROTOCOL_DNS_SD, discoveryListener)
    }

    fun stopDiscovery() {
        if (discoveryListener != null) {
            try {
                mnsdManager?.stopServiceDiscovery(discoveryListener)
            } finally {
            }
            // Clearing the field makes repeated calls do nothing until checknsdservice registers a
            // new listener.
            discoveryListener = null
        }
    }
}
