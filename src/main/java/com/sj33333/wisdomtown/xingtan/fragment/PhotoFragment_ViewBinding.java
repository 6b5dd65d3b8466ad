/*
 * Looks up the image and caption views of PhotoFragment's layout and assigns them to its fields;
 * unbind clears them again and may be called only once.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.sj33333.wisdomtown.xingtan.R;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  /**
   * Either lookup fails with the quoted field description when the view is missing from the layout
   * or has another type.
   */
  @UiThread
  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.item_photo, "field 'photoView'", PhotoView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_txt, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.textView = null;
  }
}
