/*
 * Connects the school detail screen's layout to its activity. The constructor looks up each
 * required view by id and stores it in the matching activity field. Nine of those views also get a
 * click listener that passes the clicked view to the activity's single onViewClicked(View). Those
 * nine views are kept in this object's own fields so unbind can detach them later. unbind reverses
 * the work: it drops the activity reference, nulls every field it filled and removes every
 * listener, and it can run only once per instance.
 */
package com.cn.rendavan.home.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;
import com.cn.rendavan.views.LabelsView;
import com.cn.rendavan.views.WrapContentHeightViewPager;

/**
 * 学校详情
 */
public class HomeSchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private HomeSchoolDetailActivity target;

  /**
   * Each of the nine view7f0a... fields keeps one clickable view, because unbind needs it later to
   * remove that view's listener.
   */
  private View view7f0a050a;

  private View view7f0a123f;

  private View view7f0a1408;

  private View view7f0a1038;

  private View view7f0a10c0;

  private View view7f0a01f5;

  private View view7f0a01f6;

  private View view7f0a01f7;

  private View view7f0a05ad;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window; it must
   * run after the layout is set, or the required lookups throw.
   */
  public HomeSchoolDetailActivity_ViewBinding(HomeSchoolDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and target is final so the anonymous listeners below
   * can call it.
   */
  public HomeSchoolDetailActivity_ViewBinding(final HomeSchoolDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted text names the field in that error message.
    target.gaosibj = Utils.findRequiredViewAsType(source, R.id.gaosibj, "field 'gaosibj'", ImageView.class);
    // Views that also take a listener are looked up in two steps: findRequiredView keeps the
    // untyped View for setOnClickListener and the view7f0a050a field, then castView checks the
    // type for the activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a050a = view;
    // Every listener here forwards to the same onViewClicked, so the activity must tell the
    // sources apart by view id; DebouncingOnClickListener ignores repeat clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSchoolLogo = Utils.findRequiredViewAsType(source, R.id.iv_school_logo, "field 'ivSchoolLogo'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvSchoolShort = Utils.findRequiredViewAsType(source, R.id.tv_school_short, "field 'tvSchoolShort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_school_web, "field 'tv_school_web' and method 'onViewClicked'");
    target.tv_school_web = Utils.castView(view, R.id.tv_school_web, "field 'tv_school_web'", TextView.class);
    view7f0a123f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSchoolAddress = Utils.findRequiredViewAsType(source, R.id.iv_school_address, "field 'ivSchoolAddress'", ImageView.class);
    target.tvSchoolAddress = Utils.findRequiredViewAsType(source, R.id.tv_school_address, "field 'tvSchoolAddress'", TextView.class);
    target.tvTable1 = Utils.findRequiredViewAsType(source, R.id.tv_table_1, "field 'tvTable1'", TextView.class);
    target.tvTable12 = Utils.findRequiredViewAsType(source, R.id.tv_table_12, "field 'tvTable12'", TextView.class);
    target.tvTable13 = Utils.findRequiredViewAsType(source, R.id.tv_table_13, "field 'tvTable13'", TextView.class);
    target.clSchoolCard = Utils.findRequiredViewAsType(source, R.id.cl_school_card, "field 'clSchoolCard'", ConstraintLayout.class);
    target.tvSchoolView = Utils.findRequiredViewAsType(source, R.id.tv_school_view, "field 'tvSchoolView'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvSchoolBrief = Utils.findRequiredViewAsType(source, R.id.tv_school_brief, "field 'tvSchoolBrief'", TextView.class);
    // viewBrief is bound as a plain View, so no cast or type check is made.
    target.viewBrief = Utils.findRequiredView(source, R.id.view_brief, "field 'viewBrief'");
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    // view_master is also a plain View and is assigned to viewMaster without castView.
    view = Utils.findRequiredView(source, R.id.view_master, "field 'viewMaster' and method 'onViewClicked'");
    target.viewMaster = view;
    view7f0a1408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_Apply, "field 'tvApply'", TextView.class);
    view7f0a1038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'onViewClicked'");
    target.tvConsult = Utils.castView(view, R.id.tv_consult, "field 'tvConsult'", TextView.class);
    view7f0a10c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_tab_1, "field 'clTab1' and method 'onViewClicked'");
    target.clTab1 = Utils.castView(view, R.id.cl_tab_1, "field 'clTab1'", ConstraintLayout.class);
    view7f0a01f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_tab_2, "field 'clTab2' and method 'onViewClicked'");
    target.clTab2 = Utils.castView(view, R.id.cl_tab_2, "field 'clTab2'", ConstraintLayout.class);
    view7f0a01f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.viewCourse = Utils.findRequiredView(source, R.id.view_course, "field 'viewCourse'");
    view = Utils.findRequiredView(source, R.id.cl_tab_3, "field 'clTab3' and method 'onViewClicked'");
    target.clTab3 = Utils.castView(view, R.id.cl_tab_3, "field 'clTab3'", ConstraintLayout.class);
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // The type check fails here if the layout puts any class other than WrapContentHeightViewPager
    // under this id.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", WrapContentHeightViewPager.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.recyclerView_tab = Utils.findRequiredViewAsType(source, R.id.recyclerView_tab, "field 'recyclerView_tab'", RecyclerView.class);
    // iv_school_web has no activity field; it is looked up only to attach the click handler, so
    // view7f0a05ad is the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_school_web, "method 'onViewClicked'");
    view7f0a05ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all 31 bound activity fields and the nine listeners; after this the activity must no
   * longer use those fields.
   */
  @Override
  public void unbind() {
    HomeSchoolDetailActivity target = this.target;
    // A second call finds target already null and throws, instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first to mark the binding as spent, while the local copy lets the rest
    // of the method reach the activity.
    this.target = null;

    target.gaosibj = null;
    target.ivBack = null;
    target.ivSchoolLogo = null;
    target.tvSchoolName = null;
    target.tvSchoolShort = null;
    target.tv_school_web = null;
    target.ivSchoolAddress = null;
    target.tvSchoolAddress = null;
    target.tvTable1 = null;
    target.tvTable12 = null;
    target.tvTable13 = null;
    target.clSchoolCard = null;
    target.tvSchoolView = null;
    target.recyclerview = null;
    target.tvSchoolBrief = null;
    target.viewBrief = null;
    target.tvMaster = null;
    target.viewMaster = null;
    target.tvApply = null;
    target.tvConsult = null;
    target.llBottom = null;
    target.clTab1 = null;
    target.clTab2 = null;
    target.tvCourse = null;
    target.viewCourse = null;
    target.clTab3 = null;
    target.llTab = null;
    target.viewpage = null;
    target.xTablayout = null;
    target.labels = null;
    target.recyclerView_tab = null;

    // Each listener captured the final target from the constructor, so removing the listeners
    // stops the views from keeping the activity reachable; each view field is then nulled too.
    view7f0a050a.setOnClickListener(null);
    view7f0a050a = null;
    view7f0a123f.setOnClickListener(null);
    view7f0a123f = null;
    view7f0a1408.setOnClickListener(null);
    view7f0a1408 = null;
    view7f0a1038.setOnClickListener(null);
    view7f0a1038 = null;
    view7f0a10c0.setOnClickListener(null);
    view7f0a10c0 = null;
    view7f0a01f5.setOnClickListener(null);
    view7f0a01f5 = null;
    view7f0a01f6.setOnClickListener(null);
    view7f0a01f6 = null;
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
    view7f0a05ad.setOnClickListener(null);
    view7f0a05ad = null;
  }
}
