/*
 * Binds the fragment's twenty view fields from an inflated layout by resource id and sends clicks
 * from eleven of those views to the fragment's single onViewClicked handler. The constructor does
 * all lookups and listener wiring in one pass over the source view. unbind reverses this: it nulls
 * every bound field and detaches every listener it attached. The target field is the shared state
 * between the two, and once unbind has cleared it, a second call is rejected.
 */
package com.cn.rendavan.fragments.fm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;
import com.cn.rendavan.widget.HomeViewPaper;

public class FmAiHomeNewFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as already cleared.
   */
  private FmAiHomeNewFragment target;

  /**
   * Each *ClickView field keeps the exact view that received a listener, so unbind can still
   * detach it after the matching target field has been nulled.
   */
  private View llSearchClickView;

  private View historydataClickView;

  private View imageplayClickView;

  private View fenleiClickView;

  private View ivResumClickView;

  private View tvFenleiClickView;

  private View seachDataClickView;

  private View tvCheckFmClickView;

  private View clCircleClickView;

  private View clCheckAiClickView;

  private View flFmClickView;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is missing from source or the
   * view has the wrong type, so the layout must contain all twenty ids. Every listener passes the
   * clicked view to the same onViewClicked, so the fragment has to tell the eleven sources apart
   * by the view's id.
   */
  @UiThread
  public FmAiHomeNewFragment_ViewBinding(final FmAiHomeNewFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because that view is needed both for the
    // cast field and for the listener.
    View view;
    target.seachdata = Utils.findRequiredViewAsType(source, R.id.seachdata, "field 'seachdata'", ImageView.class);
    target.inputname = Utils.findRequiredViewAsType(source, R.id.inputname, "field 'inputname'", TextView.class);
    // Clickable views are first looked up as plain View and then cast, so one lookup serves both
    // the typed field and the stored click view.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchClickView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, so it holds the fragment
        // until setOnClickListener(null) in unbind.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.historydata, "field 'historydata' and method 'onViewClicked'");
    target.historydata = Utils.castView(view, R.id.historydata, "field 'historydata'", ImageView.class);
    historydataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageplay, "field 'imageplay' and method 'onViewClicked'");
    target.imageplay = Utils.castView(view, R.id.imageplay, "field 'imageplay'", ImageView.class);
    imageplayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab layout and the pager below are bound without listeners, so the fragment sets up
    // their behaviour itself.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.fenlei, "field 'fenlei' and method 'onViewClicked'");
    target.fenlei = Utils.castView(view, R.id.fenlei, "field 'fenlei'", ImageView.class);
    fenleiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", HomeViewPaper.class);
    view = Utils.findRequiredView(source, R.id.iv_resum, "field 'iv_resum' and method 'onViewClicked'");
    target.iv_resum = Utils.castView(view, R.id.iv_resum, "field 'iv_resum'", ImageView.class);
    ivResumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The error and container layouts are bound for visibility control only; clicks on them are
    // not routed here.
    target.ll_erro = Utils.findRequiredViewAsType(source, R.id.ll_erro, "field 'll_erro'", LinearLayout.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tv_fenlei' and method 'onViewClicked'");
    target.tv_fenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tv_fenlei'", TextView.class);
    tvFenleiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_data, "field 'seach_data' and method 'onViewClicked'");
    target.seach_data = Utils.castView(view, R.id.seach_data, "field 'seach_data'", ImageView.class);
    seachDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_fm, "field 'tv_check_fm' and method 'onViewClicked'");
    target.tv_check_fm = Utils.castView(view, R.id.tv_check_fm, "field 'tv_check_fm'", TextView.class);
    tvCheckFmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_check_circle = Utils.findRequiredViewAsType(source, R.id.tv_check_circle, "field 'tv_check_circle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_circle, "field 'cl_circle' and method 'onViewClicked'");
    target.cl_circle = Utils.castView(view, R.id.cl_circle, "field 'cl_circle'", ConstraintLayout.class);
    clCircleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl_cricle = Utils.findRequiredViewAsType(source, R.id.fl_cricle, "field 'fl_cricle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_check_ai, "field 'cl_check_ai' and method 'onViewClicked'");
    target.cl_check_ai = Utils.castView(view, R.id.cl_check_ai, "field 'cl_check_ai'", ConstraintLayout.class);
    clCheckAiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl_ai_oral_language = Utils.findRequiredViewAsType(source, R.id.fl_ai_oral_language, "field 'fl_ai_oral_language'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_fm, "field 'fl_fm' and method 'onViewClicked'");
    target.fl_fm = Utils.castView(view, R.id.fl_fm, "field 'fl_fm'", FrameLayout.class);
    flFmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FmAiHomeNewFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any view is touched, so a failure further down still leaves
    // this binding marked as cleared.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views of a destroyed layout.
    target.seachdata = null;
    target.inputname = null;
    target.llSearch = null;
    target.historydata = null;
    target.imageplay = null;
    target.xTablayout = null;
    target.fenlei = null;
    target.viewpage = null;
    target.iv_resum = null;
    target.ll_erro = null;
    target.rl_view = null;
    target.tv_fenlei = null;
    target.seach_data = null;
    target.tv_check_fm = null;
    target.tv_check_circle = null;
    target.cl_circle = null;
    target.fl_cricle = null;
    target.cl_check_ai = null;
    target.fl_ai_oral_language = null;
    target.fl_fm = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target.
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    historydataClickView.setOnClickListener(null);
    historydataClickView = null;
    imageplayClickView.setOnClickListener(null);
    imageplayClickView = null;
    fenleiClickView.setOnClickListener(null);
    fenleiClickView = null;
    ivResumClickView.setOnClickListener(null);
    ivResumClickView = null;
    tvFenleiClickView.setOnClickListener(null);
    tvFenleiClickView = null;
    seachDataClickView.setOnClickListener(null);
    seachDataClickView = null;
    tvCheckFmClickView.setOnClickListener(null);
    tvCheckFmClickView = null;
    clCircleClickView.setOnClickListener(null);
    clCircleClickView = null;
    clCheckAiClickView.setOnClickListener(null);
    clCheckAiClickView = null;
    flFmClickView.setOnClickListener(null);
    flFmClickView = null;
  }
}
