/*
 * Fills EditActivity's four annotated view fields from a root view and sends clicks on the back
 * icon and the tool button to onViewClicked. Each lookup is required and cast to the field's type.
 * The two clickable views are kept so unbind can detach their listeners. unbind clears the fields
 * and the listeners, and it may run only once.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener. The next field does the same for the
   * tool button.
   */
  private View view7f0905b7;

  private View view7f0905be;

  public EditActivity_ViewBinding(EditActivity target) {
    // Looks up views under the decor view, so setContentView must come before ButterKnife.bind in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0905b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views go to the same handler, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view7f0905be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // A second call throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.etContent = null;

    // Detaches the listeners so the views no longer hold the activity through them.
    view7f0905b7.setOnClickListener(null);
    view7f0905b7 = null;
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
  }
}
