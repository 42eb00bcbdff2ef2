/*
 * Binds PaperActivity's views for Butter Knife. The constructor finds the four clickable views and
 * the pager by id, assigns the activity's fields, and routes clicks on the back icon, both toggles
 * and the error row to onViewClicked through debouncing listeners. unbind clears the listeners and
 * nulls the fields.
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

public class PaperActivity_ViewBinding implements Unbinder {
  private PaperActivity target;

  private View titleBackIconView;
  private View tvAllView;
  private View tvOnlineView;
  private View llErrorView;

  /**
   * Searches the window's decor view, so the layout must be set first; PaperActivity calls
   * setContentView before ButterKnife.bind.
   */
  public PaperActivity_ViewBinding(PaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaperActivity_ViewBinding(final PaperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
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
    // The pager is bound as a field only and gets no click listener.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ControlViewPaper.class);
    // llError has a click handler but no field; the view is kept so unbind can remove its
    // listener.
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
    PaperActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, a question response that arrives late finds viewPager null, which the activity's
    // success handler checks.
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
