/*
 * Connects ShequFmwdzjFragment to its inflated layout. The constructor looks up six views by id in
 * source and stores each in the matching fragment field, and findRequiredViewAsType fails if a
 * view is missing or has the wrong type. unbind reverses this by clearing every field, so the
 * fragment must not touch these views afterwards.
 */
package com.cn.rendavan.fragments.shequ;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequFmwdzjFragment_ViewBinding implements Unbinder {
  private ShequFmwdzjFragment target;

  public ShequFmwdzjFragment_ViewBinding(ShequFmwdzjFragment target, View source) {
    this.target = target;

    target.zhuanjinum = Utils.findRequiredViewAsType(source, R.id.zhuanjinum, "field 'zhuanjinum'", TextView.class);
    target.morezhuanji2 = Utils.findRequiredViewAsType(source, R.id.morezhuanji2, "field 'morezhuanji2'", LinearLayout.class);
    target.recyclerviewZj = Utils.findRequiredViewAsType(source, R.id.recyclerviewZj, "field 'recyclerviewZj'", RecyclerView.class);
    target.shengyincount = Utils.findRequiredViewAsType(source, R.id.shengyincount, "field 'shengyincount'", TextView.class);
    target.moreshengyin = Utils.findRequiredViewAsType(source, R.id.moreshengyin, "field 'moreshengyin'", LinearLayout.class);
    target.recyclerviewSy = Utils.findRequiredViewAsType(source, R.id.recyclerviewSy, "field 'recyclerviewSy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShequFmwdzjFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhuanjinum = null;
    target.morezhuanji2 = null;
    target.recyclerviewZj = null;
    target.shengyincount = null;
    target.moreshengyin = null;
    target.recyclerviewSy = null;
  }
}
