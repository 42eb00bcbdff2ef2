/*
 * Connects a ShequOtherDynamicFragment to its inflated layout. The constructor looks up every
 * required view by id in the source view and stores it in the fragment's fields. It also gives the
 * four row layouts debounced click listeners, and each one forwards to the fragment's single
 * onViewClicked. unbind reverses both steps, clearing the fragment's fields and detaching those
 * listeners, and it can succeed only once per binding.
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

public class ShequOtherDynamicFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private ShequOtherDynamicFragment target;

  /**
   * The four row views are kept only so unbind can remove the click listeners set on them. The
   * fragment's own fields are cleared separately.
   */
  private View llDynamicClickView;

  private View llZhuanlanClickView;

  private View llHuatiClickView;

  private View llCaijiClickView;

  public ShequOtherDynamicFragment_ViewBinding(final ShequOtherDynamicFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tvDynamic, "field 'tvDynamic'", TextView.class);
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tvDynamicNum, "field 'tvDynamicNum'", TextView.class);
    // Looked up as a plain View first because the same view both fills the llDynamic field and
    // receives the click listener. findRequiredView throws if the layout lacks the id, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.llDynamic, "field 'llDynamic' and method 'onViewClicked'");
    target.llDynamic = Utils.castView(view, R.id.llDynamic, "field 'llDynamic'", LinearLayout.class);
    llDynamicClickView = view;
    // Debounced, so a rapid second tap is dropped. The clicked view is passed through so
    // onViewClicked can switch on its id, which is how all four rows share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDynamicView = Utils.findRequiredViewAsType(source, R.id.llDynamicView, "field 'llDynamicView'", LinearLayout.class);
    target.tvZhuanlan = Utils.findRequiredViewAsType(source, R.id.tvZhuanlan, "field 'tvZhuanlan'", TextView.class);
    target.tvZhuanlanNum = Utils.findRequiredViewAsType(source, R.id.tvZhuanlanNum, "field 'tvZhuanlanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llZhuanlan, "field 'llZhuanlan' and method 'onViewClicked'");
    target.llZhuanlan = Utils.castView(view, R.id.llZhuanlan, "field 'llZhuanlan'", LinearLayout.class);
    llZhuanlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llZhuanlanView = Utils.findRequiredViewAsType(source, R.id.llZhuanlanView, "field 'llZhuanlanView'", LinearLayout.class);
    target.tvHuati = Utils.findRequiredViewAsType(source, R.id.tvHuati, "field 'tvHuati'", TextView.class);
    target.tvHuatiNum = Utils.findRequiredViewAsType(source, R.id.tvHuatiNum, "field 'tvHuatiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHuati, "field 'llHuati' and method 'onViewClicked'");
    target.llHuati = Utils.castView(view, R.id.llHuati, "field 'llHuati'", LinearLayout.class);
    llHuatiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHuatiView = Utils.findRequiredViewAsType(source, R.id.llHuatiView, "field 'llHuatiView'", LinearLayout.class);
    target.tvCaiji = Utils.findRequiredViewAsType(source, R.id.tvCaiji, "field 'tvCaiji'", TextView.class);
    target.tvCaijiNum = Utils.findRequiredViewAsType(source, R.id.tvCaijiNum, "field 'tvCaijiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCaiji, "field 'llCaiji' and method 'onViewClicked'");
    target.llCaiji = Utils.castView(view, R.id.llCaiji, "field 'llCaiji'", LinearLayout.class);
    llCaijiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCaijiView = Utils.findRequiredViewAsType(source, R.id.llCaijiView, "field 'llCaijiView'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShequOtherDynamicFragment target = this.target;
    // The target is read and nulled before anything else, so a repeated unbind fails here instead
    // of touching fields that are already cleared.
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

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the fragment.
    llDynamicClickView.setOnClickListener(null);
    llDynamicClickView = null;
    llZhuanlanClickView.setOnClickListener(null);
    llZhuanlanClickView = null;
    llHuatiClickView.setOnClickListener(null);
    llHuatiClickView = null;
    llCaijiClickView.setOnClickListener(null);
    llCaijiClickView = null;
  }
}
