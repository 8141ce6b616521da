/*
 * Manages static LAN IP reservations. It fetches reservations and hosts through the model,
 * validates input from the edit dialog, and builds ADD, MODIFY or DELETE requests. Remote calls
 * read the stored LCA email and password from Hawk. Every remote call except getHostsAll is sent
 * only when UserDetailsUtils.disableButtons() returns true, and each tags the model call with an
 * apiType string. The list helpers carry UI state from the previous reservation list into fresh
 * data, filter hosts against stored routers and existing reservations, and copy reservations into
 * StaticIpDBModel rows keyed by the stored email for DBHelper.
 */
package com.calbevel.telco.mvp.presenter.networksetting.advance.lanipconfiguration

import android.app.Dialog
import android.content.Context
import android.database.SQLException
import android.view.View
import android.widget.TextView

import com.android.dmkmodule.models.request.StaticIpRequestModel
import com.android.dmkmodule.models.response.HostsList
import com.android.dmkmodule.models.response.StaticIpModel
import com.calbevel.telco.R
import com.calbevel.telco.database.entity.DeviceInfoDB
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.mvp.model.netwoksetting.advance.lanipconfiguration.LanIPConfigurationModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.LanIPConfigurationView
import com.calbevel.telco.mvp.model.parentalcontrol.AllDevicesModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ormlite.model.networksetting.StaticIpDBModel
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.UserDetailsUtils
import com.calbevel.telco.utils.ValidationUtil
import com.orhanobut.hawk.Hawk

class LanIPConfigurationPresenter : BasePresenter<LanIPConfigurationModel, LanIPConfigurationView>() {
    fun getLANIPReservation() {
        if (UserDetailsUtils.disableButtons()) {
            val emailId: String? = Hawk.get("KEY_LCA_EMAIL_ID")
            val password: String? = Hawk.get("KEY_LCA_PASSWORD")
            model!!.getLANReservation(
                emailId!!,
                password!!,
                UserDetailsUtils.retrieveToken(), "getLANReservation"
            )
        } else {
            // Login failures are tagged with apiType "performLCALogin" and empty error codes, the
            // same tagging that showLoginErrorResponse uses.
            showErrorResponse("Please login", "performLCALogin", "")
        }
    }

    /**
     * Reached only through addStaticIPRule and deleteStaticIPRule. The request must be non-null,
     * since the !! throws otherwise.
     */
    private fun setStaticIPReservation(staticIpRequestModel: StaticIpRequestModel?) {
        if (UserDetailsUtils.disableButtons()) {
            val emailId: String? = Hawk.get("KEY_LCA_EMAIL_ID")
            val password: String? = Hawk.get("KEY_LCA_PASSWORD")
            model!!.setStaticIPReservation(
                emailId!!,
                password!!,
                UserDetailsUtils.retrieveToken(),
                staticIpRequestModel!!, "setStaticIPReservation"
            )
        } else {
            showErrorResponse("Please login", "performLCALogin", "")
        }
    }

