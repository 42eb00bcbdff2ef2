/*
 * Connects DriveIntoActivity's annotated fields and click method to views in its layout, and later
 * undoes that. The constructor finds each required view by id under the given root and assigns the
 * four fields. It also wraps onViewClicked in debouncing listeners on the back icon and the action
 * text. unbind clears the fields and listeners once; a second call throws IllegalStateException.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class DriveIntoActivity_ViewBinding implements Unbinder {
  private DriveIntoActivity target;

  /**
   * Keeps the back icon view so unbind can still remove its listener after the target's fields are
   * nulled.
   */
  private View view7f0a0e8b;

  private View view7f0a0f15;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public DriveIntoActivity_ViewBinding(DriveIntoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriveIntoActivity_ViewBinding(final DriveIntoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view produces an
    // error that points at both bindings.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDriveInto, "field 'tvDriveInto' and method 'onViewClicked'");
    target.tvDriveInto = Utils.castView(view, R.id.tvDriveInto, "field 'tvDriveInto'", TextView.class);
    view7f0a0f15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriveIntoActivity target = this.target;
    // A null target marks bindings that were already cleared, which makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.tvTip = null;
    target.tvTime = null;
    target.tvDriveInto = null;

    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a0f15.setOnClickListener(null);
    view7f0a0f15 = null;
  }
}
