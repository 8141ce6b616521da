package com.android.dmkmodule.services

import android.app.Activity
import com.android.dmkmodule.enums.BLEAttributes
import com.android.dmkmodule.responses.BLEDMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import java.lang.ref.WeakReference

/**
 * Results and errors arrive through the callback set here, as a holder carrying a
 * DMKSuccessResponse or a BLEDMKErrorResponse. The activity is passed as a WeakReference, so an
 * implementation holding it does not keep a finished activity from being collected.
 */
interface BLEServices {

    /**  Set callback to return response to caller. */
    fun setCallback(observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, BLEDMKErrorResponse>>)
    /**  Set current activity context. */
    fun setActivityContext(activity: WeakReference<Activity>)
    /**  Init to register broadcast and create service. */
    fun registerReceiver()
    /**  Unregister broadcast receiver. */
    fun unRegisterReceiver()
    /**  Handle unbinding of service. */
    fun unbindService()
    /**  Check Bluetooth enabled or not. */
    fun isBluetoothEnable(): Boolean
    /**  Start scanning service. */
    fun startScan(filterAttribute: String, scanPeriod: Long, scanDevicePeriod: Long)
    /**  Stop scanning service. */
    fun stopScan()
    /**  Get current address and connect to gatt server. */
    fun makeConnection(address: String)
    /**  Write data to ble device. */
    fun writeData(attribute: BLEAttributes, value: String)
    /**  Read data from ble api. */
    fun readDataAndNotify(attribute: BLEAttributes, isNotifyEnable: Boolean)
    /**  Enable or Disable push notification service. */
    fun setCharacteristicNotify(characterstic: String, enable: Boolean)

}
