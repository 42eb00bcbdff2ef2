/*
 * Binds the column detail screen's views to ShequZhuanlanDetialActivity. Eighteen fields are
 * filled from the layout by id, and seven views send clicks to onViewClicked(View) with the
 * clicked view as argument; one of the seven, ivEdit, has no field. The lookups run in declaration
 * order under source and stop with an exception at the first missing id or mismatched type.
 * Clickable views are kept in private viewXxx fields so unbind() can remove their listeners after
 * clearing the activity's fields. target becomes null there, which marks the binding as spent.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ShequZhuanlanDetialActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind().
   */
  private ShequZhuanlanDetialActivity target;

  /**
   * One private reference per clickable view. unbind() needs these because the activity has no
   * field for ivEdit and its other fields are nulled before the listeners are detached.
   */
  private View viewTitleBackIcon;

  private View viewTitleToolIcon;

  private View viewTvDetial;

  private View viewTvFace;

  private View viewTvAll;

  private View viewTvLook;

  private View viewIvEdit;

  public ShequZhuanlanDetialActivity_ViewBinding(ShequZhuanlanDetialActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShequZhuanlanDetialActivity_ViewBinding(final ShequZhuanlanDetialActivity target, View source) {
    this.target = target;

    View view;
    // Bound first as a plain typed lookup, so a missing gaosibj fails the bind before any listener
    // is attached.
    target.gaosibj = Utils.findRequiredViewAsType(source, R.id.gaosibj, "field 'gaosibj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // All seven listeners go to the same handler. ButterKnife's debouncing listener ignores
    // further clicks until a post on the main thread re-enables them, so quick repeat taps reach
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, which lets the single handler tell the seven sources
        // apart by identity or id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
    target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    viewTitleToolIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layouttop = Utils.findRequiredViewAsType(source, R.id.layouttop, "field 'layouttop'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDetial, "field 'tvDetial' and method 'onViewClicked'");
    target.tvDetial = Utils.castView(view, R.id.tvDetial, "field 'tvDetial'", TextView.class);
    viewTvDetial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onViewClicked'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
    viewTvFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewImage = Utils.findRequiredViewAsType(source, R.id.recyclerviewImage, "field 'recyclerviewImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvLook, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tvLook, "field 'tvLook'", TextView.class);
    viewTvLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpagerdata = Utils.findRequiredViewAsType(source, R.id.viewpagerdata, "field 'viewpagerdata'", ViewPager.class);
    target.appbarStores = Utils.findRequiredViewAsType(source, R.id.appbar_stores, "field 'appbarStores'", AppBarLayout.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CoordinatorLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.ivNodata, "field 'ivNodata'", ImageView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    // ivEdit is click-only: the message names just the method, and the view is kept only in
    // viewIvEdit.
    view = Utils.findRequiredView(source, R.id.ivEdit, "method 'onViewClicked'");
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShequZhuanlanDetialActivity target = this.target;
    // A second call throws here; without this check, the listener removal below would hit null
    // viewXxx fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the activity does not keep the unbound layout's
    // views.
    target.gaosibj = null;
    target.titleBackIcon = null;
    target.titleToolIcon = null;
    target.layouttop = null;
    target.tvTitle = null;
    target.tvDetial = null;
    target.tvFace = null;
    target.webView = null;
    target.tvAll = null;
    target.recyclerviewImage = null;
    target.tvLook = null;
    target.titleTitleText = null;
    target.tabs = null;
    target.viewpagerdata = null;
    target.appbarStores = null;
    target.cl = null;
    target.ivNodata = null;
    target.llView = null;

    // Detaching each listener releases the anonymous class's hold on target before the private
    // reference is cleared.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTitleToolIcon.setOnClickListener(null);
    viewTitleToolIcon = null;
    viewTvDetial.setOnClickListener(null);
    viewTvDetial = null;
    viewTvFace.setOnClickListener(null);
    viewTvFace = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvLook.setOnClickListener(null);
    viewTvLook = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
  }
}
