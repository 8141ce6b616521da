/*
 * Shows the parental-control settings: a master enable switch, a switch that pauses internet for
 * all profiles, and a list of profiles with a second tab for blocked ones. It keeps these in step
 * with the server through the presenter and falls back to database copies when calls fail. Results
 * arrive in showResponse and showErrorResponse. A successful parental-control read saves to the
 * database, redraws, and chains a profile-list read, which posts another parental-control read
 * 10000 ms later, so the screen keeps polling. The stopTimer flag silences that loop during user
 * writes and lifecycle pauses. Switches changed by code carry the tag "IGNORE" so their listeners
 * send no write, and a delayed runnable clears the tag afterwards.
 */
package com.calbevel.telco.ui.fragment.parentalcontrol

import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.PCProfileResponseModel
import com.android.dmkmodule.models.response.ParentalControlResponseModel
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.parentalcontrol.ParentalControlModel
import com.calbevel.telco.mvp.presenter.parentalcontrol.ParentalControlPresenter
import com.calbevel.telco.mvp.view.parentalcontrol.ParentalControlView
import com.calbevel.telco.mvp.view.parentalcontrol.ProfileControlView
import com.calbevel.telco.ormlite.model.parentalcontrol.PCDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.PCProfileDBModel
import com.calbevel.telco.ui.adapters.parentalcontrol.ProfileViewAdapter
import com.calbevel.telco.ui.customviews.CustomSwitchButton
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.ParentalControlUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.alertdialog.ProfileAlertDialog

import java.io.Serializable

/**
 * *****************************************************************************************
 * [ParentalControlFragment] class for Displaying the Parental control options
 * The UI response for ParentalControl and Parental Control profile will be initialize.
 * *****************************************************************************************
 */
