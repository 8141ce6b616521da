/*
 * Builds MAX or RDK WAN speed test set models from the WANSpeedTestBaseModel in
 * DMKBaseLayer.postBaseModel, which is cast on each invocation and throws if it holds another
 * type. The two targets read different parts of the base model.
 */
package com.android.dmkmodule.models.modelGenerator

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.RDKModels.RDKWANSpeedTestObject
import com.android.dmkmodule.models.RDKModels.RDKWANSpeedTestSetModel
import com.android.dmkmodule.models.mAXModels.MAXWANSpeedTestObject
import com.android.dmkmodule.models.mAXModels.MAXWANSpeedTestSetModel
import com.android.dmkmodule.models.superset.WANSpeedTestBaseModel

class OoklaSpeedTestSetModelGenerator {

    var maxContent = {
        val baseModel = DMKBaseLayer.postBaseModel as WANSpeedTestBaseModel
        val maxSpeedTestsetModel = MAXWANSpeedTestSetModel()
        val speedTestWanObject=MAXWANSpeedTestObject()
        maxSpeedTestsetModel?.operType = baseModel.opertype
        baseModel.speedTestWanStatusMAX?.let {


            // Only diagState from speedTestWanStatusMAX is sent, and only when it is non-null.
            if(it.diagState!=null){
                speedTestWanObject?.diagState=baseModel?.speedTestWanStatusMAX?.diagState

            }

        }
        maxSpeedTestsetModel?.speedTestWanObject=speedTestWanObject
        maxSpeedTestsetModel
    }

    var rdkContent = {
        val baseModel = DMKBaseLayer.postBaseModel as WANSpeedTestBaseModel
        val rdkSpeedTestsetModel = RDKWANSpeedTestSetModel()
        val rdkSpeedTestObject=RDKWANSpeedTestObject()
        rdkSpeedTestsetModel?.operType = baseModel.opertype
        baseModel.speedTestResultRDK?.let {

            // The RDK path reads speedTestResultRDK instead and copies only its enable flag when
            // non-null. operType is set even when speedTestResultRDK is null.
            if(it.enable!=null){
                rdkSpeedTestObject?.enable=baseModel?.speedTestResultRDK?.enable

            }

        }

        rdkSpeedTestsetModel?.speedTestWanObject=rdkSpeedTestObject

        rdkSpeedTestsetModel
    }
}