    /**
     * Validates the dialog input in a fixed order: IP format first, then LAN range. For a new
     * entry (position -1), it then checks MAC format and duplicates of both MAC and IP. For an
     * edit, only the IP is checked for duplicates. The dialog is dismissed and the rule sent only
     * after every applicable check passes; otherwise the matching error view is left visible.
     */
    fun setLanIpValues(
        context: Context,
        ipAddressEdt: String,
        macAddressEdt: String,
        dialog: Dialog,
        lanIPList: ArrayList<StaticIpDBModel>,
        idx: String,
        position: Int,
        ipAddressError: TextView,
        macAddressError: TextView,
        friendlyName: String
    ) {
        // Both errors are hidden first, so only messages from this attempt remain on screen.
        ipAddressError.visibility = View.GONE
        macAddressError.visibility = View.GONE
        // The validators receive the error TextView, while this method itself only toggles its
        // visibility.
        if (!ValidationUtil.checkValidIP(ipAddressEdt, context, true, ipAddressError))
            ipAddressError.visibility = View.VISIBLE
        else if (!ValidationUtil.validLanIPRange(ipAddressEdt, context, ipAddressError))
            ipAddressError.visibility = View.VISIBLE
        else if (position == -1) {
            if (!ValidationUtil.validateMacAddress(macAddressEdt)) {
                macAddressError.text = context.getString(R.string.error_valid_mac_address)
                macAddressError.visibility = View.VISIBLE
            } else {
                // Only a true result lets the new reservation proceed. On false, nothing is
                // dismissed or sent and no visibility is set here.
                if (ValidationUtil.isDuplicateMACAndIP(
                        ipAddressEdt,
                        macAddressEdt,
                        lanIPList,
                        context,
                        position,
                        ipAddressError,
                        macAddressError
                    )
                ) {
                    // The dialog closes and progress starts before the request is sent.
                    // showResponse or showErrorResponse clears the progress later.
                    dialog.dismiss()
                    view!!.showProgress(true)
                    addStaticIPRule(ipAddressEdt, macAddressEdt, idx, friendlyName)

                }
            }

        } else {
            if (ValidationUtil.isEditDuplicateMACAndIP(
                    ipAddressEdt,
                    lanIPList,
                    context,
                    ipAddressError
                )
            ) {
                dialog.dismiss()
                view!!.showProgress(true)
                addStaticIPRule(ipAddressEdt, macAddressEdt, idx, friendlyName)
            } else {
                // On an edit, a failed duplicate check makes the IP error visible.
                ipAddressError.visibility = View.VISIBLE
            }

        }

    }

    /**
     * Builds an enabled reservation (enable "1") with the friendly name as its alias. For example,
     * IDX "-1" gives opertype ADD with no idx set, while IDX "3" sets idx "3" and opertype MODIFY.
     */
    private fun addStaticIPRule(
        ipAddress: String,
        macAddress: String,
        IDX: String,
        friendlyName: String
    ) {
        val staticIpModel = StaticIpModel()
        staticIpModel.alias = friendlyName
        staticIpModel.enable = "1"
        staticIpModel.ipv4Address = ipAddress
        staticIpModel.macAddress = macAddress
        val staticIpRequestModel = StaticIpRequestModel()
        // An index of "-1" marks a new reservation
        if (IDX == "-1") {
            staticIpRequestModel.opertype = "ADD"
        } else {
            staticIpModel.idx = IDX
            staticIpRequestModel.opertype = "MODIFY"
        }
        staticIpRequestModel.staticIpModel = staticIpModel
        // The showAlert flag is raised for add and modify requests but not for delete.
        ArrisUtils.showAlert = true
        setStaticIPReservation(staticIpRequestModel)
    }

    /**
     * A delete request carries only the index. Alias, address and enable are left as the
     * StaticIpModel constructor sets them.
     */
    fun deleteStaticIPRule(idx: String?) {
        val staticIpModel = StaticIpModel()
        staticIpModel.idx = idx
        val staticIpRequestModel = StaticIpRequestModel()
        staticIpRequestModel.opertype = "DELETE"
        staticIpRequestModel.staticIpModel = staticIpModel
        setStaticIPReservation(staticIpRequestModel)
    }

    fun showResponse(response: Any?, apiType: String) {
        view!!.showProgress(false)
        view!!.showResponse(response, apiType)
    }

    /**
     * The error codes are passed to the view unchanged alongside the message and apiType.
     */
    fun showErrorResponse(response: String, apiType: String, errorCodes: String) {
        view!!.showProgress(false)
        // A certificate path failure means the router URL has to be refreshed
        if (response.contains("java.security.cert.CertPathValidatorException"))
            view!!.updateURL()
        view!!.showErrorResponse(response, apiType, errorCodes)
    }

    override fun showLoginResponse(response: Any?, apiType: String) {
        showResponse(response, apiType)
    }

    override fun showLoginErrorResponse(response: String) {
        showErrorResponse(response, "performLCALogin", "")
    }

    /**
     * Unlike the other remote calls, this one skips the disableButtons check. It is sent whenever
     * the credentials are stored, and missing credentials throw at the !!.
     */
    fun getHostsAll() {
        val emailId: String? = Hawk.get("KEY_LCA_EMAIL_ID")
        val password: String? = Hawk.get("KEY_LCA_PASSWORD")
        model!!.getAllHosts(
            emailId!!, password!!,
            UserDetailsUtils.retrieveToken(), "getAllHosts"
        )
    }

