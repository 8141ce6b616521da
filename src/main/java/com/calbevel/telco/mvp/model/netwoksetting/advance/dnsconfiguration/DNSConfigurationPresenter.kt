/*
 * Sits between the DNS configuration screen and its model. It forwards read and write calls for
 * WAN static IP and network DNS settings, each with the stored email, password and token plus an
 * api-type tag, and sends results back to the view through showResponse and showErrorResponse,
 * which both hide the progress indicator first. setDNSValues checks the form fields, shows at most
 * one error, and when nothing fails builds a MODIFY request through saveDNSChanges. The last three
 * methods copy a NetworkDNSModel into NetworkDNSDBModel rows keyed by the stored email and read
 * them back through DBHelper.
 */
package com.calbevel.telco.mvp.model.netwoksetting.advance.dnsconfiguration

import android.content.Context
import android.database.SQLException
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.android.dmkmodule.models.request.NetworkDNSRequest
import com.android.dmkmodule.models.request.WANRequest
import com.android.dmkmodule.models.response.NetworkDNSModel
import com.calbevel.telco.R
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.networksetting.NetworkDNSDBModel
import com.calbevel.telco.ui.customviews.CustomSwitchButton
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.UserDetailsUtils
import com.calbevel.telco.utils.ValidationUtil
import com.orhanobut.hawk.Hawk

class DNSConfigurationPresenter : BasePresenter<DNSConfigurationModel, DNSConfigurationView>() {

