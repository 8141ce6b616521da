/*
 * Reads and writes the app's local ORMLite tables for users, routers, connected devices,
 * front-haul Wi-Fi settings, speed-test history and saved friendly names, all through companion
 * functions that take a DBHelper. The current user is found from an email stored in Hawk. Routers
 * are then found by that user's row, and devices are filtered by ROUTERID, ISACTIVE, OPERBAND and
 * RSSI. For the wireless filters, RSSI above -85 is excellent, between -100 and -85 is medium and
 * -100 or lower is poor, while an RSSI of exactly 0 marks the ethernet list. Most functions are
 * @Synchronized on the companion object, so they run one at a time across threads; saveInDb
 * instead hands its work to a background task.
 */
package com.calbevel.telco.ormlite.model.networkmap

import android.util.Log
import com.android.cloudmodule.eco.requests.EcoAddUpdateFriendlyName
import com.android.dmkmodule.models.response.ClientDeviceModel
import com.android.dmkmodule.models.response.FrontHaulWiFiModel
import com.android.dmkmodule.models.response.PhysicalInterfaceModel
import com.android.dmkmodule.models.response.RootModel
import com.android.dmkmodule.models.superset.TimeZoneModel
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.database.entity.DeviceInfoDB
import com.calbevel.telco.database.entity.LocalDeviceInfoDB
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.database.entity.UserInfoDB
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ormlite.model.SpeedTestHistory
import com.calbevel.telco.ormlite.model.networksetting.FrontHaulWiFiDBModel
import com.calbevel.telco.utils.ArrisLog
import com.orhanobut.hawk.Hawk
import io.fabric.sdk.android.services.concurrency.AsyncTask
import java.sql.SQLException

/**
 * Holds no instance state; every member lives in the companion object, so callers use
 * NetworkMapDBOperations.someFunction(dbHelper, ...).
 */
class NetworkMapDBOperations {

