/*
 * Binds the error-exercise fragment's views from its inflated root into its fields and sends
 * clicks from four views to the fragment's onViewClicked. There is no one-argument constructor
 * here, so the caller must pass the fragment's root view. unbind clears the fragment's eleven view
 * fields, then removes and drops the four listeners it tracks. A second unbind call throws.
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

public class ExerciseErrorFragment_ViewBinding implements Unbinder {
  private ExerciseErrorFragment target;

  private View llCommentView;

  private View tvSizeView;

  private View llDialogView;

  /**
   * This is the only reference to the llDetial view. The fragment has no field for it, so without
   * this reference unbind could not remove its listener.
   */
  private View llDetialView;

  /**
   * source must contain every required id. Each lookup throws if its id is absent or the view has
   * the wrong type, and the exception message names the field or method.
   */
  public ExerciseErrorFragment_ViewBinding(final ExerciseErrorFragment target, View source) {
    this.target = target;

    View view;
    // The field is named ViewPager, like its class. The description string uses that name, so
    // binding errors report it as written.
    target.ViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'ViewPager'", ViewPager.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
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
    // Click-only binding: the view must exist, but it is neither cast nor stored on the fragment.
    // That is why the description names only the method.
    view = Utils.findRequiredView(source, R.id.llDetial, "method 'onViewClicked'");
    llDetialView = view;
    // Clicks reach onViewClicked through the debouncing listener, which drops repeats until it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseErrorFragment target = this.target;
    // Throws on a second call, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ViewPager = null;
    target.view = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.tvSize = null;
    target.paperIndexIcon = null;
    target.paperIndexText2 = null;
    target.paperIndexText = null;
    target.llDialog = null;
    target.paperIndexLayout = null;
    target.llBotton = null;

    // All four listeners are detached here, including llDetial's, which has no fragment field to
    // clear.
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    tvSizeView.setOnClickListener(null);
    tvSizeView = null;
    llDialogView.setOnClickListener(null);
    llDialogView = null;
    llDetialView.setOnClickListener(null);
    llDetialView = null;
  }
}
