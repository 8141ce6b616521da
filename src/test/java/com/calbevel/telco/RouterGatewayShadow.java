package com.calbevel.telco;

import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.android.dmkmodule.RouterStub;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * The Wi-Fi DHCP gateway of this host: 127.0.0.1 (or the loopback address in -Drouter.host), where
 * the router stand-in listens. It holds from the first call, so TelcoApplication.onCreate already
 * builds its router URL from it.
 */
@Implements(WifiManager.class)
public class RouterGatewayShadow extends ShadowWifiManager {
    @Implementation
    @Override
    protected DhcpInfo getDhcpInfo() {
        DhcpInfo dhcp = new DhcpInfo();
        String[] octets = RouterStub.HOST.split("\\.");
        for (int i = 3; i >= 0; i--) {
            // DhcpInfo keeps the first octet in the lowest byte.
            dhcp.gateway = (dhcp.gateway << 8) | Integer.parseInt(octets[i]);
        }
        dhcp.ipAddress = 0x6401a8c0;
        return dhcp;
    }

    /** As on a phone, a scan that found nothing (or has not run) is an empty list, never null. */
    @Implementation
    @Override
    protected List<ScanResult> getScanResults() {
        List<ScanResult> results = super.getScanResults();
        return results != null ? results : new ArrayList<>();
    }
}
