/*
 * Lets the user type a name for a device and hands it to the presenter for checking. The Next
 * button hides the error text, reads the DeviceInfoBaseModel passed in arguments under "Data1",
 * and calls presenter.validatedevicename with the typed text and the database helper.
 * displayError, an AuthView callback, shows the error_value view with a message, and the next Next
 * click hides it again before validating. The help icon opens a HelpDialogFragment, and the back
 * icon delegates to the activity's back handling.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.calbevel.WiFiHome.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.mvp.model.authetication.AuthModel
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter
import com.calbevel.telco.mvp.view.authetication.AuthView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.ConnectingScreen
import com.calbevel.telco.utils.help.HelpDialogFragment
import com.google.android.material.textfield.TextInputEditText

@MvpContract(
    model = AuthModel::class,
    presenter = AuthPresenter::class,
    screenMapEntry = ConnectingScreen::class
)
class NameDeviceFragment : MvpBaseFragment<AuthModel, AuthView, AuthPresenter>(),
    AuthView {

    override fun layoutResId(): Int {
        return com.calbevel.telco.R.layout.fragment_namedevice
    }

    override fun setupViews() {
        requireView().findViewById<TextInputEditText>(com.calbevel.telco.R.id.et_newdevicename).background
            .clearColorFilter()
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.need_help).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.ic_back_icon).setOnClickListener(this)
        requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_next_devicename).setOnClickListener(this)
        presenter.setPresenterOf(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next_devicename -> {
                val errorValue = requireView().findViewById<TextView>(com.calbevel.telco.R.id.error_value)
                // Hiding the error before each validation means an old message disappears even
                // when the new name passes.
                errorValue.visibility = View.GONE
                // With no arguments, the click only hides the error and no validation runs.
                if (arguments != null) {
                    // A missing "Data1" entry yields null, which this cast to a non-null type
                    // rejects with an exception.
                    val arrayList = arguments!!.getSerializable("Data1") as DeviceInfoBaseModel
                    val nameValue = requireView().findViewById<TextInputEditText>(com.calbevel.telco.R.id.et_newdevicename)
                    val value = nameValue.text.toString()
                    // dbHelper!! throws NullPointerException if the helper has not been set.
                    presenter.validatedevicename(value, dbHelper!!, arrayList)
                }
            }
            R.id.ic_back_icon -> {
                activity?.onBackPressed()
            }
            R.id.need_help -> {
                // The dialog is added to childFragmentManager under PermissionManagerFragment's
                // class name as its tag, so any lookup by tag must use that name.
                HelpDialogFragment.newInstance(getString(com.calbevel.telco.R.string.choosedevicename))
                    .show(
                        childFragmentManager.beginTransaction(),
                        PermissionManagerFragment::class.java.name
                    )
            }
            else -> {}
        }
    }

    override fun connectsuccess() {
        TODO("Not yet implemented")
    }

    override fun connectfailure() {
        TODO("Not yet implemented")
    }

    override fun connectfailuremanual() {
        TODO("Not yet implemented")
    }

    override fun homeScreenDBDetails(): ArrayList<RouterInfoDB> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun homeScreenNavigation() {
    }

    override fun showNetWorkErrors(errorMessage: String) {
        
    }

    override fun errorDetail(
        title: String,
        errorDesc: List<String>?,
        desc: String,
        errorCode: String
    ) {

    }

    override fun validatenewnetwork() {

    }

    /**
     * Shows the error view and puts the message on it as its text.
     */
    override fun displayError(errorMessage: String) {
        val errorValue = requireView().findViewById<TextView>(com.calbevel.telco.R.id.error_value)
        errorValue.visibility = View.VISIBLE
        val errorValue1 = requireView().findViewById<TextView>(com.calbevel.telco.R.id.error_value)
        errorValue1.text = errorMessage
    }
    override fun handleButtonVisible(
        retryName: String,
        isRetryVisile: Boolean,
        troubleShootName: String,
        istroubleShoot: Boolean
    ) {
        
    }


}
