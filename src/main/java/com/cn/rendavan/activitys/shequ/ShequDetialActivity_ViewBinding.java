/*
 * Connects a ShequDetialActivity to its views. The constructors look up sixteen required views
 * under a root and assign them to the activity's fields. Five views get a debounced click listener
 * forwarding to onViewClicked, and each of those views is also held here so unbind can detach its
 * listener. tvLook is the one clickable view with no field on the activity. unbind may run only
 * once; it nulls the fields and listeners so the views no longer reference the activity.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class ShequDetialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it, and a second call then throws.
   */
  private ShequDetialActivity target;

  /**
   * One reference per clickable view, kept only for removing its listener in unbind.
   */
  private View titleToolIconView;
  private View titleBackIconView;
  private View tvDetialView;
  private View ivFaceView;
  private View tvLookView;

  public ShequDetialActivity_ViewBinding(ShequDetialActivity target) {
    // Uses the decor view as the search root, so the content view must be set first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShequDetialActivity_ViewBinding(final ShequDetialActivity target, View source) {
    this.target = target;

    View view;
    target.gaosibj = Utils.findRequiredViewAsType(source, R.id.gaosibj, "field 'gaosibj'", ImageView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    // A missing title_toolIcon id throws IllegalStateException with this description; castView
    // then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
    target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    titleToolIconView = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it; a
    // click is dropped while another debounced click's posted re-enable is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layouttop = Utils.findRequiredViewAsType(source, R.id.layouttop, "field 'layouttop'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvDetial must be a TextView in the layout; any other view type makes castView throw.
    view = Utils.findRequiredView(source, R.id.tvDetial, "field 'tvDetial' and method 'onViewClicked'");
    target.tvDetial = Utils.castView(view, R.id.tvDetial, "field 'tvDetial'", TextView.class);
    tvDetialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFace, "field 'ivFace' and method 'onViewClicked'");
    target.ivFace = Utils.castView(view, R.id.ivFace, "field 'ivFace'", ImageView.class);
    ivFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewImage = Utils.findRequiredViewAsType(source, R.id.recyclerviewImage, "field 'recyclerviewImage'", RecyclerView.class);
    // Only this lookup fixes the WebView type; binding does no setup on it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.collapsingStore = Utils.findRequiredViewAsType(source, R.id.collapsing_store, "field 'collapsingStore'", CollapsingToolbarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbarStores = Utils.findRequiredViewAsType(source, R.id.appbar_stores, "field 'appbarStores'", AppBarLayout.class);
    target.viewpagerdata = Utils.findRequiredViewAsType(source, R.id.viewpagerdata, "field 'viewpagerdata'", ViewPager.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CoordinatorLayout.class);
    // Looked up for its click only: no castView and no activity field, so the view is reachable
    // only through tvLookView.
    view = Utils.findRequiredView(source, R.id.tvLook, "method 'onViewClicked'");
    // Without this reference unbind could not remove tvLook's listener, since the activity holds
    // no field for it.
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShequDetialActivity target = this.target;
    // Guards against a double unbind, which would otherwise end in a NullPointerException when the
    // listener views are cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the sixteen fields lets the views be collected even if the activity object lives on.
    target.gaosibj = null;
    target.statusBarView = null;
    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleBackIcon = null;
    target.layouttop = null;
    target.tvTitle = null;
    target.tvDetial = null;
    target.ivFace = null;
    target.recyclerviewImage = null;
    target.webView = null;
    target.collapsingStore = null;
    target.tabs = null;
    target.appbarStores = null;
    target.viewpagerdata = null;
    target.cl = null;

    // Each listener is removed before its reference is dropped; reversing the two steps would
    // leave listeners still holding the activity.
    titleToolIconView.setOnClickListener(null);
    titleToolIconView = null;
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvDetialView.setOnClickListener(null);
    tvDetialView = null;
    ivFaceView.setOnClickListener(null);
    ivFaceView = null;
    // tvLook's listener is cleared here even though it has no field, because only this object
    // still references its view.
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
