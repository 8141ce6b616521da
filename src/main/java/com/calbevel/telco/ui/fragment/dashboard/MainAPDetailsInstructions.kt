/*
 * Walks the user through a tap-by-tap sequence of instruction images. The variant depends on the
 * main access point model string from DashboardActivity.getmainap(). setupViews picks the starting
 * image for iv_cont_devices by a case-insensitive prefix match on NVG, X5 or VAP, and registers
 * this fragment as click listener on all thirteen image views. onClick then hides the tapped image
 * and shows the next one in its chain: devices, excellent, medium, poor, gateway. Tapping a
 * gateway image restores the dashboard toolbar and navigates back. The only state is view
 * visibility, so the position in the chain lives in the views themselves.
 */
package com.calbevel.telco.ui.fragment.dashboard

import android.view.View
import com.calbevel.WiFiHome.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.dashboard.GetStartedDashBoardModel
import com.calbevel.telco.mvp.presenter.dashboard.GetStartedDashBoardPresenter
import com.calbevel.telco.mvp.view.dashborad.GetStartedDashBoardView
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.GetStartedDashBoardScreen
import kotlinx.android.synthetic.main.fragment_mainap_instructions.view.*

@MvpContract(
    model = GetStartedDashBoardModel::class,
    presenter = GetStartedDashBoardPresenter::class,
    screenMapEntry = GetStartedDashBoardScreen::class
)
/**
 * Requires its host activity to be DashboardActivity, because both setupViews and the gateway taps
 * cast activity to that type.
 */
class MainAPDetailsInstructions() :
    MvpBaseFragment<GetStartedDashBoardModel, GetStartedDashBoardView, GetStartedDashBoardPresenter>(),
    GetStartedDashBoardView {

    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_mainap_instructions
    }

    override fun setupViews() {

        if (activity != null) {

            // A null or empty model string falls to the else branch and gets the NVG-style image.
            // A non-empty string matching none of the three prefixes leaves the image declared in
            // the layout. Example: "x5abc" matches X5 because ignoreCase is true, so it gets
            // iv_cont_devices_vap.
            if (!(activity as DashboardActivity).getmainap().isNullOrEmpty()) {
                val mainAp = (activity as DashboardActivity).getmainap()!!

                if (mainAp.startsWith("NVG", true)) {
                    requireView().iv_cont_devices.setImageResource(com.calbevel.telco.R.drawable.instr_cont_devices)
                } else if (mainAp.startsWith("X5", true)) {
                    requireView().iv_cont_devices.setImageResource(com.calbevel.telco.R.drawable.iv_cont_devices_vap)
                } else if (mainAp.startsWith("VAP", true)) {
                    requireView().iv_cont_devices.setImageResource(com.calbevel.telco.R.drawable.iv_cont_devices_vap)
                }
            } else {
                requireView().iv_cont_devices.setImageResource(com.calbevel.telco.R.drawable.instr_cont_devices)
            }
        } else {
            requireView().iv_cont_devices.setImageResource(com.calbevel.telco.R.drawable.instr_cont_devices)
        }

        // Every image gets the listener up front, hidden ones included. INVISIBLE views receive no
        // touches, so only the currently shown image in a chain can advance it.
        requireView().iv_cont_devices.setOnClickListener(this)
        requireView().iv_excellent_cont.setOnClickListener(this)
        requireView().iv_excellent_contvap.setOnClickListener(this)
        requireView().iv_excellent_contx5.setOnClickListener(this)
        requireView().iv_medium_cont.setOnClickListener(this)
        requireView().iv_medium_contvap.setOnClickListener(this)
        requireView().iv_medium_contx5.setOnClickListener(this)
        requireView().iv_poor_cont.setOnClickListener(this)
        requireView().iv_poor_contvap.setOnClickListener(this)
        requireView().iv_poor_contx5.setOnClickListener(this)
        requireView().iv_gateway_fname.setOnClickListener(this)
        requireView().iv_gateway_fnamevap.setOnClickListener(this)
        requireView().iv_gateway_fnamex5.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_cont_devices -> {

                if (activity != null) {
                    // The same prefix test as setupViews decides which of the three chains starts.
                    // With an empty string or an unknown prefix, the tap does nothing and
                    // iv_cont_devices stays visible.
                    if (!(activity as DashboardActivity).getmainap().isNullOrEmpty()) {
                        val mainAp = (activity as DashboardActivity).getmainap()!!

                        if (mainAp.startsWith("NVG", true)) {
                            // INVISIBLE rather than GONE keeps the hidden image's layout space.
                            requireView().iv_cont_devices.visibility = View.INVISIBLE
                            requireView().iv_excellent_cont.visibility = View.VISIBLE
                        } else if (mainAp.startsWith("X5", true)) {
                            requireView().iv_cont_devices.visibility = View.INVISIBLE
                            requireView().iv_excellent_contx5.visibility = View.VISIBLE
                        } else if (mainAp.startsWith("VAP", true)) {
                            requireView().iv_cont_devices.visibility = View.INVISIBLE
                            requireView().iv_excellent_contvap.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Each following case hides one image and shows the next in the same chain. For
            // example, iv_excellent_contx5 leads to iv_medium_contx5, then iv_poor_contx5, then
            // iv_gateway_fnamex5.
            R.id.iv_excellent_cont -> {
                requireView().iv_excellent_cont.visibility = View.INVISIBLE
                requireView().iv_medium_cont.visibility = View.VISIBLE
            }
            R.id.iv_excellent_contvap -> {
                requireView().iv_excellent_contvap.visibility = View.INVISIBLE
                requireView().iv_medium_contvap.visibility = View.VISIBLE
            }
            R.id.iv_excellent_contx5 -> {
                requireView().iv_excellent_contx5.visibility = View.INVISIBLE
                requireView().iv_medium_contx5.visibility = View.VISIBLE
            }
            R.id.iv_medium_cont -> {
                requireView().iv_medium_cont.visibility = View.INVISIBLE
                requireView().iv_poor_cont.visibility = View.VISIBLE
            }
            R.id.iv_medium_contvap -> {
                requireView().iv_medium_contvap.visibility = View.INVISIBLE
                requireView().iv_poor_contvap.visibility = View.VISIBLE
            }
            R.id.iv_medium_contx5 -> {
                requireView().iv_medium_contx5.visibility = View.INVISIBLE
                requireView().iv_poor_contx5.visibility = View.VISIBLE
            }
            R.id.iv_poor_cont -> {
                requireView().iv_poor_cont.visibility = View.INVISIBLE
                requireView().iv_gateway_fname.visibility = View.VISIBLE
            }
            R.id.iv_poor_contvap -> {
                requireView().iv_poor_contvap.visibility = View.INVISIBLE
                requireView().iv_gateway_fnamevap.visibility = View.VISIBLE
            }
            R.id.iv_poor_contx5 -> {
                requireView().iv_poor_contx5.visibility = View.INVISIBLE
                requireView().iv_gateway_fnamex5.visibility = View.VISIBLE
            }
            // End of a chain: restores the toolbar through DashboardActivity, then leaves this
            // screen by back navigation. The three gateway cases behave identically.
            R.id.iv_gateway_fname -> {
                (activity as DashboardActivity).showtoolbar()
                activity?.onBackPressed()

            }
            R.id.iv_gateway_fnamevap -> {
                (activity as DashboardActivity).showtoolbar()
                activity?.onBackPressed()

            }
            R.id.iv_gateway_fnamex5 -> {
                (activity as DashboardActivity).showtoolbar()
                activity?.onBackPressed()

            }
        }
    }

}
