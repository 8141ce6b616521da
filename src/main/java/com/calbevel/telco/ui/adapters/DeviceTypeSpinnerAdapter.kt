/*
 * Feeds a spinner with DeviceTypeModel entries, drawing each with its image and name. The closed
 * view and the drop-down rows both come from rowview, so they look alike. Row views are recycled:
 * a new row gets its views looked up once and kept in a viewHolder in the view's tag, and later
 * calls reuse that holder. getCount takes its count from the list property.
 */
package com.calbevel.telco.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.calbevel.telco.R
import com.calbevel.telco.mvp.model.DeviceTypeModel

public class DeviceTypeSpinnerAdapter(
    context: Context,
    var resourceId: Int,
    var textviewId: Int,
    var list: List<DeviceTypeModel>
) :
    ArrayAdapter<DeviceTypeModel?>(context, resourceId, textviewId, list) {
    var flater: LayoutInflater? = null
    override fun getCount(): Int {
        return list.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return rowview(convertView, position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return rowview(convertView, position)
    }

    /**
     * Delegates to ArrayAdapter, which reads the list handed to the super constructor.
     */
    override fun getItem(position: Int): DeviceTypeModel? {
        return super.getItem(position)
    }

    fun rowview(convertView: View?, position: Int): View {
        var rowview: View?

        val rowItem = getItem(position)
        val holder: viewHolder


        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // built.
        if (convertView == null) {
            holder = viewHolder()
            flater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The row is inflated with no parent, so the layout's root layout parameters are not
            // applied from a container.
            rowview = flater!!.inflate(R.layout.device_list_spinner, null, false)
            holder.txtTitle = rowview.findViewById<View>(R.id.deviceTypeName) as TextView
            holder.imageView = rowview.findViewById<View>(R.id.deviceTypeImage) as ImageView
            rowview.tag = holder
        } else {
            // Relies on the tag set when the row was created, so convertView must be a row this
            // adapter made.
            holder = convertView.tag as viewHolder
            rowview = convertView
        }
        // A null item here throws from the non-null assertion; deviceImage is a drawable resource
        // id.
        holder.imageView!!.setImageDrawable(context.getDrawable(rowItem!!.deviceImage))
        holder.txtTitle!!.text = rowItem.deviceType
        return rowview!!
    }

    private inner class viewHolder {
        internal var imageView: ImageView? = null
        internal var txtTitle: TextView? = null
    }
}
