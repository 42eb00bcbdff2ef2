/*
 * Binds FmBillFragment's list view and empty view from the inflated layout, and clears them once
 * on unbind.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.PinnedSectionListView;

public class FmBillFragment_ViewBinding implements Unbinder {
  private FmBillFragment target;

  public FmBillFragment_ViewBinding(FmBillFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks either id, so both views must exist in fragment_jiaoyi_detial.
    target.datalistview = Utils.findRequiredViewAsType(source, R.id.datalistview, "field 'datalistview'", PinnedSectionListView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FmBillFragment target = this.target;
    // Throws on a second call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datalistview = null;
    target.mNoData = null;
  }
}