    /**
     * provides the response of the web services.
     * */
    fun getWANStaticIPVAll(key: String) {
        // Each network call is gated by this check. When it is false the call is not made and
        // "Please login" is reported with empty apiType and errorCode, so the view cannot tell
        // from apiType which request was refused.
        if (UserDetailsUtils.disableButtons()) {
            model.getWANStaticIPVAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                UserDetailsUtils.retrieveToken(),
                key,
                "getWANStaticIPVAll"
            )
        } else {
            showErrorResponse("Please login", "", "")
        }
    }

    /**
     * provides the response of the web services save data.
     * */

    fun setWANStaticIPV(wanRequest: WANRequest) {
        // The setters show progress before the login check, and the else branch clears it again
        // through showErrorResponse. The getters never turn progress on.
        view.showProgress(true)
        if (UserDetailsUtils.disableButtons()) {
            model.setWANStaticIPV(
                wanRequest,
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                UserDetailsUtils.retrieveToken(),
                "setWANStaticIPV"
            )
        } else {
            showErrorResponse("Please login", "", "")
        }
    }

    fun getNetworkDNSAll() {
        if (UserDetailsUtils.disableButtons()) {
            model.getNetworkDNSAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                UserDetailsUtils.retrieveToken(),
                "getNetworkDNSAll"
            )
        } else {
            showErrorResponse("Please login", "", "")
        }
    }

    fun setNetworkDNS(networkDNSModel: NetworkDNSRequest) {
        view.showProgress(true)
        if (UserDetailsUtils.disableButtons()) {
            model.setNetworkDNS(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"),
                UserDetailsUtils.retrieveToken(),
                networkDNSModel,
                "setNetworkDNS"
            )
        } else {
            showErrorResponse("Please login", "", "")
        }
    }

    /**
     * provides the response of the web services for every api call success.
     * */
    fun showResponse(response: Any?, apiType: String) {
        view.showProgress(false)
        view.showResponse(response, apiType)
    }

    /**
     * provides the error response of the web services for every api call fail.
     * */
    fun showErrorResponse(response: String, apiType: String, errorCode: String) {
        view.showProgress(false)

        // When the error text mentions a certificate path validation failure, the view is asked to
        // update its URL before the error itself is shown.
        if (response.contains("java.security.cert.CertPathValidatorException")) {
            view.updateURL()
        }
        view.showErrorResponse(response, apiType, errorCode)
    }

    /**
     * Validates the DNS fields and saves them; a checked switch saves dynamic DNS instead.
     * */

    fun setDNSValues(
        ipv4_enable_disable: CustomSwitchButton,
        ipv6_enable_disable: CustomSwitchButton,
        ipv4_primary_dns_edt: String,
        ipv4_secondary_dns_edt: String,
        ipv6_primary_dns_edt: EditText,
        ipv6_secondary_dns_edt: EditText,
        context: Context,
        ipv4PrimaryDnsEdtError: TextView,
        ipv4SecondaryDnsEdtError: TextView,
        ipv6PrimaryDnsEdtError: TextView,
        ipv6SecondaryDnsEdtError: TextView
    ) {

        // All four labels are hidden first, so only an error from this attempt can be left
        // visible.
        ipv4PrimaryDnsEdtError.visibility = View.GONE
        ipv4SecondaryDnsEdtError.visibility = View.GONE
        ipv6PrimaryDnsEdtError.visibility = View.GONE
        ipv6SecondaryDnsEdtError.visibility = View.GONE

        var dnsIPV4 = ""
        var dnsIPV6 = ""
        var dynamicV4 = "0"
        var dynamicV6 = "0"
        // The else-if chain flags only the first field that fails, and the save runs only when
        // none fail. A field is checked only when its switch is enabled and unchecked. The IPv4
        // primary field is checked even when empty. The secondary field is checked only when it is
        // non-empty. Failing either of the two ValidationUtil checks counts as invalid.
        if (ipv4_enable_disable.isEnabled && !ipv4_enable_disable.isChecked &&
            (!ValidationUtil.checkValidIP(
                ipv4_primary_dns_edt,
                context,
                false,
                ipv4PrimaryDnsEdtError
            ) || !ValidationUtil.checkZeroIP(
                ipv4_primary_dns_edt,
                context,
                ipv4PrimaryDnsEdtError
            ))
        ) {
            ipv4PrimaryDnsEdtError.visibility = View.VISIBLE
        } else if (ipv4_enable_disable.isEnabled && !ipv4_enable_disable.isChecked &&
            (ipv4_secondary_dns_edt.length > 0) &&
            (!ValidationUtil.checkValidIP(
                ipv4_secondary_dns_edt,
                context,
                false,
                ipv4SecondaryDnsEdtError
            ) || !ValidationUtil.checkZeroIP(
                ipv4_secondary_dns_edt,
                context,
                ipv4SecondaryDnsEdtError
            ))
        ) {
            ipv4SecondaryDnsEdtError.visibility = View.VISIBLE
        } else if (ipv6_enable_disable.isEnabled && !ipv6_enable_disable.isChecked &&
            !ValidationUtil.isValidIPV6Address(ipv6_primary_dns_edt.text.toString())
        ) {
            ipv6PrimaryDnsEdtError.text = context.getString(R.string.error_valid_ip)
            ipv6PrimaryDnsEdtError.visibility = View.VISIBLE
        } else if (ipv6_enable_disable.isEnabled && !ipv6_enable_disable.isChecked &&
            ipv6_secondary_dns_edt.text.length > 0 &&
            !ValidationUtil.isValidIPV6Address(ipv6_secondary_dns_edt.text.toString())
        ) {
            ipv6SecondaryDnsEdtError.text = context.getString(R.string.error_valid_ip)
            ipv6SecondaryDnsEdtError.visibility = View.VISIBLE
        } else {
            dnsIPV4 = "$ipv4_primary_dns_edt,$ipv4_secondary_dns_edt"
            dnsIPV6 = "${ipv6_primary_dns_edt.text},${ipv6_secondary_dns_edt.text}"

            // A checked switch means dynamic mode. It overrides whatever the fields held with the
            // flag "1" and a fixed all-zero address pair for that family.
            if (ipv4_enable_disable.isChecked) {
                dynamicV4 = "1"
                dnsIPV4 = "0.0.0.0,0.0.0.0"
            }
            if (ipv6_enable_disable.isChecked) {
                dynamicV6 = "1"
                dnsIPV6 = "::,::"
            }

            saveDNSChanges(dynamicV4, dnsIPV4, dynamicV6, dnsIPV6)
        }
    }

    /**
     * Wraps the four values in a NetworkDNSModel inside a request with opertype "MODIFY". It sets
     * the shared ArrisUtils.showAlert flag before sending through setNetworkDNS, which also shows
     * progress.
     */
    private fun saveDNSChanges(v4: String, dnsIPV4: String, dynamicV6: String, dnsIPV6: String) {
        val networkDNSRequest = NetworkDNSRequest()
        networkDNSRequest.opertype = "MODIFY"
        val networkDNSModel = NetworkDNSModel()
        networkDNSModel.dynamicv4 = v4
        networkDNSModel.dynamicv6 = dynamicV6
        networkDNSModel.dnsipv4Address = dnsIPV4
        networkDNSModel.dnsipv6Address = dnsIPV6

        networkDNSRequest.networkdns = networkDNSModel
        ArrisUtils.showAlert = true
        setNetworkDNS(networkDNSRequest)
    }

    /**
     * Login callbacks from BasePresenter reuse the same response paths. Success passes its apiType
     * through unchanged.
     */
    override fun showLoginResponse(response: Any?, apiType: String) {
        showResponse(response, apiType)
    }

    /**
     * Login failures are tagged "performLCALogin" so the view can tell them apart from DNS calls.
     */
    override fun showLoginErrorResponse(response: String) {
        showErrorResponse(response, "performLCALogin", "")
    }

    fun saveDNSConfiguration(networkDNSModel: NetworkDNSModel?, dbHelper: DBHelper) {
        // Every existing NetworkDNSDBModel row is removed before the insert, so afterwards the
        // table holds only this row. If createOrUpdate throws SQLException, the table is left
        // empty and the error is only printed.
        dbHelper.deleteAll(NetworkDNSDBModel::class.java)
        val networkDNSData = NetworkDNSDBModel()
        networkDNSData.emailId = Hawk.get("KEY_LCA_EMAIL_ID")
        // A null networkDNSModel still produces a row with the email set and every DNS field null.
        networkDNSData.dnsipv4Address = networkDNSModel?.dnsipv4Address
        networkDNSData.dnsipv4servers = networkDNSModel?.dnsipv4servers
        networkDNSData.dnsipv6Address = networkDNSModel?.dnsipv6Address
        networkDNSData.dnsipv6servers = networkDNSModel?.dnsipv6servers
        networkDNSData.dynamicv4 = networkDNSModel?.dynamicv4
        networkDNSData.dynamicv6 = networkDNSModel?.dynamicv6
        try {
            dbHelper.createOrUpdate(networkDNSData, NetworkDNSDBModel::class.java)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same field mapping as saveDNSConfiguration but writes nothing to the database. It
     * always returns a new object, even though the return type is nullable.
     */
    fun updateDNSConfiguration(networkDNSModel: NetworkDNSModel?): NetworkDNSDBModel? {
        val networkDNSData = NetworkDNSDBModel()
        networkDNSData.emailId = Hawk.get("KEY_LCA_EMAIL_ID")
        networkDNSData.dnsipv4Address = networkDNSModel?.dnsipv4Address
        networkDNSData.dnsipv4servers = networkDNSModel?.dnsipv4servers
        networkDNSData.dnsipv6Address = networkDNSModel?.dnsipv6Address
        networkDNSData.dnsipv6servers = networkDNSModel?.dnsipv6servers
        networkDNSData.dynamicv4 = networkDNSModel?.dynamicv4
        networkDNSData.dynamicv6 = networkDNSModel?.dynamicv6

        return networkDNSData
    }

    fun getDNSDBData(dbHelper: DBHelper): NetworkDNSDBModel? {
        // Looks up the row whose email_id column matches the email currently stored in Hawk. The
        // result is whatever DBHelper.querySingleData returns for that match.
        return dbHelper.querySingleData(
            NetworkDNSDBModel::class.java,
            "email_id",
            Hawk.get<String>("KEY_LCA_EMAIL_ID")
        )
    }

}
