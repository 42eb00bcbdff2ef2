/*
 * Looks up the six views FmEvaluateChangeActivity declares (tab strip, pager, tool icon, title
 * text, tool button and back icon) under a root view and stores them in the activity's fields.
 * Only the back icon gets a listener, and it calls the activity's no-argument onViewClicked().
 * unbind() may run once; it clears those fields and detaches the listener.
 */
package com.cn.rendavan.activitys.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.google.android.material.tabs.TabLayout;

public class FmEvaluateChangeActivity_ViewBinding implements Unbinder {
  private FmEvaluateChangeActivity target;

  /**
   * Holds the back icon so unbind() can still detach its listener after the activity's field has
   * been nulled.
   */
  private View view7f0a0e8b;

  /**
   * Searches from the decor view, so setContentView must have run before this binding is created.
   */
  public FmEvaluateChangeActivity_ViewBinding(FmEvaluateChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FmEvaluateChangeActivity_ViewBinding(final FmEvaluateChangeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view is not of the given class.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_collect, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_collect, "field 'viewPager'", ViewPager.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FmEvaluateChangeActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;

    // Removing the listener drops the anonymous class's reference to the activity from the back
    // icon.
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
  }
}
