package com.calbevel.telco.ormlite

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase

import com.calbevel.telco.database.entity.DeviceInfoDB
import com.calbevel.telco.database.entity.LocalDeviceInfoDB
import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.database.entity.UserInfoDB
import com.calbevel.telco.ormlite.model.SpeedTestHistory
import com.calbevel.telco.ormlite.model.capabilities.DeviceCapabilitiesDB
import com.calbevel.telco.ormlite.model.networkmap.BSSIDValuesForUser
import com.calbevel.telco.ormlite.model.networksetting.FrontHaulWiFiDBModel
import com.calbevel.telco.ormlite.model.networksetting.NetworkDNSDBModel
import com.calbevel.telco.ormlite.model.networksetting.NetworkIpDBModel
import com.calbevel.telco.ormlite.model.networksetting.NetworkMiscAllDBModel
import com.calbevel.telco.ormlite.model.networksetting.PortForwardDBModel
import com.calbevel.telco.ormlite.model.networksetting.StaticIpDBModel
import com.calbevel.telco.ormlite.model.networksetting.TimeZoneDBModel
import com.calbevel.telco.ormlite.model.networksetting.WANIPConfigurationDBModel
import com.calbevel.telco.ormlite.model.networksetting.WanLagLacDBModel
import com.calbevel.telco.ormlite.model.networksetting.WifiGuestDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.DeviceRuleDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.PCDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.PCProfileDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.TimeRuleDBModel
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.PreparedQuery
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import com.orhanobut.hawk.Hawk

/**
 * Constructing this opens the database at once, because init requests the writable database.
 */
class DBHelper(context: Context) : OrmLiteSqliteOpenHelper(context, DB_NAME, null, DB_VERSION){

    companion object {
        const val DB_NAME = "telco.db"
        /**
         * onCreate runs only when the file does not yet exist. Raising this number makes existing
         * installs run onUpgrade instead.
         */
        const val DB_VERSION = 1
    }

