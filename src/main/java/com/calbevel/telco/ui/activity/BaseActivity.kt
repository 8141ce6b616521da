/*
 * Base activity for the app's screens: it applies the stored language, injects dependencies and
 * gives subclasses helpers for fragment transactions and activity switches. A subclass calls one
 * of the onCreate(savedInstanceState, layoutRes…) overloads from its own onCreate. That call
 * builds the Dagger component, inflates the layout, creates the DBHelper and a connectivity
 * receiver, which onResume registers and onPause unregisters. Fragments are tagged and
 * back-stacked under their simple class name, and showFragment, replaceSelfFragment and
 * checkIfExistAndLoad use that name to find them again. Most granted permission results end in one
 * sequence: make sure location is on via enableLoc, then check the network, then show
 * ConnectingFragment or an error dialog. A granted camera permission starts an image chooser; its
 * result is decoded, rotated and saved off the main thread, then handed to a visible
 * ProfileDetailsFragment.
 */
package com.calbevel.telco.ui.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.di.component.BaseActivityComponent
import com.calbevel.telco.di.component.DaggerBaseActivityComponent
import com.calbevel.telco.di.module.BaseActivityModule
import com.calbevel.telco.managers.AlertdialogListner
import com.calbevel.telco.mvp.view.BaseActivityView
import com.calbevel.telco.mvp.view.dashborad.RatView
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ui.activity.authetication.OnBoardingDescriptionActivity
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity
import com.calbevel.telco.ui.fragment.AlertNotifyDialogFragment
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.fragment.authentication.ConnectingFragment
import com.calbevel.telco.ui.fragment.parentalcontrol.ProfileDetailsFragment
import com.calbevel.telco.ui.listeners.BaseNavigationListener
import com.calbevel.telco.ui.listeners.OnDialogNevigationListener
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.FileUtils
import com.calbevel.telco.utils.LocalizationUtil
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.ParentalControlUtils
import com.calbevel.telco.utils.PermissionUtils
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.locationutils.LocationReceiver
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.orhanobut.hawk.Hawk

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Objects

import javax.inject.Inject

/**
 * Implements the view and navigation callbacks with defaults, so a subclass overrides only the
 * screens it actually navigates to.
 */
open class BaseActivity : AppCompatActivity(), BaseActivityView, BaseNavigationListener, RatView {
    /**
     * Created only by the three-argument onCreate; while it is null, onResume and onPause skip
     * registration, so activities that never call that overload get no connectivity callbacks.
     */
    private var bWiFiStateReceiver: BroadcastReceiver? = null
    /**
     * Null until the three-argument onCreate runs; it is then passed to the WiFi check on each
     * connectivity change.
     */
    var dbHelper: DBHelper? = null
    var mErrorType = 0

    /**
     * Filled by sComponent.inject in setUpDependencies; reading it before that call throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    @Inject
    lateinit var mLocationServices: LocationReceiver
    /**
     * Built lazily by the first enableLoc call and reused by later calls, so only one client
     * exists per activity instance.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    var sComponent: BaseActivityComponent? = null
    /**
     * Defaults to true and changes only through needNetworkSwitching.
     */
    var mNeedSwitching = true
    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless a provider with exactly
     * this authority is declared, so the string has to stay in step with that declaration.
     */
    private val CAPTURE_IMAGE_FILE_PROVIDER = "com.calbevel.WiFiHome.fileprovider"
    /**
     * Request code for the image chooser, matched in onActivityResult together with RESULT_OK.
     */
    val TAKE_PIC_CONSTANT = 19335
    /**
     * Passed to startResolutionForResult in enableLoc; the outcome comes back through
     * onActivityResult under this code.
     */
    val REQUEST_CHECK_SETTINGS = 1901
    val REQUEST_CHANGE_WIFI = 1902

    /**
     * Runs before onCreate, so the locale must be fixed here for resources loaded later to use it;
     * Hawk must already be initialised by this point.
     */
    override fun attachBaseContext(newBase: Context) {
        // The stored value selects the locale: 0 or an absent key gives en-US, 1 gives fr-FR, 2
        // gives es-ES. Any other number also falls back to en-US, because neither inner branch
        // matches it.
        val currentlanguage = Hawk.get<Int>("Language", 0)
        var languages = "en"
        var country = "US"
        if (currentlanguage != 0) {
            if (currentlanguage == 1) {
                languages = "fr"
                country = "FR"
            } else if (currentlanguage == 2) {
                languages = "es"
                country = "ES"
            }
        }
        // The wrapped context from LocalizationUtil becomes the activity's base, so every
        // getString and layout inflation reads the chosen language.
        super.attachBaseContext(LocalizationUtil.applyLanguage(newBase, languages, country))
    }

