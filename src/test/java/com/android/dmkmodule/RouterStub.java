package com.android.dmkmodule;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts the router stand-in (stubs/router/router.py) on HOST:50011/50012 for a test class,
 * fresh from its seed data, and waits for main-looper callbacks.
 */
public final class RouterStub implements AutoCloseable {
    public static final String ADMIN_PASSWORD = "password";
    /** The loopback address the stand-in listens on: -Drouter.host, else 127.0.0.1. */
    public static final String HOST = System.getProperty("router.host", "127.0.0.1");
    private final Process process;

    private RouterStub(Process process) {
        this.process = process;
    }

    public static RouterStub start(String... options) throws Exception {
        java.util.List<String> command = new java.util.ArrayList<>(java.util.List.of("python3", new File("stubs/router/router.py").getPath(),
                "-q", "--host", HOST, "--speedtest-seconds", "1", "--restart-seconds", "1"));
        command.addAll(java.util.List.of(options));
        ProcessBuilder builder = new ProcessBuilder(command);
        builder.redirectErrorStream(true);
        Process process = builder.start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null) {
            if (line.contains("ready")) {
                Thread drain = new Thread(() -> {
                    try {
                        while (out.readLine() != null) { }
                    } catch (Exception ignored) {
                    }
                });
                drain.setDaemon(true);
                drain.start();
                return new RouterStub(process);
            }
        }
        throw new IllegalStateException("router stand-in did not start");
    }

    /** A fresh stand-in around each test of the class that holds this as its {@code @Rule}. */
    public static EachTest eachTest() {
        return new EachTest();
    }

    /** The rule that {@link #eachTest} gives; {@link #restart} swaps its stand-in for one with other options. */
    public static final class EachTest extends org.junit.rules.ExternalResource {
        private RouterStub router;

        @Override
        protected void before() throws Throwable {
            router = start();
        }

        @Override
        protected void after() {
            try {
                router.close();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        public void restart(String... options) throws Exception {
            router.close();
            router = start(options);
        }
    }

    /** What the stand-in holds under the getData key, read with the app's own router session. */
    public static String data(String key) throws Exception {
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(
                "http://" + HOST + ":50011/getData?key=" + key).openConnection();
        get.setRequestProperty("Cookie", com.orhanobut.hawk.Hawk.get("KEY_token"));
        return new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the holder is set or 15 s pass, and returns its value. */
    public static <T> T await(AtomicReference<T> holder) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (holder.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return holder.get();
    }

    @Override
    public void close() throws Exception {
        process.destroy();
        process.waitFor();
    }
}
