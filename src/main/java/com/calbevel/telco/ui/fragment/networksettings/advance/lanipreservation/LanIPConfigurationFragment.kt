/*
 * Shows the router's LAN IP reservation rules in a list and lets the user add, edit or delete
 * them. Data moves in a loop: a reservation fetch saves the rules to the local database and
 * redraws the list, then a hosts fetch fills the device list, and the hosts reply schedules the
 * next reservation fetch through a Handler. The stopTimer flag and removeCallbacks pause the loop
 * while a rule dialog is open and while the screen is paused or detached. A session timeout leads
 * to a fresh login, or, under RAT_LCA access, to the rules cached in the database with the error
 * banner shown.
 */
package com.calbevel.telco.ui.fragment.networksettings.advance.lanipreservation

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.HostsResponseModel
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.StaticIpModel
import com.android.dmkmodule.models.response.StaticIpResponseModel
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.netwoksetting.advance.lanipconfiguration.LanIPConfigurationModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.LanIPConfigurationView
import com.calbevel.telco.mvp.model.parentalcontrol.AllDevicesModel
import com.calbevel.telco.mvp.presenter.networksetting.advance.lanipconfiguration.LanIPConfigurationPresenter
import com.calbevel.telco.ormlite.model.networksetting.StaticIpDBModel
import com.calbevel.telco.ui.adapters.LanIPRecyclerAdapter
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil

