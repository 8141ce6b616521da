/*
 * A screen for choosing which connected devices join one parental-control profile. setupViews
 * reads the profile list and position from the arguments and posts updateTask, which asks the
 * presenter for all hosts. showResponse handles three kinds of reply. A session timeout leads to a
 * re-login unless access is RAT_LCA. A login reply starts a new hosts fetch. A hosts reply
 * rebuilds the device list from the local database, keeps earlier selections, binds a new adapter
 * and schedules the next fetch 10 seconds later. The adapter reports checkbox changes through
 * deviceSelected, and the add button sends the marked list to the presenter.
 */
package com.calbevel.telco.ui.fragment.parentalcontrol

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.HostsResponseModel
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.PCProfileResponseModel
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.parentalcontrol.AllDevicesModel
import com.calbevel.telco.mvp.model.parentalcontrol.ParentalControlModel
import com.calbevel.telco.mvp.presenter.parentalcontrol.ParentalControlPresenter
import com.calbevel.telco.mvp.view.parentalcontrol.AddDeviceDetailsView
import com.calbevel.telco.mvp.view.parentalcontrol.ParentalControlView
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ormlite.model.parentalcontrol.PCProfileDBModel
import com.calbevel.telco.ui.adapters.parentalcontrol.ConnectedDevicesAdapter
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil

import kotlinx.android.synthetic.main.device_list_fragemnt.view.*

