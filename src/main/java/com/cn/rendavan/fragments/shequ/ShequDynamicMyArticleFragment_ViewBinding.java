/*
 * Connects ShequDynamicMyArticleFragment's list and its XRefreshView to the fragment's fields on
 * construction and clears both in unbind. Each lookup throws if its id is missing or the view is
 * of another class.
 */
package com.cn.rendavan.fragments.shequ;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class ShequDynamicMyArticleFragment_ViewBinding implements Unbinder {
  private ShequDynamicMyArticleFragment target;

  public ShequDynamicMyArticleFragment_ViewBinding(ShequDynamicMyArticleFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    ShequDynamicMyArticleFragment target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.xRefreshView = null;
  }
}
