/*
 * Connects DownloadActivity's four bound fields to views in its layout and clears them again on
 * unbind. Each view is looked up by id and cast to the field's type. A missing view fails at bind
 * time, and the quoted field name appears in the error message.
 */
package com.cn.rendavan.activitys.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.widget.ControlViewPaper;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView.
   */
  public DownloadActivity_ViewBinding(DownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
    this.target = target;

    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvFm = Utils.findRequiredViewAsType(source, R.id.tvFm, "field 'tvFm'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ControlViewPaper.class);
  }

  @Override
  public void unbind() {
    DownloadActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the state check catches any later call.
    this.target = null;

    target.titleBackIcon = null;
    target.tvClass = null;
    target.tvFm = null;
    target.viewPager = null;
  }
}
