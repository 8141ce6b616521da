/*
 * Collects string constants for help content shown by the app. Most are absolute URLs of help
 * pages, but one is an inline HTML fragment and one is a plain sentence. Nearly all URLs share the
 * mainUrl prefix and differ only by page file name, while faq sits on a separate path. Callers
 * read the values directly and nothing is computed, so each value must keep the form its consumer
 * expects: a loadable address, markup, or display text.
 */
package com.calbevel.telco.utils

/**
 * Every member is a const val, so Kotlin inlines the literal into each call site at compile time.
 * A changed value reaches users only once they are rebuilt, and only String or primitive literals
 * can be added here.
 */
object CommunWebPageUrls {

    /**
     * This sits apart from the getting-started group below but uses the same prefix, so it equals
     * mainUrl followed by its page file name.
     */
    const val alexaSkill = "https://help.router-vendor.example/SBC/help/sbcpages/AlexaSkillHelpPage.html"

    // Content on AddRouter (Getting Started) related WebPages
    const val mUnpackingyourrouter =
        "https://help.router-vendor.example/SBC/help/sbcpages/LetsUnpack.html"
    const val mSettingupyourNetwork =
        "https://help.router-vendor.example/SBC/help/sbcpages/LetsSetupyournetwork.html"
    /**
     * Unlike its neighbours this is an HTML body, not an address, so a consumer must render it as
     * markup. The white text colour assumes a dark background behind it. Kotlin folds the adjacent
     * literals joined with plus into one constant string.
     */
    const val mPlugginginyourrouter = "<body style=\"color:white\">" +
            "  <br/><br/>" +
            "  <h1 style=\"text-align:center\">" +
            "    Plugging in your extender<br>" +
            "  </h1>" +
            "\t<p id=\"PlugInyourExtender\"><br>" +
            "\t\tWhen ready to proceed please power on the extender. Please plug in your Extender to the power using the provided power cable.\t" +
            "</p>" + "</body>"
    const val mConnectingtoyourrouter =
        "https://help.router-vendor.example/SBC/help/sbcpages/ConnectingtoyourmAXRouter.html"
    const val mAboutyourhomenetwork =
        "https://help.router-vendor.example/SBC/help/sbcpages/Abouthomenetwork.html"
    const val mPlugginginyourmodem =
        "https://help.router-vendor.example/SBC/help/sbcpages/PlugInYourModem.html"
    const val mConnectingEthernetCable =
        "https://help.router-vendor.example/SBC/help/sbcpages/ConnectingEthernetCable.html"
    /**
     * This page is paired with mBluetoothpairingproblemPersistent, whose file name ends in
     * Persistent. The same plain-versus-persistent pairing recurs for firmware checks, firmware
     * downloads, reconnecting after update, network creation and finding the device.
     */
    const val mBluetoothpairingproblem =
        "https://help.router-vendor.example/SBC/help/sbcpages/PairingUnsuccessfulAP.html"
    const val mSuccessfullyConnected =
        "https://help.router-vendor.example/SBC/help/sbcpages/SuccessfullyConnected.html"
    const val mConnectingtotheInternet =
        "https://help.router-vendor.example/SBC/help/sbcpages/ConnectingtoInternet.html"
    const val mUnplugyourmodem =
        "https://help.router-vendor.example/SBC/help/sbcpages/UnplugYourExistingModem.html"
    /**
     * This constant and the encountered variant below point to different pages, so they are not
     * aliases and a caller must pick one deliberately.
     */
    const val mInternetconnectionproblem =
        "https://help.router-vendor.example/SBC/help/sbcpages/ConnecttoInternetFailAP.html"
    const val mInternetconnectionproblemencountered =
        "https://help.router-vendor.example/SBC/help/sbcpages/ConnectingtoInternetcontinuousfailure.html"
    const val mCreateyournetwork =
        "https://help.router-vendor.example/SBC/help/sbcpages/LetsCreateyourNetwork.html"
    const val mAccountRegistration =
        "https://help.router-vendor.example/SBC/help/sbcpages/CreateUserAccount.html"
    const val mSuccessfulRegistration =
        "https://help.router-vendor.example/SBC/help/sbcpages/RegistrationSuccessful.html"
    const val mDeviceRegistration =
        "https://help.router-vendor.example/SBC/help/sbcpages/RegisteringDevice.html"
    const val mValidationCode =
        "https://help.router-vendor.example/SBC/help/sbcpages/SendingYourCode.html"
    const val mBluetoothpairingproblemPersistent =
        "https://help.router-vendor.example/SBC/help/sbcpages/PairingUnsuccessfulPersistent.html"
    const val mCreatingNetwork =
        "https://help.router-vendor.example/SBC/help/sbcpages/Creatingyournetwork.html"
    const val mSuccessfulInternetconnection =
        "https://help.router-vendor.example/SBC/help/sbcpages/ConnecttoInternetSuccess.html"
    const val mCheckingForUpdates =
        "https://help.router-vendor.example/SBC/help/sbcpages/CheckingforNewFirmwareUpdates.html"
    const val mFirmwareDownloadFailed =
        "https://help.router-vendor.example/SBC/help/sbcpages/FirmwareDownloadFailed.html"
    const val mNewFirmwareFound =
        "https://help.router-vendor.example/SBC/help/sbcpages/NewFirmwareFound.html"
    const val mRouterFirmwareuptodate =
        "https://help.router-vendor.example/SBC/help/sbcpages/UpdateFirmwareUptodate.html"
    const val mConnectingtoUpdatedRouterFailed =
        "https://help.router-vendor.example/SBC/help/sbcpages/ConnectingtoyourDeviceafterUpdateFailed.html"
    const val mConnectingtoUpdatedRouterFailedPersistent =
        "https://help.router-vendor.example/SBC/help/sbcpages/ConnectingtoyourDeviceafterUpdateFailedPersistent.html"
    const val mUpdatingyourRouter =
        "https://help.router-vendor.example/SBC/help/sbcpages/UpdatingyourRouter.html"
    const val mCreatingNetworkFailure =
        "https://help.router-vendor.example/SBC/help/sbcpages/NetworkConnectionUnsuccessfulRetry.html"
    const val mCreatingNetworFailurafterRetry =
        "https://help.router-vendor.example/SBC/help/sbcpages/NetworkConnectionUnsuccessfulRetryFailed.html"
    const val mCannotfindmAX =
        "https://help.router-vendor.example/SBC/help/sbcpages/CannotFindmAXRouter.html"
    const val mCannotfindmAXProblem =
        "https://help.router-vendor.example/SBC/help/sbcpages/CannotFindmAXRouterContinuousFailure.html"
    const val mDuplicatemAXfound =
        "https://help.router-vendor.example/SBC/help/sbcpages/DuplicatemAXAP.html"

