/*
 * Saves one network-management response into the local ORMLite database on a background thread,
 * then posts an EventBus event. doInBackground reads the signed-in user row by the email stored in
 * Hawk and branches on the runtime type of modelObj: network map, host list, device info,
 * friendly-name JSON, firmware, front-haul Wi-Fi, traffic metrics, back-haul link speed or
 * friendly-name update. Most branches match the user's router and device rows by lower-cased MAC
 * or upper-cased serial and write them through createOrUpdate. A network-map save rebuilds
 * NetworkMapDBOperations.connectedDevices, which a later host-list save reads to set isActive.
 * onPostExecute repeats the type chain to pick the event.
 */
package com.calbevel.telco.ormlite.model.networkmap

import android.net.wifi.WifiManager
import android.util.Log
import com.android.cloudmodule.eco.requests.EcoAddUpdateFriendlyName
import com.android.dmkmodule.models.response.BackHaulLinkSpeedResponse
import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.FrontHaulWiFiModel
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.HostsList
import com.android.dmkmodule.models.response.HostsResponseModel
import com.android.dmkmodule.models.response.Metric
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.PhysicalInterfaceModel
import com.android.dmkmodule.models.response.ResponseMetricsAll
import com.android.dmkmodule.models.response.RootModel
import com.android.dmkmodule.models.response.RouterClassModel
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.calbevel.telco.Const
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.database.entity.DeviceInfoDB
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.networksetting.FrontHaulWiFiDBModel
import com.calbevel.telco.ui.events.DataMetricsDBEvent
import com.calbevel.telco.ui.events.DeviceInfoDBEvent
import com.calbevel.telco.ui.events.FirmwareDBEvent
import com.calbevel.telco.ui.events.FriendlyNameDBUpdated
import com.calbevel.telco.ui.events.FriendlyNameEvent
import com.calbevel.telco.ui.events.FrountHaultDBEvent
import com.calbevel.telco.ui.events.HostAllSavedEvent
import com.calbevel.telco.ui.events.LinkSpeedBhEvent
import com.calbevel.telco.ui.events.NetworkMapResponseEvent
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.TagUtil
import com.j256.ormlite.stmt.QueryBuilder
import com.orhanobut.hawk.Hawk
import io.fabric.sdk.android.services.concurrency.AsyncTask
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each instance performs one save. modelObj, given at construction, is the only input, and its
 * runtime type picks both the branch in doInBackground and the event in onPostExecute. The String
 * params passed to execute are never read. A null modelObj, or one of a type not listed, matches
 * no branch, saves nothing and posts no event.
 */
