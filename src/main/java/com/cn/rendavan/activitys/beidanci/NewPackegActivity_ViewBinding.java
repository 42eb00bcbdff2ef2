/*
 * Connects NewPackegActivity's annotated view fields to views in its layout and routes clicks on
 * the back icon and the three tab texts to onViewClicked. The constructor looks up each view from
 * a root and fails if a required one is missing or has the wrong type. It keeps the clickable
 * views so unbind can detach their listeners. unbind clears the activity's fields and listeners
 * and may run only once.
 */
package com.cn.rendavan.activitys.beidanci;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class NewPackegActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  private NewPackegActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View viewTitleBackIcon;

  private View viewTvPackegTuijian;

  private View viewTvPackegMianfei;

  private View viewTvPackegFuli;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView has
   * installed the layout.
   */
  public NewPackegActivity_ViewBinding(NewPackegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPackegActivity_ViewBinding(final NewPackegActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a fast
    // double tap on any bound view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_packeg_tuijian, "field 'tvPackegTuijian' and method 'onViewClicked'");
    target.tvPackegTuijian = Utils.castView(view, R.id.tv_packeg_tuijian, "field 'tvPackegTuijian'", TextView.class);
    viewTvPackegTuijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_packeg_mianfei, "field 'tvPackegMianfei' and method 'onViewClicked'");
    target.tvPackegMianfei = Utils.castView(view, R.id.tv_packeg_mianfei, "field 'tvPackegMianfei'", TextView.class);
    viewTvPackegMianfei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_packeg_fuli, "field 'tvPackegFuli' and method 'onViewClicked'");
    target.tvPackegFuli = Utils.castView(view, R.id.tv_packeg_fuli, "field 'tvPackegFuli'", TextView.class);
    viewTvPackegFuli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpagerdata = Utils.findRequiredViewAsType(source, R.id.viewpagerdata, "field 'viewpagerdata'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewPackegActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.tvPackegTuijian = null;
    target.tvPackegMianfei = null;
    target.tvPackegFuli = null;
    target.viewpagerdata = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvPackegTuijian.setOnClickListener(null);
    viewTvPackegTuijian = null;
    viewTvPackegMianfei.setOnClickListener(null);
    viewTvPackegMianfei = null;
    viewTvPackegFuli.setOnClickListener(null);
    viewTvPackegFuli = null;
  }
}
