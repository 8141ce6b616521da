/*
 * Shows PermissionManagerFragment and routes the results of the system settings and
 * Bluetooth-enable requests. An accepted settings request leads to a Bluetooth prompt if the
 * adapter is off. An accepted Bluetooth request leads to enableLoc if location is off. Once
 * everything needed is on, handleOnboardingNavigation restarts this activity in a fresh task. A
 * cancelled request in either step shows the BLE permission dialog instead. Most
 * navigation-listener overrides have empty bodies here.
 */
package com.calbevel.telco.ui.activity

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.managers.AlertdialogListner
import com.calbevel.telco.ui.fragment.AlertNotifyDialogFragment
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.listeners.OnDialogNevigationListener
import com.calbevel.telco.ui.listeners.navigation.OnboardingNavigationListener
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.PermissionUtils

class PermissionManagerActivity : BaseActivity(), OnboardingNavigationListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.permission_manager_activity)
        showFragmentNoBackStack(PermissionManagerFragment(), R.id.container);
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Result codes other than OK and CANCELED, and any other request codes, are ignored.
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                if (resultCode == Activity.RESULT_OK) {
                    val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    // Returning here skips navigation. The dialog's OK button starts
                    // ACTION_REQUEST_ENABLE with REQUEST_ENABLE_BT, and that result comes back
                    // into the branch below.
                    if (!mBluetoothAdapter.isEnabled) {
                        handleBluetoothTurnOnPermission()
                        return;
                    }
                    handleOnboardingNavigation()
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    PermissionUtils.showBLEPermissionDialog(this, packageName)
                }
            }

            Const.REQUEST_ENABLE_BT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Location is checked only after Bluetooth is confirmed on, so navigation
                    // happens only when both are enabled.
                    if (!ArrisUtils.isLocationEnabled(applicationContext)) {
                        enableLoc()
                    } else {
                        handleOnboardingNavigation()
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    PermissionUtils.showBLEPermissionDialog(this, packageName)
                }
            }
        }
    }

    /**
     * Calls to these listener overrides have no effect in this activity.
     */
    override fun showErroAlertDialog(
        title: String,
        description: String,
        buttonTitle: String,
        dialogTag: String,
        fragmentTag: String,
        negativeButtonTitle: String,
        listner: AlertdialogListner?
    ) {

    }


    override fun loadCachedFragment(tag: String) {

    }

    override fun showAnimatedProgressBar(
        show: Boolean
    ) {

    }

    override fun loadCachedFragment(
        tag: String,
        loadFragment: Fragment
    ) {

    }

    override fun setCurrentFragment(
        fragmentToCall: Fragment
    ) {

    }

    override fun handleLastFragment(
        fragmentToCall: Fragment
    ) {

    }

    override fun loadFragment(
        loadFragment: DaggerFragment,
        isBackStack: Boolean
    ) {

    }

    override fun loadFragmentFromBackstack(
        loadFragment: DaggerFragment,
    ) {

    }

    override fun registerBleReceiver(
    ) {

    }

    private fun handleBluetoothTurnOnPermission(
    ) {
        // Declining leaves the activity as it is, with no further prompt.
        showPermissonDialog(object : AlertdialogListner {
            override fun handleOk() {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(intent, Const.REQUEST_ENABLE_BT)
            }

            override fun handleCancel() {

            }
        }
        )
    }

    private fun showPermissonDialog(alertdialogListner: AlertdialogListner) {
        val errorPopupDialog = AlertNotifyDialogFragment()
        errorPopupDialog.setListner(alertdialogListner)
        // With isCancelable false, back or an outside touch cannot dismiss the dialog, so the user
        // has to pick one of its buttons.
        errorPopupDialog.isCancelable = false
        val transaction = supportFragmentManager.beginTransaction()

        val prevFragment: Fragment? =
            supportFragmentManager?.findFragmentByTag("bluetoothPopup")
        errorPopupDialog.setLayout(R.layout.dialog_ble_option)
        // Forwards the dialog's button callbacks to the listener the caller passed in.
        errorPopupDialog.setNevigationListener(object : OnDialogNevigationListener {
            override fun onAlertOkPressed() {
                alertdialogListner.handleOk();
            }

            override fun onAlertCanenlPreesed() {
                alertdialogListner.handleCancel()
            }
        })
        // Removing any earlier "bluetoothPopup" in the same transaction keeps at most one such
        // dialog on screen.
        prevFragment?.let {
            transaction?.remove(prevFragment)
        }
        transaction?.addToBackStack(null)
        errorPopupDialog.show(transaction, "bluetoothPopup")
    }

    override fun switchToErrorScreen(
        key: String,
        message: String
    ) {
    }

    fun handleOnboardingNavigation(

    ) {
        // CLEAR_TASK with NEW_TASK empties the task, and finish ends this instance, so the new
        // instance starts again from PermissionManagerFragment.
        val intent = Intent(this, PermissionManagerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
