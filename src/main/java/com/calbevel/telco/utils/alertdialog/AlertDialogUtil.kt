/*
 * Builds and shows the app's dialogs: confirmation alerts, a data-action menu, editors for Wi-Fi
 * network, LAN IP reservation and port forwarding, error, read-more and language dialogs, and a
 * friendly-name editor. Each show method inflates or assembles its views, fills them from its
 * arguments or stored values, attaches listeners and then calls show(). Most button work goes to
 * separate listener classes, which receive the dialog and the caller's presenter or view. Three
 * alert methods share one AlertDialog field and dismiss the previous alert before replacing it.
 * The friendly-name editor keeps its spinner position in selectedItem, which the device-type
 * helpers turn into names and back using the deviceTypeNames resource array read from
 * TelcoApplication.requireForegroundActivity.
 */
package com.calbevel.telco.utils.alertdialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.mvp.model.DeviceTypeModel
import com.calbevel.telco.mvp.model.DialogModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.LanIPConfigurationView
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.PortForwardingPresenter
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.PortForwardingView
import com.calbevel.telco.mvp.model.parentalcontrol.AllDevicesModel
import com.calbevel.telco.mvp.presenter.LCAPresenter
import com.calbevel.telco.mvp.presenter.networksetting.advance.lanipconfiguration.LanIPConfigurationPresenter
import com.calbevel.telco.mvp.view.networksetting.NetworkSettingView
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.networksetting.PortForwardDBModel
import com.calbevel.telco.ormlite.model.networksetting.StaticIpDBModel
import com.calbevel.telco.ui.adapters.CustomAdapter
import com.calbevel.telco.ui.adapters.DeviceTypeListAdapter
import com.calbevel.telco.ui.adapters.DeviceTypeSpinnerAdapter
import com.calbevel.telco.ui.events.UpdateFriendlyNameEvent
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.UiUtils
import com.calbevel.telco.utils.ValidationUtil
import com.orhanobut.hawk.Hawk

import java.util.ArrayList
import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

/**
 * Holds per-instance state, so dialogs opened from the same instance share the alert slot and the
 * spinner selection below; separate instances do not.
 */
class AlertDialogUtil {
    /**
     * The single alert slot used by showLogAlert, showFriendlyNameAlert and showDeviceTypeAlert.
     * Each of them dismisses whatever is showing here before it stores a new dialog, so one
     * instance shows at most one of these alerts at a time.
     */
    private var mCustomALertDialog: AlertDialog? = null
    lateinit var deviceTypeAdater: DeviceTypeListAdapter
    /**
     * Position in the deviceTypeNames array chosen in the edit-name dialog, with -1 meaning no
     * match. showEditNameDialog recomputes it each time it opens in device mode, the spinner
     * callbacks update it, and the save click reads it.
     */
    var selectedItem: Int = -1

