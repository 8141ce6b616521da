package com.calbevel.telco;

import com.android.dmkmodule.RouterStub;

import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start under Robolectric (see the README): starts the router stand-in unless one is
 * already listening on 50011, boots TelcoApplication from the manifest, launches the launcher
 * activity and prints the screen once it settles; then runs the steps given in -Dapp.steps
 * (separated by ";"): "tap LABEL" (a text on screen or a view id), "type ID TEXT" ("type ID" empties
 * it), "pick ID TEXT" (the spinner item that reads the text), "time HH:MM" (the open time picker),
 * "back" (to the top dialog, else the activity),
 * "allow" (grant the permissions the app asked for), "drawer" (open the navigation drawer),
 * "wait SECONDS", "pair" (the stand-in's extender pair button), "swipe LABEL" (swipe open the list
 * row that holds the label, uncovering its edit and delete buttons, or the pager with that id to
 * its next page), "slide ID N" (drag the seek bar with that id to N), "toggle LABEL" (flip the
 * switch that reads the label, or has that id), "fail SECONDS" (the stand-in
 * answers the app's requests with a server error for that long), "wifi SSID" (the phone joins that
 * Wi-Fi), "wifi off" (it leaves every network), "internet off" and "internet on" (the internet
 * beyond the router goes away or comes back), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static boolean routerListening() {
        try (Socket ignored = new Socket(RouterStub.HOST, 50011)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void run() throws Exception {
        RouterStub router = routerListening() ? null : RouterStub.start();
        try {
            AppHost host = new AppHost().launch();
            System.out.println(host.screen());
            for (String step : System.getProperty("app.steps", "").split(";")) {
                String[] words = step.trim().split(" ", 2);
                String arg = words.length > 1 ? words[1] : "";
                switch (words[0]) {
                    case "": continue;
                    case "tap": host.tap(arg); break;
                    case "type": host.type(arg.split(" ", 2)[0], arg.contains(" ") ? arg.split(" ", 2)[1] : ""); break;
                    case "pick": host.pick(arg.split(" ", 2)[0], arg.split(" ", 2)[1]); break;
                    case "time": host.time(Integer.parseInt(arg.split(":")[0]), Integer.parseInt(arg.split(":")[1])); break;
                    case "swipe": host.swipe(arg); break;
                    case "toggle": host.toggle(arg); break;
                    case "slide": host.slide(arg.split(" ")[0], Integer.parseInt(arg.split(" ")[1])); break;
                    case "back": host.back(); break;
                    case "allow": host.allow(); break;
                    case "wifi": if (arg.equals("off")) host.wifiOff(); else host.wifi(arg); break;
                    case "internet": host.internet(arg.equals("on")); break;
                    case "drawer": host.openDrawer(); break;
                    case "wait": host.settle((long) (Double.parseDouble(arg) * 1000)); break;
                    case "pair":
                        new ProcessBuilder("python3", "stubs/router/router.py", "pair", "--host", RouterStub.HOST).inheritIO().start().waitFor();
                        host.settle(1000);
                        break;
                    case "fail":
                        new ProcessBuilder("python3", "stubs/router/router.py", "fail", "--seconds", arg, "--host", RouterStub.HOST).inheritIO().start().waitFor();
                        host.settle(1000);
                        break;
                    default: throw new IllegalArgumentException("unknown step: " + step);
                }
                System.out.println("> " + step.trim());
                System.out.println(host.screen());
            }
        } finally {
            if (router != null) {
                router.close();
            }
        }
    }
}
