/*
 * Classifies the device's connection as local access, remote access or no internet, and passes
 * that choice to the application's DMK setup. verifyWifiNetwork is the entry point. It loads
 * stored router records, reads Wi-Fi and mobile state, and matches the connected BSSID against the
 * routers. It then calls a dmkUrlInitialization variant or updateNetworkState, and refreshes the
 * RatView. The shared fields mAccessType and networkType feed getAccessType, so internetCheck,
 * isRAT and updateAlphaValue reflect whatever verifyWifiNetwork last set. It also stores a refresh
 * rate in Hawk and offers DNS and ping reachability checks and a per-user BSSID query.
 */
package com.calbevel.telco.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.android.dmkmodule.enums.AccessType
import com.calbevel.arrisconnectionwatcher.enums.NetworkType
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.mvp.view.dashborad.RatView
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.networkmap.BSSIDValuesForUser
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.orhanobut.hawk.Hawk
import java.io.IOException
import java.net.InetAddress
import java.sql.SQLException

object NetworkUtil {

    @JvmField
    var isInternetConnected: Boolean = false
    /**
     * When this is MOBILE, getAccessType reports RAT_LCA whatever mAccessType holds.
     */
    var networkType: NetworkType = NetworkType.WIFI
    /**
     * Written by the dmkUrlInitialization methods and updateNetworkState, and read through
     * getAccessType.
     */
    var mAccessType: AccessType = AccessType.LAN_LCA

    fun dmkUrlInitialization(encryptionKey: String) {
        mAccessType = AccessType.LAN_LCA
        ArrisLog.saveLog(TagUtil.shortFrom(this), "dmkUrlInitialization", "ENCRYPTION")
        // An empty key passes true as the first argument, the same flag the LCA and RAT variants
        // pass together with an empty key.
        TelcoApplication.instance.updateDMK(encryptionKey.isEmpty(), mAccessType, encryptionKey)
    }


    fun dmkUrlInitializationLCA() {
        Log.d("mAccessType5", "mAccessType" + mAccessType)
        mAccessType = AccessType.LAN_LCA
        ArrisLog.saveLog(TagUtil.shortFrom(this), "dmkUrlInitializationLCA", "LCA")
        TelcoApplication.instance.updateDMK(true, mAccessType, "")
    }

    fun dmkUrlInitializationRAT() {
        Log.d("mAccessType4", "mAccessType" + mAccessType)
        mAccessType = AccessType.RAT_LCA
        ArrisLog.saveLog(TagUtil.shortFrom(this), "dmkUrlInitializationRAT", "RAT")
        TelcoApplication.instance.updateDMK(true, mAccessType, "")
    }

    /**
     * Property form of getAccessType().
     */
    val accessType: AccessType
        @JvmName("accessType") get() = getAccessType()

    /**
     * The order of checks matters: a mobile network type wins first, then NO_INTERNET, then
     * RAT_LCA. Any other stored value, including LAN_LCA, maps to LAN_LCA.
     */
    fun getAccessType(): AccessType {
        return when {
            networkType == NetworkType.MOBILE -> {
                Log.d("mAccessType6", "mAccessType")
                AccessType.RAT_LCA
            }
            mAccessType == AccessType.NO_INTERNET -> {
                AccessType.NO_INTERNET
            }
            mAccessType == AccessType.RAT_LCA -> {
                Log.d("mAccessType7", "mAccessType")
                AccessType.RAT_LCA
            }
            else -> {
                Log.d("mAccessType8", "mAccessType")
                AccessType.LAN_LCA
            }
        }
    }


