package com.android.dmkmodule.ble

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.text.TextUtils
import android.util.Log

import com.android.dmkmodule.utils.DMKConst

import java.util.UUID

/**
 * Class Name : BluetoothLeService.kt
 *
 * Description : Bound service that holds the GATT connection to the device found by DeviceScanner.
 * Every GATT event goes out as a broadcast with the DMKConst ACTION and EXTRA names, which
 * BLEReceiever turns into responses for the observer.
 */
class BluetoothLeService : Service() {

    private var mBluetoothManager: BluetoothManager? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null
    private var mBluetoothGatt: BluetoothGatt? = null
    private val mBinder: IBinder = LocalBinder()

    /**
     * Handed to BLEServiceImpl in onServiceConnected, which reads the service through it.
     */
    inner class LocalBinder : Binder() {
        fun getService(): BluetoothLeService {
            return this@BluetoothLeService
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    /**
     * The GATT client is released when the last client unbinds.
     */
    override fun onUnbind(intent: Intent): Boolean {
        close()
        return super.onUnbind(intent)
    }

    private val mGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcastUpdate(DMKConst.ACTION_GATT_CONNECTED)
                // Services are discovered right after the link is up; the result comes back in
                // onServicesDiscovered.
                Log.d(TAG, "Service discovery started: " + gatt.discoverServices())
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcastUpdate(DMKConst.ACTION_GATT_DISCONNECTED)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(DMKConst.ACTION_GATT_SERVICES_DISCOVERED)
            } else {
                broadcastUpdate(DMKConst.ACTION_GATT_SERVICES_DISCOVERED_ERROR)
            }
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            broadcastUpdate(DMKConst.ACTION_DATA_AVAILABLE, characteristic.uuid.toString(), characteristic.value, status)
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            broadcastUpdate(DMKConst.ACTION_DATA_WRITE_ACK, characteristic.uuid.toString(), characteristic.value, status)
        }

        /**
         * A notification is reported like a successful read.
         */
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            broadcastUpdate(DMKConst.ACTION_DATA_AVAILABLE, characteristic.uuid.toString(), characteristic.value, BluetoothGatt.GATT_SUCCESS)
        }
    }

    private fun broadcastUpdate(action: String) {
        sendBroadcast(Intent(action))
    }

    /**
     * Carries the characteristic id, the GATT status and the value as text. A failed status sends
     * "Error" as the value, which BLEReceiever reports as an error response.
     */
    private fun broadcastUpdate(action: String, characteristicId: String, value: ByteArray?, status: Int) {
        val intent = Intent(action)
        intent.putExtra(DMKConst.CHARACTERISTIC_ID, characteristicId)
        intent.putExtra(DMKConst.EXTRA_STATUS, status)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            intent.putExtra(DMKConst.EXTRA_DATA, if (value != null) String(value) else "")
        } else {
            intent.putExtra(DMKConst.EXTRA_DATA, "Error")
        }
        sendBroadcast(intent)
    }

    /**
     * Gets the Bluetooth adapter. Returns false when the device has no Bluetooth.
     */
    fun initialize(): Boolean {
        if (mBluetoothManager == null) {
            mBluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
            if (mBluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.")
                return false
            }
        }
        mBluetoothAdapter = mBluetoothManager!!.adapter
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.")
            return false
        }
        return true
    }

    /**
     * Starts the GATT connection to the device with the given address. Returns "Connected" once
     * the connection has been started; the link itself is reported by ACTION_GATT_CONNECTED.
     * Any other text names the reason it could not be started.
     */
    fun connect(address: String, autoConnect: Boolean): String {
        val adapter = mBluetoothAdapter
        if (adapter == null || TextUtils.isEmpty(address)) {
            return "BluetoothAdapter not initialized or unspecified address"
        }
        val device = try {
            adapter.getRemoteDevice(address)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (device == null) {
            return "Device not found"
        }
        close()
        mBluetoothGatt = device.connectGatt(this, autoConnect, mGattCallback)
        if (mBluetoothGatt == null) {
            return "Unable to connect"
        }
        return "Connected"
    }

    /**
     * Drops the link; ACTION_GATT_DISCONNECTED follows from the callback.
     */
    fun disconnect() {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            return
        }
        mBluetoothGatt!!.disconnect()
    }

    /**
     * Releases the GATT client. connect must run again before the next read or write.
     */
    fun close() {
        if (mBluetoothGatt == null) {
            return
        }
        mBluetoothGatt!!.close()
        mBluetoothGatt = null
    }

    /**
     * The value arrives in onCharacteristicRead as ACTION_DATA_AVAILABLE.
     */
    fun readCharacteristic(characteristicId: String) {
        val characteristic = findCharacteristic(characteristicId)
        if (characteristic == null || !mBluetoothGatt!!.readCharacteristic(characteristic)) {
            broadcastUpdate(DMKConst.ACTION_DATA_AVAILABLE, characteristicId, null, BluetoothGatt.GATT_FAILURE)
        }
    }

    /**
     * Writes the text as UTF-8; the result arrives in onCharacteristicWrite as ACTION_DATA_WRITE_ACK.
     */
    fun writeCharacteristic(characteristicId: String, value: String) {
        val characteristic = findCharacteristic(characteristicId)
        if (characteristic == null) {
            broadcastUpdate(DMKConst.ACTION_DATA_WRITE_ACK, characteristicId, null, BluetoothGatt.GATT_FAILURE)
            return
        }
        characteristic.setValue(value)
        if (!mBluetoothGatt!!.writeCharacteristic(characteristic)) {
            broadcastUpdate(DMKConst.ACTION_DATA_WRITE_ACK, characteristicId, null, BluetoothGatt.GATT_FAILURE)
        }
    }

    /**
     * Turns notifications for the characteristic on or off, locally and in the device's client
     * configuration descriptor. Each change then arrives as ACTION_DATA_AVAILABLE.
     */
    fun setCharacteristicNotification(characteristicId: String, enabled: Boolean) {
        val characteristic = findCharacteristic(characteristicId)
        if (characteristic == null) {
            broadcastUpdate(DMKConst.ACTION_DATA_AVAILABLE, characteristicId, null, BluetoothGatt.GATT_FAILURE)
            return
        }
        mBluetoothGatt!!.setCharacteristicNotification(characteristic, enabled)
        val descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG)
        if (descriptor != null) {
            descriptor.value = if (enabled) {
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            } else {
                BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
            }
            mBluetoothGatt!!.writeDescriptor(descriptor)
        }
    }

    /**
     * Looks the id up in every discovered service. Null when not connected, when services are not
     * discovered yet, or when the id is not a UUID the device offers.
     */
    private fun findCharacteristic(characteristicId: String): BluetoothGattCharacteristic? {
        val gatt = mBluetoothGatt ?: return null
        val uuid = try {
            UUID.fromString(characteristicId)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return gatt.services.firstNotNullOfOrNull { it.getCharacteristic(uuid) }
    }

    companion object {
        private val TAG = BluetoothLeService::class.java.simpleName

        /** The standard Client Characteristic Configuration descriptor. */
        private val CLIENT_CHARACTERISTIC_CONFIG: UUID =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
