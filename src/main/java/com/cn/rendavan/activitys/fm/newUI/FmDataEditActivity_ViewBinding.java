/*
 * Connects each annotated view field of FmDataEditActivity to its layout view by resource id and
 * class, and sets the fields back to null on unbind. The one-argument constructor searches the
 * activity window's decor view. Utils.findRequiredViewAsType fails with an exception naming the
 * field when a view is missing or has another class, so layout ids and field types must stay in
 * step.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmDataEditActivity_ViewBinding implements Unbinder {
  private FmDataEditActivity target;

  public FmDataEditActivity_ViewBinding(FmDataEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FmDataEditActivity_ViewBinding(FmDataEditActivity target, View source) {
    this.target = target;

    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.etSchool, "field 'etSchool'", EditText.class);
    target.etMajor = Utils.findRequiredViewAsType(source, R.id.etMajor, "field 'etMajor'", EditText.class);
    target.etChianName = Utils.findRequiredViewAsType(source, R.id.etChianName, "field 'etChianName'", EditText.class);
    target.etLanguagesName = Utils.findRequiredViewAsType(source, R.id.etLanguagesName, "field 'etLanguagesName'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FmDataEditActivity target = this.target;
    // target is cleared just below, so a second unbind call throws instead of quietly nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the activity must not touch
    // them after unbind.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.etSchool = null;
    target.etMajor = null;
    target.etChianName = null;
    target.etLanguagesName = null;
    target.tvNext = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
  }
}
