/*
 * Maps one speed test result to a row of the speedtesthistory table through ORMLite. Each row is
 * tied to a user by email_id and holds the device and router SSIDs, the internet and Wi-Fi speeds
 * as text, a test type number and a timestamp value.
 */
package com.calbevel.telco.ormlite.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "speedtesthistory")
class SpeedTestHistory {

    /**
     * The database assigns this id on insert, so it stays 0 on a new object until ORMLite stores
     * the row.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    var id = 0

    @DatabaseField(columnName = "email_id")
    var emailId: String? = null

    @DatabaseField(columnName = "device_ssid")
    var deviceSsid: String? = null

    @DatabaseField(columnName = "router_ssid")
    var routerSsid: String? = null

    /**
     * Speeds are stored as text, so SQL sorting or comparison on these columns is by characters,
     * not by number.
     */
    @DatabaseField(columnName = "internet_download_speed")
    var internetDownloadSpeed: String? = null

    @DatabaseField(columnName = "internet_upload_speed")
    var internetUploadSpeed: String? = null

    @DatabaseField(columnName = "wifi_download_speed")
    var wifiDownloadSpeed: String? = null

    @DatabaseField(columnName = "wifi_upload_speed")
    var wifiUploadSpeed: String? = null

    @DatabaseField(columnName = "speed_test_type")
    var speedTestType: Int? = null

    @DatabaseField(columnName = "date_time_speed_history")
    var dateTimeSpeedHistory: Long? = null

}
