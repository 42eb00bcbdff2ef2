/*
 * Binds the views of an inflated layout to fields of ShuaTiTextCollectFragment and sends clicks on
 * llCollect, llComment, tvSize and llDialog to the fragment's onViewClicked. It also binds an
 * llNodata layout that the other bindings here lack. The constructor fills the fields in one pass
 * over source. unbind, allowed once, sets every field it filled back to null and strips the four
 * listeners. The four private View fields outlive the fragment's cleared fields, so unbind can
 * still reach those views.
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

public class ShuaTiTextCollectFragment_ViewBinding implements Unbinder {
  private ShuaTiTextCollectFragment target;

  /**
   * These views own the listeners, and they are held here because the fragment's matching fields
   * are nulled before the listeners are removed.
   */
  private View llCollectView;
  private View llCommentView;
  private View tvSizeView;
  private View llDialogView;

  public ShuaTiTextCollectFragment_ViewBinding(final ShuaTiTextCollectFragment target, View source) {
    this.target = target;

    View view;
    // The fragment field is named viewPager while the layout id is ViewPager; the message string
    // names the field, so a missing view reports 'viewPager'.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'viewPager'", ViewPager.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    // The listener is attached to the uncast view and calls back into target, which it holds until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llNodata is bound like the other plain fields but gets no click handler, so unbind only
    // needs to null it.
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
    target.llBotton = Utils.findRequiredViewAsType(source, R.id.llBotton, "field 'llBotton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShuaTiTextCollectFragment target = this.target;
    // target is the once-only guard: after the first unbind it is null and any further call
    // throws.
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
    target.llBotton = null;

    // The listeners were registered on these saved views, not through the fragment's fields, so
    // they can still be cleared here after those fields are already null.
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
