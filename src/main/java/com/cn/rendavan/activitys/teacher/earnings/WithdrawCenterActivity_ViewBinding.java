/*
 * Connects WithdrawCenterActivity's fields and click handler to its layout for ButterKnife. The
 * one-argument constructor, used when binding an activity, searches the window's decor view. The
 * two-argument one finds each view by ID, throws if a required view is missing or has the wrong
 * type, and stores it in the activity. Three views also get debounced click listeners that forward
 * to onViewClicked. unbind may run only once: it nulls the activity fields and detaches the
 * listeners.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class WithdrawCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WithdrawCenterActivity target;

  /**
   * Kept so unbind can remove the listener; only the three clickable views are held this way.
   */
  private View titleBackIconView;

  private View tvGuizeView;

  private View tvWithdrwawView;

  public WithdrawCenterActivity_ViewBinding(WithdrawCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawCenterActivity_ViewBinding(final WithdrawCenterActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
    // which limits rapid repeat taps on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTiMoney = Utils.findRequiredViewAsType(source, R.id.tv_ti_money, "field 'tvTiMoney'", TextView.class);
    target.tvSuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_sui_money, "field 'tvSuiMoney'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.tvWxNum = Utils.findRequiredViewAsType(source, R.id.tv_wx_num, "field 'tvWxNum'", TextView.class);
    // tvZysx, like tvTip, gets no listener and is only assigned.
    target.tvZysx = Utils.findRequiredViewAsType(source, R.id.tv_zysx, "field 'tvZysx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guize, "field 'tvGuize' and method 'onViewClicked'");
    target.tvGuize = Utils.castView(view, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    tvGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrwaw, "field 'tvWithdrwaw' and method 'onViewClicked'");
    target.tvWithdrwaw = Utils.castView(view, R.id.tv_withdrwaw, "field 'tvWithdrwaw'", TextView.class);
    tvWithdrwawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawCenterActivity target = this.target;
    // This guard makes a second unbind fail loudly instead of running again on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.tvTiMoney = null;
    target.tvSuiMoney = null;
    target.tvGetMoney = null;
    target.tvWxNum = null;
    target.tvZysx = null;
    target.tvGuize = null;
    target.tvTip = null;
    target.tvWithdrwaw = null;

    // Clearing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvGuizeView.setOnClickListener(null);
    tvGuizeView = null;
    tvWithdrwawView.setOnClickListener(null);
    tvWithdrwawView = null;
  }
}
