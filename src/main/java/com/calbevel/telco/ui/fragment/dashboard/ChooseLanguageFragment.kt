/*
 * Lets the user pick an app language from a spinner whose entries come from
 * R.array.chooselanguage. It restores the last choice from the Hawk key "Language" and writes each
 * new choice back to that key as a position index. The update button saves nothing itself: by the
 * time it is tapped, the listener has already stored the position, so the button only shows a
 * message dialog.
 */
package com.calbevel.telco.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import com.calbevel.telco.R
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.orhanobut.hawk.Hawk

class ChooseLanguageFragment : DaggerFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_changelanguage, container, false)

        val spinner = view.findViewById<View>(R.id.schooselanguage) as Spinner
        val adapter = ArrayAdapter(context, R.layout.spinner_item, resources.getStringArray(R.array.chooselanguage))
        // Dropdown rows use the same spinner_item layout as the closed spinner, so both look
        // alike.
        adapter.setDropDownViewResource(R.layout.spinner_item)
        spinner.adapter=adapter

        // The stored value is a spinner position, so it must stay within the length of
        // R.array.chooselanguage. Nothing is stored when the first-run language dialog was
        // closed: that is English, position 0.
        val language=Hawk.get<Int>("Language", 0)
        spinner.setSelection(language)

        spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stored on each selection with no confirm step, so leaving the screen keeps the
                // choice.
                Hawk.put("Language", position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The toolbar title view belongs to the host activity's layout, so it is only reached
        // while the fragment is attached.
        if (activity != null) {
            val toolbartitle = activity!!.findViewById<TextView>(R.id.txtToolBarTitle)

            toolbartitle.setText(getString(R.string.change_language))

        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.btn_updatelanguage).setOnClickListener {
            val alertDialog = AlertDialogUtil()
            alertDialog.DialogReadMoreHome("", getString(R.string.languagesettingstoast),activity!!)
        }
    }
}
