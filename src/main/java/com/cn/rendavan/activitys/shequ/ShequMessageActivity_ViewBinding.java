/*
 * Connects ShequMessageActivity's annotated fields to views found by id in a source view, and
 * routes back-icon clicks to onViewClicked(). The one-argument constructor searches the window's
 * decor view, so it only finds views after setContentView has run, as in the activity's onCreate.
 * unbind() reverses the binding and may run only once.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.google.android.material.tabs.TabLayout;

public class ShequMessageActivity_ViewBinding implements Unbinder {
  private ShequMessageActivity target;

  /**
   * Kept only so unbind() can detach the click listener.
   */
  private View titleBackIconView;

  public ShequMessageActivity_ViewBinding(ShequMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequMessageActivity_ViewBinding(final ShequMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error quoting this description when the id is missing from the
    // layout, and castView fails the same way on a type mismatch.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_collect, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_collect, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShequMessageActivity target = this.target;
    // A second call throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.tabs = null;
    target.viewPager = null;

    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
  }
}
