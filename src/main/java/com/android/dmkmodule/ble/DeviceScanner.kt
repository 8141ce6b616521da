/*
 * Runs a Bluetooth LE scan filtered by one service UUID and reports the outcome to the hosting
 * activity as broadcasts. startScan arms a two-minute timeout and starts the scanner with the
 * shared callback. The callback collects distinct devices, starts a ten-second wait after the
 * first one and settles as soon as a second one appears. checkRouterAvailability turns the
 * collected list into either a success broadcast, carrying the first device's address and a
 * multiple-devices flag, or an error broadcast. Every ending path goes through stopScan, which
 * sets mScanningStoped so that late timer or callback events broadcast nothing more.
 */
package com.android.dmkmodule.ble

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.ParcelUuid
import android.text.TextUtils
import android.util.Log

import com.android.dmkmodule.utils.DMKConst

/**
 * Class Name : DeviceScanner.kt
 *
 * Description : This class is used to scan BLE Device Based on filter address.
 */
class DeviceScanner(val context: Activity) {
    lateinit var mScanCallback: ScanCallback
    private var mBluetoothLeScanner: BluetoothLeScanner? = null
    var mScanPeriod: Long = 0L
    var mScanNextDevicePeriod: Long = 0L
    /**
     * Set by stopScan and cleared by startScan. Every broadcast path checks it first and then
     * calls stopScan, so at most one outcome is sent per scan.
     */
    private var mScanningStoped = false
    private var mHandler: Handler? = null
    private lateinit var mRunnable: Runnable
    /**
     * Error text used by the two-minute timeout. onScanFailed sets it, while stopScan and
     * checkRouterAvailability reset it to empty, and the timeout replaces empty with "Device not
     * found".
     */
    private var handleScanningErrorMessage: String = ""
    /**
     * Distinct devices in the order they were first reported; index 0 is the one announced in the
     * success broadcast.
     */
    internal var mBluetoothDevices: ArrayList<BluetoothDevice> = arrayListOf()
    private var mBlueToothAdapter: BluetoothAdapter? = null
    var mErrorIntent: Intent
    private var mIsRunning = false
    var mSuccessIntent: Intent

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block runs before
     * searchNextDeviceTimer exists and must not touch it. initScan only builds the callback
     * object.
     */
    init {
        //Initiate the bluetooth adapter.
        val mBluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mBlueToothAdapter = mBluetoothManager.adapter

        //Add intent action for scan error
        mErrorIntent = Intent(DMKConst.ACTION_SCAN_DEVICE_ERROR)
        initScan()
        // Default error extra; each error broadcast overwrites it with a message first.
        mErrorIntent.putExtra(DMKConst.SCANING_ERROR, "OFF")

        //Add intent action for scan success
        mSuccessIntent = Intent(DMKConst.ACTION_SCAN_DEVICE_SUCCESS)
    }

    fun isBluetoothEnable(): Boolean {
        // Returns false when the system has no Bluetooth adapter.
        return if (mBlueToothAdapter != null) {
            mBlueToothAdapter!!.isEnabled
        } else false
    }

