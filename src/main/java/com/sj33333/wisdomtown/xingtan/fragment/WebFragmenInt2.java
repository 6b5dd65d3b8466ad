/*
 * Reuses all of WebFragment's page handling and adds only a report to its parent after each load.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import android.webkit.WebView;

/**
 * The shop page's web fragment: after each page it tells IntegrateFragment whether its header
 * needs the back button, or to drop the history of an earlier shop URL.
 */
public class WebFragmenInt2 extends WebFragment {

    public static WebFragmenInt2 newStance(String url, boolean showHeader, boolean canRefresh, String title) {
        return withArguments(new WebFragmenInt2(), url, showHeader, canRefresh, title);
    }

    @Override
    protected void pageFinished(WebView view) {
        // The fragment must be added as a child of IntegrateFragment; any other parent fails this
        // cast.
        IntegrateFragment parent = (IntegrateFragment) getParentFragment();
        // A pending clear request takes priority over the back-button check.
        if (parent.is_NEED_CLAER) {
            parent.cleanGoBackView();
        } else if (view.canGoBack()) {
            parent.setWebGoBack();
        }
    }
}
