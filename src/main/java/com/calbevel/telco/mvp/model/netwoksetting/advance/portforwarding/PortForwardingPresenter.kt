/*
 * Sits between the port-forwarding screen and its model. It checks the dialog's form, builds add,
 * modify and delete requests, and sends them through the model with the stored credentials and
 * token. Results and errors return to the view, and progress is hidden first. It also copies
 * server PortForward lists into PortForwardDBModel rows tagged with the stored email, caches them
 * through DBHelper and reads back only the current email's rows. Network calls go out only when
 * UserDetailsUtils.disableButtons() is true; otherwise a "Please login" error tagged
 * performLCALogin goes to the view.
 */
package com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding

import android.app.Dialog
import android.content.Context
import android.database.SQLException
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.android.dmkmodule.models.request.PortForwardingRequest
import com.android.dmkmodule.models.response.PortForward
import com.calbevel.telco.R
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.networksetting.PortForwardDBModel
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.UserDetailsUtils
import com.calbevel.telco.utils.ValidationUtil
import com.orhanobut.hawk.Hawk

class PortForwardingPresenter :
    BasePresenter<PortForwardingModel, PortForwardingView>() {
    /**
     * Both setPortForwardingDetails and deletePortForwardingRule send their requests through here.
     * The last argument names the call, as "getDataPortForwardingAll" does below, while the
     * not-logged-in path uses "performLCALogin", so the view can tell these cases apart by
     * apiType.
     */
    private fun setPortForwarding(portForwardingRequest: PortForwardingRequest) {
        if (UserDetailsUtils.disableButtons()) {
            model.setPortForwarding(
                Hawk.get<String>("KEY_LCA_EMAIL_ID"),
                Hawk.get<String>("KEY_LCA_PASSWORD"),
                UserDetailsUtils.retrieveToken(), portForwardingRequest,
                "setPortForwarding"
            )
        } else
            showErrorResponse("Please login", "performLCALogin", "")
    }

    /**
     * Uses the same login gate and credential lookup as setPortForwarding, but sends no rule.
     */
    fun getPortForwardingAll() {
        if (UserDetailsUtils.disableButtons()) {
            model.getDataPortForwardingAll(
                Hawk.get<String>("KEY_LCA_EMAIL_ID"),
                Hawk.get<String>("KEY_LCA_PASSWORD"),
                UserDetailsUtils.retrieveToken(),
                "getDataPortForwardingAll"
            )
        } else
            showErrorResponse("Please login", "performLCALogin", "")
    }


    /**
     * Progress is hidden before the view gets the result, so a spinner shown in
     * setPortForwardingDetails is always cleared on success.
     */
    fun showResponse(response: Any?, apiType: String) {

        view.showProgress(false)
        view.showResponse(response, apiType)

    }

    /**
     * Progress is cleared here too, so a spinner shown for a request also ends on failure.
     */
    fun showErrorResponse(response: String, apiType: String, errorCode: String) {
        view.showProgress(false)
        // A certificate-path validation failure is found by searching the message text; the view
        // is told to update its URL before it shows the error.
        if (response.contains("java.security.cert.CertPathValidatorException")) {
            view.updateURL()
        }
        view.showErrorResponse(response, apiType, errorCode)
    }

    /**
     * Runs a fixed chain of checks in order. Only the first failure is shown, and that stops the
     * save. The port name is checked last, after ports, IP and overlaps. A position of -1 means a
     * new rule; any other value must be a valid index into portForwardingList, the entry being
     * edited. On success the request goes out and the dialog closes.
     */
    fun setPortForwardingDetails(
        context: Context,
        internalPortStartEdt: EditText,
        internalPortEndEdt: EditText,
        externalPortStartEdt: EditText,
        externalPortEndEdt: EditText,
        internalIpAddressEdt: String,
        protocol: String,
        portForwardingList: ArrayList<PortForwardDBModel>,
        portNameDialogEdt: EditText,
        requestType: String,
        idx: String,
        dialog: Dialog,
        internalPortStartEdtError: TextView,
        internalPortEndEdtError: TextView,
        externalPortStartEdtError: TextView,
        externalPortEndEdtError: TextView,
        internalIpAddressEdtError: TextView,
        portForwardingListError: TextView,
        position: Int
    ) {

        // Clears every error label first, so a message from an earlier attempt doesn't stay beside
        // a field that now passes.
        internalPortStartEdtError.visibility = View.GONE
        internalPortEndEdtError.visibility = View.GONE
        externalPortStartEdtError.visibility = View.GONE
        externalPortEndEdtError.visibility = View.GONE
        internalIpAddressEdtError.visibility = View.GONE
        portForwardingListError.visibility = View.GONE

        // Order: internal start, internal end, internal start-to-end order, then the same three
        // for external ports, then the IP. For example, internal start "80" with internal end "70"
        // passes both port checks but fails comparePortNumbers, and the error appears on the start
        // field.
        if (!ValidationUtil.validatePortNumber(internalPortStartEdt.text.toString())) {
            internalPortStartEdtError.text = context.getString(R.string.error_valid_port_number)
            internalPortStartEdtError.visibility = View.VISIBLE
        } else if (!ValidationUtil.validatePortNumber(internalPortEndEdt.text.toString())) {
            internalPortEndEdtError.text = context.getString(R.string.error_valid_port_number)
            internalPortEndEdtError.visibility = View.VISIBLE
        } else if (!ValidationUtil.comparePortNumbers(
                internalPortStartEdt.text.toString(),
                internalPortEndEdt.text.toString()
            )
        ) {
            internalPortStartEdtError.text = context.getString(R.string.error_port_validation)
            internalPortStartEdtError.visibility = View.VISIBLE
        } else if (!ValidationUtil.validatePortNumber(externalPortStartEdt.text.toString())) {
            externalPortStartEdtError.text = context.getString(R.string.error_valid_port_number)
            externalPortStartEdtError.visibility = View.VISIBLE
        } else if (!ValidationUtil.validatePortNumber(externalPortEndEdt.text.toString())) {
            externalPortEndEdtError.text = context.getString(R.string.error_valid_port_number)
            externalPortEndEdtError.visibility = View.VISIBLE
        } else if (!ValidationUtil.comparePortNumbers(
                externalPortStartEdt.text.toString(),
                externalPortEndEdt.text.toString()
            )
        ) {
            externalPortStartEdtError.text = context.getString(R.string.error_port_validation)
            externalPortStartEdtError.visibility = View.VISIBLE
        } else if (!ValidationUtil.checkValidIP(internalIpAddressEdt, context, true, internalIpAddressEdtError)) {
            internalIpAddressEdtError.visibility = View.VISIBLE
        } else if (portNameDialogEdt.text.toString().isNotEmpty()) {
            // Duplicate checks run only once a name is present. Editing and adding use different
            // ValidationUtil checks.
            if (position != -1) {
                // Each edit check gets the entered range, the IP, the whole list, the edited entry
                // and one of that entry's stored port fields. The first match marks the matching
                // field.
                if (ValidationUtil.editPortNumberAlreadyInRange(
                        true,
                        internalPortStartEdt.text.toString(),
                        internalPortEndEdt.text.toString(),
                        internalIpAddressEdt,
                        portForwardingList,
                        portForwardingList[position].internalport, portForwardingList[position]
                    )
                ) {
                    internalPortStartEdtError.text =
                        context.getString(R.string.port_already_exist)
                    internalPortStartEdtError.visibility = View.VISIBLE
                    // Returning here leaves the dialog open with the error shown, and no request
                    // is sent.
                    return
                } else if (ValidationUtil.editPortNumberAlreadyInRange(
                        true,
                        internalPortStartEdt.text.toString(),
                        internalPortEndEdt.text.toString(),
                        internalIpAddressEdt,
                        portForwardingList,
                        portForwardingList[position].internalportendrange, portForwardingList[position]
                    )
                ) {
                    internalPortEndEdtError.text =
                        context.getString(R.string.port_already_exist)
                    internalPortEndEdtError.visibility = View.VISIBLE
                    return
                } else if (ValidationUtil.editPortNumberAlreadyInRange(
                        true,
                        externalPortStartEdt.text.toString(),
                        externalPortEndEdt.text.toString(),
                        internalIpAddressEdt,
                        portForwardingList,
                        portForwardingList[position].externalport, portForwardingList[position]
                    )
                ) {
                    externalPortStartEdtError.text =
                        context.getString(R.string.port_already_exist)
                    externalPortStartEdtError.visibility = View.VISIBLE
                    return
                } else if (ValidationUtil.editPortNumberAlreadyInRange(
                        true,
                        externalPortStartEdt.text.toString(),
                        externalPortEndEdt.text.toString(),
                        internalIpAddressEdt,
                        portForwardingList,
                        portForwardingList[position].externalportendrange, portForwardingList[position]
                    )
                ) {
                    externalPortEndEdtError.text =
                        context.getString(R.string.port_already_exist)
                    externalPortEndEdtError.visibility = View.VISIBLE
                    return
                }
            } else {
                // When adding, each of the four entered ports is checked on its own against the
                // existing list for the same internal IP. A clash marks the field that was
                // checked.
                if (ValidationUtil.isPortNumberAlreadyInRange(
                        true,
                        internalPortStartEdt.text.toString(),
                        internalIpAddressEdt,
                        portForwardingList
                    )
                ) {
                    internalPortStartEdtError.text =
                        context.getString(R.string.port_already_exist)
                    internalPortStartEdtError.visibility = View.VISIBLE
                    return
                } else if (ValidationUtil.isPortNumberAlreadyInRange(
                        true,
                        internalPortEndEdt.text.toString(),
                        internalIpAddressEdt,
                        portForwardingList
                    )
                ) {
                    internalPortEndEdtError.text =
                        context.getString(R.string.port_already_exist)
                    internalPortEndEdtError.visibility = View.VISIBLE
                    return
                } else if (ValidationUtil.isPortNumberAlreadyInRange(
                        true,
                        externalPortStartEdt.text.toString(),
                        internalIpAddressEdt,
                        portForwardingList
                    )
                ) {
                    externalPortStartEdtError.text =
                        context.getString(R.string.port_already_exist)
                    externalPortStartEdtError.visibility = View.VISIBLE
                    return
                } else if (ValidationUtil.isPortNumberAlreadyInRange(
                        true,
                        externalPortEndEdt.text.toString(),
                        internalIpAddressEdt,
                        portForwardingList
                    )
                ) {
                    externalPortEndEdtError.text =
                        context.getString(R.string.port_already_exist)
                    externalPortEndEdtError.visibility = View.VISIBLE
                    return
                }
            }
            // Turned on only once all checks pass; showResponse or showErrorResponse turns it off.
            view.showProgress(true)
            val portForward = PortForward()
            portForward.app = portNameDialogEdt.text.toString()
            portForward.protocol = protocol
            portForward.internalport = internalPortStartEdt.text.toString()
            portForward.internalportendrange = internalPortEndEdt.text.toString()
            portForward.externalport = externalPortStartEdt.text.toString()
            portForward.externalportendrange = externalPortEndEdt.text.toString()
            portForward.internalclient = internalIpAddressEdt
            // Every rule saved from this dialog is sent as enabled and applied to all interfaces.
            // The description is set equal to the port name.
            portForward.enable = "1"
            portForward.allinterfaces = "1"
            portForward.description = portNameDialogEdt.text.toString()
            val portForwardingRequest = PortForwardingRequest()
            portForwardingRequest.opertype = requestType
            // Only "MODIFY" carries the idx of the rule to change. Any other requestType is sent
            // without one.
            if (requestType == "MODIFY")
                portForward.idx = idx
            portForwardingRequest.portforwarding = portForward
            // The shared flag is set just before the request is sent.
            ArrisUtils.showAlert = true
            setPortForwarding(portForwardingRequest)
            // The dialog closes as soon as the request is handed off, without waiting for the
            // response. Errors then reach the screen through showErrorResponse.
            dialog.dismiss()
        } else {
            portForwardingListError.text = context.getString(R.string.port_name_warning)
            portForwardingListError.visibility = View.VISIBLE
        }
    }


    /**
     * A delete needs only the rule's idx, so the other PortForward fields are left at their
     * defaults. Unlike add and modify, this path neither shows progress nor sets
     * ArrisUtils.showAlert.
     */
    fun deletePortForwardingRule(idx: String) {
        val portForward = PortForward()
        portForward.idx = idx
        val portForwardingRequest = PortForwardingRequest()
        portForwardingRequest.opertype = "DELETE"
        portForwardingRequest.portforwarding = portForward
        setPortForwarding(portForwardingRequest)
    }


    /**
     * Login results go to the same handler as other results.
     */
    override fun showLoginResponse(response: Any?, apiType: String) {
        showResponse(response, apiType)
    }

    /**
     * Login failures are tagged "performLCALogin", matching the not-logged-in message above.
     */
    override fun showLoginErrorResponse(response: String) {
        showErrorResponse(
            response,
            "performLCALogin", ""
        )
    }

    /**
     * Replaces the cache. deleteAll is given only the class, so stored rows for every email are
     * removed before this list is written. Each row is then written through createOrUpdate. An
     * SQLException on one row is printed, and the remaining rows are still written. An empty list
     * leaves the table empty.
     */
    fun savePortForwarding(
        portForwardingList: ArrayList<PortForward>,
        dbHelper: DBHelper
    ) {
        dbHelper.deleteAll(PortForwardDBModel::class.java)

        portForwardingList.onEach {
            val portForward = PortForwardDBModel()
            portForward.allinterfaces = it.allinterfaces
            portForward.app = it.app
            portForward.container = it.container
            portForward.description = it.description
            portForward.enable = it.enable
            portForward.externalport = it.externalport
            portForward.externalportendrange = it.externalportendrange
            portForward.idx = it.idx
            portForward.interfacelateinitue = it.interfacelateinitue
            // Each row is tagged with the currently stored email so that getPortForwardingData can
            // filter by it.
            portForward.emailId = Hawk.get<String>("KEY_LCA_EMAIL_ID")
            portForward.internalclient = it.internalclient
            portForward.internalport = it.internalport
            portForward.internalportendrange = it.internalportendrange
            portForward.protocol = it.protocol
            try {
                dbHelper.createOrUpdate(portForward, PortForwardDBModel::class.java)
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does the same field-by-field mapping as savePortForwarding but never touches the database.
     * It returns a new list in input order, and an empty input gives an empty list.
     */
    fun updatePortForwarding(portForwardingList: ArrayList<PortForward>): ArrayList<PortForwardDBModel> {
        val portForwardingDBList = ArrayList<PortForwardDBModel>()
        portForwardingList.onEach {
            val portForward = PortForwardDBModel()
            portForward.allinterfaces = it.allinterfaces
            portForward.app = it.app
            portForward.container = it.container
            portForward.description = it.description
            portForward.enable = it.enable
            portForward.externalport = it.externalport
            portForward.externalportendrange = it.externalportendrange
            portForward.idx = it.idx
            portForward.interfacelateinitue = it.interfacelateinitue
            portForward.emailId = Hawk.get<String>("KEY_LCA_EMAIL_ID")
            portForward.internalclient = it.internalclient
            portForward.internalport = it.internalport
            portForward.internalportendrange = it.internalportendrange
            portForward.protocol = it.protocol
            portForwardingDBList.add(portForward)
        }
        return portForwardingDBList
    }


    /**
     * Reads only rows whose "email_id" column equals the stored email, the same value
     * savePortForwarding writes into each row.
     */
    fun getPortForwardingData(dbHelper: DBHelper): ArrayList<PortForwardDBModel> {
        val emailId: String = Hawk.get<String>("KEY_LCA_EMAIL_ID")
        return dbHelper.query(
            PortForwardDBModel::class.java,
            "email_id",
            emailId
        ) as ArrayList<PortForwardDBModel>
    }
}
