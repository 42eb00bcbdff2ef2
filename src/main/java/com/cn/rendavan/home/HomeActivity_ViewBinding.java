/*
 * Binds HomeActivity's list, refresh view and title text by view id, and sends back-icon clicks to
 * onViewClicked through a debouncing listener. The one-argument constructor searches the window's
 * decor view. unbind clears the same fields and detaches the click listener.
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

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Holds the back-icon view so that unbind can remove the click listener set in the constructor.
   */
  private View view7f0a0e8b;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails here; the quoted text names the field in
    // that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview_home_index, "field 'recycleView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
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
    // The target is copied to a local before the field is nulled, so a second unbind sees null and
    // throws.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.xRefreshView = null;
    target.titleTitleText = null;

    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
  }
}
