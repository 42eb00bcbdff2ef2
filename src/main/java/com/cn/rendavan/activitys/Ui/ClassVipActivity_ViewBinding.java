/*
 * Fills a ClassVipActivity's view fields from a root view and sends clicks on four of those views
 * to the activity's onViewClicked. The constructor looks up each id under the source view and
 * casts it to the field's declared type. It keeps the four clickable views so their listeners can
 * be detached later. unbind clears the activity's fields and those listeners, and it may run only
 * once per binding.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.widget.TimerTextView;
import com.google.android.material.tabs.TabLayout;

public class ClassVipActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private ClassVipActivity target;

  /**
   * Holds the back view so unbind can remove its click listener. The other three view fields below
   * do the same for their views.
   */
  private View view7f090211;

  private View view7f090ad9;

  private View view7f090b27;

  private View view7f090814;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs or the required lookups fail.
   */
  public ClassVipActivity_ViewBinding(ClassVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassVipActivity_ViewBinding(final ClassVipActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception that is thrown when the id is not found
    // under the source view.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f090211 = view;
    // The debouncing listener collapses rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same handler, which has to tell them apart by the view
        // it receives.
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use a single lookup-and-cast call and are not kept by the binding.
    target.ivvipImage = Utils.findRequiredViewAsType(source, R.id.ivvipImage, "field 'ivvipImage'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tvContext, "field 'tvContext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvVip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tvVip, "field 'tvVip'", TextView.class);
    view7f090ad9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBcj, "field 'tvBcj' and method 'onViewClicked'");
    target.tvBcj = Utils.castView(view, R.id.tvBcj, "field 'tvBcj'", TextView.class);
    view7f090b27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tvOriginal, "field 'tvOriginal'", TextView.class);
    // The cast fails if the layout puts a class other than TimerTextView at this id.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TimerTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlPay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = Utils.castView(view, R.id.rlPay, "field 'rlPay'", RelativeLayout.class);
    view7f090814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassVipActivity target = this.target;
    // A second call throws instead of running silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to these views after teardown.
    target.ivBack = null;
    target.ivvipImage = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvContext = null;
    target.tvVip = null;
    target.tvBcj = null;
    target.tabLayout = null;
    target.viewpage = null;
    target.llView = null;
    target.rlTop = null;
    target.tvPrice = null;
    target.tvOriginal = null;
    target.time = null;
    target.tvNum = null;
    target.tvPay = null;
    target.rlPay = null;

    // Removes each listener before dropping the view reference, so no view still holds a listener
    // that captured the activity.
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090ad9.setOnClickListener(null);
    view7f090ad9 = null;
    view7f090b27.setOnClickListener(null);
    view7f090b27 = null;
    view7f090814.setOnClickListener(null);
    view7f090814 = null;
  }
}
