/*
 * Runs the permission gate of the authentication flow. The continue button checks location
 * permission first, then read-external-storage permission, then network availability, and only
 * when all three pass does it replace this screen with ConnectingFragment through the auth
 * navigation listener. The MvpContract annotation binds the screen to its model, presenter and
 * screen-map entry. setupViews must run before any click, because it registers the fragment itself
 * as the listener that onClick dispatches on by view id. A failed permission check issues that
 * single request and stops, so the user taps continue again to move on.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.os.Build
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager

import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.authetication.PermissionManagerModel
import com.calbevel.telco.mvp.presenter.authetication.PermissionManagerPresenter
import com.calbevel.telco.mvp.view.PermissionManagerView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.PermissionManager
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.PermissionUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.help.HelpDialogFragment
import com.orhanobut.hawk.Hawk

@MvpContract(
    model = PermissionManagerModel::class,
    presenter = PermissionManagerPresenter::class,
    screenMapEntry = PermissionManager::class
)
class PermissionManagerFragment :
    MvpBaseFragment<PermissionManagerModel, PermissionManagerView, PermissionManagerPresenter>(),
    PermissionManagerView {

    override fun layoutResId(): Int {
        return R.layout.fragment_permission
    }

    override fun setupViews() {
        val btnPressedPermission = requireView().findViewById<Button>(R.id.btn_fragment_permission_continue)
        btnPressedPermission.setOnClickListener(this)
        // Stores false under IS_CONNECTING in Hawk each time the views are built, so the persisted
        // flag starts cleared whenever this screen is shown.
        Hawk.put("IS_CONNECTING", false)
        requireView().findViewById<AppCompatImageView>(R.id.need_help).setOnClickListener(this)
        val viewBackButton =requireView().findViewById<AppCompatImageView>(R.id.ic_back_icon)
        // The back icon is hidden and gets no listener, so this screen offers no back arrow.
        viewBackButton.visibility = View.GONE
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_fragment_permission_continue -> {
                // Runtime permission requests exist only from API 23 onwards; on older versions
                // the tap falls through this branch and nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // REQUEST location permission
                    if (PermissionUtils.checkPermissionForLocation()) {
                        // REQUEST Read external storage permission
                        if (PermissionUtils.checkPermissionForReadExternalStorage()) {
                            if (ArrisUtils.isNetworkAvailable()) {
                                navigationListener.forAuth
                                    .loadFragment(ConnectingFragment(), false)
                            } else {
                                // Uses activity!!, so the fragment must still be attached when the
                                // offline dialog is raised.
                                val alertDialogUtil = AlertDialogUtil()
                                alertDialogUtil.errorDialog(
                                    getString(R.string.checknetwork), activity!!
                                )
                            }
                        } else {
                            // Only one request is made per tap; once it is answered, the next tap
                            // re-runs the chain from the location check.
                            PermissionUtils.requestReadExternalStoragePermission(activity)
                        }
                    } else {
                        PermissionUtils.requestLocationPermission(activity)
                    }
                }
            }
            R.id.btn_cancel_permissions -> {
                activity?.supportFragmentManager?.popBackStackImmediate(
                    PermissionManagerFragment::class.java.simpleName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            R.id.need_help -> {
                // The help dialog opens only while mNeedBLEOnboarding is false; the field defaults
                // to false and is public, so other code can suppress the dialog by setting it.
                if (!mNeedBLEOnboarding) {
                    HelpDialogFragment.newInstance(getString(R.string.grantpermission))
                        .show(
                            childFragmentManager.beginTransaction(),
                            PermissionManagerFragment::class.java.name
                        )
                }
            }
        }
    }

    var mNeedBLEOnboarding: Boolean = false
    override fun handleGenericError() {

    }

    override fun bluetoothStateConnected() {

    }
}
