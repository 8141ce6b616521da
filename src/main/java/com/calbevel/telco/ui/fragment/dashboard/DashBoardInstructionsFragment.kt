/*
 * Runs a three-tap instruction overlay whose images depend on the device name returned by the host
 * DashboardActivity's getmainap(). setupViews picks the first menu image by a case-insensitive
 * prefix of that name and routes every overlay image to onClick. Each tap hides the current step
 * and shows the next one for the same device family: menu, then help, then the device-connected
 * image. Tapping that last image shows the activity toolbar again and goes back. Both methods cast
 * the activity to DashboardActivity, so the fragment only works when hosted there.
 */
package com.calbevel.telco.ui.fragment.dashboard

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.calbevel.WiFiHome.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.dashboard.GetStartedDashBoardModel
import com.calbevel.telco.mvp.presenter.dashboard.GetStartedDashBoardPresenter
import com.calbevel.telco.mvp.view.dashborad.GetStartedDashBoardView
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.GetStartedDashBoardScreen

/**
 * Names the model, presenter and screen-map entry that go with this view.
 */
@MvpContract(
    model = GetStartedDashBoardModel::class,
    presenter = GetStartedDashBoardPresenter::class,
    screenMapEntry = GetStartedDashBoardScreen::class
)
class DashBoardInstructionsFragment :
    MvpBaseFragment<GetStartedDashBoardModel, GetStartedDashBoardView, GetStartedDashBoardPresenter>(),
    GetStartedDashBoardView {

    /**
     * Layout holding iv_menu plus the three help images and three device-connected images that
     * setupViews and onClick look up.
     */
    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_dashboard_instructions
    }

    override fun setupViews() {
        if (activity != null) {
            var splitap =
                (getActivity() as DashboardActivity).getmainap()
            // A null or empty name gets instructions_menu1 in the else branch below, the same
            // image the NVG prefix uses.
            if (!splitap.isNullOrEmpty()) {
                splitap =
                    (getActivity() as DashboardActivity).getmainap()

                // Prefixes are matched ignoring case, so "x5abc" gets iv_menu_x5. A name matching
                // none of NVG, X5 or VAP leaves whatever image the layout sets for iv_menu.
                if (splitap!!.startsWith("NVG", true)) {
                    requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_menu)
                        .setImageResource(com.calbevel.telco.R.drawable.instructions_menu1)
                } else if (splitap.startsWith("X5", true)) {
                    requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_menu)
                        .setImageResource(com.calbevel.telco.R.drawable.iv_menu_x5)
                } else if (splitap.startsWith("VAP", true)) {
                    requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_menu)
                        .setImageResource(com.calbevel.telco.R.drawable.iv_menu_vap)
                }
            } else {
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_menu)
                    .setImageResource(com.calbevel.telco.R.drawable.instructions_menu1)
            }
        } else {
            // Without an activity the NVG default image is used too, and no cast is attempted
            // here.
            requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_menu)
                .setImageResource(com.calbevel.telco.R.drawable.instructions_menu1)
        }

        // All seven overlay images send taps to this fragment's onClick; which ones are visible at
        // start is set by the layout, not here.
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_menu).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_help).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_helpvap).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_helpx5).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_deviceconnected_extender)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_deviceconnected_extendervap)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_deviceconnected_extenderx5)
            .setOnClickListener(this)
    }

    /**
     * Advances the overlay one step per tap. It chooses the next image by the view id and, for the
     * menu step, by the same device-name prefix rules as setupViews.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_menu -> {

                if (getActivity() != null) {
                    var splitap =
                        (getActivity() as DashboardActivity).getmainap()
                    if (!splitap.isNullOrEmpty()) {
                        splitap =
                            (getActivity() as DashboardActivity).getmainap()

                        // NVG hides the menu with GONE, which frees its layout space, while X5 and
                        // VAP use INVISIBLE, which keeps it. A name matching no prefix changes
                        // nothing, so the menu tap then does nothing.
                        if (splitap!!.startsWith("NVG", true)) {
                            requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_menu).visibility =
                                View.GONE
                            requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_help).visibility =
                                View.VISIBLE
                        } else if (splitap.startsWith("X5", true)) {
                            requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_menu).visibility =
                                View.INVISIBLE
                            requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_helpx5).visibility =
                                View.VISIBLE
                        } else if (splitap.startsWith("VAP", true)) {
                            requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_menu).visibility =
                                View.INVISIBLE
                            requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_helpvap).visibility =
                                View.VISIBLE
                        }
                    } else {
                        // An empty or null name, and a missing activity below, follow the NVG
                        // path, matching the default image chosen in setupViews.
                        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_menu).visibility =
                            View.GONE
                        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_help).visibility =
                            View.VISIBLE
                    }
                } else {
                    requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_menu).visibility =
                        View.GONE
                    requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_help).visibility =
                        View.VISIBLE
                }
            }

            // Second step: the help image hides and the matching device-connected image shows.
            // Each family has its own pair, so the X5 path goes iv_menu_x5, then iv_helpx5, then
            // iv_deviceconnected_extenderx5.
            R.id.iv_help -> {
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_help).visibility =
                    View.INVISIBLE
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_deviceconnected_extender).visibility =
                    View.VISIBLE
            }

            R.id.iv_helpvap -> {
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_helpvap).visibility =
                    View.INVISIBLE
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_deviceconnected_extendervap).visibility =
                    View.VISIBLE
            }

            R.id.iv_helpx5 -> {
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_helpx5).visibility =
                    View.INVISIBLE
                requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.iv_deviceconnected_extenderx5).visibility =
                    View.VISIBLE
            }

            // Last step for any family: the toolbar is restored before going back, so the previous
            // screen shows it.
            R.id.iv_deviceconnected_extender -> {

                (getActivity() as DashboardActivity).showtoolbar()
                activity?.onBackPressed()
            }

            R.id.iv_deviceconnected_extendervap -> {

                (getActivity() as DashboardActivity).showtoolbar()
                activity?.onBackPressed()
            }

            R.id.iv_deviceconnected_extenderx5 -> {

                (getActivity() as DashboardActivity).showtoolbar()
                activity?.onBackPressed()
            }
        }
    }
}
