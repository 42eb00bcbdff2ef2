/*
 * Connects HomePagePersonalActivity's view fields and click handler to the views of its layout.
 * The constructor finds each view by id under the source view, which defaults to the window's
 * decor view, and casts it to the field's type. For the eight clickable views it also keeps the
 * raw view and attaches a debouncing listener that forwards to onViewClicked. unbind drops the
 * target, nulls every view field and detaches those listeners; calling it twice throws.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.CircleImageView;
import com.cn.rendavan.views.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class HomePagePersonalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private HomePagePersonalActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View ivFinishView;
  private View ivMoreView;
  private View ivLogoView;
  private View tvDtView;
  private View tvFaceView;
  private View tvLfView;
  private View llBiaoqianView;
  private View tvEditView;

  public HomePagePersonalActivity_ViewBinding(HomePagePersonalActivity target) {
    // Binds against the decor view, so it must run after setContentView, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public HomePagePersonalActivity_ViewBinding(final HomePagePersonalActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; the quoted field description is used only in the error message
    // when the id is missing or has the wrong type.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    target.gaosibj = Utils.findRequiredViewAsType(source, R.id.gaosibj, "field 'gaosibj'", ImageView.class);
    // Clickable views are found and cast in two steps, so the raw view can be kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // ButterKnife's debouncing listener clears a flag shared by all such listeners and re-enables
    // it on the next main-loop pass, so a rapid double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same handler, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", CircleImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.innerlistdata = Utils.findRequiredViewAsType(source, R.id.innerlistdata, "field 'innerlistdata'", GridView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDt, "field 'tvDt' and method 'onViewClicked'");
    target.tvDt = Utils.castView(view, R.id.tvDt, "field 'tvDt'", TextView.class);
    tvDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onViewClicked'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
    tvFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLf, "field 'tvLf' and method 'onViewClicked'");
    target.tvLf = Utils.castView(view, R.id.tvLf, "field 'tvLf'", TextView.class);
    tvLfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBiaoqian, "field 'llBiaoqian' and method 'onViewClicked'");
    target.llBiaoqian = Utils.castView(view, R.id.llBiaoqian, "field 'llBiaoqian'", LinearLayout.class);
    llBiaoqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBiaoqian = Utils.findRequiredViewAsType(source, R.id.tvBiaoqian, "field 'tvBiaoqian'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tvContext, "field 'tvContext'", TextView.class);
    // The layout id collapsing_store maps to the field collapsingStore, and appbar_stores maps to
    // appbarStores.
    target.collapsingStore = Utils.findRequiredViewAsType(source, R.id.collapsing_store, "field 'collapsingStore'", CollapsingToolbarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbarStores = Utils.findRequiredViewAsType(source, R.id.appbar_stores, "field 'appbarStores'", AppBarLayout.class);
    target.viewpagerdata = Utils.findRequiredViewAsType(source, R.id.viewpagerdata, "field 'viewpagerdata'", ViewPager.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and cleared first, so a repeated call fails the null check
    // instead of running twice.
    HomePagePersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.statusBarView = null;
    target.gaosibj = null;
    target.ivFinish = null;
    target.ivMore = null;
    target.ivBg = null;
    target.ivLogo = null;
    target.ivSex = null;
    target.ivVip = null;
    target.ivTag = null;
    target.llUser = null;
    target.innerlistdata = null;
    target.llTag = null;
    target.tvDt = null;
    target.tvFace = null;
    target.tvLf = null;
    target.llBiaoqian = null;
    target.tvID = null;
    target.tvName = null;
    target.tvEdit = null;
    target.tvBiaoqian = null;
    target.tvContext = null;
    target.collapsingStore = null;
    target.tabs = null;
    target.appbarStores = null;
    target.viewpagerdata = null;
    target.cl = null;

    // Listeners are removed through the saved views because the activity's fields are already
    // null; each saved view is then cleared.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvDtView.setOnClickListener(null);
    tvDtView = null;
    tvFaceView.setOnClickListener(null);
    tvFaceView = null;
    tvLfView.setOnClickListener(null);
    tvLfView = null;
    llBiaoqianView.setOnClickListener(null);
    llBiaoqianView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
