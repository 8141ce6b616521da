/*
 * Screen where the user types a new name for an extender and hands it to the presenter for
 * checking. setupViews registers the fragment with onboarding navigation, logs the request and
 * sends clicks on the back icon, help icon and next button to onClick. onClick tells these apart
 * by view id. Next reads the MAC address from the fragment arguments and the text field, then
 * calls the presenter with both and the database helper. The remaining AddMaxView callbacks are
 * overridden here without any screen handling.
 */
package com.calbevel.telco.ui.fragment.extender

import android.view.View
import android.widget.Button
import android.widget.EditText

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

/**
 * The model, presenter and screen map entry named here are the same three that the display name
 * screen declares, so both screens use an AddMaxPresenter.
 */
@MvpContract(
    model = AddMaxModel::class,
    presenter = AddMaxPresenter::class,
    screenMapEntry = AddMax::class
)
class AddExtenderChangeNameFragment : MvpBaseFragment<AddMaxModel, AddMaxView, AddMaxPresenter>(),
    AddMaxView, View.OnClickListener {


    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_addextenderchangedevicename
    }


    /**
     * The fragment is marked as both the current and the last onboarding fragment before any click
     * handler is attached.
     */
    override fun setupViews() {
        navigationListener.onboardingNavigationListener.setCurrentFragment(this)
        navigationListener.onboardingNavigationListener.handleLastFragment(this)
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "add_extender")

        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.ic_back_icon).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.need_help).setOnClickListener(this)
        requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_next_devicename).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ic_back_icon -> {
                // The safe call means a click that arrives after the fragment has left its
                // activity does nothing.
                activity?.onBackPressed()
            }

            R.id.need_help -> {
                val helpDialogFragment = HelpDialogFragment.newInstance(
                    getString(com.calbevel.telco.R.string.choosedevicename)
                )

                // The dialog goes through the child fragment manager, so its lifetime follows this
                // fragment, and it is tagged with the PermissionManagerFragment class name.
                helpDialogFragment.show(
                    childFragmentManager.beginTransaction(),
                    PermissionManagerFragment::class.java.name
                )
            }

            R.id.btn_next_devicename -> {
                // The caller must pass arguments that hold a MAC_ADDRESS string, or the !! throws
                // NullPointerException; the display name screen forwards its own arguments here.
                val macaddress = arguments!!.getString("MAC_ADDRESS")!!
                val DeviceEdittext: EditText = requireView().findViewById(com.calbevel.telco.R.id.device_value_new)
                // The text is passed as typed, so no trimming or empty check happens before the
                // presenter call.
                val DeviceEdittext1 = DeviceEdittext.text.toString()
                // dbHelper must be set by this point, or the !! throws NullPointerException.
                presenter.validatedevicename(DeviceEdittext1, dbHelper!!, macaddress)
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
