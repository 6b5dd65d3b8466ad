/*
 * Binds WebFragmenInt2 to its layout. The constructor fills seven fields: the bridge web view, the
 * swipe-refresh layout, the header, the right title, the more icon, the title and the no-network
 * image. The right title, the more icon and the back area each get a debounced listener that
 * forwards to target.onClick. unbind reverses all of this once; a second call throws
 * IllegalStateException.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj33333.wisdomtown.xingtan.R;
import com.sj33333.wisdomtown.xingtan.jsbridge.BridgeWebView;
import com.sj33333.wisdomtown.xingtan.view.VerticalSwipeRefreshLayout;

public class WebFragmenInt2_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; that null is what makes a repeated unbind fail.
   */
  private WebFragmenInt2 target;

  /**
   * The three stored views are the click targets, kept only for detaching listeners in unbind.
   */
  private View view2131165683;

  private View view2131165412;

  private View view2131165451;

  @UiThread
  public WebFragmenInt2_ViewBinding(final WebFragmenInt2 target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so each of these ids must exist in the fragment's layout with a
    // matching view type.
    target.bw_web = Utils.findRequiredViewAsType(source, R.id.bw_web, "field 'bw_web'", BridgeWebView.class);
    target.srl_web = Utils.findRequiredViewAsType(source, R.id.srl_web, "field 'srl_web'", VerticalSwipeRefreshLayout.class);
    target.mClWebheader = Utils.findRequiredViewAsType(source, R.id.header_web, "field 'mClWebheader'", ConstraintLayout.class);
    // The right title and the more icon are both injected fields and click targets, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.tv_righttitle, "field 'tv_rightTitle' and method 'onClick'");
    target.tv_rightTitle = Utils.castView(view, R.id.tv_righttitle, "field 'tv_rightTitle'", TextView.class);
    view2131165683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view2131165412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", ImageView.class);
    // The back area is a click target only; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131165451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragmenInt2 target = this.target;
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views injected into the fragment are released; its view fields stay null until the next
    // binding.
    target.bw_web = null;
    target.srl_web = null;
    target.mClWebheader = null;
    target.tv_rightTitle = null;
    target.iv_more = null;
    target.mTvTitle = null;
    target.no_network = null;

    // Each click target is detached so that it stops calling into the fragment.
    view2131165683.setOnClickListener(null);
    view2131165683 = null;
    view2131165412.setOnClickListener(null);
    view2131165412 = null;
    view2131165451.setOnClickListener(null);
    view2131165451 = null;
  }
}
