/*
 * Binds FmPostTaskListActivity's view fields to views found by ID, and sends clicks on the back
 * icon and on tvBeg to the activity's onViewClicked. The constructor fills every field and
 * attaches both listeners. It keeps the two clicked views in fields so unbind can later detach
 * their listeners and clear the activity's references.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.google.android.material.tabs.TabLayout;

public class FmPostTaskListActivity_ViewBinding implements Unbinder {
  private FmPostTaskListActivity target;

  private View view7f0a0e8b;

  private View view7f0a0ede;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public FmPostTaskListActivity_ViewBinding(FmPostTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FmPostTaskListActivity_ViewBinding(final FmPostTaskListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing from the layout or the view has another
    // type, so a layout change fails here and not later.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    // The back icon is both a field and a click target, so it is found once, then cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    // Both listeners call the same onViewClicked, which must tell the two views apart by the view
    // passed in; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOverTask = Utils.findRequiredViewAsType(source, R.id.tvOverTask, "field 'tvOverTask'", TextView.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tvTaskTime, "field 'tvTaskTime'", TextView.class);
    // tvBeg has no field on the activity, only a click handler, so view7f0a0ede is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.tvBeg, "method 'onViewClicked'");
    view7f0a0ede = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FmPostTaskListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.tvOverTask = null;
    target.tvTaskTime = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a0ede.setOnClickListener(null);
    view7f0a0ede = null;
  }
}
