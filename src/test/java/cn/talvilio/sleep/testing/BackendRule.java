package cn.talvilio.sleep.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.net.api.user.ApiConfig;
import app.net.api.user.HttpClientManager;
import backend.Backend;
import cn.talvilio.sleep.common.UserModeConfig;

/**
 * Starts the backend stand-in (stubs/backend) on a free 127.0.0.1 port once, resets its state before
 * each test and points the app's HTTP client at it. {@code server} gives the test its state.
 */
public class BackendRule extends ExternalResource {
    private static Backend shared;

    public Backend server;

    @Override
    protected void before() throws Throwable {
        synchronized (BackendRule.class) {
            if (shared == null) shared = Backend.start(0);
        }
        server = shared;
        server.reset();
        System.setProperty(HttpClientManager.BASE_URL_PROPERTY, server.baseUrl());
        HttpClientManager.instance.init(RuntimeEnvironment.getApplication(), server.baseUrl(), null, false);
        ApiConfig.defaultDomain = server.baseUrl();
        HttpClientManager.instance.putHeader("sessionid", "");
        // a fresh app has no config loaded yet
        UserModeConfig.getInstance().setUserModeConfig(new com.google.gson.Gson().fromJson("{}", UserModeConfig.class));
        // a fresh app has no last click: Robolectric's clock restarts each test, the debounce state would not
        cn.talvilio.sleep.utils.ClickExtKt.setLastClickTime(0L);
        cn.talvilio.sleep.utils.ext.ClickExtKt.setLastClickTime(0L);
    }

    /**
     * Lets the requests that this test's screens still have on their way end within it: their answers come to the
     * main looper from OkHttp's threads, and one that came in the next test would put a session of this one back.
     */
    @Override
    protected void after() {
        okhttp3.Dispatcher calls = rxhttp.RxHttpPlugins.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** A token login of a guest on the backend; its session is put into HttpClientManager. */
    public String login() {
        String session = server.login("||");
        HttpClientManager.instance.putHeader("sessionid", session);
        return session;
    }

    /** Idles the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the backend's answer");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
