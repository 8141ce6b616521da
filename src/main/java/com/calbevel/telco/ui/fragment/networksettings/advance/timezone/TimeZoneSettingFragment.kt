/*
 * Shows a list of time zones and lets the user send the chosen one to the device through the
 * presenter. setupViews reads the configured identifier from the arguments, marks the matching row
 * as selected and binds the rows to a TimeZoneAdapter. Taps reported to onClickPosition store the
 * chosen row in timeZoneView. The set button sends that row only if it differs from the configured
 * identifier. showResponse resends the row after a re-login and closes the screen on status "OK".
 * ArrisUtils.showAlert is raised before each user submission and cleared when the failure dialog
 * appears.
 */
package com.calbevel.telco.ui.fragment.networksettings.advance.timezone

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.TimeZoneResponseModel
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.models.TimeZoneView
import com.calbevel.telco.mvp.model.netwoksetting.advance.timezone.TimeZoneSettingModel
import com.calbevel.telco.mvp.presenter.networksetting.advance.timezone.TimeZoneSettingPresenter
import com.calbevel.telco.mvp.view.networksetting.advance.timezone.TimeZoneSettingView
import com.calbevel.telco.ui.adapters.TimeZoneAdapter
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil

@MvpContract(model = TimeZoneSettingModel::class, presenter = TimeZoneSettingPresenter::class)
class TimeZoneSettingFragment : MvpBaseFragment<TimeZoneSettingModel, TimeZoneSettingView, TimeZoneSettingPresenter>(), TimeZoneSettingView, View.OnTouchListener {

    private lateinit var timeZoneAdapter: TimeZoneAdapter
    private lateinit var timeZoneList: List<TimeZoneView>
    /**
     * Stays null until a row is tapped, so pressing the button first shows the no-changes dialog.
     */
    private var timeZoneView: TimeZoneView? = null
    /**
     * Is -1 until onClickPosition runs, then holds the tapped adapter position.
     */
    private var selectedPosition = -1
    /**
     * Holds the same TimeZoneView objects as timeZoneList, so the isSelected flags set in
     * setupViews reach the adapter.
     */
    private val updatedTimeZoneList = ArrayList<TimeZoneView>()
    /**
     * Compared with the tapped row's identifier to decide whether there is anything to send.
     */
    var timeZoneIdentifier = ""


    override fun layoutResId() = R.layout.time_zone_view

    override fun setupViews() {
        (activity!!.findViewById<TextView>(R.id.txtToolBarTitle)).text =
            getString(R.string.time_zone_settings)
        if (arguments != null && arguments!!.containsKey("KEY_TIME_ZONE_IDENTIFIER")) {
            timeZoneIdentifier = arguments!!.getString("KEY_TIME_ZONE_IDENTIFIER")!!
        }

        val layoutManager = LinearLayoutManager(activity as Context)
        // Change animations are turned off below, so a row rebound after a selection change is
        // redrawn without a crossfade.
        requireView().findViewById<RecyclerView>(R.id.time_zone_recycler_view).layoutManager =
            layoutManager
        (requireView().findViewById<RecyclerView>(R.id.time_zone_recycler_view).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        timeZoneList = ArrisUtils.parseTimeZoneJson(
            requireView().findViewById<RecyclerView>(R.id.time_zone_recycler_view).context,
            false
        )
        // Mark the currently configured time zone as selected
        timeZoneList.forEach { view ->
            if (view.timeZoneIdentifier == timeZoneIdentifier) {
                view.isSelected = true
            }
            // Every parsed entry is added whether or not it is selected, so adapter positions
            // match timeZoneList indices.
            updatedTimeZoneList.add(view)
        }

        val decoration = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.time_zone_recycler_view).context,
            DividerItemDecoration.VERTICAL
        )
        requireView().findViewById<RecyclerView>(R.id.time_zone_recycler_view).addItemDecoration(
            decoration
        )

