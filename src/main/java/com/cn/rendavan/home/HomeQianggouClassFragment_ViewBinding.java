/*
 * Looks up the fragment's list and refresh views in the given root view and assigns them to its
 * fields; unbind clears both fields and rejects a second call. Unlike the activity's binding, it
 * registers no click listener.
 */
package com.cn.rendavan.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class HomeQianggouClassFragment_ViewBinding implements Unbinder {
  private HomeQianggouClassFragment target;

  public HomeQianggouClassFragment_ViewBinding(HomeQianggouClassFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or belongs to a different view type.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeQianggouClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recycleView = null;
  }
}
