package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.RadioGroup
import com.calbevel.telco.ui.activity.authetication.SplashActivity
import com.orhanobut.hawk.Hawk

/**
 * Save in the first-run language dialog. The radio buttons stand in the order of the stored
 * "Language" index (0 English, 1 French, 2 Spanish); the chosen index is stored and the app
 * restarts in that language.
 */
class LanguageSaveListener(
    private val radioLanguage: RadioGroup,
    private val context: Context,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val language = radioLanguage.indexOfChild(radioLanguage.findViewById(radioLanguage.checkedRadioButtonId))
        Hawk.put("Language", language)
        dialog.dismiss()
        (context as SplashActivity).recreateapp()
    }
}
