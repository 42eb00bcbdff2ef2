/*
 * Finds the report screen's views under a root view, stores them in the activity's fields, and
 * sends clicks on the back icon and the tool button to the activity's one onViewClicked handler.
 * The constructor must run after the layout is in place. unbind reverses every field assignment
 * and listener, and it may be called only once.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequReportActivity_ViewBinding implements Unbinder {
  private ShequReportActivity target;

  /**
   * These are kept only so unbind can detach the click listeners. The activity's own view fields
   * are cleared separately.
   */
  private View titleBackIconView;
  private View titleToolButtonView;

  public ShequReportActivity_ViewBinding(ShequReportActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ShequReportActivity_ViewBinding(final ShequReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this field-and-method text, when the
    // id is missing. A layout without the back icon therefore fails at bind time, not on first
    // use.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // Debounced: after a click, further clicks on bound views are ignored until the main thread
    // has moved on, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    titleToolButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputdata = Utils.findRequiredViewAsType(source, R.id.inputdata, "field 'inputdata'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShequReportActivity target = this.target;
    // Because this.target is cleared before anything else, a second unbind call stops here instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.inputdata = null;
    target.recyclerview = null;

    // The listeners capture the activity, so removing them stops the views from holding a
    // reference to it after unbind.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    titleToolButtonView.setOnClickListener(null);
    titleToolButtonView = null;
  }
}
