/*
 * Shows and maintains the time blocks of one parental-control profile, chosen by position from a
 * profile list passed in the fragment arguments. setupViews renders the passed list at once, and
 * onResume starts a fetch through the presenter. showResponse and showErrorResponse turn each
 * result into a redraw from the server list or from the DB copy, then schedule profileListTimer,
 * which fetches again. Fetch, delay and fetch form a polling chain. stopTimer and removeCallbacks
 * halt that chain on pause and detach, and while an add, delete, pause or edit is in progress.
 */
package com.calbevel.telco.ui.fragment.parentalcontrol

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
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.parentalcontrol.ParentalControlModel
import com.calbevel.telco.mvp.presenter.parentalcontrol.ParentalControlPresenter
import com.calbevel.telco.mvp.view.parentalcontrol.ParentalControlView
import com.calbevel.telco.mvp.view.parentalcontrol.TimeBlockView
import com.calbevel.telco.ormlite.model.parentalcontrol.PCProfileDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.TimeRuleDBModel
import com.calbevel.telco.ui.adapters.parentalcontrol.TimeBlockViewAdapter
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.alertdialog.ProfileAlertDialog

@MvpContract(model = ParentalControlModel::class, presenter = ParentalControlPresenter::class)
class ProfileAddTimeBlockFragment : MvpBaseFragment<ParentalControlModel, ParentalControlView, ParentalControlPresenter>(), ParentalControlView, TimeBlockView, View.OnTouchListener {
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment. It carries only profileListTimer.
     */
    private val mHandler: Handler = Handler()
    var timeBlockViewAdapter: TimeBlockViewAdapter? = null
    var profileList = ArrayList<PCProfileDBModel>()
    var timeList = arrayListOf<TimeRuleDBModel>()
    /**
     * Stays -1 until setupViews reads the arguments; indexing profileList before then throws.
     */
    var profilePosition: Int = -1
    /**
     * Formatted into the failure dialog in showErrorResponse, so each action sets it before
     * calling the presenter.
     */
    var operation: String = ""
    /**
     * Read only when profileListTimer runs; a scheduled run that finds it true does nothing and
     * schedules nothing further.
     */
    var stopTimer = false

    override fun layoutResId(): Int {
        return R.layout.add_time_block_fragemnt
    }

    override fun setupViews() {
        val title = activity?.findViewById<TextView>(R.id.txtToolBarTitle)
        title!!.text = getString(R.string.endable_time_schedule)
        requireView().findViewById<TextView>(R.id.add_time_blocks).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.add_time_blocks).setOnTouchListener(this)
        // The arguments must hold both keys; a missing bundle or a missing list makes the !! throw
        // here.
        profilePosition = arguments!!.getInt("KEY_PROFILE_POSITION")
        profileList = (arguments!!.getSerializable("KEY_PROFILE_List") as ArrayList<PCProfileDBModel>?)!!

