/*
 * Binds WebContentActivity's title-bar views and web view from a view tree, and routes back-icon
 * clicks to the no-argument onViewClicked(). The tool button and tool icon are only bound and get
 * no listeners, so unbind simply sets them to null.
 */
package com.cn.rendavan.activitys.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.widget.MyProgressWebview;

public class WebContentActivity_ViewBinding implements Unbinder {
  private WebContentActivity target;

  private View viewTitleBackIcon;

  public WebContentActivity_ViewBinding(WebContentActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WebContentActivity_ViewBinding(final WebContentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no parameters, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    // Throws if the view with id webview is not a MyProgressWebview.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyProgressWebview.class);
  }

  @Override
  public void unbind() {
    WebContentActivity target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.webview = null;

    // Detaching the listener releases its reference to the activity, which the anonymous class
    // captured.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
  }
}
