/*
 * Declares the callbacks for login, device and network-map results, API errors, and speed test
 * progress and completion.
 */
package com.calbevel.telco.mvp.view.dashborad

import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.SpeedTestWanAllResponseModel
import com.calbevel.telco.mvp.view.BaseView

interface DashboardView : BaseView {
    fun launchsignin()
    /**
     * showResponse is overloaded by argument type, so the compile-time type of the response picks
     * the String, network-map or speed-test variant.
     */
    fun showResponse(response: String)
    fun showApiResponse(response: Any)
    fun showAPiErrorResponse(response: Any?)
    fun showLoginResponse(response: Any?)
    fun showResponse(response: NetWorkMapAllResponse)
    fun showDeviceInfoResponse(response: String)
    fun clearDetails()
    fun speedTestCompleted(speedTestType: Boolean)
    fun internetUpstreamSpeedInMbps(bandwidth: Double)
    fun internetDownstreamSpeedInMbps(bandwidth: Double)
    fun showDownloadSpeed(response:String)
    fun showUploadSpeed(response:String)
    fun showResponse(response: SpeedTestWanAllResponseModel)
}
