/*
 * Binds the fragment's six view fields to views found by id inside a source view, and clears them
 * again on unbind. The constructor fills each field with Utils.findRequiredViewAsType, which
 * throws if a view is missing or has the wrong type. unbind nulls the same fields and can run only
 * once.
 */
package com.cn.rendavan.fragments.shequ;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class ShequMyVisitorFriendFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ShequMyVisitorFriendFragment target;

  public ShequMyVisitorFriendFragment_ViewBinding(ShequMyVisitorFriendFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.tvWho = Utils.findRequiredViewAsType(source, R.id.tvWho, "field 'tvWho'", TextView.class);
    target.tvCook = Utils.findRequiredViewAsType(source, R.id.tvCook, "field 'tvCook'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ShequMyVisitorFriendFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.xRefreshView = null;
    target.tvWho = null;
    target.tvCook = null;
    target.tvSuccess = null;
    target.tvTime = null;
  }
}
