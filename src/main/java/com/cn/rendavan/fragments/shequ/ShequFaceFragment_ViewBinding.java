/*
 * Connects ShequFaceFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it in the fragment. It also wires the four
 * ll*View tab blocks to the fragment's onViewClicked. unbind reverses this once, clearing the
 * fragment's fields and removing the click listeners it set.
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

public class ShequFaceFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private ShequFaceFragment target;

  /**
   * The clickable views are kept here so that unbind can still remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View llDynamicViewRef;
  private View llZhuanlanViewRef;
  private View llHuatiViewRef;
  private View llCaijiViewRef;

  public ShequFaceFragment_ViewBinding(final ShequFaceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or has another
    // type, so the layout must contain every one of these ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tvDynamicNum, "field 'tvDynamicNum'", TextView.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.llDynamic, "field 'llDynamic'", LinearLayout.class);
    // A clickable view is first found as a plain View and then cast for the field. The same object
    // can then be kept in the Ref field and given a listener.
    view = Utils.findRequiredView(source, R.id.llDynamicView, "field 'llDynamicView' and method 'onViewClicked'");
    target.llDynamicView = Utils.castView(view, R.id.llDynamicView, "field 'llDynamicView'", LinearLayout.class);
    llDynamicViewRef = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then forwards the clicked view to
    // onViewClicked, whose id picks the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tvDynamic, "field 'tvDynamic'", TextView.class);
    target.tvZhuanlan = Utils.findRequiredViewAsType(source, R.id.tvZhuanlan, "field 'tvZhuanlan'", TextView.class);
    target.tvZhuanlanNum = Utils.findRequiredViewAsType(source, R.id.tvZhuanlanNum, "field 'tvZhuanlanNum'", TextView.class);
    target.llZhuanlan = Utils.findRequiredViewAsType(source, R.id.llZhuanlan, "field 'llZhuanlan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llZhuanlanView, "field 'llZhuanlanView' and method 'onViewClicked'");
    target.llZhuanlanView = Utils.castView(view, R.id.llZhuanlanView, "field 'llZhuanlanView'", LinearLayout.class);
    llZhuanlanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuati = Utils.findRequiredViewAsType(source, R.id.tvHuati, "field 'tvHuati'", TextView.class);
    target.tvHuatiNum = Utils.findRequiredViewAsType(source, R.id.tvHuatiNum, "field 'tvHuatiNum'", TextView.class);
    target.llHuati = Utils.findRequiredViewAsType(source, R.id.llHuati, "field 'llHuati'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llHuatiView, "field 'llHuatiView' and method 'onViewClicked'");
    target.llHuatiView = Utils.castView(view, R.id.llHuatiView, "field 'llHuatiView'", LinearLayout.class);
    llHuatiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCaiji = Utils.findRequiredViewAsType(source, R.id.tvCaiji, "field 'tvCaiji'", TextView.class);
    target.tvCaijiNum = Utils.findRequiredViewAsType(source, R.id.tvCaijiNum, "field 'tvCaijiNum'", TextView.class);
    target.llCaiji = Utils.findRequiredViewAsType(source, R.id.llCaiji, "field 'llCaiji'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llCaijiView, "field 'llCaijiView' and method 'onViewClicked'");
    target.llCaijiView = Utils.castView(view, R.id.llCaijiView, "field 'llCaijiView'", LinearLayout.class);
    llCaijiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShequFaceFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's network callbacks see that the view is gone through
    // their null check on tvDynamicNum.
    target.viewPager = null;
    target.tvDynamicNum = null;
    target.llDynamic = null;
    target.llDynamicView = null;
    target.tvDynamic = null;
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

    // Removing the listeners means these views no longer call back into the fragment.
    llDynamicViewRef.setOnClickListener(null);
    llDynamicViewRef = null;
    llZhuanlanViewRef.setOnClickListener(null);
    llZhuanlanViewRef = null;
    llHuatiViewRef.setOnClickListener(null);
    llHuatiViewRef = null;
    llCaijiViewRef.setOnClickListener(null);
    llCaijiViewRef = null;
  }
}
