/*
 * Lists saved port forwarding rules as swipeable rows that show the description, protocol,
 * internal client address and the internal and external port ranges. Each row's edit and delete
 * buttons send the row position to the PortForwardingView, together with the action text MODIFY or
 * DELETE. The adapter is also the edit button's touch listener, so the parent does not take over
 * that button's touches. It also tells the swipe base class which child view id holds the swipe
 * layout.
 */
package com.calbevel.telco.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calbevel.telco.R
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.PortForwardingView
import com.calbevel.telco.ormlite.model.networksetting.PortForwardDBModel
import com.calbevel.telco.ui.customviews.swipeview.SwipeLayout
import com.calbevel.telco.ui.customviews.swipeview.adapters.RecyclerSwipeAdapter

import java.util.ArrayList

class PortForwardingRecyclerAdapter(
    val context: Context,
    val portForwardList: ArrayList<PortForwardDBModel>,
    private val portForwarding: PortForwardingView
    ) :
    RecyclerSwipeAdapter<PortForwardingRecyclerAdapter.ViewHolder>(),
    View.OnTouchListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.port_forwarding_items, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return portForwardList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipe)
        var portForwardingName: TextView = itemView.findViewById(R.id.description_name)
        var protocolName: TextView = itemView.findViewById(R.id.protocol_name)
        var portForwardingIp: TextView = itemView.findViewById(R.id.portforwarding_ip_address)
        var internalPortRange: TextView = itemView.findViewById(R.id.internal_port_range)
        var externalPortRange: TextView = itemView.findViewById(R.id.external_port_range)
        var editImg: ImageView = itemView.findViewById(R.id.edit_btn)
        var deleteImg: ImageView = itemView.findViewById(R.id.delete)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Tags the row view with its rule model, so the model can be reached from the view alone.
        holder.itemView.run { tag = portForwardList[position] }
        val portForwardingItems: PortForwardDBModel = portForwardList[position]
        // Every "or" in the stored protocol becomes "/"; for example, "TCPorUDP" is shown as
        // "TCP/UDP".
        holder.protocolName.text = portForwardingItems.protocol.replace("or", "/")
        holder.portForwardingName.text = portForwardingItems.description
        holder.portForwardingIp.text = portForwardingItems.internalclient
        // Ranges read as start - end; for example, internal port 8080 with end range 8090 gives
        // "8080 - 8090".
        val internalPortRange = "${portForwardingItems.internalport} - ${portForwardingItems.internalportendrange}"
        holder.internalPortRange.text = internalPortRange
        val externalPortRange = "${portForwardingItems.externalport} - ${portForwardingItems.externalportendrange}"
        holder.externalPortRange.text = externalPortRange

        // The position is captured at bind time, so the callback gets the index the row had when
        // it was last bound.
        holder.editImg.setOnClickListener {
            portForwarding.onClickPosition(position, "MODIFY")
        }

        holder.deleteImg.setOnClickListener {
            portForwarding.onClickPosition(position, "DELETE")
        }

        holder.swipeLayout.showMode = SwipeLayout.ShowMode.LayDown

        // Only the edit button gets this listener; the delete button keeps its default touch
        // handling.
        holder.editImg.setOnTouchListener(this)
    }

    // Keeps the parent from intercepting this view's touch events
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    /**
     * Returns the same id for every position, because each item layout holds its SwipeLayout under
     * R.id.swipe, the id the ViewHolder also looks up.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

}
