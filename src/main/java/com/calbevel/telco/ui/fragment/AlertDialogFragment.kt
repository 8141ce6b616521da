/*
 * Builds a platform alert dialog from text and flags that callers store through setters before the
 * dialog is created. onCreateDialog reads the stored message, button labels and two-button flag,
 * and each button it adds calls the listener's handleCancel and then dismisses. The setters must
 * run before creation, because reading a lateinit button title that was never set throws. Two
 * setListner overloads exist: one sets the callback the buttons use, the other stores a navigation
 * listener.
 */
package com.calbevel.telco.ui.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.calbevel.telco.managers.AlertdialogListner
import com.calbevel.telco.ui.listeners.navigation.OnboardingNavigationListener

class AlertDialogFragment : DialogFragment() {

    var mTitle = ""
    var mDescription = ""
    lateinit var mListner: AlertdialogListner
    lateinit var mButtonTitle: String
    lateinit var mButtonNegativeTitle: String
    lateinit var mBaseView: OnboardingNavigationListener
    /**
     * When true, onCreateDialog adds a negative button beside the positive one. With the default
     * false, the dialog has a single button.
     */
    var mIsNeeded: Boolean = false
    fun setListner(listner: AlertdialogListner) {
        this.mListner = listner
    }

    fun needToShowBoth(isNeeded: Boolean){
        mIsNeeded = isNeeded
    }
    fun setTitle(title: String){
        mTitle = title
    }
    fun setDescription(desc: String){
        mDescription = desc
    }

    fun setButtonTitle(title: String){
        mButtonTitle = title
    }
    fun setNegativeButtonTitle(title: String){
        mButtonNegativeTitle = title
    }
    fun setListner(baseView: OnboardingNavigationListener) {
        this.mBaseView = baseView
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A detached fragment has no activity, so creation fails with IllegalStateException
        // instead of building a dialog without a context.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            if (mIsNeeded){
                // mTitle is passed as the dialog's message body, not as its title.
                builder.setMessage(mTitle)
                    .setPositiveButton(mButtonTitle, DialogInterface.OnClickListener { dialog, id ->
                        // User clicked OK button
                        if (this::mListner.isInitialized){
                            mListner.handleCancel()
                            dismiss()
                        }

                    })
                    .setNegativeButton(mButtonNegativeTitle, DialogInterface.OnClickListener { dialog, id ->
                        if (this::mListner.isInitialized){
                            // The negative button runs the same handleCancel path as the positive
                            // one, so the listener cannot tell the two apart.
                            mListner.handleCancel()
                            dismiss()
                        }

                    })
            }else {
                // Single-button case: only mButtonTitle is read, so mButtonNegativeTitle may stay
                // unset here.
                builder.setMessage(mTitle)
                    .setPositiveButton(mButtonTitle, DialogInterface.OnClickListener { dialog, id ->
                        // User clicked OK button
                        if (this::mListner.isInitialized){
                            mListner.handleCancel()
                            dismiss()
                        }

                    })
            }

            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
