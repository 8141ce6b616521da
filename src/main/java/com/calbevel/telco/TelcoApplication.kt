/*
 * Sets up the app at process start: it builds the Dagger component, starts Hawk storage, points
 * the DMK layer at a generated base URL, starts the cloud SDK, and turns on Firebase analytics and
 * Crashlytics. The companion object holds mutable state for the whole process, such as the
 * instance, a weakly held foreground activity, setup flags and the base URL, and any caller can
 * read or change it. updateDMK reads frommdns and baseurl from that state, so whatever is set
 * there before a call decides the URL the DMK layer receives.
 */
package com.calbevel.telco

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.multidex.MultiDex
import com.android.cloudmodule.BaseCloudService
import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.enums.DeviceType
import com.calbevel.telco.di.component.AppComponent
import com.calbevel.telco.di.component.DaggerAppComponent
import com.calbevel.telco.di.module.AppModule
import com.calbevel.telco.di.module.RepositoryModule
import com.calbevel.telco.utils.ArrisLog.Companion.saveLog
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.TagUtil
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.hawk.Hawk
import io.fabric.sdk.android.Fabric
import java.lang.ref.WeakReference
import java.util.ArrayList

class TelcoApplication : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        // Instance
        var mInstance: TelcoApplication? = null
            /**
             * Assigned only by this class, in its init block, so it is set before
             * attachBaseContext and onCreate run.
             */
            private set
        var foregroundActivity: WeakReference<Activity>? = null
        var macAddresslist: ArrayList<String>? = null
        var macadress: String? = null
        var satelliteip: String = ""
        var frindelyname: String? = null
        var isSecure: Boolean = true
        // variables
        var fromlcaerror: Boolean = false
        var isOnBoard: Boolean = false
        var isSatelliteOnBoard: Boolean = false
        var isOnHomeNetwork: Boolean = false
        var fromnetworkchange: Boolean = false
        var modelType: String = ""
        var getstartedoption: Int? = -1
        var satelliteCount: Int? = 0
        var devicetype: Int? = 0
        var defaultError = -1
        var OnBoardComplete: Boolean = false
        var frommdns: Boolean = false
        var fromsetting: Boolean = false
        var wireless: Int? = 0

        var baseurl: String = ""
        var sAppComponent: AppComponent? = null
            private set

        /**
         * Throws a NullPointerException if read before the application object has been
         * constructed.
         */
        val instance: TelcoApplication
            get() = mInstance!!

        /**
         * Throws if setForegroundActivity was never called or if the activity behind the weak
         * reference has been garbage collected.
         */
        val requireForegroundActivity: Activity
            get() = foregroundActivity!!.get()!!

        fun setForegroundActivity(foregroundAct: Activity) {
            // A weak reference keeps this static field from holding a finished activity in memory.
            foregroundActivity = WeakReference(foregroundAct)
        }
    }


    /**
     * Pushes the connection mode, the device type and the security settings into DMKBaseLayer,
     * using the shared baseurl rather than a URL passed in by the caller.
     */
    fun updateDMK(isSecure: Boolean, accessType: AccessType, encryptionKey: String) {

        var accesstype = ""
        // The label is only written to the log: a value of 1 gives "LAN_LCA", 2 gives "RAT_LCA"
        // and any other value gives an empty string.
        if (accessType.value == 1) {
            accesstype = "LAN_LCA"

        } else if (accessType.value == 2) {
            accesstype = "RAT_LCA"
        } else
            accesstype = ""

        // If frommdns is false, baseurl is rebuilt as a LAN_LCA URL from the companion's isSecure
        // flag. If it is true, the baseurl already set in the companion is kept.
        if (!frommdns) {
            baseurl = ArrisUtils.getGeneratedURL(
                this,
                TelcoApplication.isSecure,
                AccessType.LAN_LCA,
                ""
            )
        }

        saveLog(
            TagUtil.shortFrom(this@TelcoApplication),
            "ACCESS_TYPE",
            accesstype
        )

        DMKBaseLayer.setConnectionMode(accessType, baseurl)
        DMKBaseLayer.setDeviceType(DeviceType.NVG)
        Log.e("Error", "Secure=" + isSecure)
        // The parameter isSecure hides the companion field here. The parameter is passed first and
        // the companion value second.
        DMKBaseLayer.setRetroClient(isSecure, TelcoApplication.isSecure, frommdns)
    }
    var isServiceConnected = false
    private var mFirebaseAnalytics: FirebaseAnalytics? = null


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        saveLog(
            TagUtil.shortFrom(this),
            "attachBaseContext",
            "Attach context"
        )
        // Installing MultiDex in attachBaseContext lets classes in secondary dex files load before
        // onCreate.
        MultiDex.install(this)
    }

    init {
        mInstance = this
    }

    override fun onCreate() {
        super.onCreate()
        // The component is built first so that later code can get dependencies from sAppComponent.
        sAppComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .repositoryModule(RepositoryModule())
            .build()
        initHawk()
        initDMKModule()
        initCloudSDK(this, ArrisUtils.constructAWSConfigString())
        // This must come after initHawk, because Hawk cannot store values until it has been
        // initialized.
        Hawk.put("refresh_rate", 10L)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics!!.setAnalyticsCollectionEnabled(true)
        }
        Fabric.with(
            this, Crashlytics.Builder()
                .core(
                    CrashlyticsCore.Builder()
                        .build()
                )
                .build()
        )
    }

    private fun initCloudSDK(applicationContext: Context, mAwsKeys: String) {
        BaseCloudService.initSDK(applicationContext, mAwsKeys)
    }


    /**
     * Generates baseurl, logs it, then calls updateDMK. When frommdns is false, updateDMK
     * generates the URL a second time from the same inputs.
     */
    private fun initDMKModule() {
        DMKBaseLayer.initialize(this@TelcoApplication)
        baseurl = ArrisUtils.getGeneratedURL(
            this,
            isSecure,
            AccessType.LAN_LCA,
            ""
        )
        saveLog(TagUtil.shortFrom(this), "BASE_URL_CONST", baseurl)
        updateDMK(true, AccessType.LAN_LCA, "")

    }


    private fun initHawk() {
        // Builds Hawk with its default settings, tied to the application context.
        Hawk.init(this)
            .build()
        saveLog(TagUtil.shortFrom(this), "initHawk", "Initialize Hawk")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
