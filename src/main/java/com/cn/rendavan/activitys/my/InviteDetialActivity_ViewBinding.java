/*
 * Binds InviteDetialActivity's six annotated fields to views under the window's decor view,
 * throwing if any required id is missing or has the wrong type. Only the back icon gets a
 * debouncing click listener, and it calls the no-argument onViewClicked. unbind nulls the fields,
 * detaches that listener and throws if called a second time.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class InviteDetialActivity_ViewBinding implements Unbinder {
  private InviteDetialActivity target;

  /**
   * Held only so unbind can clear the back icon's click listener.
   */
  private View titleBackIconView;

  public InviteDetialActivity_ViewBinding(InviteDetialActivity target) {
    // The decor view is the lookup root, so setContentView must come before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public InviteDetialActivity_ViewBinding(final InviteDetialActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteDetialActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.tvTip = null;
    target.recyclerview = null;

    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
  }
}
