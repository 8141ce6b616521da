package com.calbevel.telco;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * The Wi-Fi DHCP gateway of this host: 127.0.0.1, where the router stand-in listens. It holds from
 * the first call, so TelcoApplication.onCreate already builds its router URL from it.
 */
@Implements(WifiManager.class)
public class RouterGatewayShadow extends ShadowWifiManager {
    /** 127.0.0.1 as DhcpInfo keeps it: the first octet in the lowest byte. */
    static final int LOCALHOST = 0x0100007f;

    @Implementation
    @Override
    protected DhcpInfo getDhcpInfo() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = LOCALHOST;
        dhcp.ipAddress = 0x6401a8c0;
        return dhcp;
    }
}
