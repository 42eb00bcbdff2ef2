/*
 * Binds FmHomeFragment's view fields to views in the inflated layout and wires five of them
 * (search bar, history, play, retry, rl_view) to the fragment's single onViewClicked handler. The
 * constructor must run after the layout exists, because every lookup is required and fails on a
 * missing id or a wrong view type. The five clickable views are also kept here so that unbind can
 * detach their listeners. unbind reverses the work once: it clears the target's fields and
 * listeners, and a second call throws.
 */
package com.cn.rendavan.fragments.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;

public class FmHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value is how unbind detects that the bindings were already cleared.
   */
  private FmHomeFragment target;

  /**
   * Only views that received a click listener are kept, so unbind can remove exactly those
   * listeners without looking them up again.
   */
  private View llSearchClick;
  private View historydataClick;
  private View imageplayClick;
  private View ivResumClick;
  private View rlViewClick;

  /**
   * Each Utils lookup throws if the id is absent or the view is not of the requested class; the
   * quoted description is only used to build that error message.
   */
  public FmHomeFragment_ViewBinding(final FmHomeFragment target, View source) {
    this.target = target;

    target.seachdata = Utils.findRequiredViewAsType(source, R.id.seachdata, "field 'seachdata'", ImageView.class);
    target.inputname = Utils.findRequiredViewAsType(source, R.id.inputname, "field 'inputname'", TextView.class);
    View view;
    // Clickable views follow a three-step pattern: a generic lookup, a cast to the field's type,
    // then storing the view for unbind. The one local 'view' is reused for each of them.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchClick = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historydata, "field 'historydata' and method 'onViewClicked'");
    target.historydata = Utils.castView(view, R.id.historydata, "field 'historydata'", ImageView.class);
    historydataClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageplay, "field 'imageplay' and method 'onViewClicked'");
    target.imageplay = Utils.castView(view, R.id.imageplay, "field 'imageplay'", ImageView.class);
    imageplayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and typed in a single call.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.fenlei = Utils.findRequiredViewAsType(source, R.id.fenlei, "field 'fenlei'", ImageView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_resum, "field 'iv_resum' and method 'onViewClicked'");
    target.iv_resum = Utils.castView(view, R.id.iv_resum, "field 'iv_resum'", ImageView.class);
    ivResumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_erro = Utils.findRequiredViewAsType(source, R.id.ll_erro, "field 'll_erro'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_view, "field 'rl_view' and method 'onViewClicked'");
    target.rl_view = Utils.castView(view, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
    rlViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FmHomeFragment target = this.target;
    // Guards against a double unbind; the target is cleared right after, so a second call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.llContent = null;

    // Removing the listeners also drops the anonymous classes, each of which captured the fragment
    // through 'target'.
    llSearchClick.setOnClickListener(null);
    llSearchClick = null;
    historydataClick.setOnClickListener(null);
    historydataClick = null;
    imageplayClick.setOnClickListener(null);
    imageplayClick = null;
    ivResumClick.setOnClickListener(null);
    ivResumClick = null;
    rlViewClick.setOnClickListener(null);
    rlViewClick = null;
  }
}
