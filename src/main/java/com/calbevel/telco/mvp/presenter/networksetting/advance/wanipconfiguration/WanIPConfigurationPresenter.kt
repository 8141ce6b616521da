/*
 * Checks the WAN static IP form, turns it into a WAN modify request and gives that to the view to
 * confirm before anything is sent. setWANStaticIPV validates four address fields in a fixed order
 * plus an optional secondary DNS, toggling their error labels, and passes the request built by
 * setWanStaticValues to warningAlert. setWanIpValues then sends a request through the model with
 * the stored Hawk values and the token. Response and error methods turn the progress indicator off
 * before informing the view. The remaining methods copy a WAN configuration into a database model
 * keyed by the stored email id, save it after clearing the table, or read it back.
 */
package com.calbevel.telco.mvp.presenter.networksetting.advance.wanipconfiguration

import android.content.Context
import android.database.SQLException
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.dmkmodule.models.request.WANRequest
import com.android.dmkmodule.models.response.WANIPConfigurationModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.wanipconfiguration.WanIPConfigurationModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.networksetting.advance.wanipconfiguration.WanIPConfigurationView
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.networksetting.WANIPConfigurationDBModel
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.UserDetailsUtils
import com.calbevel.telco.utils.ValidationUtil
import com.orhanobut.hawk.Hawk

class WanIPConfigurationPresenter : BasePresenter<WanIPConfigurationModel, WanIPConfigurationView>() {
    /**
     * Fills in all four addresses when the WAN is not static, and is exposed through
     * getALL_ZERO_IP.
     */
    private val ALL_ZERO_IP = "0.0.0.0"

    /**
     * Fetches the WAN static IP configuration, or reports that a login is required
     */
    fun getWANStaticIPVAll(key: String) {
        // The fetch goes to the model only when UserDetailsUtils.disableButtons() is true, tagged
        // "getWANStaticIPVAll" and carrying the caller's key.
        if (UserDetailsUtils.disableButtons()) {
            var lcaLogin = Hawk.get<String>("KEY_LCA_EMAIL_ID")
            var lcaMade = Hawk.get<String>("KEY_LCA_PASSWORD")

            model.getWANStaticIPVAll(lcaLogin, lcaMade,
                    UserDetailsUtils.retrieveToken(),
                    key, "getWANStaticIPVAll")
        } else {
            showErrorResponse("Please login", "performLCALogin", "")
        }

    }

