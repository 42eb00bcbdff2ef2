/*
 * Connects DownloadDetialActivity's view fields to the views in its layout, and routes clicks on
 * the back icon, tv_more, tv_detial and tv_paixu to the activity's onViewClicked. It keeps the
 * four clickable views so that unbind can detach their listeners and drop every reference to the
 * activity.
 */
package com.cn.rendavan.activitys.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class DownloadDetialActivity_ViewBinding implements Unbinder {
  private DownloadDetialActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View titleBackIconView;
  private View tvMoreView;
  private View tvDetialView;
  private View tvPaixuView;

  public DownloadDetialActivity_ViewBinding(DownloadDetialActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView, when
    // the layout's views exist.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadDetialActivity_ViewBinding(final DownloadDetialActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'title_backIcon' and method 'onViewClicked'");
    target.title_backIcon = Utils.castView(view, R.id.title_backIcon, "field 'title_backIcon'", ImageView.class);
    titleBackIconView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIsovernum = Utils.findRequiredViewAsType(source, R.id.tv_isovernum, "field 'tvIsovernum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detial, "field 'tvDetial' and method 'onViewClicked'");
    target.tvDetial = Utils.castView(view, R.id.tv_detial, "field 'tvDetial'", TextView.class);
    tvDetialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paixu, "field 'tvPaixu' and method 'onViewClicked'");
    target.tvPaixu = Utils.castView(view, R.id.tv_paixu, "field 'tvPaixu'", TextView.class);
    tvPaixuView = view;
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
    DownloadDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.title_backIcon = null;
    target.tvTitle = null;
    target.tvNew = null;
    target.tvUpdate = null;
    target.tvMore = null;
    target.tvIsovernum = null;
    target.tvDetial = null;
    target.tvPaixu = null;
    target.recyclerview = null;

    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvDetialView.setOnClickListener(null);
    tvDetialView = null;
    tvPaixuView.setOnClickListener(null);
    tvPaixuView = null;
  }
}
