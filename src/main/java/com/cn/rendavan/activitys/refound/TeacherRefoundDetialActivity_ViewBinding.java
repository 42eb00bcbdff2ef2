/*
 * Connects the refund detail screen's view fields to the views in a layout root and routes clicks
 * on five of those views to the activity's onViewClicked(View). The constructor looks up each
 * required ID under the root, casts it to the declared type and assigns it straight into the
 * activity's fields. It keeps the five clickable views in its own fields as well. unbind() later
 * nulls every activity field and detaches those listeners. unbind() may run only once per binding;
 * a second call throws.
 */
package com.cn.rendavan.activitys.refound;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.PindanTimerHuangTextView;

public class TeacherRefoundDetialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the binding as already cleared.
   */
  private TeacherRefoundDetialActivity target;

  /**
   * The five View fields hold the clickable views separately from the activity's fields, so
   * unbind() can still reach them to remove their listeners.
   */
  private View titleBackIconView;

  private View tvCopyView;

  private View tvTongyituikuanView;

  private View tvJujuetuikuanView;

  private View rlStatusView;

  public TeacherRefoundDetialActivity_ViewBinding(TeacherRefoundDetialActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherRefoundDetialActivity_ViewBinding(final TeacherRefoundDetialActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is found as a plain View first so it can be both cast
    // into the activity field and given a listener.
    View view;
    // Each required lookup throws if the ID is absent under the root or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // The debouncing listener ignores further clicks on any view that uses it until the pending
    // click has been handled, which blocks double taps from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed along so the single shared handler can tell the five
        // clickable views apart, presumably by their IDs.
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    target.tvStudio = Utils.findRequiredViewAsType(source, R.id.tv_studio, "field 'tvStudio'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvSzb = Utils.findRequiredViewAsType(source, R.id.tv_szb, "field 'tvSzb'", TextView.class);
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    // These three are bound as plain View with no cast, so any view type under these IDs is
    // accepted.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.ivFore = Utils.findRequiredViewAsType(source, R.id.iv_fore, "field 'ivFore'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    // Bound the same way as the back icon and copy views, and routed to the same shared handler.
    view = Utils.findRequiredView(source, R.id.tv_tongyituikuan, "field 'tvTongyituikuan' and method 'onViewClicked'");
    target.tvTongyituikuan = Utils.castView(view, R.id.tv_tongyituikuan, "field 'tvTongyituikuan'", TextView.class);
    tvTongyituikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jujuetuikuan, "field 'tvJujuetuikuan' and method 'onViewClicked'");
    target.tvJujuetuikuan = Utils.castView(view, R.id.tv_jujuetuikuan, "field 'tvJujuetuikuan'", TextView.class);
    tvJujuetuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    target.tv_tuitip = Utils.findRequiredViewAsType(source, R.id.tv_tuitip, "field 'tv_tuitip'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    // A layout container is clickable too; its clicks reach the same handler as the four text and
    // image views.
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rl_status' and method 'onViewClicked'");
    target.rl_status = Utils.castView(view, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    rlStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    // The cast requires the layout to declare this exact custom view class (or a subclass) under
    // this ID.
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", PindanTimerHuangTextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherRefoundDetialActivity target = this.target;
    // Clearing the target first makes this check reject any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are no longer
    // needed.
    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.tvName = null;
    target.tvOrderid = null;
    target.tvCopy = null;
    target.tvBuyTime = null;
    target.tvPayWay = null;
    target.tvOriginal = null;
    target.tvQuan = null;
    target.tvStudio = null;
    target.tvPayMoney = null;
    target.tvSzb = null;
    target.tvTuiMoney = null;
    target.ivOne = null;
    target.viewOne = null;
    target.ivTwo = null;
    target.viewTwo = null;
    target.ivThree = null;
    target.viewThree = null;
    target.ivFore = null;
    target.ivRight = null;
    target.tvDaojishi = null;
    target.tvTongyituikuan = null;
    target.tvJujuetuikuan = null;
    target.tv_context = null;
    target.tv_tuitip = null;
    target.llButton = null;
    target.ll_time = null;
    target.rl_status = null;
    target.tv_hour = null;
    target.timer = null;
    target.tv_minute = null;
    target.tv_second = null;

    // Removing each listener also drops the anonymous listener's captured reference to the
    // activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvTongyituikuanView.setOnClickListener(null);
    tvTongyituikuanView = null;
    tvJujuetuikuanView.setOnClickListener(null);
    tvJujuetuikuanView = null;
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;
  }
}