    fun verifyWifiNetwork(activity: Context, ratView: RatView, dbHelper: DBHelper?) {
        var routerObject = ArrayList<RouterInfoDB>()
        if (dbHelper != null)
            routerObject = NetworkMapDBOperations.getRouterDetails(dbHelper) as ArrayList<RouterInfoDB>
        val connectivityManager = TelcoApplication.instance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val mNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        // Defaults the refresh rate to 10; only the remote-access branch below raises it to 20.
        Hawk.put("refresh_rate", 10L);
        if (mNetwork != null && mNetwork.isConnected || wifiNetwork != null && wifiNetwork.isConnected) {
            val info = getWIFIInfo(activity)
            var ssid = info.ssid
            val bssid = info.bssid
            // Android reports the SSID wrapped in double quotes. For example, "Home" with quotes
            // becomes Home, so ismAXBSSID sees the bare name.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length - 1)
            }
            try {
                // Remote access is chosen only when the BSSID matches no stored router, location
                // is available, and coarse location permission is granted (the helper returns true
                // when it is denied). Every other combination selects local access.
                if (!ismAXBSSID(ssid,bssid, routerObject) && getPhoneLocationStatus() && !getLocationPermissionForApp(activity)) {
                    Log.d("mAccessType1", "mAccessType" + mAccessType)
                    dmkUrlInitializationRAT()
                    ratView.updateRATView()
                    ratView.networkCheck()
                    Hawk.put("refresh_rate", 20L);
                } else {
                    Log.d("mAccessType2", "mAccessType" + mAccessType)
                    dmkUrlInitializationLCA()
                    ratView.updateRATView()
                    ratView.networkCheck()
                    Hawk.put("refresh_rate", 10L);
                }
            } catch (e: Exception) {
            }
        } else if (mNetwork == null) {
            assert(wifiNetwork != null)
            if (!wifiNetwork!!.isConnected) {
                updateNetworkState(wifiNetwork, mNetwork, activity, routerObject, ratView)
            }
        } else {
            assert(wifiNetwork != null)
            updateNetworkState(wifiNetwork, mNetwork, activity, routerObject, ratView)
        }
    }

    private fun updateNetworkState(wifiNetwork: NetworkInfo?, mNetwork: NetworkInfo?, activity: Context, routerObject: ArrayList<RouterInfoDB>, ratView: RatView) {
        // Both branches end at NO_INTERNET. The connected branch also sets defaultError to 1 when
        // the Wi-Fi BSSID matches a stored router, and defaultError stays 0 otherwise.
        TelcoApplication.defaultError = 0
        if (wifiNetwork!!.isConnected) {
            val info = getWIFIInfo(activity)
            var ssid = info.ssid
            val bssid = info.bssid
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length - 1)
            }
            try {
                if (ismAXBSSID(ssid,bssid, routerObject)) {
                    TelcoApplication.defaultError = 1
                }
            } catch (e: Exception) {
            }
            mAccessType = AccessType.NO_INTERNET
            ratView.updateRATView()
            ratView.networkCheck()
        } else {
            mAccessType = AccessType.NO_INTERNET
            ratView.updateRATView()
            ratView.networkCheck()
        }
    }

    /**
     * Drops the last two characters of the connected BSSID and looks for that prefix inside each
     * stored router BSSID. For example, aa:bb:cc:dd:ee:f1 becomes aa:bb:cc:dd:ee: and matches a
     * router stored as aa:bb:cc:dd:ee:f0.
     */
    fun ismAXBSSID(ssid:String,bssid: String?, routerObjects: ArrayList<RouterInfoDB>): Boolean {
        // Wi-Fi connection details are unavailable
        if(bssid==null && ssid=="<unknown ssid>"){
            return false
        }
        // With no stored routers, the answer falls back to the current access type: true unless it
        // is RAT_LCA.
        if (routerObjects.isEmpty()) {
            return getAccessType() != AccessType.RAT_LCA
        }
        for (mAxObj in routerObjects) {
            val routerBssid = mAxObj.bssid
            // bssid!! throws if the BSSID is null while the SSID is known, and substring throws
            // for a BSSID under two characters. Both callers catch these exceptions.
            if (routerBssid != null && routerBssid.contains(bssid!!.substring(0, bssid.length - 2)))
                return true
        }
        return false
    }

    /**
     * Location counts as available when the GPS or network provider is enabled, or always below
     * API 23. Any exception returns false.
     */
    private fun getPhoneLocationStatus(): Boolean {
        var status = false
        try {
            val locationManager = TelcoApplication.instance
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val sdkVersion = Build.VERSION.SDK_INT
            val gpsStatus = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkStatus = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            status = gpsStatus || networkStatus || sdkVersion < 23
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: StackOverflowError) {
            e.printStackTrace()
        }

        return status
    }

    /**
     * Returns true when coarse location permission is denied.
     */
    private fun getLocationPermissionForApp(activity: Context): Boolean {
        return ContextCompat.checkSelfPermission(activity,
            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    }

     fun getWIFIInfo(context: Context): WifiInfo {
        val wifiManager = context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo
    }

    fun internetCheck(): Boolean {
        return (getAccessType() != AccessType.NO_INTERNET)
    }

    fun isRAT(): Boolean {
        // True when access is not RAT_LCA, so a true result means local access or no internet.
        return (getAccessType() != AccessType.RAT_LCA)
    }
    /**
     * Tests reachability by a DNS lookup that blocks while resolving. It returns true when the
     * name resolves and false on any exception.
     */
    fun isConnected(): Boolean {
        var inetAddress: InetAddress? = null
        try {
            inetAddress = InetAddress.getByName("google.com")
        } catch (e: Exception) {
        }

        return inetAddress != null
    }

    fun updateInternetCheck(): Boolean {
        return (getAccessType() != AccessType.NO_INTERNET)
    }

    /**
     * Half opacity while access is NO_INTERNET, full opacity otherwise.
     */
    fun updateAlphaValue(): Float {
        return if(getAccessType() == AccessType.NO_INTERNET) 0.5f else 1.0f
    }

    @Throws(SQLException::class)
    fun getBSSID(dbHelper: DBHelper): ArrayList<BSSIDValuesForUser> {
        // Returns an empty list when Hawk holds no email or no user matches it. Otherwise it
        // returns the BSSID rows whose USERID equals that user's id.
        val emailId: String =  Hawk.get<String>("KEY_EMAIL_ID") ?: return ArrayList();
        val userDetails = NetworkMapDBOperations.getUserByEmail(dbHelper,emailId)
        if(userDetails != null) {
            val queryBuilder = dbHelper.getDao(BSSIDValuesForUser::class.java).queryBuilder()
            queryBuilder.where().eq("USERID", userDetails.id)
            val query = queryBuilder.prepare()
            return dbHelper.queryByPrepared<BSSIDValuesForUser>(query, BSSIDValuesForUser::class.java) as ArrayList<BSSIDValuesForUser>
        }else{
            return ArrayList()
        }
    }

     fun isConnectedToThisServer(
        host: String,
    ): Boolean {
        val runtime = Runtime.getRuntime()
        try {
            // Host is passed as a single argument so it cannot add ping options
            val ipProcess = runtime.exec(arrayOf("/system/bin/ping", "-c", "1", host))
            // Exit status 0 means the single ping packet got a reply. I/O or interruption errors
            // fall through to false.
            return ipProcess.waitFor() == 0
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }


        return false
    }
}
