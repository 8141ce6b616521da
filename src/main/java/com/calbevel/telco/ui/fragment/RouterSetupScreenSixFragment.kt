/*
 * Final step of the router setup flow. Its MvpContract names step five's model, presenter, view
 * interface and screen-map entry, and its layout reuses step five's view ids. The next button
 * restarts OnBoardingActivity in a cleared task instead of loading another fragment. The help icon
 * passes inline HTML text to HelpDialogFragment, where the other steps pass a page address.
 */
package com.calbevel.telco.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView

import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupFiveModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.RouterSetupFivePresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.RouterSetupFiveView
import com.calbevel.telco.ui.activity.authetication.OnBoardingActivity
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.screenmap.RouterSetupScreenFive
import com.calbevel.telco.utils.help.HelpDialogFragment

@MvpContract(
        model = RouterSetupFiveModel::class,
        presenter = RouterSetupFivePresenter::class,
        screenMapEntry = RouterSetupScreenFive::class
)
class RouterSetupScreenSixFragment :
        MvpBaseFragment<RouterSetupFiveModel, RouterSetupFiveView, RouterSetupFivePresenter>(),
        RouterSetupFiveView,View.OnClickListener {

    override fun layoutResId(): Int {
        return  R.layout.routersetuoscreensix
    }

    override fun setupViews() {
        // The ids btn_screenFive and router5_back_img are looked up in this screen's own layout,
        // routersetuoscreensix.
        requireView().findViewById<Button>(R.id.btn_screenFive).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.router5_back_img).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.txtNeedHelp).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.calbevel.WiFiHome.R.id.btn_screenFive -> {
                val intent = Intent(activity, OnBoardingActivity::class.java)
                // NEW_TASK with CLEAR_TASK removes every activity in the task before
                // OnBoardingActivity starts, so back cannot return into the setup steps.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // If the fragment is detached, activity is null and the restart is silently
                // skipped.
                activity?.startActivity(intent)
            }
            com.calbevel.WiFiHome.R.id.router5_back_img -> {
                // Back defers to the host activity's back handling, the same as on the other
                // steps.
                activity?.onBackPressed()
            }
            com.calbevel.WiFiHome.R.id.txtNeedHelp -> {
                // The help content is an HTML body with white text, a centred heading and one
                // paragraph about powering on and plugging in the extender.
                val mHelpDialogFragment = HelpDialogFragment
                        .newInstance("<body style=\"color:white\">" +
                                "  " +
                                "<br/>" +
                                "<br/>" +
                                "  <h1 style=\"text-align:center\">" +
                                "    Plugging in your extender" +
                                "<br>" +
                                "  </h1>" +
                                "\t<p id=\"PlugInyourExtender\"><br>" +
                                "\t\tWhen ready to proceed please power on the extender. Please plug in your Extender to the power using the provided power cable." +
                                "\t</p>" +
                                "</body>")
                // Shown through the child fragment manager under PermissionManagerFragment's class
                // name, the same tag the earlier steps use.
                mHelpDialogFragment.show(
                        childFragmentManager.beginTransaction(),
                        PermissionManagerFragment::class.java.name
                )
            }
        }
    }
}
