/*
 * Shows a list of ClientDeviceModel entries, one client_device_info row each, with the hostname,
 * IP address, device type and MAC address in four text views. The adapter also acts as a
 * View.OnTouchListener for any view it is set on.
 */
package com.calbevel.telco.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.dmkmodule.models.response.ClientDeviceModel
import com.calbevel.telco.R

/**
 * Every item in clientDeviceList becomes a row, with no cap. The list is read directly, so the
 * caller must notify the adapter after changing it.
 */
class DeviceRecyclerAdapter (
    val context: Context,
    val clientDeviceList: ArrayList<ClientDeviceModel>
) : RecyclerView.Adapter<DeviceRecyclerAdapter.ViewHolder>(), View.OnTouchListener {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var hostname: TextView
        var ipAddr: TextView
        var deviceType: TextView
        var macAddr: TextView

        init {
            hostname = itemView.findViewById<View>(R.id.hostName) as TextView
            ipAddr = itemView.findViewById<View>(R.id.ipAddr) as TextView
            deviceType = itemView.findViewById<View>(R.id.deviceType) as TextView
            macAddr = itemView.findViewById<View>(R.id.macAddr) as TextView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.client_device_info,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return clientDeviceList.size
    }

    /**
     * The model is also stored as the row's tag, and each field is copied as is, with no
     * formatting.
     */
    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.itemView.tag = clientDeviceList[pos]
        val clientDeviceModel = clientDeviceList[pos]
        holder.hostname.setText(clientDeviceModel.hostname)
        holder.ipAddr.setText(clientDeviceModel.ipAddr)
        holder.deviceType.setText(clientDeviceModel.deviceType)
        holder.macAddr.setText(clientDeviceModel.macAddr)
    }

    // Keeps the parent from intercepting touches so this list can scroll inside it
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The request is passed up through every ancestor. Returning false leaves the event
        // unconsumed, so the touched view still handles it normally. v is asserted non-null.
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

}
