/*
 * Assigns DownlodTypeListActivity's nine @BindView fields from its layout and clears them in
 * unbind. Each lookup is by id under the given root and throws if a view is missing or of the
 * wrong type. No click listeners are set up, since the activity wires its back icon itself, so
 * unbind has nothing to detach.
 */
package com.cn.rendavan.activitys.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;

public class DownlodTypeListActivity_ViewBinding implements Unbinder {
  private DownlodTypeListActivity target;

  public DownlodTypeListActivity_ViewBinding(DownlodTypeListActivity target) {
    // Uses the decor view as root, so it must run after setContentView, as ButterKnife.bind in
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public DownlodTypeListActivity_ViewBinding(DownlodTypeListActivity target, View source) {
    this.target = target;

    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.title_toolButtons = Utils.findRequiredViewAsType(source, R.id.title_toolButtons, "field 'title_toolButtons'", TextView.class);
    target.title_toolButtonss = Utils.findRequiredViewAsType(source, R.id.title_toolButtonss, "field 'title_toolButtonss'", TextView.class);
    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    // linone is taken as a plain View, so no type check applies.
    target.linone = Utils.findRequiredView(source, R.id.linone, "field 'linone'");
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DownlodTypeListActivity target = this.target;
    // Calling unbind twice throws; the target reference is cleared first, so any later call fails
    // the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.title_toolButtons = null;
    target.title_toolButtonss = null;
    target.titleBackIcon = null;
    target.linone = null;
    target.xTablayout = null;
    target.viewpager = null;
  }
}
