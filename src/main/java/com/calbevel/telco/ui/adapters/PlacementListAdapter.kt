/*
 * Shows a list of router placement locations, each with a name and an image, and highlights the
 * row the user taps. Binding stores each row's position in its container's view id. The shared
 * click handler reads that id back into lastPosition and rebinds every row. The tapped row then
 * draws black text, while the other rows get a transparent background and white text. updateValues
 * swaps in a new list and redraws all rows.
 */
package com.calbevel.telco.ui.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.calbevel.telco.R
import com.calbevel.telco.models.RouterLocationModel
import com.calbevel.telco.mvp.view.PlacementListView

import java.util.ArrayList

class PlacementListAdapter(
    var mLocationObjectArrayList: ArrayList<RouterLocationModel>,
    val listner: PlacementListView
) : RecyclerView.Adapter<PlacementListAdapter.MyViewHolder>() {

    /**
     * Position of the tapped row, or -1 while nothing has been tapped; updateValues does not reset
     * it, so a new list highlights the same index.
     */
    var lastPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    fun updateValues(values: ArrayList<RouterLocationModel>) {
        mLocationObjectArrayList = values
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_adapter, parent, false)

        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mLocationObjectArrayList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val locationModel: RouterLocationModel = mLocationObjectArrayList[position]

        // Only the text colour changes for the chosen row, and its background is left as it was.
        // For example, after tapping row 3, lastPosition is 3 and only row 3 gets black text.
        if (lastPosition == position) {
            holder.title.setTextColor(Color.BLACK)
        } else {
            holder.llParent.setBackgroundColor(Color.TRANSPARENT)
            holder.title.setTextColor(Color.WHITE)
        }
        holder.title.text = locationModel.locationName
        holder.imageView.setBackgroundResource(locationModel.imageName)

        // The view id carries the row position into the click handler, which reads it back through
        // v.id.
        holder.llParent.id = position
        holder.llParent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                lastPosition = v.id
                notifyDataSetChanged()
            }
        })
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById<View>(R.id.tv_title) as TextView
        var imageView: AppCompatImageView = itemView.findViewById<View>(R.id.iv_image_view) as AppCompatImageView
        var llParent: ConstraintLayout = itemView.findViewById<View>(R.id.layout_parent) as ConstraintLayout
    }
    
}
