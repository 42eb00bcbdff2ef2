/*
 * Connects the task center's views to its fields and sends clicks on the back icon, the shop icon
 * and tv_rwlb to onViewClicked. Each clickable view is kept in its own field so unbind can detach
 * its listener later. unbind nulls all fields and listeners and may run only once.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.viewlib.NumberRunningTextView;
import com.cn.rendavan.R;
import com.cn.rendavan.views.PileLayout;
import com.cn.rendavan.views.switchbutton.SwitchButton;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  /**
   * These references exist only so unbind can clear the listeners attached during construction.
   */
  private View titleBackIconView;
  private View ivShopView;
  private View tvRwlbView;

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // Searches the whole window, so it must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.cutButton = Utils.findRequiredViewAsType(source, R.id.setting_cutButton, "field 'cutButton'", SwitchButton.class);
    View view;
    // Found as a plain View first, so one lookup serves both the cast into the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // The debouncing listener ignores a repeat click arriving before the first one finishes, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWdjb = Utils.findRequiredViewAsType(source, R.id.tv_wdjb, "field 'tvWdjb'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", NumberRunningTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", NumberRunningTextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.pinview = Utils.findRequiredViewAsType(source, R.id.pinview, "field 'pinview'", PileLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onViewClicked'");
    target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleviewMoney = Utils.findRequiredViewAsType(source, R.id.recycleview_money, "field 'recycleviewMoney'", RecyclerView.class);
    target.recycleviewList = Utils.findRequiredViewAsType(source, R.id.recycleview_list, "field 'recycleviewList'", RecyclerView.class);
    // tv_rwlb has no field in the activity, only a click binding, so the view is kept just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_rwlb, "method 'onViewClicked'");
    tvRwlbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    // A second unbind throws, because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitleText = null;
    target.cutButton = null;
    target.titleBackIcon = null;
    target.tvWdjb = null;
    target.tvMoney = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.pinview = null;
    target.tvText = null;
    target.ivShop = null;
    target.recycleviewMoney = null;
    target.recycleviewList = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    ivShopView.setOnClickListener(null);
    ivShopView = null;
    tvRwlbView.setOnClickListener(null);
    tvRwlbView = null;
  }
}
