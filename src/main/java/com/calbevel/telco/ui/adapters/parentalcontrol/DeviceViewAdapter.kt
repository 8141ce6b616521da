/*
 * Lists a profile's device rules, one SwipeLayout row each, showing the device name and a type
 * icon. Tapping the delete image only passes the row's position to ProfileDetailsView; the adapter
 * never changes deviceList itself. The deleteDevice image uses the adapter as its touch listener,
 * which stops the parent from intercepting touches on it.
 */
package com.calbevel.telco.ui.adapters.parentalcontrol

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calbevel.telco.R
import com.calbevel.telco.mvp.view.parentalcontrol.ProfileDetailsView
import com.calbevel.telco.ormlite.model.parentalcontrol.DeviceRuleDBModel
import com.calbevel.telco.ui.customviews.swipeview.SwipeLayout
import com.calbevel.telco.utils.ArrisUtils

/**
 * deviceList is shared by reference with the caller, who removes entries and refreshes the adapter
 * after a delete.
 */
class DeviceViewAdapter(
    val context: Context,
    val deviceList: ArrayList<DeviceRuleDBModel>, private val profileDetailsView: ProfileDetailsView) : RecyclerView.Adapter<DeviceViewAdapter.ViewHolder>(), View.OnTouchListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.device_view_details, parent, false)
        return ViewHolder(v)
    }

    /**
     * Caches the row's text, icon and swipe container views once per holder.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var deviceName: TextView
        var deviceBandWidth: TextView
        var downloadSpeedTest: TextView
        var uploadSpeedTest: TextView
        var deviceTypeIcon: ImageView
        var deleteDevice: ImageView

        var swipeLayout: SwipeLayout
        var deleteImg: ImageView
        var viewForeground: LinearLayout

        init {
            deviceName = itemView.findViewById(R.id.device_name) as TextView
            deviceBandWidth = itemView.findViewById(R.id.device_band_width) as TextView
            downloadSpeedTest=itemView.findViewById(R.id.download_speed_test)as TextView
            uploadSpeedTest=itemView.findViewById(R.id.upload_speed_test)as TextView
            deviceTypeIcon = itemView.findViewById(R.id.device_type_icon) as ImageView
            deleteDevice = itemView.findViewById(R.id.delete_device) as ImageView

            swipeLayout = itemView.findViewById(R.id.swipe) as SwipeLayout
            // There is no cast here; Kotlin's generic findViewById infers ImageView from the
            // property's type.
            deleteImg = itemView.findViewById(R.id.delete)
            viewForeground=itemView.findViewById(R.id.view_foreground)as LinearLayout

        }

    }


    override fun getItemCount(): Int {
        return deviceList.size
    }

    override fun onBindViewHolder(
            holder: DeviceViewAdapter.ViewHolder, position: Int) {
        // Tagging the row with its model lets code that only has the View get the rule back.
        holder.itemView.tag = deviceList.get(position)

        val deviceListModel: DeviceRuleDBModel = deviceList.get(position)
        holder.deviceName.text = deviceListModel.deviceName
        if(deviceListModel.deviceType != null)
            // The drawable id is resolved from the device type and is only set when the type is
            // non-null.
            holder.deviceTypeIcon.setImageDrawable(context.getDrawable(ArrisUtils.getDeviceHomeImageId(deviceListModel.deviceType!!,context)))

        // The position captured at bind time is passed to profileDetailsView.deleteDevice, which
        // decides how the removal happens.
        holder.deleteImg.setOnClickListener { view ->
            profileDetailsView.deleteDevice(position)

        }

        holder.deleteDevice.setOnTouchListener(this)
    }
    /**
     * Makes the parent stop intercepting the current gesture so the touch stays on the delete
     * image. Returning false leaves normal handling of the event in place.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v!!.getParent().requestDisallowInterceptTouchEvent(true);
        return false
    }
}
