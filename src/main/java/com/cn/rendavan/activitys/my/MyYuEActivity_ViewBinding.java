/*
 * Connects MyYuEActivity's annotated fields to views found under a source view, and routes clicks
 * on the back icon and both tab layouts to onViewClicked. The constructor fills the fields and
 * installs the listeners, and unbind reverses both; unbind may run only once per binding. The
 * three clickable views are also kept in their own fields, so unbind can detach their listeners
 * after the activity's fields have been cleared.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class MyYuEActivity_ViewBinding implements Unbinder {
  private MyYuEActivity target;

  private View view2131365515;

  private View view2131363743;

  private View view2131363726;

  public MyYuEActivity_ViewBinding(MyYuEActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyYuEActivity_ViewBinding(final MyYuEActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type. A
    // layout missing any bound id therefore fails here, at bind time.
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    // Kept so unbind can remove this listener even after target.titleBackIcon is nulled.
    view2131365515 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jymx, "field 'llJymx' and method 'onViewClicked'");
    target.llJymx = Utils.castView(view, R.id.ll_jymx, "field 'llJymx'", LinearLayout.class);
    view2131363743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fmbill, "field 'llFmbill' and method 'onViewClicked'");
    target.llFmbill = Utils.castView(view, R.id.ll_fmbill, "field 'llFmbill'", LinearLayout.class);
    view2131363726 = view;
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
    MyYuEActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.yue = null;
    target.llJymx = null;
    target.llFmbill = null;
    target.viewpagerdata = null;

    // Listeners are removed through the kept view references, which are still set after the
    // activity's fields are nulled.
    view2131365515.setOnClickListener(null);
    view2131365515 = null;
    view2131363743.setOnClickListener(null);
    view2131363743 = null;
    view2131363726.setOnClickListener(null);
    view2131363726 = null;
  }
}
