package com.calbevel.telco.utils.alertdialog

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout

/**
 * Sets the password row's visibility each time an entry is picked: the "None" security type needs
 * no password. p2 indexes spinnerArray.
 */
class NetworkSpinnerListener(private val spinnerArray: Array<String>, private val passwordView: LinearLayout) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(p0: AdapterView<*>, p1: View, p2: Int, p3: Long) {
        if(spinnerArray[p2].equals("None", true)) {
            passwordView.visibility = View.GONE
        } else {
            passwordView.visibility = View.VISIBLE
        }
    }

    override fun onNothingSelected(p0: AdapterView<*>) {}
}
