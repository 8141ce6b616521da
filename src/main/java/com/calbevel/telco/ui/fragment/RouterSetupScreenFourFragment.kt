/*
 * Fourth step of the router setup flow, bound by MvpContract to its own model, presenter and
 * screen-map entry. setupViews makes this fragment the click listener for the next button, back
 * arrow and help icon. onClick dispatches on the clicked id: next loads a new step-five fragment,
 * back defers to the activity, and help opens the ethernet-cable help page in a dialog.
 */
package com.calbevel.telco.ui.fragment

import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView

import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupFourModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.RouterSetupFourPresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.RouterSetupFourView
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.screenmap.RouterSetupScreenFour
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

@MvpContract(
        model = RouterSetupFourModel::class,
        presenter = RouterSetupFourPresenter::class,
        screenMapEntry = RouterSetupScreenFour::class
)
class RouterSetupScreenFourFragment : MvpBaseFragment<RouterSetupFourModel, RouterSetupFourView, RouterSetupFourPresenter>(),
    RouterSetupFourView,View.OnClickListener {

    override fun layoutResId(): Int {
        return  R.layout.routersetuoscreenfour
    }

    override fun setupViews() {
        // requireView throws IllegalStateException before the view exists, so these lookups depend
        // on being called once the layout is inflated.
        requireView().findViewById<Button>(R.id.btn_screenFour).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.router4_back_img).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.txtNeedHelp).setOnClickListener(this)
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "RouterSetupScreenFourFragmenttrue")
    }

    override fun onClick(v: View?) {
        // Clicks from views without one of these ids, or a null view, fall through every branch
        // and are ignored.
        when (v?.id) {
            com.calbevel.WiFiHome.R.id.btn_screenFour -> {
                // A fresh RouterSetupScreenFiveFragment is built on every press, so no state
                // carries over from an earlier visit to step five.
                navigationListener.onboardingNavigationListener
                    .loadFragmentFromBackstack(RouterSetupScreenFiveFragment())
            }
            com.calbevel.WiFiHome.R.id.router4_back_img -> {
                activity?.onBackPressed()
            }
            com.calbevel.WiFiHome.R.id.txtNeedHelp -> {
                // The dialog is added through the child fragment manager, so it belongs to this
                // fragment, and it is tagged with PermissionManagerFragment's class name.
                val mHelpDialogFragment = HelpDialogFragment
                        .newInstance("https://help.cpe-support.example/SBC/help/sbcpages/ConnectingEthernetCable.html")
                mHelpDialogFragment.show(
                        childFragmentManager.beginTransaction(),
                        PermissionManagerFragment::class.java.name
                )
            }
        }
    }

}
