/*
 * Static Wi-Fi onboarding helpers: one maps a scan result's capabilities string to a small
 * security code, and the other reads the DHCP gateway from WifiManager and turns its packed int
 * into a dotted IPv4 string, retrying while conversion yields null.
 */
package com.android.dmkmodule.wifiplugin.wifiutils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.math.BigInteger;
import java.net.InetAddress;

public class WiFiOnBoardingUtil {

    /**
     * Public Method to get Wifi Security Type
     */
    public static int getSecurityType(ScanResult scanResult){

        String capabilities = (scanResult.capabilities).toUpperCase();
        // WEP is tested first, so a string holding both WEP and WPA maps to WEP (0);
        // "[WPA2-PSK-CCMP][ESS]" gives WPA (1), and anything else, such as "[ESS]", gives OPEN
        // (2).
        WifiSecurityType wifiSecurityType =  capabilities.contains("WEP") ? WifiSecurityType.WEP :
                (capabilities.contains("WPA") || capabilities.contains("WPA2")) ?
                        WifiSecurityType.WPA : WifiSecurityType.OPEN;
        return wifiSecurityType.getValue();

    }

    enum WifiSecurityType {
        WEP(0),
        WPA(1),
        OPEN(2);

        private final int value;

        WifiSecurityType(int value){
            this.value = value;
        }

        public int getValue(){
            return value;
        }
    }
    private static String convertIpToDottedFormat(Integer serverAddr) {
        try {
            final BigInteger bigInteger = BigInteger.valueOf(serverAddr); // This will convert to BigInt
            byte[] addressBytes = bigInteger.toByteArray();
            // reverse byte order to get the address in network order
            for (int i = 0; i < (addressBytes.length / 2); i++) {
                byte temp = addressBytes[i];
                addressBytes[i] = addressBytes[addressBytes.length - i - 1];
                addressBytes[addressBytes.length - i - 1] = temp;
            }
            InetAddress address = InetAddress.getByAddress(addressBytes);
            return address.getHostAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolve gateway address on wifi network; if it cannot be resolved at first,
     * reattempt to get address from network
     */
    public static String getGWAddr(Context context) {

        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        DhcpInfo d = wifiMgr.getDhcpInfo();
        int counter = 0;
        String gwAddr = convertIpToDottedFormat(d.gateway);
        // Rereads DhcpInfo up to 21 more times with no delay between tries, and returns null if
        // every attempt fails.
        while (gwAddr == null && counter <= 20) {
            counter++;
            gwAddr = convertIpToDottedFormat(wifiMgr.getDhcpInfo().gateway);
        }
        return gwAddr;
    }
}
