/*
 * Binds the nine views of StudentWithdrawCenterActivity and sends clicks from three of them, the
 * back icon, the rule text and the withdraw button, to its onViewClicked. Each view is found under
 * the root and cast into the activity field; the three clickable ones also get a debouncing
 * listener and are kept privately. unbind may run once; it nulls all nine fields and removes the
 * three listeners.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class StudentWithdrawCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards, which makes a second
   * unbind throw.
   */
  private StudentWithdrawCenterActivity target;

  /**
   * Kept only so unbind can detach the listeners of the three clickable views.
   */
  private View viewTitleBackIcon;

  private View viewTvGuize;

  private View viewTvWithdrwaw;

  public StudentWithdrawCenterActivity_ViewBinding(StudentWithdrawCenterActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public StudentWithdrawCenterActivity_ViewBinding(final StudentWithdrawCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if the layout lacks this id or the
    // view is not a TextView.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount, fee, payout and WeChat name labels are display-only and get no listener.
    target.tvTiMoney = Utils.findRequiredViewAsType(source, R.id.tv_ti_money, "field 'tvTiMoney'", TextView.class);
    target.tvSuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_sui_money, "field 'tvSuiMoney'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.tvWxNum = Utils.findRequiredViewAsType(source, R.id.tv_wx_num, "field 'tvWxNum'", TextView.class);
    // Debouncing keeps a double tap on the rule text from opening the rule screen twice.
    view = Utils.findRequiredView(source, R.id.tv_guize, "field 'tvGuize' and method 'onViewClicked'");
    target.tvGuize = Utils.castView(view, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    viewTvGuize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrwaw, "field 'tvWithdrwaw' and method 'onViewClicked'");
    target.tvWithdrwaw = Utils.castView(view, R.id.tv_withdrwaw, "field 'tvWithdrwaw'", TextView.class);
    viewTvWithdrwaw = view;
    // The same debouncing keeps a double tap on withdraw from creating two confirm dialogs at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentWithdrawCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the null check.
    this.target = null;

    target.titleTitleText = null;
    target.titleBackIcon = null;
    target.tvTiMoney = null;
    target.tvSuiMoney = null;
    target.tvGetMoney = null;
    target.tvWxNum = null;
    target.tvGuize = null;
    target.tvTip = null;
    target.tvWithdrwaw = null;

    // Removing the listeners frees the references to the activity held by the anonymous listeners
    // on these views.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvGuize.setOnClickListener(null);
    viewTvGuize = null;
    viewTvWithdrwaw.setOnClickListener(null);
    viewTvWithdrwaw = null;
  }
}
