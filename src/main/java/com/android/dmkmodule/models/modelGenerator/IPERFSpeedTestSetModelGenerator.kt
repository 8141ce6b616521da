/*
 * Turns the IPERFSpeedTestBaseModel in DMKBaseLayer.postBaseModel into a set model for MAX,
 * TouchStone or RDK, with one lambda per target. Each lambda reads postBaseModel when it is
 * invoked, so postBaseModel must already hold an IPERFSpeedTestBaseModel or the cast throws. All
 * three copy operType unconditionally and copy iperfSpeedTest fields only when they are non-null.
 * They always attach the inner object, so a null iperfSpeedTest gives a model with operType and an
 * empty speed test object.
 */
package com.android.dmkmodule.models.modelGenerator

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.RDKModels.RDKIPERFSpeedTestAllObject
import com.android.dmkmodule.models.RDKModels.RDKIPERFSpeedTestSetModel
import com.android.dmkmodule.models.TouchStoneModels.TouchStoneIPERFSpeedTestAllObject
import com.android.dmkmodule.models.TouchStoneModels.TouchStoneIPERFSpeedTestSetModel
import com.android.dmkmodule.models.mAXModels.MAXIPERFSpeedTestAllObject
import com.android.dmkmodule.models.mAXModels.MAXIPERFSpeedTestSetModel
import com.android.dmkmodule.models.superset.IPERFSpeedTestBaseModel

class IPERFSpeedTestSetModelGenerator {

    /**
     * Copies only enable, so any configure value in the base model does not reach the MAX object.
     */
    var maxContent = {
        val baseModel = DMKBaseLayer.postBaseModel as IPERFSpeedTestBaseModel
        val maxIPERfSpeedTestsetModel = MAXIPERFSpeedTestSetModel()
        val IperfSpeedTestAllObject=MAXIPERFSpeedTestAllObject()
            maxIPERfSpeedTestsetModel?.operType = baseModel.operType
        baseModel.iperfSpeedTest?.let {
            if(it.enable!=null){
                IperfSpeedTestAllObject?.enable=baseModel.iperfSpeedTest?.enable
            }

        }
        maxIPERfSpeedTestsetModel?.speedTestObject=IperfSpeedTestAllObject
        maxIPERfSpeedTestsetModel
    }

    var touchStoneContent = {
        val baseModel = DMKBaseLayer.postBaseModel as IPERFSpeedTestBaseModel
        val maxIPERfSpeedTestsetModel = TouchStoneIPERFSpeedTestSetModel()
        val IperfSpeedTestAllObject=TouchStoneIPERFSpeedTestAllObject()
        maxIPERfSpeedTestsetModel?.operType = baseModel.operType
        baseModel.iperfSpeedTest?.let {

            if(it.enable!=null){
                IperfSpeedTestAllObject?.enable=baseModel?.iperfSpeedTest?.enable

            }
            // TouchStone is the only target in this class that also receives configure.
            if(it.configure!=null){
                IperfSpeedTestAllObject?.configure=baseModel.iperfSpeedTest?.configure

            }

        }
        maxIPERfSpeedTestsetModel?.speedTestObject=IperfSpeedTestAllObject
        maxIPERfSpeedTestsetModel

    }

    /**
     * This has the same shape as maxContent, so only enable reaches the RDK object.
     */
    var rdkContent = {
        val baseModel = DMKBaseLayer.postBaseModel as IPERFSpeedTestBaseModel
        val rdkIPERfSpeedTestsetModel = RDKIPERFSpeedTestSetModel()
        val IperfSpeedTestAllObject=RDKIPERFSpeedTestAllObject()
        rdkIPERfSpeedTestsetModel?.operType = baseModel.operType


        baseModel.iperfSpeedTest?.let {

            if(it.enable!=null){
                IperfSpeedTestAllObject?.enable=baseModel?.iperfSpeedTest?.enable

            }

        }

        rdkIPERfSpeedTestsetModel?.speedTestObject=IperfSpeedTestAllObject
        rdkIPERfSpeedTestsetModel
    }

}
