/*
 * Binds twelve views of the download-list layout into CourseDownloadFragment's fields by id,
 * casting each to its field type. No listeners are attached here; the fragment sets its own
 * handlers in SetOnClick. unbind nulls the same twelve fields and clears target, so a second call
 * throws IllegalStateException.
 */
package com.cn.rendavan.fragments.fm;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class CourseDownloadFragment_ViewBinding implements Unbinder {
  private CourseDownloadFragment target;

  public CourseDownloadFragment_ViewBinding(CourseDownloadFragment target, View source) {
    this.target = target;

    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    // Bound without a cast because the field is a plain View.
    target.linone = Utils.findRequiredView(source, R.id.linone, "field 'linone'");
    target.mChoosed = Utils.findRequiredViewAsType(source, R.id.quanxuan, "field 'mChoosed'", CheckBox.class);
    target.chooseallnew = Utils.findRequiredViewAsType(source, R.id.chooseallnew, "field 'chooseallnew'", TextView.class);
    target.mChooseAll = Utils.findRequiredViewAsType(source, R.id.chooseall, "field 'mChooseAll'", LinearLayout.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", TextView.class);
    target.mGuanLiLayout = Utils.findRequiredViewAsType(source, R.id.guanligongneng, "field 'mGuanLiLayout'", LinearLayout.class);
    target.mDataView = Utils.findRequiredViewAsType(source, R.id.datalistView, "field 'mDataView'", ListView.class);
    // Any required view missing from the layout makes the lookup fail, and the constructor aborts
    // before the remaining fields are set.
    target.nodatasemore = Utils.findRequiredViewAsType(source, R.id.nodatasemore, "field 'nodatasemore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseDownloadFragment target = this.target;
    // Target is cleared before the fields, so the binding cannot be reused after this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.linone = null;
    target.mChoosed = null;
    target.chooseallnew = null;
    target.mChooseAll = null;
    target.mDelete = null;
    target.mGuanLiLayout = null;
    target.mDataView = null;
    target.nodatasemore = null;
  }
}
