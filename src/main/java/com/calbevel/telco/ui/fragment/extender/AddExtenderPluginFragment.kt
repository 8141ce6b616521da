/*
 * Shows the plug-in step of adding an extender. Setup registers the fragment with the onboarding
 * navigation listener, logs an add_extender request, routes the abort, help and continue controls
 * to onClick, and then fills in the title, description and image. A TelcoApplication.wireless
 * value of 0 selects the plug_in_extender title and ic_router_plugin image; any other value
 * selects the mesh title and ic_router_plugin_wired. Continue asks the presenter to open
 * AddExtenderPowerUpFragment, help opens a HelpDialogFragment with the pluginextender text, and
 * abort finishes the hosting activity.
 */
package com.calbevel.telco.ui.fragment.extender

import android.view.View
import android.widget.Button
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

@MvpContract(
    model = AddMaxModel::class,
    presenter = AddMaxPresenter::class,
    screenMapEntry = AddMax::class
)
/**
 * Plug-in step of the add-extender flow. Its title and image depend on
 * TelcoApplication.wireless, which is read once when the views are set up.
 */
class AddExtenderPluginFragment :
    MvpBaseFragment<AddMaxModel, AddMaxView, AddMaxPresenter>(), AddMaxView {


    override fun setupViews() {
        // The onboarding listener is told about this screen before any click handlers are
        // attached.
        navigationListener.onboardingNavigationListener.setCurrentFragment(this)
        navigationListener.onboardingNavigationListener.handleLastFragment(this)
        LoggerUtil.loggerRequest(
            TagUtil.shortFrom(this@AddExtenderPluginFragment),
            "add_extender"
        )
        // All three listeners point at this fragment, so every tap is dispatched by view id in
        // onClick below.
        requireView().findViewById<TextView>(R.id.tv_abort_installation).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.need_help).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_continue_plugin).setOnClickListener(this)
        // generateData is called last, so its text and image replace whatever the layout declares
        // for those views.
        generateData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.need_help -> {
                // The dialog goes through the child fragment manager, so it is tied to this
                // fragment rather than the activity, and it is tagged with
                // PermissionManagerFragment's class name.
                HelpDialogFragment.newInstance(getString(R.string.pluginextender))
                    .show(
                        childFragmentManager.beginTransaction(),
                        PermissionManagerFragment::class.java.name
                    )
            }
            // The safe call makes abort do nothing if the fragment is no longer attached to an
            // activity.
            R.id.tv_abort_installation -> activity?.finish()
            R.id.btn_continue_plugin -> presenter.openNewFragment(
                AddExtenderPowerUpFragment(),
                false
            )
            R.id.ic_back_icon -> activity?.onBackPressed()
        }
    }

    private fun generateData() {
        // The check is only against 0, so any nonzero value, such as 1 or 2, takes the mesh and
        // wired branch; the description string is the same in both branches.
        if (TelcoApplication.wireless == 0) {
            requireView().findViewById<TextView>(R.id.title_text_plugin)
                .setText(getString(R.string.plug_in_extender))
            requireView().findViewById<TextView>(R.id.discription_text_sucess)
                .setText(getString(R.string.plug_in_extender_discription))

            requireView().findViewById<AppCompatImageView>(R.id.table_base)
                .setImageResource(R.drawable.ic_router_plugin)
        } else {
            requireView().findViewById<TextView>(R.id.title_text_plugin)
                .setText(getString(R.string.plug_in_mesh_extender))
            requireView().findViewById<TextView>(R.id.discription_text_sucess)
                .setText(getString(R.string.plug_in_extender_discription))

            requireView().findViewById<AppCompatImageView>(R.id.table_base)
                .setImageResource(R.drawable.ic_router_plugin_wired)
        }
    }

    /**
     * The layout must contain every id looked up in setupViews and generateData; for a missing id
     * findViewById returns null, and the call chained on it throws.
     */
    override fun layoutResId(): Int {
        return R.layout.fragment_plugin_extender
    }

    /**
     * This callback and the AddMaxView error and connection callbacks below have empty bodies, so
     * any call to them leaves the screen unchanged.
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


    override fun showResponse(response: NetWorkMapAllResponse) {
        TODO("not implemented")
    }

}
