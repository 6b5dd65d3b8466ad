/*
 * Opens WebActivity and WebActivityShow0 with a url or id extra and a title, and tests the
 * WebFragment they place in android.R.id.content. It checks the loaded URL, the header, the
 * no-network view, the page-set header button, sharing, back navigation, how the pull-to-refresh
 * layout filters drags, and the page title. WebViewClient and WebChromeClient callbacks are called
 * directly on the shadowed WebView in place of real page events.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sj33333.wisdomtown.xingtan.Robo;
import com.sj33333.wisdomtown.xingtan.WebActivity;
import com.sj33333.wisdomtown.xingtan.WebActivityShow0;
import com.sj33333.wisdomtown.xingtan.view.VerticalSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static WebFragment open(Class<? extends WebActivity> screen, String extra, String value, String title) {
        Intent intent = new Intent().putExtra(extra, value).putExtra("title", title);
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Assumes the activity puts a WebFragment straight into the content view; any other
        // fragment there fails the cast.
        return (WebFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void webScreenShowsThePageWithItsHeaderAndButtons() {
        String url = "https://town-portal.example/app/news/3";
        WebFragment fragment = open(WebActivity.class, "url", url, "新闻");
        WebView web = fragment.bw_web;
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, fragment.mClWebheader.getVisibility());
        assertEquals("新闻", fragment.mTvTitle.getText().toString());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // An error between onPageStarted and onPageFinished is expected to leave the no-network
        // view shown once the page finishes.
        client.onPageStarted(web, url, null);
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, fragment.no_network.getVisibility());
        // A clean reload is expected to hide the no-network view and stop the refresh spinner the
        // test turned on.
        fragment.srl_web.setRefreshing(true);
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        assertEquals(View.GONE, fragment.no_network.getVisibility());
        assertFalse(fragment.srl_web.isRefreshing());

        Robo.sendFromPage(fragment.bw_web, "setTitleInfo", "{\"button\":[{\"name\":\"评论\"}]}");
        assertEquals(View.VISIBLE, fragment.tv_rightTitle.getVisibility());
        assertEquals("评论", fragment.tv_rightTitle.getText().toString());
        Robo.click(fragment.tv_rightTitle);
        assertEquals("navBtnCatchHandler(\"{\\\"name\\\":\\\"评论\\\"}\")", shadowOf(web).getLastEvaluatedJavascript());

        // The share text is expected to equal url once it is pushed as the current history entry.
        shadowOf(web).pushEntryToHistory(url);
        Robo.click(fragment.iv_more);
        Intent share = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(url, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(web).pushEntryToHistory(url + "/comments");
        // With two history entries, back is expected to call goBack once and keep the screen; with
        // no way back left, the second tap finishes the activity.
        Robo.click(fragment.getView().findViewById(com.sj33333.wisdomtown.xingtan.R.id.ll_back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(fragment.getActivity().isFinishing());
        Robo.click(fragment.getView().findViewById(com.sj33333.wisdomtown.xingtan.R.id.ll_back));
        assertTrue(fragment.getActivity().isFinishing());
    }

    private static boolean drag(VerticalSwipeRefreshLayout layout, float x, float y) {
        // Both events start the gesture at (100, 100); the ACTION_DOWN primes the layout and the
        // result for the MOVE decides interception.
        layout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        return layout.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
    }

    @Test
    public void pullToRefreshLeavesSidewaysDragsToThePage() {
        VerticalSwipeRefreshLayout layout = open(WebActivity.class, "url", "https://town-portal.example/", "").srl_web;
        // A move to (100, 400) is 300 px straight down and is intercepted for refresh. A move to
        // (300, 110) is 200 px sideways and only 10 down, and is left to the page.
        assertTrue(drag(layout, 100, 400));
        assertFalse(drag(layout, 300, 110));
        // Once a gesture has gone sideways, a later move that is mostly vertical (290 px down from
        // the last point) is still not intercepted.
        assertFalse(layout.onInterceptTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 300, 400, 0)));
    }

    @Test
    public void itemScreenLoadsTheItemAndTakesThePageTitle() {
        // No title extra is given, so the header is expected to take the title the page reports
        // through onReceivedTitle.
        WebFragment fragment = open(WebActivityShow0.class, "id", "42", null);
        WebView web = fragment.bw_web;
        // The id extra is expected to become the app/show/<id> URL.
        assertEquals("https://town-portal.example/app/show/42", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Item 42");
        assertEquals("Item 42", fragment.mTvTitle.getText().toString());
    }
}
