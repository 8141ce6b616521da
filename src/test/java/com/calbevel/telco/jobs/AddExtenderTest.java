package com.calbevel.telco.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.dmkmodule.RouterStub;
import com.calbevel.telco.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding an extender from the dashboard drawer. The stand-in holds one extender that waits
 * for its pair button; the app finds it in the network map as the MAC the dashboard did not list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddExtenderTest {

    /** Signs in, skips the dashboard tutorial and opens "Add extender" from the drawer. */
    private static AppHost addExtender() throws Exception {
        return AppHost.signedIn().tap("Skip").openDrawer().tap("Add extender");
    }

    /** Presses the pair button of the extender that waits to join. */
    private static void pair() throws Exception {
        assertEquals(0, new ProcessBuilder("python3", "stubs/router/router.py", "pair", "--host", RouterStub.HOST)
                .start().waitFor());
    }

    @Test
    public void wirelessExtenderShowsItsSignalAndJoinsTheDashboardUnderItsNewName() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = addExtender().tap("X5").tap("Next").tap("btn_routerSetup").tap("skip_placementtips")
                    .tap("Wireless").tap("Next").tap("skip_placementtips").tap("btn_continue_plugin")
                    .tap("btn_nxt").tap("btn_nxt");
            pair();
            // The waiting extender reports rssiavg -72: a medium signal.
            String signal = host.tap("btn_nxt").settle(2000).screen();
            assertTrue(signal, signal.contains("Your extender has a good connection to your router."));

            host.tap("btn_nextspeedtest").type("device_value_new", "Garage").tap("btn_next_devicename");
            String dashboard = host.tap("Done").tap("refreshIcon").screen();
            assertTrue(dashboard, dashboard.startsWith("== DashboardActivity") && dashboard.contains("Garage"));
        }
    }

    @Test
    public void wiredExtenderIsNotFoundBeforeItPairsAndNeedsAName() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = addExtender().tap("VAP4641").tap("Next").tap("btn_routerSetup").tap("skip_placementtips")
                    .tap("Wired").tap("Next").tap("btn_continue_plugin").tap("btn_nxt").tap("btn_nxt");
            String notFound = host.screen();
            assertTrue(notFound, notFound.contains("Could not find your extender."));

            pair();
            host.tap("OK").tap("btn_nxt").tap("btn_next_devicename");
            String unnamed = host.screen();
            assertTrue(unnamed, unnamed.contains("Name Required") && unnamed.contains("device_value_new"));

            host.tap("OK").type("device_value_new", "Garage").tap("btn_next_devicename");
            String dashboard = host.tap("Done").tap("refreshIcon").screen();
            assertTrue(dashboard, dashboard.contains("Garage"));
        }
    }
}
