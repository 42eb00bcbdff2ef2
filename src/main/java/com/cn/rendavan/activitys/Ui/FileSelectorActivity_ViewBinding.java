/*
 * Binds FileSelectorActivity's three title views and routes clicks on the back icon and confirm
 * button to onViewClicked. unbind clears the fields and listeners, and may run only once.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FileSelectorActivity_ViewBinding implements Unbinder {
  private FileSelectorActivity target;

  private View viewTitleBackIcon;

  private View viewTitleToolButton;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public FileSelectorActivity_ViewBinding(FileSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileSelectorActivity_ViewBinding(final FileSelectorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the layout lacks this id, with the
    // description naming the field and method.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so one tap cannot call onViewClicked twice.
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
  }

  @Override
  public void unbind() {
    FileSelectorActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;

    // Removing the listeners drops the references they hold to the activity.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTitleToolButton.setOnClickListener(null);
    viewTitleToolButton = null;
  }
}
