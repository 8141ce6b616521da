package com.calbevel.telco;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.dmkmodule.RouterStub;
import com.android.dmkmodule.enums.AccessType;
import com.calbevel.telco.utils.NetworkUtil;
import com.calbevel.telco.utils.alertdialog.ProgressDialogUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app as a user would under Robolectric: the phone is on the router's Wi-Fi, the app is
 * launched from the manifest's launcher, started activities are brought up, and the screen (the
 * top activity and any dialog over it) can be read and tapped.
 */
public final class AppHost {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Activity> activities = new ArrayList<>();
    private final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    /** The home router's 5 GHz Wi-Fi, as the stand-in's seed gives it. */
    public static final String HOME_BSSID = "02:1a:2b:3c:4d:53";

    public AppHost() {
        // A launch starts a new process on a phone; under Robolectric the app's statics outlive a
        // test, so those an earlier test changed are put back, and its screens lose the event bus.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        TelcoApplication.Companion.setSecure(true);
        TelcoApplication.Companion.setOnHomeNetwork(false);
        TelcoApplication.Companion.setGetstartedoption(-1);
        TelcoApplication.Companion.setFromsetting(false);
        TelcoApplication.Companion.setFromnetworkchange(false);
        NetworkUtil.INSTANCE.setMAccessType(AccessType.LAN_LCA);
        NetworkUtil.isInternetConnected = false;
        // At home: on the router's Wi-Fi, with the internet.
        phoneOn("HomeWiFi", HOME_BSSID);
        networks(true);
        hosts(true);
    }

