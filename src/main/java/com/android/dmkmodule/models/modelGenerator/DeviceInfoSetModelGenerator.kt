/*
 * Builds a DeviceInfoSetModel from DMKBaseLayer.postBaseModel, which must hold a
 * DeviceInfoBaseModel when the lambda runs or the cast throws. Each call creates new objects, and
 * operType is always copied.
 */
package com.android.dmkmodule.models.modelGenerator

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.RDKModels.DeviceInfoAllObject
import com.android.dmkmodule.models.RDKModels.DeviceInfoSetModel
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel

class DeviceInfoSetModelGenerator {

    var deviceInfoSetContent = {
        val baseModel = DMKBaseLayer.postBaseModel as DeviceInfoBaseModel
        val deviceInfoSetModel = DeviceInfoSetModel()
        val  deviceInfoRDKAllObject = DeviceInfoAllObject()
        deviceInfoSetModel?.operType = baseModel.operType
            baseModel.deviceInfo?.let {
                // bandSteering is copied only when non-null, but the inner object is attached
                // either way, so a missing deviceInfo still yields a model with an empty object.
                it.bandSteering?.let {
                    deviceInfoRDKAllObject!!.bandSteering=baseModel.deviceInfo?.bandSteering
                }
            }
            deviceInfoSetModel.deviceInfoObject = deviceInfoRDKAllObject
        deviceInfoSetModel
    }
}
