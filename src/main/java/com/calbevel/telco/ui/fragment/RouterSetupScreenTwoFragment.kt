/*
 * Shows the second router setup screen and sends each of its three taps to a different place.
 * setupViews registers this fragment as the click listener on the continue button, the back image
 * and the help image, so onClick is the only place where taps are dispatched, by view id. Continue
 * pushes the third setup screen through the onboarding navigation listener, back defers to the
 * host activity, and help opens a help dialog for a fixed page.
 */
package com.calbevel.telco.ui.fragment

import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView

import com.calbevel.WiFiHome.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupTwoModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.RouterSetupTwoPresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.RouterSetupTwoView
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.screenmap.RouterSetupScreenTwo
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

@MvpContract(model = RouterSetupTwoModel::class, presenter = RouterSetupTwoPresenter::class, screenMapEntry = RouterSetupScreenTwo::class)
class RouterSetupScreenTwoFragment : MvpBaseFragment<RouterSetupTwoModel, RouterSetupTwoView, RouterSetupTwoPresenter>(), RouterSetupTwoView {

    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.setupscreentwo
    }

    override fun setupViews() {

        // Logs that the screen was opened, using a tag built from this fragment by
        // TagUtil.shortFrom.
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this),"RouterSetupfragment_twotrue")
        // view!! requires setupViews to run after the fragment's view exists, otherwise it throws
        // a NullPointerException.
        view!!.findViewById<Button>(com.calbevel.telco.R.id.btn_routersetUp_two).setOnClickListener (this)
        // navigate back
        val backImage=view!!.findViewById<AppCompatImageView>(com.calbevel.telco.R.id.router2_back_img)
        backImage.setOnClickListener(this)
        val helpImage = view!!.findViewById<AppCompatImageView>(com.calbevel.telco.R.id.txtNeedHelp)
        helpImage.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
    when(v?.id){
        R.id.btn_routersetUp_two ->{
            // A new RouterSetupScreenThreeFragment instance is built on every tap and handed to
            // the onboarding listener, which decides how it is placed in the back stack.
            navigationListener.onboardingNavigationListener.loadFragmentFromBackstack(RouterSetupScreenThreeFragment())
        }
        R.id.router2_back_img->{
            // The safe call makes this a no-op when the fragment is no longer attached to an
            // activity.
            activity?.onBackPressed()
        }
        R.id.txtNeedHelp->{
            val dialog = HelpDialogFragment.newInstance("https://support.example/SBC/help/sbcpages/LetsUnpack.html")
            // Showing the dialog through childFragmentManager ties it to this fragment's
            // lifecycle, and PermissionManagerFragment's class name serves as the transaction tag.
            dialog.show(childFragmentManager.beginTransaction(), PermissionManagerFragment::class.java.name)
        }
    }
    }

}
