/*
 * Everything is wired in initView once ButterKnife has bound the views. The arguments from
 * withArguments set header visibility, title and pull-to-refresh. A WebViewClient tracks load
 * errors, a chrome client can fill the title, and a bridge handler takes the page's header
 * buttons, all before the url loads. Button clicks go back to the page through callHandler, and
 * subclasses act after each load through pageFinished.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.xingtan.R;
import com.sj33333.wisdomtown.xingtan.Util.AppUtil;
import com.sj33333.wisdomtown.xingtan.bean.TitleInfo;
import com.sj33333.wisdomtown.xingtan.jsbridge.BridgeWebView;
import com.sj33333.wisdomtown.xingtan.view.VerticalSwipeRefreshLayout;

import java.util.List;

/**
 * Shows one web page. Its own header shows only when asked; inside OpinionFragment or
 * IntegrateFragment the parent's header takes the page's buttons instead.
 */
public class WebFragment extends BaseFragment {
    @BindView(R.id.bw_web)
    BridgeWebView bw_web;
    @BindView(R.id.srl_web)
    VerticalSwipeRefreshLayout srl_web;
    @BindView(R.id.header_web)
    ConstraintLayout mClWebheader;
    @BindView(R.id.tv_righttitle)
    TextView tv_rightTitle;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.no_network)
    ImageView no_network;
    /**
     * The page's last button list, kept only when no parent header takes it; a right title click
     * sends its first entry back.
     */
    private List<TitleInfo.ButtonBean> button;
    /**
     * Set by onReceivedError between a page's start and finish, and read at the finish to show or
     * hide the no-network image.
     */
    private boolean loadFailed;

    public static WebFragment newStance(String url, boolean showHeader, boolean canRefresh, String title) {
        return withArguments(new WebFragment(), url, showHeader, canRefresh, title);
    }

    /**
     * Shared with subclasses so each newStance returns its own type with the same four arguments
     * that initView reads.
     */
    static <T extends WebFragment> T withArguments(T fragment, String url, boolean showHeader, boolean canRefresh,
                                                   String title) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putBoolean("showHeader", showHeader);
        arguments.putBoolean("canRefresh", canRefresh);
        arguments.putString("title", title);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int setResourceId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // final so the chrome client below can test it; a null or empty title lets the page's own
        // title fill the header.
        final String title = arguments.getString("title");
        mClWebheader.setVisibility(arguments.getBoolean("showHeader") ? View.VISIBLE : View.GONE);
        mTvTitle.setText(title);
        // With canRefresh false the pull gesture is off, so the reload listener below matters only
        // when it is true.
        srl_web.setEnabled(arguments.getBoolean("canRefresh"));
        srl_web.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                bw_web.reload();
            }
        });
        bw_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset at every start, so an error on one page does not leave the no-network
                // image up on the next.
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadFailed = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                srl_web.setRefreshing(false);
                no_network.setVisibility(loadFailed ? View.VISIBLE : View.GONE);
                pageFinished(view);
            }
        });
        bw_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // An explicit title always wins over the one the page reports.
                if (TextUtils.isEmpty(title)) {
                    mTvTitle.setText(pageTitle);
                }
            }
        });
        // The page sends its TitleInfo to "setTitleInfo" when it wants header buttons.
        bw_web.registerHandler("setTitleInfo", new BridgeWebView.BridgeHandler() {
            @Override
            public void handler(String data) {
                setHeaderRight(new Gson().fromJson(data, TitleInfo.class).getButton());
            }
        });
        bw_web.loadUrl(arguments.getString("url"));
    }

    /** Called after each page finishes loading. */
    protected void pageFinished(WebView view) {
    }

    private void setHeaderRight(List<TitleInfo.ButtonBean> button) {
        Fragment parent = getParentFragment();
        // Checked by type, so any other parent, or none as in WebActivity, falls to the branch
        // that shows the button here.
        if (parent instanceof OpinionFragment) {
            ((OpinionFragment) parent).setHeaderRight(button);
        } else if (parent instanceof IntegrateFragment) {
            ((IntegrateFragment) parent).setHeaderRight(button);
        } else {
            this.button = button;
            // Exactly one button shows its name; an empty list hides the title but keeps its
            // space; two or more leave the header as it was.
            if (button.size() == 1) {
                tv_rightTitle.setText(button.get(0).getName());
                tv_rightTitle.setVisibility(View.VISIBLE);
            } else if (button.isEmpty()) {
                tv_rightTitle.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.tv_righttitle, R.id.iv_more, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back walks the page history first and closes the activity only when none is
                // left.
                if (bw_web.canGoBack()) {
                    bw_web.goBack();
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.iv_more:
                AppUtil.share(context, bw_web.getUrl());
                break;
            case R.id.tv_righttitle:
                // Sends the first stored button to the page's navBtnCatchHandler as JSON and
                // ignores any answer.
                bw_web.callHandler("navBtnCatchHandler", new Gson().toJson(button.get(0)), null);
                break;
        }
    }
}
