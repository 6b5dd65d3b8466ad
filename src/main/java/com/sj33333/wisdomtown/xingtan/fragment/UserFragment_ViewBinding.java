/*
 * Binds UserFragment to its layout. The constructor looks up required views in source by id and
 * fills four target fields. Eight clickable views get a debounced listener that forwards to
 * target.onClick, and each of them is kept in a field of its own. unbind nulls the target's fields
 * and detaches those eight listeners; a second call throws IllegalStateException.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj33333.wisdomtown.xingtan.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings are already cleared.
   */
  private UserFragment target;

  /**
   * These View fields exist only so that unbind can remove the click listeners it attached.
   */
  private View view2131165468;

  private View view2131165428;

  private View view2131165532;

  private View view2131165533;

  private View view2131165531;

  private View view2131165535;

  private View view2131165530;

  private View view2131165528;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout or has another type, so a
    // layout lacking one of these views fails at bind time.
    target.user_title = Utils.findRequiredViewAsType(source, R.id.tv_account_username, "field 'user_title'", TextView.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.iv_account_headpic, "field 'user_icon'", ImageView.class);
    target.iconFrame = Utils.findRequiredViewAsType(source, R.id.iv_account_frame, "field 'iconFrame'", FrameLayout.class);
    // The settings icon is both an injected field and a click target, so it is looked up once and
    // then cast, instead of using a second lookup.
    view = Utils.findRequiredView(source, R.id.iv_user_settings, "field 'iv_user_settings' and method 'onClick'");
    target.iv_user_settings = Utils.castView(view, R.id.iv_user_settings, "field 'iv_user_settings'", ImageView.class);
    view2131165428 = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // cannot start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are click targets only and are not stored on the fragment; each one
    // feeds the same onClick switch.
    view = Utils.findRequiredView(source, R.id.rl_account_center, "method 'onClick'");
    view2131165531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_share, "method 'onClick'");
    view2131165535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_collect, "method 'onClick'");
    view2131165532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_coupon, "method 'onClick'");
    view2131165533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_argue, "method 'onClick'");
    view2131165530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_about, "method 'onClick'");
    view2131165528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_avatar, "method 'onClick'");
    view2131165468 = view;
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
    UserFragment target = this.target;
    // A repeat call fails here before anything else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields stay null until a new binding is created.
    target.user_title = null;
    target.user_icon = null;
    target.iconFrame = null;
    target.iv_user_settings = null;

    // Listeners are removed so the views no longer hold the fragment through the forwarding
    // callbacks.
    view2131165428.setOnClickListener(null);
    view2131165428 = null;
    view2131165531.setOnClickListener(null);
    view2131165531 = null;
    view2131165535.setOnClickListener(null);
    view2131165535 = null;
    view2131165532.setOnClickListener(null);
    view2131165532 = null;
    view2131165533.setOnClickListener(null);
    view2131165533 = null;
    view2131165530.setOnClickListener(null);
    view2131165530 = null;
    view2131165528.setOnClickListener(null);
    view2131165528 = null;
    view2131165468.setOnClickListener(null);
    view2131165468 = null;
  }
}
