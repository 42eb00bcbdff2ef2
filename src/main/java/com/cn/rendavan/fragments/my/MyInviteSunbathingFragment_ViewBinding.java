/*
 * Butter Knife binding that fills MyInviteSunbathingFragment's recyclerview from the inflated view
 * and nulls it again on unbind.
 */
package com.cn.rendavan.fragments.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class MyInviteSunbathingFragment_ViewBinding implements Unbinder {
  private MyInviteSunbathingFragment target;

  public MyInviteSunbathingFragment_ViewBinding(MyInviteSunbathingFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no R.id.recyclerview of type RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyInviteSunbathingFragment target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
