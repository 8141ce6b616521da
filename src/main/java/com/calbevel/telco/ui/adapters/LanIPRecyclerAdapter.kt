/*
 * Lists static LAN IP entries in swipeable rows showing IPv4 address, MAC address and alias. Each
 * row hides edit and delete buttons under a SwipeLayout. Taps do not change the list; they pass
 * the bound position with "MODIFY" or "DELETE" to the LanIPConfigurationView, which carries out
 * the action. The adapter is also the touch listener for edit buttons, so the swiping parent does
 * not take over their touches. getSwipeLayoutResourceId tells the RecyclerSwipeAdapter base which
 * view in each row is the swipe layout.
 */
package com.calbevel.telco.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calbevel.telco.R
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.LanIPConfigurationView
import com.calbevel.telco.ormlite.model.networksetting.StaticIpDBModel
import com.calbevel.telco.ui.customviews.swipeview.SimpleSwipeListener
import com.calbevel.telco.ui.customviews.swipeview.SwipeLayout
import com.calbevel.telco.ui.customviews.swipeview.adapters.RecyclerSwipeAdapter

class LanIPRecyclerAdapter(val context: Context,private val lanIpList: ArrayList<StaticIpDBModel>,
                           lanIPConfigurationView: LanIPConfigurationView
) : RecyclerSwipeAdapter<LanIPRecyclerAdapter.ViewHolder>(),View.OnTouchListener {

    /**
     * Receives the "MODIFY" and "DELETE" callbacks for every row.
     */
    private val lanIPConfiguration = lanIPConfigurationView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.static_ip_items, parent, false)
        val holder = ViewHolder(view)
        // Attached once per holder at creation, not on each bind; onOpen only logs and onClose
        // does nothing.
        holder.swipeLayout.addSwipeListener(object : SimpleSwipeListener() {

            override fun onOpen(layout: SwipeLayout) {
                Log.d("Error LAN","onOpen")

            }

            override fun onClose(layout: SwipeLayout) {

            }
        })
        return holder
    }

    override fun getItemCount() = lanIpList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row view's tag holds the bound StaticIpDBModel itself, not its index.
        holder.itemView.tag = lanIpList[position]
        val lanModel = lanIpList[position]

        holder.lanIpAddress.text = lanModel.ipv4Address
        holder.macAddress.text = lanModel.macAddress

        // fall back to a default label when no alias is set
        if(lanModel.alias.isNullOrEmpty())
            // Both a null and an empty alias get this default string.
            holder.aliseName.text = context.getString(R.string.lan_ip_configuration)
        else
            holder.aliseName.text = lanModel.alias

        // Editing needs both listeners: onTouch blocks parent interception and the click listener
        // sends the action.
        holder.editImg.setOnTouchListener(this)
        holder.editImg.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // position is captured when the row is bound, so this reports the index the row
                // had at that moment.
                lanIPConfiguration.onClickPosition(position,"MODIFY")
            }
        })
        holder.deleteImg.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                lanIPConfiguration.onClickPosition(position,"DELETE")
            }
        })
        // Set on every bind so that recycled rows always use the LayDown mode.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown)
    }

    // keeps the parent from intercepting touches on the edit button
    override fun onTouch(v: View?,  event: MotionEvent?): Boolean {
        // A null view throws here; the request also reaches the parent's ancestors, stopping them
        // from intercepting the rest of this gesture.
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false leaves the touch unconsumed, so the edit button's click listener still
        // fires.
        return false
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
      // Every row uses the same swipe view id, whatever the position.
      return  R.id.swipe
    }

    /**
     * Looks up each row's views once, when the holder is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var aliseName = itemView.findViewById<TextView>(R.id.alise_name)
        var swipeLayout = itemView.findViewById<View>(R.id.swipe) as SwipeLayout
        var lanIpAddress = itemView.findViewById<View>(R.id.lan_ip_address) as TextView
        var macAddress = itemView.findViewById<View>(R.id.mac_address) as TextView
        var editImg = itemView.findViewById<View>(R.id.edit_btn) as ImageView
        var deleteImg: ImageView = itemView.findViewById(R.id.delete)

    }

}
