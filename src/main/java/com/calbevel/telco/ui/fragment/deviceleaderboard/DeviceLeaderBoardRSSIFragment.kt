/*
 * Shows devices from the local database in a RecyclerView, ranked by RSSI, with a spinner that
 * picks the sort direction and a header that shows the device count. setupViews finds the views,
 * wires up the spinner and does the first load. Every later reload goes through setAdapterForRssi,
 * which runs on a spinner selection, in onResume, on NetworkMapDataChangedEvent or
 * FriendlyNameDBUpdated from EventBus, and on a "getBackHaulLinkSpeedApi" string response. The
 * chosen spinner position is kept in durationOptions, so each reload uses the same sort direction.
 * setAdapterForRssi reads totalDevices and recycler, so setupViews must run before any reload.
 */
package com.calbevel.telco.ui.fragment.deviceleaderboard

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.cloudmodule.eco.requests.EcoAddUpdateFriendlyName
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.OfflineDevicesResponse
import com.calbevel.WiFiHome.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.DeviceInfoDB
import com.calbevel.telco.mvp.model.networktopology.RouterInfoMapModel
import com.calbevel.telco.mvp.presenter.networktopology.RouterInformationPresenter
import com.calbevel.telco.mvp.view.networktopology.RouterMapView
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ui.adapters.DeviceLeaderBoardRSSIAdapter
import com.calbevel.telco.ui.events.FriendlyNameDBUpdated
import com.calbevel.telco.ui.events.NetworkMapDataChangedEvent
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.NetworkUtil

import java.util.Collections
import java.util.Comparator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@MvpContract(model = RouterInfoMapModel::class, presenter = RouterInformationPresenter::class)
class DeviceLeaderBoardRSSIFragment : MvpBaseFragment<RouterInfoMapModel, RouterMapView, RouterInformationPresenter>(), RouterMapView {

    override fun layoutResId(): Int = com.calbevel.telco.R.layout.statistics_dialog

    override fun filterbyrateview() {
        TODO("Not yet implemented")
    }

    override fun filterbydevicetypeview() {
        TODO("Not yet implemented")
    }

    override fun filterbyextendertypeview() {
        TODO("Not yet implemented")
    }

    private lateinit var totalDevices: TextView
    private lateinit var viewManager1: RecyclerView.LayoutManager
    private lateinit var viewAdapter1: RecyclerView.Adapter<*>
    lateinit var recycler: RecyclerView
    /**
     * setupViews writes this to the header right after the first load, so it replaces the count
     * from that load until the next reload.
     */
    private var totalDeviceText: String = "0 Devices"
    /**
     * Set to true as the last step of setupViews.
     */
    var isBitRateOpen = false
    /**
     * Holds the spinner position; 0 reverses the ascending RSSI sort, and any other value keeps it
     * ascending.
     */
    var durationOptions = 0
    override fun onResume() {
        super.onResume()
        // This check is needed because EventBus throws if the same subscriber is registered twice,
        // and setupViews may already have registered this fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // When the fragment has no view, the reload is skipped, because setAdapterForRssi needs
        // the views that setupViews found.
        if (view != null) {
            setAdapterForRssi(durationOptions, context!!)
        }
    }

    override fun setupViews() {
        // This id is looked up through com.calbevel.WiFiHome.R, while every other resource here
        // comes from com.calbevel.telco.R.
        totalDevices = view!!.findViewById<View>(R.id.txtTotalDevices) as TextView
        val spinnerRates = view!!.findViewById<Spinner>(com.calbevel.telco.R.id.spinnerItems)
        val txtTitle = view!!.findViewById<TextView>(com.calbevel.telco.R.id.txtHeader)
        val textViewSpinner = view!!.findViewById<TextView>(com.calbevel.telco.R.id.textSpinner)
        txtTitle.text = context!!.getString(com.calbevel.telco.R.string.rssi_deviceleaderboard)

        viewManager1 = LinearLayoutManager(context)

        // Registration happens here and again in onResume, while onPause and onDetach both
        // unregister.
        EventBus.getDefault().register(this)

        val adapterRate = ArrayAdapter(
            context!!,
            com.calbevel.telco.R.layout.spinner_item,
            resources.getStringArray(com.calbevel.telco.R.array.leaderboard_spinner_ratesbased)
        )
        adapterRate.setDropDownViewResource(com.calbevel.telco.R.layout.spinner_item)
        spinnerRates.adapter = adapterRate
        recycler = view!!.findViewById<RecyclerView>(com.calbevel.telco.R.id.rcyclrDevices)
        spinnerRates.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // This resets only the stored position and the label, and does not reload the list.
            override fun onNothingSelected(parent: AdapterView<*>?) {
                durationOptions = 0
                textViewSpinner.text =
                    context!!.resources.getStringArray(com.calbevel.telco.R.array.leaderboard_spinner_ratesbased)[0]
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // For example, position 1 keeps the list in ascending RSSI order on the reload
                // below.
                durationOptions = position
                textViewSpinner.text =
                    context!!.resources.getStringArray(com.calbevel.telco.R.array.leaderboard_spinner_ratesbased)[position]
                setAdapterForRssi(durationOptions, context!!)
            }
        }

