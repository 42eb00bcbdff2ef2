/*
 * Connects HomeQianggouClassActivity's bound fields and its back-icon click handler to views in
 * its layout, and undoes that connection in unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set when it runs.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class HomeQianggouClassActivity_ViewBinding implements Unbinder {
  private HomeQianggouClassActivity target;

  /**
   * Back-icon view, kept so that unbind can remove its click listener.
   */
  private View view7f0a0e8b;

  public HomeQianggouClassActivity_ViewBinding(HomeQianggouClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeQianggouClassActivity_ViewBinding(final HomeQianggouClassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or belongs to a different view type,
    // so a layout change fails at bind time.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview_home_index, "field 'recycleView'", RecyclerView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "method 'onViewClicked'");
    view7f0a0e8b = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeQianggouClassActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recycleView = null;
    target.titleTitleText = null;

    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
  }
}
