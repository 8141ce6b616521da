/*
 * Holds a single DIAGSTATE string that can be null, which Gson reads or writes under that key.
 */
package com.android.dmkmodule.models.mAXModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MAXWANSpeedTestObject {

    @Expose
    @SerializedName("DIAGSTATE")
    var diagState: String? = null

    override fun toString(): String {
        return "MAXWANSpeedTestObject(diagState=$diagState)"
    }
}
