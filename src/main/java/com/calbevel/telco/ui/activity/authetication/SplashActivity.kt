/*
 * Hosts the authentication and onboarding flow: three seconds after creation it shows either the
 * sign-in fragment (when launched with a "FromSignout" extra) or the splash fragment, and then
 * carries out the navigation callbacks that fragments invoke, swapping screens in R.id.container.
 * Flags persisted in Hawk ("TERMS", "ChooseLanguage", "KEY_token") and the static TelcoApplication
 * fields getstartedoption, isOnHomeNetwork and fromsetting decide which screen comes next. The
 * field bundledata carries network data from shownetworksettingScreen to showdevicescreen, so the
 * first must run before the second. EventBus registration spans onStart to onStop, and the pending
 * startup runnable is cancelled in onDestroy.
 */
package com.calbevel.telco.ui.activity.authetication

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.fragment.app.FragmentManager

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.calbevel.arrisconnectionwatcher.events.InternetConnectionStateChangedEvent
import com.calbevel.sbc.ui.fragment.SelectDeviceFragment
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.database.entity.UserInfoDB
import com.calbevel.telco.managers.AlertdialogListner
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ui.activity.BaseActivity
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity
import com.calbevel.telco.ui.fragment.AlertNotifyDialogFragment
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.fragment.authentication.ConnectingFragment
import com.calbevel.telco.ui.fragment.authentication.ConnecttoNetworkFragment
import com.calbevel.telco.ui.fragment.authentication.ConnecttoWifiFragment
import com.calbevel.telco.ui.fragment.authentication.GetStartedFragment
import com.calbevel.telco.ui.fragment.authentication.LcaErrorFragment
import com.calbevel.telco.ui.fragment.authentication.NameDeviceFragment
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.fragment.authentication.SignInFragment
import com.calbevel.telco.ui.fragment.authentication.SplashFragment
import com.calbevel.telco.ui.fragment.authentication.WelcomeScreenFragment
import com.calbevel.telco.ui.listeners.OnDialogNevigationListener
import com.calbevel.telco.ui.listeners.navigation.AuthNavigationListener
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.LocalizationUtil
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.PermissionUtils
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.orhanobut.hawk.Hawk

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SplashActivity : BaseActivity(), AuthNavigationListener {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so the startup runnable runs on the UI thread.
     */
    private var mDelayHandler: Handler? = Handler()
    /**
     * Posted once from onCreate with a 3000 ms delay. Only the presence of the "FromSignout" extra
     * is tested; its value is ignored.
     */
    val mRunnableStartup: Runnable = object : Runnable {
        override fun run() {
            Log.d("Testing:::Sam", "showAuth")
            if (null != intent && intent.hasExtra("FromSignout")) {
                showsigninScreen()
            } else {
                // Shown without a back-stack entry, so back never returns to an empty container.
                showFragmentNoBackStack(SplashFragment(), R.id.container)
            }
        }
    }

    /**
     * Fragments call this to replace the container content; the isBackStack flag is passed through
     * unchanged.
     */
    override fun loadFragment(loadFragment: DaggerFragment, isBackStack: Boolean) {
        Log.e("Isback","$isBackStack")
        showFragmentAndAllowState(loadFragment, R.id.container, isBackStack)
    }

    override fun showdevicescreen() {
        ArrisLog.saveLog(TagUtil.shortFrom(this),"showdevice","Move to Signin Screen")
        // bundledata is assigned only in shownetworksettingScreen; if that has not run yet, the
        // fragment receives null arguments.
        val namedevice=NameDeviceFragment()
        namedevice.arguments=bundledata
        showAndAddFragmentToBackStack(namedevice, R.id.container)
    }
    override fun showsigninScreen() {
        ArrisLog.saveLog(TagUtil.shortFrom(this),"showsignin","Move to Signin Screen")
        val signin=SignInFragment()
        // The sign-in flag is persisted every time this screen is shown, whichever path leads
        // here.
        Hawk.put("IS_SIGNIN",true)
        showAndAddFragmentToBackStack(signin, R.id.container)
    }

    override fun showRegistration() {
    }

    override fun showSign() {
    }

    override fun showgetStartedScreen() {
        ArrisLog.saveLog(TagUtil.shortFrom(this),"showGetStartedScreen","Move to GetStarted Screen")
        // When a token is stored and the device is on the home network, GetStarted is skipped. The
        // empty Bundle has no "Data" key, so gotoDashboard takes its else branch and opens
        // DashboardActivity.
        if (Hawk.contains("KEY_token") && TelcoApplication.isOnHomeNetwork) {
            gotoDashboard(Bundle())
        } else {

            showFragmentBackStackkillall(GetStartedFragment(), R.id.container)
        }
    }

    fun showterms() {
        showAndAddFragmentToBackStack(WelcomeScreenFragment(), R.id.container)
    }

    /**
     * Maps the stored "Language" index to a locale: 0 gives en/US, 1 gives fr/FR, 2 gives es/ES. A
     * missing key defaults to 0, and any other value keeps en/US. It then marks the language as
     * chosen, so showTermsScreen no longer shows the language dialog, and relaunches this
     * activity.
     */
    fun recreateapp() {
        val setLanguage: Int?= Hawk.get("Language",0)
        var lang="en"
        var country="US"
        if(setLanguage==0)
        {
            lang="en"
            country="US"
        }else if(setLanguage==1){
            lang="fr"
            country="FR"
        }else if(setLanguage==2){
            lang="es"
            country="ES"
        }
       LocalizationUtil.applyLanguage(this,lang, country)
        Hawk.put("ChooseLanguage",true)
        val intent= Intent(this,SplashActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
        // Together they discard the existing task, so the restarted activity is the only one left.
        intent.flags= Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * The checks run in order: are the terms accepted, are the location and read-storage
     * permissions granted, and is a network available. Each failed check shows its own screen or
     * dialog. When the terms are not yet accepted, the language dialog comes first unless a
     * language has already been chosen.
     */
    override fun showTermsScreen() {
        ArrisLog.saveLog(TagUtil.shortFrom(this), "showWelcomeScreen", "Move to OnBoarding Screen")
        val isterms:Boolean=Hawk.get("TERMS",false)
        if(isterms)
        {
            if(PermissionUtils.checkPermissionForLocation()&& PermissionUtils.checkPermissionForReadExternalStorage()){
                if(ArrisUtils.isNetworkAvailable()){
                    // No back-stack entry is added, so back from the connecting screen does not
                    // return to this decision point.
                    showFragmentNoBackStack(ConnectingFragment(), R.id.container)
                }else{
                    val alert = AlertDialogUtil()
                    alert.errorDialogSplash(getString(R.string.checknetworkretry), this)
                }
            }else{
                showAndAddFragmentToBackStack(PermissionManagerFragment(),R.id.container)
            }

        }else{
            val islanguage:Boolean=Hawk.get("ChooseLanguage",false)
            if(!islanguage)
            {
                AlertDialogUtil().deviceLanguageDialog("",this)
            }else{
                showterms()
            }
        }
    }

    override fun showLcaResponse() {
        // The LCA response only refreshes the Wi-Fi screen when that screen is in the container;
        // otherwise the callback has no effect.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (currentFragment is ConnecttoWifiFragment) {
            currentFragment.setui()
        }
    }

    override fun showLcaErrorScreen() {
        ArrisLog.saveLog(TagUtil.shortFrom(this), "showLCAErrorScreen", "Move to GetStarted Screen")
        showFragment(LcaErrorFragment(), R.id.container)
    }

    override fun showAuth() {
        ArrisLog.saveLog(TagUtil.shortFrom(this),"showAuth","Move to Sign in Screen")
    }

    override fun showConfirmPasscode(errorType: Int) {
    }

    /**
     * Both models go into one Bundle under "Data" and "Data1". The same Bundle object becomes the
     * sign-in arguments and is kept in bundledata for showdevicescreen.
     */
    override fun shownetworksettingScreen(fronthauldetails:FrontHaulWiFiResponseModel,deviceinfo : DeviceInfoBaseModel) {
        val signin=SignInFragment()
        val bundle=Bundle()
        bundle.putSerializable("Data",fronthauldetails)
        bundle.putSerializable("Data1",deviceinfo)
        signin.arguments=bundle
        bundledata=bundle
        showAndAddFragmentToBackStack(signin, R.id.container)
    }

    override fun showselectnetworkscreen() {
        ArrisLog.saveLog(TagUtil.shortFrom(this),"showWifi","Move to Signin Screen")
        showFragmentAndAllowState(ConnecttoWifiFragment(),R.id.container,true)
    }
   /**
    * Null until shownetworksettingScreen runs; read by showdevicescreen.
    */
   private var bundledata:Bundle?=null

    /**
     * Stays inside this activity only when getstartedoption is 0 and the bundle holds "Data". In
     * every other case, for example the empty Bundle from showgetStartedScreen, it saves the user,
     * stores the current network name and switches to DashboardActivity.
     */
    override fun gotoDashboard(bundle: Bundle) {
        ArrisLog.saveLog(TagUtil.shortFrom(this), "showDashboard", "Move to Dashboard  Screen")

        val  screen=TelcoApplication.getstartedoption
        if(screen!=null && screen==0 && bundle.containsKey("Data"))
        {
            var model=ConnecttoNetworkFragment()
            // Arguments are attached only when both keys are present. A bundle with "Data" but no
            // "Data1" leaves the fragment without arguments.
            if(bundle.containsKey("Data")&&bundle.containsKey("Data1")){
                val fronthauldetails:FrontHaulWiFiResponseModel = bundle.getSerializable("Data") as FrontHaulWiFiResponseModel

                val mdata=bundle.getSerializable("Data1") as DeviceInfoBaseModel
                bundle.putSerializable("Data",fronthauldetails)
                bundle.putSerializable("Data1",mdata)
                model.arguments=bundle
            }
            saveuser()
            showAndAddFragmentToBackStack(model, R.id.container)
        }
        else{
            saveuser()
            // getBSSID returns the SSID text with its quotes removed, or an empty string when
            // there is no Wi-Fi info. That value is what gets stored under KEY_TEMP_SSID.
            Hawk.put(Const.KEY_TEMP_SSID, getBSSID(this))
            // Resetting to -1 keeps later gotoDashboard calls and back presses from taking the
            // getstartedoption == 0 branches.
            TelcoApplication.getstartedoption = -1
            clearAllActivities(DashboardActivity::class.java)
        }
    }

  /**
   * Looks up the user by the e-mail stored in Hawk, using an empty string when none is stored. A
   * new record gets createdAt set to now and active set to true; an existing record only gets
   * modifiedAt updated. Both are then saved. The !! operator throws NullPointerException if
   * dbHelper is null.
   */
  fun saveuser(){
      val mDBHelper: DBHelper? =dbHelper
      val email= Hawk.get("KEY_LCA_EMAIL_ID","") as String
      var usersDB:UserInfoDB ?=NetworkMapDBOperations.getUserByEmail(mDBHelper!!,email)
      if(usersDB==null)
      {
          usersDB= UserInfoDB()
          val currentDateTime: Calendar = Calendar.getInstance()
          val createdAt: Long = currentDateTime.getTimeInMillis()
          usersDB.createdAt=createdAt
          usersDB.email=Hawk.get("KEY_LCA_EMAIL_ID","") as String
          usersDB.active=true

          NetworkMapDBOperations.saveUser(dbHelper!!,usersDB)
      }else{

          val currentDateTime: Calendar = Calendar.getInstance()
          val modifiedAt: Long = currentDateTime.getTimeInMillis()
          usersDB.modifiedAt=modifiedAt
          NetworkMapDBOperations.saveUser(dbHelper!!,usersDB)
      }
  }

    override fun onCreate(savedInstanceState:Bundle?) {
        // Only API level 26 leaves the orientation unspecified; every other level is locked to
        // portrait. The orientation is set before super.onCreate inflates the layout.
        requestedOrientation = if ( Build.VERSION.SDK_INT == 26 )
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState, R.layout.activity_splash)
        // The runnable is removed again in onDestroy if the activity dies within these three
        // seconds.
        mDelayHandler!!.postDelayed(mRunnableStartup, 3000L)
    }

    override fun onBackPressed() {
        // With zero or one back-stack entry, back closes the activity (else branch at the end).
        // Only deeper stacks get the per-screen handling below.
        val backStackEntryCount=supportFragmentManager.backStackEntryCount
        Log.e("Count", backStackEntryCount.toString())


        if(backStackEntryCount > 1 ){




        if(getCurrentFragment() is SignInFragment)
        {
            // The lookup is by fragment tag, while the pop is by back-stack entry name. The rewind
            // therefore only works if the entry was added under the same name. INCLUSIVE also
            // removes that entry itself.
            if(supportFragmentManager.findFragmentByTag("ConnecttoWifiFragment")!=null){
                supportFragmentManager.popBackStackImmediate("ConnecttoWifiFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE)

            }else if(supportFragmentManager.findFragmentByTag("ConnectingDeviceFragment")!=null){
                val screen=TelcoApplication.getstartedoption
                // In get-started option 0, back from sign-in pushes the device selector instead of
                // popping.
                if(screen!=null && screen==0)
                {
                    loadFragment(SelectDeviceFragment(), true)

                }else{
                    super.onBackPressed()
                }
            }else{
                super.onBackPressed()
            }
        }
        else if(getCurrentFragment() is SelectDeviceFragment)
        {
            if(supportFragmentManager.findFragmentByTag("ConnectingDeviceFragment")!=null){
                // The home-network flag is cleared first, so showgetStartedScreen shows GetStarted
                // instead of jumping to the dashboard even when a token exists.
                TelcoApplication.isOnHomeNetwork = false
                showgetStartedScreen()
            }else{
                super.onBackPressed()
            }
        }
        else if(getCurrentFragment() is GetStartedFragment)
        {
            // GetStarted acts as the root of the flow, so back closes the activity.
            finish()
        }
        else{
            super.onBackPressed()
        }
        }
        else{
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        // fromsetting is read but not reset here, so every resume re-checks device status while it
        // stays true.
        if(TelcoApplication.fromsetting)
        {
            if(currentFragment is ConnecttoWifiFragment)
                currentFragment.checkdevicestatus()
        }
    }
    override fun onStop() {
        super.onStop()
        // Pairs with the register call in onStart, so events are received only between onStart and
        // onStop.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Received when the internet connection state changes.
     */
    @Subscribe
    fun onEventMainThread(event: InternetConnectionStateChangedEvent) {
        Log.e("IntenetEvent","Splash")
        // The event's content is ignored; availability is queried again, and only an available
        // network triggers the DMK update over LAN_LCA.
        if (ArrisUtils.isNetworkAvailable()) {
            TelcoApplication.instance.updateDMK(true, AccessType.LAN_LCA, "")
        }

    }

    /**
     * On OK, the system asks the user to enable Bluetooth, and the result is reported under
     * Const.REQUEST_ENABLE_BT. Cancel does nothing.
     */
    private fun handleBluetoothTurnOnPermission() {
        val listner: AlertdialogListner = object : AlertdialogListner {
            override fun handleOk() {
                val intEnableBTR = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(intEnableBTR, Const.REQUEST_ENABLE_BT)
            }

            override fun handleCancel() {}
        }
        showPermissonDialog(listner)
    }

    /**
     * Any dialog already tagged "bluetoothPopup" is removed in the same transaction before the new
     * one is shown, so only one such dialog exists. setCancelable(false) stops back presses and
     * outside touches from dismissing it.
     */
    private fun showPermissonDialog(listner1: AlertdialogListner) {
        val alertNotifyDialogFragment = AlertNotifyDialogFragment()
        alertNotifyDialogFragment.setListner(listner1)
        alertNotifyDialogFragment.setCancelable(false)
        val ft = supportFragmentManager.beginTransaction()
        val prev =
            supportFragmentManager.findFragmentByTag("bluetoothPopup")
        alertNotifyDialogFragment.setLayout(R.layout.dialog_ble_option)
        // The dialog's OK and cancel buttons are forwarded to the caller's listener.
        alertNotifyDialogFragment.setNevigationListener(object : OnDialogNevigationListener {
            override fun onAlertOkPressed() {
                listner1.handleOk()
            }

            override fun onAlertCanenlPreesed() {
                listner1.handleCancel()
            }
        })

        prev?.let {
            ft?.remove(it)
        }
        ft?.addToBackStack(null)
        alertNotifyDialogFragment.show(ft, "bluetoothPopup")
    }
    /**
     * The check is on bssid, but the returned value is the SSID. For example, a raw SSID of
     * "HomeNet" with its quotes yields HomeNet.
     */
    fun getBSSID(context: Context): String {
        val wifi = NetworkUtil.getWIFIInfo(context)
        var bssid = ""
        if (wifi?.bssid != null) {
            // Strip the surrounding quotes from the SSID
            bssid =  wifi.ssid.subSequence(1, wifi.ssid.length - 1).toString()
            Log.e("BSSID",bssid+wifi.ssid)
        } else {
            Log.e("BSSID", "On Mobile Data")
        }
        return bssid
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the startup runnable from running fragment transactions on a destroyed activity
        // when the activity closes before the 3000 ms delay ends.
        mDelayHandler?.removeCallbacks(mRunnableStartup)
    }
}
