/*
 * Binds AllPlanFragment's three annotated fields to views found in source by id, failing through
 * Utils.findRequiredViewAsType when a view is missing or of the wrong type. unbind nulls the same
 * fields and drops the held target.
 */
package com.cn.rendavan.fragments.my;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class AllPlanFragment_ViewBinding implements Unbinder {
  private AllPlanFragment target;

  public AllPlanFragment_ViewBinding(AllPlanFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllPlanFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.xRefreshView = null;
    target.rl_empty = null;
  }
}
