/*
 * Connects FmChekingActivity's back icon, title text and tv_checking_back views to its fields, and
 * routes clicks on the two clickable views to the activity's onViewClicked(View). The constructor
 * looks up each view under the given root and keeps the clickable ones in its own fields. unbind()
 * must run at most once; it reverses the binding by clearing the activity's fields and detaching
 * both listeners.
 */
package com.cn.rendavan.activitys.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmChekingActivity_ViewBinding implements Unbinder {
  private FmChekingActivity target;

  private View viewTitleBackIcon;

  private View viewTvCheckingBack;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public FmChekingActivity_ViewBinding(FmChekingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FmChekingActivity_ViewBinding(final FmChekingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent under source.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // The debouncing listener drops a second click that arrives before the re-enable step it posts
    // to the main thread has run. Both clickable views share one handler, which tells them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_checking_back, "field 'tvCheckingBack' and method 'onViewClicked'");
    target.tvCheckingBack = Utils.castView(view, R.id.tv_checking_back, "field 'tvCheckingBack'", TextView.class);
    viewTvCheckingBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FmChekingActivity target = this.target;
    // Clearing this.target first makes a second unbind() fail at this check rather than touch the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.tvCheckingBack = null;

    // Detaching the listeners removes the anonymous classes' reference to the activity from the
    // views.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvCheckingBack.setOnClickListener(null);
    viewTvCheckingBack = null;
  }
}
