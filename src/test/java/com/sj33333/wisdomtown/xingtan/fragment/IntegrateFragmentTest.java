/*
 * Tests IntegrateFragment hosted alone in a FragmentActivity against PortalServer. child finds the
 * WebFragmenInt2 placed in R.id.fragment_of_holder. loaded reads the URL that child's WebView last
 * loaded, which PortalServer forms as app/shop/guest or app/shop/<account>. The tests cover
 * reloading after a login event, the offline retry, an expired token, and the header back and
 * right-title buttons driven by the page.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.xingtan.R;
import com.sj33333.wisdomtown.xingtan.Robo;
import com.sj33333.wisdomtown.xingtan.Util.AppUtil;
import com.sj33333.wisdomtown.xingtan.bean.MessageLogin;
import com.sj33333.wisdomtown.xingtan.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntegrateFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robo.usePortal();
    }

    private static WebFragmenInt2 child(IntegrateFragment fragment) {
        // Null until the fragment has added its child, hence the awaits on child(fragment) != null
        // before use.
        return (WebFragmenInt2) fragment.getChildFragmentManager().findFragmentById(R.id.fragment_of_holder);
    }

    private static String loaded(IntegrateFragment fragment) {
        return shadowOf(child(fragment).bw_web).getLastLoadedUrl();
    }

    @Test
    public void guestShopThenLoginEventReloadsTheSameChildAndClearsItsHistory() {
        IntegrateFragment fragment = Robo.host(new IntegrateFragment());
        Robo.await(() -> child(fragment) != null);
        WebFragmenInt2 first = child(fragment);
        // No user is stored, so the guest shop URL is expected.
        assertEquals(Robo.PORTAL.siteUrl() + "app/shop/guest", loaded(fragment));

        Robo.logIn("amy");
        // A MessageLogin carrying anything other than "ok" is expected to leave the page alone;
        // only the "ok" post below triggers a reload.
        EventBus.getDefault().post(new MessageLogin("later"));
        // One looper round, so any reaction to the first event has happened before the URL is
        // checked again.
        Robo.await(() -> true);
        assertEquals(Robo.PORTAL.siteUrl() + "app/shop/guest", loaded(fragment));
        EventBus.getDefault().post(new MessageLogin("ok"));
        Robo.await(() -> loaded(fragment).endsWith("app/shop/amy"));
        // The reload must reuse the same child fragment and set is_NEED_CLAER until the next page
        // finishes.
        assertSame(first, child(fragment));
        assertTrue(fragment.is_NEED_CLAER);

        WebView web = first.bw_web;
        // Simulates the reloaded page finishing. The fragment is expected to clear the WebView
        // history and reset the flag then, so the guest page is no longer in the back history.
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded(fragment));
        assertFalse(fragment.is_NEED_CLAER);
        assertTrue(shadowOf(web).wasClearHistoryCalled());
    }

    @Test
    public void offlineShowsOnlyRetryAndATapFetchesTheShop() {
        Robo.setOnline(false);
        IntegrateFragment fragment = Robo.host(new IntegrateFragment());
        // While offline, the retry text is shown and the content container is gone before any
        // network call.
        assertEquals(View.VISIBLE, fragment.tv_updata.getVisibility());
        assertEquals(View.GONE, fragment.mRoom.getVisibility());

        Robo.setOnline(true);
        // The tap is expected to hide the retry text at once and then fetch the shop URL, after
        // which the child fragment appears.
        Robo.click(fragment.tv_updata);
        assertEquals(View.GONE, fragment.tv_updata.getVisibility());
        Robo.await(() -> child(fragment) != null);
    }

    @Test
    public void expiredLoginIsToldAndCleared() {
        // PortalServer never minted the token "unknown", so requests made with it get 401, which
        // the fragment is expected to treat as an expired login and clear.
        AppUtil.setUser(app, new Gson().fromJson("{\"nickname\":\"old\",\"token\":\"unknown\"}", UserInfo.class));
        Robo.host(new IntegrateFragment());
        Robo.await(() -> !AppUtil.checkUserLoginState(app));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerButtonBackAndCreditRefreshGoThroughThePage() {
        Robo.logIn("ben");
        IntegrateFragment fragment = Robo.host(new IntegrateFragment());
        Robo.await(() -> child(fragment) != null);
        WebView web = child(fragment).bw_web;
        assertEquals(Robo.PORTAL.siteUrl() + "app/shop/ben", loaded(fragment));

        // Two history entries make canGoBack true, so on the following onPageFinished the back
        // button is expected to appear.
        shadowOf(web).pushEntryToHistory(loaded(fragment));
        shadowOf(web).pushEntryToHistory(Robo.PORTAL.siteUrl() + "app/shop/ben/item");
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        Robo.await(() -> fragment.mLback.getVisibility() == View.VISIBLE);

        // A setTitleInfo call with one button shows that button's name in the right title; the
        // empty button list below hides it as INVISIBLE, not GONE.
        Robo.sendFromPage(child(fragment).bw_web, "setTitleInfo", "{\"button\":[{\"name\":\"兑换\"}]}");
        Robo.await(() -> fragment.tv_rightTitle.getVisibility() == View.VISIBLE);
        assertEquals("兑换", fragment.tv_rightTitle.getText().toString());
        Robo.click(fragment.tv_rightTitle);
        // The tapped button's JSON is passed back to navBtnCatchHandler as one quoted, escaped
        // string argument.
        assertEquals("navBtnCatchHandler(\"{\\\"name\\\":\\\"兑换\\\"}\")", shadowOf(web).getLastEvaluatedJavascript());
        Robo.sendFromPage(child(fragment).bw_web, "setTitleInfo", "{\"button\":[]}");
        Robo.await(() -> fragment.tv_rightTitle.getVisibility() == View.INVISIBLE);

        // upUIdata is expected to make the page run updateCreditHandler with an empty string.
        fragment.upUIdata();
        assertEquals("updateCreditHandler(\"\")", shadowOf(web).getLastEvaluatedJavascript());

        // Back steps the WebView back one entry, leaving no history, after which both header
        // controls are expected to hide.
        Robo.click(fragment.mLback);
        assertFalse(web.canGoBack());
        Robo.await(() -> fragment.mLback.getVisibility() == View.INVISIBLE
                && fragment.tv_rightTitle.getVisibility() == View.INVISIBLE);
    }
}