        // The fragment itself is passed in, and the positions that reach onClickPosition are
        // indices into updatedTimeZoneList.
        timeZoneAdapter = TimeZoneAdapter(
            requireView().findViewById<RecyclerView>
                (R.id.time_zone_recycler_view).context, updatedTimeZoneList, this
        )
        requireView().findViewById<RecyclerView>(R.id.time_zone_recycler_view).adapter =
            timeZoneAdapter
        requireView().findViewById<TextView>(R.id.set_time_zone).setOnClickListener(this)
        // One listener object handles both click and touch; onTouch returns false, so the click
        // still fires.
        requireView().findViewById<TextView>(R.id.set_time_zone).setOnTouchListener(this)
        // The button's enabled state and alpha are set only here, from the access type at setup
        // time.
        networkCheck()
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            com.calbevel.WiFiHome.R.id.set_time_zone -> {

                // Tapping the zone that is already configured counts as no change.
                if ((timeZoneView != null && timeZoneView!!.timeZoneIdentifier != timeZoneIdentifier)) {
                    // Raised before the request so that a failure shows a single dialog in
                    // showErrorResponse.
                    ArrisUtils.showAlert = true
                    // The request carries the tapped row's identifier and offset, and a null
                    // offset stays null.
                    presenter.setTimeZone(
                        presenter.getTimZoneReuuest(timeZoneView?.timeZoneIdentifier, timeZoneView?.timeZoneOffSet ?: null)
                    )
                } else {
                    context?.let { AlertDialogUtil().errorDialog(getString(R.string.no_changes_made), it) }
                }
            }
        }
    }

    override fun showErrorResponse(response: String, apiType: String, errorCode: String) {

        when (apiType) {
            "setTimeZone" -> {

                // Only SERVER_ERROR shows the banner, while any failure can show the dialog.
                if (errorCode == "SERVER_ERROR") {
                    serverErrorBanner(View.VISIBLE)
                }
                // Check and clear together allow one dialog per submission; resends after a
                // re-login do not raise the flag again.
                if (ArrisUtils.showAlert) {
                    ArrisUtils.showAlert = false
                    context?.let { it1 ->
                        AlertDialogUtil().errorSetFailDialog(
                            String.format(
                                getString(R.string.failed_set_values), "Configure", "Time Zone"
                            ), it1
                        )
                    }
                }
            }
        }
    }

    override fun showResponse(response: Any?, apiType: String) {

        when {
            // The stored row is resent as is, without raising showAlert.
            response is LoginResponse -> {
                // Retry the pending request after re-login
                if (timeZoneView != null) {
                    presenter.setTimeZone(
                        presenter.getTimZoneReuuest(timeZoneView?.timeZoneIdentifier, timeZoneView?.timeZoneOffSet ?: null)
                    )
                }
            }
            response is TimeZoneResponseModel -> {

                // On "SessionTimeout" the presenter logs in again, except under RAT_LCA access,
                // where the banner is shown instead.
                if (!(response as TimeZoneResponseModel).status.isNullOrEmpty() && (response as TimeZoneResponseModel).status.equals("SessionTimeout")
                ) {
                    if (NetworkUtil.getAccessType() != AccessType.RAT_LCA) presenter.login()
                    else serverErrorBanner(View.VISIBLE)
                } else {
                    // A defaultError of 1 leaves the banner untouched; any other value hides it.
                    if (TelcoApplication.defaultError != 1) serverErrorBanner(View.GONE)
                    if ((response as TimeZoneResponseModel).status == "OK") {
                        // Pops back through the entry named after this class; the new instance is
                        // built only to read that name. Other statuses leave the screen open.
                        activity?.supportFragmentManager?.popBackStackImmediate(
                            TimeZoneSettingFragment().javaClass.simpleName,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }
            }
        }
    }


    override fun onClickPosition(position: Int) {
        selectedPosition = position
        if (updatedTimeZoneList.isNotEmpty()) {
            // The position is used as an index without a range check; only an empty list is
            // guarded.
            timeZoneView = updatedTimeZoneList[selectedPosition]
        }
    }

    // Keeps the parent from intercepting touches on the button
    override fun onTouch(v: View?, motionEvent: MotionEvent?): Boolean {
        // Stops the scrolling parent from taking the gesture from the button.
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    fun networkCheck() {
        if (requireView().findViewById<TextView>(R.id.set_time_zone) != null) {
            requireView().findViewById<TextView>(R.id.set_time_zone).isEnabled =
                updateInternetCheck()
            requireView().findViewById<TextView>(R.id.set_time_zone).alpha = updateAlphaValue()
        }
    }


    /**
     * Any access type other than NO_INTERNET enables the button; NO_INTERNET also gives 0.5 alpha
     * below.
     */
    private fun updateInternetCheck() = NetworkUtil.getAccessType() != AccessType.NO_INTERNET

    private fun updateAlphaValue() =
        if (NetworkUtil.getAccessType() == AccessType.NO_INTERNET) 0.5F else 1.0F


    private fun serverErrorBanner(visibility: Int) {
        // Set to 2 both when showing and when hiding the banner.
        TelcoApplication.defaultError = 2
        navigationListener.forDashboard.showErrorMessage(
            visibility, getString(R.string.rat_time_out_header), ""
        )
    }
}
