/*
 * Holds Gson-parsed error entries for one phase, each field read from a JSON key shaped like
 * "0000-1600", and lets callers fetch an entry by that same key string. Gson fills the fields by
 * reflection while parsing, and a key missing from the JSON leaves its field null. returnCharModel
 * maps the key text back to its field, so the strings in the annotations and in the when branches
 * must stay identical.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConnectingHomeNetworkPhase {

    @SerializedName("0000-1600")
    @Expose
    val wifiDisable: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1601")
    @Expose
    val wifiConectionFailure: GenericErrorCharactersticModel? = null

    @SerializedName("0001-1604")
    @Expose
    val bluetoothConnectionFailure: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1603")
    @Expose
    val criticalInstalationFailed: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1605")
    @Expose
    val bluetoothServiceDisconnected: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1606")
    @Expose
    val bluetoothWriteFailure: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1608")
    @Expose
    val failedToConnectAutomatic: GenericErrorCharactersticModel? = null


    /**
     * The match is on the exact string: "0001-1604" returns bluetoothConnectionFailure, but
     * "0000-1604" falls to else and returns null. A listed key that was absent from the JSON also
     * returns null.
     */
    fun returnCharModel(charStic:String):GenericErrorCharactersticModel?{
        var result:GenericErrorCharactersticModel? = null
        when(charStic){
            "0000-1600"->{
                result =  wifiDisable
            }
            "0000-1601"->{
                result = wifiConectionFailure
            }
            "0001-1604"->{
                result = bluetoothConnectionFailure
            }
            "0000-1603"->{
                result = criticalInstalationFailed
            }
            "0000-1605"->{
                result = bluetoothServiceDisconnected
            }
            "0000-1606"->{
                result = bluetoothWriteFailure
            }
            "0000-1608"->{
                result = failedToConnectAutomatic
            }
            else->{
                result = null
            }
        }
        return result
    }

}
