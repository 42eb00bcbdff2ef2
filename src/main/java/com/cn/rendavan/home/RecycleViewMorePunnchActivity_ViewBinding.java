/*
 * Binds the punch list activity's title text, back icon, RecyclerView and XRefreshView fields to
 * views found by id in a source view, which is the window's decor view when only the activity is
 * given. It also routes back-icon clicks to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener and may run once; a second call throws
 * IllegalStateException.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class RecycleViewMorePunnchActivity_ViewBinding implements Unbinder {
  private RecycleViewMorePunnchActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View titleBackIconView;

  public RecycleViewMorePunnchActivity_ViewBinding(RecycleViewMorePunnchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecycleViewMorePunnchActivity_ViewBinding(final RecycleViewMorePunnchActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // One lookup serves both the field and the click method; the error text names both, for use
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    RecycleViewMorePunnchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the null check above.
    this.target = null;

    target.titleTitleText = null;
    target.titleBackIcon = null;
    target.recyclerView = null;
    target.xRefreshView = null;

    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
  }
}
