/*
 * Screen that shows an extender's display name and lets the user either change it or go on to the
 * success screen. setupViews registers the fragment with onboarding navigation, logs the request
 * and sends four views to onClick, which tells them apart by view id. Change opens
 * AddExtenderChangeNameFragment with this fragment's arguments. Next opens
 * AddExtenderSuccessFragment with no arguments. Both moves go through presenter.openNewFragment
 * with false as the second argument.
 */
package com.calbevel.telco.ui.fragment.extender

import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView

import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.calbevel.WiFiHome.R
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
class AddExtenderDisplayNameFragment :
    MvpBaseFragment<AddMaxModel, AddMaxView, AddMaxPresenter>(),
    AddMaxView, View.OnClickListener {


    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_addextender_displayname
    }


    /**
     * Registration with onboarding navigation comes first, so this fragment is current and last
     * before the user can press anything.
     */
    override fun setupViews() {
        navigationListener.onboardingNavigationListener.setCurrentFragment(this)
        navigationListener.onboardingNavigationListener.handleLastFragment(this)
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "add_extender")

        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.ic_back_icon).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.need_help).setOnClickListener(this)
        requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_change_dname).setOnClickListener(this)
        // Four views are wired here, one more than on the change name screen, because this screen
        // also offers the change name button.
        requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_next_devicename).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ic_back_icon -> {
                // If the fragment is no longer attached to an activity, the safe call turns the
                // click into a no-op.
                activity?.onBackPressed()
            }

            R.id.need_help -> {
                val helpDialogFragment = HelpDialogFragment.newInstance(
                    getString(com.calbevel.telco.R.string.selectingyourproduct)
                )
                // The dialog is hosted by the child fragment manager and tagged with the
                // PermissionManagerFragment class name, the same tag the change name screen uses.
                helpDialogFragment.show(
                    childFragmentManager.beginTransaction(),
                    PermissionManagerFragment::class.java.name
                )
            }

            // This branch uses the telco R id, while the other branches use the imported R.
            com.calbevel.telco.R.id.btn_change_dname -> {
                val fragment = AddExtenderChangeNameFragment()
                // The same Bundle is handed on, so the MAC_ADDRESS entry reaches the change name
                // screen, whose next button requires it.
                fragment.arguments = arguments
                presenter.openNewFragment(fragment, false)
            }

            R.id.btn_next_devicename -> {

                // The success fragment gets no arguments, so nothing from this screen's Bundle
                // travels with it.
                presenter.openNewFragment(AddExtenderSuccessFragment(),false)
            }
        }
    }


    var screentype: Int? = 0


    override fun handleButtonVisible(
        retryName: String,
        troubleShootName: String,
        troubleShootobj: TroubleshootSteps
    ) {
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
