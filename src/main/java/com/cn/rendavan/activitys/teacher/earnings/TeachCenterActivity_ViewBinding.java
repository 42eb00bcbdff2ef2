/*
 * Binds TeachCenterActivity's views by id. The constructor looks up the back icon, the title text,
 * three tab texts and the view pager in the given view tree, and stores each one in the activity's
 * fields. Clicks on the back icon and the three tab texts all go to the activity's single
 * onViewClicked(View), which tells them apart by the view passed in. The four clickable views are
 * also kept here so that unbind can detach their listeners. unbind may run only once, and
 * afterwards the activity's bound fields are null.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class TeachCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null here means the bindings have already been released.
   */
  private TeachCenterActivity target;

  private View viewTitleBackIcon;

  private View viewTvTeachEarnings;

  private View viewTvTeachWithdraw;

  private View viewTvTeachRefund;

  public TeachCenterActivity_ViewBinding(TeachCenterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TeachCenterActivity_ViewBinding(final TeachCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the tree, and the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before handing the click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text has no click handler, so it is looked up and cast in one call and not kept in
    // a field here.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_teach_earnings, "field 'tvTeachEarnings' and method 'onViewClicked'");
    target.tvTeachEarnings = Utils.castView(view, R.id.tv_teach_earnings, "field 'tvTeachEarnings'", TextView.class);
    viewTvTeachEarnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teach_withdraw, "field 'tvTeachWithdraw' and method 'onViewClicked'");
    target.tvTeachWithdraw = Utils.castView(view, R.id.tv_teach_withdraw, "field 'tvTeachWithdraw'", TextView.class);
    viewTvTeachWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teach_refund, "field 'tvTeachRefund' and method 'onViewClicked'");
    target.tvTeachRefund = Utils.castView(view, R.id.tv_teach_refund, "field 'tvTeachRefund'", TextView.class);
    viewTvTeachRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpagerdata = Utils.findRequiredViewAsType(source, R.id.viewpagerdata, "field 'viewpagerdata'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeachCenterActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.tvTeachEarnings = null;
    target.tvTeachWithdraw = null;
    target.tvTeachRefund = null;
    target.viewpagerdata = null;

    // Each anonymous listener refers to the activity through the captured target, so removing the
    // listeners lets go of that reference.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvTeachEarnings.setOnClickListener(null);
    viewTvTeachEarnings = null;
    viewTvTeachWithdraw.setOnClickListener(null);
    viewTvTeachWithdraw = null;
    viewTvTeachRefund.setOnClickListener(null);
    viewTvTeachRefund = null;
  }
}
