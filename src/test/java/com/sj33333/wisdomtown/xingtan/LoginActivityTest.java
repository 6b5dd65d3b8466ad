/*
 * Drives LoginActivity end to end against PortalServer. logIn builds the activity, fills the
 * account and password fields and taps the login button, and each test then waits on the main
 * looper for the outcome. The good-login test registers this object on the default EventBus before
 * logging in, so onLogin collects every MessageLogin posted during the login. It unregisters
 * before asserting, so later posts cannot change the list.
 */
package com.sj33333.wisdomtown.xingtan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.sj33333.wisdomtown.xingtan.Util.AppUtil;
import com.sj33333.wisdomtown.xingtan.bean.MessageLogin;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final List<String> messages = new ArrayList<>();

    @Subscribe
    public void onLogin(MessageLogin message) {
        messages.add(message.getMessage());
    }

    private LoginActivity logIn(String account, String password) {
        Robo.usePortal();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        Robo.click(activity.findViewById(R.id.btn_login));
        return activity;
    }

    @Test
    public void goodLoginStoresTheUserTellsTheAppAndCloses() {
        EventBus.getDefault().register(this);
        LoginActivity activity = logIn("fay", "pw");
        Robo.await(activity::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals("fay", AppUtil.getUserInfo(activity).getNickname());
        // Exactly one event, carrying "ok", is expected; a second post of any kind would fail this
        // list comparison.
        assertEquals(List.of("ok"), messages);
    }

    @Test
    public void refusedLoginToastsAndStays() {
        // PortalServer's login refuses an empty password with a 401, so no user is stored and the
        // activity is expected to toast the failure and stay open.
        LoginActivity activity = logIn("gus", "");
        Robo.await(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(AppUtil.getUserInfo(activity));
    }
}
