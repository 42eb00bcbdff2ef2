/*
 * Binds the views of ShequDynamicAllFragment's layout to its fields and releases them again. The
 * constructor looks up a RecyclerView, an XRefreshView, the row rlNum with its text tvNum, and an
 * image by id and assigns them. unbind clears them, after which the binding can't be used again.
 */
package com.cn.rendavan.fragments.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class ShequDynamicAllFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is set to null there, which is how a second unbind is
   * detected.
   */
  private ShequDynamicAllFragment target;

  public ShequDynamicAllFragment_ViewBinding(ShequDynamicAllFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rlNum, "field 'rlNum'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShequDynamicAllFragment target = this.target;
    // A repeated unbind fails here instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.xRefreshView = null;
    target.rlNum = null;
    target.tvNum = null;
    target.ivLogo = null;
  }
}
