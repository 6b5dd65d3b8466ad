/*
 * Connects OpinionFragment's title and right-title fields to its layout and routes right-title
 * taps to onClick; unbind clears both.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj33333.wisdomtown.xingtan.R;

public class OpinionFragment_ViewBinding implements Unbinder {
  private OpinionFragment target;

  private View view2131165683;

  /**
   * The clickable view is kept in a field so that unbind can detach its debouncing listener; a
   * lookup fails with the quoted description if the view is missing.
   */
  @UiThread
  public OpinionFragment_ViewBinding(final OpinionFragment target, View source) {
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
  }

  /**
   * A second call throws because target is set to null first; the fields are cleared before the
   * listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpinionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_tv = null;
    target.tv_rightTitle = null;

    view2131165683.setOnClickListener(null);
    view2131165683 = null;
  }
}
