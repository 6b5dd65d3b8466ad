/*
 * Exercises MainActivity's three tab pages and its account rows. setUp points the app at
 * PortalServer and builds a fresh activity before each test. tap clicks a view and returns the
 * Intent that the activity started next, or null if it started none. The first test switches tabs
 * and checks which page is visible and refreshed. The second taps every account row, first as a
 * guest and then with a stored user.
 */
package com.sj33333.wisdomtown.xingtan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.xingtan.Util.AppUtil;
import com.sj33333.wisdomtown.xingtan.bean.UserInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        Robo.usePortal();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent tap(int id) {
        Robo.click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabsShowOnePageEachAndRefreshIt() {
        // The fragment list is read once, and the test relies on its order matching the tabs:
        // index 0 opinion, 1 shop, 2 user.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        Robo.await(() -> "意见发现".equals(((TextView) pages.get(0).getView().findViewById(R.id.header_title)).getText()));
        assertTrue(pages.get(1).isHidden() && pages.get(2).isHidden());
        // Waits until the shop page has created its child fragments, so the get(0) further down
        // finds the web fragment whose last script is read.
        Robo.await(() -> pages.get(1).getChildFragmentManager().getFragments() != null);

        Robo.click(activity.findViewById(R.id.rb_shop));
        assertTrue(pages.get(0).isHidden() && pages.get(1).isVisible());
        assertEquals("积分商城", ((TextView) pages.get(1).getView().findViewById(R.id.header_title)).getText());
        // Tapping the shop tab is expected to make the shop page's web child run
        // updateCreditHandler with an empty string.
        assertEquals("updateCreditHandler(\"\")", Robo.lastScript(pages.get(1).getChildFragmentManager().getFragments().get(0)));

        // While offline, the user tab is expected to show the nickname stored by AppUtil.setUser
        // without fetching it.
        Robo.setOnline(false);
        AppUtil.setUser(activity, new Gson().fromJson("{\"nickname\":\"dora\"}", UserInfo.class));
        Robo.click(activity.findViewById(R.id.rb_user));
        assertTrue(pages.get(2).isVisible());
        assertEquals("dora", ((TextView) activity.findViewById(R.id.tv_account_username)).getText());
    }

    @Test
    public void accountRowsOpenTheirScreensAndSendGuestsToLogin() {
        // As a guest, each of these rows is expected to open LoginActivity; the same array is
        // reused below, index for index with opened.
        int[] rows = {R.id.ll_user_avatar, R.id.rl_account_argue, R.id.rl_account_coupon, R.id.rl_account_collect,
                R.id.rl_account_center};
        for (int row : rows) {
            assertEquals(LoginActivity.class.getName(), tap(row).getComponent().getClassName());
        }
        assertEquals(SettingActivity.class.getName(), tap(R.id.iv_user_settings).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), tap(R.id.rl_account_about).getComponent().getClassName());
        // The share row starts a chooser-style Intent, so the shared text is read from the Intent
        // wrapped in its EXTRA_INTENT.
        Intent share = tap(R.id.rl_app_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Town Portal https://town-portal.example/", share.getStringExtra(Intent.EXTRA_TEXT));

        AppUtil.setUser(activity, new Gson().fromJson("{\"nickname\":\"eve\"}", UserInfo.class));
        // opened[i] belongs to rows[i]. Web rows are given as their url extra and the other rows
        // as activity class names, matching the comparison below.
        String[] opened = {UCenterActivity.class.getName(),
                "https://town-portal.example/app/hotchat/9/" + AppUtil.getOpenUUID(activity) + "/own",
                "https://town-portal.example/index.php/api/shop?redirect=myExchange/list&auto_redirect=true",
                MyNewsActivity.class.getName(), "https://town-portal.example/app/integral"};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = tap(rows[i]);
            // A started Intent is compared by its url extra when it has one, otherwise by its
            // target class name.
            assertEquals(opened[i], intent.hasExtra("url") ? intent.getStringExtra("url") : intent.getComponent().getClassName());
        }
        assertEquals("关于", Robolectric.buildActivity(AboutActivity.class).setup().get().getTitle());
    }
}