        // The first load uses durationOptions, which starts at 0.
        setAdapterForRssi(durationOptions, context!!)
        totalDevices.text = totalDeviceText
        isBitRateOpen = true
    }

    override fun showResponse(response: NetWorkMapAllResponse) {
        // The map response itself is not read; it only leads to a request for all hosts.
        presenter?.getHostsAll()
    }

    override fun showResponse(response: OfflineDevicesResponse) {

    }

    override fun showLoginResponse(response: Any?) {
        // Only a LoginResponse starts the network map request, and any other type is ignored.
        when (response) {
            is LoginResponse -> {
                 presenter.showNetworkMapAll()
            }
        }
    }

    override fun showApiResponse(response: Any) {}

    override fun showAPiErrorResponse(response: Any?) {}

    override fun nameUpdated(userInfoParams: EcoAddUpdateFriendlyName) {
        showProgress(false)
        userInfoParams.friendlyNames?.isEmpty()
    }

    fun networkCheck() {}

    @Subscribe
    fun onEventMainThread(event: NetworkMapDataChangedEvent) {
        setAdapterForRssi(durationOptions, context!!)
    }

    override fun onClick(view: View?) {

    }

    override fun onPause() {
        super.onPause()
        // Unregistering here stops events from reloading the list while the fragment is paused,
        // and onResume registers it again.
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Loads the leaderboard devices from the DB and sorts them by RSSI;
     * option 0 lists the strongest signal first.
     */
    fun setAdapterForRssi(options: Int, context: Context) {
        if (view != null) {
            var deviceInfoListRssi: List<DeviceInfoDB>? = null
            // This may return null, and that case is handled by the else branch.
            deviceInfoListRssi = NetworkMapDBOperations.getLeaderBoardDevices(dbHelper)
            if (deviceInfoListRssi != null && !deviceInfoListRssi.isEmpty()) {
                Collections.sort(
                    deviceInfoListRssi!!,
                    object : Comparator<DeviceInfoDB> {
                        override fun compare(type: DeviceInfoDB, type2: DeviceInfoDB): Int {
                            // A device with no RSSI is ordered before one with an RSSI, so it ends
                            // up last when the list is reversed.
                            return if (type.rssi != null && type2.rssi != null) {
                                // For example, RSSI values -70 and -45 sort as -70, -45, and the
                                // reverse for option 0 puts -45 first.
                                type.rssi!!.compareTo(type2.rssi!!)
                            } else {
                                compareValues(type.rssi, type2.rssi)
                            }
                        }
                    }
                )
                if (options == 0) {
                    Collections.reverse(deviceInfoListRssi)
                }
                // The count is padded to two digits, so 7 devices show "07" and 12 show "12".
                totalDevices.text =
                    if (deviceInfoListRssi!!.size < 10) "0" + deviceInfoListRssi!!.size else deviceInfoListRssi!!.size.toString()
            } else {
                // On a null or empty list the header shows "00", and an adapter is still built
                // below with that list.
                totalDevices.text = "00"
            }

            // A new LayoutManager and adapter are created on every reload and replace the ones on
            // the RecyclerView.
            viewManager1 = LinearLayoutManager(context)
            viewAdapter1 = DeviceLeaderBoardRSSIAdapter(context, deviceInfoListRssi)
            recycler.setHasFixedSize(false)
            recycler.layoutManager = viewManager1
            recycler.adapter = viewAdapter1
        }
    }

    override fun showResponse(response: String) {
        // The match ignores case, and any other string leaves the list as it is.
        if (response.equals("getBackHaulLinkSpeedApi", true)) {
            setAdapterForRssi(durationOptions, context!!)
        }
    }

    @Subscribe
    fun onEventMainThread(event: FriendlyNameDBUpdated) {
        // This logs at error level each time a friendly-name update arrives, before the reload.
        Log.e("FriendlyNameDBUpdated", "FriendlyNameDBUpdated")
        setAdapterForRssi(durationOptions, context!!)
    }

    private fun updateInternetCheck(): Boolean {
        // This returns true for any access type except NO_INTERNET.
        return NetworkUtil.getAccessType() != AccessType.NO_INTERNET
    }

    private fun serverErrorBanner(visibilty: Int, type: String?) {
        // The banner is shown only for a non-null, non-empty type, with an empty string passed as
        // the third argument.
        if (!type.isNullOrEmpty()) {
            navigationListener.forDashboard
                .showErrorMessage(visibilty, type, "")
        }
    }

}
