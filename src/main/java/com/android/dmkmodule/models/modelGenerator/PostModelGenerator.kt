/*
 * Turns a caller's request into the set model for the connected device's type. Each entry point
 * first stores the request with DMKBaseLayer.setPostBaseModel. It then checks
 * DMKBaseLayer.getDeviceType and invokes the matching lambda of a fresh generator, which reads the
 * request back from that shared store. The store must therefore be set before the lambda runs. The
 * built model is returned as Any?, so the caller gets no compile-time type.
 */
package com.android.dmkmodule.models.modelGenerator

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.DeviceType

object PostModelGenerator {

    /**
     * Any device type other than MAX, not only RDK, gets the RDK time zone model.
     */
    fun timezoneSet(timeZoneRequestModel: Any?): Any? {
        DMKBaseLayer.setPostBaseModel(timeZoneRequestModel)
        return when (DMKBaseLayer.getDeviceType()) {
            DeviceType.MAX -> {
                TimeZoneSetModelGenerator().maxContent()
            }

            else -> {
                TimeZoneSetModelGenerator().rdkContent()
            }
        }
    }

    fun loginConfigSet(loginConfigRequestModel: Any?): Any? {
        DMKBaseLayer.setPostBaseModel(loginConfigRequestModel)
        return when (DMKBaseLayer.getDeviceType()) {
            DeviceType.MAX -> {
                LoginConfigSetModelGenerator().maxContent()
            }
            else -> {
                LoginConfigSetModelGenerator().rdkContent()
            }
        }
    }

    /**
     * Here the fallback is the TouchStone model, so RDK devices get it too.
     */
    fun wifiOptimizationSet(wifiOptimizationRequestModel: Any?): Any? {
        DMKBaseLayer.setPostBaseModel(wifiOptimizationRequestModel)
        return when (DMKBaseLayer.getDeviceType()) {
            DeviceType.MAX -> {
                WIFIOptimizationSetModelGenerator().maxContent()
            }
            else -> {
                WIFIOptimizationSetModelGenerator().touchStoneContent()
            }
        }
    }

    /**
     * This is the only entry point with three branches: MAX and RDK get their own builders, and
     * every other type gets the TouchStone one.
     */
    fun iperfSpeedTestOptimizationSet(iperfSpeedTestRequestModel: Any?): Any? {
        DMKBaseLayer.setPostBaseModel(iperfSpeedTestRequestModel)
        return when (DMKBaseLayer.getDeviceType()) {
            DeviceType.MAX -> {
                IPERFSpeedTestSetModelGenerator().maxContent()
            }
            DeviceType.RDK -> {
                IPERFSpeedTestSetModelGenerator().rdkContent()
            }
            else -> {
                IPERFSpeedTestSetModelGenerator().touchStoneContent()
            }
        }
    }

    /**
     * There is no device type check, so one builder serves every device. The request is still
     * stored first so the builder can read it.
     */
    fun deviceInfoOptimizationSet(deviceInfoRequestModel: Any?): Any? {
        DMKBaseLayer.setPostBaseModel(deviceInfoRequestModel)
        return DeviceInfoSetModelGenerator().deviceInfoSetContent()
    }

    /**
     * Only RDK gets the RDK builder; MAX falls into the TouchStone branch here.
     */
    fun trustedDeviceSetModifyDelete(trustedDeviceRequestModel: Any?): Any? {
        DMKBaseLayer.setPostBaseModel(trustedDeviceRequestModel)
        return when (DMKBaseLayer.getDeviceType()) {
            DeviceType.RDK -> {
                TrustedDeviceModelGenerator().rdkModifyDeleteContent()
            }
            else -> {
                TrustedDeviceModelGenerator().touchStoneModifyDeleteContent()
            }
        }
    }

    fun ooklaSpeedTestSet(loginConfigRequestModel: Any?): Any? {
        DMKBaseLayer.setPostBaseModel(loginConfigRequestModel)
        return when (DMKBaseLayer.getDeviceType()) {
            DeviceType.MAX -> {
                OoklaSpeedTestSetModelGenerator().maxContent()
            }

            else -> {
                OoklaSpeedTestSetModelGenerator().rdkContent()
            }
        }
    }


}
