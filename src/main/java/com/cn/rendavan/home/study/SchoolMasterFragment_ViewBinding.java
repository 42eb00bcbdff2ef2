/*
 * Binds SchoolMasterFragment's recyclerview and labels fields to views found in a given root, and
 * clears them again on unbind.
 */
package com.cn.rendavan.home.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.LabelsView;

public class SchoolMasterFragment_ViewBinding implements Unbinder {
  private SchoolMasterFragment target;

  public SchoolMasterFragment_ViewBinding(SchoolMasterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  public void unbind() {
    SchoolMasterFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.labels = null;
  }
}
