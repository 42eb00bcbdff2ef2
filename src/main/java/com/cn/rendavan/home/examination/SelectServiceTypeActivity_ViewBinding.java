/*
 * Connects SelectServiceTypeActivity to its layout. Each required view is looked up in a source
 * view tree, cast, and stored in a field of the activity. The back icon and the tv_detail view
 * also get click listeners, and both listeners call the activity's onViewClicked. unbind undoes
 * this by clearing the fields and listeners; it can run once per binding, and a second call throws
 * IllegalStateException.
 */
package com.cn.rendavan.home.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class SelectServiceTypeActivity_ViewBinding implements Unbinder {
  private SelectServiceTypeActivity target;

  private View view7f0a0e8b;

  private View view7f0a10ef;

  /**
   * Searches from the activity window's decor view, so the activity's content view must already be
   * set when this binding is created.
   */
  public SelectServiceTypeActivity_ViewBinding(SelectServiceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectServiceTypeActivity_ViewBinding(final SelectServiceTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // missing. castView throws if the view is not an ImageView, so a layout change shows up at
    // bind time.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    // The view is kept so that unbind can later remove this listener.
    view7f0a0e8b = view;
    // The debouncing listener ignores a click that comes right after another debounced click, so a
    // fast double tap reaches onViewClicked once. The activity tells the back icon and tv_detail
    // apart by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view7f0a10ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectServiceTypeActivity target = this.target;
    // target is nulled before the fields are cleared, so any later unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.recyclerView = null;
    target.tvDetail = null;

    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a10ef.setOnClickListener(null);
    view7f0a10ef = null;
  }
}
