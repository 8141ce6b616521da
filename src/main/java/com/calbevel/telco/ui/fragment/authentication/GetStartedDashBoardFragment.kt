/*
 * Shows the dashboard get-started screen with two choices. Get started swaps
 * DashBoardInstructionsFragment into the getstarted_dashboard container without a back-stack entry
 * and hides the toolbar. Skip shows the toolbar again and goes back. Both paths cast the activity
 * to DashboardActivity.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.view.View

import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.dashboard.GetStartedDashBoardModel
import com.calbevel.telco.mvp.presenter.dashboard.GetStartedDashBoardPresenter
import com.calbevel.telco.mvp.view.dashborad.GetStartedDashBoardView
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.dashboard.DashBoardInstructionsFragment
import com.calbevel.telco.ui.screenmap.GetStartedDashBoardScreen
import kotlinx.android.synthetic.main.fragment_get_started.*

@MvpContract(
    model = GetStartedDashBoardModel::class,
    presenter = GetStartedDashBoardPresenter::class,
    screenMapEntry = GetStartedDashBoardScreen::class
)
class GetStartedDashBoardFragment :
    MvpBaseFragment<GetStartedDashBoardModel, GetStartedDashBoardView, GetStartedDashBoardPresenter>(),
    GetStartedDashBoardView {
    override fun layoutResId(): Int = R.layout.fragment_get_started


    override fun setupViews() {
        btn_get_starte.setOnClickListener(this)

        tv_skip.setOnClickListener(this)

    }


    override fun onClick(v: View?) {


        when (v?.id) {
            R.id.btn_get_starte -> {

                (activity as DashboardActivity).FragmentReplaceNoBackStack(
                    DashBoardInstructionsFragment(),
                    R.id.getstarted_dashboard
                )
                (activity as DashboardActivity).hidetoolbar()
                // The two buttons belong to this fragment and are only made INVISIBLE, so they
                // keep their layout space while the instructions fragment is shown.
                btn_get_starte.visibility = View.INVISIBLE
                tv_skip.visibility = View.INVISIBLE
            }
            R.id.tv_skip -> {
                (activity as DashboardActivity).showtoolbar()
                // The toolbar is restored before backing out, because the get-started path may
                // have hidden it.
                activity?.onBackPressed()
            }
        }


    }


}
