/*
 * Implements BLEServices by handing scanning to a DeviceScanner, broadcast handling to a
 * BLEReceiever and GATT reads, writes and notifications to a bound BluetoothLeService. Call order
 * matters: setActivityContext creates the scanner, setCallback must run before registerReceiver or
 * any error path, and makeConnection binds the service, whose connection callback then initializes
 * it and connects to the stored address. GATT operations forward to the service while it is bound;
 * otherwise they report a "Reconnect Device" error through the callback. unbindService clears the
 * stored address and the shared service reference.
 */
package com.android.dmkmodule.ble

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils
import android.util.Log

import com.android.dmkmodule.enums.BLEAttributes
import com.android.dmkmodule.models.response.BLECustomResponse
import com.android.dmkmodule.responses.BLEDMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.services.BLEServices
import com.android.dmkmodule.utils.DMKConst

import java.lang.ref.WeakReference

class BLEServiceImpl :BLEServices {
    companion object{
        /**
         * Lives in the companion object, so one reference is shared by every instance of this
         * class. It is set in onServiceConnected and cleared in onServiceDisconnected and
         * unbindService.
         */
        var mBluetoothLeService: BluetoothLeService? = null
    }

    /**
     * get() can return null once the activity is gone. Calls written with ?. then do nothing,
     * while calls written with !! throw.
     */
    private lateinit var mActivity: WeakReference<Activity>
    private lateinit var mDeviceScan:DeviceScanner
    private lateinit var mObservers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, BLEDMKErrorResponse>>
    private lateinit var mReceiver: BLEReceiever
    /**
     * An empty string means no binding is active, and unbindService checks for it before
     * unbinding.
     */
    private lateinit var mDeviceAddress:String

    override fun setActivityContext(activity: WeakReference<Activity>) {
        mActivity = activity
        // Throws NullPointerException if the reference is already cleared, because !! is applied
        // to the application.
        DMKConst.packageName=mActivity.get()?.application!!.packageName
        mDeviceScan=DeviceScanner(mActivity.get()!!)
        Log.d("package name",""+ DMKConst.packageName)
        Log.d("package name",""+ DMKConst.ACTION_SCAN_DEVICE_SUCCESS)
    }

    override fun startScan(filterAttribute:String,scanPeriod:Long,scanDevicePeriod:Long) {
        mDeviceScan.startScan(filterAttribute,scanPeriod,scanDevicePeriod)
        Log.d("package name",""+ mActivity.get()!!.application.packageName)
    }

    override fun isBluetoothEnable(): Boolean {
        return mDeviceScan.isBluetoothEnable()
    }

    override fun stopScan() {
        Log.d("ScanNameing", "BLEServiceImp")
        mDeviceScan.stopScan()
    }

    override fun registerReceiver() {
        // Uses mObservers, so setCallback must have run first or an
        // UninitializedPropertyAccessException is thrown. Passing this lets the receiver call back
        // into this service.
        mReceiver = BLEReceiever(mObservers,this)
        val mFilter = IntentFilter()
        mFilter.addAction(DMKConst.ACTION_SCAN_DEVICE_SUCCESS)
        mFilter.addAction(DMKConst.ACTION_SCAN_DEVICE_ERROR)
        mFilter.addAction(DMKConst.ACTION_DATA_WRITE_ACK)
        mFilter.addAction(DMKConst.ACTION_GATT_CONNECTED)
        mFilter.addAction(DMKConst.ACTION_GATT_DISCONNECTED)
        mFilter.addAction(DMKConst.ACTION_GATT_SERVICES_DISCOVERED)
        mFilter.addAction(DMKConst.ACTION_GATT_SERVICES_DISCOVERED_ERROR)
        mFilter.addAction(DMKConst.ACTION_DATA_AVAILABLE)
        mFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // If the activity has been collected, the receiver is not registered, but mReceiver is
        // still assigned.
        mActivity.get()?.registerReceiver(mReceiver, mFilter)
    }

    override fun writeData(attribute: BLEAttributes, value: String) {
        if (mBluetoothLeService != null) {
            mBluetoothLeService!!.writeCharacteristic(attribute.value, value)
        }
        else {
            val errorModel = BLEDMKErrorResponse()
            val error = BLECustomResponse(attribute.value,"from bindservice","Reconnect Device","","")
            errorModel.setErrorModel(error)
            // Reports through mObservers, so this failure path also requires setCallback to have
            // run.
            handleCompletion(null, errorModel)
        }
    }



    override fun setCallback(observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, BLEDMKErrorResponse>>) {
        mObservers=observers
    }

