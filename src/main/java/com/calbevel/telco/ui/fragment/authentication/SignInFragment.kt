/*
 * Collects the device admin password and starts a login through the presenter, with the username
 * fixed to admin. setupViews resets two presenter flags, wires the click and text listeners,
 * disables submit until the password field has text, and picks a router illustration from
 * TelcoApplication.modelType. On submit, onClick checks the field, clears the error views and asks
 * the presenter for the BSSID; if a network is available it then calls doLCALogin with the
 * fragment's arguments Bundle. The presenter reports back through AuthView callbacks such as
 * displayError, clearInputs, homeScreenDBDetails and homeScreenNavigation. State shared with other
 * code lives in Hawk keys and static TelcoApplication fields.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.mvp.model.authetication.AuthModel
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter
import com.calbevel.telco.mvp.view.authetication.AuthView
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.listeners.ButtonTextChangeListener
import com.calbevel.telco.ui.screenmap.ScreenMapLogin
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.UiUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.help.HelpDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.orhanobut.hawk.Hawk

import java.util.ArrayList

@MvpContract(
    model = AuthModel::class,
    presenter = AuthPresenter::class,
    screenMapEntry = ScreenMapLogin::class
)
class SignInFragment : MvpBaseFragment<AuthModel, AuthView, AuthPresenter>(), AuthView {
    override fun layoutResId() = R.layout.fragment_loginscreen


    override fun setupViews() {
        // Both presenter calls receive false before any listener is registered, so they take
        // effect before the first click can reach the presenter.
        presenter.isAlreadyOnError(false)
        presenter.setPresenterOf(false)
        val btnCompleteErrorMethodSignIn = requireView().findViewById<Button>(R.id.btn_savename)
        btnCompleteErrorMethodSignIn.setOnClickListener(this)
        val viewBackButton =
            requireView().findViewById<AppCompatImageView>(R.id.ic_back_icon)
        viewBackButton.setOnClickListener(this)
        val viewHelpButton =
            requireView().findViewById<AppCompatImageView>(R.id.need_help)
        viewHelpButton.setOnClickListener(this)
        val viewResetAdminPasswordTextView =
            requireView().findViewById<TextView>(R.id.tv_reset_instructions)
        viewResetAdminPasswordTextView.setOnClickListener(this)
        // Submit starts disabled with the dark-white background; only the password text listener
        // enables it again.
        requireView().findViewById<Button>(R.id.btn_savename)
            .setBackgroundResource(R.drawable.button_background_darkwhite)
        requireView().findViewById<Button>(R.id.btn_savename).isEnabled = false
        // Stores false under IS_SIGNIN in Hawk whenever the views are built.
        Hawk.put("IS_SIGNIN", false)
        handelETEvent()

        // The prefix match ignores case: "x5..." gets the X5 image, "Vap..." gets the VAP image,
        // and any other value falls through to the default image.
        if (TelcoApplication.modelType.startsWith("X5", true)) {
            requireView().findViewById<AppCompatImageView>(R.id.iv_reset_instruction_router_image)
                .setImageResource(R.drawable.x5loginwifi)
        } else if (TelcoApplication.modelType.startsWith("VAP", true)) {
            requireView().findViewById<AppCompatImageView>(R.id.iv_reset_instruction_router_image)
                .setImageResource(R.drawable.vaploginwifi)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.iv_reset_instruction_router_image)
                .setImageResource(R.drawable.nvglogin)
        }
    }


    /**
     * Attaches a ButtonTextChangeListener to the password field with two callbacks that keep the
     * submit button, the hint text and the field's tint in step with its content. Every view is
     * fetched again through requireView, so the callbacks assume the view still exists when they
     * fire.
     */
    private fun handelETEvent() {
        val tvPassword = requireView().findViewById<TextInputEditText>(R.id.et_password)
        val btnSignIn = requireView().findViewById<Button>(R.id.btn_savename)
        tvPassword.addTextChangedListener(
            ButtonTextChangeListener(
                btnSignIn,
                object : ButtonTextChangeListener.CallBack {
                    // Empty field: hides the invalid-password hint, disables submit and restores
                    // the accent tint, so an emptied field is shown as neutral rather than wrong.
                    override fun onEmpty() {
                        requireView().findViewById<TextView>(R.id.tv_please_enter_valid_password).visibility = View.GONE
                        requireView().findViewById<Button>(R.id.btn_savename)
                            .setBackgroundResource(R.drawable.button_background_darkwhite)
                        requireView().findViewById<Button>(R.id.btn_savename).isEnabled = false
                        requireView().findViewById<TextInputEditText>(R.id.et_password).backgroundTintList =
                            ColorStateList.valueOf(resources.getColor(R.color.colorAccent))
                    }

                    override fun afterFill(value: String) {
                        // afterFill checks for emptiness itself: an empty value disables submit
                        // and tints the field red, while any non-empty value enables submit on a
                        // white background, hides the hint and restores the accent tint.
                        if (value.isEmpty()) {
                            requireView().findViewById<Button>(R.id.btn_savename)
                                .setBackgroundResource(R.drawable.button_background_darkwhite)
                            requireView().findViewById<Button>(R.id.btn_savename).isEnabled = false
                            requireView().findViewById<TextInputEditText>(R.id.et_password).backgroundTintList =
                                ColorStateList.valueOf(resources.getColor(R.color.red))
                        } else {
                            requireView().findViewById<Button>(R.id.btn_savename)
                                .setBackgroundResource(R.color.white)
                            requireView().findViewById<Button>(R.id.btn_savename).isEnabled = true
                            requireView().findViewById<TextView>(R.id.tv_please_enter_valid_password).visibility = View.GONE
                            requireView().findViewById<TextInputEditText>(R.id.et_password).backgroundTintList =
                                ColorStateList.valueOf(resources.getColor(R.color.colorAccent))
                        }
                    }

                })
        )
    }


    /**
     * Empties the field, then disables submit and tints the field red; the tint is set after
     * setText, so it overrides any tint a text listener applies while the text is being cleared.
     */
    override fun clearInputs() {
        requireView().findViewById<TextInputEditText>(R.id.et_password).setText("")
        requireView().findViewById<Button>(R.id.btn_savename)
            .setBackgroundResource(R.drawable.button_background_darkwhite)
        requireView().findViewById<Button>(R.id.btn_savename).isEnabled = false
        requireView().findViewById<TextInputEditText>(R.id.et_password).backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.red))
    }

    /**
     * Replaces the IncorrectCredentail code, compared ignoring case, with the localized
     * invalid-password message and passes any other text through unchanged. It then reveals the
     * reset-instructions link and shows the message in an error dialog, which needs the fragment
     * attached because of activity!!.
     */
    override fun displayError(errorMessage: String) {
        var errorMessage = errorMessage
        if (errorMessage.equals("IncorrectCredentail", true)) {
            errorMessage = getString(R.string.please_enter_a_valid_device_password)
        }
        requireView().findViewById<TextView>(R.id.tv_reset_instructions).visibility = View.VISIBLE
        val alertDialogUtil = AlertDialogUtil()
        alertDialogUtil.errorDialog(errorMessage,activity!!)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_savename -> {
                // INVISIBLE hides the reset link during submission but keeps its layout space.
                requireView().findViewById<TextView>(R.id.tv_reset_instructions).visibility = View.INVISIBLE
                activity?.let { UiUtils.hideKeyboard(it) }
                // The log records only the fixed username, not the typed password.
                ArrisLog.saveLog(
                    TagUtil.shortFrom(this), "Submit_CLicked",
                    "Username admin"
                )
                // Submit is normally disabled while the field is empty, but this check still
                // guards it: an empty password shows the error dialog and returns before any login
                // work.
                if (requireView().findViewById<TextInputEditText>(R.id.et_password).text!!.isEmpty()) {
                    displayError(getString(R.string.please_enter_a_valid_device_password))
                    return
                } else {
                    requireView().findViewById<TextView>(R.id.tv_please_enter_valid_password).visibility = View.GONE
                }


                removeErrosView()


                // Get BSSID
                context?.let { presenter.getBSSID(it) }

                // With a network, a missing arguments Bundle is replaced by an empty one so that
                // doLCALogin always gets a non-null Bundle. The password is read from the field as
                // plain text and sent with the hard-coded admin username.
                if (ArrisUtils.isNetworkAvailable()) {
                    if (arguments == null) {
                        arguments = Bundle()
                    }
                    presenter.doLCALogin("admin", requireView().findViewById<TextInputEditText>(R.id.et_password).text.toString(),arguments!!)
                } else {
                    // Offline: the reset link is shown again and a retry-network dialog appears,
                    // and no login is attempted.
                    requireView().findViewById<TextView>(R.id.tv_reset_instructions).visibility = View.VISIBLE
                    val alertDialogUtil = AlertDialogUtil()
                    alertDialogUtil.errorDialog(getString(R.string.checknetworkretry),activity!!)
                }

            }
            R.id.need_help -> {
                HelpDialogFragment.newInstance(getString(R.string.logintoaccount))
                    .show(
                        childFragmentManager.beginTransaction(),
                        PermissionManagerFragment::class.java.name
                    )
            }
            R.id.ic_back_icon -> {
                activity?.onBackPressed()
            }
            // The reset link opens ResetScreenFragment through the auth navigation listener,
            // passing true where the permission screen's navigation passes false.
            R.id.tv_reset_instructions -> {
                navigationListener.forAuth.loadFragment(ResetScreenFragment(), true)
            }
        }
    }


    fun validateEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }


    /**
     * Clears the hint's text as well as hiding it. It uses GONE for the reset link, so the link
     * also gives up its layout space, unlike the INVISIBLE used at the start of submission.
     */
    fun removeErrosView(){
        requireView().findViewById<TextView>(R.id.tv_please_enter_valid_password).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_please_enter_valid_password).text = ""
        requireView().findViewById<TextView>(R.id.tv_reset_instructions).visibility = View.GONE
    }
    override fun validatenewnetwork() {
        TODO("Not yet implemented")
    }

    override fun connectfailure() {
        TODO("Not yet implemented")
    }

    override fun connectfailuremanual() {
        TODO("Not yet implemented")
    }

    override fun connectsuccess() {
        TODO("Not yet implemented")
    }

    override fun errorDetail(
        title:String,
        errorDesc:List<String>?,
        desc: String,
        errorCode: String
    ) {
    }

    /**
     * Reads the stored login email from Hawk, with an empty string as the default when none is
     * stored, and looks that user up. All router rows are loaded and returned only when a user
     * record is found; otherwise the list is empty.
     */
    override fun homeScreenDBDetails(): ArrayList<RouterInfoDB> {
        var arrayList=ArrayList<RouterInfoDB>()
        var cUserEmail: String = Hawk.get("KEY_LCA_EMAIL_ID", "")
        val mDBHelper = dbHelper
        val userInfo = NetworkMapDBOperations.getUserByEmail(
            mDBHelper,
            cUserEmail
        )
        if (userInfo != null) {
            arrayList = NetworkMapDBOperations.getRouterDetails(mDBHelper) as ArrayList<RouterInfoDB>
        }
        return arrayList
    }

    /**
     * Home Screen navigation
     */
    override fun homeScreenNavigation() {
        // Only sets the static TelcoApplication.OnBoardComplete flag to true; no screen change
        // happens inside this fragment.
        TelcoApplication.OnBoardComplete = true
    }

    override fun handleButtonVisible(
        retryName: String,
        isRetryVisile: Boolean,
        troubleShootName: String,
        istroubleShoot: Boolean
    ) {

    }


    override fun showNetWorkErrors(errorMessage: String) {
    }
}
