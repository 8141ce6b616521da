/*
 * Fills a RecyclerView with up to five device rows, each taken from a DeviceInfoDB entry: name,
 * download and upload link rates, operating band, a device-type icon and an RSSI status line.
 * onCreateViewHolder inflates the row layout, the ViewHolder looks up its views once, and
 * onBindViewHolder copies one entry's fields into them on every bind. Tapping the icon or the name
 * calls AlertDialogUtil.showEditNameDialog with the device's MAC, name and type, but only if
 * NetworkUtil.isInternetConnected is true at the moment of the tap.
 */
package com.calbevel.telco.ui.adapters

import android.content.Context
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
 * The context supplies strings, drawables and the dialog's context. clientDeviceList is read
 * directly at each bind, so assigning a new list does not refresh the rows unless the caller
 * notifies the adapter.
 */
class DeviceLeaderBoardRSSIAdapter(
    var context: Context, var clientDeviceList: List<DeviceInfoDB>
) : RecyclerView.Adapter<DeviceLeaderBoardRSSIAdapter.ViewHolder>() {

    /**
     * Each row view is looked up once when the holder is created, so later binds do not search the
     * view tree again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var hostname: TextView
        var imgDevice: ImageView
        var downloadSpeed: TextView
        var signalStrength: TextView
        var uploadSpeed: TextView
        var txtStatus: TextView

        init {
            // View ids come from the WiFiHome module's resources
            hostname = itemView.findViewById<View>(com.calbevel.WiFiHome.R.id.txtDeviceName) as TextView
            imgDevice = itemView.findViewById<View>(com.calbevel.WiFiHome.R.id.imgDevice) as ImageView
            downloadSpeed = itemView.findViewById(com.calbevel.WiFiHome.R.id.txtMainDownloadSpeed)
            signalStrength = itemView.findViewById(com.calbevel.WiFiHome.R.id.txtMainSignalStrength)
            uploadSpeed = itemView.findViewById(com.calbevel.WiFiHome.R.id.txtMainUpLoadSpeed)
            txtStatus = itemView.findViewById(com.calbevel.WiFiHome.R.id.txtStatus)

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.device_leaderboard_device_view,
                parent,
                false
            )
        )
    }

    // Shows at most the first five devices
    override fun getItemCount(): Int {
        // The adapter does not sort, so the rows shown depend on the order the caller supplies.
        // For example, 8 entries give 5 rows, 3 give 3, and an empty list gives 0.
        if(clientDeviceList.size>0){
            if(clientDeviceList.size>5)
                return 5
            else
                return clientDeviceList.size
        }
        else return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val clientDeviceModel=clientDeviceList[position]


        holder.itemView.tag = clientDeviceModel
        if (clientDeviceModel != null) {
            // friendlyname is asserted non-null, so every entry that is shown must have a name.
            var hostname = clientDeviceModel.friendlyname!!
            // Mark the device this app runs on with " (me)", shortening long names first
            if (hostname.length > 20) {
                if (clientDeviceModel.macaddress != null && clientDeviceModel.routerIdDB != null && clientDeviceModel.routerIdDB?.clientMacAddress != null &&
                    clientDeviceModel.macaddress.equals(
                        clientDeviceModel.routerIdDB?.clientMacAddress, ignoreCase = true
                    )
                ) {
                    hostname = hostname.substring(0, 19) + " (me)"
                }
            } else {
                if (clientDeviceModel.macaddress != null && clientDeviceModel.routerIdDB != null && clientDeviceModel.routerIdDB?.clientMacAddress != null &&
                    clientDeviceModel.macaddress.equals(
                        clientDeviceModel.routerIdDB?.clientMacAddress, ignoreCase = true
                    )
                ) {
                    hostname += " (me)"
                }
            }
            holder.hostname.text = hostname
            // A null or empty rate blanks the field, which clears text left over from an earlier
            // row in a recycled holder. Otherwise the string is parsed with toInt, passed to
            // ArrisUtils.linkRate, and " Mbps" is appended.
            if (!clientDeviceModel.downloadlinkRate.isNullOrEmpty()) {
                holder.downloadSpeed.text =
                    ArrisUtils.linkRate(clientDeviceModel.downloadlinkRate!!.toInt()) + " Mbps"
            } else {
                holder.downloadSpeed.text = ""
            }
            if (!clientDeviceModel.uploadlinkRate.isNullOrEmpty()) {
                holder.uploadSpeed.text =
                    ArrisUtils.linkRate(clientDeviceModel.uploadlinkRate!!.toInt()) + " Mbps"
            } else {
                holder.uploadSpeed.text = ""
            }

            // rssi is kept for the status line below; the view named signalStrength shows operband
            // instead.
            val signalStrength = clientDeviceModel.rssi
            holder.signalStrength.text=clientDeviceModel.operband


            // The default is written back into the entry itself, so later binds and the click
            // handlers below see the unknown string rather than null or empty.
            if (clientDeviceModel.devicetype.isNullOrEmpty()) {
                clientDeviceModel.devicetype = context.getString(R.string.unknown)
            }

            holder.imgDevice.setImageDrawable(
                context.getDrawable(
                    ArrisUtils.getDeviceHomeImageId(
                        clientDeviceModel.devicetype!!, context
                    )
                )
            )

            // The listener captures this bind's entry, and a later bind of the same holder
            // replaces it. Connectivity is checked when the tap happens, not when the row is
            // bound.
            holder.imgDevice.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (NetworkUtil.isInternetConnected) {
                        // No dialog opens when the MAC is null, or when it is missing but both
                        // name and type are present.
                        if (clientDeviceModel.macaddress == null || (clientDeviceModel.macaddress.isNullOrEmpty() && !clientDeviceModel.friendlyname.isNullOrEmpty() && !clientDeviceModel.devicetype.isNullOrEmpty())) {
                            return
                        }
                        AlertDialogUtil().showEditNameDialog(
                            "Edit Device Type",
                            clientDeviceModel.macaddress!!,
                            clientDeviceModel.friendlyname!!,
                            clientDeviceModel.devicetype!!,
                            "DEVICE",
                            context
                        )
                    }
                }
            })


            // The pencil icon reflects connectivity at bind time only. It changes when the row is
            // bound again, not when the network state changes.
            if (NetworkUtil.isInternetConnected) {
                holder.hostname.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, context.getDrawable(R.drawable.ic_pencil_edit_button), null
                )
            } else {
                holder.hostname.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }

            holder.hostname.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (NetworkUtil.isInternetConnected) {
                        if (clientDeviceModel.macaddress == null || (clientDeviceModel.macaddress.isNullOrEmpty() && !clientDeviceModel.friendlyname.isNullOrEmpty() && !clientDeviceModel.devicetype.isNullOrEmpty())) {
                            return
                        }
                        AlertDialogUtil().showEditNameDialog(
                            context.getString(R.string.edit_device_name),
                            clientDeviceModel.macaddress!!,
                            clientDeviceModel.friendlyname!!,
                            clientDeviceModel.devicetype!!,
                            "DEVICE",
                            this@DeviceLeaderBoardRSSIAdapter.context
                        )
                    }
                }
            })


            // A null rssi shows as "RSSI: 0 dbm", while a value of -60 shows as "RSSI: -60 dbm".
            if (signalStrength!=null) {
                holder.txtStatus.setText("RSSI: " + signalStrength + " dbm")
            } else {
                holder.txtStatus.setText("RSSI: 0 dbm")
            }

            // Removes any compound drawables from the status text on every bind.
            holder.txtStatus.setCompoundDrawables(
                null, null, null, null
            )


        }

    }

}
