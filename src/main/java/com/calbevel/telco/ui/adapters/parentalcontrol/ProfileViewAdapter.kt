/*
 * Shows parental-control profile records as swipeable RecyclerView rows, each with the profile's
 * name, connected device count, image and a block-all switch. Binding reads the record at the
 * row's position and wires the switch, the row tap and the delete button to the
 * ProfileControlView, passing that position. Taps and swiping only work when the profile's
 * blockedDevices flag is true. The adapter is also the touch listener for each row's delete button
 * and switch.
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.calbevel.telco.R
import com.calbevel.telco.mvp.view.parentalcontrol.ProfileControlView
import com.calbevel.telco.ormlite.model.parentalcontrol.PCProfileDBModel
import com.calbevel.telco.ui.customviews.CircleImageView
import com.calbevel.telco.ui.customviews.CustomSwitchButton
import com.calbevel.telco.ui.customviews.swipeview.SwipeLayout
import com.calbevel.telco.ui.customviews.swipeview.adapters.RecyclerSwipeAdapter
import com.calbevel.telco.utils.ParentalControlUtils

/**
 * profileList is read by index on every bind, so whoever changes the list must notify the adapter.
 */
class ProfileViewAdapter(val context: Context,
                         val profileList: ArrayList<PCProfileDBModel>,
                         profileControlView: ProfileControlView) :
        RecyclerSwipeAdapter<ProfileViewAdapter.ViewHolder>(), View.OnTouchListener
{
    private val parentalControlConfiguration: ProfileControlView = profileControlView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.profile_view_details, parent, false)
        return ViewHolder(v)
    }

    // Looks up each row's views once per inflated row; a cast throws if an id is missing or names
    // another view type.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        var profileName: TextView = itemView.findViewById(R.id.profile_name) as TextView
        var profileDeviceCount: TextView = itemView.findViewById(R.id.profile_connected_devices) as TextView
        var profileImage: ImageView = itemView.findViewById(R.id.profile_image) as CircleImageView
        var profileEnableDisable: CustomSwitchButton = itemView.findViewById(R.id.profile_enable_disable) as CustomSwitchButton
        var swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipe) as SwipeLayout
        var deleteImg: ImageView = itemView.findViewById(R.id.delete)

        var profileViewAdapter: ConstraintLayout = itemView.findViewById(R.id.profile_data_view) as ConstraintLayout
        var viewForeground: LinearLayout = itemView.findViewById(R.id.view_foreground) as LinearLayout
    }

    override fun getItemCount(): Int {
       return profileList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tag = profileList[position]

        val profileDetails = profileList[position]

        holder.profileName.text = profileDetails.alias

        // A null list hides the count line, while an empty list still shows it with 0; a list of 3
        // devices formats the devices_connected string with 3.
        if(profileDetails.deviceList!=null)
        {
            val deviceCount = profileDetails.deviceList!!.size
            holder.profileDeviceCount.visibility = View.VISIBLE
            holder.profileDeviceCount.text = String.format(context.getString(R.string.devices_connected),deviceCount)
        }
        else
            holder.profileDeviceCount.visibility = View.GONE

        if(!profileDetails.blockedDevices)
            holder.profileEnableDisable.visibility = View.GONE
        else
            holder.profileEnableDisable.visibility = View.VISIBLE

        // A recycled holder still holds the previous row's listener, so a no-op replaces it before
        // the switch state comes from data, in case setting isChecked fires a listener.
        holder.profileEnableDisable.setOnCheckedChangeListener(object : CustomSwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: CustomSwitchButton, isChecked: Boolean) {}
        })
        // blockAll turns the switch on only for "1", compared without case; any other value turns
        // it off.
        holder.profileEnableDisable.isChecked = profileDetails.blockAll.equals("1", true)

        holder.profileEnableDisable.setOnCheckedChangeListener(object : CustomSwitchButton.OnCheckedChangeListener {
            // Sends "1" when switched on and "0" when off, with the position captured when this
            // row was bound.
            override fun onCheckedChanged(view: CustomSwitchButton, isChecked: Boolean) {
                when (isChecked) {
                    true -> {
                        parentalControlConfiguration.pauseInternetForParticularProfile("1", position)
                    }
                    else -> {
                        parentalControlConfiguration.pauseInternetForParticularProfile("0", position)
                    }
                }
            }
        })

        // idx must be non-null here; when no bitmap is returned, the row shows the warning image
        // instead.
        val profileImage = ParentalControlUtils.getProfileImageBitmap(profileDetails.idx!!)
        if (profileImage!= null)
            holder.profileImage.setImageBitmap(profileImage)
        else
        {
            holder.profileImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_warning_profile_image,null))
        }

        // A tap on the row calls profileSelect with false, and the delete button below calls it
        // with true; both do nothing unless blockedDevices is true.
        holder.viewForeground.setOnClickListener {
            if(profileDetails.blockedDevices)
            {
                parentalControlConfiguration.profileSelect(position , false)
            }
        }

        holder.deleteImg.setOnClickListener {
            if (profileDetails.blockedDevices) {
                parentalControlConfiguration.profileSelect(position, true)
            }
        }

        // Swiping is turned on or off in both directions together, following the same
        // blockedDevices flag as the click handlers.
        if(!profileDetails.blockedDevices)
        {
            holder.swipeLayout.isLeftSwipeEnabled = false
            holder.swipeLayout.isRightSwipeEnabled = false
        }
        else
        {
            holder.swipeLayout.isLeftSwipeEnabled = true
            holder.swipeLayout.isRightSwipeEnabled = true
        }

        holder.swipeLayout.showMode = SwipeLayout.ShowMode.LayDown
        holder.deleteImg.setOnTouchListener(this)
        holder.profileEnableDisable.setOnTouchListener(this)
    }

    // Stops the parent from taking over touches on the delete button and the switch
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The disallow request reaches every ancestor, so they leave this gesture alone; returning
        // false still lets the button or switch handle the event itself.
        v!!.parent.requestDisallowInterceptTouchEvent(true);
        return false;
    }

    // Every position uses the same R.id.swipe view as its swipe layout.
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe }
}
