/*
 * Binds the fragment's annotated view fields to views found by id in the source view, and routes
 * clicks from eight views to onViewClicked. A view that is missing or of the wrong type makes the
 * lookup throw, so each id must exist in both the portrait and landscape layouts. Click sources
 * are kept in fields so unbind can detach their listeners after clearing the view fields.
 */
package com.cn.rendavan.fragments.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;
import com.cn.rendavan.widget.HomeViewPaper;

/**
 * One instance serves one fragment view; unbind may be called only once per instance.
 */
public class ShequHomeFragment_ViewBinding implements Unbinder {
  private ShequHomeFragment target;

  /**
   * Click source views, kept only so unbind can remove their listeners. Four of them (rlMess,
   * tv_check_fm, fm_seach_data, tv_check_ai) have no matching field on the fragment.
   */
  private View llSearchView;
  private View historydataView;
  private View ivResumView;
  private View rlViewView;
  private View tvCheckFmView;
  private View fmSeachDataView;
  private View tvCheckAiView;
  private View rlMessView;

  /**
   * Assigns each field and attaches each listener in order; a failed lookup stops the constructor
   * part way, leaving later fields unassigned.
   */
  public ShequHomeFragment_ViewBinding(final ShequHomeFragment target, View source) {
    this.target = target;

    target.seachdata = Utils.findRequiredViewAsType(source, R.id.seachdata, "field 'seachdata'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.inputname = Utils.findRequiredViewAsType(source, R.id.inputname, "field 'inputname'", TextView.class);
    View view;
    // For views that are both a field and a click source, the view is looked up once and then
    // cast, so the field and the listener share the same view object.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historydata, "field 'historydata' and method 'onViewClicked'");
    target.historydata = Utils.castView(view, R.id.historydata, "field 'historydata'", TextView.class);
    historydataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageplay = Utils.findRequiredViewAsType(source, R.id.imageplay, "field 'imageplay'", ImageView.class);
    target.huidaostart = Utils.findRequiredViewAsType(source, R.id.huidaostart, "field 'huidaostart'", ImageView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.fenlei = Utils.findRequiredViewAsType(source, R.id.fenlei, "field 'fenlei'", ImageView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", HomeViewPaper.class);
    view = Utils.findRequiredView(source, R.id.iv_resum, "field 'iv_resum' and method 'onViewClicked'");
    target.iv_resum = Utils.castView(view, R.id.iv_resum, "field 'iv_resum'", ImageView.class);
    ivResumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_erro = Utils.findRequiredViewAsType(source, R.id.ll_erro, "field 'll_erro'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_view, "field 'rl_view' and method 'onViewClicked'");
    target.rl_view = Utils.castView(view, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
    rlViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only view: it gets a listener but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.rlMess, "method 'onViewClicked'");
    rlMessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_fm, "method 'onViewClicked'");
    tvCheckFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_seach_data, "method 'onViewClicked'");
    fmSeachDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_ai, "method 'onViewClicked'");
    tvCheckAiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then detaches and drops every stored click listener.
   */
  @Override
  public void unbind() {
    ShequHomeFragment target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seachdata = null;
    target.tvNum = null;
    target.inputname = null;
    target.llSearch = null;
    target.historydata = null;
    target.imageplay = null;
    target.huidaostart = null;
    target.xTablayout = null;
    target.fenlei = null;
    target.viewpage = null;
    target.iv_resum = null;
    target.ll_erro = null;
    target.rl_view = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
    historydataView.setOnClickListener(null);
    historydataView = null;
    ivResumView.setOnClickListener(null);
    ivResumView = null;
    rlViewView.setOnClickListener(null);
    rlViewView = null;
    rlMessView.setOnClickListener(null);
    rlMessView = null;
    tvCheckFmView.setOnClickListener(null);
    tvCheckFmView = null;
    fmSeachDataView.setOnClickListener(null);
    fmSeachDataView = null;
    tvCheckAiView.setOnClickListener(null);
    tvCheckAiView = null;
  }
}
