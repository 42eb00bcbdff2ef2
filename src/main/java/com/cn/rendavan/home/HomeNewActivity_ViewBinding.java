/*
 * Binds HomeNewActivity's list, refresh view and title text to views found under a root view, and
 * routes taps on the back icon to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind clears these fields and the
 * listener and works only once; a second call throws IllegalStateException.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class HomeNewActivity_ViewBinding implements Unbinder {
  private HomeNewActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View titleBackIconView;

  @UiThread
  public HomeNewActivity_ViewBinding(HomeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeNewActivity_ViewBinding(final HomeNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview_home_index, "field 'recycleView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "method 'onViewClicked'");
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.recycleView = null;
    target.xRefreshView = null;
    target.titleTitleText = null;

    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
  }
}
