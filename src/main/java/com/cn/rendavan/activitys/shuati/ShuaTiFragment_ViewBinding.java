/*
 * Looks up the views of an inflated layout, stores them in fields of ShuaTiFragment and routes
 * clicks on four of them to the fragment's onViewClicked method. The constructor runs once per
 * inflated view tree. unbind undoes that work: it nulls the fragment's fields and detaches the
 * listeners, and it can run only once. The private View fields keep the clickable views reachable
 * for unbind after the fragment's own fields are cleared.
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

public class ShuaTiFragment_ViewBinding implements Unbinder {
  private ShuaTiFragment target;

  /**
   * Untyped copies of the four clickable views; unbind nulls the fragment's typed fields first, so
   * these are what it uses to remove the listeners.
   */
  private View llCollectView;
  private View llCommentView;
  private View tvSizeView;
  private View llDialogView;

  public ShuaTiFragment_ViewBinding(final ShuaTiFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in its message, when source has no view with this
    // id, so a layout missing any id here fails at bind time instead of leaving a null field.
    target.ViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'ViewPager'", ViewPager.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    // The view is looked up once as a plain View and then cast to LinearLayout for the field,
    // which throws if the layout uses another widget type for this id; the listener goes on this
    // same view.
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    // Every clickable view calls the same onViewClicked with the clicked view, so that argument is
    // how the handler tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    ShuaTiFragment target = this.target;
    // target is cleared just below, so any second call throws here and each binding must be
    // unbound exactly once.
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

    // Each listener is an anonymous class holding target, so removing it stops the views from
    // keeping the fragment reachable.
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
