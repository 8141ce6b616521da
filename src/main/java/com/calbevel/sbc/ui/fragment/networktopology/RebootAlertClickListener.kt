/*
 * Dismisses the AlertDialog held in a shared reference when the attached view is clicked.
 */
package com.calbevel.sbc.ui.fragment.networktopology

import android.app.AlertDialog
import android.view.View
import kotlin.jvm.internal.Ref

class RebootAlertClickListener(private val mCustomALertDialog : Ref.ObjectRef<Any>):  View.OnClickListener {

    override fun onClick(v: View?) {
        (mCustomALertDialog.element as AlertDialog).dismiss()
    }

}
