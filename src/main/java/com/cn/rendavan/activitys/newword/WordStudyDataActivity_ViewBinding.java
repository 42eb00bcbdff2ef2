/*
 * Binds WordStudyDataActivity's views from a root view: each id is looked up, cast to its field
 * type and assigned to the activity's field. The five clickable views are wired to onViewClicked
 * through debouncing listeners. The one-argument constructor uses the activity window's decor view
 * as the root. unbind nulls every field and removes every listener; it may run only once, and a
 * second call throws IllegalStateException.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class WordStudyDataActivity_ViewBinding implements Unbinder {
  private WordStudyDataActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View view7f0a0e8b;

  private View view7f0a05f0;

  private View view7f0a05f2;

  private View view7f0a05cf;

  private View view7f0a05d0;

  /**
   * Needs setContentView to have run first, as onCreate does before binding, or the required
   * lookups will fail.
   */
  public WordStudyDataActivity_ViewBinding(WordStudyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordStudyDataActivity_ViewBinding(final WordStudyDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method for that error. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    // The debouncing listener ignores a click that arrives right after another one. Every
    // clickable view forwards to the same method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    // viewLine is assigned as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.iv_word_left, "field 'ivWordLeft' and method 'onViewClicked'");
    target.ivWordLeft = Utils.castView(view, R.id.iv_word_left, "field 'ivWordLeft'", ImageView.class);
    view7f0a05f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWordDay = Utils.findRequiredViewAsType(source, R.id.tv_word_day, "field 'tvWordDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_word_right, "field 'ivWordRight' and method 'onViewClicked'");
    target.ivWordRight = Utils.castView(view, R.id.iv_word_right, "field 'ivWordRight'", ImageView.class);
    view7f0a05f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllWord = Utils.findRequiredViewAsType(source, R.id.tv_all_word, "field 'tvAllWord'", TextView.class);
    target.tvGoOver = Utils.findRequiredViewAsType(source, R.id.tv_go_over, "field 'tvGoOver'", TextView.class);
    target.tvNewStudy = Utils.findRequiredViewAsType(source, R.id.tv_new_study, "field 'tvNewStudy'", TextView.class);
    target.chartWord = Utils.findRequiredViewAsType(source, R.id.chart_word, "field 'chartWord'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.iv_time_left, "field 'ivTimeLeft' and method 'onViewClicked'");
    target.ivTimeLeft = Utils.castView(view, R.id.iv_time_left, "field 'ivTimeLeft'", ImageView.class);
    view7f0a05cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tvTimeDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_time_right, "field 'ivTimeRight' and method 'onViewClicked'");
    target.ivTimeRight = Utils.castView(view, R.id.iv_time_right, "field 'ivTimeRight'", ImageView.class);
    view7f0a05d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWordTime = Utils.findRequiredViewAsType(source, R.id.tv_word_time, "field 'tvWordTime'", TextView.class);
    target.chartTime = Utils.findRequiredViewAsType(source, R.id.chart_time, "field 'chartTime'", BarChart.class);
    target.tvMyLine = Utils.findRequiredViewAsType(source, R.id.tv_my_line, "field 'tvMyLine'", TextView.class);
    target.tvAiLine = Utils.findRequiredViewAsType(source, R.id.tv_ai_line, "field 'tvAiLine'", TextView.class);
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
  }

  @Override
  public void unbind() {
    WordStudyDataActivity target = this.target;
    // Guards against a second unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.ivWordLeft = null;
    target.tvWordDay = null;
    target.ivWordRight = null;
    target.tvAllWord = null;
    target.tvGoOver = null;
    target.tvNewStudy = null;
    target.chartWord = null;
    target.ivTimeLeft = null;
    target.tvTimeDay = null;
    target.ivTimeRight = null;
    target.tvWordTime = null;
    target.chartTime = null;
    target.tvMyLine = null;
    target.tvAiLine = null;
    target.chartLine = null;

    // Removing the listeners stops clicks from reaching an unbound activity, and the stored view
    // references are then released.
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a05f0.setOnClickListener(null);
    view7f0a05f0 = null;
    view7f0a05f2.setOnClickListener(null);
    view7f0a05f2 = null;
    view7f0a05cf.setOnClickListener(null);
    view7f0a05cf = null;
    view7f0a05d0.setOnClickListener(null);
    view7f0a05d0 = null;
  }
}
