/*
 * Looks up the fragment's recyclerview, tvOk and llview by id in the source view, failing if any
 * is missing or of the wrong type, and sends tvOk clicks to onViewClicked. The clicked view is
 * kept so unbind can detach its listener as well as clear the fields.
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

public class ShequMyFileListFragment_ViewBinding implements Unbinder {
  private ShequMyFileListFragment target;

  /**
   * Held separately from target.tvOk so the click listener can still be removed after that field
   * is cleared.
   */
  private View tvOkView;

  public ShequMyFileListFragment_ViewBinding(final ShequMyFileListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llview = Utils.findRequiredViewAsType(source, R.id.llview, "field 'llview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShequMyFileListFragment target = this.target;
    // Throws on a second unbind, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvOk = null;
    target.llview = null;

    // Removing the listener stops later taps from calling into the fragment after unbinding.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
