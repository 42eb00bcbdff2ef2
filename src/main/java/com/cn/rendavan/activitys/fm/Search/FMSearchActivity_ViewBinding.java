/*
 * Looks up the views of an FMSearchActivity layout by resource id, stores each one in the
 * activity's fields, and sends clicks on ten of them to the activity's single onViewClicked
 * method. Construction does every lookup and listener setup at once, so the layout must already be
 * attached to the source view. The binder keeps its own reference to each clickable view. unbind
 * later uses those references to null the activity's fields and detach the listeners, and it may
 * run only once per binder.
 */
package com.cn.rendavan.activitys.fm.Search;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FMSearchActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind treats null as meaning the bindings were
   * already cleared.
   */
  private FMSearchActivity target;

  /**
   * Each of these ten fields holds a view that got a click listener, so unbind can detach it
   * without going through the activity's fields, which it nulls first.
   */
  private View titleBackIconView;

  private View titleToolIconView;

  private View tvHotSaixuanView;

  private View tvHotMoreView;

  private View tvHotPlayMoreView;

  private View tvHotDingyueView;

  private View tvHotZuijinView;

  private View tvHotFreeView;

  private View tvHotPayView;

  private View tvCleanView;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole window; the
   * content view must be set before this call.
   */
  public FMSearchActivity_ViewBinding(FMSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops at the first view that is missing or of the wrong class, and every field set
   * before that point stays set.
   */
  public FMSearchActivity_ViewBinding(final FMSearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a field assignment and a listener, unlike
    // the views bound in a single call.
    View view;
    // Throws IllegalStateException if the id is absent under source; the description string names
    // the field and method so the message says what failed.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description on a
    // mismatch, rather than failing with a plain ClassCastException.
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a double tap calls doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method and pass the clicked view, so onViewClicked must
        // tell the sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Combines lookup and type check for views that only need a field and no listener.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    // Although named as an icon, this view is checked and stored as a TextView, so the activity's
    // field must be declared with a type that accepts it.
    view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
    target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", TextView.class);
    titleToolIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lishijili = Utils.findRequiredViewAsType(source, R.id.lishijili, "field 'lishijili'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvHotWord = Utils.findRequiredViewAsType(source, R.id.rvHotWord, "field 'rvHotWord'", RecyclerView.class);
    target.llHotWord = Utils.findRequiredViewAsType(source, R.id.llHotWord, "field 'llHotWord'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.llHotView = Utils.findRequiredViewAsType(source, R.id.llHotView, "field 'llHotView'", LinearLayout.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
    target.tvHotNum = Utils.findRequiredViewAsType(source, R.id.tvHotNum, "field 'tvHotNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvHotSaixuan, "field 'tvHotSaixuan' and method 'onViewClicked'");
    target.tvHotSaixuan = Utils.castView(view, R.id.tvHotSaixuan, "field 'tvHotSaixuan'", TextView.class);
    tvHotSaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hrHotView sits between clickable views but gets no listener, so it has no saved view field.
    target.hrHotView = Utils.findRequiredViewAsType(source, R.id.hrHotView, "field 'hrHotView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvHotMore, "field 'tvHotMore' and method 'onViewClicked'");
    target.tvHotMore = Utils.castView(view, R.id.tvHotMore, "field 'tvHotMore'", TextView.class);
    tvHotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHotPlayMore, "field 'tvHotPlayMore' and method 'onViewClicked'");
    target.tvHotPlayMore = Utils.castView(view, R.id.tvHotPlayMore, "field 'tvHotPlayMore'", TextView.class);
    tvHotPlayMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHotDingyue, "field 'tvHotDingyue' and method 'onViewClicked'");
    target.tvHotDingyue = Utils.castView(view, R.id.tvHotDingyue, "field 'tvHotDingyue'", TextView.class);
    tvHotDingyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHotZuijin, "field 'tvHotZuijin' and method 'onViewClicked'");
    target.tvHotZuijin = Utils.castView(view, R.id.tvHotZuijin, "field 'tvHotZuijin'", TextView.class);
    tvHotZuijinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHotFree, "field 'tvHotFree' and method 'onViewClicked'");
    target.tvHotFree = Utils.castView(view, R.id.tvHotFree, "field 'tvHotFree'", TextView.class);
    tvHotFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHotPay, "field 'tvHotPay' and method 'onViewClicked'");
    target.tvHotPay = Utils.castView(view, R.id.tvHotPay, "field 'tvHotPay'", TextView.class);
    tvHotPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvClean is the last of the ten clickable views; each one follows the same four steps of
    // lookup, cast, save and listener.
    view = Utils.findRequiredView(source, R.id.tvClean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tvClean, "field 'tvClean'", TextView.class);
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two views bound last; if an earlier lookup throws, these stay unset.
    target.xrefreshviewHot = Utils.findRequiredViewAsType(source, R.id.xrefreshviewHot, "field 'xrefreshviewHot'", XRefreshView.class);
    target.recyclerviewHot = Utils.findRequiredViewAsType(source, R.id.recyclerviewHot, "field 'recyclerviewHot'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the binder's field can be cleared before the activity's fields are
    // touched.
    FMSearchActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so any activity code that reads them
    // after unbind gets a NullPointerException.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.delete = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.lishijili = null;
    target.rvHistory = null;
    target.rvHotWord = null;
    target.llHotWord = null;
    target.llHistory = null;
    target.ll_page = null;
    target.viewPager = null;
    target.tabs = null;
    target.tagFlowLayout = null;
    target.llHotView = null;
    target.llSearchView = null;
    target.tvHotNum = null;
    target.tvHotSaixuan = null;
    target.hrHotView = null;
    target.tvHotMore = null;
    target.tvHotPlayMore = null;
    target.tvHotDingyue = null;
    target.tvHotZuijin = null;
    target.tvHotFree = null;
    target.tvHotPay = null;
    target.tvClean = null;
    target.xrefreshviewHot = null;
    target.recyclerviewHot = null;

    // The anonymous listeners capture target, so detaching them stops each view from keeping the
    // activity reachable through its listener.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    titleToolIconView.setOnClickListener(null);
    titleToolIconView = null;
    tvHotSaixuanView.setOnClickListener(null);
    tvHotSaixuanView = null;
    tvHotMoreView.setOnClickListener(null);
    tvHotMoreView = null;
    tvHotPlayMoreView.setOnClickListener(null);
    tvHotPlayMoreView = null;
    tvHotDingyueView.setOnClickListener(null);
    tvHotDingyueView = null;
    tvHotZuijinView.setOnClickListener(null);
    tvHotZuijinView = null;
    tvHotFreeView.setOnClickListener(null);
    tvHotFreeView = null;
    tvHotPayView.setOnClickListener(null);
    tvHotPayView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
