/*
 * Lists time zones as rows showing the identifier and GMT offset, and lets the user select one
 * zone at a time through either the row's checkbox or the row itself. The selection lives in each
 * model's isSelected flag, and lastSelectedPosition points at the chosen row so that picking
 * another row can clear it. Each tap updates the flags, rebinds every row so the checkbox
 * backgrounds follow the flags, and then reports the tapped position to the TimeZoneSettingView.
 * The adapter is also the checkbox's touch listener.
 */
package com.calbevel.telco.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.calbevel.telco.R
import com.calbevel.telco.models.TimeZoneView
import com.calbevel.telco.mvp.view.networksetting.advance.timezone.TimeZoneSettingView

class TimeZoneAdapter(
    val context: Context, val timeZoneList: List<TimeZoneView>,
    private val timeZoneSettingView: TimeZoneSettingView) :
    RecyclerView.Adapter<TimeZoneAdapter.ViewHolder>(), View.OnTouchListener {

    /**
     * Index of the selected zone, or -1 before any zone is selected; binding also updates it
     * whenever a selected model is shown.
     */
    var lastSelectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.time_zone_details, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return timeZoneList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var timeZoneDetails: TextView = itemView.findViewById(R.id.time_zone_details)
        var selectTimeZone: AppCompatCheckBox = itemView.findViewById(R.id.selectTimeZone)
        var timeZoneDetailsView: ConstraintLayout = itemView.findViewById(R.id.time_zone_details_view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.run { tag = timeZoneList[position] }
        val timeZone: TimeZoneView = timeZoneList[position]
        // For example, identifier "Europe/Paris" with offset "+01:00" is shown as "Europe/Paris
        // (GMT+01:00)".
        holder.timeZoneDetails.text = java.lang.String.format("%s (GMT%s)",
            timeZone.timeZoneIdentifier, timeZone.timeZoneOffSet)

        holder.selectTimeZone.setOnClickListener {
            // Decides from the model's isSelected, since the checkbox's own checked state can be
            // stale after another zone was picked.
            if (!timeZoneList[position].isSelected) {
                // Clears the previous pick first. For example, with row 1 selected, tapping row 4
                // sets row 1 to false, row 4 to true and lastSelectedPosition to 4.
                if (lastSelectedPosition != -1) {
                    timeZoneList[lastSelectedPosition].isSelected = false
                }
                timeZoneList[position].isSelected = true
                lastSelectedPosition = position
            } else {
                timeZoneList[position].isSelected = false
            }
            notifyDataSetChanged()
            timeZoneSettingView.onClickPosition(position)
        }
        // The check mark is drawn as a background drawable, not through the checkbox's checked
        // state.
        if (timeZone.isSelected) {
            holder.selectTimeZone.setBackgroundResource(R.drawable.ic_checkbox_select)
            lastSelectedPosition = position
        } else {
            holder.selectTimeZone.setBackgroundResource(R.drawable.left_right_rounded_gray_corner_background)
        }
        holder.selectTimeZone.setOnTouchListener(this)

        // Tapping anywhere on the row toggles the selection the same way as the checkbox does,
        // with the two branches in the opposite order.
        holder.timeZoneDetailsView.setOnClickListener {
            if (timeZoneList[position].isSelected) {
                timeZoneList[position].isSelected = false
            } else {
                if (lastSelectedPosition != -1) {
                    timeZoneList[lastSelectedPosition].isSelected = false
                }
                timeZoneList[position].isSelected = true
                lastSelectedPosition = position
            }
            notifyDataSetChanged()
            timeZoneSettingView.onClickPosition(position)
        }
    }

    /**
     * Asks the parent not to intercept touches on the checkbox, and returns false so the
     * checkbox's click listener still runs.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
