package com.calbevel.telco.utils.locationutils

import android.app.Activity
import android.os.Looper
import com.calbevel.telco.mvp.view.BaseActivityView
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.PermissionUtils
import com.calbevel.telco.utils.TagUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import javax.inject.Inject

/**
 * Receives location updates from the fused location provider while its activity is in front.
 * Each BaseActivity gets its own receiver from Dagger and calls updateLocationListener once the
 * receiver is injected; registerCallback and unRegisterLocation start and stop the updates.
 */
class LocationReceiver @Inject constructor(
    private val baseActivityView: BaseActivityView,
    private val activity: Activity
) {
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null

    /**
     * Builds the request and the callback. The request asks for high accuracy every 30 s, at most
     * every 5 s, as BaseActivity.enableLoc does.
     */
    fun updateLocationListener() {
        val request = LocationRequest.create()
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        request.interval = 30 * 1000.toLong()
        request.fastestInterval = 5 * 1000.toLong()
        locationRequest = request
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                val fragment = baseActivityView.getCurrentFragment()
                ArrisLog.d(
                    TagUtil.shortFrom(this@LocationReceiver),
                    "Location update on " + (fragment?.javaClass?.simpleName ?: activity.javaClass.simpleName)
                )
            }
        }
    }

    /**
     * Starts the updates on the main looper. Without the location permission, or before
     * updateLocationListener, nothing is requested. The client is built on the application
     * context, so it is not tied to the activity's fragments.
     */
    fun registerCallback() {
        val callback = locationCallback ?: return
        if (!PermissionUtils.checkPermissionForLocation()) {
            return
        }
        val client = fusedLocationClient
            ?: LocationServices.getFusedLocationProviderClient(activity.applicationContext)
        fusedLocationClient = client
        client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
    }

    /**
     * Stops the updates registerCallback started. Calling it when none were started does no harm.
     */
    fun unRegisterLocation() {
        val callback = locationCallback ?: return
        fusedLocationClient?.removeLocationUpdates(callback)
    }
}
