/*
 * Binds the award list screen's views to the activity's fields and clears them again. The
 * constructor looks up each view by id under a source view and assigns it to the matching field on
 * the target. A view that is missing or of the wrong type throws at once. unbind nulls the same
 * fields and works only once per binding.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.google.android.material.tabs.TabLayout;

public class SelectedAwardListActivity_ViewBinding implements Unbinder {
  private SelectedAwardListActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity must have called
   * setContentView before this runs or the lookups fail.
   */
  public SelectedAwardListActivity_ViewBinding(SelectedAwardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view here is required, so one absent id stops the whole binding rather than leaving a
   * field null.
   */
  public SelectedAwardListActivity_ViewBinding(SelectedAwardListActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.tvUpRule = Utils.findRequiredViewAsType(source, R.id.tvUpRule, "field 'tvUpRule'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectedAwardListActivity target = this.target;
    // Dropping the target reference first makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.titleToolIcon = null;
    target.tvUpRule = null;
    target.llBottom = null;
    target.tvTip = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
  }
}
