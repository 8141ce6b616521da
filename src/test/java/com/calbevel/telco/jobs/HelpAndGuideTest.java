package com.calbevel.telco.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.dmkmodule.RouterStub;
import com.calbevel.telco.AppHost;
import com.calbevel.telco.R;
import com.calbevel.telco.TelcoApplication;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Help from the drawer (support call, self-help, live chat, FAQ) and the install guide from the
 * trouble-shoot dialog's on-board action.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndGuideTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final ExternalResource router = RouterStub.eachTest();

    @After
    public void resetError() throws Exception {
        TelcoApplication.Companion.setDefaultError(-1);
    }

    /** Clicks the view with that id and returns the intent it started outside the app. */
    private Intent started(AppHost host, int id) {
        host.activity().findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The guide's page shown in its activity's container. */
    private static String page(AppHost host) {
        AppCompatActivity guide = (AppCompatActivity) host.activity();
        return guide.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName();
    }

    @Test
    public void helpFromTheDrawerReachesSupportAndTheFaq() throws Exception {
        AppHost host = AppHost.signedIn().tap("Skip").openDrawer().tap("nav_help");
        String screen = host.screen();
        assertTrue(screen, screen.contains("Call support") && screen.contains("Live chat") && screen.contains("FAQ"));

        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        Intent call = started(host, R.id.bt_phoneNo);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:18005550199", call.getDataString());
        assertEquals("http://www.router-vendor.example/selfhelp", started(host, R.id.bt_webAddress).getDataString());
        assertEquals("http://www.router-vendor.example/chat", started(host, R.id.bt_liveChat).getDataString());

        screen = host.tap("FAQ").screen();
        assertTrue(screen, screen.contains("[page] https://help.cpe-support.example/surfboardmax/help/FAQ.html"));
        screen = host.back().screen();
        assertTrue(screen, screen.contains("Call support") && !screen.contains("FAQ.html"));
        screen = host.back().screen();
        assertTrue(screen, screen.contains("Connected devices (8)") && !screen.contains("Call support"));
    }

    @Test
    public void onBoardActionWalksTheInstallGuideToTheExtenderSetup() throws Exception {
        AppHost host = AppHost.signedIn().tap("Skip").tap("img_footer_network");
        // The router answers with a server error: the DNS screen shows the warning banner.
        new ProcessBuilder("python3", "stubs/router/router.py", "fail", "--seconds", "60", "--host", RouterStub.HOST).start().waitFor();
        host.tap("DNS Configuration").tap("More information").tap("trouble_shoot_on_board");
        assertEquals(host.screen(), "OnBoardingDescriptionFragment", page(host));
        assertEquals("OnBoardingNetworkConfigOptionsFragment", page(host.tap("helpme_button")));
        assertEquals("OnBoardingDescriptionFragment", page(host.back()));

        host.tap("helpme_button").tap("netwok_config_item_container_five").tap("network_config_item_five_btn");
        assertTrue(host.screen(), host.screen().contains("Fiber Based"));
        assertEquals("AddExtenderScreen2Fragment", page(host.tap("btn_start_ble_fragment")));
        assertEquals("AddExtenderPlacementFragment", page(host.tap("btn_routerSetup")));
        assertEquals("AddExtenderScreen2Fragment", page(host.back()));
    }

    @Test
    public void skipAfterAnotherCardClosesTheModemNotFoundCardLeadsToTheExtenderSetup() throws Exception {
        AppHost host = AppHost.signedIn().tap("Skip").tap("img_footer_network");
        new ProcessBuilder("python3", "stubs/router/router.py", "fail", "--seconds", "60", "--host", RouterStub.HOST).start().waitFor();
        host.tap("DNS Configuration").tap("More information").tap("trouble_shoot_on_board").tap("helpme_button");
        host.tap("netwok_config_item_container_six").tap("netwok_config_item_container_five");
        assertEquals("AddExtenderScreen2Fragment", page(host.tap("skip_optimization_config_options")));
    }
}
