/*
 * Defines the screen identifiers used by the screen map, along with a base class that carries one
 * of them. Every subclass shown here passes a fixed MapEntry to the secondary constructor, so the
 * instance's screenId names its screen as soon as it is built. A plain ScreenMapEntry() keeps the
 * None default. Because screenId is a public var, callers can still reassign it after
 * construction.
 */
package com.calbevel.telco.ui.screenmap

/**
 * The class is open so that subclasses can fix the id. It has no primary constructor, so each
 * subclass delegates to one of the two secondary constructors below.
 */
open class ScreenMapEntry {
    /**
     * list of fragment ids
     */
    enum class MapEntry(val alias: String) {
        /**
         * None is the default id and means that no screen was given. The alias is a separate
         * string from the constant's name: for None through SettingsDevice it is a lowercase-led
         * word, so any string matching must compare against alias, not name. Declaration order
         * fixes each constant's ordinal, so inserting or reordering entries shifts the ordinals,
         * while appending at the end does not.
         */
        None("none"),
        Register("register"),
        Login("login"),
        ConnecttoNetworkFragment("ConnecttoNetworkFragment"),
        SelectDeviceFragment("SelectDeviceFragment"),
        Onboarding("onboarding"),
        Dashboard("dashboard"),
        SettingsDevice("settingsDevice"),
        BluetoothStartFragment("BluetoothStartFragment"),
        DeviceNotFoundFragment("DeviceNotFoundFragment"),
        DuplicateDeviceFound("DuplicateDeviceFound"),
        BluetoothPairingFragment("BluetoothPairingFragment"),
        ConnectInternetFragment("ConnectInternetFragment"),
        CheckFirmwareFragment("CheckFirmwareFragment"),
        FirmwareDownloadedFragment("FirmwareDownloadedFragment"),
        FirmwareSuccessFragment("FirmwareSuccessFragment"),
        RegisteringDeviceFragment("RegisteringDeviceFragment"),
        SearchMaxFragment("SearchMaxFragment"),
        FirmwareDownloadFragment("FirmwareDownloadFragment"),
        GetStartedFragment("GetStartedFragment"),
        GetStartedDashBoardFragment("GetStartedDashBoardFragment"),
        ConnecttoWifiFragment("ConnecttoWifiFragment"),
        ResetScreenFragment("ResetScreenFragment"),
        DeviceModeErrorFragment("DeviceModeErrorFragment"),
        RegisterSuccessFragment("RegisterSuccessFragment"),
        PlacementListFragment("PlacementListFragment"),
        RegisterFailFragment("RegisterFailFragment"),
        PairRouterSuccessFragment("PairRouterSuccessFragment"),
        PermissionManagerFragment("PermissionManagerFragment"),
        CreateWifiFragment("CreateWifiFragment"),
        CheckExtenderInNetworkFragment("CheckExtenderInNetworkFragment"),
        AddMaxFragment("AddMaxFragment"),
        AllDoneBoardedFragment("AllDoneBoardedFragment"),
        ExtenderConnectionTypeFragment("ExtenderConnectionTypeFragment"),
        PlacementPagerFragment("PlacementPagerFragment"),
        MaxPowerExtenderFragment("MaxPowerExtenderFragment"),
        PlugMaxFragment("PlugMaxFragment"),
        CheckOBAConnTypeFragment("CheckOBAConnTypeFragment"),
        RegistringWifiFragment("RegistringWifiFragment"),
        OnBoardingDescriptionFragment("OnBoardingDescriptionFragment"),
        OnBoardingNetworkSelectionFragment("OnBoardingNetworkSelectionFragment"),
        OnBoardingNetworkConfigOptionsFragment("OnBoardingNetworkConfigOptionsFragment"),
        OnBoardingOptimizeTipsFragment("OnBoardingOptimizeTipsFragment"),
        WelcomeScreenFragment("WelcomeScreenFragment"),
        WifiSettingFragment("WifiSettingFragment"),
        /**
         * This alias differs from the constant name in the case of its last word, so lookups by
         * alias must use the exact alias string.
         */
        RouterSelectionFragment("RouterSelectionfragment"),
        ConnectingScreenFragment("ConnectingScreenFragment"),
        RouterSetupFragment("RouterSetupFragment"),
        RouterSetupScreenTwoFragment("RouterSetupScreenTwoFragment"),
        RouterSetupScreenThreeFragment("RouterSetupScreenThreeFragment"),
        RouterSetupScreenFourFragment("RouterSetupScreenFourFragment"),
        RouterSetupScreenFiveFragment("RouterSetupScreenFiveFragment"),
        CongratulationsFragment("CongratulationsFragment"),
        AddMaxFragmentOne("AddMaxFragmentOne"),
        AddMaxFragmentTwo("AddMaxFragmentTwo"),
        AddMaxFragmentThree("AddMaxFragmentThree"),
        AddMaxFragmentFour("AddMaxFragmentFour"),
        AddMaxFragmentFive("AddMaxFragmentFive"),
        WiredSatelliteOne("WiredSatelliteOne"),
        WirelessSatelliteOne("WirelessSatelliteOne"),
        PlaceYourSatellite("PlaceYourSatellite"),
        TypeOfSatelliteConnection("TypeOfSatelliteConnection"),
        ConnectingToMainApFragment("ConnectingToMainApFragment"),
        DuplicateSSIDErrorFragment("DuplicateSSIDErrorFragment"),
        GenericErrorFragment("GenericErrorFragment"),
        ExtenderCongratulationFragment("ExtenderCongratulationFragment"),
        /**
         * This is the last constant, so new entries added after it keep the ordinals of all
         * existing entries unchanged.
         */
        GettingStartedFragment("GettingStartedFragment")
    }

    /**
     * It starts as None and changes only through the secondary constructor or a later assignment.
     */
    var screenId: MapEntry = MapEntry.None

    /**
     * Leaves screenId at the None default.
     */
    constructor()

    constructor(scrName: MapEntry) {
        // The property initializer runs before this constructor body, so the passed value replaces
        // None.
        screenId = scrName
    }
}
