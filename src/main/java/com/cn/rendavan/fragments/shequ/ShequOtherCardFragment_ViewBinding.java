/*
 * Connects ShequOtherCardFragment's annotated fields to views in the inflated layout and routes
 * taps on tvDriveInto to its onViewClicked. The constructor looks up every view by id and type, so
 * a missing or wrongly typed view fails at bind time rather than later. unbind reverses this: it
 * clears the fragment's view fields and removes the click listener, and it may run only once.
 */
package com.cn.rendavan.fragments.shequ;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequOtherCardFragment_ViewBinding implements Unbinder {
  private ShequOtherCardFragment target;

  /**
   * Holds the tvDriveInto view so unbind can detach its click listener after the fragment's field
   * is cleared.
   */
  private View view7f0a0f15;

  public ShequOtherCardFragment_ViewBinding(final ShequOtherCardFragment target, View source) {
    this.target = target;

    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tvCertificate, "field 'tvCertificate'", TextView.class);
    target.tvNewJob = Utils.findRequiredViewAsType(source, R.id.tvNewJob, "field 'tvNewJob'", TextView.class);
    target.rcWork = Utils.findRequiredViewAsType(source, R.id.rcWork, "field 'rcWork'", RecyclerView.class);
    target.rcTeach = Utils.findRequiredViewAsType(source, R.id.rcTeach, "field 'rcTeach'", RecyclerView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.llTeach = Utils.findRequiredViewAsType(source, R.id.llTeach, "field 'llTeach'", LinearLayout.class);
    target.llWork = Utils.findRequiredViewAsType(source, R.id.llWork, "field 'llWork'", LinearLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found once and then cast; the error
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.tvDriveInto, "field 'tvDriveInto' and method 'onViewClicked'");
    target.tvDriveInto = Utils.castView(view, R.id.tvDriveInto, "field 'tvDriveInto'", TextView.class);
    view7f0a0f15 = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShequOtherCardFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSex = null;
    target.tvAge = null;
    target.tvCity = null;
    target.tvSchool = null;
    target.tvCertificate = null;
    target.tvNewJob = null;
    target.rcWork = null;
    target.rcTeach = null;
    target.llData = null;
    target.llTeach = null;
    target.llWork = null;
    target.llAdd = null;
    target.tvText = null;
    target.tvDriveInto = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f0a0f15.setOnClickListener(null);
    view7f0a0f15 = null;
  }
}
