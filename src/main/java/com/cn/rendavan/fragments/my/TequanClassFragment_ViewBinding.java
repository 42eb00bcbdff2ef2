/*
 * Binds TequanClassFragment's eight view fields by looking up each id in the given source view,
 * and clears them on unbind. Each lookup uses findRequiredViewAsType, which throws if the view is
 * missing or of another type, so the layout must contain every id.
 */
package com.cn.rendavan.fragments.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class TequanClassFragment_ViewBinding implements Unbinder {
  private TequanClassFragment target;

  public TequanClassFragment_ViewBinding(TequanClassFragment target, View source) {
    this.target = target;

    target.recyclerViewLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerViewLanguage, "field 'recyclerViewLanguage'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mShow = Utils.findRequiredViewAsType(source, R.id.llView, "field 'mShow'", LinearLayout.class);
    target.mNOData = Utils.findRequiredViewAsType(source, R.id.nodatalayout, "field 'mNOData'", LinearLayout.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", LinearLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  public void unbind() {
    TequanClassFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's late callbacks notice that the views are gone, as its
    // xRefreshView null checks do.
    target.recyclerViewLanguage = null;
    target.recyclerview = null;
    target.xRefreshView = null;
    target.mShow = null;
    target.mNOData = null;
    target.nodate = null;
    target.tv_tip = null;
    target.tv_add = null;
  }
}
