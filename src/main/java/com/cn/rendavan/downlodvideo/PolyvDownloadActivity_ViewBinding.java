/*
 * Binds PolyvDownloadActivity's annotated fields to views found under a root view, and routes
 * clicks on the back icon, download-all and pause-all views to onViewClicked. Clicks go through
 * DebouncingOnClickListener, which suppresses repeated clicks that arrive in quick succession.
 * unbind reverses this once: it nulls the activity's view fields, removes the three click
 * listeners, and throws if called again.
 */
package com.cn.rendavan.downlodvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class PolyvDownloadActivity_ViewBinding implements Unbinder {
  private PolyvDownloadActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View viewTitleBackIcon;

  private View viewTvDownloadAll;

  private View viewTvPauseAll;

  public PolyvDownloadActivity_ViewBinding(PolyvDownloadActivity target) {
    // Uses the activity's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PolyvDownloadActivity_ViewBinding(final PolyvDownloadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found. The text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.lvDownload = Utils.findRequiredViewAsType(source, R.id.lv_download, "field 'lvDownload'", ListView.class);
    target.tvDownloadEmpty = Utils.findRequiredViewAsType(source, R.id.tv_download_empty, "field 'tvDownloadEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download_all, "field 'tvDownloadAll' and method 'onViewClicked'");
    target.tvDownloadAll = Utils.castView(view, R.id.tv_download_all, "field 'tvDownloadAll'", TextView.class);
    viewTvDownloadAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pause_all, "field 'tvPauseAll' and method 'onViewClicked'");
    target.tvPauseAll = Utils.castView(view, R.id.tv_pause_all, "field 'tvPauseAll'", TextView.class);
    viewTvPauseAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PolyvDownloadActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.lvDownload = null;
    target.tvDownloadEmpty = null;
    target.tvDownloadAll = null;
    target.tvPauseAll = null;

    // Listeners are removed because each one holds a reference to the activity.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvDownloadAll.setOnClickListener(null);
    viewTvDownloadAll = null;
    viewTvPauseAll.setOnClickListener(null);
    viewTvPauseAll = null;
  }
}