@MvpContract(model = LanIPConfigurationModel::class, presenter = LanIPConfigurationPresenter::class)
class LanIPConfigurationFragment :
    MvpBaseFragment<LanIPConfigurationModel, LanIPConfigurationView, LanIPConfigurationPresenter>(),
    LanIPConfigurationView, View.OnTouchListener {

    /**
     * Set to true once a successful hosts reply and a successful reservation reply have been
     * handled.
     */
    var hostListData: Boolean = false
    var lanIPListData: Boolean = false

    override fun layoutResId(): Int {
        return R.layout.lan_ip_reservation
    }

    private lateinit var lanIpAdapter: LanIPRecyclerAdapter
    /**
     * Checked by updateTask when it runs, so a poll that is already queued does nothing once this
     * is true.
     */
    var stopTimer: Boolean = false
    /**
     * Holds the rules currently shown. A successful fetch replaces it with rows built from the
     * router reply, and a failed fetch replaces it with rows loaded from the database.
     */
    var lanIPList: ArrayList<StaticIpDBModel> = ArrayList()
    /**
     * After a successful fetch this is the same list object as lanIPList. A database fallback
     * replaces lanIPList but leaves this one as it was.
     */
    var previousLanIPList: ArrayList<StaticIpDBModel> = ArrayList()
    /**
     * Filled only by a hosts reply with at least one host. While it is empty, the add button shows
     * an error dialog instead of the rule dialog.
     */
    private var allDeviceList: ArrayList<AllDevicesModel> = ArrayList()
    /**
     * Goes into the failure message as the action that failed: "Add", "Update" or "Delete".
     */
    var operation = ""
    private val mHandler = Handler()
    /**
     * Schedules the first poll after Const.LAN_IP_RULES_REFRESH. Separately, onResume starts an
     * immediate fetch.
     */
    override fun uiChanges() {
        stopTimer = false
        mHandler.postDelayed(updateTask, Const.LAN_IP_RULES_REFRESH)
    }

    override fun setupViews() {
        activity?.findViewById<TextView>(R.id.txtToolBarTitle)
            ?.let { it.text = getString(R.string.lan_ip_configuration) }
        requireView().findViewById<TextView>(R.id.add_lan_ip_rule).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.add_lan_ip_rule).setOnTouchListener(this)
        networkCheck()
    }

    // Polls the reservation list from the router until the timer is stopped.
    private val updateTask = object : Runnable {
        // Replies that arrive after onPause can still post this task, because their handlers post
        // without checking the flag. The check here stops such a run from fetching.
        override fun run() {
            if (!stopTimer)
                presenter.getLANIPReservation()
        }
    }

    /**
     * Builds a new adapter around the current lanIPList on every call. Replacing lanIPList
     * therefore needs another call to this method before the list shows the change.
     */
    private fun updateLanIpList() {
        val linearLayoutManager = LinearLayoutManager(activity)
        if (requireView().findViewById<RecyclerView>(R.id.lan_ip_recycler_view) != null) {
            requireView().findViewById<RecyclerView>(R.id.lan_ip_recycler_view).layoutManager =
                linearLayoutManager
            lanIpAdapter = LanIPRecyclerAdapter(
                requireView().findViewById<RecyclerView>(R.id.lan_ip_recycler_view).context, lanIPList,
                this
            )
            requireView().findViewById<RecyclerView>(R.id.lan_ip_recycler_view).adapter = lanIpAdapter
            lanIpAdapter.notifyDataSetChanged()
            // With no rules, the recycler is hidden and the empty-list message is shown in its
            // place.
            if (lanIPList.size > 0) {
                if (requireView().findViewById<LinearLayout>(R.id.lan_ip_error_message) != null)
                    requireView().findViewById<LinearLayout>(R.id.lan_ip_error_message).visibility =
                        View.GONE
                requireView().findViewById<RecyclerView>(R.id.lan_ip_recycler_view).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<RecyclerView>(R.id.lan_ip_recycler_view).visibility =
                    View.GONE
                if (requireView().findViewById<LinearLayout>(R.id.lan_ip_error_message) != null)
                    requireView().findViewById<LinearLayout>(R.id.lan_ip_error_message).visibility =
                        View.VISIBLE
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.calbevel.WiFiHome.R.id.add_lan_ip_rule -> {
                // The add dialog needs known hosts to choose from, and at most 25 rules are
                // allowed. For example, a 25th rule may be added when the list holds 24, but not
                // when it holds 25.
                if (allDeviceList.size > 0) {
                    if (lanIPList.size < 25) {
                        // Polling stops so that a refresh cannot replace lanIPList while the
                        // dialog is editing it.
                        stopTimer = true
                        mHandler.removeCallbacks(updateTask)
                        operation = "Add"
                        // Position -1 tells the dialog to create a rule. onClickPosition passes a
                        // real index instead for a modify.
                        AlertDialogUtil().setLanIpReservationRule(
                            requireView().findViewById<TextView>(R.id.add_lan_ip_rule).context, presenter,
                            lanIPList,
                            -1, allDeviceList,
                            this
                        )
                    } else {
                        AlertDialogUtil().errorDialog(
                            getString(R.string.lan_ip_list_error_message),
                            requireView().findViewById<TextView>(R.id.add_lan_ip_rule).context
                        )
                    }
                } else {
                    AlertDialogUtil().errorDialog(
                        getString(R.string.device_list_error_message),
                        requireView().findViewById<TextView>(R.id.add_lan_ip_rule).context
                    )
                }
            }
        }
    }

    override fun showErrorResponse(response: String, apiType: String, errorCodes: String) {
        // Every failure shows the rows cached in the database and schedules the next poll, so one
        // failed call does not end the refresh loop. Only a failed set or delete re-arms polling;
        // a paused screen or an open rule dialog keeps it stopped.
        when (apiType) {
            "getAllHosts" -> {
                if (errorCodes == "SERVER_ERROR")
                    ratServerError(true)
                updateListFromDB()
                mHandler.postDelayed(updateTask, Const.LAN_IP_RULES_REFRESH)
            }
            "getLANReservation" -> {
                if (errorCodes == "SERVER_ERROR")
                    ratServerError(true)
                updateListFromDB()
                mHandler.postDelayed(updateTask, Const.LAN_IP_RULES_REFRESH)
            }
            "setStaticIPReservation" -> {
                stopTimer = false
                if (errorCodes == "SERVER_ERROR")
                    ratServerError(true)
                // The flag is set only by a delete, so only a failed delete shows this dialog. It
                // is cleared first so the same failure shows the dialog once.
                if (ArrisUtils.showAlert) {
                    ArrisUtils.showAlert = false
                    context?.let {
                        AlertDialogUtil().errorDialog(
                            String.format(
                                getString(R.string.failed_set_lan_ip_values),
                                operation,
                                "LAN IP Reservation"
                            ), it
                        )
                    }
                }
                updateListFromDB()
                mHandler.postDelayed(updateTask, Const.LAN_IP_RULES_REFRESH)
            }
        }
    }

    private fun ratServerError(it: Boolean) {
        if (it)
            serverErrorBanner(View.VISIBLE)
    }

    /**
     * Loads the cached rules through the presenter and redraws the list. This is the fallback used
     * by every failure path.
     */
    private fun updateListFromDB() {
        lanIPList = presenter.getLanIpConfigurationData(dbHelper)
        if (lanIPList != null)
            updateLanIpList()
    }

    /**
     * A login reply restarts the chain with a reservation fetch. Replies of any other type are
     * ignored.
     */
    override fun showResponse(response: Any?, apiTag: String) {
        response?.let {
            if (response is LoginResponse) {
                presenter.getLANIPReservation()
            } else {
                if (response is StaticIpResponseModel) {
                    // If access is not RAT_LCA, the app logs in again and the LoginResponse branch
                    // retries the fetch. Under RAT_LCA there is no login: the cached rules and the
                    // banner are shown and the next poll is scheduled.
                    if (!response.status.isNullOrEmpty() && response.status.equals("SessionTimeout")) {
                        if (NetworkUtil.getAccessType() != AccessType.RAT_LCA)
                            presenter.login()
                        else {
                            stopTimer = false
                            updateListFromDB()
                            serverErrorBanner(View.VISIBLE)
                            mHandler.postDelayed(updateTask, Const.LAN_IP_RULES_REFRESH)
                        }
                    } else {
                        // After a successful set, polling resumes with an immediate reservation
                        // fetch, so the list shows the router's new state.
                        if (apiTag == "SET") {
                            stopTimer = false
                            presenter.getLANIPReservation()
                        } else {
                            // The banner is hidden only when TelcoApplication.defaultError is not
                            // 1. serverErrorBanner itself always sets that value to 2.
                            if (TelcoApplication.defaultError != 1)
                                serverErrorBanner(View.GONE)
                            lanIPListData = true
                            // If the reply has no rules, the shown list is cleared, while the rows
                            // already saved in the database are left unchanged.
                            if (!response.staticIpModel.isNullOrEmpty()) {
                                presenter.saveLanIpConfiguration(
                                    response.staticIpModel as ArrayList<StaticIpModel>,
                                    dbHelper
                                )
                                lanIPList =
                                    presenter.UpdateLanIpReservation(response.staticIpModel as ArrayList<StaticIpModel>)
                                previousLanIPList = lanIPList
                            } else
                                lanIPList.clear()

                            updateLanIpList()
                            // The hosts fetch comes only after lanIPList is updated, because the
                            // hosts reply is merged with that list.
                            presenter.getHostsAll()
                        }

                    }
                } else if (response is HostsResponseModel) {

                    if (!response.status.isNullOrEmpty() && response.status.equals("SessionTimeout")) {
                        if (NetworkUtil.getAccessType() != AccessType.RAT_LCA)
                            presenter.login()
                        else {
                            updateListFromDB()
                            serverErrorBanner(View.VISIBLE)
                            mHandler.postDelayed(updateTask, Const.LAN_IP_RULES_REFRESH)
                        }
                    } else {
                        hostListData = true
                        if (TelcoApplication.defaultError != 1)
                            serverErrorBanner(View.GONE)
                        if (!response.hostsList.isNullOrEmpty()) {
                            allDeviceList.clear()
                            // Builds the device list from the hosts, the current rules and the
                            // database through the presenter. If the reply has no hosts, the
                            // previous device list is kept.
                            allDeviceList = presenter.updateDeviceData(
                                presenter.UpdateDeviceList(
                                    response.hostsList!!, lanIPList,
                                    dbHelper
                                )
                            )
                        }
                        // This is the only success path that schedules the next poll, which closes
                        // the reservation-then-hosts loop.
                        mHandler.postDelayed(updateTask, Const.LAN_IP_RULES_REFRESH)
                    }
                } else {}
            }
        }
    }

    /**
     * Nothing happens when NetworkUtil.internetCheck() fails. Otherwise polling stops before
     * either a modify or a delete.
     */
    override fun onClickPosition(position: Int, type: String) {
        if (NetworkUtil.internetCheck()) {
            stopTimer = true
            mHandler.removeCallbacks(updateTask)
            if (type == "MODIFY") {
                operation = "Update"
                AlertDialogUtil().setLanIpReservationRule(
                    requireView().findViewById<TextView>(R.id.add_lan_ip_rule).context, presenter,
                    lanIPList,
                    position, allDeviceList,
                    this
                )
            } else {
                // A position beyond the current list is skipped. In that case polling stays
                // stopped, and no progress indicator is shown.
                if (lanIPList.size > position) {
                    showProgress(true)
                    operation = "Delete"
                    // Lets a delete failure show its error dialog in the setStaticIPReservation
                    // failure branch.
                    ArrisUtils.showAlert = true
                    presenter.deleteStaticIPRule(lanIPList[position].idx)
                }
            }
        }
    }

    /**
     * Both steps are needed: removeCallbacks drops the poll that is already queued, and the flag
     * stops polls that replies post later.
     */
    override fun onPause() {
        super.onPause()
        stopTimer = true
        mHandler.removeCallbacks(updateTask)
    }

    override fun onDetach() {
        super.onDetach()
        stopTimer = true
        mHandler.removeCallbacks(updateTask)
    }

    /**
     * Stops the parent view from intercepting the touch gesture. Returning false lets the click
     * still reach onClick.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        view!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    /**
     * Stores whether the row at this position is swiped open. Positions outside previousLanIPList
     * are ignored.
     */
    override fun OnSwipeChange(position: Int, type: String) {
        if (previousLanIPList.size > 0 && previousLanIPList.size > position)
            previousLanIPList[position].swipeToRefresh = type == "open"
    }

    /**
     * Resumes polling with an immediate fetch. The loop continues from the replies that follow.
     */
    override fun onResume() {
        super.onResume()
        stopTimer = false
        presenter.getLANIPReservation()
    }


    /**
     * With NO_INTERNET access the add button is disabled and shown at half opacity (0.5f).
     * Otherwise it is enabled at full opacity.
     */
    fun networkCheck() {
        if (requireView().findViewById<TextView>(R.id.add_lan_ip_rule) != null) {
            requireView().findViewById<TextView>(R.id.add_lan_ip_rule).isEnabled = updateInternetCheck()
            requireView().findViewById<TextView>(R.id.add_lan_ip_rule).alpha = updateAlphaValue()
        }
    }

    private fun updateInternetCheck(): Boolean {
        return !(NetworkUtil.getAccessType() == AccessType.NO_INTERNET)
    }

    private fun updateAlphaValue(): Float {
        return if (NetworkUtil.getAccessType() == AccessType.NO_INTERNET) 0.5f else 1.0f
    }

    /**
     * Always sets TelcoApplication.defaultError to 2, whether the banner is being shown or hidden.
     * It then passes the visibility and the timeout header to the dashboard's error message.
     */
    private fun serverErrorBanner(connect: Int) {
        TelcoApplication.defaultError = 2
        navigationListener.forDashboard.showErrorMessage(
            connect,
            getString(R.string.rat_time_out_header), ""
        )
    }
}
