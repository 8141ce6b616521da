/*
 * Builds the TouchStone and RDK bodies for changing or removing a trusted device from the request
 * stored in DMKBaseLayer. Both lambdas take the same steps on their own model classes: copy the
 * operation type, copy the index, and copy the MAC only for a modify.
 */
package com.android.dmkmodule.models.modelGenerator

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.RDKModels.RDKTrustedDeviceAllObject
import com.android.dmkmodule.models.RDKModels.RDKTrustedDeviceSetModel
import com.android.dmkmodule.models.TouchStoneModels.TouchStoneTrustedDeviceAllObject
import com.android.dmkmodule.models.TouchStoneModels.TouchStoneTrustedDeviceSetModel
import com.android.dmkmodule.models.superset.TrustedDeviceRequestBaseModel

class TrustedDeviceModelGenerator {
    /**
     * The stored model must be a TrustedDeviceRequestBaseModel, or the cast throws. If
     * trustedDevice is null, the object is still attached with its fields at their defaults.
     */
    var touchStoneModifyDeleteContent: () -> TouchStoneTrustedDeviceSetModel = {
        val postModel = DMKBaseLayer.getPostBaseModel() as TrustedDeviceRequestBaseModel
        val current = TouchStoneTrustedDeviceSetModel()
        val trustedDeviceObject = TouchStoneTrustedDeviceAllObject()
        current.operType = postModel.operType
        postModel.trustedDevice?.apply {
            if (iDX != null)
                trustedDeviceObject.idx = iDX
            // The match is exact and case-sensitive. With operType "DELETE", or "modify" in lower
            // case, a given MAC is not copied, and a null operType never matches.
            if (current.operType.equals("MODIFY") && macAddress != null)
                trustedDeviceObject.mac = macAddress
        }

        current.trustedDevice = trustedDeviceObject
        current
    }

    var rdkModifyDeleteContent: () -> RDKTrustedDeviceSetModel = {
        val postModel = DMKBaseLayer.getPostBaseModel() as TrustedDeviceRequestBaseModel
        val current = RDKTrustedDeviceSetModel()
        val trustedDeviceObject = RDKTrustedDeviceAllObject()
        current.operType = postModel.operType
        postModel.trustedDevice?.apply {
            if (iDX != null)
                trustedDeviceObject.idx = iDX
            if (current.operType.equals("MODIFY") && macAddress != null)
                trustedDeviceObject.mac = macAddress
        }

        current.trustedDevice = trustedDeviceObject
        current
    }
}
