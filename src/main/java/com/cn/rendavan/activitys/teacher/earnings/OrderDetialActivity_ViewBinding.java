/*
 * Binds OrderDetialActivity's view fields to views found by id under a root view, and routes
 * clicks on the back icon and the copy text to onViewClicked. unbind reverses all of this. The
 * single-argument constructor uses the window's decor view as the root, so it only works after the
 * activity has called setContentView. Each required lookup fails with an exception if the id is
 * missing or the view has the wrong type, and the quoted description names the field involved.
 * unbind can run once: a second call finds target null and throws IllegalStateException.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class OrderDetialActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it first so that a repeated unbind is detected.
   */
  private OrderDetialActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View view7f0a0e8b;

  /**
   * Kept only so unbind can detach the click listener from the copy text.
   */
  private View view7f0a10d2;

  public OrderDetialActivity_ViewBinding(OrderDetialActivity target) {
    // Uses the decor view so the lookups cover the whole window content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetialActivity_ViewBinding(final OrderDetialActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    // Looked up as a plain View first because the same instance is needed both for the field cast
    // and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks posted in the same frame, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    // Same pattern as the back icon: the view is cast into the field, stored for unbind, and given
    // the shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view7f0a10d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    target.tvStudio = Utils.findRequiredViewAsType(source, R.id.tv_studio, "field 'tvStudio'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches any later call.
    this.target = null;

    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvGetMoney = null;
    target.tvTitle = null;
    target.tvOrderid = null;
    target.tvCopy = null;
    target.tvBuyTime = null;
    target.tvPayWay = null;
    target.tvOriginal = null;
    target.tvQuan = null;
    target.tvStudio = null;
    target.tvPayMoney = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a10d2.setOnClickListener(null);
    view7f0a10d2 = null;
  }
}
