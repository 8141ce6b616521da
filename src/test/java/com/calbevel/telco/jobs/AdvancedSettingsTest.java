package com.calbevel.telco.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.dmkmodule.RouterStub;
import com.calbevel.telco.AppHost;
import com.calbevel.telco.ui.activity.LCASampleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The advanced network settings that the dashboard footer's network button opens (WAN IP, DNS, LAN
 * IP reservation, port forwarding, UPnP, time zone), the router's time zone set from the router
 * details screen, and the LCA module that the dashboard's toolbar icon opens, each driven from the
 * app's start against the router stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingsTest {
    @Rule
    public final ExternalResource router = RouterStub.eachTest();

    /** First run through to the dashboard, its first-landing tutorial skipped. */
    private static AppHost dashboard() throws Exception {
        return AppHost.signedIn().tap("Skip");
    }

    /** The advanced settings, opened by the dashboard footer's network button. */
    private static AppHost advancedSettings() throws Exception {
        return dashboard().tap("img_footer_network");
    }

    /** Types a port forwarding rule into the open rule dialog and saves it. */
    private static AppHost savePortRule(AppHost host, String internal, String external, String address) throws Exception {
        return host.type("port_name_dialog", "Camera").tap("tcp_dialog")
                .type("internal_port_start_dialog", internal.split("-")[0]).type("internal_port_end_dialog", internal.split("-")[1])
                .type("external_port_start_dialog", external.split("-")[0]).type("external_port_end_dialog", external.split("-")[1])
                .type("internal_ip_address_dialog", address).tap("port_save_dialog");
    }

    /** The router details' time zone screen (the instructions shown on their first visit closed). */
    private static AppHost timeZoneScreen() throws Exception {
        return dashboard().tap("imgMainRouter").back().tap("imgTimeZoneDisplay");
    }

    @Test
    public void timeZonePickedFromRouterDetailsIsSetOnTheRouter() throws Exception {
        AppHost host = timeZoneScreen();
        assertTrue(host.screen(), host.screen().contains("Time zone settings"));
        String screen = host.tap("Pacific Time (GMT-08:00)").tap("Set time zone").screen();
        // A set the router accepts closes the list and shows the router details again.
        assertTrue(screen, screen.contains("imgTimeZoneDisplay") && !screen.contains("Set time zone"));
        assertTrue(RouterStub.data("TIME_ALL"), RouterStub.data("TIME_ALL").contains("\"TIMEZONE\": \"Pacific Time\""));
    }

    @Test
    public void timeZoneSetWithoutAPickChangesNothing() throws Exception {
        String screen = timeZoneScreen().tap("Set time zone").screen();
        assertTrue(screen, screen.contains("You have not made any changes."));
        assertTrue(RouterStub.data("TIME_ALL"), RouterStub.data("TIME_ALL").contains("\"TIMEZONE\": \"Eastern Time\""));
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

    @Test
    public void footerNetworkButtonSwitchesUpnpOffAndOnAndHomeReturnsToTheDashboard() throws Exception {
        AppHost host = advancedSettings();
        assertTrue(host.screen(), host.screen().contains("Advanced settings") && host.screen().contains("[x] Upnp"));
        host.tap("Upnp");
        assertTrue(RouterStub.data("NETWORKMISC_ALL"), RouterStub.data("NETWORKMISC_ALL").contains("\"UPNP_ENABLE\": \"0\""));
        assertTrue(host.screen(), host.screen().contains("[ ] Upnp"));
        host.tap("Upnp");
        assertTrue(RouterStub.data("NETWORKMISC_ALL"), RouterStub.data("NETWORKMISC_ALL").contains("\"UPNP_ENABLE\": \"1\""));
        String screen = host.tap("img_footer_home").screen();
        assertTrue(screen, screen.contains("Connected devices (8)"));
    }

    @Test
    public void wanIpIsSavedAsAStaticAddress() throws Exception {
        AppHost host = advancedSettings().tap("WAN IP configuration");
        assertTrue(host.screen(), host.screen().contains("[field wan_ip_address_et] 203.0.113.45"));
        host.tap("Static").type("wan_ip_address_et", "203.0.113.77").tap("Save changes").tap("OK");
        String wan = RouterStub.data("WANSTATICIPV4_ALL");
        assertTrue(wan, wan.contains("\"WANIPV4ADDRESS\": \"203.0.113.77\"") && wan.contains("\"DYNAMICV4\": \"0\""));
    }

    @Test
    public void dnsServersAreSavedByHand() throws Exception {
        AppHost host = advancedSettings().tap("DNS Configuration").tap("ipv4_enable_disable").tap("OK");
        assertTrue(host.screen(), host.screen().contains("[field ipv4_primary_dns_edt] 198.51.100.53"));
        host.type("ipv4_primary_dns_edt", "9.9.9.9").type("ipv4_secondary_dns_edt", "1.1.1.1").tap("Save changes");
        assertTrue(RouterStub.data("NETWORKDNS_ALL"), RouterStub.data("NETWORKDNS_ALL").contains("9.9.9.9,1.1.1.1"));
    }

    @Test
    public void lanIpIsReservedForAConnectedDeviceAndAReservationDeleted() throws Exception {
        AppHost host = advancedSettings().tap("LAN IP Reservation").tap("Add rule");
        // The device list is the router's HOSTS_ALL; its first device is picked.
        assertTrue(host.screen(), host.screen().contains("Thermostat"));
        host.type("ip_address_dialog", "50").tap("lan_ip_save_dialog");
        assertTrue(RouterStub.data("STATICIP_ALL"), RouterStub.data("STATICIP_ALL").contains("\"MACADDRESS\": \"02:aa:00:00:00:11\""));
        host.swipe("Printer").tap("delete");
        assertFalse(RouterStub.data("STATICIP_ALL"), RouterStub.data("STATICIP_ALL").contains("02:aa:00:00:00:15"));
        assertFalse(host.screen(), host.screen().contains("Printer"));
    }

    @Test
    public void portForwardingRuleIsAddedAndAnotherDeleted() throws Exception {
        AppHost host = savePortRule(advancedSettings().tap("Port Forwarding").tap("Add rule"), "554-554", "8554-8554", "192.168.1.40");
        assertTrue(RouterStub.data("PORTFORWARDING_ALL"), RouterStub.data("PORTFORWARDING_ALL").contains("\"INTERNALCLIENT\": \"192.168.1.40\""));
        host.swipe("Web").tap("delete");
        String rules = RouterStub.data("PORTFORWARDING_ALL");
        assertTrue(rules, !rules.contains("192.168.1.14") && rules.contains("192.168.1.40"));
    }

    @Test
    public void timeZoneIsSetFromTheAdvancedSettings() throws Exception {
        String screen = advancedSettings().tap("Time Zone").tap("Pacific Time (GMT-08:00)").tap("Set time zone").screen();
        assertTrue(screen, screen.contains("Advanced settings"));
        assertTrue(RouterStub.data("TIME_ALL"), RouterStub.data("TIME_ALL").contains("\"TIMEZONE\": \"Pacific Time\""));
    }

    @Test
    public void badDnsAddressesAndPortsAreRefusedBeforeAnythingIsSent() throws Exception {
        AppHost host = advancedSettings().tap("DNS Configuration").tap("ipv4_enable_disable").tap("OK")
                .type("ipv4_primary_dns_edt", "300.1.1.1").tap("Save changes");
        assertTrue(host.screen(), host.screen().contains("Please enter a valid IP address."));
        assertTrue(RouterStub.data("NETWORKDNS_ALL"), RouterStub.data("NETWORKDNS_ALL").contains("198.51.100.53"));

        host.back().tap("Port Forwarding").tap("Add rule");
        savePortRule(host, "554-70000", "8554-8554", "192.168.1.40");
        assertTrue(host.screen(), host.screen().contains("Please enter a port number from 1 to 65535."));
        savePortRule(host, "554-554", "8554-8000", "192.168.1.40");
        assertTrue(host.screen(), host.screen().contains("The start port cannot be greater than the end port."));
        // Port 80 is already forwarded to that address by the "Web" rule.
        savePortRule(host, "80-80", "8554-8554", "192.168.1.14");
        assertTrue(host.screen(), host.screen().contains("This port range is already used by another rule."));
        assertFalse(RouterStub.data("PORTFORWARDING_ALL"), RouterStub.data("PORTFORWARDING_ALL").contains("Camera"));
    }
}
