/*
 * Shows one of several dialog layouts, chosen by a layout resource id, and passes its button
 * clicks to listeners the caller supplies. The caller sets up the instance through the setters
 * before showing it. onCreateView inflates the layout that matches mLayout, and onViewCreated
 * branches on the same value to find that layout's views and attach click handlers. Which listener
 * must be set depends on the layout: the BLE option and add-extender layouts call
 * mNevigationListener, the satellite connection type layout calls
 * onDialogNevigationConnectionListener, and the troubleshoot layout calls mListner.
 */
package com.calbevel.telco.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment

import com.calbevel.telco.R
import com.calbevel.telco.managers.AlertdialogListner
import com.calbevel.telco.ui.listeners.OnDialogNevigationConnectionListener
import com.calbevel.telco.ui.listeners.OnDialogNevigationListener
import com.calbevel.telco.ui.listeners.navigation.OnboardingNavigationListener

class AlertNotifyDialogFragment : DialogFragment() {
    /**
     * Read only by the troubleshoot layout's two click handlers. Because it is lateinit, it must
     * be assigned through setListner(AlertdialogListner) before either control is tapped, or the
     * read throws UninitializedPropertyAccessException.
     */
    private lateinit var mListner: AlertdialogListner
    private lateinit var mBaseView: OnboardingNavigationListener
    /**
     * Used by the BLE option and add-extender branches, so it must be set through
     * setNevigationListener before those dialogs are tapped.
     */
    private lateinit var mNevigationListener: OnDialogNevigationListener
    private lateinit var mButtonTitle: String
    private lateinit var mButtonNegativeTitle: String
    private var mIsNeeded: Boolean = false
    /**
     * Stays 0 until setLayout is called. Generated layout ids are never 0, so the default matches
     * no branch: onCreateView falls back to inflating dialog_otp_send, but onViewCreated takes its
     * empty else branch and attaches no click handlers.
     */
    private var mLayout = 0
    private var mTitle: String = ""
    private var mDescription: String = ""
    /**
     * Empty by default, like the two fields below. An empty value hides the matching row of the
     * troubleshoot layout.
     */
    private var mMacIp: String = ""
    private var mFirmwareVersion: String = ""
    private var mErrorCode: String = ""
    /**
     * Required only by the satellite connection type branch, and must be assigned before one of
     * its three controls is tapped.
     */
    private lateinit var onDialogNevigationConnectionListener: OnDialogNevigationConnectionListener

    /**
     * Overloaded with setListner(OnboardingNavigationListener) below. The argument's static type
     * picks the overload, and only this one sets the listener used by the troubleshoot buttons.
     */
    fun setListner(listner: AlertdialogListner) {
        mListner = listner
    }

    fun needToShowBoth(isNeeded: Boolean) {
        mIsNeeded = isNeeded
    }

    fun setTitle(title: String) {
        mTitle = title
    }

    /**
     * The parameter shadows the field of the same name, so the this. prefix is needed to reach the
     * field.
     */
    fun setMacIp(mMacIp: String) {
        this.mMacIp = mMacIp
    }

    fun setFirewareVersion(firmwareVersion: String) {
        mFirmwareVersion = firmwareVersion
    }

    fun setErrorCode(errorCode: String) {
        mErrorCode = errorCode
    }


    fun setDescription(desc: String) {
        mDescription = desc
    }

    fun setButtonTitle(title: String) {
        mButtonTitle = title
    }

    fun setNegativeButtonTitle(title: String) {
        mButtonNegativeTitle = title
    }


    fun setListner(baseView: OnboardingNavigationListener) {
        mBaseView = baseView
    }

    fun setNevigationListener(baseView: OnDialogNevigationListener) {
        mNevigationListener = baseView
    }

    /**
     * Must be called before the fragment's view is created, because onCreateView and onViewCreated
     * both read mLayout. These values are kept only in fields, not in the arguments Bundle, so an
     * instance the framework recreates starts again from the defaults.
     */
    fun setLayout(layout: Int) {
        mLayout = layout
    }



   /**
    * Each branch inflates the same id it matched, passing attachToRoot false so the dialog can
    * attach the view itself. Any other value inflates dialog_otp_send.
    */
   override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View?


        when (mLayout) {
            R.layout.dialog_otp_send -> view = inflater.inflate(R.layout.dialog_otp_send, container, false)
            R.layout.dialog_ble_option -> view = inflater.inflate(R.layout.dialog_ble_option, container, false)
            R.layout.home_rat_fragment -> view = inflater.inflate(R.layout.home_rat_fragment, container, false)
            R.layout.dialog_satelite_connoction__type -> view = inflater.inflate(R.layout.dialog_satelite_connoction__type, container, false)
            R.layout.dialog_add_extender -> view = inflater.inflate(R.layout.dialog_add_extender, container, false)

            R.layout.dialog_troubleshoot_call -> view = inflater.inflate(R.layout.dialog_troubleshoot_call, container, false)

            else -> view = inflater.inflate(R.layout.dialog_otp_send, container, false)
        }



