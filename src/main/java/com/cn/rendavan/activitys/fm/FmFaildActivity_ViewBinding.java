/*
 * Binds FmFaildActivity's back icon, title text, reason text and retry text to its fields. Clicks
 * on the back icon and retry text go to the activity's onViewClicked(View), which switches on the
 * view id. The two clickable views are also kept here, so that unbind() can detach their listeners
 * after nulling the activity's four fields. unbind() may run only once.
 */
package com.cn.rendavan.activitys.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmFaildActivity_ViewBinding implements Unbinder {
  private FmFaildActivity target;

  private View viewTitleBackIcon;

  private View viewTvFaildAgain;

  /**
   * Searches from the window's decor view, so the content view must be set before binding.
   */
  public FmFaildActivity_ViewBinding(FmFaildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FmFaildActivity_ViewBinding(final FmFaildActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // Passing the clicked view on lets the single handler tell the back icon from the retry text
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // tv_faild_reason gets no listener; it only receives the text that getTeacherStatus sets.
    target.tvFaildReason = Utils.findRequiredViewAsType(source, R.id.tv_faild_reason, "field 'tvFaildReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_faild_again, "field 'tvFaildAgain' and method 'onViewClicked'");
    target.tvFaildAgain = Utils.castView(view, R.id.tv_faild_again, "field 'tvFaildAgain'", TextView.class);
    viewTvFaildAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FmFaildActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.tvFaildReason = null;
    target.tvFaildAgain = null;

    // Removing the listeners takes the anonymous classes, and with them their reference to the
    // activity, off the two views.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvFaildAgain.setOnClickListener(null);
    viewTvFaildAgain = null;
  }
}