    /**
     * validate EditText view
     */
    fun setWANStaticIPV(wanIpAddress: EditText, subnetMask: EditText,
                        defaultGatewayIPAddress: EditText, dnsPrimaryIp: EditText,
                        dnsSecondary: EditText, wanIpState: String, isStatic: Boolean,
                        wanIpAddressEtError: TextView, subnetMaskEtError: TextView,
                        defaultGateIpAddressEtError: TextView, dnsPrimaryIpEtError: TextView,
                        dnsSecondaryIppEtError: TextView, wanIPConfigurationView: WanIPConfigurationView) {

        // For a static WAN, each field is read as text and checked with checkValidIP and then
        // checkZeroIP, in the order WAN address, subnet mask, gateway, primary DNS. The first
        // failing check hides the error labels of the fields before it, shows its own label and
        // returns. Labels of later fields are left as they were.
        if (isStatic) {
            val wanIpAdd: String = wanIpAddress.text.toString()
            val wanIpContext: Context = wanIpAddress.context
            val subnetMaskAddress: String = subnetMask.text.toString()
            val subnetMaskContext: Context = subnetMask.context
            val defaultGatewayIPAdd: String = defaultGatewayIPAddress.text.toString()
            val gatewayContext: Context = defaultGatewayIPAddress.context
            val dnsPrimaryIpAdd: String = dnsPrimaryIp.text.toString()
            val dnsPrimaryContext: Context = dnsPrimaryIp.context
            val dnsSecondaryIpAdd: String = dnsSecondary.text.toString()
            val dnsSecondaryContext: Context = dnsSecondary.context
            if (ValidationUtil.checkValidIP(wanIpAdd, wanIpContext, false, wanIpAddressEtError)) {
                if (ValidationUtil.checkZeroIP(wanIpAdd, wanIpContext, wanIpAddressEtError)) {
                    if (ValidationUtil.checkValidIP(subnetMaskAddress, subnetMaskContext, false, subnetMaskEtError)) {
                        if (ValidationUtil.checkZeroIP(subnetMaskAddress, subnetMaskContext, subnetMaskEtError)) {
                            if (ValidationUtil.checkValidIP(defaultGatewayIPAdd, gatewayContext, false, defaultGateIpAddressEtError)) {
                                if (ValidationUtil.checkZeroIP(defaultGatewayIPAdd, gatewayContext, defaultGateIpAddressEtError)) {
                                    if (ValidationUtil.checkValidIP(dnsPrimaryIpAdd, dnsPrimaryContext, false, dnsPrimaryIpEtError)) {
                                        if (ValidationUtil.checkZeroIP(dnsPrimaryIpAdd, dnsPrimaryContext, dnsPrimaryIpEtError)) {
                                            // the secondary DNS is optional and only validated when filled in
                                            if (!(dnsSecondaryIpAdd.trim().isEmpty())) {
                                                // A filled-in secondary DNS must pass both checks;
                                                // if either fails, only its error label is visible
                                                // and no request is built.
                                                if (!ValidationUtil.checkValidIP(dnsSecondaryIpAdd, dnsSecondaryContext,
                                                                false, dnsSecondaryIppEtError)
                                                        || !ValidationUtil.checkZeroIP(dnsSecondaryIpAdd, dnsSecondaryContext,
                                                                dnsSecondaryIppEtError)) {
                                                    wanIpAddressEtError.visibility = View.GONE
                                                    subnetMaskEtError.visibility = View.GONE
                                                    defaultGateIpAddressEtError.visibility = View.GONE
                                                    dnsPrimaryIpEtError.visibility = View.GONE
                                                    dnsSecondaryIppEtError.visibility = View.VISIBLE
                                                    return
                                                }
                                            }
                                            // Reached when all required fields pass and the
                                            // secondary DNS is blank or valid: every label is
                                            // hidden and the request goes to the view's
                                            // warningAlert rather than straight to the model.
                                            wanIpAddressEtError.visibility = View.GONE
                                            subnetMaskEtError.visibility = View.GONE
                                            defaultGateIpAddressEtError.visibility = View.GONE
                                            dnsPrimaryIpEtError.visibility = View.GONE
                                            dnsSecondaryIppEtError.visibility = View.GONE
                                            //show alert message box
                                            wanIPConfigurationView.warningAlert(setWanStaticValues(wanIpAdd, subnetMaskAddress,
                                                    defaultGatewayIPAdd, dnsPrimaryIpAdd,
                                                    dnsSecondaryIpAdd, wanIpState))
                                            return
                                        }
                                    }
                                    wanIpAddressEtError.visibility = View.GONE
                                    subnetMaskEtError.visibility = View.GONE
                                    defaultGateIpAddressEtError.visibility = View.GONE
                                    dnsPrimaryIpEtError.visibility = View.VISIBLE
                                    return
                                }
                            }
                            wanIpAddressEtError.visibility = View.GONE
                            subnetMaskEtError.visibility = View.GONE
                            defaultGateIpAddressEtError.visibility = View.VISIBLE
                            return
                        }
                    }
                    // Reached when the subnet mask fails either check, for example a valid WAN
                    // address with a failing mask: the WAN label is hidden and only the subnet
                    // label is shown.
                    wanIpAddressEtError.visibility = View.GONE
                    subnetMaskEtError.visibility = View.VISIBLE
                    return
                }
            }
            // Reached when the WAN address itself fails a check; only its own label is changed.
            wanIpAddressEtError.visibility = View.VISIBLE
        } else {
            val wanIpAdd: String = ALL_ZERO_IP
            val subnetMaskAddress: String = ALL_ZERO_IP
            val defaultGatewayIPAdd: String = ALL_ZERO_IP
            val dnsPrimaryIpAdd: String = ALL_ZERO_IP
            val dnsSecondaryIpAdd: String = ""
            wanIPConfigurationView.warningAlert(setWanStaticValues(wanIpAdd, subnetMaskAddress,
                    defaultGatewayIPAdd, dnsPrimaryIpAdd,
                    dnsSecondaryIpAdd, wanIpState))
        }
    }

    /**
     * Sends the WAN static IP settings
     */
    fun setWanIpValues(wanRequest: WANRequest) {
        view.showProgress(true)
        // Unlike getWANStaticIPVAll, this method sends without a disableButtons() check, after
        // setting the shared ArrisUtils.showAlert flag to true.
        ArrisUtils.showAlert = true
        val lcaLogin = Hawk.get<String>("KEY_LCA_EMAIL_ID")
        val lcaMade = Hawk.get<String>("KEY_LCA_PASSWORD")
        model.setWANStaticIPV(wanRequest, lcaLogin, lcaMade, UserDetailsUtils.retrieveToken(),
                "setWANStaticIPV")
    }

    /**
     * All-zero address used when the WAN IP is not static
     */
    fun getALL_ZERO_IP(): String {
        return ALL_ZERO_IP
    }