class SaveDbTask(private val dbHelper: DBHelper, private val modelObj: Any?) :
    AsyncTask<String, String, String>() {

    /**
     * Returns "Done" on each path that finishes. The firmware branch may return it early after
     * updating one row, and every other branch falls through to the final return. Only the
     * network-map and friendly-name JSON branches catch exceptions. An exception thrown in any
     * other branch propagates out of doInBackground.
     */
    override fun doInBackground(vararg params: String?): String {

        // Every query below that filters on USERID uses this row. That keeps reads, writes and
        // deletions limited to the account whose email is stored in Hawk under Const.AUTH_EMAIL.
        val userInfoDB =
            NetworkMapDBOperations.getUserByEmail(dbHelper, Hawk.get(Const.AUTH_EMAIL))
        val map = HashMap<String, Any>()
        if (modelObj is NetWorkMapAllResponse) {
            try {
                // A null or empty router list skips the whole branch, including the BSSID reset
                // and the stale-router clean-up. Stored rows then stay exactly as they were.
                val routerModelList: List<RouterClassModel>? =
                    (modelObj as NetWorkMapAllResponse).routerClassList
                if (!routerModelList.isNullOrEmpty()) {
                    val list = ArrayList<String>()
                    // Clears every stored BSSID row of this user before the loop adds rows again.
                    // The table then holds only the BSSIDs of the current response, not a mix with
                    // those of earlier saves.
                    val qb: QueryBuilder<BSSIDValuesForUser, *> =
                        dbHelper.getDao(BSSIDValuesForUser::class.java).queryBuilder()
                    qb.where().eq("USERID", userInfoDB)
                    val bssiList =
                        dbHelper.queryByPrepared(qb.prepare(), BSSIDValuesForUser::class.java)

                    if (!bssiList.isNullOrEmpty()) {
                        val isBSSiDdeleted =
                            dbHelper.deleteObjects(BSSIDValuesForUser::class.java, bssiList)
                        ArrisLog.saveLog(
                            TagUtil.shortFrom(this),
                            "SaveInDB",
                            "bssids deletd${isBSSiDdeleted}"
                        )
                    }

                    // A fresh map replaces the shared one on each network-map save, and client
                    // MACs are added to it lower-cased in the client loop. The host-list branch
                    // reads this map to set each host's isActive. If this response lists no
                    // clients, the map stays empty and the host branch falls back to the host's
                    // own active field.
                    NetworkMapDBOperations.connectedDevices = LinkedHashMap()

                    // The index matters. The router at position 0 is marked MainAp and the others
                    // extender, and the serial of position 0 is used to find each extender's
                    // parent row.
                    for (i in routerModelList.indices) {
                        // Reset for each router, so a router with no qualifying 2.4G interface
                        // stores null SSID and BSSID rather than values carried over from the
                        // previous router.
                        var ssidValue: String? = null
                        var bssidValue: String? = null
                        val routerModel = routerModelList[i]
                        // Logic for storing BSSID Values for a User
                        if(routerModel.interfaceModel!=null && !routerModel.interfaceModel.isNullOrEmpty())
                        // Only interfaces of type SSID (any case) that have both an SSID and a
                        // BSSID produce a BSSID row. ssidValue and bssidValue are set only from
                        // interfaces whose parent is "Radio-2.4G". The last such interface wins,
                        // and if none qualifies both stay null.
                        for (j in routerModel.interfaceModel!!.indices) {
                            if (routerModel.interfaceModel!![j].ifType.isNullOrEmpty() == false && routerModel.interfaceModel!![j].ifType.equals(
                                    "SSID",
                                    true
                                ) && routerModel.interfaceModel!![j].SSID.isNullOrEmpty() == false && routerModel.interfaceModel!![j].BSSID.isNullOrEmpty() == false
                            ) {
                                if (routerModel.interfaceModel!![j].parent != null) {
                                    val parentModel: RootModel = routerModel.interfaceModel!![j].parent!!
                                    if (parentModel.text.equals("Radio-2.4G", true)) {
                                        ssidValue = routerModel.interfaceModel!![j].SSID
                                        bssidValue = routerModel.interfaceModel!![j].BSSID
                                    }
                                }
                                // A BSSID row is written for every qualifying interface, whatever
                                // its parent radio. The router key falls back from MACAddr to
                                // ALMAC, both lower-cased, and then to the upper-cased serial. For
                                // example, MACAddr "AA:BB:CC:00:11:22" is stored as
                                // "aa:bb:cc:00:11:22".
                                val bssidValuesForUser = BSSIDValuesForUser()
                                bssidValuesForUser.bssid = routerModel.interfaceModel!![j].BSSID
                                bssidValuesForUser.userInfo = userInfoDB
                                if (routerModel.MACAddr.isNullOrEmpty() == false)
                                    bssidValuesForUser.routerMAc =
                                        routerModel.MACAddr!!.lowercase()
                                else if (routerModel.ALMAC.isNullOrEmpty() == false)
                                    bssidValuesForUser.routerMAc =
                                        routerModel.ALMAC!!.lowercase()
                                else
                                    bssidValuesForUser.routerMAc =
                                        routerModel.serialNum?.uppercase()
                                // createOrUpdate reports its outcome through isCreated and
                                // isUpdated. The log line is written only when one of them is set.
                                val bssidDBModel = dbHelper.createOrUpdate(
                                    bssidValuesForUser,
                                    BSSIDValuesForUser::class.java
                                )
                                if (bssidDBModel.isCreated || bssidDBModel.isUpdated)
                                    ArrisLog.saveLog(
                                        TagUtil.shortFrom(this),
                                        "SaveInDB",
                                        "BSSID ValuesCreated${bssidDBModel.isCreated}Updated${bssidDBModel.isUpdated}"
                                    )
                            }
                        }

                        // Logic for Router Infos
                        val userDao = dbHelper.getDao(RouterInfoDB::class.java)
                        val qb: QueryBuilder<RouterInfoDB, *> =
                            userDao.queryBuilder()
                        // Routers whose model name starts with NVG, in any case, are matched by
                        // upper-cased serial, and other models by lower-cased MAC. Each identifier
                        // is also put in list, which the clean-up after the loop treats as the set
                        // of routers to keep. modelName is dereferenced with !!, so a router
                        // without a model name throws, and the catch of this branch ends the pass.
                        if (routerModel.modelName!!.startsWith("NVG", true)) {
                            list.add(routerModel.serialNum!!)
                            qb.where().eq("USERID", userInfoDB)
                                .and().eq(
                                    "SERIALNUM",
                                    routerModel.serialNum!!.uppercase()
                                )
                        } else {
                            // MACAddr wins over ALMAC. The raw, un-lowered value goes into list
                            // here. A lower-cased copy is added after the save, so the clean-up
                            // can match the lower-case form stored in MACADDRESS.
                            var macaddressHexValue: String? = null
                            if (routerModel.MACAddr.isNullOrEmpty() == false) {
                                macaddressHexValue = routerModel.MACAddr
                                list.add(routerModel.MACAddr!!)
                            } else if (routerModel.ALMAC.isNullOrEmpty() == false) {
                                macaddressHexValue = routerModel.ALMAC
                                list.add(routerModel.ALMAC!!)
                            } else {
                                // A router reported without a MAC can't be matched to a row, so it
                                // is skipped. Its serial keeps its stored row from the clean-up.
                                list.add(routerModel.serialNum!!)
                                // continue also skips the client loop, so this router's clients
                                // are not saved in this pass. The index still advances, so if the
                                // skipped router is at position 0, no router is marked MainAp from
                                // this response.
                                continue
                            }
                            qb.where().eq("USERID", userInfoDB)
                                .and().eq(
                                    "MACADDRESS",
                                    macaddressHexValue!!.lowercase()
                                )
                        }
                        // Only the first matching row is used. Any later row with the same key is
                        // left untouched.
                        val routerList =
                            dbHelper.queryByPrepared(qb.prepare(), RouterInfoDB::class.java)
                        var routerInfoDB: RouterInfoDB? = null
                        if (routerList.isNullOrEmpty()) {
                            // For a new row, key fields, names and counts come straight from the
                            // response. The MAC is lower-cased by the same MACAddr-then-ALMAC
                            // rule, and createdAt is set only here.
                            routerInfoDB = RouterInfoDB()
                            routerInfoDB!!.userIdDB = userInfoDB
                            if (routerModel.MACAddr.isNullOrEmpty() == false)
                                routerInfoDB!!.macAddress = routerModel.MACAddr!!.lowercase()
                            else if (routerModel.ALMAC.isNullOrEmpty() == false)
                                routerInfoDB!!.macAddress = routerModel.ALMAC!!.lowercase()

                            if (!routerModel.WANMACAddr.isNullOrEmpty()) {
                                routerInfoDB!!.wanMacAddress = routerModel.WANMACAddr
                            }
                            routerInfoDB!!.serialNum = routerModel.serialNum
                            routerInfoDB!!.createdAt = Calendar.getInstance().timeInMillis
                            // Both arms apply the same rule. The application-wide
                            // TelcoApplication.frindelyname wins when it is not null; otherwise
                            // the model name fills an empty friendly name.
                            if (routerModel.modelName!!.startsWith("NVG", true)) {
                                if (TelcoApplication.frindelyname != null) {
                                    routerInfoDB!!.friendlyName = TelcoApplication.frindelyname
                                } else {
                                    if (routerInfoDB!!.friendlyName
                                            .isNullOrEmpty()
                                    )
                                        routerInfoDB!!.friendlyName = routerModel.modelName
                                }
                            } else {
                                if (TelcoApplication.frindelyname != null) {
                                    routerInfoDB!!.friendlyName = TelcoApplication.frindelyname
                                } else {
                                    if (routerInfoDB!!.friendlyName
                                            .isNullOrEmpty()
                                    )
                                        routerInfoDB!!.friendlyName = routerModel.modelName
                                }
                            }
                            routerInfoDB!!.ssid = ssidValue
                            // The boolean obComplete is stored as the integer 1 or 0.
                            if (routerModel.obComplete)
                                routerInfoDB!!.obCompleted = 1
                            else
                                routerInfoDB!!.obCompleted = 0
                            routerInfoDB!!.bssid = bssidValue
                            routerInfoDB!!.modelName = routerModel.modelName
                            routerInfoDB!!.modelNumber = routerModel.modelNumber
                            routerInfoDB!!.ipaddress = routerModel.IPAddr
                            if (!routerModel.numClients.isNullOrEmpty())
                                // numClients arrives as text, and Integer.parseInt turns "3" into
                                // 3. Text that is not a whole number throws NumberFormatException,
                                // which this branch's catch swallows, ending the save of this
                                // router and every later one.
                                routerInfoDB!!.numClients = Integer.parseInt(routerModel.numClients!!)
                        } else {
                            // For an existing row, a stored non-empty friendlyName is kept unless
                            // TelcoApplication.frindelyname is set. createdAt is left as it is,
                            // and modifiedAt is refreshed below.
                            routerInfoDB = routerList[0]
                            if (TelcoApplication.frindelyname != null) {
                                routerInfoDB!!.friendlyName = TelcoApplication.frindelyname
                            } else {
                                if (routerInfoDB!!.friendlyName
                                        .isNullOrEmpty()
                                )
                                    routerInfoDB!!.friendlyName = routerModel.modelName
                            }

                            if (routerModel.MACAddr.isNullOrEmpty() == false)
                                routerInfoDB!!.macAddress = routerModel.MACAddr!!.lowercase()
                            else if (routerModel.ALMAC.isNullOrEmpty() == false)
                                routerInfoDB!!.macAddress = routerModel.ALMAC!!.lowercase()
                            if (!routerModel.WANMACAddr.isNullOrEmpty()) {
                                routerInfoDB!!.wanMacAddress = routerModel.WANMACAddr
                            }

                            // The IP is overwritten only by a non-null value. SSID and BSSID are
                            // always overwritten, even with null when no 2.4G interface qualified.
                            if (routerModel.IPAddr != null) routerInfoDB!!.ipaddress = routerModel.IPAddr
                            routerInfoDB!!.ssid = ssidValue
                            routerInfoDB!!.bssid = bssidValue
                            routerInfoDB!!.serialNum = routerModel.serialNum
                            if (!routerModel.numClients.isNullOrEmpty())
                                routerInfoDB!!.numClients = Integer.parseInt(routerModel.numClients!!)
                            routerInfoDB!!.modifiedAt = Calendar.getInstance().timeInMillis
                        }

                        // The role follows the router's position in the response, not anything
                        // stored. A response in a different order can therefore swap MainAp and
                        // extender on existing rows.
                        if (i == 0)
                            routerInfoDB!!.routerType = "MainAp"
                        else
                            routerInfoDB!!.routerType = "extender"

                        // Each non-NVG router gets as its parent the user's row whose SERIALNUM
                        // equals the serial of the first router in the response and whose own
                        // parent is null. When no such row is found, routerParentIdDB keeps
                        // whatever it already held.
                        if (!routerModel.modelName!!.startsWith("NVG", true)) {
                            var routerparentdb: RouterInfoDB? = null
                            var extenderQueryBuilder: QueryBuilder<RouterInfoDB, *> = dbHelper.getDao(RouterInfoDB::class.java).queryBuilder()
                            Log.e("class","class5")
                            Log.e("Query String3","test")
                            extenderQueryBuilder.where().eq("USERID", userInfoDB)
                                .and().eq(
                                    "SERIALNUM",
                                    (modelObj!! as NetWorkMapAllResponse).routerClassList!![0].serialNum
                                ).and().isNull("ROUTERPARENTID")

                            val lastElement: List<RouterInfoDB> =
                                dbHelper.queryByPrepared(extenderQueryBuilder.prepare(), RouterInfoDB::class.java)
                            Log.e("Query String2",extenderQueryBuilder.prepareStatementString())
                            if (!lastElement.isNullOrEmpty()) {
                                val routerLastElement = lastElement[0]
                                routerparentdb = routerLastElement
                            }
                            if (routerparentdb != null)
                                routerInfoDB!!.routerParentIdDB = routerparentdb
                        }

                        // Every router written from this response is marked active before the
                        // save.
                        routerInfoDB!!.isActive = 1
                        val routerDBModel =
                            dbHelper.createOrUpdate(routerInfoDB, RouterInfoDB::class.java)
                        if (routerDBModel?.isCreated!! || routerDBModel?.isUpdated!!) {
                            Log.e("class","class7")
                            ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "SaveInDB",
                                "ROuter Updated${routerDBModel?.isCreated} ${routerDBModel?.isUpdated}"
                            )
                        }

                        // Re-reads the row just saved, using the same kind of key, and adds that
                        // key to list in the form the row stores it: upper-cased serial for NVG
                        // models, lower-cased MAC otherwise. The NVG test here uses contains
                        // rather than startsWith.
                        val routerInfoQb: QueryBuilder<RouterInfoDB, *> =
                            userDao.queryBuilder()
                        if (routerModel.modelName!!.contains("NVG", true)) {
                            list.add(routerModel.serialNum!!.uppercase())
                            routerInfoQb.where().eq("USERID", userInfoDB)
                                .and().eq(
                                    "SERIALNUM",
                                    routerModel.serialNum
                                )
                        } else {
                            var macaddressHexValue: String? = null
                            if (routerModel.MACAddr.isNullOrEmpty() == false)
                                macaddressHexValue = routerModel.MACAddr
                            else if (routerModel.ALMAC.isNullOrEmpty() == false)
                                macaddressHexValue = routerModel.ALMAC
                            // macaddressHexValue is never null here. A router reaching this branch
                            // has no NVG in its name, so it took the MAC path above, and a router
                            // with neither MACAddr nor ALMAC already left the iteration through
                            // continue.
                            list.add(macaddressHexValue!!.lowercase())
                            routerInfoQb.where().eq("USERID", userInfoDB)
                                .and().eq(
                                    "MACADDRESS",
                                    macaddressHexValue!!.lowercase()
                                )
                        }
                        val routerinfoModellist = dbHelper.queryByPrepared(
                            routerInfoQb.prepare(),
                            RouterInfoDB::class.java
                        )

                        var routerInfoModel: RouterInfoDB? = null

                        if (routerinfoModellist.isNullOrEmpty() == false)
                            routerInfoModel = routerinfoModellist[0]

                        // Each client is written or updated as a device row that points at
                        // routerInfoDB, the router row saved above.
                        if (routerModel.clientDeviceModel != null && routerModel.clientDeviceModel!!.size > 0) {
                            // Logic for Storing Client Models
                            for (modelClient in routerModel.clientDeviceModel!!) {
                                if (!modelClient.hostname.isNullOrEmpty()) ArrisLog.saveLog(
                                    TagUtil.shortFrom(this),
                                    "classhostname",
                                    modelClient.hostname!!
                                )

                                val additionalDataMap = HashMap<String, Any>()
                                if (!modelClient.macAddr.isNullOrEmpty()) {
                                    additionalDataMap["MACADDRESS"] =
                                        modelClient.macAddr!!.lowercase()
                                    // Records the lower-cased MAC as connected. The host-list
                                    // branch uses this map to set isActive.
                                    NetworkMapDBOperations.connectedDevices[modelClient.macAddr!!.lowercase()] = "1"
                                }
                                // The router list is fetched again for each client. The device
                                // lookup is limited to these router IDs, and when there are none
                                // it matches on MAC alone.
                                val routerDbList: List<RouterInfoDB> =
                                    NetworkMapDBOperations.getRouterDetails(dbHelper)
                                val routerDbIDList = ArrayList<Int?>()
                                val deviceQuery: QueryBuilder<DeviceInfoDB, *> =
                                    dbHelper.getDao(DeviceInfoDB::class.java)
                                        .queryBuilder()
                                for (i in routerDbList) {
                                    routerDbIDList.add(i!!.routerId)
                                }

                                var deviceDB: DeviceInfoDB? = null

                                // A client without a MAC skips the lookup and always takes the
                                // new-row path below.
                                if (modelClient.macAddr != null) {
                                    if (routerDbIDList.isNullOrEmpty()) deviceQuery.where()
                                        .eq("MACADDRESS", modelClient.macAddr?.lowercase())
                                    else deviceQuery.where().`in`("ROUTERID", routerDbIDList).and()
                                        .eq("MACADDRESS", modelClient.macAddr?.lowercase())

                                    val deviceInfoDBList: List<DeviceInfoDB?>? =
                                        dbHelper.queryByPrepared(
                                            deviceQuery.prepare(),
                                            DeviceInfoDB::class.java
                                        )
                                    if (!deviceInfoDBList.isNullOrEmpty()) deviceDB = deviceInfoDBList[0]
                                }

                                val newDeviceDB = DeviceInfoDB()

                                val phyInterfaceBaseModel =
                                    NetworkMapDBOperations.getRadioSignalValue(modelClient)

                                // rssiavg is converted to Double and then truncated to Int, so
                                // -67.8 becomes -67. calculateSignalLevel with 5 levels maps that
                                // value to a level from 0 to 4, which is stored as text in
                                // signalLevel.
                                val rssiValue = phyInterfaceBaseModel?.rssiavg!!.toDouble()

                                val level: Int =
                                    WifiManager.calculateSignalLevel(rssiValue.toInt(), 5)

                                // parentSSID is taken only when the interface's parent is an
                                // SSID-type physical interface. It is set on newDeviceDB, so it is
                                // stored only when a new row is created. An existing row keeps its
                                // stored parentSSID.
                                if (phyInterfaceBaseModel.parent is PhysicalInterfaceModel) {
                                    val parentInterface =
                                        (phyInterfaceBaseModel.parent as PhysicalInterfaceModel)
                                    if (parentInterface.ifType.equals("SSID", true))
                                        newDeviceDB.parentSSID = parentInterface.SSID
                                }

                                // A new device starts active, with devicetype "unknown", the
                                // hostname as its friendly name and the RSSI from the radio
                                // interface model.
                                if (deviceDB == null) {
                                    newDeviceDB.macaddress = modelClient.macAddr!!.lowercase()
                                    newDeviceDB.ipaddress = modelClient.ipAddr
                                    newDeviceDB.isActive = 1
                                    newDeviceDB.operband = (modelClient.ghzType)
                                    newDeviceDB.routerIdDB = routerInfoDB
                                    newDeviceDB.rssi = phyInterfaceBaseModel.rssiavg
                                    newDeviceDB.friendlyname = (modelClient.hostname)
                                    newDeviceDB.signalLevel = (level.toString())
                                    newDeviceDB.createdAt = Calendar.getInstance().timeInMillis
                                    newDeviceDB.devicetype = "unknown"
                                    deviceDB = newDeviceDB
                                } else {
                                    deviceDB!!.macaddress = modelClient.macAddr!!.lowercase()
                                    deviceDB!!.ipaddress = modelClient.ipAddr
                                    deviceDB!!.isActive = 1
                                    deviceDB!!.operband = (modelClient.ghzType)
                                    if (deviceDB!!.friendlyname.isNullOrEmpty())
                                        deviceDB!!.friendlyname = modelClient.hostname
                                    if (deviceDB!!.devicetype.isNullOrEmpty())
                                        deviceDB!!.devicetype = "unknown"

                                    deviceDB!!.routerIdDB = routerInfoDB
                                    deviceDB!!.rssi = modelClient.rssiavg
                                    // Looks up the stored front-haul Wi-Fi row for the device's
                                    // stored SSID name, to copy its security method onto the
                                    // device.
                                    val ssidDataMap = HashMap<String, Any>()
                                    if (!deviceDB!!.parentSSID.isNullOrEmpty()) {
                                        ssidDataMap["SSIDNAME"] = deviceDB!!.parentSSID!!
                                    }
                                    val ssidInfoList: List<FrontHaulWiFiDBModel> =
                                        dbHelper.query(
                                            FrontHaulWiFiDBModel::class.java,
                                            ssidDataMap
                                        )
                                    if (!ssidInfoList.isNullOrEmpty()) {
                                        deviceDB!!.security =
                                            ssidInfoList[0].securityMethod
                                        if (!ssidInfoList[0].band.isNullOrEmpty()) deviceDB!!.operband =
                                            ssidInfoList[0].band else deviceDB!!.operband =
                                            ssidInfoList[0].operFreqBand
                                    }

                                    deviceDB!!.operband =
                                        (modelClient.ghzType)
                                    // The channel is chosen by the interface's band, compared
                                    // without regard to case. A stored 0 becomes "Auto", and any
                                    // other number becomes its text, so channel5 36 gives "36". A
                                    // null channel becomes the text "null" through toString. Bands
                                    // other than 2.4ghz and 5ghz leave the stored channel
                                    // unchanged.
                                    if (phyInterfaceBaseModel?.ghzType.equals(
                                            "2.4ghz",
                                            true
                                        )
                                    ) if (phyInterfaceBaseModel?.channel24 != null && phyInterfaceBaseModel?.channel24!!
                                            .toInt() == 0
                                    ) deviceDB!!.channel = "Auto" else deviceDB!!.channel =
                                        phyInterfaceBaseModel?.channel24.toString() else if (phyInterfaceBaseModel?.ghzType.equals(
                                            "5ghz", true
                                        )
                                    ) if (phyInterfaceBaseModel?.channel5 != null && phyInterfaceBaseModel?.channel5!!
                                            .toInt() == 0
                                    ) deviceDB!!.channel = "Auto" else deviceDB!!.channel =
                                        phyInterfaceBaseModel?.channel5.toString()

                                    deviceDB!!.signalLevel = (level.toString())
                                    deviceDB!!.modifiedAt = Calendar.getInstance().timeInMillis
                                }
                                // Each client is written exactly once here, whether its row is new
                                // or updated.
                                val deviceDBModel =
                                    dbHelper.createOrUpdate(deviceDB, DeviceInfoDB::class.java)
                                if (deviceDBModel?.isCreated!! || deviceDBModel?.isUpdated!!) ArrisLog.saveLog(
                                    TagUtil.shortFrom(this),
                                    "SaveInDB",
                                    "DeviceInfo${deviceDBModel?.isCreated}${deviceDBModel?.isUpdated}"
                                )
                            }
                        }
                    }
                    // Clean-up deletes every router row of this user whose MACADDRESS and
                    // SERIALNUM are both missing from list, together with its devices. For
                    // example, a stored extender with MAC "aa:bb:cc:dd:ee:ff" that is absent from
                    // the response is removed. Under SQL rules a NULL column never satisfies NOT
                    // IN, so a row with a null MAC or serial is not selected here.
                    if (list.isNullOrEmpty() == false) {
                        val qb: QueryBuilder<RouterInfoDB, *> = dbHelper.getDao(
                            RouterInfoDB::class.java
                        ).queryBuilder()
                        qb.where()
                            .notIn(
                                "MACADDRESS",
                                list
                            ).and().notIn("SERIALNUM", list).and()
                            .eq("USERID", userInfoDB)


                        Log.e("DeleteRouterStatement", qb.prepareStatementString().toString())

                        val routerInfo =
                            dbHelper.queryByPrepared(qb.prepare(), RouterInfoDB::class.java)
                        if (routerInfo.isNullOrEmpty() == false) {
                            // Device rows are deleted before their routers, so no removed router
                            // leaves its own devices pointing at it.
                            for (i in routerInfo) {
                                val deviceInfoList: List<DeviceInfoDB> =
                                    NetworkMapDBOperations.getDeviceListOfRouter(dbHelper, i)

                                if (deviceInfoList.isNullOrEmpty() == false) dbHelper.deleteObjects(
                                    DeviceInfoDB::class.java,
                                    deviceInfoList
                                )
                            }
                            dbHelper.deleteObjects(RouterInfoDB::class.java, routerInfo)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure ends the rest of the pass, the clean-up included, and is only
                // printed. The task still returns "Done", and onPostExecute still posts
                // NetworkMapResponseEvent.
                e.printStackTrace()
            }
        }
        else if (modelObj is HostsResponseModel) {
            // Turns the hosts that are not routers into device rows of this user.
            val networkMapMainModel: HostsResponseModel = modelObj as HostsResponseModel
            if (networkMapMainModel?.hostsList != null && !networkMapMainModel?.hostsList.isNullOrEmpty()) {
                val userDao = dbHelper.getDao(RouterInfoDB::class.java)
                val qb: QueryBuilder<RouterInfoDB, *> =
                    userDao.queryBuilder()
                qb.where().eq("USERID", userInfoDB)
                val routerList = dbHelper.queryByPrepared(qb.prepare(), RouterInfoDB::class.java)

                // IDs of the user's routers, used to limit the device lookup to this account. When
                // the list is empty, the lookup matches on MAC alone.
                val routerIdList: ArrayList<Int?> = ArrayList()
                if (!routerList.isNullOrEmpty()) {
                    for (i in routerList) {
                        routerIdList.add(i!!.routerId)
                    }
                }

                for (model: HostsList? in networkMapMainModel?.hostsList!!) {
                    ArrisLog.saveLog(
                        TagUtil.shortFrom(this),
                        "SaveInDB",
                        "Mac${model?.macAddress!!.lowercase()}"
                    )
                    val deviceDao = dbHelper.getDao(DeviceInfoDB::class.java)
                    val routerQB: QueryBuilder<RouterInfoDB, *> =
                        userDao.queryBuilder()
                    // A host whose MAC matches a router row is treated as a router and left out of
                    // the device table. The match is lower-cased against MACADDRESS or upper-cased
                    // against SERIALNUM.
                    routerQB.where().eq("USERID", userInfoDB).and()
                        .eq("MACADDRESS", model?.macAddress!!.lowercase())
                        .or()
                        .eq("SERIALNUM", model?.macAddress!!.uppercase())
                    val routerInfo =
                        dbHelper.queryByPrepared(routerQB.prepare(), RouterInfoDB::class.java)
                    if (routerInfo.isNullOrEmpty()) {
                        val deviceNQB: QueryBuilder<DeviceInfoDB, *> =
                            deviceDao.queryBuilder()
                        if (routerIdList.size > 0)
                            deviceNQB.where().`in`("routerId", routerIdList)
                                .and()
                                .eq(
                                    "macaddress",
                                    model?.macAddress!!.lowercase()
                                )
                        else
                            deviceNQB.where().eq("macaddress", model?.macAddress!!.lowercase())
                        val deviceiList =
                            dbHelper.queryByPrepared(deviceNQB.prepare(), DeviceInfoDB::class.java)
                        var deviceModel: DeviceInfoDB? = null
                        // A new device is attached to the user's first router, or to none when the
                        // user has no routers. An existing device keeps its router unless it has
                        // none, and keeps a non-empty friendly name.
                        if (deviceiList.isNullOrEmpty()) {
                            deviceModel = DeviceInfoDB()
                            deviceModel!!.friendlyname = model?.hostName
                            deviceModel!!.lastaccessed = model?.lastAccessed
                            deviceModel!!.macaddress = model?.macAddress!!.lowercase()
                            deviceModel!!.ipaddress = model?.ipAddress
                            deviceModel.createdAt = Calendar.getInstance().timeInMillis
                            deviceModel.routerIdDB = routerList.firstOrNull()
                        } else {
                            deviceModel = deviceiList[0]!!
                            deviceModel!!.lastaccessed = model?.lastAccessed

                            if (deviceModel!!.routerIdDB == null)
                                deviceModel!!.routerIdDB = routerList.firstOrNull()

                            if (deviceModel.friendlyname.isNullOrEmpty())
                                deviceModel.friendlyname = model?.hostName
                            deviceModel!!.macaddress = model?.macAddress!!.lowercase()
                            deviceModel!!.ipaddress = model?.ipAddress
                            deviceModel!!.modifiedAt = Calendar.getInstance().timeInMillis
                        }

                        // When the last network-map save listed clients, a host is active only if
                        // its lower-cased MAC was among them. A MAC missing from that map gives 0
                        // even if the host reports itself active. When the map is empty, the
                        // host's own active string is used, and an empty value is read as "0".
                        if (NetworkMapDBOperations.connectedDevices.isNotEmpty()
                        ) {
                            if (NetworkMapDBOperations.connectedDevices.containsKey(
                                    model?.macAddress!!.lowercase()
                                )
                            )
                                deviceModel.isActive = 1
                            else
                                deviceModel.isActive = 0
                        } else {
                            if (model!!.active.isNullOrEmpty()) model.active = "0"
                            deviceModel.isActive = model?.active!!.toInt()
                        }

                        Log.e("Device", deviceModel?.friendlyname.toString())

                        // A host without a hostName is never written. A host named like an
                        // extender, starting with "mAX-Ext-" in any case and 20 to 23 characters
                        // long, is skipped as well; "mAX-Ext-" followed by twelve characters is 20
                        // long and is skipped.
                        if (model.hostName != null) {
                            // Hosts named like mesh extenders are not stored as devices
                            if (model.hostName!!.startsWith(
                                    "mAX-Ext-",
                                    true
                                ) && (model.hostName!!.length >= 20) && (model.hostName!!.length <= 23)
                            ) {

                            } else {
                                val deviceModelCreateOrUpdate =
                                    dbHelper.createOrUpdate(deviceModel, DeviceInfoDB::class.java)
                                if (deviceModelCreateOrUpdate?.isCreated!! || deviceModelCreateOrUpdate?.isUpdated!!) ArrisLog.saveLog(
                                    TagUtil.shortFrom(this),
                                    "SaveInDB",
                                    "HostITem${deviceModelCreateOrUpdate?.isCreated}${deviceModelCreateOrUpdate?.isUpdated}"
                                )
                            }
                        }
                    }
                }
            }
        }//DeviceInfo Base Model
        else if (modelObj is DeviceInfoBaseModel) {
            // Updates the addresses of one router row. userInfoDB is dereferenced with !!, so this
            // branch needs a signed-in user row.
            val query1 = HashMap<String, Any>()
            query1["USERID"] = userInfoDB!!
            val deviceInfoMainModel: DeviceInfoBaseModel =
                modelObj as DeviceInfoBaseModel
            // Without hneIpAddress, the change applies to the main router, the user's row with no
            // parent. It gets the gateway IP as its LAN address and the device IP as its WAN
            // address. Only the first such row is changed.
            if (deviceInfoMainModel.hneIpAddress == null) {
                val userDao = dbHelper.getDao(RouterInfoDB::class.java)
                val qb: QueryBuilder<RouterInfoDB, *> =
                    userDao.queryBuilder()
                qb.where().eq("USERID", userInfoDB).and().isNull("ROUTERPARENTID")
                val routerList = dbHelper.queryByPrepared(qb.prepare(), RouterInfoDB::class.java)
                if (routerList.isNullOrEmpty() == false) {
                    val router = routerList[0]
                    router.lanipaddress = deviceInfoMainModel.deviceInfo!!.gwIp
                    router.wanipaddress = deviceInfoMainModel.deviceInfo!!.ipAddress
                    router.clientMacAddress =
                        deviceInfoMainModel.deviceInfo!!.clientMacAddress?.lowercase()
                    router.modifiedAt = Calendar.getInstance().timeInMillis

                    val isnotifiedDb = dbHelper.createOrUpdate(router, RouterInfoDB::class.java)
                    if (isnotifiedDb?.isCreated!! || isnotifiedDb?.isUpdated!!) ArrisLog.saveLog(
                        TagUtil.shortFrom(this),
                        "SaveInDB",
                        "DeviceIP${isnotifiedDb?.isCreated} ${isnotifiedDb?.isUpdated}"
                    )
                }
            } else {
                // With hneIpAddress, the router is looked up by the USERID and ipaddress entries
                // of query1. That IP becomes its LAN address, while deviceInfo supplies the WAN
                // address and the lower-cased client MAC.
                query1["ipaddress"] = deviceInfoMainModel.hneIpAddress!!
                val routerList: List<RouterInfoDB> =
                    dbHelper.query(RouterInfoDB::class.java, query1)
                if (routerList.isNullOrEmpty() == false) {
                    val router = routerList[0]
                    router.routerId = routerList[0].routerId
                    router.lanipaddress =
                        deviceInfoMainModel.hneIpAddress!!
                    router.wanipaddress = deviceInfoMainModel.deviceInfo!!.ipAddress
                    router.clientMacAddress =
                        deviceInfoMainModel.deviceInfo!!.clientMacAddress?.lowercase()
                    router.modifiedAt = Calendar.getInstance().timeInMillis
                    val isnotifiedDb = dbHelper.createOrUpdate(router, RouterInfoDB::class.java)
                    if (isnotifiedDb?.isCreated!! || isnotifiedDb?.isUpdated!!) ArrisLog.saveLog(
                        TagUtil.shortFrom(this),
                        "DeviceIP",
                        "${isnotifiedDb?.isCreated} ${isnotifiedDb?.isUpdated}"
                    )
                }
            }

        }//FriendLyName
        else if (modelObj is String) {
            // modelObj is parsed as a JSON object whose Const.FRIENDLY_NAMES entry is an array of
            // objects holding a MAC, a friendly name and a device type. Malformed JSON or a
            // missing key throws JSONException, which ends the loop and is logged below.
            try {
                val networkMapMainModel = JSONObject(modelObj as String)
                val friendlynamesObj = networkMapMainModel.get(Const.FRIENDLY_NAMES)
                ArrisLog.saveLog(TagUtil.shortFrom(this), "SaveInDB", "FriendlyName API")
                if (friendlynamesObj != null) {
                    val arr = JSONArray(friendlynamesObj.toString())
                    for (i in 0 until arr.length()) {
                        val model = arr.getJSONObject(i)
                        val macaddress = model.optString(Const.MAC_ADDRESS)
                        val friendlyname = model.optString(Const.FRIENDLYNAME)
                        // optString returns an empty string for a missing MAC or name, and the
                        // device type defaults to "unknown".
                        val devivethTypr = model.optString(Const.DEVICETYPE, "unknown")
                        val routerInfo = dbHelper.getDao(RouterInfoDB::class.java)
                        var routerqb: QueryBuilder<RouterInfoDB, *> =
                            routerInfo.queryBuilder()
                        // ORMLite joins where clauses in the order they are called, so this reads
                        // as (SERIALNUM or MACADDRESS) and USERID. The upper-cased value is tried
                        // against serials and the lower-cased one against MACs.
                        routerqb.where().eq(
                            "SERIALNUM",
                            macaddress.uppercase()
                        ).or().eq(
                            "MACADDRESS",
                            macaddress.lowercase()
                        ).and().eq("USERID", userInfoDB)
                        Log.e("Prepare",routerqb.prepareStatementString())
                        var routerInfoList =
                            dbHelper.queryByPrepared(routerqb.prepare(), RouterInfoDB::class.java)
                        // A router match wins, and only its friendlyName changes. Otherwise the
                        // entry is tried as a device below, which also takes the device type.
                        if (!routerInfoList.isNullOrEmpty()) {
                            var routerModel = routerInfoList[0]
                            routerModel.friendlyName = friendlyname;
                            routerModel.modifiedAt = Calendar.getInstance().timeInMillis
                            val isdunEqualModel = dbHelper.createOrUpdate(
                                routerModel,
                                RouterInfoDB::class.java
                            )
                            if (isdunEqualModel.isUpdated || isdunEqualModel.isCreated) {
                                ArrisLog.saveLog(
                                    TagUtil.shortFrom(this),
                                    "router is",
                                    "${isdunEqualModel.isUpdated} ${isdunEqualModel.isCreated}"
                                )
                            }
                        } else {
                            // The device lookup is limited to the user's routers when there are
                            // any. Without routers it matches on MAC alone.
                            routerqb = routerInfo.queryBuilder()
                            routerqb.where().eq("USERID", userInfoDB);
                            val routerList = dbHelper.queryByPrepared(
                                routerqb.prepare(),
                                RouterInfoDB::class.java
                            )
                            val routerArrayList = ArrayList<Int>()
                            if (!routerList.isNullOrEmpty()) {
                                for (routerModel in routerList) {
                                    routerArrayList.add(routerModel!!.routerId)
                                }
                            }
                            val deviceInfo = dbHelper.getDao(DeviceInfoDB::class.java)
                            val deviceQB = deviceInfo.queryBuilder();

                            if (routerArrayList.size > 0)
                                deviceQB.where().eq("MACADDRESS", macaddress.lowercase())
                                    .and().`in`("ROUTERID", routerArrayList)
                            else {
                                deviceQB.where().eq("MACADDRESS", macaddress.lowercase())
                            }
                            val deviceInfoList = dbHelper.queryByPrepared(
                                deviceQB.prepare(),
                                DeviceInfoDB::class.java
                            )
                            // Only the first device found is updated. No row is created when the
                            // MAC is unknown.
                            if (!deviceInfoList.isNullOrEmpty()) {
                                var deviceModel = deviceInfoList[0]
                                deviceModel!!.friendlyname = friendlyname;
                                deviceModel!!.devicetype = devivethTypr;
                                val isdunEqualModel = dbHelper.createOrUpdate(
                                    deviceModel,
                                    DeviceInfoDB::class.java
                                )
                                if (isdunEqualModel.isUpdated || isdunEqualModel.isCreated) {
                                    Log.e(
                                        "friendlyname",
                                        "updated${isdunEqualModel.isUpdated}${isdunEqualModel.isCreated}"
                                    )
                                    ArrisLog.saveLog(
                                        TagUtil.shortFrom(this),
                                        "FriendlyNAme",
                                        "created${isdunEqualModel.isCreated}updated ${isdunEqualModel.isUpdated}"
                                    )
                                }
                            }
                        }

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ArrisLog.saveLog(TagUtil.shortFrom(this), "Friendl", e.message!!)
            }
        }//Firmware
        else if (modelObj is FirmwareResponseModel) {
            // Writes the version into at most one router row of the user and returns as soon as it
            // has done so.
            val networkMapMainModel: FirmwareResponseModel =
                modelObj as FirmwareResponseModel
            val userDao = dbHelper.getDao(RouterInfoDB::class.java)
            val qb: QueryBuilder<RouterInfoDB, *> =
                userDao.queryBuilder()
            qb.where().eq("USERID", userInfoDB)
            val routerlist = dbHelper.queryByPrepared(qb.prepare(), RouterInfoDB::class.java)
            if (!routerlist.isNullOrEmpty()) {
                for (routerInfoModel in routerlist) {
                    // Without hneIpAddress, the version belongs to the main router, the row with
                    // no parent, and goes into swversion. With hneIpAddress, it belongs to the
                    // extender whose ipaddress equals that address and goes into extenderfw. A
                    // null firmware skips the row, and the loop moves on.
                    if (routerInfoModel!!.routerParentIdDB == null && networkMapMainModel.hneIpAddress == null) {
                        if (networkMapMainModel.firmware != null) {
                            routerInfoModel!!.swversion =
                                networkMapMainModel.firmware!!.swVersion
                            routerInfoModel!!.modifiedAt = Calendar.getInstance().timeInMillis
                            val isUpdatedFW = dbHelper.createOrUpdate(
                                routerInfoModel,
                                RouterInfoDB::class.java
                            )
                            if (isUpdatedFW.isUpdated) ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "RouterI1",
                                "${isUpdatedFW.isUpdated}"
                            )
                            // Returning here stops the loop, so no later rows are examined once
                            // one has been updated.
                            return "Done"
                        }
                    } else if (routerInfoModel!!.routerParentIdDB != null && networkMapMainModel.hneIpAddress != null && routerInfoModel!!.ipaddress == networkMapMainModel.hneIpAddress) {
                        Log.e("Firmware IP",networkMapMainModel.hneIpAddress)
                        // The extender row matched here gets the reported version in extenderfw,
                        // leaving swversion untouched.
                        if (networkMapMainModel.firmware != null) {
                            routerInfoModel!!.extenderfw =
                                networkMapMainModel.firmware!!.swVersion
                            routerInfoModel!!.modifiedAt = Calendar.getInstance().timeInMillis
                            val isUpdatedFWE = dbHelper.createOrUpdate(
                                routerInfoModel,
                                RouterInfoDB::class.java
                            )
                            if (isUpdatedFWE.isUpdated) ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "RouterI",
                                "${isUpdatedFWE.isUpdated}"
                            )
                            return "Done"
                        }
                    }
                }
            }
        }// FrontHaul WiFi Interface
        else if (modelObj is FrontHaulWiFiResponseModel) {
            // Replaces the stored SSID settings with the first 2.4 GHz entry and the first 5 GHz
            // entry of the response.
            ArrisLog.saveLog(TagUtil.shortFrom(this), "FRont Haule", "FRont Haule")
            val wiFiModelResponseMain =
                modelObj as FrontHaulWiFiResponseModel
            // The stored front-haul rows are cleared first only when a non-empty email is saved
            // under KEY_LCA_EMAIL_ID. Otherwise saveFrontHaul runs without that clear.
            val email = Hawk.get<String>("KEY_LCA_EMAIL_ID")
            if (email != null && email != "") {
                dbHelper.deleteAllObjectsInParticularEmail(FrontHaulWiFiDBModel::class.java)
            }
            // Only the first entry of each band list is saved, labelled "2.4Ghz" or "5Ghz". Any
            // further entries are ignored.
            if (!wiFiModelResponseMain.wifi24G.isNullOrEmpty()) {
                val frontHaul24GListResponse =
                    wiFiModelResponseMain.wifi24G as ArrayList<FrontHaulWiFiModel>

                if (frontHaul24GListResponse.size > 0) {
                    NetworkMapDBOperations.saveFrontHaul(
                        dbHelper,
                        frontHaul24GListResponse[0],
                        "2.4Ghz"
                    )
                }
            }
            if (!wiFiModelResponseMain.wifi5G.isNullOrEmpty()) {
                val frontHaul5GListResponse =
                    wiFiModelResponseMain.wifi5G as ArrayList<FrontHaulWiFiModel>
                if (frontHaul5GListResponse.size > 0) {
                    NetworkMapDBOperations.saveFrontHaul(
                        dbHelper,
                        frontHaul5GListResponse[0],
                        "5Ghz"
                    )
                }
            }
        }//Speed Test
        else if (modelObj is ResponseMetricsAll) {
            // Copies each metric's average uplink and downlink traffic into the matching device
            // row of this user. Metrics whose MAC matches no device are skipped.
            ArrisLog.saveLog(TagUtil.shortFrom(this), "SpeedTest", "Response Metrics All")
            val metricsResponse = modelObj as ResponseMetricsAll
            val list = metricsResponse.metrics
            if (!list.isNullOrEmpty()) {
                val userDao = dbHelper.getDao(RouterInfoDB::class.java)
                val qb: QueryBuilder<RouterInfoDB, *> =
                    userDao.queryBuilder()
                qb.where().eq("USERID", userInfoDB)
                val routerList = dbHelper.queryByPrepared(qb.prepare(), RouterInfoDB::class.java)
                val routerIdList = ArrayList<Int>()
                if (!routerList.isNullOrEmpty()) {
                    for (routerdb in routerList) {
                        routerIdList.add(routerdb!!.routerId)
                    }
                }

                for (model: Metric in list) {
                    val deviceDao = dbHelper.getDao(DeviceInfoDB::class.java)
                    val deviceqb = deviceDao.queryBuilder();
                    // The lookup uses the lower-cased MAC and is limited to the user's router IDs
                    // when there are any.
                    if (routerIdList.size > 0)
                        deviceqb.where().eq("MACADDRESS", model.macaddress.lowercase())
                            .and().`in`("ROUTERID", routerIdList)
                    else deviceqb.where().eq("MACADDRESS", model.macaddress.lowercase())

                    val deviceInfoList = dbHelper.queryByPrepared(
                        deviceqb.prepare(),
                        DeviceInfoDB::class.java
                    )

                    if (!deviceInfoList.isNullOrEmpty()) {
                        var deviceDB = deviceInfoList[0]
                        deviceDB!!.uploadlinkRate = (model.metricsuplinktrafficaverage)
                        deviceDB!!.downloadlinkRate = (model.metricsdownlinktrafficaverage)
                        deviceDB!!.modifiedAt = Calendar.getInstance().timeInMillis
                        val deviceDBRes = dbHelper.createOrUpdate(deviceDB, DeviceInfoDB::class.java)
                        if (deviceDBRes.isUpdated || deviceDBRes.isCreated) {
                            ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "Metrics Model",
                                "${deviceDBRes.isCreated} ${deviceDBRes.isUpdated}"
                            )
                        }
                    }
                }
            }
        }else if (modelObj is BackHaulLinkSpeedResponse) {
            // The first two speed entries are paired by position with the user's extender rows,
            // those with a parent, in the order the query returns them.
            val linkspeedbodylist = (modelObj as BackHaulLinkSpeedResponse).linkspeedbh
            if (!linkspeedbodylist.isNullOrEmpty()) {
                val userDao = dbHelper.getDao(RouterInfoDB::class.java)
                val qb = userDao.queryBuilder()
                qb.where().eq("USERID", userInfoDB).and().isNotNull("ROUTERPARENTID");
                val routerList = dbHelper.queryByPrepared(qb.prepare(), RouterInfoDB::class.java)
                if (!routerList.isNullOrEmpty() && linkspeedbodylist.size > 0) {
                    // The first pair is written only when both rates of the first entry are
                    // non-empty.
                    if (!linkspeedbodylist[0].downlinkrate.isNullOrEmpty() && !linkspeedbodylist[0].uplinkrate.isNullOrEmpty()) {
                        val routerdb = routerList[0]
                        routerdb.downloadLinkRate = linkspeedbodylist[0].downlinkrate
                        routerdb.uploadLinkRate = linkspeedbodylist[0].uplinkrate
                        routerdb.modifiedAt = Calendar.getInstance().timeInMillis
                        val r3rdreqpst  =
                            dbHelper.createOrUpdate(routerdb, RouterInfoDB::class.java)
                        if (r3rdreqpst.isUpdated || r3rdreqpst.isCreated)
                            ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "RouterLeft",
                                "${r3rdreqpst.isCreated}${r3rdreqpst.isUpdated}"
                            )
                    }
                    // The second pair needs at least two entries and two extenders, and its rates
                    // are copied without an emptiness check. Entries after the second are ignored.
                    if (linkspeedbodylist.size > 1 && routerList.size>1) {
                        val routerdb = routerList[1]
                        routerdb.downloadLinkRate = linkspeedbodylist[1].downlinkrate
                        routerdb.uploadLinkRate = linkspeedbodylist[1].uplinkrate
                        routerdb.modifiedAt = Calendar.getInstance().timeInMillis
                        val r4threqpst =
                            dbHelper.createOrUpdate(routerdb, RouterInfoDB::class.java)
                        if (r4threqpst.isUpdated || r4threqpst.isCreated)
                            ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "RouterLeft",
                                "${r4threqpst.isCreated}${r4threqpst.isUpdated}"
                            )
                    }
                }
            }
        } else if (modelObj is EcoAddUpdateFriendlyName) {
            // Each entry renames the first device and the first router whose MAC, or serial for
            // NVG routers, equals its macAddress, compared without regard to case. One entry can
            // update both a device and a router.
            if (!(modelObj as EcoAddUpdateFriendlyName).friendlyNames.isNullOrEmpty()) {
                for (model in (modelObj as EcoAddUpdateFriendlyName).friendlyNames) {
                    val deviceInfoListData: List<DeviceInfoDB> =
                        NetworkMapDBOperations.getAllDevicesOfUser(dbHelper)
                    if (!deviceInfoListData.isNullOrEmpty()) {
                        for (deviceModel in deviceInfoListData) {
                            if (model.macAddress
                                    .equals(deviceModel!!.macaddress!!, ignoreCase = true)
                            ) {
                                // The device is re-read by its lower-cased MAC before the write.
                                // Both the friendly name and the device type come from the entry.
                                val query = HashMap<String, Any>()
                                query["MACADDRESS"] = deviceModel!!.macaddress!!.lowercase()
                                val deviceInfoDB = dbHelper.queryFirst(DeviceInfoDB::class.java, query)
                                if (deviceInfoDB != null) {
                                    deviceInfoDB.friendlyname = model!!.friendlyName
                                    deviceInfoDB.devicetype = model.deviceType

                                    val deviceResponseCount = dbHelper.createOrUpdate(
                                        deviceInfoDB,
                                        DeviceInfoDB::class.java
                                    )

                                    if (deviceResponseCount.isUpdated || deviceResponseCount.isCreated) {
                                        ArrisLog.saveLog(
                                            TagUtil.shortFrom(this),
                                            "Friendly device",
                                            "${deviceResponseCount.isUpdated}${deviceResponseCount.isCreated}"
                                        )
                                    }
                                    // The scan stops at the first matching device whose re-read
                                    // returns a row. If the re-read returns null, the scan
                                    // continues.
                                    break
                                }
                            }
                        }
                    }

                    // Logic for Router Model
                    val routerModelList: List<RouterInfoDB> =
                        NetworkMapDBOperations.getRouterDetails(dbHelper)
                    if (!routerModelList.isNullOrEmpty()) {
                        for (routerInfoModel in routerModelList) {
                            // Non-NVG routers are matched on macAddress and NVG routers on
                            // serialNum, the same keys the network-map branch uses. break ends the
                            // scan after the first match.
                            if (!routerInfoModel!!.modelName!!.startsWith(
                                    "NVG",
                                    ignoreCase = true
                                )
                            ) {
                                if (routerInfoModel!!.macAddress!!
                                        .equals(
                                            model.macAddress!!,
                                            ignoreCase = true
                                        )
                                ) {
                                    routerInfoModel!!.friendlyName = model!!.friendlyName
                                    val routerResponseCount = dbHelper.createOrUpdate(
                                        routerInfoModel,
                                        RouterInfoDB::class.java
                                    )
                                    if (routerResponseCount.isUpdated || routerResponseCount.isCreated)
                                        ArrisLog.saveLog(
                                            TagUtil.shortFrom(this),
                                            "Friendly",
                                            "${routerResponseCount.isUpdated}${routerResponseCount.isCreated}"
                                        )
                                    break
                                }
                            } else {
                                if (routerInfoModel!!.serialNum!!
                                        .equals(
                                            model.macAddress!!,
                                            ignoreCase = true
                                        )
                                ) {
                                    routerInfoModel!!.friendlyName = model!!.friendlyName
                                    val routerResponseCount = dbHelper.createOrUpdate(
                                        routerInfoModel,
                                        RouterInfoDB::class.java
                                    )
                                    if (routerResponseCount.isUpdated || routerResponseCount.isCreated)
                                        ArrisLog.saveLog(
                                            TagUtil.shortFrom(this),
                                            "Router Updated Router",
                                            "${routerResponseCount.isUpdated}${routerResponseCount.isCreated}"
                                        )
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by every branch that neither returns early nor throws.
        return "Done"
    }

    /**
     * Called with the result after doInBackground finishes. The type chain repeats the one in
     * doInBackground, so each type posts its own event class, even when its branch saved nothing
     * or caught an exception. A null or unknown modelObj posts no event.
     */
    override fun onPostExecute(result: String) {

        ArrisLog.saveLog(TagUtil.shortFrom(this), "Postex", "postex")
        if (modelObj is NetWorkMapAllResponse) EventBus.getDefault()
            .post(NetworkMapResponseEvent()) else if (modelObj is HostsResponseModel) EventBus.getDefault()
            .post(HostAllSavedEvent()) else if (modelObj is DeviceInfoBaseModel) EventBus.getDefault()
            .post(DeviceInfoDBEvent()) else if (modelObj is String) EventBus.getDefault()
            .post(FriendlyNameEvent()) else if (modelObj is FirmwareResponseModel) EventBus.getDefault()
            .post(FirmwareDBEvent()) else if (modelObj is FrontHaulWiFiResponseModel) EventBus.getDefault()
            .post(FrountHaultDBEvent()) else if (modelObj is ResponseMetricsAll) EventBus.getDefault()
            .post(DataMetricsDBEvent()) else if (modelObj is BackHaulLinkSpeedResponse) EventBus.getDefault()
            .post(LinkSpeedBhEvent()) else if (modelObj is EcoAddUpdateFriendlyName) EventBus.getDefault()
            .post(FriendlyNameDBUpdated())
        super.onPostExecute(result)
    }
}
