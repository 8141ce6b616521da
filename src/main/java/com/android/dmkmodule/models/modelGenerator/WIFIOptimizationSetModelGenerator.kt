/*
 * Builds the client steering set body for MAX or TouchStone from the request stored in
 * DMKBaseLayer, which both lambdas cast to HNCClientSteeringBaseModel. Each lambda copies the
 * operation type and then only the non-null fields. A field the request leaves null keeps the
 * target object's default.
 */
package com.android.dmkmodule.models.modelGenerator

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.TouchStoneModels.TouchStoneWIFIOptimizationObject
import com.android.dmkmodule.models.TouchStoneModels.TouchStoneWIFIOptimizationSetModel
import com.android.dmkmodule.models.mAXModels.MAXWIFIOptimizationObject
import com.android.dmkmodule.models.mAXModels.MAXWIFIOptimizationSetModel
import com.android.dmkmodule.models.superset.HNCClientSteeringBaseModel

class WIFIOptimizationSetModelGenerator {

    /**
     * MAX reads hncClientSteeringPost, while the TouchStone lambda below reads hncClientSteering.
     * A request that fills only one of the two gives the other lambda an object left at its
     * defaults.
     */
    var maxContent: () -> MAXWIFIOptimizationSetModel = {
        val postModel = DMKBaseLayer.getPostBaseModel() as HNCClientSteeringBaseModel
        val current = MAXWIFIOptimizationSetModel()
        val wifiOptimizationObject = MAXWIFIOptimizationObject()
        current.operType = postModel.operType
        postModel.hncClientSteeringPost?.apply {
            if (clientStreet != null)
                wifiOptimizationObject.clientStreet = clientStreet
            if (enable != null)
                wifiOptimizationObject.enable = enable
        }
        current.wifiOptimizationObject = wifiOptimizationObject
        current
    }

    /**
     * Four fields are copied here, against two for MAX. A null hncClientSteering leaves all four
     * at their defaults, while operType is still set.
     */
    var touchStoneContent: () -> TouchStoneWIFIOptimizationSetModel = {
        val postModel = DMKBaseLayer.getPostBaseModel() as HNCClientSteeringBaseModel
        val current = TouchStoneWIFIOptimizationSetModel()
        val wifiOptimizationObject = TouchStoneWIFIOptimizationObject()
        current.operType = postModel.operType
        postModel.hncClientSteering?.apply {

            if (networkType != null)
                wifiOptimizationObject.networkType = networkType

            if (pri24SSID != null)
                wifiOptimizationObject.pri24SSID = pri24SSID

            if (pri24SSIDPassPhrase != null)
                wifiOptimizationObject.pri24SSIDPassPhrase = pri24SSIDPassPhrase


            if (securityMode != null)
                wifiOptimizationObject.securityMode = securityMode
        }
        current.wifiOptimizationObject = wifiOptimizationObject
        current
    }
}
