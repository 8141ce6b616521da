/*
 * Reads four string resources once, at construction, so each instance keeps the text of the locale
 * active at that moment.
 */
package com.calbevel.telco.utils

import android.content.Context

import com.calbevel.telco.R

class ErrorMessage(context: Context) {
    val Invalid_LCA_Password: String = context.getString(R.string.invalid_lca_password)
    val LCA_Attributes_Error: String = context.getString(R.string.lca_attributes_error)
    val SPLASH_SCREEN_TYPE = context.getString(R.string.splash_screen_type)
    val SIGN_IN_SCREEN_TYPE = context.getString(R.string.sign_in_screen_type)
}
