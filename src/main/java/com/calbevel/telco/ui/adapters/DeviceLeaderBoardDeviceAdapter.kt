/*
 * Shows up to five stored device records as rows of a RecyclerView leaderboard. RecyclerView
 * creates a row view and then binds one DeviceInfoDB record to it, filling in the name, link
 * rates, band, device icon and online status. The router record attached to the device decides
 * whether the name gets the "me" label and which time zone the last-seen time uses. Tapping the
 * icon or the name opens an edit-name dialog, but only if NetworkUtil reports an internet
 * connection at the moment of the tap. Binding can change the record by setting a missing device
 * type to "unknown".
 */
package com.calbevel.telco.ui.adapters

import android.content.Context
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calbevel.telco.R
import com.calbevel.telco.database.entity.DeviceInfoDB
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil

/**
 * Rows are taken from hostsList in the order it has. The context supplies strings and drawables
 * and is the context the edit dialogs are shown with.
 */
class DeviceLeaderBoardDeviceAdapter(var context: Context, var hostsList:List<DeviceInfoDB>):RecyclerView.Adapter<DeviceLeaderBoardDeviceAdapter.ViewHolder>() {
    /**
     * Looks up the row's child views once for each inflated row, so rebinding a recycled row does
     * not search its view tree again.
     */
    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var hostname:TextView = itemView.findViewById(com.calbevel.WiFiHome.R.id.txtDeviceName)
        var imgDevice: ImageView =itemView.findViewById(com.calbevel.WiFiHome.R.id.imgDevice)
        var downloadSpeed: TextView =itemView.findViewById(com.calbevel.WiFiHome.R.id.txtMainDownloadSpeed)
        var signalStrength:TextView = itemView.findViewById(com.calbevel.WiFiHome.R.id.txtMainSignalStrength)
        var uploadSpeed:TextView = itemView.findViewById(com.calbevel.WiFiHome.R.id.txtMainUpLoadSpeed)
        var txtStatus:TextView =itemView.findViewById(com.calbevel.WiFiHome.R.id.txtStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
      // passed so the layout's params are resolved against it.
      return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.device_leaderboard_device_view, parent, false))
    }

    override fun getItemCount(): Int {
       // Caps the list at five rows. With eight devices, only the first five are ever bound, and
       // an empty list gives zero rows.
       return if (hostsList.size > 5)
            5
        else hostsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (hostsList.isEmpty().not()) {
            val deviceItem = hostsList[position]
            holder.itemView.tag = deviceItem
            // The !! throws if the record has no friendly name.
            var hostName = deviceItem.friendlyname!!
            // The device whose MAC matches the router's client MAC gets the "me" label
            if (hostName.length > 25) {
                // Only names longer than 25 characters that belong to the router's client device
                // are cut here to their first 19 characters. The label is added below.
                if (deviceItem.macaddress != null && deviceItem.routerIdDB != null && deviceItem.routerIdDB?.clientMacAddress != null) {
                    if ((deviceItem.macaddress.equals(deviceItem.routerIdDB?.clientMacAddress, true))) {
                        hostName =
                            hostName.substring(0, 19)
                    }
                }
            }
            // After the earlier cut, only names that are still longer than 20 characters reach
            // this branch. For the own device, a 23-character name becomes its first 19 characters
            // plus the label, and a 30-character name, already cut to 19, goes to the else branch
            // and gets the label added in full. Names of other devices are never shortened.
            if (hostName.length > 20) {
                if (deviceItem.routerIdDB != null && deviceItem.routerIdDB!!.clientMacAddress != null) {
                    if ((deviceItem.macaddress.equals(deviceItem.routerIdDB!!.clientMacAddress!!, true))) {
                        hostName =
                            hostName.substring(0, 19) + context.getString(R.string.melabel)
                    }
                }
            } else {
                if (deviceItem.routerIdDB != null && deviceItem.routerIdDB!!.clientMacAddress != null) {
                    if ((deviceItem.macaddress.equals(deviceItem.routerIdDB!!.clientMacAddress!!, true))) {
                        hostName += context.getString(R.string.melabel)
                    }
                }
            }
            holder.hostname.text =hostName

            // The stored rate is a string that is parsed to an integer and formatted by
            // ArrisUtils.linkRate with a Mbps suffix. When it is null or empty, the text is set to
            // blank so a recycled row does not keep the previous device's rate.
            if (deviceItem.downloadlinkRate.isNullOrEmpty().not()) {
                holder.downloadSpeed.text =
                    ArrisUtils.linkRate(deviceItem.downloadlinkRate!!.toInt()) + context.getString(R.string.mbpslabel)
            } else {
                holder.downloadSpeed.text = ""
            }
            if (deviceItem.uploadlinkRate.isNullOrEmpty().not()) {
                holder.uploadSpeed.text =
                    ArrisUtils.linkRate(deviceItem.uploadlinkRate!!.toInt()) + context.getString(R.string.mbpslabel)
            } else {
                holder.uploadSpeed.text = ""
            }
            // The signal field shows the device's operating band rather than a level derived from
            // the RSSI, and it is only written when an RSSI is present.
            if (deviceItem.rssi != null) {
                WifiManager.calculateSignalLevel(deviceItem.rssi!!, 5)
                holder.signalStrength.text = deviceItem.operband
            }

            if (deviceItem.devicetype != null) {
                holder.imgDevice.setImageDrawable(
                    context.getDrawable(
                        ArrisUtils.getDeviceHomeImageId(
                            deviceItem.devicetype!!,
                            context
                        )
                    )
                )
            } else {
                // Writing "unknown" into the record also lets the click handlers below pass their
                // non-empty devicetype check.
                deviceItem.devicetype = "unknown"
                holder.imgDevice.setImageDrawable(
                    context.getDrawable(
                        ArrisUtils.getDeviceHomeImageId(
                            deviceItem.devicetype!!,
                            context
                        )
                    )
                )
            }
            // Connectivity and the record's fields are checked when the tap happens, not when the
            // row is bound. The dialog receives the MAC, current name, type and the fixed "DEVICE"
            // tag.
            holder.imgDevice.setOnClickListener(View.OnClickListener {
                if (NetworkUtil.isInternetConnected) {
                    if (deviceItem.macaddress.isNullOrEmpty().not() && deviceItem.friendlyname.isNullOrEmpty()
                            .not() && deviceItem.devicetype.isNullOrEmpty().not()
                    ) {
                        AlertDialogUtil().showEditNameDialog(
                            context.getString(R.string.editdevicelabel), deviceItem.macaddress!!,
                            deviceItem.friendlyname!!,
                            deviceItem.devicetype!!,
                            "DEVICE",
                            context
                        )
                    }
                }
            })
            // The pencil icon at the end of the name reflects connectivity at bind time only, so
            // it can be out of step with the click checks until the row is bound again.
            if (NetworkUtil.isInternetConnected) {
                holder.hostname.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    context.getDrawable(R.drawable.ic_pencil_edit_button),
                    null
                )
            } else {
                holder.hostname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // Opens the same dialog as the icon tap, under the same conditions, but with a
            // different title string.
            holder.hostname.setOnClickListener(View.OnClickListener {
                if (NetworkUtil.isInternetConnected) {
                    if (deviceItem.macaddress.isNullOrEmpty().not() && deviceItem.friendlyname.isNullOrEmpty()
                            .not() && deviceItem.devicetype.isNullOrEmpty().not()
                    ) {
                        AlertDialogUtil().showEditNameDialog(
                            context.getString(R.string.edit_device_name),
                            deviceItem.macaddress!!,
                            deviceItem.friendlyname!!,
                            deviceItem.devicetype!!,
                            "DEVICE",
                            context
                        )
                    }
                }
            })


            // When isActive is null, neither view's visibility is changed, so a recycled row keeps
            // whatever it showed before.
            if (deviceItem.isActive != null) {

                // An isActive value of 0 selects the branch that shows the last-online time with a
                // clock icon and hides the signal field. Any other value hides the status and
                // shows the signal field.
                val isDeviceActive =
                    hostsList[position].isActive == 0
                if (isDeviceActive) {
                    if (deviceItem.routerIdDB != null) {
                        if (deviceItem.routerIdDB!!.localtimezone != null) {
                            // The timestamp uses the router's local time zone. If the router
                            // record exists but has no time zone, the status text is not written.
                            // lastaccessed!! throws if the record has no last-accessed value.
                            holder.txtStatus.text = context.getString(R.string.lastonline) + ArrisUtils.getTimeStamp(
                                    deviceItem.lastaccessed!!,
                                    deviceItem.routerIdDB!!.localtimezone!!
                                )
                        }
                    } else {
                        // With no router record, an empty zone string is passed to
                        // ArrisUtils.getTimeStamp.
                        holder.txtStatus.text =
                            context.getString(R.string.lastonline) + ArrisUtils.getTimeStamp(
                                deviceItem.lastaccessed!!,
                                ""
                            )
                    }
                    holder.txtStatus.setCompoundDrawablesWithIntrinsicBounds(
                        context.getDrawable(R.drawable.ic_clock_circular_outline),
                        null,
                        null,
                        null
                    )
                    holder.txtStatus.visibility = View.VISIBLE
                    holder.signalStrength.visibility = View.GONE
                } else {
                    holder.txtStatus.visibility = View.GONE
                    holder.signalStrength.visibility = View.VISIBLE
                }
            }
        }
    }
}
