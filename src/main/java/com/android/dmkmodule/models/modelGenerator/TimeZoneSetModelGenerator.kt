package com.android.dmkmodule.models.modelGenerator

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.RDKModels.RDKTimeZoneSetModel
import com.android.dmkmodule.models.RDKModels.RDKTimeZoneSetObject
import com.android.dmkmodule.models.mAXModels.MAXTimeZoneSetModel
import com.android.dmkmodule.models.mAXModels.MAXTimeZoneSetObject
import com.android.dmkmodule.models.superset.CurrentTimeZoneBaseModel

/**
 * Both builders cast the stored post model to CurrentTimeZoneBaseModel. A null or differently
 * typed model makes the cast throw.
 */
class TimeZoneSetModelGenerator {
    var maxContent: () -> MAXTimeZoneSetModel = {
        val postBaseModel1 = DMKBaseLayer.getPostBaseModel() as CurrentTimeZoneBaseModel
        val current = MAXTimeZoneSetModel()
        val time = MAXTimeZoneSetObject()
        current.operType = postBaseModel1.opertype
        postBaseModel1.time?.apply {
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
        val postBaseModel1 = DMKBaseLayer.getPostBaseModel() as CurrentTimeZoneBaseModel
        val current = RDKTimeZoneSetModel()
        val time = RDKTimeZoneSetObject()
        current.opertype = postBaseModel1.opertype
        postBaseModel1.time?.apply {
            // RDK takes only timezoneSelected; the other time fields are dropped.
            time.timezoneSelected = timezoneSelected
        }
        current.timeResponse = time
        current
    }
}
