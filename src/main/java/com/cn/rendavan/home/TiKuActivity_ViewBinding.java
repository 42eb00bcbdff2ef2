/*
 * Connects TiKuActivity's view fields to the views in its layout and sends clicks from six views
 * to the activity's single onViewClicked(View), which must tell them apart by the view it
 * receives. The constructor looks up each required id under the given root, casts it where the
 * field needs a specific type, and installs a debouncing click listener on each clickable view.
 * unbind clears every field and every listener, and it can run only once per binding object.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cn.rendavan.R;
import com.cn.rendavan.widget.RoundRectLayout;

public class TiKuActivity_ViewBinding implements Unbinder {
  private TiKuActivity target;

  /**
   * These six fields hold the clickable views only so unbind can remove their listeners; three of
   * those views (tv_data_gram, tv_tiku_collect, title_backIcon) have no field on the activity at
   * all.
   */
  private View tvBijiView;

  private View tv_BijiView;

  private View tv_start_wordView;

  private View tv_data_gramView;

  private View tv_tiku_collectView;

  /**
   * Holds the title_backIcon view, despite its name.
   */
  private View tvBackView;

  public TiKuActivity_ViewBinding(TiKuActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public TiKuActivity_ViewBinding(final TiKuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the message names the field.
    target.chooselange = Utils.findRequiredViewAsType(source, R.id.chooselange, "field 'chooselange'", ImageView.class);
    target.choosename = Utils.findRequiredViewAsType(source, R.id.choosename, "field 'choosename'", TextView.class);
    target.llLanguage = Utils.findRequiredViewAsType(source, R.id.llLanguage, "field 'llLanguage'", LinearLayout.class);
    // tvBiji (an ImageView) and tv_Biji (a TextView) are separate ids but report to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.tvBiji, "field 'tvBiji' and method 'onViewClicked'");
    target.tvBiji = Utils.castView(view, R.id.tvBiji, "field 'tvBiji'", ImageView.class);
    tvBijiView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until it is re-enabled
    // on a later main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Biji, "field 'tv_Biji' and method 'onViewClicked'");
    target.tv_Biji = Utils.castView(view, R.id.tv_Biji, "field 'tv_Biji'", TextView.class);
    tv_BijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tongzhimess = Utils.findRequiredViewAsType(source, R.id.tongzhimess, "field 'tongzhimess'", TextView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerViewType, "field 'recyclerViewType'", RecyclerView.class);
    target.yuzhonglistview = Utils.findRequiredViewAsType(source, R.id.yuzhonglistview, "field 'yuzhonglistview'", ExpandableListView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", RoundRectLayout.class);
    target.tv_new_word = Utils.findRequiredViewAsType(source, R.id.tv_new_word, "field 'tv_new_word'", TextView.class);
    target.tv_review_word = Utils.findRequiredViewAsType(source, R.id.tv_review_word, "field 'tv_review_word'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_word, "field 'tv_start_word' and method 'onViewClicked'");
    target.tv_start_word = Utils.castView(view, R.id.tv_start_word, "field 'tv_start_word'", TextView.class);
    tv_start_wordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_wait_new = Utils.findRequiredViewAsType(source, R.id.tv_wait_new, "field 'tv_wait_new'", TextView.class);
    target.tv_wait_review = Utils.findRequiredViewAsType(source, R.id.tv_wait_review, "field 'tv_wait_review'", TextView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // viewLine is bound as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // Only a listener is attached here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_data_gram, "method 'onViewClicked'");
    tv_data_gramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiku_collect, "method 'onViewClicked'");
    tv_tiku_collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_backIcon, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TiKuActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later use of these fields on the activity sees null.
    target.chooselange = null;
    target.choosename = null;
    target.llLanguage = null;
    target.tvBiji = null;
    target.tv_Biji = null;
    target.tongzhimess = null;
    target.recyclerViewType = null;
    target.yuzhonglistview = null;
    target.xRefreshView = null;
    target.convenientBanner = null;
    target.ll_banner = null;
    target.tv_new_word = null;
    target.tv_review_word = null;
    target.tv_start_word = null;
    target.tv_wait_new = null;
    target.tv_wait_review = null;
    target.titleTitleText = null;
    target.viewLine = null;

    // Listeners are removed from the saved views so they no longer call into the activity.
    tvBijiView.setOnClickListener(null);
    tvBijiView = null;
    tv_BijiView.setOnClickListener(null);
    tv_BijiView = null;
    tv_start_wordView.setOnClickListener(null);
    tv_start_wordView = null;
    tv_data_gramView.setOnClickListener(null);
    tv_data_gramView = null;
    tv_tiku_collectView.setOnClickListener(null);
    tv_tiku_collectView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
