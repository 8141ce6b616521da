package com.android.dmkmodule.models.modelGenerator

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.RDKModels.RDKTrustedDeviceAllObject
import com.android.dmkmodule.models.RDKModels.RDKTrustedDeviceSetModel
import com.android.dmkmodule.models.TouchStoneModels.TouchStoneTrustedDeviceAllObject
import com.android.dmkmodule.models.TouchStoneModels.TouchStoneTrustedDeviceSetModel
import com.android.dmkmodule.models.superset.TrustedDeviceRequestBaseModel

/**
 * The stored model must be a TrustedDeviceRequestBaseModel, or the cast throws.
 */
class TrustedDeviceModelGenerator {
    var touchStoneModifyDeleteContent: () -> TouchStoneTrustedDeviceSetModel = {
        val postBaseModel1 = DMKBaseLayer.getPostBaseModel() as TrustedDeviceRequestBaseModel
        val current = TouchStoneTrustedDeviceSetModel()
        val speedTestObject = TouchStoneTrustedDeviceAllObject()
        current.operType = postBaseModel1.operType
        postBaseModel1.trustedDevice?.apply {
            // idx is copied whenever present. mac is sent only when operType is exactly "MODIFY",
            // a case-sensitive match, so a delete carries idx alone.
            if (iDX != null)
                speedTestObject.idx = iDX
            if (current.operType.equals("MODIFY") && macAddress != null)
                speedTestObject.mac = macAddress
        }

        current.speedTestObject = speedTestObject
        current
    }

    /**
     * Follows the same idx and mac rules as the TouchStone builder.
     */
    var rdkModifyDeleteContent: () -> RDKTrustedDeviceSetModel = {
        val postBaseModel1 = DMKBaseLayer.getPostBaseModel() as TrustedDeviceRequestBaseModel
        val current = RDKTrustedDeviceSetModel()
        val speedTestObject = RDKTrustedDeviceAllObject()
        current.operType = postBaseModel1.operType
        postBaseModel1.trustedDevice?.apply {
            if (iDX != null)
                speedTestObject.idx = iDX
            if (current.operType.equals("MODIFY") && macAddress != null)
                speedTestObject.mac = macAddress
        }

        current.speedTestObject = speedTestObject
        current
    }
}
