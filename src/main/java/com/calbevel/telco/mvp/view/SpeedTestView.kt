/*
 * Receives speed-test results in several forms: raw API responses and errors, numeric Mbps
 * bandwidth for downstream and upstream, string speeds for display, and a completion flag.
 */
package com.calbevel.telco.mvp.view

interface SpeedTestView : BaseView {
    fun showResponse(response: Any?, apiType: String)
    fun showErrorResponse(response: String, apiType: String, errorCode: String)
    fun internetDownstreamSpeedInMbps(bandwidth: Double)
    fun speedTestCompleted(speedTestType: Boolean)
    fun internetUpstreamSpeedInMbps(bandwidth: Double)
    fun showDownloadSpeed(response: String)
    fun showUploadSpeed(response: String)
}
