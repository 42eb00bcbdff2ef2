/*
 * Connects WordStudyOverTaskActivity's annotated fields to views in its layout and sends clicks on
 * tvPunch and tvSkip to the activity's onViewClicked. The constructor finds each view by id and
 * casts it to the field's type. It keeps the two clickable views so unbind can later null the
 * fields and detach their listeners; unbind may run only once after construction.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.haibin.calendarview.CalendarView;

public class WordStudyOverTaskActivity_ViewBinding implements Unbinder {
  private WordStudyOverTaskActivity target;

  /**
   * Held only so unbind can remove these listeners.
   */
  private View tvPunchView;
  private View tvSkipView;

  /**
   * The decor view is the search root, so this needs the content view set first; the activity
   * binds only after setContentView.
   */
  public WordStudyOverTaskActivity_ViewBinding(WordStudyOverTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordStudyOverTaskActivity_ViewBinding(final WordStudyOverTaskActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with this description if the id is missing
    // or the view is not of the field's class; the calendar library's CalendarView is checked the
    // same way.
    target.ivOver = Utils.findRequiredViewAsType(source, R.id.ivOver, "field 'ivOver'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tvWordNum, "field 'tvWordNum'", TextView.class);
    target.tvReviewNum = Utils.findRequiredViewAsType(source, R.id.tvReviewNum, "field 'tvReviewNum'", TextView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tvStudyTime, "field 'tvStudyTime'", TextView.class);
    target.tvStudyLongTime = Utils.findRequiredViewAsType(source, R.id.tvStudyLongTime, "field 'tvStudyLongTime'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.tvPunch, "field 'tvPunch' and method 'onViewClicked'");
    target.tvPunch = Utils.castView(view, R.id.tvPunch, "field 'tvPunch'", TextView.class);
    tvPunchView = view;
    // A second click before the main thread runs again is dropped, so one tap triggers
    // onViewClicked at most once, and that method branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewWord = Utils.findRequiredViewAsType(source, R.id.tv_new_word, "field 'tvNewWord'", TextView.class);
    target.tvReviewWord = Utils.findRequiredViewAsType(source, R.id.tv_review_word, "field 'tvReviewWord'", TextView.class);
    target.tvWordTime = Utils.findRequiredViewAsType(source, R.id.tv_word_time, "field 'tvWordTime'", TextView.class);
    target.tvWordDay = Utils.findRequiredViewAsType(source, R.id.tv_word_day, "field 'tvWordDay'", TextView.class);
  }

  @Override
  public void unbind() {
    WordStudyOverTaskActivity target = this.target;
    // A null target marks a finished unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOver = null;
    target.tvTip = null;
    target.tvWordNum = null;
    target.tvReviewNum = null;
    target.tvStudyTime = null;
    target.tvStudyLongTime = null;
    target.llView = null;
    target.calendarView = null;
    target.tvPunch = null;
    target.tvSkip = null;
    target.tvNewWord = null;
    target.tvReviewWord = null;
    target.tvWordTime = null;
    target.tvWordDay = null;

    // Removing the listeners drops the closures that capture the activity.
    tvPunchView.setOnClickListener(null);
    tvPunchView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
