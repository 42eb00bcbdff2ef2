/*
 * Connects ChangeEditActivity's view fields to the views found by id and sends taps on the tool
 * button and the back icon to its onViewClicked. The constructor looks up each required view under
 * source and casts it to the field's type. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.cn.rendavan.activitys.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ChangeEditActivity_ViewBinding implements Unbinder {
  private ChangeEditActivity target;

  private View viewTitleToolButton;

  private View viewTitleBackIcon;

  public ChangeEditActivity_ViewBinding(ChangeEditActivity target) {
    // The one-argument form searches the window's decor view, which holds all of the activity's
    // content views.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeEditActivity_ViewBinding(final ChangeEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    viewTitleToolButton = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runs on the next
    // main-loop pass, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeEditActivity target = this.target;
    // A second call to unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.etContext = null;
    target.tvLimit = null;
    target.tvTip = null;

    // Removing the listeners drops their references to the activity, so the views no longer reach
    // it after unbinding.
    viewTitleToolButton.setOnClickListener(null);
    viewTitleToolButton = null;
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
  }
}
