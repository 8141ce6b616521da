/*
 * Lets the user choose between a table mount and a wall mount and updates one description and one
 * image to match. The choice is stored in postion, which the help dialog reads. Setup registers
 * with the onboarding navigation listener, logs add_extender, routes abort, help, both radio
 * buttons and continue to onClick, and shows the table-mount image for the current
 * TelcoApplication.wireless value. A nonzero wireless value picks the wired texts and drawables; 0
 * picks the wireless ones. Continue opens AddExtenderPowerUpFragment through the presenter, the
 * same next step as AddExtenderPluginFragment.
 */
package com.calbevel.telco.ui.fragment.extender

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.calbevel.WiFiHome.R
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

/**
 * Uses the same model, presenter and AddMax screen-map entry as AddExtenderPluginFragment, so both
 * plug-in variants are driven by AddMaxPresenter.
 */
@MvpContract(
    model = AddMaxModel::class,
    presenter = AddMaxPresenter::class,
    screenMapEntry = AddMax::class
)
class AddExtenderPluginVapFragment :
    MvpBaseFragment<AddMaxModel, AddMaxView, AddMaxPresenter>(), AddMaxView {
    // 0 = table mount, 1 = wall mount
    private var postion: Int = 0

    override fun setupViews() {
        navigationListener.onboardingNavigationListener.setCurrentFragment(this)
        navigationListener.onboardingNavigationListener.handleLastFragment(this)
        LoggerUtil.loggerRequest(
            TagUtil.shortFrom(this@AddExtenderPluginVapFragment),
            "add_extender"
        )
        requireView().findViewById<TextView>(R.id.tv_abort_installation).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.need_help).setOnClickListener(this)
        // The radio buttons use plain click listeners, so postion and the views change only when
        // the user taps; calling setChecked from code does not reach onClick.
        requireView().findViewById<RadioButton>(R.id.rg_tablemount).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rg_wallmount).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_continue_plugin).setOnClickListener(this)
        // Only the image is set here, and description_text_vap keeps its layout text until a radio
        // button is tapped. Because postion starts at 0, this table-mount image matches the
        // initial choice.
        if (TelcoApplication.wireless != 0) {
            requireView().findViewById<AppCompatImageView>(R.id.table_base_vap).setImageResource(
                R.drawable.ic_tablemountwired1
            )
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.table_base_vap).setImageResource(
                R.drawable.ic_tablemountwireless1
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.need_help -> {
                var msg: String = ""
                // getselected() returns postion, so the help text follows the last tapped mount: 0
                // gives helptxt_Tabletop and 1 gives helptxt_Wallplug.
                if (getselected() == 0) {
                    msg = getString(R.string.helptxt_Tabletop)
                } else if (getselected() == 1) {
                    msg = getString(R.string.helptxt_Wallplug)
                }
                HelpDialogFragment.newInstance(msg).show(
                    childFragmentManager.beginTransaction(),
                    PermissionManagerFragment::class.java.name
                )
            }
            R.id.tv_abort_installation -> activity?.finish()
            R.id.rg_tablemount -> {
                // Example with wireless = 1: tapping table mount sets postion to 0 and shows
                // tablemountdescwired with ic_tablemountwired1.
                postion = 0
                if (TelcoApplication.wireless != 0) {
                    requireView().findViewById<TextView>(R.id.description_text_vap)
                        .setText(getString(R.string.tablemountdescwired))
                    requireView().findViewById<AppCompatImageView>(R.id.table_base_vap)
                        .setImageResource(
                            R.drawable.ic_tablemountwired1
                        )
                } else {
                    requireView().findViewById<TextView>(R.id.description_text_vap)
                        .setText(getString(R.string.tablemountdescwireless))
                    requireView().findViewById<AppCompatImageView>(R.id.table_base_vap)
                        .setImageResource(
                            R.drawable.ic_tablemountwireless1
                        )
                }

            }

            R.id.rg_wallmount -> {
                // Example with wireless = 0: tapping wall mount sets postion to 1 and shows
                // wallmountwirlessdesc with ic_wallmountwireless1; help opened afterwards shows
                // helptxt_Wallplug.
                postion = 1
                if (TelcoApplication.wireless != 0) {
                    requireView().findViewById<TextView>(R.id.description_text_vap)
                        .setText(getString(R.string.wallmountwired))
                    requireView().findViewById<AppCompatImageView>(R.id.table_base_vap)
                        .setImageResource(
                            R.drawable.ic_wallmountwired1
                        )
                } else {
                    requireView().findViewById<TextView>(R.id.description_text_vap)
                        .setText(getString(R.string.wallmountwirlessdesc))
                    requireView().findViewById<AppCompatImageView>(R.id.table_base_vap)
                        .setImageResource(
                            R.drawable.ic_wallmountwireless1
                        )
                }
            }

            // The mount choice is not passed to the presenter or to the next fragment; only the
            // help branch and getselected read postion.
            R.id.btn_continue_plugin -> presenter.openNewFragment(
                AddExtenderPowerUpFragment(),
                false
            )
            R.id.ic_back_icon -> activity?.onBackPressed()
        }
    }


    /**
     * This callback and the error and connection callbacks below have empty bodies, so this screen
     * ignores them.
     */
    override fun handlePopup() {

    }

    override fun errorDetail(
        title: String,
        errorDesc: MutableList<String>,
        desc: String,
        troubleShootobj: TroubleshootSteps,
        errorCode: String
    ) {

    }

    override fun handleButtonVisible(
        retryName: String,
        troubleShootName: String,
        troubleShootobj: TroubleshootSteps
    ) {

    }

    override fun checkForBSSIDConnection(
        serviceKey: String,
        charactersticKey: String,
        recoveryKey: String,
        errorKey: String,
        lastCall: String
    ) {

    }

    /**
     * The layout must contain each id looked up in setupViews and onClick, because the chained
     * calls throw when findViewById finds nothing.
     */
    override fun layoutResId(): Int {
        return R.layout.fragment_addextenderpluginvap
    }

    /**
     * Returns 0 until the wall-mount button is tapped, and 0 again after a later table-mount tap.
     */
    fun getselected(): Int {
        return postion
    }

    override fun showResponse(response: NetWorkMapAllResponse) {
        TODO("not implemented")
    }
}
