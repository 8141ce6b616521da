/*
 * Shows the device's port-forwarding rules in a list, keeps them fresh by polling, and opens add,
 * edit and delete actions on them. The runnable updateTask asks the presenter for all rules.
 * showResponse then saves a non-empty list through the presenter, renders it through
 * updateLanIpList and schedules the next poll. The stopTimer flag and removeCallbacks pause this
 * loop while a dialog or delete is pending and while the fragment is paused or detached; onResume,
 * uiChange, "SET" results and errors restart it. After an error or a session timeout on RAT_LCA
 * access, the list is rebuilt from presenter.getPortForwardingData(dbHelper) instead of the
 * network reply.
 */
package com.calbevel.telco.ui.fragment.networksettings.advance.portforwarding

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
import com.android.dmkmodule.models.response.PortForward
import com.android.dmkmodule.models.response.PortForwarding
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.PortForwardingModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.PortForwardingPresenter
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.PortForwardingView
import com.calbevel.telco.ormlite.model.networksetting.PortForwardDBModel
import com.calbevel.telco.ui.adapters.PortForwardingRecyclerAdapter
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil

@MvpContract(model = PortForwardingModel::class, presenter = PortForwardingPresenter::class)
class PortForwardingFragment :
    MvpBaseFragment<PortForwardingModel, PortForwardingView, PortForwardingPresenter>(),
    PortForwardingView, View.OnTouchListener {
    /**
     * A new adapter is created on each updateLanIpList call, wrapped around whatever list object
     * portForwardingList holds at that moment.
     */
    private lateinit var portForwardingAdapter: PortForwardingRecyclerAdapter
    /**
     * Checked by updateTask when it runs, so a poll that is already queued does nothing once this
     * flag is true.
     */
    var stopTimer = false
    /**
     * Mostly replaced by new lists from the presenter rather than changed in place. The adapter
     * only sees a new list when updateLanIpList builds a new adapter.
     */
    var portForwardingList: ArrayList<PortForwardDBModel> = arrayListOf()
    /**
     * Verb put into the failure dialog text ("Add", "Update" or "Delete"). It is set just before
     * each operation starts.
     */
    var operation: String = ""
    /**
     * Runs the polling loop; removeCallbacks(updateTask) is how pending polls are cancelled.
     */
    private val mHandler = Handler()

    override fun layoutResId(): Int {
        return R.layout.port_forwarding_freagemnt
    }

    override fun setupViews() {
        // The toolbar belongs to the host activity; !! throws if there is no activity or it lacks
        // this view.
        val txtToolBarTitle = activity?.findViewById<TextView>(R.id.txtToolBarTitle)!!
        txtToolBarTitle.text = getString(R.string.port_forwarding)
        view!!.findViewById<TextView>(R.id.port_forwarding_add_rule).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.port_forwarding_add_rule).setOnTouchListener(this)
        networkCheck()
    }

    private fun updateLanIpList() {
        val linearLayoutManager = LinearLayoutManager(activity)
        // If the layout has no RecyclerView, rendering is skipped entirely, including the
        // empty-state message.
        if (view!!.findViewById<RecyclerView>(R.id.port_forwarding_recyclerview) != null) {
            view!!.findViewById<RecyclerView>(R.id.port_forwarding_recyclerview).layoutManager =
                linearLayoutManager
            (view!!.findViewById<RecyclerView>(R.id.port_forwarding_recyclerview).itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false
            portForwardingAdapter = PortForwardingRecyclerAdapter(
                view!!.findViewById<RecyclerView>(R.id.port_forwarding_recyclerview).context,
                portForwardingList,
                this
            )
            view!!.findViewById<RecyclerView>(R.id.port_forwarding_recyclerview).adapter =
                portForwardingAdapter
            portForwardingAdapter.notifyDataSetChanged()

            // The empty-state layout replaces the list when there are no rules; for example, 0
            // rules means the RecyclerView is GONE and the message is VISIBLE.
            if (portForwardingList.size > 0) {
                if (view!!.findViewById<LinearLayout>(R.id.port_forwarding_error_message) != null) {
                    view!!.findViewById<LinearLayout>(R.id.port_forwarding_error_message).visibility =
                        View.GONE
                }

                view!!.findViewById<RecyclerView>(R.id.port_forwarding_recyclerview).visibility =
                    View.VISIBLE
            } else {
                view!!.findViewById<RecyclerView>(R.id.port_forwarding_recyclerview).visibility =
                    View.GONE
                if (view!!.findViewById<LinearLayout>(R.id.port_forwarding_error_message) != null) {
                    view!!.findViewById<LinearLayout>(R.id.port_forwarding_error_message).visibility =
                        View.VISIBLE
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.calbevel.WiFiHome.R.id.port_forwarding_add_rule -> {
                // Adding is capped at 25 rules; with 25 present, an error dialog opens instead.
                // Polling stops first so a refresh cannot replace portForwardingList while the
                // dialog uses it. Position -1 is passed where an edit passes a row index.
                if (portForwardingList.size < 25) {
                    stopTimer = true
                    operation = "Add"
                    mHandler.removeCallbacks(updateTask)
                    AlertDialogUtil().setPortForwardingView(
                        this.view!!.findViewById<TextView>(R.id.port_forwarding_add_rule).context,
                        portForwardingList,
                        presenter,
                        -1,
                        this
                    )
                } else {
                    AlertDialogUtil().errorDialog(
                        getString(R.string.port_forward_list_error_message),
                        this.view!!.findViewById<TextView>(R.id.port_forwarding_add_rule).context
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Both failure paths end the same way: the list is rebuilt from
     * presenter.getPortForwardingData and polling resumes after 1000 ms.
     */
    override fun showErrorResponse(response: String, apiType: String, errorCode: String) {
        when (apiType) {
            "getDataPortForwardingAll" -> if ("SERVER_ERROR" == errorCode) {
                serverErrorBanner(View.VISIBLE)
            }
            "setPortForwarding" -> {
                if ("SERVER_ERROR" == errorCode) {
                    serverErrorBanner(View.VISIBLE)
                }
                // The flag is set before a delete request and reset here when read, so one failure
                // produces at most one alert.
                if (ArrisUtils.showAlert) {
                    ArrisUtils.showAlert = false
                    val context = context
                    if (context != null) {
                        AlertDialogUtil().errorSetFailDialog(
                            String.format(
                                getString(R.string.failed_set_values),
                                operation,
                                getString(R.string.port_forwarding)
                            ), context
                        )
                    }
                }
            }
        }
        updatePortForwarding()
        stopTimer = false
        mHandler.postDelayed(updateTask, 1000)
    }

    override fun showResponse(response: Any?, apiType: String) {
        // A login reply comes from the session-timeout branch below, and it restarts the rule
        // fetch.
        if (response is LoginResponse) {
            presenter.getPortForwardingAll()
        } else if (response is PortForwarding) {
            // On timeout, access types other than RAT_LCA log in again; RAT_LCA instead shows the
            // stored rules with the server-error banner.
            if (response.status?.isNotEmpty() == true && response.status == "SessionTimeout") {
                if (NetworkUtil.accessType != AccessType.RAT_LCA) {
                    presenter.login()
                } else {
                    updatePortForwarding()
                    serverErrorBanner(View.VISIBLE)
                }
            } else if (apiType.equals("SET")) {
                stopTimer = false
                presenter.getPortForwardingAll()
            } else {
                // When defaultError is 1 the banner is left alone; serverErrorBanner sets it to 2,
                // which lets this branch hide it.
                if (TelcoApplication.defaultError != 1) {
                    serverErrorBanner(View.GONE)
                }
                // A non-empty list is saved through the presenter with dbHelper, then converted
                // into the shown list. A null or empty list clears what is shown.
                if (response.listPortForwarding?.isNotEmpty() == true) {
                    presenter.savePortForwarding(response.listPortForwarding as ArrayList<PortForward>,
                        dbHelper)
                    portForwardingList =
                        presenter.updatePortForwarding(response.listPortForwarding as ArrayList<PortForward>)
                } else {
                    portForwardingList.clear()
                }
                updateLanIpList()
                if (mHandler != null) {
                    // Each list reply schedules the next poll, which keeps the refresh loop going.
                    mHandler.postDelayed(updateTask, Const.PORT_FORWARDING_RULES_REFRESH)
                }
            }
        }
    }

    private val updateTask: Runnable = object : Runnable {
        override fun run() {
            if (!stopTimer) presenter.getPortForwardingAll()
        }
    }

    /**
     * Renders from presenter.getPortForwardingData(dbHelper) instead of a network reply; used
     * after errors and timeouts.
     */
    private fun updatePortForwarding() {
        portForwardingList = presenter.getPortForwardingData(dbHelper)
        updateLanIpList()
    }

    /**
     * Row callback from the adapter, which received this fragment. Nothing happens without
     * internet, and a position at or beyond the list size is ignored. "MODIFY" opens the edit
     * dialog; any other type deletes the row.
     */
    override fun onClickPosition(position: Int, type: String) {
        if (NetworkUtil.internetCheck()) {
            stopTimer = true
            mHandler.removeCallbacks(updateTask)
            if (type == "MODIFY") {
                operation = "Update"
                if (portForwardingList.size > position) {
                    AlertDialogUtil().setPortForwardingView(
                        view!!.findViewById<TextView>(R.id.port_forwarding_add_rule).context,
                        portForwardingList,
                        presenter,
                        position,
                        this
                    )
                }
            } else if (portForwardingList.isNotEmpty()) {
                operation = "Delete"
                if (portForwardingList.size > position) {
                    showProgress(true)
                    ArrisUtils.showAlert = true
                    // The delete is sent by the rule's idx, not by its list position. The progress
                    // view and showAlert are set before the request so a failure can raise the
                    // alert.
                    presenter.deletePortForwardingRule(portForwardingList[position].idx)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopTimer = true
        mHandler.removeCallbacks(updateTask)
    }

    override fun onResume() {
        super.onResume()
        stopTimer = false
        // Polls at once on resume rather than after the refresh interval.
        mHandler.postDelayed(updateTask, 0)
    }

    override fun onDetach() {
        super.onDetach()
        stopTimer = true
        mHandler.removeCallbacks(updateTask)
    }

    /**
     * Restarts polling after the normal refresh interval instead of right away.
     */
    override fun uiChange() {
        stopTimer = false
        mHandler.postDelayed(updateTask, Const.PORT_FORWARDING_RULES_REFRESH)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Stops parent views from taking over this touch; returning false still lets the click
        // listener run.
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    /**
     * The add button is enabled at full opacity, except when accessType is NO_INTERNET: then it is
     * disabled at alpha 0.5.
     */
    fun networkCheck() {
        if (view!!.findViewById<TextView>(R.id.port_forwarding_add_rule) != null) {
            view!!.findViewById<TextView>(R.id.port_forwarding_add_rule).isEnabled =
                updateInternetCheck()
            view!!.findViewById<TextView>(R.id.port_forwarding_add_rule).alpha = updateAlphaValue()
        }
    }

    private fun updateInternetCheck(): Boolean {
        return NetworkUtil.accessType != AccessType.NO_INTERNET
    }

    private fun updateAlphaValue(): Float {
        return if (NetworkUtil.accessType == AccessType.NO_INTERNET) 0.5f else 1.0f
    }

    private fun serverErrorBanner(visible: Int) {
        // Set to 2 even when hiding, so the banner check in showResponse no longer sees 1. The
        // banner is shown through the dashboard listener with the time-out header and an empty
        // message.
        TelcoApplication.defaultError = 2
        navigationListener.forDashboard
            .showErrorMessage(visible, getString(R.string.rat_time_out_header), "")
    }
}