    /**
     * Copies name, MAC and type into new models with selection cleared, leaving the caller's list
     * untouched. A null or empty input yields an empty list.
     */
    fun updateDeviceData(allDeviceList: ArrayList<AllDevicesModel>?): ArrayList<AllDevicesModel> {
        val deviceList = ArrayList<AllDevicesModel>()
        if (allDeviceList != null && allDeviceList.size > 0) {
            for (device in allDeviceList) {
                val deviceModel = AllDevicesModel()
                deviceModel.deviceName = device.deviceName
                deviceModel.macAddress = device.macAddress
                deviceModel.deviceType = device.deviceType
                deviceModel.deviceSelected = false
                deviceList.add(deviceModel)
            }
        }
        return deviceList
    }

    /**
     * Filters hosts in two passes. The first pass drops any host whose MAC matches a stored router
     * ignoring case, or whose host name contains "mAX-Ext" in any case. A host with a null
     * hostName is also dropped, because the safe call yields null rather than false. The second
     * pass drops devices whose MAC already appears in lanIPList.
     */
    fun UpdateDeviceList(
        hostAllList: ArrayList<HostsList>,
        lanIPList: ArrayList<StaticIpDBModel>,
        dbHelper: DBHelper
    ): ArrayList<AllDevicesModel> {
        var allDeviceList = ArrayList<AllDevicesModel>()
        val allDeviceListUpdated = ArrayList<AllDevicesModel>()
        val mExtenderList: ArrayList<RouterInfoDB> =
            NetworkMapDBOperations.getRouterDetails(dbHelper) as ArrayList<RouterInfoDB>
        var isMacAvailable = false
        for (i in hostAllList.indices) {
            isMacAvailable = false
            // Hosts that are routers or extenders are not offered as devices
            if (mExtenderList.isNotEmpty()) {
                val size = mExtenderList.size
                for (j in 0 until size) {
                    if (mExtenderList[j].macAddress != null && mExtenderList[j].macAddress.equals(
                            hostAllList[i].macAddress,
                            true
                        )
                    ) {
                        isMacAvailable = true
                        break
                    }
                }

            }

            if (!isMacAvailable && hostAllList[i].hostName?.contains("mAX-Ext", true) == false) {
                val deviceModel = AllDevicesModel()
                val macAddress = hostAllList[i].macAddress
                // The host's MAC must be non-null at this point, or the !! throws.
                val listDeviceDB: List<DeviceInfoDB>? =
                    NetworkMapDBOperations.getDeviceByMacAddress(dbHelper, macAddress!!)
                // Empty names and types fall back to "Device". For example, a host named "" with
                // no stored record becomes "Device" of type "Device". When a stored record exists,
                // its friendly name and type take precedence over the host name.
                if (listDeviceDB.isNullOrEmpty()) {
                    deviceModel.deviceName = if (hostAllList[i].hostName == "")
                        "Device" else hostAllList[i].hostName
                    deviceModel.deviceType = "Device"
                } else {
                    deviceModel.deviceName = if (listDeviceDB[0].friendlyname == "")
                        "Device" else listDeviceDB[0].friendlyname
                    deviceModel.deviceType =
                        if (listDeviceDB[0].devicetype == "") "Device" else listDeviceDB[0].devicetype
                }
                deviceModel.macAddress = hostAllList[i].macAddress
                deviceModel.deviceSelected = false
                allDeviceList.add(deviceModel)
            }

        }
        // Leave out devices that already have a reservation
        if (allDeviceList.size > 0) {
            // With no reservations, the unfiltered list is returned directly. Otherwise the MAC
            // comparison is exact and case-sensitive, unlike the router check above. For example,
            // devices A, B and C with A reserved returns only B and C.
            if (lanIPList.size <= 0)
                return allDeviceList
            for (k in allDeviceList.indices) {
                var isMacAddressSame = false
                for (m in lanIPList.indices) {
                    if (allDeviceList[k].macAddress == lanIPList[m].macAddress) {
                        isMacAddressSame = true
                        break
                    }
                }
                if (!isMacAddressSame)
                    allDeviceListUpdated.add(allDeviceList[k])
            }
        }
        allDeviceList = allDeviceListUpdated
        return allDeviceList
    }

