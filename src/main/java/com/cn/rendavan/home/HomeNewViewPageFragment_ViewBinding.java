/*
 * Connects HomeNewViewPageFragment's annotated fields to views found by id in the given root, and
 * routes clicks on ivImage and ivSearch to its onViewClicked. unbind clears those fields and
 * listeners, and may run only once.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;
import com.cn.rendavan.widget.HomeViewPaper;

public class HomeNewViewPageFragment_ViewBinding implements Unbinder {
  private HomeNewViewPageFragment target;

  private View viewIvImage;

  private View viewIvSearch;

  /**
   * Each lookup throws if its view is missing or has the wrong type, so the layout must contain
   * all six ids.
   */
  public HomeNewViewPageFragment_ViewBinding(final HomeNewViewPageFragment target, View source) {
    this.target = target;

    View view;
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpage'", HomeViewPaper.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // Keeps the clickable view so unbind can detach its listener.
    viewIvImage = view;
    // The debouncing listener drops further clicks until the main thread next runs, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    HomeNewViewPageFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.xTablayout = null;
    target.ivImage = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.view_line = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
