package com.android.dmkmodule.models.modelGenerator

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.RDKModels.RDKTimeZoneSetModel
import com.android.dmkmodule.models.RDKModels.RDKTimeZoneSetObject
import com.android.dmkmodule.models.mAXModels.MAXTimeZoneSetModel
import com.android.dmkmodule.models.mAXModels.MAXTimeZoneSetObject
import com.android.dmkmodule.models.superset.CurrentTimeZoneBaseModel
import com.google.gson.Gson

/**
 * Both builders read the stored post model as a CurrentTimeZoneBaseModel. A model of another class
 * with the same keys, such as the callers' TimeZoneRequestModel, is read through its JSON.
 */
class TimeZoneSetModelGenerator {
    private fun postBaseModel(): CurrentTimeZoneBaseModel =
        DMKBaseLayer.getPostBaseModel() as? CurrentTimeZoneBaseModel
            ?: Gson().fromJson(Gson().toJson(DMKBaseLayer.getPostBaseModel()), CurrentTimeZoneBaseModel::class.java)

    var maxContent: () -> MAXTimeZoneSetModel = {
        val postModel = postBaseModel()
        val current = MAXTimeZoneSetModel()
        val time = MAXTimeZoneSetObject()
        current.operType = postModel.opertype
        postModel.time?.apply {
            // The local time object wins over the receiver's members, so these lines copy source
            // to target. If the source time is null, an empty object is still attached.
            time.enable = enable
            time.localTimeZone = localTimeZone
            time.timeZone = timeZone
            time.dstEnable = dstEnable
        }
        current.time = time
        current
    }
    var rdkContent: () -> RDKTimeZoneSetModel = {
        val postModel = postBaseModel()
        val current = RDKTimeZoneSetModel()
        val time = RDKTimeZoneSetObject()
        current.opertype = postModel.opertype
        postModel.time?.apply {
            // RDK takes only the selected zone; the callers' requests give it as timeZone. The
            // other time fields are dropped.
            time.timezoneSelected = timezoneSelected ?: timeZone
        }
        current.timeResponse = time
        current
    }
}
