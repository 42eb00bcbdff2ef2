/*
 * Connects TikuBijiMyFragment's five bound view fields to views found in a given root and later
 * releases them. The constructor looks up each id in source and assigns it with its expected type,
 * failing if a view is missing or of another type. unbind nulls the same fields and may run once
 * only: a second call finds no target and throws IllegalStateException.
 */
package com.cn.rendavan.fragments.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class TikuBijiMyFragment_ViewBinding implements Unbinder {
  private TikuBijiMyFragment target;

  public TikuBijiMyFragment_ViewBinding(TikuBijiMyFragment target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rlNum, "field 'rlNum'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    TikuBijiMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvNum = null;
    target.rlNum = null;
    target.recyclerview = null;
    target.xRefreshView = null;
  }
}
