/*
 * Binds HomeViewPageFragment's view fields from the root view and sends clicks on ivImage and
 * ivSearch to its onViewClicked through debouncing listeners. unbind clears those fields and
 * detaches the listeners, and only one unbind call is allowed.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;

public class HomeViewPageFragment_ViewBinding implements Unbinder {
  private HomeViewPageFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewIvImage;

  private View viewIvSearch;

  public HomeViewPageFragment_ViewBinding(final HomeViewPageFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id, naming the field in the message.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpage'", ViewPager.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    viewIvImage = view;
    // Both icons share the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeViewPageFragment target = this.target;
    // A second unbind fails here, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.xTablayout = null;
    target.ivImage = null;
    target.ivSearch = null;
    target.llSearch = null;

    // Detaching the listeners stops the views from still reaching the fragment after unbind.
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
