/*
 * Wires ShequDynamicFragment's layout to its fields and its click handler. The constructor assigns
 * each tab's label, number text, clickable row and extra LinearLayout, plus the ViewPager. The
 * four rows also get a debounced listener forwarding to onViewClicked. Those rows are kept in this
 * object's own fields so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.cn.rendavan.fragments.shequ;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequDynamicFragment_ViewBinding implements Unbinder {
  private ShequDynamicFragment target;

  /**
   * Each of these four holds one clickable row so unbind can remove its listener; the fragment's
   * matching field is already nulled by then, so it can't be used for that.
   */
  private View viewDynamic;

  private View viewZhuanlan;

  private View viewHuati;

  private View viewCaiji;

  public ShequDynamicFragment_ViewBinding(final ShequDynamicFragment target, View source) {
    this.target = target;

    View view;
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tvDynamic, "field 'tvDynamic'", TextView.class);
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tvDynamicNum, "field 'tvDynamicNum'", TextView.class);
    // findRequiredView plus castView is used instead of one typed lookup because the raw view is
    // needed both for the field and for the listener. The description names both, so a missing id
    // reports the field and the method.
    view = Utils.findRequiredView(source, R.id.llDynamic, "field 'llDynamic' and method 'onViewClicked'");
    target.llDynamic = Utils.castView(view, R.id.llDynamic, "field 'llDynamic'", LinearLayout.class);
    viewDynamic = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // doesn't run onViewClicked twice. The anonymous class captures target, which is why unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llDynamicView = Utils.findRequiredViewAsType(source, R.id.llDynamicView, "field 'llDynamicView'", LinearLayout.class);
    target.tvZhuanlan = Utils.findRequiredViewAsType(source, R.id.tvZhuanlan, "field 'tvZhuanlan'", TextView.class);
    target.tvZhuanlanNum = Utils.findRequiredViewAsType(source, R.id.tvZhuanlanNum, "field 'tvZhuanlanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llZhuanlan, "field 'llZhuanlan' and method 'onViewClicked'");
    target.llZhuanlan = Utils.castView(view, R.id.llZhuanlan, "field 'llZhuanlan'", LinearLayout.class);
    viewZhuanlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llZhuanlanView = Utils.findRequiredViewAsType(source, R.id.llZhuanlanView, "field 'llZhuanlanView'", LinearLayout.class);
    target.tvHuati = Utils.findRequiredViewAsType(source, R.id.tvHuati, "field 'tvHuati'", TextView.class);
    target.tvHuatiNum = Utils.findRequiredViewAsType(source, R.id.tvHuatiNum, "field 'tvHuatiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHuati, "field 'llHuati' and method 'onViewClicked'");
    target.llHuati = Utils.castView(view, R.id.llHuati, "field 'llHuati'", LinearLayout.class);
    viewHuati = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llHuatiView = Utils.findRequiredViewAsType(source, R.id.llHuatiView, "field 'llHuatiView'", LinearLayout.class);
    target.tvCaiji = Utils.findRequiredViewAsType(source, R.id.tvCaiji, "field 'tvCaiji'", TextView.class);
    target.tvCaijiNum = Utils.findRequiredViewAsType(source, R.id.tvCaijiNum, "field 'tvCaijiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCaiji, "field 'llCaiji' and method 'onViewClicked'");
    target.llCaiji = Utils.castView(view, R.id.llCaiji, "field 'llCaiji'", LinearLayout.class);
    viewCaiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCaijiView = Utils.findRequiredViewAsType(source, R.id.llCaijiView, "field 'llCaijiView'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShequDynamicFragment target = this.target;
    // A second call fails here, which also keeps the listener fields below from being dereferenced
    // after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDynamic = null;
    target.tvDynamicNum = null;
    target.llDynamic = null;
    target.llDynamicView = null;
    target.tvZhuanlan = null;
    target.tvZhuanlanNum = null;
    target.llZhuanlan = null;
    target.llZhuanlanView = null;
    target.tvHuati = null;
    target.tvHuatiNum = null;
    target.llHuati = null;
    target.llHuatiView = null;
    target.tvCaiji = null;
    target.tvCaijiNum = null;
    target.llCaiji = null;
    target.llCaijiView = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // fragment, so the views no longer keep it reachable.
    viewDynamic.setOnClickListener(null);
    viewDynamic = null;
    viewZhuanlan.setOnClickListener(null);
    viewZhuanlan = null;
    viewHuati.setOnClickListener(null);
    viewHuati = null;
    viewCaiji.setOnClickListener(null);
    viewCaiji = null;
  }
}
