/*
 * A broadcast receiver that turns Bluetooth scan results, GATT read and write results, connection
 * and service-discovery events, and adapter on/off changes into one response holder for the
 * observer. onReceive picks a branch by the intent's action and builds a BLECustomResponse from
 * the intent's extras or from fixed text. It wraps that in either a DMKSuccessResponse or a
 * BLEDMKErrorResponse and passes both slots to handleCompletion, with exactly one of them null.
 * The only shared state is the observer and the service given to the constructor.
 */
package com.android.dmkmodule.ble

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.android.dmkmodule.models.response.BLECustomResponse
import com.android.dmkmodule.responses.BLEDMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.services.BLEServices
import com.android.dmkmodule.utils.DMKConst

/**
 * Turns Bluetooth scan, GATT and adapter state broadcasts into responses for the observer.
 */
class BLEReceiever(
    private val mObservers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, BLEDMKErrorResponse>>,
    val mBleService: BLEServices
) : BroadcastReceiver() {
    /**
     * Branches are compared in order, and an action that none of them names produces no callback
     * at all.
     */
    override fun onReceive(context: Context?, intent: Intent?) {

        if (intent?.action == DMKConst.ACTION_SCAN_DEVICE_SUCCESS) {

            val address: String? = intent?.getStringExtra("device_address")
            // Stays empty unless the has_multiple_addresses extra is present and true, in which
            // case the marker DuplicateMaxFragment goes into the response's fifth field.
            var device_count = ""
            // Checking hasExtra first, with a default of false, means a missing extra and a false
            // extra both leave device_count empty.
            if (intent?.hasExtra("has_multiple_addresses") == true) {
               val duplicateHaving =  intent.getBooleanExtra("has_multiple_addresses",false)
                if (duplicateHaving) {
                    device_count = "DuplicateMaxFragment"
                }
            }
            val dmkSuccessResponse = DMKSuccessResponse()
            // The address is null when the scan broadcast carries no device_address extra, and it
            // is passed on as it is.
            val bleCustomResponse = BLECustomResponse("","from Device Scan", address,"",device_count)
            dmkSuccessResponse.setRespModel(
                bleCustomResponse
            )
            handleCompletion(dmkSuccessResponse, null)

        } else if (intent?.action == DMKConst.ACTION_SCAN_DEVICE_ERROR) {

            val dmkErrorResponse = BLEDMKErrorResponse()
            val bleCustomResponse = BLECustomResponse("","from Device Scan", intent?.getStringExtra(DMKConst.SCANING_ERROR),"","")
            dmkErrorResponse.setErrorModel(
                bleCustomResponse
            )
            // The code is -1 when the broadcast has no scanning error code extra.
            dmkErrorResponse.setCode(intent?.getIntExtra(DMKConst.SCANING_ERROR_CODE, -1))
         handleCompletion(null, dmkErrorResponse)
        } else if (intent?.action == DMKConst.ACTION_DATA_WRITE_ACK) {

            // The write helper reads the characteristic id and the data extra, and puts "write" in
            // the message field.
            val bleCustomResponse = fetchBLEWriteResponse(intent, "write")
            // Success or error is decided only by whether the data equals the literal text
            // "Error", so a null or missing data value is reported as a success.
            var dmkErrorResponse: BLEDMKErrorResponse?
            var dmkSuccessResponse: DMKSuccessResponse?
            if (bleCustomResponse.data == "Error") {
                dmkErrorResponse = BLEDMKErrorResponse()
                // Both outcomes carry the status extra as their code, falling back to -1 when it
                // is absent.
                dmkErrorResponse.setCode(intent?.getIntExtra(DMKConst.EXTRA_STATUS, -1))
                dmkErrorResponse.setErrorModel((bleCustomResponse))
                dmkSuccessResponse = null
                Log.d("Checkns:::", "")
            } else {
                dmkSuccessResponse = DMKSuccessResponse()
                dmkSuccessResponse.setCode(intent?.getIntExtra(DMKConst.EXTRA_STATUS, -1))
                dmkSuccessResponse.setRespModel(
                    bleCustomResponse
                )
                dmkErrorResponse = null
                Log.d("Checkns:::", "")
            }

            handleCompletion(dmkSuccessResponse, dmkErrorResponse)

        } else if (intent?.action == DMKConst.ACTION_DATA_AVAILABLE) {

            // This mirrors the write branch, with "read" in the message field and the same "Error"
            // test deciding the outcome.
            val bleCustomResponse = fetchBLEReadResponse(intent, "read")
            var dmkErrorResponse: BLEDMKErrorResponse?
            var dmkSuccessResponse: DMKSuccessResponse?
            if (bleCustomResponse.data == "Error") {
                dmkErrorResponse = BLEDMKErrorResponse()
                dmkErrorResponse.setCode(intent?.getIntExtra(DMKConst.EXTRA_STATUS, -1))
                dmkErrorResponse.setErrorModel(bleCustomResponse)
                dmkSuccessResponse = null
                Log.d("Checkns:::", "")
            } else {
                dmkSuccessResponse = DMKSuccessResponse()
                dmkSuccessResponse.setCode(intent?.getIntExtra(DMKConst.EXTRA_STATUS, -1))
                dmkSuccessResponse.setRespModel(bleCustomResponse)
                dmkErrorResponse = null
                Log.d("Checkns:::", "")
            }

            handleCompletion(dmkSuccessResponse, dmkErrorResponse)

        } else if (intent?.action == DMKConst.ACTION_GATT_CONNECTED) {
            val dmkSuccessResponse = DMKSuccessResponse()
            val bleCustomResponse = BLECustomResponse("","from bindservice", "Connected To GATT","","")

            dmkSuccessResponse.setRespModel(
                bleCustomResponse
            )
            handleCompletion(dmkSuccessResponse, null)

            Log.d("Checkns:::", "")
        } else if (intent?.action == DMKConst.ACTION_GATT_DISCONNECTED) {
            // The service is unbound before the observer hears of the disconnect, so by the time
            // the callback runs the binding has already been released.
            mBleService.unbindService()
            val dmkSuccessResponse = DMKSuccessResponse()
            val bleCustomResponse = BLECustomResponse("","from bindservice", "Disconnected from GATT","","")

            dmkSuccessResponse.setRespModel(
                bleCustomResponse
            )
            handleCompletion(dmkSuccessResponse, null)

        } else if (intent?.action == DMKConst.ACTION_GATT_SERVICES_DISCOVERED) {
            val dmkSuccessResponse = DMKSuccessResponse()
            val bleCustomResponse = BLECustomResponse("","from bindservice", "Bluetooth Services Discovered","","")

            dmkSuccessResponse.setRespModel(
                bleCustomResponse
            )
            handleCompletion(dmkSuccessResponse, null)

            Log.d("Checkns:::", "")
        } else if (intent?.action == DMKConst.ACTION_GATT_SERVICES_DISCOVERED_ERROR) {
            // A failed service discovery is reported with no code set, unlike the scan error and
            // read/write branches.
            val dmkFailureResponse = BLEDMKErrorResponse()
            val bleCustomResponse = BLECustomResponse("","from bindservice", "Bluetooth Services NOT Discovered","","")

            dmkFailureResponse.setErrorModel(
                bleCustomResponse
            )
            handleCompletion(null, dmkFailureResponse)

            Log.d("Checkns:::", "")
        } else if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            val STATE = BluetoothAdapter.EXTRA_STATE;
            // Int.MIN_VALUE is the fallback, so a missing state extra matches neither case below.
            // Transitional states such as turning on or turning off also fall through without any
            // callback.
            val state = intent.getIntExtra(STATE, Int.MIN_VALUE)

            when (state) {

                BluetoothAdapter.STATE_OFF -> {
                    val dmkFailureResponse = BLEDMKErrorResponse()
                    // The adapter switching off is reported as an error whose data is "OFF", while
                    // switching on is a success with "ON"; both use the scan source text.
                    val bleCustomResponse = BLECustomResponse("","from Device Scan","OFF","","")

                    dmkFailureResponse.setErrorModel(
                        bleCustomResponse
                    )
                    handleCompletion(null, dmkFailureResponse)

                }

                BluetoothAdapter.STATE_ON -> {
                    val dmkSuccessResponse = DMKSuccessResponse()
                    val bleCustomResponse = BLECustomResponse("","from Device Scan","ON","","")

                    dmkSuccessResponse.setRespModel(
                        bleCustomResponse
                    )
                    handleCompletion(dmkSuccessResponse, null)

                }
            }
        }
    }


    /**
     * Builds the read result from the characteristic id and data extras, either of which is null
     * when absent. It differs from fetchBLEWriteResponse only in the msg that callers pass.
     */
    private fun fetchBLEReadResponse(intent: Intent?, msg: String): BLECustomResponse {
        val value = intent?.getStringExtra(DMKConst.EXTRA_DATA)
        val gattCharacteristic = intent?.getStringExtra(DMKConst.CHARACTERISTIC_ID);
        return BLECustomResponse(gattCharacteristic,"from bindservice", value,msg,"")
    }

    private fun fetchBLEWriteResponse(intent: Intent?, msg: String): BLECustomResponse {
        val value = intent?.getStringExtra(DMKConst.EXTRA_DATA)
        val gattCharacteristic = intent?.getStringExtra(DMKConst.CHARACTERISTIC_ID);
        return BLECustomResponse(gattCharacteristic,"from bindservice", value,msg,"")
    }

    /**
     * A new holder is made for each event, and both slots are always set even when null, so the
     * observer has to check which one is filled.
     */
    private fun handleCompletion(
        successRespModel: DMKSuccessResponse?,
        errorModel: BLEDMKErrorResponse?,
    ) {

        val response = DMKResponseHolder<DMKSuccessResponse, BLEDMKErrorResponse>()
        response.setResponseData(successRespModel);
        response.setErrorData(errorModel);
        // This runs inside onReceive, so the observer's handler is bound by the receiver's time
        // limits and should return quickly.
        mObservers.onCompletion(response)

    }


}
