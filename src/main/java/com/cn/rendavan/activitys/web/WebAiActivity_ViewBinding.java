/*
 * Binds WebAiActivity's views from a root view and sends taps on both the back icon and the
 * receive button to onViewClicked(View). It passes the tapped view so the activity can switch on
 * its id. Each lookup is required and typed, so a missing id or a wrong type fails during binding.
 * unbind nulls the fields, detaches both listeners and throws if it is called twice.
 */
package com.cn.rendavan.activitys.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.VestrewWebView;

public class WebAiActivity_ViewBinding implements Unbinder {
  private WebAiActivity target;

  /**
   * This field and the next keep the two clickable views so unbind can remove their listeners.
   */
  private View view7f0a0e8b;

  private View view7f0a1214;

  public WebAiActivity_ViewBinding(WebAiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebAiActivity_ViewBinding(final WebAiActivity target, View source) {
    this.target = target;

    View view;
    target.contentView = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'contentView'", VestrewWebView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; the activity tells the two buttons apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // Reusing the local view variable is possible because view7f0a0e8b already holds the back
    // icon.
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tv_receive' and method 'onViewClicked'");
    target.tv_receive = Utils.castView(view, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    view7f0a1214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebAiActivity target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.tv_receive = null;

    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a1214.setOnClickListener(null);
    view7f0a1214 = null;
  }
}