    companion object {

        /**
         * Lives on the companion, so the whole process shares one map; LinkedHashMap keeps keys in
         * the order they were first inserted.
         */
        var connectedDevices: LinkedHashMap<String, String> = LinkedHashMap()


        /**
         * Returns an empty list when Hawk has no "KEY_LCA_EMAIL_ID" entry, or when no user row
         * matches the "KEY_EMAIL_ID" value; otherwise returns every RouterInfoDB whose USERID is
         * that user. The device queries below build their ROUTERID lists from this result.
         */
        @Synchronized
        fun getRouterDetails(dbHelper: DBHelper): ArrayList<RouterInfoDB> {
            if (!Hawk.contains("KEY_LCA_EMAIL_ID")) {
                return ArrayList()
            }
            //Get USer Details saved
            val user = getUserByEmail(dbHelper, Hawk.get<String>("KEY_EMAIL_ID")) ?: return ArrayList()

            //now passing this user to fetch router details
            val map = HashMap<String, Any>()
            map["USERID"] = user

            return dbHelper.query(RouterInfoDB::class.java, map) as ArrayList<RouterInfoDB>
        }

        /**
         * The save runs in SaveDbTask on AsyncTask's thread pool, so this returns before the row
         * is written and, unlike its neighbours, takes no companion lock.
         */
        fun saveInDb(dbHelper: DBHelper, modelObj: Any) {
            // Saves the model object on a background thread
            SaveDbTask(dbHelper, modelObj).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }

        /**
         * Copies the radio settings field by field into a FrontHaulWiFiDBModel, tags it with the
         * "KEY_EMAIL_ID" email, stores the caller's type in operFreqBand, then creates or updates
         * that row.
         */
        @Synchronized
        fun saveFrontHaul(dbHelper: DBHelper, frontHaulWiFiModel: FrontHaulWiFiModel, type: String) {
            val dbModel = FrontHaulWiFiDBModel()

            dbModel.emailId = Hawk.get<String>("KEY_EMAIL_ID")
            dbModel.autoChannel = frontHaulWiFiModel.autoChannel
            dbModel.band = frontHaulWiFiModel.band
            dbModel.bandWidth = frontHaulWiFiModel.bandWidth
            dbModel.channel = frontHaulWiFiModel.channel
            dbModel.container = frontHaulWiFiModel.container
            dbModel.enable = frontHaulWiFiModel.enable
            dbModel.guestNwEn = frontHaulWiFiModel.guestNwEn
            dbModel.idx = frontHaulWiFiModel.idx
            dbModel.mode = frontHaulWiFiModel.mode
            dbModel.passPhrase = frontHaulWiFiModel.passPhrase
            dbModel.power = frontHaulWiFiModel.power
            dbModel.securityEnc = frontHaulWiFiModel.securityEnc
            dbModel.securityMethod = frontHaulWiFiModel.securityMethod
            dbModel.securityMode = frontHaulWiFiModel.securityMode
            dbModel.sideBand = frontHaulWiFiModel.sideBand
            dbModel.ssidAdvertisementEnabled = frontHaulWiFiModel.ssidAdvertisementEnabled
            dbModel.ssidName = frontHaulWiFiModel.ssidName
            dbModel.status = frontHaulWiFiModel.status
            dbModel.wlChannel = frontHaulWiFiModel.wlChannel
            dbModel.operFreqBand = type

            // The SSID and passphrase go into Hawk before the database write, so they stay stored
            // even if the write below fails.
            Hawk.put(Const.KEY_TEMP_SSID, dbModel.ssidName)
            Hawk.put(Const.KEY_TEMP_PASSWORD, dbModel.passPhrase)

            // A SQLException is only printed, so the caller is not told that the row was not
            // saved.
            try {
                dbHelper.createOrUpdate(dbModel, FrontHaulWiFiDBModel::class.java)
            } catch (e: SQLException) {
                e.printStackTrace()
            }

        }

        /**
         * Returns the first router of the "KEY_LCA_EMAIL_ID" user whose serial number or MAC
         * address matches serialNum, or null when no row matches.
         */
        @Synchronized
        fun getRouter(dbHelper: DBHelper, serialNum: String): RouterInfoDB? {
            var source: RouterInfoDB? = null
            val user = getUserByEmail(dbHelper, Hawk.get<String>("KEY_LCA_EMAIL_ID"))

            val dao = dbHelper.getDao(RouterInfoDB::class.java)
            val queryBuilder = dao.queryBuilder()
            val where = queryBuilder.where()
            // USERID AND (SERIALNUM OR MACADDRESS)
            where.eq("USERID", user).eq("SERIALNUM", serialNum.toUpperCase()).eq("MACADDRESS", serialNum.toLowerCase()).or(2).and(2)

            val preparedQuery = queryBuilder.prepare()
            val source1 = dbHelper.queryByPrepared(preparedQuery, RouterInfoDB::class.java)

            // Only the first row is kept when several match.
            if (!source1.isNullOrEmpty()) {
                source = source1[0]
            }

            return source
        }

        /**
         * Matches on the "email" column; getRouterDetails turns a null result into an empty router
         * list.
         */
        @Synchronized
        fun getUserByEmail(dbHelper: DBHelper, email: String): UserInfoDB? {
            return dbHelper.querySingleData(UserInfoDB::class.java, "email",email)
        }


        /**
         * Returns the active devices of one router. Any type other than "all" (compared ignoring
         * case) is matched against OPERBAND, for example "5GHz", and those results also drop rows
         * whose RSSI is 0, whereas "all" keeps them.
         */
        @Synchronized
        fun getDeviceList(dbHelper: DBHelper, routerInfoDB: RouterInfoDB, type: String): List<DeviceInfoDB> {
            val dao = dbHelper.getDao(DeviceInfoDB::class.java)
            val queryBuilder = dao.queryBuilder()

            if (!type.equals("all", true)) {
                queryBuilder.where()
                        .eq("OPERBAND", type).and()
                        .eq("ROUTERID", routerInfoDB.routerId).and()
                        .eq("ISACTIVE", "1").and()
                        .ne("RSSI", 0)
            } else {
                queryBuilder.where()
                        .eq("ROUTERID", routerInfoDB.routerId).and()
                        .eq("ISACTIVE", "1")
            }
            // Logs the generated SQL at error level on every call.
            Log.e("GEtDeviceList", queryBuilder.prepareStatementString())
            val preparedQuery = queryBuilder.prepare()
            return dbHelper.queryByPrepared(preparedQuery, DeviceInfoDB::class.java)
        }

        /**
         * Returns every device row, active or not, that belongs to any of the current user's
         * routers.
         */
        @Synchronized
        fun getAllDevicesOfUser(dbHelper: DBHelper): List<DeviceInfoDB> {
            val routers = getRouterDetails(dbHelper)
            val routerIds = ArrayList<Int>()
            for (router in routers) {
                routerIds.add(router.routerId)
            }

            val dao = dbHelper.getDao(DeviceInfoDB::class.java)
            val builder = dao.queryBuilder()
            builder.where().`in`("ROUTERID", routerIds)

            val preparedQuery = builder.prepare()
            return dbHelper.queryByPrepared(preparedQuery, DeviceInfoDB::class.java)
        }

        /**
         * Returns the router's active devices whose RSSI equals 0; under SQL equality, rows with a
         * NULL RSSI do not match.
         */
        @Synchronized
        @Throws(SQLException::class)
        fun getEthernetDeviceList(dbHelper: DBHelper, routerInfoDB: RouterInfoDB): List<DeviceInfoDB> {
            val dao = dbHelper.getDao(DeviceInfoDB::class.java)
            val queryBuilder = dao.queryBuilder()

            queryBuilder.where()
                    .eq("ROUTERID", routerInfoDB.routerId).and()
                    .eq("ISACTIVE", "1").and()
                    .eq("RSSI", 0)

            Log.e("GetEthernetDeviceList", queryBuilder.prepareStatementString())
            val preparedQuery = queryBuilder.prepare()
            return dbHelper.queryByPrepared(preparedQuery, DeviceInfoDB::class.java)
        }

        /**
         * Returns the "excellent" devices of a router. For "ethernet" it selects RSSI 0 or NULL
         * rows. For a band name it selects RSSI above -85 on that band, excluding 0. For "all" it
         * selects RSSI above -85 on any band.
         */
        @Synchronized
        @Throws(SQLException::class)
        fun getExcellent(dbHelper: DBHelper, routerInfoDB: RouterInfoDB, type: String): List<DeviceInfoDB> {
            val dao = dbHelper.getDao(DeviceInfoDB::class.java)
            val queryBuilder = dao.queryBuilder()

            // There is no OPERBAND test here, so the match rests only on the RSSI 0 or NULL test
            // combined with the router and ISACTIVE conditions.
            if (type.equals("ethernet", true)) {
                queryBuilder.where()
                        .eq("ROUTERID", routerInfoDB.routerId).and()
                        .eq("ISACTIVE", "1").and().eq("RSSI", 0).or().isNull("RSSI")
                        .and().eq("ROUTERID", routerInfoDB.routerId).and()
                        .eq("ISACTIVE", "1")
            } else if (!type.equals("all", true)) {
                queryBuilder.where()
                        .eq("OPERBAND", type).and()
                        .eq("ROUTERID", routerInfoDB.routerId).and()
                        .gt("RSSI", "-85").and()
                        .eq("ISACTIVE", "1").and().ne("RSSI", "0")
            } else {
                // This branch does not exclude RSSI 0, so rows that getEthernetDeviceList returns
                // (RSSI 0 is above -85) are also counted here; for example, a row with RSSI -70
                // matches and one with -90 does not.
                queryBuilder.where()
                        .eq("ROUTERID", routerInfoDB.routerId).and()
                        .gt("RSSI", "-85").and()
                        .eq("ISACTIVE", "1")
            }
            Log.e("GetExcellent", queryBuilder.prepareStatementString())
            val preparedQuery = queryBuilder.prepare()
            return dbHelper.queryByPrepared(preparedQuery, DeviceInfoDB::class.java)
        }

        /**
         * Writes the time-zone fields onto the matching router row of the "KEY_EMAIL_ID" user. The
         * row is found by serial number or MAC address in the same way as getRouter.
         */
        @Synchronized
        @Throws(SQLException::class)
        fun saveTimeZone(dbHelper: DBHelper, timeZoneModel: TimeZoneModel, macAddress: String) {
            val user = getUserByEmail(dbHelper, Hawk.get<String>("KEY_EMAIL_ID"))

            val dao = dbHelper.getDao(RouterInfoDB::class.java)
            val queryBuilder = dao.queryBuilder()
            val where = queryBuilder.where()
            // USERID AND (SERIALNUM OR MACADDRESS)
            where.eq("USERID", user).eq("SERIALNUM", macAddress.toUpperCase()).eq("MACADDRESS", macAddress.toLowerCase()).or(2).and(2)

            val preparedQuery = queryBuilder.prepare()
            ArrisLog.saveLog("saveTimeZone", "Query String", queryBuilder.prepareStatementString())
            val routers = dbHelper.queryByPrepared(preparedQuery, RouterInfoDB::class.java)

            // If no router matches, nothing is written and no error is raised.
            if (!routers.isNullOrEmpty()) {
                val routerInfoDB = routers[0]
                routerInfoDB.timezone = timeZoneModel.timeZone
                routerInfoDB.localtimezone = timeZoneModel.localTimeZone
                routerInfoDB.isDayLightEnabled = timeZoneModel.dstEnable
                routerInfoDB.isTimeZoneEnabled = timeZoneModel.enable
                // The fields are set on the loaded row before createOrUpdate, so the router's
                // other columns keep their stored values.
                val status = dbHelper.createOrUpdate(routerInfoDB, RouterInfoDB::class.java)
                if (status.isUpdated) {
                    ArrisLog.saveLog("Timezone updated", "saveTimeZone", "updated " + status.isUpdated)
                }
            }
        }

        /**
         * Returns the "poor" devices of a router, meaning RSSI of -100 or lower; for example, -100
         * and -110 match but -99 does not.
         */
        @Synchronized
        @Throws(SQLException::class)
        fun getPoor(dbHelper: DBHelper, routerInfoDB: RouterInfoDB, type: String): List<DeviceInfoDB> {
            val dao = dbHelper.getDao(DeviceInfoDB::class.java)
            val queryBuilder = dao.queryBuilder()

            // Here "ethernet" means OPERBAND is neither "5GHz" nor "2.4GHz"; under SQL rules, a
            // NULL OPERBAND fails both <> tests, so such rows are excluded.
            if (type.equals("ethernet", true)) {
                queryBuilder.where()
                        .ne("OPERBAND", "5GHz").and()
                        .ne("OPERBAND", "2.4GHz").and()
                        .eq("ROUTERID", routerInfoDB.routerId).and()
                        .le("RSSI", -100).and()
                        .eq("ISACTIVE", "1")
            } else if (!type.equals("all", true)) {
                queryBuilder.where()
                        .eq("OPERBAND", type).and()
                        .eq("ROUTERID", routerInfoDB.routerId).and()
                        .le("RSSI", -100).and()
                        .eq("ISACTIVE", "1")
            } else {
                queryBuilder.where()
                        .eq("ROUTERID", routerInfoDB.routerId).and()
                        .le("RSSI", -100).and()
                        .eq("ISACTIVE", "1")
            }
            val preparedQuery = queryBuilder.prepare()
            return dbHelper.queryByPrepared(preparedQuery, DeviceInfoDB::class.java)
        }

        /**
         * Returns the "medium" devices of a router, meaning RSSI strictly between -100 and -85;
         * for example, -90 matches while -100 and -85 do not.
         */
        @Synchronized
        @Throws(SQLException::class)
        fun getMedium(dbHelper: DBHelper, routerInfoDB: RouterInfoDB, type: String): List<DeviceInfoDB> {
            val dao = dbHelper.getDao(DeviceInfoDB::class.java)
            val queryBuilder = dao.queryBuilder()

            // The band exclusion works as in getPoor's ethernet branch, so rows with a NULL
            // OPERBAND are left out here too.
            if (type.equals("ethernet", true)) {
                queryBuilder.where()
                        .ne("OPERBAND", "5GHz").and()
                        .ne("OPERBAND", "2.4GHz").and()
                        .eq("ROUTERID", routerInfoDB.routerId).and()
                        .lt("RSSI", "-85").and()
                        .gt("RSSI", "-100").and()
                        .eq("ISACTIVE", "1")
            } else if (!type.equals("all", true)) {
                queryBuilder.where()
                        .eq("OPERBAND", type).and()
                        .eq("ROUTERID", routerInfoDB.routerId).and()
                        .lt("RSSI", "-85").and()
                        .gt("RSSI", "-100").and()
                        .eq("ISACTIVE", "1")
            } else {
                queryBuilder.where()
                        .eq("ROUTERID", routerInfoDB.routerId).and()
                        .lt("RSSI", "-85").and()
                        .gt("RSSI", "-100").and()
                        .eq("ISACTIVE", "1")
            }
            val preparedQuery = queryBuilder.prepare()
            return dbHelper.queryByPrepared(preparedQuery, DeviceInfoDB::class.java)
        }

        /**
         * Returns every device of one router, with no filter on ISACTIVE, RSSI or band.
         */
        @Synchronized
        @Throws(SQLException::class)
        fun getDeviceListOfRouter(dbHelper: DBHelper, routerInfoDB: RouterInfoDB): List<DeviceInfoDB> {
            val dao = dbHelper.getDao(DeviceInfoDB::class.java)
            val builder = dao.queryBuilder()
            builder.where().eq("ROUTERID", routerInfoDB.routerId)

            val preparedQuery = builder.prepare()
            return dbHelper.queryByPrepared(preparedQuery, DeviceInfoDB::class.java)
        }

        /**
         * Returns the active devices across all of the user's routers that have a recorded,
         * non-zero RSSI, which leaves out the RSSI 0 rows that getEthernetDeviceList returns.
         */
        @Synchronized
        fun getLeaderBoardDevices(dbHelper: DBHelper): List<DeviceInfoDB> {
            val routers = getRouterDetails(dbHelper)
            val routerIds = ArrayList<Int>()
            for (router in routers) {
                routerIds.add(router.routerId)
            }

            val dao = dbHelper.getDao(DeviceInfoDB::class.java)
            val builder = dao.queryBuilder()
            builder.where().`in`("ROUTERID", routerIds).and()
                    .eq("ISACTIVE", "1").and()
                    .isNotNull("RSSI").and()
                    .ne("RSSI", 0)

            val preparedQuery = builder.prepare()
            return dbHelper.queryByPrepared(preparedQuery, DeviceInfoDB::class.java)
        }

        /**
         * Returns an empty list when no "KEY_LCA_EMAIL_ID" entry is stored. Otherwise it returns
         * that email's rows, matched on "email_id" and ordered on "date_time_speed_history".
         */
        @Synchronized
        @Throws(SQLException::class)
        fun getSpeedTestHistory(dbHelper: DBHelper):List<SpeedTestHistory> {
            return if (!Hawk.contains("KEY_LCA_EMAIL_ID")) {
                ArrayList()
            } else dbHelper.getAllOrdered(SpeedTestHistory::class.java, "date_time_speed_history", false, "email_id", Hawk.get<String>("KEY_LCA_EMAIL_ID"))
        }

        /**
         * The active argument is compared as a string against ISACTIVE, in the same way the other
         * queries use "1".
         */
        @Synchronized
        fun getDeviceByState(dbHelper: DBHelper, active: String): List<DeviceInfoDB> {
            val routers = getRouterDetails(dbHelper)
            val routerIds = ArrayList<Int>()
            for (router in routers) {
                routerIds.add(router.routerId)
            }

            val dao = dbHelper.getDao(DeviceInfoDB::class.java)
            val builder = dao.queryBuilder()
            builder.where().`in`("ROUTERID", routerIds).and()
                    .eq("ISACTIVE", active)

            val preparedQuery = builder.prepare()
            return dbHelper.queryByPrepared(preparedQuery, DeviceInfoDB::class.java)
        }

        /**
         * The MAC address is lower-cased before matching, and several rows can come back when the
         * same device is stored under more than one of the user's routers.
         */
        @Synchronized
        fun getDeviceByMacAddress(dbHelper: DBHelper, macAddress: String): List<DeviceInfoDB> {
            val routers = getRouterDetails(dbHelper)
            val routerIds = ArrayList<Int>()
            for (router in routers) {
                routerIds.add(router.routerId)
            }

            val dao = dbHelper.getDao(DeviceInfoDB::class.java)
            val builder = dao.queryBuilder()
            builder.where().`in`("ROUTERID", routerIds).and()
                    .eq("MACADDRESS", macAddress.toLowerCase())

            val preparedQuery = builder.prepare()
            return dbHelper.queryByPrepared(preparedQuery, DeviceInfoDB::class.java)
        }

        /**
         * Mutates and returns the same object. It walks up the parent chain to the nearest
         * PhysicalInterfaceModel whose ifType is "radio", copies that interface's band into
         * ghzType and its channel into channel24 or channel5, and stops there. If no such ancestor
         * exists, obj comes back unchanged.
         */
        fun getRadioSignalValue(obj: ClientDeviceModel): ClientDeviceModel {
            var root: RootModel? = obj.parent

            // Each step up the chain writes one log entry.
            while (root != null) {
                ArrisLog.saveLog("getRadioSignalValue", "getRadioSignalValue", "getRadioSignalValue")
                if (root is PhysicalInterfaceModel) {
                    if (root.ifType.equals("radio", true)) {
                        obj.ghzType = root.openFreqBand
                        // The case-insensitive test means both "2.4Ghz" and "2.4GHz" set
                        // channel24; any other band value sets ghzType but neither channel field.
                        if (root.openFreqBand.equals("2.4Ghz", true)) {
                            obj.channel24 = root.channel
                        }
                        if (root.openFreqBand.equals("5Ghz", true)) {
                            obj.channel5 = root.channel
                        }
                        return obj
                    }
                }
                root = root.parent
            }
            return obj
        }
        /**
         * Builds the friendly-name list from the local tables. Each router of the current user
         * adds one entry, followed straight away by one entry per active device of that router.
         * For example, two routers with three devices each give eight entries.
         */
        @Synchronized
        fun returnFriendlyNamesForUpdate(dbHelper: DBHelper): ArrayList<EcoAddUpdateFriendlyName.FriendlyNames> {
            //UPDATING FRIENDLY NAMES TO ECO
            val friendlyNames = ArrayList<EcoAddUpdateFriendlyName.FriendlyNames>()
            val routerListDb = getRouterDetails(dbHelper)
            if (routerListDb.isNotEmpty()) {
                for (routerInfoDBs in routerListDb) {
                    val friendlyName = EcoAddUpdateFriendlyName.FriendlyNames()
                    // Routers with a parent row are identified by their lower-cased MAC address,
                    // and the others by their upper-cased serial number.
                    if (routerInfoDBs.routerParentIdDB != null) {
                        friendlyName.macAddress = routerInfoDBs.macAddress?.toLowerCase()
                    } else {
                        friendlyName.macAddress = routerInfoDBs.serialNum?.toUpperCase()
                    }

                    friendlyName.friendlyName = routerInfoDBs.friendlyName
                    // This needs TelcoApplication.requireForegroundActivity to be set when it is
                    // called.
                    friendlyName.deviceType = TelcoApplication.requireForegroundActivity.getString(R.string.unknown)
                    friendlyNames.add(friendlyName)

                    // Passing "all" returns every active device of the router, including those
                    // with RSSI 0.
                    val allDevices = getDeviceList(dbHelper, routerInfoDBs, "all")
                    if (allDevices.isNotEmpty()) {
                        for (deviceInfoDBs in allDevices) {
                            val friendlyNames1 = EcoAddUpdateFriendlyName.FriendlyNames()
                            // A device row whose macaddress is null throws a NullPointerException
                            // here and ends the whole call.
                            friendlyNames1.macAddress = deviceInfoDBs.macaddress!!.toLowerCase()
                            friendlyNames1.friendlyName = deviceInfoDBs.friendlyname
                            friendlyNames1.deviceType = deviceInfoDBs.devicetype
                            friendlyNames.add(friendlyNames1)
                        }

                    }

                }
            }
            return friendlyNames
        }

        /**
         * Returns every stored user, whoever is signed in.
         */
        @Synchronized
        fun getUsers(dbHelper: DBHelper): List<UserInfoDB> {
            return dbHelper.getAll(UserInfoDB::class.java)
        }

        /**
         * Returns the active devices across all of the current user's routers.
         */
        @Synchronized
        @Throws(SQLException::class)
        fun currentDeviceDetails(dbHelper: DBHelper): List<DeviceInfoDB> {
            val routerInfoDBS = getRouterDetails(dbHelper)
            // Returns early, before any IN query is built, when the user has no routers.
            if (routerInfoDBS.isEmpty()) {
                return ArrayList()
            }
            val routerIds = ArrayList<Int>()
            for (router in routerInfoDBS) {
                routerIds.add(router.routerId)
            }

            val dao = dbHelper.getDao(DeviceInfoDB::class.java)
            val builder = dao.queryBuilder()
            builder.where().`in`("ROUTERID", routerIds)
                    .and()
                    .eq("ISACTIVE", "1")

            val preparedQuery = builder.prepare()
            return dbHelper.queryByPrepared(preparedQuery, DeviceInfoDB::class.java)
        }

        /**
         * createOrUpdate inserts the user or updates the existing row, and a log entry is written
         * only when a row was created or changed.
         */
        @Synchronized
        fun saveUser(dbHelper: DBHelper, userInfoDB: UserInfoDB) {
            val status = dbHelper.createOrUpdate(userInfoDB, UserInfoDB::class.java)
            if (status.isCreated || status.isUpdated) {
                ArrisLog.saveLog("Save User", "Status USer", status.isUpdated.toString() + " " + status.isCreated)
            }
        }

        /**
         * Same create-or-update flow as saveUser, but it logs through Log.e instead of ArrisLog.
         */
        @Synchronized
        fun saveRouter(dbHelper: DBHelper, router: RouterInfoDB) {
            val status = dbHelper.createOrUpdate(router, RouterInfoDB::class.java)
            if (status.isUpdated || status.isCreated) {
                Log.e("LED", status.isUpdated.toString() + " " + status.isCreated)
            }
        }

        /**
         * Returns the last LocalDeviceInfoDB row that the query returns for the lower-cased MAC
         * address, or null when there is none. The query order is not set, so "last" follows the
         * order the database returns.
         */
        fun getsavedfriendlyname(dbHelper: DBHelper, macAddress: String): LocalDeviceInfoDB? {
            var source: LocalDeviceInfoDB? = null
            Log.e("MacAdress", macAddress)

            // Locks the same companion monitor as the @Synchronized functions, while the log call
            // above runs outside the lock.
            synchronized(this) {
                val dao = dbHelper.getDao(LocalDeviceInfoDB::class.java)
                val builder = dao.queryBuilder()
                builder.where().eq("MACADDRESS", macAddress.toLowerCase())

                val source1 = dbHelper.queryByPrepared(builder.prepare(), LocalDeviceInfoDB::class.java)
                if (!source1.isNullOrEmpty() && source1.isNotEmpty()) {
                    Log.e("Hello", source1[source1.size - 1].friendlyname)
                    source = source1[source1.size - 1]
                }
            }

            return source
        }

        /**
         * Returns every saved friendly-name row without filtering by user or router.
         */
        @Synchronized
        fun getsavedfriendlynameall(dbHelper: DBHelper): List<LocalDeviceInfoDB> {
            return dbHelper.getAll(LocalDeviceInfoDB::class.java)
        }

    }
}
