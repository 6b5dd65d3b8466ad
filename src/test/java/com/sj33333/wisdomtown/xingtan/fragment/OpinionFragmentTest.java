/*
 * Hosts an OpinionFragment with a title argument and checks the header text and the URL its
 * WebFragment child loads. It also checks the header button that the page sets through the bridge
 * and that calls back into the page when tapped.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import com.sj33333.wisdomtown.xingtan.R;
import com.sj33333.wisdomtown.xingtan.Robo;
import com.sj33333.wisdomtown.xingtan.Util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpinionFragmentTest {

    @Test
    public void showsTitleLoadsTheOpinionPageAndItsHeaderButton() {
        OpinionFragment fragment = new OpinionFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", "意见发现");
        fragment.setArguments(arguments);
        Robo.host(fragment);
        Robo.await(() -> fragment.header_tv.getText().toString().equals("意见发现"));
        WebFragment web = (WebFragment) fragment.getChildFragmentManager().findFragmentById(R.id.fragment_of_holder);
        // This URL uses the host portal.example, not PortalServer, and embeds AppUtil.getOpenUUID
        // for the fragment's context.
        assertEquals("https://portal.example/app/hotchat/9/" + AppUtil.getOpenUUID(fragment.getContext()) + "/all",
                shadowOf(web.bw_web).getLastLoadedUrl());

        Robo.sendFromPage(web.bw_web, "setTitleInfo", "{\"button\":[{\"name\":\"发布\"}]}");
        Robo.await(() -> fragment.tv_rightTitle.getVisibility() == View.VISIBLE);
        assertEquals("发布", fragment.tv_rightTitle.getText().toString());
        Robo.click(fragment.tv_rightTitle);
        // A tap is expected to send the button's JSON, escaped into a single string argument, to
        // navBtnCatchHandler.
        assertEquals("navBtnCatchHandler(\"{\\\"name\\\":\\\"发布\\\"}\")", shadowOf(web.bw_web).getLastEvaluatedJavascript());

        Robo.sendFromPage(web.bw_web, "setTitleInfo", "{\"button\":[]}");
        // An empty button list hides the title as INVISIBLE, so it keeps its place in the header.
        Robo.await(() -> fragment.tv_rightTitle.getVisibility() == View.INVISIBLE);
    }
}
