/*
 * Shows the details of one network device, looked up by the MAC address passed in the fragment
 * arguments, and lets the user rename it or change its type. setupViews reads the MAC, registers
 * with EventBus and calls setRouterView. setRouterView loads the device row and any locally saved
 * name and type, then fills the labels, status, speeds and icons. For active devices it also wires
 * the edit and expand listeners. When an UpdateFriendlyNameEvent arrives, the new name and type
 * are stored in LocalDeviceInfoDB and setRouterView runs again, so the screen shows the saved
 * override.
 */
package com.calbevel.telco.ui.fragment.networktopology

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.DeviceInfoDB
import com.calbevel.telco.database.entity.LocalDeviceInfoDB
import com.calbevel.telco.mvp.model.networktopology.RouterInfoMapModel
import com.calbevel.telco.mvp.presenter.networktopology.RouterInformationPresenter
import com.calbevel.telco.mvp.view.networktopology.RouterMapView
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ui.events.UpdateFriendlyNameEvent
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.j256.ormlite.dao.Dao
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@MvpContract(model = RouterInfoMapModel::class, presenter = RouterInformationPresenter::class)
class RouterMapSelectedDeviceFragment :
    MvpBaseFragment<RouterInfoMapModel, RouterMapView, RouterInformationPresenter>() {
    /**
     * Lookup key for both the device table and the locally saved names; set from the "deviceMac"
     * argument in setupViews.
     */
    private var macaddress: String = ""
    /**
     * First row returned for macaddress, with any locally saved name and type copied onto it in
     * memory; most of setRouterView reads it with !!.
     */
    var device: DeviceInfoDB? = null
    /**
     * Starts true; each tap on the expand icon flips it and shows or hides the extra details
     * container to match.
     */
    var expanded = true
    var isOpenList: HashMap<String, String> =
        HashMap()


    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Resets the extender IP address held by DMKBaseLayer when this screen goes away.
        DMKBaseLayer.setExtenderIpAddress("")
    }
    override fun setupViews() {
        navigationListener.forDashboard.handleBottomBar(true)
        requireArguments().run {
            requireActivity().findViewById<TextView>(R.id.txtToolBarTitle).text = getString(R.string.devicedetails)
            getString("serialNum")
            // The "deviceMac" argument is required: the !! throws if the caller did not supply it.
            macaddress = getString("deviceMac")!!
        }
        // Registered only after macaddress is set, because the event handler ends by calling
        // setRouterView, which depends on it.
        EventBus.getDefault().register(this)


        setRouterView()
    }



    override fun onClick(view: View?) {
        when (view!!.id) {

        }
    }


    fun setRouterView() {

        // Both queries use the same MAC, so the device row and its local override refer to the
        // same device.
        val devices = NetworkMapDBOperations.getDeviceByMacAddress(dbHelper, macaddress)
        val localNameDb = NetworkMapDBOperations.getsavedfriendlyname(dbHelper, macaddress)
        // When the lookup returns no rows, device is not cleared. A repeat call from the event
        // handler keeps showing the previously loaded device.
        if (devices != null && devices.size > 0) {
            device = devices[0]
        }
        // The override is applied only when a device row exists. It replaces friendlyname and
        // devicetype on the in-memory object, and nothing is written back to the device table.
        if (localNameDb != null) {
            if (devices != null) {
                if (devices.size > 0) {
                    device?.friendlyname = localNameDb.friendlyname
                    device?.devicetype = localNameDb.devicetype
                }
            }

        }
        // The IP and MAC labels fall back to the "undefined" string when the value is null or
        // empty.
        if (!device?.ipaddress.isNullOrEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.txtIpAddress).setText(device?.ipaddress)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.txtIpAddress).setText(getString(R.string.undefined))
        }


        if (!device?.macaddress.isNullOrEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.txtMacAddress).setText(device?.macaddress)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.txtMacAddress).setText(getString(R.string.undefined))
        }


        var deviceName: String? = null
        // The name is trimmed before the emptiness test, so a name made only of spaces counts as
        // undefined.
        if (!device?.friendlyname?.trim().isNullOrEmpty()) {
            deviceName = device?.friendlyname?.trim()
            // Append "(me)" when the device's MAC matches the router's client MAC
            if (deviceName!!.trim().length > 20) {
                if (device?.macaddress.equals(device?.routerIdDB?.clientMacAddress, true)) {
                    deviceName = deviceName.substring(0, 19) + "(me)"
                }
            } else {
                if (device?.macaddress.equals(device?.routerIdDB?.clientMacAddress, true)) {
                    deviceName = "$deviceName(me)"
                }
            }
            requireView().findViewById<AppCompatTextView>(R.id.txtDeviceName).setText(deviceName)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.txtDeviceName).setText(getString(R.string.undefined))
        }


        // From here on device is dereferenced with !!, so a row must have been found for the MAC.
        // This channel text is replaced later by the "Auto" fallback assignment.
        requireView().findViewById<AppCompatTextView>(R.id.txtChannelValue).setText(device!!.channel)
        // A device counts as online only when isActive is exactly 1. Null or any other value takes
        // the offline branch.
        if (device!!.isActive == null || device!!.isActive != 1) {
            Log.e("Error", device!!.friendlyname.toString())
            // Offline layout: the expand icon is disabled and hidden, the row gets the disabled
            // background colour, and the drawables are cleared from the name.
            requireView().findViewById<TextView>(R.id.txtStatus).setText(getString(R.string.offline))
            requireView().findViewById<AppCompatImageView>(R.id.imgAllDeviceExpand).isEnabled = false

            requireView().findViewById<AppCompatImageView>(R.id.imgAllDeviceExpand).isClickable = false
            requireView().findViewById<AppCompatImageView>(R.id.imgAllDeviceExpand)
                .setImageResource(R.drawable.ic_dinning_room_expand_icon)
            // The signal icon is shown only when operband is set and rssi is non-zero. A zero rssi
            // hides it. When operband is null in this branch, the visibility is left unchanged.
            if (device?.operband != null) {
                if (device?.rssi != null) {
                    if (device?.rssi == null || device?.rssi == 0) {
                        requireView().findViewById<AppCompatTextView>(R.id.txtMainSignalStrength).visibility = View.GONE
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.txtMainSignalStrength)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ArrisUtils.getSignalImage(requireActivity(), device?.rssi!!, 1),
                                null
                            )
                        requireView().findViewById<AppCompatTextView>(R.id.txtMainSignalStrength).visibility = View.VISIBLE
                    }
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.txtMainSignalStrength).visibility = View.GONE

                }
            }

            requireView().findViewById<ConstraintLayout>(R.id.setBackgroundForFreezingList)
                .setBackgroundColor(
                    TelcoApplication.requireForegroundActivity.resources.getColor(R.color.item_disabled)
                )

            requireView().findViewById<AppCompatImageView>(R.id.imgAllDeviceExpand).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.txtDeviceName)
                .setCompoundDrawables(null, null, null, null)

        } else {
            requireView().findViewById<TextView>(R.id.txtStatus).setText(getString(R.string.online))
            requireView().findViewById<AppCompatImageView>(R.id.imgAllDeviceExpand).isEnabled = true
            requireView().findViewById<AppCompatImageView>(R.id.imgAllDeviceExpand).isClickable = true
            // In the online branch a null operband hides the signal view. A set operband with a
            // null rssi leaves the visibility unchanged.
            if (device?.operband != null) {
                if (device?.rssi != null) {
                    if (device?.rssi == null || device?.rssi == 0) {
                        requireView().findViewById<AppCompatTextView>(R.id.txtMainSignalStrength).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.txtMainSignalStrength)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ArrisUtils.getSignalImage(requireActivity(), device?.rssi!!, 1),
                                null
                            )
                        requireView().findViewById<AppCompatTextView>(R.id.txtMainSignalStrength).visibility = View.VISIBLE
                    }
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.txtMainSignalStrength).visibility = View.GONE
            }

            // The "Last Online" label is hidden for online devices, although its text may still be
            // filled in below.
            requireView().findViewById<TextView>(R.id.txtLastOnline).visibility = View.GONE
        }

        // An empty or missing rate shows "0.00 Mbps". Otherwise the string must be a plain
        // integer, since Integer.parseInt throws on any other text, and ArrisUtils.linkRate
        // formats the parsed value.
        if (device?.downloadlinkRate.isNullOrEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.txtMainDownloadSpeed).text =
                "" + "0.00 Mbps"
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.txtMainDownloadSpeed).text =
                "" + (ArrisUtils.linkRate(
                    Integer.parseInt(device!!.downloadlinkRate!!)
                )) + " " + "Mbps"
        }

        if (device?.uploadlinkRate.isNullOrEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.txtMainUpLoadSpeed).text =
                "" + "0.00 Mbps"
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.txtMainUpLoadSpeed).text =
                "" + (ArrisUtils.linkRate(
                    Integer.parseInt(device!!.uploadlinkRate!!)
                )) + " " + "Mbps"
        }

        // This is the channel value that stays on screen: empty or null shows "Auto".
        requireView().findViewById<AppCompatTextView>(R.id.txtChannelValue)
            .setText(if (device?.channel.isNullOrEmpty()) "Auto" else device?.channel)

        // With a router record but no local time zone, the label is left unchanged. Without a
        // router record, an empty zone string is passed to ArrisUtils.getTimeStamp.
        if (device?.lastaccessed != null) {
            if (device?.routerIdDB != null) {
                if (device!!.routerIdDB!!.localtimezone != null) {
                    requireView().findViewById<TextView>(R.id.txtLastOnline).text =
                        "Last Online: " + ArrisUtils.getTimeStamp(
                            device!!.lastaccessed!!,
                            device!!.routerIdDB!!.localtimezone!!
                        )
                }
            } else {
                requireView().findViewById<TextView>(R.id.txtLastOnline).text =
                    "Last Online: " + ArrisUtils.getTimeStamp(
                        device!!.lastaccessed!!,
                        ""
                    )
            }
        }
        Log.d("SignalLevel", "Type1" + device!!.operband)
        // The signal view's text is the operating band, set after its visibility and icon have
        // been decided above.
        requireView().findViewById<AppCompatTextView>(R.id.txtMainSignalStrength).text = device!!.operband

        if (device?.devicetype != null) {
            requireView().findViewById<AppCompatImageView>(R.id.imgDevice)
                .setImageResource(
                    ArrisUtils.getDeviceHomeImageId(
                        device!!.devicetype!!, requireContext()
                    )
                )

        } else {
            // A missing device type is replaced with the "unknown" string, so the devicetype!! in
            // the edit dialogs below has a value.
            device!!.devicetype = TelcoApplication.requireForegroundActivity.getString(R.string.unknown)
        }

        // Edit and expand listeners are attached only for online devices. Offline devices get none
        // here.
        if (device?.isActive != null && device?.isActive == 1) {
            requireView().findViewById<AppCompatImageView>(R.id.imgDevice)
                .setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        // Stops the parent from intercepting this gesture, so an enclosing scroll
                        // does not take it. Returning false still lets the click listener fire.
                        v!!.parent.requestDisallowInterceptTouchEvent(true)
                        return false
                    }

                })
            requireView().findViewById<AppCompatImageView>(R.id.imgDevice)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // When TelcoApplication.defaultError is 0, 1 or 2,
                        // NetworkUtil.internetCheck() runs instead of the type picker.
                        if (TelcoApplication.defaultError != 1 && TelcoApplication.defaultError != 2 && TelcoApplication.defaultError != 0) {
                            AlertDialogUtil().showEditNameDialog(
                                getString(R.string.selectdevicetype),
                                device!!.macaddress!!,
                                device!!.friendlyname ?: "",
                                device!!.devicetype!!,
                                "DEVICE",
                                requireContext()
                            )
                        } else {
                            NetworkUtil.internetCheck()
                        }
                    }
                })

            requireView().findViewById<AppCompatImageView>(R.id.imgAllDeviceExpand)
                .setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        v!!.parent.requestDisallowInterceptTouchEvent(true)
                        return false
                    }

                })
            requireView().findViewById<AppCompatTextView>(R.id.txtDeviceName)
                .setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        v!!.parent.requestDisallowInterceptTouchEvent(true)
                        return false
                    }
                })
            requireView().findViewById<AppCompatTextView>(R.id.txtDeviceName).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Unlike the icon tap, renaming is not gated on defaultError; it only needs a
                    // MAC to key the saved name.
                    if (device?.macaddress != null) {
                        AlertDialogUtil().showEditNameDialog(
                            activity!!.getString(R.string.edit_device_name),
                            device!!.macaddress!!,
                            device!!.friendlyname ?: "",
                            device!!.devicetype!!,
                            "DEVICE",
                            requireContext()
                        )
                    }
                }
            })
            requireView().findViewById<AppCompatImageView>(R.id.imgAllDeviceExpand).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Flip first, then apply. With the initial true value, the first tap collapses
                    // the container and shows the expand icon.
                    expanded = !expanded
                    if (expanded) {
                        requireView().findViewById<AppCompatImageView>(R.id.imgAllDeviceExpand)
                            .setImageResource(R.drawable.ic_collaps_icon)
                        requireView().findViewById<ConstraintLayout>(R.id.txtAllDeviceOtherDetailConatiner)
                            .visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<AppCompatImageView>(R.id.imgAllDeviceExpand)
                            .setImageResource(R.drawable.ic_dinning_room_expand_icon)
                        requireView().findViewById<ConstraintLayout>(R.id.txtAllDeviceOtherDetailConatiner)
                            .visibility = View.GONE
                    }
                }
            })


        }
    }

    private fun updateInternetCheck(): Boolean {
        // True unless NetworkUtil reports AccessType.NO_INTERNET.
        return NetworkUtil.getAccessType() != AccessType.NO_INTERNET
    }

    @Subscribe
    fun onEventMainThread(event: UpdateFriendlyNameEvent) {
        val localNameDb = NetworkMapDBOperations.getsavedfriendlyname(dbHelper, event.mac)
        // No local row yet: a new one is built with the MAC lowercased. The !! throws if the event
        // has no MAC.
        if (localNameDb == null) {
            val mDeviceInfo: LocalDeviceInfoDB = LocalDeviceInfoDB()
            mDeviceInfo.devicetype = event.deviceType
            mDeviceInfo.friendlyname = event.friendlyName
            mDeviceInfo.macaddress = event.mac!!.toLowerCase()
            val status: Dao.CreateOrUpdateStatus =
                dbHelper.createOrUpdate(
                    mDeviceInfo,
                    LocalDeviceInfoDB::class.java
                )
            // A log entry is written only when the DAO reports a row created or updated.
            if (status.isCreated || status.isUpdated) {
                ArrisLog.saveLog(
                    TagUtil.shortFrom(this), "SaveInDB",
                    "DeviceInfo" + status.isCreated + status.isUpdated
                )
            }
        } else {
            // An existing row is updated in place and keeps its stored MAC. Only the type and name
            // change.
            localNameDb.devicetype = event.deviceType
            localNameDb.friendlyname = event.friendlyName
            val status: Dao.CreateOrUpdateStatus =
                dbHelper.createOrUpdate(
                    localNameDb,
                    LocalDeviceInfoDB::class.java
                )
            if (status.isCreated || status.isUpdated) {
                ArrisLog.saveLog(
                    TagUtil.shortFrom(this), "SaveInDB",
                    "DeviceInfo" + status.isCreated + status.isUpdated
                )
            }
        }
        // Redraws from the database, so the shown name comes from the stored override rather than
        // straight from the event.
        setRouterView()
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_selected_devicedetail

    }

    override fun showMessage(message: String) {
    }

}
