package com.calbevel.telco.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.calbevel.telco.mvp.model.parentalcontrol.AllDevicesModel

/**
 * Spinner adapter listing devices by name. [resourceId] is a layout whose root is a TextView; the
 * closed view and the dropdown rows both use it.
 */
class CustomAdapter(
    context: Context,
    resourceId: Int,
    deviceList: List<AllDevicesModel>
) : ArrayAdapter<AllDevicesModel>(context, resourceId, deviceList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return showDeviceName(super.getView(position, convertView, parent), position)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return showDeviceName(super.getDropDownView(position, convertView, parent), position)
    }

    private fun showDeviceName(view: View, position: Int): View {
        (view as TextView).text = getItem(position)?.deviceName
        return view
    }
}
