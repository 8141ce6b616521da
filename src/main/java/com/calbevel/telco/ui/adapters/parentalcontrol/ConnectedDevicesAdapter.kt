/*
 * Shows a list of devices as rows with a name, a type icon and a checkbox, and keeps each row's
 * selected flag in the shared deviceList models. Ticking the checkbox or tapping the row writes
 * the new flag into the model. It then reports the position and flag to the optional
 * AddDeviceDetailsView and calls notifyDataSetChanged, so every row is bound again and its
 * checkbox background matches its flag. Each checkbox also uses the adapter as its touch listener,
 * which keeps the parent from taking over its touches.
 */
package com.calbevel.telco.ui.adapters.parentalcontrol

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.calbevel.telco.R
import com.calbevel.telco.mvp.model.parentalcontrol.AllDevicesModel
import com.calbevel.telco.mvp.view.parentalcontrol.AddDeviceDetailsView
import com.calbevel.telco.utils.ArrisUtils

/**
 * The list is held by reference, so flags written here are seen by whoever passed it in. When
 * mAddDeviceDetailsView is null, changes are only stored in the models.
 */
class ConnectedDevicesAdapter(
    val context: Context,
    val deviceList: ArrayList<AllDevicesModel>,
    private val mAddDeviceDetailsView: AddDeviceDetailsView?) : RecyclerView.Adapter<ConnectedDevicesAdapter.ViewHolder>(), View.OnTouchListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectedDevicesAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.connected_device_details_profile, parent, false)
        return ViewHolder(v)
    }

    /**
     * Finds the row's child views once per holder, so binding only has to set values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var deviceName: TextView
        var deviceImage: ImageView
        var deviceSelect: CheckBox
        var connectDeviceView: ConstraintLayout

        init {
            deviceName = itemView.findViewById(R.id.device_name) as TextView
            deviceImage = itemView.findViewById(R.id.device_image) as ImageView
            deviceSelect = itemView.findViewById(R.id.device_select) as CheckBox
            connectDeviceView = itemView.findViewById(R.id.connect_device_id) as ConstraintLayout
        }

    }


    override fun getItemCount(): Int {
        return deviceList.size
    }

    override fun onBindViewHolder(
            holder: ConnectedDevicesAdapter.ViewHolder, position: Int) {
        // Tagging the row with its model lets code that only has the View get the device back.
        holder.itemView.tag = deviceList.get(position)

        val deviceListModel: AllDevicesModel = deviceList.get(position)
        holder.deviceName.text = deviceListModel.deviceName
        // The old listener is removed before isChecked is set. Otherwise a recycled holder's
        // listener from its previous position would fire and write into that other model.
        holder.deviceSelect.setOnCheckedChangeListener(null)
        holder.deviceSelect.isChecked = deviceListModel.getDeviceSelected()
        holder.deviceSelect.setOnCheckedChangeListener({ buttonView, isChecked ->
            if(isChecked){
                deviceList.get(position).setDeviceSelected(true)
            }else{
                deviceList.get(position).setDeviceSelected(false)
            }

            // Reports the flag that was just stored, read back from the model.
            mAddDeviceDetailsView?.deviceSelected(position,deviceList.get(position)!!.getDeviceSelected())

            // Rebinds every row, which refreshes the checkbox background below for the new state.
            notifyDataSetChanged()
        })
        if(deviceListModel.deviceType != null)
            // The icon id is looked up from the device type. A null type clears the drawable, so a
            // recycled row does not keep the previous device's picture.
            holder.deviceImage.setImageDrawable(context.getDrawable(ArrisUtils.getDeviceHomeImageId(deviceListModel.deviceType!!,context)))
        else
            holder.deviceImage.setImageDrawable(null)

        // For example, a selected flag of true gives ic_checkbox_select, and false gives the gray
        // rounded background.
        if (deviceListModel.getDeviceSelected()) {
            holder.deviceSelect.setBackgroundResource(R.drawable.ic_checkbox_select)
        } else {
            holder.deviceSelect.setBackgroundResource(R.drawable.left_right_rounded_gray_corner_background)
        }

        // Tapping the whole row toggles the selection
        holder.connectDeviceView.setOnClickListener { view ->

            if(deviceList.get(position).getDeviceSelected()){
                // A row tap inverts the flag, so true becomes false and false becomes true, the
                // same as ticking the checkbox.
                deviceList.get(position).setDeviceSelected(false)
            }else{
                deviceList.get(position).setDeviceSelected(true)
            }

            mAddDeviceDetailsView?.deviceSelected(position,deviceList.get(position)!!.getDeviceSelected())
            notifyDataSetChanged()


        }

        holder.deviceSelect.setOnTouchListener(this)
    }

    /**
     * Asks the touched view's parent not to intercept the rest of the gesture, so the touch
     * reaches the checkbox. Returning false lets the view handle the event as usual.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v!!.getParent().requestDisallowInterceptTouchEvent(true)

        return false
    }

}
