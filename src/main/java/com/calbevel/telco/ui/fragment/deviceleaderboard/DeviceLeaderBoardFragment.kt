/*
 * Shows the user's devices from the local database, sorted by last-access time and filtered by a
 * time window picked in a spinner, and keeps the list current through EventBus events and
 * presenter callbacks. setupViews fills the header labels, binds the spinner and the RecyclerView
 * and builds the list once. After that, setAdapterForHoursDialog rebuilds it on each spinner
 * change, resume, name update, network map change and backhaul link speed response. The
 * durationOptions field carries the chosen window into every rebuild, and certificate errors from
 * the presenter can switch the app to secure mode and log in again.
 */
package com.calbevel.telco.ui.fragment.deviceleaderboard

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.cloudmodule.eco.requests.EcoAddUpdateFriendlyName
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.OfflineDevicesResponse
import com.android.dmkmodule.responses.DMKErrorResponse
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.DeviceInfoDB
import com.calbevel.telco.mvp.model.networktopology.RouterInfoMapModel
import com.calbevel.telco.mvp.presenter.networktopology.RouterInformationPresenter
import com.calbevel.telco.mvp.view.networktopology.RouterMapView
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ui.adapters.DeviceLeaderBoardDeviceAdapter
import com.calbevel.telco.ui.events.DataMetricsDBEvent
import com.calbevel.telco.ui.events.FirmwareDBEvent
import com.calbevel.telco.ui.events.FriendlyNameDBUpdated
import com.calbevel.telco.ui.events.FriendlyNameEvent
import com.calbevel.telco.ui.events.HostAllSavedEvent
import com.calbevel.telco.ui.events.LinkSpeedBhEvent
import com.calbevel.telco.ui.events.NetworkMapDataChangedEvent
import com.calbevel.telco.ui.events.NetworkMapResponseEvent
import com.calbevel.telco.ui.events.UpdateDeviceTypeEvent
import com.calbevel.telco.ui.events.UpdateFriendlyNameEvent
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.IsoDate
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil

