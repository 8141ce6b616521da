/*
 * Hosts the onboarding and add-satellite fragment flows in one container and picks the first
 * screen from the intent extras. Fragments drive navigation through the listener callbacks, which
 * swap the container content. mFragment, handleFragmentSwitch, mLastTag and mHandleSwitching are
 * shared between these callbacks and the lifecycle methods. While the activity is paused or saving
 * state, a requested switch is only recorded, and onResume may replay it later. Permission and
 * location-settings results show the remembered fragment once location access and location
 * services are available. A back press either pops the stack or finishes the activity, depending
 * on the visible screen.
 */
package com.calbevel.telco.ui.activity.authetication

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.calbevel.sbc.ui.fragment.AddExtenderScreen1Fragment
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.managers.AlertdialogListner
import com.calbevel.telco.ui.activity.BaseActivity
import com.calbevel.telco.ui.fragment.AddExtenderScreen2Fragment
import com.calbevel.telco.ui.fragment.AlertDialogFragment
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.fragment.authentication.ConnectingFragment
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.fragment.authentication.WelcomeScreenFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderChangeNameFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderConnectingFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderPlacementFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderPluginFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderPluginVapFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderPowerUpFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderSpeedTestFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderSuccessFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderWirelessFragment
import com.calbevel.telco.ui.fragment.extender.TypeOfSatelliteConnection
import com.calbevel.telco.ui.listeners.navigation.OnboardingNavigationListener
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.PermissionUtils
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil

class OnBoardingActivity : BaseActivity(), OnboardingNavigationListener {

    /**
     * The screen shown after permission or location-settings results. It starts as
     * ConnectingFragment, onCreate may replace it based on the extras, and handleLastFragment
     * updates it.
     */
    var mFragment:Fragment
    /**
     * The fragment most recently requested through loadFragment. setCurrentFragment clears it once
     * a fragment reports itself as shown, and onResume replays it if it is not the visible
     * fragment.
     */
    private var handleFragmentSwitch:Fragment? = null
    /**
     * True while fragment transactions must be held back. onPause and onSaveInstanceState set it,
     * and onStart resets it, leaving it true only when the last tag is CheckFirmwareFragment. Some
     * onResume branches then clear it.
     */
    private var mHandleSwitching = false
    /**
     * The simple class name of the last fragment that was shown or reported. onResume uses it as
     * the tag when it reloads the pending fragment.
     */
    private var mLastTag:String = ""
    private lateinit var macaddresslist: ArrayList<String>


    init {
        mFragment = ConnectingFragment()
    }

    /**
     * Overrides the base method with a no-op, so the base implementation does not run for this
     * activity.
     */
    override fun registerBleReceiver() {
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_onboarding)
        // If no DMK service exists yet and a network is available, the application is asked to set
        // up the DMK service with LAN access.
        if (DMKBaseLayer.getdmkService()==null) {
            if (ArrisUtils.isNetworkAvailable()) {
                Log.e("Service Null", "Yes")
                TelcoApplication.instance.updateDMK(true, AccessType.LAN_LCA, "");
            }
        }
        ArrisUtils.initializeErrorValues(this)
        ArrisLog.saveLog(TagUtil.shortFrom(this), "OnCreate", "OnBoarding Screen")

        // Only on first creation: is_from_splash gives the welcome screen, add_satellite gives the
        // first add-extender screen, and otherwise ConnectingFragment stays. The chosen screen is
        // added to the back stack. On recreation the fragment manager restores the existing stack.
        if (savedInstanceState == null) {
            if(intent.hasExtra("is_from_splash")) {
                mFragment = WelcomeScreenFragment()
            }
            else if(intent.hasExtra("add_satellite")){
                mFragment = AddExtenderScreen1Fragment()
            }

            showAndAddFragmentToBackStack(mFragment, R.id.container)
        }

