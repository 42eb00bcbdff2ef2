/*
 * Connects OtherPagePersonalActivity's annotated fields to views in its layout. It also routes
 * taps on ivFinish, ivMore, ivLogo, ivFace and tvEdit to onViewClicked. The constructor looks up
 * each view under the given root and assigns it into the activity's fields. unbind later clears
 * those fields and the five click listeners, so each binding is released once.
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

public class OtherPagePersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private OtherPagePersonalActivity target;

  /**
   * Keeps the ivFinish view so unbind can remove its click listener. The next four fields do the
   * same for ivMore, ivLogo, ivFace and tvEdit, in that order.
   */
  private View view2131362928;

  private View view2131362965;

  private View view2131362962;

  private View view2131362926;

  private View view2131365663;

  public OtherPagePersonalActivity_ViewBinding(OtherPagePersonalActivity target) {
    // Uses the window's decor view as the root, so any id in the content view is found. It must be
    // called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OtherPagePersonalActivity_ViewBinding(final OtherPagePersonalActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the id is absent from the layout or the
    // view has the wrong type.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    target.gaosibj = Utils.findRequiredViewAsType(source, R.id.gaosibj, "field 'gaosibj'", ImageView.class);
    // Lookup and cast are split so the same view can be kept for its listener, and the error text
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    view2131362928 = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the next main-loop
    // pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view on, so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    view2131362965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener only get a field assignment.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", CircleImageView.class);
    view2131362962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.innerlistdata = Utils.findRequiredViewAsType(source, R.id.innerlistdata, "field 'innerlistdata'", GridView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", LinearLayout.class);
    target.tvDt = Utils.findRequiredViewAsType(source, R.id.tvDt, "field 'tvDt'", TextView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tvFace, "field 'tvFace'", TextView.class);
    target.tvLf = Utils.findRequiredViewAsType(source, R.id.tvLf, "field 'tvLf'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFace, "field 'ivFace' and method 'onViewClicked'");
    target.ivFace = Utils.castView(view, R.id.ivFace, "field 'ivFace'", ImageView.class);
    view2131362926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    view2131365663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tvContext, "field 'tvContext'", TextView.class);
    target.tvBiaoqian = Utils.findRequiredViewAsType(source, R.id.tvBiaoqian, "field 'tvBiaoqian'", TextView.class);
    target.collapsingStore = Utils.findRequiredViewAsType(source, R.id.collapsing_store, "field 'collapsingStore'", CollapsingToolbarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbarStores = Utils.findRequiredViewAsType(source, R.id.appbar_stores, "field 'appbarStores'", AppBarLayout.class);
    target.viewpagerdata = Utils.findRequiredViewAsType(source, R.id.viewpagerdata, "field 'viewpagerdata'", ViewPager.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    OtherPagePersonalActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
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
    target.tvID = null;
    target.tvName = null;
    target.ivFace = null;
    target.tvEdit = null;
    target.tvContext = null;
    target.tvBiaoqian = null;
    target.collapsingStore = null;
    target.tabs = null;
    target.appbarStores = null;
    target.viewpagerdata = null;
    target.cl = null;

    // Each anonymous listener captures target, so removing it cuts the view's link back to the
    // activity.
    view2131362928.setOnClickListener(null);
    view2131362928 = null;
    view2131362965.setOnClickListener(null);
    view2131362965 = null;
    view2131362962.setOnClickListener(null);
    view2131362962 = null;
    view2131362926.setOnClickListener(null);
    view2131362926 = null;
    view2131365663.setOnClickListener(null);
    view2131365663 = null;
  }
}