    /**
     * Stores the flag in mNeedSwitching; nothing else in this class reacts to it.
     */
    fun needNetworkSwitching(switchable: Boolean) {
        mNeedSwitching = switchable
    }

    /**
     * Restarts at onboarding: clearAllActivities finishes this activity and clears the task, so
     * the user cannot go back into the previous screens.
     */
    override fun doBLEOnboarding() {
        Log.d("onboarding..","BaseActivity")
        clearAllActivities(OnBoardingDescriptionActivity::class.java)

    }

    /**
     * Goes to the same onboarding screen with a cleared task as doBLEOnboarding; errorCode does
     * not change the destination.
     */
    override fun showTroubleShootProblem(errorCode: String) {
        clearAllActivities(OnBoardingDescriptionActivity::class.java)

    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity in the task, this one included, so no finish
     * call is needed here.
     */
    override fun showHome() {
        val intent_service = Intent(this@BaseActivity, DashboardActivity::class.java)
        intent_service.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent_service)
    }

    /**
     * Delegates to the three-argument overload with an empty label, then sets the foreground
     * activity and runs setUpDependencies again after that overload has done both.
     */
    fun onCreate(savedInstanceState: Bundle?, layoutRes: Int) {
        onCreate(savedInstanceState, layoutRes, "")
        TelcoApplication.setForegroundActivity(this)
        setUpDependencies()

    }

    /**
     * Creates a new Dagger component bound to this activity on every call and stores it in
     * sComponent, replacing any earlier one.
     */
    private fun setUpDependencies() {
        val baseActivityModule = BaseActivityModule(this@BaseActivity)
        sComponent = DaggerBaseActivityComponent.builder()
            .baseActivityModule(baseActivityModule)
            .build()
        // inject must come before the next line, because updateLocationListener reads the lateinit
        // mLocationServices that inject fills.
        sComponent!!.inject(this)
        mLocationServices.updateLocationListener()

    }

