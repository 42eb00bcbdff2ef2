/*
 * Binds the recyclerview field of ShequZhuanlanDetialFragment by id, failing if the layout lacks
 * that view. unbind clears the field and the target, and a repeated unbind throws an
 * IllegalStateException.
 */
package com.cn.rendavan.fragments.shequ;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequZhuanlanDetialFragment_ViewBinding implements Unbinder {
  private ShequZhuanlanDetialFragment target;

  public ShequZhuanlanDetialFragment_ViewBinding(ShequZhuanlanDetialFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShequZhuanlanDetialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
