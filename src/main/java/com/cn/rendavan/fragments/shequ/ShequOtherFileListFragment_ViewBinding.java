/*
 * Binds ShequOtherFileListFragment to its layout. The constructor finds the required phone and QQ
 * text views, stores them in the fragment and gives each a debounced click listener that forwards
 * to onViewClicked. unbind undoes both steps exactly once.
 */
package com.cn.rendavan.fragments.shequ;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequOtherFileListFragment_ViewBinding implements Unbinder {
  private ShequOtherFileListFragment target;

  /**
   * Held only so unbind can detach the listener from this view.
   */
  private View tvOpenPhoneClickView;

  private View tvOpenQQClickView;

  public ShequOtherFileListFragment_ViewBinding(final ShequOtherFileListFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails with an error naming the field and method, so a
    // layout without tvOpenPhone breaks binding at construction time.
    view = Utils.findRequiredView(source, R.id.tvOpenPhone, "field 'tvOpenPhone' and method 'onViewClicked'");
    target.tvOpenPhone = Utils.castView(view, R.id.tvOpenPhone, "field 'tvOpenPhone'", TextView.class);
    tvOpenPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenQQ, "field 'tvOpenQQ' and method 'onViewClicked'");
    target.tvOpenQQ = Utils.castView(view, R.id.tvOpenQQ, "field 'tvOpenQQ'", TextView.class);
    tvOpenQQClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShequOtherFileListFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenPhone = null;
    target.tvOpenQQ = null;

    tvOpenPhoneClickView.setOnClickListener(null);
    tvOpenPhoneClickView = null;
    tvOpenQQClickView.setOnClickListener(null);
    tvOpenQQClickView = null;
  }
}
