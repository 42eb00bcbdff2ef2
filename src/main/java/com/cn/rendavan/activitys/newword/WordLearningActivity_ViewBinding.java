/*
 * Connects WordLearningActivity's view fields to the views inside a source view and routes its
 * clicks. The constructor looks up each id, checks it against the field's type, and stores the
 * view in the target. Seven clickable views also get a DebouncingOnClickListener that calls
 * target.onViewClicked, and each is kept in a private field. unbind sets every target field to
 * null, detaches those seven listeners, and can succeed only once.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.haibin.calendarview.CalendarView;

public class WordLearningActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private WordLearningActivity target;

  /**
   * Each of these seven fields keeps one clickable view so unbind can remove its listener after
   * the target fields are cleared.
   */
  private View view7f0a0e8b;

  private View view7f0a1281;

  private View view7f0a0557;

  private View view7f0a0584;

  private View view7f0a114f;

  private View view7f0a01dd;

  private View view7f0a0203;

  /**
   * Uses the window's decor view as the source, so ids are searched in the whole window content
   * set by setContentView.
   */
  public WordLearningActivity_ViewBinding(WordLearningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws an IllegalStateException whose message
   * includes the description string, so binding fails at once instead of leaving a null field.
   */
  public WordLearningActivity_ViewBinding(final WordLearningActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up as a plain View first so that the same reference can be both cast
    // into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    // The debouncing listener drops repeat taps that arrive before the current click has been
    // handled, then hands the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here, since
    // there is no listener to detach.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    // viewLine is declared as View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvDateNext = Utils.findRequiredViewAsType(source, R.id.tv_date_next, "field 'tvDateNext'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ivKnow = Utils.findRequiredViewAsType(source, R.id.iv_know, "field 'ivKnow'", ImageView.class);
    target.viewV = Utils.findRequiredViewAsType(source, R.id.view_v, "field 'viewV'", ProgressBar.class);
    target.ivNoknow = Utils.findRequiredViewAsType(source, R.id.iv_noknow, "field 'ivNoknow'", ImageView.class);
    target.viewNoknow = Utils.findRequiredViewAsType(source, R.id.view_noknow, "field 'viewNoknow'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_start_word, "field 'tvStartWord' and method 'onViewClicked'");
    target.tvStartWord = Utils.castView(view, R.id.tv_start_word, "field 'tvStartWord'", TextView.class);
    view7f0a1281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The month arrows also have their own isFastClick check inside onViewClicked, on top of this
    // debouncing.
    view = Utils.findRequiredView(source, R.id.iv_first_month, "field 'ivFirstMonth' and method 'onViewClicked'");
    target.ivFirstMonth = Utils.castView(view, R.id.iv_first_month, "field 'ivFirstMonth'", ImageView.class);
    view7f0a0557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLearning = Utils.findRequiredViewAsType(source, R.id.tv_learning, "field 'tvLearning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next_month, "field 'ivNextMonth' and method 'onViewClicked'");
    target.ivNextMonth = Utils.castView(view, R.id.iv_next_month, "field 'ivNextMonth'", ImageView.class);
    view7f0a0584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_today, "field 'tvGoToday' and method 'onViewClicked'");
    target.tvGoToday = Utils.castView(view, R.id.tv_go_today, "field 'tvGoToday'", TextView.class);
    view7f0a114f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_plan_finish = Utils.findRequiredViewAsType(source, R.id.tv_plan_finish, "field 'tv_plan_finish'", TextView.class);
    target.tvNewWord = Utils.findRequiredViewAsType(source, R.id.tv_new_word, "field 'tvNewWord'", TextView.class);
    target.tvReviewWord = Utils.findRequiredViewAsType(source, R.id.tv_review_word, "field 'tvReviewWord'", TextView.class);
    target.tvWordTime = Utils.findRequiredViewAsType(source, R.id.tv_word_time, "field 'tvWordTime'", TextView.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
    target.tvKnowTotal = Utils.findRequiredViewAsType(source, R.id.tv_know_total, "field 'tvKnowTotal'", TextView.class);
    target.tvUnknow = Utils.findRequiredViewAsType(source, R.id.tv_unknow, "field 'tvUnknow'", TextView.class);
    target.tvUnknowTotal = Utils.findRequiredViewAsType(source, R.id.tv_unknow_total, "field 'tvUnknowTotal'", TextView.class);
    target.llWordKnow = Utils.findRequiredViewAsType(source, R.id.ll_word_know, "field 'llWordKnow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_know, "field 'clKnow' and method 'onViewClicked'");
    target.clKnow = Utils.castView(view, R.id.cl_know, "field 'clKnow'", ConstraintLayout.class);
    view7f0a01dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_unknow, "field 'clUnknow' and method 'onViewClicked'");
    target.clUnknow = Utils.castView(view, R.id.cl_unknow, "field 'clUnknow'", ConstraintLayout.class);
    view7f0a0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Unbind must happen before the activity's views are released; after it, every bound field in
   * the target is null.
   */
  @Override
  public void unbind() {
    WordLearningActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so later calls see the bindings as gone.
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.calendarView = null;
    target.tvDateNext = null;
    target.llLeft = null;
    target.llCenter = null;
    target.llRight = null;
    target.ivKnow = null;
    target.viewV = null;
    target.ivNoknow = null;
    target.viewNoknow = null;
    target.tvStartWord = null;
    target.ivFirstMonth = null;
    target.tvLearning = null;
    target.ivNextMonth = null;
    target.tvGoToday = null;
    target.tv_plan_finish = null;
    target.tvNewWord = null;
    target.tvReviewWord = null;
    target.tvWordTime = null;
    target.tvKnow = null;
    target.tvKnowTotal = null;
    target.tvUnknow = null;
    target.tvUnknowTotal = null;
    target.llWordKnow = null;
    target.clKnow = null;
    target.clUnknow = null;

    // Setting the listener to null drops the listener's reference to the target activity through
    // the view.
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a1281.setOnClickListener(null);
    view7f0a1281 = null;
    view7f0a0557.setOnClickListener(null);
    view7f0a0557 = null;
    view7f0a0584.setOnClickListener(null);
    view7f0a0584 = null;
    view7f0a114f.setOnClickListener(null);
    view7f0a114f = null;
    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
    view7f0a0203.setOnClickListener(null);
    view7f0a0203 = null;
  }
}
