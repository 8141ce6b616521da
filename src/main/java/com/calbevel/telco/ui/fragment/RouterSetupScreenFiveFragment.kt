/*
 * Fifth step of the router setup flow: an MVP fragment tied by MvpContract to its model, presenter
 * and screen-map entry. layoutResId names the layout. setupViews registers this fragment as click
 * listener on the next button, back arrow and help icon. onClick then routes by view id: forward
 * to step six, back, or a help page shown in a HelpDialogFragment.
 */
package com.calbevel.telco.ui.fragment

import android.util.Log
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView

import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupFiveModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.RouterSetupFivePresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.RouterSetupFiveView
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.screenmap.RouterSetupScreenFive
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

@MvpContract(
        model = RouterSetupFiveModel::class,
        presenter = RouterSetupFivePresenter::class,
        screenMapEntry = RouterSetupScreenFive::class
)
class RouterSetupScreenFiveFragment :
        MvpBaseFragment<RouterSetupFiveModel, RouterSetupFiveView, RouterSetupFivePresenter>(),
        RouterSetupFiveView,View.OnClickListener {

    override fun layoutResId(): Int {
        return  R.layout.routersetuoscreenfive
    }

    override fun setupViews() {
        // requireView throws if the fragment has no view yet, so setupViews must run after the
        // view is created.
        requireView().findViewById<Button>(R.id.btn_screenFive).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.router5_back_img).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.txtNeedHelp).setOnClickListener(this)
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "RouterSetupScreenFiveFragmenttrue")
    }

    override fun onClick(v: View?) {
        // A null view, or an id not listed here, matches no branch, and the click does nothing.
        when (v?.id) {
            com.calbevel.WiFiHome.R.id.btn_screenFive -> {
                Log.d("END of the STATens","")
                // Each press creates a new step-six fragment and hands it to the same onboarding
                // loader the earlier steps use.
                navigationListener.onboardingNavigationListener
                    .loadFragmentFromBackstack(RouterSetupScreenSixFragment())
            }
            com.calbevel.WiFiHome.R.id.router5_back_img -> {
                // The back arrow behaves like the system back button of the host activity.
                activity?.onBackPressed()
            }
            com.calbevel.WiFiHome.R.id.txtNeedHelp -> {
                // The help page address is passed to HelpDialogFragment, which is shown through
                // the child fragment manager with PermissionManagerFragment's class name as its
                // tag.
                val mHelpDialogFragment = HelpDialogFragment
                        .newInstance("https://help.cpe-support.example/SBC/help/sbcpages/PlugInYourModem.html")
                mHelpDialogFragment.show(
                        childFragmentManager.beginTransaction(),
                        PermissionManagerFragment::class.java.name
                )
            }
        }
    }
}
