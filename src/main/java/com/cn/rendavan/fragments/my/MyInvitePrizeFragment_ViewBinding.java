/*
 * Butter Knife binding for MyInvitePrizeFragment. It looks up the list, the empty-state image, the
 * empty-state text and their container by id when the view is inflated, and nulls all four fields
 * on unbind.
 */
package com.cn.rendavan.fragments.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class MyInvitePrizeFragment_ViewBinding implements Unbinder {
  private MyInvitePrizeFragment target;

  public MyInvitePrizeFragment_ViewBinding(MyInvitePrizeFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the layout lacks that id or the view has a
    // different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyInvitePrizeFragment target = this.target;
    // A second unbind call throws, because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlView = null;
  }
}
