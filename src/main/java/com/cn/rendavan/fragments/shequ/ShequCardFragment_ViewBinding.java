/*
 * Connects `ShequCardFragment` to its layout. The constructor finds each view by id and stores it
 * in the fragment's matching field, and it hooks `tvDriveInto` clicks to `onViewClicked`. `unbind`
 * clears every field and removes that click listener; a second call throws
 * `IllegalStateException`.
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

public class ShequCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a repeated `unbind` call is detected.
   */
  private ShequCardFragment target;

  /**
   * Kept separately so `unbind` can remove the click listener after the fragment's fields are
   * cleared.
   */
  private View tvDriveIntoView;

  public ShequCardFragment_ViewBinding(final ShequCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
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
    // Looked up as a plain `View` first, so the same reference can take the click listener and be
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tvDriveInto, "field 'tvDriveInto' and method 'onViewClicked'");
    target.tvDriveInto = Utils.castView(view, R.id.tvDriveInto, "field 'tvDriveInto'", TextView.class);
    tvDriveIntoView = view;
    // A debouncing listener, so rapid repeated taps do not launch the status request several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShequCardFragment target = this.target;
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

    // Removing the listener drops its reference to the old fragment, so a late click cannot reach
    // it.
    tvDriveIntoView.setOnClickListener(null);
    tvDriveIntoView = null;
  }
}