@MvpContract(model = ParentalControlModel::class, presenter = ParentalControlPresenter::class)
class ParentalControlFragment : MvpBaseFragment<ParentalControlModel, ParentalControlView, ParentalControlPresenter>(),
        ParentalControlView, ProfileControlView, View.OnTouchListener {
    /**
     * *****************************************************************************************
     * initialize pauseInternet to pause the internet for profile.
     * initialize pcButtonType to change the ui update for profile.
     * initialize profileListAdapter to update the recycler profile list adapter.
     * initialize stopTimer for Stop the timer calls.
     * initialize profileList for ProfileList data model.
     * initialize mainProfileList for already created profileList data model.
     * initialize blockedProfiles for ProfileList data model.
     * initialize pauseAllProfileList for ProfileList data model.
     * initialize profileCount to update the ui to pause internet.
     * initialize pauseInternetForAllProfiles to pause internet state.
     * initialize enableDisableParentalControl to enable/disable parental control state.
     * initialize operation for update/add operation for the profile id.
     * *****************************************************************************************
     */

    private var pauseInternet: Boolean = false
    /**
     * False while the profiles tab is selected and true while the blocked tab is selected.
     * updateProfileUi, updateAdapter and the profile-list success branch all choose their
     * behaviour from it.
     */
    private var pcButtonType: Boolean = false
    /**
     * Replaced with a new adapter on every updateAdapter call that has a non-empty list, rather
     * than being updated in place.
     */
    private var profileListAdapter: ProfileViewAdapter? = null
    /**
     * When true, profileListTimer and parentalControlTimer skip their presenter call, which stops
     * the polling loop. It is set true before user-started writes and in onPause and onDetach. It
     * is set false on resume, when a write run ends and when a read succeeds.
     */
    var stopTimer = false
    /**
     * The current profiles, as last returned by the presenter or loaded from the database. The
     * positions passed to pauseInternetForParticularProfile and profileSelect index into this
     * list.
     */
    var profileList = ArrayList<PCProfileDBModel>()
    /**
     * Rebuilt from profileList each time the profiles tab is tapped. It holds the same profile
     * objects as profileList, not copies.
     */
    private var mainProfileList = ArrayList<PCProfileDBModel>()
    /**
     * The presenter's filtered view of profileList that the blocked tab shows.
     */
    private var blockedProfiles = ArrayList<PCProfileDBModel>()
    /**
     * The profiles to be written during a pause-all or resume-all run. The pause switch points it
     * at profileList itself. A single-profile pause replaces it with an empty list so that no
     * further writes follow.
     */
    var pauseAllProfileList = ArrayList<PCProfileDBModel>()
    /**
     * Index in pauseAllProfileList of the profile sent most recently in a run.
     * pauseInternetForAllDevices resets it to 0, and each SET profile response advances it by one.
     */
    private var profileCount = -1
    /**
     * "1" when the pause switch was turned on (pause) and "0" when it was turned off (resume). The
     * same value is sent for every profile in the run.
     */
    var pauseInternetForAllProfiles = ""
    /**
     * "1" or "0", taken from the master switch and sent by presenter.enableDisableParentalControl.
     */
    var enableDisableParentalControl = ""
    /**
     * Action word (Add, Update, Delete or Configure) that showErrorResponse inserts into the
     * failure dialog text, so the message names the last user action.
     */
    var operation = ""

    /**
     * The no-argument Handler posts to the Looper of the thread that builds the fragment. Every
     * delayed poll and tag reset goes through this one handler, so onPause and onDetach can cancel
     * them by runnable with removeCallbacks.
     */
    private val mHandler: Handler = Handler()

    /**
     * *****************************************************************************************
     * [updatePauseToggle] to update the ui once the switch button is select from top of the ui
     * *****************************************************************************************
     */

    private val updatePauseToggle = object : Runnable {
        // Clears the IGNORE tag on the pause switch so that later user taps reach its listener
        // again. It is posted Const.TOGGEL_UI_UPDATE ms after code sets isChecked, so the change
        // callback fired by that set still sees the tag and returns early.
        override fun run() {
            if (requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable) != null) {
                requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable).tag = null
            }
        }
    }

    /**
     * *****************************************************************************************
     * [profileListTimer] call getProfileList function after ten seconds intervel
     * *****************************************************************************************
     */

    private val profileListTimer = object : Runnable {
        // Posted after a failed profile-list read or a failed profile write. It retries only the
        // profile-list read, and does nothing once stopTimer is set or when there is no presenter.
        override fun run() {
            if (!stopTimer && presenter != null) {
                presenter.getProfileList()
            }
        }
    }

    /**
     * *****************************************************************************************
     * [updateParental] to update the ui once the switch button is select from top of the ui
     * *****************************************************************************************
     */

    private val updateParental = object : Runnable {
        // Tag reset for the master switch, posted by parentalControlViewUi after it sets the
        // switch from server or database data. It checks view for null before calling requireView.
        override fun run() {
            if (view?.findViewById<CustomSwitchButton>(R.id.parental_enable_disable) != null) {
                requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable).tag = null
            }
        }
    }

    /**
     * *****************************************************************************************
     * [parentalControlTimer] call getParentalControl function after ten seconds intervel
     * *****************************************************************************************
     */

    private val parentalControlTimer = object : Runnable {
        // Drives the refresh loop. When getParentalControl succeeds, showResponse calls
        // getProfileList, and that success posts this runnable again after 10000 ms. Setting
        // stopTimer breaks the chain at the next run without removing the post.
        override fun run() {
            if (!stopTimer && presenter != null) {
                presenter.getParentalControl()
            }
        }
    }

    override fun layoutResId() = R.layout.parental_control_fragemnt

    /**
     * Routes the two tab labels and the add button to onClick, and attaches onTouch to the profile
     * tab and the add button. It clears any tag on the master switch so the first real toggle is
     * honoured.
     */
    override fun setupViews() {
        requireActivity().findViewById<TextView>(R.id.txtToolBarTitle).text = getString(R.string.parental_control)
        requireView().findViewById<TextView>(R.id.profile_parental_view).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.blocked_parental_view).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.profile_parental_view).setOnTouchListener(this)
        requireView().findViewById<TextView>(R.id.add_profile).setOnTouchListener(this)
        requireView().findViewById<TextView>(R.id.add_profile).setOnClickListener(this)
        requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable).tag = null
        /**
         * *****************************************************************************************
         * [requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable)] Is a Switch Button
         * once this switch button is toggled, call enableDisableParentalControl api
         * *****************************************************************************************
         */
        requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable).setOnCheckedChangeListener(object :
                CustomSwitchButton.OnCheckedChangeListener {
            // A non-null tag means parentalControlViewUi changed the switch from data rather than
            // the user, so no write is sent back to the server.
            override fun onCheckedChanged(view: CustomSwitchButton, isChecked: Boolean) {
                if (requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable) != null) {
                    if (requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable).tag != null) {
                        return
                    }
                    enableDisableParentalControl = if (isChecked) "1" else "0"
                    // Lets showErrorResponse show a failure dialog for this user-started write.
                    // The flag is cleared as soon as one dialog is shown.
                    ArrisUtils.showAlert = true
                    // On success, showResponse receives a ParentalControlResponseModel with
                    // apiType "SET" and re-reads the settings from the server.
                    presenter.enableDisableParentalControl(enableDisableParentalControl)
                }
            }
        })

        /**
         * *****************************************************************************************
         * [requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable)] Is a Pause Internet Switch Button
         * once this switch button is enable, based on condition it will call pause or resume function
         * *****************************************************************************************
         */
        requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable).setOnCheckedChangeListener(object :
                CustomSwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: CustomSwitchButton, isChecked: Boolean) {
                // Same IGNORE guard as the master switch. updateProfileUi and uiChanges set the
                // tag when they move this switch from code.
                if (requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable).tag != null) {
                    return
                }
                pauseInternetForAllProfiles = if (isChecked) "1" else "0"
                // Assigns the list object itself rather than a copy. The run therefore walks the
                // profiles shown at the moment of the toggle.
                pauseAllProfileList = profileList
                operation = "Configure"
                // Only a confirmation dialog opens here. The writes begin in
                // pauseInternetForAllDevices, which resets profileCount and sends the first
                // profile.
                pauseInternetDialog(pauseInternetForAllProfiles)
            }
        })
        // The spinner stays on until a profile-list response, a login response or one of the error
        // branches turns it off.
        showProgress(true)
    }

    /**
     * [pauseInternetDialog] function to open Pause or resume popup based on pause/resume internet status for all profile
     * @param pauseInternetForAllProfiles pauseInternet status
     */
    fun pauseInternetDialog(pauseInternetForAllProfiles: String) {
        // "1" selects the pause wording and confirm label. Any other value, "0" included, selects
        // the resume wording. The dialog gets this fragment as its callback target and the master
        // switch's context.
        if (pauseInternetForAllProfiles == "1") {
            ProfileAlertDialog.pauseInternetDialog(getString(R.string.pause_internet_message),
                    getString(R.string.pause_internet_message_1),
                    getString(R.string.yes_pause_internet),
                    requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable).context,
                    this)
        } else {
            ProfileAlertDialog.pauseInternetDialog(getString(R.string.resume_internet_message),
                    getString(R.string.pause_internet_message_2),
                    getString(R.string.yes_resume_internet),
                    requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable).context,
                    this)
        }
    }

    /**
     * Handles the two tab labels and the add-profile button. Tab taps restyle the pair, set
     * pcButtonType and redraw the list for the chosen tab.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            /**
             * *****************************************************************************************
             * [R.id.profile_parental_view == v.id] ProfilieView Click event once this view is selected,
             * it will disable the blocked profile view and enable the profile view
             * *****************************************************************************************
             */
            R.id.profile_parental_view -> {
                // Profiles tab: the master control and profile header become visible again, and
                // the left label takes the app theme colour.
                pcButtonType = false
                requireView().findViewById<TextView>(R.id.profile_parental_view)
                        .setTextColor(resources.getColor(R.color.app_theme))
                requireView().findViewById<TextView>(R.id.blocked_parental_view)
                        .setTextColor(resources.getColor(R.color.textWhite))
                requireView().findViewById<TextView>(R.id.profile_parental_view)
                        .background = resources.getDrawable(R.drawable.left_rounded_app_them_background, null)
                requireView().findViewById<TextView>(R.id.blocked_parental_view)
                        .background = resources.getDrawable(R.drawable.right_rounded_app_them_background_select, null)
                requireView().findViewById<LinearLayout>(R.id.parental_control_view).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.profile_view).visibility = View.VISIBLE
                // Cleared first so that repeated taps rebuild the list instead of appending
                // duplicates.
                mainProfileList.clear()
                if (profileList.size > 0) {
                    requireView().findViewById<LinearLayout>(R.id.pause_internet_for_profiles).visibility = View.VISIBLE
                    for (index in profileList.indices) {
                        val engineModel = profileList[index]
                        // Sets blockedDevices on the shared objects, so the entries in profileList
                        // change too. With an empty profileList the pause row keeps its current
                        // visibility, and updateAdapter shows the empty-list message.
                        engineModel.blockedDevices = true
                        mainProfileList.add(index, engineModel)
                    }
                }
                updateAdapter(mainProfileList)
            }
            /**
             * *****************************************************************************************
             * [R.id.blocked_parental_view == v.id] ProfilieView Click event once this view is selected,
             * it will disable the profie view and enable the blocked profie view.
             * before showing blocked profile view, based on enable/diable status of parental control it will open alert box.
             * *****************************************************************************************
             */
            R.id.blocked_parental_view -> {
                pcButtonType = true
                // The blocked tab opens only while the master switch is checked. Otherwise an
                // error dialog explains that parental control is disabled.
                if (requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable).isChecked) {
                    requireView().findViewById<TextView>(R.id.profile_parental_view)
                            .setTextColor(resources.getColor(R.color.textWhite))
                    requireView().findViewById<TextView>(R.id.blocked_parental_view)
                            .setTextColor(resources.getColor(R.color.app_theme))
                    requireView().findViewById<TextView>(R.id.profile_parental_view)
                            .background = resources.getDrawable(R.drawable.left_rounded_app_them_background_select, null)
                    requireView().findViewById<TextView>(R.id.blocked_parental_view)
                            .background = resources.getDrawable(R.drawable.right_rounded_app_them_background, null)
                    // Hides the master control, the pause row and the profile header so that only
                    // the blocked list remains.
                    requireView().findViewById<LinearLayout>(R.id.parental_control_view).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.pause_internet_for_profiles).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.profile_view).visibility = View.GONE
                    // Recomputed from the current profileList on every tap. Later profile-list
                    // responses refresh it while pcButtonType stays true.
                    blockedProfiles = presenter.blockedProfileList(profileList)
                    updateAdapter(blockedProfiles)
                } else {
                    ProfileAlertDialog.errorDialog(
                            getString(R.string.error_parenatl_control_disable),
                            requireView().findViewById<TextView>(R.id.add_profile).context,
                            false,
                            false,
                            getString(R.string.ok),
                            "",
                            null,
                            -1
                    )
                }
            }

            /**
             * *****************************************************************************************
             * [R.id.add_profile == v.id] open the add profile dialog, or an error once the profile limit is reached
             * *****************************************************************************************
             */
            R.id.add_profile -> {
                // The limit is strict: once profileList.size equals MAX_PROFILE_ADD, the error
                // dialog opens instead of the add dialog.
                if (profileList.size < ParentalControlUtils.MAX_PROFILE_ADD) {
                    // Polling stays paused while the add dialog is open. uiChanges("ADD") is one
                    // path in this class that restarts it.
                    stopTimer = true
                    operation = "Add"
                    ProfileAlertDialog.addEditProfileDialog(requireView().findViewById<TextView>(R.id.add_profile).context,
                            profileList,
                            -1,
                            presenter,
                            this)
                } else {
                    ProfileAlertDialog.errorDialog(
                            getString(R.string.error_invalid_profile_Length),
                            requireView().findViewById<TextView>(R.id.add_profile).context,
                            false,
                            false,
                            getString(R.string.ok),
                            "",
                            null,
                            -1
                    )
                }
            }
        }
    }

    /**
     * [showResponse] show Api Response
     * @param response Response Model
     * @param apiType Response based on api type
     */
    override fun showResponse(response: Any?, apiType: String) {
        // Dispatches on the response type. apiType "SET" marks the answer to a write, and every
        // other value is treated as a read.
        when (response) {
            /**
             * [response is LoginResponse] after login, fetch the parental control again
             */
            is LoginResponse -> {
                showProgress(false)
                presenter.getParentalControl()
            }
            /**
             * [response is ParentalControlResponseModel] to check session time out error
             * updating ui from Database
             */
            is ParentalControlResponseModel -> {

                // On an expired session, access types other than RAT_LCA log in again, and the
                // LoginResponse branch then re-reads. With RAT_LCA, the screen is drawn from the
                // database and the server error banner is shown.
                if (!response?.status.isNullOrEmpty() && response?.status.equals("SessionTimeout")) {
                    showProgress(false)
                    if (NetworkUtil.accessType != AccessType.RAT_LCA) {
                        presenter.login()
                    } else {
                        updateParentalControlDBUi()
                        serverErrorBanner(View.VISIBLE)
                    }
                } else if (apiType == "SET") {
                    // The write was accepted, so the settings are read again to show the server's
                    // resulting state rather than the local toggle.
                    presenter.getParentalControl()
                } else {
                    // Hides the banner unless TelcoApplication.defaultError is 1.
                    // serverErrorBanner in this class only ever sets the value to 2.
                    if (TelcoApplication.defaultError != 1) {
                        serverErrorBanner(View.GONE)
                    }
                    // Only answers that carry an enable value are saved and drawn. Saving comes
                    // before drawing so that the database fallback matches what is shown. Without
                    // an enable value, nothing further is requested and no poll is scheduled.
                    if (response?.PCResponse != null && response?.PCResponse?.enable != null) {
                        //saving Database value
                        presenter.saveParentalControlResponse(response?.PCResponse, dbHelper)
                        //response updating
                        parentalControlViewUi(presenter.updateParentalControlResponse(response?.PCResponse))
                        // Re-enables polling and chains the profile-list read, whose success posts
                        // parentalControlTimer.
                        stopTimer = false
                        presenter.getProfileList()
                    }
                }
            }
            /**
             * [response is PCProfileResponseModel] to check session time out error
             * set ProfileList list based on server responses
             */
            is PCProfileResponseModel -> {
                // Same session-timeout handling as the parental-control branch above.
                if (!response?.status.isNullOrEmpty() && response?.status.equals("SessionTimeout")) {
                    showProgress(false)
                    if (NetworkUtil.accessType != AccessType.RAT_LCA) {
                        presenter.login()
                    } else {
                        updateParentalControlDBUi()
                        serverErrorBanner(View.VISIBLE)
                    }
                } else if (apiType == "SET") {
                    // Advances a pause-all run one profile per response. Example with 3 profiles:
                    // the first write sends index 0. The next response sees 2 > 0, sets
                    // profileCount to 1 and sends index 1. Then 2 > 1 sends index 2. Then 2 > 2 is
                    // false, so the run ends.
                    if (pauseAllProfileList.size - 1 > profileCount) {
                        profileCount++
                        presenter.pauseProfileInternet(pauseInternetForAllProfiles, pauseAllProfileList.get(profileCount))
                    } else {
                        // End of the run: the list is emptied, polling is re-enabled and the
                        // profiles are re-read to show the server state.
                        pauseAllProfileList.clear()
                        stopTimer = false
                        presenter.getProfileList()
                    }
                } else {
                    if (TelcoApplication.defaultError != 1) {
                        serverErrorBanner(View.GONE)
                    }
                    // The spinner is hidden for every non-SET profile-list answer, even one
                    // without a list.
                    showProgress(false)
                    if (response?.profileList != null) {
                        presenter.saveProfileResponse(response?.profileList, dbHelper)
                        // profileList becomes the presenter's list, built from the response and
                        // the database, after that response has been saved.
                        profileList = presenter.updateProfileResponse(response?.profileList, dbHelper)
                        // Keeps the user on their tab. The blocked tab gets the filtered list. The
                        // profiles tab goes through updateProfileUi, which also sets the pause
                        // switch.
                        if (pcButtonType) {
                            blockedProfiles = presenter.blockedProfileList(profileList)
                            updateAdapter(blockedProfiles)
                        } else {
                            updateProfileUi(profileList)
                        }
                        // Schedules the next parental-control read, which continues the polling
                        // loop.
                        mHandler.postDelayed(parentalControlTimer, 10000)
                    }
                }
            }
            /**
             * [response is String] reload the profile list once the server answers "OK"
             */
            is String -> {
                // Compared case-insensitively. Any other string is ignored and nothing is
                // scheduled.
                if (response.equals("OK", ignoreCase = true)) {
                    stopTimer = false
                    presenter.getProfileList()
                }
            }
        }
    }

    /**
     * [showErrorResponse] which is used to display the error message which is received from server
     * @param response Display Server error message
     * @param apiTag alert dialog show based on the tag
     * @param errorCode Display the code which is received from the server
     */
    override fun showErrorResponse(response: String, apiTag: String, errorCode: String) {
        // Each branch hides the spinner and shows the banner only for the error code SERVER_ERROR.
        // With a non-empty message, it redraws from the database and schedules a retry.
        when (apiTag) {
            /**
             * [apiTag == "getParentalControl"] to check session getting parental control error
             */
            "getParentalControl" -> {
                showProgress(false)
                if (errorCode == "SERVER_ERROR") {
                    serverErrorBanner(View.VISIBLE)
                }
                // A non-empty message leads to a database redraw and a full-loop retry after 10000
                // ms. An empty message leaves the screen unchanged with no retry.
                if (response != "") {
                    updateParentalControlDBUi()
                    mHandler.postDelayed(parentalControlTimer, 10000)
                }
            }
            /**
             * [apiTag == "GET_PROFILE_LIST"] to check session getting profile List error
             */
            "GET_PROFILE_LIST" -> {
                showProgress(false)
                if (errorCode == "SERVER_ERROR") {
                    serverErrorBanner(View.VISIBLE)
                }
                if (response != "") {
                    // Re-enables polling and retries only the profile-list read, after
                    // Const.PROFILE_LIST_REFRESH ms.
                    stopTimer = false
                    updateParentalControlDBUi()
                    mHandler.postDelayed(profileListTimer, Const.PROFILE_LIST_REFRESH)
                }
            }
            /**
             * [apiTag ==  "setParentalControl" ] to check session setPC value error
             */
            "setParentalControl" -> {
                showProgress(false)
                if (errorCode == "SERVER_ERROR") {
                    serverErrorBanner(View.VISIBLE)
                }
                // Shows at most one dialog per user-started write. The toggle, delete and pause
                // handlers set the flag, and it is cleared here before showing, so later
                // background failures stay silent.
                if (ArrisUtils.showAlert) {
                    ArrisUtils.showAlert = false
                    context?.let {
                        // The format string receives the operation word and the label "Parental
                        // Control". The dialog is skipped when the fragment has no context.
                        AlertDialogUtil().errorSetFailDialog(
                                java.lang.String.format(
                                        getString(R.string.failed_set_parental_control_values),
                                        operation,
                                        "Parental Control"),
                                it
                        )
                    }
                }

                // Same non-empty rule as the read branch: redraw from the database and retry the
                // full loop after 10000 ms.
                if (response != "") {
                    updateParentalControlDBUi()
                    mHandler.postDelayed(parentalControlTimer, 10000)
                }

            }
            /**
             * [apiTag == "setParentalControlProfile"] to check session getting set Profile error
             */
            "setParentalControlProfile" -> {
                showProgress(false)
                if (errorCode == "SERVER_ERROR") {
                    serverErrorBanner(View.VISIBLE)
                }
                // Same once-per-action rule as the setParentalControl branch, with the label
                // "Profile".
                if (ArrisUtils.showAlert) {
                    ArrisUtils.showAlert = false
                    context?.let {
                        AlertDialogUtil().errorSetFailDialog(
                                java.lang.String.format(
                                        getString(R.string.failed_set_profiel_values),
                                        operation,
                                        "Profile"),
                                it
                        )
                    }
                }

                if (response != "") {
                    // Re-enables polling and retries the profile-list read after
                    // Const.PROFILE_LIST_REFRESH ms.
                    stopTimer = false
                    updateParentalControlDBUi()
                    mHandler.postDelayed(profileListTimer, Const.PROFILE_LIST_REFRESH)
                }
            }
        }
    }

    /**
     * [networkCheck]Updating the ui based on internet is enable or not enable
     */
    fun networkCheck() {
        // Each control is enabled at full opacity unless NetworkUtil.accessType is NO_INTERNET, in
        // which case it is disabled at 0.5 alpha. Every other access type counts as online.
        if (requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable) != null) {
            requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable).isEnabled = updateInternetCheck()
            requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable).alpha = updateAlphaValue()
        }
        if (requireView().findViewById<TextView>(R.id.add_profile) != null) {
            requireView().findViewById<TextView>(R.id.add_profile).isEnabled = updateInternetCheck()
            requireView().findViewById<TextView>(R.id.add_profile).alpha = updateAlphaValue()
        }
        if (requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable) != null) {
            requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable).isEnabled = updateInternetCheck()
            requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable).alpha = updateAlphaValue()
        }
    }

    /**
     * [updateInternetCheck] true if internet connection is available
     */
    private fun updateInternetCheck(): Boolean {
        return NetworkUtil.accessType != AccessType.NO_INTERNET
    }

    /**
     * [updateAlphaValue] 0.5 without internet connection, otherwise 1.0
     */
    private fun updateAlphaValue(): Float {
        return if (NetworkUtil.accessType == AccessType.NO_INTERNET) {
            0.5f
        } else 1.0f
    }

    /**
     * [updateParentalControlDBUi] Update the ui from Database
     */
    private fun updateParentalControlDBUi() {
        // Either part may be missing. A null parental-control record leaves the switches as they
        // are, and a null or empty profile list leaves the current list on screen.
        val response: PCDBModel? = presenter.getPCDbModelData(dbHelper)
        if (response != null) {
            parentalControlViewUi(response)
        }
        val profileData: ArrayList<PCProfileDBModel>? = presenter.getProfileData(dbHelper)
        if (profileData != null && profileData.size > 0) {
            updateProfileUi(profileData)
        }
        // Runs last so that controls drawn from stored data still reflect the current
        // connectivity.
        networkCheck()
    }

    /**
     * [updateProfileUi] Update the ui from Profile List
     */
    private fun updateProfileUi(profileListData: ArrayList<PCProfileDBModel>) {
        // Skipped while the blocked tab is open, so database fallbacks and this method leave the
        // blocked list and profileList untouched there.
        if (!pcButtonType) {
            profileList = profileListData
            updateAdapter(profileList)
            if (profileList.size > 0) {
                if (requireView().findViewById<LinearLayout>(R.id.pause_internet_for_profiles) != null) {
                    requireView().findViewById<LinearLayout>(R.id.pause_internet_for_profiles).visibility = View.VISIBLE
                }
                // The pause switch is on only if no profile has blockAll "0". Example:
                // ["1","0","1"] stops at index 1 with false, while ["1","1"] gives true. Values
                // other than "0" and "1" count as paused.
                for (index in profileList.indices) {
                    val engineModel = profileList[index]
                    if (engineModel.blockAll.equals("0")) {
                        pauseInternet = false
                        break
                    } else {
                        pauseInternet = true
                    }
                }
                if (requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable) != null) {
                    // The tag goes on before isChecked so the listener ignores this change. The
                    // delayed runnable then clears the tag.
                    requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable).tag = "IGNORE"
                    requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable).isChecked = pauseInternet
                    mHandler.postDelayed(updatePauseToggle, Const.TOGGEL_UI_UPDATE)
                }
            } else {
                // With no profiles, the pause row is hidden, since there is nothing to pause.
                if (requireView().findViewById<LinearLayout>(R.id.pause_internet_for_profiles) != null) {
                    requireView().findViewById<LinearLayout>(R.id.pause_internet_for_profiles).visibility = View.GONE
                }
            }
        }
    }

    /**
     * [parentalControlViewUi] Enable Disable ui changes once it select the parental control Parameter
     * param selectedStatus value based on Enable/Disable parental control parameter
     */
    private fun parentalControlViewUi(response: PCDBModel) {
        // "1" in any letter case means enabled. Any other value shows parental control as
        // disabled.
        val selectedStatus: Boolean = response.enable.equals("1", true)

        //state change handling using runnable
        if (requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable) != null) {
            // The tag is set before the change so the master listener sends no write.
            // updateParental clears it after Const.TOGGEL_UI_UPDATE ms.
            requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable).tag = "IGNORE"
            requireView().findViewById<CustomSwitchButton>(R.id.parental_enable_disable).isChecked = selectedStatus
            mHandler.postDelayed(updateParental, Const.TOGGEL_UI_UPDATE)
        }

        //updating the view
        if (requireView().findViewById<LinearLayout>(R.id.hide_profile_details) != null) {
            // When disabled, the hide_profile_details layout is made visible and clickable, and
            // the pause row and list are dimmed to 0.5. Enabling reverses all four changes.
            if (!selectedStatus) {
                requireView().findViewById<LinearLayout>(R.id.hide_profile_details).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.hide_profile_details).isClickable = true
                if (requireView().findViewById<LinearLayout>(R.id.pause_internet_for_profiles) != null) {
                    requireView().findViewById<LinearLayout>(R.id.pause_internet_for_profiles).alpha = 0.5f
                }
                if (requireView().findViewById<RecyclerView>(R.id.profile_list_view) != null) {
                    requireView().findViewById<RecyclerView>(R.id.profile_list_view).alpha = 0.5f
                }
            } else {
                if (requireView().findViewById<LinearLayout>(R.id.pause_internet_for_profiles) != null) {
                    requireView().findViewById<LinearLayout>(R.id.pause_internet_for_profiles).alpha = 1.0f
                }
                if (requireView().findViewById<RecyclerView>(R.id.profile_list_view) != null) {
                    requireView().findViewById<RecyclerView>(R.id.profile_list_view).alpha = 1.0f
                }
                requireView().findViewById<LinearLayout>(R.id.hide_profile_details).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.hide_profile_details).isClickable = false
            }
        }
    }

    /**
     * [updateAdapter] Update the adapter based on profile values
     * param profileListData value based on Profile List
     */
    private fun updateAdapter(profileListData: ArrayList<PCProfileDBModel>) {
        // Each view is looked up and null-checked before use, so layouts without one of these ids
        // skip that step.
        if (requireView().findViewById<RecyclerView>(R.id.profile_list_view) != null) {
            if (profileListData.size > 0) {
                if (requireView().findViewById<LinearLayout>(R.id.profile_error_message) != null) {
                    requireView().findViewById<LinearLayout>(R.id.profile_error_message).visibility = View.GONE
                }
                requireView().findViewById<RecyclerView>(R.id.profile_list_view).visibility = View.VISIBLE
                // A fresh layout manager and adapter are built on every call. Change animations
                // are turned off so rebinding items does not animate.
                val linearLayoutManager = LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView>(R.id.profile_list_view).layoutManager = linearLayoutManager
                (requireView().findViewById<RecyclerView>(R.id.profile_list_view).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                profileListAdapter = ProfileViewAdapter(requireView().findViewById<RecyclerView>(R.id.profile_list_view).context, profileListData, this)
                requireView().findViewById<RecyclerView>(R.id.profile_list_view).adapter = profileListAdapter
            } else {
                // An empty list hides the RecyclerView and shows the message panel.
                requireView().findViewById<RecyclerView>(R.id.profile_list_view).visibility = View.GONE
                if (requireView().findViewById<LinearLayout>(R.id.profile_error_message) != null) {
                    requireView().findViewById<LinearLayout>(R.id.profile_error_message).visibility = View.VISIBLE
                }
                if (requireView().findViewById<TextView>(R.id.heading_error_message) != null && requireView().findViewById<TextView>(R.id.heading_error_message_1) != null) {
                    // The message text depends on the tab: blocked-profile wording when
                    // pcButtonType is true, otherwise the general profile wording.
                    if (pcButtonType) {
                        requireView().findViewById<TextView>(R.id.heading_error_message).text = getString(R.string.profile_block_warning_message)
                        requireView().findViewById<TextView>(R.id.heading_error_message_1).text = getString(R.string.profile_block_warning_message_1)
                    } else {
                        requireView().findViewById<TextView>(R.id.heading_error_message).text = getString(R.string.profile_warning_message)
                        requireView().findViewById<TextView>(R.id.heading_error_message_1).text = getString(R.string.profile_warning_message_1)
                    }
                }
            }
        }
    }

    /**
     * [pauseInternetForParticularProfile] Pause or resume the internet for a single profile
     * param blockAll pause/resume value for the profile
     * param position ProfileList position
     */
    override fun pauseInternetForParticularProfile(blockAll: String, position: Int) {
        // Does nothing when offline or when the position is past the end of profileList.
        if (NetworkUtil.internetCheck() && profileList.size > position) {
            stopTimer = true
            // An empty list ends the SET response chain after this single write.
            // pauseAllProfileList.size - 1 is -1, which is never greater than profileCount (at
            // least -1), so the response re-reads the list.
            pauseAllProfileList = ArrayList()
            ArrisUtils.showAlert = true
            // Removes any pending profile-list retry so it cannot run while the write is in
            // flight.
            mHandler.removeCallbacks(profileListTimer)
            presenter.pauseProfileInternet(blockAll, profileList[position])
        }
    }

    /**
     * [profileSelect] delete the profile or open the ProfileDetails view based on value
     * param position ProfileList position
     * param buttonType true deletes the profile, false opens the profile details
     */
    override fun profileSelect(position: Int, buttonType: Boolean) {
        // Both branches stop polling: one while the delete is pending, the other because the
        // screen is being replaced.
        stopTimer = true
        mHandler.removeCallbacks(profileListTimer)
        if (buttonType) {
            // The delete is sent only when online and the position is inside profileList. It shows
            // the spinner and arms the failure dialog.
            if (NetworkUtil.internetCheck() && profileList.size > position) {
                operation = "Delete"
                ArrisUtils.showAlert = true
                showProgress(true)
                presenter.deleteProfile(profileList[position])
            }
        } else {
            operation = "Update"
            val profileDetailsFragment = ProfileDetailsFragment()
            val bundle = Bundle()
            // The whole list and the position are passed, so the details screen indexes the same
            // list this fragment holds.
            bundle.putSerializable("KEY_PROFILE_List", profileList as Serializable?)
            bundle.putInt("KEY_PROFILE_POSITION", position)
            profileDetailsFragment.arguments = bundle
            // The details fragment replaces this one. onPause then cancels the pending runnables.
            navigationListener.forDashboard.loadFragmentReplace(profileDetailsFragment)
        }
    }

    /**
     * [pauseInternetForAllDevices] Enable Disable ui changes once it select the pause internet Parameter
     */
    override fun pauseInternetForAllDevices() {
        // Starts a run at index 0. Each SET profile response in showResponse sends the next
        // profile until the last one is done.
        profileCount = 0
        stopTimer = true
        mHandler.removeCallbacks(profileListTimer)
        showProgress(true)
        operation = "Configure"
        ArrisUtils.showAlert = true
        // Nothing is sent if no profiles were captured when the switch was toggled.
        if (pauseAllProfileList.size > 0) {
            presenter.pauseProfileInternet(pauseInternetForAllProfiles, pauseAllProfileList[profileCount])
        }
    }

    /**
     * [uiChanges] update the timer related to the outPut of the apiCall value
     */
    override fun uiChanges(apiCall: String) {
        // Exact, case-sensitive match on "ADD": polling resumes with a parental-control read after
        // 10000 ms.
        if (apiCall.equals("ADD")) {
            stopTimer = false
            mHandler.postDelayed(parentalControlTimer, 10000)
        } else {
            if (requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable) != null) {
                requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable).tag = "IGNORE"
                // Sets the switch opposite to the requested value, so a requested pause ("1")
                // leaves it unchecked. The IGNORE tag keeps this from starting another run.
                requireView().findViewById<CustomSwitchButton>(R.id.pause_internet_enable_disable).isChecked = !pauseInternetForAllProfiles.equals("1")
                mHandler.postDelayed(updatePauseToggle, Const.TOGGEL_UI_UPDATE)
            }
        }
    }

    /**
     * [onPause] Life Cycle method of the Parental control Fragment, in this method will update the timer
     */
    override fun onPause() {
        super.onPause()
        // Cancels the pending polls and the pause-switch tag reset so none run while the fragment
        // is paused.
        stopTimer = true
        if (mHandler != null) {
            mHandler.removeCallbacks(updatePauseToggle)
            mHandler.removeCallbacks(profileListTimer)
            mHandler.removeCallbacks(parentalControlTimer)
        }
    }

    /**
     * [onResume] Life Cycle method of the Parental control Fragment,
     * in this method will get the parental control related data from the server
     */
    override fun onResume() {
        super.onResume()
        // Each resume restarts the loop with a fresh read, which also redraws the switches and the
        // list.
        stopTimer = false
        presenter.getParentalControl()
    }

    /**
     * [onDetach] Life Cycle method of the Parental control Fragment, in this method will update the timer
     */
    override fun onDetach() {
        super.onDetach()
        // Repeats the onPause cancellation so no queued runnable outlives the fragment's
        // attachment.
        stopTimer = true
        if (mHandler != null) {
            mHandler.removeCallbacks(updatePauseToggle)
            mHandler.removeCallbacks(profileListTimer)
            mHandler.removeCallbacks(parentalControlTimer)
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Asks the parent not to intercept the rest of this gesture. Returning false lets the
        // click listeners still receive it. v!! throws if no view is passed.
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    private fun serverErrorBanner(errorMode: Int) {
        // Records 2 in the application-wide defaultError whether the banner is shown or hidden.
        // The success branches of showResponse check this value before hiding the banner.
        TelcoApplication.defaultError = 2
        navigationListener.forDashboard.showErrorMessage(
                errorMode,
                getString(R.string.rat_time_out_header),
                ""
        )
    }

}
