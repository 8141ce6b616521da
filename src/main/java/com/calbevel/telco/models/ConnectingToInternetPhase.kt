/*
 * Holds the Gson-parsed error entries for four JSON keys and returns one of them by its key string
 * through returnCharModel.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConnectingToInternetPhase {


    @SerializedName("0001-1300")
    @Expose
    val bluetoothConnectionFailure: GenericErrorCharactersticModel? = null


    @SerializedName("0000-1301")
    @Expose
    val bluetoothPairingFailure: GenericErrorCharactersticModel? = null

    @SerializedName("0006-1302")
    @Expose
    val bleCommunicationFailed: GenericErrorCharactersticModel? = null

    @SerializedName("0000-1303")
    @Expose
    val internetConnectionFailed: GenericErrorCharactersticModel? = null


    fun returnCharModel(charStic:String):GenericErrorCharactersticModel?{
        var result:GenericErrorCharactersticModel? = null
        when(charStic){
            "0001-1300"->{
                result =  bluetoothConnectionFailure
            }
            "0000-1301"->{
                result =  bluetoothPairingFailure
            }
            "0006-1302"->{
                result =  bleCommunicationFailed
            }
            "0000-1303"->{
                result =  internetConnectionFailed
            }

            else->{
                result = null
            }
        }
        return result
    }

}
