/*
 * Shows a DSL-modem help screen with two collapsible sections, one for conflicting SSIDs and one
 * for device performance. Tapping a section's card toggles its detail layout between VISIBLE and
 * GONE and swaps that card's arrow between the down icon (open) and the side icon (closed). Each
 * handler works out the new state from the detail layout's current visibility, so the two Boolean
 * fields only hold the result of the most recent toggle.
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

class DslBasedModem : Fragment() {
    /**
     * Written by the SSID click handler and read only within that same handler call.
     */
    private var isSSIDVisible: Boolean = false
    private var isPerformVisible: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.dsl_based_modem, container, false)

        val layoutMultipleSSID = view.findViewById<CardView>(R.id.netwokConfigItemContainerOne)
        val conflictSSIDs = view.findViewById<ConstraintLayout>(R.id.conflictSSIDs)
        val layoutDevicePerfom = view.findViewById<CardView>(R.id.netwokConfigContainerTwo)
        val devicesPerformLayout = view.findViewById<ConstraintLayout>(R.id.devicesPerformLayout)

        // imageview1 is the SSID card's arrow and imageview2 the device-performance card's arrow;
        // each handler updates only its own.
        val imageview1 = view.findViewById<AppCompatImageView>(R.id.itemCollapseOne)
        val imageview2 = view.findViewById<AppCompatImageView>(R.id.imageView2)

        layoutMultipleSSID.setOnClickListener {
            // Any visibility other than VISIBLE, INVISIBLE included, counts as closed. So the
            // first tap on a GONE layout sets true and opens it, and a second tap closes it again.
            isSSIDVisible = conflictSSIDs.visibility != View.VISIBLE
            if (isSSIDVisible) {
                conflictSSIDs.visibility = View.VISIBLE
                // The arrow drawable comes from the fragment's own context, unlike the fiber
                // variant, which uses the card view's context.
                imageview1.setImageDrawable(context!!.getDrawable(R.drawable.ic_combined_down_arrow))
            } else {
                conflictSSIDs.visibility = View.GONE
                imageview1.setImageDrawable(context!!.getDrawable(R.drawable.ic_combined_side_arrow))
            }

        }
        layoutDevicePerfom.setOnClickListener {
            // Same rule as the SSID card: open when the layout is not currently VISIBLE, otherwise
            // collapse it to GONE.
            isPerformVisible = devicesPerformLayout.visibility != View.VISIBLE
            if (isPerformVisible) {
                devicesPerformLayout.visibility = View.VISIBLE
                imageview2.setImageDrawable(context!!.getDrawable(R.drawable.ic_combined_down_arrow))
            } else {
                devicesPerformLayout.visibility = View.GONE
                imageview2.setImageDrawable(context!!.getDrawable(R.drawable.ic_combined_side_arrow))
            }
        }

        return view
    }
}
