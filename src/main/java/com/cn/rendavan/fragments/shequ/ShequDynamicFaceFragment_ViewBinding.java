/*
 * Attaches ShequDynamicFaceFragment's views to its fields by id when constructed and clears them
 * in unbind. The fields are an empty-state image, the rlUser and llUser containers with their own
 * list, a main list, and a LockableNestedScrollView.
 */
package com.cn.rendavan.fragments.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.LockableNestedScrollView;

public class ShequDynamicFaceFragment_ViewBinding implements Unbinder {
  private ShequDynamicFaceFragment target;

  public ShequDynamicFaceFragment_ViewBinding(ShequDynamicFaceFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the given class, so layout and field types must stay in step.
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rlUser, "field 'rlUser'", RelativeLayout.class);
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recyclerViewUser, "field 'recyclerViewUser'", RecyclerView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.svRecycler = Utils.findRequiredViewAsType(source, R.id.svRecycler, "field 'svRecycler'", LockableNestedScrollView.class);
  }

  @Override
  public void unbind() {
    ShequDynamicFaceFragment target = this.target;
    // Clearing target first means any later unbind throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_empty = null;
    target.rlUser = null;
    target.recyclerViewUser = null;
    target.llUser = null;
    target.recyclerview = null;
    target.svRecycler = null;
  }
}
