/*
 * Connects the activity's views to its fields and routes their clicks to onViewClicked. The
 * constructor looks up each view by id and fails if one is absent. It casts the view into the
 * matching field and attaches a debouncing click listener. The four clickable views are also kept
 * here so that unbind can detach their listeners. unbind clears the fields and the listeners, and
 * it may run only once.
 */
package com.cn.rendavan.activitys.beidanci;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.widget.ControlViewPaper;

public class PaperCollectActivity_ViewBinding implements Unbinder {
  private PaperCollectActivity target;

  private View titleBackIconView;

  private View tvAllView;

  private View tvOnlineView;

  private View llErrorView;

  public PaperCollectActivity_ViewBinding(PaperCollectActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PaperCollectActivity_ViewBinding(final PaperCollectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // Debouncing drops a second click that arrives before the first one has been handled, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOnline, "field 'tvOnline' and method 'onViewClicked'");
    target.tvOnline = Utils.castView(view, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    tvOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ControlViewPaper.class);
    // llError has no field in the activity; its view is kept here only to attach its click
    // listener and later remove it.
    view = Utils.findRequiredView(source, R.id.llError, "method 'onViewClicked'");
    llErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperCollectActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.tvAll = null;
    target.tvOnline = null;
    target.viewPager = null;

    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvOnlineView.setOnClickListener(null);
    tvOnlineView = null;
    llErrorView.setOnClickListener(null);
    llErrorView = null;
  }
}
