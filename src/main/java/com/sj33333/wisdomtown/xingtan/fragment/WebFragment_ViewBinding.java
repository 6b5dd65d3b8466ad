/*
 * Binds WebFragment to the same ids that WebFragmenInt2_ViewBinding uses, so both fragments'
 * layouts must provide them all. The constructor fills seven view fields and makes the right
 * title, the more icon and the back area forward debounced clicks to target.onClick. unbind nulls
 * those fields and detaches the three listeners, and it may run only once.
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

public class WebFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the guard in unbind relies on.
   */
  private WebFragment target;

  /**
   * The clickable views are held only so that their listeners can be removed later.
   */
  private View view2131165683;

  private View view2131165412;

  private View view2131165451;

  @UiThread
  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    View view;
    // Any missing or mistyped id here throws at bind time rather than surfacing later as a null
    // field.
    target.bw_web = Utils.findRequiredViewAsType(source, R.id.bw_web, "field 'bw_web'", BridgeWebView.class);
    target.srl_web = Utils.findRequiredViewAsType(source, R.id.srl_web, "field 'srl_web'", VerticalSwipeRefreshLayout.class);
    target.mClWebheader = Utils.findRequiredViewAsType(source, R.id.header_web, "field 'mClWebheader'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_righttitle, "field 'tv_rightTitle' and method 'onClick'");
    target.tv_rightTitle = Utils.castView(view, R.id.tv_righttitle, "field 'tv_rightTitle'", TextView.class);
    view2131165683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The more icon is looked up once and used both as a field and as a click source.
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
    // The back area only receives a listener; the fragment gets no reference to it.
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
    WebFragment target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's injected views are dropped, leaving its fields null.
    target.bw_web = null;
    target.srl_web = null;
    target.mClWebheader = null;
    target.tv_rightTitle = null;
    target.iv_more = null;
    target.mTvTitle = null;
    target.no_network = null;

    // Listeners are removed so the views no longer keep the fragment reachable.
    view2131165683.setOnClickListener(null);
    view2131165683 = null;
    view2131165412.setOnClickListener(null);
    view2131165412 = null;
    view2131165451.setOnClickListener(null);
    view2131165451 = null;
  }
}
