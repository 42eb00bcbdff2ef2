/*
 * Fills the fragment's recyclerview and xRefreshView fields with the views found by id in the
 * source view, failing if either is missing or of the wrong type, and clears both fields again on
 * unbind.
 */
package com.cn.rendavan.fragments.shequ;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class ShequMyFaceFriendFragment_ViewBinding implements Unbinder {
  private ShequMyFaceFriendFragment target;

  public ShequMyFaceFriendFragment_ViewBinding(ShequMyFaceFriendFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    ShequMyFaceFriendFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.xRefreshView = null;
  }
}
