package com.calbevel.telco.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.dmkmodule.RouterStub;
import com.calbevel.telco.AppHost;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Parental controls (the dashboard footer's parental button), the settings screen (the footer's
 * network button, then Settings) and the list of one router's connected devices (the "Online"
 * status on the router's details).
 */
@RunWith(RobolectricTestRunner.class)
public class ParentalAndSettingsTest {
    @Rule
    public final ExternalResource router = RouterStub.eachTest();

    @After
    public void settle() throws Exception {
        // The parental screens poll the router: replies still on their way land in this test, not
        // in the next one.
        Thread.sleep(1000);
    }

    /** First run through to the dashboard, its get-started overlay skipped. */
    private static AppHost signedIn() throws Exception {
        return AppHost.signedIn().tap("Skip");
    }

    /** Adds an every-day time block from 07:30 to 09:15 on the open time-block screen. */
    private static AppHost addMorningBlock(AppHost host) throws Exception {
        return host.tap("add_time_blocks").tap("tvStartTime").time(7, 30).tap("tvEndTime").time(9, 15).tap("save_time_blocks");
    }

    @Test
    public void parentalButtonAddsAProfileAndTurnsParentalControlOff() throws Exception {
        AppHost host = signedIn().tap("img_footer_parental");
        assertTrue(host.screen(), host.screen().contains("Kids") && host.screen().contains("Living room"));

        host.tap("add_profile").type("edt_profile_name", "Teens").tap("profile_save_dialog");
        assertTrue(host.screen(), host.screen().contains("Teens"));
        assertTrue(RouterStub.data("PC_PROFILE_ALL").contains("\"ALIAS\": \"Teens\""));

        host.toggle("parental_enable_disable");
        assertTrue(RouterStub.data("PARENTAL_CONTROL_ALL").contains("\"ENABLE\": \"0\""));
        assertTrue(host.screen(), host.screen().contains("Parental controls\n  [ ]"));
    }

    @Test
    public void profileNamesMustBeGivenAndNew() throws Exception {
        AppHost host = signedIn().tap("img_footer_parental").tap("add_profile").tap("profile_save_dialog");
        assertTrue(host.screen(), host.screen().contains("Please enter a profile name."));
        host.type("edt_profile_name", "kids").tap("profile_save_dialog");
        assertTrue(host.screen(), host.screen().contains("A profile with this name already exists."));
        assertFalse(RouterStub.data("PC_PROFILE_ALL").contains("\"ALIAS\": \"kids\""));
    }

    @Test
    public void pausingAllProfilesAsksFirstThenPausesEachOne() throws Exception {
        AppHost host = signedIn().tap("img_footer_parental").toggle("pause_internet_enable_disable").tap("CANCEL");
        assertFalse(RouterStub.data("PC_PROFILE_ALL").contains("\"BLOCKALL\": \"1\""));
        assertTrue(host.screen(), host.screen().contains("Pause internet\n  [ ]"));

        host.toggle("pause_internet_enable_disable").tap("Yes, pause");
        String profiles = RouterStub.data("PC_PROFILE_ALL");
        assertEquals(profiles, 2, profiles.split("\"BLOCKALL\": \"1\"", -1).length - 1);
        assertTrue(host.screen(), host.screen().contains("Living room\n  2 devices connected\n  [x]"));
    }

    @Test
    public void profileGetsADeviceAndAnEveryDayTimeBlockOnlyOnce() throws Exception {
        AppHost host = signedIn().tap("img_footer_parental").tap("Kids").tap("add_devices").tap("Phone")
                .tap("add_connected_devices");
        assertTrue(host.screen(), host.screen().contains("Devices (2)"));
        assertTrue(RouterStub.data("PC_PROFILE_ALL").contains("\"DEVICENAME\": \"Phone\""));

        addMorningBlock(host.tap("add_time_rule"));
        assertTrue(host.screen(), host.screen().contains("07:30 AM - 09:15 AM"));
        String rule = "\"STARTTIME\": \"07:30\", \"ENDTIME\": \"09:15\", \"DAYS\": \"Sun,Mon,Tue,Wed,Thu,Fri,Sat\"";
        assertTrue(RouterStub.data("PC_PROFILE_ALL").contains(rule));

        addMorningBlock(host);
        assertTrue(host.screen(), host.screen().contains("This time block is the same as an existing one."));
        String profiles = RouterStub.data("PC_PROFILE_ALL");
        assertEquals(profiles, 1, profiles.split("\"STARTTIME\": \"07:30\"", -1).length - 1);
    }

    @Test
    public void timeBlockFromHalfPastMidnightToQuarterPastNoonKeepsItsHours() throws Exception {
        AppHost host = signedIn().tap("img_footer_parental").tap("Kids").tap("add_time_rule")
                .tap("add_time_blocks").tap("tvStartTime").time(0, 30).tap("tvEndTime").time(12, 15);
        assertTrue(host.screen(), host.screen().contains("12:30 AM") && host.screen().contains("12:15 PM"));
        host.tap("save_time_blocks");
        assertTrue(host.screen(), host.screen().contains("12:30 AM - 12:15 PM"));
        String profiles = RouterStub.data("PC_PROFILE_ALL");
        assertTrue(profiles, profiles.contains("\"STARTTIME\": \"00:30\", \"ENDTIME\": \"12:15\""));
    }

    @Test
    public void settingsShowTheRouterFirmwareAndAFailedCloudSignOutEndsTheSession() throws Exception {
        AppHost host = signedIn().tap("img_footer_network").tap("Settings");
        assertTrue(host.screen(), host.screen().contains("Settings") && host.screen().contains("1.160.3"));

        host.tap("settings_sign_out").settle(10000);
        assertTrue(host.screen(), host.screen().contains("Settings"));
        assertFalse(Hawk.contains("KEY_LCA_EMAIL_ID"));
    }

    @Test
    public void routerOnlineStatusOpensTheListOfItsConnectedDevices() throws Exception {
        AppHost host = signedIn().tap("imgMainRouter").tap("Online").settle(6000);
        String screen = host.screen();
        assertTrue(screen, screen.contains("Connected devices (4)") && screen.contains("Thermostat")
                && screen.contains("Desktop"));
    }
}
