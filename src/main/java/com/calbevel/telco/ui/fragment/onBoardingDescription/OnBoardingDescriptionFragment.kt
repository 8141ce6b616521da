/*
 * Shows an onboarding description screen whose buttons lead to network configuration options, skip
 * ahead to adding an extender, or open a help dialog. The MvpContract annotation pairs the screen
 * with its model, presenter and screen-map entry, and the MvpBaseFragment base supplies the
 * navigation listener used for moving on. setupViews wires the buttons to this fragment as click
 * listener, so every tap comes back through onClick, which branches on the clicked view's id.
 */
package com.calbevel.telco.ui.fragment.onBoardingDescription

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import com.calbevel.WiFiHome.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingDescriptionModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.OnBoardingDescriptionPresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.OnBoardingDescriptionView
import com.calbevel.telco.ui.fragment.AddExtenderScreen2Fragment
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.screenmap.OnBoardingDescription
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

@MvpContract(
    model = OnBoardingDescriptionModel::class,
    presenter = OnBoardingDescriptionPresenter::class,
    screenMapEntry = OnBoardingDescription::class
)
class OnBoardingDescriptionFragment :
    MvpBaseFragment<OnBoardingDescriptionModel, OnBoardingDescriptionView,
            OnBoardingDescriptionPresenter>(), OnBoardingDescriptionView {

    /**
     * Separate if checks test the id one by one; a null view gives a null id, matches none of them
     * and does nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.helpme_button) {
            // Each tap builds a new fragment instance and hands it to the onboarding navigation
            // listener.
            navigationListener.onboardingNavigationListener.loadFragmentFromBackstack(OnBoardingNetworkConfigOptionsFragment())
        }
        if (v?.id == R.id.skip_optimization) {
            navigationListener.onboardingNavigationListener.loadFragmentFromBackstack(AddExtenderScreen2Fragment())
        }
        if (v?.id == R.id.need_help) {
            val helpPreAddExtenderFragment = HelpDialogFragment.newInstance("https://support.example/help/InstallOptimizationOptIn.html")
            // Using the child fragment manager ties the dialog to this fragment rather than the
            // activity.
            val transaction = childFragmentManager.beginTransaction()
            helpPreAddExtenderFragment.show(transaction, PermissionManagerFragment::class.java.name)
        }
    }

    /**
     * Logs the setup under this fragment's short tag before attaching the click listeners.
     */
    override fun setupViews() {
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "SetView-OnBoardingDescriptionFragment")
        initView()
    }

    /*********************************************************************
     Private initializers
     ********************************************************************/

    private fun initView() {
        // view!! throws if this runs before the fragment's view exists, so wiring has to come
        // after the layout is inflated.
        view!!.findViewById<Button>(com.calbevel.telco.R.id.skip_optimization).setOnClickListener(this)
        view!!.findViewById<Button>(com.calbevel.telco.R.id.helpme_button).setOnClickListener(this)
        view!!.findViewById<Button>(com.calbevel.telco.R.id.skip_optimization).setOnClickListener(this)
        view!!.findViewById<AppCompatImageView>(com.calbevel.telco.R.id.need_help).setOnClickListener(this)
    }

    /**
     * Layout resource that must contain the buttons and help icon looked up in initView.
     */
    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.onboarding_description_fragment

    }
}
