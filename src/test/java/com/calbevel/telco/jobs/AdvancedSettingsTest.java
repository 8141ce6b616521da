package com.calbevel.telco.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.dmkmodule.RouterStub;
import com.calbevel.telco.AppHost;
import com.calbevel.telco.ui.activity.LCASampleActivity;
import com.orhanobut.hawk.Hawk;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The router's time zone, set from the router details screen, and the LCA module that the
 * dashboard's toolbar icon opens, each driven from the app's start against the router stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingsTest {
    private RouterStub router;

    @Before
    public void startRouter() throws Exception {
        router = RouterStub.start();
    }

    @After
    public void stopRouter() throws Exception {
        router.close();
    }

    /** First run through to the dashboard, its first-landing tutorial skipped. */
    private static AppHost dashboard() throws Exception {
        return AppHost.signedIn().tap("Skip");
    }

    /** The router details' time zone screen (the instructions shown on their first visit closed). */
    private static AppHost timeZoneScreen() throws Exception {
        return dashboard().tap("imgMainRouter").back().tap("imgTimeZoneDisplay");
    }

    /** What the router stand-in holds under the key, read with the app's own session. */
    private static String routerData(String key) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(
                "http://" + RouterStub.HOST + ":50011/getData?key=" + key).openConnection();
        get.setRequestProperty("Cookie", Hawk.get("KEY_token"));
        return new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void timeZonePickedFromRouterDetailsIsSetOnTheRouter() throws Exception {
        AppHost host = timeZoneScreen();
        assertTrue(host.screen(), host.screen().contains("Time zone settings"));
        String screen = host.tap("Pacific Time (GMT-08:00)").tap("Set time zone").screen();
        // A set the router accepts closes the list and shows the router details again.
        assertTrue(screen, screen.contains("imgTimeZoneDisplay") && !screen.contains("Set time zone"));
        assertTrue(routerData("TIME_ALL"), routerData("TIME_ALL").contains("\"TIMEZONE\": \"Pacific Time\""));
    }

    @Test
    public void timeZoneSetWithoutAPickChangesNothing() throws Exception {
        String screen = timeZoneScreen().tap("Set time zone").screen();
        assertTrue(screen, screen.contains("You have not made any changes."));
        assertTrue(routerData("TIME_ALL"), routerData("TIME_ALL").contains("\"TIMEZONE\": \"Eastern Time\""));
    }

    @Test
    public void lcaModuleFromTheToolbarReadsTheNetworkAndSwitchesUpnpOff() throws Exception {
        AppHost host = dashboard().tap("img_toolbar_remote_lca");
        assertEquals(LCASampleActivity.class, host.activity().getClass());
        String screen = host.tap("btnGetNetworkIpAll").screen();
        assertTrue(screen, screen.contains("Status :- 192.168.1.1  container :- 203.0.113.45"));
        screen = host.tap("btnNetworkMiscAll").tap("btnGetNetworkMiscAll").screen();
        assertTrue(screen, screen.contains("UPNP_ENABLE :- 0"));
    }
}
