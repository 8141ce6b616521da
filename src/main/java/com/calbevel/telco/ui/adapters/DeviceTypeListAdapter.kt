/*
 * Shows device types as rows with a name, an image and a checkbox, and tells a DeviceTypeSelected
 * listener which row the user picked. Binding copies each model's enable flag into its checkbox. A
 * click copies the checkbox state back into the model and reports that row's position, or -1 when
 * it was unchecked. changeList swaps in a new backing list, and getItemCount then reads its size.
 */
package com.calbevel.telco.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calbevel.telco.R
import com.calbevel.telco.mvp.model.DeviceTypeModel
import com.calbevel.telco.ui.listeners.DeviceTypeSelected

class DeviceTypeListAdapter(var context: Context, var deviceTypeList: List<DeviceTypeModel>,var listener:DeviceTypeSelected): RecyclerView.Adapter<DeviceTypeListAdapter.ViewHolder>() {

    /**
     * Holds -1 when nothing is selected; binding (any enabled row) and clicks both set it, so it
     * keeps whichever of these happened last.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.device_type_item, parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount()  = deviceTypeList.size

    fun changeList(listOfDevice: List<DeviceTypeModel>) {
        this.deviceTypeList = listOfDevice
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var deviceTypeModel = deviceTypeList[position]
        holder.deviceType.text = deviceTypeModel.deviceType
        // deviceImage is a drawable resource id, resolved through the adapter's context.
        holder.imgDevice.setImageDrawable(context.getDrawable(deviceTypeModel.deviceImage))
        holder.selectionCheckBox.isChecked = deviceTypeModel.enable
        // Only an enabled row updates selectedPosition here; binding a disabled row leaves it as
        // it was.
        if(deviceTypeModel.enable){
            selectedPosition = position
        }

        // The checkbox's tag is set to the row's position.
        holder.selectionCheckBox.tag = position
        holder.selectionCheckBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               var isChecked = holder.selectionCheckBox.isChecked

                // mirror the checkbox state into this item's model
                deviceTypeModel.enable = isChecked

                // Checking row 2 sends 2 to the listener, while unchecking any row sends -1
                // instead of its index.
                if(isChecked){
                    selectedPosition = position
                    listener.onItemSelected(selectedPosition)
                }
                else{
                    selectedPosition = -1
                    listener.onItemSelected(selectedPosition)
                }
            }
        })
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgDevice = itemView.findViewById<View>(R.id.deviceTypeImage) as ImageView
        var deviceType = itemView.findViewById<View>(R.id.deviceTypeName) as TextView
        var selectionCheckBox = itemView.findViewById<View>(R.id.deviceTypeCheckBox) as CheckBox
    }
}
