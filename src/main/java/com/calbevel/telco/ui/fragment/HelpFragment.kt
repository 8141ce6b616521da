/*
 * Builds the help screen, whose buttons open the phone dialer, external self-help and chat pages,
 * or the in-app FAQ. Each listener checks a precondition first. The call button needs a ready SIM,
 * or it shows an error dialog. The two web buttons need NetworkUtil to report a connection, or
 * they show a HelpDialogFragment. The FAQ button swaps FaqFragment into the host activity's
 * content frame.
 */
package com.calbevel.telco.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.calbevel.telco.R
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

/**
 * A Helper class which displays the contact and chat details.
 * It provides the action to call the support line.
 */

class HelpFragment : DaggerFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.side_menu_help, container, false)
        // The toolbar title lives in the host activity's layout, not in this fragment's view, so
        // it is set only while an activity is attached.
        if (activity != null) {
            val txtMyProfile = activity!!.findViewById<TextView>(R.id.txtToolBarTitle)
            txtMyProfile.text = "Help"
        }

        val callButton = view.findViewById<Button>(R.id.bt_phoneNo)
        val webView = view.findViewById<Button>(R.id.bt_webAddress)
        val liveChat = view.findViewById<Button>(R.id.bt_liveChat)
        val faqBtn = view.findViewById<Button>(R.id.faqButton)
        callButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // When the SIM is not ready, for example when no SIM is inserted, the user gets
                // the no_call error dialog instead of the dialer.
                if (isTelephonyEnabled(context!!.getApplicationContext())) {
                    getDialerSupport(activity!!)   //Opens the dialer dialog to proceed the call

                } else {
                    val alertDialogUtil = AlertDialogUtil()
                    alertDialogUtil.errorDialog(context!!.getString(R.string.no_call), context!!)

                }

            }
        })
        webView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onClickOfselfHelp()
            }
        })
        liveChat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onClickOfLiveChats()
            }
        })
        // Back pops this replacement and returns to the help screen.
        faqBtn.setOnClickListener { fragmentManager!!.beginTransaction().replace(R.id.contentFrame, FaqFragment()).addToBackStack(null).commit() }
        return view
    }

    /**
     * ACTION_DIAL only opens the dialer with the support number filled in. The user still has to
     * press call, so no call permission is involved.
     */
    fun getDialerSupport(mActivity: Activity) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ "18005550199"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mActivity.startActivity(intent)
    }

    /**
     * When online, opens the self-help page in whatever app handles ACTION_VIEW for that link.
     * When offline, it shows a HelpDialogFragment through the child fragment manager, tagged with
     * this class's name.
     */
    internal fun onClickOfselfHelp() {
        if (NetworkUtil.isInternetConnected) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.router-vendor.example/selfhelp")
            )
            startActivity(intent)
        } else {
            val mNoInternetSupportDialogFragment = HelpDialogFragment.newInstance("")
            val mFragmentTransaction = childFragmentManager.beginTransaction()
            mNoInternetSupportDialogFragment.show(mFragmentTransaction, HelpFragment::class.java.name)
        }
    }

    /**
     * Follows the same online and offline branches as onClickOfselfHelp, but opens the chat page.
     */
    fun onClickOfLiveChats() {
        if (NetworkUtil.isInternetConnected) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.router-vendor.example/chat")
            )
            startActivity(intent)
        } else {
            val mNoInternetSupportDialogFragment = HelpDialogFragment.newInstance("")
            val mFragmentTransaction = childFragmentManager.beginTransaction()
            mNoInternetSupportDialogFragment.show(mFragmentTransaction, HelpFragment::class.java.name)
        }
    }

    /**
     * Checks if telephony is enabled or not
     *
     * @return true if it is enabled else false
     */
    fun isTelephonyEnabled(context: Context): Boolean {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any SIM state other than READY, such as absent, locked or unknown, gives false.
        return telephonyManager != null && telephonyManager.simState == TelephonyManager.SIM_STATE_READY
    }
}