    private void phoneOn(String ssid, String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID("\"" + ssid + "\"");
            shadowOf(info).setBSSID(bssid);
        }
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    /** The Wi-Fi up (and active) or down, with no mobile data, as the connectivity service reports it. */
    private void networks(boolean wifiUp) {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(wifiUp ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, wifiUp ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // First, as it clears the others when set to none.
        shadowOf(connectivity).setActiveNetworkInfo(wifiUp ? wifi : null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    /** The phone's name lookups: this JVM's hosts file (-Djdk.net.hosts.file), with or without src/test/resources/phone-hosts. */
    private static void hosts(boolean internet) {
        try {
            byte[] names = internet ? AppHost.class.getResourceAsStream("/phone-hosts").readAllBytes() : new byte[0];
            java.nio.file.Files.write(java.nio.file.Paths.get(System.getProperty("jdk.net.hosts.file")), names);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * The phone joins the Wi-Fi with that name (the router's, when the router broadcasts it, else
     * another access point), as Android reports it: the connection info, the connectivity broadcast
     * and the network callbacks the app registered.
     */
    public AppHost wifi(String ssid) throws Exception {
        String bssid = null;
        try (java.io.InputStream in = new java.net.URL("http://" + RouterStub.HOST + ":50011/stub/beacons").openStream()) {
            org.json.JSONArray beacons = new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                    .getJSONObject("RESPONSE").getJSONArray("BEACONS");
            for (int i = 0; i < beacons.length() && bssid == null; i++) {
                if (ssid.equals(beacons.getJSONObject(i).getString("SSID"))) {
                    bssid = beacons.getJSONObject(i).getString("BSSID");
                }
            }
        }
        phoneOn(ssid, bssid != null ? bssid : "0a:00:00:00:00:01");
        return reportNetworks(true);
    }

    /** The phone leaves every Wi-Fi and has no mobile data either. */
    public AppHost wifiOff() throws Exception {
        phoneOn(null, null);
        return reportNetworks(false);
    }

    private AppHost reportNetworks(boolean wifiUp) throws Exception {
        networks(wifiUp);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            if (wifiUp) {
                callback.onAvailable(ShadowNetwork.newInstance(7));
            } else {
                callback.onLost(ShadowNetwork.newInstance(7));
            }
        }
        return settle(3000);
    }

    /** The internet beyond the router goes away or comes back: the name the app's watcher looks up resolves, or doesn't. */
    public AppHost internet(boolean on) throws Exception {
        hosts(on);
        // The app's watchers look every 2 s and try again before they report a loss.
        for (int i = 0; i < 60 && NetworkUtil.isInternetConnected != on; i++) {
            settle(500);
        }
        return settle(1000);
    }

    /** A first run up to the router check: language dialog, terms, both permission prompts. */
    public static AppHost agreedToTerms() throws Exception {
        return new AppHost().launch().tap("Save").tap("btUnderstandAndAgree")
                .tap("btn_fragment_permission_continue").allow().allow();
    }

    /** A first run through to the dashboard, signed in on the home Wi-Fi; its first-landing tutorial is still open. */
    public static AppHost signedIn() throws Exception {
        return agreedToTerms().tap("bt_already_connected").type("et_password", RouterStub.ADMIN_PASSWORD).tap("btn_savename");
    }

    /** Starts the manifest's launcher activity and lets the app settle. */
    public AppHost launch() throws Exception {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(5000);
        return this;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Activity activity : activities) {
                activity.finish();
            }
        }
        activities.add(Robolectric.buildActivity(type, intent).setup().get());
    }

    public Activity activity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return activities.get(activities.size() - 1);
    }

    /** Runs the main looper, with its clock, for the given time; network replies arrive meanwhile. */
    public AppHost settle(long millis) throws Exception {
        // As a user does, it waits up to 10 s more of the app's clock while the app's spinner shows.
        for (long waited = 0; waited < millis || waited < millis + 10000 && spinning(); waited += 100) {
            step();
        }
        return this;
    }

    /** 100 ms of the app's clock. */
    private void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        slideDrawers(activity().getWindow().getDecorView());
        Thread.sleep(30);
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                start(next);
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static boolean spinning() {
        Dialog spinner = ReflectionHelpers.getStaticField(ProgressDialogUtil.class, "progressDialog");
        return spinner != null && spinner.isShowing();
    }

    /** A phone draws frames while the clock runs, and each frame moves a sliding drawer or pager on; Robolectric draws none. */
    private static void slideDrawers(View view) {
        if (view instanceof androidx.drawerlayout.widget.DrawerLayout || view instanceof androidx.viewpager.widget.ViewPager) {
            view.computeScroll();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                slideDrawers(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The shown views, top activity first, then dialogs over it. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(activity().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (onTop(dialog) && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** A showing dialog over the top activity; one of an activity behind it is hidden, as on a phone. */
    private boolean onTop(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return dialog.isShowing() && (!(context instanceof Activity) || context == activity());
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A pager keeps its neighbouring pages laid out beside the one on screen.
                if (!(view instanceof androidx.viewpager.widget.ViewPager) || group.getWidth() == 0
                        || child.getRight() > view.getScrollX() && child.getLeft() < view.getScrollX() + group.getWidth()) {
                    collect(child, out);
                }
            }
        }
    }

    private List<View> shown() {
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            collect(root, views);
        }
        return views;
    }

    private String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? "" : app.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** What the screen shows: visible texts, buttons, fields and checked states. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + activity().getClass().getSimpleName() + "\n");
        for (View view : shown()) {
            String id = idName(view);
            String line = null;
            if (view instanceof EditText) {
                EditText edit = (EditText) view;
                line = "[field " + id + "] " + (edit.getText().length() > 0 ? edit.getText() : "(" + edit.getHint() + ")");
            } else if (view instanceof CompoundButton) {
                line = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + ((CompoundButton) view).getText();
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                String text = ((TextView) view).getText().toString().replace('\n', ' ');
                line = (!view.isClickable() ? "" : view.isEnabled() ? "[button] " : "[button, disabled] ") + text;
            } else if (view instanceof ImageView && view.hasOnClickListeners() && !id.isEmpty()) {
                line = "[icon " + id + "]";
            } else if (view instanceof WebView) {
                ShadowWebView.LoadData load = shadowOf((WebView) view).getLastLoadData();
                ShadowWebView.LoadDataWithBaseURL loadWithBase = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
                String data = load != null ? load.data : loadWithBase != null ? loadWithBase.data : null;
                String url = shadowOf((WebView) view).getLastLoadedUrl();
                line = "[page] " + (data != null ? data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim() : url);
            }
            if (line != null) {
                out.append("  ").append(line).append('\n');
            }
        }
        return out.toString();
    }

    /** The view that reads the label; as a user would, it waits up to 10 s of the app's clock for a screen still coming up. */
    private View find(String label) throws Exception {
        for (long waited = 0; waited <= 10000; waited += 100) {
            List<View> views = shown();
            for (int i = views.size() - 1; i >= 0; i--) {
                View view = views.get(i);
                if (label.equals(idName(view)) || view instanceof TextView
                        && label.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
                    return view;
                }
            }
            step();
        }
        throw new IllegalArgumentException("nothing on screen reads \"" + label + "\"\n" + screen());
    }

    /** Taps the view that reads the label (or has that id), or the nearest tappable one around it. */
    public AppHost tap(String label) throws Exception {
        View view = find(label);
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() ? target : view).performClick();
        return settle(4000);
    }