@MvpContract(model = ParentalControlModel::class, presenter = ParentalControlPresenter::class)
class ProfileAddDeviceFragment : MvpBaseFragment<ParentalControlModel, ParentalControlView, ParentalControlPresenter>(),
    ParentalControlView, AddDeviceDetailsView, View.OnTouchListener {


    // Rebuilt from the database on each hosts reply, before the presenter turns it into
    // previousList.
    private var allDeviceList =ArrayList<AllDevicesModel>()
    // The list the adapter shows; its deviceSelected flags hold the user's choices and are sent
    // when the add button is clicked.
    private var previousList =ArrayList<AllDevicesModel>()
    private var profileList = ArrayList<PCProfileDBModel>()
    // Stays -1 until setupViews reads the argument, so onClick depends on setupViews having run
    // first.
    private var profilePosition = -1

    /* Name of the operation shown in the failure dialog */
    var operation = ""

    override fun layoutResId(): Int {
        return R.layout.device_list_fragemnt
    }

    override fun setupViews() {
        requireActivity().findViewById<TextView>(R.id.txtToolBarTitle).text = getString(R.string.add_device_list)
        requireView().add_connected_devices.setOnClickListener(this)
        requireView().add_connected_devices.setOnTouchListener(this)
        // arguments!! throws if the fragment was created without a Bundle; a missing position key
        // gives Bundle's default of 0.
        profilePosition = arguments!!.getInt("KEY_PROFILE_POSITION")
        profileList = arguments!!.getSerializable("KEY_PROFILE_List") as ArrayList<PCProfileDBModel>
        // A zero delay queues the first hosts fetch right away; later fetches come only from the
        // reposts in the response and error handlers.
        mHandler.postDelayed(updateTask, 0)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.calbevel.WiFiHome.R.id.add_connected_devices -> {
                operation = "Add"
                // Arms a single failure dialog for this add request; showErrorResponse clears the
                // flag when it shows the dialog.
                ArrisUtils.showAlert = true
                // Passes the profile at profilePosition together with previousList, whose flags
                // mark the devices to add.
                presenter.addNewDevice(profileList[profilePosition],previousList, requireView().add_connected_devices.context)
            }

        }
    }

    override fun showResponse(response: Any?, apiType: String) {
        // A login reply follows a session-timeout re-login, so the host fetch that timed out is
        // started again.
        if (response is LoginResponse) {
            presenter.getHostsAll()
        } else if (response is PCProfileResponseModel) {
            val model = response as PCProfileResponseModel
            if (model.status.isNullOrEmpty().not() && model.status.equals("SessionTimeout")) {
                if (com.calbevel.telco.utils.NetworkUtil.getAccessType() != AccessType.RAT_LCA)
                    presenter.login()
                else {
                    showProgress(false)
                    serverErrorBanner(View.VISIBLE)
                }
            } else {
                showProgress(false)
                // Only a "SET" reply leaves the screen; POP_BACK_STACK_INCLUSIVE also removes the
                // entry named after this class.
                if (apiType == "SET") {
                    activity?.supportFragmentManager?.popBackStackImmediate(ProfileAddDeviceFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        } else if (response is HostsResponseModel) {
            val model = response as HostsResponseModel

            if (model.status.isNullOrEmpty().not() && model.status.equals("SessionTimeout")) {
                showProgress(false)
                if (com.calbevel.telco.utils.NetworkUtil.getAccessType() != AccessType.RAT_LCA)
                    presenter.login()
                else
                    serverErrorBanner(View.VISIBLE)
            } else {
                // serverErrorBanner sets defaultError to 2, so the banner is hidden here unless
                // defaultError is 1.
                if (TelcoApplication.defaultError != 1) serverErrorBanner(View.GONE)
                val hostsList = model.hostsList
                // An empty hosts list shows the no-devices text but keeps polling every 10
                // seconds.
                if (hostsList.isNullOrEmpty()) {
                    requireView().no_devices_found.visibility = View.VISIBLE
                    mHandler.postDelayed(updateTask, 10000)
                } else {
                    // Names and MAC addresses come from the local database; hostsList only decides
                    // whether to read it.
                    val list = NetworkMapDBOperations.getAllDevicesOfUser(dbHelper)
                    allDeviceList.clear()

                    if (!list.isNullOrEmpty()) {
                        for (devices in list) {
                            val allDevicesModel = AllDevicesModel()
                            allDevicesModel.deviceName=devices.friendlyname
                            allDevicesModel.macAddress=devices.macaddress
                            // Checked against the old previousList before it is replaced. For
                            // example, a device checked before a refresh stays checked if the
                            // presenter matches its MAC.
                            allDevicesModel.deviceSelected= presenter.changeState(previousList,devices.macaddress)
                            allDeviceList.add(allDevicesModel)
                        }
                    }
                    // The presenter's result replaces the bound list, so selections made from now
                    // on apply to these new objects.
                    previousList = presenter.updateDeviceData(profileList,allDeviceList,dbHelper)
                    if (previousList.size > 0) {
                        requireView().no_devices_found?.visibility = View.GONE
                        // A new adapter is built on every refresh, and change animations are
                        // turned off for its rows.
                        requireView().connected_device_list_view?.let {
                            val linearLayoutManager = LinearLayoutManager(activity)
                            requireView().connected_device_list_view.layoutManager = linearLayoutManager
                            (requireView().connected_device_list_view.itemAnimator!!as SimpleItemAnimator).supportsChangeAnimations=false
                            requireView().connected_device_list_view.adapter =
                                    ConnectedDevicesAdapter(requireView().connected_device_list_view.context,previousList,this)
                        }
                    } else
                        requireView().no_devices_found?.visibility = View.VISIBLE
                    // Reloading repeats only through this repost, the one for an empty hosts
                    // list and the ones in showErrorResponse.
                    mHandler.postDelayed(updateTask, 10000)
                }
            }
        }
    }

    // Errors for these two tags reschedule the fetch; an error for any other tag stops the
    // polling.
    override fun showErrorResponse(response: String, apiTag: String, errorCode: String) {
        when (apiTag) {
            "getAllHosts" -> {
                if (errorCode == "SERVER_ERROR")
                    serverErrorBanner(View.VISIBLE)
                mHandler.postDelayed(updateTask, 10000)
            }
            "setParentalControlProfile" -> {
                if (errorCode == "SERVER_ERROR")
                    serverErrorBanner(View.VISIBLE)
                // For example, after an add click the first profile error shows the dialog and
                // clears the flag, so a later error with no new click shows none.
                if (ArrisUtils.showAlert) {
                    ArrisUtils.showAlert = false
                    context?.let {
                        // Fills the operation name, here "Add", and "Profile Device" into the
                        // failure message format.
                        AlertDialogUtil().errorSetFailDialog(String.format(getString(R.string.failed_set_profiel_values), operation, "Profile Device"), it)
                    }
                }
                mHandler.postDelayed(updateTask, 10000)
            }

        }
    }

    // Any access type other than NO_INTERNET counts as online.
    private fun updateInternetCheck(): Boolean {
        return (NetworkUtil.getAccessType() != AccessType.NO_INTERNET)
    }

    // Half alpha dims the controls while there is no internet and matches the disabled state set
    // in networkCheck.
    private fun updateAlphaValue(): Float {
        return if (NetworkUtil.getAccessType() == AccessType.NO_INTERNET)
            0.5f
        else
            1.0f
    }

    override fun pauseInternetForAllDevices() {
    }

    override fun uiChanges(s: String) {
    }

    // A position outside the current list is ignored, which guards against a callback arriving
    // after a refresh has shrunk previousList.
    override fun deviceSelected(pos: Int, isChecked: Boolean) {
        if (previousList.size>pos)
        previousList[pos].deviceSelected = isChecked
    }

    /* Periodically reloads the connected devices to display */
    private val mHandler = Handler()
    // One shared Runnable object, so removeCallbacks can cancel any pending fetch.
    private val updateTask = Runnable { presenter.getHostsAll() }
    // Removing the pending fetch stops polling while the screen is paused.
    override fun onPause() {
        super.onPause()
        mHandler.removeCallbacks(updateTask)
    }

    override fun onDetach() {
        super.onDetach()
        mHandler.removeCallbacks(updateTask)
    }

    // Enables or disables the list and the add button, and dims them, from the current access
    // type.
    fun networkCheck(){
        if (requireView().findViewById<RecyclerView>(R.id.connected_device_list_view) != null) {
            requireView().connected_device_list_view.isEnabled = updateInternetCheck()
            requireView().connected_device_list_view.alpha = updateAlphaValue()
        }
        if (requireView().findViewById<TextView>(R.id.add_connected_devices) != null) {
            requireView().add_connected_devices.isEnabled = updateInternetCheck()
            requireView().add_connected_devices.alpha = updateAlphaValue()
        }
    }
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Stops the parent from taking over the touch; returning false lets the click listener
        // still receive the tap.
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }
    private fun serverErrorBanner(displaySwitch: Int) {
        // Set to 2 on every call, including calls that hide the banner.
        TelcoApplication.defaultError = 2
        navigationListener.forDashboard.showErrorMessage(displaySwitch, getString(R.string.rat_time_out_header), "")
    }
}
