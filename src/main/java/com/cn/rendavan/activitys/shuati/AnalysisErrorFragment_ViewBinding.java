/*
 * Connects an AnalysisErrorFragment to its inflated layout using the ButterKnife library. The
 * constructor looks up each required view under source and stores it in a fragment field. It also
 * attaches click listeners to four views, all forwarding to the fragment's onViewClicked. The
 * binder keeps its own references to those four views so unbind can detach their listeners later.
 * Binding happens once at construction, and unbind may run only once; a second call throws.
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

public class AnalysisErrorFragment_ViewBinding implements Unbinder {
  private AnalysisErrorFragment target;

  /**
   * These are kept only so unbind can remove the listeners; llDetial is not stored on the
   * fragment, so llDetialView is its sole reference.
   */
  private View llCommentView;
  private View tvSizeView;
  private View llDialogView;
  private View llDetialView;

  public AnalysisErrorFragment_ViewBinding(final AnalysisErrorFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is absent under source, and the quoted string
    // names the field or method in that error. A layout missing any of these ids therefore fails
    // at bind time rather than later.
    target.ViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'ViewPager'", ViewPager.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.llComment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    // The debouncing listener ignores a click arriving before the previous click has been handled.
    // Every listener here passes the clicked view to onViewClicked, which is how the one shared
    // handler sees which view fired.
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
    view = Utils.findRequiredView(source, R.id.llDetial, "method 'onViewClicked'");
    llDetialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnalysisErrorFragment target = this.target;
    // Clearing target before anything else makes a second unbind hit this check and throw.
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

    // The listeners capture the fragment, so removing them stops views that outlive this binding
    // from holding it.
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
