/*
 * Wires an AnalysisFragment to its layout with ButterKnife: each required view under source is
 * found, cast and stored on the fragment. Five views get click listeners that forward to the
 * fragment's single onViewClicked, and tvMore gets only a listener with no fragment field. The
 * binder holds those five views itself, so unbind can clear their listeners after nulling the
 * fragment's fields. Unbind works once and throws on a repeat.
 */
package com.cn.rendavan.activitys.shuati;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class AnalysisFragment_ViewBinding implements Unbinder {
  private AnalysisFragment target;

  private View llCollectView;
  private View llCommentView;
  private View tvSizeView;
  private View llDialogView;
  private View tvMoreView;

  public AnalysisFragment_ViewBinding(final AnalysisFragment target, View source) {
    this.target = target;

    View view;
    // The field viewPager is filled from the id ViewPager. findRequiredViewAsType throws if that
    // view is missing or is not a ViewPager, naming the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'viewPager'", ViewPager.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    // A clickable view is looked up untyped first and kept in view for the listener, then cast for
    // the field, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    // All five listeners hand the clicked view to the same onViewClicked, so the handler gets the
    // view that fired as its argument. The debouncing base drops a click arriving before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.llNodata, "field 'llNodata'", LinearLayout.class);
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
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    // tvMore has no fragment field, so tvMoreView is the only reference through which its listener
    // can later be removed.
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnalysisFragment target = this.target;
    // Nulling target right after this check makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.view = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.llNodata = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.tvSize = null;
    target.paperIndexIcon = null;
    target.paperIndexText2 = null;
    target.paperIndexText = null;
    target.llDialog = null;
    target.paperIndexLayout = null;
    target.rlView = null;

    // Fragment fields are nulled before the listeners are detached. Each anonymous listener holds
    // the fragment, so detaching them drops that reference from views that may outlive the
    // binding.
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    tvSizeView.setOnClickListener(null);
    tvSizeView = null;
    llDialogView.setOnClickListener(null);
    llDialogView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
