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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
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
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("\"HomeWiFi\"");
        shadowOf(wifiInfo).setBSSID("02:1a:2b:3c:4d:53");
        WifiManager wifi = app.getSystemService(WifiManager.class);
        shadowOf(wifi).setConnectionInfo(wifiInfo);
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
        for (long waited = 0; waited < millis; waited += 100) {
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
        return this;
    }

    /** A phone draws frames while the clock runs, and each frame moves a sliding drawer on; Robolectric draws none. */
    private static void slideDrawers(View view) {
        if (view instanceof androidx.drawerlayout.widget.DrawerLayout) {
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
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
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
                line = (view.isClickable() ? "[button] " : "") + text;
            } else if (view instanceof ImageView && view.hasOnClickListeners() && !id.isEmpty()) {
                line = "[icon " + id + "]";
            } else if (view instanceof WebView) {
                ShadowWebView.LoadData load = shadowOf((WebView) view).getLastLoadData();
                String data = load != null ? load.data : null;
                String url = shadowOf((WebView) view).getLastLoadedUrl();
                line = "[page] " + (data != null ? data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim() : url);
            }
            if (line != null) {
                out.append("  ").append(line).append('\n');
            }
        }
        return out.toString();
    }

    private View find(String label) {
        List<View> views = shown();
        for (int i = views.size() - 1; i >= 0; i--) {
            View view = views.get(i);
            if (label.equals(idName(view)) || view instanceof TextView
                    && label.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
                return view;
            }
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

    public AppHost back() throws Exception {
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
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // As the system's answer does, this ends the pending request before the result is handed on.
        ReflectionHelpers.setField(activity(), "mHasCurrentPermissionsRequest", false);
        activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return settle(3000);
    }
}
