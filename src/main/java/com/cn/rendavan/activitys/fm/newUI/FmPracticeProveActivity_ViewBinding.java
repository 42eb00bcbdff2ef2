/*
 * Binds FmPracticeProveActivity's four view fields to views found by ID under the given root, and
 * clears them again in unbind. It attaches no listeners, because the activity wires its own clicks
 * in initUI. unbind may be called once for each binding.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmPracticeProveActivity_ViewBinding implements Unbinder {
  private FmPracticeProveActivity target;

  public FmPracticeProveActivity_ViewBinding(FmPracticeProveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the ID is missing from the layout or the view has another type.
   */
  public FmPracticeProveActivity_ViewBinding(FmPracticeProveActivity target, View source) {
    this.target = target;

    target.title_backIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'title_backIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'tvTitle'", TextView.class);
    target.tvFm = Utils.findRequiredViewAsType(source, R.id.tvFm, "field 'tvFm'", TextView.class);
    target.tvDiy = Utils.findRequiredViewAsType(source, R.id.tvDiy, "field 'tvDiy'", TextView.class);
  }

  @Override
  public void unbind() {
    FmPracticeProveActivity target = this.target;
    // The check runs before any field is cleared, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_backIcon = null;
    target.tvTitle = null;
    target.tvFm = null;
    target.tvDiy = null;
  }
}
