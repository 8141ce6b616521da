/*
 * Fixed text labels for features and actions, kept as compile-time string constants. The values
 * mix case and contain spaces and hyphens, so code that compares against them must match each one
 * exactly, for example Upnp rather than UPNP.
 */
package com.calbevel.telco.constants

object FeatureConstants {

    const val TIME_ZONE = "Time Zone"
    const val UPDATE = "Update"
    const val ADD = "Add"

    const val DELETE = "Delete"
    const val PARENTAL_CONTROL = "Parental Control"
    const val CONFIGURE = "Configure"

    const val PROFILE_TIME_BLOCK = "Profile Time Block"
    const val PROFILE_DEVICE = "Profile Device"
    const val PROFILE = "Profile"

    const val MAIN_WIFI_NETWORK = "Main Wi-Fi Network"
    const val GUEST_WIFI_NETWORK = "Guest Wi-Fi Network"
    const val WAN_IP_CONFIGURATION = "WAN IP configuration"

    const val DNS_CONFIGURATION = "DNS Configuration"

    const val LAC = "LAC"
    const val SPEED_TEST = "Speed Test"
    const val LAN_IP_RESERVATION = "LAN IP Reservation"

    const val PORT_FORWARDING = "Port Forwarding"
    const val UPNP = "Upnp"

}
