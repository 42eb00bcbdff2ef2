package com.cn.rendavan.activitys.play;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class PayCouponListActivity_ViewBinding implements Unbinder {
  private PayCouponListActivity target;

  private View viewTitleToolButton;

  private View viewTitleBackButton;

  public PayCouponListActivity_ViewBinding(PayCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayCouponListActivity_ViewBinding(final PayCouponListActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'toolButton' and method 'onViewClicked'");
    target.toolButton = Utils.castView(view, R.id.title_toolButton, "field 'toolButton'", TextView.class);
    viewTitleToolButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataList = Utils.findRequiredViewAsType(source, R.id.couponList_dataList, "field 'dataList'", ListView.class);
    target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.couponList_noDataMessage, "field 'noDataMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backButton, "method 'onViewClicked'");
    viewTitleBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.toolButton = null;
    target.dataList = null;
    target.noDataMessage = null;

    viewTitleToolButton.setOnClickListener(null);
    viewTitleToolButton = null;
    viewTitleBackButton.setOnClickListener(null);
    viewTitleBackButton = null;
  }
}
