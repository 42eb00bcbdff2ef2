/*
 * Wires HtmlActivity's annotated fields to the views with matching ids and sends clicks from the
 * back icon, tvfqfl and tvlxzjlq to the single onViewClicked(View), which tells them apart by id.
 * The binding must be created after the layout is set, because every lookup is required and fails
 * with a message naming the field when the id is absent or the view has another type. unbind
 * clears every field and the three click listeners, and it may be called only once.
 */
package com.cn.rendavan.activitys.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.VestrewWebView;

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  private View titleBackIconView;

  /**
   * Kept, with tvlxzjlqView and titleBackIconView, so unbind can detach the click listeners set
   * here.
   */
  private View tvfqflView;

  private View tvlxzjlqView;

  public HtmlActivity_ViewBinding(HtmlActivity target) {
    // Looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.vestrewWebView = Utils.findRequiredViewAsType(source, R.id.vestrewWebView, "field 'vestrewWebView'", VestrewWebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvfqfl, "field 'tvfqfl' and method 'onViewClicked'");
    target.tvfqfl = Utils.castView(view, R.id.tvfqfl, "field 'tvfqfl'", TextView.class);
    tvfqflView = view;
    // Each clickable view gets its own debouncing listener, which ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvlxzjlq, "field 'tvlxzjlq' and method 'onViewClicked'");
    target.tvlxzjlq = Utils.castView(view, R.id.tvlxzjlq, "field 'tvlxzjlq'", TextView.class);
    tvlxzjlqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBottom is bound without a click listener; the activity only changes its background.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HtmlActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.vestrewWebView = null;
    target.tvTime = null;
    target.tvNum = null;
    target.rlTime = null;
    target.tvfqfl = null;
    target.tvlxzjlq = null;
    target.rlBottom = null;

    // Detaching the listeners drops the views' references to the activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvfqflView.setOnClickListener(null);
    tvfqflView = null;
    tvlxzjlqView.setOnClickListener(null);
    tvlxzjlqView = null;
  }
}
