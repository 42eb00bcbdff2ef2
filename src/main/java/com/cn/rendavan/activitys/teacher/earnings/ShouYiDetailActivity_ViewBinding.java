/*
 * Connects ShouYiDetailActivity's annotated fields to views in its layout and sends clicks on four
 * of them to onViewClicked. The constructor looks up each view by id, failing with the given field
 * description if the view is missing or of another type. It keeps the four clickable views so that
 * unbind can detach their listeners. unbind clears every bound field on the activity and every
 * held view, and it may run only once.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;
import com.google.android.material.textfield.TextInputEditText;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShouYiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind; a null value marks bindings that have already been released.
   */
  private ShouYiDetailActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f0a0e8b;

  private View view7f0a028a;

  private View view7f0a0d67;

  private View view7f0a07de;

  public ShouYiDetailActivity_ViewBinding(ShouYiDetailActivity target) {
    // With only the activity given, views are searched from its window's decor view, which holds
    // the whole content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ShouYiDetailActivity_ViewBinding(final ShouYiDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap doesn't finish the screen or open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click method are found and type-checked in one call.
    target.inputdatatoseach = Utils.findRequiredViewAsType(source, R.id.inputdatatoseach, "field 'inputdatatoseach'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.deletedata, "field 'deletedata' and method 'onViewClicked'");
    target.deletedata = Utils.castView(view, R.id.deletedata, "field 'deletedata'", ImageView.class);
    view7f0a028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
    target.seach = Utils.castView(view, R.id.seach, "field 'seach'", TextView.class);
    view7f0a0d67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onViewClicked'");
    target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    view7f0a07de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    ShouYiDetailActivity target = this.target;
    // A second unbind throws instead of clearing an already released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.inputdatatoseach = null;
    target.deletedata = null;
    target.seach = null;
    target.tv_shouyi = null;
    target.tvOrderNum = null;
    target.tvTime = null;
    target.tv_end_time = null;
    target.ll_time = null;
    target.recyclerview = null;
    target.xRefreshView = null;

    // Removing the listeners also drops the activity references held by their anonymous classes.
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a028a.setOnClickListener(null);
    view7f0a028a = null;
    view7f0a0d67.setOnClickListener(null);
    view7f0a0d67 = null;
    view7f0a07de.setOnClickListener(null);
    view7f0a07de = null;
  }
}
