/*
 * Binds the exercise fragment's views from its inflated root into fifteen fields and routes clicks
 * from five views to the fragment's onViewClicked. Four of those views are also stored on the
 * fragment. tvMore is bound only for its click. The binding keeps its own reference to each
 * clickable view so that unbind can detach them after clearing the fragment's fields. A missing or
 * wrongly typed view makes construction throw, and a second unbind call also throws.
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

public class ExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets it detect a repeated call.
   */
  private ExerciseFragment target;

  private View llCollectView;

  private View llCommentView;

  private View tvSizeView;

  private View llDialogView;

  /**
   * Held only by this binding, because the fragment has no tvMore field. Without this reference
   * its listener could not be cleared.
   */
  private View tvMoreView;

  public ExerciseFragment_ViewBinding(final ExerciseFragment target, View source) {
    this.target = target;

    View view;
    // The field is lower-case viewPager, but the id is R.id.ViewPager. The description carries the
    // field name, so a missing-view error names viewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'viewPager'", ViewPager.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // ivCollect and tvCollect are bound without listeners. Among the collect views, clicks come
    // only from llCollect.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    // Each click passes through ButterKnife's debouncing listener, so a fast repeat before it
    // re-enables itself on the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llNodata is required in the layout like the others, so a layout without it fails binding
    // here.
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
    // Click-only binding: the view is found and given a listener but is not cast or assigned to
    // the fragment.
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
    ExerciseFragment target = this.target;
    // A second call throws here, before any state changes.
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

    // Listeners are removed through the binding's own references, since the fragment's fields are
    // already null and tvMore never had one.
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
