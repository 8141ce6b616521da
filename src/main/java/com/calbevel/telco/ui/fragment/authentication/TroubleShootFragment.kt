/*
 * Shows an error screen whose header and description come from TelcoApplication.defaultError. The
 * values 0, 1 and 2 each map to their own string resources. Back and proceed both finish the
 * hosting activity. The onboarding link, made visible only for error 2, restarts the app at
 * OnBoardingDescriptionActivity in a fresh task. setupViews uses requireView, so it must run after
 * the fragment's view exists.
 */
package com.calbevel.telco.ui.fragment.authentication

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.authetication.TroubleShootModel
import com.calbevel.telco.mvp.presenter.dashboard.TroubleShootPresenter
import com.calbevel.telco.mvp.view.dashborad.TroubleShootView
import com.calbevel.telco.ui.activity.authetication.OnBoardingDescriptionActivity
import com.calbevel.telco.ui.fragment.MvpBaseFragment

/**
 * This class TroubleShootFragment used Display the Error Message to the Screen.
 */
@MvpContract(model = TroubleShootModel::class, presenter = TroubleShootPresenter::class)
class TroubleShootFragment : MvpBaseFragment<TroubleShootModel, TroubleShootView, TroubleShootPresenter>(),
    TroubleShootView {
    override fun layoutResId(): Int {
        return R.layout.trouble_shoot_view
    }


    override fun setupViews() {
        // The header and description views are null-checked. The three clickable views below are
        // not, so the layout must contain them or the calls there fail.
        if (requireView().findViewById<TextView>(R.id.trouble_shoot_error_header) != null) {
            val twTroubleshootheader: TextView = requireView().findViewById(R.id.trouble_shoot_error_header)
            twTroubleshootheader.text = showErrorHeaderMessage(TelcoApplication.defaultError)
        }

        if (requireView().findViewById<TextView>(R.id.trouble_shoot_error_description) != null) {
            val twTroubleshootdescription: TextView = requireView().findViewById(R.id.trouble_shoot_error_description)
            twTroubleshootdescription.text = showErrorMessage(TelcoApplication.defaultError)
        }
        requireView().findViewById<TextView>(R.id.trouble_shoot_proceed).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.trouble_shoot_back_button).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.trouble_shoot_on_board).setOnClickListener(this)

        // Visibility is only ever switched on here. For any other error value, the link keeps
        // whatever visibility the layout gives it.
        if (TelcoApplication.defaultError == 2) {
            requireView().findViewById<TextView>(R.id.trouble_shoot_on_board).visibility = View.VISIBLE
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Both buttons only finish the activity, returning to whatever lies beneath it on the
            // back stack.
            R.id.trouble_shoot_back_button, R.id.trouble_shoot_proceed -> {
                activity?.finish()
            }

            R.id.trouble_shoot_on_board -> {
                // The context comes from the back button view. NEW_TASK together with CLEAR_TASK
                // drops the existing task, so onboarding becomes the new root. The finish call
                // below then ends this activity too.
                val intent = Intent(
                    requireView().findViewById<AppCompatImageView>(R.id.trouble_shoot_back_button).context,
                    OnBoardingDescriptionActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity?.startActivity(intent)
                activity?.finish()
            }
        }
    }

    /**
     * Returns the error description for the given error type.
     * @param errorValue Type of Int.
     * @return The error description.
     */
    private fun showErrorMessage(errorValue: Int): String {
        // The fallback differs from the header's. For errorValue 5, the description uses the
        // value-1 text, while showErrorHeaderMessage returns the value-0 header.
        val errorMessage = when (errorValue) {
            0 -> {
                getString(R.string.no_internet_warning_mesasage_no_lca)
            }

            1 -> {
                getString(R.string.no_internet_warning_message_lca)
            }

            2 -> {
                getString(R.string.rat_time_out_warning_message)
            }

            else -> {
                getString(R.string.no_internet_warning_message_lca)
            }
        }
        return errorMessage
    }

    /**
     * Returns the error header for the given error type.
     * @param errorValue Type of Int.
     * @return The error header.
     */
    private fun showErrorHeaderMessage(errorValue: Int): CharSequence {
        // Unknown values fall back to the value-0 header. For example, errorValue -1 shows
        // no_internet_header_no_lca.
        return when (errorValue) {
            0 -> {
                getString(R.string.no_internet_header_no_lca)

            }

            1 -> {
                getString(R.string.no_internet_header_lca)
            }

            2 -> {
                getString(R.string.rat_time_out_header)
            }

            else -> {
                getString(R.string.no_internet_header_no_lca)
            }
        }
    }

}
