package com.calbevel.telco.mvp.model.netwoksetting.advance.dnsconfiguration

import com.calbevel.telco.mvp.view.BaseView

/**
 * The presenter calls showProgress(false) before every showResponse and showErrorResponse call.
 */
interface DNSConfigurationView : BaseView {
    /**
     * utilize the data from Presenter
     * */
    fun showResponse(response: Any?, apiType: String)

    /**
     * utilize the errorData from Presenter
     * */
    fun showErrorResponse(response: String, apiType: String, errorCode: String)

    fun showIPV4andIPV6View(dnsType: String, okCancel: Boolean)

}
