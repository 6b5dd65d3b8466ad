/*
 * Checks PhotoFragment's caption and where a tap on its image leads, for arguments built by photo.
 * tap clicks photoView and returns the next Intent started by the hosting activity, or null if
 * none was started.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.sj33333.wisdomtown.xingtan.Robo;
import com.sj33333.wisdomtown.xingtan.WebActivity;
import com.sj33333.wisdomtown.xingtan.WebActivityShow0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoFragmentTest {

    private static PhotoFragment photo(String title, String actionType) {
        Bundle arguments = new Bundle();
        arguments.putString("url", Robo.PORTAL.siteUrl() + "photo.png");
        // position is zero-based and sum is a string: position 2 with sum "5" is expected to be
        // captioned "3/5" when the title is empty.
        arguments.putInt("position", 2);
        arguments.putString("sum", "5");
        arguments.putString("title", title);
        arguments.putString("link", "https://town-portal.example/news/7");
        arguments.putString("item_id", "42");
        arguments.putString("action_type", actionType);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(arguments);
        return Robo.host(fragment);
    }

    private static Intent tap(PhotoFragment fragment) {
        fragment.photoView.performClick();
        return shadowOf(fragment.getActivity()).getNextStartedActivity();
    }

    @Test
    public void captionAndTapFollowTheArguments() {
        // action_type "1" is expected to open link in WebActivity, "2" to open WebActivityShow0
        // with item_id as its id extra, and an empty type to attach no click listener at all.
        PhotoFragment link = photo("", "1");
        assertEquals("3/5", link.textView.getText().toString());
        Intent web = tap(link);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://town-portal.example/news/7", web.getStringExtra("url"));

        // A non-empty title replaces the position caption.
        PhotoFragment item = photo("Harbour", "2");
        assertEquals("Harbour", item.textView.getText().toString());
        Intent show = tap(item);
        assertEquals(WebActivityShow0.class.getName(), show.getComponent().getClassName());
        assertEquals("42", show.getStringExtra("id"));

        assertFalse(photo("", "").photoView.hasOnClickListeners());
    }
}