    const val mOptimizingYourNetwork =
        "https://help.router-vendor.example/SBC/help/sbcpages/InstallOptimizationOptIn.html"
    /**
     * This is the shared prefix of the help pages, and it ends in a slash so a page file name can
     * be appended directly. For example, mainUrl + "Settings.html" gives the same text as
     * settings. The other constants spell out their full address instead of building on this one,
     * so editing mainUrl alone changes none of them.
     */
    const val mainUrl =
        "https://help.router-vendor.example/SBC/help/sbcpages/"

    /**
     * This lives under a different path than mainUrl, so it cannot be produced by appending a page
     * name to that prefix.
     */
    const val faq =
        "https://help.router-vendor.example/surfboardmax/help/FAQ.html"


    const val mFirmwareDownloadFailedPersistent =
        "https://help.router-vendor.example/SBC/help/sbcpages/FirmwareDownloadFailedPersistent.html"

    const val mCheckingforNewFirmwareFailedpersistent =
        "https://help.router-vendor.example/SBC/help/sbcpages/CheckingforNewFirmwareFailedpersistent.html"

    const val mCheckingforNewFirmwareFailed =
        "https://help.router-vendor.example/SBC/help/sbcpages/CheckingforNewFirmwareFailed.html"

    const val mHomenetworkRecommendation =
        "https://help.router-vendor.example/SBC/help/sbcpages/RecommendationScreens.html"

    const val parentalControl =
        "https://help.router-vendor.example/SBC/help/sbcpages/ParentalControlOverview.html"

    const val speedtest =
        "https://help.router-vendor.example/SBC/help/sbcpages/SpeedTest.html"
    const val speedTestHistory =
        "https://help.router-vendor.example/SBC/help/sbcpages/SpeedTestHistory.html"
    /**
     * This is display text, not an address, so it is meant to be shown as is rather than loaded.
     */
    const val devicename = "Choose a name for your device by which you want to distinguish it later"
    const val networkSettings =
        "https://help.router-vendor.example/SBC/help/sbcpages/NetworkSettings.html"
    const val parentalControlTimeBlock =
        "https://help.router-vendor.example/SBC/help/sbcpages/ParentalControlTime.html"
    const val settings = "https://help.router-vendor.example/SBC/help/sbcpages/Settings.html"
    const val parentalControlProfile =
        "https://help.router-vendor.example/SBC/help/sbcpages/ParentalControlProfile.html"
    const val parentalControlDeviceList =
        "https://help.router-vendor.example/SBC/help/sbcpages/ParentalControlDevices.html"
    const val timeZoneSetting =
        "https://help.router-vendor.example/SBC/help/sbcpages/TimeZoneSelection.html"

    /**
     * This is paired with mAXdeviceregistrationbypass below: both are registration-failure pages,
     * and the second one's file name carries a bypass suffix.
     */
    const val mAXdeviceregistrationproblem =
        "https://help.router-vendor.example/SBC/help/sbcpages/RegistrationUnsuccessfulAP.html"

    const val mAXdeviceregistrationbypass =
        "https://help.router-vendor.example/SBC/help/sbcpages/RegistrationUnsuccessfulAPbypass.html"

    /**
     * The four networkSettingsAnd constants each point to one sub-page beside the general
     * networkSettings page: WAN IP, LAN IP reservation, DNS and port forwarding.
     */
    const val networkSettingsAndWanIp =
        "https://help.router-vendor.example/SBC/help/sbcpages/WANIPConfiguration.html"

    const val networkSettingsAndLanIp =
        "https://help.router-vendor.example/SBC/help/sbcpages/LANIPReservation.html"

    const val networkSettingsAndDns =
        "https://help.router-vendor.example/SBC/help/sbcpages/DNSConfiguration.html"

    const val networkSettingsAndPortForwarding =
        "https://help.router-vendor.example/SBC/help/sbcpages/PortForwardingListScreen.html"
}
