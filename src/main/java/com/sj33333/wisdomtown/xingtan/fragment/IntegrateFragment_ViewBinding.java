/*
 * Connects IntegrateFragment's fields to the views of its layout and sends taps on the right
 * title, the back area and the retry text to its onClick; unbind undoes both. Each clickable view
 * is also kept in a field so that its listener can be removed later.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj33333.wisdomtown.xingtan.R;

public class IntegrateFragment_ViewBinding implements Unbinder {
  private IntegrateFragment target;

  private View view2131165451;

  private View view2131165693;

  private View view2131165683;

  /**
   * Each required lookup fails with the quoted field description if the view is missing or of the
   * wrong type. Clicks go through a debouncing listener, so taps that come in quick succession are
   * not all passed on.
   */
  @UiThread
  public IntegrateFragment_ViewBinding(final IntegrateFragment target, View source) {
    this.target = target;

    View view;
    target.header_tv = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'header_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_righttitle, "field 'tv_rightTitle' and method 'onClick'");
    target.tv_rightTitle = Utils.castView(view, R.id.tv_righttitle, "field 'tv_rightTitle'", TextView.class);
    view2131165683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRoom = Utils.findRequiredViewAsType(source, R.id.fragment_of_holder, "field 'mRoom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLback' and method 'onClick'");
    target.mLback = Utils.castView(view, R.id.ll_back, "field 'mLback'", LinearLayout.class);
    view2131165451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_updata, "field 'tv_updata' and method 'onClick'");
    target.tv_updata = Utils.castView(view, R.id.tv_updata, "field 'tv_updata'", TextView.class);
    view2131165693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May run only once: target is cleared first, so a second call throws. The fragment's fields are
   * nulled, and each listener is detached before its view reference is dropped, so the views stop
   * calling into the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntegrateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_tv = null;
    target.tv_rightTitle = null;
    target.mRoom = null;
    target.mLback = null;
    target.tv_updata = null;

    view2131165683.setOnClickListener(null);
    view2131165683 = null;
    view2131165451.setOnClickListener(null);
    view2131165451 = null;
    view2131165693.setOnClickListener(null);
    view2131165693 = null;
  }
}
