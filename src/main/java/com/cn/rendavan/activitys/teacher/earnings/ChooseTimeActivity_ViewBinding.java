/*
 * Binds the five views of ChooseTimeActivity and sends clicks from four of them to its
 * onViewClicked. The constructor finds each view under the root and casts it into the activity
 * field; clickable ones also get a debouncing listener and are kept privately. unbind may run once
 * after construction; it nulls the activity fields and removes the four listeners.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ChooseTimeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here marks bindings as cleared.
   */
  private ChooseTimeActivity target;

  /**
   * The clicked views are stored only to let unbind remove their listeners.
   */
  private View viewTitleBackIcon;

  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewTvTimeSure;

  public ChooseTimeActivity_ViewBinding(ChooseTimeActivity target) {
    // Looks views up in the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTimeActivity_ViewBinding(final ChooseTimeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw at bind time, with the quoted
    // description in the message.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // Debouncing means two fast taps on a date label open one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title text is only assigned; it is not in the activity's click list.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_sure, "field 'tvTimeSure' and method 'onViewClicked'");
    target.tvTimeSure = Utils.castView(view, R.id.tv_time_sure, "field 'tvTimeSure'", TextView.class);
    viewTvTimeSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any second call fails the null check with IllegalStateException.
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTimeSure = null;

    // Removing the listeners releases the activity reference each anonymous listener holds.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewTvTimeSure.setOnClickListener(null);
    viewTvTimeSure = null;
  }
}
