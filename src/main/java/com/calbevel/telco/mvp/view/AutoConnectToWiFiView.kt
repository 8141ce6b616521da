package com.calbevel.telco.mvp.view

/**
 * Interface representing the view for the Auto Connect to WiFi screen.
 */
interface AutoConnectToWiFiView : BaseView {
    // No additional methods needed for this view.
}
