package com.calbevel.telco.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dmkmodule.RouterStub;
import com.android.dmkmodule.models.response.RouterClassModel;
import com.calbevel.telco.AppHost;
import com.calbevel.telco.R;
import com.calbevel.telco.database.entity.DeviceInfoDB;
import com.calbevel.telco.ormlite.DBHelper;
import com.calbevel.telco.ormlite.model.SpeedTestHistory;
import com.calbevel.telco.ui.activity.dashboard.NetworkMapActivity;
import com.calbevel.telco.ui.adapters.DeviceLeaderBoardDeviceAdapter;
import com.calbevel.telco.ui.fragment.dashboard.DashboardFragmentNew;
import com.calbevel.telco.ui.fragment.deviceleaderboard.DeviceLeaderBoardFragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dashboard's device leaderboard, the WAN speed test it asks for, the router's LED ring and the
 * LCA module's network map, each driven from the app's start against the router stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardLedAndNetworkMapTest {
    @Rule
    public final RouterStub.EachTest router = RouterStub.eachTest();

    /** First run through to the dashboard, its first-landing tutorial skipped. */
    private static AppHost dashboard() throws Exception {
        return AppHost.signedIn().tap("Skip");
    }

    @Test
    public void leaderboardFromTheDashboardRanksTheDevicesTheDashboardSaved() throws Exception {
        AppHost host = dashboard().tap("Device leaderboard");
        // Online devices the router last saw long ago, the earliest first.
        assertTrue(host.screen(), host.screen().contains("Devices by bit rate\n  10\n  Last 5 hours\n  Last 5 hours\n  Top Five Devices\n"
                + "  [icon imgDevice]\n  [button] Smart-Bulb\n  2.4GHz\n  [icon imgDevice]\n  [button] Tablet"));
        // Strongest signal first.
        String screen = host.swipe("dashBoardDialogViewPager").screen();
        assertTrue(screen, screen.contains("Devices by signal strength\n  06\n  Strongest signal first\n  Strongest signal first\n"
                + "  [icon imgDevice]\n  [button] Laptop\n  RSSI: -48 dbm\n  5GHz\n  [icon imgDevice]\n  [button] Smart-TV"));
        assertFalse(screen, screen.contains("Devices by bit rate"));
    }

    @Test
    public void extenderReportedWithoutAMacLeavesTheNextExtendersDevicesRanked() throws Exception {
        Path seed = Files.createTempFile("home-network", ".json");
        Files.writeString(seed, Files.readString(Path.of("stubs/router/home-network.json"))
                .replace("\"MACAddr\": \"02:1a:2b:3c:4d:60\"", "\"MACAddr\": \"\""));
        router.restart("--data", seed.toString());
        String screen = dashboard().tap("Device leaderboard").swipe("dashBoardDialogViewPager").screen();
        // Extender-Basement, listed after the extender without a MAC, still has its Smart-TV saved.
        assertTrue(screen, screen.contains("Devices by signal strength\n  04\n"));
        assertTrue(screen, screen.contains("[button] Smart-TV"));
    }

    @Test
    public void speedTestAskedForByTheBlockedDevicesPageIsKeptAndShown() throws Exception {
        AppHost host = dashboard();
        // The blocked-devices page, two swipes on from the first.
        String screen = host.tap("Device leaderboard").swipe("dashBoardDialogViewPager").swipe("dashBoardDialogViewPager")
                .settle(4000).screen();
        assertTrue(screen, screen.contains("Internet speed: 245.3 Mbps down, 23.8 Mbps up"));
        List<SpeedTestHistory> history = new DBHelper(RuntimeEnvironment.getApplication()).getAll(SpeedTestHistory.class);
        SpeedTestHistory last = history.get(history.size() - 1);
        assertEquals("245.3", last.getInternetDownloadSpeed());
        assertEquals("23.8", last.getInternetUploadSpeed());
        // The LCA module starts one too, and reads it back once the router reports it complete.
        screen = host.tap("img_toolbar_remote_lca").tap("Start WAN speed test").screen();
        assertTrue(screen, screen.contains("diagState='Requested'"));
        screen = host.settle(1500).tap("Get WAN speed test").screen();
        assertTrue(screen, screen.contains("diagState='Complete'") && screen.contains("downStream='245300000'"));
    }

    @Test
    public void ledRingOfTheRouterIsShownAndDimmedAndSwitchedOnTheRouter() throws Exception {
        AppHost host = dashboard().tap("imgMainRouter").back().tap("txt_dining_room_online");
        assertTrue(host.screen(), host.screen().contains("[x] LED ring"));
        assertEquals(80, ((SeekBar) host.activity().findViewById(R.id.seekLed)).getProgress());
        host.slide("seekLed", 40);
        assertTrue(RouterStub.data("LEDRING_ALL"), RouterStub.data("LEDRING_ALL").contains("\"BRIGHTNESS\": \"40\""));
        host.toggle("LED ring");
        assertTrue(RouterStub.data("LEDRING_ALL"), RouterStub.data("LEDRING_ALL").contains("\"ENABLE\": \"0\""));
        assertTrue(host.screen(), host.screen().contains("[ ] LED ring"));
    }

    @Test
    public void networkMapButtonListsTheMainRoutersOwnDevices() throws Exception {
        AppHost host = dashboard().tap("img_toolbar_remote_lca").tap("Network map");
        assertEquals(NetworkMapActivity.class, host.activity().getClass());
        String screen = host.screen();
        assertTrue(screen, screen.contains("Thermostat\n  192.168.1.11") && screen.contains("Laptop") && screen.contains("HomeWiFi"));
        RouterClassModel router = (RouterClassModel) host.activity().getIntent().getSerializableExtra("routerClass");
        assertEquals("NVG-Router", router.getModelName());
        assertEquals(4, router.getClientDeviceModel().size());
    }

    // The bit-rate page's rule: devices seen within the chosen hours, and older ones only while
    // online, the least recently seen first.

    private static String hoursAgo(double hours) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(System.currentTimeMillis() - (long) (hours * 3600000)));
    }

    /** The names the shown bit-rate page lists after picking the hours option. */
    private static List<String> bitRatePage(AppHost host, int option) throws Exception {
        Fragment dashboard = ((FragmentActivity) host.activity()).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(dashboard instanceof DashboardFragmentNew);
        for (Fragment page : dashboard.getChildFragmentManager().getFragments()) {
            if (page instanceof DeviceLeaderBoardFragment && page.isMenuVisible()) {
                View view = page.requireView();
                ((Spinner) view.findViewById(R.id.spinnerItems)).setSelection(option);
                host.settle(500);
                RecyclerView list = view.findViewById(R.id.rcyclrDevices);
                DeviceLeaderBoardDeviceAdapter adapter = (DeviceLeaderBoardDeviceAdapter) list.getAdapter();
                List<String> names = new ArrayList<>();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    names.add(adapter.getHostsList().get(i).getFriendlyname());
                }
                return names;
            }
        }
        throw new AssertionError("no bit-rate page is shown");
    }

    @Test
    public void bitRatePageKeepsDevicesSeenWithinTheHoursAndOlderOnesOnlyWhileOnline() throws Exception {
        AppHost host = dashboard().tap("Device leaderboard");
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        for (DeviceInfoDB device : db.getAll(DeviceInfoDB.class)) {
            String name = device.getFriendlyname();
            device.setLastaccessed(hoursAgo("E-Reader".equals(name) ? 9 : "Printer".equals(name) ? 6 : "Tablet".equals(name) ? 3
                    : "Smart-TV".equals(name) ? 12 : 1));
            db.createOrUpdate(device, DeviceInfoDB.class);
        }
        // Offline E-Reader and Printer are kept only within the hours; Smart-TV, online, always.
        assertEquals(List.of("Smart-TV", "E-Reader", "Printer", "Tablet"), bitRatePage(host, 2).subList(0, 4));
        assertEquals(List.of("Smart-TV", "Printer", "Tablet"), bitRatePage(host, 1).subList(0, 3));
        assertEquals(List.of("Smart-TV", "Tablet"), bitRatePage(host, 0).subList(0, 2));
    }
}
