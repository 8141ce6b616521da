/*
 * Turns parental-control screen actions into router requests and maps server responses into local
 * database rows. Profile, device and time-rule edits all become a PCProfileRequestModel with an
 * opertype, usually a MODIFY on the owning profile that carries nested ADD, MODIFY or DELETE
 * items. Every profile change goes through setParentalControlProfile, which sends only when
 * UserDetailsUtils.disableButtons() is true and otherwise reports a login error to the view. Time
 * blocks that run past midnight are split into a block ending at 23:59 and a block starting at
 * 00:00 on the following days. The save and update methods copy server models into PCDBModel and
 * PCProfileDBModel records tagged with the email stored in Hawk, and blockedProfileList checks
 * those records against the current clock.
 */
package com.calbevel.telco.mvp.presenter.parentalcontrol

import android.app.Dialog
import android.content.Context
import android.database.SQLException
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.android.dmkmodule.models.request.DeviceRuleRequestModel
import com.android.dmkmodule.models.request.PCProfileRequestModel
import com.android.dmkmodule.models.request.ParentalControlRequestModel
import com.android.dmkmodule.models.request.ProfileRequestModel
import com.android.dmkmodule.models.request.TimeBlockModel
import com.android.dmkmodule.models.request.TimeRuleRequestModel
import com.android.dmkmodule.models.response.PCModel
import com.android.dmkmodule.models.response.PCProfileModel
import com.calbevel.telco.R
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.mvp.model.parentalcontrol.AllDevicesModel
import com.calbevel.telco.mvp.model.parentalcontrol.ParentalControlModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.parentalcontrol.ParentalControlView
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.networkmap.NetworkMapDBOperations
import com.calbevel.telco.ormlite.model.parentalcontrol.DeviceRuleDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.PCDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.PCProfileDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.TimeRuleDBModel
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.ParentalControlUtils
import com.calbevel.telco.utils.UserDetailsUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.alertdialog.ProfileAlertDialog
import com.orhanobut.hawk.Hawk

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds no request state between calls; each method rebuilds its request objects from the
 * arguments, so the caller must pass the current profile and rule lists.
 */
class ParentalControlPresenter : BasePresenter<ParentalControlModel, ParentalControlView>() {

