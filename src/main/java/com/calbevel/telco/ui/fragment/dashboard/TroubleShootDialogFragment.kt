/*
 * Shows a full-screen troubleshooting dialog whose texts follow the numeric code in
 * TelcoApplication.defaultError. The code is read once, when the view is created. onCreate applies
 * the style, and onCreateView fills the header and description through two parallel when-mappings
 * and wires three views to onClick. onStart stretches the window and turns off cancelling, so the
 * wired views are the only way to close the dialog.
 */
package com.calbevel.telco.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.ui.listeners.BaseNavigationListener

/**
 * Full-screen dialog for the error code in TelcoApplication.defaultError. Every clickable view
 * dismisses it; the on-board action then opens the install guide.
 */
class TroubleShootDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {

        /**
         * Mutable shared string; nothing in this class reads it.
         */
        var TAG = "FullScreenDialog"

        fun newInstance(): TroubleShootDialogFragment {
            return TroubleShootDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before the dialog is built in onCreateDialog, or the full-screen style is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root =
            inflater.inflate(R.layout.trouble_shoot_view, container, false)

        root.findViewById<TextView>(com.calbevel.WiFiHome.R.id.trouble_shoot_error_header).text =
            showErrorHeaderMessage(TelcoApplication.defaultError)

        root.findViewById<TextView>(com.calbevel.WiFiHome.R.id.trouble_shoot_error_description).text =
            showErrorMessage(TelcoApplication.defaultError)

        root.findViewById<TextView>(com.calbevel.WiFiHome.R.id.trouble_shoot_proceed).setOnClickListener(this)
        root.findViewById<AppCompatImageView>(com.calbevel.WiFiHome.R.id.trouble_shoot_back_button)
            .setOnClickListener(this)
        val troubleShootOnBoard = root.findViewById<TextView>(com.calbevel.WiFiHome.R.id.trouble_shoot_on_board)
        troubleShootOnBoard.setOnClickListener(this)

        // The on-board view is made visible only for code 2, the time-out case. For other codes it
        // keeps the visibility declared in the layout.
        if (TelcoApplication.defaultError == 2) {
            troubleShootOnBoard.visibility = View.VISIBLE
        }

        return root
    }

    /**
     * Codes 0 to 2 each map to a warning string. Any other value yields an empty description
     * instead of failing.
     */
    private fun showErrorMessage(defaultError: Int): String {

        return when (defaultError) {
            0 -> getString(R.string.no_internet_warning_mesasage_no_lca)
            1 -> getString(R.string.no_internet_warning_message_lca)
            2 -> getString(R.string.rat_time_out_warning_message)
            else -> ""
        }
    }

    /**
     * Uses the same code table as showErrorMessage, so the header and description always describe
     * the same case.
     */
    private fun showErrorHeaderMessage(defaultError: Int): CharSequence {
        return when (defaultError) {
            0 -> getString(R.string.no_internet_header_no_lca)
            1 -> getString(R.string.no_internet_header_lca)
            2 -> getString(R.string.rat_time_out_header)
            else -> ""
        }
    }

    /**
     * Dismisses before the onboarding call, so the dialog is already closing when the host starts
     * onboarding. The host activity must implement BaseNavigationListener.
     */
    override fun onClick(v: View) {
        dialog?.dismiss()
        if (v.id == com.calbevel.WiFiHome.R.id.trouble_shoot_on_board) {
            (activity as BaseNavigationListener).doBLEOnboarding()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Runs after super.onStart, once the dialog window exists, so the match-parent size
            // applies. With setCancelable(false), back presses and outside touches do nothing.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            setCancelable(false)
        }
    }
}
