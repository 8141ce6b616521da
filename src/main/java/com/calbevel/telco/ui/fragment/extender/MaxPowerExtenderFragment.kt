/*
 * Shows the max power extender screen from fragment_max_power_extender and registers itself as the
 * click listener for its continue button. It implements MaxPowerExtenderView for the presenter
 * named in the MvpContract, and onClick routes taps by view id.
 */
package com.calbevel.telco.ui.fragment.extender

import android.view.View
import android.widget.Button

import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.extendermodel.MaxPowerExtenderModel
import com.calbevel.telco.mvp.presenter.extenderpresenter.MaxPowerExtenderPresenter
import com.calbevel.telco.mvp.view.extenderview.MaxPowerExtenderView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.MaxPowerExtender

@MvpContract(
    model = MaxPowerExtenderModel::class,
    presenter = MaxPowerExtenderPresenter::class,
    screenMapEntry = MaxPowerExtender::class
)
class MaxPowerExtenderFragment :
    MvpBaseFragment<MaxPowerExtenderModel, MaxPowerExtenderView, MaxPowerExtenderPresenter>(),
    MaxPowerExtenderView {


    override fun setupViews() {


        // requireView throws if setupViews runs before the fragment's view exists.
        requireView()
            .findViewById<Button>(
                R.id.btn_max_power_extender_continue
            )
            .setOnClickListener(this)

    }

    /**
     * Matches the continue button's id, and its branch runs no further step when tapped.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_max_power_extender_continue -> {

            }
        }
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_max_power_extender
    }

}
