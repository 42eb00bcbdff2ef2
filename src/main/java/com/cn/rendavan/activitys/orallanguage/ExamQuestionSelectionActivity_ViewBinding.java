/*
 * Connects ExamQuestionSelectionActivity's annotated fields to views in its layout, routes four
 * buttons' clicks to its onViewClicked, and undoes all of this in unbind. ButterKnife.bind in the
 * activity creates it. Views are looked up under a source view, which by default is the window's
 * decor view. Each clickable view is kept in its own field so that unbind can detach its listener.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;

public class ExamQuestionSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ExamQuestionSelectionActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View titleBackIconClick;
  private View tvCheckGradeClick;
  private View tvSubscribeClick;
  private View tvOnTrialClick;

  @UiThread
  public ExamQuestionSelectionActivity_ViewBinding(ExamQuestionSelectionActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamQuestionSelectionActivity_ViewBinding(final ExamQuestionSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // naming both the field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconClick = view;
    // The debouncing listener filters out rapid repeated clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_grade, "field 'tvCheckGrade' and method 'onViewClicked'");
    target.tvCheckGrade = Utils.castView(view, R.id.tv_check_grade, "field 'tvCheckGrade'", TextView.class);
    tvCheckGradeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);

    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClicked'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    tvSubscribeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on_trial, "field 'tv_on_trial' and method 'onViewClicked'");
    target.tv_on_trial = Utils.castView(view, R.id.tv_on_trial, "field 'tv_on_trial'", TextView.class);
    tvOnTrialClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamQuestionSelectionActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the activity no longer holds its views after unbind.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.tvCheckGrade = null;
    target.xTablayout = null;
    target.viewpage = null;
    target.tvSubscribe = null;
    target.tv_on_trial = null;
    target.ll_bottom = null;
    // Each listener references the target activity, so it is removed before the view reference is
    // dropped.
    titleBackIconClick.setOnClickListener(null);
    titleBackIconClick = null;
    tvCheckGradeClick.setOnClickListener(null);
    tvCheckGradeClick = null;
    tvSubscribeClick.setOnClickListener(null);
    tvSubscribeClick = null;
    tvOnTrialClick.setOnClickListener(null);
    tvOnTrialClick = null;

  }
}
