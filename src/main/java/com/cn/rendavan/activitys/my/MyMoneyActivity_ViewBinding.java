/*
 * Connects the wallet screen's layout to its activity by looking up each required view by id and
 * storing it in the matching activity field. Clicks on the back icon, both balance rows and the
 * withdraw button are sent to the activity's onViewClicked method, which matches the ids in its
 * click annotation. Construction fails on the first missing or mistyped view. unbind clears the
 * fields, detaches the four listeners, and throws if it is called a second time.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the activity's
   * fields have been cleared.
   */
  private View titleBackIconView;

  private View llXuedianView;

  private View tvTixianView;

  private View llYueView;

  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // Lookups start at the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // The description names the field and the click method and appears only in the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Lookup and cast happen together here for views that need no listener; a view of another type
    // fails with the given description.
    target.tvXuedian = Utils.findRequiredViewAsType(source, R.id.tv_xuedian, "field 'tvXuedian'", TextView.class);
    target.tvCongzhi = Utils.findRequiredViewAsType(source, R.id.tv_congzhi, "field 'tvCongzhi'", TextView.class);
    target.tvXdmoney = Utils.findRequiredViewAsType(source, R.id.tv_xdmoney, "field 'tvXdmoney'", TextView.class);
    target.tv_yue_tip = Utils.findRequiredViewAsType(source, R.id.tv_yue_tip, "field 'tv_yue_tip'", TextView.class);
    target.tv_xdtip = Utils.findRequiredViewAsType(source, R.id.tv_xdtip, "field 'tv_xdtip'", TextView.class);
    target.tvJyxx = Utils.findRequiredViewAsType(source, R.id.tv_jyxx, "field 'tvJyxx'", TextView.class);
    target.tvCkxqq = Utils.findRequiredViewAsType(source, R.id.tv_ckxqq, "field 'tvCkxqq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xuedian, "field 'llXuedian' and method 'onViewClicked'");
    target.llXuedian = Utils.castView(view, R.id.ll_xuedian, "field 'llXuedian'", LinearLayout.class);
    llXuedianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    // The withdraw button forwards to the same onViewClicked method, which separates the four
    // sources by view id.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvYuemoney = Utils.findRequiredViewAsType(source, R.id.tv_yuemoney, "field 'tvYuemoney'", TextView.class);
    target.tvJjxx = Utils.findRequiredViewAsType(source, R.id.tv_jjxx, "field 'tvJjxx'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yue, "field 'llYue' and method 'onViewClicked'");
    target.llYue = Utils.castView(view, R.id.ll_yue, "field 'llYue'", LinearLayout.class);
    llYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Setting target to null before clearing makes any later unbind call fail with an
    // IllegalStateException.
    MyMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitleText = null;
    target.titleBackIcon = null;
    target.tvXuedian = null;
    target.tvCongzhi = null;
    target.tvXdmoney = null;
    target.tv_yue_tip = null;
    target.tv_xdtip = null;
    target.tvJjxx = null;
    target.tvCkxqq = null;
    target.llXuedian = null;
    target.tvYue = null;
    target.tvTixian = null;
    target.tvYuemoney = null;
    target.tvJyxx = null;
    target.tvLook = null;
    target.llYue = null;

    // Detaching each listener releases the anonymous class that holds the activity, so the views
    // stop referencing it.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    llXuedianView.setOnClickListener(null);
    llXuedianView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    llYueView.setOnClickListener(null);
    llYueView = null;
  }
}
