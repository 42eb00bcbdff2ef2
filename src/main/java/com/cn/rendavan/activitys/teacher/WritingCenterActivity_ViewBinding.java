/*
 * Binds the five views of WritingCenterActivity and sends clicks from four of them to its
 * onViewClicked. Each clickable view is found under the root, cast into the activity field, given
 * a debouncing listener and kept in a private field; titleTitleText is only assigned. unbind,
 * allowed once, nulls the five activity fields and then strips the four listeners.
 */
package com.cn.rendavan.activitys.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class WritingCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null here to reject a second
   * call.
   */
  private WritingCenterActivity target;

  /**
   * These four views are kept solely so unbind can clear their click listeners.
   */
  private View viewTitleBackIcon;

  private View viewTitleToolButton;

  private View viewLlWritingIncome;

  private View viewLlMyWork;

  public WritingCenterActivity_ViewBinding(WritingCenterActivity target) {
    // Searches from the decor view, so it only works after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public WritingCenterActivity_ViewBinding(final WritingCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method when the id is missing, so a layout
    // without the back icon fails at bind time.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // The debouncing listener ignores repeat taps until its re-enable runnable runs, so
    // onViewClicked cannot start two activities from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text gets no listener because it is not among the ids handled by onViewClicked.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    viewTitleToolButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_writing_income, "field 'llWritingIncome' and method 'onViewClicked'");
    target.llWritingIncome = Utils.castView(view, R.id.ll_writing_income, "field 'llWritingIncome'", LinearLayout.class);
    viewLlWritingIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_work, "field 'llMyWork' and method 'onViewClicked'");
    target.llMyWork = Utils.castView(view, R.id.ll_my_work, "field 'llMyWork'", LinearLayout.class);
    viewLlMyWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WritingCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind throws at the check above.
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.llWritingIncome = null;
    target.llMyWork = null;

    // Detaching the listeners drops their references to the activity held by the views.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTitleToolButton.setOnClickListener(null);
    viewTitleToolButton = null;
    viewLlWritingIncome.setOnClickListener(null);
    viewLlWritingIncome = null;
    viewLlMyWork.setOnClickListener(null);
    viewLlMyWork = null;
  }
}