    /**
     * Shared "HH:mm" parser used by setTimeBlock and blockedProfileList. Every time it parses
     * lands on the same base day, so comparing getTime() values compares clock times only; for
     * example, 22:00 parses to a larger value than 06:00.
     */
    val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)

    /**
     * Every profile add, modify and delete in this class ends here, so the login gate applies to
     * all of them.
     */
    private fun setParentalControlProfile(pcProfileRequestModel: PCProfileRequestModel) {
        // The send happens only when this check returns true; the model receives the email and
        // password stored in Hawk, the token, and a tag naming the call.
        if (UserDetailsUtils.disableButtons()) {
            model.setParentalControlProfile(
                    Hawk.get("KEY_LCA_EMAIL_ID"), Hawk.get("KEY_LCA_PASSWORD"), UserDetailsUtils.retrieveToken(),
                    pcProfileRequestModel, "setParentalControlProfile"
            )
        } else {
            // The "performLCALogin" tag lets the view tell this login prompt apart from ordinary
            // API errors.
            showErrorResponse("Please login", "performLCALogin", "")
        }
    }

    /**
     * Sends the global on/off request built by enableDisableParentalControl, behind the same login
     * gate as the profile calls.
     */
    fun setParentalControl(parentalControlRequestModel: ParentalControlRequestModel) {
        if (UserDetailsUtils.disableButtons()) {
            model.setParentalControl(
                    Hawk.get("KEY_LCA_EMAIL_ID"), Hawk.get("KEY_LCA_PASSWORD"), UserDetailsUtils.retrieveToken(),
                    parentalControlRequestModel, "setParentalControl"
            )
        } else {
            showErrorResponse("Please login", "performLCALogin", "")
        }
    }

    /**
     * Unlike the other fetches, this one calls the model without the disableButtons() check.
     */
    fun getHostsAll() {
        model.getAllHosts(Hawk.get("KEY_LCA_EMAIL_ID"), Hawk.get("KEY_LCA_PASSWORD"),
                UserDetailsUtils.retrieveToken(), "getAllHosts")
    }

    /**
     * Fetches the global parental-control state; the result comes back through showResponse tagged
     * "getParentalControl".
     */
    fun getParentalControl() {
        if (UserDetailsUtils.disableButtons()) {
            model.getParentalControl(
                    Hawk.get("KEY_LCA_EMAIL_ID"), Hawk.get("KEY_LCA_PASSWORD"), UserDetailsUtils.retrieveToken(),
                    "getParentalControl"
            )
        } else {
            showErrorResponse("Please login", "performLCALogin", "")
        }
    }

    /**
     * Fetches all profiles under the tag "GET_PROFILE_LIST"; saveProfileResponse or
     * updateProfileResponse can then map the result.
     */
    fun getProfileList() {
        if (UserDetailsUtils.disableButtons()) {
            model.getProfileList(
                    Hawk.get("KEY_LCA_EMAIL_ID"), Hawk.get("KEY_LCA_PASSWORD"), UserDetailsUtils.retrieveToken(),
                    "GET_PROFILE_LIST"
            )
        } else {
            showErrorResponse("Please login", "performLCALogin", "")
        }
    }

    /**
     * Login responses go to the view unchanged, like any other API response.
     */
    override fun showLoginResponse(response: Any?, apiType: String) {
        showResponse(response, apiType)
    }

    /**
     * Login failures are reported with the fixed tag "GET" and an empty error code.
     */
    override fun showLoginErrorResponse(response: String) {
        showErrorResponse(response, "GET", "")
    }

    fun showResponse(response: Any?, apiType: String) {
        view.showResponse(response, apiType)
    }

    /**
     * The check runs before the error is forwarded, so the view updates its URL first and then
     * shows the message.
     */
    fun showErrorResponse(response: String, apiType: String, errorCode: String) {
        // Plain substring match on the exception class name inside the error text.
        if (response.contains("java.security.cert.CertPathValidatorException")) {
            view.updateURL()
        }
        view.showErrorResponse(response, apiType, errorCode)
    }


    //Create Profile Alert Dialog
    fun addProfile(
            context: Context, edtProfileName: EditText, dialog: Dialog,
            profileList: ArrayList<PCProfileDBModel>, idx: String,
            position: Int, errorTextView: TextView
    ) {

        // Checks run in a fixed order: blank name, then a name over 32 characters, then the
        // profile limit for new profiles, then duplicate names.
        if (TextUtils.isEmpty(edtProfileName.text.toString().trim())) {
            errorTextView.text = context.getString(R.string.error_add_profile_name)
            errorTextView.visibility = View.VISIBLE
        } else if (edtProfileName.text.toString().isNotEmpty() && edtProfileName.text.toString().length > 32) {
            errorTextView.text = context.getString(R.string.error_add_profile_name_size)
            errorTextView.visibility = View.VISIBLE
        } else if (idx == "-1" && profileList.size >= ParentalControlUtils.MAX_PROFILE_ADD) {
            dialog.dismiss()
            AlertDialogUtil().errorDialog(context.getString(R.string.error_invalid_profile_Length), context)
        } else {

            // With an empty list there is nothing to compare or modify, so the else branch always
            // sends an ADD.
            if (profileList.size > 0) {
                for (index in 0 until profileList.size) {
                    // Compares against every existing alias, ignoring case and without trimming.
                    // When modifying, the profile's own alias is included, so "Kids" cannot be
                    // renamed to "kids".
                    if (edtProfileName.text.toString().equals(profileList[index].alias, true)) {
                        errorTextView.text = context.getString(R.string.error_same_profile_name)
                        errorTextView.visibility = View.VISIBLE
                        // Returns with the dialog still open so the user can correct the name.
                        return
                    }
                }

                val pcProfileRequestModel = PCProfileRequestModel()
                val profileRequestModel = ProfileRequestModel()

                profileRequestModel.alias = edtProfileName.text.toString()

                // New profiles start unpaused with blockAll "0"; modifications keep the pause
                // state and idx of profileList[position], so position must index the profile being
                // edited.
                if (idx == "-1") {
                    pcProfileRequestModel.opertype = "ADD"
                    profileRequestModel.blockAll = "0"
                } else {
                    pcProfileRequestModel.opertype = "MODIFY"
                    profileRequestModel.blockAll = profileList[position].blockAll
                    profileRequestModel.idx = profileList[position].idx
                }

                pcProfileRequestModel.pcProfileModel = profileRequestModel
                // Progress is shown before the request is sent, and the dialog is dismissed after
                // the send call returns.
                view.showProgress(true)
                setParentalControlProfile(pcProfileRequestModel)
                dialog.dismiss()

            } else {

                val pcProfileRequestModel = PCProfileRequestModel()

                pcProfileRequestModel.opertype = "ADD"
                val profileRequestModel = ProfileRequestModel()
                profileRequestModel.alias = edtProfileName.text.toString()
                profileRequestModel.blockAll = "0"

                pcProfileRequestModel.pcProfileModel = profileRequestModel
                view.showProgress(true)
                setParentalControlProfile(pcProfileRequestModel)
                dialog.dismiss()
            }
        }
    }

    //Pause the internet of a profile
    fun pauseProfileInternet(blockAll: String, pcProfileModelData: PCProfileDBModel) {
        // Sends only the alias, idx and new blockAll, with no device or time lists, so only the
        // pause state changes.
        val profileRequestModel = ProfileRequestModel()
        profileRequestModel.alias = pcProfileModelData.alias
        profileRequestModel.blockAll = blockAll
        profileRequestModel.idx = pcProfileModelData.idx


        val pcProfileRequestModel = PCProfileRequestModel()
        pcProfileRequestModel.opertype = "MODIFY"
        pcProfileRequestModel.pcProfileModel = profileRequestModel

        setParentalControlProfile(pcProfileRequestModel)
    }

    //Add new device
    private fun addDevice(
            pcProfileModelData: PCProfileDBModel, finalAllDeviceList: ArrayList<AllDevicesModel>
    ) {
        // Devices are sent as ADD items nested inside a MODIFY of the profile; the profile's
        // alias, blockAll and idx are resent unchanged.
        val deviceRuleRequestModelList = ArrayList<DeviceRuleRequestModel>()

        val profileRequestModel = ProfileRequestModel()
        profileRequestModel.alias = pcProfileModelData.alias
        profileRequestModel.blockAll = pcProfileModelData.blockAll
        profileRequestModel.idx = pcProfileModelData.idx

        // Store the names and MAC addresses of selected devices
        for (i in finalAllDeviceList.indices) {
            val deviceRuleRequestModel = DeviceRuleRequestModel()
            deviceRuleRequestModel.deviceName = finalAllDeviceList[i].deviceName
            deviceRuleRequestModel.macAddress = finalAllDeviceList[i].macAddress
            // Each device in the list becomes its own ADD item, so the list must already be
            // filtered to selected devices, as addNewDevice does.
            deviceRuleRequestModel.opertype = "ADD"
            deviceRuleRequestModelList.add(deviceRuleRequestModel)
        }

        profileRequestModel.deviceList = deviceRuleRequestModelList

        val pcProfileRequestModel = PCProfileRequestModel()
        pcProfileRequestModel.opertype = "MODIFY"
        pcProfileRequestModel.pcProfileModel = profileRequestModel

        setParentalControlProfile(pcProfileRequestModel)
    }

    //Update Device Data, leaving out router devices, extenders and devices already added to a profile
    fun updateDeviceData(
            profileList: ArrayList<PCProfileDBModel>?,
            allDeviceList: ArrayList<AllDevicesModel>?,
            dbHelper: DBHelper
    ): ArrayList<AllDevicesModel> {

        // Collects every device already assigned to any profile so it can be left out of the list
        // of devices that can be added.
        val responseDeviceAddedListDB = ArrayList<DeviceRuleDBModel>()

        if (profileList != null && profileList.isNotEmpty()) {
            for (responsePCItem in profileList) {
                // Expects deviceList to be non-null on each profile passed in.
                if (responsePCItem.deviceList!!.isNotEmpty()) {
                    for (deviceResponseItem in responsePCItem.deviceList!!) {
                        responseDeviceAddedListDB.add(deviceResponseItem)
                    }
                }
            }
        }
        Hawk.get<String>("CURRET_DEVICE_MACADDRESS")
        val responseDeviceData: ArrayList<RouterInfoDB>
        // Router rows from the network-map database; a device whose MAC matches either MAC column
        // of any row is left out.
        responseDeviceData = NetworkMapDBOperations.getRouterDetails(dbHelper) as ArrayList<RouterInfoDB>
        val allDeviceUpdatedList = ArrayList<AllDevicesModel>()
        allDeviceUpdatedList.clear()
        if (allDeviceList != null && allDeviceList.isNotEmpty()) {
            for (deviceItem in allDeviceList) {
                var isAlreadyAdded = false
                if (responseDeviceData.isNotEmpty()) {
                    for (responseDevicePCItem in responseDeviceData) {
                        val macAddressValue = responseDevicePCItem.macAddress
                        val clientMacAddressValue = responseDevicePCItem.clientMacAddress
                        // A row is compared only when at least one of its two MAC columns is set;
                        // equals on a null receiver is false unless the other value is also null.
                        if (macAddressValue != null || clientMacAddressValue != null) {
                            if (macAddressValue.equals(deviceItem.macAddress, ignoreCase = true) ||
                                    clientMacAddressValue.equals(deviceItem.macAddress, ignoreCase = true)
                            ) {
                                isAlreadyAdded = true
                                break
                            }
                        }
                    }
                }

                // The second exclusion: devices already in some profile, matched by MAC with case
                // ignored.
                if (responseDeviceAddedListDB.isNotEmpty()) {
                    for (responseDeviceItem in responseDeviceAddedListDB) {
                        if (deviceItem.macAddress.equals(responseDeviceItem.macAddress, ignoreCase = true)) {
                            isAlreadyAdded = true
                            break
                        }
                    }
                }

                if (!isAlreadyAdded) {
                    // Names containing "mAX-Ext" are skipped. A null deviceName makes this
                    // expression null rather than false, so devices without a name are also left
                    // out.
                    if (deviceItem.deviceName?.contains("mAX-Ext", ignoreCase = true) == false) {
                        val allDevicesModel = AllDevicesModel()
                        var deviceName: String
                        val deviceDetailsFromDB =
                                NetworkMapDBOperations.getDeviceByMacAddress(dbHelper, deviceItem.macAddress!!)
                        if (!deviceDetailsFromDB.isNullOrEmpty()) {
                            // Empty stored names and types fall back to "Device"; a device absent
                            // from the database keeps its own name, or "Device" if that is empty,
                            // and always gets type "Device".
                            allDevicesModel.deviceName = if (deviceDetailsFromDB[0].friendlyname == "") {
                                "Device"
                            } else {
                                deviceDetailsFromDB[0].friendlyname
                            }
                            allDevicesModel.deviceType = if (deviceDetailsFromDB[0].devicetype == "") {
                                "Device"
                            } else {
                                deviceDetailsFromDB[0].devicetype
                            }
                        } else {
                            deviceName =
                                    if (deviceItem.deviceName.isNullOrEmpty()) "Device" else deviceItem.deviceName!!
                            allDevicesModel.deviceName = deviceName
                            allDevicesModel.deviceType = "Device"
                        }

                        allDevicesModel.macAddress = deviceItem.macAddress
                        // The selection flag is carried over so ticks made before the list was
                        // rebuilt are kept.
                        allDevicesModel.deviceSelected = deviceItem.deviceSelected
                        allDeviceUpdatedList.add(allDevicesModel)
                    }
                }
            }
        }

        return allDeviceUpdatedList
    }

    //Change states of devices adding list
    fun changeState(previousList: ArrayList<AllDevicesModel>, macAddress: String?): Boolean {
        // Returns the selection flag of the first entry whose MAC matches exactly, case-sensitive;
        // returns false when no entry matches or the MAC is null and no entry has a null MAC.
        for (items in previousList) {
            if (items.macAddress == macAddress) {
                return items.deviceSelected
            }
        }
        return false
    }

    //Set TimeBlock Start and End Time
    fun setTimeBlock(
            context: Context,
            cbMonday: Boolean,
            cbTuesday: Boolean,
            cbWednesday: Boolean,
            cbThursday: Boolean,
            cbFriday: Boolean,
            cbSaturday: Boolean,
            cbSunday: Boolean,
            cbEveryday: Boolean,
            startTime: String,
            endTime: String,
            pcProfileModelData: PCProfileDBModel,
            timeList: ArrayList<TimeRuleDBModel>,
            timeListPosition: Int,
            dialog: Dialog
    ) {

        // An empty string means valid; any message set below is shown in an error dialog and
        // nothing is sent.
        var error = ""

        if (!cbEveryday && !cbSunday && !cbMonday && !cbTuesday && !cbWednesday &&
                !cbThursday && !cbFriday && !cbSaturday && !cbEveryday
        ) {
            // At least one day or "every day" must be ticked.
            error = context.getString(R.string.select_restrict_by_date)
        } else if (startTime.equals("Add", true) ||
                endTime.equals("Add", true)
        ) {//Start and End Time should not be empty
            // "Add" is the placeholder shown when a time has not been picked; any other value must
            // parse as HH:mm below.
            error = context.getString(R.string.select_start_end_time)

        } else if (startTime == endTime) {
            // Equal start and end times are rejected, so a block always has a non-zero length.
            error = context.getString(R.string.compare_start_end_time)
        }

        if (error.isEmpty()) {

            //Start time
            val startTimeFormated: Date = sdf.parse(startTime.trim())

            //End time
            val endTimeFormated: Date = sdf.parse(endTime.trim())

            val isOverNight: Boolean
            var particularTimeRuleRequestModel = ArrayList<TimeRuleRequestModel>()

            // A start later than the end means the block crosses midnight. For example,
            // 22:00–06:00 on Monday becomes 22:00–23:59 on "Mon" plus 00:00–06:00 on "Tue";
            // 08:00–12:00 stays a single rule.
            if (startTimeFormated.time > endTimeFormated.time) {
                //isOverNight for end of the day, critical time rule
                isOverNight = true
                particularTimeRuleRequestModel = addEditTimeRule(
                        cbMonday, cbTuesday, cbWednesday, cbThursday, cbFriday,
                        cbSaturday, cbSunday, cbEveryday, timeList, timeListPosition,
                        startTime, endTime, 2
                )
            } else {
                isOverNight = false
                particularTimeRuleRequestModel = addEditTimeRule(
                        cbMonday, cbTuesday, cbWednesday, cbThursday, cbFriday,
                        cbSaturday, cbSunday, cbEveryday, timeList, timeListPosition,
                        startTime, endTime, 1
                )
            }

            // Even a valid block is refused when one of its generated rules matches an existing
            // rule on start, end and day flags.
            error = checkWeatherParticularTimeRuleIsAdd(
                    timeList, particularTimeRuleRequestModel, context
            )

            if (error.isEmpty()) {
                // New rules add to the count. Editing a same-day block replaces one rule in place,
                // so the count stays the same. Editing an overnight block still adds both
                // generated rules to the count.
                var newArrLength = timeList.size + particularTimeRuleRequestModel.size
                if (!isOverNight && timeListPosition != -1) { //Update and not overnight time block
                    newArrLength = timeList.size
                }

                // Hard limit of 10 rules per profile. For example, 9 existing rules plus a new
                // overnight block gives 11, which is refused, while 9 plus a same-day block gives
                // exactly 10, which is sent.
                if (newArrLength <= 10) {
                    dialog.dismiss()

                    val profileRequestModel = ProfileRequestModel()
                    profileRequestModel.alias = pcProfileModelData.alias
                    profileRequestModel.blockAll = pcProfileModelData.blockAll
                    profileRequestModel.idx = pcProfileModelData.idx

                    // Copies each generated rule into a fresh request object with opertype,
                    // enable, days and times, leaving out the helper timeBlock flags used only for
                    // the duplicate check.
                    val timeRuleRequestModel = ArrayList<TimeRuleRequestModel>()
                    for (timeRuleIndex in particularTimeRuleRequestModel.indices) {
                        val timeRule = TimeRuleRequestModel()
                        timeRule.opertype = particularTimeRuleRequestModel[timeRuleIndex].opertype
                        timeRule.enable = particularTimeRuleRequestModel[timeRuleIndex].enable
                        timeRule.days = particularTimeRuleRequestModel[timeRuleIndex].days
                        timeRule.endTime = particularTimeRuleRequestModel[timeRuleIndex].endTime
                        timeRule.startTime = particularTimeRuleRequestModel[timeRuleIndex].startTime
                        if (timeRule.idx != "") {
                            timeRule.idx = particularTimeRuleRequestModel[timeRuleIndex].idx
                        }
                        timeRuleRequestModel.add(timeRule)
                    }
                    profileRequestModel.timeRule = timeRuleRequestModel

                    val pcProfileRequestModel = PCProfileRequestModel()
                    pcProfileRequestModel.opertype = "MODIFY"
                    pcProfileRequestModel.pcProfileModel = profileRequestModel

                    view.showProgress(true)
                    // Sets a shared ArrisUtils flag before the request goes out.
                    ArrisUtils.showAlert = true
                    setParentalControlProfile(pcProfileRequestModel)
                } else {
                    AlertDialogUtil().errorDialog(
                            context.getString(R.string.error_invalid_overnight_timeRule_length), context
                    )
                }
            } else {
                AlertDialogUtil().errorDialog(error, context)
            }

        } else {
            AlertDialogUtil().errorDialog(error, context)
        }
    }

    /**
     * Builds one rule for a same-day block or two for an overnight block. Index 0 covers the start
     * time up to the end time, or up to 23:59 when split; index 1 covers 00:00 to the end time on
     * the following days.
     */
    private fun addEditTimeRule(
            cbMonday: Boolean,
            cbTuesday: Boolean,
            cbWednesday: Boolean,
            cbThursday: Boolean,
            cbFriday: Boolean,
            cbSaturday: Boolean,
            cbSunday: Boolean,
            cbEveryday: Boolean,
            timeBlockList: ArrayList<TimeRuleDBModel>,
            timeBlockListPosition: Int,
            timeBlockStartTime: String,
            timeBlockEndTime: String,
            noOfTimeRules: Int
    ): ArrayList<TimeRuleRequestModel> {

        val timeRuleRequestModelList = ArrayList<TimeRuleRequestModel>()
        for (index in 0 until noOfTimeRules) {
            val timeRuleRequestModel = TimeRuleRequestModel()

            // When editing, index 0 modifies the existing rule and keeps its idx and enable state.
            // Index 1 is always a new, enabled rule with an empty idx, because the second half
            // does not exist yet.
            if (timeBlockListPosition != -1) {
                if (index != 1) {
                    timeRuleRequestModel.opertype = "MODIFY"
                    timeRuleRequestModel.idx = timeBlockList[timeBlockListPosition].idx
                    timeRuleRequestModel.enable = timeBlockList[timeBlockListPosition].enable
                } else {
                    timeRuleRequestModel.opertype = "ADD"
                    timeRuleRequestModel.enable = "1"
                    timeRuleRequestModel.idx = ""
                }
            } else {
                // A new block sends every generated rule as an enabled ADD.
                timeRuleRequestModel.opertype = "ADD"
                timeRuleRequestModel.enable = "1"
            }

            val updatedDays = when (index) {
                0 -> {

                    timeRuleRequestModel.startTime = timeBlockStartTime
                    if (noOfTimeRules == 2) {
                        timeRuleRequestModel.endTime = "23:59"
                    } else {
                        timeRuleRequestModel.endTime = timeBlockEndTime
                    }

                    //Since selected time rule is getting divided into 2 blocks i.e. one is for 23:59 and another 00:00
                    updateDays(
                            cbMonday, cbTuesday, cbWednesday, cbThursday, cbFriday,
                            cbSaturday, cbSunday, cbEveryday, 1
                    )
                }
                else -> {
                    timeRuleRequestModel.startTime = "00:00" //Start time
                    timeRuleRequestModel.endTime = timeBlockEndTime

                    //Since selected time rule is getting divided into 2 blocks i.e. one is for 23:59 and another 00:00
                    updateDays(
                            cbMonday, cbTuesday, cbWednesday, cbThursday, cbFriday,
                            cbSaturday, cbSunday, cbEveryday, 2
                    )
                }
            }

            // timeBlock holds the day flags for checkWeatherParticularTimeRuleIsAdd; days holds
            // the comma-joined day names sent to the router.
            timeRuleRequestModel.timeBlock = updatedDays

            timeRuleRequestModel.days = updatedDays?.daysSelected
            timeRuleRequestModelList.add(timeRuleRequestModel)
        }

        return timeRuleRequestModelList

    }

    /**
     * Returns the duplicate-rule message when any candidate matches an existing rule exactly,
     * otherwise an empty string. Matching needs equal start, equal end and identical day flags, so
     * overlapping but different rules pass.
     */
    private fun checkWeatherParticularTimeRuleIsAdd(
            timeBlockList: ArrayList<TimeRuleDBModel>,
            overNightTimeRuleList: ArrayList<TimeRuleRequestModel>, context: Context
    ): String {

        var error = ""

        if (timeBlockList.isNotEmpty()) {
            for (timeBlockItem in timeBlockList) {
                // Turns each stored rule's days string into flags through
                // ParentalControlUtils.updateLogicDays; the stored rule must have non-null days.
                val selectDays = ParentalControlUtils.updateLogicDays(timeBlockItem.days!!)
                if (overNightTimeRuleList.isNotEmpty()) {
                    for (overNightTimeRuleItem in overNightTimeRuleList) {
                        if (overNightTimeRuleItem.startTime.equals(timeBlockItem.startTime, false) &&
                                overNightTimeRuleItem.endTime.equals(timeBlockItem.endTime, false) &&
                                overNightTimeRuleItem.timeBlock?.isEveryDay == selectDays.isEveryDay &&
                                overNightTimeRuleItem.timeBlock?.isMonday == selectDays.isMonday &&
                                overNightTimeRuleItem.timeBlock?.isTuesday == selectDays.isTuesday &&
                                overNightTimeRuleItem.timeBlock?.isWednesday == selectDays.isWednesday &&
                                overNightTimeRuleItem.timeBlock?.isThursday == selectDays.isThursday &&
                                overNightTimeRuleItem.timeBlock?.isFriday == selectDays.isFriday &&
                                overNightTimeRuleItem.timeBlock?.isSaturday == selectDays.isSaturday &&
                                overNightTimeRuleItem.timeBlock?.isSunday == selectDays.isSunday
                        ) {
                            error = context.getString(R.string.error_same_time_rule)
                            // Leaves only the inner loop; the outer loop continues, but the error
                            // is never cleared once set.
                            break
                        }
                    }
                }
            }
        }

        return error
    }

    /**
     * The last parameter is the block number from addEditTimeRule: 1 keeps the ticked days, and 2
     * shifts every day forward by one for the after-midnight half.
     */
    private fun updateDays(
            cbMonday: Boolean, cbTuesday: Boolean, cbWednesday: Boolean, cbThursday: Boolean,
            cbFriday: Boolean, cbSaturday: Boolean, cbSunday: Boolean, isEveryDay: Boolean, timeBlockListPosition: Int
    ): TimeBlockModel {


        val timeBlockModel = TimeBlockModel()

        var updatedDays = ""
        // "Every day" overrides the individual days in the string sent, though the single-day
        // flags below still copy the checkboxes.
        if (isEveryDay) {
            timeBlockModel.isEveryDay = true
            updatedDays = "Sun,Mon,Tue,Wed,Thu,Fri,Sat"
        } else {
            //The second block of an overnight rule falls on the following day
            updatedDays = updateDaysStructure(cbSunday, timeBlockListPosition, "Sun", "Mon", updatedDays)
            // Days are appended in Sunday-to-Saturday source order, so the output follows that
            // order rather than calendar order. For example, Saturday and Monday in block 2 give
            // "Tue,Sun".
            updatedDays = updateDaysStructure(cbMonday, timeBlockListPosition, "Mon", "Tue", updatedDays)
            updatedDays = updateDaysStructure(cbTuesday, timeBlockListPosition, "Tue", "Wed", updatedDays)
            updatedDays = updateDaysStructure(cbWednesday, timeBlockListPosition, "Wed", "Thu", updatedDays)
            updatedDays = updateDaysStructure(cbThursday, timeBlockListPosition, "Thu", "Fri", updatedDays)
            updatedDays = updateDaysStructure(cbFriday, timeBlockListPosition, "Fri", "Sat", updatedDays)
            updatedDays = updateDaysStructure(cbSaturday, timeBlockListPosition, "Sat", "Sun", updatedDays)
        }

        timeBlockModel.daysSelected = updatedDays

        // The flags are shifted the same way as the names, so a block-2 rule for ticked Sunday has
        // isMonday true. This lets the duplicate check compare it against the stored next-day
        // rule.
        if (timeBlockListPosition == 2) {
            timeBlockModel.isSunday = cbSaturday
            timeBlockModel.isMonday = cbSunday
            timeBlockModel.isTuesday = cbMonday
            timeBlockModel.isWednesday = cbTuesday
            timeBlockModel.isThursday = cbWednesday
            timeBlockModel.isFriday = cbThursday
            timeBlockModel.isSaturday = cbFriday
        } else {
            timeBlockModel.isSunday = cbSunday
            timeBlockModel.isMonday = cbMonday
            timeBlockModel.isTuesday = cbTuesday
            timeBlockModel.isWednesday = cbWednesday
            timeBlockModel.isThursday = cbThursday
            timeBlockModel.isFriday = cbFriday
            timeBlockModel.isSaturday = cbSaturday
        }

        return timeBlockModel
    }

    /**
     * Appends the day only when it is ticked, using the next day's name for block 2 and the day's
     * own name otherwise.
     */
    private fun updateDaysStructure(
            selectedDay: Boolean, timeRulePosition: Int, currentDay: String,
            updatedDay: String, daysSelected: String
    ): String {
        var updatedDays = daysSelected
        if (selectedDay) {
            updatedDays = manyDaysSelected(updatedDays,
                    if (timeRulePosition == 2) {
                        updatedDay
                    } else {
                        currentDay
                    }
            )
        }
        return updatedDays
    }

    /**
     * Joins with a comma only after the first entry, so "" plus "Mon" gives "Mon", and "Mon" plus
     * "Wed" gives "Mon,Wed".
     */
    private fun manyDaysSelected(daysSelected: String, particularDayReplacement: String): String {
        var selectedString = daysSelected
        if (selectedString.isNotEmpty()) { //If a day is already selected, separate
            // the next one with a comma
            selectedString = "$selectedString,"
        }
        selectedString = "$selectedString$particularDayReplacement"
        return selectedString
    }

    //Delete Device from a profile
    fun deleteDevice(pcProfileModelData: PCProfileDBModel, deviceRuleModel: DeviceRuleDBModel) {
        // Removes one device from a profile by its idx alone, as a DELETE item inside a MODIFY of
        // the profile.
        val deviceRuleRequestModelList = ArrayList<DeviceRuleRequestModel>()
        val profileRequestModel = ProfileRequestModel()
        profileRequestModel.alias = pcProfileModelData.alias
        profileRequestModel.blockAll = pcProfileModelData.blockAll
        profileRequestModel.idx = pcProfileModelData.idx

        val deviceRuleRequestModel = DeviceRuleRequestModel()
        deviceRuleRequestModel.idx = deviceRuleModel.idx
        deviceRuleRequestModel.opertype = "DELETE"
        deviceRuleRequestModelList.add(deviceRuleRequestModel)
        profileRequestModel.deviceList = deviceRuleRequestModelList

        val pcProfileRequestModel = PCProfileRequestModel()
        pcProfileRequestModel.opertype = "MODIFY"
        pcProfileRequestModel.pcProfileModel = profileRequestModel

        setParentalControlProfile(pcProfileRequestModel)
    }

    //Enable and disable time block
    fun timeBlockEnableDisable(
            isChecked: Boolean,
            timeRuleModelData: TimeRuleDBModel,
            pcProfileModelData: PCProfileDBModel
    ) {
        // Resends the stored rule's days, times and idx unchanged, flipping only enable to "1" or
        // "0".
        val timeRuleRequestModelList = ArrayList<TimeRuleRequestModel>()
        val profileRequestModel = ProfileRequestModel()
        profileRequestModel.alias = pcProfileModelData.alias
        profileRequestModel.blockAll = pcProfileModelData.blockAll
        profileRequestModel.idx = pcProfileModelData.idx

        val timeRuleRequestModel = TimeRuleRequestModel()
        timeRuleRequestModel.idx = timeRuleModelData.idx
        timeRuleRequestModel.days = timeRuleModelData.days
        timeRuleRequestModel.endTime = timeRuleModelData.endTime
        timeRuleRequestModel.startTime = timeRuleModelData.startTime
        timeRuleRequestModel.opertype = "MODIFY"
        timeRuleRequestModel.enable = if (isChecked) "1" else "0"
        timeRuleRequestModelList.add(timeRuleRequestModel)
        profileRequestModel.timeRule = timeRuleRequestModelList

        val pcProfileRequestModel = PCProfileRequestModel()
        pcProfileRequestModel.opertype = "MODIFY"
        pcProfileRequestModel.pcProfileModel = profileRequestModel

        setParentalControlProfile(pcProfileRequestModel)
    }

    //Delete time block
    fun deleteTimeBlock(timeRuleModelData: TimeRuleDBModel, pcProfileModelData: PCProfileDBModel) {
        // Deletes by idx only. For an overnight block stored as two rules, only the rule passed in
        // is removed.
        val timeRuleRequestModelList = ArrayList<TimeRuleRequestModel>()
        val profileRequestModel = ProfileRequestModel()
        profileRequestModel.alias = pcProfileModelData.alias
        profileRequestModel.blockAll = pcProfileModelData.blockAll
        profileRequestModel.idx = pcProfileModelData.idx

        val timeRuleRequestModel = TimeRuleRequestModel()
        timeRuleRequestModel.idx = timeRuleModelData.idx
        timeRuleRequestModel.opertype = "DELETE"
        timeRuleRequestModelList.add(timeRuleRequestModel)
        profileRequestModel.timeRule = timeRuleRequestModelList

        val pcProfileRequestModel = PCProfileRequestModel()
        pcProfileRequestModel.opertype = "MODIFY"
        pcProfileRequestModel.pcProfileModel = profileRequestModel

        setParentalControlProfile(pcProfileRequestModel)
    }

    //Enable and Disable Parental control
    fun enableDisableParentalControl(enableDisableParentalControl: String) {
        // The enable value is passed through unchanged; this goes through setParentalControl, not
        // the profile request path.
        val parentalControlRequestModel = ParentalControlRequestModel()
        parentalControlRequestModel.opertype = "MODIFY"

        val pcModel = PCModel()
        pcModel.enable = enableDisableParentalControl
        parentalControlRequestModel.PCRequest = pcModel
        setParentalControl(parentalControlRequestModel)
    }

    //Add new Device Popup
    fun addNewDevice(
            pcProfileModel: PCProfileDBModel,
            allDeviceList: ArrayList<AllDevicesModel>,
            context: Context
    ) {
        // Only ticked devices are sent; with none ticked, an error dialog is shown and no progress
        // indicator appears.
        val selectedDeviceList = ArrayList<AllDevicesModel>()
        for (items in allDeviceList.indices) {
            if (allDeviceList[items].deviceSelected) {
                selectedDeviceList.add(allDeviceList[items])
            }
        }

        if (selectedDeviceList.size > 0) {
            view.showProgress(true)
            addDevice(pcProfileModel, selectedDeviceList)
        } else {
            ProfileAlertDialog.errorDialog(context.getString(R.string.no_devices_message),
                    context, false, false,
                    context.getString(R.string.ok), "", null, -1)
        }
    }

    //Add new Timeblock Popup
    fun addNewTimeBlock(
            pcProfileModel: PCProfileDBModel,
            fragmentManager: FragmentManager?,
            timeList: ArrayList<TimeRuleDBModel>,
            presenter: ParentalControlPresenter, context: Context
    ) {

        // Opens the add dialog with position -1, the value setTimeBlock and addEditTimeRule read
        // as a new block, and only while fewer than ParentalControlUtils.MAX_TIME_BLOCK rules
        // exist.
        if ((timeList.size < ParentalControlUtils.MAX_TIME_BLOCK)) {
            ProfileAlertDialog.addEditTimeBlockDialog(
                    context, pcProfileModel, fragmentManager, timeList,
                    -1, presenter
            )
        } else {
            ProfileAlertDialog.errorDialog(context.getString(R.string.error_invalid_timeRule_length),
                    context, false, false, context.getString(R.string.ok),
                    "", null, -1)
        }
    }

    //Check weather current date is matched with selected time rule
    fun blockedProfileList(profileList: ArrayList<PCProfileDBModel>): ArrayList<PCProfileDBModel> {
        // Returns only the profiles blocked right now: paused profiles, plus profiles with an
        // enabled rule whose time range and days include the current moment.
        var shouldSetTimeBlocked: Boolean
        var isDaysSelected: Boolean
        val cal = Calendar.getInstance()
        val hour: Int = cal[Calendar.HOUR_OF_DAY]
        val minute: Int = cal[Calendar.MINUTE]
        // The day name is formatted in English so it matches the stored three-letter names,
        // e.g. "Mon".
        val sdfDate = SimpleDateFormat("EEE", Locale.ENGLISH)
        val now = Date()
        val dayOfTheWeek = sdfDate.format(now)
        val modifiedProfileArray: ArrayList<PCProfileDBModel> = ArrayList()
        // Hour and minute are not zero-padded, for example "9:5", and the result is parsed with
        // the same "HH:mm" formatter as the stored rule times.
        val current = "$hour:$minute"
        if (profileList.size > 0) {
            for (profileData in profileList) {
                //BlockAll (Pause internet is set)
                shouldSetTimeBlocked = profileData.blockAll == "1"
                if (!shouldSetTimeBlocked) {
                    // Expects timeRule to be non-null for profiles that are not paused.
                    if (profileData.timeRule?.size!! > 0) {
                        for (timeItems in profileData.timeRule!!) {
                            val startTime: Date = sdf.parse(timeItems.startTime?.trim())
                            val endTime: Date = sdf.parse(timeItems.endTime?.trim())
                            val startTimeMillis = startTime.time
                            val endTimeMillis = endTime.time

                            //Current time
                            val currentTime: Date = sdf.parse(current)
                            val curTime = currentTime.time

                            // Rules that have not started yet are skipped; checking continues with
                            // the next rule.
                            if (curTime < startTimeMillis) {
                                shouldSetTimeBlocked = false
                                continue
                            }

                            if (curTime >= startTimeMillis) {
                                // The end time is exclusive and the rule must be enabled. For
                                // example, a 22:00–23:59 rule blocks at 22:30, but a 00:00–06:00
                                // rule does not block at 06:00.
                                shouldSetTimeBlocked = curTime < endTimeMillis && timeItems.enable == "1"

                                val days = timeItems.days
                                // A substring search of the stored days for the English
                                // three-letter day name, for example "Mon" in "Sun,Mon".
                                isDaysSelected = days != null &&
                                        days.indexOf(dayOfTheWeek) != -1

                                if (shouldSetTimeBlocked && isDaysSelected) {
                                    shouldSetTimeBlocked = true
                                    break
                                }
                                // Resetting to false keeps a time match on the wrong day from
                                // marking the profile as blocked if it is the last rule checked.
                                shouldSetTimeBlocked = false
                            }
                        }
                    }
                }

                if (shouldSetTimeBlocked) {
                    // Each returned profile is changed in place by setting blockedDevices to false
                    // on the caller's own object.
                    profileData.blockedDevices = false
                    modifiedProfileArray.add(profileData)
                }
            }
        }
        return modifiedProfileArray
    }

    /**
     * Deleting sends only the profile idx, with no alias or lists.
     */
    fun deleteProfile(pcProfileModel: PCProfileDBModel) {
        val profileRequestModel = ProfileRequestModel()
        profileRequestModel.idx = pcProfileModel.idx

        val pcProfileRequestModel = PCProfileRequestModel()
        pcProfileRequestModel.opertype = "DELETE"
        pcProfileRequestModel.pcProfileModel = profileRequestModel

        setParentalControlProfile(pcProfileRequestModel)
    }

    //DATABASE OPERATIONS
    fun saveParentalControlResponse(pcResponse: PCModel?, dbHelper: DBHelper?) {
        // Clears the stored parental-control rows before writing, so only the newest state is
        // kept; with a null helper, nothing is deleted or saved.
        if (dbHelper != null) {
            dbHelper.deleteAllObjectsInParticularEmail(PCDBModel::class.java)
        }
        val data = PCDBModel()
        // A null response still stores a row with null fields, tagged with the current email.
        data.enable = pcResponse?.enable
        data.numOfProfiles = pcResponse?.numOfProfiles
        data.numOfUrlsBlck = pcResponse?.numOfUrlsBlck
        data.emailId = Hawk.get<String>("KEY_LCA_EMAIL_ID")
        try {
            dbHelper?.createOrUpdate(data, PCDBModel::class.java)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * Same mapping as saveParentalControlResponse, but returned without touching the database.
     */
    fun updateParentalControlResponse(pcResponse: PCModel?): PCDBModel {
        val data = PCDBModel()
        data.enable = pcResponse?.enable
        data.numOfProfiles = pcResponse?.numOfProfiles
        data.numOfUrlsBlck = pcResponse?.numOfUrlsBlck
        data.emailId = Hawk.get<String>("KEY_LCA_EMAIL_ID")
        return data
    }

    fun getPCDbModelData(dbHelper: DBHelper): PCDBModel? {
        // Looks up the single row whose email_id column equals the email stored in Hawk.
        return dbHelper.querySingleData(PCDBModel::class.java, "email_id", Hawk.get<String>("KEY_LCA_EMAIL_ID"))
    }

    fun saveProfileResponse(pcProfileList: List<PCProfileModel>?, dbHelper: DBHelper?) {
        if (dbHelper != null) {
            // All stored profiles are removed first, then each server profile is written again, so
            // profiles deleted on the router disappear locally too.
            dbHelper.deleteAllObjectsInParticularEmail(PCProfileDBModel::class.java)
        }
        pcProfileList?.let {
            for (arrayData in pcProfileList) {
                val profileData = PCProfileDBModel()
                profileData.idx = arrayData.idx
                profileData.alias = arrayData.alias
                profileData.blockAll = arrayData.blockAll
                if (arrayData.deviceList != null) {
                    val deviceList = ArrayList<DeviceRuleDBModel>()
                    // Device names and types are resolved the same way as in updateDeviceData: the
                    // network-map entry is used first, with "Device" as the fallback. The server's
                    // device MAC must be non-null.
                    for (device in arrayData.deviceList!!) {
                        val deviceData = DeviceRuleDBModel()
                        deviceData.deviceName = device.deviceName
                        deviceData.idx = device.idx
                        deviceData.macAddress = device.macAddress
                        val deviceDetailsFromDB = dbHelper?.let { db ->
                            NetworkMapDBOperations.getDeviceByMacAddress(db, device.macAddress!!)
                        }

                        if (!deviceDetailsFromDB.isNullOrEmpty()) {
                            deviceData.deviceName = if (deviceDetailsFromDB[0].friendlyname == "")
                                "Device"
                            else
                                deviceDetailsFromDB[0].friendlyname
                            deviceData.deviceType = if (deviceDetailsFromDB[0].devicetype == "")
                                "Device"
                            else
                                deviceDetailsFromDB[0].devicetype
                        } else {

                            deviceData.deviceName = if (device.deviceName == "")
                                "Device"
                            else
                                device.deviceName

                            deviceData.deviceType = "Device"
                        }

                        deviceData.deviceType
                        deviceList.add(deviceData)
                    }
                    profileData.deviceList = deviceList
                }

                if (arrayData.timeRule != null) {
                    val timeBlock = ArrayList<TimeRuleDBModel>()
                    // Time rules are copied unchanged, including both halves of any split
                    // overnight block as separate rules.
                    for (time in arrayData.timeRule!!) {
                        val timeRuleData = TimeRuleDBModel()
                        timeRuleData.days = time.days
                        timeRuleData.idx = time.idx
                        timeRuleData.enable = time.enable
                        timeRuleData.endTime = time.endTime
                        timeRuleData.startTime = time.startTime
                        timeBlock.add(timeRuleData)
                    }
                    profileData.timeRule = timeBlock
                }

                // Each profile is tagged with the current email so getProfileData and the delete
                // above only touch this account's rows.
                profileData.emailId = Hawk.get<String>("KEY_LCA_EMAIL_ID")
                try {
                    dbHelper?.createOrUpdate(profileData, PCProfileDBModel::class.java)
                } catch (e: SQLException) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Produces the same records as saveProfileResponse without writing them; a null list gives an
     * empty result.
     */
    fun updateProfileResponse(
            pcProfileList: List<PCProfileModel>?,
            dbHelper: DBHelper
    ): ArrayList<PCProfileDBModel> {
        val profileArray: ArrayList<PCProfileDBModel> = ArrayList()
        pcProfileList?.let {
            for (arrayData in pcProfileList) {
                val profileData = PCProfileDBModel()
                profileData.idx = arrayData.idx
                profileData.alias = arrayData.alias
                profileData.blockAll = arrayData.blockAll
                if (arrayData.deviceList != null) {
                    val deviceList = ArrayList<DeviceRuleDBModel>()
                    for (device in arrayData.deviceList!!) {
                        val deviceData = DeviceRuleDBModel()
                        deviceData.deviceName = device.deviceName
                        deviceData.idx = device.idx
                        deviceData.macAddress = device.macAddress

                        val deviceDetailsFromDB = dbHelper?.let { db ->
                            NetworkMapDBOperations.getDeviceByMacAddress(db, device.macAddress!!)
                        }

                        if (!deviceDetailsFromDB.isNullOrEmpty()) {
                            deviceData.deviceName = if (deviceDetailsFromDB[0].friendlyname == "")
                                "Device"
                            else
                                deviceDetailsFromDB[0].friendlyname
                            deviceData.deviceType = if (deviceDetailsFromDB[0].devicetype == "")
                                "Device"
                            else
                                deviceDetailsFromDB[0].devicetype
                        } else {

                            deviceData.deviceName = if (device.deviceName == "")
                                "Device"
                            else
                                device.deviceName

                            deviceData.deviceType = "Device"
                        }

                        deviceList.add(deviceData)
                    }
                    profileData.deviceList = deviceList
                }

                if (arrayData.timeRule != null) {
                    val timeBlock = ArrayList<TimeRuleDBModel>()
                    for (time in arrayData.timeRule!!) {
                        val timeRuleData = TimeRuleDBModel()
                        timeRuleData.days = time.days
                        timeRuleData.idx = time.idx
                        timeRuleData.enable = time.enable
                        timeRuleData.endTime = time.endTime
                        timeRuleData.startTime = time.startTime
                        timeBlock.add(timeRuleData)
                    }
                    profileData.timeRule = timeBlock
                }

                // The email tag is set here too, so these in-memory records match the stored ones.
                profileData.emailId = Hawk.get("KEY_LCA_EMAIL_ID")

                profileArray.add(profileData)
            }
        }
        return profileArray
    }

    fun getProfileData(dbHelper: DBHelper): ArrayList<PCProfileDBModel> {
        // Returns the stored profiles for the current email; the result of the query is cast to
        // ArrayList.
        return dbHelper.query(
                PCProfileDBModel::class.java,
                "email_id",
                Hawk.get<String>("KEY_LCA_EMAIL_ID")
        ) as ArrayList<PCProfileDBModel>
    }
}
