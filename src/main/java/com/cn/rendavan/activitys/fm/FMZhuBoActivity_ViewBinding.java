/*
 * Connects FMZhuBoActivity's fields to views under a root: header images and texts, three
 * RecyclerViews and the collapsing app bar parts. Clicks on seven of these views go to the
 * activity's single onViewClicked. Every lookup is required, so a layout that lacks any id, or
 * holds a view of another type there, makes construction throw. Views with listeners are also kept
 * here so unbind can detach them after clearing the activity's references, and unbind works only
 * once.
 */
package com.cn.rendavan.activitys.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class FMZhuBoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private FMZhuBoActivity target;

  /**
   * Seven stored views, one per click-bound id, each kept only so unbind can remove its listener.
   */
  private View viewGuanzhustatus;

  private View viewTitleBackIcon;

  private View viewMoreshengyin;

  private View viewMorezhuanji2;

  private View viewHuanyipi;

  private View viewPlayyinstatus;

  private View viewTvEdit;

  public FMZhuBoActivity_ViewBinding(FMZhuBoActivity target) {
    // The decor view is the root, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FMZhuBoActivity_ViewBinding(final FMZhuBoActivity target, View source) {
    this.target = target;

    View view;
    // mGuanZhuStatus is both an ImageView field and a click source; the same View object is also
    // stored in viewGuanzhustatus.
    view = Utils.findRequiredView(source, R.id.guanzhustatus, "field 'mGuanZhuStatus' and method 'onViewClicked'");
    target.mGuanZhuStatus = Utils.castView(view, R.id.guanzhustatus, "field 'mGuanZhuStatus'", ImageView.class);
    viewGuanzhustatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one cast in the same call and keep no extra reference, because no
    // listener is attached.
    target.mBjImageView = Utils.findRequiredViewAsType(source, R.id.bjimage, "field 'mBjImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    // Three RecyclerViews (recyclerviewZj, recyclerviewSy, recyclerviewTj) are bound separately;
    // no adapter or layout manager is set here.
    target.recyclerviewZj = Utils.findRequiredViewAsType(source, R.id.recyclerviewZj, "field 'recyclerviewZj'", RecyclerView.class);
    target.mShouTingAndGuanZhu = Utils.findRequiredViewAsType(source, R.id.shoutingandguanzhu, "field 'mShouTingAndGuanZhu'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.zhuanjilogoi, "field 'mLogo'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mQianMIng = Utils.findRequiredViewAsType(source, R.id.qianming, "field 'mQianMIng'", TextView.class);
    target.mZhuanJinum = Utils.findRequiredViewAsType(source, R.id.zhuanjinum, "field 'mZhuanJinum'", TextView.class);
    target.shengyincount = Utils.findRequiredViewAsType(source, R.id.shengyincount, "field 'shengyincount'", TextView.class);
    // moreshengyin is cast to LinearLayout, so the element at that id must be a LinearLayout or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.moreshengyin, "field 'moreshengyin' and method 'onViewClicked'");
    target.moreshengyin = Utils.castView(view, R.id.moreshengyin, "field 'moreshengyin'", LinearLayout.class);
    viewMoreshengyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewSy = Utils.findRequiredViewAsType(source, R.id.recyclerviewSy, "field 'recyclerviewSy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.morezhuanji2, "field 'morezhuanji2' and method 'onViewClicked'");
    target.morezhuanji2 = Utils.castView(view, R.id.morezhuanji2, "field 'morezhuanji2'", LinearLayout.class);
    viewMorezhuanji2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // huanyipi is a clickable TextView. Its clicks reach the same handler as the other six, which
    // tells them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.huanyipi, "field 'huanyipi' and method 'onViewClicked'");
    target.huanyipi = Utils.castView(view, R.id.huanyipi, "field 'huanyipi'", TextView.class);
    viewHuanyipi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewTj = Utils.findRequiredViewAsType(source, R.id.recyclerviewTj, "field 'recyclerviewTj'", RecyclerView.class);
    // The app bar and collapsing toolbar come from the Material library and are bound like any
    // other view; binding fails if the layout has another type at these ids.
    target.appbarStores = Utils.findRequiredViewAsType(source, R.id.appbar_stores, "field 'appbarStores'", AppBarLayout.class);
    target.collapsingStore = Utils.findRequiredViewAsType(source, R.id.collapsing_store, "field 'collapsingStore'", CollapsingToolbarLayout.class);
    // layouttop and gaosigjlayout are RelativeLayouts with no handlers, so they need no stored
    // reference.
    target.layouttop = Utils.findRequiredViewAsType(source, R.id.layouttop, "field 'layouttop'", RelativeLayout.class);
    target.gaosigjlayout = Utils.findRequiredViewAsType(source, R.id.gaosigjlayout, "field 'gaosigjlayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.playyinstatus, "field 'playyinstatus' and method 'onViewClicked'");
    target.playyinstatus = Utils.castView(view, R.id.playyinstatus, "field 'playyinstatus'", ImageView.class);
    viewPlayyinstatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gengxinzhongstatus = Utils.findRequiredViewAsType(source, R.id.gengxinzhongstatus, "field 'gengxinzhongstatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FMZhuBoActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 25 fields assigned in the constructor are nulled, so the activity must not use any of
    // them after unbind.
    target.mGuanZhuStatus = null;
    target.mBjImageView = null;
    target.titleBackIcon = null;
    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.recyclerviewZj = null;
    target.mShouTingAndGuanZhu = null;
    target.mLogo = null;
    target.mName = null;
    target.mQianMIng = null;
    target.mZhuanJinum = null;
    target.shengyincount = null;
    target.moreshengyin = null;
    target.recyclerviewSy = null;
    target.morezhuanji2 = null;
    target.huanyipi = null;
    target.recyclerviewTj = null;
    target.appbarStores = null;
    target.collapsingStore = null;
    target.layouttop = null;
    target.gaosigjlayout = null;
    target.playyinstatus = null;
    target.gengxinzhongstatus = null;
    target.tvEdit = null;

    // The listeners are cleared through the stored views because the activity's fields above are
    // already null; each of the seven is then dropped.
    viewGuanzhustatus.setOnClickListener(null);
    viewGuanzhustatus = null;
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewMoreshengyin.setOnClickListener(null);
    viewMoreshengyin = null;
    viewMorezhuanji2.setOnClickListener(null);
    viewMorezhuanji2 = null;
    viewHuanyipi.setOnClickListener(null);
    viewHuanyipi = null;
    viewPlayyinstatus.setOnClickListener(null);
    viewPlayyinstatus = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
