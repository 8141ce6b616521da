/*
 * Shows each time-rule record as a row in a RecyclerView, with its start and end time, highlighted
 * days and an enabled switch. It passes edit, delete and switch actions to the TimeBlockView along
 * with the row's adapter position. onCreateViewHolder inflates a row, and ViewHolder stores its
 * views and the day chips' original backgrounds. onBindViewHolder fills in the row and resets any
 * state left by a record the holder showed earlier. The adapter is also the touch listener for the
 * row's controls.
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
import com.calbevel.telco.mvp.view.parentalcontrol.TimeBlockView
import com.calbevel.telco.ormlite.model.parentalcontrol.TimeRuleDBModel
import com.calbevel.telco.ui.customviews.CustomSwitchButton
import com.calbevel.telco.utils.ParentalControlUtils

import java.util.ArrayList

/**
 * getItemCount reads timeBlockList directly, so if the list is replaced or changed, the
 * RecyclerView must be notified before it shows the new rows.
 */
class TimeBlockViewAdapter(
    val context: Context,
    var timeBlockList: ArrayList<TimeRuleDBModel>,
    private val timeBlockView: TimeBlockView
) : RecyclerView.Adapter<TimeBlockViewAdapter.ViewHolder>(), View.OnTouchListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.time_block_view_details, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return timeBlockList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var timeSlot: TextView = itemView.findViewById<TextView>(R.id.time_block_start_end_time)
        var cbSunday = itemView.findViewById<TextView>(R.id.cbSunday)
        var cbMonday = itemView.findViewById<TextView>(R.id.cbMonday)
        var cbTuesday = itemView.findViewById<TextView>(R.id.cbTuesday)
        var cbWednesday = itemView.findViewById<TextView>(R.id.cbWednesday)
        var cbThursday = itemView.findViewById<TextView>(R.id.cbThursday)
        var cbFriday = itemView.findViewById<TextView>(R.id.cbFriday)
        var cbSaturday = itemView.findViewById<TextView>(R.id.cbSaturday)
        var daysView = itemView.findViewById<LinearLayout>(R.id.days_view)
        var timeBlockEveryDay = itemView.findViewById<TextView>(R.id.time_block_every_day)
        var editTimeBlock = itemView.findViewById<ImageView>(R.id.edit_time_block)
        var deleteTimeBlock = itemView.findViewById<ImageView>(R.id.delete_time_block)
        var timeBlockEnableDisable: CustomSwitchButton =
            itemView.findViewById<View>(R.id.time_block_enable_disable) as CustomSwitchButton
        var deleteImg: ImageView = itemView.findViewById(R.id.delete)
        var viewForeground: LinearLayout = itemView.findViewById<View>(R.id.view_foreground) as LinearLayout
        private val dayViews = listOf(cbSunday, cbMonday, cbTuesday, cbWednesday, cbThursday, cbFriday, cbSaturday)
        /**
         * These are read when the holder is created, before any highlight is applied, so they hold
         * the layout's own backgrounds in Sunday-to-Saturday order.
         */
        private val dayBackgrounds = dayViews.map { it.background?.constantState }

        fun resetDayBackgrounds() {
            // newDrawable gives each chip a fresh drawable instead of a shared one. A chip whose
            // background was null gets null back.
            dayViews.forEachIndexed { i, v -> v.background = dayBackgrounds[i]?.newDrawable() }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tag = timeBlockList[position]
        val timeBlock = timeBlockList[position]
        // Throws if startTime or endTime is null.
        holder.timeSlot.text = "${ParentalControlUtils.changeTime12Format(timeBlock.startTime!!)} - " + ParentalControlUtils.changeTime12Format(
            timeBlock.endTime!!
        )
        val model = ParentalControlUtils.updateLogicDays(timeBlock.days!!)
        // In the every-day case all seven chips are highlighted even though their container is
        // hidden. No reset is needed because every chip is overwritten anyway.
        if (model.isEveryDay) {
            holder.daysView.visibility = View.GONE
            holder.timeBlockEveryDay.visibility = View.VISIBLE
            changeSelectedTimeBlock(holder.cbSunday)
            changeSelectedTimeBlock(holder.cbMonday)
            changeSelectedTimeBlock(holder.cbTuesday)
            changeSelectedTimeBlock(holder.cbWednesday)
            changeSelectedTimeBlock(holder.cbThursday)
            changeSelectedTimeBlock(holder.cbFriday)
            changeSelectedTimeBlock(holder.cbSaturday)
        } else {
            holder.timeBlockEveryDay.visibility = View.GONE
            holder.daysView.visibility = View.VISIBLE
            // Holders are reused, so without this reset a day highlighted for an earlier record
            // would stay highlighted. For example, a Monday-only rule shown after a Friday rule
            // would show both days.
            holder.resetDayBackgrounds()
            if (model.isSunday)
                changeSelectedTimeBlock(holder.cbSunday)
            if (model.isMonday)
                changeSelectedTimeBlock(holder.cbMonday)
            if (model.isTuesday)
                changeSelectedTimeBlock(holder.cbTuesday)
            if (model.isWednesday)
                changeSelectedTimeBlock(holder.cbWednesday)
            if (model.isThursday)
                changeSelectedTimeBlock(holder.cbThursday)
            if (model.isFriday)
                changeSelectedTimeBlock(holder.cbFriday)
            if (model.isSaturday)
                changeSelectedTimeBlock(holder.cbSaturday)
        }
        // The listener from an earlier bind is cleared first, so that setting the state from this
        // record cannot trigger that listener's pauseTimeBlock.
        holder.timeBlockEnableDisable.onCheckedChangeListener = null
        // Only "1", in any letter case, shows the switch as on. Any other value shows it off.
        holder.timeBlockEnableDisable.isChecked = timeBlock.enable.equals("1", true)

        holder.timeBlockEnableDisable.onCheckedChangeListener = object :
            CustomSwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: CustomSwitchButton, isChecked: Boolean) {
                when (view.id) {
                    R.id.time_block_enable_disable -> {
                        // Uses the position captured when the row was bound, not the holder's
                        // current position.
                        timeBlockView.pauseTimeBlock(position, isChecked)
                    }
                }
            }
        }

        // Tapping the row's foreground opens editing. The edit and delete icons get only the touch
        // listener below, not click handlers.
        holder.viewForeground.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                timeBlockView.editTimeBlock(position)
            }
        })

        holder.deleteImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                timeBlockView.deleteTimeBlock(position)
            }
        })

        holder.deleteTimeBlock.setOnTouchListener(this)
        holder.editTimeBlock.setOnTouchListener(this)
        holder.timeBlockEnableDisable.setOnTouchListener(this)

    }

    private fun changeSelectedTimeBlock(textView: TextView) {
        // Loads a new drawable instance for each chip, with no theme applied.
        textView.background = textView.context.resources.getDrawable(R.drawable.left_right_rounded_twilight_corner_background, null)
    }

    // Keeps the parent from intercepting touches on the row's controls.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false means the control still handles the event itself, so clicks and switch
        // toggles keep working while ancestors are stopped from taking the gesture.
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
