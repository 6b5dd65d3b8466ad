/*
 * Checks what UserFragment shows in four cases: a guest, a user logged in at PortalServer and
 * fetched from it, a stored user while offline, and a stored user whose token the server rejects.
 * stale carries the token "unknown", which PortalServer never mints, so a profile request with it
 * gets 401.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.bumptech.glide.request.Request;
import com.google.gson.Gson;
import com.sj33333.wisdomtown.xingtan.R;
import com.sj33333.wisdomtown.xingtan.Robo;
import com.sj33333.wisdomtown.xingtan.Util.AppUtil;
import com.sj33333.wisdomtown.xingtan.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final UserInfo stale = new Gson().fromJson("{\"nickname\":\"kept\",\"token\":\"unknown\"}", UserInfo.class);

    @Before
    public void setUp() {
        Robo.usePortal();
    }

    @Test
    public void guestIsAskedToLogIn() {
        UserFragment fragment = Robo.host(new UserFragment());
        assertEquals("请点击登录", fragment.user_title.getText().toString());
        // The guest icon is identified by the resource its drawable was created from.
        assertEquals(R.mipmap.sj_usericon, shadowOf(fragment.user_icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loggedInUserIsFetchedAndShown() {
        Robo.logIn("cleo");
        UserFragment fragment = Robo.host(new UserFragment());
        Robo.await(() -> fragment.user_title.getText().toString().equals("cleo"));
        // The avatar is expected to load through Glide, which keeps its Request as the ImageView's
        // tag.
        assertTrue(fragment.user_icon.getTag() instanceof Request);
    }

    @Test
    public void offlineShowsTheStoredUser() {
        Robo.setOnline(false);
        AppUtil.setUser(app, stale);
        UserFragment fragment = Robo.host(new UserFragment());
        assertEquals("kept", fragment.user_title.getText().toString());
        // While offline, clickUp is expected to keep the stored login. Compare failedFetchLogsOut,
        // where the online fetch drops it.
        fragment.clickUp();
        assertTrue(AppUtil.checkUserLoginState(app));
    }

    @Test
    public void failedFetchLogsOut() {
        AppUtil.setUser(app, stale);
        UserFragment fragment = Robo.host(new UserFragment());
        // Online, the fetch with the stale token fails, and the fragment is expected to log out,
        // show the guest title and toast that the login expired.
        Robo.await(() -> fragment.user_title.getText().toString().equals("请点击登录"));
        assertFalse(AppUtil.checkUserLoginState(app));
        assertEquals("用户登录已过期", ShadowToast.getTextOfLatestToast());
    }
}
