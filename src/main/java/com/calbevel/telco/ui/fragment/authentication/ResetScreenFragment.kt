/*
 * Shows the password-reset instructions screen and offers two ways out, the back icon and the
 * back-to-login text. Both call the activity's onBackPressed, so leaving returns to whatever the
 * back stack holds beneath this screen. setupViews must run first to register the fragment as the
 * click listener for both views.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.calbevel.WiFiHome.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.authetication.ResetScreenModel
import com.calbevel.telco.mvp.presenter.authetication.ResetScreenPresenter
import com.calbevel.telco.mvp.view.authetication.ResetScreenView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.ResetScreen

@MvpContract(
    model = ResetScreenModel::class,
    presenter = ResetScreenPresenter::class,
    screenMapEntry = ResetScreen::class
)
class ResetScreenFragment :
    MvpBaseFragment<ResetScreenModel, ResetScreenView, ResetScreenPresenter>(),
    ResetScreenView {
    override fun layoutResId(): Int {
        return R.layout.fragment_loginreset
    }

    override fun setupViews() {
        val viewBackButton =requireView().findViewById<AppCompatImageView>(R.id.ic_back_icon)
        viewBackButton.setOnClickListener(this)

        val viewBackToLogin = requireView().findViewById<AppCompatTextView>(R.id.btn_backto_login)
        viewBackToLogin.setOnClickListener(this)
    }

    /**
     * Any other view id, including a null view, is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_backto_login -> {
                activity?.onBackPressed()
            }
            R.id.ic_back_icon -> activity?.onBackPressed()
        }
    }
}
