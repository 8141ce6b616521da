/*
 * Switches the password field between masked and plain text, keeping the current mode in the
 * image's tag. A tag of "HIDE" means the text is visible now, so a click masks it.
 */
package com.calbevel.telco.utils.alertdialog

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.calbevel.telco.R

class PasswordShowHideClickListener(private val passwordShowHideImg: ImageView, private val networkPasswordEdt: EditText) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The tag must be set before the first click. Any value other than "HIDE", "SHOW"
        // included, falls to the unmask branch.
        if (passwordShowHideImg.tag.toString() == "HIDE") {
            networkPasswordEdt.transformationMethod = PasswordTransformationMethod.getInstance()
            passwordShowHideImg.tag = "SHOW"

            passwordShowHideImg.setImageResource(R.drawable.ic_hide_password_black)

        } else {
            networkPasswordEdt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            passwordShowHideImg.tag = "HIDE"
            passwordShowHideImg.setImageResource(R.drawable.ic_show_password_black)

        }
    }

}