        // Draws the passed-in data before any network reply, with the spinner shown until the
        // fetch from onResume answers.
        updateTimeRuleUi(profileList)
        showProgress(true)
    }

    override fun pauseInternetForAllDevices() {
        //Not Required Here
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.calbevel.WiFiHome.R.id.add_time_blocks -> {
                operation = "Add"
                presenter!!.addNewTimeBlock(profileList[profilePosition], fragmentManager, timeList, presenter, requireView().findViewById<TextView>(R.id.add_time_blocks).context)
            }
        }
    }

    override fun showResponse(response: Any?, apiTag: String) {
        // A login is started only on session timeout below, so its reply leads straight back to
        // refetching the profiles.
        if (response is LoginResponse) {
            presenter!!.getProfileList()
        } else if (response is PCProfileResponseModel) {
            // The comparison is case-sensitive. On RAT_LCA access no re-login is tried, and the
            // cached DB data is shown with the error banner.
            if (!response.status.isNullOrEmpty() && response.status.equals("SessionTimeout", false)) {
                if (NetworkUtil.getAccessType() != AccessType.RAT_LCA) {
                    presenter!!.login()
                } else {
                    stopTimer = false
                    showProgress(false)
                    updateParentalControlDBUi()
                    serverErrorBanner(View.VISIBLE)
                }
            } else if (apiTag == "SET") {
                stopTimer = false
                presenter!!.getProfileList()
            } else {
                showProgress(false)
                // serverErrorBanner sets defaultError to 2, so after a banner was shown the next
                // good reply hides it; only a value of 1 keeps it.
                if (TelcoApplication.defaultError != 1) {
                    serverErrorBanner(View.GONE)
                }
                // With a null list no timer is posted, and polling stays stopped until onResume or
                // another reply restarts it.
                if (response.profileList != null) {
                    presenter.saveProfileResponse(response.profileList, dbHelper)
                    // profilePosition is reused against the new list, so the profile must stay at
                    // the same index in the refreshed data.
                    this.profileList = presenter.updateProfileResponse(response.profileList, dbHelper)
                    updateTimeRuleUi(this.profileList)
                    // Each good reply posts exactly one further run, so polling continues only as
                    // long as replies keep arriving.
                    mHandler.postDelayed(profileListTimer, Const.TIME_BLOCK_LIST_REFRESH)
                }
            }
        }
    }

    private fun updateTimeRuleUi(profileList: ArrayList<PCProfileDBModel>) {
        // timeList is the same list the adapter shows, and the delete, pause and edit callbacks
        // index into it by adapter position. A null timeRule throws here.
        timeList = profileList[profilePosition].timeRule!!
        if (timeList.size > 0) {
            if (requireView().findViewById<LinearLayout>(R.id.time_block_error_message) != null) {
                requireView().findViewById<LinearLayout>(R.id.time_block_error_message).setVisibility(View.GONE)
            }
            if (requireView().findViewById<RecyclerView>(R.id.time_block_list_view) != null) {
                requireView().findViewById<RecyclerView>(R.id.time_block_list_view).setVisibility(View.VISIBLE)
                // Every refresh builds a new layout manager and adapter, so each poll redraws the
                // whole list.
                val mLayoutManager = LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView>(R.id.time_block_list_view).setLayoutManager(mLayoutManager)
                (requireView().findViewById<RecyclerView>(R.id.time_block_list_view).getItemAnimator() as SimpleItemAnimator?)!!.setSupportsChangeAnimations(false)
                timeBlockViewAdapter = TimeBlockViewAdapter(requireView().findViewById<RecyclerView>(R.id.time_block_list_view).context, timeList, this)
                requireView().findViewById<RecyclerView>(R.id.time_block_list_view).setAdapter(timeBlockViewAdapter)
            }
        } else {
            if (requireView().findViewById<RecyclerView>(R.id.time_block_list_view) != null) {
                requireView().findViewById<RecyclerView>(R.id.time_block_list_view).setVisibility(View.GONE)
            }
            if (requireView().findViewById<LinearLayout>(R.id.time_block_error_message) != null) {
                requireView().findViewById<LinearLayout>(R.id.time_block_error_message).setVisibility(View.VISIBLE)
            }
        }
    }

    override fun showErrorResponse(response: String, apiTag: String, errorCode: String) {
        // Errors for any other apiTag are ignored and leave polling as it is.
        when (apiTag) {
            "GET_PROFILE_LIST" -> {
                showProgress(false)
                if (errorCode == "SERVER_ERROR") {
                    serverErrorBanner(View.VISIBLE)
                }
                // An empty response string skips both the DB fallback and the rescheduling, which
                // leaves polling stopped.
                if (response != "") {
                    stopTimer = false
                    updateParentalControlDBUi()
                    mHandler.postDelayed(profileListTimer, Const.TIME_BLOCK_LIST_REFRESH)
                }
            }
            "setParentalControlProfile" -> {
                showProgress(false)
                if (errorCode == "SERVER_ERROR") {
                    serverErrorBanner(View.VISIBLE)
                }
                // deleteTimeBlock and pauseTimeBlock raise this flag, so each of them gets at most
                // one dialog. For example, a failed delete fills the message with "Delete" and
                // "Profile Time Block".
                if (ArrisUtils.showAlert) {
                    ArrisUtils.showAlert = false
                    context?.let { AlertDialogUtil().errorSetFailDialog(String.format(getString(R.string.failed_set_profiel_values), operation, "Profile Time Block"), it) }
                }
                if (response != "") {
                    stopTimer = false
                    updateParentalControlDBUi()
                    mHandler.postDelayed(profileListTimer, Const.TIME_BLOCK_LIST_REFRESH)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A reply that arrives after this can still post the timer, but the run finds stopTimer
        // true and fetches nothing.
        stopTimer = true
        mHandler.removeCallbacks(profileListTimer)
    }

    override fun onDetach() {
        super.onDetach()
        stopTimer = true
        mHandler.removeCallbacks(profileListTimer)
    }

    override fun onResume() {
        super.onResume()
        // Polling restarts with an immediate fetch rather than waiting one full delay.
        stopTimer = false
        presenter!!.getProfileList()
    }

    // Refreshes the profile list unless polling has been stopped
    private val profileListTimer: Runnable = object : Runnable {
        override fun run() {
            // The runnable never re-posts itself; the next run is scheduled only by the reply
            // handlers.
            if (!stopTimer) {
                presenter!!.getProfileList()
            }
        }
    }

    private fun updateParentalControlDBUi() {
        // Fallback used on errors: redraws from the stored profiles and updates the enabled state
        // for the current access type.
        this.profileList = presenter.getProfileData(dbHelper)
        updateTimeRuleUi(this.profileList)
        networkCheck()
    }

    override fun uiChanges(state: String) {
        //Not Required Here!
    }

    override fun deleteTimeBlock(position: Int) {
        // Does nothing when offline or when position is not below timeList.size, as can happen
        // after a refresh has shortened the list.
        if (NetworkUtil.internetCheck() && timeList.size > position) {
            showProgress(true)
            stopTimer = true
            ArrisUtils.showAlert = true
            operation = "Delete"
            // Polling stays stopped until a "SET" reply or an error path turns it back on.
            mHandler.removeCallbacks(profileListTimer)
            presenter!!.deleteTimeBlock(timeList[position], profileList[profilePosition])
        }
    }

    override fun pauseTimeBlock(position: Int, isPause: Boolean) {
        // Unlike delete, no spinner is shown while the enable or disable request runs.
        if (NetworkUtil.internetCheck() && timeList.size > position) {
            stopTimer = true
            ArrisUtils.showAlert = true
            operation = "Configure"
            mHandler.removeCallbacks(profileListTimer)
            presenter!!.timeBlockEnableDisable(isPause, timeList[position], profileList[profilePosition])
        }
    }

    override fun editTimeBlock(position: Int) {
        // The failure dialog flag is not raised here, so a failed update shows a dialog only if
        // the flag is still set from earlier.
        if (NetworkUtil.internetCheck() && timeList.size > position) {
            stopTimer = true
            operation = "Update"
            mHandler.removeCallbacks(profileListTimer)
            // Polling stays stopped while the dialog is open and restarts only through a reply or
            // onResume.
            ProfileAlertDialog.addEditTimeBlockDialog(requireView().findViewById<TextView>(R.id.add_time_blocks).context, profileList[profilePosition], fragmentManager, timeList, position, presenter)
        }
    }

    /**
     * With NO_INTERNET access, the list and the add button are disabled and drawn at alpha 0.5;
     * with any other access type they are enabled at 1.0.
     */
    fun networkCheck() {
        if (requireView().findViewById<RecyclerView>(R.id.time_block_list_view) != null) {
            requireView().findViewById<RecyclerView>(R.id.time_block_list_view).setEnabled(updateInternetCheck())
            requireView().findViewById<RecyclerView>(R.id.time_block_list_view).setAlpha(updateAlphaValue())
        }
        if (requireView().findViewById<TextView>(R.id.add_time_blocks) != null) {
            requireView().findViewById<TextView>(R.id.add_time_blocks).setEnabled(updateInternetCheck())
            requireView().findViewById<TextView>(R.id.add_time_blocks).setAlpha(updateAlphaValue())
        }
    }

    private fun updateInternetCheck(): Boolean {
        return NetworkUtil.getAccessType() != AccessType.NO_INTERNET
    }

    private fun updateAlphaValue(): Float {
        return if (NetworkUtil.getAccessType() == AccessType.NO_INTERNET) 0.5F else 1F
    }

    // Keeps the parent from intercepting touches on the touched view
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false lets the view still handle the touch, so the click listener on the add
        // button keeps firing.
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    private fun serverErrorBanner(showBar: Int) {
        // Set to 2 whether the banner is shown or hidden, which the check in showResponse depends
        // on.
        TelcoApplication.defaultError = 2
        navigationListener.forDashboard.showErrorMessage(showBar, getString(R.string.rat_time_out_header), "")
    }
}