    /**
     * Copies each row's swipeToRefresh value from the previous list entry with the same MAC,
     * mutating the incoming models in place. Rows with no match keep their own value. An empty
     * fresh list returns previousLanIPList itself rather than an empty list.
     */
    fun UpdateData(
        lanIpList: ArrayList<StaticIpModel>,
        previousLanIPList: ArrayList<StaticIpModel>
    ): ArrayList<StaticIpModel> {
        val mLANIPList = ArrayList<StaticIpModel>()
        if (lanIpList.size > 0) {
            for (i in lanIpList.indices) {
                for (j in previousLanIPList.indices) {
                    if (lanIpList[i].macAddress == previousLanIPList[j].macAddress) {
                        lanIpList[i].swipeToRefresh = previousLanIPList[j].swipeToRefresh
                        break
                    }
                }
                mLANIPList.add(lanIpList[i])
            }
        } else
            return previousLanIPList
        return mLANIPList
    }

    /**
     * Clears stored StaticIpDBModel objects via deleteAllObjectsInParticularEmail before writing,
     * so the table mirrors this list. Each row is tagged with the current stored email. An
     * SQLException on one row is printed and the loop continues with the rest.
     */
    fun saveLanIpConfiguration(staticIpList: ArrayList<StaticIpModel>, dbHelper: DBHelper) {
        dbHelper.deleteAllObjectsInParticularEmail(StaticIpDBModel::class.java)
        var value: StaticIpModel?
        var staticIpModel: StaticIpDBModel?
        for (i in staticIpList.indices) {
            staticIpModel = StaticIpDBModel()
            value = staticIpList[i]
            staticIpModel.idx = value.idx
            staticIpModel.alias = value.alias
            staticIpModel.enable = value.enable
            staticIpModel.ipv4Address = value.ipv4Address
            staticIpModel.macAddress = value.macAddress
            staticIpModel.swipeToRefresh = value.swipeToRefresh
            staticIpModel.idx = value.idx
            staticIpModel.emailId = Hawk.get("KEY_LCA_EMAIL_ID")
            try {
                dbHelper.createOrUpdate(staticIpModel, StaticIpDBModel::class.java)
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does the same field copy as saveLanIpConfiguration, but returns the rows in memory without
     * touching the database.
     */
    fun UpdateLanIpReservation(staticIpList: ArrayList<StaticIpModel>): ArrayList<StaticIpDBModel> {
        val lanIPList = ArrayList<StaticIpDBModel>()
        var staticIpDBModel: StaticIpDBModel?
        var value: StaticIpModel?
        for (i in staticIpList.indices) {
            staticIpDBModel = StaticIpDBModel()
            value = staticIpList[i]
            staticIpDBModel.idx = value.idx
            staticIpDBModel.alias = value.alias
            staticIpDBModel.enable = value.enable
            staticIpDBModel.ipv4Address = value.ipv4Address
            staticIpDBModel.macAddress = value.macAddress
            staticIpDBModel.swipeToRefresh = value.swipeToRefresh
            staticIpDBModel.idx = value.idx
            staticIpDBModel.emailId = Hawk.get("KEY_LCA_EMAIL_ID")
            lanIPList.add(staticIpDBModel)
        }
        return lanIPList
    }

    /**
     * Reads back the rows whose email_id column equals the stored email. The cast throws if the
     * query result is not a java.util.ArrayList.
     */
    fun getLanIpConfigurationData(dbHelper: DBHelper): java.util.ArrayList<StaticIpDBModel> {
        val emailId: String = Hawk.get("KEY_LCA_EMAIL_ID")
        val mLANIPConfigurationList = dbHelper.query(StaticIpDBModel::class.java, "email_id", emailId)
        return mLANIPConfigurationList as java.util.ArrayList<StaticIpDBModel>
    }
}