        // Starts empty, so onResume reloads by tag only after a fragment has been requested or
        // reported.
        mLastTag=""
    }


    /**
     * Only a RESULT_OK for REQUEST_CHECK_SETTINGS is acted on. From the welcome screen it moves to
     * ConnectingFragment without the back stack if a network is available, or shows a network
     * error dialog if not. From any other screen the remembered mFragment is shown and added to
     * the back stack.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == (REQUEST_CHECK_SETTINGS) && resultCode == RESULT_OK) {
            if(mFragment is WelcomeScreenFragment) {
                if(ArrisUtils.isNetworkAvailable())
                showFragmentAndAllowState(ConnectingFragment(),R.id.container,false)
                else{
                    val utils = AlertDialogUtil()
                    val message = getString(R.string.checknetwork)
                    utils.errorDialog(message, this)
                }
            }
            else
            showFragmentAndAllowState(mFragment, R.id.container, true)


        }
    }

    /**
     * Three request codes are handled, and each looks only at the first grant result, so an empty
     * result array counts as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Bluetooth location request. When granted, the user is asked to enable location services
        // if they are off; otherwise mFragment is shown. When denied, it asks again only while the
        // system still allows a rationale, so a request the user has permanently refused stops
        // here.
        if (requestCode == Const.REQUEST_LOCATION_BT) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BluetoothAdapter.getDefaultAdapter()

                if (!ArrisUtils.isLocationEnabled(applicationContext)) {
                    enableLoc()
                } else {
                    showFragmentAndAllowState(mFragment, R.id.container, false)
                }
            } else{
                // An interrupted request delivers empty arrays
                if (permissions.isNotEmpty() && shouldShowRequestPermissionRationale(permissions[0])) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), Const.REQUEST_LOCATION_BT
                    )
                }
            }
        }

        else if (requestCode == PermissionUtils.LOCATION_PERMISSION_REQUEST_CODE) {
            // General location request. Once it is granted, storage permission is needed next and
            // is requested if missing. Phone-call permission must also hold before location
            // services are checked and mFragment is shown.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtils.checkPermissionForReadExternalStorage()) {
                    if (PermissionUtils.checkPermissionForPhoneCall()) {
                        if (!ArrisUtils.isLocationEnabled(this)) {
                            enableLoc()
                        } else {
                            showFragmentAndAllowState(mFragment, R.id.container, false)
                        }
                    }
                } else{
                    PermissionUtils.requestReadExternalStoragePermission(this)
                }
            } else {
                // On denial the permission dialog is shown, built with this app's package name.
                PermissionUtils.showPermissionDialog(this, packageName)
            }
        } else if (requestCode == PermissionUtils.READ_STORAGE_PERMISSION_REQUEST_CODE) {
            // For the storage request a grant is only logged, while a denial is logged and the
            // permission dialog is shown.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LoggerUtil.loggerRequest(
                    TagUtil.shortFrom(this),
                    "onRequestPermissionsResult-Permission for reading external Storage ${PermissionUtils.READ_STORAGE_PERMISSION_REQUEST_CODE}"
                )
            } else {
                LoggerUtil.loggerRequest(
                    TagUtil.shortFrom(this),
                    "Permission denied for reading external Storage ${PermissionUtils.READ_STORAGE_PERMISSION_REQUEST_CODE}"
                )
                PermissionUtils.showPermissionDialog(this, packageName)
            }
        }
    }

    /**
     * The request is recorded first so onResume can replay it. The transaction and the mLastTag
     * update happen only when switching is allowed, meaning the activity is not paused or saving
     * state.
     */
    override fun loadFragment(loadFragment: DaggerFragment, isBackStack: Boolean) {
        Log.e("nextClassToLoad", loadFragment.javaClass.simpleName)
        handleFragmentSwitch = loadFragment
        if (!mHandleSwitching) {
            mLastTag = loadFragment.javaClass.simpleName
            showFragmentAndAllowState(loadFragment, R.id.container, isBackStack)

        }
    }

    /**
     * Unlike loadFragment, a request made while switching is blocked is dropped rather than
     * remembered.
     */
    override fun loadFragmentFromBackstack(loadFragment: DaggerFragment) {
        if (!mHandleSwitching)
            replaceSelfFragment(loadFragment, R.id.container, true)
    }

    override fun loadCachedFragment(tag: String) {
        loadFragmentByTag(tag, R.id.container, false)
    }

    override fun loadCachedFragment(tag: String, loadFragment: Fragment) {
        checkIfExistAndLoad(tag,R.id.container,loadFragment)
    }

    override fun showAnimatedProgressBar(isVisible: Boolean) {
        if (isVisible) {
            findViewById<FrameLayout>(R.id.frame_layout).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.frame_layout).visibility = View.GONE
        }
    }

    override fun showErroAlertDialog(
        title: String,
        description: String,
        buttonTitle: String,
        dialogTag: String,
        fragmentTag: String,
        negativeButtonTitle: String,
        listner: AlertdialogListner?
    ) {
        // Not cancelable, so the user must press a button. The activity is the listener unless the
        // caller gives its own listener.
        val fragment = AlertDialogFragment()
        fragment.isCancelable = false
        val fm = supportFragmentManager.beginTransaction()
        fragment.setTitle(title)
        fragment.setDescription(description)
        // A second button is set up only when negativeButtonTitle is non-empty.
        if (!TextUtils.isEmpty(negativeButtonTitle)) {
            fragment.setNegativeButtonTitle(negativeButtonTitle)
            fragment.needToShowBoth(true)
        }
        fragment.setListner(this)
        if (listner != null)
            fragment.setListner(listner)
        fragment.setButtonTitle(buttonTitle)
        fragment.show(fm, dialogTag)
    }

    /**
     * Called when a fragment reports that it is showing. The pending switch is cleared so onResume
     * will not replay it, and the fragment's class name becomes mLastTag.
     */
    override fun setCurrentFragment(fragmentToCall: Fragment) {
        handleFragmentSwitch = null
        mLastTag = fragmentToCall.javaClass.simpleName
    }

    override fun switchToErrorScreen(key: String, message: String) {
        Bundle().putString(key, message)
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "switchToErrorScreen:$key::$message:")
    }

    /**
     * The visible fragment decides the outcome. Welcome, connecting, first add-extender,
     * connection type, power-up, plug-in and success screens finish the activity. The other listed
     * screens pop the back stack, and any fragment not listed ignores the press.
     */
    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        Log.d("EntryCount", "" + count)
        when {
            getCurrentFragment(R.id.container) is PermissionManagerFragment ->
                super.onBackPressed()
            getCurrentFragment(R.id.container) is WelcomeScreenFragment            -> finish()
            getCurrentFragment(R.id.container) is ConnectingFragment               -> finish()
            getCurrentFragment(R.id.container) is AddExtenderScreen1Fragment       -> finish()
            getCurrentFragment(R.id.container) is AddExtenderPlacementFragment     -> super.onBackPressed()
            getCurrentFragment(R.id.container) is AddExtenderSpeedTestFragment     -> super.onBackPressed()
            getCurrentFragment(R.id.container) is AddExtenderChangeNameFragment    -> super.onBackPressed()
            getCurrentFragment(R.id.container) is AddExtenderWirelessFragment      -> super.onBackPressed()
            getCurrentFragment(R.id.container) is AddExtenderPluginVapFragment     -> super.onBackPressed()
            getCurrentFragment(R.id.container) is TypeOfSatelliteConnection        -> finish()
            getCurrentFragment(R.id.container) is AddExtenderConnectingFragment    -> {
                super.onBackPressed()
            }
            getCurrentFragment(R.id.container) is AddExtenderPowerUpFragment       -> finish()
            getCurrentFragment(R.id.container) is AddExtenderPluginFragment        -> finish()
            getCurrentFragment(R.id.container) is AddExtenderScreen2Fragment       -> super.onBackPressed()
            getCurrentFragment(R.id.container) is AddExtenderSuccessFragment       -> finish()
        }
    }

    /**
     * Remembers the fragment that later permission or location-settings results will show.
     */
    override fun handleLastFragment(fragmentToCall: Fragment) {
        mFragment = fragmentToCall
    }

    override fun onPause() {
        Log.d("OnboardingActivity","onPause")
        // Blocking starts at pause. From here on, loadFragment only records the requested
        // fragment.
        mHandleSwitching = true
        super.onPause()
    }

    override fun onStart() {
        Log.d("OnboardingActivity","onStart")
        mHandleSwitching = TextUtils.equals(mLastTag,"CheckFirmwareFragment")
        super.onStart()
    }

    override fun onDestroy() {
        Log.d("OnboardingActivity","onDestroy")
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Committing a fragment transaction after state is saved can throw, so switching is
        // blocked from this point.
        mHandleSwitching = true
        Log.d("OnboardingActivity","onSaveInstanceState")
        super.onSaveInstanceState(outState)
    }

    override fun onRestart() {
        super.onRestart()
        Log.d("OnboardingActivity","onRestart")
    }

    override fun onResume() {
        super.onResume()
        // Location callbacks are registered while the activity is visible and unregistered in
        // onStop.
        mLocationServices.registerCallback()
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this),"onboardingBackground :- $mFragment")
        // The first add-extender screen skips all permission and replay handling; switching is
        // simply enabled again.
        when {
            mFragment is AddExtenderScreen1Fragment -> {
                mHandleSwitching = false
                return
            }
        }

        Log.d("OnboardingActivity","onPostResume")
        // Without fine location, the permission screen is shown on resume unless already showing,
        // flagged as coming from BLE onboarding.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (getCurrentFragment(R.id.container) !is PermissionManagerFragment) {
                val fragment = PermissionManagerFragment()
                fragment.arguments = bundleOf("from_ble_onboarding" to true)
                showFragmentAndAllowState(fragment, R.id.container, true)
            }
        } else {
            Log.d("OnboardingActivity","Important :- $mLastTag")
            // Restore a fragment switch that was deferred while the activity was in the background
            if (handleFragmentSwitch != null && getCurrentFragment(R.id.container)!=handleFragmentSwitch){
                // Switching is enabled again before loading, and the return skips the tag-based
                // branch below.
                mHandleSwitching = false
                checkIfExistAndLoad(mLastTag, R.id.container,handleFragmentSwitch!!)
                return
            }
            // If nothing was pending but switching is still blocked after a pause, the block is
            // lifted here when a last tag exists.
            if(!TextUtils.isEmpty(mLastTag)&& mHandleSwitching){
                mHandleSwitching=false
                ArrisUtils.returnFragmentByTag(mLastTag)
                bundleOf("from_on_resume" to true)
            }
        }

    }

    /**
     * Location updates are unregistered once the activity is no longer visible; onResume registers
     * the callback again.
     */
    override fun onStop() {
        super.onStop()
        mLocationServices.unRegisterLocation()
    }




}
