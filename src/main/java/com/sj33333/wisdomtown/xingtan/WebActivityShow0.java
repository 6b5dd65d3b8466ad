/*
 * Builds its address by appending the "id" extra to the item page base URL.
 */
package com.sj33333.wisdomtown.xingtan;

/**
 * Shows the item page of extra "id".
 */
public class WebActivityShow0 extends WebActivity {

    @Override
    protected String pageUrl() {
        return getString(R.string.item_page_url) + getIntent().getStringExtra("id");
    }
}
