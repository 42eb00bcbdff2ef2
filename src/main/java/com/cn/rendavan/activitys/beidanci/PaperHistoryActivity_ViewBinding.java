/*
 * Connects PaperHistoryActivity's annotated fields to views found under a root view and routes
 * back-icon clicks to its onViewClicked method. unbind reverses every assignment and detaches the
 * listener, and it may run only once per binding.
 */
package com.cn.rendavan.activitys.beidanci;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class PaperHistoryActivity_ViewBinding implements Unbinder {
  private PaperHistoryActivity target;

  private View view7f0a02cb;

  public PaperHistoryActivity_ViewBinding(PaperHistoryActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PaperHistoryActivity_ViewBinding(final PaperHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has a different
    // type.
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.zhankaibiaoshi = Utils.findRequiredViewAsType(source, R.id.zhankaibiaoshi, "field 'zhankaibiaoshi'", ImageView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    // Kept so that unbind can remove the click listener later.
    view7f0a02cb = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeated clicks that arrive in quick
    // succession, so finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaperHistoryActivity target = this.target;
    // A second call to unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.zhankaibiaoshi = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.recyclerView = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view7f0a02cb.setOnClickListener(null);
    view7f0a02cb = null;
  }
}
