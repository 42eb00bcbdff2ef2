/*
 * Binds the collected-questions fragment's views from its inflated root into fourteen fields and
 * sends clicks from four of them to the fragment's onViewClicked. Each clickable view is also
 * stored on the fragment, and the binding keeps its own reference as well. This lets unbind detach
 * listeners after nulling the fragment's fields. A required lookup that finds no view, or a view
 * of the wrong type, throws during construction, and a second unbind call throws as well.
 */
package com.cn.rendavan.activitys.shuati;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShuaTiCollectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in. unbind nulls this reference, and that null marks the binding as
   * already cleared.
   */
  private ShuaTiCollectFragment target;

  /**
   * Kept alongside the fragment's llCollect field, because unbind clears that field before it
   * removes this view's listener.
   */
  private View llCollectView;

  private View llCommentView;

  private View tvSizeView;

  private View llDialogView;

  /**
   * source must be the fragment's inflated layout. Every lookup is required, so the binding fails
   * immediately if any id is missing rather than leaving a null field to surface later.
   */
  public ShuaTiCollectFragment_ViewBinding(final ShuaTiCollectFragment target, View source) {
    this.target = target;

    View view;
    target.ViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'ViewPager'", ViewPager.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so rapid taps give a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four click sources share this handler, which tells them apart only by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.llComment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSize, "field 'tvSize' and method 'onViewClicked'");
    target.tvSize = Utils.castView(view, R.id.tvSize, "field 'tvSize'", TextView.class);
    tvSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paperIndexIcon = Utils.findRequiredViewAsType(source, R.id.paper_indexIcon, "field 'paperIndexIcon'", ImageView.class);
    target.paperIndexText2 = Utils.findRequiredViewAsType(source, R.id.paper_indexText2, "field 'paperIndexText2'", TextView.class);
    target.paperIndexText = Utils.findRequiredViewAsType(source, R.id.paper_indexText, "field 'paperIndexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDialog, "field 'llDialog' and method 'onViewClicked'");
    target.llDialog = Utils.castView(view, R.id.llDialog, "field 'llDialog'", LinearLayout.class);
    llDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paperIndexLayout = Utils.findRequiredViewAsType(source, R.id.paper_indexLayout, "field 'paperIndexLayout'", LinearLayout.class);
    target.llBotton = Utils.findRequiredViewAsType(source, R.id.llBotton, "field 'llBotton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShuaTiCollectFragment target = this.target;
    // A repeated call throws here without touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ViewPager = null;
    target.view = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.tvSize = null;
    target.paperIndexIcon = null;
    target.paperIndexText2 = null;
    target.paperIndexText = null;
    target.llDialog = null;
    target.paperIndexLayout = null;
    target.llBotton = null;

    // Listeners are detached after the fragment's fields are cleared, using the references this
    // binding kept.
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    tvSizeView.setOnClickListener(null);
    tvSizeView = null;
    llDialogView.setOnClickListener(null);
    llDialogView = null;
  }
}
