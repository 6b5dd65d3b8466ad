/*
 * Fills the whole activity content with one WebFragment built from the intent extras; subclasses
 * change only the address, through pageUrl.
 */
package com.sj33333.wisdomtown.xingtan;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.sj33333.wisdomtown.xingtan.fragment.WebFragment;

/**
 * Shows extra "url" in a WebFragment with its own header, titled by extra "title".
 */
public class WebActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the fragment manager brings the fragment back itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            String title = getIntent().getStringExtra("title");
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, WebFragment.newStance(pageUrl(), true, true, title == null ? "" : title))
                    .commit();
        }
    }

    protected String pageUrl() {
        return getIntent().getStringExtra("url");
    }
}
