/*
 * Lets Java fragment code show a red error snackbar lifted by the bottom navigation height, built
 * through Fragment.snackbar and then shown by error.
 */
package com.calbevel.telco.ui.customviews.snackbar

import android.view.View
import androidx.fragment.app.Fragment

class ErrorSnackHelper {
    companion object {
        fun fromJavaFragment(
                fragment: Fragment,
                message: String,
                bottomNavHeight: Int
        ): Unit = fragment.snackbar(message, offsetY = bottomNavHeight).error {

        }

        /**
         * Passes the action label and listener on to the View overload that swaps in the
         * custom_snackbar layout.
         */
        fun fromJavaFragment(
                fragment: Fragment,
                message: String,
                bottomNavHeight: Int,
                actionItem: CharSequence,
                listener: View.OnClickListener
        ): Unit = fragment.snackbar(message, offsetY = bottomNavHeight, actionText = actionItem, listener = listener).error {

        }

    }
}
