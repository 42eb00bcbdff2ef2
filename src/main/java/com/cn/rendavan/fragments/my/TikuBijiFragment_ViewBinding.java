/*
 * Binds TikuBijiFragment's views and attaches click listeners to the two tab containers, which
 * forward to onViewClicked; unbind undoes both. The container views are also kept in llzxView and
 * llrmView, so their listeners can still be removed after the fragment's own fields are nulled.
 */
package com.cn.rendavan.fragments.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class TikuBijiFragment_ViewBinding implements Unbinder {
  private TikuBijiFragment target;

  /**
   * Held apart from the target's fields, because unbind nulls those fields before it removes the
   * listeners.
   */
  private View llzxView;
  private View llrmView;

  public TikuBijiFragment_ViewBinding(TikuBijiFragment target, View source) {
    this.target = target;

    target.tvzx = Utils.findRequiredViewAsType(source, R.id.tvzx, "field 'tvzx'", TextView.class);
    target.viewzx = Utils.findRequiredView(source, R.id.viewzx, "field 'viewzx'");
    View view;
    view = Utils.findRequiredView(source, R.id.llzx, "field 'llzx' and method 'onViewClicked'");
    target.llzx = Utils.castView(view, R.id.llzx, "field 'llzx'", LinearLayout.class);
    llzxView = view;
    // The debouncing listener ignores a tap that follows another too quickly; other taps reach
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvrm = Utils.findRequiredViewAsType(source, R.id.tvrm, "field 'tvrm'", TextView.class);
    target.viewrm = Utils.findRequiredView(source, R.id.viewrm, "field 'viewrm'");
    view = Utils.findRequiredView(source, R.id.llrm, "field 'llrm' and method 'onViewClicked'");
    target.llrm = Utils.castView(view, R.id.llrm, "field 'llrm'", LinearLayout.class);
    llrmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TikuBijiFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvzx = null;
    target.viewzx = null;
    target.llzx = null;
    target.tvrm = null;
    target.viewrm = null;
    target.llrm = null;
    target.viewPager = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the fragment.
    llzxView.setOnClickListener(null);
    llzxView = null;
    llrmView.setOnClickListener(null);
    llrmView = null;
  }
}
