/*
 * Binds the views of an inflated layout to fields of ShuaTiTextFragment and routes clicks on five
 * views, among them tvReport, to the fragment's single onViewClicked method. It also binds a
 * Chronometer and the tvTime and rlTime views. The constructor looks each view up in source and
 * throws if an id is missing or has the wrong widget type. unbind reverses the work once, clearing
 * the fragment's fields and then the listeners. Five private View fields hold the clickable views
 * so unbind can still detach their listeners after the fragment's references are gone.
 */
package com.cn.rendavan.activitys.shuati;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShuaTiTextFragment_ViewBinding implements Unbinder {
  private ShuaTiTextFragment target;

  /**
   * One saved view per click binding; the constructor sets all five before it returns, so each is
   * non-null when unbind first runs.
   */
  private View llCollectView;
  private View llCommentView;
  private View tvSizeView;
  private View llDialogView;
  private View tvReportView;

  public ShuaTiTextFragment_ViewBinding(final ShuaTiTextFragment target, View source) {
    this.target = target;

    View view;
    target.ViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'ViewPager'", ViewPager.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    // The lookup's message mentions both the field and onViewClicked, so a failure points at the
    // click binding as well as the field.
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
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
    // tvReport is the fifth view routed to onViewClicked and is bound like llCollect: looked up,
    // cast to TextView, saved for unbind and given a debounced listener.
    view = Utils.findRequiredView(source, R.id.tvReport, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tvReport, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    // The Chronometer is only stored here; this binding starts no timing and attaches no listener
    // to it.
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
  }

  @Override
  public void unbind() {
    ShuaTiTextFragment target = this.target;
    // Throws on a repeated call, since target is set to null straight after this check.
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
    target.tvReport = null;
    target.tvTime = null;
    target.rlTime = null;
    target.timer = null;

    // This still works although the fragment's fields are null by now, because the saved views are
    // used; each removed listener held a reference to the fragment.
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    tvSizeView.setOnClickListener(null);
    tvSizeView = null;
    llDialogView.setOnClickListener(null);
    llDialogView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
