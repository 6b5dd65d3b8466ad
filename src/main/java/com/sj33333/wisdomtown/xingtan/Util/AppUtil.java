/*
 * Keeps the logged-in user as Gson JSON and a random per-install id in one private preferences
 * file, and joins both into the headers every portal call sends. The user entry doubles as the
 * login state: present means logged in, absent means guest.
 */
package com.sj33333.wisdomtown.xingtan.Util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.xingtan.R;
import com.sj33333.wisdomtown.xingtan.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stored user and device id, the request headers built from them, and small UI helpers.
 */
public class AppUtil {
    private static final String KEY_USER = "user";
    private static final String KEY_OPEN_UUID = "openUUID";

    /**
     * Every read and write goes to the same file named "app", so the keys above share it.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static boolean checkUserLoginState(Context context) {
        return getUserInfo(context) != null;
    }

    /** The stored user, or null for a guest. */
    public static UserInfo getUserInfo(Context context) {
        return new Gson().fromJson(preferences(context).getString(KEY_USER, null), UserInfo.class);
    }

    /** Stores the user; null logs out. */
    public static void setUser(Context context, UserInfo userInfo) {
        preferences(context).edit()
                .putString(KEY_USER, userInfo == null ? null : new Gson().toJson(userInfo)).apply();
    }

    /** This install's id, made on first use and kept. */
    public static String getOpenUUID(Context context) {
        String openUUID = preferences(context).getString(KEY_OPEN_UUID, null);
        // Only the first call makes an id. apply saves it without blocking, and later calls read
        // it back, so the header keeps the same value until app data is cleared.
        if (openUUID == null) {
            openUUID = UUID.randomUUID().toString();
            preferences(context).edit().putString(KEY_OPEN_UUID, openUUID).apply();
        }
        return openUUID;
    }

    /** Headers for every portal request: openUUID, and the user's token when logged in. */
    public static Map<String, String> getHeaderMap(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put(KEY_OPEN_UUID, getOpenUUID(context));
        UserInfo userInfo = getUserInfo(context);
        if (userInfo != null) {
            // Without a stored user no token header is sent at all, not even an empty one.
            headers.put("token", userInfo.getToken());
        }
        return headers;
    }

    public static void toast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Offers text to other apps through the share chooser. */
    public static void share(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share)));
    }
}