        return view
    }

    /**
     * The ids looked up below must exist in the layout that mLayout selected. An id that is
     * missing returns null, and the following setOnClickListener call then throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        when (mLayout) {
            R.layout.dialog_ble_option -> {
                val btnOK = view.findViewById<Button>(R.id.btn_dialog_ble_ok)
                val btnCancel = view.findViewById<Button>(R.id.btn_dialog_ble_cancel)

                // The listener is notified before dismiss(), so the callback runs while the dialog
                // is still showing.
                btnOK.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        mNevigationListener.onAlertOkPressed()
                        dismiss()
                    }
                })

                btnCancel.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        mNevigationListener.onAlertCanenlPreesed()
                        dismiss()
                    }
                })


            }

            // Both controls here only close the dialog, so no listener has to be set for this
            // layout.
            R.layout.dialog_otp_send -> {
                val btnDone = view.findViewById<Button>(R.id.btn_dialog_otp_send)
                val btnCancel = view.findViewById<AppCompatImageView>(R.id.dialog_close)

                btnDone.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        dismiss()
                    }
                })

                btnCancel.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        dismiss()
                    }
                })
            }

            R.layout.home_rat_fragment -> {
                // Reuses the btn_dialog_ble_ok id, so home_rat_fragment must declare a button with
                // that id as well.
                val btOk = view.findViewById<Button>(R.id.btn_dialog_ble_ok)
                btOk.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        dismiss()
                    }
                })

            }

            R.layout.dialog_troubleshoot_call -> {
                val imgClose = view.findViewById<AppCompatImageView>(R.id.img_dialog_close)
                val txtFirmvareVersion = view.findViewById<TextView>(R.id.dialog_firmware_version)
                val txtErrorCode = view.findViewById<TextView>(R.id.dialog_error_code)
                val txtMacIp = view.findViewById<TextView>(R.id.dialog_mac_ip)
                val btnOk = view.findViewById<Button>(R.id.dialog_ok)

                // Each of the three rows shows its text when the value is non-empty and is set to
                // GONE otherwise. For example, if only setErrorCode was called, the firmware and
                // mMacIp rows take up no space.
                if (mFirmwareVersion.length > 0) {
                    txtFirmvareVersion.text = mFirmwareVersion
                } else {
                    txtFirmvareVersion.visibility = View.GONE
                }
                if (mErrorCode.length > 0) {
                    txtErrorCode.text = mErrorCode
                } else {
                    txtErrorCode.visibility = View.GONE
                }
                if (mMacIp.length > 0) {
                    txtMacIp.text = mMacIp
                } else {
                    txtMacIp.visibility = View.GONE
                }

                // Neither handler in this branch calls dismiss(), so tapping these controls leaves
                // the closing of the dialog to whatever mListner does.
                imgClose.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        mListner.handleOk()
                    }
                })
                btnOk.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        mListner.handleCancel()
                    }
                })
            }
            // The wired button, the wireless text and the close image each report to
            // onDialogNevigationConnectionListener first and then dismiss the dialog.
            R.layout.dialog_satelite_connoction__type -> {

                val btnOK = view.findViewById<Button>(R.id.dialog_wired)
                val btnCancel = view.findViewById<TextView>(R.id.dialog_wireless)
                val btnClose = view.findViewById<AppCompatImageView>(R.id.img_dialog_close)

                btnOK.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onDialogNevigationConnectionListener.onWiredClick()
                        dismiss()
                    }
                })

                btnCancel.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onDialogNevigationConnectionListener.onWireLessClicked()
                        dismiss()
                    }
                })
                btnClose.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onDialogNevigationConnectionListener.onCloseClick()
                        dismiss()
                    }
                })
            }

            R.layout.dialog_add_extender -> {
                val btnInstallNow = view.findViewById<Button>(R.id.dialog_install_now)
                val btnInstallLater = view.findViewById<TextView>(R.id.dialog_install_later)

                val btnClose = view.findViewById<AppCompatImageView>(R.id.img_dialog_close)


                // In this branch dismiss() runs before the callback, the reverse of the BLE option
                // branch. Both the install-later text and the close image send the cancel
                // callback.
                btnInstallNow.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        dismiss()

                        mNevigationListener.onAlertOkPressed()

                    }
                })

                btnInstallLater.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        dismiss()
                        mNevigationListener.onAlertCanenlPreesed()
                    }
                })

                btnClose.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        dismiss()
                        mNevigationListener.onAlertCanenlPreesed()
                    }
                })
            }
            else -> {

            }
        }


    }


    /**
     * Must be called before a satellite connection type dialog is tapped, since that branch reads
     * this lateinit field.
     */
    fun setNevigationConnectionListener(onDialogNevigationConnectionListener: OnDialogNevigationConnectionListener) {
        this.onDialogNevigationConnectionListener = onDialogNevigationConnectionListener
    }
}
