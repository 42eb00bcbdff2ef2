/*
 * Binds the views of a refund detail screen to the activity's fields and sends taps on seven of
 * those views to one handler. The constructor finds each view by id under a source view, casts it
 * and stores it on the target. For each clickable view it also keeps its own reference, so the
 * listener can be removed later. unbind reverses both steps: it clears the target's fields and
 * detaches the listeners, and it throws if it is called a second time.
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

public class StudentRefoundDetialActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in; unbind sets it to null, and a later unbind uses that
   * null to detect a repeat call.
   */
  private StudentRefoundDetialActivity target;

  /**
   * These seven fields hold the clickable views independently of the target's fields, so unbind
   * can still remove their listeners after it has nulled the target's fields.
   */
  private View viewTitleBackIcon;

  private View viewTvCopy;

  private View viewRlStatus;

  private View viewTvCehui;

  private View viewTvQingqiuSystem;

  private View viewTvTixingSystem;

  private View viewTvApply;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set;
   * otherwise every required lookup below fails and throws.
   */
  public StudentRefoundDetialActivity_ViewBinding(StudentRefoundDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentRefoundDetialActivity_ViewBinding(final StudentRefoundDetialActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing or the view has
    // another type, and the description string names the field, so a layout that drops or retypes
    // a view fails here at bind time.
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    // A single temporary is reused for each clickable view: it is looked up untyped, cast for the
    // target field, then saved for unbinding.
    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // The debouncing listener drops a tap that arrives before the previous debounced tap has been
    // released on the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven clickable views call the same handler and pass the view that was tapped, so
        // the activity has to tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_tuitip = Utils.findRequiredViewAsType(source, R.id.tv_tuitip, "field 'tv_tuitip'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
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
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    // viewOne, viewTwo and viewThree are bound as plain View with no cast, so any view type under
    // these ids is accepted.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.ivFore = Utils.findRequiredViewAsType(source, R.id.iv_fore, "field 'ivFore'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // A whole RelativeLayout is clickable here, so a tap anywhere inside the row reaches the
    // handler unless a child view consumes it.
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    viewRlStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cehui, "field 'tvCehui' and method 'onViewClicked'");
    target.tvCehui = Utils.castView(view, R.id.tv_cehui, "field 'tvCehui'", TextView.class);
    viewTvCehui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qingqiu_system, "field 'tvQingqiuSystem' and method 'onViewClicked'");
    target.tvQingqiuSystem = Utils.castView(view, R.id.tv_qingqiu_system, "field 'tvQingqiuSystem'", TextView.class);
    viewTvQingqiuSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixing_system, "field 'tvTixingSystem' and method 'onViewClicked'");
    target.tvTixingSystem = Utils.castView(view, R.id.tv_tixing_system, "field 'tvTixingSystem'", TextView.class);
    viewTvTixingSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llHavePing is bound without a listener; it is only looked up, not made clickable.
    target.llHavePing = Utils.findRequiredViewAsType(source, R.id.ll_have_ping, "field 'llHavePing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    viewTvApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentRefoundDetialActivity target = this.target;
    // Reading the target into a local and checking it for null makes a second unbind fail loudly
    // instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so the view hierarchy is
    // no longer reachable through these fields after unbind.
    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.tvName = null;
    target.tv_tuitip = null;
    target.tvOrderid = null;
    target.tvCopy = null;
    target.tvBuyTime = null;
    target.tvPayWay = null;
    target.tvOriginal = null;
    target.tvQuan = null;
    target.tvStudio = null;
    target.tvPayMoney = null;
    target.tvTuiMoney = null;
    target.ivOne = null;
    target.viewOne = null;
    target.ivTwo = null;
    target.viewTwo = null;
    target.ivThree = null;
    target.viewThree = null;
    target.ivFore = null;
    target.ivRight = null;
    target.rlStatus = null;
    target.tvCehui = null;
    target.tvQingqiuSystem = null;
    target.tvTixingSystem = null;
    target.llHavePing = null;
    target.tvApply = null;
    target.tv_context = null;

    // The saved view references are used here because the target's matching fields were already
    // set to null above; setting the listener to null breaks the link from each view back to the
    // target.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewRlStatus.setOnClickListener(null);
    viewRlStatus = null;
    viewTvCehui.setOnClickListener(null);
    viewTvCehui = null;
    viewTvQingqiuSystem.setOnClickListener(null);
    viewTvQingqiuSystem = null;
    viewTvTixingSystem.setOnClickListener(null);
    viewTvTixingSystem = null;
    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
  }
}
