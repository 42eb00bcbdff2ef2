/*
 * Connects the invite screen's layout to its activity by looking up each required view by id,
 * storing it in the matching activity field, and sending clicks on three of those views to the
 * activity's onViewClicked method. Construction does all lookups at once and fails on the first id
 * that is missing or of the wrong type. unbind reverses the work by clearing the activity's view
 * fields and detaching the three click listeners, and it may run only once per binding.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;

public class MyInviteActivity_ViewBinding implements Unbinder {
  private MyInviteActivity target;

  /**
   * The clickable views are kept here as well as in the activity so that unbind can still reach
   * them after the activity's fields are set to null.
   */
  private View titleBackIconView;

  private View titleToolButtonView;

  private View tvInviteView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run, or
   * every required lookup fails.
   */
  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method; it is only used in the
    // error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three click targets call the same method, so the activity has to tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // This looks up the view and casts it in one step, for views that get no listener.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    titleToolButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvInviteTask = Utils.findRequiredViewAsType(source, R.id.tv_invite_task, "field 'tvInviteTask'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    target.tvInviteContent = Utils.findRequiredViewAsType(source, R.id.tv_invite_content, "field 'tvInviteContent'", TextView.class);
    target.tv_invite_hit = Utils.findRequiredViewAsType(source, R.id.tv_invite_hit, "field 'tv_invite_hit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is read and then set to null before any clearing, so a second unbind call finds
    // null and throws instead of clearing twice.
    MyInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.llTitle = null;
    target.tvTimeType = null;
    target.llView = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.tvInviteTask = null;
    target.tvTask = null;
    target.tv_title_content = null;
    target.tvInviteContent = null;
    target.tv_invite_hit = null;
    target.tvInvite = null;
    target.xTablayout = null;
    target.viewpage = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference, so
    // the views no longer keep the activity reachable.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    titleToolButtonView.setOnClickListener(null);
    titleToolButtonView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
  }
}
