/*
 * Binds HomeSearchActivity's annotated fields to views found under a root view, and sends clicks
 * on the back icon, tool icon and detail icon to onViewClicked. unbind undoes this by clearing the
 * fields and removing the three click listeners, and can run only once.
 */
package com.cn.rendavan.home.Search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.google.android.material.tabs.TabLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View titleBackIconView;

  private View titleToolIconView;

  private View ivDetialView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, and castView throws
    // if the view is not of the named class.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    // Kept so that unbind can remove this click listener.
    titleBackIconView = view;
    // Debouncing ignores clicks that follow before it re-enables, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
    target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", TextView.class);
    titleToolIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lishijili = Utils.findRequiredViewAsType(source, R.id.lishijili, "field 'lishijili'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detial, "field 'ivDetial' and method 'onViewClicked'");
    target.ivDetial = Utils.castView(view, R.id.iv_detial, "field 'ivDetial'", ImageView.class);
    ivDetialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // target is cleared first, so a second call fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.delete = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.lishijili = null;
    target.ivDetial = null;
    target.rvHistory = null;
    target.llHistory = null;
    target.tabLayout = null;
    target.viewpage = null;

    // Removing the listeners stops these views from keeping references to the activity through the
    // click callbacks.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    titleToolIconView.setOnClickListener(null);
    titleToolIconView = null;
    ivDetialView.setOnClickListener(null);
    ivDetialView = null;
  }
}
