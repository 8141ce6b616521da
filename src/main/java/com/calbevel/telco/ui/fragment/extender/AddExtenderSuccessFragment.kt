/*
 * Shows the closing success screen of the add-extender flow. setupViews registers the fragment
 * with the onboarding navigation listener and wires the help and finish buttons. It then calls
 * generateData, which chooses which images to fill from the global TelcoApplication.devicetype and
 * wireless values. The remaining view callbacks are empty, except showResponse, which throws if
 * called.
 */
package com.calbevel.telco.ui.fragment.extender

import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView

import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.models.TroubleshootSteps
import com.calbevel.telco.mvp.model.extendermodel.AddMaxModel
import com.calbevel.telco.mvp.presenter.extenderpresenter.AddMaxPresenter
import com.calbevel.telco.mvp.view.extenderview.AddMaxView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.screenmap.AddMax
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

import com.android.dmkmodule.models.response.NetWorkMapAllResponse

@MvpContract(
    model = AddMaxModel::class,
    presenter = AddMaxPresenter::class,
    screenMapEntry = AddMax::class
)
class AddExtenderSuccessFragment : MvpBaseFragment<AddMaxModel, AddMaxView, AddMaxPresenter>(),
    AddMaxView {
    var screentype: Int? = 0


    /**
     * {@inheritDoc}
     */
    override fun onClick(v: View?) {
        // Ids are matched from com.calbevel.WiFiHome.R while the layout comes from com.calbevel.telco.R,
        // so both must name the same views for clicks to match.
        when (v?.id) {

            com.calbevel.WiFiHome.R.id.need_help -> {
                // The help dialog is attached through the child fragment manager under the
                // PermissionManagerFragment class name as its tag.
                HelpDialogFragment.newInstance(getString(R.string.helptxt_sucessfully_connected))
                    .show(
                        childFragmentManager.beginTransaction(),
                        PermissionManagerFragment::class.java.name
                    )

            }

            com.calbevel.WiFiHome.R.id.btn_nxt_success -> {
                // Ends the whole flow by closing the host activity rather than navigating back.
                activity?.finish()

            }

        }
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_sucessfully_conected
    }


    override fun setupViews() {

        navigationListener.onboardingNavigationListener.setCurrentFragment(this)
        navigationListener.onboardingNavigationListener.handleLastFragment(this)
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "add_extender")
        requireView().findViewById<AppCompatImageView>(R.id.need_help).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_nxt_success).setOnClickListener(this)

        // Runs inside setupViews because generateData needs the inflated view through requireView.
        generateData()

    }

    override fun showResponse(response: NetWorkMapAllResponse) {
        TODO("not implemented")
    }

    override fun errorDetail(
        title: String,
        errorDesc: MutableList<String>,
        desc: String,
        troubleShootobj: TroubleshootSteps,
        errorCode: String

    ) {
    }

    /**
     * Picks one of four image sets. A devicetype of 0 fills the X5 views (extenderonly,
     * powering_icon_sucess), and any other value fills the Vap views with the "vap" suffix. A
     * wireless value of 0 sets only the unit and check icons, while any non-zero value also draws
     * the connecting wire. For example, devicetype 1 with wireless 2 sets extenderonlyvap,
     * conecting_wire_vap and powering_icon_sucess_vap.
     */
    private fun generateData() {
        when (TelcoApplication.devicetype) {
            0 -> {
                //X5 type unit
                when (TelcoApplication.wireless) {
                    0 -> {
                        requireView().findViewById<AppCompatImageView>(R.id.extenderonly).setImageResource(R.drawable.ic_x5onlyg)
                        requireView().findViewById<AppCompatImageView>(R.id.powering_icon_sucess).setImageResource(R.drawable.ic_connected_chcek)
                    }
                    else -> {
                        //Also show the connecting wire
                        requireView().findViewById<AppCompatImageView>(R.id.extenderonly).setImageResource(R.drawable.ic_x5onlyg)
                        requireView().findViewById<AppCompatImageView>(R.id.conecting_wire).setImageResource(R.drawable.ic_white_path)
                        requireView().findViewById<AppCompatImageView>(R.id.powering_icon_sucess).setImageResource(R.drawable.ic_connected_chcek)

                    }
                }
            }
            else -> {
                //Vap type Unit
                when (TelcoApplication.wireless) {
                    0 -> {
                        requireView().findViewById<AppCompatImageView>(R.id.extenderonlyvap).setImageResource(R.drawable.ic_vaponlyg)
                        requireView().findViewById<AppCompatImageView>(R.id.powering_icon_sucess_vap).setImageResource(R.drawable.ic_connected_chcek)
                    }
                    else -> {
                        //Also show the connecting wire
                        requireView().findViewById<AppCompatImageView>(R.id.extenderonlyvap).setImageResource(R.drawable.ic_vaponlyg)
                        requireView().findViewById<AppCompatImageView>(R.id.conecting_wire_vap).setImageResource(R.drawable.ic_white_path)
                        requireView().findViewById<AppCompatImageView>(R.id.powering_icon_sucess_vap).setImageResource(R.drawable.ic_connected_chcek)

                    }
                }
            }

        }


    }

    override fun handleButtonVisible(
        retryName: String,
        troubleShootName: String,
        troubleShootobj: TroubleshootSteps
    ) {
    }

    override fun handlePopup() {
    }

    override fun checkForBSSIDConnection(
        serviceKey: String,
        charactersticKey: String,
        recoveryKey: String,
        errorKey: String,
        lastCall: String
    ) {

    }

}
