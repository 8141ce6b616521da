/*
 * Shows device rule records in a RecyclerView, inflating one blocked_devices_item row per entry
 * and filling its name label from the record. Each bound row also carries its record in the view
 * tag. The adapter doubles as a touch listener that stops parent views from intercepting gestures
 * on the views it is attached to.
 */
package com.calbevel.telco.ui.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calbevel.telco.R
import com.calbevel.telco.ormlite.model.parentalcontrol.DeviceRuleDBModel

import java.text.SimpleDateFormat

class BlockedDevicesAdapter(var list: List<DeviceRuleDBModel>) : RecyclerView.Adapter<BlockedDevicesAdapter.ViewHolder>(), View.OnTouchListener {


    private val datePattern = "MMM dd, yyyy"
    private val timePattern = "hh:mm aaa"
    private val simpleDateFormat = SimpleDateFormat(datePattern)
    private val simpleTimeFormat = SimpleDateFormat(timePattern)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.blocked_devices_item, parent, false) //Inflating the layout
        return ViewHolder(view)
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = holder.itemView
        // Set on every bind, because a recycled row would otherwise keep the record of an earlier
        // position.
        item.tag = list[position]
        holder.txtDeviceName.text = list[position].deviceName
    }


    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Throws if the view is null; returning false leaves the event to the view's own handling.
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var imgDevice: ImageView = itemView.findViewById<View>(com.calbevel.WiFiHome.R.id.imgDevice) as ImageView
        var txtDeviceName: TextView = itemView.findViewById<View>(com.calbevel.WiFiHome.R.id.txtDeviceName) as TextView
    }
}
