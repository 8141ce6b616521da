package com.calbevel.telco.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.widget.Spinner;

import androidx.test.platform.app.InstrumentationRegistry;

import com.android.dmkmodule.RouterStub;
import com.calbevel.telco.AppHost;
import com.calbevel.telco.R;
import com.calbevel.telco.TelcoApplication;
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the program's start: language, terms, finding the router on the Wi-Fi, get started,
 * joining the router's Wi-Fi and signing in with the admin password.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    private static AppHost signIn(AppHost host, String password) throws Exception {
        return host.tap("bt_already_connected").type("et_password", password).tap("btn_savename");
    }

    /** The user picks the network in the phone's Wi-Fi settings and comes back: the screen resumes. */
    private static AppHost returnFromSettings(AppHost host) throws Exception {
        Activity activity = host.activity();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        return host.settle(1000);
    }

    private static boolean enabled(AppHost host, int id) {
        return host.activity().findViewById(id).isEnabled();
    }

    @Test
    public void languageChosenOnFirstRunRestartsTheAppInThatLanguage() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            String screen = new AppHost().launch().tap("Français").tap("Save").screen();
            assertTrue(screen, screen.contains("Je comprends et j'accepte") && screen.contains("Conditions d&rsquo;utilisation"));
            assertFalse(screen, screen.contains("Español"));
        }
    }

    @Test
    public void languageChangedInTheDrawerIsAppliedWhenHomeRestarts() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            // Closing the first-run dialog keeps English and stores no language.
            AppHost host = new AppHost().launch().tap("cancel_dialog").tap("btUnderstandAndAgree")
                    .tap("btn_fragment_permission_continue").allow().allow();
            signIn(host, RouterStub.ADMIN_PASSWORD).openDrawer().tap("Change language");
            ((Spinner) host.activity().findViewById(R.id.schooselanguage)).setSelection(2);
            host.settle(500).tap("btn_updatelanguage").tap("ok_dialog");
            String screen = host.screen();
            assertEquals(screen, DashboardActivity.class, host.activity().getClass());
            assertTrue(screen, screen.contains("Dispositivos conectados (8)"));
        }
    }

    @Test
    public void termsAreAcceptedOnceThenThePermissionsLeadToTheRouterCheck() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = new AppHost().launch().tap("Save").tap("I understand and agree");
            assertTrue(host.screen(), host.screen().contains("Continue"));
            host.tap("Continue").allow().allow();
            assertTrue(host.screen(), host.screen().contains("I am already connected"));

            String again = new AppHost().launch().settle(3000).screen();
            assertTrue(again, again.contains("I am already connected"));
            assertFalse(again, again.contains("Save") || again.contains("I understand and agree"));
        }
    }

    @Test
    public void routerWhoseTlsFailsIsNotReachedOverPlainHttp() throws Exception {
        // The stand-in serves plain HTTP on 50011; on 50012 a server rejects every TLS hello.
        ProcessBuilder builder = new ProcessBuilder("python3", "stubs/router/router.py", "-q", "--host", RouterStub.HOST,
                "--https-port", "50013").redirectErrorStream(true);
        Process router = builder.start();
        try (ServerSocket tls = new ServerSocket(50012, 5, InetAddress.getByName(RouterStub.HOST))) {
            new BufferedReader(new InputStreamReader(router.getInputStream(), StandardCharsets.UTF_8)).readLine();
            Thread rejecter = new Thread(() -> {
                while (true) {
                    try (Socket client = tls.accept()) {
                        client.getInputStream().read(new byte[4096]);
                        OutputStream out = client.getOutputStream();
                        out.write(new byte[] {0x15, 0x03, 0x03, 0x00, 0x02, 0x02, 0x28});
                    } catch (Exception closed) {
                        return;
                    }
                }
            });
            rejecter.setDaemon(true);
            rejecter.start();

            AppHost host = AppHost.agreedToTerms().settle(11000).tap("I am already connected").settle(11000);
            assertTrue(host.screen(), host.screen().contains("Connect to your home Wi-Fi"));
            assertTrue(TelcoApplication.Companion.isSecure());
            assertFalse(Hawk.contains("KEY_token"));
        } finally {
            router.destroy();
            router.waitFor();
        }
    }

    @Test
    public void noRouterFoundFallsBackToDiscoveryThenGetStarted() throws Exception {
        AppHost host = AppHost.agreedToTerms();
        assertTrue(host.screen(), host.screen().contains("Connecting"));
        host.settle(11000);
        assertTrue(host.screen(), host.screen().contains("I am already connected"));
    }

    @Test
    public void newDeviceOffTheHomeNetworkAsksWhichDeviceToSetUp() throws Exception {
        AppHost host = AppHost.agreedToTerms().settle(11000).tap("Connect a new device").settle(11000);
        assertTrue(host.screen(), host.screen().contains("NVG578") && host.screen().contains("VAP4641"));
        assertFalse(enabled(host, R.id.btn_product_selection_next));
        host.tap("X5");
        assertTrue(enabled(host, R.id.btn_product_selection_next));
        host.tap("Next");
        assertEquals("X5", TelcoApplication.Companion.getModelType());
        assertTrue(host.screen(), host.screen().contains("Connect to your home Wi-Fi"));
    }

    @Test
    public void joiningTheHomeWifiLeadsToSignIn() throws Exception {
        AppHost host = AppHost.agreedToTerms().settle(11000).tap("I am already connected").settle(11000);
        assertTrue(host.screen(), host.screen().contains("Select Wi-Fi network"));
        assertFalse(enabled(host, R.id.bt_continue));
        try (RouterStub router = RouterStub.start()) {
            returnFromSettings(host.tap("Select Wi-Fi network"));
            assertTrue(enabled(host, R.id.bt_continue));
            host.tap("bt_continue");
            assertTrue(host.screen(), host.screen().contains("Forgot password?"));
        }
    }

    @Test
    public void routerStillMissingAfterJoiningShowsTheErrorScreenWhoseRetryStartsAgain() throws Exception {
        AppHost host = AppHost.agreedToTerms().settle(11000).tap("I am already connected").settle(11000);
        returnFromSettings(host.tap("Select Wi-Fi network")).tap("bt_continue").settle(11000);
        assertTrue(host.screen(), host.screen().contains("Retry") && host.screen().contains("Exit"));
        host.tap("Retry");
        assertTrue(host.screen(), host.screen().contains("I am already connected"));
    }

    @Test
    public void signInWithTheAdminPasswordOpensHomeAndIsRemembered() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = signIn(AppHost.agreedToTerms(), RouterStub.ADMIN_PASSWORD);
            assertEquals(host.screen(), DashboardActivity.class, host.activity().getClass());
            assertTrue(host.screen(), host.screen().contains("NVG-Router"));
            assertTrue(Hawk.get("KEY_token", "").startsWith("SESSIONID="));

            AppHost again = new AppHost().launch().settle(3000);
            assertEquals(again.screen(), DashboardActivity.class, again.activity().getClass());
        }
    }

    @Test
    public void wrongPasswordShowsAnErrorAndTheResetInstructions() throws Exception {
        try (RouterStub router = RouterStub.start()) {
            AppHost host = signIn(AppHost.agreedToTerms(), "wrong");
            assertTrue(host.screen(), host.screen().contains("Please enter a valid device password."));
            assertFalse(Hawk.contains("KEY_token"));
            host.tap("OK").tap("Forgot password?");
            assertTrue(host.screen(), host.screen().contains("press and hold the Reset button"));
            host.tap("Back to sign in").type("et_password", RouterStub.ADMIN_PASSWORD).tap("btn_savename");
            assertEquals(host.screen(), DashboardActivity.class, host.activity().getClass());
        }
    }
}
