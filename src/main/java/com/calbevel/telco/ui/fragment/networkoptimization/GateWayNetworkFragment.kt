/*
 * Shows a gateway recommendation screen with two expandable cards. Tapping a card shows or hides
 * its detail layout and switches its arrow between the down and side icons. Each toggle is decided
 * from the detail layout's current visibility, and the result is stored in the matching flag.
 */
package com.calbevel.telco.ui.fragment.networkoptimization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.calbevel.telco.R

class GateWayNetworkFragment : Fragment() {


    /**
     * Overwritten on each tap of the first card with the new SSID-section state. Nothing outside
     * its click handler reads it.
     */
    private var isSSIDVisible = false // Initially set to false
    private var isPerformVisible = false // Initially set to false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.recommendation_for_your_gateway_network, container, false)
        val netwokConfigItemContainerOne = view.findViewById<CardView>(R.id.netwokConfigItemContainerOne)
        val conflictSSIDs = view.findViewById<ConstraintLayout>(R.id.conflictSSIDs)
        val netwokConfigContainerTwo = view.findViewById<CardView>(R.id.netwokConfigContainerTwo)
        val devicesPerformLayout = view.findViewById<ConstraintLayout>(R.id.devicesPerformLayout)

        val itemCollapseOne = view.findViewById<AppCompatImageView>(R.id.itemCollapseOne)
        val imageView2 = view.findViewById<AppCompatImageView>(R.id.imageView2)

        netwokConfigItemContainerOne.setOnClickListener {
            // The new state comes from the layout's own visibility rather than from flipping the
            // flag, so it matches whatever the XML set at start. For example, if the section
            // starts GONE, the first tap yields true, shows the section and sets the down arrow.
            isSSIDVisible = conflictSSIDs.visibility != View.VISIBLE

            if (isSSIDVisible) {
                conflictSSIDs.visibility = View.VISIBLE
                itemCollapseOne.setImageDrawable(context!!.getDrawable(R.drawable.ic_combined_down_arrow))
            } else {
                conflictSSIDs.visibility = View.GONE
                itemCollapseOne.setImageDrawable(context!!.getDrawable(R.drawable.ic_combined_side_arrow))
            }
        }


        netwokConfigContainerTwo.setOnClickListener {
            // Same rule as the first card. The devices section is shown when it is currently GONE
            // or INVISIBLE and hidden only when it is VISIBLE.
            isPerformVisible = devicesPerformLayout.visibility != View.VISIBLE

            if (isPerformVisible) {
                devicesPerformLayout.visibility = View.VISIBLE
                imageView2.setImageDrawable(context!!.getDrawable(R.drawable.ic_combined_down_arrow))
            } else {
                devicesPerformLayout.visibility = View.GONE
                imageView2.setImageDrawable(context!!.getDrawable(R.drawable.ic_combined_side_arrow))
            }
        }

        return view

    }
}
