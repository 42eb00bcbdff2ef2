/*
 * Binds a TikuFragment to its inflated layout. The constructor finds each view by id in source,
 * casts it to the field's type and assigns 17 fragment fields. It installs click listeners on
 * eight views: chooselange, choosename, tvBiji, tv_Biji, tv_start_word, tv_data_gram,
 * tv_tiku_collect and tv_tk_history. Every click goes to the single onViewClicked(View), which
 * receives the clicked view and must tell them apart itself. The eight clickable views are kept in
 * this object's fields only so unbind can detach their listeners. unbind nulls the fragment fields
 * and these references, and throws if called again.
 */
package com.cn.rendavan.fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cn.rendavan.R;
import com.cn.rendavan.widget.RoundRectLayout;

public class TikuFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also treats null here as the sign that bindings are already gone.
   */
  private TikuFragment target;

  /**
   * Each of the View fields below holds one clickable view so its listener can be removed in
   * unbind.
   */
  private View chooselangeView;

  private View choosenameView;

  private View tvBijiView;

  private View tv_BijiView;

  private View tvStartWordView;

  private View tvDataGramView;

  private View tvTikuCollectView;

  private View tvTkHistoryView;

  @UiThread
  public TikuFragment_ViewBinding(final TikuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the string names the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.chooselange, "field 'chooselange' and method 'onViewClicked'");
    target.chooselange = Utils.castView(view, R.id.chooselange, "field 'chooselange'", ImageView.class);
    chooselangeView = view;
    // Debouncing drops rapid repeat clicks; all eight listeners forward the same way to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choosename, "field 'choosename' and method 'onViewClicked'");
    target.choosename = Utils.castView(view, R.id.choosename, "field 'choosename'", TextView.class);
    choosenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one step and are not remembered here.
    target.llLanguage = Utils.findRequiredViewAsType(source, R.id.llLanguage, "field 'llLanguage'", LinearLayout.class);
    // tvBiji and tv_Biji are separate ids and separate fields, an ImageView and a TextView, yet
    // both route to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvBiji, "field 'tvBiji' and method 'onViewClicked'");
    target.tvBiji = Utils.castView(view, R.id.tvBiji, "field 'tvBiji'", ImageView.class);
    tvBijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Biji, "field 'tv_Biji' and method 'onViewClicked'");
    target.tv_Biji = Utils.castView(view, R.id.tv_Biji, "field 'tv_Biji'", TextView.class);
    tv_BijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tongzhimess = Utils.findRequiredViewAsType(source, R.id.tongzhimess, "field 'tongzhimess'", TextView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerViewType, "field 'recyclerViewType'", RecyclerView.class);
    target.yuzhonglistview = Utils.findRequiredViewAsType(source, R.id.yuzhonglistview, "field 'yuzhonglistview'", ExpandableListView.class);
    // The layout id is xrefreshview while the field is xRefreshView; the description string uses
    // the field name.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", RoundRectLayout.class);
    target.tv_new_word = Utils.findRequiredViewAsType(source, R.id.tv_new_word, "field 'tv_new_word'", TextView.class);
    target.tv_review_word = Utils.findRequiredViewAsType(source, R.id.tv_review_word, "field 'tv_review_word'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_word, "field 'tv_start_word' and method 'onViewClicked'");
    target.tv_start_word = Utils.castView(view, R.id.tv_start_word, "field 'tv_start_word'", TextView.class);
    tvStartWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_wait_new = Utils.findRequiredViewAsType(source, R.id.tv_wait_new, "field 'tv_wait_new'", TextView.class);
    target.tv_wait_review = Utils.findRequiredViewAsType(source, R.id.tv_wait_review, "field 'tv_wait_review'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    // This view has no fragment field, so the description names only the method and the reference
    // lives only in tvDataGramView.
    view = Utils.findRequiredView(source, R.id.tv_data_gram, "method 'onViewClicked'");
    tvDataGramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tv_data_gram, this view is bound for its click only.
    view = Utils.findRequiredView(source, R.id.tv_tiku_collect, "method 'onViewClicked'");
    tvTikuCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click-only view, with no matching fragment field.
    view = Utils.findRequiredView(source, R.id.tv_tk_history, "method 'onViewClicked'");
    tvTkHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TikuFragment target = this.target;
    // A second unbind call throws here instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the 17 fields the constructor assigned; the three click-only views have no fragment
    // field to clear.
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
    target.tv_today = null;

    // Listeners come off all eight clickable views, so none keeps a listener that references the
    // fragment.
    chooselangeView.setOnClickListener(null);
    chooselangeView = null;
    choosenameView.setOnClickListener(null);
    choosenameView = null;
    tvBijiView.setOnClickListener(null);
    tvBijiView = null;
    tv_BijiView.setOnClickListener(null);
    tv_BijiView = null;
    tvStartWordView.setOnClickListener(null);
    tvStartWordView = null;
    // The click-only views are released here and nowhere else.
    tvDataGramView.setOnClickListener(null);
    tvDataGramView = null;
    tvTikuCollectView.setOnClickListener(null);
    tvTikuCollectView = null;
    tvTkHistoryView.setOnClickListener(null);
    tvTkHistoryView = null;
  }
}
