/*
 * Connects the refund status screen's title bar views and its list to the activity's fields. It
 * also routes taps on the back icon to the activity's no-argument onViewClicked(). unbind() nulls
 * those fields and detaches the listener, and it may run only once.
 */
package com.cn.rendavan.activitys.refound;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class TeacherRefundStatusActivity_ViewBinding implements Unbinder {
  private TeacherRefundStatusActivity target;

  /**
   * The back icon is kept here so unbind() can remove its listener after the activity field is
   * cleared.
   */
  private View titleBackIconView;

  public TeacherRefundStatusActivity_ViewBinding(TeacherRefundStatusActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherRefundStatusActivity_ViewBinding(final TeacherRefundStatusActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    // Found as a plain View first so the same object can be cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no arguments because this screen has only one clickable bound view.
        target.onViewClicked();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherRefundStatusActivity target = this.target;
    // The target is cleared right after this check, so any second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.recyclerview = null;

    // Detaching the listener drops its captured reference to the activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
  }
}
