package com.calbevel.telco.utils

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication

/**
 * Runtime permissions of the app. The checks need no context: a grant belongs to the app, so the
 * application is asked. A request shows the system prompt over the given activity (the
 * foreground activity when none is given), and the answer comes back to that activity's
 * onRequestPermissionsResult under the request code below.
 */
object PermissionUtils {

    /**
     * These request codes are matched in onRequestPermissionsResult and must fit in 16 bits for
     * FragmentActivity.
     */
    const val LOCATION_PERMISSION_REQUEST_CODE = 101
    const val READ_STORAGE_PERMISSION_REQUEST_CODE = 102
    const val PHONE_CALL_PERMISSION_REQUEST_CODE = 103
    const val CAMERA_PERMISSION_REQUEST_CODE = 104

    fun checkPermissionForLocation(): Boolean {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun checkPermissionForReadExternalStorage(): Boolean {
        return isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun checkPermissionForPhoneCall(): Boolean {
        return isGranted(Manifest.permission.CALL_PHONE)
    }

    fun checkPermissionForCamera(): Boolean {
        return isGranted(Manifest.permission.CAMERA)
    }

    fun requestLocationPermission(activity: Activity?) {
        request(activity, Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_PERMISSION_REQUEST_CODE)
    }

    fun requestReadExternalStoragePermission(activity: Activity?) {
        request(activity, Manifest.permission.READ_EXTERNAL_STORAGE, READ_STORAGE_PERMISSION_REQUEST_CODE)
    }

    /**
     * The same request as requestReadExternalStoragePermission, the name some callers use.
     */
    fun requestPermissionForReadExternalStorage(activity: Activity?) {
        requestReadExternalStoragePermission(activity)
    }

    fun requestPermissionForCamera(activity: Activity?) {
        request(activity, Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE)
    }

    /**
     * Shown after a permission was denied: tells why the app needs it, and OK opens the app's
     * system settings page (for packageName), where it can be granted by hand.
     */
    fun showPermissionDialog(activity: Activity, packageName: String) {
        showSettingsDialog(activity, packageName, null, activity.getString(R.string.grantpermission))
    }

    /**
     * Shown when the location settings or Bluetooth prompt of the Bluetooth onboarding was
     * declined. OK opens the app's system settings page, as in showPermissionDialog.
     */
    fun showBLEPermissionDialog(activity: Activity, packageName: String) {
        showSettingsDialog(
            activity, packageName, activity.getString(R.string.label_turn_on_bluetooth),
            activity.getString(R.string.location_enable_message)
        )
    }

    private fun isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(TelcoApplication.instance, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun request(activity: Activity?, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity ?: TelcoApplication.requireForegroundActivity, arrayOf(permission), requestCode
        )
    }

    /**
     * The dialog cannot be dismissed by touching outside or pressing back, only by its buttons.
     */
    private fun showSettingsDialog(activity: Activity, packageName: String, title: String?, message: String) {
        val alertDialog = AlertDialog.Builder(activity).create()
        alertDialog.setCancelable(false)
        if (title != null) {
            alertDialog.setTitle(title)
        }
        alertDialog.setMessage(message)
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            activity.getString(R.string.ok),
            DialogInterface.OnClickListener { dialog, which ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                activity.startActivity(intent)
            })
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            activity.getString(R.string.cancel),
            DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
        alertDialog.show()
    }
}