    /**
     * Swipes open the row that holds the view reading the label, uncovering the buttons under it,
     * or swipes a pager (the view with that id, or the one around it) on to its next page.
     */
    public AppHost swipe(String label) throws Exception {
        View view = find(label);
        while (!(view instanceof com.calbevel.telco.ui.customviews.swipeview.SwipeLayout
                || view instanceof androidx.viewpager.widget.ViewPager)) {
            view = (View) view.getParent();
        }
        if (view instanceof androidx.viewpager.widget.ViewPager) {
            androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view;
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            ((com.calbevel.telco.ui.customviews.swipeview.SwipeLayout) view).open(false);
        }
        return settle(1000);
    }

    /** Drags the seek bar with that id to the value and lets go, as a finger does. */
    public AppHost slide(String id, int value) throws Exception {
        android.widget.SeekBar bar = (android.widget.SeekBar) find(id);
        android.widget.SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(value);
        listener.onStopTrackingTouch(bar);
        return settle(3000);
    }

    /** Types into the field with that id. */
    public AppHost type(String id, String text) throws Exception {
        ((EditText) find(id)).setText(text);
        return settle(500);
    }

    /** Chooses the item that reads the text in the spinner with that id, as a finger does in its list. */
    public AppHost pick(String id, String text) throws Exception {
        android.widget.Spinner spinner = (android.widget.Spinner) find(id);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            List<View> views = new ArrayList<>();
            collect(spinner.getAdapter().getDropDownView(i, null, spinner), views);
            for (View view : views) {
                if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
                    spinner.setSelection(i);
                    return settle(3000);
                }
                if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                    items.add(((TextView) view).getText().toString());
                }
            }
        }
        throw new IllegalArgumentException(id + " has no item \"" + text + "\"; its items: " + items);
    }

    /** Sets the open time picker to the time and presses its OK. */
    public AppHost time(int hour, int minute) throws Exception {
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        return settle(1000);
    }

    /** The back key, as a phone sends it to the top window: an open dialog gets it first, else the activity. */
    public AppHost back() throws Exception {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (onTop(dialogs.get(i))) {
                dialogs.get(i).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                dialogs.get(i).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                return settle(3000);
            }
        }
        activity().onBackPressed();
        return settle(3000);
    }

    /** Opens the navigation drawer of the top activity, as its toolbar's menu button does. */
    public AppHost openDrawer() throws Exception {
        List<View> views = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), views);
        for (View view : views) {
            if (view instanceof androidx.drawerlayout.widget.DrawerLayout) {
                ((androidx.drawerlayout.widget.DrawerLayout) view).openDrawer(androidx.core.view.GravityCompat.START, false);
                return settle(1000);
            }
        }
        throw new IllegalStateException("no drawer on screen\n" + screen());
    }

    /** Flips the switch or check box with that id (or that reads the label) itself, not a tappable view around it. */
    public AppHost toggle(String label) throws Exception {
        find(label).performClick();
        return settle(4000);
    }

    /** Answers the app's last permission request with "allow". */
    public AppHost allow() throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(activity()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        if (java.util.Arrays.asList(request.requestedPermissions).contains(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            // As Android does, the precise location it gives includes the approximate one.
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // As the system's answer does, this ends the pending request before the result is handed on.
        ReflectionHelpers.setField(activity(), "mHasCurrentPermissionsRequest", false);
        activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return settle(3000);
    }
}
