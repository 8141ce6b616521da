package com.calbevel.telco.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.dmkmodule.RouterStub;
import com.calbevel.telco.AppHost;
import com.calbevel.telco.Const;
import com.calbevel.telco.R;
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity;
import com.orhanobut.hawk.Hawk;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The home dashboard, router and extender details, the connected-device list and device details,
 * About and the help icons, each driven from the app's start against the router stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Rule
    public final ExternalResource router = RouterStub.eachTest();

    /** Router details, the instructions shown on their first visit closed. */
    private static AppHost details(AppHost host, String device) throws Exception {
        return host.tap(device).back();
    }

    /** A GET on the router stand-in, with the cookie given (or none), read as text. */
    private static String routerGet(String path, String cookie) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL("http://" + RouterStub.HOST + ":50011/" + path).openConnection();
        if (cookie != null) {
            get.setRequestProperty("Cookie", cookie);
        }
        return new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The router ends every session, as its logout without a cookie does. */
    private static void endRouterSessions() throws Exception {
        routerGet("logoutAction", null);
    }

    /** What the web view of the open help dialog shows. */
    private static String helpPage() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                WebView page = findWebView(dialog.getWindow().getDecorView());
                if (page != null) {
                    ShadowWebView.LoadDataWithBaseURL data = shadowOf(page).getLastLoadDataWithBaseURL();
                    return data != null ? data.data : shadowOf(page).getLastLoadedUrl();
                }
            }
        }
        throw new AssertionError("no help dialog is open");
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with that id in the device row that shows the name. */
    private static AppHost tapInRow(AppHost host, String name, int id) throws Exception {
        View row = rowOf(host.activity().findViewById(R.id.recycleViewDiningRoom), name);
        row.findViewById(id).performClick();
        return host.settle(3000);
    }

    private static View rowOf(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.txtDeviceName);
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no device row reads " + name);
    }

    private static int count(String screen, String text) {
        return screen.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    // Home / dashboard

    @Test
    public void dashboardShowsTheRouterItsExtendersAndTheirDevices() throws Exception {
        String screen = AppHost.signedIn().tap("Skip").screen();
        assertTrue(screen, screen.contains("NVG-Router\n  4 devices"));
        assertEquals(screen, 2, count(screen, "X5-Extender\n  2 devices"));
        assertTrue(screen, screen.contains("Connected devices (8)"));
    }

    @Test
    public void firstLandingTutorialWalksItsStepsAndBringsTheToolbarBack() throws Exception {
        AppHost host = AppHost.signedIn();
        assertTrue(host.screen(), host.screen().contains("Get started"));
        String screen = host.tap("Get started").tap("iv_menu").tap("iv_help").tap("iv_deviceconnected_extender").screen();
        assertTrue(screen, screen.contains("Home") && screen.contains("[icon helpIcon]"));
        assertFalse(screen, screen.contains("iv_deviceconnected_extender") || screen.contains("Get started"));
    }

    @Test
    public void refreshAfterTheRouterEndedTheSessionSignsInAgainAndShowsTheNewExtender() throws Exception {
        AppHost host = AppHost.signedIn().tap("Skip");
        new ProcessBuilder("python3", "stubs/router/router.py", "pair", "--host", RouterStub.HOST).start().waitFor();
        endRouterSessions();
        String screen = host.tap("Refresh").screen();
        assertTrue(screen, screen.contains("VAP-Extender"));
    }

    @Test
    public void backClosesTheOpenDrawerAndStaysOnTheDashboard() throws Exception {
        AppHost host = AppHost.signedIn().tap("Skip").openDrawer().back();
        assertEquals(host.screen(), DashboardActivity.class, host.activity().getClass());
        assertFalse(host.activity().isFinishing());
        DrawerLayout drawer = host.activity().findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    // Router / extender details, restart and rename

    @Test
    public void routerDetailsCountDevicesPerBandAndRestartReachesTheRouter() throws Exception {
        AppHost host = AppHost.signedIn().tap("Skip").tap("imgMainRouter");
        // The first visit's instruction steps, the last of which closes them.
        host.tap("iv_cont_devices").tap("iv_excellent_cont").tap("iv_medium_cont").tap("iv_poor_cont").tap("iv_gateway_fname");
        String screen = host.screen();
        assertTrue(screen, screen.contains("[icon helpIcon]") && !screen.contains("iv_gateway_fname"));
        assertTrue(screen, screen.contains("2 devices on 5 GHz") && screen.contains("1 devices on 2.4 GHz"));
        String cookie = Hawk.get("KEY_token");
        screen = host.tap("Restart router").tap("Restart").screen();
        assertTrue(screen, screen.contains("Device Restarted"));
        // A restart ends the router's sessions, the app's among them.
        assertTrue(routerGet("getData?key=NETWORKMAP_ALL", cookie).contains("SessionTimeout"));
    }

    @Test
    public void extenderDetailsCountOnlyTheExtendersOwnDevices() throws Exception {
        String screen = details(AppHost.signedIn().tap("Skip"), "imgLeftAddRouter").screen();
        assertTrue(screen, screen.contains("1 devices on 5 GHz") && screen.contains("1 devices on 2.4 GHz"));
        assertFalse(screen, screen.contains("Restart"));
    }

    @Test
    public void renamingTheRouterIsKeptOnThePhoneAndShownOnTheDashboard() throws Exception {
        AppHost host = details(AppHost.signedIn().tap("Skip"), "imgMainRouter");
        host.tap("txtRoutername").type("dialogEditText", "Living Room").tap("dialogSave");
        assertTrue(host.screen(), host.screen().contains("[button] Living Room"));
        String screen = host.back().screen();
        assertTrue(screen, screen.contains("Living Room\n  4 devices"));
    }

    // Connected devices and device details

    @Test
    public void connectedDevicesListEachAccessPointsDevicesAndTheOfflineOnes() throws Exception {
        AppHost host = AppHost.signedIn().tap("Skip").tap("Connected devices (8)");
        String screen = host.screen();
        assertTrue(screen, screen.contains("NVG-Router\n  [button] Thermostat\n  2.4GHz"));
        assertTrue(screen, screen.contains("X5-Extender\n  [button] Smart-Bulb"));
        screen = host.tap("Offline").screen();
        assertTrue(screen, screen.contains("Printer\n  192.168.1.15") && screen.contains("E-Reader"));
        assertFalse(screen, screen.contains("Thermostat"));
        screen = host.back().screen();
        assertTrue(screen, screen.contains("Connected devices (8)"));
    }

    @Test
    public void deviceDetailsShowTheDeviceAndARenameIsKeptOnThePhone() throws Exception {
        AppHost host = AppHost.signedIn().tap("Skip").tap("Connected devices (8)");
        tapInRow(host, "Laptop", R.id.imgAllDeviceExpand);
        tapInRow(host, "Laptop", R.id.btnViewMore);
        String screen = host.screen();
        assertTrue(screen, screen.contains("Device details") && screen.contains("5GHz")
                && screen.contains("192.168.1.12") && screen.contains("02:aa:00:00:00:12"));
        screen = host.tap("Laptop").type("dialogEditText", "Work Laptop").tap("dialogSave").screen();
        assertTrue(screen, screen.contains("[button] Work Laptop"));
        screen = host.back().screen();
        assertTrue(screen, screen.contains("[button] Work Laptop"));
    }

    // About

    @Test
    public void aboutShowsTheFirmwareTheLicenceAndTheShopLink() throws Exception {
        AppHost host = AppHost.signedIn().tap("Skip").openDrawer().tap("nav_About");
        assertTrue(host.screen(), host.screen().contains("1.160.3"));
        host.tap("View licence");
        assertEquals(Const.Companion.getAbout_license(), helpPage());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        host.activity().findViewById(R.id.newMaxView).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Const.Companion.getAbout_New_Max(), browser.getDataString());
    }

    @Test
    public void aboutSignsInAgainWhenTheRouterEndedTheSession() throws Exception {
        AppHost host = AppHost.signedIn().tap("Skip");
        endRouterSessions();
        String screen = host.openDrawer().tap("nav_About").screen();
        assertTrue(screen, screen.contains("1.160.3"));
    }

    // Help

    @Test
    public void helpIconExplainsTheScreenShown() throws Exception {
        AppHost host = AppHost.signedIn().tap("Skip").tap("helpIcon");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.helptxt_DashBoard), helpPage());
    }
}
