/*
 * Shows a setup screen whose main image depends on the app-wide device type, and routes taps on
 * its three controls through one click handler. setupViews registers the fragment itself as the
 * click listener for the setup button, the back icon and the help icon. onClick then asks the
 * presenter to open the placement screen, triggers back navigation, or shows a help dialog.
 */
package com.calbevel.telco.ui.fragment

import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView

import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.extendermodel.AddMaxModel
import com.calbevel.telco.mvp.presenter.extenderpresenter.AddMaxPresenter
import com.calbevel.telco.mvp.view.extenderview.AddMaxView
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderPlacementFragment
import com.calbevel.telco.ui.screenmap.AddMax
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

@MvpContract(model = AddMaxModel::class, presenter = AddMaxPresenter::class, screenMapEntry = AddMax::class)
class AddExtenderScreen2Fragment : MvpBaseFragment<AddMaxModel, AddMaxView, AddMaxPresenter>() {

    override fun layoutResId(): Int = R.layout.routersetupscrensfragment

    override fun setupViews() {
        requireView().findViewById<Button>(R.id.btn_routerSetup).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.ic_back_icon).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.need_help).setOnClickListener(this)
        // A devicetype of 0 shows the extender image. Any other value, such as 1, falls back to
        // the default background image.
        if(TelcoApplication.devicetype == 0) {
            requireView().findViewById<AppCompatImageView>(R.id.router_image).setImageResource(R.drawable.ic_extender_large)
        }else {
            requireView().findViewById<AppCompatImageView>(R.id.router_image).setImageResource(R.drawable.telco_bg)
        }

        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "RouterSetupfragment" + "true")
    }

    override fun onClick(v: View?) {
        val id: Int? = v?.id
        if (id == R.id.btn_routerSetup) {
            presenter.openNewFragment(AddExtenderPlacementFragment(), true)
        } else if (id == R.id.ic_back_icon) {
            // The null check guards requireActivity, which throws when the fragment is not
            // attached to an activity.
            if (activity != null) {
                requireActivity().onBackPressed()
            }
        } else if (id == R.id.need_help) {
            val dialogFragment = HelpDialogFragment.newInstance(getString(R.string.helptxt_SayHellotonewMeshExt))
            // Showing the dialog through childFragmentManager ties it to this fragment's lifecycle
            // rather than to the activity's.
            dialogFragment.show(childFragmentManager.beginTransaction(), PermissionManagerFragment::class.java.name)

        }


    }
}
