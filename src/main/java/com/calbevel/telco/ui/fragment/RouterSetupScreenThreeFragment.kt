/*
 * Third step of the router setup flow, bound by MvpContract to its own model, presenter and
 * screen-map entry. setupViews attaches this fragment as click listener to the next button, back
 * arrow and help icon, and logs the screen through LoggerUtil. onClick dispatches on view id: next
 * loads a new step-four fragment, help opens the unplug-your-modem page in a dialog, and back
 * defers to the activity.
 */
package com.calbevel.telco.ui.fragment

import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView

import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupThreeModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.RouterSetupThreePresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.RouterSetupThreeView
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.screenmap.RouterSetupScreenThree
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

@MvpContract(
        model = RouterSetupThreeModel::class,
        presenter = RouterSetupThreePresenter::class,
        screenMapEntry = RouterSetupScreenThree::class
)
class RouterSetupScreenThreeFragment :
        MvpBaseFragment<RouterSetupThreeModel, RouterSetupThreeView, RouterSetupThreePresenter>(),
        RouterSetupThreeView,View.OnClickListener {

    override fun layoutResId(): Int {
        return  R.layout.routersetuoscreenthree
    }

    override fun setupViews() {
        // requireView fails if no view has been created, so this wiring must follow inflation of
        // routersetuoscreenthree.
        requireView().findViewById<Button>(R.id.btn_screenThree).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.router3_back_img).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.txtNeedHelp).setOnClickListener(this)
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "RouterSetupScreenThreeFragmenttrue")
    }

    override fun onClick(v: View?) {
        // A null view or an id outside these three leaves every branch unmatched, so nothing
        // happens.
        when (v?.id) {
            com.calbevel.WiFiHome.R.id.btn_screenThree -> {
                // Navigation goes through the onboarding listener's loadFragmentFromBackstack,
                // which every step from three to five uses to move forward.
                navigationListener.onboardingNavigationListener
                    .loadFragmentFromBackstack(RouterSetupScreenFourFragment())
            }
            com.calbevel.WiFiHome.R.id.txtNeedHelp -> {
                // The help page address is handed to HelpDialogFragment, which is shown through
                // the child fragment manager tagged with PermissionManagerFragment's class name.
                val mHelpDialogFragment = HelpDialogFragment
                        .newInstance("https://help.cpe-support.example/SBC/help/sbcpages/UnplugYourExistingModem.html")
                mHelpDialogFragment.show(
                        childFragmentManager.beginTransaction(),
                        PermissionManagerFragment::class.java.name
                )
            }
            // The back arrow triggers the activity's back handling rather than loading an earlier
            // step directly.
            com.calbevel.WiFiHome.R.id.router3_back_img -> {
               activity?.onBackPressed()
            }
        }
    }
}
