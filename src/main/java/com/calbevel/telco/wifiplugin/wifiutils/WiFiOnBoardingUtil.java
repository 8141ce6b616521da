/*
 * Wi-Fi onboarding helpers that turn a scan result's capability string into an integer security
 * code and read the DHCP gateway as dotted text, retrying while conversion fails.
 */
package com.calbevel.telco.wifiplugin.wifiutils;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.math.BigInteger;
import java.net.InetAddress;

public class WiFiOnBoardingUtil {


    public static int getSecurityType(ScanResult result){
        String capabilities = result.capabilities;
        WifiSecurityType securityType = WifiSecurityType.OPEN;

        // WEP is tested first, so a string naming both WEP and WPA gives WEP (0), and one naming
        // neither stays OPEN (2).
        if (capabilities.toUpperCase().contains("WEP")) {
            securityType = WifiSecurityType.WEP;
        } else if(capabilities.toUpperCase().contains("WPA") ||
                    capabilities.toUpperCase().contains("WPA2")) {
            securityType = WifiSecurityType.WPA;
        }
        return securityType.getValue();
    }

    private static String convertIpToDottedFormat(Integer i){
        try {
            // The array has the minimal big-endian length, and getByAddress throws unless that
            // length is 4 or 16, which returns null.
            byte[] bytes = BigInteger.valueOf(i).toByteArray();

            // Reverse array
            for (int j = 0; j < bytes.length / 2; j++)
            {
                byte temp = bytes[j];
                bytes[j] = bytes[bytes.length - j - 1];
                bytes[bytes.length - j - 1] = temp;
            }

            // For example, 0x0101A8C0 becomes [01,01,A8,C0], reversed to [C0,A8,01,01], giving
            // 192.168.1.1.
            return InetAddress.getByAddress(bytes).getHostAddress();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getGWAddr(WifiManager mWifiManager) {
        String res = convertIpToDottedFormat(mWifiManager.getDhcpInfo().gateway);
        int count = 0;
        // Count is compared before it is incremented, so values 0 through 20 allow up to 21
        // retries; null is returned if all of them fail.
        while(res == null && count++ <= 20) {
            res = convertIpToDottedFormat(mWifiManager.getDhcpInfo().gateway);
        }
        return res;
    }

    enum WifiSecurityType {
        WEP(0),WPA(1), OPEN(2);
        private final int value;
        WifiSecurityType(int value) { this.value = value; }

        public int getValue () {
            return  value;
        }
    }
}
