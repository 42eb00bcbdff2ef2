/*
 * Assigns HomeLuboClassActivity's tab row, content list, refresh view, sticky header and title
 * text from views found by id. Clicks on the back icon are routed to onViewClicked through a
 * debouncing listener. The sticky header is looked up without a class check because its field is a
 * plain View. The one-argument constructor searches the window's decor view, and unbind nulls
 * every assigned field and removes the listener. A second unbind throws instead of running twice.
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

public class HomeLuboClassActivity_ViewBinding implements Unbinder {
  private HomeLuboClassActivity target;

  /**
   * Stores the back-icon view so unbind can detach the listener attached in the constructor.
   */
  private View view7f0a0e8b;

  public HomeLuboClassActivity_ViewBinding(HomeLuboClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeLuboClassActivity_ViewBinding(final HomeLuboClassActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerViewType, "field 'recyclerViewType'", RecyclerView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycleView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.stickView = Utils.findRequiredView(source, R.id.stick_header, "field 'stickView'");
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // The quoted method name is only used to describe this binding if the back-icon id is not
    // found.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "method 'onViewClicked'");
    view7f0a0e8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeLuboClassActivity target = this.target;
    // The field is nulled just after this check, so a repeated unbind always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewType = null;
    target.recycleView = null;
    target.xRefreshView = null;
    target.stickView = null;
    target.titleTitleText = null;

    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
  }
}
