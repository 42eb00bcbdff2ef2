/*
 * Binds FmEditTranslateActivity's back icon, title text, tool button and list from a root view
 * into the activity's fields. Clicks on the back icon and tool button are forwarded to the
 * activity's onViewClicked. The constructor does all binding. unbind reverses it exactly once,
 * clearing the fields and detaching both listeners, and throws if called again.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmEditTranslateActivity_ViewBinding implements Unbinder {
  private FmEditTranslateActivity target;

  private View viewTitleBackIcon;

  private View viewTitleToolButton;

  public FmEditTranslateActivity_ViewBinding(FmEditTranslateActivity target) {
    // The decor view is searched, so the activity's content view must be set before this runs or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FmEditTranslateActivity_ViewBinding(final FmEditTranslateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // Both clickable views share one debounced target method, which switches on the view id to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FmEditTranslateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.recyclerview = null;

    // The saved views are used here because the activity's fields were nulled just above.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTitleToolButton.setOnClickListener(null);
    viewTitleToolButton = null;
  }
}
