/*
 * Shared helpers for the Robolectric tests. They hold one PortalServer, created when the class
 * loads, and wire App.apiService to it. They also store a logged-in user, toggle connectivity and
 * step the main looper. Tests call usePortal first and then build activities or host fragments.
 * After that they use click, sendFromPage and await, each of which idles the main looper so that
 * posted UI work runs before the next assertion.
 */
package com.sj33333.wisdomtown.xingtan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.xingtan.Util.AppUtil;
import com.sj33333.wisdomtown.xingtan.bean.UserInfo;
import com.sj33333.wisdomtown.xingtan.jsbridge.BridgeWebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import portal.PortalServer;

/** Test helpers: the portal stand-in, waiting for background work, hosting a fragment. */
public final class Robo {
    /**
     * Never stopped here, so accounts registered by one test stay on the server for later tests. A
     * reused account must log in with the password it used first.
     */
    public static final PortalServer PORTAL = start();

    private static PortalServer start() {
        try {
            return new PortalServer();
        } catch (Exception e) {
            // The field initializer cannot throw PortalServer's checked IOException, so it is
            // wrapped unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** Points the app at the portal stand-in; call after the app has started. */
    public static void usePortal() {
        App.apiService = App.createApiService(PORTAL.apiUrl());
    }

    /** Logs account in at the portal and stores the user, as LoginActivity does. */
    public static void logIn(String account) {
        Context app = RuntimeEnvironment.getApplication();
        // Blocks on the first emission and always uses the password "secret", so an account first
        // registered here cannot later log in with another password.
        AppUtil.setUser(app, new Gson().fromJson(
                App.apiService.login(AppUtil.getHeaderMap(app), account, "secret").blockingFirst(), UserInfo.class));
    }

    /** Takes the app offline, or back onto a connected network. */
    public static void setOnline(boolean online) {
        // Offline sets the active network info to null, so ConnectivityManager reports no active
        // network; online installs a connected Wi-Fi network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper until condition holds, failing after ten seconds. */
    public static void await(BooleanSupplier condition) {
        // The deadline uses wall-clock time because idleFor advances only the looper's simulated
        // clock. Background work such as HTTP calls needs real time, hence the short sleep in each
        // round.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round runs 20 ms of simulated looper time before testing the condition, so
            // await(() -> true) just runs one round of pending UI work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked only after the condition, so a condition that becomes true in the final
            // round still passes.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Taps view and lets the main looper run, which also re-arms ButterKnife's shared debounce. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Calls a native handler of web as the page does, through the bridge. */
    public static void sendFromPage(BridgeWebView web, String handlerName, String data) {
        ((BridgeWebView.Bridge) shadowOf(web).getJavascriptInterface(BridgeWebView.BRIDGE_NAME)).send(handlerName, data);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The script the web fragment's page was last asked to run. */
    public static String lastScript(Fragment webFragment) {
        // Requires a view with id bw_web inside the fragment; the result is null if the page was
        // never asked to run a script.
        return shadowOf((WebView) webFragment.getView().findViewById(R.id.bw_web)).getLastEvaluatedJavascript();
    }

    /** Shows fragment in a support FragmentActivity. */
    public static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously; the idle that follows runs work the
        // fragment posted while starting.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
