/*
 * Connects DownloadOverActivity's fields to the views in its layout and sends clicks on the back
 * icon and the rl_downloading row to onViewClicked. It keeps those two clickable views so unbind
 * can remove their listeners and clear every field it set.
 */
package com.cn.rendavan.activitys.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class DownloadOverActivity_ViewBinding implements Unbinder {
  private DownloadOverActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View titleBackIconView;
  private View rlDownloadingView;

  public DownloadOverActivity_ViewBinding(DownloadOverActivity target) {
    // Searches the whole window from its decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadOverActivity_ViewBinding(final DownloadOverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_downloading, "field 'rlDownloading' and method 'onViewClicked'");
    target.rlDownloading = Utils.castView(view, R.id.rl_downloading, "field 'rlDownloading'", RelativeLayout.class);
    rlDownloadingView = view;
    // Debounced, so a second tap that arrives before the first has been dispatched does not open
    // DownloadingActivity twice.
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
    DownloadOverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.tvNum = null;
    target.titleToolIcon = null;
    target.rlDownloading = null;
    target.recyclerview = null;

    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    rlDownloadingView.setOnClickListener(null);
    rlDownloadingView = null;
  }
}