    /**
     * filterAttribute is parsed by ParcelUuid.fromString for the service filter, so it must be a
     * UUID string or that call throws.
     */
    fun startScan(filterAttribute: String, scanPeriod: Long, scanDevicePeriod: Long) {
        mScanningStoped = false
        Log.d("scanningBLE", "StartScan")
        // Results from an earlier scan are dropped so the device count starts from zero.
        mBluetoothDevices.clear()
        mScanPeriod = scanPeriod
        mScanNextDevicePeriod = scanDevicePeriod

        //Report an error and stop the scan automatically if nothing is found within two minutes.
        mHandler = Handler()
        // If neither a success nor an error has stopped the scan after 120000 ms, this reports the
        // pending error text, or "Device not found", with code 0.
        mRunnable = Runnable {
            if (!mScanningStoped) {
                if (TextUtils.isEmpty(handleScanningErrorMessage)) {
                    handleScanningErrorMessage = "Device not found"
                }
                mErrorIntent.putExtra(DMKConst.SCANING_ERROR, handleScanningErrorMessage)
                mErrorIntent.putExtra(DMKConst.SCANING_ERROR_CODE, 0)
                context.sendBroadcast(mErrorIntent)
                searchNextDeviceTimer.cancel()
                stopScan()
            }
        }
        mHandler!!.postDelayed(mRunnable, 120000L)

        //Scan settings is used to set the scan mode and report delay.
        val mScanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
            .setReportDelay(0)
            .build()
        //Initiate the bluetoothleScanner object using bluetoothadapter.
        mBluetoothLeScanner = mBlueToothAdapter?.bluetoothLeScanner

        //Scan filter is used to filter the bluetooth device using the service uuid.
        val filters = ArrayList<ScanFilter>()
        //Add service uuid as filter to it.
        filters.add(
            ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(filterAttribute)).build()
        )
        //Call the bluetooth scanner
        mBluetoothLeScanner?.startScan(filters, mScanSettings, mScanCallback)
    }


    //Scan filtered result callbacks.
    private fun initScan() {
        mScanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                //To add the devices list
                if (!mBluetoothDevices.contains(result.device) && mBluetoothDevices.size <= 1) {
                    // For the first new device this starts the ten-second wait for a second one.
                    mBluetoothDevices.add(result.device)
                    searchNextDeviceMonitor()
                    //Start the countdown to search for next ble
                } else if (!mBluetoothDevices.contains(result.device)) {
                    mBluetoothDevices.add(result.device)
                }

                // Two devices end the wait early. For example, A then B gives size 2, the timer is
                // cancelled and the scan settles at once with A and the multiple flag set.
                if (mBluetoothDevices.size > 1) {
                    searchNextDeviceTimer.cancel()
                    //Stop the ble search as we found more than one device
                    checkRouterAvailability()
                }

                //Log the ble signal strength.
                Log.d("scanningBLE", "mBluetoothDevice getRssi : " + result.getRssi());

                //Log the MAC address.
                Log.d(
                    "scanningBLE",
                    "mBluetoothDevice getAddress : " + result.getDevice().getAddress()
                );

                Log.d("scanningBLE", "mBluetoothDevice device : " + result.device);
                super.onScanResult(callbackType, result)
            }

            override fun onBatchScanResults(results: List<ScanResult>?) {
                super.onBatchScanResults(results)
                Log.d("Result::", "Result : $results")
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                // ALREADY_STARTED is ignored. Any other failure code replaces the timeout's error
                // text with "BLE Scanning Error", which is only sent if the two-minute timeout
                // fires before something clears it.
                if (errorCode != ScanCallback.SCAN_FAILED_ALREADY_STARTED) {
                    handleScanningErrorMessage = "BLE Scanning Error"
                }
            }
        }
    }


    /**
     * Sends the success broadcast with the chosen device's address and whether more than one
     * device was found, then ends the scan. Does nothing once the scan is stopped.
     */
    private fun handleResultBroadCast(result: BluetoothDevice, hasMultipleDevices: Boolean) {
        if (mScanningStoped) {
            return
        }
        mSuccessIntent.putExtra("device_address", result.address)
        if (hasMultipleDevices) {
            mSuccessIntent.putExtra("has_multiple_addresses", hasMultipleDevices)
        }else{
            mSuccessIntent.putExtra("has_multiple_addresses", false)
        }
        context.sendBroadcast(mSuccessIntent)
        Log.d("ScanNameing","Start SCan")
        stopScan()
        searchNextDeviceTimer.cancel()
    }

    /**
     * Sends an error broadcast with the given message and ends the scan, unless it is already
     * stopped.
     */
    private fun handleErrorBroadCast(errorMessage: String) {
        if (mScanningStoped) {
            return
        }
        mErrorIntent.putExtra(DMKConst.SCANING_ERROR, errorMessage)
        context.sendBroadcast(mErrorIntent)
        stopScan()
    }


    //To stop the scan.
    fun stopScan() {
        // The scanner is fetched again from the adapter because an earlier stop sets the field to
        // null. If it is null, the timeout is not removed here, but the stop flag still makes the
        // timeout a no-op.
        mBluetoothLeScanner = mBlueToothAdapter?.bluetoothLeScanner
        if (mBluetoothLeScanner != null) {
            mBluetoothLeScanner!!.flushPendingScanResults(mScanCallback)
            mBluetoothLeScanner!!.stopScan(mScanCallback)
            handleScanningErrorMessage = ""
            mBluetoothLeScanner = null
            removeHandler()
        }
        searchNextDeviceTimer.cancel()
        mScanningStoped = true
    }


    /**
     * Ten-second wait for a second device, ticking every two seconds only for logging. On finish
     * the list is evaluated as it stands, which is normally one device.
     */
    private val searchNextDeviceTimer = object : CountDownTimer(10000, 2000) {

        override fun onTick(millisUntilFinished: Long) {
            // Elapsed whole seconds: for example, 6000 ms left gives (10000 - 6000) / 1000 = 4.
            Log.d(
                "searchNextDeviceM",
                "$millisUntilFinished : ${((10000 - millisUntilFinished) / 1000).toInt()}"
            )
        }

        override fun onFinish() {
            Log.d("scanningBLE", "onFinish")
            checkRouterAvailability()
        }
    }

    fun searchNextDeviceMonitor() {
        Log.d("scanningBLE", "searchNextDeviceMonitor")
        searchNextDeviceTimer.start()
    }

    /**
     * Decides the outcome from the list size: 0 gives an error broadcast, 1 a success with the
     * flag false, and 2 or more a success for the first device with the flag true. It is called
     * from the timer's finish and when a second device arrives.
     */
    private fun checkRouterAvailability() {
        handleScanningErrorMessage = ""
        if (mScanningStoped) {
            return
        }
        if (mBluetoothDevices.size == 0) {
            handleErrorBroadCast("Device not found")
            searchNextDeviceTimer.cancel()
        } else {
            when (mBluetoothDevices.size) {
                1 -> {
                    Log.d("scanningBLE", "Connecting : ${mBluetoothDevices[0].address}")
                    handleResultBroadCast(mBluetoothDevices[0], false)
                    removeHandler()
                    searchNextDeviceTimer.cancel()
                }
                else -> {
                    handleResultBroadCast(mBluetoothDevices[0], true)
                    Log.d("scanningBLE", "Connecting : ${mBluetoothDevices[0].address}");
                    removeHandler()
                    searchNextDeviceTimer.cancel()
                }
            }
        }
    }

    /**
     * mHandler is only set in startScan together with mRunnable, so this null check also keeps the
     * lateinit runnable from being read before it is assigned.
     */
    private fun removeHandler() {
        Log.d("ScanNaming","removeHandler")
        if(mHandler != null){
        mHandler!!.removeCallbacks(mRunnable)
        }
    }

}
