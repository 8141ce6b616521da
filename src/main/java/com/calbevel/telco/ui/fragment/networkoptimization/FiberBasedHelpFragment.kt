/*
 * Shows a fiber-modem help screen with two collapsible sections, one for conflicting SSIDs and one
 * for device performance. Tapping a card toggles its detail layout between VISIBLE and GONE and
 * shows the down arrow when open and the side arrow when closed. The open or closed state is read
 * from the layout's current visibility on every tap, and the Boolean fields only keep the latest
 * result. Arrow icons are loaded through the card view's context, not the fragment's.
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

class FiberBasedHelpFragment : Fragment() {
    /**
     * Holds only the outcome of the last SSID toggle; the next tap recomputes it from the layout
     * rather than from this field.
     */
    private var isSSIDVisible: Boolean = false
    private var isPerformVisible: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The layout must contain both cards, both detail layouts and both arrow views looked up
        // below, because each lookup is used without a null check.
        val view = inflater.inflate(R.layout.fiber_based_modom_network, container, false)

        val layoutMultipleSSID = view.findViewById<CardView>(R.id.netwokConfigItemContainerOne)
        val conflictSSIDs = view.findViewById<ConstraintLayout>(R.id.conflictSSIDs)
        val layoutDevicePerfom = view.findViewById<CardView>(R.id.netwokConfigContainerTwo)
        val devicesPerformLayout = view.findViewById<ConstraintLayout>(R.id.devicesPerformLayout)

        val imageview1 = view.findViewById<AppCompatImageView>(R.id.itemCollapseOne)
        val imageview2 = view.findViewById<AppCompatImageView>(R.id.imageView2)
        layoutMultipleSSID.setOnClickListener {
            // A layout that is GONE or INVISIBLE counts as closed, so this tap opens it; a VISIBLE
            // one is collapsed to GONE.
            isSSIDVisible = conflictSSIDs.visibility != View.VISIBLE
            if (isSSIDVisible) {
                conflictSSIDs.visibility = View.VISIBLE
                // The drawable is loaded through the tapped card's own context, which a view
                // always holds, so this line does not read the fragment's context.
                imageview1.setImageDrawable(layoutMultipleSSID.context.getDrawable(R.drawable.ic_combined_down_arrow))
            } else {
                conflictSSIDs.visibility = View.GONE
                imageview1.setImageDrawable(layoutMultipleSSID.context.getDrawable(R.drawable.ic_combined_side_arrow))
            }

        }
        layoutDevicePerfom.setOnClickListener {
            // Same toggle rule as the SSID card, applied to the device-performance details.
            isPerformVisible = devicesPerformLayout.visibility != View.VISIBLE
            if (isPerformVisible) {
                devicesPerformLayout.visibility = View.VISIBLE
                // it is the tapped view, which is layoutDevicePerfom itself, so its context serves
                // here exactly as the card's context does above.
                imageview2.setImageDrawable(it.context.getDrawable(R.drawable.ic_combined_down_arrow))
            } else {
                devicesPerformLayout.visibility = View.GONE
                imageview2.setImageDrawable(it.context.getDrawable(R.drawable.ic_combined_side_arrow))
            }

        }
        return view
    }

}