    /**
     * Builds the WAN modify request from the given values
     */
    private fun setWanStaticValues(wanIpAddress: String, subnetMask: String, defaultGatewayIPAdd: String,
                                   dnsPrimaryIpAdd: String, dnsSecondaryIpAdd: String, wanipv4State: String): WANRequest {
        val wanRequest = WANRequest()
        wanRequest.opertype = "MODIFY"
        val wanWANIPConfigurationModel = WANIPConfigurationModel()
        wanWANIPConfigurationModel.dynamicv4 = wanipv4State
        wanWANIPConfigurationModel.wanipv4address = wanIpAddress
        wanWANIPConfigurationModel.subnetmask = subnetMask
        wanWANIPConfigurationModel.gatewayipv4 = defaultGatewayIPAdd
        if (dnsSecondaryIpAdd.trim().isNotEmpty())

            wanWANIPConfigurationModel.dnsipv4servers = dnsPrimaryIpAdd + "," + dnsSecondaryIpAdd
        else

            wanWANIPConfigurationModel.dnsipv4servers = dnsPrimaryIpAdd

        wanRequest.wanstaticipv4 = wanWANIPConfigurationModel
        return wanRequest
    }

    /**
     * On response
     */
    fun showResponse(response: Any?, apiType: String) {
        view.showProgress(false)
        view.showResponse(response, apiType)
    }

    /**
     * On error response
     */
    fun showErrorResponse(response: String, apiType: String, errorCode: String) {
        view.showProgress(false)
        // If the response text contains a certificate path validation failure, the view refreshes
        // its URL before the error is shown.
        if (response.contains("java.security.cert.CertPathValidatorException")) {
            view.updateURL()
        }
        view.showErrorResponse(response, apiType, errorCode)
    }

    override fun showLoginResponse(response: Any?, apiType: String) {
        showResponse(response, apiType)
    }

    override fun showLoginErrorResponse(response: String) {
        // Login failures are reported under "performLCALogin", the same apiType used when
        // getWANStaticIPVAll finds no login.
        showErrorResponse(response, "performLCALogin", "")

    }

    /**
     * Replaces the stored WAN configuration with the given one
     */
    fun saveWanConfiguration(wanIPConfigurationModel: WANIPConfigurationModel?, dbHelper: DBHelper) {
        // The table is cleared before the new row is written, so a failing createOrUpdate leaves
        // no stored configuration. A null model still writes a row with only the email id set.
        dbHelper.deleteAll(WANIPConfigurationDBModel::class.java)
        val wanIPConfigurationDBModel = WANIPConfigurationDBModel()
        wanIPConfigurationDBModel.emailId = Hawk.get<String>("KEY_LCA_EMAIL_ID")
        wanIPConfigurationDBModel.dnsipv4servers = wanIPConfigurationModel?.dnsipv4servers
        wanIPConfigurationDBModel.dynamicv4 = wanIPConfigurationModel?.dynamicv4
        wanIPConfigurationDBModel.gatewayipv4 = wanIPConfigurationModel?.gatewayipv4
        wanIPConfigurationDBModel.subnetmask = wanIPConfigurationModel?.subnetmask
        wanIPConfigurationDBModel.wanipv4address = wanIPConfigurationModel?.wanipv4address
        try {
            dbHelper.createOrUpdate(wanIPConfigurationDBModel, WANIPConfigurationDBModel::class.java)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a DB model from the given WAN configuration
     */
    fun updateWanConfiguration(wanIPConfigurationModel: WANIPConfigurationModel?): WANIPConfigurationDBModel {
        // Uses the same field mapping as saveWanConfiguration but writes nothing; the caller gets
        // the unsaved model, with null fields if the input is null.
        val wanIPConfigurationDBModel = WANIPConfigurationDBModel()
        wanIPConfigurationDBModel.emailId = Hawk.get<String>("KEY_LCA_EMAIL_ID")
        wanIPConfigurationDBModel.dnsipv4servers = wanIPConfigurationModel?.dnsipv4servers
        wanIPConfigurationDBModel.dynamicv4 = wanIPConfigurationModel?.dynamicv4
        wanIPConfigurationDBModel.gatewayipv4 = wanIPConfigurationModel?.gatewayipv4
        wanIPConfigurationDBModel.subnetmask = wanIPConfigurationModel?.subnetmask
        wanIPConfigurationDBModel.wanipv4address = wanIPConfigurationModel?.wanipv4address
        return wanIPConfigurationDBModel
    }

    /**
     * get stored ip configuration
     */
    fun getWanConfigurationData(dbHelper: DBHelper): WANIPConfigurationDBModel? {
        val lcaLogin = Hawk.get<String>("KEY_LCA_EMAIL_ID")
        // Looks up the row whose email_id column matches the stored email id, so rows saved under
        // another login are not returned; the result type is nullable.
        return dbHelper.querySingleData(WANIPConfigurationDBModel::class.java, "email_id", lcaLogin)
    }
}