    /**
     * Order matters: super.onCreate has to run first, the vector flag and injection come before
     * setContentView, and findViewById only works after the layout is set.
     */
    fun onCreate(savedInstanceState: Bundle?, layoutRes: Int, label: String) {
        super.onCreate(savedInstanceState)
        TelcoApplication.setForegroundActivity(this)

        // A process-wide AppCompat flag; it is set before inflation so that vector resources in
        // the layout load through the compat path.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setUpDependencies()
        setContentView(layoutRes)
        // Layouts without a view with id parent return null here, and the safe call then skips the
        // brand background.
        val view = findViewById<View>(R.id.parent)
        view?.setBackgroundColor(ContextCompat.getColor(this, R.color.brand_color))
        dbHelper = DBHelper(this)
        supportActionBar?.hide()

        // Reacts to each connectivity broadcast while registered (between onResume and onPause),
        // but only once onboarding is complete; before that, broadcasts are ignored.
        bWiFiStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (getOnBoardComplete()) {
                    updateNetworkUrl(context)
                }
            }
        }
        ArrisLog.saveLog(TagUtil.shortFrom(this), "onCreate", "Base Activity Created")

    }

    /**
     * Posts the WiFi check one second later on the current thread's looper; for a receiver
     * registered with the default handler, that is the main thread.
     */
    private fun updateNetworkUrl(context: Context) {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                // this@BaseActivity is needed because a bare this inside run would refer to the
                // anonymous Runnable, not the activity.
                NetworkUtil.verifyWifiNetwork(context, this@BaseActivity,dbHelper)

            }
        }, 1000)

    }

    /**
     * The back-stack count is read before super.onBackPressed, so the log shows the depth as it
     * was before the pop.
     */
    override fun onBackPressed() {
        val backCount = supportFragmentManager.backStackEntryCount
        ArrisLog.saveLog(
            TagUtil.shortFrom(this),
            "onBackPressed",
            "Back StackEntry Count $backCount"
        )

        val minimum = minimumBackStackEntryCount()
        // Both branches call super; the only difference is that when the count differs from the
        // minimum, or no minimum is set, an IllegalStateException is logged instead of thrown.
        // With the default minimum of 5 and exactly 5 entries, the unguarded call runs.
        if (minimum == null || backCount != minimum) {
            try {
                super.onBackPressed()
            } catch (e: IllegalStateException) {
                ArrisLog.saveLog(TagUtil.shortFrom(this), "onBackPressed", e.message.toString())
                ArrisLog.d(TagUtil.shortFrom(this), e.message.toString())
            }

        } else {
            super.onBackPressed()
        }
        if (TextUtils.equals(TagUtil.shortFrom(this), "ConfirmPasscodeActivity")) {

        } else {
            if (TextUtils.equals(TagUtil.shortFrom(this), "RegistrationActivity")) {

            }


        }


    }


    /**
     * Subclasses override this to set their own count, or return null so that every back press
     * takes the guarded path.
     */
    protected open fun minimumBackStackEntryCount(): Int? {
        return 5
    }

    /**
     * Looks in R.id.container, while the permission and image-result code below look in
     * R.id.contentFrame; a subclass layout decides which of the two ids exists.
     */
    override fun getCurrentFragment(): Fragment? {
        return getCurrentFragment(R.id.container)
    }

    /**
     * Both transactions are queued on the same FragmentManager and run in order, so the pop
     * happens before the new fragment is shown.
     */
    protected fun replaceSelfFragment(target: Fragment, container: Int, addToBackStack: Boolean) {
        // Pops all entries above and including the most recent one named after the target's class,
        // plus any matching entries directly below it. If no entry has that name, nothing is
        // popped.
        supportFragmentManager.popBackStack(
            target::class.java.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        if (!addToBackStack) {
            showFragmentNoBackStack(target, container)
        } else {
            showAndAddFragmentToBackStack(target, container)
        }

    }

    override fun networkCheck() {


    }

    /**
     * Reuses a fragment already known to the FragmentManager under the tag; if the tag is unknown,
     * nothing happens and no new fragment is created.
     */
    protected fun loadFragmentByTag(fragmentTag: String, container: Int, addToBackStack: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment != null) {
            if (addToBackStack) {
                showAndAddFragmentToBackStack(fragment, container)
            } else {
                showFragmentNoBackStack(fragment, container)
            }
        }
    }

    /**
     * The check uses identity (!==): when this very instance is already registered under the tag,
     * nothing happens. A different instance with the same tag, or no instance at all, is pushed
     * with a new back-stack entry.
     */
    protected fun checkIfExistAndLoad(tag: String, container: Int, fragment: Fragment) {
        if (supportFragmentManager.findFragmentByTag(tag) !== fragment) {
            showAndAddFragmentToBackStack(fragment, container)
        }

    }

    protected fun showAndAddFragmentToBackStack(fragment: Fragment) {
        showAndAddFragmentToBackStack(fragment, 0)
    }

    /**
     * Only reverses an earlier hide on the given fragment; it neither hides others nor adds a
     * back-stack entry. commitAllowingStateLoss lets it run even after state has been saved.
     */
    protected fun showFragmentFromBackStack(fragment: Fragment) {
        supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
    }

    fun getCurrentFragment(container: Int): Fragment? {
        return supportFragmentManager.findFragmentById(container)
    }

    /**
     * Tag and back-stack name are both the simple class name; showFragment, replaceSelfFragment
     * and displayError find fragments again by that name. commitAllowingStateLoss avoids a crash
     * after onSaveInstanceState, but the change can be lost if the activity is later restored.
     */
    protected fun showAndAddFragmentToBackStack(fragment: Fragment, container: Int) {
        supportFragmentManager.beginTransaction()
            .replace(container, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Uses container 0 and forwards isback, which decides whether a back-stack entry is added.
     */
    protected fun showFragmentAndAllowState(fragment: Fragment, isback: Boolean) {
        showFragmentAndAllowState(fragment, 0, isback)
    }

    /**
     * With isback true this matches showAndAddFragmentToBackStack; with false it matches
     * showFragmentNoBackStack, so the back button cannot return to the fragment that was replaced.
     */
    protected fun showFragmentAndAllowState(
        fragment: Fragment,
        container: Int,
        isback: Boolean
    ) {
        if (isback) {
            Log.e("Isback", isback.toString() + "")
            supportFragmentManager.beginTransaction().replace(
                container,
                fragment,
                fragment.javaClass.simpleName
            ).addToBackStack(fragment.javaClass.simpleName).commitAllowingStateLoss()
        } else {
            Log.e("IsbackNo", isback.toString() + "")
            supportFragmentManager.beginTransaction().replace(
                container,
                fragment,
                fragment.javaClass.simpleName
            ).commitAllowingStateLoss()
        }


    }

    /**
     * Replaces without a back-stack entry, so back skips this fragment and returns to whatever
     * entry was pushed before it.
     */
    protected fun showFragmentNoBackStack(fragment: Fragment, container: Int = 0) {
        supportFragmentManager.beginTransaction().replace(
            container,
            fragment,
            fragment.javaClass.simpleName
        ).commitAllowingStateLoss()
    }

    /**
     * Runs exactly the same transaction as showFragmentNoBackStack; it pops and removes nothing
     * else.
     */
    protected fun showFragmentNoBackStackkillall(fragment: Fragment, container: Int = 0) {
        supportFragmentManager.beginTransaction().replace(
            container,
            fragment,
            fragment.javaClass.simpleName
        ).commitAllowingStateLoss()
    }

    /**
     * Runs exactly the same transaction as showAndAddFragmentToBackStack; earlier entries stay on
     * the stack.
     */
    protected fun showFragmentBackStackkillall(fragment: Fragment, container: Int = 0) {
        supportFragmentManager.beginTransaction().replace(
            container,
            fragment,
            fragment.javaClass.simpleName
        ).addToBackStack(fragment.javaClass.simpleName).commitAllowingStateLoss()
    }

    /**
     * Two phases: first all back-stack entries are undone, then any fragments still attached are
     * removed. The second phase uses commit(), which throws IllegalStateException once state has
     * been saved, so call this only while the activity is active.
     */
    protected fun clearStack() {
        //Here we are clearing back stack fragment entries
        val backStackEntry = supportFragmentManager.backStackEntryCount
        if (backStackEntry > 0) {
            for (i in 0 until backStackEntry) {
                // The immediate pop runs synchronously, so each loop pass undoes exactly one
                // entry; with 3 entries there are three pops and the stack ends empty.
                supportFragmentManager.popBackStackImmediate()
            }
        }

        //Here we are removing all the fragment that are shown here
        if (supportFragmentManager.fragments.isNotEmpty()) {
            for (i in supportFragmentManager.fragments.indices) {
                val mFragment: Fragment? = supportFragmentManager.fragments[i]
                if (mFragment != null) {
                    // Each removal is a separate transaction, queued and executed after this
                    // method returns.
                    supportFragmentManager.beginTransaction().remove(mFragment).commit()
                }
            }
        }
    }

    fun showFragment(fragment: Fragment) {
        showFragment(fragment, 0)
    }

    /**
     * Existence is keyed on the simple class name. When found and added, that instance is shown
     * without a new back-stack entry. Otherwise the given one replaces the container and is pushed.
     */
    fun showFragment(fragment: Fragment, containerId: Int = 0) {
        val existing =
            supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)
        // Example: if a ProfileDetailsFragment tagged ProfileDetailsFragment is already added, a
        // new ProfileDetailsFragment passed in here is ignored and the existing one is shown.
        if (existing != null && existing.isAdded)
            showFragmentFromBackStack(existing)
        else
            showAndAddFragmentToBackStack(fragment,containerId)
    }

    /**
     * A null name with the inclusive flag pops the whole back stack synchronously; with an empty
     * stack the call is skipped.
     */
    protected fun popAll() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * Starts the target on top of this activity, which stays in the back stack.
     */
    protected fun showActivity(target: Class<*>) {
        showActivity(Intent(this, target), false)
    }

    protected fun showActivity(target: Class<*>, bundle: Bundle) {
        val intent = Intent(this, target)
        intent.putExtras(bundle)
        showActivity(intent, false)
    }

    protected fun showActivityAndFinish(target: Class<*>) {
        showActivity(Intent(this, target), true)
    }

    /**
     * CLEAR_TOP and NEW_TASK are set here, and showActivity adds CLEAR_TASK too, so the result
     * matches showActivityAndFinish: the target becomes the only activity in a new task.
     */
    protected fun clearAllActivities(target: Class<*>) {
        val intent = Intent(this, target)
        intent.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        showActivity(intent, true)
    }

    protected fun showActivityAndFinish(intent: Intent) {
        showActivity(intent, true)
    }

    /**
     * With isFinish, CLEAR_TASK removes every activity in the task before the target starts, and
     * finish() also ends this one. Without it, the intent's own flags are used unchanged.
     */
    fun showActivity(intent: Intent, isFinish: Boolean) {
        if (isFinish) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else {
            startActivity(intent)
        }

    }

    /**
     * Routes the navigation callback through onBackPressed, so the minimum-count logic and logging
     * apply to it as well.
     */
    override fun backPress() {
        onBackPressed()
    }


    /**
     * No-op defaults for the navigation callbacks; subclasses that reach these screens override
     * them.
     */
    override fun shoNetworkMap() {
    }

    override fun showHelpSettings() {
    }

    override fun showAuth() {
    }

    override fun showSign() {
    }

    override fun showRegistration() {
    }

    override fun showTermsOfUse() {
    }

    /**
     * Each branch checks only grantResults[0], so for a multi-permission request only the first
     * permission decides the outcome. An empty result array counts as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Captured before the branches; only the camera branch uses it.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (requestCode == Const.REQUEST_LOCATION_BT) {
            // Shared granted path: if location is off, enableLoc asks for it and returns. Its
            // settings callback then repeats the network check and fragment switch, so those steps
            // are not run twice.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!ArrisUtils.isLocationEnabled(applicationContext)) {
                    enableLoc()
                    return
                }
                // With a network, ConnectingFragment replaces R.id.container without a back-stack
                // entry; otherwise a check-network error dialog is shown and the current screen
                // stays.
                if (ArrisUtils.isNetworkAvailable()) {
                    showFragmentAndAllowState(
                        ConnectingFragment(),
                        R.id.container,
                        false
                    )
                } else {
                    AlertDialogUtil().errorDialog(
                        getString(R.string.checknetwork),
                        this
                    )
                }
            } else {
                // Asks for fine location again only when the system says a rationale should be
                // shown; after a denial with "don't ask again", nothing happens.
                if (permissions.isNotEmpty() && shouldShowRequestPermissionRationale(permissions[0])) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        Const.REQUEST_LOCATION_BT

                    )
                }

            }
        } else if (requestCode == Const.REQUEST_ENABLE_BT) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This path goes on only on Lollipop or later and only when fine location is
                // already granted; otherwise a granted result here changes nothing on screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (!ArrisUtils.isLocationEnabled(applicationContext)) {
                            enableLoc()
                            return
                        }
                        if (ArrisUtils.isNetworkAvailable()) {
                            showFragmentAndAllowState(
                                ConnectingFragment(),
                                R.id.container, false
                            )
                        } else {
                            AlertDialogUtil().errorDialog(
                                getString(R.string.checknetwork),
                                this
                            )
                        }


                    }
                }
            } else {
                ArrisLog.d(
                    TagUtil.shortFrom(this),
                    "Permission denied for Enabling Bluetooth " + Const.REQUEST_ENABLE_BT
                )

            }

        } else if (requestCode == PermissionUtils.LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Location being granted is not enough: read-storage permission is also required
                // before the connecting flow. If it is missing, it is requested, and its result
                // comes back through the READ_STORAGE branch below.
                if (PermissionUtils.checkPermissionForReadExternalStorage()) {
                    if (!ArrisUtils.isLocationEnabled(this)) {
                        enableLoc()
                        return
                    }
                    if (ArrisUtils.isNetworkAvailable()) {
                        showFragmentAndAllowState(
                            ConnectingFragment(),
                            R.id.container,
                            false
                        )
                    } else {
                        AlertDialogUtil().errorDialog(
                            getString(R.string.checknetwork),
                            this
                        )
                    }

                } else {
                    PermissionUtils.requestReadExternalStoragePermission(this)
                }
            } else {
                // Denial goes to PermissionUtils.showPermissionDialog with the package name.
                PermissionUtils.showPermissionDialog(this, packageName)
            }
        } else if (requestCode == PermissionUtils.READ_STORAGE_PERMISSION_REQUEST_CODE) {
            // Reached after the storage request made in the location branch; a grant here runs the
            // same location and network sequence.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ArrisLog.saveLog(
                    TagUtil.shortFrom(this), "onRequestPermissionsResult",
                    "Permission for reading external Storage "
                            + PermissionUtils.READ_STORAGE_PERMISSION_REQUEST_CODE.toString() + ""
                )
                if (!ArrisUtils.isLocationEnabled(this)) {
                    enableLoc()
                    return
                }
                if (ArrisUtils.isNetworkAvailable()) {
                    showFragmentAndAllowState(
                        ConnectingFragment(),
                        R.id.container,
                        false
                    )
                } else {
                    AlertDialogUtil().errorDialog(
                        getString(R.string.checknetwork),
                        this
                    )
                }


            } else {
                ArrisLog.d(
                    TagUtil.shortFrom(this),
                    "Permission denied for reading external Storage " + PermissionUtils.READ_STORAGE_PERMISSION_REQUEST_CODE
                )
                PermissionUtils.showPermissionDialog(this, packageName)
            }


        } else if (requestCode == PermissionUtils.PHONE_CALL_PERMISSION_REQUEST_CODE) {
            // A granted phone-call permission leads into the same location and network sequence as
            // the other branches.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!ArrisUtils.isLocationEnabled(this)) {
                    enableLoc()
                    return
                }
                if (ArrisUtils.isNetworkAvailable()) {
                    showFragmentAndAllowState(
                        ConnectingFragment(),
                        R.id.container,
                        false
                    )
                } else {
                    AlertDialogUtil().errorDialog(
                        getString(R.string.checknetwork),
                        this
                    )
                }

            } else {
                PermissionUtils.showPermissionDialog(this, packageName)
            }

        } else if (requestCode == PermissionUtils.CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The chooser opens only if the fragment in R.id.contentFrame is a
                // ProfileDetailsFragment and visible; otherwise the grant has no visible effect.
                if (currentFragment is ProfileDetailsFragment) {
                    if ((currentFragment as ProfileDetailsFragment).isVisible()) {
                        val chooserIntent = pickImageChooserIntent
                        // resolveActivity returning null means no app can handle the chooser, and
                        // then startActivityForResult is skipped instead of throwing
                        // ActivityNotFoundException.
                        if (chooserIntent.resolveActivity(packageManager) != null) {
                            startActivityForResult(chooserIntent, TAKE_PIC_CONSTANT)
                        }
                    }
                }
            } else {
                // Non-cancelable, so the user has to pick OK or Cancel.
                val alertDialog = AlertDialog.Builder(this).create()
                alertDialog.setCancelable(false)
                alertDialog.setMessage(getString(R.string.camera_permission_denied))
                alertDialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    "OK",
                    DialogInterface.OnClickListener { dialog, which ->
                        val intent = Intent()
                        // Opens this app's own details page in system settings, the usual place
                        // for the user to grant the camera permission by hand.
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                    })
                alertDialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    "Cancel",
                    DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
                alertDialog.show()
            }
        }

    }

    // Chooser combining camera capture and gallery pick, preferring the documents UI as main entry
    val pickImageChooserIntent: Intent
        get() {
            // Each call returns the same cache file URI, so a new camera capture overwrites the
            // previous one. An IOException from creating the file reaches the caller of this
            // property.
            val outputFileUri = getCaptureImageOutputUri()
            val allIntents: MutableList<Intent> = ArrayList()
            val packageManager = packageManager
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // One explicit intent is built per camera app found, so that each shows up as its own
            // entry in the chooser.
            val listCam = packageManager.queryIntentActivities(captureIntent, 0)
            for (res in listCam) {
                val intent = Intent(captureIntent)
                intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                intent.setPackage(res.activityInfo.packageName)
                // Camera apps write the full image to this URI; if the directory could not be
                // created, the URI is null and the capture arrives without EXTRA_OUTPUT.
                if (outputFileUri != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
                }
                allIntents.add(intent)
            }
            // Gallery entries ask for any image MIME type and carry no output URI, since the
            // picked content comes back as the result's data.
            val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
            galleryIntent.type = "image/*"
            val listGallery = packageManager.queryIntentActivities(galleryIntent, 0)
            for (res in listGallery) {
                val intent = Intent(galleryIntent)
                intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                intent.setPackage(res.activityInfo.packageName)
                allIntents.add(intent)
            }
            // Example: two camera apps and one gallery app give three intents. If the documents UI
            // is among them it becomes the main intent; otherwise the last one, the gallery entry
            // here, is used.
            var mainIntent = allIntents[allIntents.size - 1]
            for (intent in allIntents) {
                if (Objects.requireNonNull(intent.component)?.className == "com.android.documentsui.DocumentsActivity") {
                    mainIntent = intent
                    break
                }
            }
            // The main intent is removed so it does not appear twice, once as the chooser target
            // and once among the extra entries.
            allIntents.remove(mainIntent)
            val chooserIntent = Intent.createChooser(mainIntent, "Select source")
            // The remaining intents become EXTRA_INITIAL_INTENTS, shown as extra choices beside
            // the main intent's handlers.
            val os = allIntents.toTypedArray<Parcelable>()
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, os)
            return chooserIntent
        }

    /**
     * Returns null only when the my_images directory cannot be created; the path is the same one
     * ImageAsyncOperation reads back after a camera capture.
     */
    private fun getCaptureImageOutputUri(): Uri? {
        val imagePath = File(cacheDir, "my_images")
        if (!imagePath.exists()) {
            if (!imagePath.mkdirs()) {
                return null
            }
        }
        val localVarFile = File(imagePath, "image.jpg")
        if (!localVarFile.exists()) {
            localVarFile.createNewFile()
        }
        // The FileProvider URI lets the camera app write into this app's private cache without the
        // file being publicly readable.
        return FileProvider.getUriForFile(this, CAPTURE_IMAGE_FILE_PROVIDER, localVarFile)
    }

    /**
     * Only the chooser result is handled here; every other code, REQUEST_CHECK_SETTINGS included,
     * reaches only super, so a subclass that needs those outcomes has to handle them itself. A
     * cancelled pick is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TAKE_PIC_CONSTANT && resultCode == RESULT_OK) {
            ImageAsyncOperation(this, data).execute()
        }
    }

    /**
     * Every touch that no view consumes is passed to the debug click logger, and its return value
     * decides whether the event counts as consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return ArrisLog.debugClicks(event, this)
    }

    /**
     * Holds the activity through a WeakReference so that a pending task does not keep a finished
     * activity in memory. Being an inner class, it still reaches the activity directly through
     * this@BaseActivity.
     */
    private inner class ImageAsyncOperation(context: BaseActivity, data: Intent?) :
        AsyncTask<Void, Void, Bitmap>() {
        /**
         * Read in the constructor on the main thread, so the fragment is the one showing when the
         * result arrived, even if the screen changes while decoding runs.
         */
        private val currentFragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.contentFrame)
        private val data: Intent?
        private val context: WeakReference<BaseActivity>

        override fun doInBackground(vararg args: Void): Bitmap? {
            var bitmap: Bitmap? = null
            // A result carrying a data URI means a gallery pick. Anything else is treated as a
            // camera capture, which wrote to the fixed cache file instead.
            if (data != null && data.data != null) {
                try {
                    val uri = data.data
                    bitmap = MediaStore.Images.Media.getBitmap(this@BaseActivity.contentResolver, uri)
                    val realPath = FileUtils.getPath(this@BaseActivity, uri)
                    // The bitmap is already decoded at this point. If the path lookup or the
                    // rotation throws, the catch blocks leave the unrotated image in bitmap.
                    bitmap = ParentalControlUtils.rotateImageIfRequired(bitmap, realPath!!)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Reads back the same cacheDir/my_images/image.jpg that getCaptureImageOutputUri
                // passed to the camera. If the directory cannot be made, the task returns null and
                // nothing is updated.
                try {
                    val imagesDir = File(this@BaseActivity.cacheDir, "my_images")
                    if (!imagesDir.exists()) {
                        if (!imagesDir.mkdirs()) {
                            return null
                        }
                    }
                    val localVarFile = File(imagesDir, "image.jpg")
                    // decodeFile returns null for a missing or unreadable file, and then neither
                    // saving nor the fragment update happens.
                    bitmap = BitmapFactory.decodeFile(localVarFile.absolutePath)
                    bitmap = ParentalControlUtils.rotateImageIfRequired(bitmap, localVarFile.absolutePath)
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Saving runs on the background thread, keyed by the PROFILE_IDX value stored in Hawk,
            // with "-1" when none is stored.
            if (bitmap != null) {
                if (currentFragment is ProfileDetailsFragment) {
                    if ((currentFragment as ProfileDetailsFragment).isVisible()) {
                        ParentalControlUtils.saveImage(
                            context.get(),
                            Hawk.get("PROFILE_IDX", "-1"),
                            bitmap,
                            this@BaseActivity.cacheDir
                        )
                    }
                }
            }
            return bitmap
        }

        /**
         * Runs on the main thread, so touching the fragment's views is allowed here. The weak
         * reference and the isFinishing check stop updates after the activity is gone.
         */
        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)
            if (context.get() != null && !context.get()!!.isFinishing) {
                if (result != null) {
                    if (currentFragment is ProfileDetailsFragment) {
                        if ((currentFragment as ProfileDetailsFragment).isVisible()) {
                            (currentFragment as ProfileDetailsFragment).updateProfilePics(result)
                        }
                    }
                }
            }
        }

        /**
         * Runs after the property initialisers, so currentFragment has already been read when data
         * and context are assigned.
         */
        init {
            this.context = WeakReference(context)
            this.data = data
        }
    }

    /**
     * Reached when location is off. It checks the device's location settings against a
     * high-accuracy request; a SUCCESS result continues with the same network check and
     * ConnectingFragment switch used after permission grants.
     */
    fun enableLoc() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = GoogleApiClient.Builder(this.application.applicationContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(bundle: Bundle?) {
                        Log.d("IsConnected", "Connected")
                    }

                    override fun onConnectionSuspended(i: Int) {
                        // Reconnects straight away after a suspension, so the settings check can
                        // keep working with the same client.
                        mGoogleApiClient!!.connect()
                    }

                })
                .addOnConnectionFailedListener { }.build()
        }
        // connect is called on every call, including when the client was built earlier.
        mGoogleApiClient!!.connect()

        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Interval 30 × 1000 = 30000 ms and fastest interval 5 × 1000 = 5000 ms; these only
        // describe the request whose settings are being checked.
        locationRequest.interval = 30 * 1000.toLong()
        locationRequest.fastestInterval = 5 * 1000.toLong()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        // setAlwaysShow(true) asks the system to show the enable-location dialog even when the
        // user has turned it down before.
        builder.setAlwaysShow(true)
        val result = LocationServices.SettingsApi.checkLocationSettings(
            mGoogleApiClient,
            builder.build()
        )

        // The callback runs asynchronously; this inside the lambda still means the activity, since
        // a lambda does not bring its own receiver the way an anonymous object does.
        result.setResultCallback { result ->
            val status = result.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> {
                    Log.d("IsConnected", "LocationSettingsStatusCodes.SUCCESS")
                    if (ArrisUtils.isNetworkAvailable()) {
                        showFragmentAndAllowState(
                            ConnectingFragment(),
                            R.id.container, false
                        )
                    } else {
                        AlertDialogUtil().errorDialog(
                            getString(R.string.checknetwork),
                            this
                        )
                    }
                }
                // Shows the system dialog to switch location on; the answer returns to
                // onActivityResult with REQUEST_CHECK_SETTINGS.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    status.startResolutionForResult(this@BaseActivity, REQUEST_CHECK_SETTINGS)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
                // The settings cannot be changed through a dialog here, so the user only gets a
                // short toast, and the flow stops.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    Log.d("IsConnected", "SETTINGS_CHANGE_UNAVAILABLE")
                    Toast.makeText(applicationContext, "Please turn on Location", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * The error details travel as fragment arguments. setArguments throws if the fragment is
     * already added and its state saved. Unless that instance is already under its tag, it then
     * replaces R.id.container with a back-stack entry.
     */
    override fun displayError(
        service_type: String,
        error_code: String,
        clazz: DaggerFragment,
        error_type: String,
        error_recovery: String,
        custom_message: String,
        request_data: String,
        screen_type: String
    ) {
        // The keys are plain literals; a fragment reading these arguments has to use exactly the
        // same spellings.
        val bundle = bundleOf(
            Pair ("error_service",service_type),
            Pair ("error_code",error_code),
            Pair ("key_error_type",error_type),
            Pair ("key_error_recovery",error_recovery),
            Pair ("custom_message",custom_message),
            Pair ("request_data",request_data),
            Pair ("SCREEN_TYPE",screen_type)
        )
        clazz.setArguments(bundle)
        checkIfExistAndLoad(clazz.javaClass.simpleName, R.id.container, clazz)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Unregisters before super.onPause, pairing with the registration in onResume; the same
     * non-null receiver is always registered first, so unregisterReceiver does not throw.
     */
    override fun onPause() {
        if(bWiFiStateReceiver != null){
            unregisterReceiver(bWiFiStateReceiver)
        }
        super.onPause()
    }

    /**
     * Registered on every resume and removed on every pause, so broadcasts arrive only while the
     * activity is in the foreground.
     */
    override fun onResume() {
        if(bWiFiStateReceiver != null){
            registerReceiver(
                bWiFiStateReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }

        super.onResume()

    }
    /**
     * With a null bundle, nothing starts; otherwise the target opens on top of this activity.
     */
    override fun addSatellite(target: Class<*>, bundle: Bundle?){
        if(bundle != null){
            val intent = Intent(this, target)
            intent.putExtras(bundle)
            showActivity(intent, false)
            // slide_in_right is used for both the enter and the exit animation.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_right);
        }

    }
   /**
    * Reads the application-wide onboarding flag; the connectivity receiver does nothing until it
    * is true.
    */
   private fun getOnBoardComplete():Boolean{
       return TelcoApplication.OnBoardComplete
    }

    /**
     * Uses the fixed tag bluetoothPopup: any earlier dialog under that tag is removed in the same
     * transaction, so only one is shown at a time.
     */
    private fun showPermissonDialog(listner: AlertdialogListner) {
        val dialogFragment = AlertNotifyDialogFragment()
        dialogFragment.setListner(listner)
        dialogFragment.setCancelable(false)
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("bluetoothPopup")
        dialogFragment.setLayout(R.layout.dialog_ble_option)
        dialogFragment.setNevigationListener(object : OnDialogNevigationListener {
            override fun onAlertOkPressed() {
                listner.handleOk()
            }

            override fun onAlertCanenlPreesed() {
                listner.handleCancel()
            }


        })
        // beginTransaction does not return null, so the ft checks always pass and the earlier
        // dialog is removed whenever one exists.
        if (prev != null && ft != null) {
            ft.remove(prev)
        }
        ft?.addToBackStack(null)
        // DialogFragment.show commits the given transaction, including the removal and the
        // null-named back-stack entry, so back dismisses the dialog.
        dialogFragment.show(ft!!, "bluetoothPopup")
    }

    /**
     * On OK, the system is asked to switch Bluetooth on, and the result comes back to
     * onActivityResult under REQUEST_ENABLE_BT. Cancel does nothing.
     */
    private fun handleBluetoothTurnOnPermission() {
        showPermissonDialog(
            object : AlertdialogListner {
                override fun handleOk(){
                    val enableBtIntent =
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enableBtIntent, Const.REQUEST_ENABLE_BT)

                }

                override fun handleCancel() {
                }

            })
    }
    /**
     * No-op default; subclasses that display the view override it.
     */
    override fun updateRATView(){
    }

}
