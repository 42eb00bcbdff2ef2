/*
 * Connects AddStudyTeachActivity's annotated fields and click handler to the views in its layout.
 * The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each id, assigns the fields, and puts debouncing listeners on the back icon
 * and the copy row that both call onViewClicked. unbind undoes this once, and a second call
 * throws.
 */
package com.cn.rendavan.home.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class AddStudyTeachActivity_ViewBinding implements Unbinder {
  private AddStudyTeachActivity target;

  private View titleBackIconView;

  private View rlCopyView;

  public AddStudyTeachActivity_ViewBinding(AddStudyTeachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source, and the quoted description names the
   * field and method in that error.
   */
  public AddStudyTeachActivity_ViewBinding(final AddStudyTeachActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    // The view reference is kept so unbind can detach its listener after the target's field has
    // been cleared.
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'ivQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlCopy, "field 'rlCopy' and method 'onViewClicked'");
    target.rlCopy = Utils.castView(view, R.id.rlCopy, "field 'rlCopy'", RelativeLayout.class);
    rlCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddStudyTeachActivity target = this.target;
    // The target reference doubles as the bound flag: it is null after the first unbind, so a
    // repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.ivQr = null;
    target.rlCopy = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    rlCopyView.setOnClickListener(null);
    rlCopyView = null;
  }
}
