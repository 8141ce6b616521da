package com.calbevel.telco.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.net.wifi.WifiManager;

import androidx.test.platform.app.InstrumentationRegistry;

import com.android.dmkmodule.RouterStub;
import com.android.dmkmodule.enums.AccessType;
import com.calbevel.telco.AppHost;
import com.calbevel.telco.ui.activity.authetication.SplashActivity;
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity;
import com.calbevel.telco.utils.NetworkUtil;
import com.orhanobut.hawk.Hawk;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

/**
 * First-time setup, Wi-Fi name and password (setup path, drawer, password alone), logout and
 * switching between home, remote and no connection.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupAndWifiTest {
    /** Lets the app run until the screen shows the text: the router's replies take longer on a busy machine. */
    private static AppHost until(AppHost host, String text) throws Exception {
        for (int i = 0; i < 40 && !host.screen().contains(text); i++) {
            host.settle(500);
        }
        return host;
    }

    /** Path 0 up to the router's Wi-Fi shown after the sign-in. */
    private static AppHost setUpNewRouter() throws Exception {
        AppHost host = until(AppHost.agreedToTerms(), "Connect a new device").tap("Connect a new device");
        return until(until(host, "Forgot password?").type("et_password", RouterStub.ADMIN_PASSWORD).tap("btn_savename"), "Next");
    }

    /** Signs in on the home Wi-Fi, skips the first landing's tutorial and lets home finish loading. */
    private static AppHost signIn() throws Exception {
        AppHost host = until(AppHost.agreedToTerms(), "Connect a new device").tap("bt_already_connected");
        return until(until(host, "Forgot password?").type("et_password", RouterStub.ADMIN_PASSWORD).tap("btn_savename"), "Skip")
                .tap("tv_skip").settle(5000);
    }

    private static AppHost fillNameAndPassword(AppHost host, String ssid, String password, String confirm) throws Exception {
        return host.type("changed_name", ssid).type("et_newnetworkname", password).type("et_confirmpassword", confirm);
    }

    private static WifiManager wifi() {
        return RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
    }

    /** The networks the phone's next scans find. */
    private static void wifiAround(String ssid) {
        shadowOf(wifi()).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance(ssid, AppHost.HOME_BSSID, "[WPA2-PSK-CCMP][ESS]", -50, 5180)));
    }

    /** The user leaves for the phone's Wi-Fi settings, joins the network there and comes back. */
    private static AppHost joinByHand(AppHost host, String ssid) throws Exception {
        Activity activity = host.tap("Select Wi-Fi network").activity();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        host.wifi(ssid);
        instrumentation.callActivityOnResume(activity);
        return host.settle(1000);
    }

    private static String read(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signs in to the stand-in on its own and returns the session cookie. */
    private static String routerSession() throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL("http://" + RouterStub.HOST + ":50011/loginAction").openConnection();
        login.setDoOutput(true);
        String arg = Base64.getEncoder().encodeToString(("admin:" + RouterStub.ADMIN_PASSWORD).getBytes(StandardCharsets.UTF_8));
        login.getOutputStream().write(("arg=" + arg).getBytes(StandardCharsets.UTF_8));
        read(login);
        return login.getHeaderField("Set-Cookie");
    }

    private static JSONObject routerGet(String key, String cookie) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL("http://" + RouterStub.HOST + ":50011/getData?key=" + key).openConnection();
        get.setRequestProperty("Cookie", cookie);
        return new JSONObject(read(get)).getJSONObject("RESPONSE");
    }

    /** The router's main Wi-Fi on the given band, read back from the stand-in. */
    private static JSONObject routerWifi(String band) throws Exception {
        return routerGet("WIFI_24G_ALL,WIFI_5G_ALL", routerSession()).getJSONArray(band).getJSONObject(0);
    }

    /** The router's main Wi-Fi once the app's change has reached it (or as it is after 10 s). */
    private static JSONObject routerWifiOnceSet(AppHost host, String band, String passphrase) throws Exception {
        JSONObject wifi = routerWifi(band);
        for (int i = 0; i < 40 && !passphrase.equals(wifi.getString("PASSPHRASE")); i++) {
            host.settle(250);
            wifi = routerWifi(band);
        }
        return wifi;
    }

    @Test
    public void newRouterSetupShowsItsWifiThenNamesItAndOpensHome() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = setUpNewRouter();
            assertTrue(host.screen(), host.screen().contains("HomeWiFi") && host.screen().contains("correct-horse-battery"));
            host.tap("Next").tap("btn_next_devicename");
            assertTrue(host.screen(), host.screen().contains("Name Required"));
            host.tap("OK").type("et_newdevicename", "Living room").tap("btn_next_devicename");
            assertTrue(host.screen(), host.screen().contains("Congratulations!"));
            until(host.tap("btn_congratulations"), "Connected devices");
            assertEquals(host.screen(), DashboardActivity.class, host.activity().getClass());
            assertTrue(host.screen(), host.screen().contains("Living room") && host.screen().contains("Connected devices (8)"));
        }
    }

    @Test
    public void wifiChangedDuringSetupIsSetOnTheRouterAndThePhoneJoinsIt() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = fillNameAndPassword(setUpNewRouter().tap("Change network name"), "Upstairs", "new-secret-1", "new-secret-1")
                    .tap("btn_changenetwork");
            // An NVG router takes the change on both bands.
            assertEquals("new-secret-1", routerWifiOnceSet(host, "WIFI_5G", "new-secret-1").getString("PASSPHRASE"));
            assertEquals("Upstairs", routerWifi("WIFI_24G").getString("SSIDNAME"));
            wifiAround("Upstairs");
            host.settle(41000).wifi("Upstairs");
            assertTrue(host.screen(), host.screen().contains("Your Wi-Fi settings were changed."));
        }
    }

    @Test
    public void newSetupWifiNotFoundIsJoinedByHandThenTheRouterIsNamed() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = fillNameAndPassword(setUpNewRouter().tap("Change network name"), "Upstairs", "new-secret-1", "new-secret-1")
                    .tap("btn_changenetwork");
            until(host.settle(41000), "Connect to your new Wi-Fi network");
            assertTrue(host.screen(), host.screen().contains("Connect to your new Wi-Fi network")
                    && host.screen().contains("(Upstairs)") && host.screen().contains("(new-secret-1)"));
            until(joinByHand(host, "Upstairs").tap("Continue"), "Device name");
            assertTrue(host.screen(), host.screen().contains("Device name"));
            until(host.type("et_newdevicename", "Hall").tap("btn_next_devicename").tap("btn_congratulations"), "Hall");
            assertTrue(host.screen(), host.screen().contains("Hall"));
        }
    }

    @Test
    public void invalidOrTakenNetworkNamesAndPasswordsAreRefusedBeforeAnyChange() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = setUpNewRouter().tap("Change network name");
            fillNameAndPassword(host, "A-network-name-longer-than-32-chars", "new-secret-1", "new-secret-1").tap("btn_changenetwork");
            assertTrue(host.screen(), host.screen().contains("at most 32 characters"));
            fillNameAndPassword(host.tap("OK"), "Upstairs", "new-secret-1", "new-secret-2").tap("btn_changenetwork");
            assertTrue(host.screen(), host.screen().contains("The passwords do not match."));
            fillNameAndPassword(host.tap("OK"), "Upstairs", "short", "short").tap("btn_changenetwork");
            assertTrue(host.screen(), host.screen().contains("at least 8 characters"));
            wifiAround("Neighbours");
            fillNameAndPassword(host.tap("OK"), "Neighbours", "new-secret-1", "new-secret-1").tap("btn_changenetwork");
            assertTrue(host.screen(), host.screen().contains("This network name is already in use."));
            assertEquals("HomeWiFi", routerWifi("WIFI_24G").getString("SSIDNAME"));
        }
    }

    @Test
    public void wifiSettingsFromTheDrawerRenameTheNetworkThenReturnHome() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = signIn().openDrawer().tap("Wi-Fi settings");
            assertTrue(host.screen(), host.screen().contains("HomeWiFi") && host.screen().contains("Update"));
            fillNameAndPassword(host.tap("btn_update"), "Garden", "garden-pass-9", "garden-pass-9").tap("btn_savename");
            assertEquals("Garden", routerWifiOnceSet(host, "WIFI_24G", "garden-pass-9").getString("SSIDNAME"));
            assertEquals("Garden", routerWifi("WIFI_5G").getString("SSIDNAME"));
            until(host.settle(41000), "Connect to your new Wi-Fi network");
            assertTrue(host.screen(), host.screen().contains("(Garden)"));
            until(joinByHand(host, "Garden").tap("Continue"), "Refresh");
            // The router answered on the new network: the Wi-Fi screens close and home is shown.
            assertTrue(host.screen(), host.screen().contains("Home") && host.screen().contains("Refresh"));
            assertFalse(host.screen(), host.screen().contains("Update") || host.screen().contains("Continue"));
        }
    }

    @Test
    public void wifiPasswordAloneIsChangedFromTheShownPassword() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = signIn().openDrawer().tap("Wi-Fi settings").tap("et_ti_networkpassword");
            assertTrue(host.screen(), host.screen().contains("Save changes"));
            host.type("et_newnetworkname", "only-the-pass").type("et_confirmpassword", "only-the-pass").tap("btn_savepassword");
            JSONObject wifi = routerWifiOnceSet(host, "WIFI_5G", "only-the-pass");
            assertEquals("HomeWiFi", wifi.getString("SSIDNAME"));
            assertEquals("only-the-pass", wifi.getString("PASSPHRASE"));
            wifiAround("HomeWiFi");
            host.settle(36000).wifi("HomeWiFi");
            assertTrue(host.screen(), host.screen().contains("Your Wi-Fi settings were changed."));
        }
    }

    @Test
    public void wifiPasswordAloneIsNotChangedWhenTheConfirmationDiffers() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = signIn().openDrawer().tap("Wi-Fi settings").tap("et_ti_networkpassword");
            host.type("et_newnetworkname", "only-the-pass").type("et_confirmpassword", "other-pass-2").tap("btn_savepassword");
            assertTrue(host.screen(), host.screen().contains("The passwords do not match."));
            assertEquals("correct-horse-battery", routerWifi("WIFI_5G").getString("PASSPHRASE"));
        }
    }

    @Test
    public void logoutEndsTheRouterSessionAndReturnsToSignIn() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = signIn();
            String cookie = Hawk.get("KEY_token");
            until(host.openDrawer().tap("Log out"), "Forgot password?");
            assertEquals(host.screen(), SplashActivity.class, host.activity().getClass());
            assertTrue(host.screen(), host.screen().contains("Forgot password?"));
            assertFalse(Hawk.contains("KEY_token"));
            assertEquals("SessionTimeout", routerGet("NETWORKMAP_ALL", cookie).getString("STATUS"));
            until(host.type("et_password", RouterStub.ADMIN_PASSWORD).tap("btn_savename"), "Connected devices");
            assertEquals(host.screen(), DashboardActivity.class, host.activity().getClass());
        }
    }

    @Test
    public void lostConnectionShowsTheBannerUntilTheWifiReturns() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = signIn().wifiOff();
            assertTrue(host.screen(), host.screen().contains("You are not connected to your router"));
            assertEquals(AccessType.NO_INTERNET, NetworkUtil.INSTANCE.getAccessType());
            host.wifi("HomeWiFi");
            assertFalse(host.screen(), host.screen().contains("You are not connected to your router"));
            assertEquals(AccessType.LAN_LCA, NetworkUtil.INSTANCE.getAccessType());
        }
    }

    @Test
    public void anotherWifiSwitchesToRemoteModeAndTheHomeWifiBack() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = signIn().wifi("CoffeeShop");
            assertEquals(AccessType.RAT_LCA, NetworkUtil.INSTANCE.getAccessType());
            assertEquals(20L, (long) Hawk.<Long>get("refresh_rate"));
            // Remote access offers no Wi-Fi settings.
            host.openDrawer().tap("Wi-Fi settings");
            assertFalse(host.screen(), host.screen().contains("Update"));
            host.wifi("HomeWiFi");
            assertEquals(AccessType.LAN_LCA, NetworkUtil.INSTANCE.getAccessType());
            assertEquals(10L, (long) Hawk.<Long>get("refresh_rate"));
        }
    }
}
