/*
 * Shows the signed-in user's email and name from Hawk storage and the device firmware version on
 * the settings screen, and starts sign-out when its button is tapped. The firmware fetch goes
 * through presenter.getFirmwareIPAll on setup and on each resume, and the presenter's reply comes
 * back through showResponse or showErrorResponse. A "SessionTimeout" status starts a re-login
 * whose LoginResponse triggers the fetch again, except under RAT_LCA access, where a timeout error
 * is shown instead. A failed fetch posts updateTask on mHandler to retry after 10 seconds; onPause
 * and onDetach cancel it and set stopTimer, and onResume clears stopTimer.
 */
package com.calbevel.telco.ui.fragment.settings

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.LoginResponse
import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.setting.SettingModel
import com.calbevel.telco.mvp.presenter.setting.SettingPresenter
import com.calbevel.telco.mvp.view.setting.SettingView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.UserDetailsUtils
import com.orhanobut.hawk.Hawk

@MvpContract(model = SettingModel::class, presenter = SettingPresenter::class)
class SettingFragment : MvpBaseFragment<SettingModel, SettingView, SettingPresenter>(), SettingView,
    View.OnTouchListener {
    /**
     * Carries only the delayed firmware retries; created with the looper of the thread that builds
     * the fragment.
     */
    private val mHandler = Handler()

    /**
     * Checked by updateTask, so a retry that fires while paused or detached skips the fetch.
     */
    var stopTimer: Boolean = false
    override fun setupViews() {
        val titleTextView = activity!!.findViewById<TextView>(R.id.txtToolBarTitle)
        titleTextView.text = getString(R.string.setting)
        // Each field is filled only when its key is stored; otherwise the layout's own text stays.
        if (Hawk.get<String?>("KEY_EMAIL_ID") != null)
            requireView().findViewById<TextView>(R.id.settings_email).text =
                Hawk.get<String?>("KEY_EMAIL_ID").toString()

        if (Hawk.get<String?>("AUTH_NAME") != null) {
            requireView().findViewById<TextView>(R.id.settings_name).text =
                Hawk.get<String?>("AUTH_NAME").toString() + " " + Hawk.get<String?>(
                    "AUTH_FAMILY_NAME"
                ).toString()
        }
        presenter.getFirmwareIPAll()
        requireView().findViewById<TextView>(R.id.settings_sign_out).setOnClickListener(this)

    }

    override fun layoutResId(): Int {
        return R.layout.settings_fragment
    }

    override fun onClick(view: View?) {
        if (view?.id == com.calbevel.WiFiHome.R.id.settings_sign_out) {
            presenter.awsSignOut()

        }
    }

    /**
     * Picks the branch by the runtime type of the presenter's reply: a LoginResponse means
     * re-login finished, so the firmware is fetched again.
     */
    override fun showResponse(response: Any?, apiType: String) {
        if (response is LoginResponse) {
            presenter.getFirmwareIPAll()
        } else if (response is FirmwareResponseModel) {
            val resMdl = response
            // The comparison is case-sensitive, so "SessionTimeout" matches but "sessiontimeout"
            // falls through to the firmware branch.
            if (!resMdl.status.isNullOrEmpty() && resMdl.status
                    .equals("SessionTimeout", false)
            ) {
                // The re-login's LoginResponse comes back into showResponse and repeats the
                // firmware fetch. RAT_LCA access only hides progress and shows the timeout header.
                if (NetworkUtil.getAccessType() != AccessType.RAT_LCA) {
                    presenter.login()
                } else {
                    showProgress(false)
                    navigationListener.forDashboard
                        .showErrorMessage(
                            0,
                            getString(R.string.rat_time_out_header),
                            ""
                        )
                }

            } else {
                // Updates the text only when a firmware object came back; a null swVersion blanks
                // the field.
                if (resMdl.firmware != null && requireView().findViewById<TextView>(R.id.settings_firmware) != null) {
                    requireView().findViewById<TextView>(R.id.settings_firmware).text = resMdl.firmware?.swVersion
                }

            }
        } else if (response is String) {

            // Any plain String reply ends the session on this screen.
            UserDetailsUtils.clearUserSession(activity)

        }
    }

    override fun clearDetails() {
        UserDetailsUtils.clearUserSession(activity)
    }

    /**
     * Progress is hidden for every error. For getFirmwareIpAll, only SERVER_ERROR shows a message,
     * but every error code schedules the retry. AWS_SIGN_OUT errors get no other handling.
     */
    override fun showErrorResponse(response: String, apiType: String, errorCode: String) {
        showProgress(false)
        when (apiType) {
            "getFirmwareIpAll" -> {
                if (errorCode == "SERVER_ERROR") {
                    navigationListener.forDashboard
                        .showErrorMessage(
                            0,
                            getString(R.string.rat_time_out_header),
                            ""
                        )
                }

                // Retry fetching the firmware version later
                mHandler.postDelayed(updateTask, 10000)
            }
            "AWS_SIGN_OUT" -> {
            }

        }

    }

    /**
     * If a retry fails again, showErrorResponse posts this task again, so a fetch repeats every 10
     * seconds until it succeeds or the fragment pauses.
     */
    private val updateTask: Runnable = object : Runnable {
        override fun run() {
            if (!stopTimer) presenter.getFirmwareIPAll()

        }

    }

    override fun onPause() {
        super.onPause()
        stopTimer = true
        // Drops a pending retry so it cannot fetch after the screen is left.
        mHandler.removeCallbacks(updateTask)
    }

    override fun onDetach() {
        super.onDetach()
        stopTimer = true
        mHandler.removeCallbacks(updateTask)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Stops the parent from taking over this gesture; returning false still lets the view
        // handle the event itself.
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag before fetching, so a failure here can schedule retries again.
        stopTimer = false
        presenter.getFirmwareIPAll()
    }

    private fun updateInternetCheck(): Boolean {
        return ( NetworkUtil.getAccessType() != AccessType.NO_INTERNET)
    }

    private fun updateAlphaValue(): Float {
        return (if ((NetworkUtil.getAccessType() == AccessType.NO_INTERNET)) 0.5f else 1.0f).toFloat()
    }

    /**
     * With NO_INTERNET access, sign-out is disabled and drawn at 0.5 alpha; any other access type
     * enables it at full alpha.
     */
    fun networkCheck() {
        if (requireView().findViewById<TextView>(R.id.settings_sign_out) != null) {
            requireView().findViewById<TextView>(R.id.settings_sign_out).isEnabled =
                updateInternetCheck()
            requireView().findViewById<TextView>(R.id.settings_sign_out).alpha = updateAlphaValue()
        }
    }
}
