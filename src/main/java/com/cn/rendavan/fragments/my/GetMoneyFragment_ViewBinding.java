/*
 * Looks up GetMoneyFragment's recyclerview by id from the root view, throwing when it is missing
 * or not a RecyclerView, and nulls it on unbind.
 */
package com.cn.rendavan.fragments.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class GetMoneyFragment_ViewBinding implements Unbinder {
  private GetMoneyFragment target;

  public GetMoneyFragment_ViewBinding(GetMoneyFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GetMoneyFragment target = this.target;
    // target is cleared first, so a repeated unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