    override fun readDataAndNotify(attribute: BLEAttributes, isNotifyEnable: Boolean) {
        if (mBluetoothLeService != null) {
            // false does a one-shot read, and true turns on notification for the characteristic.
            // This method never turns notification off; setCharacteristicNotify can do that.
            if (!isNotifyEnable) {
                mBluetoothLeService!!.readCharacteristic(attribute.value)
            } else {
                mBluetoothLeService!!.setCharacteristicNotification(attribute.value, isNotifyEnable)
            }
        } else {
            val errorModel = BLEDMKErrorResponse()
            val error = BLECustomResponse(attribute.value,"from bindservice","Reconnect Device","","")
            errorModel.setErrorModel(error)
            handleCompletion(null, errorModel)
        }
    }

    override fun unRegisterReceiver() {
        // The isInitialized check keeps this from unregistering a receiver that registerReceiver
        // never created.
        if (mActivity != null && this::mReceiver.isInitialized) {
            mActivity.get()?.unregisterReceiver(mReceiver)
        }
    }

    override fun makeConnection(address:String){
        // The address is stored before binding because onServiceConnected reads it later and
        // asynchronously.
        mDeviceAddress=address
        val gattServiceIntent = Intent(mActivity.get(), BluetoothLeService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running. The outcome arrives later in
        // mServiceConnection, not as a return value.
        mActivity.get()?.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun unbindService() {
        if(this::mDeviceAddress.isInitialized){
            mActivity.get()?.let {
                // Because the address is reset to "" below, a second call finds it empty and skips
                // unbinding again.
                if (!TextUtils.isEmpty(mDeviceAddress)) {
                    it.unbindService(mServiceConnection)
                    mDeviceAddress=""
                    mBluetoothLeService = null

                }
            }

        }

    }

    /**
     * Every caller in this class passes exactly one non-null argument: a success or an error.
     */
    private fun handleCompletion(success:DMKSuccessResponse?, error: BLEDMKErrorResponse?) {
        val response=DMKResponseHolder<DMKSuccessResponse, BLEDMKErrorResponse>()
        response.setResponseData(success)
        response.setErrorData(error)
        mObservers.onCompletion(response)
    }

    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            // Assumes the binder is a BluetoothLeService.LocalBinder. Any other binder type throws
            // ClassCastException.
            mBluetoothLeService = (service as BluetoothLeService.LocalBinder).getService()
            // If initialize fails, an error is reported and the method returns without attempting
            // to connect.
            val IsInitialized = mBluetoothLeService!!.initialize()
            if (!IsInitialized) {
                val errorModel = BLEDMKErrorResponse()
                val error = BLECustomResponse("","from bindservice","Reconnect Device","","")
                errorModel.setErrorModel(error)
                handleCompletion(null, errorModel)
                return
            }

            // Resets any previous GATT state, then connects to the stored device address.
            if (mBluetoothLeService != null) {
                mBluetoothLeService!!.disconnect()
                mBluetoothLeService!!.close()
                mBluetoothLeService!!.stopSelf()
                // connect reports its result as a string, and the second argument is passed as
                // true.
                val respString = mBluetoothLeService!!.connect(mDeviceAddress, true)
                // Only the exact string "Connected" counts as success. Any other result falls
                // through to the "Device not found" error below.
                if (respString == "Connected") {
                    return
                }
            }
            val errorModel = BLEDMKErrorResponse()
            val error = BLECustomResponse("","from bindservice","Device not found","","")
            errorModel.setErrorModel(error)
            handleCompletion(null, errorModel)
        }

        // The system calls this when the service's connection is lost unexpectedly. It is reported
        // as a success response carrying a message, not as an error.
        override fun onServiceDisconnected(componentName: ComponentName) {
            mBluetoothLeService = null
            val response = DMKSuccessResponse()
            response.setRespModel("GATT Service DisConnected")
            handleCompletion(response, null)
        }

        // Only logs; mBluetoothLeService is left as it was.
        override fun onBindingDied(name: ComponentName?) {
            Log.d("Dield","")
        }

        override fun onNullBinding(name: ComponentName?) {
            Log.d("onBindNull","")
        }

    }

    /**
     * Takes the characteristic as a raw string rather than a BLEAttributes value and, unlike
     * readDataAndNotify, can also disable notification.
     */
    override fun setCharacteristicNotify(characterstic:String,enable:Boolean) {
        if (mBluetoothLeService != null) {
            mBluetoothLeService!!.setCharacteristicNotification(characterstic,enable)
        }
        else {
            val errorModel = BLEDMKErrorResponse()
            val error = BLECustomResponse(characterstic,"from bindservice","Reconnect Device","","")
            errorModel.setErrorModel(error)
            handleCompletion(null, errorModel)
        }
    }
}
