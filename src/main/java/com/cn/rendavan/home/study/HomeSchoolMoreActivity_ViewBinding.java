/*
 * Binds HomeSchoolMoreActivity's layout views to its fields and sends back-icon clicks, with the
 * clicked view, to onViewClicked(View). unbind nulls all of them once. The one-argument
 * constructor needs the activity's content view to be set already, because it searches the decor
 * view.
 */
package com.cn.rendavan.home.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class HomeSchoolMoreActivity_ViewBinding implements Unbinder {
  private HomeSchoolMoreActivity target;

  /**
   * Keeps the back icon so unbind can detach its listener.
   */
  private View view7f0809f6;

  public HomeSchoolMoreActivity_ViewBinding(HomeSchoolMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSchoolMoreActivity_ViewBinding(final HomeSchoolMoreActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    // findRequiredView throws if the layout lacks this id; the message names both the field and
    // the method bound to it.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0809f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the activity's switch on view id select the back-icon
        // branch.
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    // viewLine is bound without a cast, so any view type with this id fits.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    HomeSchoolMoreActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.xRefreshView = null;
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;

    // Detaching the listener stops the back icon from holding the activity after unbind.
    view7f0809f6.setOnClickListener(null);
    view7f0809f6 = null;
  }
}