import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@MvpContract(model = RouterInfoMapModel::class, presenter = RouterInformationPresenter::class)
class DeviceLeaderBoardFragment : MvpBaseFragment<RouterInfoMapModel, RouterMapView, RouterInformationPresenter>(),
        RouterMapView {
    /**
     * Cleared on each resume; nothing shown here sets it to true.
     */
    private var isCancelled = false
    var screenWidth = 0
    var screenHeight = 0
    lateinit var totalDevices: TextView
    var totalDeviceText: String? = null
    var durationOptions = 0 //for hours with 0 = five hrs, 1 = 8 hrs, 2= 10 hrs
    /**
     * Cleared when a LoginResponse arrives or when the backhaul link speed response comes back.
     */
    private var isApiInProgress = false
    override fun layoutResId(): Int {
        return R.layout.statistics_dialog
    }

    override fun onClick(v: View?) {}
    /**
     * A full network map response starts a fetch of all hosts, so the two requests run in
     * sequence.
     */
    override fun showResponse(response: NetWorkMapAllResponse) {
        presenter?.getHostsAll()
    }

    override fun showApiResponse(response: Any) {}
    override fun showResponse(response: OfflineDevicesResponse) {
        TODO("not implemented")
    }
    override fun showLoginResponse(response: Any?) {
        // Responses of any other type are ignored here.
        if (response is LoginResponse) {
            isApiInProgress = false
        }
    }

    override fun filterbyrateview() {
        TODO("Not yet implemented")
    }

    override fun filterbydevicetypeview() {
        TODO("Not yet implemented")
    }

    override fun filterbyextendertypeview() {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        super.onResume()
        if (isCancelled) {
            isCancelled = false
        }
        // EventBus throws if the same subscriber registers twice, so the check keeps a resume safe
        // when the fragment is still registered; onPause unregisters, so a normal resume registers
        // again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The rebuild uses findViewById results from setupViews, so it is skipped while the
        // fragment has no view.
        if (view != null) {
            setAdapterForHoursDialog(durationOptions, context!!)
        }
    }

    override fun nameUpdated(userInfoParams: EcoAddUpdateFriendlyName) {
        // Hides the progress indicator before redrawing, so the list shows the renamed device.
        showProgress(false)
        if (view != null) {
            setAdapterForHoursDialog(durationOptions, context!!)
        }
    }

    private fun updateInternetCheck(): Boolean {
        return NetworkUtil.getAccessType() != AccessType.NO_INTERNET
    }

    private fun serverErrorBanner(visibility: Int, message: String?) {
        // A null or empty message shows no banner at all.
        if (message != null && !message!!.isEmpty()) {
            navigationListener.forDashboard.showErrorMessage(visibility, message, "")
        }
    }

    lateinit var recycler: RecyclerView
    override fun setupViews() {
        totalDevices = requireView().findViewById<View>(com.calbevel.WiFiHome.R.id.txtTotalDevices) as TextView

        val spinner = requireView().findViewById<View>(R.id.textSpinner) as TextView?
        val linearParams = LinearLayout.LayoutParams(screenWidth * 2 / 3, screenHeight * 2 / 3)
        (requireView().findViewById<View>(R.id.txtHeader) as TextView).text = (getString(R.string.bit_rate_deviceleaderboard))
        (requireView().findViewById<View>(R.id.txtThree) as TextView).text = ("Top Five Devices")
        // The Spinner holds the hour options, while the TextView found as textSpinner only shows
        // the label of the chosen entry.
        val spinn = requireView().findViewById<View>(R.id.spinnerItems) as Spinner
        val adapter = ArrayAdapter(
                context!!, R.layout.spinner_item, resources.getStringArray(R.array.leaderboard_spinner_hoursbased))
        adapter.setDropDownViewResource(R.layout.spinner_item)
        spinn.adapter = adapter

        // Registers without the isRegistered check used in onResume.
        EventBus.getDefault().register(this)
        recycler = requireView().findViewById<View>(R.id.rcyclrDevices) as RecyclerView
        // Builds the list once with the default window before any spinner callback fires.
        setAdapterForHoursDialog(durationOptions, context!!)
        spinn.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                durationOptions = 0
                spinner!!.text = (resources.getStringArray(R.array.leaderboard_spinner_hoursbased)[durationOptions])    //selecting first default
            }

            override fun onItemSelected(parent: AdapterView<*>?, view1: View?, position: Int, id: Long) {
                // The spinner position is stored as the window index, so the array order must stay
                // five, eight, ten hours.
                durationOptions = position
                spinner!!.text = (resources.getStringArray(R.array.leaderboard_spinner_hoursbased)[position])
                setAdapterForHoursDialog(durationOptions, context!!)
            }
        }
    }

    @Subscribe
    fun onEventMainThread(mEvent: NetworkMapDataChangedEvent) {
        setAdapterForHoursDialog(durationOptions, context!!)
    }

    fun setAdapterForHoursDialog(options: Int, context: Context) {
        // Starts empty, so an empty or null query leaves the adapter with no rows.
        val devices = ArrayList<DeviceInfoDB>()
        if (view != null) {
            val deviceInfoDBS = NetworkMapDBOperations.getAllDevicesOfUser(dbHelper)
            if (deviceInfoDBS != null && !deviceInfoDBS.isEmpty()) {
                // Sorts in place, oldest access first; a device with a null or empty lastaccessed
                // sorts before any dated one, because false.compareTo(true) is -1.
                Collections.sort<DeviceInfoDB>(deviceInfoDBS, object : Comparator<DeviceInfoDB> {
                    override fun compare(type: DeviceInfoDB, type1: DeviceInfoDB): Int {
                        return if (type.lastaccessed.isNullOrEmpty() || type1.lastaccessed.isNullOrEmpty()) {
                            // When exactly one timestamp is missing, that device comes first; when
                            // both are missing they compare equal.
                            type1.lastaccessed.isNullOrEmpty().compareTo(type.lastaccessed.isNullOrEmpty())
                        } else {
                            val date1 = IsoDate.convertFromString(type.lastaccessed!!)
                            val date2 = IsoDate.convertFromString(type1.lastaccessed!!)
                            if (date1.time < date2.time) {
                                -1
                            } else if (date1.time > date2.time) {
                                1
                            }
                                    else {
                                0
                            }
                        }
                    }
                })
                // Shows the count of all stored devices, before the time filter below removes any.
                totalDevices.text = ("" + deviceInfoDBS.size)
                // A device accessed within the window is always kept, and an older one is kept
                // only when isActive reads "1". For example, a device last seen six hours ago
                // (21,600,000 ms) passes the five-hour limit of 18,000,000 ms under option 0 and
                // needs to be active, but under option 1 it is within 28,800,000 ms and is kept.
                for (db in deviceInfoDBS) {
                    if (!db.lastaccessed.isNullOrEmpty()) {
                        val oldDate = IsoDate.convertFromString(db.lastaccessed!!)
                        val currentDate = IsoDate()
                        // The window is chosen by the durationOptions field, and a dated device is
                        // dropped when the value is outside 0 to 2.
                        if (durationOptions == 0) {
                            if (currentDate.time - oldDate.time > 5 * 60 * 60 * 1000) {
                                if (db.isActive!!.toString().equals("1", ignoreCase = true)) {
                                    devices.add(db)
                                }
                            } else {
                                devices.add(db)
                            }
                        } else if (durationOptions == 1) {
                            Log.e("Diff1", "" + (currentDate.time - oldDate.time))
                            if (currentDate.time - oldDate.time > 8 * 60 * 60 * 1000) {
                                if (db.isActive!!.toString().equals("1", ignoreCase = true)) {
                                    devices.add(db)
                                }
                            } else {
                                devices.add(db)
                            }
                        } else if (durationOptions == 2) {
                            Log.e("Diff2", "" + (currentDate.time - oldDate.time))
                            if (currentDate.time - oldDate.time > 10 * 60 * 60 * 1000) {
                                if (db.isActive!!.toString().equals("1", ignoreCase = true)) {
                                    devices.add(db)
                                }
                            } else {
                                devices.add(db)
                            }
                        }
                    } else {
                        // Without a timestamp the age can't be judged, so only the active flag
                        // decides.
                        if (db.isActive!!.toString().equals("1", ignoreCase = true)) {
                            devices.add(db)
                        }
                    }
                }
            } else {
                totalDeviceText = "00"
                totalDevices.text = totalDeviceText
            }
            // A new layout manager and adapter are created on every rebuild, replacing the
            // previous list.
            val layoutManager = LinearLayoutManager(context)
            val adapter = DeviceLeaderBoardDeviceAdapter(context, devices)
            Log.e("refined List", "" + devices.size)
            recycler.setHasFixedSize(false)
            recycler.layoutManager = (layoutManager)
            recycler.setAdapter(adapter)
            recycler.adapter!!.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onEventMainThread(mEvent: UpdateFriendlyNameEvent) {
        // Friendly-name edits and device-type edits go to the same presenter call; only the fourth
        // argument differs, 1 here and 2 below.
        presenter?.updateFriendlyName(mEvent.mac, mEvent.friendlyName, mEvent.deviceType, 1, dbHelper)
    }

    @Subscribe
    fun onEventMainThread(mEvent: UpdateDeviceTypeEvent) {
        presenter?.updateFriendlyName(mEvent.mac, mEvent.friendlyName, mEvent.deviceType, 2, dbHelper)
    }

    private val mHandler = Handler()

    fun networkCheck() {
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here stops events while paused, and onResume registers again.
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun showResponse(response: String) {
        // Only the backhaul link speed response triggers a redraw; any other string is ignored.
        if (response.equals("getBackHaulLinkSpeedApi", ignoreCase = true)) {
            setAdapterForHoursDialog(durationOptions, context!!)
            isApiInProgress = false
        }
    }

    @Subscribe
    fun onEventMainThread(mEvent: FriendlyNameDBUpdated) {
        Log.e("FriendlyNameDBUpdated", "FriendlyNameDBUpdated")
        // Redraws first, so the list behind the alert already shows the saved name.
        setAdapterForHoursDialog(durationOptions, context!!)
        val util = AlertDialogUtil()
        util.showFriendlyNameAlert(activity!!)
    }

    @Subscribe
    fun onEventMainThread(mEvent: HostAllSavedEvent) {
        ArrisLog.saveLog(TagUtil.shortFrom(this), "HostEVent", "HostEvent")
    }

    @Subscribe
    fun onEventMainThread(mEvent: FirmwareDBEvent) {
    }

    @Subscribe
    fun onEventMainThread(mEvent: DataMetricsDBEvent) {
    }

    @Subscribe
    fun onEventMainThread(mEvent: NetworkMapResponseEvent) {}

    @Subscribe
    fun onEventMainThread(mEvent: FriendlyNameEvent) {
        Log.e("FriendlyNameEvent", "FriendlyNameEvent")
        showProgress(false)
    }

    @Subscribe
    fun onEventMainThread(mEvent: LinkSpeedBhEvent) {
        Log.e("LinkSpeedBhEvent", "LinkSpeedBhEvent")
    }

    override fun showAPiErrorResponse(response: Any?) {
        if (response is DMKErrorResponse) {
            Log.e(TagUtil.shortFrom(this), "Code" + response.code + "desc" + response.description)
            // Only a certificate path failure leads to a retry; any other error with a code of 500
            // marks a server error.
            if (response.description != null && response.description!!.contains("CertPathValidatorException", ignoreCase = true)) {
                // Plain HTTP switches to secure mode and retries the login
                if (TelcoApplication.isSecure) {
                    // Already in secure mode, so a second certificate failure stops here instead
                    // of looping through more logins.
                    return
                } else {
                    // The flag is set before login is called, so a failure on the retried login
                    // returns at the check above.
                    TelcoApplication.isSecure = true
                    TelcoApplication.instance.updateDMK(false, NetworkUtil.getAccessType(), "")
                    presenter!!.login()
                    return
                }
            } else if (response.code == 500) { //Set server error as default
                TelcoApplication.defaultError = 2
            }
        }
    }

    companion object {
        val POSITON = "position"
        val SCALE = "scale"
        val DRAWABLE_RESOURE = "resource"
    }
}