    override fun onCreate(sqlDB: SQLiteDatabase, connectionSource: ConnectionSource) {
        // Every create uses IfNotExists, so running this again leaves existing tables untouched.
        try {

            /**
             * created history db for the speed test
             */
            TableUtils.createTableIfNotExists(connectionSource, SpeedTestHistory::class.java)

            /**
             * the below modal is used in static IP
             */
            TableUtils.createTableIfNotExists(connectionSource, StaticIpDBModel::class.java)

            /**
             * the below modal is used in port forward
             */
            TableUtils.createTableIfNotExists(connectionSource, PortForwardDBModel::class.java)

            /**
             * the below modal is used in WAN IP configuration
             */
            TableUtils.createTableIfNotExists(connectionSource, WANIPConfigurationDBModel::class.java)

            /**
             * the below modal is used in DNS configuration
             */
            TableUtils.createTableIfNotExists(connectionSource, NetworkDNSDBModel::class.java)

            /**
             * the below modal is used to maintain wifi guest details
             */
            TableUtils.createTableIfNotExists(connectionSource, WifiGuestDBModel::class.java)

            /**
             * the below modal is used to maintain wifi fronthaul details
             */
            TableUtils.createTableIfNotExists(connectionSource, FrontHaulWiFiDBModel::class.java)

            /**
             * the below modal is used to maintain router ip configuration details
             */
            TableUtils.createTableIfNotExists(connectionSource, NetworkIpDBModel::class.java)

            /**
             * the below modal is used to maintain router misc details
             */
            TableUtils.createTableIfNotExists(connectionSource, NetworkMiscAllDBModel::class.java)

            /**
             * the below modal is used to maintain lag and lac details
             */
            TableUtils.createTableIfNotExists(connectionSource, WanLagLacDBModel::class.java)

            /**
             * the below modal is used to maintain time zone details
             */
            TableUtils.createTableIfNotExists(connectionSource, TimeZoneDBModel::class.java)

            /**
             * the below modal is used to maintain device capabilities details
             */
            TableUtils.createTableIfNotExists(connectionSource, DeviceCapabilitiesDB::class.java)

            /**
             * the below modal is used to maintain parental control details
             */
            TableUtils.createTableIfNotExists(connectionSource, PCDBModel::class.java)

            /**
             * the below modal is used to maintain parental control profiles details
             */
            TableUtils.createTableIfNotExists(connectionSource, PCProfileDBModel::class.java)

            /**
             * the below modal is used to maintain parental control device details
             */
            TableUtils.createTableIfNotExists(connectionSource, DeviceRuleDBModel::class.java)

            /**
             * the below modal is used to maintain parental control time rule details
             */
            TableUtils.createTableIfNotExists(connectionSource, TimeRuleDBModel::class.java)

            /**
             * the below modal is used to maintain user info details
             */
            TableUtils.createTableIfNotExists(connectionSource, UserInfoDB::class.java)

            /**
             * the below modal is used to maintain router info details
             */
            TableUtils.createTableIfNotExists(connectionSource, RouterInfoDB::class.java)

            /**
             * the below modal is used to maintain device info details
             */
            TableUtils.createTableIfNotExists(connectionSource, DeviceInfoDB::class.java)

            /**
             * the below modal is used to maintain local device details
             */
            TableUtils.createTableIfNotExists(connectionSource, LocalDeviceInfoDB::class.java)

            /**
             * the below modal is used to maintain map device details
             */
            TableUtils.createTableIfNotExists(connectionSource, BSSIDValuesForUser::class.java)

        } catch (e: SQLException) {
            // Rethrown unchecked, so opening the database fails rather than continuing with
            // missing tables.
            throw RuntimeException(e)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, cs: ConnectionSource, oldVersion: Int, newVersion: Int) {
    }



    @Throws(SQLException::class)
    fun <T> getAll(clazz: Class<T>): List<T> {
        // Returns every row, or an empty list for an empty table.
        return getDao<Dao<T, Any>, T>(clazz).queryForAll()
    }

    @Throws(SQLException::class)
    fun <T> getAllOrdered(clazz: Class<T>, orderBy: String, ascending: Boolean, columnName1: String,
                          value1: String): List<T> {
        // Keeps only rows where columnName1 equals value1, sorted by orderBy in the requested
        // direction.
        return getDao<Dao<T, Any>, T>(clazz).queryBuilder().orderBy(orderBy, ascending).where().eq(columnName1, value1).query()
    }

    @Throws(SQLException::class)
    fun <T> fillObject(clazz: Class<T>, aObj: T) {
        val aDao = getDao<Dao<T, Any>, T>(clazz)
        // Inserts when no row has this object's id, otherwise updates that row.
        aDao.createOrUpdate(aObj)
    }

    @Throws(SQLException::class)
    fun <T> fillObjects(clazz: Class<T>, aObjList: Collection<T>) {
        val aDao = getDao<Dao<T, Any>, T>(clazz)
        // Each item is written separately with no shared transaction. A failure partway leaves the
        // earlier items stored.
        for (obj in aObjList) {
            aDao.createOrUpdate(obj)
        }
    }

    @Throws(SQLException::class)
    fun <T> getById(clazz: Class<T>, aId: Any): T? {
        // Null when no row has that id.
        return getDao<Dao<T, Any>, T>(clazz).queryForId(aId) as T
    }

    @Throws(SQLException::class)
    fun <T> query(clazz: Class<T>, aMap: Map<String, Any>): List<T> {
        // Every map entry must match, since the conditions are ANDed.
        return getDao<Dao<T, Any>, T>(clazz).queryForFieldValues(aMap) as List<T>
    }

    @Throws(SQLException::class)
    fun <T> query(clazz: Class<T>, columnName1: String, value1: String): List<T> {
        return getDao<Dao<T, Any>, T>(clazz).queryBuilder().where().eq(columnName1, value1).query()
    }

    @Throws(SQLException::class)
    fun <T> querySingleData(clazz: Class<T>, columnName1: String, value1: String): T? {
        // Returns the first match, or null when nothing matches.
        return getDao<Dao<T, Any>, T>(clazz).queryBuilder().where().eq(columnName1, value1).queryForFirst()
    }

    @Throws(SQLException::class)
    fun <T> queryNot(clazz: Class<T>, columnName1: String, value1: String): List<T> {
        // Returns rows whose column differs from value1.
        return getDao<Dao<T, Any>, T>(clazz).queryBuilder().where().ne(columnName1, value1).query()
    }

    @Throws(SQLException::class)
    fun <T> queryFirst(clazz: Class<T>, aMap: Map<String, Any>): T? {
        val listInfos = getDao<Dao<T, Any>, T>(clazz).queryForFieldValues(aMap)
        // Returns the first of all matching rows, or null when none match.
        return if (listInfos.size > 0) {
            listInfos[0]
        } else null
    }

    @Throws(SQLException::class)
    fun <T> createOrUpdate(obj: T, clazz: Class<T>): Dao.CreateOrUpdateStatus {
        val dao = getDao<Dao<T, Any>, T>(clazz)
        // The returned status tells whether a row was created or updated, and how many lines
        // changed.
        return dao.createOrUpdate(obj)
    }

    @Throws(SQLException::class)
    fun <T> deleteById(clazz: Class<T>, aId: Any): Int {
        // Returns the number of rows removed, which is 0 when the id is absent.
        return getDao<Dao<T, Any>, T>(clazz).deleteById(aId)
    }

    @Throws(SQLException::class)
    fun <T> deleteObjects(clazz: Class<T>, aObjList: Collection<T>): Int {
        return getDao<Dao<T, Any>, T>(clazz).delete(aObjList)
    }

    @Throws(SQLException::class)
    fun <T> deleteAll(clazz: Class<T>) {
        val aDao = getDao<Dao<T, Any>, T>(clazz)
        // No where clause is added, so every row in the table is deleted.
        val deleteBuilder = aDao.deleteBuilder()
        deleteBuilder.delete()
    }

    @Throws(SQLException::class)
    fun <T> deleteAllObjectsInParticularEmail(clazz: Class<T>) {
        // The table needs an email_id column. Only rows matching the id stored in Hawk under
        // KEY_LCA_EMAIL_ID are removed.
        val aDao = getDao<Dao<T, Any>, T>(clazz)
        val deleteBuilder = aDao.deleteBuilder()
        val where = deleteBuilder.where()
        where.eq("email_id", Hawk.get("KEY_LCA_EMAIL_ID"))
        deleteBuilder.delete()
    }

    @Throws(SQLException::class)
    fun <T> queryByPrepared(preparedQuery: PreparedQuery<T>, clazz: Class<T>): List<T> {
        val aDao = getDao<Dao<T, Any>, T>(clazz)
        // The prepared query must have been built for clazz's DAO.
        return aDao.query(preparedQuery)
    }

    /**
     * Builds a one-entry map for query(clazz, map) or queryFirst, e.g. where("id", 5) gives
     * {id=5}.
     */
    fun where(aVar: String, aValue: Any): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params[aVar] = aValue
        return params
    }

    init {
        // Forces the database open, which creates the tables on first run.
        writableDatabase
    }
}