    /**
     * Asks for confirmation and, on Yes, calls ArrisLog.sendLog with the same activity; Cancel
     * only closes the alert.
     */
    fun showLogAlert(activity: Activity) {
        // Any exception thrown while dismissing the old alert is ignored, so the new alert still
        // opens.
        try {
            if (mCustomALertDialog != null) {
                if (mCustomALertDialog!!.isShowing) {
                    mCustomALertDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
        }
        val ctx = activity
        val layout = LayoutInflater.from(ctx).inflate(R.layout.alert_dialog, null)
        mCustomALertDialog = AlertDialog.Builder(ctx).create()
        // The window background is made transparent so that only the inflated layout's own
        // background is drawn, not the default dialog frame. This needs the window that create()
        // has just made.
        mCustomALertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mCustomALertDialog!!.setView(layout)
        val messageTextView = layout.findViewById<TextView>(R.id.messageTextView)
        val mOkButton = layout.findViewById<Button>(R.id.ok_button)
        val mCancelButton = layout.findViewById<Button>(R.id.cancel_button)
        mOkButton.text = activity.resources.getString(R.string.yes)
        // The alert is dismissed before the log is sent, so it is already gone while sendLog runs.
        mOkButton.setOnClickListener {
            mCustomALertDialog!!.dismiss()
            ArrisLog.sendLog(activity)
        }
        mCancelButton.setOnClickListener { mCustomALertDialog!!.dismiss() }
        messageTextView.setText(R.string.debugAlert)
        // Back presses and taps outside the alert do not close it; only the two buttons do.
        mCustomALertDialog!!.setCancelable(false)
        mCustomALertDialog!!.show()
    }

    /**
     * Builds a small menu in code: three centered text rows (add, modify, delete), each 180dp by
     * 50dp, with 1dp gray dividers between them. Every row listener gets the apiType, the
     * presenter and this dialog.
     */
    fun apiRequestDialog(
        context: Context,
        presenter: LCAPresenter,
        apiType: String
    ) {
        val dialog = Dialog(context)
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL

        // One params object sizes all three rows, and paramsHr sizes both dividers, so a change
        // here affects every row or every divider.
        val params =
            LinearLayout.LayoutParams(
                UiUtils.dpToPx(180, context),
                UiUtils.dpToPx(50, context)
            )
        val paramsHr =
            LinearLayout.LayoutParams(
                UiUtils.dpToPx(180, context),
                UiUtils.dpToPx(1, context)
            )
        val tvAdd = TextView(context)
        tvAdd.layoutParams = params
        tvAdd.text = context.getString(R.string.add_data)
        tvAdd.gravity = Gravity.CENTER
        linearLayout.addView(tvAdd)

        // Add a horizontal divider view after the "Add data" text
        val HrAdd = View(context)
        HrAdd.setBackgroundColor(Color.GRAY)
        HrAdd.layoutParams = paramsHr
        linearLayout.addView(HrAdd)

        val tvModify = TextView(context)
        tvModify.layoutParams = params
        tvModify.text = context.getString(R.string.modify_data)
        tvModify.gravity = Gravity.CENTER
        linearLayout.addView(tvModify)

        // Add a horizontal divider view after the "Modify data" text
        val HrModify = View(context)
        HrModify.setBackgroundColor(Color.GRAY)
        HrModify.layoutParams = paramsHr
        linearLayout.addView(HrModify)

        val tvDelete = TextView(context)
        tvDelete.layoutParams = params
        tvDelete.text = context.getString(R.string.delete_data)
        tvDelete.gravity = Gravity.CENTER
        linearLayout.addView(tvDelete)

        // The type is matched against the localized static_api string, so callers must pass that
        // same resource text. On a match, the modify row and the divider above it are hidden,
        // which leaves add, divider, delete.
        if (apiType == context.getString(R.string.static_api)) {
            tvModify.visibility = View.GONE
            HrModify.visibility = View.GONE
        }

        dialog.setContentView(linearLayout)

        tvAdd.setOnClickListener(  AddDataListener( apiType, context, presenter, dialog ) )
        tvDelete.setOnClickListener(  DeleteDataListener( apiType, context, presenter, dialog ) )
        tvModify.setOnClickListener(  ModifyDataListener( presenter, dialog ) )

        dialog.show()
    }

    /**
     * Opens the Wi-Fi name and password editor in one of three modes chosen by type. NEW_CALl
     * enables the guest network with empty fields. SETTING edits the home network. Any other value
     * edits the guest network. presenter is untyped and is passed on to the save and cancel paths
     * as it is.
     */
    fun showNetworkView(
        ssid: String, password: String, type: String, context: Context, presenter: Any,
        apiType: String, networkSettingView: NetworkSettingView, dbHelper: DBHelper
    ) {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.network_details_dilaog)

        val dialogTitle = dialog.findViewById<TextView>(R.id.network_header_dialog)
        val dialogMessage = dialog.findViewById<TextView>(R.id.network_message_1)
        val networkName = dialog.findViewById<EditText>(R.id.network_ssid_name_dialog)
        val passwordView = dialog.findViewById<LinearLayout>(R.id.password_view)
        val networkPassword = dialog.findViewById<EditText>(R.id.network_password_dialog)
        val showPasswordView = dialog.findViewById<ImageView>(R.id.show_password_dialog)
        val networkSsidError = dialog.findViewById<TextView>(R.id.network_ssid_error)
        val networkPasswordError = dialog.findViewById<TextView>(R.id.network_password_error)
        showPasswordView.tag = HIDE_PASSWORD
        // The password starts masked. Of the two tag assignments, only the later one
        // (SHOW_PASSWORD) remains, and it is paired with the hide icon.
        // PasswordShowHideClickListener receives the view in this state.
        networkPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        showPasswordView.tag = SHOW_PASSWORD
        showPasswordView.setImageResource(R.drawable.ic_hide_password_black)
        val saveButton = dialog.findViewById<TextView>(R.id.network_save_dialog)
        val closeButton = dialog.findViewById<ImageView>(R.id.network_cancel_dialog)
        val securityTypeView = dialog.findViewById<LinearLayout>(R.id.security_type_view)
        val securityTypeSpinner = dialog.findViewById<Spinner>(R.id.securityType_spinner)
        val securityTypeArray = context.resources.getStringArray(R.array.array_securityType)
        val wifiAdapter = ArrayAdapter(
            context,
            R.layout.wifi_spinner_items,
            securityTypeArray
        )
        securityTypeSpinner.adapter = wifiAdapter
        // The security type can be shown but not changed here, because the spinner is disabled
        // even though a selection listener is attached below.
        securityTypeSpinner.isEnabled = false
        // Stays empty in NEW_CALl mode; in edit modes it becomes the stored security type used to
        // preselect the spinner.
        var securityTypeItem = ""
        if (type != NEW_CALl) {
            networkName.setText(ssid)
            networkPassword.setText(password)
            dialogTitle.text = context.getString(R.string.edit_guest_network)
            // Guest and other non-SETTING edits read the guest security type from Hawk storage.
            securityTypeItem = Hawk.get("KEY_GUEST_NETWORK_SECURITY")

            // SETTING overrides both the guest title and the guest value read just above, so in
            // this mode the home key decides the selection.
            if (type == SETTING) {
                dialogTitle.text = context.getString(R.string.edit_home_network)
                securityTypeItem = Hawk.get("KEY_MAIN_NETWORK_SECURITY_TYPE")
            }
            // Selects the first array entry whose text equals the stored type, ignoring case,
            // without animation. If nothing matches, the spinner keeps its default position, 0.
            for (i in securityTypeArray.indices) {
                if (securityTypeArray[i].equals(securityTypeItem, ignoreCase = true)) {
                    securityTypeSpinner.setSelection(i, false)
                    break
                }
            }
            // The password row is hidden when the selected entry reads "None" in any case. Because
            // this runs on the selection just made, an unmatched stored type leaves entry 0
            // deciding: if entry 0 is "None", the row hides.
            if (securityTypeArray[securityTypeSpinner.selectedItemPosition].equals(
                    "None", true
                )
            )
                passwordView.visibility = View.GONE else
                passwordView.visibility = View.VISIBLE
        } else {
            // New guest network: the fields stay empty and the explanatory message is shown.
            dialogTitle.text = context.getString(R.string.enable_guest_network)
            dialogMessage.text = context.getString(R.string.guest_network_message)
        }

        val settingsListener: AdapterView.OnItemSelectedListener =
            NetworkSpinnerListener(securityTypeArray, passwordView)
        securityTypeSpinner.onItemSelectedListener = settingsListener
        networkName.addTextChangedListener(
            NetworkSsidTextWatcher(networkName, networkSsidError)
        )
        networkPassword.addTextChangedListener(
            NetworkPasswordTextWatcher(networkPassword, networkPasswordError)
        )
        showPasswordView.setOnClickListener(
            PasswordShowHideClickListener(showPasswordView, networkPassword)
        )
        saveButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Passes the live widgets together with the original ssid and password, using the
                // button's own context rather than the method argument.
                updateWiFiNetwork(presenter, networkName, networkPassword, securityTypeSpinner, securityTypeItem,
                    saveButton.context, ssid, password, type, dialog, apiType, networkSettingView,
                    networkSsidError, networkPasswordError,dbHelper )
            }
        })

        closeButton.setOnClickListener(NetworkCancelClickListener(presenter, dialog))
        dialog.show()
    }

    /**
     * Validates the name and password fields and shows the matching error text. The SSID is
     * checked first; an empty name gets the empty-SSID message, otherwise
     * ValidationUtil.isSSIDValid decides.
     */
    private fun updateWiFiNetwork(
        presenter: Any,
        networkName: EditText, networkPassword: EditText,
        securityTypeSpinner: Spinner, securityTypeItem: String, context: Context,
        ssid: String, password: String, type: String, dialog: Dialog, apiType: String, networkSettingView: NetworkSettingView, networkSsidError: TextView, networkPasswordError: TextView,dbHelper: DBHelper,
    ) {
        if (TextUtils.isEmpty(networkName.text.toString())) {
            networkSsidError.text = context.resources.getString(R.string.empty_ssid_error)
            networkSsidError.visibility = View.VISIBLE
        } else {
            ValidationUtil.isSSIDValid(context, networkName, networkSsidError)
        }

        // The password is checked only while the SSID error view is not VISIBLE. An SSID error
        // left visible therefore stops the password check on this click.
        if (networkSsidError.visibility != View.VISIBLE) {
            // An empty password gets its own message before any passphrase rule runs. This check
            // does not look at whether the password row is hidden.
            if (TextUtils.isEmpty(networkPassword.text.toString())) {
                networkPasswordError.text = context.resources.getString(R.string.empty_password_error)
                networkPasswordError.visibility = View.VISIBLE
            } else {
                ValidationUtil.isPassphraseValid(context, networkPassword, networkPasswordError)
            }
        }
    }


    private fun updatePasswordStrength(
        password: String,
        passwordStrength: TextView,
        context: Context
    ) {
        if (ValidationUtil.validatePasswordForRDK(password)) {
            passwordStrength.text = context.getString(R.string.strong)
        } else {
            passwordStrength.text = context.getString(R.string.week)
        }
    }




    /**
     * Opens the LAN IP reservation editor. position -1 means a new rule, chosen from
     * allDeviceList. Any other value edits lanIPList[position] and must be a valid index, or the
     * list lookup throws. The dialog cannot be cancelled by Back or by tapping outside.
     */
    fun setLanIpReservationRule(
        context: Context, presenter: LanIPConfigurationPresenter,
        lanIPList: ArrayList<StaticIpDBModel>, position: Int, allDeviceList: ArrayList<AllDevicesModel>,
        lanIPConfigurationView: LanIPConfigurationView
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.lan_ip_reservation_dialog)
        dialog.setCancelable(false)

        val dialogTitle = dialog.findViewById<TextView>(R.id.lan_ip_header_dialog)
        val dialogMessage = dialog.findViewById<TextView>(R.id.lan_ip_message_1)
        val ipAddress = dialog.findViewById<EditText>(R.id.ip_address_dialog)
        val macAddressView = dialog.findViewById<TextView>(R.id.mac_address_view)
        val macAddressSpinner = dialog.findViewById<AppCompatSpinner>(R.id.mac_address_dialog)
        val saveButton = dialog.findViewById<TextView>(R.id.lan_ip_save_dialog)
        val closeDialog = dialog.findViewById<ImageView>(R.id.lan_ip_cancel_dialog)
        val ipAddressError = dialog.findViewById<TextView>(R.id.ip_address_error)
        val macAddressError = dialog.findViewById<TextView>(R.id.mac_address_error)
        val lanPrefix = dialog.findViewById<TextView>(R.id.lan_ip_prefix)
        var macAddress = ""
        var aliasName = ""
        // For a new rule, the prefix label shows this address from ArrisUtils.lanIPAddress.
        val lanIpAddress = ArrisUtils.lanIPAddress(context)
        // Remains "-1" for a new rule; in edit mode it takes the stored rule's idx.
        var id = "-1"

        if (position != -1) {
            aliasName = lanIPList[position].alias.toString()
            macAddress = lanIPList[position].macAddress.toString()
            dialogTitle.text = context.getString(R.string.edit_lan_ip_message)
            dialogMessage.text = context.getString(R.string.edit_lan_ip_message_1)
            // In edit mode the stored ipv4Address goes through ArrisUtils.lanEditLastIPAddress for
            // the editable field and ArrisUtils.lanEditIPAddress for the prefix label.
            ipAddress.setText(
                ArrisUtils.lanEditLastIPAddress(
                    lanIPList[position].ipv4Address
                        .toString()
                )
            )
            lanPrefix.text = ArrisUtils.lanEditIPAddress(lanIPList[position].ipv4Address.toString())
            id = lanIPList[position].idx.toString()
            // The device picker and its label and error are hidden in edit mode, so the rule keeps
            // its stored MAC address and alias.
            macAddressView.visibility = View.GONE
            macAddressError.visibility = View.GONE
            macAddressSpinner.visibility = View.GONE
        } else {
            // Defaults to the first device so that a save without any spinner callback still has
            // values. With an empty list, both stay "".
            if (allDeviceList.size > 0) {
                macAddress = allDeviceList[0].macAddress.toString()
                aliasName = allDeviceList[0].deviceName.toString()
            }
            val spinnerAdapter = CustomAdapter(
                context, R.layout.connected_device_list_details_in_lan, allDeviceList
            )
            macAddressSpinner.adapter = spinnerAdapter
            // Keep the chosen device's MAC address and name for the save action
            macAddressSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, v: View?, index: Int, rowId: Long) {
                        // The spinner position is used directly as an index into allDeviceList,
                        // the same list given to CustomAdapter.
                        macAddress = allDeviceList[index].macAddress.toString()
                        aliasName = allDeviceList[index].deviceName.toString()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            lanPrefix.text = lanIpAddress
        }
        // The listener is built on click so that it sees the current selection
        saveButton.setOnClickListener {
            // macAddress, aliasName and id are the local vars above, read when the button is
            // clicked. position tells the listener which lanIPList entry, if any, is being edited.
            LanIpSaveListener(
                presenter, saveButton, lanPrefix, ipAddress,
                macAddress, dialog, lanIPList, id, position,
                ipAddressError, macAddressError, aliasName
            ).onClick(it)
        }

        // Close goes through LanIpCancelListener with the caller's view, because the dialog
        // ignores Back.
        closeDialog.setOnClickListener(LanIpCancelListener(lanIPConfigurationView, dialog))
        dialog.show()
    }

    /**
     * Opens the port forwarding editor. position -1 creates a rule; any other value must index
     * portForwardingList and prefills every field from that entry. The three protocol buttons act
     * as a single choice held in the local protocol var.
     */
    fun setPortForwardingView(
        context: Context, portForwardingList: ArrayList<PortForwardDBModel>, presenter: PortForwardingPresenter, position: Int, portForwardingView: PortForwardingView
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.port_forwarding_dialog)
        dialog.setCancelable(false)

        val description = dialog.findViewById<EditText>(R.id.port_name_dialog)
        val tcpBtn = dialog.findViewById<Button>(R.id.tcp_dialog)
        val udpBtn = dialog.findViewById<Button>(R.id.udp_dialog)
        val tcpUdpBtn = dialog.findViewById<Button>(R.id.tcp_udp_dialog)
        val internalPortStart = dialog.findViewById<EditText>(R.id.internal_port_start_dialog)
        val internalPortEnd = dialog.findViewById<EditText>(R.id.internal_port_end_dialog)
        val externalPortStart = dialog.findViewById<EditText>(R.id.external_port_start_dialog)
        val externalPortEnd = dialog.findViewById<EditText>(R.id.external_port_end_dialog)
        val internalIpAddress = dialog.findViewById<EditText>(R.id.internal_ip_address_dialog)
        val saveButton = dialog.findViewById<TextView>(R.id.port_save_dialog)
        val closeDialog = dialog.findViewById<ImageView>(R.id.port_cancel_dialog)
        val internalPortStartError = dialog.findViewById<TextView>(R.id.internal_port_start_dialog_error)
        val internalPortEndError = dialog.findViewById<TextView>(R.id.internal_port_end_dialog_error)
        val externalPortStartError = dialog.findViewById<TextView>(R.id.external_port_start_dialog_error)
        val externalPortEndError = dialog.findViewById<TextView>(R.id.external_port_end_dialog_error)
        val internalIpAddressError = dialog.findViewById<TextView>(R.id.internal_ip_address_dialog_error)
        val descriptionError = dialog.findViewById<TextView>(R.id.port_name_dialog_error)
        // A new rule starts as "TCP", but updateProtocol is not called for it, so the buttons keep
        // their layout styling until one is tapped.
        var protocol = "TCP"
        if (position != -1) {
            val model = portForwardingList[position]
            description.setText(model.description)
            internalPortStart.setText(model.internalport)
            internalPortEnd.setText(model.internalportendrange)
            externalPortStart.setText(model.externalport)
            externalPortEnd.setText(model.externalportendrange)
            internalIpAddress.setText(model.internalclient)
            // The outer var is what the save click reads. The val on the next line shadows it with
            // the same value, only for the updateProtocol call.
            protocol = model.protocol
            val protocol = model.protocol
            // If the stored protocol is not one of the three known strings, updateProtocol changes
            // nothing, but the value is still kept for saving.
            updateProtocol(protocol, tcpBtn, udpBtn, tcpUdpBtn, context)
        }
        // The listener is built on click so that it sees the current protocol
        saveButton.setOnClickListener {
            // Each click wraps the protocol value at that moment in a new Ref.ObjectRef, so a ref
            // already given to one listener is not changed by later button taps.
            PortForwardingSaveClickListener(position, portForwardingList, presenter, saveButton, internalPortStart, internalPortEnd, externalPortStart, externalPortEnd, internalIpAddress, Ref.ObjectRef<String>().apply { element = protocol }, description, dialog, internalPortStartError, internalPortEndError, externalPortStartError, externalPortEndError, internalIpAddressError, descriptionError ).onClick(it)
        }
        // Each protocol button sets the shared var and then restyles all three, so the highlight
        // always matches what save will send.
        tcpBtn.setOnClickListener {

            protocol = "TCP"

            updateProtocol(protocol,tcpBtn, udpBtn, tcpUdpBtn, tcpBtn.context)
            }
        udpBtn.setOnClickListener {

            protocol = "UDP"

            updateProtocol(protocol,tcpBtn, udpBtn, tcpUdpBtn, udpBtn.context)
            }
        tcpUdpBtn.setOnClickListener {

            protocol = "TCP or UDP"

            updateProtocol(protocol,tcpBtn, udpBtn, tcpUdpBtn, tcpUdpBtn.context)
            }
        closeDialog.setOnClickListener(PortForwardingCancelClickListener(portForwardingView, dialog))
        dialog.show()
    }

    /**
     * Highlights the chosen protocol button: it gets the green background and white text, and the
     * other two get the gray corner background and app_theme text. For example, "UDP" turns only
     * the middle button green. A string matching none of the three branches leaves all buttons
     * unchanged.
     */
    internal fun updateProtocol( protocol: String, tcpBtn: Button, udpBtn: Button, tcpUdpBtn: Button, context: Context) {
        when (protocol) {
            "TCP" -> {
                tcpBtn.setBackgroundResource(R.drawable.left_right_rounded_green_background)
                tcpBtn.setTextColor(context.resources.getColor(R.color.white))
                udpBtn.setBackgroundResource(R.drawable.left_right_rounded_gray_corner_background)
                udpBtn.setTextColor(context.resources.getColor(R.color.app_theme))
                tcpUdpBtn.setBackgroundResource(R.drawable.left_right_rounded_gray_corner_background)
                tcpUdpBtn.setTextColor(context.resources.getColor(R.color.app_theme))
            }
            "UDP" -> {
                tcpBtn.setBackgroundResource(R.drawable.left_right_rounded_gray_corner_background)
                udpBtn.setBackgroundResource(R.drawable.left_right_rounded_green_background)
                tcpUdpBtn.setBackgroundResource(R.drawable.left_right_rounded_gray_corner_background)
                tcpBtn.setTextColor(context.resources.getColor(R.color.app_theme))
                udpBtn.setTextColor(context.resources.getColor(R.color.white))
                tcpUdpBtn.setTextColor(context.resources.getColor(R.color.app_theme))
            }
            "TCP or UDP" -> {
                tcpBtn.setBackgroundResource(R.drawable.left_right_rounded_gray_corner_background)
                udpBtn.setBackgroundResource(R.drawable.left_right_rounded_gray_corner_background)
                tcpUdpBtn.setBackgroundResource(R.drawable.left_right_rounded_green_background)
                tcpBtn.setTextColor(context.resources.getColor(R.color.app_theme))
                udpBtn.setTextColor(context.resources.getColor(R.color.app_theme))
                tcpUdpBtn.setTextColor(context.resources.getColor(R.color.white))
            }
        }
    }

    /**
     * Shows the shared error layout with the heading and the cancel button hidden and the alert
     * image shown. OK and the close icon both use EditNameCancelClickListener with this dialog.
     */
    fun errorDialog(errorMessage: String, context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.error_dialog)
        dialog.setCancelable(false)

        val dialogTitle = dialog.findViewById<TextView>(R.id.error_header_dialog)
        val dialogMessage = dialog.findViewById<TextView>(R.id.error_description)
        val okBtn = dialog.findViewById<TextView>(R.id.ok_dialog)
        val cancelButton = dialog.findViewById<TextView>(R.id.error_cancel_dialog)
        val closeDialog = dialog.findViewById<ImageView>(R.id.cancel_dialog)
        val alertImage = dialog.findViewById<ImageView>(R.id.alert_img)
        dialogMessage.text = errorMessage
        dialogTitle.visibility = View.GONE
        cancelButton.visibility = View.GONE
        alertImage.visibility = View.VISIBLE

        okBtn.setOnClickListener( EditNameCancelClickListener( dialog ) )
        closeDialog.setOnClickListener(  EditNameCancelClickListener( dialog ) )
        dialog.show()
    }

    /**
     * Shows a title and description in the read-more layout, which reuses the error dialog's view
     * ids. OK goes through ReadMoreHomeOkListener with the context, while the close icon uses
     * EditNameCancelClickListener.
     */
    fun DialogReadMoreHome(messagetitle:String, messagedesc : String, context: Context) {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.readmore_dialog)

        dialog.setCancelable(false)

        val dialogTitle = dialog.findViewById<TextView>(R.id.error_header_dialog)
        val dialogMessage = dialog.findViewById<TextView>(R.id.error_description)
        val okBtn = dialog.findViewById<TextView>(R.id.ok_dialog)
        val closeDialog  = dialog.findViewById<ImageView>(R.id.cancel_dialog)
        dialogMessage.text = messagedesc
        dialogTitle.text = messagetitle
        okBtn.setOnClickListener( ReadMoreHomeOkListener( dialog, context ) )
        closeDialog.setOnClickListener( EditNameCancelClickListener( dialog ) )
        dialog.show()
    }

    /**
     * The same as DialogReadMoreHome except that OK also uses EditNameCancelClickListener, so both
     * buttons behave alike.
     */
    fun DialogReadMore(messagetitle:String, messagedesc : String, context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.readmore_dialog)

        dialog.setCancelable(false)

        val dialogTitle = dialog.findViewById<TextView>(R.id.error_header_dialog)
        val dialogMessage = dialog.findViewById<TextView>(R.id.error_description)
        val okBtn = dialog.findViewById<TextView>(R.id.ok_dialog)
        val closeDialog  = dialog.findViewById<ImageView>(R.id.cancel_dialog)
        dialogMessage.text = messagedesc
        dialogTitle.text = messagetitle
        okBtn.setOnClickListener( EditNameCancelClickListener( dialog ) )
        closeDialog.setOnClickListener( EditNameCancelClickListener( dialog ) )
        dialog.show()
    }

    /**
     * Shows the language picker. Save passes the radio group, the context and this dialog to
     * LanguageSaveListener, and close uses LanguageCloseListener. Back and outside taps are
     * ignored.
     */
    fun deviceLanguageDialog(messgae: String, context: Context) {
        val dialog = Dialog( context )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_applanguage)
        dialog.setCancelable(false)

        val closeDialog = dialog.findViewById<ImageView>(R.id.cancel_dialog)
        val dialogTitle = dialog.findViewById<TextView>(R.id.title_filterdevice_dialog)
        val radioLanguage = dialog.findViewById<RadioGroup>(R.id.radiolanguage)

        dialog.findViewById<TextView>(R.id.save_dialog).setOnClickListener( LanguageSaveListener( radioLanguage, context, dialog ) )
        closeDialog.setOnClickListener( LanguageCloseListener( context, dialog ) )
        dialog.show()
    }

    /**
     * Sets up the error layout like errorDialog, but OK goes through SplashErrorOkListener with
     * the context; the close icon still uses EditNameCancelClickListener.
     */
    fun errorDialogSplash(errorMessage: String, context: Context) {
        val dialog = Dialog( context )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.error_dialog)
        dialog.setCancelable(false)

        val dialogTitle = dialog.findViewById<TextView>(R.id.error_header_dialog)
        val dialogMessage = dialog.findViewById<TextView>(R.id.error_description)
        val okBtn = dialog.findViewById<TextView>(R.id.ok_dialog)
        val cancelButton = dialog.findViewById<TextView>(R.id.error_cancel_dialog)
        val closeDialog  = dialog.findViewById<ImageView>(R.id.cancel_dialog)
        val alertImage = dialog.findViewById<ImageView>(R.id.alert_img)
        dialogMessage.text = errorMessage
        dialogTitle.visibility= View.GONE
        cancelButton.visibility= View.GONE
        alertImage.visibility= View.VISIBLE

        okBtn.setOnClickListener( SplashErrorOkListener( context, dialog ) )
        closeDialog.setOnClickListener( EditNameCancelClickListener( dialog ) )
        dialog.show()
    }

    /**
     * Sets up the same views and listeners as the two-argument errorDialog.
     */
    fun errorSetFailDialog(errorMessage: String, context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.error_dialog)
        dialog.setCancelable(false)

        val dialogTitle = dialog.findViewById<TextView>(R.id.error_header_dialog)
        val dialogMessage = dialog.findViewById<TextView>(R.id.error_description)
        val okBtn = dialog.findViewById<TextView>(R.id.ok_dialog)
        val cancelButton = dialog.findViewById<TextView>(R.id.error_cancel_dialog)
        val closeDialog  = dialog.findViewById<ImageView>(R.id.cancel_dialog)
        val alertImage = dialog.findViewById<ImageView>(R.id.alert_img)
        dialogMessage.text = errorMessage
        dialogTitle.visibility= View.GONE
        cancelButton.visibility= View.GONE
        alertImage.visibility= View.VISIBLE

        okBtn.setOnClickListener( EditNameCancelClickListener( dialog ) )
        closeDialog.setOnClickListener( EditNameCancelClickListener( dialog ) )
        dialog.show()
    }

    /**
     * Configurable error dialog. An empty cancelMessage hides the cancel button and shows the
     * alert image. hideHeadingView hides the title. showCancelView is applied last, so it wins.
     */
    fun errorDialog(errorMessage: String, context: Context, showCancelView: Boolean,
                    hideHeadingView : Boolean, headerMessage : String, okMessage : String, cancelMessage : String, view : Any?, dialogModel : DialogModel) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.error_dialog)
        dialog.setCancelable(false)

        val dialogTitle = dialog.findViewById<TextView>(R.id.error_header_dialog)
        val dialogMessage = dialog.findViewById<TextView>(R.id.error_description)
        val okBtn = dialog.findViewById<TextView>(R.id.ok_dialog)
        val cancelButton = dialog.findViewById<TextView>(R.id.error_cancel_dialog)
        val closeDialog  = dialog.findViewById<ImageView>(R.id.cancel_dialog)
        val alertImage = dialog.findViewById<ImageView>(R.id.alert_img)
        dialogMessage.text = errorMessage
        okBtn.text = okMessage
        cancelButton.text = cancelMessage
        // Worked case: cancelMessage "" with showCancelView true ends with the cancel button
        // visible but blank and the alert image still shown.
        if(cancelMessage == "") {
            cancelButton.visibility=View.GONE
            alertImage.visibility= View.VISIBLE
        }
        dialogTitle.text = headerMessage
        if (hideHeadingView)
            dialogTitle.visibility= View.GONE

        if (showCancelView)
            cancelButton.visibility= View.VISIBLE

        // OK and cancel both receive the caller's view and dialogModel. The close icon shares the
        // cancel listener type, so closing acts like Cancel.
        okBtn.setOnClickListener( ErrorDialogOkListener( view, dialogModel, dialog ) )
        cancelButton.setOnClickListener( ErrorDialogCancelListener( view, dialogModel, dialog ) )
        closeDialog.setOnClickListener( ErrorDialogCancelListener( view, dialogModel, dialog ) )
        dialog.show()
    }

    /**
     * Shows a single-button notice about the friendly name using the shared alert slot. Unlike
     * showDeviceTypeAlert, it leaves the dismissed alert stored in the field.
     */
    fun showFriendlyNameAlert( activity: Activity) {
        try {
            if (mCustomALertDialog != null) {
                if (mCustomALertDialog!!.isShowing) {
                    mCustomALertDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
        }
        val ctx = activity
        val layout = LayoutInflater.from(ctx).inflate(R.layout.alert_dialog, null)
        mCustomALertDialog = AlertDialog.Builder(ctx).create()
        mCustomALertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mCustomALertDialog!!.setView(layout)
        val messageTextView = layout.findViewById<TextView>(R.id.messageTextView)
        val mOkButton = layout.findViewById<Button>(R.id.ok_button)
        val mCancelButton = layout.findViewById<Button>(R.id.cancel_button)
        mOkButton.text = activity.resources.getString(R.string.ok)
        // The touch listener runs before the click listener. If FriendlyNameTouchListener consumes
        // the touch, the dismiss click below does not fire.
        mOkButton.setOnTouchListener(FriendlyNameTouchListener())
        mOkButton.setOnClickListener  {mCustomALertDialog!!.dismiss() }
        mCancelButton.visibility = View.GONE
        messageTextView.setText(R.string.friendly_name_updated)
        mCustomALertDialog!!.setCancelable(false)
        if (!mCustomALertDialog!!.isShowing()) {
            mCustomALertDialog!!.show()
        }
    }

    /**
     * Shows a single-button notice about the device type using the shared alert slot, with the
     * same touch-then-click order as showFriendlyNameAlert.
     */
    fun showDeviceTypeAlert( activity: Activity) {
        try {
            if (mCustomALertDialog != null) {
                if (mCustomALertDialog!!.isShowing) {
                    mCustomALertDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
        }
        val ctx = activity
        val layout = LayoutInflater.from(ctx).inflate(R.layout.alert_dialog, null)
        mCustomALertDialog = AlertDialog.Builder(ctx).create()
        mCustomALertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mCustomALertDialog!!.setView(layout)
        val messageTextView = layout.findViewById<TextView>(R.id.messageTextView)
        val mOkButton = layout.findViewById<Button>(R.id.ok_button)
        val mCancelButton = layout.findViewById<Button>(R.id.cancel_button)
        mOkButton.text = activity.resources.getString(R.string.yes)
        mOkButton.setOnTouchListener(DeviceTypeTouchListener())
        mOkButton.setOnClickListener {
            mCustomALertDialog!!.dismiss()
            // Clearing the field after dismissal means the next show call in this class skips its
            // dismissal step entirely.
            mCustomALertDialog = null
        }
        mCancelButton.visibility = View.GONE
        messageTextView.setText(R.string.device_type_updated)
        mCustomALertDialog!!.setCancelable(false)
        mCustomALertDialog!!.show()
    }

    /**
     * Opens the friendly-name editor. When type equals "DEVICE" in any case, it also shows a
     * device-type spinner. Save validates the name and then posts UpdateFriendlyNameEvent on the
     * default EventBus, and the dialog closes only after a successful post.
     */
    fun showEditNameDialog(dialogTitle: String, serialNum: String, friendlyName: String , deviceType : String, type : String, context: Context) {
        // Starts as the passed-in type and is replaced at save time only in device mode with a
        // known selection.
        var devicetype = deviceType
        // The dialog is attached to TelcoApplication.requireForegroundActivity, not to the context
        // argument. That context is used only for the spinner adapter and the popup height.
        val dialog = Dialog(TelcoApplication.requireForegroundActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.friendlyname_update_screen)
        val dailogClose = dialog.findViewById<ImageView>(R.id.dialogClose)
        val dialogEditText = dialog.findViewById<EditText>(R.id.dialogEditText)
        val dialogSave = dialog.findViewById<Button>(R.id.dialogSave)
        val dialogError = dialog.findViewById<TextView>(R.id.dialogBoxError)
        val dialogTextLength = dialog.findViewById<TextView>(R.id.dialogTextLength)
        val tvSelectDevice = dialog.findViewById<TextView>(R.id.dialogSelectTextLength)
        dialogEditText.setText(friendlyName)
        dialogEditText.isFocusable = true
        val spinnerItems = dialog.findViewById<Spinner>(R.id.spinnerItems)
        if(type.equals("DEVICE", ignoreCase = true)){
            tvSelectDevice.visibility = View.VISIBLE
            spinnerItems.visibility = View.VISIBLE
            // Each entry's flag is true where its name equals the current deviceType, ignoring
            // case.
            val deviceTypeModelss = generateDeviceTypeList(deviceType)
            spinnerItems.isClickable = true
            spinnerItems.isEnabled = true
            val spinnerAdapter = DeviceTypeSpinnerAdapter(context, R.layout.device_list_spinner, R.id.deviceTypeName, deviceTypeModelss)
            // The current type's position in deviceTypeNames, or -1 when the type is not in that
            // array.
            selectedItem = getSelectedItem(deviceType)
            spinnerItems.adapter = spinnerAdapter
            spinnerItems.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {
                    // When nothing is selected, the spinner falls back to entry 0 if there was no
                    // known type, then re-applies the selection.
                    if (selectedItem == -1) {
                        selectedItem = 0
                    }
                    spinnerItems.setSelection(selectedItem)
                }
                override fun onItemSelected(p0: AdapterView<*>?, v: View?, index: Int, id: Long) {
                    // Stores the tapped position, which save later turns back into a name through
                    // getSelectedItemText.
                    if (index != -1) {
                        selectedItem = index
                    }
                    spinnerItems.setSelection(selectedItem)
                }
            }
            // Limit the height of the spinner's drop-down popup
            try {
                // Reaches the Spinner's private popup through reflection to limit its height to
                // the unpack_router_box_height dimension. A missing field, a popup that is not a
                // ListPopupWindow, or a missing class is caught, and the popup keeps its default
                // height.
                val field = Spinner::class.java.getDeclaredField( "mPopup" )
                field.isAccessible = true
                val window = field[spinnerItems] as ListPopupWindow
                window.height = context.resources.getDimension(R.dimen.unpack_router_box_height).toInt()
            } catch (onfe: NoClassDefFoundError) {
            } catch (e: Exception) {
            }
            // Preselects the current type only when it was found. Otherwise the spinner shows its
            // first entry while selectedItem stays -1 unless a spinner callback updates it.
            if (selectedItem != -1) {
                spinnerItems.setSelection(selectedItem)
            }
        }else {
            tvSelectDevice.visibility = View.GONE
            spinnerItems.visibility = View.GONE
            spinnerItems.isClickable = false
            spinnerItems.isEnabled = false
        }

        dialogEditText.addTextChangedListener(EditNameTextWatcher(dialogTextLength, dialogEditText))
        dialogSave.setOnTouchListener(EditNameTouchListener())
        dialogSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Blank or whitespace-only text gets "Please enter valid name", and the dialog
                // stays open.
                if (dialogEditText.text.toString()?.isNullOrBlank() == false && !dialogEditText.getText().toString().trim().isEmpty()) {
                    // The limit counts the untrimmed text, so 21 characters fail, and 20
                    // characters including surrounding spaces pass and are posted with those
                    // spaces.
                    if (dialogEditText.text.length > 20) {
                        dialogError.setText(TelcoApplication.requireForegroundActivity.getString(R.string.friendly_exceed))
                    } else if (!UiUtils.isAsciiPrintable(dialogEditText.text.toString())) {
                        dialogError.setText(TelcoApplication.requireForegroundActivity.getString(R.string.friendly_name_printable_error))
                    } else {
                        // Outside device mode, or with no known selection, the original deviceType
                        // argument is posted unchanged.
                        if (type.equals("DEVICE", ignoreCase = true) && selectedItem != -1) {
                            devicetype = getSelectedItemText(selectedItem)
                        }
                        EventBus.getDefault().post(UpdateFriendlyNameEvent(serialNum, dialogEditText.text.toString(), devicetype))
                        dialog.dismiss()
                    }
                } else {
                    dialogError.setText("Please enter valid name")
                }
            }
        })
        dailogClose.setOnClickListener(EditNameCancelClickListener( dialog ))
        dialog.show()
    }

    /**
     * Returns the index of the first name equal to devicetype, ignoring case, or -1. Each step
     * reads images[index], so the deviceTypeImagesOnline array needs at least as many entries as
     * deviceTypeNames, or this throws.
     */
    private fun getSelectedItem(devicetype: String) : Int{
        val  deviceTypeModels = ArrayList<DeviceTypeModel>()
        val names = TelcoApplication.requireForegroundActivity.getResources().getStringArray(R.array.deviceTypeNames)
        val images = getImages()
        for ( ( index, value ) in names.withIndex() ) {
            val name = names[index]
            val image = images[index]
            val model = DeviceTypeModel(name, image, false)
            if(value.equals(devicetype, ignoreCase = true)){
                return index
            }
        }
        return -1
    }

    /**
     * Returns the name at position, or "Unknown" when position is negative or past the end. It has
     * the same image-array length requirement as getSelectedItem.
     */
    private fun getSelectedItemText(position: Int) : String{
        val  deviceTypeModels = ArrayList<DeviceTypeModel>()
        val names = TelcoApplication.requireForegroundActivity.getResources().getStringArray(R.array.deviceTypeNames)
        val images = getImages()
        for ( ( index, value ) in names.withIndex() ) {
            val name = names[index]
            val image = images[index]
            val model = DeviceTypeModel(name, image, false)
            if(index == position){
                return value
            }
        }
        return "Unknown"
    }

    /**
     * Builds one model per name, in array order, pairing each name with the image at the same
     * index. Every case-insensitive match to devicetype is flagged true, and all others are false.
     */
    private fun generateDeviceTypeList(devicetype: String): List<DeviceTypeModel> {
        val  deviceTypeModels = ArrayList<DeviceTypeModel>()
        val names = TelcoApplication.requireForegroundActivity.getResources().getStringArray(R.array.deviceTypeNames)
        val images = getImages()
        for ( ( index, value ) in names.withIndex() ) {
            val name = names[index]
            val image = images[index]
            var model = DeviceTypeModel(name, image, false)
            if(value.equals(devicetype, ignoreCase = true)){
                model = DeviceTypeModel(name, image, true)
            }
            deviceTypeModels.add(model)
        }

        return deviceTypeModels
    }

    /**
     * Copies the drawable ids from the deviceTypeImagesOnline typed array, with 0 for any entry
     * that has no resource. The TypedArray is recycled only after all ids are read, because it
     * cannot be used afterwards.
     */
    private fun getImages(): IntArray {
        val images = TelcoApplication.requireForegroundActivity.getResources().obtainTypedArray(R.array.deviceTypeImagesOnline)
        val ints = IntArray(images.length())
        for (index in ints.indices) {
            ints[index] = images.getResourceId(index, 0)
        }
        images.recycle()
        return ints
    }

    /**
     * NEW_CALl and SETTING are the values showNetworkView compares type against. SHOW_PASSWORD and
     * HIDE_PASSWORD are the tags set on its password toggle.
     */
    companion object {
        const val NEW_CALl = "NEW"
        const val EDIT_CALL = "EDIT"
        const val SETTING = "SETTING"
        const val SHOW_PASSWORD = "SHOW"
        const val HIDE_PASSWORD = "HIDE"
    }
}
