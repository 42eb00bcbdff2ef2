/*
 * Finds ShapeMoneyFragment's recyclerview and tv_jiangli in a root view and assigns them to its
 * fields. unbind nulls both fields and the stored fragment.
 */
package com.cn.rendavan.fragments.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShapeMoneyFragment_ViewBinding implements Unbinder {
  private ShapeMoneyFragment target;

  public ShapeMoneyFragment_ViewBinding(ShapeMoneyFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_jiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tv_jiangli'", TextView.class);
  }

  @Override
  public void unbind() {
    ShapeMoneyFragment target = this.target;
    // Clearing target first means a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tv_jiangli = null;
  }
}
