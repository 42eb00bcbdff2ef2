/*
 * Binds the history list screen's views onto an FmHistoryListActivity and wires its two title
 * buttons, then undoes both in unbind. The constructor looks up each required view by id in the
 * given root, stores it in the activity's fields, and gives the tool button and back icon
 * debounced click listeners that pass the clicked view to the activity's onViewClicked. unbind may
 * run only once.
 */
package com.cn.rendavan.activitys.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmHistoryListActivity_ViewBinding implements Unbinder {
  private FmHistoryListActivity target;

  /**
   * Kept so unbind can detach the tool button's listener; view7f0a0e8b does the same for the back
   * icon.
   */
  private View view7f0a0e92;

  private View view7f0a0e8b;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public FmHistoryListActivity_ViewBinding(FmHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FmHistoryListActivity_ViewBinding(final FmHistoryListActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // Both title buttons pass the clicked view on, so onViewClicked has to tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view7f0a0e92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FmHistoryListActivity target = this.target;
    // Clearing target before the fields means any second unbind call fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.recyclerview = null;

    view7f0a0e92.setOnClickListener(null);
    view7f0a0e92 = null;
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
  }
}
