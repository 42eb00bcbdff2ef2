/*
 * Connects ClassificationQusetionGridV2Activity to its layout. The back icon, the title text and
 * the expandable list are found by id and written into the activity's fields, and back-icon clicks
 * go to onViewClicked. unbind clears those fields and the back icon's listener, and it may run
 * only once.
 */
package com.cn.rendavan.activitys.beidanci;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ClassificationQusetionGridV2Activity_ViewBinding implements Unbinder {
  private ClassificationQusetionGridV2Activity target;

  /**
   * Kept so unbind can detach the listener after the activity's fields have been cleared.
   */
  private View viewTitleBackIcon;

  public ClassificationQusetionGridV2Activity_ViewBinding(ClassificationQusetionGridV2Activity target) {
    // Searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassificationQusetionGridV2Activity_ViewBinding(final ClassificationQusetionGridV2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // The listener holds the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.elvClassification = Utils.findRequiredViewAsType(source, R.id.elv_classification, "field 'elvClassification'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ClassificationQusetionGridV2Activity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.elvClassification = null;

    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
  }
}
